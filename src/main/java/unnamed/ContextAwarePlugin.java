package unnamed;

/** Base of the plug-ins that work on the context they are attached to. */
public abstract class ContextAwarePlugin {
}
