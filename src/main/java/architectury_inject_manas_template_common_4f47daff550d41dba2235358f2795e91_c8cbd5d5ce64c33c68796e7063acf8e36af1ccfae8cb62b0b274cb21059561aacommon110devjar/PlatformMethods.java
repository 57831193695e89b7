package architectury_inject_manas_template_common_4f47daff550d41dba2235358f2795e91_c8cbd5d5ce64c33c68796e7063acf8e36af1ccfae8cb62b0b274cb21059561aacommon110devjar;

/**
 * Helper class to get the current target via a generated constant (instead of a runtime check).
 */
public final class PlatformMethods {

    /**
     * Returns the current target.
     *
     * @return the name of the current target platform
     */
    public static String getCurrentTarget() {
        // The target name is fixed when the class is generated, so every call returns the same
        // string without any runtime check.
        return "neoforge";
    }
}
