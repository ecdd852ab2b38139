/*
 * Collects a success flag, code, message and value set through chained setters on a builder from
 * newInstance, then freezes them into a ResultImpl whose getters return the captured values. Unset
 * fields default to false, -1 and a null message.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Builds an immutable {@link Result}; without values set, the default value set is used.
 */
public class ResultBuilder {

    private boolean success = false;
    private int code = -1;
    private String message = null;
    private ValueSet values = null;

    /**
     * Private, so callers must obtain builders through newInstance.
     */
    private ResultBuilder() {}

    public static final ResultBuilder newInstance() {
        return new ResultBuilder();
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Result build() {
        // The fallback is fetched from ValueSetProvider when build runs, so calling
        // setValues(null) after an earlier setValues also reverts to it.
        return new ResultImpl(success, code, message, values != null ? values : ValueSetProvider.getInstance().getDefaultValues());
    }

    /**
     * Fields are final and the constructor is private, so only code within ResultBuilder can
     * create an instance.
     */
    public static final class ResultImpl implements Result {

        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        private ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }
    }
}
