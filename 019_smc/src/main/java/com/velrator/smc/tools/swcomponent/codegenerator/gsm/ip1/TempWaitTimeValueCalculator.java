/*
 * Computes a wait count from the CountingClockI frequency and returns it as a tag value of four
 * upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TempWaitTimeValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputSocketClockI = source.getInputSocket("CountingClockI"); //$NON-NLS-1$
        Double frequency;
        double iclk = 32;
        if (inputSocketClockI.getValue() != null) {
            frequency = (Double) inputSocketClockI.getValue();
            if (Double.compare(frequency, 0.0) != 0) {
                iclk = frequency / 1000000;
            }
        }
        // iclk is in MHz, and is 32 when the socket value is null or zero; e.g. 32 MHz gives
        // ceil((960 + 1) / 5) = ceil(192.2) = 193, formatted as 00C1.
        int waitCount = Double.valueOf(Math.ceil((30 * iclk + 1) / 5)).intValue();
        return String.format(Locale.ENGLISH, "%04X", waitCount); //$NON-NLS-1$
    }
}
