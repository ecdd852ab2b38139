package unnamed;

import java.io.PrintWriter;

/**
 * A class visitor which passes every visit call to a printer and then to the
 * delegate class visitor. When the visit ends, the text collected by the printer
 * is written to the given {@code PrintWriter}, if there is one.
 */
public final class PrintingClassVisitor extends sa2 {

    private final PrintWriter writer;
    public final pe2 printer;

    public PrintingClassVisitor(PrintWriter writer) {
        this(null, writer);
    }

    /**
     * Constructs a new {@link PrintingClassVisitor}.
     *
     * @param classVisitor the class visitor to delegate to.
     * @param writer The {@link PrintWriter} to which the output is written.
     */
    public PrintingClassVisitor(sa2 classVisitor, PrintWriter writer) {
        this(classVisitor, new re2(), writer);
    }

    /**
     * Constructs a new {@link PrintingClassVisitor}.
     *
     * @param classVisitor the class visitor to delegate to.
     * @param printer the printer that turns the visit calls into text.
     * @param writer The {@link PrintWriter} to which the output is written.
     */
    public PrintingClassVisitor(sa2 classVisitor,
                                pe2 printer,
                                PrintWriter writer) {
        // api level 458752 (ASM7)
        super(458752, classVisitor);
        this.writer = writer;
        this.printer = printer;
    }

    @Override
    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
        printer.Oo0hqhbf(version, access, name, signature, superName, interfaces);
        super.visit(version, access, name, signature, superName, interfaces);
    }

    @Override
    public na2 visitAnnotation(String descriptor, boolean visible) {
        pe2 childPrinter = printer.O〇80Oo0Ohqhbf(descriptor, visible);
        return new te2(super.visitAnnotation(descriptor, visible), childPrinter);
    }

    @Override
    public void visitAttribute(pa2 attribute) {
        printer.Oohqhbf(attribute);
        super.visitAttribute(attribute);
    }

    @Override
    public void visitEnd() {
        printer.o0o8〇hqhbf();
        if (writer != null) {
            printer.〇o0〇o0hqhbf(writer);
            writer.flush();
        }
        super.visitEnd();
    }

    @Override
    public za2 visitField(int access, String name, String descriptor, String signature, Object value) {
        pe2 childPrinter = printer.〇oO00Ohqhbf(access, name, descriptor, signature, value);
        return new ve2(super.visitField(access, name, descriptor, signature, value), childPrinter);
    }

    @Override
    public void visitInnerClass(String name, String outerName, String innerName, int access) {
        printer.〇o8OOoO0hqhbf(name, outerName, innerName, access);
        super.visitInnerClass(name, outerName, innerName, access);
    }

    @Override
    public fb2 visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
        pe2 childPrinter = printer.〇88O8008〇hqhbf(access, name, descriptor, signature, exceptions);
        return new we2(super.visitMethod(access, name, descriptor, signature, exceptions), childPrinter);
    }

    @Override
    public hb2 visitModule(String name, int access, String version) {
        pe2 childPrinter = printer.O0o〇〇hqhbf(name, access, version);
        return new xe2(super.visitModule(name, access, version), childPrinter);
    }

    @Override
    public void visitNestHost(String nestHost) {
        printer.O8O〇hqhbf(nestHost);
        super.visitNestHost(nestHost);
    }

    @Override
    public void visitNestMember(String nestMember) {
        printer.o〇〇oo〇ohqhbf(nestMember);
        super.visitNestMember(nestMember);
    }

    @Override
    public void visitOuterClass(String owner, String name, String descriptor) {
        printer.〇ohqhbf(owner, name, descriptor);
        super.visitOuterClass(owner, name, descriptor);
    }

    @Override
    public void visitSource(String source, String debug) {
        printer.OO880hqhbf(source, debug);
        super.visitSource(source, debug);
    }

    @Override
    public na2 visitTypeAnnotation(int typeRef, nb2 typePath, String descriptor, boolean visible) {
        pe2 childPrinter = printer.O〇o8ooOo〇hqhbf(typeRef, typePath, descriptor, visible);
        return new te2(super.visitTypeAnnotation(typeRef, typePath, descriptor, visible), childPrinter);
    }
}
