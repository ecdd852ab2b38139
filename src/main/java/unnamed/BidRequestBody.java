/*
 * A plain data tree: a request id, a list of impressions, and the app, device and extension
 * objects. Each nested class holds only public fields, which a serialiser writes under their
 * names. Nothing is validated or given a default, so unset strings and objects stay null and
 * numbers stay 0.
 */
package unnamed;

import java.util.List;

/**
 * The JSON body of a GDT server-side bid request: the impression asked for, the app, the device and the extras
 * (buyer id, SDK info). Serialised by its fields.
 */
public class BidRequestBody {
    public String id;
    public List<BidImp> imps;
    public BidApp app;
    public BidDevice device;
    public BidExt ext;

    public static class BidImp {
        public String id;
        /**
         * The floor price is held as text rather than a number.
         */
        public String bidFloor;
        public ImpVideo video;
        public String tagId;

        public static class ImpVideo {
            /**
             * The height and width of the requested video impression.
             */
            public int h;
            public int w;
        }
    }

    public static class BidApp {
        public String id;
        public String bundle;
        public String name;
    }

    public static class BidDevice {
        public String ua;
        public int h;
        public int w;
        public int connectionType;
        public String ifa;
        public String rawIfa;
        public String sessionId;
        public DeviceGeo geo;
        public String make;
        public String model;
        public String language;
        public String osv;
        public String os;
        public String deviceType;
        public DeviceIds deviceIds;

        public static class DeviceGeo {
            public String country;
        }

        public static class DeviceIds {
            /**
             * Device identifiers are grouped apart from the other device fields.
             */
            public String oaid;
            public String androidId;
        }
    }

    public static class BidExt {
        public String buyerId;
        public boolean wxInstalled;
        public String openSdkVersion;
        public String sdkInfo;
    }
}
