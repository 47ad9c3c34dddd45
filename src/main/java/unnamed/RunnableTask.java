/*
 * ScheduledTask that runs a wrapped Runnable. toString reports the runnable's simple class name
 * and address, the timestamp and whether the task is blocking.
 */
package unnamed;

public final class RunnableTask extends ScheduledTask {
   public final Runnable task;

   public RunnableTask(Runnable task, long timestamp, boolean blocking) {
      super(timestamp, blocking);
      this.task = task;
   }

   @Override
   public void run() {
      // Any exception thrown by the runnable propagates to whoever calls run.
      task.run();
   }

   @Override
   public String toString() {
      return "Task[" + task.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(task) + ", " + timestamp + ", "
         + (blocking ? "Blocking" : "Non-blocking") + ']';
   }
}
