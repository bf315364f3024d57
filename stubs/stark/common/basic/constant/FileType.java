// Stand-in for the stark.common.basic library (not served by any registry): kinds of transferred files.
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
