/*
 * Produces a wait count from the ICLK frequency read from the "CountClockI" peer socket. The
 * frequency is taken in Hz and converted to MHz, falling back to 32 when it is null or zero. The
 * count is ceil((20 * iclk + 1) / 5), written as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DLLENWAITCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource peers = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IInputSocket inputSocketClockI;

        inputSocketClockI = peers.getInputSocket("CountClockI");

        double iclk;

        // A null socket value and a zero frequency both fall back to 32 MHz.
        if (inputSocketClockI.getValue() != null) {
            Double frequency;

            frequency = (Double) inputSocketClockI.getValue();
            if (Double.compare(frequency, 0) != 0) {
                iclk = frequency / 1000000;
            } else {
                iclk = 32;
            }
        } else {
            iclk = 32;
        }

        // Wait count from the ICLK frequency in MHz (32 MHz when unknown)
        int dllENWaitCount = Double.valueOf(Math.ceil((((20 * iclk) + 1) / (5))))
                .intValue();
        // With 32 MHz, (640 + 1) / 5 = 128.2, which rounds up to 129 and is written as "0081".
        // Values above four hex digits print wider.
        return String.format(Locale.ENGLISH, "%04X", dllENWaitCount);
    }

}
