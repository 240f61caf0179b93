/*
 * Tracks the vddRange input socket and treats the condition as effective for any value except
 * exactly "1.6~5.5". When it is not effective, getTrueOperation returns an operation that reports
 * Messages.errMsgVDD18 as the option name. That operation has no selection name and an empty run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class InputSourceCondition extends AbstractComplexCondition {

	private IInputSocket vddRange;

	protected boolean calculateEffective() {

		String vddRangeValue = (String) vddRange.getValue();
		// Plain equals, so text that differs in any character, such as added spaces, counts as
		// effective.
		return !vddRangeValue.equals("1.6~5.5");
	}

	protected void registerConditionTriggers() {

		IAllocatableOptionSource optionSource =
			this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		vddRange = optionSource
				.getInputSocket(IP1Constants.INPUTSOCKET_VDDRANGE);
		
		// Registering the socket ties the condition to changes in the vddRange value.
		registerConditionTrigger(vddRange);

	}

	public ITrueOperation getTrueOperation() {

		if (getEffective()) {
			// A null result means no operation is offered while the condition is effective.
			return null;
		}
		
		return new TrueOperation(); 

	}
	
	protected class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return Messages.errMsgVDD18;
		}

		public String getSelectionName() {
			// No selection accompanies the message.
			return null;
		}

		public void run() {
			
		}
		
	}
}
