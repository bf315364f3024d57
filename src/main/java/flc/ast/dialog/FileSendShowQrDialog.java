/*
 * Runs the send side of a file transfer: it shows a centered dialog with this device's model name
 * and a QR code that encodes the device's IP address. initView draws the QR code and registers a
 * connectivity receiver that redraws it whenever the network changes. It then asks
 * TransferableSendManager to create its server socket, with a callback that opens a
 * SendProgressDialog when the first client connects, and starts a background wait for one
 * connection on port 8898. When that progress dialog reports success, hasGoFileSend is set and
 * this dialog closes itself. onStop keeps the manager's state only in that case, and it
 * unregisters the receiver and closes the check socket.
 */
package flc.ast.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.king.zxing.util.CodeUtils;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.databinding.DialogFileSendShowQrBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import loyn.tong.buzs.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrDialog extends BaseSmartDialog<DialogFileSendShowQrBinding> {
    /**
     * Non-null exactly while a receiver is registered, because registerNetReceiver creates it and
     * unregisterNetReceiver clears it.
     */
    private BroadcastReceiver mNetReceiver;
    private ImageView mQrCodeView;
    /**
     * Assigned on the background thread but closed from onStop; closing it makes a blocked accept
     * throw, and the task's catch absorbs that.
     */
    private ServerSocket mServerSocket;
    /**
     * Set only by the SendProgressDialog success callback and reset in initView; onStop reads it
     * to decide whether to clear the send manager.
     */
    boolean hasGoFileSend = false;

    public FileSendShowQrDialog(@NonNull Context context) {
        super(context);
    }

    // 在检测端口上等待一次客户端连接
    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    // If the port is already bound, the IOException is caught and the task still
                    // emits.
                    mServerSocket = new ServerSocket(8898);
                    mServerSocket.accept();
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached whether accept returned or threw, so the emitted true does not mean a
                // client actually connected.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {

            }
        });
    }

    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_send_show_qr;
    }

    // 优先使用以192开头的地址
    private String getIp() {
        // Fallback value; the true argument requests an IPv4 address.
        String androidLocalIp = NetworkUtils.getIPAddress(true);
        try {
            String strIp = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(strIp) && strIp.startsWith("192")) {
                return strIp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidLocalIp;
    }

    private void registerNetReceiver() {
        // Guards against registering a second receiver, which could never be unregistered because
        // only one reference is kept.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Re-reads the address on each connectivity change, so a scan after a network
                    // switch gets the current IP.
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(mNetReceiver, filter);
        }
    }

    private void showSendProgressDialog() {
        SendProgressDialog sendProgressDialog = new SendProgressDialog(getContext());
        sendProgressDialog.setListener(new SendProgressDialog.SendListener() {
            @Override
            public void onSuccess() {
                // Set before onBackPressed so that onStop, which runs when the dialog is
                // dismissed, sees it and does not clear TransferableSendManager.
                hasGoFileSend = true;
                onBackPressed();
            }
        });
        sendProgressDialog.show();
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            // unregisterReceiver throws if the receiver isn't registered; the null check plus
            // nulling afterwards make repeated calls harmless.
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    private void updateQrView(ImageView qrCodeView) {
        // 300dp converted to pixels, so the code has the same physical size on screens of
        // different density.
        int dim = SizeUtils.dp2px(300.0F);
        String ip = getIp();
        if (TextUtils.isEmpty(ip)) {
            // Placeholder so the QR code is never built from empty content; scanning it yields no
            // usable address.
            ip = "invalid_ip";
        }
        Bitmap bitmap = CodeUtils.createQRCode(ip, dim);
        qrCodeView.setImageBitmap(bitmap);
    }

    @Override
    public void initView(View v) {
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(R.string.my_device_hint));
        String s = Build.MODEL;
        if (s != null) {
            // The regex removes every whitespace character, e.g. "Pixel 7 Pro" becomes
            // "Pixel7Pro".
            s = s.trim().replaceAll("\\s*", "");
        } else {
            s = "";
        }
        sb.append(s);
        mDataBinding.deviceNameText.setText(sb.toString());

        hasGoFileSend = false;
        mQrCodeView = mDataBinding.qrCodeImage;
        updateQrView(mQrCodeView);
        registerNetReceiver();

        TransferableSendManager manager = TransferableSendManager.getInstance();
        TransferableSendManager.IServerCallback cb = new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                showSendProgressDialog();
            }
        };
        // The callback fires on the first client only, so a single progress dialog is opened per
        // server.
        manager.createServerSocket(cb);

        createCheckConnectTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the send session only when the user leaves without a completed transfer.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        // Releases port 8898 so the next showing of the dialog can bind it again.
        destroyCheckConnectTask();
    }
}
