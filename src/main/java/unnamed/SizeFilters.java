package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.otaliastudios.cameraview.size.AspectRatio;

public class SizeFilters {

    public interface FrameFilter{
        boolean accept(@NonNull FrameSize frameSize);
    }

    public static class FilterTransform implements ListTransform{

        private FrameFilter frameFilter;

        private FilterTransform(@NonNull FrameFilter frameFilter){
            this.frameFilter = frameFilter;
        }

        @NonNull
        @Override
        public List<FrameSize> apply(@NonNull List<FrameSize> sizes) {
            ArrayList<FrameSize> result = new ArrayList<>();
            for (FrameSize size : sizes) {
                if(frameFilter.accept(size)){
                    result.add(size);
                }
            }
            return result;
        }
    }

    public static class ChainTransform implements ListTransform {

        private ListTransform[] transforms;

        private ChainTransform(@NonNull ListTransform... transforms) {
            this.transforms = transforms;
        }


        @NonNull
        @Override
        public List<FrameSize> apply(@NonNull List<FrameSize> sizes) {
            List<FrameSize> result = sizes;
            for (ListTransform transform : transforms) {
                result = transform.apply(result);
            }
            return result;
        }

    }

    public static class FallbackTransform implements ListTransform {

        private ListTransform[] transforms;

        private FallbackTransform(@NonNull ListTransform... transforms) {
            this.transforms = transforms;
        }


        @NonNull
        @Override
        public List<FrameSize> apply(@NonNull List<FrameSize> sizes) {
            List<FrameSize> result = null;
            for (ListTransform transform : transforms) {
                result = transform.apply(sizes);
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
    public static ListTransform sequential(ListTransform... transforms) {
        return new ChainTransform(transforms);
    }

    @NonNull
    public static ListTransform sortAscending() {
        return new ListTransform() {
            @NonNull
            @Override
            public List<FrameSize> apply(@NonNull List<FrameSize> sizes) {
                Collections.sort(sizes);
                return sizes;
            }
        };
    }

    @NonNull
    public static ListTransform sortDescending() {
        return new ListTransform() {
            @NonNull
            @Override
            public List<FrameSize> apply(@NonNull List<FrameSize> sizes) {
                Collections.sort(sizes);
                Collections.reverse(sizes);
                return sizes;
            }
        };
    }

    @NonNull
    public static ListTransform fallback(ListTransform... transforms) {
        return new FallbackTransform(transforms);
    }

    @NonNull
    public static ListTransform filter(@NonNull FrameFilter filter) {
        return new FilterTransform(filter);
    }

    @NonNull
    public static ListTransform minWidth(final int width) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull FrameSize size) {
                return size.getWidth() >= width;
            }
        });
    }

    @NonNull
    public static ListTransform maxWidth(final int width) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull FrameSize size) {
                return size.getWidth() <= width;
            }
        });
    }

    @NonNull
    public static ListTransform minHeight(final int height) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull FrameSize size) {
                return size.getHeight() >= height;
            }
        });
    }

    @NonNull
    public static ListTransform maxHeight(final int height) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull FrameSize size) {
                return size.getHeight() <= height;
            }
        });
    }

    @NonNull
    public static ListTransform minArea(final int area) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull FrameSize size) {
                return size.getWidth() * size.getHeight() >= area;
            }
        });
    }

    @NonNull
    public static ListTransform maxArea(final int area) {
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull FrameSize size) {
                return size.getWidth() * size.getHeight() <= area;
            }
        });
    }

    @NonNull
    public static ListTransform aspectRatio(final AspectRatio ratio, final float delta) {
        final float ratioValue = ratio.getValue();
        return filter(new FrameFilter() {
            @Override
            public boolean accept(@NonNull FrameSize size) {
                float candidateRatio = AspectRatio.of(size.getWidth(), size.getHeight()).getValue();
                return candidateRatio >= ratioValue - delta && candidateRatio <= ratioValue + delta;
            }
        });
    }

}
