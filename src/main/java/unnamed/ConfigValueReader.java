/*
 * Defines typed reads of Git configuration values, each taking the Config to read, a section, an
 * optional subsection, a key name and, for most, a default. Only resolvePath has a body: it reads
 * the raw string and turns it into a filesystem path.
 */
package unnamed;

import org.eclipse.jgit.util.FS;

import org.eclipse.jgit.lib.Config;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.transport.RefSpec;

public interface ConfigValueReader {
	boolean getBoolean(Config config, String section,
			String subsection, String name, boolean defaultValue);

	long getLong(Config config, String section,
			String subsection, String name, long defaultValue);

	long getLongInUnit(Config config, String section,
					   String subsection, String name, long defaultValue,
					   TimeUnit unit);

	<T extends Enum<?>> T getEnum(Config config, T[] all,
								  String section, String subsection, String name,
								  T defaultValue);

	int getInt(Config config, String section, String subsection,
			   String name, int defaultValue);

	@NonNull
	List<RefSpec> getRefSpecs(Config config, String section,
							  String subsection, String name);

	default Path resolvePath(Config config,
							 String section, String subsection, String name,
							 @NonNull FS fs, File fallbackDir, Path defaultValue) {
		String path = config.getString(section, subsection, name);
		if (path == null) {
			return defaultValue;
		}
		File result;
		// A value such as "~/keys" resolves as "keys" under the user's home directory, while
		// "keys" alone resolves against fallbackDir; a missing key returns defaultValue untouched.
		if (path.startsWith("~/")) { //$NON-NLS-1$
			result = fs.resolve(fs.userHome(), path.substring(2));
		} else {
			result = fs.resolve(fallbackDir, path);
		}
		return result.toPath();
	}
}
