/*
 * Computes the watchdog overflow time shown for the selected overflow-time item of the RL78 G15
 * option set. A trigger is registered on the Overfltime option so that a new selection causes a
 * recalculation. The actual input is derived from that selection and the frequency read from the
 * fWDT input socket, then published as text. The register-value and input calculations are empty,
 * so only the actual input changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

@SuppressWarnings("restriction")
public class OverflowTimeCalculator extends AbstractItemValueCalculator {
    protected IOption optOvrFlTime;
    /**
     * Last computed overflow time; it starts at 0 and keeps its previous value whenever the update
     * returns early or meets an unknown item id.
     */
    protected double Ovrfltimeval = 0;
	protected double fIL = 1000;
	protected IInputSocket inputILClk;


    @Override
    protected void registerCalculateTriggers() {
        // Both the socket and the option are looked up among the peers of this calculator's own
        // option.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		inputILClk = optionSource.getInputSocket("fWDT");
        optOvrFlTime = optionSource.getOption("Overfltime");
        if (optOvrFlTime != null) {
            registerCalculateTrigger(optOvrFlTime);
        }
    }

	protected void updateOverflowTimeDiff() {
		// Returns without changing anything when the clock socket or the option is missing or
		// nothing is selected.
		if (inputILClk == null || optOvrFlTime == null || optOvrFlTime.getSelection() == null) {
			return;
		}
		double frequency = (double) inputILClk.getValue();
		String inputILClkId = optOvrFlTime.getSelection().getId();
		if (inputILClkId != null) {
			// Each id maps to (2^n − 1) / frequency with n taken from the id; with a frequency of
			// 15, "6s" gives 63 / 15 = 4.2.
			switch (inputILClkId) {
            case "6s":
                Ovrfltimeval = (Math.pow(2, 6) - 1) / frequency;
                break;
            case "7s":
                Ovrfltimeval = (Math.pow(2, 7) - 1) / frequency;
                break;
            case "8s":
                Ovrfltimeval = (Math.pow(2, 8) - 1) / frequency;
                break;
            case "9s":
                Ovrfltimeval = (Math.pow(2, 9) - 1) / frequency;
                break;
            case "11s":
                Ovrfltimeval = (Math.pow(2, 11) - 1) / frequency;
                break;
            case "13s":
                Ovrfltimeval = (Math.pow(2, 13) - 1) / frequency;
                break;
            case "14s":
                Ovrfltimeval = (Math.pow(2, 14) - 1) / frequency;
                break;
            case "16s":
                Ovrfltimeval = (Math.pow(2, 16) - 1) / frequency;
                break;
            default:
                break;
            }
		}
	}

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateInput() {
		;
    }

    @Override
    protected void calculateActualInput() {
        // The update runs first so the published text reflects the current selection and clock.
        // The value is passed to the inherited doubleToString with half-up rounding and at most
        // six fraction digits.
        updateOverflowTimeDiff();
        setActualInput(doubleToString(Ovrfltimeval, RoundingMode.HALF_UP, 6));
    }
}
