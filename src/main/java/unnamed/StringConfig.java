package unnamed;

/**
 * The text bundle of the git code in this package (messages of its errors and reports), one
 * public String field a message, loaded by {@link LocaleScopedProvider} like {@link ErrorMessages}.
 */
public class StringConfig extends ConfigBase {
    public String ambiguousRef;
    public String atomicUpdatesNotSupported;
    public String bucketCountMessage;
    public String connectionFailedMessage;
    public String daysAgo;
    public String deepenConflict;
    public String defaultSecretName;
    public String defaultText;
    public String duplicateAdvertisement;
    public String duplicateFilter;
    public String duplicateRefMessage;
    public String emptyPatternError;
    public String emptyPatternMessage;
    public String eofMessage;
    public String eofOnRead;
    public String eofOnSkip;
    public String failedToReadMessage;
    public String failedToWriteMessage;
    public String fileTooLarge;
    public String hoursAgo;
    public String internalError;
    public String invalidAdvertisement;
    public String invalidCharFormat;
    public String invalidDeepenSince;
    public String invalidDepth;
    public String invalidHexMessage;
    public String invalidRefName;
    public String invalidRefNameMessage;
    public String invalidRefPrefix;
    public String ioRetryMessage;
    public String justNow;
    public String limitMessage;
    public String lockError;
    public String maxWeightMessage;
    public String message;
    public String messagePattern;
    public String messagePrefix;
    public String minutesAgo;
    public String monthSingular;
    public String monthsAgo;
    public String monthsPlural;
    public String name;
    public String negativeLimitMessage;
    public String noFilepattern;
    public String noHead;
    public String peeledRefMissingBase;
    public String pipeSetupFailed;
    public String protocolName;
    public String refExists;
    public String refLockMessage;
    public String refMissingAfterRename;
    public String refNotFound;
    public String renameFailed;
    public String repositoryNotFound;
    public String retryingMessage;
    public String secondsAgo;
    public String segmentCountMessage;
    public String shallowConflict;
    public String topoMessage;
    public String treeFilterMessage;
    public String unableToCreateNewObject;
    public String unexpectedEndOfInput;
    public String unexpectedLine;
    public String unknownHostMessage;
    public String unreadableIndexFile;
    public String unsupportedMessage;
    public String updatingReferences;
    public String uriNotSupported;
    public String waitForPendingTimedOut;
    public String weeksAgo;
    public String writeNotAllowedMessage;
    public String yearSingular;
    public String yearsAgo;
    public String yearsAndMonths;
    public String yearsOnly;
    public String yearsPlural;

    public static StringConfig getInstance() {
        return LocaleScopedProvider.get(StringConfig.class);
    }
}
