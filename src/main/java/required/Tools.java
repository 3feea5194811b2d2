package required;

/**
 * Small text helpers for the calculator's output.
 */
public class Tools {

    /**
     * The class, method, file and line of the code that calls this, taken from the stack, followed
     * by a space so that text appended after it reads on.
     */
    public static String thisPathAndLine() {
        // Index 0 is this method itself, so 1 is its caller; calling through a helper would report
        // the helper instead.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getFileName() + ":"
                + caller.getLineNumber() + ") ";
    }

    public static String returnNewline(int count) {
        // A count of 0 gives an empty string; a negative count throws IllegalArgumentException.
        return "\n".repeat(count);
    }

    public static String returnSpace(int count) {
        return " ".repeat(count);
    }
}
