package unnamed;

import android.animation.LayoutTransition;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.os.storage.StorageVolume;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import lv.brivirio.mcpro24fps.MainActivity;

// This file holds part 7 of 26 of the camera settings controller class. This part builds the
// storage rows and menu layout, and handles zone, codec, EV and presentation state. Members
// declared in other parts and used here:
//   public final void updateBottomControlsEnabled()
//   public final void stopCaptureSession()
//   public final void notifyUiChanged()
//   public final boolean isHighFpsSupported()
//   public final void updateSlotLabel()
//   public final void notifyRecorderStopped()
//   public final void updateVideoButtons()
//   public final void resetUiPending()
//   public final Integer getCurrentQuality()
//   public final void applyGridSettings()
//   public final void refreshUi()
//   public final void updateVolumeControls()
public final class CameraSettingsController2 {

    public static Integer savedIndex;
    public Timer timer;
    public String currentText;
    public boolean active;
    public boolean ready;
    public boolean started;
    public boolean initialized;
    public Boolean animating;
    public boolean isFocusLocked;
    public boolean isCameraSwitching;
    public boolean buttonPressed;
    public boolean audioPanelShown;
    public boolean dialogShown;
    public Boolean pendingState;
    public final HashMap colorFilterByCameraId;
    public final CameraActivity activity;

    /**
     * Строит строку с кнопкой выбора тома и, если для этого тома уже есть сохранённый доступ,
     * добавляет к ней вторую кнопку
     */
    public final LinearLayout buildStorageRow(Context context, final String kind, StorageVolume volume, boolean enabled) {
        ContentResolver cr = context.getContentResolver();
        List<UriPermission> persisted = cr.getPersistedUriPermissions();

        final String uuid = volume.getUuid();
        boolean found = false;
        String label = "";

        // Проверяем есть ли уже сохраненный доступ к папке на внешнем носителе
        if (kind.equalsIgnoreCase("secondary") || kind.equalsIgnoreCase("thirty")) {
            for (UriPermission up : persisted) {
                String uriPath = up.getUri().getPath();
                try {
                    // Persisted URI paths can be percent-encoded, and the uuid and folder name are
                    // compared as plain text. UTF-8 is always supported, so the catch only keeps
                    // the path as it was.
                    uriPath = URLDecoder.decode(uriPath, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {}

                // A null uuid never matches, so found stays false and no second button is added.
                // Every matching permission sets the label again, so the last match in the list
                // wins.
                if (uuid != null && uriPath.toLowerCase().contains(uuid.toLowerCase())) {
                    found = true;
                    // Получаем имя папки
                    String[] parts = uriPath.split(":", -1);
                    if (parts.length == 2 && parts[1] != null) {
                        label = "\n" + parts[1].trim();
                    }
                }
            }
        }

        // The row fills the parent width and wraps its height. The main button's width is set at
        // the end, once it is known whether a second button is added.
        LinearLayout linearLayout = new LinearLayout(this.activity.storageMenuLayout.getContext());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBaselineAligned(false);
        linearLayout.setLayoutParams(linearLayoutParams);

        final Button button = this.createVolumeButton(linearLayout, kind, volume, uuid, label, enabled, "menu", new SACWrapper(this, kind, uuid, found));

        linearLayout.addView(button);

        float px = 0.0f;

        // The second button is only added for external volumes that already hold a persisted
        // permission.
        if (found && (kind.equalsIgnoreCase("secondary") || kind.equalsIgnoreCase("thirty"))) {
            Button delete = new Button(linearLayout.getContext());
            delete.setLayoutParams(new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(36f), -1));
            delete.setBackgroundResource(2131165332);
            delete.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165491, 0, 0, 0);
            delete.setMinHeight(0);
            delete.setMinWidth(0);
            delete.setPadding(CameraMathUtils.dpToPx(10), 0, 0, 0);
            delete.setClickable(true);
            delete.setFocusable(false);
            delete.setDuplicateParentStateEnabled(false);

            delete.setOnClickListener(new StorageReleaseClickListener(this, uuid, cr, kind, context));

            linearLayout.addView(delete);

            // The action button is 36 dp wide, so 294 + 36 = 330 dp keeps a row with that button
            // as wide as a row whose main button gets 330 dp alone.
            px = 294f;
        } else {
            px = 330f;
        }

        linearLayoutParams = new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(px), -2);
        button.setLayoutParams(linearLayoutParams);
        return linearLayout;
    }
    /**
     * Делает активными все кнопки и органы управления в окне настроек камеры
     */
    public final void resetControls() {
        this.updateBottomControlsEnabled();
        this.updateVolumeControls();
        this.activity.topRowPanel.setAlpha(1f);
        this.activity.topRowLeftButton.setClickable(true);
        this.activity.topRowRightButton.setClickable(true);

        this.activity.evRowPanel.setAlpha(1f);
        // The EV label is only rewritten for values 1 and 2. For 0 the current text is kept.
        if (CameraActivity.evValue.equals(1)) {
            this.activity.evValueLabel.setText(2131624563);
        } else if (CameraActivity.evValue.equals(2)) {
            this.activity.evValueLabel.setText(2131624565);
        }
        this.activity.evLeftButton.setClickable(true);
        this.activity.evRightButton.setClickable(true);

        this.updateVideoButtons();

        this.activity.thirdRowPanel.setAlpha(1f);
        this.activity.thirdRowLeftButton.setClickable(true);
        this.activity.thirdRowRightButton.setClickable(true);

        // The third row is refreshed only in a positive mode, and the fifth and sixth rows below
        // are only enabled in a positive extra-rows mode. Otherwise they keep their current state.
        if (CameraActivity.thirdRowMode > 0) {
            this.activity.updateThirdRowControls();

            this.activity.refreshThirdRowControls();
        }

        this.activity.fourthRowPanel.setAlpha(1f);
        this.activity.fourthRowLeftButton.setClickable(true);
        this.activity.fourthRowRightButton.setClickable(true);

        if(CameraActivity.extraRowsMode > 0) {
            this.activity.fifthRowPanel.setAlpha(1f);
            this.activity.fifthRowLeftButton.setClickable(true);
            this.activity.fifthRowRightButton.setClickable(true);

            this.activity.sixthRowPanel.setAlpha(1f);
            this.activity.sixthRowLeftButton.setClickable(true);
            this.activity.sixthRowRightButton.setClickable(true);
            this.activity.sixthRowSecondLeftButton.setClickable(true);
            this.activity.sixthRowSecondRightButton.setClickable(true);
        }

        // The UI refresh comes last, after all rows are made clickable again.
        this.refreshUi();
    }
    /**
     * Обновляет метку выбранного режима
     */
    public final void refreshModeLabel() {
        // Any value other than 1 shows the second label.
        if (CameraActivity.modeSetting.equals(1)) {
            this.activity.modeValueLabel.setText(2131624563);
        } else {
            this.activity.modeValueLabel.setText(2131624562);
        }
    }
    /**
     * Подписывается на переходы лейаута и передаёт текущие настройки рендереру
     */
    public final void setupLayoutTransition() {
        final LayoutTransition.TransitionListener listener = new ControllerTransitionListener(1, this);
        final LayoutTransition transition = this.activity.rootLayout.getLayoutTransition();

        if (transition != null) {
            transition.addTransitionListener(listener);
        }

        final SurfaceRenderer renderer = this.activity.renderer;
        if (renderer != null) {
            renderer.setSkipFrames(CameraActivity.skipFramesSetting.equals(1) || CameraActivity.skipFramesSetting.equals(2));
            renderer.setForceDrop(CameraActivity.evValue.equals(1) || CameraActivity.evValue.equals(2));

            // With a layout transition present, low power is not changed here.
            if (transition == null) {
                // Low power needs a level of at least 0 and a setting of 1 or 2.
                renderer.setLowPower(CameraActivity.lowPowerLevel > -1 && (CameraActivity.lowPowerSetting.equals(1) || CameraActivity.lowPowerSetting.equals(2)));
            }
        }

        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise. So the task can see animating either before or after it is cleared below.
        this.activity.uiActivity.runOnUiThread(new ControllerTask(this, 28));
        this.animating = false;
    }
    /**
     * Обновляет состояние меню
     */
    public final void updateMenuState2() {
        // && binds tighter than ||, so this returns only when not initialized and either
        // standbyMode is 1, or standbyActive is set and standbyMode is 2.
        if (!initialized && (CameraActivity.standbyMode.equals(1) || activity.standbyActive && CameraActivity.standbyMode.equals(2))) {
            return;
        }
        // When none of the interaction flags is set, the pending UI state is reset instead of a
        // change being reported.
        if (!buttonPressed && !isCameraSwitching && !dialogShown && !isFocusLocked && !audioPanelShown) {
            resetUiPending();
            return;
        }
        notifyUiChanged();
    }
    /**
     * Переключает значение EV по кругу
     * @param direction направление переключения
     */
    public final void cycleEvValue(boolean direction) {
        // Cycle order: with direction true it goes 0 → 1 → 2 → 0, and with false it goes 0 → 2 → 1
        // → 0. Leaving 0 calls notifyRecorderStopped, entering 0 calls stopCaptureSession, and
        // moving between 1 and 2 calls neither. A value outside 0..2 stays as it is but is still
        // saved and the menu is refreshed.
        switch (CameraActivity.evValue) {

            case 0: {
                if (direction) {
                    CameraActivity.evValue = 1;
                    activity.evValueLabel.setText(2131624563);

                    this.notifyRecorderStopped();
                } else {
                    CameraActivity.evValue = 2;
                    activity.evValueLabel.setText(2131624565);
                    this.notifyRecorderStopped();
                }

                break;
            }

            case 1: {
                if (direction) {
                    CameraActivity.evValue = 2;
                    activity.evValueLabel.setText(2131624565);

                } else {
                    CameraActivity.evValue = 0;
                    activity.evValueLabel.setText(2131624562);

                    this.stopCaptureSession();
                }

                break;
            }

            case 2: {
                if (direction) {
                    CameraActivity.evValue = 0;
                    activity.evValueLabel.setText(2131624562);

                    this.stopCaptureSession();
                } else {
                    CameraActivity.evValue = 1;
                    activity.evValueLabel.setText(2131624563);

                }
                break;
            }
        }

        activity.preferences.putIntPref("evvalue", CameraActivity.evValue);
        activity.menuController.refresh();
    }

    /**
     * Показывает или скрывает метки выбора носителя и обновляет их текст
     */
    public final void updateBadgeVisibility() {
        CameraActivity activity = this.activity;

        // Badges are hidden when no storage is available at all, and also when only primary and
        // tertiary are available.
        if (!activity.primaryStorageAvailable && !activity.secondaryStorageAvailable && !activity.tertiaryStorageAvailable && !activity.appStorageAvailable
                || activity.tertiaryStorageAvailable && activity.primaryStorageAvailable && !activity.secondaryStorageAvailable && !activity.appStorageAvailable) {
            activity.driveBadge.setVisibility(View.GONE);
            activity.driveBadgeMenu.setVisibility(View.GONE);
            return;
        }


        activity.driveBadge.setVisibility(View.VISIBLE);
        activity.driveBadgeMenu.setVisibility(View.VISIBLE);
        int labelRes = 2131624562;

        switch (CameraActivity.driveMode) {
            // In mode 0, driveMode may be changed to 1 (app storage) or 2 (secondary). The change
            // is kept only in the static field, not written to preferences here. Any mode outside
            // 0..3 keeps the default label.
            case 0: {
                if (activity.primaryStorageAvailable && activity.tertiaryStorageAvailable || (activity.primaryStorageAvailable && !activity.tertiaryStorageAvailable && !activity.appStorageAvailable) || activity.tertiaryStorageAvailable && !activity.primaryStorageAvailable && !activity.secondaryStorageAvailable) {
                    // labelRes уже задан
                } else if (activity.appStorageAvailable) {
                    CameraActivity.driveMode = 1;
                    labelRes = 2131624595;
                } else if (!activity.secondaryStorageAvailable) {
                    // labelRes уже задан
                } else {
                    CameraActivity.driveMode = 2;
                    labelRes = 2131624596;
                }
                break;
            }
            case 1:
                labelRes = 2131624595;
                break;
            case 2:
                labelRes = 2131624596;
                break;
            case 3:
                labelRes = 2131624594;
                break;
        }

        activity.driveLabel.setText(labelRes);
        activity.driveLabelMenu.setText(labelRes);
    }

    /**
     * Создаёт кнопку для конкретного тома (primary, secondary или thirty) с иконкой и подписью
     * и назначает ей слушатель нажатий.
     */
    public final Button createVolumeButton(View parent, final String kind, final StorageVolume volume, final String uuid, final String suffix, final boolean enabled, final String st, View.OnClickListener onClickListener) {
        final String description = volume.getDescription(this.activity.appContext);

        final Button button = new Button(parent.getContext());
        // Only the value "tabs" selects the tab style. Any other value gets the menu background,
        // menu icons and the longer text. A kind other than the three known ones gets no icon.
        if (st.equalsIgnoreCase("tabs")) {
            button.setBackgroundResource(2131165299);
            if (kind.equalsIgnoreCase("primary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165430, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("secondary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165472, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("thirty")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165494, 0, 0, 0);
            }
        } else {
            button.setBackgroundResource(2131165332);
            if (kind.equalsIgnoreCase("primary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165429, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("secondary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165471, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("thirty")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165493, 0, 0, 0);
            }
        }

        button.setMinHeight(0);
        button.setMinWidth(0);
        button.setPadding(CameraMathUtils.dpToPx(6), 0, CameraMathUtils.dpToPx(10), 0);
        button.setClickable(true);
        button.setFocusable(false);
        button.setDuplicateParentStateEnabled(false);
        button.setTextSize(10f);

        if (st.equalsIgnoreCase("tabs")) {
            button.setTextColor(ThemeColors.tabTextColor);
            if (uuid == null) {
                button.setText(this.activity.resources.getString(2131624862));
            } else {
                button.setText(description);
            }
        } else {
            button.setTextColor(ThemeColors.menuTextColor);

            StringBuilder str = new StringBuilder().append(description);  // Имя тома
            if (uuid == null) {
                str.append("");
            } else {
                // A uuid longer than 10 characters is cut to its first 10 characters plus an
                // ellipsis. For example, a 14-character uuid shows 10 characters and "…".
                str.append(TextJoiner.join(new StringBuilder(" ("), uuid.length() > 10 ? uuid.substring(0, 10).concat("\u2026") : uuid, ")"));
            }
            // The suffix is the folder label built by buildStorageRow: a line break followed by
            // the folder name, or empty.
            str.append(suffix);

            // Вывод полученного названия
            button.setText(str.toString());
        }

        button.setContentDescription("storageButton");
        button.setOnClickListener(onClickListener);
        // The enabled flag is passed to a task on the UI thread, so the button may not reflect it
        // yet when it is returned.
        this.activity.uiActivity.runOnUiThread(new SetupTask(enabled, button));

        return button;
    }
    /**
     * Инициализирует или обновляет диалог представления
     * Если нужно, показывает его
     */
    public final void showPresentationDialog(String lel) {
        CameraActivity activity = this.activity;
        FocusOverlay dialog = activity.presentationDialog;

        if (dialog != null) {
            // Dismissing leaves the dialog in presentationDialog, so later calls come back to this
            // branch and show it again once a mode turns positive.
            if (CameraActivity.presentationMode <= 0 && CameraActivity.presentationOverlayMode <= 0) {
                if (activity.presentationDialog != null) {
                    activity.presentationDialog.dismiss();
                }
                activity.logEvent(lel.concat(" > presentationIntinalization delete"), false, 300, false);
            } else {
                if (dialog.isShowing()) {
                    activity.presentationDialog.pendingUpdate = true;
                    // The rotation index is the display rotation (0..3), moved by two steps when
                    // rotationFlipped is set, then wrapped. For example, rotation 3 with the flip
                    // gives (3 + 2) % 4 = 1.
                    boolean orientationSupported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(activity.uiActivity, activity.defaultDisplay), (activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4);
                    activity.presentationDialog.applyRotation((activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4, orientationSupported);
                    activity.presentationDialog.applyOptions(CameraActivity.presentationOptions);
                    activity.presentationDialog.refreshContent();

                    this.applyGridSettings();
                } else {
                    dialog.show();
                }
            }
        } else if (!(CameraActivity.presentationMode == 0 && CameraActivity.presentationOverlayMode == 0)) {
            String displayCategory = "android.hardware.display.category.PRESENTATION";
            Display display = null;
            Display[] displays = activity.displayManager.getDisplays(displayCategory);

            if (displays.length > 0) {
                // When several presentation displays exist, the last one returned is used.
                int index = displays.length - 1;
                display = displays[index];
            }

            if (display != null) {
                try {
                    ActivityHost host = activity.host;
                    MainActivity mainActivity = host == null ? null : host.mainActivity;
                    boolean orientationSupported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(activity.uiActivity, activity.defaultDisplay), (activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4);
                    activity.presentationDialog = new FocusOverlay(mainActivity, display, orientationSupported, (activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4, new MultiHolder(this, lel, 14, false));

                } catch (Exception throwable) {
                    // A failed construction leaves presentationDialog null, so nothing is shown
                    // below. The toast only appears when one of the modes is positive.
                    activity.reportException(throwable, new Pair[0]);

                    throwable.printStackTrace();
                    if (CameraActivity.presentationOverlayMode > 0 || CameraActivity.presentationMode > 0) {
                        activity.showToast(2131624341, 1);
                    }
                }
            } else {
                if (CameraActivity.presentationOverlayMode > 0 || CameraActivity.presentationMode > 0) {
                    activity.showToast(2131624341, 1);
                }
            }

            // In this branch the field was null on entry, so only a newly created dialog is shown.
            if (activity.presentationDialog != null) {
                activity.presentationDialog.show();
            }
        }
    }
    /**
     * Отображает на соответствующей кнопке меню настройку, выбранную для текущего кодека
     */
    public final void updateCodecLabel() {
        Integer codec;
        // Codec names are matched here without regard to case. An unknown codec maps to 0 and gets
        // the default label.
        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) {
            codec = CameraActivity.hevcSetting;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) {
            codec = CameraActivity.dolbySetting;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) {
            codec = CameraActivity.avcSetting;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) {
            codec = CameraActivity.apvSetting;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) {
            codec = CameraActivity.vp8Setting;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) {
            codec = CameraActivity.vp9Setting;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) {
            codec = CameraActivity.av1Setting;
        } else {
            codec = 0;
        }

        int labelRes;
        switch(codec) {
            case 1:
                labelRes = 2131624578;
                break;
            case 2:
                labelRes = 2131624550;
                break;
            case 3:
                labelRes = 2131624551;
                break;
            case 4:
                labelRes = 2131624553;
                break;
            case 5:
                labelRes = 2131624552;
                break;
            // Value 6 builds a two-part text joined by "/" and returns before the shared setText.
            // Values 8, 0 and any unlisted value fall to the default.
            case 6: {
                // Составная подпись из двух строк через "/"
                StringBuilder builder = new StringBuilder();
                ResourceText.appendWithSeparator(activity.resources, 2131624532, builder, "/");
                String text = ResourceText.appendAndBuild(activity.resources, 2131624462, builder);
                activity.codecSettingLabel.setText(text);
                return;
            }
            case 7:
                labelRes = 2131624591;
                break;
            case 9:
                labelRes = 2131624549;
                break;
            default:
                labelRes = 2131624531;
        }

        activity.codecSettingLabel.setText(labelRes);
    }
    /**
     * Запускает обновление панели в UI-потоке и включает пропуск кадров у рендерера
     */
    public final void resetPanel() {
        this.activity.uiActivity.runOnUiThread(new UiUpdateRunnable2(this, 15));
        final SurfaceRenderer renderer = this.activity.renderer;
        if (renderer != null) {
            renderer.setSkipFrames(true);
        }
    }
    /**
     * Запускает задачу в UI-потоке
     */
    public final void scheduleRefresh() {
        activity.uiActivity.runOnUiThread(new ApplyZoomTask(this, 29));
    }
    /**
     * Делает переключение режимов зоны
     */
    public final void cycleZoneMode(boolean direction) {
        int newZone = CameraActivity.evZone;

        // This order runs opposite to the EV cycle: direction true goes 0 → 2 → 1 → 0, and false
        // goes 0 → 1 → 2 → 0. A value outside 0..2 is left unchanged.
        switch (CameraActivity.evZone) {
            case 0:
                newZone = direction ? 2 : 1;
                break;

            case 1:
                newZone = direction ? 0 : 2;
                break;

            case 2:
                newZone = direction ? 1 : 0;
                break;
        }

        CameraActivity.evZone = newZone;
        // The offset is three times the zone: 0, 3 or 6. For an unknown zone the previous offset
        // stays.
        if (CameraActivity.evZone == 0) {
            CameraActivity.evZoneOffset = 0;
        } else if (CameraActivity.evZone == 1) {
            CameraActivity.evZoneOffset = 3;
        } else if (CameraActivity.evZone == 2) {
            CameraActivity.evZoneOffset = 6;
        }

        activity.preferences.putIntPref("ev_zone", CameraActivity.evZone);
        this.updateSlotLabel();
    }

    /**
     * Выбирает таблицы уровней и профилей для текущего кодека
     */
    public final void applyCodecSettings(boolean ctf) {
        Object levelTable = CameraActivity.defaultLevelTable;
        Object profileTable = CameraActivity.defaultProfileTable;
        Integer tenBit = 10;

        // The ten-bit tables are chosen only when the quality equals 10 and high frame rates are
        // supported.
        if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
            levelTable = CameraActivity.tenBitLevelTable;
            profileTable = CameraActivity.tenBitProfileTable;
        }

        Object codecLevelTable = null;
        Object codecProfileTable = null;

        // Unlike updateCodecLabel, the codec names are compared with case. For "avc" or any other
        // name, both codec tables stay null.
        if (CameraActivity.videoCodec.equals("hevc")) {
            if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
                codecLevelTable = CameraActivity.hevcTenBitLevelTable;
                codecProfileTable = CameraActivity.hevcTenBitProfileTable;
            } else {
                codecLevelTable = CameraActivity.hevcLevelTable;
                codecProfileTable = CameraActivity.hevcProfileTable;
            }
        } else if (CameraActivity.videoCodec.equals("dolby")) {
            codecLevelTable = CameraActivity.dolbyLevelTable;
            codecProfileTable = CameraActivity.dolbyProfileTable;
        } else if (CameraActivity.videoCodec.equals("apv")) {
            codecLevelTable = CameraActivity.apvLevelTable;
            codecProfileTable = CameraActivity.apvProfileTable;
        } else if (CameraActivity.videoCodec.equals("vp8")) {
            codecLevelTable = CameraActivity.vp8LevelTable;
            codecProfileTable = CameraActivity.vp8ProfileTable;
        } else if (CameraActivity.videoCodec.equals("vp9")) {
            if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
                codecLevelTable = CameraActivity.vp9TenBitLevelTable;
                codecProfileTable = CameraActivity.vp9TenBitProfileTable;
            } else {
                codecLevelTable = CameraActivity.vp9LevelTable;
                codecProfileTable = CameraActivity.vp9ProfileTable;
            }
        } else if (CameraActivity.videoCodec.equals("av1")) {
            if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
                codecLevelTable = CameraActivity.av1TenBitLevelTable;
                codecProfileTable = CameraActivity.av1TenBitProfileTable;
            } else {
                codecLevelTable = CameraActivity.av1LevelTable;
                codecProfileTable = CameraActivity.av1ProfileTable;
            }
        }

        // Всегда завершается NullPointerException
        if (ctf) {
            throw null;
        }
        throw null;
    }
}
