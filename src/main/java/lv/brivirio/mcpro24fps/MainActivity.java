/*
 * Hosts the camera screen: it applies the saved theme, language and font scale to the base
 * context, adds one CameraActivity into container 2131230991 on a fresh start, and turns hardware
 * keys and touches into camera actions on that fragment. Each lifecycle callback also drives a
 * fragment store (ToggleHost, reached through fragmentController's ActivityHost target) through
 * numbered states and feeds the matching event to lifecycleRegistry. The order holds across
 * callbacks: handleCreate moves the store to 1, onStart to 4 (first start only) then 5,
 * onPostResume to 7, onPause back to 5 and onStop back to 4. mainFragment is looked up in onResume
 * and is read by the key and touch handlers, so those handlers rely on onResume having run first.
 */
package lv.brivirio.mcpro24fps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleRegistry;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ActivityHost;
import unnamed.ActivityStateProvider;
import unnamed.AppHelper;
import unnamed.CameraActivity;
import unnamed.CameraSettingsController2;
import unnamed.ClickTarget;
import unnamed.ContextHelper;
import unnamed.ContextReadyListener;
import unnamed.DefaultExtras;
import unnamed.ErrorLogger;
import unnamed.ExtrasMap;
import unnamed.InsetsHelper;
import unnamed.LifecycleEvent;
import unnamed.LifecycleState;
import unnamed.LoaderModel;
import unnamed.MainActivityConsumer;
import unnamed.ManagerTransaction;
import unnamed.MultiRoleComponent;
import unnamed.PreferenceUtils;
import unnamed.PrefsStateHelper;
import unnamed.SparseTable;
import unnamed.StoreOwner;
import unnamed.StoredModel;
import unnamed.ToggleHost;
import unnamed.UiUpdateRunnable;
import unnamed.ViewModelStore;
import unnamed.ViewStateOwner;
import unnamed.WindowHelper;

/**
 * Acts as the fragment host itself: created, resumed and stopped mirror the host's own state and
 * are printed by dump.
 */
public class MainActivity extends ComponentActivity {
    /**
     * Set once, on the first onStart, so the store's move to state 4 inside that guard happens a
     * single time across repeated start and stop cycles.
     */
    public boolean created;

    /**
     * True from handleResume until onPause.
     */
    public boolean resumed;

    /**
     * Assigned in onResume by looking up container 2131230991. dispatchKeyEvent and
     * dispatchTouchEvent dereference it without a null check.
     */
    public CameraActivity mainFragment;

    /**
     * Its target is the ActivityHost built in the constructor; the methods below cast the target
     * back to ActivityHost to reach the store they move between states.
     */
    public final PrefsStateHelper fragmentController;

    /**
     * Kept apart from the activity's own lifecycle; the callbacks feed it ON_CREATE, ON_START,
     * ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY in step with the store.
     */
    public final LifecycleRegistry lifecycleRegistry;

    /**
     * Starts true because nothing has started yet; onStart clears it and onStop sets it again.
     */
    public boolean stopped = true;

    public MainActivity() {
        // The host wraps this activity, and the same object becomes fragmentController's target,
        // which later casts depend on.
        ActivityHost store = new ActivityHost(this);
        this.fragmentController = new PrefsStateHelper(store);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        ((StoreOwner) this.savedStateRegistryController.registry).registerProvider("android:support:lifecycle", new ActivityStateProvider(1, this));
        // Variant 0 of MainActivityConsumer goes to configuration changes and variant 1 to new
        // intents.
        addOnConfigurationChangedListener(new MainActivityConsumer(this, 0));
        this.newIntentListeners.add(new MainActivityConsumer(this, 1));
        ContextReadyListener readyListener = new ContextReadyListener(this, 1);
        ContextHelper contextHelper = this.contextAwareHelper;
        // Runs at once when the context is already available, otherwise on attach
        if (contextHelper.context != null) {
            readyListener.onReady();
        }
        ((CopyOnWriteArraySet) contextHelper.listeners).add(readyListener);
    }

    /**
     * Walks every fragment in the store and returns true when any view or fragment lifecycle was
     * moved down, so onStop can call it again until a pass changes nothing.
     */
    public static boolean moveFragmentStatesToCreated(ToggleHost toggleHost) {
        Iterator iterator = toggleHost.fragments.getAll().iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            ClickTarget clickTarget = (ClickTarget) iterator.next();
            // The store's list can hold null slots, and those are skipped.
            if (clickTarget == null) {
                continue;
            }
            ActivityHost activityHost = clickTarget.host;
            // Child managers are visited first, and only for fragments whose host still has an
            // activity.
            if ((activityHost == null ? null : activityHost.activity) != null) {
                changed |= moveFragmentStatesToCreated(clickTarget.getChildManager());
            }
            ViewStateOwner viewOwner = clickTarget.viewOwner;
            LifecycleState createdState = LifecycleState.CREATED;
            LifecycleState startedState = LifecycleState.STARTED;
            if (viewOwner != null) {
                // The view owner is initialized before its viewLifecycle is read.
                viewOwner.initialize();
                // compareTo >= 0 matches STARTED and any later state, so a started or resumed view
                // is brought down to CREATED, while one already at CREATED or below is left
                // unchanged.
                if (viewOwner.viewLifecycle.currentState.compareTo(startedState) >= 0) {
                    LifecycleRegistry viewRegistry = clickTarget.viewOwner.viewLifecycle;
                    viewRegistry.checkMainThread("setCurrentState");
                    viewRegistry.moveToState(createdState);
                    changed = true;
                }
            }
            // The fragment's own lifecycle gets the same downgrade as its view.
            if (clickTarget.lifecycle.currentState.compareTo(startedState) >= 0) {
                LifecycleRegistry registry = clickTarget.lifecycle;
                registry.checkMainThread("setCurrentState");
                registry.moveToState(createdState);
                changed = true;
            }
        }
        // The result is true if any single lifecycle moved at any depth.
        return changed;
    }

    @Override
    public final void attachBaseContext(Context context) {
        int nightMode;
        SharedPreferences preferences = PreferenceUtils.getPreferences(context);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // theme_mode 0 keeps the system's setting, 2 selects 32, and any other value, including
        // the default 1, selects 16.
        int themeMode = preferences.getInt("theme_mode", 1);
        if (themeMode != 0) {
            if (themeMode == 2) {
                nightMode = 32;
            } else {
                nightMode = 16;
            }
            // -49 is the complement of 48, so the mask clears the bits 16 and 32 before setting
            // one of them. Example: uiMode 33 with theme_mode 1 becomes 33 & -49 = 1, then 1 | 16
            // = 17.
            configuration.uiMode = (configuration.uiMode & (-49)) | nightMode;
            Configuration overrideConfiguration = new Configuration();
            overrideConfiguration.uiMode = nightMode;
            // The same night value is also applied as an override, so the activity's own resources
            // match the context built below.
            applyOverrideConfiguration(overrideConfiguration);
        }
        // The user's system font scale is ignored, so text sizes stay fixed.
        configuration.fontScale = 1.0f;
        String string = preferences.getString("application_language", "");
        // An empty application_language means follow the system; otherwise the stored string is
        // used directly as a language tag.
        if (!string.isEmpty()) {
            Locale locale = new Locale(string);
            // The JVM default locale is changed too, so formatting done outside resources follows
            // the same language.
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
        } else {
            // Only the first system locale is used, not the whole list.
            Locale systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
            Locale.setDefault(systemLocale);
            configuration.setLocale(systemLocale);
            configuration.setLayoutDirection(systemLocale);
        }
        // The base becomes a configuration context, not the raw context passed in.
        super.attachBaseContext(context.createConfigurationContext(configuration));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        CameraActivity cameraActivity = this.mainFragment;
        // Boxed so it can be compared with CameraActivity.exposureMode through equals.
        Integer one = 1;
        // action 0 is a key press, 1 a key release
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        event.getKeyCharacterMap();
        // The key mapping table (ActionClickListener2 12) takes a key as the code "<keyCode>:<action>":
        // a row waiting for its codes records it, a mapped one runs its function (a held key's
        // repeats only are taken).
        String code = keyCode + ":" + action;
        // A code equal to lastKeyState is a repeat, and it is consumed only if tagMap holds it.
        // Any new code goes to onRemoteCode instead. Example: holding volume up sends "24:0"
        // twice, so the second event checks tagMap rather than onRemoteCode.
        if (code.equals(cameraActivity.lastKeyState) ? cameraActivity.tagMap.containsKey(code) : cameraActivity.settingsController.onRemoteCode(code)) {
            cameraActivity.lastKeyState = code;
            return true;
        }
        // 4 = back key
        if (keyCode != 4) {
            long defaultMin = 0L;
            // 27 = camera key
            if (keyCode != 27) {
                // 80 = focus key
                if (keyCode == 80) {
                    // Only the first press acts; repeats of "80:0" are consumed, and the release
                    // just records its code.
                    if (action == 0) {
                        if (cameraActivity.lastKeyState.equals(keyCode + ":" + action)) {
                            return true;
                        }
                        // Focus modes other than touch and auto ignore the key.
                        if (CameraActivity.focusMode.equals("touch")) {
                            cameraActivity.touchFocus = true;
                            cameraActivity.applyFocusMode();
                        } else if (CameraActivity.focusMode.equals("auto")) {
                            cameraActivity.touchFocus = false;
                            cameraActivity.applyFocusMode();
                        }
                    }
                    cameraActivity.lastKeyState = keyCode + ":" + action;
                    return true;
                }
                // 126 = media play, 130 = media record
                if (keyCode != 126 && keyCode != 130) {
                    // 24 = volume up
                    if (keyCode == 24) {
                        if (cameraActivity.isKeyInputBlocked()) {
                            return super.dispatchKeyEvent(event);
                        }
                        // Volume keys default to action 1 when the preference is absent.
                        int keyAction = cameraActivity.prefs.preferences.getInt("use_volume_keys_action", 1);
                        // Values of 0 or below do nothing, but the key is still consumed and
                        // recorded, so the system volume does not change.
                        if (keyAction > 0) {
                            // Action 1 toggles recording on release, 2 calls updateExposureButton
                            // on release, 3 ramps manual focus while held, 4 ramps with reloadItem
                            // while held, and 5 takes one step on release.
                            if (keyAction != 1) {
                                if (keyAction != 2) {
                                    if (keyAction != 3) {
                                        if (keyAction != 4) {
                                            // Action 5 only takes a step on release, so one tap
                                            // makes one step however long the key is held.
                                            if (keyAction == 5 && action == 1) {
                                                // In auto exposure (mode 1) the step is the EV,
                                                // in manual exposure the shutter.
                                                // Volume up steps primary with true but secondary
                                                // with false, and volume down uses the reverse. Keep
                                                // both branches mirrored when changing either.
                                                boolean primary = CameraActivity.exposureMode.equals(one);
                                                CameraSettingsController2 controller = cameraActivity.settingsController;
                                                if (primary) {
                                                    controller.stepZoom(true);
                                                } else {
                                                    controller.stepSensitivity(false);
                                                }
                                            }
                                        } else if (action == 0) {
                                            // A press whose code matches lastKeyState is an
                                            // auto-repeat of a held key, so the ramp started by
                                            // the first press is not restarted.
                                            if (!cameraActivity.lastKeyState.equals("24:0")) {
                                                cameraActivity.settingsController.reloadItem(2131232342);
                                            }
                                        } else if (action == 1) {
                                            // On release the pending task is cancelled and
                                            // adjustTask cleared, so the next press can start a
                                            // new ramp.
                                            cameraActivity.settingsController.cancelPendingTask();
                                            cameraActivity.settingsController.adjustTask = null;
                                        }
                                    } else if (CameraActivity.focusMode.equalsIgnoreCase("manual")) {
                                        if (action == 0) {
                                            if (!cameraActivity.lastKeyState.equals("24:0")) {
                                                cameraActivity.settingsController.startRepeat(2131231144);
                                                // The started and stopped notifications are paired:
                                                // each press that starts a ramp is matched by the
                                                // release that stops it.
                                                cameraActivity.onManualAdjustStarted();
                                            }
                                        } else if (action == 1) {
                                            cameraActivity.settingsController.stopTimer();
                                            cameraActivity.settingsController.adjustTask = null;
                                            cameraActivity.onManualAdjustStopped();
                                        }
                                    }
                                } else if (action == 1) {
                                    cameraActivity.settingsController.updateExposureButton();
                                }
                            } else if (action == 1) {
                                // The tag passed to startCapture names the key that triggered it.
                                if (cameraActivity.isRecording) {
                                    cameraActivity.stopCapture();
                                } else {
                                    cameraActivity.startCapture("onVolumeKeyUp");
                                }
                            }
                        }
                        // The code is recorded on every path through this branch, including
                        // actions that did nothing.
                        cameraActivity.lastKeyState = keyCode + ":" + action;
                        return true;
                    }
                    // 25 = volume down
                    if (keyCode == 25) {
                        if (cameraActivity.isKeyInputBlocked()) {
                            return super.dispatchKeyEvent(event);
                        }
                        int keyAction = cameraActivity.prefs.preferences.getInt("use_volume_keys_action", 1);
                        if (keyAction > 0) {
                            if (keyAction != 1) {
                                if (keyAction != 2) {
                                    if (keyAction != 3) {
                                        if (keyAction != 4) {
                                            if (keyAction == 5 && action == 1) {
                                                boolean primary = CameraActivity.exposureMode.equals(one);
                                                CameraSettingsController2 controller = cameraActivity.settingsController;
                                                if (primary) {
                                                    controller.stepZoom(false);
                                                } else {
                                                    controller.stepSensitivity(true);
                                                }
                                            }
                                        } else if (action == 0) {
                                            if (!cameraActivity.lastKeyState.equals("25:0")) {
                                                cameraActivity.settingsController.reloadItem(2131232330);
                                            }
                                        } else if (action == 1) {
                                            cameraActivity.settingsController.cancelPendingTask();
                                            cameraActivity.settingsController.adjustTask = null;
                                        }
                                    } else if (CameraActivity.focusMode.equalsIgnoreCase("manual")) {
                                        if (action == 0) {
                                            if (!cameraActivity.lastKeyState.equals("25:0")) {
                                                cameraActivity.settingsController.startRepeat(2131231139);
                                                cameraActivity.onManualAdjustStarted();
                                            }
                                        } else if (action == 1) {
                                            cameraActivity.settingsController.stopTimer();
                                            cameraActivity.settingsController.adjustTask = null;
                                            cameraActivity.onManualAdjustStopped();
                                        }
                                    }
                                } else if (action == 1) {
                                    cameraActivity.settingsController.updateExposureButton();
                                }
                            } else if (action == 1) {
                                if (cameraActivity.isRecording) {
                                    cameraActivity.stopCapture();
                                } else {
                                    cameraActivity.startCapture("onVolumeKeyDown");
                                }
                            }
                        }
                        cameraActivity.lastKeyState = keyCode + ":" + action;
                        return true;
                    }
                    // 85 = media play/pause, 86 = media stop
                    if (keyCode != 85 && keyCode != 86) {
                        // 168 = zoom in, 169 = zoom out
                        if (keyCode != 168) {
                            // Any key code other than 168 and 169 reaches the superclass here, as
                            // does a blocked 169.
                            if (keyCode != 169 || cameraActivity.isKeyInputBlocked()) {
                                return super.dispatchKeyEvent(event);
                            }
                            // Zoom keys default to action 4 rather than volume's 1.
                            int keyAction = cameraActivity.prefs.preferences.getInt("use_zoom_keys_action", 4);
                            if (keyAction > 0) {
                                if (keyAction != 1) {
                                    if (keyAction != 2) {
                                        if (keyAction != 3) {
                                            if (keyAction != 4) {
                                                // Key 169 uses the same ids and step directions as
                                                // volume down, and key 168 below matches volume up.
                                                if (keyAction == 5 && action == 1) {
                                                    boolean primary = CameraActivity.exposureMode.equals(one);
                                                    CameraSettingsController2 controller = cameraActivity.settingsController;
                                                    if (primary) {
                                                        controller.stepZoom(false);
                                                    } else {
                                                        controller.stepSensitivity(true);
                                                    }
                                                }
                                            } else if (action == 0) {
                                                if (!cameraActivity.lastKeyState.equals("169:0")) {
                                                    cameraActivity.settingsController.reloadItem(2131232330);
                                                }
                                            } else if (action == 1) {
                                                cameraActivity.settingsController.cancelPendingTask();
                                                cameraActivity.settingsController.adjustTask = null;
                                            }
                                        } else if (CameraActivity.focusMode.equalsIgnoreCase("manual")) {
                                            if (action == 0) {
                                                if (!cameraActivity.lastKeyState.equals("169:0")) {
                                                    cameraActivity.settingsController.startRepeat(2131231139);
                                                    cameraActivity.onManualAdjustStarted();
                                                }
                                            } else if (action == 1) {
                                                cameraActivity.settingsController.stopTimer();
                                                cameraActivity.settingsController.adjustTask = null;
                                                cameraActivity.onManualAdjustStopped();
                                            }
                                        }
                                    } else if (action == 1) {
                                        cameraActivity.settingsController.updateExposureButton();
                                    }
                                } else if (action == 1) {
                                    if (cameraActivity.isRecording) {
                                        cameraActivity.stopCapture();
                                    } else {
                                        cameraActivity.startCapture("onZoomKeyOut");
                                    }
                                }
                            }
                            cameraActivity.lastKeyState = keyCode + ":" + action;
                            return true;
                        }
                        // Key 168 mirrors 169 with the volume up ids, the opposite step directions
                        // and repeat code "168:0".
                        if (cameraActivity.isKeyInputBlocked()) {
                            return super.dispatchKeyEvent(event);
                        }
                        int keyAction = cameraActivity.prefs.preferences.getInt("use_zoom_keys_action", 4);
                        if (keyAction > 0) {
                            if (keyAction != 1) {
                                if (keyAction != 2) {
                                    if (keyAction != 3) {
                                        if (keyAction != 4) {
                                            if (keyAction == 5 && action == 1) {
                                                boolean primary = CameraActivity.exposureMode.equals(one);
                                                CameraSettingsController2 controller = cameraActivity.settingsController;
                                                if (primary) {
                                                    controller.stepZoom(true);
                                                } else {
                                                    controller.stepSensitivity(false);
                                                }
                                            }
                                        } else if (action == 0) {
                                            if (!cameraActivity.lastKeyState.equals("168:0")) {
                                                cameraActivity.settingsController.reloadItem(2131232342);
                                            }
                                        } else if (action == 1) {
                                            cameraActivity.settingsController.cancelPendingTask();
                                            cameraActivity.settingsController.adjustTask = null;
                                        }
                                    } else if (CameraActivity.focusMode.equalsIgnoreCase("manual")) {
                                        if (action == 0) {
                                            if (!cameraActivity.lastKeyState.equals("168:0")) {
                                                cameraActivity.settingsController.startRepeat(2131231144);
                                                cameraActivity.onManualAdjustStarted();
                                            }
                                        } else if (action == 1) {
                                            cameraActivity.settingsController.stopTimer();
                                            cameraActivity.settingsController.adjustTask = null;
                                            cameraActivity.onManualAdjustStopped();
                                        }
                                    }
                                } else if (action == 1) {
                                    cameraActivity.settingsController.updateExposureButton();
                                }
                            } else if (action == 1) {
                                if (cameraActivity.isRecording) {
                                    cameraActivity.stopCapture();
                                } else {
                                    cameraActivity.startCapture("onZoomKeyIn");
                                }
                            }
                        }
                        cameraActivity.lastKeyState = keyCode + ":" + action;
                        return true;
                    }
                }
            }
            // Camera and media keys share the camera key action
            int downIcon = 2131231139;
            if (!cameraActivity.isKeyInputBlocked()) {
                // The check reads with default 0, so an absent preference skips the block; the
                // read below therefore only runs once a value is stored, and its default of 1 is
                // never used. Only releases act.
                if (action == 1 && cameraActivity.prefs.preferences.getInt("use_camera_keys_action", 0) > 0) {
                    Long defaultMax = CameraActivity.wheelRange;
                    int keyAction = cameraActivity.prefs.preferences.getInt("use_camera_keys_action", 1);
                    // Here actions 3 and 4 are toggles on single releases: the first release
                    // starts a ramp, the next one stops it.
                    if (keyAction == 1) {
                        if (cameraActivity.isRecording) {
                            cameraActivity.stopCapture();
                        } else {
                            cameraActivity.startCapture("onCameraKeyDown");
                        }
                    } else if (keyAction == 2) {
                        cameraActivity.settingsController.updateExposureButton();
                    } else if (keyAction == 3) {
                        CameraSettingsController2 controller = cameraActivity.settingsController;
                        if (CameraActivity.focusMode.equalsIgnoreCase("manual")) {
                            // A null adjustTask means no focus ramp is running, so this release
                            // starts one; otherwise it stops the running one.
                            if (controller.adjustTask == null) {
                                long maxValue = defaultMax;
                                // A min or max of -1 means unset, so the range falls back to 0 and
                                // the wheel range. With lower 0, upper 100 and value 30, 70 > 30
                                // picks the first id. With value 60, 40 > 60 is false and picks
                                // the second. A tie also picks the second.
                                long upper = CameraActivity.focusUpperLimit > -1L ? CameraActivity.focusUpperLimit : maxValue;
                                long lower = CameraActivity.focusLowerLimit > -1L ? CameraActivity.focusLowerLimit : defaultMin;
                                // Move towards the farther end of the focus wheel's range (focusValue, the value the ramp moves)
                                controller.startRepeat(upper - CameraActivity.focusValue > CameraActivity.focusValue - lower ? 2131231144 : downIcon);
                            } else {
                                controller.stopTimer();
                                controller.adjustTask = null;
                            }
                        }
                    } else if (keyAction == 4) {
                        CameraSettingsController2 controller = cameraActivity.settingsController;
                        // A null callback means no zoom ramp is running; otherwise the release
                        // cancels it and clears the callback.
                        if (controller.callback == null) {
                            long maxValue = defaultMax;
                            // zoomLongValue and zoomLimitValue serve as the upper and lower
                            // bounds, with the same -1 fallback to wheelRange and 0 as focus uses.
                            long upper = CameraActivity.zoomLongValue.longValue() > -1L ? CameraActivity.zoomLongValue.longValue() : maxValue;
                            long lower = CameraActivity.zoomLimitValue.longValue() > -1L ? CameraActivity.zoomLimitValue.longValue() : defaultMin;
                            // Example: upper 100, lower 0 and rangeValue 20 give 80 > 20, so
                            // 2131232342 is reloaded; a rangeValue of 50 ties and picks
                            // 2131232330.
                            controller.reloadItem(upper - CameraActivity.rangeValue.longValue() > CameraActivity.rangeValue.longValue() - lower ? 2131232342 : 2131232330);
                        } else {
                            controller.cancelPendingTask();
                            controller.callback = null;
                        }
                    }
                }
                // Presses are recorded here too, even though only releases act.
                cameraActivity.lastKeyState = keyCode + ":" + action;
                return true;
            }
        } else if (action == 1) {
            if (cameraActivity.isRecording) {
                // While recording, back is consumed and does nothing, so recording cannot be left
                // by this key.
                return true;
            }
            // Only the first open layer closes on each release, in this order: settings mode,
            // orientation panel, overlay, dialog.
            if (!cameraActivity.settingsController.isIdle() || cameraActivity.settingsController.orientationPanelShown || cameraActivity.overlayShown || cameraActivity.dialogShown) {
                boolean mainViewShown = cameraActivity.settingsController.isIdle();
                CameraSettingsController2 controller = cameraActivity.settingsController;
                if (!mainViewShown) {
                    // isIdle false means a settings mode is active, and resetAllModes clears it
                    // before anything else is looked at.
                    controller.resetAllModes(false, false, false, false);
                    return true;
                }
                if (controller.orientationPanelShown) {
                    controller.onOrientationSelected(0);
                    return true;
                }
                if (cameraActivity.overlayShown) {
                    cameraActivity.overlay.dismiss();
                    return true;
                }
                if (cameraActivity.dialogShown) {
                    cameraActivity.closeDialog();
                }
                return true;
            }
            // A second back press within two seconds exits
            if (!cameraActivity.skipExitConfirmation) {
                // Example: presses 1.5 s apart: the first shows the message and stores the time,
                // the second sees 1500 < 2000 and passes on.
                if (System.currentTimeMillis() - cameraActivity.lastBackPressTime >= 2000L) {
                    cameraActivity.lastBackPressTime = System.currentTimeMillis();
                    cameraActivity.showMessage(0, "Press back button again to exit");
                    return true;
                }
                // The time is reset to 0, so a press after a passed-through one shows the message
                // again instead of passing on at once.
                cameraActivity.lastBackPressTime = 0L;
            }
        }
        // Unhandled keys, the back key press, a confirmed second back release and blocked camera
        // keys all end here.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        CameraActivity cameraActivity = this.mainFragment;
        cameraActivity.lastTouchTime = System.currentTimeMillis();
        Activity activity = cameraActivity.hostActivity;
        // Posting is skipped once the host activity is finishing, but the time is still recorded.
        if (activity != null && !activity.isFinishing()) {
            cameraActivity.hostActivity.runOnUiThread(new UiUpdateRunnable(cameraActivity, 3));
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        Class<LoaderModel> cls = LoaderModel.class;
        super.dump(str, fileDescriptor, printWriter, strArr);
        // Arguments served by the platform's own dump support skip the local state dump
        if (strArr != null && strArr.length != 0) {
            // A dump argument falls back to the local dump only on releases below the level that
            // handles it (31, 33, 29 or 26).
            switch (strArr[0]) {
                case "--translation":
                    if (Build.VERSION.SDK_INT >= 31) {
                        return;
                    }
                    break;
                case "--dump-dumpable":
                case "--list-dumpables":
                    if (Build.VERSION.SDK_INT >= 33) {
                        return;
                    }
                    break;
                case "--contentcapture":
                    if (Build.VERSION.SDK_INT >= 29) {
                        return;
                    }
                    break;
                case "--autofill":
                    if (Build.VERSION.SDK_INT >= 26) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        printWriter.print(str);
        printWriter.print("Local FragmentActivity ");
        printWriter.print(Integer.toHexString(System.identityHashCode(this)));
        printWriter.println(" State:");
        String concat = str.concat("  ");
        printWriter.print(concat);
        printWriter.print("mCreated=");
        printWriter.print(this.created);
        printWriter.print(" mResumed=");
        printWriter.print(this.resumed);
        printWriter.print(" mStopped=");
        printWriter.print(this.stopped);
        // Loaders are looked up only when an application is attached, since the view model store
        // needs it.
        if (getApplication() != null) {
            ViewModelStore modelStore = getViewModelStore();
            ExtrasMap extras = DefaultExtras.INSTANCE;
            String canonicalName = cls.getCanonicalName();
            if (canonicalName != null) {
                // The model key is the fixed prefix followed by the class's canonical name, so a
                // class without one cannot be stored and the method stops.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                LinkedHashMap models = modelStore.models;
                StoredModel model = (StoredModel) models.get(key);
                // A missing entry, or an entry of another type, is replaced by a new LoaderModel.
                if (!cls.isInstance(model)) {
                    Map map = new LinkedHashMap();
                    map.putAll((LinkedHashMap) extras.entries);
                    map.put(AppHelper.MODEL_KEY, key);
                    try {
                        model = new LoaderModel();
                    } catch (AbstractMethodError e) {
                        model = new LoaderModel();
                    }
                    // The replaced model, if any, is cleared so that it releases what it holds.
                    StoredModel previous = (StoredModel) models.put(key, model);
                    if (previous != null) {
                        previous.clear();
                    }
                }
                SparseTable loaders = ((LoaderModel) model).loaders;
                // Nothing is printed for loaders when the table is empty.
                if (loaders.size > 0) {
                    printWriter.print(concat);
                    printWriter.println("Loaders:");
                    if (loaders.size > 0) {
                        if (loaders.values[0] != null) {
                            ErrorLogger.report();
                            return;
                        }
                        printWriter.print(concat);
                        printWriter.print("  #");
                        printWriter.print(loaders.keys[0]);
                        printWriter.print(": ");
                        throw null;
                    }
                }
            } else {
                MultiRoleComponent.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
        }
        ((ActivityHost) this.fragmentController.target).store.dump(str, fileDescriptor, printWriter, strArr);
    }

    /**
     * Applies the hide_navigation_bar preference (default true) to the system bars: API 30 and
     * later use the insets controller, older releases the legacy visibility flags.
     */
    public final void updateSystemBars() {
        WindowInsetsController insetsController;
        SharedPreferences preferences = PreferenceUtils.getPreferences(getBaseContext());
        if (Build.VERSION.SDK_INT >= 30) {
            if (preferences.getBoolean("hide_navigation_bar", true)) {
                // Hidden mode hides the status bar, navigation bar and cutout together.
                InsetsHelper.configureHidden(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
                            | WindowInsets.Type.displayCutout());
                }
            } else {
                // Visible mode still hides the status bar and cutout, but shows the navigation
                // bar.
                InsetsHelper.configureVisible(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.displayCutout());
                    getWindow().getInsetsController().show(WindowInsets.Type.navigationBars());
                }
            }
            // Behavior and appearance are only configured when the window has an insets
            // controller; both branches return without touching the legacy flags.
            if (getWindow().getInsetsController() != null) {
                insetsController = getWindow().getInsetsController();
                InsetsHelper.configureBehavior(insetsController);
                InsetsHelper.configureAppearance(getWindow().getInsetsController());
                return;
            }
            return;
        }
        if (preferences.getBoolean("hide_navigation_bar", true)) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1284);
        }
    }

    /**
     * The superclass onCreate runs before the ON_CREATE event and the store's move to state 1.
     */
    public final void handleCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        ToggleHost toggleHost = ((ActivityHost) this.fragmentController.target).store;
        // The saved and stopped flags are cleared before every forward move here and in onStart
        // and onPostResume, so the store does not treat itself as saved while moving up.
        toggleHost.stateSaved = false;
        toggleHost.stopped = false;
        toggleHost.sharedState.isSaved = false;
        toggleHost.moveToState(1);
    }

    /**
     * Pending timer work is flushed before the superclass resumes; afterwards pending store
     * transactions run at once.
     */
    public final void handleResume() {
        PrefsStateHelper prefsStateHelper = this.fragmentController;
        prefsStateHelper.flushTimer();
        super.onResume();
        this.resumed = true;
        ((ActivityHost) prefsStateHelper.target).store.executePending(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The fragmentController timer is flushed first, then the result goes to the superclass
        // and the camera fragment.
        this.fragmentController.flushTimer();
        super.onActivityResult(requestCode, resultCode, intent);
        this.mainFragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        handleCreate(bundle);
        setContentView(2131427358);
        Window window = getWindow();
        // Content is drawn behind the system bars: on API 30 and later by turning
        // fits-system-windows off, on older releases by adding the legacy flags.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowHelper.setFitsSystemWindows(window, false);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
        }
        Configuration configuration = getResources().getConfiguration();
        // On API 29 and later the configuration from attachBaseContext already holds locale and
        // font scale, so only scaledDensity and the default locale are set here.
        if (Build.VERSION.SDK_INT >= 29) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // scaledDensity equal to density matches the font scale of 1.0 forced in
            // attachBaseContext.
            displayMetrics.scaledDensity = displayMetrics.density * 1.0f;
            SharedPreferences preferences = PreferenceUtils.getPreferences(getBaseContext());
            String string = preferences.getString("application_language", "");
            if (!string.isEmpty()) {
                Locale.setDefault(new Locale(string));
            } else {
                Locale.setDefault(Resources.getSystem().getConfiguration().getLocales().get(0));
            }
        } else {
            // Older releases rewrite the configuration and metrics on the base context's resources
            // directly.
            configuration.fontScale = 1.0f;
            DisplayMetrics displayMetrics2 = getResources().getDisplayMetrics();
            ((WindowManager) getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics2);
            displayMetrics2.scaledDensity = configuration.fontScale * displayMetrics2.density;
            SharedPreferences preferences = PreferenceUtils.getPreferences(getBaseContext());
            String string2 = preferences.getString("application_language", "");
            // An empty language falls back to the first system locale, the same as in
            // attachBaseContext.
            if (string2.equalsIgnoreCase("")) {
                Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                Locale.setDefault(locale);
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
            } else {
                Locale locale2 = new Locale(string2);
                Locale.setDefault(locale2);
                configuration.setLocale(locale2);
                configuration.setLayoutDirection(locale2);
            }
            getBaseContext().getResources().updateConfiguration(configuration, displayMetrics2);
        }
        // Only on a fresh start is a new CameraActivity added; when recreated from a bundle, the
        // store restores the existing one into the same container.
        if (bundle == null) {
            ToggleHost toggleHost2 = ((ActivityHost) this.fragmentController.target).store;
            ManagerTransaction transaction = new ManagerTransaction(toggleHost2);
            transaction.addOperation(2131230991, new CameraActivity(), null, 2);
            // commitInternal(false) records the add; the fragment is attached as the store runs
            // its pending transactions, as onStart and handleResume do.
            transaction.commitInternal(false);
        }
        setVolumeControlStream(0);
    }

    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        View onCreateView = ((ActivityHost) this.fragmentController.target).store.viewFactory.onCreateView(null, str, context, attributeSet);
        if (onCreateView != null) {
            return onCreateView;
        }
        return super.onCreateView(str, context, attributeSet);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ActivityHost) this.fragmentController.target).store.dispatchDestroy();
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        // The superclass gets the item first; only context menu items it leaves unhandled go to
        // the store.
        if (super.onMenuItemSelected(featureId, menuItem)) {
            return true;
        }
        // 6 = context menu panel
        if (featureId == 6) {
            return ((ActivityHost) this.fragmentController.target).store.handleContextMenu();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        ((ActivityHost) this.fragmentController.target).store.moveToState(5);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        ToggleHost toggleHost = ((ActivityHost) this.fragmentController.target).store;
        toggleHost.stateSaved = false;
        toggleHost.stopped = false;
        toggleHost.sharedState.isSaved = false;
        toggleHost.moveToState(7);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        this.fragmentController.flushTimer();
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        unnamed.CameraManagerWrapper.deliver(requestCode, strArr, grantResults);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        handleResume();
        // keep the screen on
        getWindow().addFlags(128);
        this.mainFragment = (CameraActivity) ((ActivityHost) this.fragmentController.target).store.findById(2131230991);
    }

    @Override
    public final void onStart() {
        PrefsStateHelper prefsStateHelper = this.fragmentController;
        prefsStateHelper.flushTimer();
        ActivityHost activityHost = (ActivityHost) prefsStateHelper.target;
        super.onStart();
        this.stopped = false;
        if (!this.created) {
            this.created = true;
            ToggleHost toggleHost = activityHost.store;
            toggleHost.stateSaved = false;
            toggleHost.stopped = false;
            toggleHost.sharedState.isSaved = false;
            toggleHost.moveToState(4);
        }
        // Pending transactions, such as the add committed in onCreate, run before ON_START reaches
        // observers.
        activityHost.store.executePending(true);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        ToggleHost toggleHost2 = activityHost.store;
        toggleHost2.stateSaved = false;
        toggleHost2.stopped = false;
        toggleHost2.sharedState.isSaved = false;
        toggleHost2.moveToState(5);
    }

    @Override
    public final void onStateNotSaved() {
        this.fragmentController.flushTimer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = true;
        // Repeats until a pass lowers nothing, so a lifecycle that moves up again while a pass
        // runs is caught by the next pass.
        do {
        } while (moveFragmentStatesToCreated(((ActivityHost) this.fragmentController.target).store));
        ToggleHost toggleHost = ((ActivityHost) this.fragmentController.target).store;
        toggleHost.stopped = true;
        toggleHost.sharedState.isSaved = true;
        toggleHost.moveToState(4);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
    }

    @Override
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        View onCreateView = ((ActivityHost) this.fragmentController.target).store.viewFactory.onCreateView(view, str, context, attributeSet);
        if (onCreateView != null) {
            return onCreateView;
        }
        return super.onCreateView(view, str, context, attributeSet);
    }
}
