/*
 * Draws a one-line text spinner "title... (x)" to a stream, overwriting it in place through a
 * carriage return. start must come before tick, which redraws at most every 500 ms while the
 * caller keeps polling it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * 进度旋转
 */
public class ProgressSpinner {
    private static final char[] SPINNER_CHARS = { '-', '\\', '|', '/' };

    private static final long UPDATE_INTERVAL_MS = 500;

    /** 输出流 */
    private final OutputStream output;

    /** 标题 */
    private String title;

    /** 游标索引 */
    private int frameIndex;

    /** 下次更新时间 */
    private long nextUpdateTime;

    private boolean hasDrawn;

    private boolean outputOk;

    public ProgressSpinner(OutputStream outputStream) {
        this.output = outputStream;
        outputOk = true;
    }

    private void render(long currTime) {
        StringBuilder b = new StringBuilder(title.length() + 16);
        b.append('\r');
        b.append(title);
        b.append("... (");
        b.append(SPINNER_CHARS[frameIndex]);
        b.append(")  ");

        hasDrawn = true;

        write(b.toString());

        nextUpdateTime = currTime + UPDATE_INTERVAL_MS;
    }

    private void write(String s) {
        if (outputOk) try {
            output.write(s.getBytes(StandardCharsets.UTF_8));
            output.flush();
        } catch (IOException e) {
            // After the first IOException, every later write is skipped.
            outputOk = false;
        }
    }

    /**
     * A positive delay postpones the first draw: with 2 seconds, ticks draw nothing until 2000 ms
     * have passed; zero or less draws at once.
     */
    public void start(String taskName, long delay, final TimeUnit delayUnit) {
        title = taskName;
        frameIndex = 0;
        hasDrawn = false;

        long now = System.currentTimeMillis();
        if (delay > 0)
            nextUpdateTime = now + delayUnit.toMillis(delay);
        else
            render(now);
    }

    /**
     * Does nothing if the spinner was never drawn; the newline ends the spinner line.
     */
    public void message(String msg) {
        if (hasDrawn)
            write('\r' + title + "... " + msg + '\n');
    }

    public void tick() {
        long now = System.currentTimeMillis();
        // Draws the current character, then advances the index modulo four, cycling through - \ |
        // /.
        if (now >= nextUpdateTime) {
            render(now);
            frameIndex = (frameIndex + 1) % SPINNER_CHARS.length;
        }
    }
}
