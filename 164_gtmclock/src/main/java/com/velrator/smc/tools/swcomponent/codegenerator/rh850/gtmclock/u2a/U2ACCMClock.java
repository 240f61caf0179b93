/*
 * Describes one CCM channel child of the GTM clock; its id and name are "CCM" followed by its
 * Level1 channel, and it presets the enableCMPandMonClock option for that channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.AbstractCCM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ACCMClock extends AbstractCCM {

	@Override
	protected String getBindingId() {
		return U2AGTMClockConstants.CCM_BINDINGID;
	}

	@Override
	public String getId() {
		return "CCM" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "CCM" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "CCM";
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// Only channel "1" gets enableCMPandMonClock checked, and every other channel masks it.
		// U2AGTMClock creates channels "0" to "3", so CCM1 is checked while CCM0, CCM2 and CCM3
		// are masked.
		if ("enableCMPandMonClock".equals(option.getId())) {
			if("1".equals(this.getChannel(ChannelLevel.Level1)))
			{
				option.setSelection("checked");
			}
			else 
			{
				option.setMasked(true);
			}
		}
	}

	@Override
	protected ICompositeSource initializeComposite() { return null;}

}
