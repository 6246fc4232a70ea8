// Stand-in for Kawa 1.x's gnu.expr.Language, with only the members this project calls.
package gnu.expr;

/** A language of the runtime; setDefaults makes one the language that code runs in. */
public abstract class Language {
    private static Language current;

    public static void setDefaults(Language language) {
        current = language;
    }
}
