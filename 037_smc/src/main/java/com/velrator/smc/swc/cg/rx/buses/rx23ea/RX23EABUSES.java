/*
 * Defines bus priority settings and code generation for RX23EA on top of the shared bus base
 * class. Code generation first copies the Priority option into the Priority tag. It then registers
 * header, body and user templates from the RX23EA resource folder. Option setup runs the inherited
 * initialization and then hides the on-chip ROM option if one is defined. The settings page comes
 * from RX23EABUSESCompositeSource, and the setting id and binding id are the same string.
 */
package com.velrator.smc.swc.cg.rx.buses.rx23ea;

import com.velrator.smc.swc.cg.rx.buses.rx23ea.ui.RX23EABUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.AbstractBuses;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BUSConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX23EABUSES extends AbstractBuses{

	/**
	 * create code source to generate code.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Runs first, so the Priority tag holds the current option value before any code object is
		// added.
		checkTagBindings();
		// configuration head code
		ICode code = new BUSConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX23EA/bsc.h"));
		codeSource.addCode(code);

		// configuration body code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX23EA/bsc.c"));
		codeSource.addCode(code);

		// configuration user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX23EA/bsc_user.c"));
		codeSource.addCode(code);
	}

	 /**
	  * Bind tag.
	  */
	 protected void checkTagBindings(){
		 IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		 IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		 // Requires both adapters and a Priority tag and option to be present; the option's value
		 // is written into the tag.
		 setIntPrtyTagValue(tags.getTag("Priority"), options.getOption("Priority"));
	 }
	 
	 protected String getSettingId(){
		 return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.64pin";
	 }

	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.64pin";
	}

	@Override
	protected AbstractCompositeSource initializeComposite(){
		 return new RX23EABUSESCompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options must be set up first, otherwise there would be no option to mask.
		super.initializeOptionSource(optionSource);

		maskOCROMOption(optionSource);
	}
	 /**
	  * mask the on-chip ROM setting option if present.
	  * @param optionSource 
	  */
	 private void maskOCROMOption(AllocatableOptionSource optionSource) {
		// If the source has no onchipRomSetting option, nothing is masked.
		if ( null != optionSource.getOption("onchipRomSetting") ) {
			optionSource.getOption("onchipRomSetting").setMasked( true );
		}
	 }

}
