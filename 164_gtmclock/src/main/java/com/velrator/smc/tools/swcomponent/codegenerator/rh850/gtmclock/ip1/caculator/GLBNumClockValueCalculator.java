/*
 * Computes the GLB clock from the cls_clk0 input scaled by the gclkden/gclknum ratio and publishes
 * it on the GLB_Clock output socket. The computation is the same as in GLBDenClockValueCalculator;
 * only the check of the item's own input differs. Registration caches the socket and option
 * references and registers the input socket and both selections as triggers, which the calculate
 * methods then depend on. The item's input is trimmed and checked with a fixed 16777215 and the
 * denominator's value. The register value is the input narrowed to int.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GLBNumClockValueCalculator extends AbstractItemValueCalculator {

	protected IOption num;
	protected IOption den;
	protected IInputSocket inputSocket;
	protected IOutputSocket outputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		registerCalculateTriggersSub();
	}

	protected void registerCalculateTriggersSub() {

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		inputSocket = source.getInputSocket(
				"cls_clk0");

		registerCalculateTrigger(inputSocket);

		den = source.getOption("gclkden");
		registerCalculateTrigger(den.getSelection());

		num = source.getOption("gclknum");
		registerCalculateTrigger(num.getSelection());
		
		outputClock = source.getOutputSocket(
				"GLB_Clock");
	}

	@Override
	protected void calculateInput() {

		IItem item = getItem();

		String input = item.getInput().trim();

		try {
			// If parsing the denominator or the check below throws NumberFormatException, the
			// method returns without further work.
			int den_value = parseIntInput(den.getSelection().getInput());

			// The fixed 16777215 is the second argument and the denominator's value the third.
			calculateIntInput(input,
					16777215,
					den_value);

		} catch (NumberFormatException e) {
			return;
		}
	}

	@Override
	protected void calculateActualInput() {
        int den_val = 1;
        int num_val = 1;

		try {
			den_val = parseIntInput(den.getSelection().getInput());
			// Zero in either option is replaced by 1, so the division below cannot be by zero.
			if (den_val == 0) {
				den_val = 1;
			}

			num_val = parseIntInput(num.getSelection().getInput());
			if (num_val == 0) {
				num_val = 1;
			}

			double clock = (Double) inputSocket.getValue();
			// clock / (num/den) is clock * den / num. For example, 100 on the input with num 5 and
			// den 2 gives 40.
			double actualInput = clock / ((double) num_val / den_val);

			String actualInputStr = GTMClockUtility.
					doubleToStringForFrequency(actualInput);

			setActualInput(actualInputStr);
			
			outputClock.setValue(actualInput);
			
		} catch (NumberFormatException e) {
			GTMClockUtility.logException(e);
			return;
		}

	}

	@Override
	protected void calculateRegisterValue() {

		// Narrows the item's input to int before storing it as the register value.
		int input = (int) getInput();

		setRegisterValue(input);
	}

}
