/*
 * Builds a clock-divider tag from the Prescaler selection id and the Operation selection input.
 * The tag joins a hex register value with a symbolic name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23IICClockDivideTagCalculator extends AbstractTagValueCalculator
{
    protected Allocatable allocatabl;

    public String getValue()
    {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        // The divide number is shifted into the 4-bit field picked by the CK index. For example,
        // Prescaler "FCLK2" with CK "1" gives 2<<4 = 0x20, so the tag is "_0020_SAU_CK01_FCLK_2".
        String result = "_" + String.format(Locale.ENGLISH, "%04X", (getClockDivide(allocatable) << ((4 * Integer.parseInt(getClockCk(allocatable))))));
        return result + "_SAU_CK0" + getClockCk(allocatable) + "_FCLK_" + getClockDivide(allocatable);
    }
    
    private int getClockDivide(Allocatable allocatable)
    {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = source.getOption("Prescaler");
        // Removes "FCLK" from the selected id and parses what remains; a remainder that is not a
        // number throws NumberFormatException.
        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
    }

    private String getClockCk(Allocatable allocatable)
    {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        return optSource.getSelection().getInput();
    }
}
