/*
 * Declares insert, delete, lookup and count operations on material records, keyed by numeric id,
 * session id or placement id; an implementation supplies the storage.
 */
package unnamed;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/**
 * The ad materials' table: materials recorded per ad session and placement.
 */
public interface MaterialInfoDao {
    void insert(MaterialInfo materialInfo);

    int deleteById(int id);

    void insertAll(List<MaterialInfo> list);

    List<MaterialInfo> queryById(int id);

    List<MaterialInfo> queryBySessionId(String sessionId);

    List<MaterialInfo> getAll();

    int countByPlacementId(String placementId);

    int countBySessionId(String sessionId);
}
