// Stand-in for com.otaliastudios.cameraview.CameraView (CameraView library) with the device camera
// behind it, which the Robolectric host does not have; only what CameraRecordEducationFragment calls.
// The device has one camera: open() takes it unless another view holds it, close() and destroy()
// give it back. takeVideo(file) starts recording into the file, which is created empty as a video
// recorder does; the video is written and the file finished when the recording stops, by stopVideo()
// or by close().
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;

public class CameraView extends FrameLayout {

    /** The view holding the camera, per device (application). */
    private static final Map<Context, CameraView> HOLDERS = new WeakHashMap<>();

    private Facing facing = Facing.BACK;
    private File videoFile;
    private long videoStart;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        synchronized (HOLDERS) {
            HOLDERS.putIfAbsent(getContext().getApplicationContext(), this);
        }
    }

    public boolean isOpened() {
        synchronized (HOLDERS) {
            return HOLDERS.get(getContext().getApplicationContext()) == this;
        }
    }

    public void close() {
        stopVideo();
        synchronized (HOLDERS) {
            HOLDERS.remove(getContext().getApplicationContext(), this);
        }
    }

    public void destroy() {
        close();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public synchronized void takeVideo(File file) {
        if (!isOpened() || videoFile != null) return;
        try {
            new FileOutputStream(file).close();
        } catch (IOException e) {
            return;
        }
        videoFile = file;
        videoStart = SystemClock.uptimeMillis();
    }

    public synchronized void stopVideo() {
        if (videoFile == null) return;
        long millis = SystemClock.uptimeMillis() - videoStart;
        byte[] video = new byte[(int) (millis / 1000 + 1) * 1024];
        byte[] head = ("video from the " + facing + " camera, " + millis + " ms\n").getBytes(StandardCharsets.UTF_8);
        System.arraycopy(head, 0, video, 0, head.length);
        try (FileOutputStream out = new FileOutputStream(videoFile)) {
            out.write(video);
        } catch (IOException ignored) {
        }
        videoFile = null;
    }
}
