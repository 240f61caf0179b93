package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator for the SAU clock divide setting.
 *
 */
public class F23F24IICClockDivideTagCalculator
    extends AbstractTagValueCalculator
{
    
    protected Allocatable allocatabl;

    
    /**
     * Builds the clock divide value, shifted to the selected CK position,
     * followed by its symbolic name.
     * 
     * @return String
     */
    public String getValue()
    {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String value = "_";
        // The divide value is shifted four bits per CK index, e.g. divide 3 on CK "1" gives 3 << 4
        // = 0x30, so the tag reads "_0030_SAU_CKM1_FCLK_3".
        value +=
            String.format(Locale.ENGLISH, "%04X", getClockDivide(allocatable) << (4 * Integer.parseInt(getClockCk(allocatable))));
        
        value +=  "_SAU_CKM" + getClockCk(allocatable) + "_FCLK_" + getClockDivide(allocatable);
        return value;
    }
    
    /**
     * Returns the divide number of the selected prescaler item.
     * 
     * @param allocatable
     * @return int
     */
    private int getClockDivide(Allocatable allocatable)
    {
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = optionSource.getOption("Prescaler");
        // The selected item id must be "FCLK" followed by digits, e.g. "FCLK3" gives 3. Any other
        // leftover text makes parseInt throw.
        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
    }
    
    /**
     * Returns the input of the selected operation clock.
     * 
     * @return String
     */
    private String getClockCk(Allocatable allocatable)
    {
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = optionSource.getOption("Operation");
        // The input must be a decimal number because getValue parses it for the shift.
        return optSource.getSelection().getInput();
    }
}
