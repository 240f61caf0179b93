package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends
        AbstractTagValueCalculator {

    /**
     * get 2 to the power of the selected Channelnused value as 4-digit hex
     * @brief get value of defines in IP2
     */
    public String getValue() {

        // The level-1 channel string must parse as a number, or parseDouble throws.
        String strChannelnused = getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.Level1);
        double doubleChannelnused = Double
                .parseDouble(strChannelnused);
        // Channel 3 gives 8, formatted as "0008"; channels above 15 give more than four digits.
        int channelnused = (int) Math.pow(2, doubleChannelnused);
        String stringChannelnused = String.format(
                Locale.ENGLISH, "%04X", channelnused);
        return stringChannelnused;
    }
}
