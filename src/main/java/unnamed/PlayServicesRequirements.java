/*
 * Runs once, during class initialization, to build two CacheRecord values through
 * RequirementBuilder. Each record holds a package name, a version code, and primary and secondary
 * signature values taken from KnownSignatures byte arrays. Both static final fields must be
 * assigned in the static block before the class can be used.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.common.zzu;

/**
 * The compatibility requirements for play services.
 */
@KeepForSdk
@ShowFirstParty
public class PlayServicesRequirements {

    private static final CacheRecord gmsRequirement;

    private static final CacheRecord vendingRequirement;

    static {
        // Each signature setter on this builder gets two KnownSignatures arrays: the shared entry
        // and the GMS entry. The second builder gets only the shared entries.
        final RequirementBuilder builder = new RequirementBuilder();
        builder.setPackageName("com.google.android.gms");
        builder.setVersionCode(204200000L);
        builder.setPrimarySignatures(zzu.zzk(KnownSignatures.SHARED_PRIMARY.getBytes(), KnownSignatures.GMS_PRIMARY.getBytes()));
        builder.setSecondarySignatures(zzu.zzk(KnownSignatures.SHARED_SECONDARY.getBytes(), KnownSignatures.GMS_SECONDARY.getBytes()));
        gmsRequirement = builder.build();

        final RequirementBuilder builder2 = new RequirementBuilder();
        builder2.setPackageName("com.android.vending");
        builder2.setVersionCode(82240000L);
        builder2.setPrimarySignatures(zzu.zzj(KnownSignatures.SHARED_PRIMARY.getBytes()));
        builder2.setSecondarySignatures(zzu.zzj(KnownSignatures.SHARED_SECONDARY.getBytes()));
        vendingRequirement = builder2.build();
    }
}
