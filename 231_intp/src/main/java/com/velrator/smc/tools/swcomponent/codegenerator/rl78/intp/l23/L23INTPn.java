/*
 * Represents one external interrupt channel of the controller. Its id, name and type are each
 * "INTP" followed by the Level1 channel set by the parent, so channel 3 yields "INTP3". It
 * supplies its own composite source and uses the INTPN binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.AbstractINTPn;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23.ui.L23INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class L23INTPn extends AbstractINTPn {	

	public String getId() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L23INTPnCompositeSource(this);
	}

	protected String getBindingId() {

		return L23Constants.BINDINGIDINTPN;
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The routeSel option is marked as masked for every channel.
		optionSource.getOption("routeSel").setMasked(true);
	}
}
