/*
 * Gives ad loaders of one fixed source type a shared session id and sequence number, taking the id
 * from the first such loader passed to assignSession.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class SessionAssigner {

    private String sessionId = null;
    /**
     * Drawn once when the assigner is built, so every loader it tags shares this number.
     */
    private int sessionSeq = SequenceGenerator.next();

    public SessionAssigner(String s) {
    }

    public void assignSessionToChain(AdChain chain, String pageLabel) {
        long start = System.currentTimeMillis();
        // Copies the current session id without setting it; if assignSession has not yet seen a
        // matching loader, the id copied is null.
        AdLoader node = chain != null ? chain.head : null;
        while (node != null) {
            String srcCode = (node.getSource() != null) ? node.getSource().getSourceType() : null;
            if (StringCrypto.encrypt("BD0t").equals(srcCode)) {
                node.sessionId = this.sessionId;
                node.sessionSeq = this.sessionSeq;
            }
            node = node.getNext();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827557L) System.out.println(elapsed + "ms)");
    }

    public void assignSession(AdLoader node) {
        long start = System.currentTimeMillis();
        if (node == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827557L) System.out.println(elapsed + "ms)");
            return;
        }
        // Unlike the chain walk, the source is read without a null check here, so the node passed
        // in must have one.
        String srcCode = node.getSource().getSourceType();
        if (StringCrypto.encrypt("BD0t").equals(srcCode)) {
            if (this.sessionId == null) {
                this.sessionId = node.getAdId();
            }
            node.sessionId = this.sessionId;
            node.sessionSeq = this.sessionSeq;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827557L) System.out.println(elapsed + "ms)");
    }

}
