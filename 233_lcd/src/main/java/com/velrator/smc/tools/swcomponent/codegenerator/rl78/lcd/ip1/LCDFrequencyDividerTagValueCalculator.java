/*
 * Builds the clock divider macro name from the OPTFRAMEDIV selection. The divider's integer input
 * gives a base-2 exponent, truncated toward zero by the int cast. The selection id then picks the
 * fSXR/fIL form or the fMAIN form of the macro.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Tag for selecting frequency divider
 *
 */
public class LCDFrequencyDividerTagValueCalculator extends
        AbstractTagValueCalculator {
    
    @Override
    public String getValue() {
        IAllocatableOptionSource allocatable =
                this.getTag().getPeers().getAllocatalbe().getAdapter(
                        IAllocatableOptionSource.class);
        
        IOption optDivider = allocatable.getOption(IP1Constants.OPTFRAMEDIV);
        String itemID = optDivider.getSelection().getId();
        // Must parse as an int, or Integer.parseInt below throws NumberFormatException.
        String inputValue = optDivider.getSelection().getInput();

        // exponent of the power-of-two divider
        String itemNo = String.valueOf((int) (Math.log(Integer.parseInt(inputValue))
                / Math.log(2D)));

        String macroValue = ""; //$NON-NLS-1$
        
        String mValue = ""; //$NON-NLS-1$
        
        // contains is case-sensitive. Example: input 2 gives exponent 1, and an id containing fSXR
        // or fIL then yields _00_LCD_CLOCK_FSXR_FIL_1.
        if (itemID.contains("fSXR") //$NON-NLS-1$
                || itemID.contains("fIL")) { //$NON-NLS-1$
            macroValue =
                    "_0" + String.valueOf(Integer.parseInt(itemNo) - 1) + "_LCD_CLOCK_FSXR_FIL_" //$NON-NLS-1$ //$NON-NLS-2$ 
                            + itemNo;
        } else {
            // Exponents 17 to 19 use fixed prefixes. Any other exponent n gets n+3 in decimal, so
            // exponent 1 gives _4_LCD_CLOCK_FMAIN_1.
            if ("17".equals(itemNo)) { //$NON-NLS-1$
                mValue = "1A"; //$NON-NLS-1$
            } else if ("18".equals(itemNo)) { //$NON-NLS-1$
                mValue = "1B"; //$NON-NLS-1$
            } else if ("19".equals(itemNo)) { //$NON-NLS-1$
                mValue = "2B"; //$NON-NLS-1$
            } else {
                mValue = String.valueOf(Integer.parseInt(itemNo) + 3);
            }
            macroValue = "_" + mValue + "_LCD_CLOCK_FMAIN_" + itemNo; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return macroValue;
    }
}
