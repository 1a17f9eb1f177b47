/*
 * Fills %s placeholders in order in a single left-to-right scan of the template.
 */
package unnamed;

public final class Texts {
    /**
     * Puts each argument in place of the next %s.
     */
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int at = template.indexOf("%s", start);
            // With fewer placeholders than arguments, the extra arguments are dropped.
            if (at == -1) {
                break;
            }
            sb.append(template, start, at).append(arg);
            start = at + 2;
        }
        // The rest of the template is copied as is, so any unfilled %s stays literal:
        // format("a%sb%s", 1) gives "a1b%s".
        return sb.append(template, start, template.length()).toString();
    }
}
