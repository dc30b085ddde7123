/*
 * Runs on the GLSurfaceView's render thread. onSurfaceCreated makes an external texture, wraps it
 * in a SurfaceTexture and a Surface, and builds the program. It then hands the Surface to the
 * player on the main thread. From then on, each onDrawFrame takes the newest decoded frame and
 * draws it on a full-view quad. effectType and effectEnabled are plain fields read on every frame.
 * effectOffset and effectTime change only inside onDrawFrame.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the preview VideoView: the player decodes into a SurfaceTexture on an external
 * texture, and each frame is drawn through GlPrograms with the picked effect. While effectEnabled
 * is set the effect advances every frame: slide (1) speeds up and restarts past 2, zoom in (2)
 * steps 0.06 and restarts at 1.
 */
public final class EffectRenderer implements GLSurfaceView.Renderer {
    public final ExoPlayer player;
    public final int rotation;
    public String videoPath = "";
    public int viewWidth;
    public int viewHeight;
    /**
     * 0 draws the frame as decoded; the shader also gets 0 whenever effectEnabled is false.
     */
    public int effectType = 0;
    public boolean effectEnabled;
    /** Effect progress handed to the shader. */
    public float effectOffset;
    /** Per-frame step of the slide effect. */
    public float effectTime;

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public int program;
    public int[] textureIds = new int[1];
    /**
     * Refilled from the SurfaceTexture on every frame, because the decoder's buffer orientation
     * and crop come with each frame.
     */
    public final float[] textureTransform = new float[16];
    /**
     * Set to identity once in the constructor and never changed here.
     */
    public final float[] mvpMatrix = new float[16];
    /** The quad and its texture coordinates, as TextureRenderer draws them. */
    public final FloatBuffer vertexBuffer = floats(new float[]{-1f, 1f, 0f, -1f, -1f, 0f, 1f, -1f, 0f, 1f, 1f, 0f});
    /**
     * Four floats per vertex, one vertex per quad corner in vertexBuffer's order: (0,1) at
     * top-left through (1,1) at top-right.
     */
    public final FloatBuffer texCoordBuffer = floats(new float[]{0f, 1f, 0f, 1f, 0f, 0f, 0f, 1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f, 1f});
    public final ShortBuffer indexBuffer;

    public EffectRenderer(ExoPlayer player, int rotation) {
        this.player = player;
        this.rotation = rotation;
        // 12 bytes hold the six shorts of two triangles, 0-1-2 and 0-2-3, which cover the quad.
        indexBuffer = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(new short[]{0, 1, 2, 0, 2, 3}).position(0);
        Matrix.setIdentityM(mvpMatrix, 0);
    }

    public static FloatBuffer floats(float[] values) {
        // Direct, native-order memory, as the GLES20 pointer calls need; 4 bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glGenTextures(1, textureIds, 0);
        // 36197 is GL_TEXTURE_EXTERNAL_OES
        GLES20.glBindTexture(36197, textureIds[0]);
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Frames the player decodes into this SurfaceTexture land in textureIds[0].
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        surface = new Surface(surfaceTexture);
        program = GlPrograms.createProgram();
        // The player belongs to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (player != null) {
                player.setVideoSurface(surface);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Only the first non-zero size is kept in viewWidth and viewHeight, while the viewport
        // follows every new size.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = width;
            viewHeight = height;
        }
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Nothing to draw until onSurfaceCreated has made the texture.
        if (surfaceTexture == null) {
            return;
        }
        // Takes the newest frame the player queued; this must happen on this thread, where the
        // texture's GL context is current.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(textureTransform);
        if (effectEnabled && effectType == 1) {
            // Slide accelerates: after n frames offset is 0.0065·n(n+1)/2, which is 1.95 at frame
            // 24 and 2.1125 at frame 25. So one cycle lasts 25 frames before both values go back
            // to 0.
            effectTime += 0.0065f;
            effectOffset += effectTime;
            if (effectOffset > 2f) {
                effectOffset = 0f;
                effectTime = 0f;
            }
        } else if (effectEnabled && effectType == 2) {
            // Zoom grows by 0.06 per frame, reaches 1.02 at frame 17 and wraps to 0.
            effectOffset += 0.06f;
            if (effectOffset >= 1f) {
                effectOffset = 0f;
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        // Attribute and uniform locations are looked up by name on every frame in the program
        // GlPrograms built.
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "textureCoordinate");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "mvpMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "textureTransform"), 1, false, textureTransform, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "effectType"), effectEnabled ? effectType : 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "progress"), effectOffset);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(36197, textureIds[0]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "texture"), 0);
        GLES20.glEnableVertexAttribArray(position);
        // A stride of 12 bytes is three floats per vertex.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        // Stride 0 means tightly packed, four floats per vertex.
        GLES20.glVertexAttribPointer(coordinate, 4, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glUseProgram(0);
    }
}
