package flc.ast;

import static flc.ast.TestSupport.clickItem;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileTransferActivity;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.dialog.FileSendShowQrDialog;
import loyn.tong.buzs.R;
import record.ApkRecordStore;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private TestSupport.FakeMedia media;
    private TestSupport.FakeContacts contacts;

    @Before
    public void setUp() {
        Application app = TestSupport.app();
        media = TestSupport.media();
        contacts = TestSupport.contacts();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // The send manager is a process-wide singleton, so its transferables would otherwise carry
        // into the next test.
        TransferableSendManager.getInstance().clear();
    }

    private static HomeActivity transferTab() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Shows the transfer tab, which holds the send and receive buttons and the record list.
        home.findViewById(R.id.tvHomeTabTransfer).performClick();
        return home;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static byte[] bytes(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }

    @Test
    public void sendPicksItemsInEachTabAndServesThem() {
        // Each file holds distinct bytes, so a received copy can be matched against its source.
        File photo = TestSupport.file("photo.jpg", "photo-bytes");
        File clip = TestSupport.file("clip.mp4", "video-bytes");
        File song = TestSupport.file("song.mp3", "audio-bytes");
        File apk = TestSupport.file("alpha.apk", "apk-bytes");
        media.add("images", photo, "image/jpeg");
        media.add("video", clip, "video/mp4");
        media.add("audio", song, "audio/mpeg");
        contacts.add("Tom", "13800000000");
        contacts.add("Jim", "13900000000");
        // The package's sourceDir points at the apk file, which is what gets sent for that app
        // row.
        TestSupport.installPackage("com.demo.alpha", "Alpha", apk, false);

        HomeActivity home = transferTab();
        home.findViewById(R.id.ivTransfer).performClick();
        FileTransferActivity send = TestSupport.next(home, FileTransferActivity.class);
        send.findViewById(R.id.tvSend).performClick();
        // Send with nothing picked does not open the QR dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof FileSendShowQrDialog);

        // The lists for tabs 0 to 4: pictures, videos, audio, apps and contacts.
        int[] lists = {R.id.rvPictureList, R.id.rvVideoList, R.id.rvAudioList, R.id.rvAppList, R.id.rvContactsList};
        RecyclerView tabs = send.findViewById(R.id.rvTransferTabList);
        for (int tab = 0; tab < lists.length; tab++) {
            clickItem(tabs, tab);
            RecyclerView list = send.findViewById(lists[tab]);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            int row = 0;
            // The app list may hold other installed packages, so the row for com.demo.alpha is
            // searched for by package name.
            if (tab == 3) {
                List<?> apps = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
                while (!((flc.ast.bean.ApkBean) apps.get(row)).pkgName.equals("com.demo.alpha")) {
                    row++;
                }
            }
            clickItem(list, row);
            // Each tab adds one pick, so after tab n the send label counts n + 1.
            assertEquals(send.getString(R.string.send_num, tab + 1), text(send, R.id.tvSend));
        }
        // Picks the second contact as well, making six picks.
        clickItem(send.findViewById(R.id.rvContactsList), 1);
        // a second tap on the contact unpicks it, a third picks it again
        clickItem(send.findViewById(R.id.rvContactsList), 0);
        assertEquals(send.getString(R.string.send_num, 5), text(send, R.id.tvSend));
        // Picks the first contact again, back to six picks with both contacts in.
        clickItem(send.findViewById(R.id.rvContactsList), 0);

        send.findViewById(R.id.tvSend).performClick();
        FileSendShowQrDialog qr = (FileSendShowQrDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the device-name hint followed by the name, and a QR image.
        assertTrue(((TextView) qr.findViewById(R.id.tvDeviceName)).getText().toString().startsWith(send.getString(R.string.my_device_hint)));
        assertNotNull(((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable());

        List<Transferable> received = new ArrayList<>();
        TransferableReceiveManager.getInstance().setListener(new TransferableReceiveManager.IReceiveListener() {
            @Override
            public void onGetTotalReceiveCount(int count) {
            }

            @Override
            public void onCompleteCount(int totalCount, int successCnt) {
            }

            @Override
            public void onReceivedTransferable(Transferable info) {
                received.add(info);
            }
        });
        // Connects as the receiver to the sender's server in this same process.
        TransferableReceiveManager.getInstance().connectSender("127.0.0.1");
        waitFor(() -> {
            TestSupport.idleFor(600);
            return send.isFinishing();
        });
        // Five items arrive, one per kind, because both contacts travel as a single item.
        assertEquals(5, received.size());
        File dir = new File(PathUtils.getExternalStoragePath() + "/FileTransfer");
        assertArrayEquals(bytes(photo), bytes(new File(dir, "photo.jpg")));
        // The apk is saved under the app's label, Alpha, rather than its file name.
        assertArrayEquals(bytes(apk), bytes(new File(dir, "Alpha")));
        List<Integer> types = new ArrayList<>();
        for (TransferRecordBean record : ApkRecordStore.getSendRecords()) {
            types.add(record.getType());
        }
        // Record types 1 to 5 follow the tab order: picture, video, audio, app, contact.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), types);
        // both contacts go in one item, and the record counts each once
        List<String> phones = new ArrayList<>();
        for (SelectFileBean contact : ApkRecordStore.getSendRecords().get(4).getList()) {
            phones.add(contact.getPath());
        }
        // Sorted, because the order of the contacts within the record is not checked.
        phones.sort(null);
        assertEquals(Arrays.asList("13800000000", "13900000000"), phones);
        // The QR dialog is closed once the transfer ends.
        assertFalse(qr.isShowing());
    }

    @Test
    public void receiveSavesItemsAndTheRecord() {
        File photo = TestSupport.file("sent.jpg", "picture-bytes");
        media.add("images", photo, "image/jpeg");
        FileInfo picture = new FileInfo();
        picture.setFileType(FileType.IMAGE);
        picture.setFileName("sent.jpg");
        picture.setSize(photo.length());
        // URI of the first images row, which the fake store serves through openFile.
        picture.setUriStr("content://media/external/images/media/1");
        ContactInfo contact = new ContactInfo();
        contact.setName("Ann");
        contact.setPhone("555");
        // An earlier receive record of type 3 with no items, so the test can check that new
        // records go before it.
        ApkRecordStore.saveReceiveRecords(new ArrayList<>(Arrays.asList(new TransferRecordBean("earlier", 3, new ArrayList<>()))));
        TransferableSendManager sender = TransferableSendManager.getInstance();
        sender.setTransferables(Arrays.asList(picture, new TfContactInfo(Arrays.asList(contact))));
        // The sender's server starts before the scan screen opens; the callback does nothing.
        sender.createServerSocket(() -> {
        });

        HomeActivity home = transferTab();
        home.findViewById(R.id.ivFileReceive).performClick();
        FileScanQrActivity scan = TestSupport.next(home, FileScanQrActivity.class);
        // the scan's decoded text: the sender's address the QR code holds
        scan.onScanResultCallback("127.0.0.1");
        waitFor(() -> {
            // Each poll advances the looper clock 1100 ms until the scan screen finishes.
            TestSupport.idleFor(1100);
            return scan.isFinishing();
        });
        File saved = new File(PathUtils.getExternalStoragePath() + "/FileTransfer/sent.jpg");
        assertArrayEquals(bytes(photo), bytes(saved));
        // The received contact was inserted through the fake contacts provider and reads back as
        // Ann:555.
        assertTrue(contacts.phones().contains("Ann:555"));
        // the new records come first, the earlier one last
        List<TransferRecordBean> records = ApkRecordStore.getReceiveRecords();
        // Two new records, one for the picture and one for the contact, plus the earlier one.
        assertEquals(3, records.size());
        assertEquals("earlier", records.get(2).getTime());
        // The picture record's item path is where the file was saved.
        assertEquals(saved.getAbsolutePath(), records.get(0).getList().get(0).getPath());
        assertEquals("Ann", records.get(1).getList().get(0).getName());
    }

    @Test
    public void recordsListByTabAndDelete() {
        SelectFileBean song = new SelectFileBean();
        song.setType(3);
        song.setName("song.mp3");
        song.setPath("/sdcard/song.mp3");
        // 2048 bytes; t1 holds this song twice.
        song.setSize(2048);
        SelectFileBean contact = new SelectFileBean();
        contact.setType(5);
        contact.setName("Tom");
        contact.setPath("138");
        SelectFileBean photo = new SelectFileBean();
        photo.setType(1);
        photo.setPath("/sdcard/a.jpg");
        // Send records t1 and t0; receive records t2 and t3, each holding one contact.
        ApkRecordStore.saveSendRecords(new ArrayList<>(Arrays.asList(new TransferRecordBean("t1", 3, new ArrayList<>(Arrays.asList(song, song))),
                new TransferRecordBean("t0", 1, new ArrayList<>(Arrays.asList(photo))))));
        ApkRecordStore.saveReceiveRecords(new ArrayList<>(Arrays.asList(new TransferRecordBean("t2", 5, new ArrayList<>(Arrays.asList(contact))),
                new TransferRecordBean("t3", 5, new ArrayList<>(Arrays.asList(contact))))));

        HomeActivity home = transferTab();
        RecyclerView list = home.findViewById(R.id.rvRecordList);
        TestSupport.layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("t1", ((TextView) row.findViewById(R.id.tvTransferRecordItemTime)).getText().toString());
        // Two items of 2048 bytes give 4096, shown after the item count and the file-count text.
        assertEquals("2" + home.getString(R.string.file_count_text) + com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(4096, 0),
                ((TextView) row.findViewById(R.id.tvTransferRecordItemDesc)).getText().toString());
        // Non-picture records use the plain item list and hide the image grid; the type 1 record
        // below does the opposite.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rvTransferRecordItemList).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rvTransferRecordItemImgList).getVisibility());
        View pictures = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.rvTransferRecordItemImgList).getVisibility());
        assertEquals(View.GONE, pictures.findViewById(R.id.rvTransferRecordItemList).getVisibility());

        // Switches the list to receive records: t2 and t3.
        home.findViewById(R.id.tvFileReceiveRecord).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        TestSupport.layout(list);
        // Deleting the first row removes t2 from the stored receive records as well.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivTransferRecordItemDelete).performClick();
        assertEquals(1, ApkRecordStore.getReceiveRecords().size());
        assertEquals("t3", ApkRecordStore.getReceiveRecords().get(0).getTime());
        TestSupport.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivTransferRecordItemDelete).performClick();
        // With both receive records deleted, the no-data image shows, while the send records stay
        // untouched.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivRecordNoData).getVisibility());
        assertEquals(2, ApkRecordStore.getSendRecords().size());
    }
}
