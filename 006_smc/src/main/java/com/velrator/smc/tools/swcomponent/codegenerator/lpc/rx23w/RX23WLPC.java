/*
 * Defines the RX23W low-power component as a variant of RX113. It swaps in the RX23W settings
 * panel and masks only the CountingClockBck input socket. It also leaves that same socket out of
 * the dependency requirements. Finally, it registers the head, body and user C code generated from
 * the RX23W templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx23w;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.RX113LPC;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx23w.ui.RX23WLPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX23WLPC extends RX113LPC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23WLPCCompositeSource(this);
	}

	@Override
	protected void maskSlpMdClk(AllocatableOptionSource options, IPlatform platform) {
		options.getInputSocket("CountingClockBck").setMasked(true);
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// This matches the masking above: a CountingClockBck binding is never added as a
		// requirement, while every other binding is added.
		if (!binding.getId().equals("CountingClockBck")) {
			dependenceSource.addRequirement(binding);
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Each code object gets its template before it is added, and the three are added in the
		// order head, body, user.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin
				.getEntry("resource/template/RX23W/lpc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin
				.getEntry("resource/template/RX23W/lpc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin
				.getEntry("resource/template/RX23W/lpc_user.c"));
		codeSource.addCode(code);
	}

}
