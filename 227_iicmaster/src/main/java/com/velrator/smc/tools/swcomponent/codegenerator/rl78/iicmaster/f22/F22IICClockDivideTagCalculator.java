/*
 * Builds a clock-divide tag string from two options of the tag's allocatable. The divider is
 * parsed from the "Prescaler" selection id, and the clock index is taken from the "Operation"
 * selection's input. The divider is shifted into the nibble chosen by the index, then joined with
 * both values into a descriptive suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22IICClockDivideTagCalculator extends AbstractTagValueCalculator {
    
    protected Allocatable allocatabl;
    
    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();

        // For example, Prescaler "FCLK4" with Operation input "1" gives 4 << 4 = 0x40 and the
        // string "_0040_SAU_CKM1_FCLK_4". The input must parse as an integer, otherwise
        // NumberFormatException is thrown.
        String result = "_" + String.format(Locale.ENGLISH, "%04X", getClockDivide(allocatable) << (4*Integer.parseInt(getClockCk(allocatable))));
        
        return result + "_SAU_CKM"+ getClockCk(allocatable) + "_FCLK_" + getClockDivide(allocatable);
    }

    private int getClockDivide(Allocatable allocatable){
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = source.getOption("Prescaler");
        // Removes "FCLK" from the selection id; any other leftover text makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
    }

    private String getClockCk(Allocatable allocatable){
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        return optSource.getSelection().getInput();
    }
}
