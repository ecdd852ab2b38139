/*
 * Collects a module's declarations into separate byte buffers and later writes them out as the
 * Module attribute, plus ModulePackages and ModuleMainClass when those have content. Each visit
 * method appends one entry to its own buffer and increments the matching counter. Names are turned
 * into constant-pool indexes through the shared symbol table as they arrive. getAttributeCount and
 * computeSize let a caller reserve room before writeTo emits the bytes. All three read the
 * counters and buffer lengths, so every visit call has to come before them.
 */
package unnamed;

/**
 * 写出 Module、ModulePackages 与 ModuleMainClass 属性
 *
 */
public final class ModuleWriter extends ForwardingVisitor {
  
  private final SymbolTable symbolTable;
  
  private final int moduleNameIndex;
  
  private final int moduleFlags;
  
  private final int moduleVersionIndex;
  
  /**
   * Zero means no main class was visited. Constant-pool indexes start at 1, so any index that has
   * been set is positive.
   */
  private int mainClassIndex;
  
  private int packageCount;
  
  private final ByteVector packages;
  
  private int requireCount;
  
  private final ByteVector requires;
  
  private int exportCount;
  
  private final ByteVector exports;
  
  private int openCount;
  
  private final ByteVector opens;
  
  private int useCount;
  
  private final ByteVector uses;
  
  private int provideCount;
  
  private final ByteVector provides;
  
  public ModuleWriter(
          SymbolTable symbolTable, 
          int 
          name, 
          int flags, 
          int version) {
    super(458752);
    this.symbolTable = symbolTable;
    this.moduleNameIndex = name;
    this.moduleFlags = flags;
    this.moduleVersionIndex = version;
    this.requires = new ByteVector();
    this.exports = new ByteVector();
    this.opens = new ByteVector();
    this.uses = new ByteVector();
    this.provides = new ByteVector();
    this.packages = new ByteVector();
  }
  
  @Override
  public void visitLabel(String packaze) {
    // Each package adds one 2-byte index, and packageCount becomes the count stored in
    // ModulePackages.
    packages.putShort(symbolTable.addConstantPackage(packaze).index);
    ++packageCount;
  }
  
  @Override
  public void visitOperands(String packaze, int accessFlags, String... toModules) {
    opens.putShort(symbolTable.addConstantPackage(packaze).index).putShort(accessFlags);
    // An entry is the package index, the flags, a target count and one module index per target. A
    // null target list is written as count 0, the same as an empty array.
    if (toModules == null) {
      opens.putShort(0);
    } else {
      opens.putShort(toModules.length);
      for (String toModule : toModules) {
        opens.putShort(symbolTable.addConstantModule(toModule).index);
      }
    }
    ++openCount;
  }
  
  @Override
  public void visitType(String service) {
    uses.putShort(symbolTable.addConstantClass(service).index);
    ++useCount;
  }
  
  @Override
  public void visitDescriptors(String service, String... providers) {
    provides.putShort(symbolTable.addConstantClass(service).index);
    // providers must be non-null, unlike toModules in the exports and opens methods. Each entry is
    // the service index, a count, then one class index per provider.
    provides.putShort(providers.length);
    for (String provider : providers) {
      provides.putShort(symbolTable.addConstantClass(provider).index);
    }
    ++provideCount;
  }
  
  @Override
  public void visitEnd() {
    // Nothing to do.
  }
  
  public int getAttributeCount() {
    // Module is always counted, plus one for each optional attribute that has content. For
    // example, packages with no main class gives 2.
    return 1 + (packageCount > 0 ? 1 : 0) + (mainClassIndex > 0 ? 1 : 0);
  }
  
  public int computeSize() {
    // Compute Module attribute size.
    symbolTable.addConstantUtf8("Module");
    // 22 is the 6-byte attribute header (a 2-byte name index and a 4-byte length) plus 16 fixed
    // bytes: name, flags, version and five counts, each 2 bytes. For example, one requires entry
    // of 6 bytes and nothing else gives 28.
    int size =
            22
                    + requires.length
                    + exports.length
                    + opens.length
                    + uses.length
                    + provides.length;
    // Compute ModulePackages attribute size.
    if (packageCount > 0) {
      symbolTable.addConstantUtf8("ModulePackages");
      // A 6-byte header and a 2-byte package count, followed by 2 bytes per package.
      size += 8 + packages.length;
    }
    // Compute ModuleMainClass attribute size.
    if (mainClassIndex > 0) {
      symbolTable.addConstantUtf8("ModuleMainClass");
      size += 8;
    }
    return size;
  }
  
  public void writeTo(ByteVector output) {
    // This is computeSize's Module figure minus the 6 header bytes, because the length field
    // counts neither the name index nor itself. With one requires entry it comes to 22.
    int attributeLength = 16 + requires.length + exports.length + opens.length + uses.length + provides.length;
    // Each count goes directly before its buffer, so every table is count-prefixed, in the order
    // requires, exports, opens, uses, provides.
    output
            .putShort(symbolTable.addConstantUtf8("Module"))
            .putInt(attributeLength)
            .putShort(moduleNameIndex)
            .putShort(moduleFlags)
            .putShort(moduleVersionIndex)
            .putShort(requireCount)
            .putByteArray(requires.data, 0, requires.length)
            .putShort(exportCount)
            .putByteArray(exports.data, 0, exports.length)
            .putShort(openCount)
            .putByteArray(opens.data, 0, opens.length)
            .putShort(useCount)
            .putByteArray(uses.data, 0, uses.length)
            .putShort(provideCount)
            .putByteArray(provides.data, 0, provides.length);
    if (packageCount > 0) {
      output
              .putShort(symbolTable.addConstantUtf8("ModulePackages"))
              .putInt(2 + packages.length)
              .putShort(packageCount)
              .putByteArray(packages.data, 0, packages.length);
    }
    if (mainClassIndex > 0) {
      output
              .putShort(symbolTable.addConstantUtf8("ModuleMainClass"))
              .putInt(2)
              .putShort(mainClassIndex);
    }
  }
  
  @Override
  public void visitSource(String mainClass) {
    // A later call replaces the earlier index, because only one ModuleMainClass attribute is
    // written.
    mainClassIndex = symbolTable.addConstantClass(mainClass).index;
  }
  
  @Override
  public void visitVariable(String module, int accessFlags, String version) {
    // Every requires entry is exactly 6 bytes, and a null version is stored as index 0.
    requires
            .putShort(symbolTable.addConstantModule(module).index)
            .putShort(accessFlags)
            .putShort(version == null ? 0 : symbolTable.addConstantUtf8(version));
    ++requireCount;
  }
  
  @Override
  public void visitArray(String packaze, int accessFlags, String... toModules) {
    exports.putShort(symbolTable.addConstantPackage(packaze).index).putShort(accessFlags);
    // Same layout as the opens entries: package index, flags, target count, then one module index
    // per target.
    if (toModules == null) {
      exports.putShort(0);
    } else {
      exports.putShort(toModules.length);
      for (String toModule : toModules) {
        exports.putShort(symbolTable.addConstantModule(toModule).index);
      }
    }
    ++exportCount;
  
  }
  
}
