/*
 * Orders int arrays by their first element by subtracting the two heads; an empty array throws.
 */
package unnamed;

import java.util.Comparator;

public final class FirstElementComparator implements Comparator<int[]> {
    @Override // java.util.Comparator
    public final int compare(int[] iArr, int[] iArr2) {
        return iArr[0] - iArr2[0];
    }
}
