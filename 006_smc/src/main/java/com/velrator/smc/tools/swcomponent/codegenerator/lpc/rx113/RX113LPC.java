/*
 * Adapts the RX231 generator for RX113 by swapping in the RX113 composite source and hiding the
 * "Output" option. It also masks the CountingClockPclka and CountingClockBck input sockets, keeps
 * those same two IDs out of the requirement bindings, and points code generation at the RX113
 * templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113;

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
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.ui.RX113LPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.RX231LPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX113LPC extends RX231LPC {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113LPCCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Runs after the inherited setup, so the RX231 XCIN check that masks PowerControl "Low"
		// still applies before "Output" is hidden.
		IP1Constants.hideOption(optionSource, "Output");
	}

	@Override
	protected void maskSlpMdClk(AllocatableOptionSource options,
			IPlatform platform) {
		// Replaces the RX231 hook and does not call super, so the 48-pin ReleaseSleepModeSelect
		// masking is dropped here. Instead the two counting-clock sockets are always masked.
		options.getInputSocket("CountingClockPclka").setMasked(true);
		options.getInputSocket("CountingClockBck").setMasked(true);
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding){
		// Drops exactly the two socket IDs masked in maskSlpMdClk and adds every other binding.
		// For example, a binding with ID "CountingClockBck" never becomes a requirement.
		if (!binding.getId().equals("CountingClockPclka") && !binding.getId().equals("CountingClockBck")) {
			dependenceSource.addRequirement(binding);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		
		// Registers the head, body and user templates in the same order as RX231, but from the
		// RX113 template folder.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX113/lpc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX113/lpc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX113/lpc_user.c"));
		codeSource.addCode(code);
	}
}
