/*
 * Computes the displayed actual value of the fSUB clock as the input divided by 1000, formatted to
 * three decimals. It is recalculated when the clock-source option or the fSUB input socket
 * changes. An issue is reported whenever the socket check fails.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Clock fSUB Actual value Calculator
 */
public class G16ClockfSUBactualvalueCalculator extends
        AbstractItemValueCalculator {
    /**
     * Assigned in registerCalculateTriggers; the calculate methods read it, so the triggers must
     * be registered before they run.
     */
    private IInputSocket fSUBClock = null;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // subscribe option:clock source
        IOption clockSource = source.getOption("clocksource");
        registerCalculateTrigger(clockSource);

        // subscribe option:fSUB clock
        fSUBClock = source
                .getInputSocket(G16RTCConstants.FSUB);
        registerCalculateTrigger(fSUBClock);
    }

    @Override
    protected void calculateInput() {
        // calculate the input
        setIssue(checkIssue(fSUBClock));
    }

    @Override
    protected void calculateRegisterValue() {
        // do nothing
    }

    @Override
    protected void calculateActualInput() {
        double actualInput = 0.0;

        // While the socket has an issue the value stays 0.0 and is shown as 0.000.
        if (checkIssue(fSUBClock) == null) {

            double clock = (Double) fSUBClock.getValue();

            // Items whose ID contains rtc ignore the socket and use a fixed 128.0, which gives
            // 0.128.
            if (getItem().getId().contains(
                    "rtc")) {
                clock = 128.0;
            }

            // For example, a socket value of 32768.0 gives 32.768.
            actualInput = clock / 1000.0;
        }

        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

}
