// Stand-in for Kawa 1.x's gnu.mapping.Values, with only the members this project calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; empty is the value of a call that returns nothing. */
public class Values {
    public static final Values empty = new Values();

    private final Object[] values;

    private Values(Object... values) {
        this.values = values;
    }

    /** Writes a value to the consumer: each of its values, for a Values. */
    public static void writeValues(Object value, Consumer out) {
        if (value instanceof Values) {
            for (Object each : ((Values) value).values) {
                out.writeObject(each);
            }
        } else {
            out.writeObject(value);
        }
    }
}
