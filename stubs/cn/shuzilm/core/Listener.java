// Stand-in for cn.shuzilm.core.Listener (the shuzilm device-ID SDK, not served): receives an identifier.
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
