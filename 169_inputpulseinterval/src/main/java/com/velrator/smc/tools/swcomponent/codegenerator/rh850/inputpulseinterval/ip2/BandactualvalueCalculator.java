/*
 * Validates an integer typed into an item, bounded by NUMBERMIN1 and NUMBERMAX255, and stores that
 * number minus one as the register value. A change on the IPERI1CountingClock input socket, as
 * well as the base class triggers, starts recalculation. No actual value is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class BandactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
		// Registering the socket makes a change of that clock rerun this calculator.
		registerCalculateTrigger(inputClock);
	}

	protected void calculateInput() {
		IItem item = getItem();

		String string = item.getInput();

		calculateIntInput(string, IP2Constants.NUMBERMAX255, IP2Constants.NUMBERMIN1);
	}

	protected void calculateActualInput() {
	}

	protected void calculateRegisterValue() {
		// The register holds one less than the entered number, so an input of 1 stores 0 and an
		// input of 200 stores 199.
		int value = (int) getInput() - 1;

		setRegisterValue(value);
	}

}
