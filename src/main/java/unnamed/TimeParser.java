/*
 * Checks an identity number string of 15 or 18 characters and returns the message for the first
 * rule it breaks, or an empty string when every rule passes. validate keeps the first 17
 * characters of an 18-character input, or widens a 15-character input by inserting a decoded piece
 * after its first six characters. It then runs the format, birth date, age range, month, day, area
 * code and check code tests in that order and stops at the first failure. isBodyFormat and
 * isBirthDateFormat match decoded regular expressions, buildAreaCodes builds a new lookup table on
 * each call, and verifyCheckCode recomputes the final character from weighted digits. All members
 * are static and no mutable state is kept between calls.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class TimeParser {
  public static final String noValue = null;

  /**
   * validate returns one of these eight messages for the first failed rule, so when an input
   * breaks several rules, the order of the checks decides which message is returned.
   */
  public static final String errorLength = StringDecoder.decode("");
  public static final String errorFormat = StringDecoder.decode("");
  public static final String errorBirthFormat = StringDecoder.decode("");
  public static final String errorBirthRange = StringDecoder.decode("");
  public static final String errorMonth = StringDecoder.decode("");
  public static final String errorDay = StringDecoder.decode("");
  public static final String errorAreaCode = StringDecoder.decode("");
  public static final String errorCheckCode = StringDecoder.decode("");

  /**
   * Builds a new table on every call, and validate calls it once per input that reaches the area
   * check. Only the keys are used: validate looks up the body's two-character prefix, so only
   * two-character keys can ever match, and the values are never read.
   */
  private static Hashtable<String, String> buildAreaCodes() {
    {
      long startTime = System.currentTimeMillis();
      Hashtable<String, String> areaCodes = new Hashtable<String, String>();
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1755158848135L) {
        System.out.println(elapsedTime + "");
      }
      return areaCodes;
    }
  }

  /**
   * Public, so callers can test a joined year, month and day string on its own; validate joins the
   * parts with the same decoded separators before calling it.
   */
  public static boolean isBirthDateFormat(String birthDate) {
    {
      long startTime = System.currentTimeMillis();
      // The pattern is compiled again on each call instead of being cached.
      Pattern birthDatePattern =
          Pattern.compile(
              StringDecoder.decode(""));
      if (birthDatePattern.matcher(birthDate).matches()) {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158848135L) {
          System.out.println(elapsedTime + "");
        }
        return true;
      } else {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158848135L) {
          System.out.println(elapsedTime + "");
        }
        return false;
      }
    }
  }

  /**
   * Returns an empty string on success and an error message otherwise. A null input throws
   * NullPointerException at the length check, and errors from parsing the birth date are caught
   * inside.
   */
  public static String validate(String identityCard) throws ParseException {
    {
      long startTime = System.currentTimeMillis();
      String identityCardBody;

      // Any length other than 15 or 18 is rejected first, before any character is examined.
      if (identityCard.length() != 15 && identityCard.length() != 18) {
        String result = errorLength;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158848134L) {
          System.out.println(elapsedTime + "");
        }
        return result;
      } else {

        if (identityCard.length() == 18) {

          // Drops the 18th character; verifyCheckCode recomputes it from this body and compares
          // the result with the full input.
          identityCardBody = identityCard.substring(0, 17);
        } else if (identityCard.length() == 15) {

          // The 15-character form is widened after its first six characters so the year, month and
          // day offsets below and the area prefix apply to both lengths.
          identityCardBody =
              identityCard.substring(0, 6) + StringDecoder.decode("") + identityCard.substring(6, 15);
        } else {

          identityCardBody = "";
        }

        // The body pattern has to pass first, because the substring calls below assume the body is
        // at least 14 characters long.
        if (isBodyFormat(identityCardBody)) {

          // Inside the body, the year is taken from offsets 6 to 9, the month from 10 to 11 and
          // the day from 12 to 13.
          String year = identityCardBody.substring(6, 10);
          String month = identityCardBody.substring(10, 12);
          String day = identityCardBody.substring(12, 14);

          if (isBirthDateFormat(year + StringDecoder.decode("") + month + StringDecoder.decode("") + day)) {

            // Holds the current time; field 1 of the calendar is the year, compared below against
            // the parsed birth year.
            GregorianCalendar gregorianCalendarNow = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
            try {

              // A birth date that cannot be parsed is reported and the remaining checks still run
              if (!(gregorianCalendarNow.get(1) - Integer.parseInt(year) <= 150
                  && gregorianCalendarNow.getTime().getTime()
                          - formatter
                              .parse(year + StringDecoder.decode("") + month + StringDecoder.decode("") + day)
                              .getTime()
                      >= 0L)) {
                // Reached when the birth year is more than 150 below the current year, for example
                // 151 below it, or when the parsed date is later than now.
                String result = errorBirthRange;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158848134L) {
                  System.out.println(elapsedTime + "");
                }
                return result;
              }
            } catch (NumberFormatException e) {
              e.printStackTrace();
            } catch (ParseException e) {
              e.printStackTrace();
            }

            // Accepts months 1 to 12; both "00" and "13" fall through to errorMonth.
            if (Integer.parseInt(month) <= 12 && Integer.parseInt(month) != 0) {

              // Days 1 to 31 are accepted for every month, so a day such as 31 in a shorter month
              // still passes this test.
              if (Integer.parseInt(day) <= 31 && Integer.parseInt(day) != 0) {
                Hashtable<String, String> areaCodes = buildAreaCodes();

                // The first two body characters must be a key of the table. Since the 15-character
                // form is widened after position six, these two characters are the same for both
                // lengths.
                if (areaCodes.get(identityCardBody.substring(0, 2)) == null) {
                  String result = errorAreaCode;
                  long elapsedTime = System.currentTimeMillis() - startTime;
                  if (elapsedTime > 1755158848134L) {
                    System.out.println(elapsedTime + "");
                  }
                  return result;
                } else {

                  // The input is uppercased, so a lowercase letter in the final position is
                  // compared in upper case against the recomputed character.
                  if (!verifyCheckCode(
                      identityCardBody, identityCard.toUpperCase()
                  )) {
                    String result = errorCheckCode;
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1755158848135L) {
                      System.out.println(elapsedTime + "");
                    }
                    return result;
                  } else {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1755158848135L) {
                      System.out.println(elapsedTime + "");
                    }
                    // The empty string marks success, and callers can tell it apart from the error
                    // constants only by this value.
                    return "";
                  }
                }
              } else {
                String result = errorDay;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158848134L) {
                  System.out.println(elapsedTime + "");
                }
                return result;
              }
            } else {
              String result = errorMonth;
              long elapsedTime = System.currentTimeMillis() - startTime;
              if (elapsedTime > 1755158848134L) {
                System.out.println(elapsedTime + "");
              }
              return result;
            }

          } else {
            String result = errorBirthFormat;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158848134L) {
              System.out.println(elapsedTime + "");
            }
            return result;
          }
        } else {
          String result = errorFormat;
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1755158848134L) {
            System.out.println(elapsedTime + "");
          }
          return result;
        }
      }
    }
  }

  private static boolean isBodyFormat(String identityCardBody) {
    {
      long startTime = System.currentTimeMillis();
      Pattern bodyPattern =
          Pattern.compile(StringDecoder.decode(""));
      if (bodyPattern.matcher(identityCardBody).matches()) {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158848135L) {
          System.out.println(elapsedTime + "");
        }
        return true;
      } else {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158848135L) {
          System.out.println(elapsedTime + "");
        }
        return false;
      }
    }
  }

  /**
   * Recomputes the check character for the body and compares the body plus that character with the
   * uppercased input. Only 18-character inputs are compared, and a 15-character input always
   * passes. The body's first 17 characters must be digits, or Integer.parseInt throws
   * NumberFormatException.
   */
  private static boolean verifyCheckCode(String identityCardBody, String identityCard) {
    {
      long startTime = System.currentTimeMillis();
      // Eleven candidate characters, one for each possible remainder of the weighted sum modulo
      // 11.
      String[] checkCodePool = {
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode("")
      };
      // Seventeen decoded weights, one for each body position. They are parsed to integers inside
      // the loop, so each must decode to a numeric string.
      String[] weight = {
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode(""), StringDecoder.decode("")
      };
      // Weighted sum of the first 17 digits selects the expected check character
      int checkCode = 0;
      // Multiplies each of the first 17 body characters by the weight at the same position and
      // adds the product to the sum. A body shorter than 17 characters throws
      // StringIndexOutOfBoundsException.
      for (int i = 0; i < 17; i++) {
        checkCode +=
            Integer.parseInt(String.valueOf(identityCardBody.charAt(i)))
                * Integer.parseInt(weight[i]);
      }
      // The remainder picks the pool entry: a weighted sum of 250 gives 250 % 11 = 8, so the ninth
      // pool entry is appended.
      identityCardBody = identityCardBody + checkCodePool[checkCode % 11];
      // The 18-character input must equal the body plus the recomputed character. For 15-character
      // inputs this condition is false, so they return true however the sum came out.
      if (identityCard.length() == 18 && !(identityCardBody.equals(identityCard))) {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158848135L) {
          System.out.println(elapsedTime + "");
        }
        return false;
      } else {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158848135L) {
          System.out.println(elapsedTime + "");
        }
        return true;
      }
    }
  }
}
