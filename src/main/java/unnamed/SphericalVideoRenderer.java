package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.spherical.Projection;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders video frames from a {@link SurfaceTexture} through a {@link ProjectionRenderer},
 * applying the tracked camera rotation and the projection taken from each frame's format.
 */
public final class SphericalVideoRenderer implements FrameMetadataListener, CameraMotionListener {
    private final AtomicBoolean frameAvailable;
    private final AtomicBoolean rotationReset;
    private final ProjectionRenderer projectionRenderer;
    private final CameraMotionTracker cameraMotionTracker;
    private final TimedValueQueue<Long> releaseTimes;
    private final TimedValueQueue<Projection> projectionQueue;
    @Nullable
    private byte[] projectionData;
    private int stereoMode;
    private final float[] rotationMatrix;
    private final float[] mvpMatrix;
    private volatile int defaultStereoMode;


    private void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable.set(true);
    }

    public void initialize() {
        projectionRenderer.shutdown();
    }

    /**
     * Queues the camera rotation for the given time.
     */
    @Override
    public void onCameraMotion(long timeUs, float[] rotation) {
        cameraMotionTracker.setRotation(timeUs, rotation);
    }

    /**
     * Renders the current frame for one eye.
     */
    public void draw(float[] viewProjectionMatrix, boolean rightEye) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlUtil.checkGlError();

        if (frameAvailable.compareAndSet(true, false)) {
            Assertions2.checkNotNull(this.surfaceTexture).updateTexImage();
            GlUtil.checkGlError();
            // Reset the rotation matrix to the identity matrix on the first frame after a reset.
            if (rotationReset.compareAndSet(true, false)) {
                Matrix.setIdentityM(rotationMatrix, 0);
            }
            long timestamp = this.surfaceTexture.getTimestamp();
            @Nullable Long sensorTimestamp = releaseTimes.poll(timestamp);
            if (sensorTimestamp != null) {
                cameraMotionTracker.pollRotationMatrix(rotationMatrix, sensorTimestamp);
            }
            @Nullable
            Projection newProjection = projectionQueue.pollFloor(timestamp);
            if (newProjection != null) {
                projectionRenderer.setProjection(newProjection);
            }
        }
        // Combine the view-projection matrix with the current rotation matrix.
        Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, rotationMatrix, 0);
        projectionRenderer.draw(textureId, mvpMatrix, rightEye);
    }

    private int textureId;
    private SurfaceTexture surfaceTexture;

    private void updateProjection(
            @Nullable byte[] newProjectionData, int newStereoMode, long releaseTimeNs) {
        @Nullable byte[] oldProjectionData = projectionData;
        int oldStereoMode = stereoMode;

        projectionData = newProjectionData;
        stereoMode = newStereoMode == Format.NO_VALUE ? defaultStereoMode : newStereoMode;

        // Only set the projection if the projection data or the stereo mode has changed.
        if (oldStereoMode == stereoMode && Arrays.equals(oldProjectionData, projectionData)) {
            return;
        }
        @Nullable
        Projection projection = null;
        @Nullable byte[] data = projectionData;
        if (data != null) {
            projection = ProjectionDecoder.decode(data, stereoMode);
        }
        if (projection == null || !ProjectionRenderer.isSupported(projection)) {
            projection = Projection.createEquirectangular(stereoMode);
        }
        projectionQueue.add(releaseTimeNs, projection);
    }

    @Override
    public void onFrameMetadata(long presentationTimeUs,
                                long releaseTimeNs,
                                Format format,
                                @Nullable MediaFormat mediaFormat) {
        releaseTimes.add(releaseTimeNs, presentationTimeUs);
        updateProjection(format.projectionData, format.stereoMode, releaseTimeNs);
    }

    /**
     * Clears the queued rotations and resets the rotation matrix on the next frame.
     */
    @Override
    public void reset() {
        releaseTimes.clear();
        cameraMotionTracker.reset();
        rotationReset.set(true);
    }

    /**
     * Returns a SurfaceTexture backed by a new texture and starts listening for frames.
     */
    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);
        GlUtil.checkGlError();
        projectionRenderer.init();
        GlUtil.checkGlError();
        this.textureId = GlUtil.createExternalTexture();
        surfaceTexture = new SurfaceTexture(this.textureId);
        surfaceTexture.setOnFrameAvailableListener(this::onFrameAvailable);
        return surfaceTexture;
    }

    /**
     * Sets the stereo mode used when a frame's format does not specify one.
     *
     * @param stereoMode The stereo mode to use by default.
     */
    public void setDefaultStereoMode(int stereoMode) {
        defaultStereoMode = stereoMode;
    }

    public SphericalVideoRenderer() {
        frameAvailable = new AtomicBoolean();
        rotationReset = new AtomicBoolean(true);
        projectionRenderer = new ProjectionRenderer();
        cameraMotionTracker = new CameraMotionTracker();
        releaseTimes = new TimedValueQueue<>();
        projectionQueue = new TimedValueQueue<>();
        rotationMatrix = new float[16];
        mvpMatrix = new float[16];
        defaultStereoMode = 0;
        this.stereoMode = -1;
    }
}
