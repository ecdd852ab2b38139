/*
 * Groups shared values into four nested interfaces: three groups of strings, each produced by a
 * StringDecoder.decode call, and one group of small ints. Interface fields are implicitly public,
 * static and final. As a result, each string group is computed once, when its nested interface is
 * first initialized. The ints are compile-time constants.
 */
package unnamed;

public interface Constants {
    /**
     * These fields hold the results of method calls, not literals, so they are not compile-time
     * constants. Readers load them at run time, and every decode call here runs when this
     * interface initializes. An exception thrown by decode would surface as an initialization
     * error on first access.
     */
    public interface StringConstants {
        public final static String text01 = StringDecoder.decode("");
        public final static String text02 = StringDecoder.decode("");
        public final static String text03 = StringDecoder.decode("");
        public final static String text04 = StringDecoder.decode("");
        public final static String text05 = StringDecoder.decode("");
        public final static String text06 = StringDecoder.decode("");
        public final static String text07 = StringDecoder.decode("");
        public final static String text08 = StringDecoder.decode("");
        public final static String text09 = StringDecoder.decode("");
        public final static String text10 = StringDecoder.decode("");
        public final static String text11 = StringDecoder.decode("");
        public final static String text12 = StringDecoder.decode("");
        public final static String text13 = StringDecoder.decode("");
        public final static String text14 = StringDecoder.decode("");
        public final static String text15 = StringDecoder.decode("");
        public final static String text16 = StringDecoder.decode("");
        public final static String text17 = StringDecoder.decode("");
        public final static String text18 = StringDecoder.decode("");
        public final static String text19 = StringDecoder.decode("");
        public final static String text20 = StringDecoder.decode("");
        public final static String text21 = StringDecoder.decode("");
        public final static String text22 = StringDecoder.decode("");
        public final static String text23 = StringDecoder.decode("");
        public final static String text24 = StringDecoder.decode("");
        public final static String text25 = StringDecoder.decode("");
    }

    /**
     * This group is initialized separately from the other nested interfaces, the first time one of
     * its fields is read.
     */
    public interface KeyStrings {
        public final static String key01 = StringDecoder.decode("");
        public final static String key02 = StringDecoder.decode("");
        public final static String key03 = StringDecoder.decode("");
    }


    public interface ResourceStrings {
        public final static String resource01 = StringDecoder.decode("");
        public final static String resource02 = StringDecoder.decode("");
        public final static String resource03 = StringDecoder.decode("");
        public final static String resource04 = StringDecoder.decode("");
        public final static String resource05 = StringDecoder.decode("");
        public final static String resource06 = StringDecoder.decode("");
        public final static String resource07 = StringDecoder.decode("");
        public final static String resource08 = StringDecoder.decode("");
        public final static String resource09 = StringDecoder.decode("");
        public final static String resource10 = StringDecoder.decode("");
    }


    /**
     * Unlike the string groups, these are compile-time constants that the compiler copies into
     * each class using them. A changed value takes effect only in classes that are recompiled.
     */
    public interface IntConstants {
        public final static int valueOne = 1;
        public final static int valueTwo = 2;
        public final static int valueThree = 3;
        public final static int valueFour = 4;
    }
}
