// Stand-in for com.bykv.vk.openvk.api.proto.Bridge (Pangle's bridge protocol, not served): an object read as values
// and driven by calls with an int type.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet valueSet, Class<T> returnType);

    ValueSet values();
}
