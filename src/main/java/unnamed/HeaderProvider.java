package unnamed;

import java.util.Collections;
import java.util.Map;

public interface HeaderProvider {
  /** Header provider that returns no headers. */
  @Deprecated
  HeaderProvider EMPTY =
      new HeaderProvider() {
        @Override
        public Map<String, String> getHeaders() {
          return Collections.emptyMap();
        }
      };

  /** Default header provider. */
  HeaderProvider DEFAULT =
      new BuiltHeaderProvider.Builder().build();

  /** Returns the headers. */
  Map<String, String> getHeaders();
}
