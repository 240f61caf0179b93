/*
 * Builds the boost voltage macro name for the refVoltVL1 or refVoltVL2 tag from the matching
 * option's selection. A name is produced only while that option is enabled; otherwise the result
 * is an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Tag for Boosting Voltage
 * 
 *
 */
public class LCDRefVoltVL1TagCalculator extends
        AbstractTagValueCalculator {

    /**
     * Indexed directly by the selection's numeric input, so valid inputs run from 1 to 23. Index 0
     * holds a placeholder, and any input outside 0 to 23 throws ArrayIndexOutOfBoundsException.
     */
    String[] strValue = { "xx", //$NON-NLS-1$ 
            "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", //$NON-NLS-1$ //$NON-NLS-2$
            "0D", "0E", "0F", "10", "11", "12", "13", "14", //$NON-NLS-1$ //$NON-NLS-2$
            "15", "16", "17", "18", "19", "1A" }; //$NON-NLS-1$ //$NON-NLS-2$
    
    @Override
    public String getValue() {
        IAllocatableOptionSource allocatable =
                this.getTag().getPeers().getAllocatalbe().getAdapter(
                        IAllocatableOptionSource.class);
        
        IOption optRefVL1 = allocatable.getOption(IP1Constants.OPTVL1);
        IOption optRefVL2 = allocatable.getOption(IP1Constants.OPTVL2);

        String macroValue = ""; //$NON-NLS-1$
        
        if ("refVoltVL1".equals(this.getTag().getId()) //$NON-NLS-1$
                && optRefVL1.getEnabled()) {
            int input = Integer.parseInt(optRefVL1.getSelection().getInput());
            // The selection id must have at least three characters. Its first three, followed by
            // V, form the macro suffix.
            String valueVL1 = optRefVL1.getSelection().getId().substring(0, 3) + "V"; //$NON-NLS-1$
            // Example: input 1 gives prefix _04_, so the macro is _04_LCD_BOOST_VL1_ followed by
            // that suffix.
            macroValue = "_" + strValue[input] + "_LCD_BOOST_VL1_" + valueVL1; //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // A tag has one id, so at most one of the two branches runs. The VL2 branch uses the same
        // table.
        if ("refVoltVL2".equals(this.getTag().getId()) //$NON-NLS-1$
                && optRefVL2.getEnabled()) {
            int input = Integer.parseInt(optRefVL2.getSelection().getInput());
            String valueVL2 = optRefVL2.getSelection().getId().substring(0, 3) + "V"; //$NON-NLS-1$
            macroValue = "_" + strValue[input] + "_LCD_BOOST_VL2_" + valueVL2; //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        return macroValue;
    }
}
