/*
 * File filter that picks media files according to the capture mode held in CameraActivity's static
 * field.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class MediaFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        boolean z;
        String path = file.getPath();
        // The extension is taken from the last dot in the whole path, including the dot. For
        // example, ".../clip.MOV" gives ".MOV".
        int lastIndexOf = path.lastIndexOf(".");
        if (lastIndexOf >= 0) {
            String substring = path.substring(lastIndexOf);
            if (substring.isEmpty()) {
                return false;
            }
            // Mode 2 accepts only files named exactly mcpro24fps.zip or mcpro24fps.mxf, ignoring
            // case.
            if (CameraActivity.captureMode.equals(2)) {
                if (file.isFile() && ((substring.equalsIgnoreCase(".zip") && file.getName().equalsIgnoreCase("mcpro24fps.zip")) || (substring.equalsIgnoreCase(".mxf") && file.getName().equalsIgnoreCase("mcpro24fps.mxf")))) {
                    z = true;
                } else {
                    z = false;
                }
            } else if (CameraActivity.captureMode.equals(1)) {
                // Mode 1 accepts only JPEG photos.
                z = file.isFile() && (substring.equalsIgnoreCase(".jpg") || substring.equalsIgnoreCase(".jpeg"));
            } else {
                // Any other mode accepts MP4 or MOV video. Directories are rejected in every mode.
                z = file.isFile() && (substring.equalsIgnoreCase(".mp4") || substring.equalsIgnoreCase(".mov"));
            }
            if (z) {
                return true;
            }
        }
        return false;
    }
}
