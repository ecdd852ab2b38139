package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.transport.RefSpec;

public interface ConfigValueReader {
	boolean getBoolean(ConfigReader config, String section,
			String subsection, String name, boolean defaultValue);

	long getLong(ConfigReader config, String section,
			String subsection, String name, long defaultValue);

	long getLongInUnit(ConfigReader config, String section,
					   String subsection, String name, long defaultValue,
					   TimeUnit unit);

	<T extends Enum<?>> T getEnum(ConfigReader config, T[] all,
								  String section, String subsection, String name,
								  T defaultValue);

	int getInt(ConfigReader config, String section, String subsection,
			   String name, int defaultValue);

	@NonNull
	List<RefSpec> getRefSpecs(ConfigReader config, String section,
							  String subsection, String name);

	default Path resolvePath(ConfigReader config,
							 String section, String subsection, String name,
							 @NonNull FileSystem fs, File fallbackDir, Path defaultValue) {
		String path = config.getString(section, subsection, name);
		if (path == null) {
			return defaultValue;
		}
		File result;
		if (path.startsWith("~/")) { //$NON-NLS-1$
			result = fs.resolve(fs.userHome(), path.substring(2));
		} else {
			result = fs.resolve(fallbackDir, path);
		}
		return result.toPath();
	}
}
