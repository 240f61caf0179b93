/*
 * Computes the display value and the issue for one clock-source choice of a TKB channel.
 * registerCalculateTriggers links the item to the clockSource option and to the timerClockValue
 * and timerClockSource sockets, so a change in any of them recalculates the item. It also stores
 * the Level1 channel. calculateInput assigns at most one issue, and calculateActualInput divides
 * the timer clock by the divider named in the item id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket fTRD;
	protected IOption optClock;
	protected IInputSocket fCLKfTRD;
	protected String channel;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		optClock = source.getOption("clockSource");
		this.registerCalculateTrigger(optClock);
		fTRD = source.getInputSocket("timerClockValue");
		this.registerCalculateTrigger(fTRD);
		fCLKfTRD = source.getInputSocket("timerClockSource");
		this.registerCalculateTrigger(fCLKfTRD);
		// Channel "0" is the master, and slaveGetIssue skips the comparison for it.
		channel = source.getAllocatable().getChannel(ChannelLevel.Level1);
	}

	@Override
	protected void calculateInput() {
		// If the timer clock socket has its own issue, the item gets an InputDisabledIssue
		// instead. Otherwise the undivided "clk" item is only checked against the master. Divided
		// items are first rejected when the timer clock source is fHOCO.
		if (checkIssue(fTRD) == null) {
			if (this.getItem().getId().equals("clk")) {
				this.setIssue(this.slaveGetIssue());
			} else {
				if ("fHOCO".equals(fCLKfTRD.getValue())) {
					InvalidClockSource issue = new InvalidClockSource();
					issue.setInput("fHOCO", TKBPWMMessages.trdClock);
					this.setIssue(issue);
				} else {
					this.setIssue(this.slaveGetIssue());
				}
			}
		} else {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(TKBPWMMessages.trdClock, TKBPWMMessages.clockPage);
			this.setIssue(issue);
		}
	}

	/**
	 * Returns null when this clock may be used: on channel 0, or when the TKB0 sibling has
	 * selected "clk" (an empty string after stripping). A slave "clk" item otherwise gets the
	 * issue. For other items the dividers are compared. With master clk4 and slave clk8, 4 <= 8
	 * holds, so there is no issue; with slave clk2, 4 <= 2 fails, so the issue is kept. A
	 * non-numeric remainder makes parseInt throw NumberFormatException.
	 */
	protected IIssue slaveGetIssue() {
		ClockSourceRangeIssue issue = null;
		if (channel.equals("0")) {
			return issue;
		} else {
			issue = new ClockSourceRangeIssue();
			issue.setChannel("slave selecting clock cannot faster than master selecting clock.");
			// Reaches the master through the parent's "TKB0" child to read its current clockSource
			// selection.
			Allocatable allocatable = this.getItem().getOption()
					.getAdapter(Allocatable.class);
			IAllocatableOptionSource options = allocatable
					.getParent().getChild("TKB0")
					.getAdapter(IAllocatableOptionSource.class);
			String idString = options.getOption("clockSource").getSelection()
					.getId();
			idString = idString.replace("clk", "");
			if (idString.isEmpty()) {
				return null;
			}
			if (this.getItem().getId().equals("clk")) {
				return issue;
			} else if (Integer.parseInt(idString) <= Integer.parseInt((this
					.getItem().getId().replace("clk", "")))) {
				issue = null;
			}
			return issue;
		}
	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		// Stays 0 when the timer clock socket has an issue.
		double actualInput = 0f;
		if (checkIssue(fTRD) == null) {
			double clock = ((Double) fTRD.getValue()).doubleValue();
			switch (this.getItem().getId()) {
			case "clk":
				// Divides by 1000 and by the divider. For example, a clock of 32000 with clk4
				// gives 32000 / 4000 = 8.0, formatted to three decimals with half-up rounding.
				// Unknown ids fall to the default case and use no divider.
				actualInput = clock / 1000;
				break;
			case "clk2":
				actualInput = clock / (1000 * 2);
				break;
			case "clk4":
				actualInput = clock / (1000 * 4);
				break;
			case "clk8":
				actualInput = clock / (1000 * 8);
				break;
			case "clk16":
				actualInput = clock / (1000 * 16);
				break;
			case "clk32":
				actualInput = clock / (1000 * 32);
				break;
			default:
				actualInput = clock / 1000;
				break;
			}
		}
		this.setActualInput(doubleToString(actualInput,
				RoundingMode.HALF_UP, 3));
	}

	@Override
	public boolean hasError() {
		// Returns true in every case. The error text comes from getError.
		return true;
	}

	@Override
	public String getError() {
		// Returns the timer clock source socket's value cast to String. A value that is not a
		// String throws ClassCastException.
		return (String) fCLKfTRD.getValue();
	}
}
