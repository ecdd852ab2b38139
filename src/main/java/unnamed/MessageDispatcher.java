/*
 * Routes message snapshots to lanes, each owning an executor built with a pool size of one, and
 * hands each snapshot to the shared receiver from that lane. While a task id has undelivered
 * snapshots it stays pinned to its lane, so its snapshots are received in dispatch order. New ids
 * go to an empty lane or else to the lane with the fewest pending ids.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

public class MessageDispatcher {
  private final MessageSnapshotFlow.MessageReceiver pool;
  private final List<Lane> lanes;

  public MessageDispatcher(int laneCount, MessageSnapshotFlow.MessageReceiver receiver) {
    pool = receiver;
    lanes = new ArrayList<>();
    for (int i = 0; i < laneCount; i++) {
      lanes.add(new Lane(i));
    }
  }

  public static MessageSnapshotFlow.MessageReceiver getPool(MessageDispatcher dispatcher) {
    return dispatcher.pool;
  }

  public void dispatch(final MessageSnapshot snapshot) {
    Lane targetLane = null;
    try {
      synchronized (lanes) {
        int taskId = snapshot.getId();
        // Reuse the lane already handling this id, else an idle or the least busy lane.
        for (Lane lane : lanes) {
          if (lane.taskIds.contains(taskId)) {
            targetLane = lane;
            break;
          }
        }
        if (targetLane == null) {
          int minTasks = 0;
          for (Lane lane : lanes) {
            // minTasks 0 means no busy lane has been seen yet; with pending counts 2, 1, 3 the
            // second lane wins, and with 2, 0, 4 the loop stops at the empty second lane.
            if (!lane.taskIds.isEmpty() && (minTasks == 0 || lane.taskIds.size() < minTasks)) {
              minTasks = lane.taskIds.size();
              targetLane = lane;
            } else if (lane.taskIds.isEmpty()) {
              targetLane = lane;
              break;
            }
          }
        }
        // One entry is added per snapshot, so duplicates are expected; each delivery removes one,
        // and the id leaves the lane only after all of its snapshots are delivered.
        targetLane.addTaskId(taskId);
      }
    } finally {
      targetLane.post(snapshot);
    }
  }

  public class Lane {
    private final List<Integer> taskIds;
    private final Executor executor;

    public Lane(int index) {
      taskIds = new ArrayList<>();
      executor = ThreadPoolFactory.createFixedPool(1, StringDecoder.encrypt("") + index);
    }

    public static List getTaskIds(Lane lane) {
      return lane.taskIds;
    }

    public void post(final MessageSnapshot snapshot) {
      executor.execute(
          new Runnable() {
            @Override
            public void run() {
              getPool(MessageDispatcher.this).receive(snapshot);
              // Integer.valueOf selects remove(Object), so one matching id is removed rather than
              // the element at that index.
              getTaskIds(Lane.this).remove(Integer.valueOf(snapshot.getId()));
            }
          });
    }

    public void addTaskId(int id) {
      taskIds.add(id);
    }
  }
}
