package unnamed;

/** Where plug-ins are attached. */
public interface PluginRegistry {
}
