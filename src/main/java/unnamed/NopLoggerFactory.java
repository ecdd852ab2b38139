package unnamed;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

/**
 * 空实现 Logger 工厂。
 */
public class NopLoggerFactory implements ILoggerFactory {

    /**
     * 获取与指定名称的空 Logger 实例。
     *
     * 总是返回单个 <code>NOPLogger</code> 实例。
     */
    @Override
    public Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
