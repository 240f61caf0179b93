/*
 * A condition whose effectiveness depends on its parameter and on the vddRange socket. The
 * parameter string is stored at parse time, and fCLK and vddRange are registered as triggers.
 * calculateEffective returns true for parameter intV; for any other parameter it returns true
 * whenever the VDD range is not 2.4~5.5. When the condition is not effective, getTrueOperation
 * returns an operation naming the vddRange option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class VddRangeCondition extends AbstractComplexCondition{

	private String paramerter;
	
	private IInputSocket clockSocket;
	
	private IInputSocket vddRangeSocket;
	
	private String convTimeRange;
	
	@Override
	protected void parseParameter(String parameter) {
		paramerter = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		clockSocket = optionSource.getInputSocket("fCLK");
		// fCLK is registered as a trigger even though calculateEffective never reads it, so clock
		// changes also count as triggers.
		registerConditionTrigger(clockSocket);
		
		vddRangeSocket = optionSource.getInputSocket("vddRange");
		registerConditionTrigger(vddRangeSocket);
	}
	@Override
	protected boolean calculateEffective() {
		// The range is read before the parameter check, so the field is refreshed on every
		// evaluation, including for intV.
		convTimeRange = (String) vddRangeSocket.getValue();
		
		if("intV".equals(paramerter)){
			return true;
		}else{
			// With vddRange "2.4~5.5", any parameter other than intV makes the condition
			// ineffective; any other range makes it effective.
			return !"2.4~5.5".equals(convTimeRange);	
		}
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Returns null while effective; only an ineffective condition offers an operation.
		if (getEffective()) {
			return null;
		}
		
		return new TrueOperation();
	}

	/**
	 * Names only the vddRange option; it gives no selection, and run does nothing.
	 */
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return vddRangeSocket.getKey();
		}

		public String getSelectionName() {
			
			return null;
		}

		public void run() {
		}

	}
	
}
