/*
 * Checks single values and lists against fixed rules picked by the integer kind held in each
 * instance. The public constants are prebuilt instances. Callers pick one and call validate for a
 * String or Long value, or isValid for a List. Both methods switch on kind, and a kind with no
 * case of its own falls to the default branch. The default is a non-empty String check in validate
 * and a non-empty list check in isValid. Nothing is stored except the final kind, so each constant
 * is immutable.
 */
package unnamed;

import java.util.List;

public final class RuleValidator implements ValueValidator, ListValidator{
    public static final RuleValidator TEXT_NOT_EMPTY = new RuleValidator(0);
    public static final RuleValidator NON_NEGATIVE_LONG_1 = new RuleValidator(1);
    public static final RuleValidator NON_NEGATIVE_LONG_2 = new RuleValidator(2);
    public static final RuleValidator LIST_NOT_EMPTY_1 = new RuleValidator(3);
    public static final RuleValidator LIST_NOT_EMPTY_2 = new RuleValidator(4);
    public static final RuleValidator NON_NEGATIVE_LONG_3 = new RuleValidator(6);
    public static final RuleValidator LIST_NOT_EMPTY_3 = new RuleValidator(7);
    public static final RuleValidator LIST_NOT_EMPTY_4 = new RuleValidator(8);
    public static final RuleValidator LIST_NOT_EMPTY_5 = new RuleValidator(10);
    public static final RuleValidator LIST_NOT_EMPTY_6 = new RuleValidator(11);
    public static final RuleValidator NON_NEGATIVE_LONG_4 = new RuleValidator(12);
    public static final RuleValidator POSITIVE_LONG = new RuleValidator(13);
    public static final RuleValidator NON_NEGATIVE_LONG_5 = new RuleValidator(14);
    public static final RuleValidator LIST_NOT_EMPTY_7 = new RuleValidator(16);
    public static final RuleValidator LIST_NOT_EMPTY_8 = new RuleValidator(17);
    public static final RuleValidator TEXT_NOT_EMPTY_2 = new RuleValidator(18);
    public static final RuleValidator NON_NEGATIVE_LONG_6 = new RuleValidator(19);
    public static final RuleValidator NON_NEGATIVE_LONG_7 = new RuleValidator(20);
    public static final RuleValidator LIST_NOT_EMPTY_9 = new RuleValidator(21);
    public static final RuleValidator NON_NEGATIVE_LONG_8 = new RuleValidator(22);
    public static final RuleValidator TEXT_NOT_EMPTY_3 = new RuleValidator(23);
    public static final RuleValidator LIST_NOT_EMPTY_10 = new RuleValidator(24);
    public static final RuleValidator LIST_NOT_EMPTY_11 = new RuleValidator(25);
    public static final RuleValidator LIST_NOT_EMPTY_12 = new RuleValidator(26);
    public static final RuleValidator LIST_NOT_EMPTY_13 = new RuleValidator(27);
    /**
     * Kinds 28 and 29 have no case in either switch, so these two constants always reach the
     * default branches.
     */
    public static final RuleValidator DEFAULT_TEXT = new RuleValidator(28);
    public static final RuleValidator DEFAULT_LIST = new RuleValidator(29);
    /**
     * Selects the rule; set once in the constructor and never changed.
     */
    public final int
            kind;

    @Override
    public final boolean validate(Object object) {
        // The argument's runtime type must match the kind: a String for text kinds and a Long for
        // numeric ones. A mismatch throws ClassCastException. Null throws NullPointerException
        // when a Long is unboxed or when length() is called.
        switch (this.kind) {
            case 0:{
                String it = (String) object;
                // An empty string gives false and "a" gives true.
                return it.length() >= 1;
            }
            case 1:{
                // Zero passes for this non-negative rule: 0L gives true and -1L gives false.
                long it = (Long) object;
                return it >= 0L;
            }
            case 2:{
                long it = (Long) object;
                return it >= 0L;
            }
            case 5:{
                long it = (Long) object;
                return it >= 0L;
            }
            case 6:{
                long it = (Long) object;
                return it >= 0L;
            }
            case 9: {
                long it = (Long) object;
                return it >= 0L;
            }
            case 12: {
                long it = (Long) object;
                return it >= 0L;
            }
            // Unlike the other numeric kinds, this one rejects zero: 0L gives false and 1L gives
            // true.
            case 13: {
                long it = (Long) object;
                return it > 0L;
            }
            case 14: {
                long it = (Long) object;
                return it >= 0L;
            }
            case 15: {
                long it = (Long) object;
                return it >= 0L;
            }
            case 18: {
                String it = (String) object;
                return it.length() >= 1;
            }
            case 19: {
                long it = (Long) object;
                return it >= 0L;
            }
            case 20: {
                long it = (Long) object;
                return it >= 0L;
            }
            case 22: {
                long it = (Long) object;
                return it >= 0L;
            }
            case 23: {
                String it = (String) object;
                return it.length() >= 1;
            }
            // Reached by kinds 28 and 29 and by list kinds such as 3, so here the argument is
            // always cast to String.
            default: {
                String it = (String) object;
                return it.length() >= 1;
            }
        }
    }

    @Override
    public final boolean isValid(List list)
    {
        // Every branch, default included, returns true exactly when the list holds at least one
        // element, so the kind does not change the result here. An empty list gives false and null
        // throws NullPointerException.
        switch (this.kind){
            case 3: {
                return list.size() >= 1;
            }
            case 4:{
                return list.size() >= 1;
            }
            case 7:{
                return list.size() >= 1;
            }
            case 8: {
                return list.size() >= 1;
            }
            case 10:{
                return list.size() >= 1;
            }
            case 11:{
                return list.size() >= 1;
            }
            case 16:{
                return list.size() >= 1;
            }
            case 17: {
                return list.size() >= 1;
            }
            case 21: {
                return list.size() >= 1;
            }
            case 24:{
                return list.size() >= 1;
            }
            case 25:{
                return list.size() >= 1;
            }
            case 26: {
                return list.size() >= 1;
            }
            case 27:{
                return list.size() >= 1;
            }
            default: {
                return list.size() >= 1;
            }
        }
    }

    /**
     * Any int is accepted; kinds without a case use the default branches.
     */
    public RuleValidator(int kind) {
        this.kind = kind;
    }
}
