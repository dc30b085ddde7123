/*
 * A mutable holder for a speed label, its x position and two float values, with a readable
 * toString.
 */
package unnamed;

public final class SpeedValue {
    public String textValue;
    public float posX;
    public float valueUnit;
    public float valueSlowSpeed;

    @Override
    public final String toString() {
        // The text lists valueSlowSpeed before valueUnit and ends with a newline, so several
        // values print one per line.
        StringBuilder builder = new StringBuilder("SpeedValue{textValue='");
        builder.append(this.textValue).append('\'').append(", posX=");
        builder.append(this.posX);
        builder.append(", valueSlowSpeed=");
        builder.append(this.valueSlowSpeed);
        builder.append(", valueUnit=");
        builder.append(this.valueUnit);
        builder.append('}');
        builder.append("\n");
        return builder.toString();
    }
}
