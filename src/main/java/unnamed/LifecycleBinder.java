/*
 * Attaches a lifecycle observer to an Android activity, picking the mechanism from the activity's
 * type. bind creates a Registrar and registers the observer at once; the caller keeps the returned
 * Registrar and passes it with the same observer to unbind. FragmentActivity instances use their
 * own androidx Lifecycle directly, while other Activity instances get a tagged LifecycleFragment,
 * added with no container view, whose lifecycle carries the observer. Each method also times
 * itself and prints the duration only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.yao.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 生命周期绑定器
 * <p>
 * 根据当前传入的 {@link Activity} 实例，判断走 Activity/Fragment 生命周期绑定
 */
public class LifecycleBinder {

    /**
     * 生命周期注册器
     */
    public interface Registrar {

        /**
         * 注册观察者
         *
         * @param observer 观察者目标
         */
        void register(LifecycleObserver observer);

        /**
         * 取消注册观察者
         *
         * @param observer 观察者目标
         */
        void unregister(LifecycleObserver observer);
    }

    /**
     * Binds straight to the FragmentActivity's own Lifecycle; no fragment is created.
     */
    public static final class ActivityRegistrar implements Registrar {
        private final FragmentActivity activity;

        public ActivityRegistrar(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void register(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long ccc = System.currentTimeMillis()-startTime;
            if(ccc> 1755158827486L){
                System.out.println(ccc+"");
            }
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long ccc = System.currentTimeMillis()-startTime;
            if(ccc> 1755158827486L){
                System.out.println(ccc+"");
            }
        }
    }

    public static final class FragmentRegistrar implements Registrar {
        /**
         * Every FragmentRegistrar uses this same tag, so registrars on the same activity look up
         * and share the same fragment.
         */
        private static final String FRAGMENT_TAG = unnamed.StringCrypto.encrypt("");

        private final Activity activity;

        public FragmentRegistrar(Activity activity) {
            this.activity = activity;
        }

        /**
         * Reuses the fragment found under the tag or adds a new one; commitAllowingStateLoss lets
         * the add go through even after the activity state has been saved. The found fragment must
         * implement LifecycleOwner, or the cast throws ClassCastException.
         */
        @Override
        public void register(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);

            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
            }

            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // An AutoUnregisterLifeObserver is given the fragment's lifecycle before it is added
            // to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long ccc = System.currentTimeMillis()-startTime;
            if(ccc> 1755158827486L){
                System.out.println(ccc+"");
            }
        }

        /**
         * If no fragment carries the tag, nothing is removed and the call does nothing else.
         */
        @Override
        public void unregister(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long ccc = System.currentTimeMillis()-startTime;
            if(ccc> 1755158827486L){
                System.out.println(ccc+"");
            }
        }
    }

    /**
     * 根据当前传入的 Activity 生成对应的绑定器，并完成注册。
     * <p>
     * <o>Activity 继承自 {@link android.app.Activity}，则以 Fragment 方式绑定。
     * <o>Activity 继承自 {@link androidx.fragment.app.FragmentActivity}，则以 Activity 方式绑定。
     *
     * @param activity 用于生命周期目标的 activity
     * @return 生命周期注册器
     */
    public static Registrar bind(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        // FragmentActivity is tested first because it also extends Activity; every other Activity
        // takes the fragment route.
        LifecycleBinder.Registrar registrar = activity instanceof FragmentActivity
                ? new LifecycleBinder.ActivityRegistrar((FragmentActivity) activity)
                : new LifecycleBinder.FragmentRegistrar(activity);
        registrar.register(observer);
        long ccc = System.currentTimeMillis()-startTime;
        if(ccc> 1755158827487L){
            System.out.println(ccc+"");
        }
        return registrar;
    }

    /**
     * 取消注册。
     *
     * @param observer 观察者
     */
    public static void unbind(Registrar registrar, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        // A null registrar is ignored rather than failing.
        if (registrar != null) {
            registrar.unregister(observer);
        }
        long ccc = System.currentTimeMillis()-startTime;
        if(ccc> 1755158827487L){
            System.out.println(ccc+"");
        }
    }
}
