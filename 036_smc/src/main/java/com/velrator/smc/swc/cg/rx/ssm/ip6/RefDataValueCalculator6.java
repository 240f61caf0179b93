/*
 * Extends the ip4 reference-data calculator with a Resolution option, adding Resolution as a
 * recalculation trigger and choosing the maximum reference value from the resolution and the count
 * mode.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.RefDataValueCalculator4;

public class RefDataValueCalculator6 extends RefDataValueCalculator4 {

	protected IOption optResolution;

	@Override
	protected void registerCalculateTriggers() {
		// The parent's triggers are kept; Resolution is looked up among the peers of the item's
		// option and added on top of them.
		super.registerCalculateTriggers();
		IAllocatableOptionSource source=getItem().getOption().getPeers();
		optResolution=source.getOption("Resolution");
		this.registerCalculateTrigger(optResolution);
	}

	@Override
	protected void setMaxRef() {
		// Addition mode with an addition channel in use raises the ceilings: 16times gives 65535
		// whatever the resolution, and 12bit gives 16383 instead of 4095.
		if (checkAddChanUse() && optCountMode.isActive("Addition")) {
			if (optValueCount.isActive("16times")) {
				maxRef = 65535;
			} else if(optResolution.isActive("12bit")) {
				maxRef = 16383;
			} else if(optResolution.isActive("10bit")) {
				maxRef = 4095;
			} else if(optResolution.isActive("8bit")) {
				maxRef = 1023;
			}
		} else {
			// If none of the listed resolutions is active, maxRef keeps the value it already had.
			if(optResolution.isActive("12bit")) {
				maxRef = 4095;
			} else if(optResolution.isActive("10bit")) {
				maxRef = 1023;
			} else if(optResolution.isActive("8bit")) {
				maxRef = 255;
			}
		}
	}
}
