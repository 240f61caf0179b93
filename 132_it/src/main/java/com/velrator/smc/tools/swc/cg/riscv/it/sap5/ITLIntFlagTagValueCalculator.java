/*
 * Builds the interrupt-flag tag for an ITL channel. 16bitCaptureMode gets a fixed capture-complete
 * name; any other mode gets a one-bit hex value and a count-match name for the channel's last
 * digit.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * The type itl int flag tag value calculator.
 * </p>
 * 
 */
public class ITLIntFlagTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue()
    {
        String Chvalue = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        // The digit is taken before the mode check, so the channel needs at least three characters
        // even in capture mode.
        String str = Chvalue.substring(2, 3);
        String retv;
        IAllocatableOptionSource source =
                this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optFilterMode = source.getOption("FilterMode");
        if (optFilterMode.isActive("16bitCaptureMode")) {
            retv = "_10_ITL_CAPTURE_COMPLETE_DETECTE";
        } else {
            // Channel "012" gives digit 2, bit value 4, and the tag
            // "_04_ITL_CHANNEL2_COUNT_MATCH_DETECTE".
            retv = String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(str)));
            retv = "_" + retv + "_ITL_CHANNEL" + str + "_COUNT_MATCH_DETECTE";
        }
        return retv;
    }

}
