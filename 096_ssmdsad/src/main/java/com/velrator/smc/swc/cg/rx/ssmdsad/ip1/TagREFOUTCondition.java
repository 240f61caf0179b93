/*
 * Makes a condition that is effective while at least one used channel takes its reference input
 * from REFOUT. attachTo gathers the Ch0 to Ch5 options that exist, along with the RefInSig option
 * of each matching DSADChan child. It registers both as triggers and computes the first state at
 * once, so the condition is right before any option changes.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class TagREFOUTCondition extends AbstractComplexCondition {

	protected SortedMap<String, IOption> optChans = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optREFIN = new TreeMap<String, IOption>();

	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource opt = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		for (int i = 0; i < updateChildNum(); i++) {
			if(opt.getOption("Ch" + i) != null) {
				optChans.put("Ch" + i, opt.getOption("Ch" + i));
				IAllocatableOptionSource optChild = allocatable
						.getChild("DSADChan" + Integer.toString(i))
						.getAdapter(IAllocatableOptionSource.class);
				optREFIN.put("Ch" + i, optChild.getOption("RefInSig"));
			}
		}
		// Both options are registered for each channel because changing either Use or the
		// reference input can change the result.
		for (Map.Entry<String, IOption> e_opt : optChans.entrySet()) {
			this.registerConditionTrigger(e_opt.getValue());
			this.registerConditionTrigger(optREFIN.get(e_opt.getKey()));
		}
		// first calculate
		setEffective(calculateEffective());
	}
	
	protected int updateChildNum() {
	    return 6;
	}

	@Override
	protected boolean calculateEffective() {
		for (Map.Entry<String, IOption> e_opt : optChans.entrySet()) {
			if (e_opt.getValue().isActive("Use")) {
				if (optREFIN.get(e_opt.getKey()).isActive("REFOUT")) {
					return true;
				}
			}
		}
		// No channels, no used channel, or no REFOUT selection yields false.
		return false;
	}
}
