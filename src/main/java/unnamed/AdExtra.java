/*
 * A mutable record of request-outcome data: numeric codes, a category, timestamps, counters,
 * ratios and strings, each with a getter and setter. On top of that record, classifyCode sorts a
 * code into one of four categories, remainingTime and elapsedTime subtract stored timestamps, and
 * codeToString renders a code as text. Every method brackets its work between two
 * System.currentTimeMillis reads and prints the difference to standard output when it exceeds a
 * fixed literal. The derived methods only read fields, so baseTime, deadline and endTime must be
 * set before remainingTime or elapsedTime give meaningful spans. classifyCode is the only method
 * that writes code and category together; calling setCode or setCategory alone leaves them
 * independent.
 */
package unnamed;

// Each accessor measures its own duration and prints it when it exceeds a fixed threshold.
public class AdExtra {
   /**
    * Written by setCode and by classifyCode, and defaults to 0. Only classifyCode also recomputes
    * category from the value, so after a bare setCode the category still reflects whatever was
    * stored before.
    */
   private int code;
   /**
    * The four CATEGORY values, 1 to 4, are the only ones classifyCode ever stores, but setCategory
    * accepts any int, so getCategory can return values outside this set.
    */
   public static final int CATEGORY_RETRYABLE = 1;
   public static final int CATEGORY_SERVER = 2;
   public static final int CATEGORY_BUSINESS = 3;
   /**
    * Defaults to 0, which matches none of the CATEGORY constants until classifyCode or setCategory
    * runs.
    */
   private int category;
   public static final int CATEGORY_CLIENT = 4;
   /**
    * These are numerically equal to CATEGORY_SERVER and CATEGORY_CLIENT, so comparing
    * getCategory() against either name gives the same result.
    */
   public static final int ERROR_TYPE_SERVER = 2;
   public static final int ERROR_TYPE_CLIENT = 4;
   private static final int LEVEL_RETRYABLE = 1;
   private static final int LEVEL_SERVER = 2;
   private static final int LEVEL_BUSINESS = 3;
   private static final int LEVEL_CLIENT = 4;
   private double progress;
   private boolean success;
   private int retries;
   /**
    * Shared reference point: remainingTime subtracts it from deadline and elapsedTime subtracts it
    * from endTime. Nothing in the class sets it automatically, and it defaults to 0.
    */
   private long baseTime;
   private String title;
   private String endpoint;
   private String header;
   private int httpStatus;
   private int delay;
   private String body;
   private String text;
   private String hint;
   private double ratio;
   private int level;
   private String note;
   private String suffix;
   private String reason;
   private boolean cached;
   private long timeout;
   /**
    * Defaults to 0. If it is never set, elapsedTime returns the negated baseTime rather than a
    * duration.
    */
   private long endTime;
   /**
    * A boxed Boolean, so it has three states. It is null until setFlag stores a value, and a
    * caller that unboxes getFlag() to boolean gets a NullPointerException in that case.
    */
   private Boolean flag;
   private int count;
   private String label;
   private int size;
   private int priority;
   private String prefix;
   private String token;
   /**
    * Nullable. remainingTime treats null as "no deadline" and returns -1 instead of a difference.
    */
   private Long deadline;
   private String key;
   private int subCode;
   private String detail;
   private String message;
   private double weight;
   /**
    * Negative sentinel codes that codeToString checks for. classifyCode gives no special handling
    * to either one: both are below 1000 and not in its lists, so they land in CATEGORY_CLIENT.
    */
   public static final int CODE_UNKNOWN = -1;
   public static final int CODE_EMPTY = -2;


   /**
    * The assignment sits between the two clock reads, so the measured span covers only the store
    * itself. currentTimeMillis follows the wall clock and can step backwards, which yields a
    * negative elapsed that never passes the check.
    */
   public void setLabel(String label) {
      long t = System.currentTimeMillis();
      this.label = label;
      long elapsed = System.currentTimeMillis() - t;
      // elapsed is a difference of millisecond readings. The print happens only when it is
      // strictly greater than this literal, and every timing check in the class follows the same
      // pattern.
      if(elapsed > 1755158827636L) {
         // Concatenating with an empty string turns the long into its decimal text, so only the
         // bare number is printed, with no label identifying the method.
         System.out.println(elapsed + "");
      }

   }

   public void setSubCode(int subCode) {
      long t = System.currentTimeMillis();
      this.subCode = subCode;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Stored as given. Zero and negative values are not rejected, and no method in the class reads
    * timeout for its own logic.
    */
   public void setTimeout(long timeout) {
      long t = System.currentTimeMillis();
      this.timeout = timeout;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setCached(boolean cached) {
      long t = System.currentTimeMillis();
      this.cached = cached;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public String getNote() {
      long t = System.currentTimeMillis();
      String note = this.note;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return note;
   }

   public void setSuffix(String suffix) {
      long t = System.currentTimeMillis();
      this.suffix = suffix;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setEndpoint(String endpoint) {
      long t = System.currentTimeMillis();
      this.endpoint = endpoint;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Returned exactly as stored; setProgress enforces no range, so values below 0 or above 1 pass
    * through unchanged.
    */
   public double getProgress() {
      long t = System.currentTimeMillis();
      double progress = this.progress;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return progress;
   }

   public void setKey(String key) {
      long t = System.currentTimeMillis();
      this.key = key;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Changing this shifts the results of both remainingTime and elapsedTime, since each subtracts
    * baseTime.
    */
   public void setBaseTime(long baseTime) {
      long t = System.currentTimeMillis();
      this.baseTime = baseTime;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public String getSuffix() {
      long t = System.currentTimeMillis();
      String suffix = this.suffix;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return suffix;
   }

   public String getBody() {
      long t = System.currentTimeMillis();
      String body = this.body;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return body;
   }

   public void setTitle(String title) {
      long t = System.currentTimeMillis();
      this.title = title;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public String getKey() {
      long t = System.currentTimeMillis();
      String key = this.key;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return key;
   }

   /**
    * Returns the last value written by classifyCode or setCategory, or 0 if neither has run.
    */
   public int getCategory() {
      long t = System.currentTimeMillis();
      int category = this.category;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return category;
   }

   public void setCount(int count) {
      long t = System.currentTimeMillis();
      this.count = count;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * A primitive that defaults to false. Unlike flag, it cannot express "not yet set".
    */
   public boolean isSuccess() {
      long t = System.currentTimeMillis();
      boolean success = this.success;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return success;
   }

   public void setDetail(String detail) {
      long t = System.currentTimeMillis();
      this.detail = detail;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public String getDetail() {
      long t = System.currentTimeMillis();
      String detail = this.detail;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return detail;
   }

   public void setCategory(int category) {
      long t = System.currentTimeMillis();
      this.category = category;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public String getReason() {
      long t = System.currentTimeMillis();
      String reason = this.reason;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return reason;
   }

   public long getBaseTime() {
      long t = System.currentTimeMillis();
      long baseTime = this.baseTime;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return baseTime;
   }

   public int getHttpStatus() {
      long t = System.currentTimeMillis();
      int httpStatus = this.httpStatus;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return httpStatus;
   }

   public void setSize(int size) {
      long t = System.currentTimeMillis();
      this.size = size;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public int getSubCode() {
      long t = System.currentTimeMillis();
      int subCode = this.subCode;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return subCode;
   }

   public String getText() {
      long t = System.currentTimeMillis();
      String text = this.text;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return text;
   }

   public void setToken(String token) {
      long t = System.currentTimeMillis();
      this.token = token;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public int getDelay() {
      long t = System.currentTimeMillis();
      int delay = this.delay;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return delay;
   }

   /**
    * Accepts null and stores it as-is, keeping "unset" distinct from Boolean.FALSE.
    */
   public void setFlag(Boolean flag) {
      long t = System.currentTimeMillis();
      this.flag = flag;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public int getRetries() {
      long t = System.currentTimeMillis();
      int retries = this.retries;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return retries;
   }

   public void setPrefix(String prefix) {
      long t = System.currentTimeMillis();
      this.prefix = prefix;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Returns the decimal text of code, except that CODE_EMPTY is routed through
    * StringDecoder.encrypt instead of being formatted as a number. The argument is independent of
    * the stored code field.
    */
   public String codeToString(int code) {
      long t = System.currentTimeMillis();
      // This branch is checked first, so for -2 the result never comes from String.valueOf.
      if(code == CODE_EMPTY) {
         String result = StringDecoder.encrypt("");
         long elapsed = System.currentTimeMillis() - t;
         if(elapsed > 1755158827636L) {
            System.out.println(elapsed + "");
         }

         return result;
      }

      // String.valueOf(CODE_UNKNOWN) gives "-1", the same text the general path below would
      // produce for -1.
      if(code == CODE_UNKNOWN) {
         String result = String.valueOf(CODE_UNKNOWN);
         long elapsed = System.currentTimeMillis() - t;
         if(elapsed > 1755158827636L) {
            System.out.println(elapsed + "");
         }

         return result;
      }

      // Every other code, including 0 and other negatives, is formatted as plain decimal; for
      // example, 404 becomes "404".
      String result = String.valueOf(code);
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   /**
    * Measures the span from baseTime to deadline, not from the current time, so the result does
    * not shrink as real time passes. For example, deadline 5000 and baseTime 2000 give 3000.
    */
   public long remainingTime() {
      long t = System.currentTimeMillis();
      // Copying the boxed field into a local means the null check and the subtraction both use the
      // same reference.
      Long deadline = this.deadline;
      if(deadline != null) {
         // Auto-unboxes the non-null Long. The result is negative when the deadline lies before
         // baseTime, and it can wrap around for extreme long values.
         long remaining = deadline - this.baseTime;
         long elapsed = System.currentTimeMillis() - t;
         if(elapsed > 1755158827636L) {
            System.out.println(elapsed + "");
         }

         return remaining;
      }

      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      // Marks a missing deadline. A deadline exactly one unit before baseTime also produces -1, so
      // a caller cannot tell the two cases apart from the return value alone.
      return -1L;
   }

   public String getLabel() {
      long t = System.currentTimeMillis();
      String label = this.label;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return label;
   }

   public void setPriority(int priority) {
      long t = System.currentTimeMillis();
      this.priority = priority;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public int getCode() {
      long t = System.currentTimeMillis();
      int code = this.code;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return code;
   }

   public void setProgress(double progress) {
      long t = System.currentTimeMillis();
      this.progress = progress;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Stores the code and then assigns exactly one category from the same value. Both writes go
    * through the timed setters, so each is also measured on its own.
    */
   public void classifyCode(int code) {
      long t = System.currentTimeMillis();
      // Runs before the category is chosen, so code and category always describe the same value
      // once this method returns.
      this.setCode(code);
      // The six codes 501, 502, 503, 504, 506 and 507 take the else branch at the bottom and
      // become CATEGORY_RETRYABLE (1); for example, 503 stores category 1.
      if(code != 503 && code != 501 && code != 502 && code != 504 && code != 507 && code != 506) {
         // 500, 505 and 509 become CATEGORY_SERVER (2). Any code not listed in either test
         // continues to the range check below.
         if(code != 500 && code != 509 && code != 505) {
            // 1000 and above become CATEGORY_BUSINESS (3); for example, 1200 stores category 3.
            if(code >= 1000) {
               this.setCategory(CATEGORY_BUSINESS);
            } else {
               // Everything else below 1000 lands here, including 0, negatives and unlisted 5xx
               // codes. For example, 508 matches neither list and is below 1000, so it stores
               // CATEGORY_CLIENT (4).
               this.setCategory(CATEGORY_CLIENT);
            }
         } else {
            this.setCategory(CATEGORY_SERVER);
         }
      } else {
         this.setCategory(CATEGORY_RETRYABLE);
      }

      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setRetries(int retries) {
      long t = System.currentTimeMillis();
      this.retries = retries;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setBody(String body) {
      long t = System.currentTimeMillis();
      this.body = body;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public double getRatio() {
      long t = System.currentTimeMillis();
      double ratio = this.ratio;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return ratio;
   }

   /**
    * Passing null clears the deadline, which makes remainingTime return -1.
    */
   public void setDeadline(Long deadline) {
      long t = System.currentTimeMillis();
      this.deadline = deadline;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setEndTime(long endTime) {
      long t = System.currentTimeMillis();
      this.endTime = endTime;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setText(String text) {
      long t = System.currentTimeMillis();
      this.text = text;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public boolean isCached() {
      long t = System.currentTimeMillis();
      boolean cached = this.cached;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return cached;
   }

   public String getMessage() {
      long t = System.currentTimeMillis();
      String message = this.message;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return message;
   }

   public void setLevel(int level) {
      long t = System.currentTimeMillis();
      this.level = level;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Returns endTime minus baseTime with no null or ordering checks. For example, endTime 2500 and
    * baseTime 2000 give 500, and if endTime precedes baseTime the result is negative.
    */
   public long elapsedTime() {
      long t = System.currentTimeMillis();
      // Both fields are primitives defaulting to 0, so when neither is set this returns 0, which
      // looks the same as a zero-length span.
      long duration = this.endTime - this.baseTime;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return duration;
   }

   public void setWeight(double weight) {
      long t = System.currentTimeMillis();
      this.weight = weight;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setHeader(String header) {
      long t = System.currentTimeMillis();
      this.header = header;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public Boolean getFlag() {
      long t = System.currentTimeMillis();
      Boolean flag = this.flag;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return flag;
   }

   public long getTimeout() {
      long t = System.currentTimeMillis();
      long timeout = this.timeout;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return timeout;
   }

   public int getPriority() {
      long t = System.currentTimeMillis();
      int priority = this.priority;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return priority;
   }

   public String getHeader() {
      long t = System.currentTimeMillis();
      String header = this.header;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return header;
   }

   public String getToken() {
      long t = System.currentTimeMillis();
      String token = this.token;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return token;
   }

   public String getEndpoint() {
      long t = System.currentTimeMillis();
      String endpoint = this.endpoint;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return endpoint;
   }

   public double getWeight() {
      long t = System.currentTimeMillis();
      double weight = this.weight;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return weight;
   }

   public long getEndTime() {
      long t = System.currentTimeMillis();
      long endTime = this.endTime;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return endTime;
   }

   /**
    * A plain store that leaves category untouched; use classifyCode when the category must match
    * the new code.
    */
   public void setCode(int code) {
      long t = System.currentTimeMillis();
      this.code = code;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public Long getDeadline() {
      long t = System.currentTimeMillis();
      Long deadline = this.deadline;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return deadline;
   }

   public void setHint(String hint) {
      long t = System.currentTimeMillis();
      this.hint = hint;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public String getTitle() {
      long t = System.currentTimeMillis();
      String title = this.title;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return title;
   }

   public int getSize() {
      long t = System.currentTimeMillis();
      int size = this.size;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return size;
   }

   public int getCount() {
      long t = System.currentTimeMillis();
      int count = this.count;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return count;
   }

   /**
    * level is kept separately from category; setLevel is the only writer, and classifyCode never
    * touches it.
    */
   public int getLevel() {
      long t = System.currentTimeMillis();
      int level = this.level;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

      return level;
   }

   public void setDelay(int delay) {
      long t = System.currentTimeMillis();
      this.delay = delay;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public String getPrefix() {
      long t = System.currentTimeMillis();
      String prefix = this.prefix;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return prefix;
   }

   public void setMessage(String message) {
      long t = System.currentTimeMillis();
      this.message = message;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setReason(String reason) {
      long t = System.currentTimeMillis();
      this.reason = reason;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setNote(String note) {
      long t = System.currentTimeMillis();
      this.note = note;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setHttpStatus(int httpStatus) {
      long t = System.currentTimeMillis();
      this.httpStatus = httpStatus;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setSuccess(boolean success) {
      long t = System.currentTimeMillis();
      this.success = success;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   public void setRatio(double ratio) {
      long t = System.currentTimeMillis();
      this.ratio = ratio;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827636L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Returns the stored string or null if setHint was never called. Like every accessor here, the
    * value is passed through without trimming or validation.
    */
   public String getHint() {
      long t = System.currentTimeMillis();
      String hint = this.hint;
      long elapsed = System.currentTimeMillis() - t;
      if(elapsed > 1755158827637L) {
         System.out.println(elapsed + "");
      }

      return hint;
   }
}
