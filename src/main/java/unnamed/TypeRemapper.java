/*
 * Rewrites type references found in class-file structures: internal names, descriptors, method
 * descriptors, constant values, handles and generic signatures. Every path leads into mapType,
 * which consults the overridable mapTypeName hook for object types and rebuilds array and method
 * types around the mapped parts. The other name hooks return their input unchanged, so a subclass
 * that overrides only mapTypeName renames classes while member and package names stay as they are.
 */
package unnamed;

public abstract class TypeRemapper {
    private TypeDescriptor mapType(TypeDescriptor type) {
        // Case 10 is handled through the internal name, and a null from mapTypeName keeps the
        // original type. Case 9 rebuilds the descriptor from one '[' per dimension plus the mapped
        // element type, so a two-level array of a renamed class stays two levels deep. Case 11
        // maps the whole method descriptor.
        switch (type.getSort()) {
            case 10:
                String mapped = mapTypeName(type.getInternalName());
                return mapped != null ? TypeDescriptor.getObjectType(mapped) : type;
            case 9:
                StringBuilder descriptor = new StringBuilder();

                for (int i = 0; i < type.getDimensions(); ++i) {
                    descriptor.append('[');
                }

                return TypeDescriptor.getType(descriptor.append(this.mapType(type.getElementType()).getDescriptor()).toString());
            case 11:
                return TypeDescriptor.getMethodType(this.mapMethodDesc(type.getDescriptor()));
            default:
                return type;
        }
    }

    @Deprecated
    public ValueVisitor createVisitor(ValueVisitor visitor) {
        return createRemappingVisitor(visitor);
    }

    /**
     * The remappedInternalName argument is ignored and recomputed from internalName. The simple
     * name starts after the last '$' and any digits that follow it, so a/B$1C gives C, a/B$Inner
     * gives Inner and a/B$12 gives an empty string.
     */
    public String getSimpleInnerName(String internalName, String remappedInternalName, String originalSimpleName) {
        remappedInternalName = mapInternalName(internalName);

        if (!remappedInternalName.contains("$")) {
            return originalSimpleName;
        }

        int index = remappedInternalName.lastIndexOf('$');

        // Skip the last '$' and any digits that follow it
        do {
            ++index;
        } while (index < remappedInternalName.length() && Character.isDigit(remappedInternalName.charAt(index)));

        return remappedInternalName.substring(index);
    }

    public String mapInternalName(String internalName) {
        if (internalName == null) {
            return null;
        }

        return mapType(TypeDescriptor.getObjectType(internalName)).getInternalName();
    }

    public Object mapValue(Object o) {
        if (o instanceof TypeDescriptor) {
            return mapType((TypeDescriptor) o);
        }

        if (o instanceof Handle) {
            Handle originalHandle = (Handle) o;
            // Handles whose tag is 4 or below have their descriptor mapped as a single type, and
            // higher tags have it mapped as a method descriptor.
            return new Handle(originalHandle.getTag(), mapInternalName(originalHandle.getOwner()), mapFieldName(originalHandle.getOwner(), originalHandle.getName(), originalHandle.getDesc()), originalHandle.getTag() <= 4 ? mapDesc(originalHandle.getDesc()) : mapMethodDesc(originalHandle.getDesc()), originalHandle.isInterface());
        }

        // Items are mapped recursively, so types and handles nested inside are rewritten too, and
        // the bootstrap value must map to a Handle.
        if (o instanceof ArrayValueNode) {
            ArrayValueNode arrayValue = (ArrayValueNode) o;
            int itemCount = arrayValue.getSize();

            Object[] values = new Object[itemCount];

            for (int i = 0; i < itemCount; i++) {
                values[i] = mapValue(arrayValue.getItem(i));
            }

            String desc = arrayValue.getDesc();

            return new ArrayValueNode(mapInvokeDynamicMethodName(arrayValue.getName(), desc), mapDesc(desc), (Handle) mapValue(arrayValue.getBootstrap()), values);
        }

        return o;
    }

    /**
     * The input array is copied only on the first non-null mapping; the input itself is returned
     * when none occurs, as for an empty array.
     */
    public String[] mapInternalNames(String[] internalNames) {
        String[] result = null;

        for (int i = 0; i < internalNames.length; i++) {
            String mapped = mapInternalName(internalNames[i]);
            if (mapped != null) {
                if (result == null) {
                    result = new String[internalNames.length];
                    System.arraycopy(internalNames, 0, result, 0, internalNames.length);
                }

                result[i] = mapped;
            }
        }

        return result != null ? result : internalNames;
    }

    /**
     * isClass selects acceptType over accept on the reader; either way the remapping visitor feeds
     * the writer, whose text becomes the result.
     */
    public String mapSignature(String signature, boolean isClass) {
        if (signature == null) {
            return null;
        }

        SignatureReader reader = new SignatureReader(signature);
        SignatureWriter writer = new SignatureWriter();
        ValueVisitor visitor = createRemappingVisitor(writer);

        if (isClass) {
            reader.acceptType(visitor);
        } else {
            reader.accept(visitor);
        }

        return writer.toString();
    }


    public ValueVisitor createRemappingVisitor(ValueVisitor visitor) {
        return new RemappingVisitor(visitor, this);
    }

    public String mapDesc(String desc) {
        return mapType(TypeDescriptor.getType(desc)).getDescriptor();
    }

    public String mapMethodDesc(String methodDesc) {
        // The no-argument void descriptor is returned as it is. Otherwise each argument is mapped
        // in order, so (Ljava/lang/String;I)V gets both arguments mapped and then ends with )V.
        if ("()V".equals(methodDesc)) {
            return methodDesc;
        }

        StringBuilder sb = new StringBuilder("(");
        TypeDescriptor[] arguments = TypeDescriptor.getArgumentTypes(methodDesc);

        for (TypeDescriptor argument : arguments) {
            sb.append(mapType(argument).getDescriptor());
        }

        TypeDescriptor returnType = TypeDescriptor.getReturnType(methodDesc);
        if (returnType == TypeDescriptor.VOID_TYPE) {
            sb.append(")V");
        } else {
            sb.append(')').append(mapType(returnType).getDescriptor());
        }

        return sb.toString();
    }

    public String mapPackageName(String packageName) {
        return packageName;
    }

    public String mapModuleName(String moduleName) {
        return moduleName;
    }

    /**
     * This is the hook that mapType consults for object types; returning null keeps the original
     * name.
     */
    public String mapTypeName(String typeName) {
        return typeName;
    }

    public String mapInvokeDynamicMethodName(String name, String descriptor) {
        return name;
    }

    public String mapMethodName(String ownerType, String methodName, String methodDescriptor) {
        return methodName;
    }

    public String mapFieldName(String owner, String name, String desc) {
        return name;
    }

}
