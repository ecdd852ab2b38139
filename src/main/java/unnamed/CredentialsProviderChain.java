/*
 * Merges several credential providers into one and consults them in the order given. A request
 * goes only to providers that support the requested items. The first provider that fills them,
 * with nothing flagged by isAnyNull, wins. An interactive provider that declines ends the search.
 * isInteractive and supports report true if any member does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.CredentialItem;
import org.eclipse.jgit.transport.CredentialsProvider;
import org.eclipse.jgit.transport.URIish;

public class CredentialsProviderChain extends CredentialsProvider {

    private List<CredentialsProvider> providers;

    public CredentialsProviderChain(CredentialsProvider... providers) {
        // Copies the varargs into a new list, so later changes to the caller's array do not alter
        // the chain.
        this.providers = new ArrayList<CredentialsProvider>(Arrays.asList(providers));
    }

    @Override
    public boolean isInteractive() {
        for (CredentialsProvider p : providers) {
            if (p.isInteractive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean get(URIish uri, CredentialItem... values) throws UnsupportedCredentialItem {

        for (CredentialsProvider p : providers) {
            if (p.supports(values)) {
                if (p.get(uri, values)) {
                    // A provider that answered but left values flagged by isAnyNull is passed
                    // over, and the next one is asked for the same items.
                    if (isAnyNull(values)) {
                        continue;
                    }
                    return true;
                }
                // A declining interactive provider stops the chain instead of letting later
                // providers be asked.
                if (p.isInteractive()) {
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public boolean supports(CredentialItem... values) {
        for (CredentialsProvider p : providers) {
            if (p.supports(values)) {
                return true;
            }
        }
        return false;
    }
}
