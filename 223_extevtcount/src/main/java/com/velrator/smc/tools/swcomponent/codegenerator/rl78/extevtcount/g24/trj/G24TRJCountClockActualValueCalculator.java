/*
 * Extends the TRJ count-clock calculator so that its input check also depends on the fCLK input
 * socket. registerCalculateTriggers must run before calculateInput, because it looks up the socket
 * and stores it in fCLK. The override replaces the parent's input check: a problem on the socket
 * becomes an InputDisabledIssue that names the clock page, and any other outcome clears the item's
 * issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.TRJCountClockActualValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui.MessagesIP1TRJ;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G24TRJCountClockActualValueCalculator extends TRJCountClockActualValueCalculator {

	private IInputSocket fCLK;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		fCLK = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		// The socket is registered as a trigger in addition to those the parent registers.
		registerCalculateTrigger(fCLK);
	}

	@Override
	protected void calculateInput() {
		// A null from checkIssue is the only case that clears the issue, so a clock fixed
		// elsewhere removes the error on the next calculation.
		if (checkIssue(fCLK) != null) {
			InputDisabledIssue InvalidFCLKIssue = new InputDisabledIssue();
			InvalidFCLKIssue.setInput("fCLK",MessagesIP1TRJ.ClockPage);
			setIssue(InvalidFCLKIssue);
		} else {
			setIssue(null);
		}
	}

}
