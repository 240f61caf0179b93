/*
 * Decides whether a slave channel applies by watching the allocatable's master and slave channel
 * selection options. It becomes effective when "schannel" plus this channel is active and the
 * master option's input number is below the selected slave number. Both options are fetched in
 * registerConditionTriggers, and until then calculateEffective returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

//slave
public class ParentAllocatableCondition extends  AbstractComplexCondition  {

	private int channel;

	private IOption optslaveUsed;

	private IOption optmasterUsed;

	public ParentAllocatableCondition(int channel) {

		this.channel = channel;

	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		optmasterUsed = optionSource
				.getOption(OneShotConstants.OPTION_CHANNELNUM);
		// For channel 0 the slave option is never read, so optslaveUsed stays null and
		// calculateEffective always returns false.
		if(channel > 0){
			optslaveUsed = optionSource
					.getOption(OneShotConstants.OPTION_SCHANNELNUM);
			if (optslaveUsed != null) {
				registerConditionTrigger(optslaveUsed);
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
		// masternumused runs first, so the slave selection id must end in digits even when this
		// channel's item is inactive. Example: channel 3, master input "2" and slave selection
		// "schannel3" give 2 < 3, so the result is true.
		if (masternumused() && optslaveUsed.isActive(OneShotConstants.ITEM_SLAVE + channel)) {
			return true;
		}

		return false;

	}

	// true when the master input is below the selected slave number
	private boolean masternumused() {
		if(optmasterUsed == null){
			return false;
		}
		int devide = Integer.parseInt(optmasterUsed.getSelection().getInput());
		String iopid = optslaveUsed.getSelection().getId()
				.substring(OneShotConstants.SLAVECHA);
		int iopnum = Integer.parseInt(iopid);
		if (devide < iopnum) {
			return true;
		}
		return false;
	}


}
