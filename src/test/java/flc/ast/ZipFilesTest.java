/*
 * Drives the compress and decompress screens through Robolectric, starting from the home screen.
 * Each test reaches the file manage screen, opens the zip screen and answers its chooser request
 * 1002 with a picked file. It then waits on the row's progress and checks what was written under
 * MyZip or MyUnZip on external storage. Helpers read row state out of the recycler adapters,
 * delete rows through their delete icon and open a file's more menu popup. The row tests check
 * that a job's result lands on the row it was started for, even when rows are added or deleted
 * while it runs.
 */
package flc.ast;

import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import flc.ast.activity.FileManageActivity;
import flc.ast.activity.FileZipActivity;
import flc.ast.bean.MyFileBean;
import flc.ast.bean.MyZipBean;
import loyn.tong.buzs.R;

@RunWith(RobolectricTestRunner.class)
public class ZipFilesTest {

    @Before
    public void setUp() {
        TestSupport.app();
    }

    /**
     * The transfer tab is clicked before the compress icon, in that order. The FileManageActivity
     * that this starts is then obtained through TestSupport.next from the home screen.
     */
    private FileManageActivity fileManage() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvHomeTabTransfer).performClick();
        home.findViewById(R.id.ivFileCompress).performClick();
        return TestSupport.next(home, FileManageActivity.class);
    }

    /** Opens compress or decompress from the file manage screen and picks the file, as the chooser would hand it back. */
    private FileZipActivity pick(FileManageActivity manage, int iconId, File file) {
        manage.findViewById(iconId).performClick();
        FileZipActivity zip = TestSupport.next(manage, FileZipActivity.class);
        choose(zip, file);
        return zip;
    }

    /**
     * Clicking the start icon must start an activity for result with request code 1002. The test
     * answers that request with RESULT_OK and an intent whose data is a file URI for the given
     * file.
     */
    private static void choose(FileZipActivity zip, File file) {
        zip.findViewById(R.id.ivFileZipStart).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(zip).getNextStartedActivityForResult();
        assertEquals(1002, chooser.requestCode);
        shadowOf(zip).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Reads the progress of the MyZipBean at adapter position row. The tests treat 60 or more as a
     * job that finished on that row, and below 60 as a row that was not processed.
     */
    private static int progress(FileZipActivity zip, int row) {
        return ((MyZipBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) zip.findViewById(R.id.rvZipList)).getAdapter()).getItem(row)).getProgress();
    }

    /**
     * The list is laid out first, since findViewHolderForAdapterPosition gives null for a position
     * with no bound holder. Only then is that row's delete icon clicked.
     */
    private static void delete(FileZipActivity zip, int row) {
        RecyclerView rows = zip.findViewById(R.id.rvZipList);
        TestSupport.layout(rows);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivZipItemDel).performClick();
    }

    /**
     * Names come back in adapter order, so indexOf on the result gives the adapter position that
     * is used to click or open a row.
     */
    private static List<String> names(FileManageActivity manage) {
        List<String> names = new ArrayList<>();
        RecyclerView list = manage.findViewById(R.id.rvFileList);
        for (Object bean : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((MyFileBean) bean).getName());
        }
        return names;
    }

    /**
     * Fails unless the folder holds exactly one entry. listFiles returns null when the folder does
     * not exist, and assertNotNull catches that case.
     */
    private static File only(String folder) {
        File[] files = new File(PathUtils.getExternalStoragePath() + folder).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void compressMakesAZipInMyZip() throws IOException {
        File source = TestSupport.file("notes.txt", "hello zip");
        FileManageActivity manage = fileManage();
        FileZipActivity zip = pick(manage, R.id.ivFileCompress, source);
        RecyclerView rows = zip.findViewById(R.id.rvZipList);
        MyZipBean row = (MyZipBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(0);
        assertEquals("notes.txt", row.getName());
        // picked while the job runs: listed, not processed
        choose(zip, TestSupport.file("skipped.txt", "s"));
        // The first job counts as done once MyZip exists and row 0 has reached at least 60. Its
        // progress must still be no higher than 90 at that point.
        waitFor(() -> new File(PathUtils.getExternalStoragePath() + "/MyZip").list() != null
                && row.getProgress() >= 60);
        assertTrue(row.getProgress() <= 90);
        // The archive must hold the picked file under its bare name, notes.txt, with its content
        // unchanged.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(only("/MyZip")))) {
            ZipEntry entry = in.getNextEntry();
            assertEquals("notes.txt", entry.getName());
            assertEquals("hello zip", new String(in.readAllBytes()));
        }
        String made = only("/MyZip").getName();
        // the next job's result lands on its own row, not on the skipped one
        TestSupport.idleFor(1100);
        choose(zip, TestSupport.file("third.txt", "t"));
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The rows are now notes.txt at 0, skipped.txt at 1 and third.txt at 2. The third job must
        // finish on position 2, while position 1 stays below 60.
        waitFor(() -> ((MyZipBean) adapter.getItem(2)).getProgress() >= 60);
        assertTrue(((MyZipBean) adapter.getItem(1)).getProgress() < 60);
        zip.findViewById(R.id.ivFileZipBack).performClick();
        // After going back, onResume is called directly so the file manage list is read again, and
        // the archive made earlier must then appear in it.
        manage.onResume();
        waitFor(() -> names(manage).contains(made));
    }

    @Test
    public void decompressExtractsIntoMyUnZip() throws IOException {
        // TestSupport.file makes an empty pack.zip, and only its path is kept. The ZipOutputStream
        // then overwrites that file with a single entry, inner/a.txt, holding AAA.
        File archive = new File(TestSupport.file("pack.zip", "").getPath());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("inner/a.txt"));
            out.write("AAA".getBytes());
            out.closeEntry();
        }
        FileManageActivity manage = fileManage();
        FileZipActivity zip = pick(manage, R.id.ivFileDecompression, archive);
        assertEquals(zip.getString(R.string.file_decompression), ((android.widget.TextView) zip.findViewById(R.id.tvFileZipTitle)).getText().toString());
        // Extraction goes into MyUnZip under the archive name without .zip and keeps the entry's
        // folders. So inner/a.txt from pack.zip lands at MyUnZip/pack/inner/a.txt.
        File extracted = new File(PathUtils.getExternalStoragePath() + "/MyUnZip/pack/inner/a.txt");
        RecyclerView rows = zip.findViewById(R.id.rvZipList);
        MyZipBean row = (MyZipBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(0);
        waitFor(() -> row.getProgress() >= 60);
        assertEquals("AAA", FileIOUtils.readFile2String(extracted));
        // a pick that maps to no local file is not listed
        TestSupport.media();
        // The content URI answers the same chooser request, yet the row count stays at 1, so the
        // pick is dropped.
        zip.findViewById(R.id.ivFileZipStart).performClick();
        shadowOf(zip).receiveResult(shadowOf(zip).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/file/9")));
        assertEquals(1, rows.getAdapter().getItemCount());
        // Once onResume has run, the file manage list must show the extracted folder pack.
        manage.onResume();
        waitFor(() -> names(manage).contains("pack"));
    }

    @Test
    public void rowsDeletedWhileAJobRunsLeaveItsResultOnItsOwnRow() {
        // each job's work runs at once; its result waits on the main looper, as while a job runs
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The finally block resets RxJavaPlugins even when an assertion fails, so later tests do
        // not run io work on the trampoline.
        try {
            FileZipActivity zip = pick(fileManage(), R.id.ivFileCompress, TestSupport.file("z.txt", "z"));
            TestSupport.idleFor(1100);
            // The idle gap lets z.txt's job finish first. a.txt then starts a job, and b.txt is
            // picked while that job's result still waits, so b is listed but not processed. The
            // rows are z, a, b.
            choose(zip, TestSupport.file("a.txt", "a"));
            choose(zip, TestSupport.file("b.txt", "b"));
            // a row above the running one goes: the result still lands on the running row
            delete(zip, 0);
            TestSupport.idleFor(1100);
            // Deleting z leaves a at 0 and b at 1. The result of a's job must land at 0 and must
            // not shift onto b.
            assertTrue(progress(zip, 0) >= 60);
            assertTrue(progress(zip, 1) < 60);
            // the running row itself goes: no other row takes its result, and the next job runs
            choose(zip, TestSupport.file("c.txt", "c"));
            // c.txt becomes row 2 and starts a job, and its row is deleted before that job's
            // result is delivered.
            delete(zip, 2);
            TestSupport.idleFor(1100);
            choose(zip, TestSupport.file("d.txt", "d"));
            TestSupport.idleFor(1100);
            // The rows are now a, b, d. d's job must land at 2, while b at 1 stays below 60.
            assertTrue(progress(zip, 1) < 60);
            assertTrue(progress(zip, 2) >= 60);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void moreMenuSharesDeletesAndRenames() {
        File dir = new File(PathUtils.getExternalStoragePath() + "/MyZip");
        FileIOUtils.writeFileFromString(new File(dir, "a.zip"), "A");
        FileIOUtils.writeFileFromString(new File(dir, "b.zip"), "B");
        FileIOUtils.writeFileFromString(new File(PathUtils.getExternalStoragePath() + "/MyUnZip/notes.txt"), "N");
        FileManageActivity manage = fileManage();
        RecyclerView list = manage.findViewById(R.id.rvFileList);
        // Two archives in MyZip and one file in MyUnZip are written before the screen opens, so
        // the list is waited on until it shows three names.
        waitFor(() -> names(manage).size() == 3);

        // a text file opens in a text viewer, which may read it
        ComponentName reader = new ComponentName("reader", "Reader");
        // A viewer is registered for ACTION_VIEW on text/plain so the view intent has a target.
        // Clicking notes.txt must then start an intent typed text/plain that grants read
        // permission on its URI.
        shadowOf(manage.getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(manage.getPackageManager()).addIntentFilterForActivity(reader, IntentFilter.create(Intent.ACTION_VIEW, "text/plain"));
        TestSupport.clickItem(list, names(manage).indexOf("notes.txt"));
        Intent view = shadowOf(manage).getNextStartedActivity();
        assertEquals("text/plain", view.getType());
        assertTrue(view.getDataString().endsWith("notes.txt") && (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        int a = names(manage).indexOf("a.zip");

        // Share starts a chooser whose EXTRA_INTENT carries the a.zip URI as EXTRA_STREAM.
        menu(list, a).getContentView().findViewById(R.id.tvDialogXpopupShare).performClick();
        Intent chooser = shadowOf(manage).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString().endsWith("a.zip"));

        // Rename fills in the name without its .zip extension. An empty name leaves the dialog
        // showing, and entering c renames a.zip to c.zip in the same folder.
        menu(list, a).getContentView().findViewById(R.id.tvDialogXpopupRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.etDialogRename);
        assertEquals("a", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        assertTrue(rename.isShowing());
        name.setText("c");
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        // idleFor runs inside the condition, so each check also lets 1100 ms pass on the looper
        // before the list is read.
        waitFor(() -> {
            TestSupport.idleFor(1100);
            return names(manage).contains("c.zip");
        });
        assertFalse(new File(dir, "a.zip").exists());

        // Clicking Delete in the menu removes b.zip from disk and from the list, with no confirm
        // step clicked.
        menu(list, names(manage).indexOf("b.zip")).getContentView().findViewById(R.id.tvDialogXpopupDelete).performClick();
        waitFor(() -> {
            TestSupport.idleFor(600);
            return !names(manage).contains("b.zip");
        });
        assertFalse(new File(dir, "b.zip").exists());
    }

    /**
     * Lays the list out, clicks the more icon of the row at position, and returns the
     * application's latest popup window as that row's menu.
     */
    private static PopupWindow menu(RecyclerView list, int position) {
        TestSupport.layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivFileItemMore).performClick();
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
