/*
 * Recomputes the issue state of a clock input-source item when the clock sockets or its option
 * change. registerCalculateTriggers looks up the item's own socket by the key given at
 * construction, plus the fIMP, fIL, fSXL and fSUB_fCLK sockets, and registers them as triggers.
 * calculateInput then sets at most one issue taken from those sockets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ClockItemValueCalculator extends AbstractItemValueCalculator {
	
	private IInputSocket inputSocket;
	private IInputSocket fclkSourceSocket;
	private IInputSocket fimpSourceSocket;
	private IInputSocket filSourceSocket;
	private IInputSocket fsubSourceSocket;
	/**
	 * Key of the socket this item depends on, for example "fSXL" for the fSUB item.
	 */
	private String inputSocketKey;
	public ClockItemValueCalculator(String inputSocketKey){
		this.inputSocketKey = inputSocketKey;
	}
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputSocket = source.getInputSocket(inputSocketKey);
		fimpSourceSocket = source.getInputSocket("fIMP");
		filSourceSocket = source.getInputSocket("fIL");
		fsubSourceSocket = source.getInputSocket("fSXL");
		// The own socket and the fSUB_fCLK socket are optional and are only registered when found.
		if (inputSocket != null)
			registerCalculateTrigger(inputSocket);
		fclkSourceSocket = source.getInputSocket("fSUB_fCLK");
		if (fclkSourceSocket != null) {
			registerCalculateTrigger(fclkSourceSocket);
		}
		registerCalculateTrigger(fimpSourceSocket);
		registerCalculateTrigger(filSourceSocket);
		registerCalculateTrigger(fsubSourceSocket);
		// The owning option is a trigger too, so changing its selection reruns the check.
		registerCalculateTrigger(getItem().getOption());
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateInput() {
		// Both optional sockets must exist; otherwise any earlier issue is cleared.
		if(inputSocket != null && fclkSourceSocket != null) {
			// An issue on fSUB_fCLK is checked first, but only when the own socket's name is not
			// "fIMP"; it becomes a new invalid-selection error rather than the socket's own issue.
			if (null != checkIssue(fclkSourceSocket) && !"fIMP".equals(inputSocket.getName())) {
				G24InvalidSelectionIssue InvalidfILfSUBfIMPIssue = new G24InvalidSelectionIssue();
				InvalidfILfSUBfIMPIssue.setMessage(MessagesIP2.textfSUBfILError);
				setIssue(InvalidfILfSUBfIMPIssue);
			} else if (null != checkIssue(fsubSourceSocket) && ("fSUB".equals(inputSocketKey) || "fSXL".equals(inputSocketKey))) {
				// Otherwise the issue of the clock source matching the key is passed through,
				// checked in order: fSUB or fSXL, then fIL, then fIMP.
				setIssue(checkIssue(fsubSourceSocket));
			} else if (null != checkIssue(filSourceSocket) && "fIL".equals(inputSocketKey)) {
				setIssue(checkIssue(filSourceSocket));
			} else if (null != checkIssue(fimpSourceSocket) && "fIMP".equals(inputSocketKey)) {
				setIssue(checkIssue(fimpSourceSocket));
			} else {
				// When no source matches, the item's issue is cleared.
				setIssue(null);
			}
		} else {
			setIssue(null);
		}
	}

	@Override
	protected void calculateActualInput() {
	}

}
