package unnamed;

import java.util.Map;

public interface ParamAppender {
   void appendTo(StringBuilder builder, Map<Label, String> params);
}
