/*
 * Produces a pin tag value from the parent allocatable's Level0 channel and this allocatable's
 * "inputSource" selection. Unlike the M calculator, the cases split on TAUD0 versus TAUD1 rather
 * than on I0 versus I1. The TAUD0 selections keep the parent channel, and the TAUD1 selections
 * move it to a neighbouring number. A missing option, or any other selection, returns an empty
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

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
        IOption option= source.getOption("inputSource");
        String value = "";
        String channeln = allocatable.getParent().getChannel(ChannelLevel.Level0);
        if (null != option)
        {
            switch (option.getSelection().getId())
            {
                case "TAUD0I0sel":
                case "TAUD0I1sel":
                    value = channeln;
                    break;
                case "TAUD1I1sel":
                case "TAUD1I0sel":
                    // Only "0" and "2" step up, and every other value steps down, so "1" gives
                    // "0", "3" gives "2" and "5" would give "4". Parsing happens only on this
                    // branch, so a non-numeric channel throws NumberFormatException only here.
                    if ((("0").equals(channeln))  || (("2").equals(channeln)))
                    {
                        value = String.valueOf(Integer.parseInt(channeln) + 1);
                    }
                    else 
                    {
                    	value = String.valueOf(Integer.parseInt(channeln) - 1);
                    }
                    break;
                    default:
                        break;
            }
        }
        return value;
    }
}
