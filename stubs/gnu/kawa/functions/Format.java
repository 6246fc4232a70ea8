// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, with only the members this project calls.
package gnu.kawa.functions;

/** Formats text after Common Lisp's format; only the ~A directive is known. */
public class Format {
    /** The format with each ~A replaced by the display form of the next argument. */
    public static String formatToString(int flags, Object format, Object... args) {
        // Other directives such as ~S stay as plain text here, while Kawa's Format interprets
        // them.
        String[] pieces = format.toString().split("~A", -1);
        StringBuilder text = new StringBuilder(pieces[0]);
        for (int i = 1; i < pieces.length; i++) {
            text.append(args[i - 1]).append(pieces[i]);
        }
        return text.toString();
    }
}
