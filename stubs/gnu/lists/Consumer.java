// Stand-in for Kawa 1.x's gnu.lists.Consumer, with only the members this project calls.
package gnu.lists;

/** Where a body's results are written. */
public interface Consumer {
    void writeObject(Object value);
}
