/*
 * Shows a TAU channel's counting clock in kHz. registerCalculateTriggers looks up the PCLKB input
 * socket and the counting-clock option among the item's peers and registers both, so a change to
 * either recomputes the shown value. calculateInput and calculateRegisterValue do nothing;
 * calculateActualInput divides the socket value by the selected divisor.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_PCLKB;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_COUNTING_CLOCK;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Count clock of a TAU channel shown beside its clock source: PCLKB divided by the selected
 * divisor, in kHz with three decimals.
 */
public class TAUCountClockActualValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	private IOption clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(INPUTSOCKET_PCLKB);
		registerCalculateTrigger(inputClock);

		clockDivision = optionSource.getOption(OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	@Override
	protected void calculateInput() {
		// Nothing
	}

	@Override
	protected void calculateRegisterValue() {
		// Nothing
	}

	@Override
	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		// The selected item's input text is the divisor, for example "4"; text that is not a
		// number makes parseDouble throw NumberFormatException.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// For example, 32000000 Hz over a divisor of 4 gives 8000000 / 1000 = "8000.000".
		setActualInput(doubleToString(clock / divide / 1000.0, RoundingMode.HALF_UP, 3));
	}
}
