package com.velrator.smc.tools.swcomponent.elcl.component.code;

/**
 * 1.don't use "," and "_" in tag name. 2.set tag in the code which you want to
 * replace.
 */
public class Constants {

    /**
     * file copyright
     */
    public static final String CODE_COPY_RIGHT = "2023 Example Vendor Ltd.";

    /**
     * elcl version
     */
    public static final String CODE_VERSION = "1.0.0.0";

    /**
     * file name tag
     */
    public static final String TAG_FILE_NAME = "filename";

    /**
     * chip name tag
     */
    public static final String TAG_CHIP_NAME = "chipname";

    /**
     * file copyright tag
     */
    public static final String TAG_COPY_RIGHT = "copyright";

    /**
     * version tag
     */
    public static final String TAG_VERSION = "version";

    /**
     * today tag
     */
    public static final String TAG_TODAY = "today";

    /**
     * Like every tag here, it must contain no "," or "_".
     */
    public static final String TAG_API_INIT_MODE = "APIInitMode";

    public static final String TAG_TOOL_CHAIN = "toolchain";

    /**
     * code comment today's format
     */
    public static final String CODE_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * These pieces build generated C lines. For example, indent + "a" + EQUAL_SNYTAX + "b" +
     * END_SNYTAX gives "    a = b;".
     */
    public static final String PREEMPTY_SNYTAX = "    ";

    public static final String END_SNYTAX = ";";

    public static final String EQUAL_SNYTAX = " = ";

    public static final String OR_SNYTAX = " | ";

    public static final String EMPTY_SNYTAX = " ";

    public static final String PRE_COMMENT = "/* ";

    public static final String END_COMMENT = " */";

}
