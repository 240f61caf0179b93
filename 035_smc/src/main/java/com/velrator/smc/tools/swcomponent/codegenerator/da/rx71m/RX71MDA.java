/*
 * Sets up the RX71M DA component on top of AbstractDA1B by supplying its settings panel, binding
 * id, code templates and disabled options. initializeCode first writes the DA1_WAIT tag from
 * getWaitTimeValue(3), then registers the head, body and user code objects, each with its own
 * RX71M template. initializeOption always disables one fixed option set, and disables a second set
 * when the project has 100 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx71m;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx71m.ui.RX71MDACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX71MDA extends AbstractDA1B {
	/**
	 * These options are disabled on every project, whatever its pin count.
	 */
	protected String[] disOpts = {"EnableDA0ASW", "EnableDA1ASW", "VRefSelect"};
	/**
	 * These options are also disabled on 100-pin projects.
	 */
	protected String[] disOpts100pin = {"EnableDA0", "EnableDA0Amp", "DAConverControl"};
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MDACompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.da.rx71m";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding tagWaitTime = (TagBinding)tags.getTag("DA1_WAIT");
		// The wait value is written as at least four uppercase hex digits, so 300 becomes 012C;
		// the cast requires the DA1_WAIT tag to be a TagBinding.
		tagWaitTime.setValue(String.format("%04X",getWaitTimeValue(3).intValue()));
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX71M/r12da.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX71M/r12da.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX71M/r12da_user.c"));
		codeSource.addCode(code);

	}
	protected void initializeOption(Option option) {
		ISMCProject smcProject= getAllocator().getContext().getProject();
		// Only a pin count of exactly 100 adds disOpts100pin; any other count disables just
		// disOpts.
		if (getPinCounts(smcProject).intValue() == 100)
			disableOption(option, disOpts100pin);
		disableOption(option, disOpts);
	}
}
