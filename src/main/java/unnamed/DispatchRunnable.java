/*
 * Runs one of many unrelated jobs, chosen by the type fixed at construction, against an untyped
 * target that each branch casts to the class it expects. Some jobs are view animation ticks that
 * repost themselves (auto-scroll, loading dots and colours, recording blink). Others are one-shot
 * actions: dismissing a dialog, showing an overflow menu or the soft keyboard, stopping a camera
 * recording, completing a future on timeout, and measurement and upload steps such as
 * backgrounding, initialization and trigger registration. The (int, Object) constructor covers
 * most types, while the others fix types 18, 20, 22 and 26 and keep only one argument. A type
 * paired with a target of the wrong class fails with ClassCastException when run() executes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.Map;
import java.util.HashMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import lv.brivirio.mcpro24fps.SlowmoView;
import lv.brivirio.mcpro24fps.TouchFocusView;
import lv.brivirio.mcpro24fps.LoadingDotsView;
import lv.brivirio.mcpro24fps.LoadingView;
import lv.brivirio.mcpro24fps.NativeMuxer;
import lv.brivirio.mcpro24fps.RecordingView;

public final class DispatchRunnable implements Runnable {
   public final int type;
   public Object target;
   /**
    * Type 20 with a null target: that branch checks for null and returns, so running this instance
    * does nothing until target is assigned.
    */
   public DispatchRunnable() {
      this.type = 20;
      this.target = null;
   }

   public DispatchRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * The source argument is not kept; only the runner becomes the target.
    */
   public DispatchRunnable(TaskSource source, ScrollHost runner) {
      this.type = 18;
      this.target = runner;
   }

   /**
    * The flag is not stored; type 22 only reads the factory's controller.
    */
   public DispatchRunnable(UploadComponentFactory factory, boolean flag) {
      this.type = 22;
      this.target = factory;
   }

   /**
    * The token is not stored; type 26 uses only the controller.
    */
   public DispatchRunnable(UploadController controller, InitToken token) {
      this.type = 26;
      this.target = controller;
   }

   @Override
   public final void run() {
       switch (type) {
           case 0: {
               // Auto-scroll tick: each run scrolls the list by an eased amount and posts itself
               // for the next animation frame while the controller stays active.
               ScrollAnimationController abstractScrollAnimationController = (ScrollAnimationController) target;
               MenuListViewBase listView = abstractScrollAnimationController.view;
               ScrollAnimationState scrollAnimationState = abstractScrollAnimationController.state;
               if (abstractScrollAnimationController.active) {
                   // The first tick after a start records the start time and marks no end time
                   // (-1), so the time-based stop test below cannot fire until an end time is set.
                   if (abstractScrollAnimationController.startPending) {
                       long animationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                       abstractScrollAnimationController.startPending = false;
                       scrollAnimationState.startTime = animationTimeMillis;
                       scrollAnimationState.endTime = -1L;
                       scrollAnimationState.lastTime = animationTimeMillis;
                       scrollAnimationState.progress = 0.5f;
                   }
                   // Stops once an end time is set and the current time is past endTime plus
                   // duration, or when canContinue() refuses. Setting active to false ends the
                   // loop because nothing is reposted on that path.
                   if (scrollAnimationState.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollAnimationState.endTime + scrollAnimationState.duration || !abstractScrollAnimationController.canContinue()) {
                       abstractScrollAnimationController.active = false;
                   } else {
                       // Sends a single ACTION_CANCEL (action 3) to the list so its own touch
                       // handling drops the gesture while the controller scrolls; clearing the
                       // flag keeps it to one event.
                       if (abstractScrollAnimationController.cancelPending) {
                           abstractScrollAnimationController.cancelPending = false;
                           long now = SystemClock.uptimeMillis();
                           MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                           listView.onTouchEvent(cancel);
                           cancel.recycle();
                       }
                       // lastTime is 0 only if the start step never ran, and that case is reported
                       // as an error instead of scrolling.
                       if (scrollAnimationState.lastTime != 0L) {
                           long currentTime = AnimationUtils.currentAnimationTimeMillis();
                           float progress = scrollAnimationState.easedFraction(currentTime);
                           // 4p - 4p² peaks in the middle: p = 0.5 gives 2 - 1 = 1.0, p = 0.25
                           // gives 1 - 0.25 = 0.75, and p = 0 or 1 gives 0.
                           float easedDelta = progress * 4.0f + -4.0f * progress * progress;
                           long timeDelta = currentTime - scrollAnimationState.lastTime;
                           scrollAnimationState.lastTime = currentTime;
                           // Distance scales with elapsed time: 16 ms at factor 1.0 with scale 2
                           // gives (int) 32.0 = 32. Fractions are truncated toward zero, so very
                           // short frames can scroll 0.
                           int scroll = (int) (timeDelta * easedDelta * scrollAnimationState.scale);
                           abstractScrollAnimationController.scroller.scrollListBy(scroll);
                           // touches the helper class so that it is initialized
                           WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
                           // Reposting this same object keeps the animation going one frame at a
                           // time.
                           listView.postOnAnimation(this);
                       } else {
                           MultiRoleComponent.throwRuntime("Cannot compute scroll delta before calling start()");
                       }
                   }
               }

               return;
           }
           case 1:
               // Runs the activity's fallback back handling. An IllegalStateException carrying
               // exactly the "after onSaveInstanceState" message is swallowed, so a back press
               // after the state is saved is ignored. Any other exception is rethrown.
               try {
                   androidx.activity.ComponentActivity.fallbackOnBackPressed((androidx.activity.ComponentActivity) target);
               } catch (IllegalStateException e) {
                   if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                       throw e;
                   }
               }
               return;

           case 2: {
               ViewTransitionHolder viewTransitionToken = (ViewTransitionHolder) target;
               // The container's view transition is ended before the callback is told of
               // completion.
               viewTransitionToken.container.endViewTransition(viewTransitionToken.view);
               viewTransitionToken.callback.onComplete();
               return;
           }

           case 3: {
               DismissableDialogFragment fragment = (DismissableDialogFragment) target;
               // Forwards the dismissal to the fragment's listener, passing the fragment's dialog.
               fragment.dismissListener.onDismiss(fragment.dialog);
               return;
           }

           case 4: {
               MenuListViewBase listView = (MenuListViewBase) target;
               // The pending press is cleared before drawableStateChanged(), so the refreshed
               // drawable state is computed with no press pending.
               listView.pendingPress = null;
               listView.drawableStateChanged();
               return;
           }

           case 5: {
               ValueAnimatorHolder holder = (ValueAnimatorHolder) target;
               ValueAnimator animator = holder.animator;
               // Phase 1 cancels the running animator and falls through into the fade. Phase 2
               // fades directly. Any other phase leaves the animator alone.
               switch (holder.phase) {
                   case 2:
                       break;

                   default:
                       return;

                   case 1:
                       animator.cancel();

               }

               // Phase 3 marks the fade as started, so a repeated run returns at the default
               // branch instead of restarting it.
               holder.phase = 3;
               // Fades from the current animated value down to 0 over 500 ms. The cast requires
               // the animator to be producing Float values.
               animator.setFloatValues(((Float) animator.getAnimatedValue()), 0.0F);
               animator.setDuration(500L);
               animator.start();
               return;
           }

           case 6:
               ((ToggleHost) target).executePending(true);
               return;

           case 7: {
               LoadingDotsView loadingDotsView = (LoadingDotsView) target;
               // Alternates the text between "." and " "; any other current text also becomes ".".
               if (loadingDotsView.dotsText.equalsIgnoreCase(".")) {
                   loadingDotsView.dotsText = " ";
               } else loadingDotsView.dotsText = ".";

               // Continues through a DispatchRunnable2 of kind 15 that wraps this object, posted
               // on the view's handler.
               loadingDotsView.handler.post(new DispatchRunnable2(15, this));
               return;
           }

           case 8: {
               LoadingView loadingView = (LoadingView) target;
               // Each of the six angles advances 31 degrees per tick. For example, 0 becomes 31,
               // where sin gives about 0.515 and cos about 0.857; every phase stays within -1..1.
               loadingView.dotSpeedA += 31;
               loadingView.dotSpeedB += 31;
               loadingView.dotSpeedC += 31;
               loadingView.dotSpeedD += 31;
               loadingView.dotSpeedE += 31;
               loadingView.dotSpeedF += 31;
               loadingView.bluePhaseA = (float) Math.sin(Math.toRadians(loadingView.dotSpeedA));
               loadingView.bluePhaseB = (float) Math.cos(Math.toRadians(loadingView.dotSpeedB));
               loadingView.greenPhaseA = (float) Math.sin(Math.toRadians(loadingView.dotSpeedC));
               loadingView.greenPhaseB = (float) Math.cos(Math.toRadians(loadingView.dotSpeedD));
               loadingView.redPhaseA = (float) Math.sin(Math.toRadians(loadingView.dotSpeedE));
               loadingView.redPhaseB = (float) Math.cos(Math.toRadians(loadingView.dotSpeedF));
               // Continues through a DispatchRunnable2 of kind 17 that wraps this object, posted
               // on the UI handler.
               loadingView.uiHandler.post(new DispatchRunnable2(17, this));
               return;
           }

           case 9: {
               CameraActivity cameraActivity = (CameraActivity) target;
               // Recording is marked stopped first, before the native tracks and buffers are shut
               // down.
               cameraActivity.isRecording = false;
               long audioHandle = cameraActivity.muxerHandle;
               // A muxer handle of 0 means there is no native muxer, so the native audio and gyro
               // stop calls are skipped.
               if (audioHandle != 0L) {
                   NativeMuxer.stopAudio(audioHandle);
                   NativeMuxer.stopGyro(cameraActivity.muxerHandle);
               }

               TwoTrackBuffer twoTrackBuffer = cameraActivity.videoBuffers;
               // Both buffer groups are finished only when buffers exist.
               if (twoTrackBuffer != null) {
                   twoTrackBuffer.finishAux();
                   cameraActivity.videoBuffers.finishGroupTwo();
               }

               int i = cameraActivity.rotationIndex;

               // useNewPath picks which stop routine runs; each receives the activity, true and
               // the current rotation index.
               if (!CameraActivity.useNewPath) {
                   CameraActivity.stopRecording(cameraActivity, true, i);
               } else {
                   CameraActivity.stopRecordingNew(cameraActivity, true, i);
               }
               return;
           }

           case 10: {
               RecordingView recordingView = (RecordingView) target;
               boolean recordingFlag = recordingView.blinkOn;
               int j = recordingView.alpha;
               // While blinkOn, alpha climbs 25 per tick to a cap of 250, and frame then counts
               // the ticks held at the cap; the tenth switches to fading. Fading drops 25 per tick
               // to a floor of 25 and then switches back to climbing.
               if (recordingFlag) {
                   j += 25;
                   recordingView.alpha = j;
                   if (j >= 250) {
                       recordingView.alpha = 250;
                       int activeCount = recordingView.frame + 1;
                       recordingView.frame = activeCount;
                       if (activeCount >= 10) {
                           recordingView.blinkOn = false;
                           recordingView.frame = 0;
                       }
                   }
               } else {
                   j -= 25;
                   recordingView.alpha = j;
                   if (j <= 25) {
                       recordingView.alpha = 25;
                       recordingView.blinkOn = true;
                   }
               }

               // Paints are updated only while frame is 0. From alpha 225, the next tick reaches
               // 250 with frame 1, and the paints stay at 225 until frame 10 resets frame to 0,
               // when they get 250.
               if (recordingView.frame == 0) {
                   recordingView.circlePaint.setAlpha(recordingView.alpha);
                   // Text alpha is rescaled from the 25..250 range toward 255: 250 gives 255 and
                   // 25 gives Math.round(25.5) = 26.
                   recordingView.textPaint.setAlpha(Math.round(recordingView.alpha * 255.0F / 250.0F));
               }

               recordingView.invalidate();
               // Reposts itself every 83 ms; this branch has no stop condition of its own.
               recordingView.handler.postDelayed(this, 83L);
               return;
           }

           case 11: {
               // Works only when the RecyclerView's item animator is an ItemAnimatorPool; with no
               // animator the branch does nothing.
               ItemAnimatorPool itemPool = (ItemAnimatorPool) ((RecyclerView) target).itemAnimator;
               if (itemPool != null) {
                   ArrayList pendingAdds = itemPool.pendingAdds;
                   ArrayList changeBatches = itemPool.changeBatches;
                   ArrayList removeBatches = itemPool.removeBatches;
                   ArrayList moveBatches = itemPool.moveBatches;
                   boolean addsEmpty = pendingAdds.isEmpty();
                   ArrayList pendingMoves = itemPool.pendingMoves;
                   boolean movesEmpty = pendingMoves.isEmpty();
                   ArrayList pendingRemoves = itemPool.pendingRemoves;
                   boolean removesEmpty = pendingRemoves.isEmpty();
                   ArrayList pendingChanges = itemPool.pendingChanges;
                   boolean changesEmpty = pendingChanges.isEmpty();
                   // Nothing happens when all four pending lists are empty.
                   if (!addsEmpty || !movesEmpty || !changesEmpty || !removesEmpty) {
                       Iterator addIterator = pendingAdds.iterator();
                       if (!addIterator.hasNext()) {
                           pendingAdds.clear();
                           if (!movesEmpty) {
                               // Each pending list is copied into a new batch, the batch is added
                               // to its batch list and the pending list is cleared before the
                               // batch is walked. An emptied batch is then removed again.
                               ArrayList moves = new ArrayList();
                               moves.addAll(pendingMoves);
                               moveBatches.add(moves);
                               pendingMoves.clear();
                               if (!addsEmpty) {
                                   MathUtils2.reportUnexpected(moves.get(0));
                                   throw null;
                               }
                               Iterator moveIterator = moves.iterator();
                               if (moveIterator.hasNext()) {
                                   MathUtils2.reportUnexpected(moveIterator.next());
                                   throw null;
                               }
                               moves.clear();
                               moveBatches.remove(moves);
                           }

                           if (!removesEmpty) {
                               ArrayList removes = new ArrayList();
                               removes.addAll(pendingRemoves);
                               removeBatches.add(removes);
                               pendingRemoves.clear();
                               if (!addsEmpty) {
                                   MathUtils2.reportUnexpected(removes.get(0));
                                   throw null;
                               }
                               if (removes.size() > 0) {
                                   MathUtils2.reportUnexpected(removes.get(0));
                                   throw null;
                               }
                               removes.clear();
                               removeBatches.remove(removes);
                           }

                           if (!changesEmpty) {
                               ArrayList changes = new ArrayList();
                               changes.addAll(pendingChanges);
                               changeBatches.add(changes);
                               pendingChanges.clear();
                               if (!addsEmpty || !movesEmpty || !removesEmpty) {
                                   long addDelay = 0L;
                                   if (!movesEmpty) {
                                       addDelay = itemPool.moveDelay;
                                   }

                                   long moveAnimDelay = 0L;
                                   if (!removesEmpty) {
                                       moveAnimDelay = itemPool.removeDelay;
                                   }

                                   long maxDelay = Math.max(addDelay, moveAnimDelay);
                                   throw MathUtils2.buildError(0, changes);
                               }
                               Iterator changeIt = changes.iterator();
                               if (!changeIt.hasNext()) {
                                   changes.clear();
                                   changeBatches.remove(changes);
                               } else {
                                   changeIt.next().getClass();
                                   ErrorLogger.report();
                               }
                           }
                       } else {
                           addIterator.next().getClass();
                           ErrorLogger.report();
                       }
                   }
               }

               return;
           }

           case 12: {
               SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
               // The keyboard is shown only when a request is pending, and the flag is cleared
               // afterwards so a repeated post does not show it again.
               if (searchAutoComplete.hasPendingShowSoftInputRequest) {
                   // "input_method" is the name behind Context.INPUT_METHOD_SERVICE.
                   InputMethodManager imm = (InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method");
                   imm.showSoftInput(searchAutoComplete, 0);
                   searchAutoComplete.hasPendingShowSoftInputRequest = false;
               }

               return;
           }

           // Asks the staggered grid layout manager to check for and fix gaps.
           case 13:
               ((StaggeredGridLayoutManager) target).checkForGaps();
               return;

           case 14: {
               Toolbar toolbar = (Toolbar) target;
               ActionMenuView menuView = toolbar.menuView;
               // Shows the overflow menu only when the toolbar has a menu view with a presenter;
               // otherwise the post has no effect.
               if (menuView != null) {
                   OverflowMenuPresenter menuBuilder = menuView.presenter;
                   if (menuBuilder != null) {
                       menuBuilder.showOverflowMenu();
                   }
               }

               return;
           }

           case 15: {
               SessionManager sessionManager = (SessionManager) target;
               sessionManager.refresh();
               return;
           }

           case 16: {
               Logger2 serviceBinder = ((SessionManager) ((PrefsStateHelper) target).target).binder;
               // The disconnect reason is the binder's class name followed by " disconnecting
               // because it was signed out.".
               serviceBinder.disconnect(serviceBinder.getClass().getName().concat(" disconnecting because it was signed out."));
               return;
           }

           // Delivers a new Frame(4) to the event bus queue.
           case 17:
               ((EventBus) target).queue.deliver(new Frame(4));
               return;

           case 18:
               throw null;

           case 19: {
               ConnectionHandler connectionHandler = (ConnectionHandler) target;
               PacketDecoder packetDecoder = connectionHandler.session;
               // Resets the decoder state to 0 and sends an error with response type 24, code 6
               // and the UNKNOWN status. It then passes the same status to the connection's error
               // handler.
               packetDecoder.setState(0);
               int responseType = 24;
               ResponseStatus value = ErrorConstants.UNKNOWN;
               packetDecoder.sendError(responseType, 6, value);
               connectionHandler.handleError(value);
               return;
           }

           case 20: {
               TimeoutFuture timeoutFuture = (TimeoutFuture) target;
               if (timeoutFuture != null) {
                   ListenableFuture delegate = timeoutFuture.inputFuture;
                   if (delegate != null) {
                       // Clearing target means a second run of this object finds null and returns,
                       // so the timeout work happens once.
                       target = null;
                       // If the input finished first, its outcome is carried into the timeout
                       // future instead of reporting a timeout.
                       if (delegate.isDone()) {
                           Object state = timeoutFuture.value;
                           if (state == null) {
                               if (delegate.isDone()) {
                                   Object doneValue = AtomicHolder.getFutureValue(delegate);
                                   // compareAndSet succeeds only while the future's value is still
                                   // null, so a value set concurrently is kept.
                                   if (AtomicHolder.valueUpdater.compareAndSet(timeoutFuture, null, doneValue)) {
                                       AtomicHolder.complete(timeoutFuture);
                                   }

                                   return;
                               }

                               ListenerRunnable listenerRunnable = new ListenerRunnable(timeoutFuture, delegate);
                               if (AtomicHolder.valueUpdater.compareAndSet(timeoutFuture, null, listenerRunnable)) {
                                   try {
                                       delegate.addListener(listenerRunnable, new DirectExecutor2());
                                       return;
                                   } catch (Throwable e) {
                                       FailureHolder failureHolder;
                                       try {
                                           failureHolder = new FailureHolder(e);
                                       } catch (Exception | Error e1) {
                                           failureHolder = FailureHolder.FALLBACK;
                                       }

                                       AtomicHolder.valueUpdater.compareAndSet(timeoutFuture, listenerRunnable, failureHolder);
                                       return;
                                   }
                               }
                               state = timeoutFuture.value;
                           }
                           // If the future already holds a cancellation outcome, the cancellation
                           // is passed on to the input future with its cancelled flag.
                           if (state instanceof CaptureOutcome) {
                               delegate.cancel(((CaptureOutcome) state).cancelled);
                           }
                       } else {
                           try {
                               // The timer is taken and cleared so it is read only by this run.
                               Delayed timer = timeoutFuture.timer;
                               timeoutFuture.timer = null;
                               String message = "Timed out";
                               String fullMessage;
                               try {
                                   if (timer != null) {
                                       long delay = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                       // Lateness over 10 ms is added to the message; a timer
                                       // delay of -25 ms gives "Timed out (timeout delayed by 25
                                       // ms after scheduled time)".
                                       if (delay > 10L) {
                                           message = "Timed out (timeout delayed by " + delay + " ms after scheduled time)";
                                       }
                                   }
                                   // The input's toString() is appended. If that call throws, the
                                   // future fails with the message without it and the throwable is
                                   // rethrown.
                                   fullMessage = message + ": " + delegate.toString();
                               } catch (Throwable e) {
                                   timeoutFuture.setException(new TimeoutException2(message));
                                   throw e;
                               }

                               timeoutFuture.setException(new TimeoutException2(fullMessage));
                           } finally {
                               // In the timeout path the input future is cancelled with
                               // interruption, even when building the message throws.
                               delegate.cancel(true);
                           }
                       }
                   }
               }

               return;
           }

           case 21: {
               SyncLockHolder lockHolder = (SyncLockHolder) target;
               // onCanceled() runs while holding the holder's lock, so it is serialized with other
               // code synchronized on that lock.
               synchronized (lockHolder.lock) {
                   ((CanceledListener) lockHolder.listener).onCanceled();
               }
               return;
           }

           // Finishes initialization on the controller held by the factory.
           case 22:
               (((UploadComponentFactory) target).controller).finishInit();
               return;

           case 23: {
               MeasurementServiceClient measurementService = ((ServiceConnector) target).service;
               Context context = ((AppMeasurementRuntime) measurementService.runtime).context;
               // Starts the measurement service component by class name within the runtime's
               // context.
               measurementService.startService(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
               return;
           }

           case 24: {
               TaskRunnable getTokenResponse = (TaskRunnable) target;
               MeasurementServiceClient measurementService = ((ServiceConnector) getTokenResponse.second).service;
               MeasurementScheduler measurementScheduler = ((AppMeasurementRuntime) measurementService.runtime).scheduler;
               // ensureComponent checks the scheduler before a ReconnectTask for the service is
               // queued on it.
               AppMeasurementRuntime.ensureComponent(measurementScheduler);
               measurementScheduler.execute(new ReconnectTask(measurementService));
               return;
           }

           case 25: {
               ForegroundHolder holder = (ForegroundHolder) target;
               // Handles the app going to the background. It logs the event, marks the app state
               // as sent to background and sets backgrounded between two sync() calls.
               ForegroundMonitor monitor = (ForegroundMonitor) holder.ref.value;
               monitor.sync();
               AppMeasurementRuntime runtime = (AppMeasurementRuntime) monitor.runtime;
               LogSafe logger = runtime.logger;
               Context context = runtime.context;
               AppMeasurementRuntime.ensureInitialized(logger);
               logger.info.log("Application going to the background");
               MeasurementConfig config = runtime.config;
               AppMeasurementRuntime.ensureComponent(config);
               AppState appState = config.state;

               appState.setSentToBackground(true);
               monitor.sync();
               monitor.backgrounded = true;
               MeasurementFlags flags = runtime.flags;
               // When the flags report disabled, the current session is ended at the holder's
               // session end time and the recorder's clock is flushed.
               if (!flags.isEnabled()) {
                   long sessionEnd = holder.sessionEndTime;
                   SessionRecorder recorder = monitor.recorder;
                   recorder.endSession(false, false, sessionEnd);
                   recorder.clock.flush();
               }

               long endTime = holder.backgroundTime;
               AppMeasurementRuntime.ensureInitialized(logger);
               logger.verbose.logArg(endTime, "Application backgrounded at: timestamp_millis");
               TriggerManager triggers = runtime.triggerManager;
               AppMeasurementRuntime.ensureComponent(triggers);
               triggers.checkThread();
               AppMeasurementRuntime measurementRuntime = (AppMeasurementRuntime) triggers.runtime;
               triggers.checkInitialized();
               MeasurementServiceClient measurementService = measurementRuntime.getService();
               measurementService.checkThread();
               measurementService.checkInitialized();
               // the metadata update is skipped only for a running service with an older storage version
               metadataUpdate:
               {
                   if (measurementService.isConnectedToService()) {
                       MeasurementStorage storage = ((AppMeasurementRuntime) measurementService.runtime).storage;
                       AppMeasurementRuntime.ensureComponent(storage);
                       if (storage.getVersion() < 242600) {
                           break metadataUpdate;
                       }
                   }

                   // Builds fresh app metadata and runs a MetadataUpdateTask of kind 1 on the
                   // service with it.
                   MeasurementServiceClient service = measurementRuntime.getService();
                   service.checkThread();
                   service.checkInitialized();
                   AppInfoParcel bundleToUpdate = service.buildMetadata(true);
                   service.runOnService(new MetadataUpdateTask(service, bundleToUpdate, 1));
               }

               // With the sgtm feature on, a batch upload is scheduled with a 1000 ms minimum
               // latency when sgtm is enabled for this package, and otherwise with the configured
               // batch minimum latency.
               if (flags.isFlagEnabled(null, ConfigKeys.SGTM_FEATURE)) {
                   MeasurementStorage measurementStorage = runtime.storage;
                   AppMeasurementRuntime.ensureComponent(measurementStorage);
                   long latency;
                   if (measurementStorage.isSgtmEnabled(context.getPackageName(), flags.appSettings)) {
                       latency = 1000L;
                   } else {
                       latency = flags.getLong(context.getPackageName(), ConfigKeys.BATCH_MIN_LATENCY);
                   }

                   AppMeasurementRuntime.ensureInitialized(logger);
                   logger.debug.logArg(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                   AppMeasurementRuntime.ensureComponent(runtime.uploadScheduler);
                   runtime.uploadScheduler.schedule(latency);
               }

               return;
           }

           case 26: {
               UploadController controller = (UploadController) target;
               // Initializes the upload controller on its worker thread. Components are created
               // and opened in the order database, pipeline, scheduler, synchronizer, handler, and
               // each is stored on the controller after open().
               controller.scheduler().assertOnWorkerThread();
               controller.listener = new UploadListener(controller);
               UploadDatabase database = new UploadQueueDatabase(controller);
               database.open();
               controller.database = database;
               UploadContext uploadContext = controller.uploadContext;
               MeasurementFlags sgtmConfig = controller.getFeatureFlags();
               // The upload context must be non-null before it is handed to the feature flags.
               ArgChecks.checkNotNull(uploadContext);
               sgtmConfig.context = uploadContext;
               UploadPipeline pipeline = new UploadPipeline(controller);
               pipeline.open();
               controller.pipeline = pipeline;
               UploadScheduler scheduler = new UploadScheduler(controller);
               scheduler.open();
               controller.scheduler = scheduler;
               UploadSynchronizer synchronizer = new UploadSynchronizer(controller, 1);
               synchronizer.open();
               controller.synchronizer = synchronizer;
               UploadHandler handler = new UploadHandler(controller);
               handler.open();
               controller.handler = handler;
               // The component factory is created and stored but not opened.
               UploadComponentFactory componentFactory = new UploadComponentFactory(controller);
               controller.componentFactory = componentFactory;
               int expected = controller.expectedComponents;
               int initialized = controller.initializedComponents;
               // A mismatch between the expected and initialized component counts is only logged
               // as an error; initialization continues.
               if (expected != initialized) {
                   controller.logger().error.logArgs(expected, initialized, "Not all upload components initialized");
               }

               // The controller is marked initialized before the database is started and pruned.
               controller.initialized.set(true);
               controller.logger().debug.log("UploadController is now fully initialized");
               controller.scheduler().assertOnWorkerThread();
               database = controller.database;
               UploadController.checkComponent(database);
               database.start();
               UploadDatabase uploadDatabase = controller.database;
               UploadController.checkComponent(uploadDatabase);
               uploadDatabase.checkOnWorkerThread();
               uploadDatabase.checkInitialized();
               if (uploadDatabase.shouldPrune()) {
                   DatabaseFlag maxAgeFlag = ConfigKeys.TRIGGER_URI_MAX_AGE;
                   // A maximum age of 0 disables pruning of trigger_uris.
                   if (((Long) maxAgeFlag.get(null)).longValue() != 0L) {
                       SQLiteDatabase writable = uploadDatabase.writableDatabase();
                       AppMeasurementRuntime uploadRuntime = (AppMeasurementRuntime) uploadDatabase.runtime;
                       uploadRuntime.buildFlags.getClass();
                       // Deletes rows whose timestamp lies more than the maximum age from now in
                       // either direction. With a max age of 86400000 and now 1000000000,
                       // timestamps below 913600000 or above 1086400000 are deleted.
                       String whereClause = "abs(timestamp_millis - ?) > cast(? as integer)";
                       String[] whereArgs = new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAgeFlag.get(null))};
                       int rowsDeleted = writable.delete("trigger_uris", whereClause, whereArgs);
                       if (rowsDeleted > 0) {
                           LogSafe uploadLogger = uploadRuntime.logger;
                           AppMeasurementRuntime.ensureInitialized(uploadLogger);
                           uploadLogger.debug.logArg(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                       }
                   }
               }

               // A pipeline timer of 0 is seeded with the current time; a non-zero value is kept.
               if (controller.pipeline.timer.getValue() == 0L) {
                   CounterTimer counterTimer = controller.pipeline.timer;
                   controller.clock().getClass();
                   counterTimer.setValue(System.currentTimeMillis());
               }

               // finishInit() runs last, after the database has been started and pruned.
               controller.finishInit();
               return;
           }

           case 27: {
               AppMeasurementRuntime uploads = (AppMeasurementRuntime) ((RuntimeComponent) target).runtime;
               AppMeasurementRuntime.ensureComponent(uploads.uploadScheduler);
               DatabaseFlag intervalFlag = ConfigKeys.UPLOAD_INTERVAL;
               // Schedules uploads after the UPLOAD_INTERVAL flag value.
               uploads.uploadScheduler.schedule((Long) intervalFlag.get(null));
               return;
           }

           // 28 to 33 came from the second part of this class, whose own kinds were 0 to 4
           // and, for any other kind, a Request.
           case 28:
               ((SlowmoView)target).invalidate();
               return;
           case 29:
               ((TouchFocusView)target).invalidate();
               return;
           case 30:
               ((LinearLayout)((ArrayList)target).get(0)).setSelected(true);
               return;
           case 31: {
               // Reaches the activity through the countdown task's target and reapplies its
               // current setting, passing false.
               CameraActivity activity = ((CameraSettingsController2)((CountdownTask)target).target).activity;
               activity.applySetting(activity.currentSetting, false);
               return;
           }

           case 32: {
               ReferenceBundle bundle = (ReferenceBundle)target;
               // pendingTask is set to null before the snapshot is read.
               bundle.pendingTask.set(null);
               Map values = null;
               // Take a copy of the marked snapshot and clear its mark.
               synchronized(bundle) {
                   if (bundle.markedSnapshot.isMarked()) {
                       ConfigSnapshot snapshot = (ConfigSnapshot)(bundle.markedSnapshot).getReference();
                       synchronized(snapshot) {
                           // The copy is taken under the snapshot's own lock and wrapped
                           // read-only, so later edits to snapshot.values do not reach the write.
                           values = Collections.unmodifiableMap(new HashMap(snapshot.values));
                       }

                       AtomicMarkableReference reference = bundle.markedSnapshot;
                       reference.set((ConfigSnapshot)reference.getReference(), false);
                   }
               }

               // Nothing is written when the snapshot was unmarked. The write happens after both
               // locks are released and uses the copied map.
               if (values != null) {
                   KeyValueSession session = bundle.owner;
                   session.store.write(session.sessionId, values, bundle.internal);
               }
               return;
           }

           case 33: {
               // Hands the request back to its own executor as a DispatchTask of kind 10 with two
               // null arguments.
               Request request = (Request)target;
               ((java.util.concurrent.Executor)request.executor).execute(new DispatchTask(request, null, null, 10));
               return;
           }

           default: {
               // Registers a trigger only when storage reports a count of exactly 1. In that case
               // any active trigger session is cancelled and a TriggerTask of kind 3 runs on a new
               // thread; any other count logs a warning.
               AppMeasurementRuntime measurementImpl = (AppMeasurementRuntime) target;
               MeasurementStorage storage = measurementImpl.storage;
               TriggerManager triggers = measurementImpl.triggerManager;
               AppMeasurementRuntime.ensureComponent(storage);
               // prepare() runs before getCount() is read.
               storage.prepare();
               if (storage.getCount() == 1L) {
                   AppMeasurementRuntime.ensureComponent(triggers);
                   triggers.checkThread();
                   TriggerSession activeSession = triggers.session;

                   if (activeSession != null) {
                       activeSession.cancel();
                   }

                   AppMeasurementRuntime.ensureComponent(triggers);
                   TriggerTask triggerTask = new TriggerTask(triggers, 3);
                   Thread thread = new Thread(triggerTask);
                   thread.start();
               } else {
                   LogSafe logger = measurementImpl.logger;
                   AppMeasurementRuntime.ensureInitialized(logger);
                   logger.warn.log("registerTrigger called but app not eligible");
               }
               return;
           }
       }
   }
}
