// Stand-in for Kawa 1.x's gnu.mapping.WrongType, with only the members this project calls.
package gnu.mapping;

/** A procedure got an argument of the wrong type. */
public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procname, int argno, Object value) {
        super("Argument #" + argno + " (" + value + ") to '" + procname + "' has wrong type", cause);
    }
}
