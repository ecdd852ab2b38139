/*
 * Runs jobs on a shared pool through one process-wide scheduler whose synchronized methods forward
 * to a JobExecutor. Each submitted job is wrapped in a CancelableRunnable so work still waiting in
 * the queue can be marked cancelled and pulled out for a given listener. reset discards the pool
 * and its queue and builds fresh ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.Jobs.Job;

public class JobScheduler {
	
    public static JobScheduler getInstance() {
        return SingletonHolder.getInstance();
    }
    
    private final JobExecutor executor = new JobExecutor();
    
    /**
     * Synchronized like the other methods, so submit and cancel never run while restart is
     * replacing the executor and queue fields.
     */
    public synchronized void reset() {
        executor.restart();
    }
    
    public synchronized void cancel(AbstractEventListener listener) {
        executor.cancel(listener);
    }

    public synchronized void remove(Job job) {
    	executor.remove(job);
    }
    
    public synchronized void submit(Job job) {
    	executor.submit(job);
    }
	
	/**
	 * The static block runs once, on the first getInstance call, and besides creating the
	 * scheduler it registers a SnapshotDispatcher with ListenerRegistry at that moment.
	 */
	public static class SingletonHolder {
	    private static final JobScheduler INSTANCE;

	    static {
	    	INSTANCE = new JobScheduler();
	    	ListenerRegistry.getInstance().register(new SnapshotDispatcher());
	    }
	    
	    private SingletonHolder() {
	    	
	    }

	    public static JobScheduler getInstance() {
	        return INSTANCE;
	    }
	}

	public static class JobExecutor {
		
		private ThreadPoolExecutor executor;
	    private LinkedBlockingQueue<Runnable> queue;

	    public JobExecutor() {
	    	createExecutor();
	    }

	    private void createExecutor() {
    		queue = new LinkedBlockingQueue<Runnable>();
    		executor = ThreadPoolFactory.newThreadPool(3, queue, StringCrypto.encrypt(""));
	    }

		public void submit(Job job) {
	    	executor.execute(new CancelableRunnable(job));
	    }

        public void remove(Job job) {
            queue.remove(job);
        }

        public void cancel(AbstractEventListener listener) {
        	if(listener == null) {
        		DebugLog.warn(this, StringCrypto.encrypt(""));
        		return;
        	}

        	List<Runnable> found = new ArrayList<Runnable>();
        	
        	// Only runnables still in the queue are visited; each is marked cancelled before it is
        	// removed, so one a worker takes between the two steps still skips its job.
        	for(Runnable runnable : queue) {
        		CancelableRunnable cancelable = (CancelableRunnable)runnable;
        		
        		if(cancelable.matches(listener)) {
        			cancelable.cancel();
        			found.add(runnable);
        		}
        	}
        	
        	if(found.isEmpty()) {
        		return;
        	}
        	
			if(DebugLog.enabled) {
				DebugLog.debug(this, StringCrypto.encrypt(""), found.size(), listener);
			}
        	
        	for(Runnable runnable : found) {
        		executor.remove(runnable);
        	}
	    }

		public void restart() {
			if(DebugLog.enabled) {
				DebugLog.debug(this, StringCrypto.encrypt(""), queue.size());
			}
			
	    	// shutdownNow interrupts running workers and drains the queue, and the drained
	    	// runnables are not resubmitted.
	    	executor.shutdownNow();
	    	createExecutor();
	    }
    }

	public static class CancelableRunnable implements Runnable {
		
		private boolean cancelled;
		private final Job job;

		public CancelableRunnable(Job job) {
			this.job = job;
			cancelled = false;
		}

		public void cancel() {
			cancelled = true;
		}
		
        /**
         * A CancelableRunnable counts as equal to itself and to the exact Job instance it wraps.
         */
        @Override
        public boolean equals(Object o) {
            return super.equals(o) || o == this.job;
        }

		@Override
		public void run() {
			if(cancelled) {
				return;
			}
			
			job.start();
		}

		public boolean matches(AbstractEventListener listener) {
			if(job != null) {
				return job.belongsTo(listener);
			}
			
			return false;
		}
	}
}
