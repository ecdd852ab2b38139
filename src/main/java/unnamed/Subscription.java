/*
 * Pairs a subscriber object with one of its subscriber methods, plus a flag for whether the
 * pairing is active.
 */
package unnamed;

public final class Subscription {
    public final Object target;
    public final SubscriberMethod subscriber;
    public volatile boolean active;// 是否被激活

    public Subscription(Object target, SubscriberMethod subscriberMethod) {
        this.target = target;
        this.subscriber = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(Object otherObj){
        if(!(otherObj instanceof Subscription)) return false;

        Subscription other = (Subscription) otherObj;
        // The target is compared by identity, not equals, so two equal but distinct targets make
        // distinct subscriptions.
        return this.target == other.target && this.subscriber.equals(other.subscriber);
    }

    @Override
    public int hashCode(){
        return target.hashCode() + subscriber.method.hashCode();
    }
}
