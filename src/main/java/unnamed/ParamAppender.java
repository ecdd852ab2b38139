/*
 * Declares a single operation that appends to a StringBuilder, given a map from ASM labels to
 * strings.
 */
package unnamed;

import java.util.Map;

import org.objectweb.asm.Label;

public interface ParamAppender {
   void appendTo(StringBuilder builder, Map<Label, String> params);
}
