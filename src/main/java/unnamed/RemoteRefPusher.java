package unnamed;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.RemoteRefUpdate;

public interface RemoteRefPusher extends RemoteConnection {

	void pushRefs(PackRequest request, Map<String, RemoteRefUpdate> preparedUpdates, OutputStream outputStream) throws TransportException;

	void pushRefsWithoutStream(PackRequest request, Map<String, RemoteRefUpdate> preparedUpdates) throws TransportException;

}
