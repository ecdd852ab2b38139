/*
 * Static helpers that write a string into a field of a ReceivePack or UploadPack instance.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import org.eclipse.jgit.transport.UploadPack;

public class PackFieldAccess {
    /**
     * A private constructor keeps the class from being instantiated.
     */
    private PackFieldAccess() {
    }

    public static void setReceivePackValue(ReceivePack context, String value) {
        context.externalValue = value;
    }

    public static void setUploadPackValue(UploadPack upload, String value) {
        upload.OoO08ohqhbf = value;
    }
}
