/*
 * Models the G24 divider as a TAU allocatable. It supplies its own composite source and binding
 * id, and it reuses the ip3 setting id. It names itself from its two channel levels. It registers
 * header, body and user code generators tied to the RL78G24 TAU templates. After the inherited
 * option setup, it masks the CK2 and CK3 operation clock items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24.ui.G24DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24Divider extends AbstractClockDivider {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24DividerCompositeSource(this);
	}

	protected String getBindingId(){
		return G24DividerConstants.BINDINGID;
	}

	/**
	 * The id is "TAU" followed by the Level0 and Level1 channel strings, so channels "0" and "1"
	 * give "TAU01". getName builds the same string, so the id and the name always match.
	 */
	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	public String getType() {
		return "TAU";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code;

		// Three code sources are added in this order: the header from tau.h, the body from tau.c,
		// then the user code from tau_user.c. Each template is fetched by path from the
		// DividerUtility bundle before its code is added.
		code = new G24DividerConfigCHeadCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau.h"));
		codeSource.addCode(code);

		code = new G24DividerConfigCBodyCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau_user.c"));
		codeSource.addCode(code);

	}
	
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    	// Masking runs after the inherited setup, so whatever the parent sets on these items is
    	// overridden by the mask here.
    	super.initializeOptionSource(optionSource);
    	
    	
    	optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
    	optionSource.getOption("OperationClock").getItem("CK3").setMasked(true); 	
    	
    }
	
	/**
	 * The setting id is the ip3 package string, not a G24 one, while getBindingId uses the G24
	 * constant.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3";
	}
	
}
