package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculates a pattern width box (pattern end, header, data 0, data 1 and special data limits). The
 * register value is the width typed in, in operation clock cycles, from MIN up to MAX8BITS for the
 * data patterns and MAX11BITS for the others. The actual value is that width in ms of the
 * REMCLCLK/REMCSCLK clock (Hz), or the count itself when TAU0_ENDI6 is the operation clock.
 */
public class PatternTxtValueCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;
	private IOption optcmbClkSel;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource pageAssist = getItem().getOption().getPeers();

		inputClock = pageAssist.getInputSocket(IP1Constants.IN_SOCKETCLK);
		registerCalculateTrigger(inputClock);

		optcmbClkSel = pageAssist.getOption(IP1Constants.OPT_CMBCLK);
		registerCalculateTrigger(optcmbClkSel);
	}

	@Override
	protected void calculateInput() {
		int max = getItem().getId().startsWith("Data") ? IP1Constants.MAX8BITS : IP1Constants.MAX11BITS;
		calculateIntInput(getItem().getInput(), max, IP1Constants.MIN);
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((int) getInput());
	}

	@Override
	protected void calculateActualInput() {
		long registerValue = getRegisterValue();
		if (optcmbClkSel.getSelection().getId().equals(IP1Constants.ITM_TAU0ENDI6)) {
			setActualInput(longToString(registerValue));
			return;
		}
		double clock = ((Double) inputClock.getValue()).doubleValue();
		if (clock == 0.0D) {
			setActualInput("0 ms");
		} else {
			setActualInput(doubleToString(registerValue * 1000 / clock, RoundingMode.HALF_UP, 6) + " ms");
		}
	}

}
