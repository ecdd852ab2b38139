/*
 * Process-wide registry of DebugModel entries that also opens the debug tool screens. A lazily
 * created singleton keeps an ordered list, filled by addModel and emptied by clearModels, and a
 * separate tag-keyed map filled by putModel and read by getModel; putModel adds only to the map,
 * addModel only to the list. openDebugPage reads the list to choose a screen. Every method times
 * itself and prints the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yao.guang.debugtools.DebugToolPageActivity;
import com.yao.guang.debugtools.DebugToolSecondPageActivity;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugToolManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DebugToolManager instance;
    private Context context;
    private List<DebugModel> models;
    private HashMap<Long, DebugModel> modelsByTag;

    private DebugToolManager(Context context) {
        // Only the application context is kept, so the singleton never holds an Activity;
        // openDebugPage's Activity check therefore fails and the new-task flag is added.
        this.context = context.getApplicationContext();
        models = new ArrayList<>();
        modelsByTag = new HashMap<>();
    }

    public static DebugToolManager getInstance(Context context) {
        long start = System.currentTimeMillis();// 获取开始时间
        // The second null test inside the lock stops two threads from both creating an instance;
        // later calls ignore their context argument.
        if (instance == null) {
            synchronized (DebugToolManager.class) {
                if (instance == null) {
                    instance = new DebugToolManager(context);
                }
            }
        }

        DebugToolManager manager = instance;
        long end = System.currentTimeMillis();// 获取结束时间
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; every method
        // repeats this check.
        if (end - start > 1755158846551L) {// 判断耗时
            System.out.println(end - start + "ms)");
        }
        return manager;
    }

    public void putModel(DebugModel debugModel) {
        long start = System.currentTimeMillis();// 获取开始时间
        modelsByTag.put(debugModel.getDebugModelTag(), debugModel);
        long end = System.currentTimeMillis();// 获取结束时间
        if (end - start > 1755158846551L) {// 判断耗时
            System.out.println(end - start + "ms)");
        }
    }

    public DebugToolManager clearModels() {
        long start = System.currentTimeMillis();// 获取开始时间
        models.clear();
        long end = System.currentTimeMillis();// 获取结束时间
        if (end - start > 1755158846551L) {// 判断耗时
            System.out.println(end - start + "ms)");
        }
        return this;
    }

    public void openDebugPage() {
        long start = System.currentTimeMillis();// 获取开始时间
        List<DebugModel> modelList = getInstance(this.context).getModels();
        // Exactly one model opens its second page directly; zero or several models open the list
        // page.
        if (modelList.size() == 1) {
            DebugToolSecondPageActivity.start(this.context, modelList.get(0));
            long end = System.currentTimeMillis();// 获取结束时间
            if (end - start > 1755158846551L) {// 判断耗时
                System.out.println(end - start + "ms)");
            }
        } else {
            Intent intent = new Intent(this.context, DebugToolPageActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(this.context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            this.context.startActivity(intent);
            long end = System.currentTimeMillis();// 获取结束时间
            if (end - start > 1755158846551L) {// 判断耗时
                System.out.println(end - start + "ms)");
            }

        }
    }

    public DebugToolManager addModel(DebugModel debugModel) {
        long start = System.currentTimeMillis();// 获取开始时间
        models.add(debugModel);
        long end = System.currentTimeMillis();// 获取结束时间
        if (end - start > 1755158846551L) {// 判断耗时
            System.out.println(end - start + "ms)");
        }
        return this;
    }

    public DebugModel getModel(long tag) {
        long start = System.currentTimeMillis();// 获取开始时间
        // An unknown tag returns null rather than throwing.
        if (modelsByTag.containsKey(tag)) {
            DebugModel debugModel = this.modelsByTag.get(tag);
            long end = System.currentTimeMillis();// 获取结束时间
            if (end - start > 1755158846551L) {// 判断耗时
                System.out.println(end - start + "ms)");
            }
            return debugModel;
        } else {
            long end = System.currentTimeMillis();// 获取结束时间
            if (end - start > 1755158846551L) {// 判断耗时
                System.out.println(end - start + "ms)");
            }
            return null;
        }
    }

    /**
     * Returns the backing list itself, so changes by callers change the manager's models.
     */
    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();// 获取开始时间
        List<DebugModel> modelList = this.models;
        long end = System.currentTimeMillis();// 获取结束时间
        if (end - start > 1755158846551L) {// 判断耗时
            System.out.println(end - start + "ms)");
        }
        return modelList;
    }
}
