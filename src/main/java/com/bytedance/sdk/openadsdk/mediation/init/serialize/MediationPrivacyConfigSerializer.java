/*
 * Turns an IMediationPrivacyConfig into a SparseArray through a ValueSetBuilder. Each of its five
 * privacy settings is registered as a ValueSet.ValueGetter under an id from 262114 to 262118, and
 * each getter calls back into the config when invoked. A null config returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.serialize;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

import unnamed.ValueSetBuilder;

public class MediationPrivacyConfigSerializer {
  public static final SparseArray<Object> toSparseArray(final IMediationPrivacyConfig config) {
    final ValueSetBuilder valueSet = ValueSetBuilder.create();
    if (config == null) {
      return null;
    }

    {
      // The two list entries hand over whatever list the config returns: the app list under 262114
      // and the device IMEIs under 262115.
      valueSet.add(262114, new ValueSet.ValueGetter<List<String>>() {
        @Override public List<String> get() {
          return config.getCustomAppList();
        }
      });

      valueSet.add(262115, new ValueSet.ValueGetter<List<String>>() {
        @Override public List<String> get() {
          return config.getCustomDevImeis();
        }
      });

      valueSet.add(262116, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.isCanUseOaid();
        }
      });

      valueSet.add(262117, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.isLimitPersonalAds();
        }
      });

      valueSet.add(262118, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.isProgrammaticRecommend();
        }
      });
    }
    return valueSet.build().sparseArray();
  }
}
