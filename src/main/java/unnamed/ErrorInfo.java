/*
 * Error record whose three string fields fastjson writes and reads under snake_case JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorInfo extends BaseBean {

    @JSONField(name="error_type")
    public String errorType;

    @JSONField(name="error_src")
    public String errorSrc;

    @JSONField(name="result_info")
    public String resultInfo;
}
