/*
 * Describes a named, possibly hidden group of child shape factories. Turning it into drawable
 * content hands the whole group, with the given drawable and layer, to a ContentGroup.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements AnimationFactory {
    private final String name;
    private final List<AnimationFactory> shapes;
    private final boolean hidden;

    public ShapeGroup(String name, List<AnimationFactory> shapes, boolean hidden) {
        this.name = name;
        // The list is kept as passed, so later changes by the caller show through getShapes.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public NamedNode createComposition(LottieDrawable lottieDrawable, BaseLayer layer) {
        return new ContentGroup(lottieDrawable, layer, this);
    }

    @Override
    public String toString() {
        // Children are printed through their own toString via Arrays.toString.
        return "ShapeGroup{" +
                "name='"+name + "' Shapes: "+Arrays.toString(shapes.toArray()) +
                '}';
    }

    public String getName() {
        return name;
    }

    public List<AnimationFactory> getShapes() {
        return shapes;
    }

    public boolean isHidden() {
        return hidden;
    }
}
