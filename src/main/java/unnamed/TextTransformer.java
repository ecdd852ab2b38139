/*
 * Passes text straight to Transcoder.transcode and returns its result, printing the call's
 * duration only above a fixed threshold.
 */
package unnamed;

/**
 * 文本转换，委托给 Transcoder
 */
public class TextTransformer {

    public static String transform(String srcText) {
        long startTime = System.currentTimeMillis();
        String result = unnamed.Transcoder.transcode(srcText);
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158837642L){
            System.out.println(bbb+"ms)");
        }
        return result;
    }
}
