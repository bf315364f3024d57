// Stand-in for the com.stark.file.transfer library (not served by any registry): the receiver's client.
package com.stark.file.transfer.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * Connects to a sender on TransferableSendManager.PORT and reads what it serves: files are saved
 * under <external storage>/FileTransfer, contacts are written to the device's contacts. The
 * listener hears the total, each item and the counts, on the main thread.
 */
public final class TransferableReceiveManager {
    private static final TransferableReceiveManager INSTANCE = new TransferableReceiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener listener;

    private TransferableReceiveManager() {
    }

    public static TransferableReceiveManager getInstance() {
        return INSTANCE;
    }

    public void setListener(IReceiveListener listener) {
        this.listener = listener;
    }

    public void connectSender(String ip) {
        new Thread(() -> receive(ip)).start();
    }

    private void receive(String ip) {
        try (Socket socket = new Socket(ip, TransferableSendManager.PORT);
             DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
            int total = in.readInt();
            post(l -> l.onGetTotalReceiveCount(total));
            int success = 0;
            for (int i = 0; i < total; i++) {
                Transferable item = read(in);
                if (item != null) {
                    success++;
                    post(l -> l.onReceivedTransferable(item));
                }
                int done = success;
                post(l -> l.onCompleteCount(total, done));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Transferable read(DataInputStream in) throws IOException {
        if (TransferableType.CONTACT.name().equals(in.readUTF())) {
            int count = in.readInt();
            List<ContactInfo> contacts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ContactInfo contact = new ContactInfo();
                contact.setName(in.readUTF());
                contact.setPhone(in.readUTF());
                contacts.add(contact);
                saveContact(contact);
            }
            return new TfContactInfo(contacts);
        }
        FileInfo info = new FileInfo();
        info.setFileType(FileType.valueOf(in.readUTF()));
        info.setFileName(in.readUTF());
        long length = in.readLong();
        if (length < 0) {
            return null;
        }
        byte[] data = new byte[(int) length];
        in.readFully(data);
        File file = new File(PathUtils.getExternalStoragePath() + "/FileTransfer", new File(info.getFileName()).getName());
        if (!FileIOUtils.writeFileFromBytesByStream(file, data)) {
            return null;
        }
        info.setSize(length);
        info.setUriStr(Uri.fromFile(file).toString());
        return info;
    }

    private static void saveContact(ContactInfo contact) {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        try {
            Uri rawUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
            if (rawUri == null) {
                return;
            }
            long rawId = ContentUris.parseId(rawUri);
            ContentValues name = new ContentValues();
            name.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName());
            resolver.insert(ContactsContract.Data.CONTENT_URI, name);
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone());
            phone.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            resolver.insert(ContactsContract.Data.CONTENT_URI, phone);
        } catch (RuntimeException e) {
            // no contacts provider to write to
            e.printStackTrace();
        }
    }

    private void post(ListenerCall call) {
        mainHandler.post(() -> {
            if (listener != null) {
                call.run(listener);
            }
        });
    }

    private interface ListenerCall {
        void run(IReceiveListener listener);
    }

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int count);

        void onCompleteCount(int totalCount, int successCnt);

        void onReceivedTransferable(@NonNull Transferable info);
    }
}
