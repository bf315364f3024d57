// Stand-in for the com.stark.file.transfer library (not served by any registry): a sent or received file.
package com.stark.file.transfer.core;

import stark.common.basic.constant.FileType;

/**
 * uriStr: on the sender a content URI, or for an app the package name; on the receiver the URI of
 * the saved file.
 */
public class FileInfo implements Transferable {
    private FileType fileType;
    private String fileName;
    private long size;
    private String uriStr;

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUriStr() {
        return uriStr;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }
}
