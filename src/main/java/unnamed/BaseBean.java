package unnamed;

import java.io.Serializable;

/**
 * Base of the SDK's beans that are sent as JSON.
 */
public class BaseBean implements Serializable {
}
