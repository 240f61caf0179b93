/*
 * Computes the displayed actual overflow time from the fWDT input socket and the selected
 * overflow-time item. registerCalculateTriggers runs the inherited registration, stores both peers
 * from the item's option source, and registers each one that is present as a trigger.
 * calculateActualInput then recomputes Ovrfltimeval through updateOverflowTime and publishes it as
 * a string rounded half-up, with 6 as the precision argument. calculateInput and
 * calculateRegisterValue are empty, so this calculator produces only the actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class FWDTOverflowTimeCalculator extends AbstractItemValueCalculator{

    /**
     * Set by registerCalculateTriggers. It is null when the option source has no fWDT socket, and
     * then updateOverflowTime returns without computing.
     */
    protected IInputSocket inputClk;
    protected IOption optOvrFlTime;
    /**
     * Overflow time in seconds. It starts at 0 and keeps its previous value whenever
     * updateOverflowTime returns early or the selected id matches no case.
     */
    protected double Ovrfltimeval = 0;

    @Override
    protected void registerCalculateTriggers() {

        super.registerCalculateTriggers();

        // The option source is reached through this calculator's item and that item's option.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        // input socket
        inputClk = optionSource.getInputSocket(IP1Constants.INPUT_SOCKET_KEY_FWDT);
        if (inputClk != null) {
            this.registerCalculateTrigger(inputClk);
        }

        // option
        optOvrFlTime = optionSource.getOption(IP1Constants.OPTOVRFLTIME);
        if (optOvrFlTime != null) {
            this.registerCalculateTrigger(optOvrFlTime);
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

        updateOverflowTime();

        // Update actual value for overflow time
        setActualInput( doubleToString(Ovrfltimeval, RoundingMode.HALF_UP, 6));

    }

    /**
     * Update Overflow Time value
     *
     * The time from WDT count start to maximum value of down-counter.
     * Overflow time[s] = 2^(setting value) / fWDT[Hz]
     */
    private void updateOverflowTime() {
        double frequency;

        if ((null == inputClk) || (null == optOvrFlTime) || (null == optOvrFlTime.getSelection())) {
            return;
        }
        // The cast requires the socket value to be a Double holding the frequency in Hz.
        frequency = (Double) inputClk.getValue();

        String clkExp = optOvrFlTime.getSelection().getId();
        // The leading number of the id is the exponent. For example, "8fWDT" with fWDT = 15000 Hz
        // gives 2^8 / 15000 = 256 / 15000 ≈ 0.0170667 s.
        switch (clkExp) {
        case IP1Constants.ITM_OVERFLOW_6FWDT:
            Ovrfltimeval = Math.pow(2, 6) / frequency;
            break;
        case IP1Constants.ITM_OVERFLOW_7FWDT:
            Ovrfltimeval = Math.pow(2, 7) / frequency;
            break;
        case IP1Constants.ITM_OVERFLOW_8FWDT:
            Ovrfltimeval = Math.pow(2, 8) / frequency;
            break;
        case IP1Constants.ITM_OVERFLOW_9FWDT:
            Ovrfltimeval = Math.pow(2, 9) / frequency;
            break;
        case IP1Constants.ITM_OVERFLOW_11FWDT:
            Ovrfltimeval = Math.pow(2, 11) / frequency;
            break;
        case IP1Constants.ITM_OVERFLOW_13FWDT:
            Ovrfltimeval = Math.pow(2, 13) / frequency;
            break;
        case IP1Constants.ITM_OVERFLOW_14FWDT:
            Ovrfltimeval = Math.pow(2, 14) / frequency;
            break;
            case IP1Constants.ITM_OVERFLOW_16FWDT:
            Ovrfltimeval = Math.pow(2, 16) / frequency;
            break;
        // Ids outside the fWDT set, such as the "6s"-style ids, leave Ovrfltimeval unchanged.
        default:
            break;
        }
    }
}
