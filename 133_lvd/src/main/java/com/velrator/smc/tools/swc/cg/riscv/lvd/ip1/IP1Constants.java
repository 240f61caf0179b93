/*
 * Option ids, item ids and socket names for the LVD settings, shared by the composite that binds
 * options to widgets and by the code that generates the NMI globals. The private constructor
 * throws, so the class cannot be instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.ip1;

public final class IP1Constants 
{   

    public static final String IP1_LVD_SETTING_ID  = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.lvd.ip1";
        
    public static final String INPUTSOCKET_LVD1 = "LVD1Input";
    public static final String OUTPUTSOCKET_LVD0 = "LVD0Enabled";
    
    public static final String OPTION_VOL_DETECT_LEVEL  = "LVD_VoltLvl";
  
    public static final String OPTION_VOL_CIRCUIT_MODE  = "VoltMode";
    
    public static final String OPTION_VOL_RESET_NEGATION  = "VolNeg";
    
    public static final String OPTION_INTERRUPT_TYPE  = "IntType";
    /**
     * These are items of OPTION_INTERRUPT_TYPE; the NMI globals are added only when NonMsk is
     * active together with the Cross circuit mode.
     */
    public static final String ITEM_INT_NMI  = "NonMsk";
    public static final String ITEM_INT_NORMAL  = "Msk";
    
    public static final String OPTION_INTERRUPT_ELC  = "IntCond";
    
    public static final String OPTION_INT_PRIORITY  = "Priority";
    
    public static final String OPTION_LVD0_START  = "LVD0Start";
    /**
     * These are items of OPTION_LVD0_START, bound to the two start-setting radio buttons.
     */
    public static final String ITEM_ENABLE_AFTER_RESET  = "ResetEnable";
    public static final String ITEM_DISABLE_AFTER_RESET  = "ResetDisable";
    
    public static final String ITEM_VDET0_0  = "vdet0_0";
    public static final String ITEM_VDET0_1  = "vdet0_1";
    public static final String ITEM_VDET0_2  = "vdet0_2";
    public static final String ITEM_VDET0_3  = "vdet0_3";
    
    
    
	private IP1Constants () 
    {
        throw new IllegalAccessError( "Constants class can't be instantiated." ); 
    }


}
