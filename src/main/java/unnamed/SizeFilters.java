/*
 * Builds camera size selectors that can be combined. Filters keep the sizes that match a predicate
 * in a new list, while the sort selectors reorder the list they are given in place. sequential
 * pipes each selector's output into the next, and fallback tries alternatives on the same input
 * until one returns a non-empty list. The composite classes have private constructors, so the
 * factory methods are how callers get them. Because the sort selectors change their argument,
 * putting one first in a chain or inside fallback reorders the caller's list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

public class SizeFilters {

    public interface FrameFilter{
        boolean accept(@NonNull Size frameSize);
    }

    /**
     * Keeps input order and leaves the input list untouched.
     */
    public static class FilterTransform implements SizeSelector{

        private FrameFilter frameFilter;

        private FilterTransform(@NonNull FrameFilter frameFilter){
            this.frameFilter = frameFilter;
        }

        @NonNull
        @Override
        public List<Size> select(@NonNull List<Size> sizes) {
            ArrayList<Size> result = new ArrayList<>();
            for (Size size : sizes) {
                if(frameFilter.accept(size)){
                    result.add(size);
                }
            }
            return result;
        }
    }

    /**
     * Feeds each selector the previous result in array order; with no selectors the input list
     * itself is returned. An empty result passes emptiness on to every later selector.
     */
    public static class ChainTransform implements SizeSelector {

        private SizeSelector[] transforms;

        private ChainTransform(@NonNull SizeSelector... transforms) {
            this.transforms = transforms;
        }


        @NonNull
        @Override
        public List<Size> select(@NonNull List<Size> sizes) {
            List<Size> result = sizes;
            for (SizeSelector transform : transforms) {
                result = transform.select(result);
            }
            return result;
        }

    }

    /**
     * Each selector gets the original list, not the previous output, and the loop stops at the
     * first non-empty result. If every result is empty the last one is returned; with no selectors
     * a new empty list is returned.
     */
    public static class FallbackTransform implements SizeSelector {

        private SizeSelector[] transforms;

        private FallbackTransform(@NonNull SizeSelector... transforms) {
            this.transforms = transforms;
        }


        @NonNull
        @Override
        public List<Size> select(@NonNull List<Size> sizes) {
            List<Size> result = null;
            for (SizeSelector transform : transforms) {
                result = transform.select(sizes);
                if (!result.isEmpty()) {
                    break;
                }
            }
            if (result == null) {
                result = new ArrayList<>();
            }
            return result;
        }
    }


    @NonNull
    public static SizeSelector sequential(SizeSelector... transforms) {
        return new ChainTransform(transforms);
    }

    /**
     * Sorts by Size's natural ordering and returns the same list object.
     */
    @NonNull
    public static SizeSelector sortAscending() {
        return new SizeSelector() {
            @NonNull
            @Override
            public List<Size> select(@NonNull List<Size> sizes) {
                Collections.sort(sizes);
                return sizes;
            }
        };
    }

    /**
     * Same ordering as sortAscending, reversed afterwards, again in place.
     */
    @NonNull
    public static SizeSelector sortDescending() {
        return new SizeSelector() {
            @NonNull
            @Override
            public List<Size> select(@NonNull List<Size> sizes) {
                Collections.sort(sizes);
                Collections.reverse(sizes);
                return sizes;
            }
        };
    }

    @NonNull
    public static SizeSelector fallback(SizeSelector... transforms) {
        return new FallbackTransform(transforms);
    }

    @NonNull
    public static SizeSelector filter(@NonNull FrameFilter filter) {
        return new FilterTransform(filter);
    }

    /**
     * All width, height and area bounds below are inclusive, so a size exactly at the limit
     * passes.
     */
    @NonNull
    public static SizeSelector minWidth(final int width) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull Size size) {
                return size.getWidth() >= width;
            }
        });
    }

    @NonNull
    public static SizeSelector maxWidth(final int width) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull Size size) {
                return size.getWidth() <= width;
            }
        });
    }

    @NonNull
    public static SizeSelector minHeight(final int height) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull Size size) {
                return size.getHeight() >= height;
            }
        });
    }

    @NonNull
    public static SizeSelector maxHeight(final int height) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull Size size) {
                return size.getHeight() <= height;
            }
        });
    }

    /**
     * Area is width times height in int arithmetic; for example, 1920x1080 gives 2073600.
     */
    @NonNull
    public static SizeSelector minArea(final int area) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull Size size) {
                return size.getWidth() * size.getHeight() >= area;
            }
        });
    }

    @NonNull
    public static SizeSelector maxArea(final int area) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull Size size) {
                return size.getWidth() * size.getHeight() <= area;
            }
        });
    }

    /**
     * Accepts sizes whose ratio lies in the closed band ratio ± delta. For a 4:3 target (about
     * 1.333) and a delta of 0.1, 1280x960 passes while 1920x1080 (about 1.778) fails.
     */
    @NonNull
    public static SizeSelector aspectRatio(final AspectRatio ratio, final float delta) {
        // The target ratio is computed once, when the selector is built.
        final float ratioValue = ratio.toFloat();
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull Size size) {
                float candidateRatio = AspectRatio.of(size.getWidth(), size.getHeight()).toFloat();
                return candidateRatio >= ratioValue - delta && candidateRatio <= ratioValue + delta;
            }
        });
    }

}
