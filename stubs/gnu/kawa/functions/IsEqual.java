// Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual, with only the members this project calls.
package gnu.kawa.functions;

import java.util.Objects;

/** Scheme's equal?: strings of any kind equal as text, other values by equals. */
public class IsEqual {
    public static boolean apply(Object a, Object b) {
        // Unlike Scheme's equal?, pairs here match only by identity.
        return a instanceof CharSequence && b instanceof CharSequence ? a.toString().equals(b.toString())
                : Objects.equals(a, b);
    }
}
