/*
 * Condition driven only by the VDD range input socket: registerConditionTriggers resolves and
 * registers the socket, and calculateEffective compares its value. While the condition is not
 * effective, getTrueOperation supplies an operation carrying the VDD error message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class InputSourceCondition extends AbstractComplexCondition {

	//input sockets
	private IInputSocket vddRange;

	//effective unless the VDD range is 1.6~5.5
	protected boolean calculateEffective() {
		// The socket value is cast to String, so it must hold one; vddRange stays null until
		// registerConditionTriggers has run.
		String vddRangeValue = (String) vddRange.getValue();
		return !vddRangeValue.equals("1.6~5.5");
	}

	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		vddRange = optionSource.getInputSocket(IP2ADConstants.INPUTSOCKET_VDDRANGE);
		registerConditionTrigger(vddRange);
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Not effective means the range is exactly "1.6~5.5"; only then is an operation returned,
		// otherwise null.
		if(getEffective()) {
			return null;
		}
		
		return new TrueOperation();
	}
	
	protected class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return Messages.errMsgVDD18;
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}
	}
}
