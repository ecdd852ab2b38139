package unnamed;

/** Told about scrolling; part of a {@link MotionListener}. */
public interface ScrollListener {
}
