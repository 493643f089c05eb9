// Stand-in for the phone's camera (a device): instead of a live preview it hands over one frame,
// read from the picture file (PNG or JPEG) that the run names in the system property
// "standin.camera.picture", as the luminance plane of a camera preview frame.
package standin;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Camera {

    /** Receives a preview frame: width * height luminance bytes, row by row. */
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    /** Hands one frame to the callback; returns false when no picture is named or it can't be read. */
    public static boolean takePreviewFrame(PreviewCallback callback) {
        String path = System.getProperty("standin.camera.picture");
        if (path == null)
            return false;
        BufferedImage picture;
        try {
            picture = ImageIO.read(new File(path));
        } catch (Exception e) {
            return false;
        }
        if (picture == null)
            return false;
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] data = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                int luma = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                data[y * width + x] = (byte) luma;
            }
        }
        callback.onPreviewFrame(data, width, height);
        return true;
    }
}
