/*
 * Checks how ConfigMapper turns the server's protobuf responses into the beans the SDK reads,
 * including renamed fields and substituted defaults.
 */
package unnamed

import com.yao.guang.adcore.ad.data.pb.AdConfigProto.AdConfigResp
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's protobuf configs as the SDK reads them (ConfigMapper). */
@RunWith(RobolectricTestRunner::class)
class ConfigMappingTest {
    @Test
    fun positionConfigKeepsItsRulesAndDefaults() {
        val rule = AdConfigResp.AdRuleConfig.newBuilder().setAdId("a1").setOutSort(3).setEcpm(2.5)
        // The response is written to bytes and parsed back, so the mapper sees a message as it
        // arrives off the wire.
        val bean = ConfigMapper.convertAdConfigResp(
            AdConfigResp.parseFrom(AdConfigResp.newBuilder().addConfigs(rule).setCrowdId("c").setFillAdTargetNum(-3)
                .setRealTimeBidType(2).build().toByteArray())
        )
        val item = bean.adConfig.single()
        assertEquals(listOf("a1", 3, 2.5), listOf(item.adId, item.priorityS, item.thirdEcpm))
        // A negative fill target of -3 comes back as 1, and real-time bid type 2 lands in
        // bidStrategyType.
        assertEquals(listOf("c", 1, 2), listOf(bean.crowdId, bean.fillAdTargetNum, bean.bidStrategyType))
        assertNull(bean.moduleId) // a zero module id stays unset
        assertNull(bean.bidConfigs) // an empty rule list leaves the list unset
    }

    @Test
    fun globalConfigPricesAsTextAndAdTypesParsed() {
        val resp = GlobalConfigBeanPb.Resp.newBuilder().setWiPrice(1.5).addUploadMissPosition("p")
            .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder().setAdType("7").setExpireTime(9))
            .build()
        val config = ConfigMapper.convertGlobalConfig(resp)
        // The double price 1.5 comes out as the text 1.5, the ad type string 7 as the number 7,
        // and the expire time as a Long.
        assertEquals(listOf("1.5", listOf("p"), 7, 9L), listOf(config.wiPrice, config.uploadMissPositionList,
            config.positionAdTypes.single().adType, config.positionAdTypes.single().expireTime))
    }
}
