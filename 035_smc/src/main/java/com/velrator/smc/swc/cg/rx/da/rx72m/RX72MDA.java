/*
 * Configures the RX72M variant of the DA1B component: it chooses its settings panel, gives its
 * binding id, disables the VRefSelect option and prepares code generation. During code setup the
 * DA1_WAIT tag is filled with a hex wait value. The header, body and user C templates are then
 * registered with the code source in that order.
 */
package com.velrator.smc.swc.cg.rx.da.rx72m;

import com.velrator.smc.swc.cg.rx.da.rx72m.ui.RX72MDACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MDA extends AbstractDA1B {
	
	/**
	 * Option ids disabled for every RX72M-based device; subclasses such as RX66NDA keep this list
	 * by calling super.initializeOption.
	 */
	protected String[] disOpts = {"VRefSelect"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new RX72MDACompositeSource(this);
	}
	
	protected String getBindingId() {
		// The id is the DA code generator package name with an .rx72m suffix appended.
		return "com.velrator.smc.tools.swcomponent.codegenerator.da"+".rx72m";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource){
		
		//Set value of tag "DA1_WAIT" from the calculated wait time
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		// The tag must exist and be a TagBinding, since it is cast and written without a check.
		TagBinding tagWaitTime = (TagBinding) tags.getTag("DA1_WAIT");
		// The value from getWaitTimeValue(3) is written as four zero-padded uppercase hex digits;
		// for example 26 becomes 001A.
		tagWaitTime.setValue(String.format("%04X", getWaitTimeValue(3).intValue()));
		
		ICode code;
		
		// Each template is loaded from the DA plugin's RX72M resource folder and added to the code
		// source, one code object per file.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX72M/r12da.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX72M/r12da.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX72M/r12da_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Only the listed options are disabled here; no parent option setup is called.
	 */
	protected void initializeOption(Option option){
		
		disableOption(option, disOpts);
	}
}
