// Stand-in for com.bykv.vk.openvk.api.proto.EventListener (Pangle's bridge protocol, not served): takes an event by
// id with its payload and may answer with values.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int id, Result result);
}
