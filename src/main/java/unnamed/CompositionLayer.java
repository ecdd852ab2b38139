/*
 * Turns a list of layer models into child layers and handles them as one group for bounds,
 * progress, key-path lookup and drawing. The constructor builds children from the last model to
 * the first. The layer built right after an ADD or INVERT layer becomes its matte instead of a
 * child. Parents are then linked by id through a map. setProgress converts incoming progress,
 * optionally through a time-remap animation, before passing it to every child, and drawLayer clips
 * to the layer's mapped size and draws the children.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {

  /**
   * Children in model order, minus layers taken as mattes; drawLayer walks it from the end, so
   * index 0 is drawn last and lands on top.
   */
  private final List<BaseLayer> layers = new ArrayList<>();
  private final RectF rect = new RectF();
  private final RectF newClipRect = new RectF();
  private Paint layerPaint = new Paint();

  /**
   * null means not yet computed; once set, the answer is reused for the life of this instance.
   */
  private @Nullable Boolean hasMasks;
  private @Nullable Boolean hasMatte;
  private @Nullable ValueAnimation<Float, Float> timeRemapping;

  public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel, List<Layer> layerModels,
      LottieComposition composition) {
    super(lottieDrawable, layerModel);
    AnimatableDimension timeRemapping = layerModel.〇O8O00oo〇hqhbf();
    if (timeRemapping != null) {
      this.timeRemapping = timeRemapping.createAnimation();
      addAnimation(this.timeRemapping);
      this.timeRemapping.addUpdateListener(this);
    } else {
      this.timeRemapping = null;
    }

    // Build the layers bottom-up.

    LongSparseArray<BaseLayer> layerMap =
        new LongSparseArray<>(composition.getLayers().size());
    BaseLayer mattedLayer = null;
    for (int i = layerModels.size() - 1; i >= 0; i--) {
      Layer lm = layerModels.get(i);
      BaseLayer layer = BaseLayer.create(lm, lottieDrawable, composition);
      if (layer == null) {
        continue;
      }
      // Every built layer, mattes included, goes into the map so any of them can be found as a
      // parent; a repeated id keeps the layer put last, which is the one from the lower index.
      layerMap.put(layer.getLayerModel().〇Ooohqhbf(), layer);

      // Example with models [A, B(ADD), C]: C is added, then B is added and remembered, then A
      // becomes B's matte and is left out, giving [B, C]. A null from create does not clear
      // mattedLayer, so the matte goes to the next layer actually built.
      if (mattedLayer != null) {
        mattedLayer.setMatteLayer(layer);
        mattedLayer = null;
      } else {
        layers.add(0, layer);
        switch (lm.Oo0hqhbf()) {
          case ADD:
          case INVERT:
            mattedLayer = layer;
            break;
        }
      }
    }

    for (int i = 0; i < layerMap.size(); i++) {
      long key = layerMap.keyAt(i);
      BaseLayer layerView = layerMap.get(key);

      if (layerView == null) {
        continue;
      }
      // A parent id with no layer in this composition gives null, and the layer keeps no parent.
      BaseLayer parentLayer = layerMap.get(layerView.getLayerModel().〇o〇0O〇0Ohqhbf());
      if (parentLayer != null) {
        layerView.setParentLayer(parentLayer);
      }
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    for (int i = layers.size() - 1; i >= 0; i--) {
      // Reset so a child that reports nothing adds nothing, since RectF.union ignores an empty
      // rect instead of re-adding the previous child's bounds.
      rect.set(0, 0, 0, 0);
      layers.get(i).getBounds(rect, boundsMatrix, true);
      outBounds.union(rect);
    }
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback3<T> callback) {
    super.addValueCallback(property, callback);
    // For TIME_REMAP, null drops the remap so setProgress uses the plain offset path, while a
    // callback replaces the remap with a callback-driven value.
    if (property == LottieProperty.TIME_REMAP) {
      if (callback == null) {
        if (timeRemapping != null) {
          timeRemapping = null;
        }
      } else {
        timeRemapping = new SimpleValueCallback<>(callback);
        addAnimation(timeRemapping);
      }
    }
  }

  public boolean hasMasks() {
    if (hasMasks != null) {
      // The result is cached after the first walk over the layers.
      return hasMasks;
    }
    for (int i = layers.size() - 1; i >= 0; i--) {
      BaseLayer layer = layers.get(i);
      if (layer instanceof ShapeLayer) {
        if (layer.hasMasksOnThisLayer()) {
          hasMasks = true;
          return true;
        }
      } else if (layer instanceof CompositionLayer && ((CompositionLayer) layer).hasMasks()) {
        hasMasks = true;
        return true;
      }
    }
    hasMasks = false;
    return false;
  }

  public boolean hasMatte() {
    if (hasMatte != null) {
      return hasMatte;
    }
    if (hasMatteOnThisLayer()) {
      hasMatte = true;
      return true;
    }
    // Only direct children are checked, not their descendants.
    for (int i = layers.size() - 1; i >= 0; i--) {
      if (layers.get(i).hasMatteOnThisLayer()) {
        hasMatte = true;
        return true;
      }
    }
    hasMatte = false;
    return false;
  }

  @Override
  public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    for (int i = 0; i < layers.size(); i++) {
      layers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
  }

  @Override public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    super.setProgress(progress);
    if (timeRemapping != null) {
      // The added 0.01 keeps the divisor nonzero when the composition value is 0. Example: with
      // 99.99 there, remap value 2, factor 30 and delay 10, progress is (60 - 10) / 100 = 0.5.
      float duration = lottieDrawable.O〇〇〇ohqhbf().〇oOhqhbf() + 0.01f;
      float compositionDelay = layerModel.O8〇oO8〇88hqhbf().O〇o8ooOo〇hqhbf();
      progress = (timeRemapping.getValue() * layerModel.O8〇oO8〇88hqhbf().〇o〇0O〇0Ohqhbf() - compositionDelay) / duration;
    }
    // Divided only when nonzero; with 2, the 0.5 above becomes 0.25.
    if (layerModel.〇oO00Ohqhbf() != 0) {
      progress /= layerModel.〇oO00Ohqhbf();
    }
    if (timeRemapping == null) {
      progress -= layerModel.O〇o8ooOo〇hqhbf();
    }
    for (int i = layers.size() - 1; i >= 0; i--) {
      layers.get(i).setProgress(progress);
    }
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    DebugFlags2.beginSection("CompositionLayer#draw");
    newClipRect.set(0, 0, layerModel.〇00oOOohqhbf(), layerModel.〇〇hqhbf());
    parentMatrix.mapRect(newClipRect);

    // An offscreen layer is used only with the drawable's flag on, two or more children and a
    // translucent group, so overlapping children are blended with parentAlpha once as a whole.
    boolean isDrawingWithOffscreenLayer = lottieDrawable.o〇0〇OoOhqhbf() && layers.size() > 1
        && parentAlpha != 255;
    if (isDrawingWithOffscreenLayer) {
      layerPaint.setAlpha(parentAlpha);
      Utils.saveLayerWithRectF(canvas, newClipRect, layerPaint);
    } else {
      canvas.save();
    }


    // Inside the offscreen layer children get full alpha, because its paint already carries
    // parentAlpha; passing it again would fade them twice.
    int childAlpha = isDrawingWithOffscreenLayer ? 255 : parentAlpha;
    for (int i = layers.size() - 1; i >= 0; i--) {
      boolean nonEmptyClip = true;
      // An empty clip rect, as from a zero-sized layer, applies no clip; otherwise a false result
      // from clipRect means nothing is visible and the child is skipped.
      if (!newClipRect.isEmpty()) {
        nonEmptyClip = canvas.clipRect(newClipRect);
      }
      if (nonEmptyClip) {
        layers.get(i).draw(canvas, parentMatrix, childAlpha);
      }
    }

    // Pops the one state pushed by either branch above, undoing the clip and any offscreen layer.
    canvas.restore();
    DebugFlags2.endSection("CompositionLayer#draw");
  }
}
