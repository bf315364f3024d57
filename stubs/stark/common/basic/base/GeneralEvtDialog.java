// Stand-in for the stark.common.basic library (not served by any registry): the prompt dialog.
package stark.common.basic.base;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A prompt with a title, a text and two buttons. A button closes the dialog, then runs its
 * listener if one was given; the left one shows only when it has a text.
 */
public class GeneralEvtDialog extends AppCompatDialog {
    public final TextView titleView;
    public final TextView contentView;
    public final Button leftButton;
    public final Button rightButton;

    GeneralEvtDialog(Builder builder) {
        super(builder.activity);
        Activity activity = builder.activity;
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setText(builder.title);
        titleView.setTextSize(18);
        contentView = new TextView(activity);
        contentView.setText(builder.content);
        contentView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(activity);
        leftButton = button(activity, builder.leftText != null ? builder.leftText : activity.getString(android.R.string.cancel), builder.leftListener);
        leftButton.setVisibility(builder.leftText != null ? View.VISIBLE : View.GONE);
        rightButton = button(activity, builder.rightText != null ? builder.rightText : activity.getString(android.R.string.ok), builder.rightListener);
        if (builder.rightTextColor != null) {
            rightButton.setTextColor(builder.rightTextColor);
        }
        buttons.addView(leftButton);
        buttons.addView(rightButton);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Activity activity, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return button;
    }

    public static class Builder {
        final Activity activity;
        String title;
        String content;
        String leftText;
        String rightText;
        Integer rightTextColor;
        View.OnClickListener leftListener;
        View.OnClickListener rightListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightTextColor = color;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
