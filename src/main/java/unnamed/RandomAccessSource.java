/*
 * Puts one offset-based read interface over either a file channel or an in-memory byte array.
 * Callers get an instance from a static factory, each of which returns an anonymous subclass, then
 * use size, read and close; hint does nothing unless overridden. Each read returns a new buffer
 * with capacity len, positioned just after the bytes written. Callers must flip that buffer before
 * reading from it.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 统一的随机访问文件抽象接口
 */
public abstract class RandomAccessSource implements AutoCloseable {

    // 从 FileInputStream 创建 RandomAccessSource
    public static RandomAccessSource fromStream(FileInputStream fis) {
        return fromChannel(fis.getChannel());
    }

    // 从通道创建 RandomAccessSource 实例
    public static RandomAccessSource fromChannel(final FileChannel channel) {
        return new RandomAccessSource() {
            @Override
            public void close() {
                // Close failures are swallowed, which lets close() be declared without checked
                // exceptions.
                try {
                    channel.close();
                } catch (IOException e) {}
            }

            @Override
            public long size() throws IOException {
                return channel.size();
            }

            @Override
            public ByteBuffer read(long offset, int len) throws IOException {
                ByteBuffer bb = ByteBuffer.allocate(len);
                // For a channel taken from a FileInputStream, moving this position also moves the
                // stream's, so reads from the two affect each other.
                channel.position(offset);
                while (channel.read(bb)>0 && bb.position()<len);
                return bb;
            }
        };
    }

    // 从字节数组创建 RandomAccessSource 实例
    public static RandomAccessSource fromBytes(final byte[] bytes) {
        return new RandomAccessSource() {
            @Override
            public void close() {}

            @Override
            public long size() {
                return bytes.length;
            }

            @Override
            public ByteBuffer read(long offset, int len) {
                ByteBuffer bb = ByteBuffer.allocate(len);
                // An offset at or past the end returns an empty buffer instead of throwing.
                // Otherwise the copy is capped: 10 bytes, offset 6 and len 8 copy 4 bytes.
                if (offset<bytes.length) {
                    int start = (int)offset;
                    int length = Math.min(len, bytes.length - start);
                    bb.put(bytes, start, length);
                }
                return bb;
            }
        };
    }

    // 数据来源的大小
    public abstract long size() throws IOException;
    // 读取数据到 ByteBuffer
    public abstract ByteBuffer read(long offset, int len) throws IOException;
    // 暗示或提示数据的位置，默认为无操作
    public void hint(long offset, long len){}
    @Override
    public abstract void close();
}
