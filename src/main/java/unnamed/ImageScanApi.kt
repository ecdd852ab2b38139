/*
 * Retrofit service with one suspending POST that sends a ScanRequest as the request body and
 * returns a Response wrapping a ScanResponse.
 */
package unnamed

import com.torrerix.component.data.Response
import com.torrerix.component.data.ScanRequest
import com.torrerix.component.data.ScanResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ImageScanApi {
    @POST("/callshow-account/openapi/auditPageThirdApi/baiduImageClassify/advancedGeneral")
    suspend fun scanAdvanced(@Body request: ScanRequest): Response<ScanResponse>
}
