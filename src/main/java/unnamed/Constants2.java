/*
 * Holds shared constants in nested interfaces: small int codes and strings produced by
 * StringDecoder.decode. Every interface field is implicitly public, static and final. A class
 * implementing Constants2 can use the top-level names unqualified, while nested ones are reached
 * as Constants2.GroupN.NAME. The int fields are compile-time constants that the compiler copies
 * into each class reading them, so every user must be recompiled after a value changes. The string
 * fields are computed when their interface is initialized and are read at run time.
 */
package unnamed;

import java.io.File;

public interface Constants2 {
    /**
     * Calls StringDecoder.decode when Constants2 is first initialized; an exception there surfaces
     * as ExceptionInInitializerError on first use. Not being a constant expression, the value
     * cannot be a switch case label.
     */
    String STRING_1 = StringDecoder.decode("");
    String STRING_2 = StringDecoder.decode("");
    /**
     * Taken from File.separator, so it is the host platform's separator rather than a fixed
     * character, and it is likewise set at initialization.
     */
    String fileSeparator = File.separator;

    /**
     * Each nested interface is initialized on its own, so these decode calls run on first access
     * to Group1's strings, not when Constants2 is initialized.
     */
    interface Group1 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
    }

    /**
     * Values repeat across groups: Group2, Group5 and Group7 all hold 1, 3 and 2. A code is
     * meaningful only against the group it came from.
     */
    interface Group2 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
    }

    interface Group3 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
    }

    interface Group4 {
        int INT_1 = 1;
        int INT_2 = 2;
    }

    interface Group5 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
    }

    /**
     * Group24 and Group25 also have one member, and all three hold 1.
     */
    interface Group6 {
        int INT_1 = 1;
    }

    interface Group7 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
    }

    /**
     * Seven members covering 1 to 6 and 9, leaving 7 and 8 without a name.
     */
    interface Group8 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 9;
        int INT_5 = 2;
        int INT_6 = 4;
        int INT_7 = 5;
    }

    /**
     * Values are not contiguous: 1, 12, 3, 2, 4, 8 skip 5 to 7 and 9 to 11, so they cannot serve
     * as indices into an array sized by the member count.
     */
    interface Group9 {
        int INT_1 = 1;
        int INT_2 = 12;
        int INT_3 = 3;
        int INT_4 = 2;
        int INT_5 = 4;
        int INT_6 = 8;
    }

    interface Group10 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 12;
        int INT_5 = 2;
        int INT_6 = 4;
        int INT_7 = 5;
    }

    interface Group11 {
        int INT_1 = 1;
        int INT_2 = 10;
        int INT_3 = 3;
        int INT_4 = 8;
        int INT_5 = 2;
        int INT_6 = 4;
        int INT_7 = 9;
    }

    interface Group12 {
        int INT_1 = 1;
        int INT_2 = 4;
        int INT_3 = 2;
    }

    interface Group13 {
        int INT_1 = 1;
        int INT_2 = 12;
        int INT_3 = 4;
        int INT_4 = 2;
        int INT_5 = 8;
        int INT_6 = 9;
    }

    interface Group14 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 5;
        int INT_4 = 3;
        @Deprecated
        int INT_5 = -1;
        int INT_6 = 2;
        int INT_7 = 4;
    }

    interface Group15 {
        int INT_1 = 1;
        int INT_2 = 9;
        int INT_3 = 4;
        int INT_4 = 12;
        int INT_5 = 2;
        int INT_6 = 5;
        int INT_7 = 8;
    }

    interface Group16 {
        int INT_1 = 1;
        int INT_2 = 8;
        int INT_3 = 6;
    }

    interface Group17 {
        int INT_1 = 1;
        int INT_2 = 4;
        int INT_3 = 2;
    }

    interface Group18 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 7;
        int INT_5 = 2;
        int INT_6 = 4;
        int INT_7 = 5;
    }

    interface Group19 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
        String STRING_3 = StringDecoder.decode("");
        String STRING_4 = StringDecoder.decode("");
    }

    interface Group20 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
        String STRING_3 = StringDecoder.decode("");
    }

    interface Group21 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
        int INT_4 = 4;
    }

    /**
     * The only group holding 0.
     */
    interface Group22 {
        int INT_1 = 0;
        int INT_2 = 1;
    }

    interface Group23 {
        int INT_1 = 1;
        int INT_2 = 8;
        int INT_3 = 4;
        int INT_4 = 3;
        int INT_5 = 5;
        int INT_6 = 6;
    }

    interface Group24 {
        int INT_1 = 1;
    }

    interface Group25 {
        int INT_1 = 1;
    }

    interface Group26 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
        int INT_4 = 4;
    }

    interface Group27 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 7;
        int INT_5 = 2;
        int INT_6 = 4;
        int INT_7 = 5;
    }

    interface Group28 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
        int INT_4 = 4;
    }

    interface Group29 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 2;
        int INT_5 = 4;
        int INT_6 = 5;
    }

    interface Group30 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
        int INT_4 = 4;
    }

    /**
     * Twelve members spread over 1 to 13 with 8 unused.
     */
    interface Group31 {
        int INT_1 = 1;
        int INT_2 = 12;
        int INT_3 = 6;
        int INT_4 = 13;
        int INT_5 = 11;
        int INT_6 = 3;
        int INT_7 = 7;
        int INT_8 = 2;
        int INT_9 = 4;
        int INT_10 = 5;
        int INT_11 = 9;
        int INT_12 = 10;
    }

    interface Group32 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
    }

    interface Group33 {
        int INT_1 = 1;
        int INT_2 = 7;
        int INT_3 = 3;
        int INT_4 = 6;
        int INT_5 = 2;
        int INT_6 = 4;
        int INT_7 = 5;
    }

    interface Group34 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 2;
        int INT_5 = 4;
        int INT_6 = 5;
    }

    interface Group35 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 2;
        int INT_5 = 4;
        int INT_6 = 5;
    }

    interface Group36 {
        int INT_1 = 1;
        int INT_2 = 6;
        int INT_3 = 3;
        int INT_4 = 2;
        int INT_5 = 4;
        int INT_6 = 5;
    }

    interface Group37 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
    }

    interface Group38 {
        int INT_1 = 1;
        int INT_2 = 2;
    }

    interface Group39 {
        int INT_1 = 1;
        int INT_2 = 3;
        int INT_3 = 2;
        int INT_4 = 4;
        int INT_5 = 5;
    }

    interface Group40 {
        int INT_1 = 1;
        int INT_2 = 10;
        int INT_3 = 5;
        int INT_4 = 11;
        int INT_5 = 9;
        @Deprecated
        int INT_6 = 3;
        int INT_7 = 6;
        int INT_8 = 2;
        int INT_9 = 4;
        /**
         * INT_3 and this deprecated INT_10 are both 5, so a switch over this group cannot list
         * both as case labels, and a lookup from value to name cannot tell them apart.
         */
        @Deprecated
        int INT_10 = 5;
        @Deprecated
        int INT_11 = 7;
        int INT_12 = 8;
    }

    /**
     * No member has value 1; values run from 2 to 18 with 16 and 17 unused.
     */
    interface Group41 {
        int INT_1 = 2;
        int INT_2 = 12;
        int INT_3 = 6;
        int INT_4 = 15;
        int INT_5 = 14;
        int INT_6 = 18;
        int INT_7 = 13;
        int INT_8 = 11;
        @Deprecated
        int INT_9 = 9;
        @Deprecated
        int INT_10 = 7;
        int INT_11 = 3;
        int INT_12 = 4;
        int INT_13 = 5;
        int INT_14 = 8;
        int INT_15 = 10;
    }

    /**
     * Nineteen members spread from 1 to 29; 3, 9 to 11, 13, 14, 18, 19, 24 and 28 have no name.
     */
    interface Group42 {
        int INT_1 = 1;
        int INT_2 = 16;
        int INT_3 = 7;
        int INT_4 = 21;
        int INT_5 = 20;
        int INT_6 = 26;
        int INT_7 = 25;
        int INT_8 = 23;
        int INT_9 = 17;
        int INT_10 = 15;
        int INT_11 = 27;
        int INT_12 = 29;
        int INT_13 = 4;
        int INT_14 = 22;
        int INT_15 = 2;
        int INT_16 = 5;
        int INT_17 = 6;
        int INT_18 = 8;
        int INT_19 = 12;
    }

    /**
     * Starts at 3 and skips 4: values are 3, 5 to 13, 22 and 23.
     */
    interface Group43 {
        int INT_1 = 3;
        int INT_2 = 13;
        int INT_3 = 22;
        int INT_4 = 23;
        int INT_5 = 12;
        int INT_6 = 6;
        int INT_7 = 9;
        int INT_8 = 5;
        int INT_9 = 7;
        int INT_10 = 8;
        int INT_11 = 10;
        int INT_12 = 11;
    }

    /**
     * All twenty-seven strings are decoded when any Group44 field is first read. A decode that
     * throws leaves the whole group unusable, with later accesses failing with
     * NoClassDefFoundError.
     */
    interface Group44 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
        @Deprecated
        String STRING_3 = StringDecoder.decode("");
        String STRING_4 = StringDecoder.decode("");
        String STRING_5 = StringDecoder.decode("");
        String STRING_6 = StringDecoder.decode("");
        String STRING_7 = StringDecoder.decode("");
        String STRING_8 = StringDecoder.decode("");
        String STRING_9 = StringDecoder.decode("");
        String STRING_10 = StringDecoder.decode("");
        String STRING_11 = StringDecoder.decode("");
        String STRING_12 = StringDecoder.decode("");
        String STRING_13 = StringDecoder.decode("");
        String STRING_14 = StringDecoder.decode("");
        String STRING_15 = StringDecoder.decode("");
        String STRING_16 = StringDecoder.decode("");
        String STRING_17 = StringDecoder.decode("");
        String STRING_18 = StringDecoder.decode("");
        String STRING_19 = StringDecoder.decode("");
        String STRING_20 = StringDecoder.decode("");
        String STRING_21 = StringDecoder.decode("");
        String STRING_22 = StringDecoder.decode("");
        String STRING_23 = StringDecoder.decode("");
        String STRING_24 = StringDecoder.decode("");
        String STRING_25 = StringDecoder.decode("");
        String STRING_26 = StringDecoder.decode("");
        String STRING_27 = StringDecoder.decode("");
    }

    interface Group45 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
    }

    interface Group46 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
    }

    /**
     * These eighteen strings are likewise decoded together on first access to Group47.
     */
    interface Group47 {
        String STRING_1 = StringDecoder.decode("");
        String STRING_2 = StringDecoder.decode("");
        String STRING_3 = StringDecoder.decode("");
        String STRING_4 = StringDecoder.decode("");
        String STRING_5 = StringDecoder.decode("");
        String STRING_6 = StringDecoder.decode("");
        String STRING_7 = StringDecoder.decode("");
        String STRING_8 = StringDecoder.decode("");
        String STRING_9 = StringDecoder.decode("");
        String STRING_10 = StringDecoder.decode("");
        String STRING_11 = StringDecoder.decode("");
        String STRING_12 = StringDecoder.decode("");
        String STRING_13 = StringDecoder.decode("");
        String STRING_14 = StringDecoder.decode("");
        String STRING_15 = StringDecoder.decode("");
        String STRING_16 = StringDecoder.decode("");
        String STRING_17 = StringDecoder.decode("");
        String STRING_18 = StringDecoder.decode("");
    }
}
