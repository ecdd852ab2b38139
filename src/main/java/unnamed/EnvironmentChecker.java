/*
 * Static checks that compare the id from SdkManager.getDeviceId against a fixed numeric set,
 * against the tag text and extra info of SdkManager.getConfig, and against strings produced by
 * StringCrypto.encrypt from fixed inputs. Three Verifier methods combine these checks. checkAccess
 * lets a tag-text match win before the numeric set can refuse, while checkOwner and checkSecondary
 * need at least one equality. Each call reads the id and config afresh and keeps no state. Every
 * method also times itself and prints the elapsed milliseconds only past a fixed threshold, which
 * never affects the result.
 */
package unnamed;

public class EnvironmentChecker {

    /**
     * 判断编号是否属于特定取值（61-72、97-100、45、95、104）
     */
    public static boolean isSpecialCode() {
        long start = System.currentTimeMillis();
        String deviceId = SdkManager.getDeviceId();
        int newDeviceIdInt = 0;

        // A non-numeric or null id leaves the value at 0, which lies outside every accepted range,
        // so such ids yield false; for example "abc" gives 0 and false, while "65" gives true.
        try {
            newDeviceIdInt = Integer.parseInt(deviceId);
        } catch (Exception e) {
            // 忽略异常，使用默认值0
        }


        if (newDeviceIdInt >= 61 && newDeviceIdInt <= 72) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        if (newDeviceIdInt >= 97 && newDeviceIdInt <= 100) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        // The hex labels are 45, 95 and 104; any other value, including 0 from a failed parse,
        // falls to default and returns false.
        switch (newDeviceIdInt) {
            case 0x2d:
            case 0x5f:
            case 0x68: {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827906L) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
            default: {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827906L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        }
    }

    /**
     * 编号是否与配置的标签文本一致
     */
    public static boolean isPrimaryMatch() {
        long start = System.currentTimeMillis();
        String currentId = SdkManager.getDeviceId();
        AdInitConfig config = SdkManager.getConfig();

        // The id must be non-null because equals is called on it; a null tag text simply compares
        // unequal and gives false.
        if (currentId.equals(config.getTagText())) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827906L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    /**
     * 编号是否与内置的编码值一致
     */
    public static boolean isEncodedMatch() {
        long start = System.currentTimeMillis();
        String currentId = SdkManager.getDeviceId();
        // The fixed input goes through StringCrypto.encrypt on every call, and the result is
        // compared with the id as a whole string.
        String encoded = StringCrypto.encrypt("cVo=");

        if (currentId.equals(encoded)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827906L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    /**
     * 编号是否与配置的附加信息一致
     */
    public static boolean isAltMatch() {
        long start = System.currentTimeMillis();
        String currentId = SdkManager.getDeviceId();
        AdInitConfig config = SdkManager.getConfig();

        // Same shape as isPrimaryMatch, but the id is compared with getExtraInfo instead of the
        // tag text.
        if (currentId.equals(config.getExtraInfo())) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827906L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    /**
     * 内部验证器类
     */
    public static class Verifier {

        /**
         * 恒为 true
         */
        public static boolean isAllowed() {
            // No condition is evaluated; the timing block runs but the return value is fixed.
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }

        /**
         * 与配置标签文本一致时为 true；属于特定编号时为 false；否则为 true
         */
        public static boolean checkAccess() {
            long start = System.currentTimeMillis();
            String deviceId = SdkManager.getDeviceId();

            try {
                Integer.parseInt(deviceId);
            } catch (Exception e) {
                // 忽略异常
            }


            // Order matters: a tag-text match returns true before isSpecialCode runs, so an id
            // such as "62" is allowed when it equals the tag text and refused otherwise.
            if (isPrimaryMatch()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827906L) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
            if (isSpecialCode()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827906L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }

            // Reached when the id neither matches the tag text nor falls in the numeric set, for
            // example "50" or "abc", so access is granted.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }

        /**
         * 编号与配置的附加信息或标签文本之一一致时为 true
         */
        public static boolean checkOwner() {
            long start = System.currentTimeMillis();
            String deviceId = SdkManager.getDeviceId();
            AdInitConfig config = SdkManager.getConfig();

            // Returns false only when the id differs from both config values; an id equal to
            // either one passes.
            if (!deviceId.equals(config.getExtraInfo()) &&
                    !deviceId.equals(config.getTagText())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827906L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }

        /**
         * 编号与配置标签文本或两个内置编码值之一一致时为 true
         */
        public static boolean checkSecondary() {
            long start = System.currentTimeMillis();
            String currentId = SdkManager.getDeviceId();
            AdInitConfig config = SdkManager.getConfig();

            // The comparisons run in order and && stops at the first equal value, so the two
            // encrypt calls run only while the earlier comparisons fail.
            if (!currentId.equals(config.getTagText())
                    && !currentId.equals(StringCrypto.encrypt("cV0="))
                    && !currentId.equals(StringCrypto.encrypt("dlk="))) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827906L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827906L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
    }


}
