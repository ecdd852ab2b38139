/*
 * Holds a trim path's name, hidden flag, type and three float animations taken from the shape, and
 * adds those animations to the given layer. It listens to each animation and relays any value
 * change to its own listeners, so dependents are notified whenever start, end or offset changes.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements NamedNode, ValueAnimation.AnimationListener {
  private final String name;
  private final boolean hidden;
  private final List<ValueAnimation.AnimationListener> listeners = new ArrayList<>();

  private final ShapeTrimPath.Type type;

  private final ValueAnimation<?, Float> start;
  private final ValueAnimation<?, Float> end;
  private final ValueAnimation<?, Float> offset;

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    name = trimPath.〇O8hqhbf();
    hidden = trimPath.〇Ohqhbf();
    type = trimPath.Oo0hqhbf();
    start = trimPath.〇oOhqhbf().O8〇oO8〇88hqhbf();
    end = trimPath.〇Ooohqhbf().O8〇oO8〇88hqhbf();
    offset = trimPath.〇o0〇o0hqhbf().O8〇oO8〇88hqhbf();

    layer.addAnimation(start);
    layer.addAnimation(end);
    layer.addAnimation(offset);

    // Subscribing to all three means a change in any of them reaches onValueChanged.
    start.addListener(this);
    end.addListener(this);
    offset.addListener(this);
  }

  public ValueAnimation<?, Float> getEnd() {
    return end;
  }

  @Override public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public ValueAnimation<?, Float> getOffset() {
    return offset;
  }

  public void addListener(ValueAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  @Override public void onValueChanged() {
    // Listeners run in the order they were added, and one added twice is called twice.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  public ValueAnimation<?, Float> getStart() {
    return start;
  }

  public ShapeTrimPath.Type getType() {
    return type;
  }

  @Override
  public void linkNodes(List<NamedNode> newNodes, List<NamedNode> existingNodes) {

  }
}
