/*
 * Becomes effective when at least one of a numbered series of options is enabled and has item
 * itemId active. parseParameter reads the channel count, and subclasses set optId to a pattern
 * containing [#m] that is replaced by each index from 0 to channelCount-1. attachTo adds a
 * selection listener and an enable listener to each option it finds. Either listener recomputes
 * the result through calculateEffective and passes it to setEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class THScanGrpStingCondition extends AbstractComplexCondition {

	/**
	 * Option id pattern; e.g. "th[#m]" with index 2 gives "th2".
	 */
	protected String optId;
	protected String itemId;
	protected IOption optTemp;
	protected IAllocatableOptionSource optionSource;
	protected int channelCount;

	@Override
	protected void parseParameter(String parameter) {
		try {
			channelCount = Integer.parseInt(parameter.trim());
		} catch (NumberFormatException e) {
			ADCAPlugin.logException(e);
		}
	}

	protected boolean calculateEffective() {
		if (channelCount <= 0 || optId == null) {
			return false;
		}
		if (optionSource == null) {
			optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		}

		// With channelCount 3 and optId "th[#m]", the loop checks th0, th1, th2 in order, skips
		// ids the source lacks and stops at the first enabled option with itemId active.
		for (int i = 0; i < channelCount; i++) {
			optTemp = optionSource.getOption(optId.replace("[#m]", Integer.toString(i)));
			if (optTemp != null && optTemp.getEnabled() && optTemp.isActive(itemId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// optId must be set in initialize before attachTo runs; otherwise the condition is never
		// attached, not even through super.attachTo.
		if (allocatable == null || channelCount <= 0 || optId == null) {
			return;
		}

		super.attachTo(allocatable);
		if (optionSource == null) {
			optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		}

		for (int i = 0; i < channelCount; i++) {
			optTemp = optionSource.getOption(optId.replace("[#m]", Integer.toString(i)));
			if (optTemp != null) {
				optTemp.addSelectionListener(new OptSelectionListener());
				optTemp.addEnableListener(new OptEnableListener());
			}
		}
	}

	/**
	 * Both listeners are inner classes, so they recompute through the enclosing condition's
	 * calculateEffective and setEffective.
	 */
	protected class OptSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}
	}

	protected class OptEnableListener implements IOptionEnableListener {

		public void enableChanged(OptionEnableEvent event) {
			setEffective(calculateEffective());
		}

	}

}
