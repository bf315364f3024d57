/*
 * Drives the home screen's manage tab and the picture, video, audio and document screens under
 * Robolectric, against the fake media store from TestSupport. Each test fills that store with rows
 * backed by small files and opens a screen through a manage-tab row, with all-files access granted
 * by open. It then checks sizes, list contents, what a tap starts, and what edit mode removes from
 * both the store and the disk. pickAndDelete and deleteFirst hold the shared edit-mode sequence;
 * each waits for a given row count first. setUp runs before each test so the app, utilcode
 * preferences and storage volume start fresh.
 */
package flc.ast;

import static flc.ast.TestSupport.clickItem;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.view.MyProgressBar;
import loyn.tong.buzs.R;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * The fake media store registered in setUp; tests add rows through it, and one test removes
     * rows straight from its rows list.
     */
    private TestSupport.FakeMedia media;

    @Before
    public void setUp() {
        // Prepares utilcode and a new shared storage volume before the fake store is registered
        // and rows are added.
        TestSupport.app();
        media = TestSupport.media();
    }

    /**
     * setupActivity drives the home activity to resumed and visible; the manage-tab click then
     * shows the storage overview and the category rows.
     */
    private HomeActivity manageTab() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvHomeTabManage).performClick();
        return home;
    }

    /**
     * Grants all-files access first, because without it a category row starts the settings page
     * instead of the screen. It then taps the row and builds the started activity, failing if that
     * activity is not of the given class.
     */
    private <T extends Activity> T open(int rowId, Class<T> screen) {
        TestSupport.storageAccess(true);
        HomeActivity home = manageTab();
        home.findViewById(rowId).performClick();
        return TestSupport.next(home, screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsStorageAndEachCategory() {
        // StatFs for the data directory reports 1000 blocks in all, 600 free and 500 available;
        // the expected labels below use 4096-byte blocks, so the total is 1000 × 4096 and the used
        // value is 500 × 4096 (1000 minus 500 available).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 500);
        // The two pictures total 10 + 5 = 15 bytes and the one document 4 bytes; with no video
        // rows the video label is expected to read 0MB.
        media.add("images", TestSupport.file("a.jpg", "0123456789"), "image/jpeg");
        media.add("images", TestSupport.file("b.jpg", "01234"), "image/jpeg");
        media.add("file", TestSupport.file("c.pdf", "0123"), "application/pdf");
        // Built through a controller rather than setupActivity so the test can pause and resume
        // the same activity later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tvHomeTabManage).performClick();
        // The size labels fill in after background work, so the test polls; byte2FitMemorySize(15,
        // 0) formats 15 bytes with no decimal places.
        waitFor(() -> text(home, R.id.tvPictureSize).equals(ConvertUtils.byte2FitMemorySize(15, 0)));
        waitFor(() -> text(home, R.id.tvDocumentSize).equals(ConvertUtils.byte2FitMemorySize(4, 0)));
        assertEquals("0MB", text(home, R.id.tvVideoSize));
        long used = 500L * 4096;
        assertEquals(ConvertUtils.byte2FitMemorySize(used, 0), text(home, R.id.tvUsedStorage));
        assertEquals(home.getString(R.string.phone_storage) + ConvertUtils.byte2FitMemorySize(1000L * 4096, 0), text(home, R.id.tvStorage));
        // a tiny category still shows the smallest bar, and the bar is drawn
        MyProgressBar bar = home.findViewById(R.id.sbPicture);
        // 15 bytes out of 4,096,000 would round to nothing, so a progress of 5 shows the least the
        // bar keeps for a non-empty category.
        assertEquals(5, bar.getProgress());
        // Measures and lays out the whole window at 1080×1920 so the bar has a real height to
        // check.
        TestSupport.layout(home.getWindow().getDecorView());
        assertTrue(bar.getHeight() > 0 && bar.getProgressDrawable() != null);
        // all pictures gone, back on the tab: the label and the bar go to nothing
        media.rows.removeIf(row -> "images".equals(row[6]));
        // Pausing and resuming stands in for returning to the tab, and the sizes are read again.
        controller.pause().resume();
        waitFor(() -> text(home, R.id.tvPictureSize).equals("0MB"));
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void categoriesOpenOnlyWithStorageAccess() {
        // With access refused, tapping a category row opens only the all-files-access settings
        // page.
        TestSupport.storageAccess(false);
        HomeActivity home = manageTab();
        home.findViewById(R.id.llFilePicture).performClick();
        Intent asked = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.getAction());
        // Nothing follows the settings intent, so the picture screen itself was not started.
        assertNull(shadowOf(home).getNextStartedActivity());
        TestSupport.storageAccess(true);
        // rows and screens pair up by index; each tap is checked against the class of the activity
        // started next, which getNextStartedActivity also removes from the queue.
        int[] rows = {R.id.llFilePicture, R.id.llFileVideo, R.id.llFileAudio, R.id.llFileDocument, R.id.llFileApp};
        String[] screens = {"PictureActivity", "VideoActivity", "AudioActivity", "DocumentActivity", "AppActivity"};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals("flc.ast.activity." + screens[i], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Lists the rows, picks both in edit mode, deletes them, and shows the empty text. */
    private void pickAndDelete(Activity screen, int listId, int editId, int deleteId, int noDataId, File a, File b) {
        // Callers pass a screen already holding exactly the two rows for a and b.
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        screen.findViewById(editId).performClick();
        // In edit mode the delete label carries the count of picked rows, starting at 0 and
        // reaching 2 after both taps.
        assertEquals(screen.getString(R.string.delete_text, 0), text(screen, deleteId));
        clickItem(list, 0);
        clickItem(list, 1);
        assertEquals(screen.getString(R.string.delete_text, 2), text(screen, deleteId));
        screen.findViewById(deleteId).performClick();
        // Each poll also moves the looper clock 600 ms so delayed posts after the deletion run;
        // the loop ends once the no-data text is visible.
        waitFor(() -> {
            TestSupport.idleFor(600);
            return screen.findViewById(noDataId).getVisibility() == View.VISIBLE;
        });
        // The fake store's delete removes the backing file as well, so both files are gone from
        // disk.
        assertFalse(a.exists() || b.exists());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(deleteId).getVisibility());
    }

    /** Picks and deletes the first of three rows: the row that takes its place is not highlighted. */
    private void deleteFirst(Activity screen, int listId, int editId, int deleteId, int highlightId) {
        // Callers pass a screen whose list holds three rows, the first being the one to delete.
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        screen.findViewById(editId).performClick();
        clickItem(list, 0);
        TestSupport.layout(list);
        // A picked row shows its highlight view.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(highlightId).getVisibility());
        screen.findViewById(deleteId).performClick();
        waitFor(() -> {
            TestSupport.idleFor(600);
            return list.getAdapter().getItemCount() == 2;
        });
        TestSupport.layout(list);
        // The row now at position 0 was never picked, so its highlight has to be hidden even
        // though it sits where the picked row was.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(highlightId).getVisibility());
    }

    @Test
    public void picturesOpenAndDeletePicked() {
        File a = TestSupport.file("p1.jpg", "aa");
        File b = TestSupport.file("p2.jpg", "bb");
        // p0 is added first, so it gets id 1, the id the tapped row's URI is expected to end in; a
        // and b get ids 2 and 3.
        media.add("images", TestSupport.file("p0.jpg", "00"), "image/jpeg");
        media.add("images", a, "image/jpeg");
        media.add("images", b, "image/jpeg");
        PictureActivity screen = open(R.id.llFilePicture, PictureActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvPictureList);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        Intent view = new Intent(Intent.ACTION_VIEW);
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(
                android.net.Uri.parse("content://media/external/images/media/1"), "image/*"), viewer);
        // Outside edit mode a tap starts an intent carrying the row's media URI.
        clickItem(list, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("content://media/external/images/media/1", started.getDataString());
        // deleteFirst removes p0, which leaves exactly a and b for pickAndDelete.
        deleteFirst(screen, R.id.rvPictureList, R.id.ivPictureEdit, R.id.tvPictureDelete, R.id.llPictureItemBg);
        pickAndDelete(screen, R.id.rvPictureList, R.id.ivPictureEdit, R.id.tvPictureDelete, R.id.tvPictureNoData, a, b);
    }

    @Test
    public void videosDeletePicked() {
        File a = TestSupport.file("v1.mp4", "aa");
        File b = TestSupport.file("v2.mp4", "bb");
        media.add("video", TestSupport.file("v0.mp4", "00"), "video/mp4");
        media.add("video", a, "video/mp4");
        media.add("video", b, "video/mp4");
        VideoActivity screen = open(R.id.llFileVideo, VideoActivity.class);
        // Same sequence as the picture screen: drop v0, then pick and delete v1 and v2.
        deleteFirst(screen, R.id.rvVideoList, R.id.ivVideoEdit, R.id.tvVideoDelete, R.id.llVideoItemBg);
        pickAndDelete(screen, R.id.rvVideoList, R.id.ivVideoEdit, R.id.tvVideoDelete, R.id.tvVideoNoData, a, b);
    }

    @Test
    public void audioDeletePicked() {
        File a = TestSupport.file("s1.mp3", "aa");
        File b = TestSupport.file("s2.mp3", "bb");
        media.add("audio", a, "audio/mpeg");
        media.add("audio", b, "audio/mpeg");
        AudioActivity screen = open(R.id.llFileAudio, AudioActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvAudioList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        TestSupport.layout(list);
        // Rows show the display name the store holds for each file.
        assertEquals("s1.mp3", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAudioItemName)).getText().toString());
        pickAndDelete(screen, R.id.rvAudioList, R.id.ivAudioEdit, R.id.tvAudioDelete, R.id.tvAudioNoData, a, b);
    }

    @Test
    public void documentsShowTypeAndDeletePicked() {
        File a = TestSupport.file("d1.pdf", "aa");
        File b = TestSupport.file("d2.xls", "bbb");
        media.add("file", a, "application/pdf");
        media.add("file", b, "application/vnd.ms-excel");
        // The zip row is left out of the document list, which is why the list is expected to hold
        // only the pdf and the xls.
        media.add("file", TestSupport.file("x.zip", "z"), "application/zip");
        DocumentActivity screen = open(R.id.llFileDocument, DocumentActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvDocumentList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        TestSupport.layout(list);
        // Position 1 is d2.xls, whose 3 bytes give the size label checked next.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("d2.xls", ((TextView) row.findViewById(R.id.tvDocumentItemName)).getText().toString());
        assertEquals(ConvertUtils.byte2FitMemorySize(3, 0), ((TextView) row.findViewById(R.id.tvDocumentItemSize)).getText().toString());
        // The row's icon is created from the axls drawable for a spreadsheet.
        assertEquals(R.drawable.axls, shadowOf(((android.widget.ImageView) row.findViewById(R.id.ivDocumentItemImg)).getDrawable()).getCreatedFromResId());
        // a spreadsheet viewer and no PDF viewer: the spreadsheet opens in it
        ComponentName sheets = new ComponentName("sheets", "Sheets");
        // Only a spreadsheet viewer is registered, with a filter for ACTION_VIEW on the Excel MIME
        // type.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(sheets);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(sheets, IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.ms-excel"));
        row.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // d2.xls was the second row added, so its URI is id 2 under the Files table URI.
        assertEquals("content://media/external/file/2", started.getDataString());
        assertEquals("application/vnd.ms-excel", started.getType());
        // The started intent also grants read access to that URI.
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        pickAndDelete(screen, R.id.rvDocumentList, R.id.ivDocumentEdit, R.id.tvDocumentDelete, R.id.tvDocumentNoData, a, b);
    }

    @Test
    public void aPictureTheStoreRefusesStaysAndTheRestGo() {
        File kept = TestSupport.file("k1.jpg", "aa");
        File gone = TestSupport.file("k2.jpg", "bb");
        // add returns the row's URI, and the fake store throws SecurityException when asked to
        // delete that URI.
        media.refused = media.add("images", kept, "image/jpeg");
        media.add("images", gone, "image/jpeg");
        PictureActivity screen = open(R.id.llFilePicture, PictureActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvPictureList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.ivPictureEdit).performClick();
        clickItem(list, 0);
        clickItem(list, 1);
        screen.findViewById(R.id.tvPictureDelete).performClick();
        waitFor(() -> {
            TestSupport.idleFor(600);
            // Deleting shows a dialog; each poll advances the clock 600 ms until the latest dialog
            // is no longer showing.
            return !ShadowDialog.getLatestDialog().isShowing();
        });
        // Only the refused row is left in the list.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(kept.exists());
        assertFalse(gone.exists());
    }

    @Test
    public void editModeRules() {
        File a = TestSupport.file("e1.jpg", "aa");
        media.add("images", a, "image/jpeg");
        PictureActivity screen = open(R.id.llFilePicture, PictureActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvPictureList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.ivPictureEdit).performClick();
        // delete with nothing picked does nothing
        screen.findViewById(R.id.tvPictureDelete).performClick();
        // Lets any delayed work run before checking the file is still on disk.
        TestSupport.idleFor(600);
        assertTrue(a.exists());
        // a second tap unpicks
        clickItem(list, 0);
        clickItem(list, 0);
        // Two taps on the same row leave the count at 0.
        assertEquals(screen.getString(R.string.delete_text, 0), text(screen, R.id.tvPictureDelete));
        // Picks the row again, so the first back press below has a pick to drop.
        clickItem(list, 0);
        // back first leaves edit mode and drops the pick, then closes the screen
        screen.onBackPressed();
        // The first back leaves edit mode: the screen stays open and the edit button is visible
        // again.
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivPictureEdit).getVisibility());
        screen.findViewById(R.id.ivPictureEdit).performClick();
        // Re-entering edit mode shows a count of 0, so the earlier pick was dropped along with
        // edit mode.
        assertEquals(screen.getString(R.string.delete_text, 0), text(screen, R.id.tvPictureDelete));
        // This back leaves edit mode again, and the next one finishes the screen.
        screen.onBackPressed();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
