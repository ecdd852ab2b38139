// Stand-in for com.yao.guang.adsource.sigmobsource.bidding.entry.S2SRequest (the ad SDK's Sigmob server-bidding
// request, not served): the request's impressions, app and device, sent as JSON under these field names.
package com.yao.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

public class S2SRequest {
    public List<Imp> imp;
    public App app;
    public Device device;
    public String sdkToken;
    public String sessionId;

    public static class Imp {
        public String placementid;
        public String displaymanager;
        public String displaymanagerver;
        public String bidfloorcur;
    }

    public static class App {
        public String id;
        public String ver;
        public String bundle;
        public int orientation;
        public String name;
    }

    public static class Device {
        public String ua;
        public int devicetype;
        public String brand;
        public String make;
        public String model;
        public String os;
        public String osv;
        public int h;
        public int w;
        public String language;
        public String mccmnc;
        public int connectiontype;
        public String imei;
        public String imeimd5;
        public String oaid;
        public String oaidmd5;
        public String dpid;
        public String dpidmd5;
        public int screenheight;
        public int scrennwidth;
    }
}
