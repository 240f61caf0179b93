/*
 * Works out the issue of one clock input-source item; it computes no value or register setting.
 * The constructor picks the socket the item follows, and registerCalculateTriggers must run before
 * calculateInput. That method resolves the followed socket plus the fIMP, fIL, fSXL and fSUB_fCLK
 * sockets, and subscribes to them and to the item's option, so a change in any of them recomputes
 * the issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ClockItemValueCalculator extends AbstractItemValueCalculator {
	
	/**
	 * Key of the followed socket; G22InputPulInt passes "fIMP", "fIL" or "fSXL".
	 */
	private String inputSocketKey;
	
	private IInputSocket inputSocket;
	
	private IInputSocket fclkSourceSocket;

	private IInputSocket fimpSourceSocket;
	private IInputSocket filSourceSocket;
	private IInputSocket fsubSourceSocket;
	
	@Override
	protected void calculateActualInput() {
	}
	
	@Override
	protected void calculateRegisterValue() {		
	}

	public ClockItemValueCalculator(String inputSocketKey) {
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

		if (inputSocket != null){
			registerCalculateTrigger(inputSocket);
		}
		
		this.fclkSourceSocket = source.getInputSocket("fSUB_fCLK");
		if(fclkSourceSocket != null){
			registerCalculateTrigger(fclkSourceSocket);
		}
		
		registerCalculateTrigger(fimpSourceSocket);
		registerCalculateTrigger(filSourceSocket);
		registerCalculateTrigger(fsubSourceSocket);
		
		registerCalculateTrigger(getItem().getOption());
	}

	@Override
	protected void calculateInput() {
		// With no followed socket or no fSUB_fCLK socket nothing is checked, and any earlier issue
		// is cleared.
		if(inputSocket == null || fclkSourceSocket == null){
			setIssue(null);
		} else if(checkIssue(fclkSourceSocket) != null && !"fIMP".equals(inputSocket.getName())){
			/* an fCLK issue makes every input source except fIMP invalid */
			G22InvalidSelectionIssue InvalidfILfSUBfIMPIssue = new G22InvalidSelectionIssue();
			InvalidfILfSUBfIMPIssue.setMessage(MessagesIP1.textfSUBfILError);
			setIssue(InvalidfILfSUBfIMPIssue);
		}  else if(checkIssue(fsubSourceSocket)!= null && ("fSUB".equals(inputSocketKey) || "fSXL".equals(inputSocketKey))) {
			setIssue(checkIssue(fsubSourceSocket));
		} else if(checkIssue(filSourceSocket)!= null && ("fIL".equals(inputSocketKey))) {
			setIssue(checkIssue(filSourceSocket));
		} else if(checkIssue(fimpSourceSocket)!= null && ("fIMP".equals(inputSocketKey))) {
			setIssue(checkIssue(fimpSourceSocket));
		} else {
			setIssue(null);
		}
	}

}
