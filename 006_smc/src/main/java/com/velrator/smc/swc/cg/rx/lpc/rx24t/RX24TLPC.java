/*
 * Configures the RX24T variant on top of RX111LPC. It supplies its own panel source and drops the
 * "CountingClockBck" input twice: the option socket is masked and its requirement binding is
 * skipped. For "PowerControl" it masks the "Low" item and leaves "High" without a condition. It
 * registers header, body and user code built from RX24T templates.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.swc.cg.rx.lpc.rx24t.ui.RX24TLPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx111.RX111LPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/** Class RX24TLPC.
 * 
 *
 */
public class RX24TLPC extends RX111LPC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TLPCCompositeSource(this);
	}

	@Override
	protected void maskSlpMdClk(final AllocatableOptionSource options, final IPlatform platform) {
		// Masking this socket goes with skipping its requirement in initializeInputBinding below.
		options.getInputSocket("CountingClockBck").setMasked(true);
		Constants.maskItems(options, "PowerControl", "Low");

		// The cast assumes the "High" item is a StaticItem; passing null removes any condition
		// attached to it.
		StaticItem itemHigh = (StaticItem) options.getOption("PowerControl").getItem("High");
		itemHigh.setCondition(null);
	}

	@Override
	protected void initializeInputBinding(final AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Every binding except "CountingClockBck" is added unchanged.
		if (binding.getId().equals("CountingClockBck")) {
			return;
		}
		dependenceSource.addRequirement(binding);
	}
	
	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		// The three code objects reuse one variable and are added in head, body, user order, each
		// with a fixed path under resource/template/RX24T.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX24T/lpc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX24T/lpc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX24T/lpc_user.c"));
		codeSource.addCode(code);
	}

}
