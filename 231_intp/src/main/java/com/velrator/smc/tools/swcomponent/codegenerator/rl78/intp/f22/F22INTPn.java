/*
 * Represents one F22 external interrupt channel whose ID, name and type are all "INTP" followed by
 * the channel number set by F22INTP. It supplies its settings UI through F22INTPnCompositeSource.
 * When its options are set up, it either hides the request-enable option or ties the priority
 * option to it, depending on the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22.ui.F22INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.AbstractINTPn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class F22INTPn extends AbstractINTPn {

	@Override
	public String getId() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "INTP" + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22INTPnCompositeSource(this);
		
	}

	@Override
	protected String getBindingId() {
		return F22Constants.BINDINGIDINTPN;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String irqNo = getChannel(ChannelLevel.Level1);
		// This is an exact string match: only channels "4", "5" and "6" keep the request-enable
		// option, and every other channel, such as "0" or "9", has it masked.
		if (!irqNo.equals("4") && !irqNo.equals("5") && !irqNo.equals("6")) {
			optionSource.getOption(F22Constants.REQUEST_ENABLE).setMasked(
					true);
		} else {
			// For channels 4 to 6, the priority option gets an AndCondition built from two
			// option/value pairs: enableINTP with "enable" and enablerequest with "enable".
			optionSource.getOption("intpPriority").setCondition(
					new AndCondition(F22Constants.INTPn,
							F22Constants.USED,
							F22Constants.REQUEST_ENABLE,
							F22Constants.USED));
		}
	}

}
