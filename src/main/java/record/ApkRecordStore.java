package record;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Type;
import java.util.List;

import flc.ast.bean.ApkBean;
import flc.ast.bean.TransferRecordBean;

/**
 * The records the app keeps across restarts: the uninstalled apps and the send and receive
 * records, each list stored as JSON in the app's shared preferences. A list never saved reads as
 * null.
 */
public final class ApkRecordStore {
    /**
     * Each key holds one whole list. Saving replaces it and nothing appends.
     */
    private static final String KEY_APK = "apk_uninstall_records";
    private static final String KEY_SEND = "transfer_send_records";
    private static final String KEY_RECEIVE = "transfer_receive_records";

    private ApkRecordStore() {
    }

    public static List<ApkBean> getApkList() {
        return read(KEY_APK, ApkBean.class);
    }

    public static void saveApkList(List<ApkBean> list) {
        SPUtils.getInstance().put(KEY_APK, GsonUtils.toJson(list));
    }

    public static List<TransferRecordBean> getSendRecords() {
        return read(KEY_SEND, TransferRecordBean.class);
    }

    public static void saveSendRecords(List<TransferRecordBean> list) {
        SPUtils.getInstance().put(KEY_SEND, GsonUtils.toJson(list));
    }

    public static List<TransferRecordBean> getReceiveRecords() {
        return read(KEY_RECEIVE, TransferRecordBean.class);
    }

    public static void saveReceiveRecords(List<TransferRecordBean> list) {
        SPUtils.getInstance().put(KEY_RECEIVE, GsonUtils.toJson(list));
    }

    private static <T> List<T> read(String key, Type itemType) {
        // A key never written reads as null, not as an empty list, so callers must check for null.
        String json = SPUtils.getInstance().getString(key, null);
        if (json == null) {
            return null;
        }
        // The element type comes from itemType, so T must match it. ApkBean.class yields a
        // List<ApkBean>.
        return GsonUtils.fromJson(json, GsonUtils.getListType(itemType));
    }
}
