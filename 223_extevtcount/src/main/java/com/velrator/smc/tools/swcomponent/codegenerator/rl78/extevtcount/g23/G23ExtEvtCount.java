/*
 * Defines the G23 external event count component for one timer channel, identified by its unit
 * (level 0) and its channel (level 1). It supplies the G23 settings panel source and registers the
 * generated header, body and user-code files with their RL78G23 templates. It also masks the
 * options and clock items that the channel's number rules out.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23.ui.G23ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.AbstractExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * External event count component
 */
public class G23ExtEvtCount extends AbstractExtEvtCount{
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23";
	}

	@Override
	public String getId() {
		// The id and the name are built the same way; e.g. unit "0" and channel "5" give "TAU05".
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new G23ExtEvtCountCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base code entries are registered first, then the head, body and user-code entries in
		// that order, each with its template loaded from the utility's bundle.
		super.initializeCode(codeSource);
			
		ICode code;
		code = new G23TAUConfigurationCHeadCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G23/tau.h"));
		codeSource.addCode(code);

		code = new G23TAUConfigurationCBodyCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G23/tau.c"));
		codeSource.addCode(code);
		
		/* User code generation */
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G23/tau_user.c"));
		codeSource.addCode(code);
		
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String unitNo = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		// unit 0
		if("0".equals(unitNo)) {
			// Channel 0,1,5
			if(!("0".equals(channel) || "1".equals(channel) || "5".equals(channel))) {
				optionSource.getOption("InputSrc").setMasked(true);
			}
		} else {
			optionSource.getOption("InputSrc").setMasked(true);
		}
		
		// Other than ch1 and ch3
		if(!(channel.equals("1") || channel.equals("3"))) {
			optionSource.getOption("ModeSetting").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
	}
}
