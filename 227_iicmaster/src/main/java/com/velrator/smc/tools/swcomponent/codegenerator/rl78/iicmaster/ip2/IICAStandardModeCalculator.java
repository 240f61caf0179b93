/*
 * Reports an error issue when the peer clock socket gives a clock below 1 MHz, and clears it
 * otherwise. The socket is fetched and registered as a trigger in registerCalculateTriggers, which
 * must run before calculateInput reads it. Example: a clock of 800,000 produces an
 * IICAInvalidClkIssue built from ">=1" and "fCLK".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class IICAStandardModeCalculator extends AbstractItemValueCalculator{
    
    private IInputSocket clockSocket;
	 
    @Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
		
		registerCalculateTrigger(clockSocket);
	}
	
	protected void calculateInput() {
		
		// socket have warning or error issues
		IIssue inputissue = checkIssue(clockSocket);
		// A socket issue is passed on unchanged, and no threshold check runs.
		if(inputissue != null) {
			setIssue(inputissue);
			return;
		}
		
		double clock = (double) clockSocket.getValue();
		
		if(clock < 1000000) /*1MHz*/ {
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=1", "fCLK");
			setIssue(issue);
		}else{
			setIssue(null);
		}
	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateRegisterValue() {

	}

}
