/*
 * Computes the maximum reference data value for this variant from the resolution option and
 * whether addition mode is applied to a channel in use. registerCalculateTriggers looks up the
 * "Extendmode" and "Resolution" options so that setMaxRef and checkAddChanUse can read them later.
 * Changes to those options also trigger recalculation. When extend mode is in use, the addition
 * check covers only the eight ANx channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RefDataValueCalculator;

/**
 * Reference data value tag value calculator for IP1B based S12AD
 */
public class RefDataValueIP1BCalculator extends RefDataValueCalculator {

	protected IOption optExtendMode;
	protected IOption optResolution;
	/**
	 * Channel keys checked when extend mode is "Use"; each name is also looked up with the suffix
	 * "_Add" in the addition option map.
	 */
	protected String[] extendChan = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07",};

	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource src = getItem().getOption().getPeers();

		optExtendMode = src.getOption("Extendmode");
		optResolution = src.getOption("Resolution");

		// "Extendmode" may be absent, so it is registered only when found, and every later use
		// checks it for null.
		if (optExtendMode != null) {
			registerCalculateTrigger(optExtendMode);
		}
		registerCalculateTrigger(optResolution);
	}

	/**
	 * With addition on a used channel, each limit is four times the range plus three, for example
	 * 12-bit gives 4 × 4096 − 1 = 16383. Otherwise it is the plain full scale of 4095, 1023 or
	 * 255. Any resolution other than "12bit" or "10bit" falls to the lowest value.
	 */
	protected void setMaxRef() {
		if (checkAddChanUse() && optCountMode.isActive("Addition")) {
			if (optResolution.isActive("12bit")) {
				maxRef = 16383;
			} else if (optResolution.isActive("10bit")) {
				maxRef = 4095;
			} else {
				maxRef = 1023;
			}
		} else {
			if (optResolution.isActive("12bit")) {
				maxRef = 4095;
			} else if (optResolution.isActive("10bit")) {
				maxRef = 1023;
			} else {
				maxRef = 255;
			}
		}
	}


	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RefDataValueCalculator#checkAddChanUse()
	 */
	@Override
	protected boolean checkAddChanUse() {
		boolean addChanUsed = false;
		if ( (optExtendMode != null) && optExtendMode.isActive("Use") ) {
			// Stops at the first ANx channel that has both its own "Use" and its "_Add" option
			// active; if none has, the result stays false.
			for (int i = 0; i < extendChan.length; i++) {
				if ((optionADchan.get(extendChan[i]).isActive("Use"))
						&& optionADchanAdd.get(extendChan[i] + "_Add").isActive("Use")) {
					addChanUsed = true;
					break;
				}
			}
		} else {
			addChanUsed = super.checkAddChanUse();
		}
		return addChanUsed;
	}
}
