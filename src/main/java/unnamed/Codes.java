/*
 * Holds three named int codes as implicitly public static final interface constants.
 */
package unnamed;

public interface Codes {

    int CODE_PRIMARY = 10102;
    int CODE_SECONDARY = 10129;
    int CODE_TERTIARY = 10103;

}
