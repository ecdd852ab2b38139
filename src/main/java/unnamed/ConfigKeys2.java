package unnamed;

public interface ConfigKeys2 {
    String FIRST_KEY = StringDecodercStringDecoder.encrypt("");
    String SECOND_KEY  = StringDecodercStringDecoder.encrypt("");
    String THIRD_KEY  = StringDecodercStringDecoder.encrypt("");
    String FOURTH_KEY  = StringDecodercStringDecoder.encrypt("");
}
