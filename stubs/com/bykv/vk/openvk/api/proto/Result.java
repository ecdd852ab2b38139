// Stand-in for com.bykv.vk.openvk.api.proto.Result (Pangle's bridge protocol, not served): an event's payload.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
