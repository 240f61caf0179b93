/*
 * Computes the issue state and the displayed actual value for one timer RD clock item (FTRD,
 * FTRD2, FTRD4, FTRD8 or FTRD32). registerCalculateTriggers caches the item id and subscribes to
 * the peer ClockSource option and two clock sockets, so any change re-runs calculateInput and
 * calculateActualInput. Both of those read the fields it sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.InvalidClockSourceIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G24fTRDactualvalueCalculator extends AbstractItemValueCalculator {
	private IInputSocket fTRDClock;
	private IInputSocket fCLKfTRDClock;

	/**
	 * Id of the served item; it picks the divider and decides whether the fCLK source check
	 * applies.
	 */
	private String itemID;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		itemID = getItem().getId();

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption clockSource = source.getOption("ClockSource");

		registerCalculateTrigger(clockSource);
		fTRDClock = source.getInputSocket("timerRDClock");
		registerCalculateTrigger(fTRDClock);
		
		fCLKfTRDClock = source.getInputSocket("string_timerRDClock");
		registerCalculateTrigger(fCLKfTRDClock);
	}

	@Override
	protected void calculateInput() {
		if (checkIssue(fTRDClock) == null) {
			// The undivided FTRD item is valid with any source. Divided items need the
			// string_timerRDClock input to read fCLK, otherwise an issue names fCLK as the
			// required timer clock.
			if ((itemID.equals("FTRD")) || ("fCLK".equals(fCLKfTRDClock.getValue()))) {
				setIssue(null);
			}else{
				InvalidClockSourceIssue issue = new InvalidClockSourceIssue();
				issue.setInput("fCLK",Messages.TimerClock);
				setIssue(issue);
			}
		} else {
			// A clock socket with an issue marks this item as disabled, pointing to the timer
			// clock on the clock page.
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(Messages.TimerClock, Messages.clockPage);
			setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		double actualInput = 0;
		// The old value is cleared first. If the clock socket has an issue, actualInput stays 0
		// and zero is shown.
		setActualInput("");

		if (checkIssue(fTRDClock) == null) {
			actualInput = ((double) fTRDClock.getValue());
			actualInput = actualInput / 1000;

			// Example: a socket value of 32000 becomes 32 after the division above, and FTRD4
			// turns it into 8. Ids not listed keep the undivided value.
			switch (itemID) {
			case "FTRD":
				break;
			case "FTRD2":
				actualInput = actualInput / 2.0;
				break;
			case "FTRD4":
				actualInput = actualInput / 4.0;
				break;
			case "FTRD8":
				actualInput = actualInput / 8.0;
				break;
			case "FTRD32":
				actualInput = actualInput / 32.0;
				break;
			default:
				break;
			}
		}

		// Rounded half up to three decimal places.
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	@Override
	public boolean hasError() {
		return true;
	}

	@Override
	public String getError() {
		// Reports the current text of the string_timerRDClock socket.
		return (String) fCLKfTRDClock.getValue();
	}
}
