/*
 * Handles a double tap according to the kind chosen at construction, reaching the camera activity
 * through the wrapped listener. Kind 0 starts recording. Kind 1 zooms the visible preview view and
 * its overlay by 4 and starts a zoom animation. Kind 2 cancels the open dialog, and any other kind
 * acts on a menu view by its id. Much of the state read and changed here is static on
 * CameraActivity, so it is shared rather than held per activity.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.util.Pair;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapHandler extends GestureDetector.SimpleOnGestureListener {
   /**
    * Its runtime type must suit kind: ActivityHolder2 for kinds 0 and 2, PreviewTouchListener for
    * 1 and MenuClickListener otherwise; a mismatch throws ClassCastException on the first double
    * tap.
    */
   public final View.OnTouchListener listener;
   public final int kind;

   public DoubleTapHandler(View.OnTouchListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      switch(this.kind) {
      case 0: {
         CameraActivity camera = ((ActivityHolder2)this.listener).camera;
         // Recording starts only in video mode with captureModeValue 1, and true is returned
         // either way.
         if (camera.videoMode && CameraActivity.captureModeValue.equals(1)) {
            camera.startRecording();
         }

         return true;
      }
      case 1: {
         CameraActivity camera = ((PreviewTouchListener)this.listener).camera;
         // a double tap inside the visible view zooms 4x around the tapped point
         zoom: {
            // While a zoom is in progress, a double tap only closes panels; zoomInProgress is set
            // at the end of a successful zoom below.
            if (camera.zoomInProgress) {
               camera.dismissPanels();
            } else {
               // Modes reset and the last menu reopens before any bounds check, so both also
               // happen when the tap then misses the view.
               camera.settingsController.resetAllModes(false, false, false, false);
               camera.settingsController.openLastMenu();
               int tapX = (int)event.getX();
               // Tap coordinates are truncated to whole pixels before the bounds checks.
               int tapY = (int)event.getY();
               Size previewSize = camera.previewSize;
               if (camera.gpuPrimaryView != null && camera.filterName.equals("gpup")) {
                  // The view is centred in the preview area, so each margin is half the size
                  // difference. Example: a preview of 1080x2340 and a view of 1080x1440 give
                  // marginX 0 and marginY 450; a tap at (540, 1000) becomes local (540, 550), and
                  // a tap at y 200 falls outside.
                  float marginX = (previewSize.getWidth() - camera.gpuPrimaryView.getWidth()) / 2.0F;
                  float marginY = (previewSize.getHeight() - camera.gpuPrimaryView.getHeight()) / 2.0F;
                  float x = tapX;
                  // Leaving the labelled block skips the transform, the animation setup and the
                  // zoomInProgress flag, but the method still returns the superclass result.
                  if (!(x >= marginX) || !(x <= previewSize.getWidth() - marginX)) {
                     break zoom;
                  }

                  float y = tapY;
                  if (!(y >= marginY) || !(y <= previewSize.getHeight() - marginY)) {
                     break zoom;
                  }

                  float localX = x - marginX;
                  float localY = y - marginY;
                  camera.gpuPrimaryView.applyTransform(4.0F, localX, localY);
                  FocusOverlay overlay = camera.focusOverlay;
                  if (overlay != null) {
                     int viewWidth = camera.gpuPrimaryView.getWidth();
                     View overlayView = overlay.gpuPrimaryOverlay;
                     if (overlayView != null) {
                        float overlayWidth = overlayView.getWidth();
                        float scale = viewWidth;
                        // Both overlay coordinates are scaled by overlay width over view width, so
                        // y uses the width ratio too. Example: view width 1080, overlay width 270
                        // and local (540, 550) give (135, 137.5).
                        float overlayY = overlay.gpuPrimaryOverlay.getWidth() / scale * localY;
                        overlay.gpuPrimaryOverlay.applyTransform(4.0F, overlayWidth / scale * localX, overlayY);
                     }
                  }
               } else if (camera.gpuSecondaryView != null && camera.filterName.equals("gpur")) {
                  // Same steps as the block above, for gpuSecondaryView and its overlay.
                  float marginX = (previewSize.getWidth() - camera.gpuSecondaryView.getWidth()) / 2.0F;
                  float marginY = (previewSize.getHeight() - camera.gpuSecondaryView.getHeight()) / 2.0F;
                  float x = tapX;
                  if (!(x >= marginX) || !(x <= previewSize.getWidth() - marginX)) {
                     break zoom;
                  }

                  float y = tapY;
                  if (!(y >= marginY) || !(y <= previewSize.getHeight() - marginY)) {
                     break zoom;
                  }

                  float localX = x - marginX;
                  float localY = y - marginY;
                  camera.gpuSecondaryView.applyTransform(4.0F, localX, localY);
                  FocusOverlay overlay = camera.focusOverlay;
                  if (overlay != null) {
                     int viewWidth = camera.gpuSecondaryView.getWidth();
                     View overlayView = overlay.gpuSecondaryOverlay;
                     if (overlayView != null) {
                        float overlayWidth = overlayView.getWidth();
                        float scale = viewWidth;
                        float overlayY = overlay.gpuSecondaryOverlay.getWidth() / scale * localY;
                        overlay.gpuSecondaryOverlay.applyTransform(4.0F, overlayWidth / scale * localX, overlayY);
                     }
                  }
               } else if (camera.cameraPrimaryView != null && camera.filterName.equals("cpup")) {
                  float marginX;
                  int frameHeight;
                  int viewHeight;
                  // a view turned by 90 or 270 degrees shows its width and height swapped
                  if (camera.cameraPrimaryView.getRotation() / 90.0F % 2.0F != 0.0F) {
                     // For rotation -90, -90 / 90 % 2 is -1, so the swap applies: a view 1440 wide
                     // and 1080 tall in a 1080x2340 preview gets marginX 0 and marginY (2340 -
                     // 1440) / 2 = 450.
                     marginX = (previewSize.getWidth() - camera.cameraPrimaryView.getHeight()) / 2.0F;
                     frameHeight = previewSize.getHeight();
                     viewHeight = camera.cameraPrimaryView.getWidth();
                  } else {
                     marginX = (previewSize.getWidth() - camera.cameraPrimaryView.getWidth()) / 2.0F;
                     frameHeight = previewSize.getHeight();
                     viewHeight = camera.cameraPrimaryView.getHeight();
                  }

                  float marginY = (frameHeight - viewHeight) / 2.0F;
                  float x = tapX;
                  if (!(x >= marginX) || !(x <= previewSize.getWidth() - marginX)) {
                     break zoom;
                  }

                  float y = tapY;
                  if (!(y >= marginY) || !(y <= previewSize.getHeight() - marginY)) {
                     break zoom;
                  }

                  float localX = x - marginX;
                  float localY = y - marginY;
                  float centerX;
                  float centerY;
                  // The offset is the distance from the view centre to the tap, times 3. Rotations
                  // -270 and -90 take the half extents from the swapped sides, height for x and
                  // width for y; other rotations use width for x and height for y. Example: an
                  // unrotated view 1080 wide with localX 270 gives centerX (540 - 270) * 3 = 810,
                  // and a tap at the centre gives 0.
                  if (camera.cameraPrimaryView.getRotation() == -270.0F) {
                     centerX = (camera.cameraPrimaryView.getHeight() / 2.0F - localX) * 3.0F;
                     float halfWidth = -(float)camera.cameraPrimaryView.getWidth() / 2.0F;
                     // width - localY - width / 2 reduces to width / 2 - localY.
                     centerY = (camera.cameraPrimaryView.getWidth() - localY + halfWidth) * 3.0F;
                  } else {
                     int extent;
                     if (camera.cameraPrimaryView.getRotation() == -90.0F) {
                        float halfHeight = -(float)camera.cameraPrimaryView.getHeight() / 2.0F;
                        // Likewise, height - localX - height / 2 reduces to height / 2 - localX.
                        centerX = (camera.cameraPrimaryView.getHeight() - localX + halfHeight) * 3.0F;
                        extent = camera.cameraPrimaryView.getWidth();
                     } else {
                        centerX = (camera.cameraPrimaryView.getWidth() / 2.0F - localX) * 3.0F;
                        extent = camera.cameraPrimaryView.getHeight();
                     }

                     centerY = (extent / 2.0F - localY) * 3.0F;
                  }

                  // The texture view takes offsets from the view centre, not the tapped point that
                  // the surface view takes.
                  camera.cameraPrimaryView.applyTransform(4.0F, centerX, centerY);
                  FocusOverlay overlay = camera.focusOverlay;
                  if (overlay != null) {
                     int viewWidth = camera.cameraPrimaryView.getWidth();
                     View overlayView = overlay.cameraPrimaryOverlay;
                     if (overlayView != null) {
                        float overlayWidth = overlayView.getWidth();
                        float scale = viewWidth;
                        // The tap is scaled into overlay coordinates by the width ratio. It is
                        // then turned into a centre offset with the same rotation cases, using the
                        // overlay's own rotation and size rather than the view's.
                        float overlayX = overlayWidth / scale * localX;
                        float overlayY = overlay.cameraPrimaryOverlay.getWidth() / scale * localY;
                        float overlayCenterX;
                        float overlayCenterY;
                        if (overlay.cameraPrimaryOverlay.getRotation() == -270.0F) {
                           overlayCenterX = (overlay.cameraPrimaryOverlay.getHeight() / 2.0F - overlayX) * 3.0F;
                           float halfWidth = -(float)overlay.cameraPrimaryOverlay.getWidth() / 2.0F;
                           overlayCenterY = (overlay.cameraPrimaryOverlay.getWidth() - overlayY + halfWidth) * 3.0F;
                        } else {
                           int extent;
                           if (overlay.cameraPrimaryOverlay.getRotation() == -90.0F) {
                              float halfHeight = -(float)overlay.cameraPrimaryOverlay.getHeight() / 2.0F;
                              overlayCenterX = (overlay.cameraPrimaryOverlay.getHeight() - overlayX + halfHeight) * 3.0F;
                              extent = overlay.cameraPrimaryOverlay.getWidth();
                           } else {
                              overlayCenterX = (overlay.cameraPrimaryOverlay.getWidth() / 2.0F - overlayX) * 3.0F;
                              extent = overlay.cameraPrimaryOverlay.getHeight();
                           }

                           overlayCenterY = (extent / 2.0F - overlayY) * 3.0F;
                        }

                        overlay.cameraPrimaryOverlay.applyTransform(4.0F, overlayCenterX, overlayCenterY);
                     }
                  }
               } else {
                  // When filterName matches none of the four views, or the matching view is null,
                  // nothing is zoomed and no animation starts.
                  if (camera.cameraSecondaryView == null || !camera.filterName.equals("cpur")) {
                     break zoom;
                  }

                  // Same steps as the cameraPrimaryView block, for cameraSecondaryView and its
                  // overlay.
                  float marginX;
                  int frameHeight;
                  int viewHeight;
                  // a view turned by 90 or 270 degrees shows its width and height swapped
                  if (camera.cameraSecondaryView.getRotation() / 90.0F % 2.0F != 0.0F) {
                     marginX = (previewSize.getWidth() - camera.cameraSecondaryView.getHeight()) / 2.0F;
                     frameHeight = previewSize.getHeight();
                     viewHeight = camera.cameraSecondaryView.getWidth();
                  } else {
                     marginX = (previewSize.getWidth() - camera.cameraSecondaryView.getWidth()) / 2.0F;
                     frameHeight = previewSize.getHeight();
                     viewHeight = camera.cameraSecondaryView.getHeight();
                  }

                  float marginY = (frameHeight - viewHeight) / 2.0F;
                  float x = tapX;
                  if (!(x >= marginX) || !(x <= previewSize.getWidth() - marginX)) {
                     break zoom;
                  }

                  float y = tapY;
                  if (!(y >= marginY) || !(y <= previewSize.getHeight() - marginY)) {
                     break zoom;
                  }

                  float localX = x - marginX;
                  float localY = y - marginY;
                  float centerX;
                  float centerY;
                  if (camera.cameraSecondaryView.getRotation() == -270.0F) {
                     centerX = (camera.cameraSecondaryView.getHeight() / 2.0F - localX) * 3.0F;
                     float halfWidth = -(float)camera.cameraSecondaryView.getWidth() / 2.0F;
                     centerY = (camera.cameraSecondaryView.getWidth() - localY + halfWidth) * 3.0F;
                  } else {
                     int extent;
                     if (camera.cameraSecondaryView.getRotation() == -90.0F) {
                        float halfHeight = -(float)camera.cameraSecondaryView.getHeight() / 2.0F;
                        centerX = (camera.cameraSecondaryView.getHeight() - localX + halfHeight) * 3.0F;
                        extent = camera.cameraSecondaryView.getWidth();
                     } else {
                        centerX = (camera.cameraSecondaryView.getWidth() / 2.0F - localX) * 3.0F;
                        extent = camera.cameraSecondaryView.getHeight();
                     }

                     centerY = (extent / 2.0F - localY) * 3.0F;
                  }

                  camera.cameraSecondaryView.applyTransform(4.0F, centerX, centerY);
                  FocusOverlay overlay = camera.focusOverlay;
                  if (overlay != null) {
                     int viewWidth = camera.cameraSecondaryView.getWidth();
                     View overlayView = overlay.cameraSecondaryOverlay;
                     if (overlayView != null) {
                        float overlayWidth = overlayView.getWidth();
                        float scale = viewWidth;
                        float overlayX = overlayWidth / scale * localX;
                        float overlayY = overlay.cameraSecondaryOverlay.getWidth() / scale * localY;
                        float overlayCenterX;
                        float overlayCenterY;
                        if (overlay.cameraSecondaryOverlay.getRotation() == -270.0F) {
                           overlayCenterX = (overlay.cameraSecondaryOverlay.getHeight() / 2.0F - overlayX) * 3.0F;
                           float halfWidth = -(float)overlay.cameraSecondaryOverlay.getWidth() / 2.0F;
                           overlayCenterY = (overlay.cameraSecondaryOverlay.getWidth() - overlayY + halfWidth) * 3.0F;
                        } else {
                           int extent;
                           if (overlay.cameraSecondaryOverlay.getRotation() == -90.0F) {
                              float halfHeight = -(float)overlay.cameraSecondaryOverlay.getHeight() / 2.0F;
                              overlayCenterX = (overlay.cameraSecondaryOverlay.getHeight() - overlayX + halfHeight) * 3.0F;
                              extent = overlay.cameraSecondaryOverlay.getWidth();
                           } else {
                              overlayCenterX = (overlay.cameraSecondaryOverlay.getWidth() / 2.0F - overlayX) * 3.0F;
                              extent = overlay.cameraSecondaryOverlay.getHeight();
                           }

                           overlayCenterY = (extent / 2.0F - overlayY) * 3.0F;
                        }

                        overlay.cameraSecondaryOverlay.applyTransform(4.0F, overlayCenterX, overlayCenterY);
                     }
                  }
               }

               // Reached only after one of the four views was transformed. animDuration is static,
               // so the value is shared by every CameraActivity instance.
               CameraActivity.animDuration = 160.0F;
               camera.animStep = 4;
               // The animation task is submitted only while the executor is not shut down; the
               // flag and the refresh below run in either case.
               if (!CameraActivity.executor.isShutdown()) {
                  CameraActivity.executor.execute(new ExecutorTask(this, 0));
               }

               camera.zoomInProgress = true;
               camera.renderer.refresh();
            }
         }

         // SimpleOnGestureListener returns false here, so unlike kind 0 this kind does not report
         // the tap as handled.
         return super.onDoubleTap(event);
      }
      case 2: {
         // Cancels the activity's dialog when one is open; with no dialog, the tap still falls
         // through to the superclass.
         Dialog dialog = ((ActivityHolder2)this.listener).camera.dialog;
         if (dialog != null) {
            dialog.cancel();
         }

         return super.onDoubleTap(event);
      }
      default: {
         MenuClickListener clickListener = (MenuClickListener)this.listener;
         CameraSettingsController2 controller = clickListener.controller;
         // Acts by the tapped view's id. Ids that find nothing to do fall to the final return
         // false, except the first and fifth, which return true even when they change nothing.
         switch(clickListener.viewId) {
         case 2131230800:
            CameraActivity activity = controller.activity;
            // The EV is reset only in auto exposure (exposureMode 1) with a preview session. The id
            // still counts as handled without one.
            if (CameraActivity.exposureMode.equals(1) && activity.sessionReady) {
               // The reset is written to the static exposureCompensation and shown on the label,
               // formatted with the activity's step.
               CameraActivity.exposureCompensation = 0;
               activity.exposureLabel.setText(CameraMathUtils.formatExposureCompensation(0, activity.exposureCompensationStep));
               // The UI task is posted only when a handler exists. A failure to post is reported
               // and printed instead of thrown, and the commit below still runs.
               Handler handler = activity.uiHandler;
               if (handler != null) {
                  try {
                     handler.post(new UiTask(controller, 22));
                  } catch (Exception e) {
                     activity.reportError(e, new Pair[0]);
                     e.printStackTrace();
                  }
               }

               activity.modeController.commit();
               return true;
            }

            return true;
         case 2131231362:
            // In video mode this id does nothing and returns false; otherwise a confirmation
            // dialog opens with ConfirmListener kinds 0 and 1 on its two buttons.
            if (!controller.activity.videoMode) {
               DialogBuilder builder = new DialogBuilder(controller.activity.hostActivity);
               builder.setTitle(2131624730);
               builder.setMessage(2131624731);
               builder.setPositiveButton(2131624620, new ConfirmListener(controller, 0));
               builder.setNegativeButton(2131624182, new ConfirmListener(controller, 1));
               InputCancelListener cancelListener = new InputCancelListener(controller, 0);
               DialogParams params = builder.params;
               // The cancel listener is placed on the builder's params directly, before show is
               // called.
               params.onCancelListener = cancelListener;
               builder.show();
               return true;
            }
            break;
         case 2131231448:
            // When sessionFlag is nonzero, it is cleared to 0, modes reset, flash updates and a UI
            // refresh is posted; when it is already 0, the id returns false.
            if (!CameraActivity.sessionFlag.equals(0)) {
               CameraActivity sessionActivity = controller.activity;
               CameraActivity.sessionFlag = 0;
               sessionActivity.modeController.reset();
               sessionActivity.flashController.update();
               controller.postUiUpdate();
               return true;
            }
            break;
         case 2131231550:
            if (!controller.activity.videoMode) {
               // Outside video mode the flash panel toggles; in video mode the id returns false.
               controller.toggleFlashPanel();
               return true;
            }
            break;
         case 2131231836:
            if (CameraActivity.pendingCount > 0) {
               // Cycles burstMode from 0 to 1 to 2 and back to 0; any other value is left as it
               // is, but the apply steps below still run.
               switch(CameraActivity.burstMode) {
               case 0:
                  CameraActivity.burstMode = 1;
                  break;
               case 1:
                  CameraActivity.burstMode = 2;
                  break;
               case 2:
                  CameraActivity.burstMode = 0;
               }

               // Flash state is reapplied and isSwitching set before applyCaptureSettings runs for
               // the new burst mode.
               controller.activity.flashController.applyState(true);
               CameraActivity burstActivity = controller.activity;
               burstActivity.settingsController.isSwitching = true;
               burstActivity.modeController.applyCaptureSettings();
               return true;
            }

            return true;
         case 2131232155:
            // Same as the earlier sessionFlag id, except that flash state is cleared before the
            // mode reset.
            if (!CameraActivity.sessionFlag.equals(0)) {
               CameraActivity resetActivity = controller.activity;
               CameraActivity.sessionFlag = 0;
               resetActivity.flashController.clearState();
               resetActivity.modeController.reset();
               resetActivity.flashController.update();
               controller.postUiUpdate();
               return true;
            }
            break;
         default:
            break;
         }

         return false;
      }
      }
   }
}
