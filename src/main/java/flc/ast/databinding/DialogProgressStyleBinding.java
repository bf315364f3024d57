/*
 * Holds the transfer progress dialog's tip text and progress bar as final fields, set once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the transfer progress dialog.
 */
public abstract class DialogProgressStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * DialogProgressStyleBindingImpl passes tvProgressTip from slot 1 and pbProgress from slot 2,
     * in this order.
     */
    public DialogProgressStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.progressBar = progressBar;
    }
}
