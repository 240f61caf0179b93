/*
 * Computes a wait-count tag value from the A/D clock. It reads fCLK, falling back to fCLK_MAX when
 * fCLK is 0, and picks a wait time in microseconds from the tag id. It then converts that time to
 * a count, rounded up and at least 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22WaitingTimeTagValue extends AbstractTagValueCalculator {

    /**
     * @return String
     */
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputClock = source.getInputSocket("fCLK");
        IInputSocket inputClockMax = source.getInputSocket(F22GroupScanADConstants.INPUT_SOCKET_FCLK_MAX);

        double inputClockValue = (double) inputClock.getValue();
        if (inputClockValue == 0) {
            inputClockValue = (double) inputClockMax.getValue();
        }

        double waittime;
        String tagID = getTag().getId();
        // "1us" is checked first, then "0_2us"; an id containing neither uses 4.8.
        if (tagID.contains("1us")) {
            waittime = 1;
        } else if (tagID.contains("0_2us")) {
            waittime = 0.2;
        } else {
            waittime = 4.8;
        }

        // Clock in MHz times wait time, minus 8, divided by 12. At 32 MHz, 1 us gives 2, and 4.8
        // us gives 12.13, rounded up to 13. 0.2 us gives a negative value, which the last step
        // turns into 1.
        double value = ((inputClockValue / 1000000) * waittime - 8) / 12;

        //Decimal point processing
        if (value > (int) value) {
            value = value + 1;
        }

        if (0 >= value) {
            value = 1;
        }

        return String.valueOf((int) value);
    }
}
