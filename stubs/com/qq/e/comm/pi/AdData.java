// Stand-in for com.qq.e.comm.pi.AdData (GDT/Tencent ad SDK, not served): the price data of a loaded ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
