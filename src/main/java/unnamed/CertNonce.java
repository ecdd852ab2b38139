/*
 * Holds push-certificate nonce settings read from the receive section of a JGit Config: a seed
 * string, an allowed slop and an optional injected NonceGenerator. FACTORY lets Config build an
 * instance through the Config constructor.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.transport.NonceGenerator;

public class CertNonce {
    public static final Config.SectionParser<CertNonce> FACTORY = CertNonce::new;
    private String seed;
    private NonceGenerator nonceSource;
    private int slop;

    public CertNonce() {
    }

    public String getSeed() {
        return seed;
    }

    public void setNonceSource(NonceGenerator source) {
        nonceSource = source;
    }

    /**
     * An injected source wins; otherwise each call builds a new SeedNonceSource from the seed, and
     * null means neither exists.
     */
    public NonceGenerator getNonceSource() {
        if (nonceSource != null) {
            return nonceSource;
        }
        if (seed != null) {
            return new SeedNonceSource(seed);
        }
        return null;
    }

    public int getSlop() {
        return slop;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setSlop(int slop) {
        this.slop = slop;
    }

    public CertNonce(Config config) {
        setSeed(config.getString("receive", null, "certnonceseed"));
        // Slop falls back to 0 when the key is missing.
        slop = config.getInt("receive", "certnonceslop", 0);
    }
}
