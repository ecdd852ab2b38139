// Stand-in for com.yao.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse (the ad SDK's Sigmob server-side
// bid answer, not served): the fields the project reads, filled by JSON field name.
package com.yao.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

public class S2SResultResponse {
    public String bidid;
    public String nbr;
    public List<Seatbid> seatbid;

    public static class Seatbid {
        public List<Bid> bid;

        public static class Bid {
            public String price;
            public String nurl;
            public String lurl;
        }
    }
}
