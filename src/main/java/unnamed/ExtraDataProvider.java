package unnamed;

/**
 * The request parameters' helper under the name some of the SDK's code uses: {@link ParamsBuilder}.
 */
public class ExtraDataProvider extends ParamsBuilder {
}
