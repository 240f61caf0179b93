/*
 * Makes a condition depend on the vddRange input socket, which is registered as a trigger.
 * calculateEffective reports true for any value other than the exact text "1.6~5.5". When the
 * condition is not effective, getTrueOperation supplies an operation that carries the
 * operation-mode error message, no selection name and a run that does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class VddRangeCondition extends AbstractComplexCondition {

	private IInputSocket vddRangeSocket;

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = 
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		vddRangeSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_VDDRANGE);
		registerConditionTrigger(vddRangeSocket);
	}

	@Override
	protected boolean calculateEffective() {
		// The cast assumes the socket holds a String. A value of another type throws
		// ClassCastException.
		String vddRange = (String)vddRangeSocket.getValue();
		// For example, "1.6~5.5" gives false. Another range text, or null, gives true, because
		// equals on the literal returns false for both.
		return !"1.6~5.5".equals(vddRange);
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if(getEffective()){
			return null;
		}else{
			return new TrueOperation();
		}
	}
	
	private class TrueOperation implements ITrueOperation{
		@Override
		public String getOptionName() {
			return Messages.errMsgOperationMode;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}
	}
	
	

}
