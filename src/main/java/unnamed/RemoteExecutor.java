/*
 * Runs a command remotely with a timeout, disconnects, and optionally exposes an FTP channel that
 * defaults to null.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.transport.FtpChannel;

public interface RemoteExecutor {

    Process exec(String command, int timeout) throws IOException;

    void disconnect();

    default FtpChannel getChannel() {
        return null;
    }
}
