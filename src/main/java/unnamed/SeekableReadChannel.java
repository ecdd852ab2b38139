package unnamed;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

/**
 * 可设置读取位置的通道。
 */
public interface SeekableReadChannel
        extends ReadableByteChannel
{
    /**
     * Takes an int size, unlike position and size, which use long. It cannot express sizes beyond
     * the int range.
     */
    abstract public void truncate(int size)
        throws IOException;

    /**
     * 返回此通道的当前位置。
     *
     * @return 当前位置。
     * @throws IOException 如果出现I/O错误。
     */
    abstract public long position()
        throws IOException;

    /**
     * 设置此通道的当前位置。
     *
     * @param position 新的位置。
     * @throws IOException 如果出现I/O错误。
     */
    abstract public void position(long position)
        throws IOException;

    int getFormat();

    /**
     * 返回此通道连接实体的当前大小。
     *
     * @return 当前字节数。
     * @throws IOException 如果出现I/O错误。
     */
    abstract public long size()
        throws IOException;
}
