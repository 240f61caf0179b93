/*
 * Configures the STBC component for this device family. It names the component, supplies its
 * settings composite and binding id, and registers three code generators built from header, body
 * and user C templates. It also masks CAN receive wake-up options when the matching CAN transmit
 * pin has no port. The masking runs only after the superclass has built the option set, and it
 * relies on getPortofPin to query the plugin's pin information for the project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.STBCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4.ui.F1KMS1S4STBCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.AbstractSTBC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.STBCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RH850F1KMS4STBC extends AbstractSTBC {
	public RH850F1KMS4STBC() {

	}

	/**
	 * The id, name and type all return the same fixed string, so lookups by any of them match one
	 * value.
	 */
	@Override
	public String getId() {
		return "STBC";
	}

	@Override
	public String getName() {
		return "STBC";
	}

	@Override
	public String getType() {
		return "STBC";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KMS1S4STBCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return Constants.BINDINGID;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The one ICode variable is reused, but each instance is added before the variable is
		// reassigned, so all three generators stay registered.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(STBCPlugin.getEntry("resource/template/RH850F1KMS1S4/stbc.h"));
		codeSource.addCode(code);

		code = new STBCConfigCBodyCode(this);
		code.setTempleate(STBCPlugin.getEntry("resource/template/RH850F1KMS1S4/stbc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(STBCPlugin.getEntry("resource/template/RH850F1KMS1S4/stbc_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass options must exist first, because the masking below fetches options by
		// name from this same source.
		super.initializeOptionSource(optionSource);
		final AllocatableOptionSource options = optionSource;

		// The pin lookup takes its project from the allocator's context, while the platform group
		// check below uses getProject().
		ISMCProject smcProject = getAllocator().getContext().getProject();

		// Only groups containing "F1KMS1" get masking; other groups keep every INTRCAN option as
		// the superclass left it. For example, for channel 3, if "CAN3TX" maps to no port pin,
		// then "INTRCAN3REC" is masked.
		if (PlatformUtility.getPlatform(getProject()).getGroup().contains("F1KMS1")) {
			for (int canCh = 0; canCh < 8; canCh++) {
				if (getPortofPin(smcProject, new String[] { "CAN" + Integer.toString(canCh) + "TX" }).isEmpty())
					options.getAnyOption("INTRCAN" + Integer.toString(canCh) + "REC").setMasked(true);
			}
		}
	}

	/**
	 * Returns the port names of the first listed pin function that exists, joined by "/", so ports
	 * A and B give "A/B". Once a function is found, later ids are not tried. The result is empty
	 * when no function exists or when the function has no port pin.
	 */
	private String getPortofPin(ISMCProject project, String... pinIds) {
		String pinPort = "";
		for (String pinId : pinIds) {
			IPinFunction pinFunc = STBCPlugin.getPinInfoEntry(project).getFun(pinId);
			if (pinFunc != null) {

				for (IPinInformation pin : pinFunc.getPins()) {
					if (pin.getPortFunction().isPort()) {
						pinPort = pinPort + pin.getPortFunction().getName() + "/";
					}
				}
				// drop the trailing separator, if any port was found
				return pinPort.isEmpty() ? pinPort : pinPort.substring(0, pinPort.length() - 1);
			}
		}

		return "";
	}
}
