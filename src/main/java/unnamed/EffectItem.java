/*
 * Plain holder for one effect tile; selected starts false until someone sets it.
 */
package unnamed;

/**
 * One effect tile of the enhance screen: its shown name and whether it is the picked one.
 */
public class EffectItem {
    public String name;
    public boolean selected;

    public EffectItem(String name) {
        this.name = name;
    }
}
