/*
 * Makes a setting effective when the fCLK clock, in MHz, lies in a half-open range taken from a
 * "low,high" parameter. The fCLK socket is registered as a trigger and is fetched again on each
 * evaluation. When the setting is not effective, getTrueOperation supplies an operation that names
 * the clock socket key, has no selection and does nothing when run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class FCLKRangeOptionComplexCondition extends AbstractComplexCondition {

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
		// The stored socket supplies the key used by TrueOperation, while calculateEffective uses
		// its own fresh lookup.
		registerConditionTrigger(clockSocket);

	}
	@Override
	protected boolean calculateEffective() {

		// Option Source
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		// clock
		IInputSocket clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_PCLK);
		// Dividing by one million turns 8000000 into 8.0 before the range check.
		double clockValue = ((Double) clockSocket.getValue()) / 1000000.0f;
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
	
	@Override
	public ITrueOperation getTrueOperation() {
		// A null result when the setting is effective means no operation is needed.
		if (this.getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}
	
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return clockSocket.getKey();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
			// nothing to do.
		}
	}
}
