package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * G16RTCWaitTime2CycleCalculator
 * 
 * this class is used to calculate the wait count for two cycles of the G16
 * RTC count clock
 */
public class G16RTCWaitTime2CycleCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IInputSocket fCLKClock = optionSource.getInputSocket("fCLK"); //$NON-NLS-1$
        IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX"); //$NON-NLS-1$

        Double fclk = (Double) fCLKClock.getValue();

        // An fCLK of 0 falls back to fCLK_MAX when that socket exists. Otherwise value is 0, and
        // the clamp below yields 1.
        if (fclk == 0 && fCLKMaxClock != null) {
            fclk = (Double) fCLKMaxClock.getValue();
        }

        // conversion to MHz
        fclk = fclk / 1000000;

        IOption clockSource = optionSource.getOption("clocksource"); //$NON-NLS-1$
        // 2000 / kHz is the length of two count-clock cycles in microseconds. Multiplying it by
        // fclk in MHz gives fCLK cycles.
        double waitTime;

        if (clockSource.getSelection().getId()
                .equals("subclock")) {
            double fRTCCK = 32.768; // kHz
            waitTime = 2000 / fRTCCK;
        } else {
            double fRTCCK = 15; // KHz
            waitTime = 2000 / fRTCCK;
        }

        // number of fCLK cycles within the wait time
        double value = waitTime * fclk;
        // Example at 16 MHz with subclock: 61.035 * 16 = 976.56, and (976.56 - 8) / 12 = 80.7,
        // which rounds up to 81. With the 15 kHz clock: 133.33 * 16 = 2133.3, which gives 178.
        int waitCount = (int) Math.ceil((value - 8) / 12);

        // The count never goes below 1, even when value is 8 or less.
        waitCount = waitCount < 1 ? 1 : waitCount;

        return String.format("%d", waitCount); //$NON-NLS-1$
    }
}
