/*
 * Decides whether the pull-up setting takes effect by scanning every child of this allocatable's
 * parent, each treated as a port item. registerConditionTriggers subscribes to each child's
 * "UseStatus" option and, where it exists, its "resistorstatus" option, so that a change to any of
 * them re-evaluates the condition. calculateEffective skips children whose source is null, whose
 * "resistorstatus" option is missing, or whose use is "Out". It returns true as soon as one
 * remaining child already selects "resistorPullup". Otherwise it returns true only if the
 * remaining children together give flag value 3 and at least one of them offers a "resistorPullup"
 * choice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PullUpEnableCondition extends AbstractComplexCondition {
	public PullUpEnableCondition() {
		super();
	}

	public boolean getEffective() {
		return calculateEffective();
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		Allocatable[] allocArray = getAllocatalbe().getParent().getChildren().toArray(new Allocatable[0]);
		for (Allocatable item : allocArray) {
			// The cast assumes every child of the parent is an AbstractPortItem; any other child
			// type throws ClassCastException here.
			AbstractPortItem portitem = (AbstractPortItem) item;
			IAllocatableOptionSource optionSource = portitem
					.getAdapter(IAllocatableOptionSource.class);

			IOption option = optionSource.getOption("UseStatus");
			registerConditionTrigger(option);

			option = optionSource.getOption("resistorstatus");
			if (option != null) {
				registerConditionTrigger(option);
			}
		}
	}

	public void initialize(String parameter) {
	}

	public void setParent(ICondition parent) {
	}

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Returns true when the child should be skipped by calculateEffective: when it has no option
	 * source, has no "resistorstatus" option, or has "UseStatus" set to "Out".
	 */
	private boolean examinationOption(IAllocatableOptionSource options) {
		if (options == null)
			return true;

		if (options.getOption("resistorstatus") == null)
			return true;

		if (!options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out")) // UseStatus=Out
			return false;

		return true;
	}

	/**
	 * Bit 1 is set for "In" with any resistor other than "resistorUnuse", and for "Unuse" with any
	 * resistor. Bit 2 is set whenever the resistor is "resistorUnuse" and the use is "In" or
	 * "Unuse". Any other use returns 0.
	 */
	private int examinationOption2(IAllocatableOptionSource options) {
		int flag = 0;

		if (options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")) // UseStatus=In
		{
			if (options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse")) // resistorstatus=resistorUnuse
			{
				flag = flag | 1 | 2;
			} else {
				flag = flag | 1;
			}
		} else if (options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")) // UseStatus=unuse
		{
			if (options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse")) // resistorstatus=resistorunuse
			{
				flag |= 2;
			} else {
				flag |= 1;
			}
		}
		return flag;
	}

	protected boolean calculateEffective() {
		int flag = 0;
		boolean hasupfunction = false;
		Allocatable[] allocArray = getAllocatalbe().getParent().getChildren().toArray(new Allocatable[0]);
		for (Allocatable item : allocArray) {
			IAllocatableOptionSource options = item
					.getAdapter(IAllocatableOptionSource.class);
			if (examinationOption(options))
				continue;

			// An examined child that already has pull-up selected makes the condition true at
			// once, without checking the other children.
			if (options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorPullup"))
				return true;

			if (options.getOption("resistorstatus").getItem("resistorPullup") != null)
				hasupfunction = true;

			// Bits are ORed over the children. For example, an "In" child with a pull-down gives 1
			// and an "Unuse" child with "resistorUnuse" gives 2, so the total is 3.
			flag |= examinationOption2(options);
		}

		/**
		 * if all Port's settings meet below requirement, will effect on "pull up or not"
		 * 0x03 = 1|2: 1-input and 2-unuse
		 */
		if (flag == 3 && hasupfunction)
			return true;
		else
			return false;
	}
}
