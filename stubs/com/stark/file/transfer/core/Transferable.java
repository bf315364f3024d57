// Stand-in for the com.stark.file.transfer library (not served by any registry): an item that can be sent.
package com.stark.file.transfer.core;

public interface Transferable {
    TransferableType getTransferType();
}
