/*
 * Holds seven text fields of one logged event and renders them as a single comma-separated line
 * that starts with the time of formatting.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogRecord2 {

    private String userId;
    private String sessionId;
    private String eventName;
    private String pageId;
    private String detailA;
    private String detailB;
    private String detailC;

    public LogRecord2(String userId, String sessionId, String eventName, String pageId, String detailA, String detailB, String detailC) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.eventName = eventName;
        this.pageId = pageId;
        this.detailA = detailA;
        this.detailB = detailB;
        this.detailC = detailC;
    }

    @Override
    public final String toString() {
        // The timestamp is taken each time toString runs, not at construction, as a 17-digit
        // year-to-millisecond string in the default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String currTime = sf.format(Calendar.getInstance().getTime());
        // Details are cut to at most 20 characters
        StringBuffer sb = new StringBuffer(currTime).append("," + userId).append("," + sessionId)
                .append("," + eventName)
                .append("," + pageId)
                .append("," + (StringUtils2.isEmpty(detailA) || detailA.length() < 20 ? detailA : detailA.substring(0, 20)))
                .append("," + (StringUtils2.isEmpty(detailB) || detailB.length() < 20 ? detailB : detailB.substring(0, 20)))
                .append("," + (StringUtils2.isEmpty(detailC) || detailC.length() < 20 ? detailC : detailC.substring(0, 20)));
        // Column order is time, user, session, event, page, then the three details, and changing
        // the append order changes the line layout.
        return sb.toString();
    }
}
