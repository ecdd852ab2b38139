/*
 * Turns an IMediationConfig into a SparseArray keyed by fixed integer ids, built through a
 * ValueSetBuilder. Most entries are registered as ValueSet.ValueGetter callbacks that call the
 * matching config method when the getter is invoked. The segment user info is the exception: it is
 * serialized at once through MediationUserInfoSerializer and stored as a nested SparseArray. A
 * null config yields null, not an empty array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.serialize;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class MediationConfigSerializer {

  public static final SparseArray<Object> toSparseArray(final IMediationConfig config) {
    final ValueSetBuilder valueSet = ValueSetBuilder.create();
    // The builder already exists at this point, but a null config still returns null rather than
    // an empty SparseArray, so callers must handle null.
    if (config == null) {
      return null;
    }

    {
      valueSet.add(264101, new ValueSet.ValueGetter<String>() {
        @Override public String get() {
          return config.getPublisherDid();
        }
      });

      valueSet.add(264102, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.isOpenAdnTest();
        }
      });

      // Unlike the other entries, this one is evaluated now rather than through a getter. The user
      // info becomes its own SparseArray, and a missing user info is added as null under 264103.
      valueSet.add(264103,
              config.getMediationConfigUserInfoForSegment() != null
                      ? MediationUserInfoSerializer.toSparseArray(config.getMediationConfigUserInfoForSegment())
                      : null);

      valueSet.add(264104, new ValueSet.ValueGetter<Map<String, Object>>() {
        @Override public Map<String, Object> get() {
          return config.getLocalExtra();
        }
      });

      valueSet.add(264105, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.getHttps();
        }
      });

      valueSet.add(264106, new ValueSet.ValueGetter<JSONObject>() {
        @Override public JSONObject get() {
          return config.getCustomLocalConfig();
        }
      });

      valueSet.add(264107, new ValueSet.ValueGetter<String>() {
        @Override public String get() {
          return config.getOpensdkVer();
        }
      });

      valueSet.add(264108, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.isWxInstalled();
        }
      });

      valueSet.add(264109, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.isSupportH265();
        }
      });

      valueSet.add(264110, new ValueSet.ValueGetter<Boolean>() {
        @Override public Boolean get() {
          return config.isSupportSplashZoomout();
        }
      });

      valueSet.add(264111, new ValueSet.ValueGetter<String>() {
        @Override public String get() {
          return config.wxAppId();
        }
      });
    }
    // Returns the SparseArray of the built ValueSet, whose entries were added under ids 264101
    // through 264111.
    return valueSet.build().sparseArray();
  }
}
