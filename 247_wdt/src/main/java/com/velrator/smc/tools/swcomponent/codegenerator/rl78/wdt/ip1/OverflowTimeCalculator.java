/*
 * Computes the displayed actual overflow time from the fIL input socket and the selected
 * overflow-time item, for items with plain exponent ids from "7" to "17".
 * registerCalculateTriggers stores both peers and registers each one that is present as a trigger,
 * so a change to the clock or to the selection causes a recalculation. calculateActualInput runs
 * updateOverflowTimeDiff, which writes Ovrfltimeval, then publishes it as a string rounded
 * half-up, with 6 as the precision argument. The input and register-value hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class OverflowTimeCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputILClk;
    protected IOption optOvrFlTime;
    /**
     * Seconds. It starts at 0 and keeps its last value when the update returns early or the id
     * matches no case.
     */
    protected double Ovrfltimeval = 0;
    protected double fIL = 1000.0;  // 1000Hz

    @Override
    protected void registerCalculateTriggers() {

        // The option source is reached through this calculator's item and that item's option.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        inputILClk = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FIL);
        // The fIL clock is a trigger too, so the actual value follows the clock tool's value.
        if (inputILClk != null) {
            this.registerCalculateTrigger(inputILClk);
        }

        // option
        optOvrFlTime = optionSource.getOption(IP1Constants.OPTOVRFLTIME);
        if (optOvrFlTime != null) {
            this.registerCalculateTrigger(optOvrFlTime);
        }
    }

    /**
     * Update Overflow Time value
     *
     * Overflow time
     * The time from WDT count start to maximum value of down-counter.
     * Overflow time[s] = 2^(setting value) / fIL[Hz]
     */
    protected void updateOverflowTimeDiff() {
        double frequency;

        // Without the clock, the option or a selection there is nothing to compute, so the
        // previous value stays.
        if ((null == inputILClk) || (null == optOvrFlTime) || (null == optOvrFlTime.getSelection())) {
            return;
        }
        // The cast requires the socket value to be a Double in Hz.
        frequency = (Double) inputILClk.getValue();

        String clkExp = optOvrFlTime.getSelection().getId();
        // A selection whose id is null also leaves the value unchanged.
        if (null != clkExp) {
            switch (clkExp) {
            // The id is the exponent. For example, "10" with fIL = 32768 Hz gives 2^10 / 32768 =
            // 1024 / 32768 = 0.03125 s.
            case IP1Constants.ITM_EXP7:
                Ovrfltimeval = Math.pow(2, 7) / frequency;
                break;
            case IP1Constants.ITM_EXP8:
                Ovrfltimeval = Math.pow(2, 8) / frequency;
                break;
            case IP1Constants.ITM_EXP9:
                Ovrfltimeval = Math.pow(2, 9) / frequency;
                break;
            case IP1Constants.ITM_EXP10:
                Ovrfltimeval = Math.pow(2, 10) / frequency;
                break;
            case IP1Constants.ITM_EXP12:
                Ovrfltimeval = Math.pow(2, 12) / frequency;
                break;
            case IP1Constants.ITM_EXP14:
                Ovrfltimeval = Math.pow(2, 14) / frequency;
                break;
            case IP1Constants.ITM_EXP15:
                Ovrfltimeval = Math.pow(2, 15) / frequency;
                break;
            case IP1Constants.ITM_EXP17:
                Ovrfltimeval = Math.pow(2, 17) / frequency;
                break;
            // Ids of the fWDT form, such as "6fWDT", fall here and leave Ovrfltimeval unchanged.
            default:
                break;
            }
        }
    }

    @Override
    protected void calculateInput() {
        // Don't use
    }

    @Override
    protected void calculateRegisterValue() {
        // Don't use
    }

    @Override
    protected void calculateActualInput() {
        updateOverflowTimeDiff();

        // Update actual value for overflow time
        this.setActualInput( doubleToString(Ovrfltimeval, RoundingMode.HALF_UP, 6));
    }
}
