/*
 * Builds two string-keyed HashMaps once, when the class is first initialized, each value being a
 * new ErrorLogger constructed with 16. The larger map gets 218 dotted keys such as "menu.video" or
 * "toggle.hdr", and the smaller gets 42 keys that all also appear in the larger one. Both maps are
 * locals of the static initializer and are filled by a fixed run of put calls grouped by key
 * prefix. The class is a BroadcastReceiver whose onReceive override reads neither the context nor
 * the intent and returns at once.
 */
package lv.brivirio.mcpro24fps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import unnamed.ErrorLogger;

/**
 * The class has no instance state, so every receiver object the platform creates behaves the same.
 * The implicit public no-argument constructor is the one the platform needs to instantiate a
 * receiver, so declaring only constructors with parameters would stop that.
 */
public class TestSettingsReceiver extends BroadcastReceiver {

    static {
        // keysCam2ErrLog is declared first but constructed after keysCam1ErrLog; the order is free
        // because neither construction reads the other map.
        Map<String, ErrorLogger> keysCam2ErrLog, keysCam1ErrLog;
        // HashMap(100) rounds up to a 128-slot table that holds 96 entries at the default 0.75
        // load factor before doubling, and the 42 puts below stay under that, so this map never
        // resizes while being filled.
        keysCam1ErrLog = new HashMap<>(100);
        // HashMap(200) rounds up to 256 slots with a threshold of 192 entries, but this map
        // receives 218 puts, so the 193rd one doubles the table to 512 slots and rehashes the 192
        // entries already present.
        keysCam2ErrLog = new HashMap<>(200);

        // Sixteen top-level menu keys. Every put here and below creates a separate ErrorLogger, so
        // no two keys share an instance, and each key string is distinct within its map, so no put
        // replaces an earlier value. These constructors run during class initialization, and an
        // exception from any of them surfaces as ExceptionInInitializerError, after which later
        // uses of the class fail with NoClassDefFoundError.
        keysCam2ErrLog.put("menu.video", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.audio", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.color", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.wb", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.more", new ErrorLogger(16));
        // menu.bt and menu.bluetooth are different strings, so they get separate entries and
        // separate loggers.
        keysCam2ErrLog.put("menu.bt", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.cameras", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.focus", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.zoom", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.orientation", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.lutsaving", new ErrorLogger(16));
        // menu.fps, menu.files, menu.bluetooth and menu.hideall are the four menu keys here that
        // the smaller map does not receive; the other twelve appear there too.
        keysCam2ErrLog.put("menu.fps", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.files", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.settings", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.bluetooth", new ErrorLogger(16));
        keysCam2ErrLog.put("menu.hideall", new ErrorLogger(16));

        // Submenu keys carry a third dotted segment under the second segment video, matching the
        // menu.video key, but lookups need the full string because HashMap matches keys with
        // equals, not by prefix.
        keysCam2ErrLog.put("submenu.video.container", new ErrorLogger(16));
        keysCam2ErrLog.put("submenu.video.metadata", new ErrorLogger(16));
        keysCam2ErrLog.put("submenu.video.gpu", new ErrorLogger(16));
        keysCam2ErrLog.put("submenu.video.hardware", new ErrorLogger(16));

        // Five more submenu keys under the segment more, mirroring menu.more; none of the nine
        // submenu keys goes into the smaller map.
        keysCam2ErrLog.put("submenu.more.preview", new ErrorLogger(16));
        keysCam2ErrLog.put("submenu.more.control", new ErrorLogger(16));
        keysCam2ErrLog.put("submenu.more.interface", new ErrorLogger(16));
        keysCam2ErrLog.put("submenu.more.storage", new ErrorLogger(16));
        keysCam2ErrLog.put("submenu.more.other", new ErrorLogger(16));

        // Fifty-one toggle keys, the second-largest group. Many share their last segment with a
        // change key, for example toggle.hdr10r and change.hdr10r, yet they remain distinct
        // entries, each with its own logger.
        keysCam2ErrLog.put("toggle.container", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.rawcontainer", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.desqueeze", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.10bit", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.hdr10r", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.colorrange", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.timecode", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.gps", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.gyro", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.metalut", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.bitratehack", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.iframe", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.grid", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.videocrop", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.videoscale", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.metadesqueeze", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.videodesqueeze", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.snapshot", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.metadata", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.nr", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.dc", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.ab", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.edge", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.shading", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.hp", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.ac", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.hg", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.hgtype", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.kelzone", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.evzone", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.hdr", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.previewlut", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.previewgpu", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.previewhdmi", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.constantfps", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.neutralpoint", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.infinityfocus", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.rightfocus", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.leftexposure", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.flash", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.dnd", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.clipping", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.donate", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.saturation", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.audiosource", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.screenmode", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.previewmaxfps", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.almtype", new ErrorLogger(16));
        // Of these three test-prefixed toggles, testcodecprofile and testopcodemethod also exist
        // as change keys, while testopcode has no change counterpart.
        keysCam2ErrLog.put("toggle.testcodecprofile", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.testopcode", new ErrorLogger(16));
        keysCam2ErrLog.put("toggle.testopcodemethod", new ErrorLogger(16));

        // First run of change keys. Together with the run after the blank line they make 87
        // entries, the largest group; 24 of those change keys are also put into the smaller map.
        keysCam2ErrLog.put("change.bits", new ErrorLogger(16));
        keysCam2ErrLog.put("change.desqueeze", new ErrorLogger(16));
        keysCam2ErrLog.put("change.hdr10r", new ErrorLogger(16));
        keysCam2ErrLog.put("change.colorrange", new ErrorLogger(16));
        keysCam2ErrLog.put("change.deblocking", new ErrorLogger(16));
        keysCam2ErrLog.put("change.hdr", new ErrorLogger(16));
        keysCam2ErrLog.put("change.constantmode", new ErrorLogger(16));
        keysCam2ErrLog.put("change.timecode", new ErrorLogger(16));
        keysCam2ErrLog.put("change.metalut", new ErrorLogger(16));
        keysCam2ErrLog.put("change.exposure", new ErrorLogger(16));
        keysCam2ErrLog.put("change.slowdown", new ErrorLogger(16));
        keysCam2ErrLog.put("change.controlleft", new ErrorLogger(16));
        keysCam2ErrLog.put("change.controlright", new ErrorLogger(16));
        keysCam2ErrLog.put("change.gridproportions", new ErrorLogger(16));
        keysCam2ErrLog.put("change.videoproportions", new ErrorLogger(16));
        keysCam2ErrLog.put("change.videodesqueeze", new ErrorLogger(16));
        keysCam2ErrLog.put("change.videoscale", new ErrorLogger(16));
        keysCam2ErrLog.put("change.metadesqueeze", new ErrorLogger(16));
        keysCam2ErrLog.put("change.gridtype", new ErrorLogger(16));
        keysCam2ErrLog.put("change.previewsize", new ErrorLogger(16));
        keysCam2ErrLog.put("change.expbottomlimit", new ErrorLogger(16));
        keysCam2ErrLog.put("change.exptoplimit", new ErrorLogger(16));
        keysCam2ErrLog.put("change.previewgpu", new ErrorLogger(16));
        keysCam2ErrLog.put("change.iso", new ErrorLogger(16));
        keysCam2ErrLog.put("change.kelzone", new ErrorLogger(16));
        keysCam2ErrLog.put("change.realfps", new ErrorLogger(16));
        keysCam2ErrLog.put("change.hdmi", new ErrorLogger(16));
        keysCam2ErrLog.put("change.previewhdmi", new ErrorLogger(16));
        keysCam2ErrLog.put("change.evzone", new ErrorLogger(16));
        keysCam2ErrLog.put("change.testopcodemethod", new ErrorLogger(16));
        keysCam2ErrLog.put("change.buffersize", new ErrorLogger(16));
        keysCam2ErrLog.put("change.snapshot", new ErrorLogger(16));
        keysCam2ErrLog.put("change.aecompensation", new ErrorLogger(16));
        keysCam2ErrLog.put("change.topmenu", new ErrorLogger(16));
        keysCam2ErrLog.put("change.bottommenu", new ErrorLogger(16));
        keysCam2ErrLog.put("change.bottomcolor", new ErrorLogger(16));
        keysCam2ErrLog.put("change.indicators", new ErrorLogger(16));
        keysCam2ErrLog.put("change.leftmenu", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rightmenu", new ErrorLogger(16));
        keysCam2ErrLog.put("change.recbutton", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawcompression", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawdropframes", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawbuffersize", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawdebayer", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawquantization", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawtype", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawbufferresize", new ErrorLogger(16));
        keysCam2ErrLog.put("change.histotype", new ErrorLogger(16));
        keysCam2ErrLog.put("change.testcodecprofile", new ErrorLogger(16));
        keysCam2ErrLog.put("change.volumekeys", new ErrorLogger(16));
        keysCam2ErrLog.put("change.zoomkeys", new ErrorLogger(16));
        keysCam2ErrLog.put("change.camerakeys", new ErrorLogger(16));
        keysCam2ErrLog.put("change.zoomstyle", new ErrorLogger(16));
        // change.edge through change.ac repeat the last segments of the toggle keys edge, shading,
        // nr, dc, ab, hp and ac, while change.rawshading is a separate key of its own.
        keysCam2ErrLog.put("change.edge", new ErrorLogger(16));
        keysCam2ErrLog.put("change.shading", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawshading", new ErrorLogger(16));
        keysCam2ErrLog.put("change.nr", new ErrorLogger(16));
        keysCam2ErrLog.put("change.dc", new ErrorLogger(16));
        keysCam2ErrLog.put("change.ab", new ErrorLogger(16));
        keysCam2ErrLog.put("change.hp", new ErrorLogger(16));
        keysCam2ErrLog.put("change.ac", new ErrorLogger(16));

        // Second run of change keys. The blank line changes nothing in the map, because HashMap
        // keeps no insertion order and iteration follows hashes, not the position of a put in this
        // block.
        keysCam2ErrLog.put("change.stabilization", new ErrorLogger(16));
        keysCam2ErrLog.put("change.orientation", new ErrorLogger(16));
        keysCam2ErrLog.put("change.brightness", new ErrorLogger(16));
        keysCam2ErrLog.put("change.screenoff", new ErrorLogger(16));
        keysCam2ErrLog.put("change.filechunk", new ErrorLogger(16));
        keysCam2ErrLog.put("change.hdr10", new ErrorLogger(16));
        keysCam2ErrLog.put("change.gpslocation", new ErrorLogger(16));
        keysCam2ErrLog.put("change.gyrodata", new ErrorLogger(16));
        keysCam2ErrLog.put("change.bitratehack", new ErrorLogger(16));
        keysCam2ErrLog.put("change.dofadapter", new ErrorLogger(16));
        keysCam2ErrLog.put("change.topbuttonsmove", new ErrorLogger(16));
        keysCam2ErrLog.put("change.exposuretype", new ErrorLogger(16));
        keysCam2ErrLog.put("change.datetimedir", new ErrorLogger(16));
        keysCam2ErrLog.put("change.blacklevlock", new ErrorLogger(16));
        keysCam2ErrLog.put("change.overheat", new ErrorLogger(16));
        keysCam2ErrLog.put("change.zoomhide", new ErrorLogger(16));
        keysCam2ErrLog.put("change.zoomsmooth", new ErrorLogger(16));
        keysCam2ErrLog.put("change.infinitymode", new ErrorLogger(16));
        keysCam2ErrLog.put("change.aperture", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawdc", new ErrorLogger(16));
        keysCam2ErrLog.put("change.rawnoiseprofile", new ErrorLogger(16));
        keysCam2ErrLog.put("change.chunkoverlap", new ErrorLogger(16));
        // audiobitrate, samplerate, audioresponse and swapchannels end the change group, and all
        // but audioresponse are also put into the smaller map.
        keysCam2ErrLog.put("change.audiobitrate", new ErrorLogger(16));
        keysCam2ErrLog.put("change.samplerate", new ErrorLogger(16));
        keysCam2ErrLog.put("change.audioresponse", new ErrorLogger(16));
        keysCam2ErrLog.put("change.swapchannels", new ErrorLogger(16));

        // The only set-prefixed keys; both also go into the smaller map.
        keysCam2ErrLog.put("set.audiolevel", new ErrorLogger(16));
        keysCam2ErrLog.put("set.monitoringlevel", new ErrorLogger(16));

        // Ten keys are grouped here, nine of them with the color prefix.
        keysCam2ErrLog.put("color.kelvins", new ErrorLogger(16));
        keysCam2ErrLog.put("color.ev", new ErrorLogger(16));
        keysCam2ErrLog.put("color.hg", new ErrorLogger(16));
        keysCam2ErrLog.put("color.alm", new ErrorLogger(16));
        keysCam2ErrLog.put("color.lut", new ErrorLogger(16));
        keysCam2ErrLog.put("color.previewmaxfps", new ErrorLogger(16));
        keysCam2ErrLog.put("color.screenmode", new ErrorLogger(16));
        // This key uses the ui prefix although it sits among the color keys, so a lookup for
        // color.almtype finds nothing; only this exact string and toggle.almtype are present.
        keysCam2ErrLog.put("ui.almtype", new ErrorLogger(16));
        keysCam2ErrLog.put("color.luttype", new ErrorLogger(16));
        keysCam2ErrLog.put("color.manualwb", new ErrorLogger(16));

        // Nine select keys, of which only select.audiosource and select.kelvins reach the smaller
        // map.
        keysCam2ErrLog.put("select.audiosource", new ErrorLogger(16));
        keysCam2ErrLog.put("select.gputab", new ErrorLogger(16));
        keysCam2ErrLog.put("select.dnd", new ErrorLogger(16));
        keysCam2ErrLog.put("select.kelvins", new ErrorLogger(16));
        keysCam2ErrLog.put("select.lutsavingtab", new ErrorLogger(16));
        keysCam2ErrLog.put("select.curveraw", new ErrorLogger(16));
        keysCam2ErrLog.put("select.curvegpu", new ErrorLogger(16));
        keysCam2ErrLog.put("select.nrtab", new ErrorLogger(16));
        keysCam2ErrLog.put("select.imagetab", new ErrorLogger(16));

        // Eight show keys; show.manualwb, show.manualwbsub and show.manualwbmsg are three separate
        // entries.
        keysCam2ErrLog.put("show.curve", new ErrorLogger(16));
        keysCam2ErrLog.put("show.wb", new ErrorLogger(16));
        keysCam2ErrLog.put("show.gamut", new ErrorLogger(16));
        keysCam2ErrLog.put("show.colorsetting", new ErrorLogger(16));
        keysCam2ErrLog.put("show.gamutpresets", new ErrorLogger(16));
        keysCam2ErrLog.put("show.manualwbsub", new ErrorLogger(16));
        keysCam2ErrLog.put("show.manualwb", new ErrorLogger(16));
        keysCam2ErrLog.put("show.manualwbmsg", new ErrorLogger(16));

        // Eight hide/show pairs. This first put is the 193rd entry of the map, which passes the
        // 192-entry threshold of its 256-slot table and triggers the single resize to 512 slots.
        keysCam2ErrLog.put("vis.hidecontrols", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showcontrols", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.hidebottom", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showbottom", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.hidebottomcolor", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showbottomcolor", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.hidetop", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showtop", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.hiderec", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showrec", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.hideindicators", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showindicators", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.hidefocus", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showfocus", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.hideexposure", new ErrorLogger(16));
        keysCam2ErrLog.put("vis.showexposure", new ErrorLogger(16));

        keysCam2ErrLog.put("frag.snapshot", new ErrorLogger(16));
        keysCam2ErrLog.put("frag.language", new ErrorLogger(16));

        // Five orientation keys, separate from the change.orientation and menu.orientation entries
        // put earlier.
        keysCam2ErrLog.put("orientation.portrait", new ErrorLogger(16));
        keysCam2ErrLog.put("orientation.landscape", new ErrorLogger(16));
        keysCam2ErrLog.put("orientation.portraitinv", new ErrorLogger(16));
        keysCam2ErrLog.put("orientation.landscapeinv", new ErrorLogger(16));
        keysCam2ErrLog.put("orientation.sensor", new ErrorLogger(16));

        // The last three keys of the larger map, bringing it to 218 entries.
        keysCam2ErrLog.put("presets.apply", new ErrorLogger(16));
        keysCam2ErrLog.put("presets.applygpu", new ErrorLogger(16));
        keysCam2ErrLog.put("presets.subbutton", new ErrorLogger(16));

        // The smaller map's 42 puts start here. Each of its keys also exists in the larger map,
        // but each put builds a new ErrorLogger, so the same key maps to two different objects in
        // the two maps.
        keysCam1ErrLog.put("change.audiobitrate", new ErrorLogger(16));
        keysCam1ErrLog.put("change.samplerate", new ErrorLogger(16));
        keysCam1ErrLog.put("change.swapchannels", new ErrorLogger(16));
        keysCam1ErrLog.put("set.audiolevel", new ErrorLogger(16));
        keysCam1ErrLog.put("set.monitoringlevel", new ErrorLogger(16));
        keysCam1ErrLog.put("change.bits", new ErrorLogger(16));
        keysCam1ErrLog.put("change.desqueeze", new ErrorLogger(16));
        keysCam1ErrLog.put("change.hdr10r", new ErrorLogger(16));
        keysCam1ErrLog.put("change.colorrange", new ErrorLogger(16));
        keysCam1ErrLog.put("change.hdr10", new ErrorLogger(16));
        keysCam1ErrLog.put("change.timecode", new ErrorLogger(16));
        keysCam1ErrLog.put("change.bitratehack", new ErrorLogger(16));
        keysCam1ErrLog.put("change.stabilization", new ErrorLogger(16));
        keysCam1ErrLog.put("change.orientation", new ErrorLogger(16));
        keysCam1ErrLog.put("change.hdr", new ErrorLogger(16));
        keysCam1ErrLog.put("change.exposure", new ErrorLogger(16));
        keysCam1ErrLog.put("change.iso", new ErrorLogger(16));
        keysCam1ErrLog.put("change.gridtype", new ErrorLogger(16));
        keysCam1ErrLog.put("change.snapshot", new ErrorLogger(16));
        keysCam1ErrLog.put("change.buffersize", new ErrorLogger(16));
        keysCam1ErrLog.put("change.screenoff", new ErrorLogger(16));
        keysCam1ErrLog.put("change.brightness", new ErrorLogger(16));
        keysCam1ErrLog.put("change.gpslocation", new ErrorLogger(16));
        keysCam1ErrLog.put("change.gyrodata", new ErrorLogger(16));
        keysCam1ErrLog.put("change.metadesqueeze", new ErrorLogger(16));
        keysCam1ErrLog.put("change.dofadapter", new ErrorLogger(16));
        // Only two of the ten color-group keys and two of the nine select keys are included here.
        keysCam1ErrLog.put("color.kelvins", new ErrorLogger(16));
        keysCam1ErrLog.put("color.ev", new ErrorLogger(16));
        keysCam1ErrLog.put("select.audiosource", new ErrorLogger(16));
        keysCam1ErrLog.put("select.kelvins", new ErrorLogger(16));
        // Twelve of the sixteen menu keys. menu.cameras and menu.bt come in the reverse order of
        // the larger map, which does not matter for a HashMap.
        keysCam1ErrLog.put("menu.video", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.audio", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.color", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.wb", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.more", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.cameras", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.bt", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.focus", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.zoom", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.orientation", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.lutsaving", new ErrorLogger(16));
        keysCam1ErrLog.put("menu.settings", new ErrorLogger(16));
    }



    /**
     * Declared final, so a subclass cannot override it. The platform calls it on the app's main
     * thread with the delivering context and the broadcast intent, and it reads neither argument
     * and returns at once.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {



    }
}
