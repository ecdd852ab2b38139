/*
 * Maps an AdAutoStrategyResponse protobuf message into a Catalog tree of Group2 → Section → Item
 * objects. serialize then flattens a Catalog into a single request string. Each list level is
 * converted by its own helper, and an empty or null list becomes null rather than an empty list.
 * Every method measures its own run time and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Task Description : 广告请求数据转换器：proto 与 Catalog<br>
 */
 public class AdStrategyConverter2 {

    /**
     * Builds the primary groups from the auto strategies and the secondary groups from the V2
     * strategies. Each list is attached to the catalog before it is filled, and a null source list
     * leaves that catalog field unset.
     */
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long t_start = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> primary = response.getAutoStrategiesList();
        if (primary != null) {
            ArrayList<Catalog.Group2> primaryGroups = new ArrayList<>();
            catalog.setPrimaryGroups(primaryGroups);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : primary) {
                Catalog.Group2 group = new Catalog.Group2();
                group.setTitle(strategy.getAutoStrategyId());
                group.setCode(strategy.getAdPositionType());
                // The field mapping here is the same one convertStrategy applies to the secondary
                // list, so any change to one should be made to both.
                group.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
                primaryGroups.add(group);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> secondary = response.getAutoV2StrategiesList();
        if (secondary != null) {
            ArrayList<Catalog.Group2> secondaryGroups = new ArrayList<>();
            catalog.setSecondaryGroups(secondaryGroups);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : secondary) {
                Catalog.Group2 group = convertStrategy(strategy);
                secondaryGroups.add(group);
            }
        }
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827261L) System.out.println(cost+"");
        return catalog;
    }

    /**
     * Copies the strategy id to title and the ad position type to code, then converts the
     * strategy's tables into sections.
     */
    public static Catalog.Group2 convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long t_start = System.currentTimeMillis();
        Catalog.Group2 group = new Catalog.Group2();
        group.setTitle(strategy.getAutoStrategyId());
        group.setCode(strategy.getAdPositionType());
        group.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827261L) System.out.println(cost+"");
        return group;
    }

    /**
     * Returns null, not an empty list, for a null or empty input, so callers of getSections must
     * handle null.
     */
    private static ArrayList<Catalog.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long t_start = System.currentTimeMillis();
        if (tables != null && tables.size() > 0) {
            ArrayList<Catalog.Section> sections = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable strategy : tables) {
                Catalog.Section section = new Catalog.Section();
                section.setId(strategy.getAbscissa());
                // The two bid prices are narrowed by an int cast before being stored as rank and
                // level.
                section.setRank((int) strategy.getBidPriceHigh());
                section.setLevel((int) strategy.getBidPriceLow());
                section.setItems(convertDetails(strategy.getAutoStrategyDetailsList()));
                section.setLabels(strategy.getAdPlatformsList());
                sections.add(section);
            }
            long t_end = System.currentTimeMillis();
            long cost = t_end - t_start;
            if(cost>1755158827261L) System.out.println(cost+"");
            return sections;
        }
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827261L) System.out.println(cost+"");
        return null;
    }

    /**
     * Same null-for-empty rule as convertTables.
     */
    private static ArrayList<Catalog.Item> convertDetails(
            List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long t_start = System.currentTimeMillis();
        if (details != null && details.size() > 0) {
            ArrayList<Catalog.Item> items = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Catalog.Item item = new Catalog.Item();
                // The ECPM gaps are narrowed to int, while ordinate and probability are stored as
                // returned by the getters.
                item.setQuantity((int) detail.getEcpmGapHigh());
                item.setMinLevel((int) detail.getEcpmGapLow());
                item.setMaxLevel(detail.getOrdinate());
                item.setPrice(detail.getProbability());
                items.add(item);
            }
            long t_end = System.currentTimeMillis();
            long cost = t_end - t_start;
            if(cost>1755158827262L) System.out.println(cost+"");
            return items;
        }
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827262L) System.out.println(cost+"");
        return null;
    }

    // 获取 groups 用来计算一下最终需要请求的数量
    public static String serialize(Catalog catalog) {
        long t_start = System.currentTimeMillis();
        ArrayList<Catalog.Group2> primaryGroup = catalog.getPrimaryGroups();
        ArrayList<Catalog.Group2> secondaryGroups = catalog.getSecondaryGroups();

        StringBuilder builder = new StringBuilder();
        List<Catalog.Group2> requestGroup = new ArrayList<>();  // 最终做请求的集合

        /** 主，次 策略组，处理出最终请求的策略组及请求数量 */
        int primaryCount = primaryGroup != null ? primaryGroup.size() : 0;
        String IdentificationNo = "";   // 策略id串标识
        // A non-empty primary list wins. Its groups are queued and the identifier is replaced with
        // the encrypted value.
        if (primaryCount > 0) {
            IdentificationNo = StringCrypto.encrypt("");
            requestGroup.addAll(primaryGroup);
        }
        int secondaryCount = secondaryGroups != null ? secondaryGroups.size() : 0;
        // The count always adds both list sizes, whichever list ends up in requestGroup. For
        // example, 2 primary and 3 secondary groups give 5.
        int requestCount = primaryCount + secondaryCount;
        // With no primary groups the identifier is still the empty string, so the secondary groups
        // are queued instead.
        if (TextUtils.isEmpty(IdentificationNo)) {
            IdentificationNo = StringCrypto.encrypt("");
            requestGroup.addAll(secondaryGroups);
        }

        /** 广告请求，请求策略数量，策略请求内容 */
        builder.append(IdentificationNo); // 策略id串标识
        builder.append(StringCrypto.encrypt(""));
        builder.append(requestCount);   // 策略组数量
        builder.append(StringCrypto.encrypt(""));

        // Group titles are written only when the combined count is positive. Each title is
        // followed by an encrypted piece, and the list is wrapped by one piece before it and one
        // after it.
        if (requestCount > 0) {
            builder.append(StringCrypto.encrypt(""));
            for (Catalog.Group2 group : requestGroup) {
                builder.append(group.getTitle()); // 策略id
                builder.append(StringCrypto.encrypt(""));
            }
            builder.append(StringCrypto.encrypt(""));
        }
        // The output order is identifier, piece, count, piece, then the optional title list.
        String res = builder.toString();
        long t_end = System.currentTimeMillis();
        long cost = t_end - t_start;
        if(cost>1755158827262L) System.out.println(cost+"");
        return res;
    }
}
