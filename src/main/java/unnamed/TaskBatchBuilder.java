/*
 * Collects optional settings for a batch of Task4 objects, then pushes them onto every task and
 * starts each one. Settings live in boxed fields that stay null until a setter is called, so
 * apply() copies only what was set and leaves each task's own values otherwise. One of the four
 * task setters must run before apply() or runTasks(), since both iterate the tasks array and a
 * null array throws NullPointerException. After all tasks are started, the context and the
 * useArray flag chosen by that task setter are submitted to RequestHolder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TaskBatchBuilder
{

    private AbstractEventListener context;
    private Task4[] tasks;
    private Boolean selected;
    private Boolean hidden;
    private Integer width;
    private String label;
    private List<Task4.Listener2> listeners;
    private Object payload;
    private Integer delay;
    private Boolean animated;
    private boolean useArray;
    private Integer duration;
    
    public TaskBatchBuilder(AbstractEventListener context)
    {
        // A null context is rejected at construction, so apply() never passes null to setContext
        // or submit.
        if(context==null) throw new IllegalArgumentException(StringCrypto.encrypt(""));
        this.context = context;
    }

    public TaskBatchBuilder setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /**
     * The list is created on first use; adding the same listener twice keeps both entries, so it
     * is passed to each task twice.
     */
    public TaskBatchBuilder addListener(Task4.Listener2 listener)
    {
        if(this.listeners==null) this.listeners = new ArrayList<>();
        this.listeners.add(listener);
        return this;
    }
    
    
    
    public TaskBatchBuilder setLabel(String label)
    {
        this.label = label;
        return this;
    }

    public TaskBatchBuilder setIndefinite() 
    {
        // Stores -1, which apply() forwards unchanged to each task's setDuration; setNoDuration
        // stores 0 the same way.
        this.setDuration(-1);
        return this;
    }
 
    public TaskBatchBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }
    
    public TaskBatchBuilder setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public TaskBatchBuilder setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }
    
    public TaskBatchBuilder setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    /**
     * For each task, sets the context first, then the other settings, then listeners, then label
     * and selection, and only then starts its controller, so listeners from this builder are
     * registered before setLabel, setSelected and start run. The submit call happens once, after
     * the loop.
     */
    public void apply()
    {
        for(Task4 task : tasks)
        {
            task.setContext(context);
           
            if(width!=null) task.setWidth(width);
            if(animated!=null) task.setAnimated(animated);
            if(hidden!=null) task.setHidden(hidden);
            if(duration!=null) task.setDuration(duration);
            if(delay!=null) task.setDelay(delay);

            if(payload!=null) task.setPayload(payload);

            if(listeners!=null)
            {
                for(Task4.Listener2 listener : listeners)
                {
                    task.addListener(listener);
                }
            }
            
            if(label!=null) task.setLabel(label, true);
            if(selected!=null) task.setSelected(selected);
            
            
            task.getController().start();
        }
        
        RequestHolder.getInstance().submit(this.context, useArray);
    }

    public TaskBatchBuilder setNoDuration() 
    {
        return this.setDuration(0);
    }

    /**
     * Stores the varargs array itself, so an array passed directly stays shared with the caller;
     * this setter and setTasks differ only in the useArray value later given to submit.
     */
    public TaskBatchBuilder setTasksArray(Task4... tasks2) {
        this.useArray = true;
        this.tasks = tasks2;
        return this;
    }
    
    public TaskBatchBuilder setTasks(Task4... list) {
        this.useArray = false;
        this.tasks = list;
        return this;
    }
    
    /**
     * Copies the list into a new array of exactly list.size(), so later changes to the list do not
     * alter the batch; this sets useArray to true, while setTaskListSync sets it to false.
     */
    public TaskBatchBuilder setTaskList(List<Task4> list) {
        this.useArray = true;
        this.tasks = new Task4[list.size()];
        list.toArray(this.tasks);
        return this;
    }
    
    public TaskBatchBuilder setTaskListSync(List<Task4> list) {
        this.useArray = false;
        this.tasks = new Task4[list.size()];
        list.toArray(this.tasks);
        return this;
    }

    /**
     * Calls execute() on every task before apply(), so each task is visited twice: once to execute
     * and once to be configured and started.
     */
    public void runTasks() {
        
        for(Task4 task :tasks)
        {
            task.execute();
        }
        
        this.apply();
    }

    /**
     * Kept as a nullable Integer so that, unless this is called, apply() skips setDelay on each
     * task.
     */
    public TaskBatchBuilder setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public TaskBatchBuilder setWidth(int width) {
        this.width = width;
        return this;
    }
 
  
}
