/*
 * Makes a setting effective when the fCLK clock, in MHz, lies in a half-open range taken from a
 * "low,high" parameter. registerConditionTriggers registers the fCLK input socket as a trigger.
 * calculateEffective looks the socket up again from the option source on each call instead of
 * using the stored field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class FCLKInputComplexCondition extends AbstractComplexCondition {

	private String paramerter;

	private IInputSocket clockSocket;

	@Override
	protected void parseParameter(String parameter) {
		this.paramerter = parameter;
	}

	@Override
	protected void registerConditionTriggers() {

		// Option Source
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		// clock
		clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_PCLK);
		registerConditionTrigger(clockSocket);

	}
	@Override
	protected boolean calculateEffective() {

		// Option Source
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		// clock
		IInputSocket clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_PCLK);
		double clockValue = ((Double) clockSocket.getValue()) / 1000000.0f;
		// A missing comma or a non-integer part throws an exception.
		String para1 = paramerter.split(",")[0];
		String para2 = paramerter.split(",")[1];
		int intPara1 = Integer.parseInt(para1);
		int intPara2 = Integer.parseInt(para2);

		// para1 < fCLK [MHz] <= para2
		if (clockValue > intPara1 && clockValue <= intPara2) {
			return true;
		}
		return false;

	}
}
