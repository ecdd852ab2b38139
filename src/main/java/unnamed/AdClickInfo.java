/*
 * Holds one ad click record made of the clicked app's package name, the click time and a title.
 * Gson maps the package name and click time to the JSON keys adAppPackageName and clickTime, and
 * maps title under its own field name. isExpired compares the stored click time with the current
 * system clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * AdClickInfo类用于存储广告点击信息
 */
public class AdClickInfo {
    /**
     * Gson reads and writes this field under the key adAppPackageName, so renaming the Java field
     * does not change the JSON.
     */
    @SerializedName("adAppPackageName")
    private String adPackageName;

    /**
     * This must be epoch milliseconds for isExpired to work, because isExpired subtracts it from
     * System.currentTimeMillis(). If the JSON has no clickTime, the field stays 0 and the record
     * counts as expired at once.
     */
    @SerializedName("clickTime")
    private long clickTime;

    private String title;

    // 获取广告包名
    public String getAdPackageName() {
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}return adPackageName;
    }

    // 设置点击时间
    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}this.clickTime = clickTime;
    }

    // 字符串表示
    @Override
    public String toString() {
        // The text is two decoded label strings, then the package name in single quotes, then the
        // click time, then a closing brace.
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}return StringDecoder.decode("") + adPackageName + "'" +
                StringDecoder.decode("") + clickTime +
                "}";
    }

    public String getTitle() {
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}return title;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}this.title = title;
    }

    public long getClickTime() {
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}return clickTime;
    }

    /**
     * 检查点击日志是否已过期
     *
     * @return 如果点击时间已超过3天（72小时）返回true，否则返回false
     */
    public boolean isExpired() {
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}
        // 3 days × 24 h × 60 min × 60 s × 1000 ms = 259200000 ms.
        final long THREE_DAYS_IN_MS = 259200000L;
        // The test uses >=, so a click exactly 72 hours old is already expired. A clickTime in the
        // future gives a negative difference, so the method returns false.
        return (System.currentTimeMillis() - clickTime) >= THREE_DAYS_IN_MS;
    }


    public void setAdPackageName(String adPackageName) {
        long start = System.currentTimeMillis(),end = System.currentTimeMillis();if ((end - start) > 1755158827479L) {System.out.println((end - start) + "");}this.adPackageName = adPackageName;
    }
}
