/*
 * Checks the counting clock from the peer input socket against the range that applies to this
 * item, and shows the resulting frequency in kHz. registerCalculateTriggers fills clockSocket, so
 * it must run before either calculate method. calculateInput first passes on any issue reported by
 * the socket. Otherwise it raises an invalid-clock error when the clock is outside the item's
 * range: 1–20 MHz inclusive for the fclk item, and above 20 MHz for any other item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;

public class IICAClockItemCalculator extends AbstractItemValueCalculator {

	private IInputSocket clockSocket;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers(); 

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);

		// The item recalculates when its own option changes as well as when the clock changes.
		registerCalculateTrigger(getItem().getOption());
		registerCalculateTrigger(clockSocket);
	}

	@Override
	protected void calculateInput() {

		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		// The socket value is cast to Double, so the socket must deliver a Double once checkIssue
		// has reported nothing.
		double clock = (Double) clockSocket.getValue();
		IICAInvalidClkIssue issue = new IICAInvalidClkIssue(); 
		
		if(IP2Constants.FCLK.equals(getItem().getId())) {
			// Example: 20 000 000 Hz and 1 000 000 Hz pass, while 20 000 001 Hz or 999 999 Hz
			// raise the issue.
			if(clock <= 20000000 && clock >= 1000000) { 
				setIssue(null);
			} else {
				issue.setClockRange(">=1 MHz, <=20","fCLK");
				setIssue(issue);
			}
			
		} else {
			if(clock > 20000000 ) {
				setIssue(null);
			} else {
				issue.setClockRange(">20","fCLK");
				setIssue(issue);
			}
		}

	}

	@Override
	protected void calculateActualInput() {
		double clock = (Double) clockSocket.getValue();
		if(IP2Constants.FCLK.equals(getItem().getId())) {
			// Hz is divided by 1000 and rounded half-up to three places. Example: for fclk, 16 MHz
			// shows as 16000 kHz; for any other item the clock is halved first, so 32 MHz also
			// shows as 16000.
			setActualInput(doubleToString(clock / 1000.0, RoundingMode.HALF_UP, 3));
		} else {
			setActualInput(doubleToString(clock / 2.0 / 1000.0, RoundingMode.HALF_UP, 3));
		}

	}

	@Override
	protected void calculateRegisterValue() {
	}

}
