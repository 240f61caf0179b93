/*
 * Represents one F25 external interrupt channel as a child of the INTC allocatable. Its id, name
 * and type are all "INTP" followed by the Level1 channel string, and it uses the F25 INTPn binding
 * id and F25INTPnCompositeSource for its UI. Option setup depends on the channel: for channels 4
 * to 6 the intpPriority option gets a condition on enableINTP and enablerequest, and for any other
 * channel the enablerequest option is masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25.ui.F25INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.AbstractINTPn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * Extend the AbstractINTPn class
 */
public class F25INTPn extends AbstractINTPn {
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
		return new F25INTPnCompositeSource(this);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractParameterAllocatableObject#getBindingId()
	 */
	protected String getBindingId() {
		return F25Constants.BINDINGIDINTPN;
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The channel is compared as text, so only the exact strings "4", "5" and "6" take the
		// first branch.
		String irqNo = getChannel(ChannelLevel.Level1);
		// Only INTP4 to INTP6 have a request setting
		if(irqNo.equals("4") || irqNo.equals("5") || irqNo.equals("6")){
			// The priority option's condition is built from the enableINTP option and the
			// enablerequest option, each paired with the value "enable".
			optionSource.getOption("intpPriority").setCondition(
					new AndCondition(F25Constants.INTPn, F25Constants.USED, F25Constants.REQUEST_ENABLE, F25Constants.USED));
		}else{
			optionSource.getOption(F25Constants.REQUEST_ENABLE).setMasked(true);
		}
	}
}
