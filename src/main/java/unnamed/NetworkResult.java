/*
 * A mutable holder of one request's values, filled through setters and read through getters. Only
 * three methods compute anything: remainingTime derives a span from deadline and baseTime,
 * getProgress narrows a double to int, and getHeader(int) answers for one index only.
 */
package unnamed;


// The record of one position's ad request: its times, cache flag and result, read by the request statistics.
public class NetworkResult {
    /**
     * Fields left unset keep Java defaults: 0, 0L, 0.0 and false for primitives, null for the
     * String, boxed and Object fields.
     */
    private String detail2;
    private String suffix;
    /**
     * hint2, deadline and flag are boxed, so unlike the primitive fields they can hold null to
     * mean not set.
     */
    private Integer hint2;
    private String prefix;
    private int priority;
    private int category;
    private int subCode;
    private String header;
    private int count;
    private long endTime;
    private Long deadline;
    private long baseTime;
    private int endpoint2;
    private double progress;
    private String note;
    private String label;
    private boolean cached;
    private int size;
    private int level;
    private Boolean flag;
    private String message;
    private int delay;
    private String endpoint;
    private String body;
    private String key;
    private String reason;
    private String text;
    private String hint;
    private int retries;
    private boolean success;
    private String token;
    private long timeout;
    private String detail;
    private int httpStatus;
    private int code;
    private double ratio;
    private double weight;
    /**
     * These Object-typed fields hold any value; callers must check for null and cast what the
     * getters return.
     */
    private Object title;
    private Object elapsedTime;
    private Object waitTime;
    private Object status;
    private String extraInfo;
    private Object source;
    private Object startTime;
    private Object duration;
    private long cacheTime;
    private Object result;
    private Object resultMessage;
    /**
     * headerIndex picks the one index getHeader(int) answers for; it starts at 0.
     */
    private int headerIndex;

    public void setDetail2(String detail2) {
        this.detail2 = detail2;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Null unless assigned, like deadline and flag.
     */
    public Integer getHint2() {
        return hint2;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the boxed value, so unboxing the result into a long throws NullPointerException
     * while it is unset.
     */
    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public int getEndpoint2() {
        return endpoint2;
    }

    // read as the whole-number result of the request
    public int getProgress() {
        return (int) progress;
    }

    /**
     * Stores the full double; only getProgress narrows it, so setting 3.7 and reading gives 3.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The is-prefix follows boolean getter naming, so bean-style tools see a property named
     * cached.
     */
    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * May return null; assigning it to a boolean throws NullPointerException, so test for null
     * first.
     */
    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public Object getTitle() {
        return title;
    }

    public Object getElapsedTime() {
        return elapsedTime;
    }

    public Object getWaitTime() {
        return waitTime;
    }

    public Object getStatus() {
        return status;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Object getSource() {
        return source;
    }

    public Object getStartTime() {
        return startTime;
    }

    public Object getDuration() {
        return duration;
    }

    /**
     * cacheTime is a primitive long, so it reads 0 rather than null when unset.
     */
    public long getCacheTime() {
        return cacheTime;
    }

    public Object getResult() {
        return result;
    }

    public Object getResultMessage() {
        return resultMessage;
    }

    public int getHeaderIndex() {
        return headerIndex;
    }

    // the time left between the first deadline and the start of the request
    public long remainingTime() {
        // A null deadline yields 0; otherwise deadline minus baseTime, e.g. 5000 and 3000 give
        // 2000, and a deadline before baseTime gives a negative result.
        return deadline == null ? 0L : deadline - baseTime;
    }

    /**
     * Stores the code exactly as setCode does; getCode returns it unchanged.
     */
    public void classifyCode(int code) {
        this.code = code;
    }

    /**
     * Returns header only when index equals headerIndex: with headerIndex 0, getHeader(0) gives
     * the header and getHeader(1) gives null, while the no-argument getHeader returns it
     * regardless.
     */
    public String getHeader(int index) {
        return index == headerIndex ? header : null;
    }
}
