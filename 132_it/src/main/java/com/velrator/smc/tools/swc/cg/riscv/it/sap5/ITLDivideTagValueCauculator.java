/*
 * Builds a clock-divider tag string from the ClockSource input value and the Level0 channel
 * number. Log2 of the input goes in the low nibble or the high nibble depending on whether the
 * channel number is even or odd.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * The type itl divide tag value cauculator.
 * </p>
 * 
 */
public class ITLDivideTagValueCauculator extends AbstractTagValueCalculator
{
    /**
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue() {

        IAllocatableOptionSource source =
                this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optClockSource = source.getOption("ClockSource");

        String tempValue = optClockSource.getSelection().getInput();

        String Chvalue = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        // Log2 is truncated to int, so input "8" gives 3.
        int regNum = (int)(Math.log(Double.parseDouble(tempValue)) / Math.log(2));
        String flag = "";
        // The whole channel string is parsed, so "012" is 12 and even, giving
        // "_03_ITL_ITL012_FITL0_8". An odd channel shifts 3 to 0x30 and gives "_30_...".
        if ((Integer.parseInt(Chvalue) % 2) == 0) {
            flag = "_" + String.format(Locale.ENGLISH, "%02X", regNum) + "_ITL_ITL" + Chvalue + "_FITL0_" + tempValue;
        } else {
            flag = "_" + String.format(Locale.ENGLISH, "%02X", regNum << 4) + "_ITL_ITL" + Chvalue + "_FITL0_"
                    + tempValue;
        }

        return flag;
    }
}
