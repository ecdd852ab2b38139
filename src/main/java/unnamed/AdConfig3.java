/*
 * Holds an ad configuration: a list of position items plus preload and enabled flags. Each
 * AdPositionItem pairs a PositionConfigBean with a list of labels and an integer position type,
 * and toAdInfo turns it into an AdResult2.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfig3 {
    public List<AdPositionItem> positions;
    public boolean preload;
    public boolean enabled;

    public static class AdPositionItem {
        public PositionConfigBean config;
        public List<String> labels;
        public int positionType;

        /**
         * Writes positionType into this item's own config bean before returning, so the bean
         * stored in the result already carries that type. A null config makes setAdPositionType
         * throw a NullPointerException. The allowed flag comes only from the isEnabled argument;
         * the outer enabled field is not read here.
         */
        public AdResult2 toAdInfo(boolean isEnabled) {
            long startTime = System.currentTimeMillis();
            AdResult2 adResult2 = new AdResult2();
            adResult2.setConfig(this.config);
            this.config.setAdPositionType(this.positionType);
            adResult2.allowed = isEnabled;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1755158827250L) {
                System.out.println(elapsed + "");
            }
            return adResult2;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // The output joins strings from StringCrypto.encrypt with config, positionType and
            // labels, in that order. A null config or null labels is appended as the text "null".
            String first = StringCrypto.encrypt("");
            StringBuilder sb = new StringBuilder(first).append(this.config);
            String joined = StringCrypto.encrypt("");
            StringBuilder append = sb.append(joined).append(this.positionType);
            String object = StringCrypto.encrypt("");
            String last = StringCrypto.encrypt("");
            String result = append.append(object).append(this.labels).append(last).toString();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1755158827250L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }
}
