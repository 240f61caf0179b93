/*
 * Defines the G15 frequency divider as a TAU channel component. Its id and name join the unit
 * (Level0) and channel (Level1) numbers. It supplies its settings UI source and binding id, and
 * masks options when the option source is initialized. It also registers three code generators
 * built from G15 templates. initializeOptionSource stores the unit and channel numbers in
 * protected fields that subclasses can read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15.ui.G15DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Class to implement Frequency Divider component for G15 Group
 * 
 */
public class G15Divider extends AbstractClockDivider {
	
	/**
	 * Set in initializeOptionSource and null before it runs.
	 */
	protected String unitNo;
	protected String channelNo;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15DividerCompositeSource(this);
	}
	
	protected String getBindingId() {
		return G15DividerConstants.BINDINGID;
	}	

	/**
	 * Unit 0 and channel 3 give "TAU03", and getName returns the same string.
	 */
	public String getId() {
		return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAU";
	}

	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		unitNo = getChannel(ChannelLevel.Level0);
		channelNo = getChannel(ChannelLevel.Level1);
		
		// InputSetting may be absent, so it is masked only when present.
		if (optionSource.getOption("InputSetting") != null) {
			optionSource.getOption("InputSetting").setMasked(true);
		}
		
		// Only channels 1 and 3 keep the CK2 and CK3 operation clocks selectable; any other
		// channel masks both.
		if(!"1".equals(channelNo) && !"3".equals(channelNo)){
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
	}
	
	/**
	 * Adds the header, body and user code in that order, each reading its template from the
	 * divider bundle.
	 */
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		ICode code;

		code = new G15DividerConfigCHeadCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G15/tau.h"));
		codeSource.addCode(code);

		code = new G15DividerConfigCBodyCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G15/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78G15/tau_user.c"));
		codeSource.addCode(code);

	}
	
	/**
	 * The setting id is the ip3 package name, the package of AbstractClockDivider, not a G15 one.
	 */
	protected String getSettingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3";
	}

}
