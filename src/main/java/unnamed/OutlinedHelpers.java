package unnamed;

/** Small helpers the views share. */
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    /** start + (end - from) * fraction: 250 + (300 - 250) * 0.5 gives 275. */
    public static float lerpScaled(float end, float from, float fraction, float start) {
        return start + (end - from) * fraction;
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder(text);
    }

    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
