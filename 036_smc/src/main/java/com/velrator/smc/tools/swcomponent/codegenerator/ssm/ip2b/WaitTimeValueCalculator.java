/*
 * Computes a four-digit hexadecimal register count for a 200 ns or a 4800 ns wait from the
 * counting clock and returns the one that the tag's id names. The clock value is divided by one
 * million, and 32 is used when the socket value is null or zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class WaitTimeValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource options = getTag()
                .getPeers().getAllocatalbe().getAdapter(
                        IAllocatableOptionSource.class);
        IInputSocket clock = options.getInputSocket("CountingClockI");

        // Default used when the clock socket holds no value or holds zero.
        double iclk = 32;
        if (clock.getValue() != null) {
            Double frequency = (Double) clock.getValue();
            if (Double.compare(frequency, 0.0) != 0) {
                iclk = frequency / 1000000;
            }
        }
        int ad200nsCount, ad4800nsCount;

        // Example with iclk 32: (200*32/1000 + 1)/5 = 7.4/5 = 1.48, ceil gives 2, formatted as
        // "0002"; for 4800 ns, (153.6 + 1)/5 = 30.92, ceil gives 31, formatted as "001F".
        ad200nsCount = Double.valueOf(
                Math.ceil((200 * iclk / 1000 + 1) / 5)).intValue();
        ad4800nsCount = Double.valueOf(Math
                .ceil((4800 * iclk / 1000 + 1) / 5)).intValue();

        String regValue200ns = String.format(Locale.ENGLISH, "%04X",
                ad200nsCount);
        String regValue4800ns = String.format(Locale.ENGLISH, "%04X",
                ad4800nsCount);

        // Both counts are always computed, and the id match ignores case; an id matching neither
        // wait tag yields "0".
        if ("t200nsWait".equalsIgnoreCase(getTag().getId())) {
            return regValue200ns;
        }
        if ("t4800nsWait".equalsIgnoreCase(getTag().getId())) {
            return regValue4800ns;
        }
        return "0";
    }
}
