// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): a popup shown at a view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Shows the layout of getImplLayoutId() in a popup window below the anchor view; onCreate runs once,
 * after the layout is inflated.
 */
public abstract class AttachPopupView extends FrameLayout {
    private View anchor;
    private boolean shadowBg;
    private PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    public abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public void attach(View anchor, boolean shadowBg) {
        this.anchor = anchor;
        this.shadowBg = shadowBg;
    }

    public AttachPopupView show() {
        if (window == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(shadowBg ? Color.parseColor("#66000000") : Color.TRANSPARENT));
        }
        // Always opens below; XPopup's AttachPopupView opens above the anchor when room below runs
        // short.
        window.showAsDropDown(anchor);
        return this;
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
