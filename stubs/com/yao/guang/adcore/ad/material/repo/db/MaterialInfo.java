// Stand-in for com.yao.guang.adcore.ad.material.repo.db.MaterialInfo (the ad SDK's material record, not served): one
// row of the material table that MaterialInfoDaoImpl writes and reads, with the fields it binds.
package com.yao.guang.adcore.ad.material.repo.db;

public class MaterialInfo {
    public int id;
    public String sessionId;
    public String sourceId;
    public String requestId;
    public String placementId;
    public long insertTime;
    public long insertDayInYear;

    public String getRequestId() {
        return requestId;
    }
}
