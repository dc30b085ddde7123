/*
 * Callback contract for giving an ItemHolder an integer status, with a second form that also
 * carries a boolean.
 */
package unnamed;

public interface StatusListener {

    void setStatus(ItemHolder object, int statusAssigned);
    void setStatusFlagged(ItemHolder object, int statusUnselected, boolean hasButton);

}
