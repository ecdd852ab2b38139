/*
 * Reads a JSON object that describes an animated position and returns either one keyframed point
 * value or a pair of separately animated x and y dimensions. The "k" entry goes through
 * parseKeyframes, which accepts either an array of keyframes or a single static point. The "x" and
 * "y" entries go through AnimatableDimensionParser. String values under "x" or "y" are skipped and
 * cause a warning on the composition. When "k" is present, its value is returned and any x or y
 * result is dropped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatablePathParser {

    /**
     * Order matters here: selectName returns 0 for "k", 1 for "x" and 2 for "y", which are the
     * indexes the switch in parse handles.
     */
    private static JsonReader.Options jsonNames = JsonReader.Options.of("k", "x", "y");

    private AnimatablePathParser() {
    }

    /**
     * An array token is read as a list of keyframes, and KeyframeUtils.process runs only after all
     * of them are read. An empty array gives an empty list. Any other token is read as one point
     * scaled by Utils.dpScale and wrapped in a single keyframe.
     */
    public static PointAnimatableValue parseKeyframes(JsonReader parser, LottieComposition composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();

        if (parser.peek() == JsonReader.Token.BEGIN_ARRAY) {
            parser.beginArray();
            while (parser.hasNext()) {
                keyframes.add(KeyframeParser.parse(parser, composition));
            }
            parser.endArray();
            KeyframeUtils.process(keyframes);
        } else {
            keyframes.add(new Keyframe<>(PointParser.parsePoint(parser, Utils.dpScale())));
        }

        return new PointAnimatableValue(keyframes);
    }

    /**
     * Returns either an animatable point value or an animatable split point value.
     */
    public static KeyedSource<PointF, PointF> parse(JsonReader parser, LottieComposition composition) throws IOException {
        PointAnimatableValue pointAnimatableValue = null;

        AnimatableDimension animatableX = null;
        AnimatableDimension animatableY = null;

        boolean hasExpressions = false;

        parser.beginObject();
        // Unknown names are skipped together with their values, so the reader stays aligned on the
        // next name until END_OBJECT.
        while (parser.peek() != JsonReader.Token.END_OBJECT) {
            switch (parser.selectName(jsonNames)) {
                case 0:
                    pointAnimatableValue = parseKeyframes(parser, composition);
                    break;
                case 1:
                    // A string here stands in place of a dimension, so it is skipped rather than
                    // parsed and only sets the warning flag.
                    if (parser.peek() == JsonReader.Token.STRING) {
                        parser.skipValue();
                        hasExpressions = true;
                    } else {
                        animatableX = AnimatableDimensionParser.parse(parser, composition);
                    }
                    break;
                case 2:
                    if (parser.peek() == JsonReader.Token.STRING) {
                        parser.skipValue();
                        hasExpressions = true;
                    } else {
                        animatableY = AnimatableDimensionParser.parse(parser, composition);
                    }
                    break;
                default:
                    parser.skipName();
                    parser.skipValue();
            }
        }
        parser.endObject();

        // The warning is added once, even when both "x" and "y" held strings.
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        if (pointAnimatableValue != null) {
            return pointAnimatableValue;
        }

        //noinspection ConstantConditions
        return new AnimatableSplitPointValue(animatableX, animatableY);
    }
}
