package unnamed;

/** A job whose result {@link JobQueue#take} waits for; no member of it is read. */
public class Job2 {
}
