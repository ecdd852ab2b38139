/*
 * Delivers events to annotated methods of registered objects by reflection. register scans the
 * subscriber's class chain, files each method in subscriptionsByEventType ordered by priority, and
 * records the types in typesBySubscriber so unregister can undo it. post expands the event's class
 * into its superclasses and interfaces and routes each delivery through postToSubscription by
 * thread mode. Both maps are guarded by this object's lock, but the lists are copy-on-write, so
 * post iterates a snapshot outside the lock. unregister clears each Subscription's active flag so
 * deliveries still waiting in mainPoster are skipped.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

/**
 * The app's event bus. {@link #register} finds the {@code @Subscribe} methods of an object (and of its
 * superclasses); {@link #post} hands an event to every subscriber of its type or of a supertype, in
 * priority order, on the thread each one asks for: the posting thread, the main thread (through an
 * {@link EventPoster}), or a background thread.
 */
public final class EventBus3 {
    private static final String TAG = "EventBus3";
    private static volatile EventBus3 defaultInstance;

    /**
     * Copy-on-write lists let post iterate one after releasing the lock while register or
     * unregister change it; the map itself is touched only while holding this object's lock.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    /**
     * Event types per subscriber, one entry for each subscribing method, so a type can repeat;
     * keys use the subscriber's equals and hashCode.
     */
    private final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    /**
     * Latest sticky event for each exact class; it is concurrent because postSticky writes without
     * this object's lock.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    /**
     * Takes MAIN deliveries made off the main thread and every MAIN_ORDERED one; it is built with
     * this bus and the main looper.
     */
    private final EventPoster mainPoster = new EventPoster(this, Looper.getMainLooper(), 10);
    /**
     * One thread, so BACKGROUND deliveries handed off from the main thread run one at a time, in
     * the order they were posted.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * A cached pool, so each ASYNC delivery may run on its own thread, at the same time as others
     * and in no set order.
     */
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    public static EventBus3 getDefault() {
        // Double-checked locking: the volatile field makes a non-null read see a fully built bus,
        // and the local copy saves a second volatile read on the fast path.
        EventBus3 instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus3.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = defaultInstance = new EventBus3();
                }
            }
        }
        return instance;
    }

    /** Same as {@link #getDefault()}. */
    public static EventBus3 getInstance() {
        return getDefault();
    }

    public void register(Object subscriber) {
        // The reflection scan runs before the lock is taken; a class with no @Subscribe methods,
        // or a malformed one, throws before anything is registered.
        List<SubscriberMethod> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (this) {
            for (SubscriberMethod method : methods) {
                subscribe(subscriber, method);
            }
        }
    }

    /**
     * Must run under this object's lock, which register holds; it also updates typesBySubscriber
     * and delivers stored sticky events.
     */
    private void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else if (subscriptions.contains(newSubscription)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event "
                    + eventType);
        }
        int index = 0;
        // Stops at the first entry of strictly lower priority, so higher priorities run first and
        // equal ones keep registration order: priorities [5, 5, 0] plus a new 5 give index 2 and
        // [5, 5, new 5, 0].
        while (index < subscriptions.size() && subscriptions.get(index).subscriber.priority >= subscriberMethod.priority) {
            index++;
        }
        subscriptions.add(index, newSubscription);

        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);

        // A sticky method at once receives every stored event whose class is its event type or a
        // subtype. This happens while the lock is held, so a POSTING delivery, or a MAIN one made
        // on the main thread, runs the subscriber inside the lock.
        if (subscriberMethod.sticky) {
            for (Map.Entry<Class<?>, Object> entry : stickyEvents.entrySet()) {
                if (eventType.isAssignableFrom(entry.getKey())) {
                    postToSubscription(newSubscription, entry.getValue(), Looper.myLooper() == Looper.getMainLooper());
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        List<Class<?>> subscribedTypes = typesBySubscriber.remove(subscriber);
        // An object never registered, or already unregistered, only logs a warning.
        if (subscribedTypes == null) {
            Log.w(TAG, "Subscriber to unregister was not registered before: " + subscriber.getClass());
            return;
        }
        for (Class<?> eventType : subscribedTypes) {
            List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
            if (subscriptions == null) {
                continue;
            }
            // The copy-on-write list is iterated as a snapshot, so removing from it inside the
            // loop is allowed; subscriptions match by identity of the target object.
            for (Subscription subscription : subscriptions) {
                if (subscription.target == subscriber) {
                    // Cleared before removal so that a delivery already queued for this
                    // subscription is dropped by invokeSubscriber(QueueNode).
                    subscription.active = false;
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    public void post(Object event) {
        // The thread is tested once, so every delivery of this event routes on the same answer.
        // The event must not be null, since its class is read first, and an event with no
        // subscribers is silently dropped.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Class<?> eventType : eventTypesOf(event.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions;
            synchronized (this) {
                // The lock covers only the lookup; the list returned is iterated after the lock is
                // released.
                subscriptions = subscriptionsByEventType.get(eventType);
            }
            if (subscriptions == null) {
                continue;
            }
            for (Subscription subscription : subscriptions) {
                postToSubscription(subscription, event, mainThread);
            }
        }
    }

    /** Keeps the event as the latest of its type, for sticky subscribers that register later, and posts it. */
    public void postSticky(Object event) {
        // Replaces any earlier sticky event of the same exact class; subscribers that register
        // later for that class or a supertype receive it in subscribe.
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    /**
     * mainThread is the test post or subscribe made once; each delivery may finish before this
     * returns or later, depending on the mode.
     */
    private void postToSubscription(final Subscription subscription, final Object event, boolean mainThread) {
        switch (subscription.subscriber.threadMode) {
            case POSTING:
                invokeSubscriber(subscription, event);
                break;
            case MAIN:
                // Runs inline only when the post already comes from the main thread.
                if (mainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    mainPoster.onResult(subscription, event);
                }
                break;
            case MAIN_ORDERED:
                // Always queued on mainPoster, even when posted from the main thread.
                mainPoster.onResult(subscription, event);
                break;
            case BACKGROUND:
                // A post from the main thread goes to the single background thread; a post from
                // any other thread runs inline on that thread.
                if (mainThread) {
                    backgroundExecutor.execute(() -> invokeSubscriber(subscription, event));
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case ASYNC:
                asyncExecutor.execute(() -> invokeSubscriber(subscription, event));
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.subscriber.threadMode);
        }
    }

    /** Delivers a queued event, unless its subscriber unregistered meanwhile. */
    void invokeSubscriber(QueueNode pendingPost) {
        // unregister clears active, so events that were queued before the subscriber left are
        // dropped here.
        if (pendingPost.subscription.active) {
            invokeSubscriber(pendingPost.subscription, pendingPost.event);
        }
    }

    private void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriber.method.invoke(subscription.target, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.target.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /** The event's class, its superclasses and all their interfaces. */
    private static List<Class<?>> eventTypesOf(Class<?> eventClass) {
        // Rebuilt by reflection on every post; nothing is cached.
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
            addWithInterfaces(types, clazz);
        }
        return types;
    }

    private static void addWithInterfaces(List<Class<?>> types, Class<?> type) {
        // Skips a type already listed, so an interface reached twice, for example through two
        // parents, is listed once and its subscribers get the event once.
        if (types.contains(type)) {
            return;
        }
        types.add(type);
        for (Class<?> face : type.getInterfaces()) {
            addWithInterfaces(types, face);
        }
    }

    private static List<SubscriberMethod> findSubscriberMethods(Class<?> subscriberClass) {
        List<SubscriberMethod> found = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        // Walks up from the subscriber's class and stops at the first java, javax, android,
        // androidx or kotlin class; its superclasses are not scanned either.
        for (Class<?> clazz = subscriberClass; clazz != null && !isSystemClass(clazz); clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                int modifiers = method.getModifiers();
                // Any annotated method that is not public, is static, or does not take exactly one
                // parameter fails the whole register call.
                if (parameterTypes.length != 1 || !Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers)) {
                    throw new EventBusException("@Subscribe method " + clazz.getName() + "." + method.getName()
                            + " must be public, non-static and have exactly 1 parameter");
                }
                // a method a subclass overrides is found once, in the subclass
                String signature = method.getName() + ">" + parameterTypes[0].getName();
                // The key is the method name plus the parameter's class name, so an overload
                // taking another event type counts as a separate subscriber method.
                if (signatures.contains(signature)) {
                    continue;
                }
                signatures.add(signature);
                // The single parameter's class becomes the event type; thread mode, priority and
                // sticky are copied from the annotation.
                found.add(new SubscriberMethod(method, parameterTypes[0], subscribe.threadMode(),
                        subscribe.priority(), subscribe.sticky()));
            }
        }
        // A class with no subscriber methods cannot be registered at all.
        if (found.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriberClass
                    + " and its super classes have no public methods with the @Subscribe annotation");
        }
        return found;
    }

    private static boolean isSystemClass(Class<?> clazz) {
        String name = clazz.getName();
        // A prefix test on the class name decides where the scan stops.
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }
}
