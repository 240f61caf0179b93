/*
 * Configures the RL78/G23 flavour of the REMC component on top of AbstractREMC. It swaps in a G23
 * settings composite source and reports the G23 binding id where the base returns null.
 * initializeCode creates one header, one body and one user code object, points each at a template
 * under resource/template/RL78G23 in this plug-in's bundle, and adds them to the code source in
 * that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.REMCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.g23.ui.G23REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.AbstractREMC;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G23REMC extends AbstractREMC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source builds G23REMCComposite for the settings page, replacing the base
		// REMCCompositeSource.
		return new G23REMCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return IP1Constants.G23BINDING;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Keeps the inherited tag setup unchanged; no G23-specific tags are added.
		super.initializeTag(tagSource, binding);

	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(REMCUtility.getBundle().getEntry(
				"resource/template/RL78G23/remc.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(REMCUtility.getBundle().getEntry(
				"resource/template/RL78G23/remc.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(REMCUtility.getBundle().getEntry(
				"resource/template/RL78G23/remc_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

}
