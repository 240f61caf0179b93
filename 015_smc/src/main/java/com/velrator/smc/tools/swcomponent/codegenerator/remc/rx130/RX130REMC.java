/*
 * Configures REMC code generation for RX130. It supplies the RX130 composite source for the UI and
 * the RX130 binding id. It also adds a tag step that puts channo into the REMCnIRQSEL and
 * REMCnIDTSEL values, and registers the three code templates to emit. The tag step runs before the
 * inherited tag setup. Code objects are registered header first, then body, then the user file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.REMCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.AbstractREMC;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130.ui.RX130REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * <!-- begin-user-doc -->
 * RX130REMC
 * 
 * <!-- end-user-doc -->

 */

public class RX130REMC extends AbstractREMC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130REMCCompositeSource(this);
	}
	
	protected String getBindingId() {
		return RX130REMCConstants.BINDINGID_REMC;
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		// Replacing #n first means the inherited tag handling receives the value with channo
		// already in place.
		iniIntTypeIntCondTag(binding);
		super.initializeTag(tagSource, binding);
	}
	protected void iniIntTypeIntCondTag(TagBinding binding) {
		// Only these two keys are rewritten, and every occurrence of #n in their value is
		// replaced; all other bindings pass through unchanged.
		if("REMCnIRQSEL".equals(binding.getKey())|| "REMCnIDTSEL".equals(binding.getKey())){
			binding.setValue(binding.getValue().replace("#n", channo));
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX130/remc.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX130/remc.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX130/remc_user.c"));
		codeSource.addCode(code);
	}

}
