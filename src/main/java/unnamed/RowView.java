package unnamed;

/** A row that a {@link MotionListener} is told about and a {@link WorkerFactory} makes. */
public interface RowView {
}
