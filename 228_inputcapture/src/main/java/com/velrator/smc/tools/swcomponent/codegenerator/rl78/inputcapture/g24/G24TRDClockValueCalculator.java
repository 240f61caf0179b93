/*
 * Works out the displayed frequency and the error state of one TRD count-source item (fTRD1 to
 * fTRD32). Recalculation is triggered by the ClockSource option and by the timerRDClock and
 * stringfclkClock input sockets. The last of these is the string socket, default "fCLK", that the
 * input-capture class adds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.InvalidClockSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G24TRDClockValueCalculator extends AbstractItemValueCalculator {
	private IInputSocket fTimerRD;
	private IInputSocket fCLK_TimerRD;
	private String itemID;
	private IOption clockSource;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		itemID = this.getItem().getId();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockSource = source.getOption("ClockSource");
		registerCalculateTrigger(clockSource);
		
		fTimerRD = source.getInputSocket("timerRDClock");
		registerCalculateTrigger(fTimerRD);
		
		fCLK_TimerRD = source.getInputSocket("stringfclkClock");
		registerCalculateTrigger(fCLK_TimerRD);
		
	}
	
	/**
	 * If the timer clock socket has an issue, the item reports InputDisabledIssue. Otherwise fTRD1
	 * is always accepted. Any other divider is accepted only when the stringfclkClock socket holds
	 * "fCLK", and otherwise gets InvalidClockSource.
	 */
	protected void calculateInput() {
	
		IIssue issue = checkIssue(fTimerRD);
		if (issue == null) {
			if (itemID.equals("fTRD1")||"fCLK".equals(fCLK_TimerRD.getValue())) {
				setIssue(null);
			} else {
				InvalidClockSource InvalidCLKIssue = new InvalidClockSource();
				InvalidCLKIssue.setInput("fCLK", G24Message.textTimerClock);
				setIssue(InvalidCLKIssue);
			}				
		} else {
			InputDisabledIssue InputDisableIssue = new InputDisabledIssue();
			InputDisableIssue.setInput(G24Message.textTimerClock, Message.clockPage);
			setIssue(InputDisableIssue);
		}
	}
	
	protected void calculateRegisterValue() {
	}

	/**
	 * The display is cleared first, then set from the timer clock divided by 1000 and by the
	 * item's divider. The result goes to doubleToString with HALF_UP and 3. Example: 32000.0 for
	 * fTRD4 gives 32 / 4 = 8. While the socket has an issue, 0 is formatted instead.
	 */
	protected void calculateActualInput() {
		double actualInput = 0f;
		setActualInput("");
		if (checkIssue(fTimerRD) == null) {
			double clock = (Double) fTimerRD.getValue();
			clock = clock / 1000;
			
			switch (itemID) {
			case "fTRD1":
				actualInput = clock;
				break;
			case "fTRD2":
				actualInput = clock / 2;
				break;
			case "fTRD4":			
				actualInput = clock / 4;
				break;
			case "fTRD8":
				actualInput = clock / 8;
				break;
			case "fTRD32":			
				actualInput = clock / 32;
				break;
			// An unrecognised item id is treated like fTRD1, with no division.
			default:
				actualInput = clock;
				break;
			}
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	@Override
	public boolean hasError() {
	    return true;
	}

	@Override
	public String getError() {
		return (String) fCLK_TimerRD.getValue();
	}
	
}
