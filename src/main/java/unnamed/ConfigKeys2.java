/*
 * Four string constants, each produced by StringDecoder.encrypt when the interface is initialized.
 */
package unnamed;

public interface ConfigKeys2 {
    String FIRST_KEY = StringDecoder.encrypt("");
    String SECOND_KEY  = StringDecoder.encrypt("");
    String THIRD_KEY  = StringDecoder.encrypt("");
    String FOURTH_KEY  = StringDecoder.encrypt("");
}
