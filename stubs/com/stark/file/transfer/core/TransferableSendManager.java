// Stand-in for the com.stark.file.transfer library (not served by any registry): the sender's socket server.
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.IOUtil;

/**
 * Serves the set items on PORT to the first receiver that connects. The stream is the item count,
 * then per item "FILE" with its type, name, length and bytes, or "CONTACT" with the count and each
 * name and phone. Each item's result and the running counts go to the listeners on the main thread.
 */
public final class TransferableSendManager {
    public static final int PORT = 8899;
    private static final TransferableSendManager INSTANCE = new TransferableSendManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> transferables = new ArrayList<>();
    private ISendListener sendListener;
    private ISendListener1 sendListener1;
    private ServerSocket serverSocket;

    private TransferableSendManager() {
    }

    public static TransferableSendManager getInstance() {
        return INSTANCE;
    }

    public void setTransferables(List<Transferable> transferables) {
        this.transferables = new ArrayList<>(transferables);
    }

    public void setSendListener(ISendListener listener) {
        this.sendListener = listener;
    }

    public void setSendListener1(ISendListener1 listener) {
        this.sendListener1 = listener;
    }

    /**
     * Opens the server; when the first receiver connects, the callback runs on the main thread and
     * then the items go.
     */
    public synchronized void createServerSocket(IServerCallback callback) {
        IOUtil.close(serverSocket);
        final ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        serverSocket = server;
        new Thread(() -> {
            try {
                Socket socket = server.accept();
                mainHandler.post(() -> {
                    callback.onFirstClientCome();
                    new Thread(() -> send(socket, new ArrayList<>(transferables))).start();
                });
            } catch (IOException e) {
                // closed before anyone came
            }
        }).start();
    }

    public synchronized void clear() {
        IOUtil.close(serverSocket);
        serverSocket = null;
        transferables = new ArrayList<>();
        sendListener = null;
        sendListener1 = null;
    }

    private void send(Socket socket, List<Transferable> items) {
        int success = 0;
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()))) {
            out.writeInt(items.size());
            out.flush();
            for (Transferable item : items) {
                boolean ok = write(out, item);
                if (ok) {
                    success++;
                }
                report(item, ok, items.size(), success);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(socket);
        }
    }

    private boolean write(DataOutputStream out, Transferable item) throws IOException {
        if (item instanceof TfContactInfo) {
            List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
            out.writeUTF(TransferableType.CONTACT.name());
            out.writeInt(contacts.size());
            for (ContactInfo contact : contacts) {
                out.writeUTF(contact.getName() == null ? "" : contact.getName());
                out.writeUTF(contact.getPhone() == null ? "" : contact.getPhone());
            }
            out.flush();
            return true;
        }
        FileInfo info = (FileInfo) item;
        byte[] data;
        if (info.getFileType() == FileType.APK) {
            // an app item names its package; what goes is its installed APK file
            File apk = new File(AppUtils.getAppPath(info.getUriStr()));
            data = FileIOUtils.readFile2BytesByStream(apk);
            info.setUriStr(Uri.fromFile(apk).toString());
        } else {
            data = UriUtils.uri2Bytes(Uri.parse(info.getUriStr()));
        }
        out.writeUTF(TransferableType.FILE.name());
        out.writeUTF(info.getFileType().name());
        out.writeUTF(info.getFileName() == null ? "" : info.getFileName());
        out.writeLong(data == null ? -1 : data.length);
        if (data != null) {
            out.write(data);
        }
        out.flush();
        return data != null;
    }

    private void report(Transferable item, boolean ok, int total, int success) {
        mainHandler.post(() -> {
            if (sendListener1 != null) {
                sendListener1.onCompleteItem(item, ok);
            }
            if (sendListener != null) {
                sendListener.onCompleteCount(total, success);
            }
        });
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int totalCount, int successCnt);
    }

    public interface ISendListener1 {
        void onCompleteItem(Transferable info, boolean isSuccess);
    }
}
