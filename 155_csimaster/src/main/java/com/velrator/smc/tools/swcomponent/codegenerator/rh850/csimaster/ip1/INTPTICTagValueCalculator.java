/*
 * Returns a fixed numeric string for the allocated channel, taken from one of two tables chosen by
 * the allocator's display name. getValue stores the channel in a field first, because the table
 * helpers read it from there. The helpers write their answer to intterrupttic, which getValue
 * returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * tag value calculator for INTPTIC
 */
public class INTPTICTagValueCalculator extends AbstractTagValueCalculator {
	private String channel;
	private String intterrupttic;

	/**
	 * Channels "0", "1", "2" and "4" are listed; any other channel, "3" or null included, takes
	 * the last entry.
	 */
	private void setCSIHInterruptNumb() {
		if ("0".equalsIgnoreCase(channel)) {
			intterrupttic = "29";
		} else if ("1".equalsIgnoreCase(channel)) {
			intterrupttic = "116";
		} else if ("2".equalsIgnoreCase(channel)) {
			intterrupttic = "132";
		} else if ("4".equalsIgnoreCase(channel)) {
			intterrupttic = "124";
		} else {
			intterrupttic = "158";
		}
	}

	/**
	 * Same keys and fallback as the table above, with different values.
	 */
	private void setCSIGInterruptNumb() {
		if ("0".equalsIgnoreCase(channel)) {
			intterrupttic = "27";
		} else if ("1".equalsIgnoreCase(channel)) {
			intterrupttic = "223";
		} else if ("2".equalsIgnoreCase(channel)) {
			intterrupttic = "326";
		} else if ("4".equalsIgnoreCase(channel)) {
			intterrupttic = "98";
		} else {
			intterrupttic = "329";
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
		return intterrupttic;
	}
}
