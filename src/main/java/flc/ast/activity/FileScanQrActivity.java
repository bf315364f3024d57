/*
 * Scan screen that reads the sender's QR code; once the base class hands over the server IP, it
 * shows a ReceiverProgressDialog that receives from that address. initUI styles the status bar,
 * clears the viewfinder label and wires the back icon.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.ImageView;

import com.king.zxing.ViewfinderView;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import flc.ast.dialog.ReceiverProgressDialog;

import loyn.tong.buzs.R;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {
    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void goFileReceiveActivity(String serverIp) {
        showReceiverDialog(serverIp);
    }

    /**
     * Left empty, so a failed scan shows nothing extra.
     */
    @Override
    public void onScanResultFailure() {
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);

        ViewfinderView viewfinderView = findViewById(getViewfinderViewId());
        // Keeps the base class's mViewfinderView field pointing at this layout's view.
        mViewfinderView = viewfinderView;
        if (viewfinderView != null) {
            // An empty label removes the viewfinder's text.
            viewfinderView.setLabelText("");
        }
        ImageView ivBack = findViewById(R.id.ivFileScanBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileScanQrActivity.this.onBackPressed();
            }
        });
    }

    /**
     * The dialog starts with hasSuccess false and the scanned IP, and its listener is set before
     * show so a finished receive can close this screen.
     */
    private void showReceiverDialog(String serverIp) {
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(FileScanQrActivity.this);
        dialog.hasSuccess = false;
        dialog.serverIp = serverIp;
        ReceiverProgressDialog.ReceiveListener listener = new ReceiverProgressDialog.ReceiveListener() {
            @Override
            public void onSuccess() {
                // Once everything has arrived the scan screen closes, as the send side closes its
                // screen.
                finish();
            }
        };
        dialog.setListener(listener);
        dialog.show();
    }
}
