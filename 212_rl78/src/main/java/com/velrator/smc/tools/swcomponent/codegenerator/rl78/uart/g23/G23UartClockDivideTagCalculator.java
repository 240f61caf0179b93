/*
 * Builds the clock divide tag from the transmit and receive children. Each child contributes a
 * term made from its Operation clock selection and its Prescaler divider. When the two directions
 * use different clocks, the two terms are OR-combined.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23UartClockDivideTagCalculator extends AbstractTagValueCalculator
{
    public G23UartClockDivideTagCalculator()
    {
        
    }
    
    public String getValue()
    {
        String value = "";
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        Allocatable childTransmit = allocatable.getChild("transmit");
        Allocatable childReceive = allocatable.getChild("receive");
        if (childTransmit != null && childReceive != null)
        {
            // When both children share a clock, one term from the transmit child is used, since
            // its divider is taken to be the one applied.
            if (getClockCk(childTransmit).equals(getClockCk(childReceive)))
            {
                value = getTagValue(childTransmit);
            }
            else if ("1".equals(getClockCk(childTransmit)))
            {
                // When the clocks differ, the CK01 term always comes first. For example, transmit
                // on "1" with FCLK4 and receive on "0" with FCLK2 gives "(_0040_SAU_CK01_FCLK_4 |
                // _0002_SAU_CK00_FCLK_2)".
                value = "(" + getTagValue(childTransmit) + " | " + getTagValue(childReceive) + ")";
            }
            else
            {
                value = "(" + getTagValue(childReceive) + " | " + getTagValue(childTransmit) + ")";
            }
        }
        else
        {
            // With only one child present, its term is used alone. The receive child is read
            // whenever the transmit child is absent.
            if (childTransmit != null)
            {
                value = getTagValue(childTransmit);
            }
            else
            {
                value = getTagValue(childReceive);
            }
        }
        return value;
    }
    
    /**
     * Takes the id of the selected Prescaler item and strips "FCLK" to get the divider number. For
     * example, "FCLK4" gives 4, and parseInt throws if anything other than digits remains.
     */
    private int getClockDivide(Allocatable allocatable)
    {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optDivide = source.getOption("Prescaler");
        return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
    }
    
    private String getClockCk(Allocatable allocatable)
    {
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optSource = source.getOption("Operation");
        return optSource.getSelection().getInput();
    }
    
    private String getTagValue(Allocatable allocatable)
    {
        // CK00 keeps the divider in the low nibble. For example, divider 2 gives
        // "_0002_SAU_CK00_FCLK_2".
        if ("0".equals(getClockCk(allocatable)))
        {
            String value = String.format(Locale.ENGLISH, "%04X", getClockDivide(allocatable));
            return "_" + value + "_SAU_CK00_FCLK_" + getClockDivide(allocatable);
        }
        else
        {
            // CK01 shifts the divider up one nibble. For example, divider 4 becomes 64, which
            // gives "_0040_SAU_CK01_FCLK_4".
            String value = String.format(Locale.ENGLISH, "%04X", getClockDivide(allocatable) << 4);
            return "_" + value + "_SAU_CK01_FCLK_" + getClockDivide(allocatable);
            
        }
    }
}
