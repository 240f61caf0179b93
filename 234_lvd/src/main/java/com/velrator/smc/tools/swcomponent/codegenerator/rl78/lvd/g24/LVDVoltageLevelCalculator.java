/*
 * Raises an InvalidSelectionIssue on the voltage option when lvd_1630, lvd_1740 or lvd_1840 is
 * selected and checkIssue reports nothing for the LVD1Input socket. The check reruns when that
 * socket, if present, or the owning option changes, and no actual-input or register value is
 * produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class LVDVoltageLevelCalculator extends AbstractItemValueCalculator {
	/**
	 * Null when the option source has no LVD1Input socket; then no trigger is registered for it.
	 */
	private IInputSocket lvdInputSocket;
	private IOption optVoltage;
	
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource  = getItem().getOption().getPeers();
		lvdInputSocket = optionSource.getInputSocket("LVD1Input");
		if(lvdInputSocket != null) {			
			registerCalculateTrigger(lvdInputSocket);
		}
		
		optVoltage = getItem().getOption();
		registerCalculateTrigger(optVoltage);
	}

	protected void calculateInput() {
		setIssue(issueChecking(lvdInputSocket));
	}
	
	private IIssue issueChecking(IInputSocket lvd1socket){
		String voltageItemId = optVoltage.getSelection().getId();
		if(voltageItemId.equals("lvd_1630") ||
				voltageItemId.equals("lvd_1740") ||
				voltageItemId.equals("lvd_1840")){
			// A non-null result from checkIssue on the socket suppresses this issue, so the error
			// shows only when that check finds nothing.
			if(checkIssue(lvd1socket) != null) return null;				
			InvalidSelectionIssue issue = new InvalidSelectionIssue();	
			issue.setSelection(Messages.LVDnComposite_ErrorMessage, "");	
			return issue;
		}
		
		return null;
	}
	
	/**
	 * Left empty: the only output of this calculator is the issue set in calculateInput.
	 */
	protected void calculateActualInput() {
	}

	protected void calculateRegisterValue() {
	}
}
