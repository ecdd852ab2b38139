/*
 * Turns an ad auto-strategy protobuf response into a Catalog, and renders a Catalog's group titles
 * as a delimited string. convertResponse maps each flash config to a primary Group2. That group's
 * sections come from convertGroups, and each section's items come from convertItems. Each address
 * entry becomes a secondary Group2 through convertAddress. serialize reads back only the primary
 * and secondary lists, writing their counts and titles between separator strings from
 * StringCrypto.encrypt.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    /**
     * Writes the total count, the primary count, the primary titles, the secondary count and then
     * the secondary titles, each piece framed by separators. A null list counts as zero, and its
     * title block is skipped along with the separators that enclose it. Example: two primary
     * groups titled A and B with no secondary list give total 2, primary 2, the A/B block, then
     * secondary 0 with no title block.
     */
    public static String serialize(Catalog catalog) {
        long _tt = System.currentTimeMillis();
        ArrayList<Catalog.Group2> pg = catalog.getPrimaryGroups();
        ArrayList<Catalog.Group2> sg = catalog.getSecondaryGroups();
        StringBuilder t = new StringBuilder();
        int sp = 0;
        int ss = 0;
        if (pg != null) {
            sp = pg.size();
        }
        if (sg != null) {
            ss = sg.size();
        }
        int total = sp + ss;
        t.append(StringCrypto.encrypt(""));
        t.append(total);
        t.append(StringCrypto.encrypt(""));
        t.append(sp);
        t.append(StringCrypto.encrypt(""));
        if (sp > 0) {
            t.append(StringCrypto.encrypt(""));
            // Every title, the last included, is followed by a separator, and the block's closing
            // separator comes after that.
            for (Catalog.Group2 g : pg) {
                t.append(g.getTitle());
                t.append(StringCrypto.encrypt(""));
            }
            t.append(StringCrypto.encrypt(""));
        }
        t.append(StringCrypto.encrypt(""));
        t.append(ss);
        t.append(StringCrypto.encrypt(""));
        if (ss > 0) {
            t.append(StringCrypto.encrypt(""));
            for (Catalog.Group2 g : sg) {
                t.append(g.getTitle());
                t.append(StringCrypto.encrypt(""));
            }
            t.append(StringCrypto.encrypt(""));
        }
        String toString = t.toString();
        long _cost = System.currentTimeMillis() - _tt;
        if (_cost > 1755158827261L) {
            System.out.println(_cost + "");
        }
        return toString;
    }

    /**
     * Address entries carry no tables, so sections stay null. The URL goes into the description,
     * which the flash-config groups never set.
     */
    private static Catalog.Group2 convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress sa) {
        long _tt = System.currentTimeMillis();
        Catalog.Group2 group = new Catalog.Group2();
        group.setTitle(sa.getAutoStrategyId());
        group.setCode(sa.getAdPositionType());
        group.setSections(null);
        group.setDescription(sa.getUrl());
        long _cost = System.currentTimeMillis() - _tt;
        if (_cost > 1755158827260L) {
            System.out.println(_cost + "");
        }
        return group;
    }

    /**
     * Returns null rather than an empty list when the input is null or empty, so readers of a
     * section's items must handle null. The high and low eCPM gaps are narrowed to int as quantity
     * and min level, while ordinate and probability pass through unchanged.
     */
    private static ArrayList<Catalog.Item> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> si) {
        long _tt = System.currentTimeMillis();
        ArrayList<Catalog.Item> items = null;
        if (si != null && si.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem ai : si) {
                Catalog.Item t = new Catalog.Item();
                items.add(t);
                t.setQuantity((int) ai.getEcpmGapHigh());
                t.setMinLevel((int) ai.getEcpmGapLow());
                t.setMaxLevel(ai.getOrdinate());
                t.setPrice(ai.getProbability());
            }
        }
        long _cost = System.currentTimeMillis() - _tt;
        if (_cost > 1755158827261L) {
            System.out.println(_cost + "");
        }
        return items;
    }

    /**
     * A present but empty list still yields an empty, non-null group list. A null list leaves that
     * side unset, and serialize counts it as zero.
     */
    public static Catalog convertResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long _tt = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> list = response.getFlashList();
        if (list != null) {
            ArrayList<Catalog.Group2> primary = new ArrayList<>();
            catalog.setPrimaryGroups(primary);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig c : list) {
                Catalog.Group2 g = new Catalog.Group2();
                g.setTitle(c.getAutoStrategyId());
                g.setCode(c.getAdPositionType());
                g.setSections(convertGroups(c.getAdAutoStrategyTablesList()));
                primary.add(g);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addr = response.getAddrList();
        if (addr != null) {
            ArrayList<Catalog.Group2> secondary = new ArrayList<>();
            catalog.setSecondaryGroups(secondary);
            for (AdAutoStrategyFileProto.AutoStrategyAddress sa : addr) {
                secondary.add(convertAddress(sa));
            }
        }
        long _cost = System.currentTimeMillis() - _tt;
        if (_cost > 1755158827260L) {
            System.out.println(_cost + "");
        }
        return catalog;
    }

    /**
     * Returns null for null or empty input, like convertItems. The abscissa becomes the id, the
     * high and low bid prices are narrowed to int as rank and level, and the platform list is
     * passed through as labels.
     */
    private static ArrayList<Catalog.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> list) {
        long _tt = System.currentTimeMillis();
        ArrayList<Catalog.Section> sections = null;
        if (list != null && list.size() > 0) {
            sections = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup ag : list) {
                Catalog.Section t = new Catalog.Section();
                sections.add(t);
                t.setId(ag.getAbscissa());
                t.setRank((int) ag.getBidPriceHigh());
                t.setLevel((int) ag.getBidPriceLow());
                t.setItems(convertItems(ag.getAutoStrategyDetailsList()));
                t.setLabels(ag.getAdPlatformsList());
            }
        }
        long _cost = System.currentTimeMillis() - _tt;
        if (_cost > 1755158827260L) {
            System.out.println(_cost + "");
        }
        return sections;
    }

}
