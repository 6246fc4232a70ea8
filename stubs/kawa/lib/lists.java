// Stand-in for Kawa 1.x's kawa.lib.lists, with only the members this project calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/** List procedures. */
public class lists {
    public static final Procedure car = new Cxr(0, true);
    public static final Procedure cdr = new Cxr(1, false);
    public static final Procedure cadr = new Cxr(1, true);
    public static final Procedure caddr = new Cxr(2, true);
    public static final Procedure cadddr = new Cxr(3, true);

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list of the elements in the other order. */
    public static LList reverse(Object list) {
        LList reversed = LList.Empty;
        for (Object element : ((LList) list).toArray()) {
            reversed = cons(element, reversed);
        }
        return reversed;
    }

    /** Takes the cdr some times, then the car where asked. */
    private static class Cxr extends Procedure {
        private final int cdrs;
        private final boolean car;

        Cxr(int cdrs, boolean car) {
            this.cdrs = cdrs;
            this.car = car;
        }

        @Override
        public Object applyN(Object[] args) {
            Object list = args[0];
            for (int i = 0; i < cdrs; i++) {
                list = ((Pair) list).getCdr();
            }
            return car ? ((Pair) list).getCar() : list;
        }
    }
}
