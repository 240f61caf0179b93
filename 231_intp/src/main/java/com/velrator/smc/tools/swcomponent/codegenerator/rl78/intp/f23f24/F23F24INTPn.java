/*
 * Represents one F23/F24 external interrupt channel whose ID, name and type are all "INTP"
 * followed by the channel number set by F23F24INTP. It supplies its settings UI through
 * F23F24INTPnCompositeSource. While its options are set up, the channel number decides whether the
 * request-enable option is hidden or the priority option depends on it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24.ui.F23F24INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.AbstractINTPn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class F23F24INTPn extends AbstractINTPn {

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
		return new F23F24INTPnCompositeSource(this);
		
	}

	@Override
	protected String getBindingId() {
		return F23F24Constants.BINDINGIDINTPN;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String irqNo = getChannel(ChannelLevel.Level1);
		// With an exact string match, only "4", "5" and "6" keep request-enable visible; channel
		// "12" or "0" has it masked.
		if (!irqNo.equals("4") && !irqNo.equals("5") && !irqNo.equals("6")) {
			optionSource.getOption(F23F24Constants.REQUEST_ENABLE).setMasked(
					true);
		} else {
			// For channels 4 to 6, priority is conditioned on two option/value pairs: enableINTP
			// with "enable" and enablerequest with "enable".
			optionSource.getOption("intpPriority").setCondition(
					new AndCondition(F23F24Constants.INTPn,
							F23F24Constants.USED,
							F23F24Constants.REQUEST_ENABLE,
							F23F24Constants.USED));
		}
	}

}
