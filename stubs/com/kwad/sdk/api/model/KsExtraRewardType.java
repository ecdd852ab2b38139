// Stand-in for com.kwad.sdk.api.model.KsExtraRewardType (Kuaishou ad SDK, not served): marks an extra reward's type.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
