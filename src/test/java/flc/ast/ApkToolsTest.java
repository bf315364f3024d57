/*
 * Runs the APK tool screens end to end under Robolectric: the installed-app list, the details
 * screen, export with its overwrite prompt, uninstall records, and the export, collect,
 * recent-uninstall and search lists. Every test starts from the three packages installed in setUp
 * and checks what users see: row texts, started intents, clipboard contents and the records that
 * ApkRecordStore keeps. Lists load asynchronously, so tests poll with waitFor before reading
 * adapter data and lay the list out before reaching row views. Screens are reached by clicking on
 * HomeActivity and taking the next started activity, or, for the details screen, by setting its
 * static bean first.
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
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExporter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.ApkCollActivity;
import flc.ast.activity.ApkDetailsActivity;
import flc.ast.activity.ApkExportActivity;
import flc.ast.activity.AppActivity;
import flc.ast.activity.RecentUninstallActivity;
import flc.ast.activity.SearchApkActivity;
import flc.ast.bean.ApkBean;
import loyn.tong.buzs.R;
import record.ApkRecordStore;
import stark.common.basic.base.GeneralEvtDialog;

@RunWith(RobolectricTestRunner.class)
public class ApkToolsTest {
    private Application app;
    private File alphaApk;

    @Before
    public void setUp() {
        app = TestSupport.app();
        // alpha's file holds a known text that the export test later expects to find in the
        // exported copy.
        alphaApk = TestSupport.file("alpha.apk", "alpha-apk-bytes");
        TestSupport.installPackage("com.demo.alpha", "Alpha Notes", alphaApk, false);
        TestSupport.installPackage("com.demo.beta", "Beta Player", TestSupport.file("beta.apk", "beta"), false);
        // The third package is installed with the final flag set to true. The tests expect it to
        // be left out of the app list and refused for uninstall.
        TestSupport.installPackage("com.android.sys", "System Tool", TestSupport.file("sys.apk", "sys"), true);
    }

    /**
     * Reads package names straight from the adapter's data, so the result includes loaded rows
     * whether or not they are laid out. Every item must be an ApkBean.
     */
    private static List<String> packages(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ApkBean) bean).pkgName);
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses the same hand-off as HomeFragment: the static bean is set before the activity is
     * created, because the details screen reads it while starting.
     */
    private ApkDetailsActivity details(String pkg) {
        ApkBean bean = new ApkBean();
        bean.pkgName = pkg;
        ApkDetailsActivity.apkBean = bean;
        return Robolectric.setupActivity(ApkDetailsActivity.class);
    }

    /**
     * Takes the most recent dialog, so it must be called after the click that opens the dialog
     * under test.
     */
    private static GeneralEvtDialog dialog() {
        return (GeneralEvtDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void installedAppsListOpenSettingsAndUninstallWithRecord() {
        TestSupport.storageAccess(true);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvHomeTabManage).performClick();
        home.findViewById(R.id.llFileApp).performClick();
        AppActivity screen = TestSupport.next(home, AppActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvAppList);
        // Waiting for beta confirms the asynchronous load has finished. alpha's position is then
        // looked up because the test does not assume a list order.
        waitFor(() -> packages(list).contains("com.demo.beta"));
        assertFalse(packages(list).contains("com.android.sys"));
        int alpha = packages(list).indexOf("com.demo.alpha");
        // Lays out the list so that findViewHolderForAdapterPosition returns a holder instead of
        // null.
        TestSupport.layout(list);
        View row = list.findViewHolderForAdapterPosition(alpha).itemView;
        assertEquals("Alpha Notes", ((TextView) row.findViewById(R.id.tvAppItemName)).getText().toString());
        // The expected size text uses byte2FitMemorySize with precision 0, the same formatting the
        // row is expected to show.
        assertEquals(ConvertUtils.byte2FitMemorySize(alphaApk.length(), 0), ((TextView) row.findViewById(R.id.tvAppItemSize)).getText().toString());
        clickItem(list, alpha);
        // Outside edit mode, tapping a row opens the system app settings for that package, given
        // as a package: URI.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.demo.alpha", settings.getDataString());

        screen.findViewById(R.id.ivAppEdit).performClick();
        screen.findViewById(R.id.tvAppDelete).performClick();
        // In edit mode with nothing selected, the delete button shows no confirm dialog. After
        // alpha is selected, the button label carries the count 1.
        assertFalse(ShadowDialog.getLatestDialog() instanceof GeneralEvtDialog);
        clickItem(list, alpha);
        assertEquals(screen.getString(R.string.delete_text, 1), text(screen, R.id.tvAppDelete));
        screen.findViewById(R.id.tvAppDelete).performClick();
        dialog().rightButton.performClick();
        // The uninstall intent is read from the application rather than the screen, so it is
        // expected to start through the app context. The record saved for the uninstall is checked
        // right after.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.demo.alpha", uninstall.getDataString());
        assertEquals("com.demo.alpha", ApkRecordStore.getApkList().get(0).pkgName);
    }

    @Test
    public void detailsShowThePackageAndDoTheirWork() {
        ApkDetailsActivity screen = details("com.demo.alpha");
        assertEquals("Alpha Notes", text(screen, R.id.tvApkDetailsName));
        assertEquals(screen.getString(R.string.packagename_text) + "com.demo.alpha", text(screen, R.id.tvApkDetailsPackageName));
        assertEquals(screen.getString(R.string.size_text) + ConvertUtils.byte2FitMemorySize(alphaApk.length(), 0), text(screen, R.id.tvApkDetailsSize));
        assertEquals(alphaApk.getPath(), text(screen, R.id.tvApkDetailsPath));
        // Only a prefix of the date row is compared, so the rest of the date text may differ.
        assertTrue(text(screen, R.id.tvApkDetailsDate).startsWith(screen.getString(R.string.date_text) + "2023-11-1"));

        // Each tap on the collect icon toggles collection, so two taps return to the starting
        // state.
        screen.findViewById(R.id.ivApkDetailsColl).performClick();
        assertTrue(AeCollectManager.getInstance().isPackageCollected("com.demo.alpha"));
        screen.findViewById(R.id.ivApkDetailsColl).performClick();
        assertFalse(AeCollectManager.getInstance().isPackageCollected("com.demo.alpha"));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(ClipboardManager.class);
        // The package row and the path copy row each replace the clipboard's primary clip with
        // their own text.
        screen.findViewById(R.id.tvApkDetailsPackageName).performClick();
        assertEquals("com.demo.alpha", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.llApkDetailsPathCopy).performClick();
        assertEquals(alphaApk.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.ivApkDetailsShare).performClick();
        // Share starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        screen.findViewById(R.id.tvApkDetailsLook).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void exportAsksBeforeOverwriting() {
        File export = new File(AeExporter.getExportRootDir(), AeExporter.getExportFileName("com.demo.alpha"));
        ApkDetailsActivity screen = details("com.demo.alpha");
        screen.findViewById(R.id.llApkDetailsExport).performClick();
        // When no export file exists yet, the confirm dialog hides its left button. Confirming
        // writes the export, which must match the text written for alpha in setUp.
        assertEquals(View.GONE, dialog().leftButton.getVisibility());
        dialog().rightButton.performClick();
        waitFor(export::isFile);
        assertEquals("alpha-apk-bytes", com.blankj.utilcode.util.FileIOUtils.readFile2String(export));

        // Writing "old" makes the export file exist, so the next export asks whether to cover it
        // and puts the cover choice on the left button.
        com.blankj.utilcode.util.FileIOUtils.writeFileFromString(export, "old");
        screen.findViewById(R.id.llApkDetailsExport).performClick();
        GeneralEvtDialog cover = dialog();
        assertEquals(screen.getString(R.string.cover), cover.leftButton.getText().toString());
        // not covering keeps the old file
        cover.rightButton.performClick();
        // Idles briefly so that any write the right button might start would finish before the
        // file is read.
        TestSupport.idleFor(100);
        assertEquals("old", com.blankj.utilcode.util.FileIOUtils.readFile2String(export));
        screen.findViewById(R.id.llApkDetailsExport).performClick();
        dialog().leftButton.performClick();
        // The left button covers the file, so its content returns to the installed content.
        waitFor(() -> "alpha-apk-bytes".equals(com.blankj.utilcode.util.FileIOUtils.readFile2String(export)));
    }

    @Test
    public void uninstallFromDetailsRecordsItAndRefusesSystemApps() {
        // For a system package, confirming uninstall starts nothing and saves no record, so the
        // record list has never been written and still reads as null.
        ApkDetailsActivity system = details("com.android.sys");
        system.findViewById(R.id.tvApkDetailsUninstall).performClick();
        dialog().rightButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ApkRecordStore.getApkList());

        ApkDetailsActivity screen = details("com.demo.beta");
        screen.findViewById(R.id.tvApkDetailsUninstall).performClick();
        dialog().rightButton.performClick();
        assertEquals(Intent.ACTION_DELETE, shadowOf(app).getNextStartedActivity().getAction());

        // The recent-uninstall screen lists only beta, the one package actually sent to uninstall,
        // and tapping its row opens its details.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvHomeRecentUninstall).performClick();
        RecentUninstallActivity recent = TestSupport.next(home, RecentUninstallActivity.class);
        RecyclerView list = recent.findViewById(R.id.rvUninstallList);
        assertEquals(List.of("com.demo.beta"), packages(list));
        clickItem(list, 0);
        assertEquals("com.demo.beta", TestSupport.next(recent, ApkDetailsActivity.class).apkBean.pkgName);
    }

    @Test
    public void recentUninstallsEmptyShowsText() {
        // No uninstall record is saved in this test, so the screen shows its empty text and hides
        // the list.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvHomeRecentUninstall).performClick();
        RecentUninstallActivity recent = TestSupport.next(home, RecentUninstallActivity.class);
        assertEquals(View.VISIBLE, recent.findViewById(R.id.tvUninstallNoData).getVisibility());
        assertEquals(View.GONE, recent.findViewById(R.id.rvUninstallList).getVisibility());
    }

    @Test
    public void exportedAppsListOpensDetails() {
        // Exports beta directly through AeExporter so that the export list has exactly one entry
        // to show.
        assertTrue(AeExporter.getInstance().export("com.demo.beta"));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvHomeApkExport).performClick();
        ApkExportActivity screen = TestSupport.next(home, ApkExportActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvExportList);
        waitFor(() -> packages(list).equals(List.of("com.demo.beta")));
        clickItem(list, 0);
        assertEquals("com.demo.beta", TestSupport.next(screen, ApkDetailsActivity.class).apkBean.pkgName);
    }

    @Test
    public void collectedAppsCopyPackageOrOpenDetails() {
        AeCollectManager.getInstance().addPackageName("com.demo.alpha");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvHomeApkColl).performClick();
        ApkCollActivity screen = TestSupport.next(home, ApkCollActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvApkCollList);
        waitFor(() -> packages(list).equals(List.of("com.demo.alpha")));
        TestSupport.layout(list);
        // Tapping only the package name copies it and must start no activity. Tapping the row
        // itself opens the details screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvApkCollItemPackName).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(ClipboardManager.class);
        assertEquals("com.demo.alpha", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        clickItem(list, 0);
        assertEquals("com.demo.alpha", TestSupport.next(screen, ApkDetailsActivity.class).apkBean.pkgName);
    }

    @Test
    public void searchKeepsMatchingNames() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((EditText) home.findViewById(R.id.etHomeSearch)).setText("Player");
        // The query matches beta's label, not its package name. The search screen shows the same
        // text in its input, carried over through HomeFragment's static field.
        home.findViewById(R.id.tvHomeSearch).performClick();
        SearchApkActivity screen = TestSupport.next(home, SearchApkActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvSearchApkList);
        waitFor(() -> packages(list).equals(List.of("com.demo.beta")));
        assertEquals("Player", text(screen, R.id.etSearchApk));
    }
}
