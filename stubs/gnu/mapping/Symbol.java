// Stand-in for Kawa 1.x's gnu.mapping.Symbol, with only the members this project calls.
package gnu.mapping;

/** A named symbol; it displays as its name. */
public class Symbol {
    final String name;

    Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
