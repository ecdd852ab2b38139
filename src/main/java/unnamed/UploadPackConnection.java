/*
 * Connects a fetch to an upload pack that runs in the same process on its own thread, with two
 * pairs of pipes in place of a network. The constructor starts that thread, hands this side's pipe
 * ends to the base class and reads the advertised refs; close shuts this side and waits for the
 * thread to end.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.PackTransport;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public class UploadPackConnection<C> extends BasePackFetchConnection
{
    /**
     * Set in the constructor and cleared by close, so close joins the thread at most once.
     */
    private Thread uploadThread;

    public UploadPackConnection(final PackTransport connectable, final UploadPackFactory<C> uploadPackFactory, final C request, final Repository repository) throws TransportException {
        super(connectable);
        final PipedInputStream from;
        final PipedOutputStream out;
        final PipedInputStream uploadPackIn;
        final PipedOutputStream toUploadPack;
        try {
            from = new PipedInputStream();
            out = new PipedOutputStream(from);
            uploadPackIn = new PipedInputStream() {
                {
                    // Replaces PipedInputStream's default buffer with a larger one for data sent
                    // to the upload pack.
                    this.buffer = new byte[2952];
                }
            };
            toUploadPack = new PipedOutputStream(uploadPackIn);
        }
        catch (IOException err) {
            // The repository is owned by this connection from the start, so it is closed before
            // failing.
            repository.close();
            throw new TransportException(uri, StringConfig.getInstance().pipeSetupFailed, err);
        }
        // Serves the upload pack on a background thread through the pipes
        (this.uploadThread = new Thread("JGit-Upload-Pack") {
            @Override
            public void run() {
                try {
                    uploadPackFactory.create(request, repository).upload(uploadPackIn, out, null);
                }
                catch (ServiceNotEnabledException e) {}
                catch (ServiceNotAuthorizedException e) {}
                catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                finally {
                    // Closing the upload pack's ends tells this side's reader that no more data
                    // will come, and the thread then closes the repository.
                    try {
                        uploadPackIn.close();
                    }
                    catch (IOException e) {}
                    try {
                        out.close();
                    }
                    catch (IOException e) {}
                    repository.close();
                }
            }
        }).start();
        this.init(from, toUploadPack);
        // Must follow start(): this read blocks until the upload pack writes its advertisement
        // into the pipe.
        this.readAdvertisedRefs();
    }

    @Override
    public void close() {
        super.close();
        try {
            final Thread thread = this.uploadThread;
            if (thread != null) {
                // Closing this side first ends the upload pack's input so the join can return;
                // waiting here means the repository is closed before close returns.
                thread.join();
            }
        }
        catch (InterruptedException ex) {}
        finally {
            this.uploadThread = null;
        }
    }
}
