/*
 * Binding condition that becomes effective when the allocatable is in use and any of its GPT
 * channel options has a selection whose id contains the configured interrupt type. initialize must
 * set that type before attachTo runs. attachTo collects the channel options, registers each one as
 * a trigger and listens for in-use changes. Each trigger or in-use event re-runs
 * calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

/**
 * This is binding condition class to check the GPT inuse condition.
 * 
 */
public class GPTPerEnableCondition extends AbstractComplexCondition {

	/**
	 * Substring looked for in each channel selection id; subclasses read it too.
	 */
	protected String intType;
	protected List<IOption> optArrAnMap = new ArrayList<IOption>();
	private Allocatable allocatable;

	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener((AllocatableInuseEvent event) -> {
			setEffective(calculateEffective());
		});
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		MOTORFilter filter = (MOTORFilter) allocatable.getAllocator().getContext().getFilter();
		int resourceLen = 0;
		String filteredOpt = null;
		FilterOption[] inputOptions = filter.getOptions().toArray(new FilterOption[0]);
		// The MotorType filter's selection id decides how many Constants.GPT_CHANNEL entries are
		// scanned below.
		for (FilterOption opt : inputOptions) {
			if (opt.getId().equals("MotorType")) {
				filteredOpt = opt.getSelection().getId();
			}
		}

		// The last GPT channel is only used for the slow stepping motor type
		if (filteredOpt.equals("FilterItemStmSlow")) {
			resourceLen = Constants.GPT_CHANNEL.length;
		}
		else {
			resourceLen = Constants.GPT_CHANNEL.length - 1;
		}

		// Cleared so that attaching again does not keep options from an earlier attach; channels
		// with no matching option are skipped.
		optArrAnMap.clear();
		for (int i = 0; i < resourceLen; i++) {
			IOption optGPTEnable =  options.getOption(Constants.GPT_CHANNEL[i]);
			if (optGPTEnable != null) {
				registerConditionTrigger(optGPTEnable);
				optArrAnMap.add(optGPTEnable);
			}
		}
		setEffective(calculateEffective());
	}

	protected boolean calculateEffective() {
		for (IOption opt : optArrAnMap) {
			// An allocatable that is not in use is never effective, whatever the channel
			// selections are.
			if ((allocatable.getInuse()) && (opt.getSelection().getId().contains(intType))) {
				return true;
			}
		}
		return false;
	}

	public void initialize(String parameter) {
		intType = parameter;
	}
}
