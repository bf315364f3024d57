/*
 * Holds the send QR dialog's device name text and QR image as final fields, set once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the send QR dialog.
 */
public abstract class DialogFileSendShowQrBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final ImageView qrCodeImage;

    /**
     * DialogFileSendShowQrBindingImpl passes tvDeviceName from slot 1 and ivQrCode from slot 2, in
     * this order.
     */
    public DialogFileSendShowQrBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deviceNameText, ImageView qrCodeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceNameText = deviceNameText;
        this.qrCodeImage = qrCodeImage;
    }
}
