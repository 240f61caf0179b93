/*
 * Holds shared string constants naming a tool, the System page, an operation and two item ids; the
 * private constructor blocks instantiation.
 */
package com.velrator.smc.tools.system.riscv.page;

public class SystemConstants {

    public final static String TOOL = "tool"; //$NON-NLS-1$

    public final static String SYSTEM = "System"; //$NON-NLS-1$
    public final static String OPERATION = "operation"; //$NON-NLS-1$


    public final static String ITEM_UNUSE = "unused"; //$NON-NLS-1$

    public final static String ITEM_CJTAG = "usecJtag"; //$NON-NLS-1$

    private SystemConstants() {
    }

}
