/*
 * Chooses the macro that clears the operation clock bits for the UART. It looks at the Operation
 * clock selection of the transmit and receive children and picks the CK00 or the CK01 clear macro.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G23UartClockDivideClearTagCalculator extends AbstractTagValueCalculator
{
    public G23UartClockDivideClearTagCalculator()
    {
        super();
    }
    
    public String getValue()
    {
        // "Disable" remains the result only when both children exist and select different clocks.
        String value = "Disable";
        
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        Allocatable childTransmit = allocatable.getChild("transmit");
        Allocatable childReceive = allocatable.getChild("receive");
        // When both directions exist, a clear macro is emitted only if they share one clock.
        if (childTransmit != null && childReceive != null)
        {
            if (getClockCk(childTransmit).equals(getClockCk(childReceive)))
            {
                // A clock input of "0" selects the CK00 clear macro. Any other input selects CK01.
                if ("0".equals(getClockCk(childTransmit)))
                {
                    value = "_00F0_SAU_CK00_CLEAR";
                }
                else
                {
                    value = "_000F_SAU_CK01_CLEAR";
                }
            }
        }
        else
        {
            if (childTransmit != null)
            {
                if ("0".equals(getClockCk(childTransmit)))
                {
                    value = "_00F0_SAU_CK00_CLEAR";
                }
                else
                {
                    value = "_000F_SAU_CK01_CLEAR";
                }
            }
            else
            {
                // This branch is reached whenever the transmit child is absent, and it reads the
                // receive child instead.
                if ("0".equals(getClockCk(childReceive)))
                {
                    value = "_00F0_SAU_CK00_CLEAR";
                }
                else
                {
                    value = "_000F_SAU_CK01_CLEAR";
                }
            }
        }
        
        return value;
    }
    
    /**
     * Returns the input of the selected item of the child's Operation option. The calculators
     * compare this value with "0" and "1".
     */
    private String getClockCk(Allocatable allocatable)
    {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        return optSource.getSelection().getInput();
    }
}
