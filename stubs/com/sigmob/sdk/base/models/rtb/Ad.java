// Stand-in for com.sigmob.sdk.base.models.rtb.Ad (Sigmob bid response, not served): the fields the project reads.
package com.sigmob.sdk.base.models.rtb;

import java.util.List;

public class Ad {
    public String product_id;
    public List<MaterialMeta> materials;
}
