// Stand-in for the com.stark.file.transfer library (not served by any registry): the receiver's scan screen.
package com.stark.file.transfer.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.ViewfinderView;

/**
 * The camera is a device and is not rebuilt here: onScanResultCallback is the entry that takes a
 * decoded QR text, as a scan would, and hands the sender's address on; an empty text fails.
 */
public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity {
    protected ViewfinderView mViewfinderView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public abstract void goFileReceiveActivity(String serverIp);

    public abstract void onScanResultFailure();

    public void initUI() {
    }

    public int getViewfinderViewId() {
        return com.king.zxing.R.id.viewfinderView;
    }

    public void onScanResultCallback(String text) {
        if (TextUtils.isEmpty(text)) {
            onScanResultFailure();
        } else {
            goFileReceiveActivity(text.trim());
        }
    }
}
