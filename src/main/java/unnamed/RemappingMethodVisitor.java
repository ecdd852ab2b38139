/*
 * Forwarding visitor that rewrites names through a TypeRemapper before handing each call to the
 * superclass implementation. Internal names, module names and package names each go through their
 * own remapper method. Access flags and default values pass through unchanged.
 */
package unnamed;

public class RemappingMethodVisitor extends ForwardingVisitor {
    public final TypeRemapper remapper;

    public RemappingMethodVisitor(final ForwardingVisitor next, final TypeRemapper remapper) {
        // Supplies the fixed API value 458752 to the three-argument constructor.
        this(458752, next, remapper);
    }

    @Override
    public void visitDescriptors(String desc, String... signature) {
        // signature must not be null, because its length is read directly. In visitArray and
        // visitOperands, by contrast, a null modules array is passed on as null.
        String[] remappedSignature = new String[signature.length];
        for(int i = 0; i < signature.length; ++i) {
            remappedSignature[i] = remapper.mapInternalName(signature[i]);
        }

        super.visitDescriptors(remapper.mapInternalName(desc), remappedSignature);
    }

    @Override
    public void visitSource(String source) {
        super.visitSource(remapper.mapInternalName(source));
    }

    @Override
    public void visitVariable(String name, int access, String defaultValue) {
        // Only the name is remapped, and through mapModuleName rather than mapInternalName.
        super.visitVariable(remapper.mapModuleName(name), access, defaultValue);
    }

    @Override
    public void visitArray(String packageName, int access, String... modules) {
        String[] remappedModules = null;
        if (modules != null) {
            remappedModules = new String[modules.length];
            for(int i = 0; i < modules.length; ++i) {
                remappedModules[i] = remapper.mapModuleName(modules[i]);
            }
        }
        super.visitArray(remapper.mapPackageName(packageName), access, remappedModules);
    }

    @Override
    public void visitOperands(String packageName, int access, String... modules) {
        String[] remappedModules = null;
        if (modules != null) {
            remappedModules = new String[modules.length];
            for(int i = 0; i < modules.length; ++i) {
                remappedModules[i] = remapper.mapModuleName(modules[i]);
            }
        }
        super.visitOperands(remapper.mapPackageName(packageName), access, remappedModules);
    }

    @Override
    public void visitLabel(String packageName) {
        super.visitLabel(remapper.mapPackageName(packageName));
    }

    @Override
    public void visitType(String type) {
        super.visitType(remapper.mapInternalName(type));
    }

    public RemappingMethodVisitor(final int api, final ForwardingVisitor next, final TypeRemapper remapper) {
        super(api, next);
        // The remapper is assigned only after the superclass constructor has returned.
        this.remapper = remapper;
    }
}
