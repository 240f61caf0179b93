package com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages
    extends NLS
{
    /**
     * The public static fields below must match keys in this bundle; NLS fills them in when the
     * class is loaded.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.ui.messages"; //$NON-NLS-1$

    // Voltage Detection Setting
    public static String grpVolDetectSetting;

    // Voltage Detection Start Setting
    public static String grpStartSetting;
    
    // Interrupt Setting
    public static String grpInterruptSetting;
    
    // Sample texts used to measure column widths
    public static String firstCol;
    public static String cmbItem;
    
    static
    {
        // initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, Messages.class );
    }

    private Messages()
    {
    }
}
