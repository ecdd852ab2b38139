/*
 * Each path holds the text that StringCodec.decode returns for it.
 */
package unnamed;

/**
 * SDK 写入的文件
 */
public enum StoragePaths {
    LOG_FILE(StringCodec.decode(""));

    public final String path;

    StoragePaths(String path) {
        this.path = path;
    }
}
