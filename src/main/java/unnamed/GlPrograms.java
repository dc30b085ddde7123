/*
 * Holds the shader sources and builds the program from them. The caller draws with the program and
 * supplies the position and textureCoordinate attributes plus the four uniforms.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * The app's one GL program: draws an external (OES) video texture on a quad, with the effect
 * picked by effectType (0 none, 1 slide, 2 zoom in) at the given progress.
 */
public final class GlPrograms {
    /**
     * Only the position is transformed by mvpMatrix; the texture coordinate passes through
     * unchanged.
     */
    public static final String VERTEX_SHADER = "uniform mat4 mvpMatrix;\n"
            + "attribute vec4 position;\n"
            + "attribute vec4 textureCoordinate;\n"
            + "varying vec2 coordinate;\n"
            + "void main() {\n"
            + "  gl_Position = mvpMatrix * position;\n"
            + "  coordinate = textureCoordinate.xy;\n"
            + "}\n";

    /**
     * Effect 1 adds progress*0.5 to x and wraps with fract: at progress 0.5, x 0.8 samples 1.05,
     * which wraps to 0.05. Effect 2 shrinks the sampled area around the centre by 0.4*progress: at
     * progress 1, x 0 samples 0.2, a 1/0.6 zoom. Any other value samples unchanged. The effect is
     * applied before textureTransform.
     */
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES texture;\n"
            + "uniform mat4 textureTransform;\n"
            + "uniform int effectType;\n"
            + "uniform float progress;\n"
            + "varying vec2 coordinate;\n"
            + "void main() {\n"
            + "  vec2 uv = coordinate;\n"
            + "  if (effectType == 1) {\n"
            + "    uv.x = fract(uv.x + progress * 0.5);\n"
            + "  } else if (effectType == 2) {\n"
            + "    uv = (uv - 0.5) * (1.0 - 0.4 * progress) + 0.5;\n"
            + "  }\n"
            + "  gl_FragColor = texture2D(texture, (textureTransform * vec4(uv, 0.0, 1.0)).xy);\n"
            + "}\n";

    private GlPrograms() {
    }

    /** Needs a current GL context on the calling thread. */
    public static int createProgram() {
        // Each call compiles both shaders afresh and yields a new program object.
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
