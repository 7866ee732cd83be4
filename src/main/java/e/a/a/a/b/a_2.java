package e.a.a.a.b;

/**
 * Log tags for the library's classes.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The tag of the class that calls this: its simple name, read off the current thread's stack.
     */
    public static String c() {
        String caller = Thread.currentThread().getStackTrace()[2].getClassName();
        return "CO." + caller.substring(caller.lastIndexOf('.') + 1);
    }
}
