/*
 * Computes the displayed frequency for one divider item of the ClockSource option from the fCLK
 * input socket. registerCalculateTriggers must run first: it caches the item id and registers the
 * ClockSource option and the socket as recalculation triggers. calculateInput raises an
 * InputDisabledIssue while the socket reports an issue, and calculateActualInput scales the socket
 * value by 1/1000 and then by the item's divider.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockfTRGValueCalculator extends AbstractItemValueCalculator {
	private String itemID;
	private IOption clockSource;

	/** fCLK input */
	private IInputSocket fCLK;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		itemID = getItem().getId();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		clockSource = optionSource.getOption(IP2Constants.OPTION_CLOCK_SOURCE);
		registerCalculateTrigger(clockSource);
		
		// register fCLK as dependencies
		fCLK = optionSource.getInputSocket(IP2Constants.INSOCKET_FCLK_TRD_CLOCK);
		registerCalculateTrigger(fCLK);
	}
	
	@Override
	protected void calculateInput() {
		// A null result from checkIssue means the socket is usable, so any earlier issue is
		// cleared.
		IIssue fCLKIssue = checkIssue(fCLK);
		if (fCLKIssue == null){
			setIssue(null);
		} else {
			InputDisabledIssue InputDisableIssue = new InputDisabledIssue();
			InputDisableIssue.setInput(Message.trgClock, Message.clockPage);
			setIssue(InputDisableIssue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// do nothing
	}
	
	@Override
	protected void calculateActualInput() {
		// While the socket has an issue the value stays 0 and is still formatted and set.
		double dActualInput = 0;
		if (checkIssue(fCLK) == null) {
			// The socket value must be a Double; for 32000000 and item fTRD4 this gives 32000 / 4
			// = 8000, then rounded half-up to 3 decimals.
			dActualInput = (Double) fCLK.getValue();
			dActualInput = dActualInput / 1000;
			switch (itemID) {
				// 1 division clock
				case IP2Constants.ITEM_FTRD1:	// do nothing
				// fTRD1 and any id without a case, such as the TRGCLK items, keep the undivided
				// value.
				default :
					break;
					
				// 2 division clock
				case IP2Constants.ITEM_FTRD2:
					dActualInput = dActualInput / 2;
					break;
					
				// 4 division clock
				case IP2Constants.ITEM_FTRD4:
					dActualInput = dActualInput / 4;
					break;
					
				// 8 division clock
				case IP2Constants.ITEM_FTRD8:
					dActualInput = dActualInput / 8;
					break;
					
				// 32 division clock
				case IP2Constants.ITEM_FTRD32:
					dActualInput = dActualInput / 32;
					break;
			}
		}
		setActualInput(doubleToString(dActualInput, RoundingMode.HALF_UP, 3));
	}
}
