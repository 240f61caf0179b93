/*
 * Defines the RX64M low-power component, which reports "LPC" as its id, name and type.
 * initializeOptions takes the options built by the superclass, then masks the warning option and
 * the unsupported power-control and sleep-release items. initializeCode registers the head, body
 * and user C code, whose templates are resolved under templatePath. The settings panel comes from
 * the RX64M composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.AbstractLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m.ui.RX64MLPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX64MLPC extends AbstractLPC {
	/**
	 * Protected and non-final, so a subclass can point code generation at another template folder.
	 * For example, this value plus "lpc.h" gives "resource/template/RX64M/lpc.h".
	 */
	protected String templatePath = "resource/template/RX64M/";

	public String getId() {
		return "LPC";
	}

	public String getName() {
		return "LPC";
	}

	public String getType() {
		return "LPC";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MLPCCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.rx64m";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The masking is applied after the superclass has built the options, so the options must
		// already exist when it runs.
		AllocatableOptionSource options = super.initializeOptions();

		maskWarningOption(options);
		maskOptionItem(options);
		return options;
	}

	protected void maskOptionItem(AllocatableOptionSource options) {
		// Mask the Mdl and Low power control items
		if (options.getOption("PowerControl").getItem(
				"Mdl") != null) {
			options.getOption("PowerControl").getItem(
					"Mdl").setMasked(true);
		}

		if (options.getOption("PowerControl").getItem(
				"Low") != null) {
			options.getOption("PowerControl").getItem(
					"Low").setMasked(true);
		}

		// Mask the LOCO item of the sleep mode release selection
		if (options.getOption("ReleaseSleepModeSelect").getItem(
				IP1Constants.ITM_LOCO) != null) {
			options.getOption("ReleaseSleepModeSelect").getItem(
					IP1Constants.ITM_LOCO).setMasked(true);
		}
	}

	protected void maskWarningOption(AllocatableOptionSource options) {
		// Hide the warning option
		if (options.getOption("enWarning") != null) {
			options.getOption("enWarning").setMasked(true);
		}
	}

	/**
	 * Each template path is templatePath followed by the file name, so a subclass that changes the
	 * field changes all three templates.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry(templatePath + "lpc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry(templatePath + "lpc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry(templatePath + "lpc_user.c"));
		codeSource.addCode(code);
	}
}
