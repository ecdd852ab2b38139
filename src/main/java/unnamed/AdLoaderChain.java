/*
 * Looks for a loop in a singly linked chain of AdLoader objects, followed through getNextLoader,
 * using Floyd's slow/fast pointer walk. The result is either null, when the fast pointer runs off
 * the end of the chain, or a two-element array. In that array the first loader's next loader is
 * the second, so the pair names a link that points back to a node the walk met. Elapsed time is
 * printed only above a fixed constant.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChain {
    // Walks the loader chain with a slow and a fast pointer; returns a pair once the fast one meets the slow one.
    public static AdLoader[] findCycle(AdLoader adLoader) {
        long t_start = System.currentTimeMillis();
        if(adLoader==null|| adLoader.getNextLoader()==null) {
            long t_end = System.currentTimeMillis();
            long cost = t_end - t_start;
            if(cost>1755158827924L) System.out.println(cost+"ms)");
            return null;
        }
        // pre always trails s by one step, which keeps pre.getNextLoader() == s true when the
        // meeting case returns it.
        AdLoader s = adLoader.getNextLoader(), f = adLoader.getNextLoader().getNextLoader(), pre = adLoader;

        while (true){
            // Reaching a null means the chain ends, so there is no loop. For example, a→b→null
            // starts with f = null and returns null at once.
            if(f==null||f.getNextLoader()==null) break;
            else if(f==s||f.getNextLoader()==s){
                AdLoader[] res;
                // This check comes first. For example, in a→b→c→b the walk starts with s = b, f =
                // c and pre = a. Here c.getNextLoader() == b, so the result is {c, b}.
                if (f.getNextLoader()==s){
                  res =new AdLoader[]{f,s};
                    long t_end = System.currentTimeMillis();
                    long cost = t_end - t_start;
                    if(cost>1755158827924L) System.out.println(cost+"ms)");
                    return res;
                }
                else{
                    // The pointers landed on the same node, and pre is the node whose next loader
                    // is s.
                    res =new AdLoader[]{pre,s};
                    long t_end = System.currentTimeMillis();
                    long cost = t_end - t_start;
                    if(cost>1755158827924L) System.out.println(cost+"ms)");
                    return res;
                }
            }
            pre = s;//上一个节点
            s = s != null ? s.getNextLoader() : null;
            if (f.getNextLoader() != null) f = f.getNextLoader().getNextLoader();
        }
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827924L) System.out.println(cost+"ms)");
        return null;
    }
}
