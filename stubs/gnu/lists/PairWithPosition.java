// Stand-in for Kawa 1.x's gnu.lists.PairWithPosition, with only the members this project calls.
package gnu.lists;

/** A pair read from source. Nothing here reports source positions, so they are not kept. */
public class PairWithPosition extends Pair {
    private PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    /**
     * Kawa's own class keeps both.
     */
    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        return new PairWithPosition(car, cdr);
    }
}
