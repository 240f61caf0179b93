/*
 * Represents one G15 external interrupt channel under the INTC allocatable. Its id, name and type
 * are all "INTP" followed by the Level1 channel string that G15INTP sets, so channel "3" yields
 * "INTP3". It binds to the G15 INTPn binding id and builds its UI through G15INTPnCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15.ui.G15INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.AbstractINTPn;

/**
 * Extend the AbstractINTPn class
 */
public class G15INTPn extends AbstractINTPn {
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
	 */
	public String getName() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15INTPnCompositeSource(this);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractParameterAllocatableObject#getBindingId()
	 */
	protected String getBindingId() {
		return G15Constants.BINDINGIDINTPN;
	}

}
