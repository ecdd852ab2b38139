/*
 * Compresses and decompresses whole byte arrays in the GZIP format, entirely in memory. Each
 * method copies data through a 4096-byte buffer between a ByteArray stream and a GZIP stream and
 * returns the collected bytes. It closes its streams in a finally block and ignores close errors.
 * The two methods share no state.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {


    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayInputStream bis=null;
        ByteArrayOutputStream bos=null;
        GZIPOutputStream gis=null;

        try{
            bis=new ByteArrayInputStream(data);
            bos=new ByteArrayOutputStream();
            gis=new GZIPOutputStream(bos);

            // Input is copied in chunks of at most 4096 bytes, so a 10000-byte array takes three
            // writes: 4096, 4096 and 1808.
            byte[] buf=new byte[4096];
            int len=0;

            while((len=bis.read(buf))!=-1){
                gis.write(buf,0, len);
            }

            gis.flush();
            // finish writes the remaining deflated data and the GZIP trailer into bos; reading bos
            // before this would return a truncated stream.
            gis.finish();

            byte[] rv=bos.toByteArray();
            
            return rv;
        }
        finally{
            if(bis!=null){
                try {
                    bis.close();
                } catch (Exception e) {}
            }
            if(bos!=null){
                try {
                    bos.close();
                } catch (Exception e) {}
            }
            if(gis!=null){
                try {
                    gis.close();
                } catch (Exception e) {}
            }
        }
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream bis=null;
        ByteArrayOutputStream bos=null;
        GZIPInputStream gos=null;

        try{
            bis=new ByteArrayInputStream(data);
            // The constructor reads the GZIP header immediately, so input that is empty or not
            // GZIP fails here with an IOException.
            gos=new GZIPInputStream(bis);
            byte[] buf=new byte[4096];
            
            int len=0;
            
            bos=new ByteArrayOutputStream();
            while((len=gos.read(buf,0,buf.length))!=-1){
                bos.write(buf,0, len);
            }
            bos.flush();         
            
            return bos.toByteArray();
        }
        finally{
            // Streams that were never opened are null here; the resulting exceptions are ignored
            try {
                bos.close();
            } catch (Exception e) {}
            try {
                gos.close();
            } catch (Exception e) {}
            try {
                bis.close();
            } catch (Exception e) {}
        }
    }

}
