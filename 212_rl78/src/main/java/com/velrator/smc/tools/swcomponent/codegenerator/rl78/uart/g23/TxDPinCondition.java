/*
 * Holds true unless the transmit function's TxD0Setting option is set to enable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TxDPinCondition extends AbstractComplexCondition {
	
	private IOption optTxD0Setting;
	
	@Override
	protected boolean calculateEffective() {
		if (optTxD0Setting != null && optTxD0Setting.isActive("enable")){
			return false;
		}else{
			// This branch also covers a missing transmit child or a missing TxD0Setting option.
			return true;
		}
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		//get option TxD0Setting
		G23Uart objG23Uart = (G23Uart) getAllocatalbe();
		G23Function objG23Function = (G23Function) objG23Uart.getChild("transmit");
		if(objG23Function != null){
			IAllocatableOptionSource options = objG23Function.getAdapter(IAllocatableOptionSource.class);
			optTxD0Setting = options.getOption("TxD0Setting");
			// The option is registered as a trigger only when it exists, so its changes re-run the
			// condition.
			if(optTxD0Setting != null){
				registerConditionTrigger(optTxD0Setting);
			}
		}
	}
	
}
