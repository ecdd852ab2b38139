/*
 * Declares a pack transport type that adds one constant: the header text of a version-two bundle.
 */
package unnamed;

import org.eclipse.jgit.transport.PackTransport;

public interface BundleFormat extends PackTransport {
    String BUNDLE_V2_HEADER = "# v2 git bundle";
}
