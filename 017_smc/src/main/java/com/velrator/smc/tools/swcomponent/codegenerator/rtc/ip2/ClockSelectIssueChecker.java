/*
 * Chooses the clock source option from the rtcclk and cacmclk socket values and reports whether
 * that choice is valid. attachTo looks up the peer "clockSource" option and the pclkb, cacmclk and
 * rtcclk sockets, then reruns checkIssue on any input or value change of those sockets. checkIssue
 * stores both clock values in fields, sets the selection, and then picks a check by which of the
 * "subclock" and "mainclock" items the option offers. The range check reads the stored values, so
 * it must follow their refresh in checkIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ClockSelectIssueChecker extends AbstractItemIssueChecker {
	private IOption optClockSource;
	private IInputSocket rtcclk;
	private IInputSocket cacmclk;
	private IInputSocket pclkb;
	private double cacmclkValue;
	private double rtcclkValue;
	private String selectClock;

	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);

		// get option "clockSource" and iosockets related
		IOption optclockSourceSelection = getItem().getOption();
		IAllocatableOptionSource source = optclockSourceSelection.getPeers();
		optClockSource = source.getOption("clockSource");
		pclkb = source.getInputSocket("pclkb");
		cacmclk = source.getInputSocket("cacmclk");
		rtcclk = source.getInputSocket("rtcclk");

		// listen to related socket's input or value
		pclkb.addInputListener((event -> checkIssue())
		);
		cacmclk.addInputListener((event -> checkIssue())
		);
		rtcclk.addInputListener((event -> checkIssue())
		);
		pclkb.addValueListener((event -> checkIssue())
		);
		cacmclk.addValueListener((event -> checkIssue())
		);
		rtcclk.addValueListener((event -> checkIssue())
		);
		// Runs once right away so a result exists before any socket changes.
		checkIssue();
	}

	private void checkIssue() {
		rtcclkValue = (double) rtcclk.getValue();
		cacmclkValue = (double) cacmclk.getValue();
		// set the clock source
		// priority: 1. subclock   2. mainclock   3. no clock
		if (Double.compare(rtcclkValue, 0) != 0 && supportSubclock()) {
			optClockSource.setSelection("subclock");
		} else if (Double.compare(cacmclkValue, 0) != 0 && supportMainclock()) {
			optClockSource.setSelection("mainclock");
		} else {
			optClockSource.setSelection("noclock");
		}
		// get select clock
		selectClock = optClockSource.getSelection().getId();
		// With only a main clock, or neither item, no issue is set.
		if (supportMainclock() && supportSubclock()) {
			checkIssueMainClockSubClock();
		} else if ((!supportMainclock()) && supportSubclock()) {
			checkIssueSubClockOnly();
		} else {
			setIssue(null);
		}
	}

	// main clock & sub clock
	private void checkIssueMainClockSubClock() {
		if (selectClock.equals("noclock")) {
			ClockSourceIssue issue = new ClockSourceIssue();
			issue.setClkDescription(Messages.RTCMainclockorRTCSCLK, "RTC");
			setIssue(issue);
		} else {
			checkFrequencyRange();
		}
	}

	// sub clock only
	private void checkIssueSubClockOnly() {
		if (selectClock.equals("noclock")) {
			ClockSourceIssue issue = new ClockSourceIssue();
			// Only the subclock can be missing here, so a fixed name is passed as the clock
			// description.
			issue.setClkDescription("RTCSCLK", "RTC");
			setIssue(issue);
		} else {
			checkFrequencyRange();
		}
	}
	
	private void checkFrequencyRange() {
		if (hasClockRangeError()) {
			if (selectClock.equals("subclock")) {
				ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
				issue.setChannel(Messages.RTCerrRangeErrorSub);
				setIssue(issue);				
			} else if (selectClock.equals("mainclock")) {
				ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
				issue.setChannel(Messages.RTCerrRangeErrorMain);
				setIssue(issue);				
			} else {
				// Unreachable for "noclock", since hasClockRangeError returns false for it.
				setIssue(null);
			}
		} else {
			setIssue(null);
		}		
	}

	private boolean hasClockRangeError() {
		double pclkbValue = (double) pclkb.getValue();
		// Main clock errors when pclkb is below cacmclk or cacmclk lies outside 1024..16777216;
		// for example, cacmclk 20000000 fails even when pclkb is larger.
		boolean errMain = (pclkbValue < cacmclkValue || cacmclkValue < 1024 || cacmclkValue > 16777216)
				 && selectClock.equals("mainclock") 
				 ? true : false;
		// Subclock errors only when pclkb is below rtcclk.
		boolean errSub = pclkbValue < rtcclkValue && selectClock.equals("subclock") ? true : false;
		if (errMain || errSub) return true;
		return false;
	}

	/**
	 * An option offers a choice if getItem returns an item for its id.
	 */
	private boolean supportSubclock() {
		if (optClockSource.getItem("subclock") != null) {
			return true;
		}
		return false;
	}

	private boolean supportMainclock() {
		if (optClockSource.getItem("mainclock") != null) {
			return true;
		}
		return false;
	}
}
