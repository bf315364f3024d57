/*
 * Shared fixtures for the Robolectric tests. app() prepares utilcode and a new shared storage
 * directory; waitFor and idleFor drive the main looper; storageAccess sets the all-files app-op;
 * layout and clickItem give views a size so list rows exist. FakeMedia and FakeContacts are
 * content providers registered under the MediaStore and Contacts authorities, so the app's
 * queries, deletes and inserts reach in-memory rows the tests control and inspect. Tests call
 * app() first, then media() or contacts(), then add rows before starting any screen that reads
 * them.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsFileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the host holds in these tests: a media store and a contacts provider backed by rows and
 * files the test makes, and installed packages.
 */
public final class TestSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private TestSupport() {
    }

    public static Application app() {
        // the host starts the manifest's providers at process start: utilcode's sets utilcode up
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        // utilcode keeps its preferences object across tests
        SPUtils.getInstance().clear();
        // the device's shared storage volume, new for each test
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            // A new temporary directory on each call, so files left by an earlier test are not
            // seen.
            ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sdcard"));
        } catch (IOException e) {
            // Turns the checked IOException into a test failure.
            throw new AssertionError(e);
        }
        return app;
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void waitFor(BooleanSupplier condition) {
        // A 15-second wall-clock cap; between checks the main looper is idled, and the 10 ms sleep
        // gives background threads time to post their results.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run, so delayed posts run. */
    public static void idleFor(long millis) {
        // Advances the main looper's clock by the given time and runs the tasks that fall due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** All-files access, as the user gives or refuses it in the settings page. */
    public static void storageAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package; MODE_IGNORED
        // stands for access refused.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Lays the list out and taps the row at the position, as a finger would. */
    public static void clickItem(RecyclerView list, int position) {
        // Without a layout the RecyclerView has no holders, and findViewHolderForAdapterPosition
        // would return null.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void layout(View view) {
        // An exact 1080×1920 size, so every layout comes out the same whatever size the view asks
        // for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Builds the expected activity from that intent and drives it to resumed and visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static File file(String path, String text) {
        // Files go under the app's external files directory; writeFileFromString creates the file
        // there and replaces any earlier contents.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), path);
        FileIOUtils.writeFileFromString(file, text);
        return file;
    }

    public static void installPackage(String pkg, String label, File apk, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // A fixed install time, so anything derived from it is the same on every run.
        info.firstInstallTime = 1700000000000L;
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.sourceDir = apk.getPath();
        ai.publicSourceDir = apk.getPath();
        // FLAG_SYSTEM marks a system app; a user app gets no flags.
        ai.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo = ai;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The media store: rows of images, videos, audio and other files, each backed by a file. */
    public static FakeMedia media() {
        return Robolectric.setupContentProvider(FakeMedia.class, MediaStore.AUTHORITY);
    }

    public static FakeContacts contacts() {
        return Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
    }

    public static class FakeMedia extends ContentProvider {
        /**
         * The six queryable columns, in the order of a row's first six values; each row also
         * carries a seventh value, its table name, which no projection can ask for.
         */
        static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE};
        /**
         * Each row holds id, path, name, size, modified seconds, MIME type and table.
         */
        final List<Object[]> rows = new ArrayList<>();
        /** A row this app does not own: the store refuses to delete it. */
        Uri refused;

        /** Adds a row of the table ("images", "video", "audio" or "file") and returns its URI. */
        Uri add(String table, File file, String mime) {
            // Ids follow list size, so rows added to an empty store get 1, 2, 3 in order.
            long id = rows.size() + 1;
            // DATE_MODIFIED is in seconds, so lastModified's milliseconds are divided by 1000.
            rows.add(new Object[]{id, file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, mime, table});
            return ContentUris.withAppendedId(tableUri(table), id);
        }

        static Uri tableUri(String table) {
            return "file".equals(table) ? MediaStore.Files.getContentUri("external") : Uri.parse("content://media/external/" + table + "/media");
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        private static long id(Uri uri) {
            String last = uri.getLastPathSegment();
            // A last segment that is not all digits, such as media or file on a table URI, gives
            // -1, meaning the whole table.
            return last.matches("\\d+") ? Long.parseLong(last) : -1;
        }

        /**
         * Looks a row up by id alone, whatever table the URI names; null when no row has that id.
         */
        private Object[] row(Uri uri) {
            for (Object[] row : rows) {
                if ((long) row[0] == id(uri)) {
                    return row;
                }
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A null projection means all six columns.
            String[] cols = projection != null ? projection : COLUMNS;
            MatrixCursor cursor = new MatrixCursor(cols);
            for (Object[] row : rows) {
                // A query on the Files table matches rows of every table; other tables match only
                // their own rows.
                boolean inTable = "file".equals(table(uri)) || row[6].equals(table(uri));
                boolean match = id(uri) < 0 ? inTable : (long) row[0] == id(uri);
                // Only a selection that mentions mime_type is honoured, and then every argument
                // counts as an allowed MIME type; other selections and the sort order are ignored.
                if (match && selection != null && selection.contains("mime_type")) {
                    match = Arrays.asList(args).contains((String) row[5]);
                }
                if (match) {
                    Object[] values = new Object[cols.length];
                    for (int i = 0; i < cols.length; i++) {
                        // Each projected column is looked up in COLUMNS; a column outside it gives
                        // index -1 and the array read throws.
                        values[i] = row[Arrays.asList(COLUMNS).indexOf(cols[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Checked before the lookup, so the refused row and its file both stay.
            if (uri.equals(refused)) {
                throw new SecurityException(uri + " is not owned by this app");
            }
            Object[] row = row(uri);
            if (row == null) {
                // An unknown id deletes nothing and reports 0 rows.
                return 0;
            }
            rows.remove(row);
            // Removing a row deletes its backing file too, which is what the tests check with
            // exists().
            new File((String) row[1]).delete();
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            Object[] row = row(uri);
            if (row == null) {
                throw new FileNotFoundException(uri.toString());
            }
            // Opens the backing file read-only whatever mode was asked for.
            return ParcelFileDescriptor.open(new File((String) row[1]), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            Object[] row = row(uri);
            // The row's stored MIME type, or null for an unknown id.
            return row == null ? null : (String) row[5];
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Contacts: raw contacts and their name and phone data rows. */
    public static class FakeContacts extends ContentProvider {
        /**
         * Every data row, name rows and phone rows alike, in the order they were added.
         */
        final List<ContentValues> data = new ArrayList<>();
        /**
         * The last raw contact id handed out; add and inserts on the RawContacts URI both advance
         * it.
         */
        long rawContacts;

        void add(String name, String phone) {
            // Pre-increment, so the first contact gets raw id 1.
            long raw = ++rawContacts;
            ContentValues nameRow = new ContentValues();
            nameRow.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            nameRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            nameRow.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
            data.add(nameRow);
            ContentValues phoneRow = new ContentValues();
            phoneRow.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            phoneRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phoneRow.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            data.add(phoneRow);
        }

        /** name and phone of each contact, as "name:phone". */
        List<String> phones() {
            // For each phone row, scans all rows for the name row of the same raw contact: with
            // none the entry reads null:phone, and with several the last one wins.
            List<String> list = new ArrayList<>();
            for (ContentValues row : data) {
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE))) {
                    String name = null;
                    for (ContentValues other : data) {
                        if (other.getAsLong(ContactsContract.Data.RAW_CONTACT_ID).equals(row.getAsLong(ContactsContract.Data.RAW_CONTACT_ID))
                                && ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(other.getAsString(ContactsContract.Data.MIMETYPE))) {
                            name = other.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
                        }
                    }
                    list.add(name + ":" + row.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            return list;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI and selection are ignored; each contact becomes one row, and every projected
            // column gets the name except Phone.NUMBER, which gets the number. For "Tom:138", a
            // projection of display name and number gives Tom, 138.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String entry : phones()) {
                // Splits at the first colon only, so parts[1] keeps any colon inside the number.
                String[] parts = entry.split(":", 2);
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? parts[1] : parts[0];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A raw contact insert only hands out the next id; any other insert is stored as a
            // data row, and the returned URI ends in the new count of data rows.
            if (uri.equals(ContactsContract.RawContacts.CONTENT_URI)) {
                return ContentUris.withAppendedId(uri, ++rawContacts);
            }
            data.add(values);
            return ContentUris.withAppendedId(uri, data.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
