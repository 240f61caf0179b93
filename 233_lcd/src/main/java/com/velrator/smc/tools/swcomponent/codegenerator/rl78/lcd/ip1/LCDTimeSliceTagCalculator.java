/*
 * Builds the time-slice or bias-mode macro name from the selection of the OPTSLICE option. The tag
 * id, timeslice or biasMode, decides which one is produced; any other id gets an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Tag for selecting TimeSlice
 *
 */
public class LCDTimeSliceTagCalculator extends AbstractTagValueCalculator {
    
    /**
     * Indexed by the leading digit of the selection name, so that digit must be 0 to 8; the digit
     * 4, for example, gives 0C.
     */
    String[] strValue = {"00", "00", "04", "08", "0C", "00", "10", "00", "14"}; //$NON-NLS-1$ //$NON-NLS-2$
    
    @Override
    public String getValue() {
        IAllocatableOptionSource allocatable =
                this.getTag().getPeers().getAllocatalbe().getAdapter(
                        IAllocatableOptionSource.class);
        
        IOption optTimeSlice = allocatable.getOption(IP1Constants.OPTSLICE);
        
        String macroValue = ""; //$NON-NLS-1$
        
        if ("timeslice".equals(this.getTag().getId())) { //$NON-NLS-1$
            // the leading digit of the item name is the number of time slices
            String itemName = optTimeSlice.getSelection().getName().substring(0,1);
            String mValue = strValue[Integer.parseInt(itemName)];
            // Example: a selection name starting with 4 yields _0C_LCD_TIMESLICE_4.
            macroValue = "_" + mValue + "_LCD_TIMESLICE_" + itemName; //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        if ("biasMode".equals(this.getTag().getId())) { //$NON-NLS-1$
            String input = optTimeSlice.getSelection().getInput();
            // The prefix is _0 followed by the input minus 2. For example, input 3 gives
            // _01_LCD_BIAS_MODE_3.
            String value = String.valueOf(Integer.parseInt(input) - 2);
            macroValue = "_0" + value + "_LCD_BIAS_MODE_" + input; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return macroValue;
    }

}
