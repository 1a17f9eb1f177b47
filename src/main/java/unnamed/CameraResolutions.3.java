package unnamed;

import android.os.Build;
import android.util.Size;

public abstract class CameraResolutions {

	public static boolean configured = false;
	/**
	 * These are shared references, not copies. Several branches point activeCamera and
	 * activeCameraAlias at the same object as mainCamera, and activeConfig is never assigned here.
	 */
	public static MultiHolder mainCamera, activeCameraAlias, activeCamera, activeConfig;
	/**
	 * 4096x3072 is a 4:3 size of 12,582,912 pixels. The reference is final but shared, so any
	 * change made through applyConfig is seen by every user of this profile.
	 */
	public static final SizeProfile maxSizeProfile = new SizeProfile(new Size(4096, 3072));

	/**
	 * Branches are tried in order and the first match wins. Model checks are case-insensitive
	 * substring tests on Build.MODEL, so a tag anywhere in the model string matches. deviceName is
	 * read only when no model tag matched, and a null deviceName throws only there. If nothing
	 * matches, no field changes. mainCamera must be set before this call, because most branches
	 * dereference it directly.
	 */
	public static void applyDeviceSizes(String deviceName) {
		String modelName = Build.MODEL;
		// toLowerCase() uses the default locale, which can change how letters fold before the
		// match.
		if (modelName.toLowerCase().contains("col-")) {
			SizeConfigurator.configureSize(1920, 1080, mainCamera, "0");
		} else if (modelName.toLowerCase().contains("stf-")) {
			mainCamera.addSizesToAll("0", new Size[]{
				new Size(1536, 864),
				new Size(1920, 1080)});
			mainCamera.copyGroup("0", "1");
		} else if (modelName.toLowerCase().contains("oxf-")) {
			mainCamera.addSizesToAll("0", new Size[]{
				new Size(1536, 864),
				new Size(1088, 1080),
				new Size(1440, 1080),
				new Size(1920, 1080),
				new Size(2400, 1080),
				new Size(1456, 1456),
				new Size(2048, 1536),
				new Size(3648, 1640),
				new Size(3264, 1840),
				new Size(2592, 1952),
				new Size(3648, 2056),
				new Size(3840, 2160),
				new Size(3008, 2256),
				new Size(3120, 2340),
				new Size(2448, 2448),
				new Size(3264, 2448),
				new Size(3280, 2448),
				new Size(2736, 2736),
				new Size(3648, 2736)});
			// This copy runs after the additions to group "0", so whatever copyGroup takes from
			// "0" includes those sizes.
			mainCamera.copyGroup("0", "2");
			mainCamera.addSizesToAll("4", new Size[]{
				new Size(1536, 864),
				new Size(1312, 1080),
				new Size(1440, 1080),
				new Size(1920, 1080),
				new Size(2400, 1080),
				new Size(1456, 1456),
				new Size(2048, 1536),
				new Size(4608, 2064),
				new Size(3840, 2160),
				new Size(2592, 2592),
				new Size(3456, 2592),
				new Size(4608, 2592)});
			// This branch and several others alias both active fields to mainCamera. Later changes
			// made through mainCamera are therefore visible through them. Branches that skip this
			// keep whatever the fields held before.
			activeCameraAlias = activeCamera = mainCamera;
		} else if (modelName.toLowerCase().contains("clt-") ||
				   modelName.toLowerCase().contains("eml-") ||
				   modelName.toLowerCase().contains("yal-") ||
				   modelName.toLowerCase().contains("alp-")) {
			SizeConfigurator.configureMaxSize(1920, 1080, mainCamera, "0");
			mainCamera.addSizeToCAndD("0", new Size(2560, 1440));
		} else if (modelName.toLowerCase().contains("vog-") || modelName.toLowerCase().contains("ele-")) {
			mainCamera.addSizesToAll("0", new Size[]{	new Size(1920, 1080),
											new Size(2560, 1080),
											new Size(2048, 1536)});
			mainCamera.addSizesToCAndD("0", new Size[]{	new Size(2336, 1080),
											new Size(2560, 1440)});
			mainCamera.copyGroup("0","4");
			// This max-size call comes after the copy to "4", so the copied group is taken before
			// the limit is applied to "0".
			SizeConfigurator.configureMaxSize(3264, 1840, mainCamera, "0");
			SizeConfigurator.configureSize(1920, 1080, mainCamera, "6");
		} else if (modelName.toLowerCase().contains("lio-") || modelName.toLowerCase().contains("tas-")) {
			// Group "0" is set here rather than added to. 1920x1080 and 2560x1080 appear again in
			// the next call.
			mainCamera.setSizes("0", new Size[]{new Size(1920, 1080), new Size(2560, 1080), new Size(2048, 1536), new Size(3840, 2160)});
			mainCamera.addSizesToCAndD("0", new Size[]{new Size(1920, 1080), new Size(2336, 1080), new Size(2560, 1080), new Size(2560, 1440), new Size(2048, 1536)});
			// The aliasing happens before the copy to "4" and the setup of "6". Both steps act on
			// the same object the active fields now refer to.
			activeCamera = activeCameraAlias = mainCamera;
			mainCamera.copyGroup("0", "4");
			SizeConfigurator.configureSize(1920, 1080, mainCamera, "6");
		} else if (modelName.toLowerCase().contains("els-")) {
			mainCamera.addSizesToAll("0", new Size[]{new Size(1920, 1080),
										new Size(3840, 1648),
										new Size(3264, 1840),
										new Size(3264, 1840),
										new Size(4096, 1864),
										new Size(2592, 1952),
										new Size(2688, 2016),
										new Size(3840, 2160),
										new Size(3008, 2256),
										new Size(3120, 2340),
										new Size(2448, 2448),
										new Size(3264, 2448),
										new Size(3072, 3072),
										new Size(4096, 3072)});
			mainCamera.addSizesToAll("1", new Size[]{new Size(3840, 2160),
										 new Size(3264, 1836),
										 new Size(3264, 1680),
										 new Size(3264, 1504),
										 new Size(1600, 1200),
										 new Size(2368, 1080),
										 new Size(2160, 1080),
										 new Size(1920, 1080),
										 new Size(1440, 1080),
										 new Size(1920, 960),
										 new Size(1280, 960),
										 new Size(1216, 912),
										 new Size(1024, 768),
										 new Size(1584, 720),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			mainCamera.addSizesToAll("2", new Size[]{new Size(3072, 3072),
										 new Size(3264, 2448),
										 new Size(2448, 2448),
										 new Size(3120, 2340),
										 new Size(3008, 2256),
										 new Size(3840, 2160),
										 new Size(3648, 2056),
										 new Size(2688, 2016),
										 new Size(2592, 1952),
										 new Size(4096, 1864),
										 new Size(3264, 1840),
										 new Size(3648, 1824),
										 new Size(3840, 1648),
										 new Size(2048, 1536),
										 new Size(1456, 1456),
										 new Size(2560, 1080),
										 new Size(2368, 1080),
										 new Size(2160, 1080),
										 new Size(1920, 1080),
										 new Size(1600, 1080),
										 new Size(1440, 1080),
										 new Size(1088, 1080),
										 new Size(1280, 960),
										 new Size(1536, 864),
										 new Size(1712, 720),
										 new Size(1584, 720),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(1088, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			mainCamera.addSizesToAll("4", new Size[]{new Size(3840, 2592),
										 new Size(2592, 2592),
										 new Size(3008, 2256),
										 new Size(3840, 2160),
										 new Size(3648, 2056),
										 new Size(2592, 1952),
										 new Size(3840, 1920),
										 new Size(3840, 1808),
										 new Size(3840, 1744),
										 new Size(2048, 1536),
										 new Size(1456, 1456),
										 new Size(2368, 1080),
										 new Size(2160, 1080),
										 new Size(1920, 1080),
										 new Size(1600, 1080),
										 new Size(1440, 1080),
										 new Size(1280, 1080),
										 new Size(1248, 1080),
										 new Size(1200, 1080),
										 new Size(1280, 960),
										 new Size(1536, 864),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(1088, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			mainCamera.addSizesToAll("6", new Size[]{new Size(2448, 2448),
										 new Size(3840, 2160),
										 new Size(3264, 1840),
										 new Size(3840, 1648),
										 new Size(2048, 1536),
										 new Size(1456, 1456),
										 new Size(2560, 1080),
										 new Size(2368, 1080),
										 new Size(2336, 1080),
										 new Size(1920, 1080),
										 new Size(1440, 1080),
										 new Size(1920, 960),
										 new Size(1280, 960),
										 new Size(1536, 864),
										 new Size(1680, 720),
										 new Size(1440, 720),
										 new Size(1280, 720),
										 new Size(960, 720),
										 new Size(720, 720)});
			activeCamera = activeCameraAlias = mainCamera;
			// 4096x3072 here is the same size held by maxSizeProfile.
			SizeConfigurator.configureMaxSize(4096, 3072, mainCamera, "2");
		} else if (modelName.toLowerCase().contains("ana-")) {
			mainCamera.addSizesToAll("0", new Size[]{	new Size(1920, 1080),
											new Size(3840, 1648),
											new Size(3264, 1840),
											new Size(4096, 1864),
											new Size(2592, 1952),
											new Size(2688, 2016),
											new Size(3840, 2160),
											new Size(3008, 2256),
											new Size(3120, 2340),
											new Size(2448, 2448),
											new Size(3264, 2448),
											new Size(3072, 3072),
											new Size(4096, 3072)});
			activeCamera = activeCameraAlias = mainCamera;
		} else if (deviceName.equalsIgnoreCase("huaweipura70") ||
					deviceName.equalsIgnoreCase("huaweipura70pro") ||
					deviceName.equalsIgnoreCase("huaweipura70ultra") ||
					deviceName.equalsIgnoreCase("huaweipura80") ||
					deviceName.equalsIgnoreCase("huaweipura80pro") ||
					deviceName.equalsIgnoreCase("huaweipura80ultra")) {
			// Limit the listed camera groups to 4096x2160
			SizeConfigurator.configureSizeLimit(4096, 2160, mainCamera, "0");
			SizeConfigurator.configureSizeLimit(4096, 2160, mainCamera, "2");
			SizeConfigurator.configureSizeLimit(4096, 2160, mainCamera, "4");
			SizeConfigurator.configureSizeLimit(4096, 2160, mainCamera, "5");
			// The limits above are applied before aliasing, and both act on the same object.
			activeCameraAlias = activeCamera = mainCamera;
			maxSizeProfile.applyConfig(480,
									   new Size(4096, 3072),
									   null,
									   null,
									   null,
									   null);
		}
	}

}
