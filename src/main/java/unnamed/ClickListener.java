package unnamed;

/** Told about clicks; part of a {@link MotionListener}. */
public interface ClickListener {
}
