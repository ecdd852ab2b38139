package unnamed;

import org.eclipse.jgit.attributes.FilterCommand;
import org.eclipse.jgit.attributes.FilterCommandFactory;
import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of stream handlers keyed by service name.
 */
public class HandlerRegistry2 {
	private static ConcurrentHashMap<String, FilterCommandFactory> HANDLERS = new ConcurrentHashMap<>();

	/**
	 * Dispatch the handling of a service stream to a registered
	 * FilterCommandFactory, if available.
	 *
	 * @param serviceName Service requested.
	 * @param repo        Repository the service will operate against.
	 * @param in          Input stream.
	 * @param out         Output stream.
	 * @return the handler's result, or null if no handler is registered.
	 * @throws IOException If an I/O error occurred.
	 */
	public static FilterCommand dispatch(String serviceName, Repository repo,
										InputStream in, OutputStream out) throws IOException {
		FilterCommandFactory handler = HANDLERS.get(serviceName);
		return handler == null ? null : handler.create(repo, in, out);
	}

	/**
	 * Is a handler currently registered?
	 *
	 * @param serviceName Name of the service to check for.
	 * @return true if there is currently a handler registered for this service.
	 */
	public static boolean isRegistered(String serviceName) {
		return HANDLERS.containsKey(serviceName);
	}

	/**
	 * Fetch the service names that are registered.
	 */
	public static Set<String> getNames() {
		return HANDLERS.keySet();
	}

	/**
	 * Set a handler for a given service.
	 *
	 * @param serviceName Service name string
	 * @param handler     The handler
	 * @return the prior handler, if this service was already registered
	 */
	public static FilterCommandFactory register(String serviceName, FilterCommandFactory handler) {
		return HANDLERS.put(serviceName, handler);
	}

	/**
	 * Unregister a service handler
	 *
	 * @param serviceName Service name string
	 * @return the prior handler, if this service was already registered
	 */
	public static FilterCommandFactory unregister(String serviceName) {
		return HANDLERS.remove(serviceName);
	}

}
