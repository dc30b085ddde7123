/*
 * Draws each frame of an external OES texture onto a full-screen quad through a shader program,
 * passing the shader an effect type and a progress value. The constructor and updateFrame both
 * make GL calls, so they need a current GL context on the same thread. onFrameAvailable signals
 * other threads through the lock shared with the session. updateFrame latches the newest image,
 * advances progress from the session's current time against the effect's ranges, then issues the
 * draw.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Range;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class TextureRenderer implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Two triangles, 0-1-2 and 0-2-3, covering the quad.
     */
    public static final short[] INDICES;
    /**
     * Four vec4 coordinates, one per vertex: (0,1) for top-left, (0,0) bottom-left, (1,0)
     * bottom-right and (1,1) top-right, each padded with 0 and 1.
     */
    public static final float[] TEX_COORDS;
    /**
     * Quad corners in clip space as x, y, z: top-left, bottom-left, bottom-right, top-right.
     */
    public static final float[] VERTICES;
    public VideoEffectSession config;
    /**
     * Set under lock by onFrameAvailable; nothing in this class clears it.
     */
    public boolean frameAvailable;
    public final Object lock;
    public float[] mvpMatrix;
    public int program;
    public Range<Integer> activeRange;
    public TransitionEffect effect;
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public ShortBuffer indexBuffer;
    public SurfaceTexture surfaceTexture;
    public float[] textureTransform;
    public int[] textureIds;
    public int effectType = 0;
    /**
     * Per-frame growth of progress for effect type 1; zeroed whenever progress wraps.
     */
    public float speed = 0.0f;
    /**
     * Effect type 1 keeps this within [0, 2] and type 2 within [0, 1); other types never change
     * it.
     */
    public float progress = 0.0f;

    static {
        float[] vertices = {-1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 0.0f};
        VERTICES = vertices;
        short[] indices = {0, 1, 2, 0, 2, 3};
        INDICES = indices;
        float[] texCoords = {0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f};
        TEX_COORDS = texCoords;
    }

    public TextureRenderer(VideoEffectSession session) {
        this.frameAvailable = false;
        this.config = session;
        this.lock = session.lock;
        TransitionEffect transitionEffect = session.effect;
        this.effect = transitionEffect;
        this.activeRange = transitionEffect.range;
        this.effectType = transitionEffect.type;
        short[] indices = INDICES;
        // Buffers are direct and in native byte order so GL can read them: 6 shorts take 12 bytes,
        // 12 vertex floats 48 and 16 coordinate floats 64.
        ByteBuffer indexBytes = ByteBuffer.allocateDirect(indices.length * 2);
        indexBytes.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = indexBytes.asShortBuffer();
        this.indexBuffer = shortBuffer;
        shortBuffer.put(indices);
        // Rewinds after put so GL reads from the first element.
        this.indexBuffer.position(0);
        float[] vertices = VERTICES;
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(vertices.length * 4);
        vertexBytes.order(ByteOrder.nativeOrder());
        FloatBuffer vertexFloats = vertexBytes.asFloatBuffer();
        this.vertexBuffer = vertexFloats;
        vertexFloats.put(vertices);
        this.vertexBuffer.position(0);
        this.textureTransform = new float[16];
        float[] texCoords = TEX_COORDS;
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(texCoords.length * 4);
        texCoordBytes.order(ByteOrder.nativeOrder());
        FloatBuffer texCoordFloats = texCoordBytes.asFloatBuffer();
        this.texCoordBuffer = texCoordFloats;
        texCoordFloats.put(texCoords);
        this.texCoordBuffer.position(0);
        int[] ids = new int[2];
        this.textureIds = ids;
        // Only the first of the two ids is generated and used.
        GLES20.glGenTextures(1, ids, 0);
        // 36197 is GL_TEXTURE_EXTERNAL_OES
        GLES20.glBindTexture(36197, this.textureIds[0]);
        SurfaceTexture texture = new SurfaceTexture(this.textureIds[0]);
        this.surfaceTexture = texture;
        texture.setOnFrameAvailableListener(this);
        this.program = GlPrograms.createProgram();
        this.mvpMatrix = new float[16];
        Matrix.setIdentityM(this.mvpMatrix, 0);
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture texture) {
        // Notifies under the session's lock so threads waiting on it wake once a frame is ready.
        synchronized (this.lock) {
            this.frameAvailable = true;
            this.lock.notifyAll();
        }
    }

    public final void updateFrame() {
        this.surfaceTexture.updateTexImage();
        this.surfaceTexture.getTransformMatrix(this.textureTransform);
        // Outside the active range only an effect that is already running keeps advancing;
        // within the effect's speed range the step is slowed by its factor.
        if (this.config.timeUs / 1000 < this.activeRange.getLower().intValue() || this.config.timeUs / 1000 > this.activeRange.getUpper().intValue()) {
            // Outside the range, type 1 steps only while progress is strictly between 0 and 2, and
            // type 2 only while it is strictly between 0 and 1, so a cycle that has wrapped to 0
            // stays idle until the time re-enters the range.
            int type = this.effectType;
            if (type != 1) {
                if (type == 2) {
                    float current = this.progress;
                    if (current > 0.0f && current < 1.0f) {
                        if (this.config.timeUs / 1000 >= this.effect.speedRange.getLower().intValue() && this.config.timeUs / 1000 <= this.effect.speedRange.getUpper().intValue()) {
                            double previous = this.progress;
                            this.progress = (float) ((0.06d / this.effect.slowFactor) + previous);
                        } else {
                            this.progress = (float) (this.progress + 0.06d);
                        }
                        if (this.progress >= 1.0f) {
                            this.progress = 0.0f;
                        }
                    }
                }
            } else {
                float current = this.progress;
                if (current > 0.0f && current < 2.0f) {
                    if (this.config.timeUs / 1000 >= this.effect.speedRange.getLower().intValue() && this.config.timeUs / 1000 <= this.effect.speedRange.getUpper().intValue()) {
                        float previousSpeed = this.speed;
                        float factor = this.effect.slowFactor;
                        // Inside the speed range the acceleration is 0.0065 divided by slowFactor
                        // squared, e.g. 0.001625 for a factor of 2.
                        this.speed = 0.0065f / factor * 1.0f / factor + previousSpeed;
                    } else {
                        this.speed += 0.0065f;
                    }
                    this.progress = this.speed + this.progress;
                }
                // Checked even when no step was taken this frame.
                if (this.progress > 2.0f) {
                    this.progress = 0.0f;
                    this.speed = 0.0f;
                }
            }
        } else {
            int type = this.effectType;
            if (type != 1) {
                if (type == 2) {
                    if (this.config.timeUs / 1000 >= this.effect.speedRange.getLower().intValue() && this.config.timeUs / 1000 <= this.effect.speedRange.getUpper().intValue()) {
                        double previous = this.progress;
                        // Example: 0.06 per frame wraps after 17 frames at 1.02; a slowFactor of 2
                        // halves the step to 0.03.
                        this.progress = (float) ((0.06d / this.effect.slowFactor) + previous);
                    } else {
                        this.progress = (float) (this.progress + 0.06d);
                    }
                    if (this.progress >= 1.0f) {
                        this.progress = 0.0f;
                    }
                }
            } else {
                if (this.config.timeUs / 1000 >= this.effect.speedRange.getLower().intValue() && this.config.timeUs / 1000 <= this.effect.speedRange.getUpper().intValue()) {
                    float previousSpeed = this.speed;
                    float factor = this.effect.slowFactor;
                    this.speed = 0.0065f / factor * 1.0f / factor + previousSpeed;
                } else {
                    this.speed += 0.0065f;
                }
                // Example at full speed from 0: after n frames progress is 0.0065·n(n+1)/2, which
                // is 1.95 at n = 24; frame 25 reaches 2.1125, so progress and speed both return to
                // 0.
                if ((this.progress += this.speed) > 2.0f) {
                    this.progress = 0.0f;
                    this.speed = 0.0f;
                }
            }
        }
        // Clears to transparent black; 16384 is GL_COLOR_BUFFER_BIT.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16384);
        GLES20.glUseProgram(this.program);
        // Locations are looked up by name on every frame, so these names must match those declared
        // in the program from GlPrograms.createProgram.
        int glGetUniformLocation = GLES20.glGetUniformLocation(this.program, "texture");
        int glGetAttribLocation = GLES20.glGetAttribLocation(this.program, "textureCoordinate");
        int glGetAttribLocation2 = GLES20.glGetAttribLocation(this.program, "position");
        int glGetUniformLocation2 = GLES20.glGetUniformLocation(this.program, "textureTransform");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(this.program, "mvpMatrix"), 1, false, this.mvpMatrix, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "effectType"), this.effectType);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program, "progress"), this.progress);
        GLES20.glEnableVertexAttribArray(glGetAttribLocation2);
        // Three floats per vertex with a 12-byte stride; 5126 is GL_FLOAT.
        GLES20.glVertexAttribPointer(glGetAttribLocation2, 3, 5126, false, 12, (Buffer) this.vertexBuffer);
        GLES20.glBindTexture(36197, this.textureIds[0]);
        GLES20.glActiveTexture(33984);
        // The sampler reads texture unit 0, the unit selected by 33984 (GL_TEXTURE0).
        GLES20.glUniform1i(glGetUniformLocation, 0);
        GLES20.glEnableVertexAttribArray(glGetAttribLocation);
        // Four floats per vertex, tightly packed because the stride is 0.
        GLES20.glVertexAttribPointer(glGetAttribLocation, 4, 5126, false, 0, (Buffer) this.texCoordBuffer);
        GLES20.glUniformMatrix4fv(glGetUniformLocation2, 1, false, this.textureTransform, 0);
        // Draws 6 unsigned-short indices (5123) as triangles (mode 4), giving the two triangles of
        // the quad.
        GLES20.glDrawElements(4, 6, 5123, this.indexBuffer);
        GLES20.glDisableVertexAttribArray(glGetAttribLocation2);
        GLES20.glDisableVertexAttribArray(glGetAttribLocation);
        // Attributes are disabled and program 0 is bound, so later GL drawing does not inherit
        // this state.
        GLES20.glUseProgram(0);
    }
}
