package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the app's channel: from the APK's channel entry first, else from a channel file among the assets. */
public final class ProductInfoProvider {
    private ProductInfoProvider() {
    }

    public static String readPrimary(Context context, String fileName) {
        String channel = ChannelReaderUtil.getChannel(context);
        return channel != null ? channel : "";
    }

    public static String readFallback(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[in.available()];
            int n = in.read(buffer);
            return n > 0 ? new String(buffer, 0, n, StandardCharsets.UTF_8).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** The channel written into the APK (the advertising id is not part of it here). */
    public static String readChannel(Context context, String oaid) {
        return readPrimary(context, null);
    }
}
