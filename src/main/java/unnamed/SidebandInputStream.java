/*
 * Splits a multiplexed packet stream into pack data, progress text and error text. Each packet
 * starts with a length header and a channel byte. readNextChunk consumes headers and handles whole
 * progress and error packets, stopping at a data packet or the end. The two read methods copy data
 * bytes and count down packetRemaining so the next header is read at the right point. Progress
 * text is buffered into lines by processText, and handleLine turns each line into ProgressMonitor
 * calls or writes it as a message.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.PacketLineIn;

/**
 * Demultiplexes data and progress messages.
 *
 */
public class SidebandInputStream extends InputStream {
    /** Channel for pack data. */
    public static final int CHANNEL_DATA = 1;
    /** Channel for text based progress messages. */
    public static final int CHANNEL_PROGRESS = 2;
    /** Channel for error text. */
    public static final int CHANNEL_ERROR = 3;

    /**
     * Matches a line with a plain count, such as "Counting objects: 12, done.\n", capturing the
     * task name and the count.
     */
    private static Pattern SIMPLE_PROGRESS_PATTERN = Pattern
            .compile("^([\\w ]+): +(\\d+)(?:, done\\.)? *[\r\n]$");

    /**
     * Matches a line such as "Receiving objects:  45% (9/20)\r", capturing the task name, the done
     * count and the total.
     */
    private static Pattern COUNTED_PROGRESS_PATTERN = Pattern
            .compile("^([\\w ]+): +\\d+% +\\( *(\\d+)/ *(\\d+)\\)(?:, done\\.)? *[\r\n]$");

    private final InputStream input;

    private final PacketLineIn packetIn;

    private final ProgressMonitor progress;

    private final Writer messageWriter;

    private final OutputStream echoOut;

    /**
     * Channel byte of the packet being read; data bytes are served only while this is
     * CHANNEL_DATA.
     */
    private int channel;

    /**
     * Starts empty, so the first progress line always begins a task.
     */
    private String currentTask;

    /**
     * Last absolute count reported for currentTask, used to turn absolute counts into increments.
     */
    private int lastProgress;

    /**
     * Holds text after the last line terminator until a later progress packet completes the line.
     */
    private String lineBuffer = "";

    /**
     * Payload bytes of the current packet not yet consumed.
     */
    private int packetRemaining;

    /**
     * Once set, reads return -1 and no more packets are read.
     */
    private boolean eof;

    /**
     * Create a new demultiplexer.
     *
     * @param in
     *            stream containing the input (remote data) channel.
     * @param progress
     *            monitor for the progress data channel.
     * @param messages
     *            sink for text messages.
     * @param echo
     *            if not null, also receives the text messages.
     */
    public SidebandInputStream(final InputStream in,
                               final ProgressMonitor progress, final Writer messages,
                               final OutputStream echo) {
        input = in;
        packetIn = new PacketLineIn(in);
        this.progress = progress;
        messageWriter = messages;
        currentTask = "";
        echoOut = echo;
    }

    private void startTask(final int totalWork) {
        progress.beginTask(prefixMessage(currentTask), totalWork);
    }

    private String readString(final int n) throws IOException {
        byte[] buf = new byte[n];
        IoUtils.readFully(input, buf, 0, n);
        return TextDecoder.decode(StandardCharsets.UTF_8, buf, 0, n);
    }

    /**
     * For "(9/20)" on a new task, this begins a task of 20 units and calls update(9); a later
     * "(15/20)" then calls update(6). Lines that match neither pattern go to the message writer
     * and, if set, to the echo stream.
     */
    private void handleLine(final String msg) throws IOException {
        Matcher matcher;

        matcher = COUNTED_PROGRESS_PATTERN.matcher(msg);
        if (matcher.matches()) {
            final String taskname = matcher.group(1);
            if (!currentTask.equals(taskname)) {
                currentTask = taskname;
                lastProgress = 0;
                startTask(Integer.parseInt(matcher.group(3)));
            }
            final int done = Integer.parseInt(matcher.group(2));
            progress.update(done - lastProgress);
            lastProgress = done;
            return;
        }

        matcher = SIMPLE_PROGRESS_PATTERN.matcher(msg);
        if (matcher.matches()) {
            final String taskname = matcher.group(1);
            if (!currentTask.equals(taskname)) {
                currentTask = taskname;
                lastProgress = 0;
                startTask(0);
            }
            final int done = Integer.parseInt(matcher.group(2));
            progress.update(done - lastProgress);
            lastProgress = done;
            return;
        }
        messageWriter.write(msg);
        if (echoOut != null) {
            echoOut.write(msg.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Does nothing while the current data packet still has bytes, so reads never cross a packet
     * boundary without reading its header.
     */
    private void readNextChunk() throws IOException {
        if (eof) {
            return;
        }
        if (channel == CHANNEL_DATA && packetRemaining > 0) {
            return;
        }

        do {
            packetRemaining = packetIn.readLength();
            // A zero length is the flush packet and ends the stream.
            if (packetRemaining == 0) {
                eof = true;
                return;
            }

            // If the stream ends here, read() returns -1, masked to 255, which falls through to
            // the protocol error below.
            channel = input.read() & 0xff;
            // A length of 10 leaves 5 payload bytes; a packet with no payload is skipped.
            packetRemaining -= 5; // length header plus channel indicator
            if (packetRemaining == 0) {
                continue;
            }

            switch (channel) {
                case CHANNEL_DATA: {
                    return;
                }

                case CHANNEL_PROGRESS: {
                    int cnt = packetRemaining;
                    String msg = readString(cnt);
                    processText(msg);
                    continue;
                }

                case CHANNEL_ERROR: {
                    int cnt = packetRemaining;
                    eof = true;
                    throw new TransportException(prefixMessage(readString(cnt)));
                }

                default:
                    throw new PackProtocolException(MessageFormat.format(StringConfig
                            .getInstance().packProtocolErrorFormat, Integer
                            .valueOf(channel)));
            }
        } while (true);
    }

    /**
     * For "abc\r\ndef" this handles "abc\r", then "\n" as its own line, and keeps "def" in
     * lineBuffer.
     */
    private void processText(String msg) throws IOException {
        msg = lineBuffer + msg;
        for (; ; ) {
            int term1 = msg.indexOf('\n');
            int term2 = msg.indexOf('\r');
            int term;
            if (term1 >= 0 && term2 >= 0) {
                term = Math.min(term1, term2);
            } else if (term1 >= 0) {
                term = term1;
            } else if (term2 >= 0) {
                term = term2;
            } else {
                lineBuffer = msg;
                return;
            }
            term++; // include terminator
            String line = msg.substring(0, term);
            handleLine(line);
            msg = msg.substring(term);
        }
    }

    /**
     * With a prefix "p" this gives "p m"; with an empty prefix m is returned unchanged.
     */
    private static String prefixMessage(final String m) {
        final String prefix = StringConfig.getInstance().messagePrefix;
        final StringBuilder out = new StringBuilder(prefix.length() + m.length() + 1);
        out.append(prefix);
        if (prefix.length() > 0
                && prefix.charAt(prefix.length() - 1) != ' ') {
            out.append(' ');
        }
        out.append(m);
        return out.toString();
    }

    @Override
    public int read() throws IOException {
        readNextChunk();
        if (eof) {
            return -1;
        }
        packetRemaining--;
        return input.read();
    }

    @Override
    public int read(final byte[] buf, int ptr, int cnt) throws IOException {
        int totalRead = 0;
        while (cnt > 0) {
            readNextChunk();
            if (eof) {
                break;
            }
            final int read = input.read(buf, ptr, Math.min(cnt, packetRemaining));
            if (read < 0) {
                break;
            }
            totalRead += read;
            ptr += read;
            cnt -= read;
            packetRemaining -= read;
        }
        if (eof && totalRead == 0) {
            return -1;
        }
        return totalRead;
    }
}
