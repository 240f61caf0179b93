/*
 * Fixed arrays of option labels for the MTU phase-counting settings: counter clear sources, TGR
 * mode, the I/O modes of pins A and B, noise-filter clock sources and sixteen priority levels. The
 * class holds no state and has no methods, so any code in the package can read the arrays
 * directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.ui;

public final class IP2Constants {
    /**
     * Throwing here means that even a reflective call to the private constructor fails, so the
     * class is never instantiated.
     */
    private IP2Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    protected static final String[] VALS_CLRSRC = new String[] {
            "Disabled", 
            "TGRA", 
            "TGRB", 
            "TGRC", 
            "TGRD", 
            "sync"
            };
    
    protected static final String[] VALS_TGR = new String[] {
            "Output", 
            "Input", 
            };
    
    /**
     * Matches VALS_IOB except for the last entry, which names TGRA0 here and TGRC0 there.
     */
    protected static final String[] VALS_IOA = new String[] { 
            "OutputDisabled", 
            "Output_00", 
            "Output_01", 
            "Output_0t",
            "Output_10", 
            "Output_11", 
            "Output_1t", 
            "Input_rising", 
            "Input_falling", 
            "Input_both", 
            "Input_TGRA0", 
            };
    
     protected static final String[] VALS_IOB = new String[] { 
            "OutputDisabled", 
            "Output_00", 
            "Output_01", 
            "Output_0t",
            "Output_10", 
            "Output_11", 
            "Output_1t", 
            "Input_rising", 
            "Input_falling", 
            "Input_both", 
            "Input_TGRC0",
            };
     
     protected static final String[] VALS_NFCS = new String[] {
        "PCLK",
        "PCLK_8",
        "PCLK_32",
        "CountSource",
        };

     /**
      * Sixteen labels, Level0 to Level15, spelled the same as VALS_PRI in RX130MTU.
      */
     protected static final String[] VALS_PRIO = new String[] {
         "Level0",
         "Level1",
         "Level2",
         "Level3",
         "Level4",
         "Level5",
         "Level6",
         "Level7",
         "Level8",
         "Level9",
         "Level10",
         "Level11",
         "Level12",
         "Level13",
         "Level14",
         "Level15",
         };
}
