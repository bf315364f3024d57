// Stand-in for the com.stark.file.transfer library (not served by any registry): kinds of sent items.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
