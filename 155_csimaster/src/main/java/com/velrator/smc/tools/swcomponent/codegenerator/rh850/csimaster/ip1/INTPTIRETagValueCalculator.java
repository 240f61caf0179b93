/*
 * Returns a fixed numeric string for the allocated channel, taken from one of two tables chosen by
 * the allocator's display name. getValue stores the channel in a field first, because the table
 * helpers read it from there. The helpers write their answer to intterrupttire, which getValue
 * returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * source file tag value calculator for INTPTIRE
 */
public class INTPTIRETagValueCalculator extends AbstractTagValueCalculator {
	private String channel;
	private String intterrupttire;

	/**
	 * Channels "0", "1", "2" and "4" are listed; any other channel, "3" or null included, takes
	 * the last entry.
	 */
	private void setCSIHInterruptNumb() {
		if ("0".equalsIgnoreCase(channel)) {
			intterrupttire = "31";
		} else if ("1".equalsIgnoreCase(channel)) {
			intterrupttire = "118";
		} else if ("2".equalsIgnoreCase(channel)) {
			intterrupttire = "134";
		} else if ("4".equalsIgnoreCase(channel)) {
			intterrupttire = "126";
		} else {
			intterrupttire = "160";
		}
	}

	/**
	 * Same keys and fallback as the table above, with different values.
	 */
	private void setCSIGInterruptNumb() {
		if ("0".equalsIgnoreCase(channel)) {
			intterrupttire = "57";
		} else if ("1".equalsIgnoreCase(channel)) {
			intterrupttire = "225";
		} else if ("2".equalsIgnoreCase(channel)) {
			intterrupttire = "328";
		} else if ("4".equalsIgnoreCase(channel)) {
			intterrupttire = "100";
		} else {
			intterrupttire = "331";
		}
	}

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		channel = allocator.getChannelLevel0();
		// Digits are stripped before a case-insensitive compare, so "CSIH1" selects the first
		// table and any other name, e.g. "CSIG0", the second.
		if ("CSIH".equalsIgnoreCase(allocator.getDisplay().replaceAll("[0-9]", ""))) {
			setCSIHInterruptNumb();
		} else {
			setCSIGInterruptNumb();
		}
		return intterrupttire;
	}
}
