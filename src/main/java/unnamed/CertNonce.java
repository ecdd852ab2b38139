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

    public void setSeed(String s) {
        seed = s;
    }

    public void setSlop(int m) {
        slop = m;
    }

    public CertNonce(Config c) {
        setSeed(c.getString("receive", null, "certnonceseed"));
        slop = c.getInt("receive", "certnonceslop", 0);
    }
}
