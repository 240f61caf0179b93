/*
 * Decides whether a per-channel setting is effective: the master number must be below the selected
 * slave number, and the slave or slave3 selection option must have "schannel" plus this channel
 * active. The master and slave options are registered as triggers, so a change in any of them
 * recalculates the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentAllocatableCondition extends AbstractComplexCondition {

	private int channel;

	private IOption optslaveUsed;

	private IOption optslave3Used;

	private IOption optmasterUsed;

	public ParentAllocatableCondition(int channel) {
		this.channel = channel;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		optmasterUsed = optionSource.getOption("masterchannelsel");

		// Slave options are only fetched for channels above 0, so for channel 0 optslaveUsed stays
		// null and calculateEffective returns false.
		if (channel > 0) {

			optslaveUsed = optionSource.getOption("slavechannelsel");
			if (optslaveUsed != null) {
				registerConditionTrigger(optslaveUsed);
			}

			optslave3Used = optionSource.getOption("slave3channelsel");
			if (optslave3Used != null) {
				registerConditionTrigger(optslave3Used);
			}

		}

		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);

		}

	}

	@Override
	protected boolean calculateEffective() {

		if (optslaveUsed == null) {

			return false;
		}

		// Both slave and master need, return true
		if ((masternumused()) && ((optslaveUsed.isActive("schannel" + channel)) || optslave3Used.isActive("schannel"
				+ channel))) {

			return true;
		} else {
			// Default is not active, return false

			return false;
		}
	}

	@SuppressWarnings("deprecation")
	private boolean masternumused() {

		if (optmasterUsed == null) {

			return false;
		}

		// Example: master input "2" and slave selection id "schannel5" give 2 and 5, and 2 < 5
		// returns true; equal numbers return false. A non-numeric input makes parseInt throw
		// NumberFormatException.
		int devide = Integer.parseInt(optmasterUsed.getSelection()
				.getInput());

		// strip the "schannel" prefix to get the slave channel number
		String iopid = optslaveUsed.getSelection()
				.getId()
				.substring(8);

		int iopnum = Integer.parseInt(iopid);

		if (devide < iopnum) {

			return true;
		}

		return false;
	}
}
