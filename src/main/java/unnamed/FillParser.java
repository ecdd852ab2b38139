/*
 * Reads one fill object from a JSON stream and builds a ShapeFill from it. Each key is matched
 * against NAMES by position, and unknown keys are skipped. Keys absent from the input keep their
 * defaults: null name, colour and opacity, fill disabled, not hidden.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FillParser {
  private FillParser() {}

  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  public static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    boolean fillEnabled = false;
    int rule = 1;
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableParser.parseColor(reader, composition);
          break;
        case 2:
          opacity = AnimatableParser.parseOpacity(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          rule = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // Only rule 1 maps to WINDING; any other number, such as 2, selects EVEN_ODD. A missing rule
    // defaults to WINDING.
    return new ShapeFill(
        name,
        fillEnabled,
        rule == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD,
        color,
        opacity,
        hidden);
  }
}
