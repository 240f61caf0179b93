/*
 * Becomes effective when any available channel is set to "Use" and its ADConvX and ADConvY options
 * are both at "0". attachTo scans the indices below updateChildNum(). For each index whose "Ch<i>"
 * option exists, it stores that option and the matching "DSADChan<i>" child's two options, all
 * under the key "Ch<i>". It then registers every stored option as a trigger and sets the initial
 * state, so calculateEffective relies on the three maps being filled first.
 */
package com.velrator.smc.swc.cg.rx.csmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This is the presentation class for Tag ONESHOT
 */
public class TagONESHOTCondition extends AbstractComplexCondition {
	/**
	 * All three maps get the same keys in the same step, so any key found in optChans can be used
	 * to look up the other two.
	 */
	protected SortedMap<String, IOption> optChans = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optADCONVX = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optADCONVY = new TreeMap<String, IOption>();

	/** {@inheritDoc} */
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		for (int i = 0; i < updateChildNum(); i++) {
			if (options.getOption("Ch" + i) != null) {
				optChans.put("Ch" + i, options.getOption("Ch" + i));
				IAllocatableOptionSource optionsChildren = allocatable.getChild(
						"DSADChan" + Integer.toString(i)).getAdapter(IAllocatableOptionSource.class);
				optADCONVX.put("Ch" + i, optionsChildren.getOption("ADConvX"));
				optADCONVY.put("Ch" + i, optionsChildren.getOption("ADConvY"));
			}
		}
		for (Map.Entry<String, IOption> optChan : optChans.entrySet()) {
			registerConditionTrigger(optChan.getValue());
			registerConditionTrigger(optADCONVX.get(optChan.getKey()));
			registerConditionTrigger(optADCONVY.get(optChan.getKey()));
		}
		// Sets the state once at attach, so it is correct before any trigger fires.
		setEffective(calculateEffective());
	}

	/**
	 * Number of DSADChan children to check; subclasses may override it.
	 * 
	 * @return number of child including DSADChan.
	 */
	protected int updateChildNum() {
		return 6;
	}

	/** {@inheritDoc} */
	protected boolean calculateEffective() {
		boolean b = false;
		for (Map.Entry<String, IOption> optChan : optChans.entrySet()) {
			if (optChan.getValue().isActive("Use")) {
				if (optADCONVX.get(optChan.getKey()).isActive("0")) {
					if (optADCONVY.get(optChan.getKey()).isActive("0")) {
						b = true;
						break;
					}
				}
			}
		}
		return b;
	}
}
