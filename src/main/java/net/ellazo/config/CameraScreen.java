/*
 * Holds a camera width and height as static fields, both 0 until some code assigns them.
 */
package net.ellazo.config;

public class CameraScreen {
    public static int CAMERA_HEIGHT = 0;
    public static int CAMERA_WIDTH = 0;
}
