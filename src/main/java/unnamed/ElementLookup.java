package unnamed;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;

/** Finds the {@code @Generated} annotation type that a compilation can see, for {@link GeneratedAnnotations}. */
final class ElementLookup {
  private ElementLookup() {}

  /** The {@code @Generated} type the compilation has: the Java 9+ one, else the pre-9 one. */
  static Optional<TypeElement> findGenerated(Elements elements) {
    Optional<TypeElement> generated = findGeneratedForVersion(elements, SourceVersion.latestSupported());
    return generated.isPresent() ? generated : findGeneratedForVersion(elements, SourceVersion.RELEASE_8);
  }

  /** {@code javax.annotation.processing.Generated} from Java 9 on, else {@code javax.annotation.Generated}. */
  static Optional<TypeElement> findGeneratedForVersion(Elements elements, SourceVersion sourceVersion) {
    String name = sourceVersion.compareTo(SourceVersion.RELEASE_8) > 0
        ? "javax.annotation.processing.Generated"
        : "javax.annotation.Generated";
    return Optional.ofNullable(elements.getTypeElement(name));
  }
}
