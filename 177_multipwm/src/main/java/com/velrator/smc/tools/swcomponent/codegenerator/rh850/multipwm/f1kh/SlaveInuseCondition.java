/*
 * Decides whether a slave channel, given by its number as the parameter string, is effective. It
 * watches the masterchannelsel option and the slavechannel option named by appending the
 * parameter. It reports true only when that slave option exists and the selected master number is
 * at most the slave number. initialize must be called before registerConditionTriggers, or the
 * looked-up option name ends in null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveInuseCondition extends AbstractComplexCondition {

	/**
	 * Slave channel number as text; it must be set through initialize before triggers are
	 * registered.
	 */
	private String parameter;

	private IOption optslaveUsed, optmasterUsed;

	public SlaveInuseCondition() {
		super();
	}

	public void initialize(String parameter) {
		this.parameter = parameter;

	}

	@Override
	protected void registerConditionTriggers() {

		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// Either option may be absent; only those found are registered as triggers.
		this.optmasterUsed = optionSource.getOption("masterchannelsel");

		if (this.optmasterUsed != null) {
			this.registerConditionTrigger(this.optmasterUsed);
		}

		this.optslaveUsed = optionSource.getOption("slavechannel"
				+ this.parameter);

		if (this.optslaveUsed != null) {
			this.registerConditionTrigger(this.optslaveUsed);
		}
	}

	@Override
	protected boolean calculateEffective() {

		// Without the slave option the condition is never effective.
		if (this.optslaveUsed == null) {
			return false;
		} else {

			String masternum = optmasterUsed.getSelection().getInput();
			// Without typed input, take the channel number from the selection id.
			if (masternum == null || masternum.isEmpty()) {
				// Drops the first seven characters of the id. An id shorter than seven characters
				// throws StringIndexOutOfBoundsException, and the rest must parse as an int.
				masternum = optmasterUsed.getSelection().getId().substring(7);
			}
			// Master 2 with slave 4 gives true, and master 5 with slave 4 gives false; equal
			// numbers give true.
			if (Integer.parseInt(masternum) > Integer.parseInt(this.parameter)) {
				return false;
			} else {
				return true;
			}
		}
	}

}
