package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅者信息基类
 * <p>
 * 核心功能：
 * 1. 提供订阅方法的创建
 * 2. 支持获取父类的订阅者信息
 * <p>
 * 注意事项：
 * 反射异常转换为运行时异常
 */
// 订阅者信息基类
public abstract class AbstractSubscriberInfo implements SubscriberInfo {

    /** 订阅者类类型 - 订阅方法所在的类 */
    private final Class subscriberClass;

    /** 父类订阅者信息类类型 - 父类的订阅信息实现类 */
    private final Class<? extends SubscriberInfo> superSubscriberInfoClass;

    /** 是否检查父类方法 - 控制是否包含父类的订阅方法 */
    private final boolean shouldCheckSuperclass;

    /**
     * 构造方法
     * <p>
     * 初始化订阅者信息基类，设置基础属性
     *
     * @param subscriberClass 订阅者类类型
     * @param superSubscriberInfoClass 父类订阅者信息类类型
     * @param shouldCheckSuperclass 是否检查父类方法
     */
    public AbstractSubscriberInfo(
            Class subscriberClass,
            Class<? extends SubscriberInfo> superSubscriberInfoClass,
            boolean shouldCheckSuperclass
    ) {
        this.subscriberClass = subscriberClass;
        this.superSubscriberInfoClass = superSubscriberInfoClass;
        this.shouldCheckSuperclass = shouldCheckSuperclass;
    }

    /**
     * 创建订阅方法
     * <p>
     * 创建一个特定线程模式的订阅方法，使用默认优先级和非粘性模式
     *
     * @param methodName 方法名称
     * @param eventClass 事件参数类型
     * @param threadMode 线程模式
     * @return 新创建的订阅方法对象
     */
    public SubscriberMethod createSubscriberMethod(
            String methodName,
            Class<?> eventClass,
            ThreadMode threadMode
    ) {
        return reflectSubscriberMethod(methodName, eventClass, threadMode, 0, false);
    }

    /**
     * 是否检查父类方法
     * <p>
     * 返回是否应该检查父类中的订阅方法
     *
     * @return 是否检查父类方法
     */
    @Override
    public boolean shouldCheckSuperclass() {
        return shouldCheckSuperclass;
    }

    /**
     * 反射获取订阅方法
     * <p>
     * 通过反射获取订阅方法并创建对应的订阅方法对象
     *
     * @param methodName 方法名称
     * @param eventClass 事件参数类型
     * @param threadMode 线程模式
     * @param priority 优先级
     * @param sticky 是否粘性
     * @return 新创建的订阅方法对象
     * @throws EventBusException 如果找不到方法
     */
    public SubscriberMethod reflectSubscriberMethod(
        String methodName, Class<?> eventClass, ThreadMode threadMode,
        int priority, boolean sticky
    ) {
        try {
            // 通过反射获取方法
            Method method = subscriberClass.getDeclaredMethod(methodName, eventClass);
            // 创建并返回订阅方法对象
            return new SubscriberMethod(method, eventClass, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass +
                    ". Maybe a missing ProGuard rule?", e);
        }
    }

    /**
     * 获取订阅者类
     * <p>
     * 返回订阅方法所在的类
     *
     * @return 订阅者类类型
     */
    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    /**
     * 获取父类订阅者信息
     * <p>
     * 返回父类的订阅信息实例
     *
     * @return 父类订阅者信息，如果未设置父类订阅信息类则返回null
     */
    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        // 检查父类订阅信息类
        if (superSubscriberInfoClass == null) {
            return null;
        }
        // 创建父类订阅信息实例
        try {
            return superSubscriberInfoClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建在发布线程中执行的订阅方法
     * <p>
     * 使用 ThreadMode.POSTING、默认优先级和非粘性模式
     *
     * @param methodName 方法名称
     * @param eventClass 事件参数类型
     * @return 新创建的订阅方法对象
     */
    public SubscriberMethod createPostingSubscriberMethod(String methodName, Class<?> eventClass) {
        return reflectSubscriberMethod(methodName, eventClass, ThreadMode.POSTING, 0, false);
    }
}
