/*
 * Configures the g24 DA allocatable on top of the ip3 AbstractDA: it names the g24 panel source,
 * binding ID and problem checker, restricts options by channel, and registers the generated files.
 * initializeOptionSource reads the Level0 channel and the project platform, then masks items and
 * forces a selection so that only the allowed conversion mode remains. initializeCode adds header,
 * body and user code in that order, each tied to a template under resource/template/RL78G24.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.DAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24.ui.G24DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.AbstractDA;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24DA extends AbstractDA {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24DACompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24";
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// The channel is compared as a string, so any channel other than "0" and "2", such as "1",
		// leaves every option as it was.
		String channel = getChannel(ChannelLevel.Level0);

		ISMCProject smcProject = getAllocator().getContext().getProject();
		// The platform is looked up from the project of the allocator's context on every call, but
		// its pin count is only read for channel "2".
		IPlatform platform = DAUtility.getPlatform(smcProject);

		// Channel 0 allows only 10bits mode; Channel 2 allows only 8bits mode and masks analog output on 20-pin devices
		if ("0".equals(channel)) {
			// The unwanted item is masked before the allowed one is selected, so the option ends
			// on 10bits whatever it held before.
			optionSource.getOption("ConMdSet").getItem("8bits").setMasked(true);
			optionSource.getOption("ConMdSet").setSelection("10bits");
		} else if ("2".equals(channel)) {
			// The pin count is compared exactly, so any count other than 20 leaves AnaOutSet
			// unmasked even on channel "2".
			if(platform.getPinCount() == 20){
				optionSource.getOption("AnaOutSet").setMasked(true);
			}
			optionSource.getOption("ConMdSet").getItem("10bits").setMasked(true);
			optionSource.getOption("ConMdSet").setSelection("8bits");
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// setup head file
		ICode code = new G24DACConfigCHeadCode(this);
		code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78G24/da.h"));
		codeSource.addCode(code);

		// setup c body file
		code = new G24DACConfigCBodyCode(this);
		code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78G24/da.c"));
		codeSource.addCode(code);

		// setup user body file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78G24/da_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Supplies G24AllocatableProblemChecker, which reports a synchronized option conflict only
	 * when both bindings are effective, neither binding's channel is "0", and their selections or
	 * dynamic inputs differ.
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new G24AllocatableProblemChecker(this);
	}

}
