package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public class CredentialsProviderChain extends CredentialSource {

    private List<CredentialSource> providers;

    public CredentialsProviderChain(CredentialSource... providers) {
        this.providers = new ArrayList<CredentialSource>(Arrays.asList(providers));
    }

    @Override
    public boolean isInteractive() {
        for (CredentialSource p : providers) {
            if (p.isInteractive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canProvideFor(URIish uri, WipeableValue... values) throws UnsupportedCredentialItem {

        for (CredentialSource p : providers) {
            if (p.canSatisfy(values)) {
                if (p.canProvideFor(uri, values)) {
                    if (anyNull(values)) {
                        continue;
                    }
                    return true;
                }
                if (p.isInteractive()) {
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public boolean canSatisfy(WipeableValue... values) {
        for (CredentialSource p : providers) {
            if (p.canSatisfy(values)) {
                return true;
            }
        }
        return false;
    }
}
