/*
 * Computes the unit number for a TAUD input-selection pin tag from the allocatable's Level0
 * channel and its "taudinputsel" option. The TAUD0 selections return the unit unchanged. The TAUD1
 * selections swap it within the pairs 0/1 and 2/3. The unit is compared as text and never parsed,
 * so a non-numeric value does not throw here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        // Returned as is when the option is missing, when the selection id is unknown, or when a
        // TAUD1 selection meets a unit other than "0" to "3".
        String value = "";
        String channeln = allocatable.getChannel(ChannelLevel.Level0);
        if (option != null)
        {
            switch (option.getSelection().getId())
            {
                case "TAUD0I0sel":
                {
                    value = channeln;
                    break;
                }
                case "TAUD0I1sel":
                {
                    value = channeln;
                    break;
                }
                case "TAUD1I0sel":
                {
                    // Unit "0" gives "1" and unit "2" gives "3", and the reverse also holds. Any
                    // other text, such as "4" or "00", leaves the value empty.
                    if ("0".equals(channeln))
                    {
                        value = "1";
                    }
                    else if ("1".equals(channeln))
                    {
                        value = "0";
                    }
                    else if ("2".equals(channeln))
                    {
                        value = "3";
                    }
                    else if ("3".equals(channeln))
                    {
                        value = "2";
                    }
                    break;
                }
                case "TAUD1I1sel":
                {
                    // This is the same swap as the TAUD1I0sel case, so both TAUD1 selections give
                    // the same result for a given unit.
                    if ("0".equals(channeln))
                    {
                        value = "1";
                    }
                    else if ("1".equals(channeln))
                    {
                        value = "0";
                    }
                    else if ("2".equals(channeln))
                    {
                        value = "3";
                    }
                    else if ("3".equals(channeln))
                    {
                        value = "2";
                    }
                    break;
                }
            }
        }
        return value;
    }
}
