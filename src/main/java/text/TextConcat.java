/*
 * Joins first with second's string form; a null becomes "null".
 */
package text;

public final class TextConcat {
    public static String concat(String first, Object second) {
        return first + second;
    }
}
