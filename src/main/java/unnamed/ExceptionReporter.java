/*
 * Contract for gathering the exceptions associated with a Request3.
 */
package unnamed;

import java.util.List;

public interface ExceptionReporter {
    List<Exception> collectErrors(Request3 request);
}
