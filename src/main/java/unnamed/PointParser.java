/*
 * Reads 2D points, point lists, float values and RGB colors from Lottie JSON through a streaming
 * JsonReader. parsePoint checks the next token and sends a bare number pair, an array or an {x, y}
 * object to the matching reader. Point coordinates are multiplied by the caller's scale, and
 * trailing extra values are skipped so that longer arrays still parse.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointParser {

  /**
   * selectName returns 0 for "x", 1 for "y" and -1 for any other key, which leads to the default
   * case.
   */
  private static final JsonReader.Options COORD_KEYS = JsonReader.Options.of("x", "y");

  private PointParser() {
  }

  /**
   * Needs at least two numbers. With [3, 4, 9] and scale 2, the 9 is skipped and the result is (6,
   * 8).
   */
  private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue(); // Unknown value.
    }
    reader.endArray();

    return new PointF(x * scale, y * scale);
  }

  public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();

    reader.beginArray();
    // The outer array is opened here and each inner array is opened before parsePoint is called,
    // so parsePoint sees a NUMBER and uses parseNumberPoint, which leaves the inner array open for
    // the endArray below. [[1,2],[3,4]] at scale 1 gives (1,2) and (3,4). An empty outer array
    // gives an empty list.
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();

    return points;
  }

  private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    // A missing key leaves its coordinate at 0 before scaling. For a repeated key, the last value
    // wins.
    float x = 0;
    float y = 0;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(COORD_KEYS)) {
        case 0:
          x = parseFloatValue(reader);
          break;
        case 1:
          y = parseFloatValue(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new PointF(x * scale, y * scale);
  }

  public static float parseFloatValue(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        return (float) reader.nextDouble();
      // For [5, 7] this returns 5. Any token other than a number or an array reaches the exception
      // below.
      case BEGIN_ARRAY:
        // Take the first element of the array and skip the rest.
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return value;
    }
    throw new IllegalArgumentException("Unknown value for token of type " + token);
  }

  /**
   * The caller must already have opened the array. This reads two numbers, skips the rest, and
   * leaves the array open.
   */
  private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.hasNext()) {
      // Unused extra values
      reader.skipValue();
    }
    return new PointF(x * scale, y * scale);
  }

  @ColorInt
  public static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();

    // Components in 0..1 are scaled and truncated, so 0.5 gives 127. A fourth value is skipped,
    // and alpha is always 255.
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);

    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();

    return Color.argb(255, r, g, b);
  }

  public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }
}
