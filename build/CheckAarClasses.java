/*
 * Walks each subfolder of the folder given as the first argument and gathers that folder's
 * x/classes.jar plus every jar in x/libs. For each .class entry name it records which folders hold
 * it. It then scans the results, prints every name held by more than one folder, and exits with
 * status 1 when any are found, so the build stops.
 */
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The build unzips every AAR's classes.jar (and libs/*.jar) into one folder, target/classes. Fails when two
 * of those jars hold the same .class entry, because then one silently hides the other (seen once: tracing-ktx
 * 1.2.0 and tracing-android 2.0.0 both hold androidx/tracing/TraceKt.class).
 *
 *   java build/CheckAarClasses.java AAR_ROOT
 */
public final class CheckAarClasses {
  public static void main(String[] args) throws IOException {
    // TreeMap keeps the entry names sorted, so the clash report comes out in the same order on
    // every run.
    Map<String, List<String>> owners = new TreeMap<>();
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Path.of(args[0]))) {
      for (Path dir : dirs) {
        List<Path> jars = new ArrayList<>();
        Path classes = dir.resolve("x/classes.jar");
        if (Files.isRegularFile(classes)) {
          jars.add(classes);
        }
        Path libs = dir.resolve("x/libs");
        if (Files.isDirectory(libs)) {
          try (DirectoryStream<Path> l = Files.newDirectoryStream(libs, "*.jar")) {
            l.forEach(jars::add);
          }
        }
        for (Path jar : jars) {
          try (ZipFile zip = new ZipFile(jar.toFile())) {
            Enumeration<? extends ZipEntry> e = zip.entries();
            while (e.hasMoreElements()) {
              String name = e.nextElement().getName();
              if (name.endsWith(".class")) {
                // The folder name is added once per jar, not once per folder. So one AAR whose
                // classes.jar and a libs jar hold the same entry also counts as a clash, listed as
                // that name twice.
                owners.computeIfAbsent(name, k -> new ArrayList<>()).add(dir.getFileName().toString());
              }
            }
          }
        }
      }
    }
    int clashes = 0;
    for (Map.Entry<String, List<String>> o : owners.entrySet()) {
      // Example: a value of ["a", "b"] has size 2 and adds one clash; a single-name list adds
      // none.
      if (o.getValue().size() > 1) {
        System.out.println("CheckAarClasses: " + o.getKey() + " is in " + o.getValue());
        clashes++;
      }
    }
    System.out.println("CheckAarClasses: " + owners.size() + " classes, " + clashes + " in more than one AAR");
    if (clashes > 0) {
      System.exit(1); // align the versions (dependencyManagement) so that only one AAR holds each class
    }
  }
}
