/*
 * Represents one INTP channel under G23INTP. The channel's ID, name and type are all "INTP" plus
 * its Level1 channel, so channel 3 reads "INTP3". The class supplies its own UI composite source
 * and the channel-level binding ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23.ui.G23INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.AbstractINTPn;

public class G23INTPn extends AbstractINTPn {
	
	@Override
	public String getId() {
		// The result depends on the channel, so it changes if the Level1 channel is set again
		// after construction.
		return "INTP"+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "INTP"+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "INTP"+getChannel(ChannelLevel.Level1);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23INTPnCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G23Constants.BINDINGIDINTPN;
	}

}
