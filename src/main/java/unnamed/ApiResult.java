package unnamed;

/** The result {@link JobQueue#take} hands back for a job; no member of it is read. */
public class ApiResult {
}
