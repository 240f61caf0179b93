/*
 * Decides whether the TxD pin condition is effective from the transmit function's "TxD0Setting"
 * option. registerConditionTriggers finds that option, keeps it in a field and registers it as a
 * trigger. calculateEffective later reads that field, so it returns true until registration has
 * found the option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TxDPinCondition extends AbstractComplexCondition {

	private IOption optTxD0Setting;

	public TxDPinCondition() {
	}

	// The TxD pin is not effective when the serial output only feeds the ELCL
	protected boolean calculateEffective() {
		// A null option, from a missing "transmit" child or a missing option, leaves the pin
		// effective. Only an active "enable" item turns it off.
		if(optTxD0Setting != null && optTxD0Setting.isActive("enable")){
			return false;
		}
		return true;
	}

	@Override
	protected void registerConditionTriggers(){
		super.registerConditionTriggers();
		// Throws ClassCastException if the allocatable is not an L23Uart.
		L23Uart objL23Uart = (L23Uart)getAllocatalbe();
		L23Function objL23Function = (L23Function)objL23Uart.getChild("transmit");
		if(objL23Function != null){
			IAllocatableOptionSource options = objL23Function.getAdapter(IAllocatableOptionSource.class);
			optTxD0Setting = options.getOption("TxD0Setting");
			if(optTxD0Setting != null)
				registerConditionTrigger(optTxD0Setting);
		}
	}

}
