/*
 * Converts a MediationConfigUserInfoForSegment into a SparseArray with ids 265001 to 265007,
 * reading every field immediately instead of through getters. MediationConfigSerializer nests the
 * result under 264103, and a null user info returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.serialize;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import unnamed.ValueSetBuilder;

public class MediationUserInfoSerializer {
  public static final SparseArray<Object> toSparseArray(final MediationConfigUserInfoForSegment userInfo) {
    final ValueSetBuilder valueSet = ValueSetBuilder.create();
    if (userInfo == null) {
      return null;
    }

    {
      // Custom infos go in through the generic add rather than the typed addString and addInt used
      // for the remaining fields.
      valueSet.add(265007,
              userInfo.getCustomInfos());

      valueSet.addString(265001, userInfo.getUserId());

      valueSet.addString(265002, userInfo.getChannel());

      valueSet.addString(265003,
              userInfo.getSubChannel());

      valueSet.addInt(265004, userInfo.getAge());

      valueSet.addString(265005,
              userInfo.getGender());

      valueSet.addString(265006,
              userInfo.getUserValueGroup());
    }

    return valueSet.build().sparseArray();
  }
}
