package unnamed;

import com.google.android.exoplayer2.decoder.OutputBuffer;

/**
 * 可获得输出缓冲区的接口
 */
public interface OutputBufferAware {

    /**
     * 设置输出缓冲区
     *
     * @param buffer 输出缓冲区
     */
    void setOutputBuffer(OutputBuffer buffer);
}
