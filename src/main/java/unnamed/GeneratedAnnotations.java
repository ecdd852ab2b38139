package unnamed;

import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.util.Elements;

/** Bundles up logic for safely handling the {@code @Generated} annotation in annotation processors. */
public final class GeneratedAnnotations {
  private GeneratedAnnotations() {}

  @Deprecated
  public static Optional<AnnotationSpec> createAnnotation(Elements elements, Class<?> processorClass) {
    return createBuilder(elements, processorClass).map(AnnotationSpec.Builder::build);
  }

  /**
   * Returns a builder for a generated annotation tagging the given processorClass, or an empty
   * optional if the Generated class cannot be found.
   */
  private static Optional<AnnotationSpec.Builder> createBuilderForVersion(
      Elements elements, SourceVersion sourceVersion, Class<?> processorClass) {
    return ElementLookup.findGeneratedForVersion(elements, sourceVersion)
        .map(
            generated ->
                AnnotationSpec.builder(ClassName.get(generated))
                    .addMember("value", "$S", processorClass.getCanonicalName()));
  }

  /**
   * Returns a generated annotation tagging the given processorClass, or an empty optional if the
   * Generated class cannot be found.
   */
  public static Optional<AnnotationSpec> createAnnotationForVersion(
      Elements elements, SourceVersion sourceVersion, Class<?> processorClass) {
    return createBuilderForVersion(elements, sourceVersion, processorClass)
        .map(AnnotationSpec.Builder::build);
  }

  /**
   * Returns a generated annotation tagging the given processorClass, or an empty optional if the
   * Generated class cannot be found.
   */
  @Deprecated
  public static Optional<AnnotationSpec> createAnnotationWithComments(Elements elements,
    Class<?> processorClass, String comments) {
    return createBuilder(elements, processorClass)
            .map(builder -> builder.addMember("comments",
                    "$S", comments)
                    .build());
  }

  /**
   * Returns a generated annotation tagging the given processorClass, or an empty optional if the
   * Generated class cannot be found.
   */
  public static Optional<AnnotationSpec> createAnnotationForVersionWithComments(
      Elements elements, SourceVersion sourceVersion, Class<?> processorClass, String comments) {
    return createBuilderForVersion(elements, sourceVersion, processorClass)
        .map(builder -> builder.addMember("comments", "$S", comments).build());
  }

  private static Optional<AnnotationSpec.Builder> createBuilder(Elements elements, Class<?> processorClass) {
    return ElementLookup.findGenerated(elements)
            .map(generated -> AnnotationSpec.builder(ClassName.get(generated))
                    .addMember("value", "$S", processorClass.getCanonicalName()));
  }
}
