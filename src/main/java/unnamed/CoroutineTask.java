/*
 * Scheduler task that resumes a dispatched continuation with a stored state. run installs the
 * continuation's thread context, resumes with a cancellation, an exceptional result or a
 * successful value, and, unless an undispatched completion holds on to it, restores the context
 * whether resuming returns or throws. Subclasses supply the delegate and the state. A
 * DispatchFailure is reported with its cause to the context's handler, and any other throwable is
 * wrapped in a FatalTaskError and reported the same way.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineTask extends SchedulerTask {
   public int resumeMode;

   public CoroutineTask(int resumeMode) {
      super(0L, false);
      this.resumeMode = resumeMode;
   }

   public abstract Continuation getDelegate();

   public abstract Object getState();

   public void onCancellation(CancellationException cause) {
   }

   /**
    * Only a CompletedExceptionally state yields a cause; every other state, including null, yields
    * null.
    */
   public Throwable getExceptionalResult(Object state) {
      CompletedExceptionally completed;
      if (state instanceof CompletedExceptionally) {
         completed = (CompletedExceptionally) state;
      } else {
         completed = null;
      }

      return completed != null ? completed.cause : null;
   }

   public Object getSuccessfulResult(Object state) {
      return state;
   }

   public final void handleFatalException(Throwable exception) {
      FatalTaskError error = new FatalTaskError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
      Logger.handleException(this.getDelegate().getContext(), error);
   }

   @Override
   public final void run() {
      try {
         if (false) {
            throw (DispatchFailure) null;
         }
         Continuation delegate = this.getDelegate();
         DispatchedContinuation delegateCont = (DispatchedContinuation) delegate;
         Continuation continuation = delegateCont.continuation;
         Object countOrElement = delegateCont.countOrElement;
         TaskContext context = continuation.getContext();
         Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
         MarkerSymbol noThreadElements = ThreadContextUtils.NO_THREAD_ELEMENTS;
         JobHandle job = null;
         UndispatchedCoroutine undispatchedCompletion;
         // An undispatched completion is looked up only when updateThreadContext returned
         // something other than NO_THREAD_ELEMENTS.
         if (oldValue != noThreadElements) {
            undispatchedCompletion = CoreUtils.updateUndispatchedCompletion(continuation, context, oldValue);
         } else {
            undispatchedCompletion = null;
         }

         try {
            TaskContext continuationContext = continuation.getContext();
            Object state = this.getState();
            Throwable exception = this.getExceptionalResult(state);
            // The job is consulted only for a non-exceptional state in resume mode 1 or 2; mode 0,
            // for example, resumes without any job check.
            if (exception == null) {
               int mode = this.resumeMode;
               if (mode == 1 || mode == 2) {
                  job = (JobHandle) continuationContext.get(Constants.JOB_KEY);
               }
            }
            // An inactive job wins over the stored state: onCancellation runs and the continuation
            // fails with the job's CancellationException even if a value was ready.
            if (job != null && !job.isActive()) {
               CancellationException cause = job.getCancellationException();
               this.onCancellation(cause);
               continuation.resumeWith(RuntimeHelpers.failure(cause));
            } else if (exception != null) {
               continuation.resumeWith(new Failure(exception));
            } else {
               continuation.resumeWith(this.getSuccessfulResult(state));
            }
         } catch (Throwable e) {
            // The context is restored unless an undispatched completion exists and
            // clearThreadContext reports false, in which case it is left in place.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
               ThreadContextUtils.restoreThreadContext(context, oldValue);
            }
            throw e;
         }

         if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
            ThreadContextUtils.restoreThreadContext(context, oldValue);
            return;
         }
      } catch (DispatchFailure failure) {
         Logger.handleException(this.getDelegate().getContext(), failure.cause);
      } catch (Throwable e) {
         this.handleFatalException(e);
      }

   }
}
