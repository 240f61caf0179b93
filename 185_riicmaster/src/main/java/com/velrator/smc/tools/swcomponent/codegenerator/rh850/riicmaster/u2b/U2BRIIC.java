package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.AbstractRiicMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2b.ui.U2BCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 *	U2BRIIC class
 */
public class U2BRIIC extends AbstractRiicMaster {

	/**
	 * This method creates the composite source object.
	 * 
	 * @return the composite source object created.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Ties this component to the U2B layout, which builds no drive strength widgets.
		return new U2BCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2b.binding";
	}
	
	/**
	 * This method is invoked when the component is created. It creates code
	 * templates and adds them to the <b>codeSource</b>.
	 * 
	 * @param codeSource
	 *            the object to add the code into
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base templates are added first; the three U2B templates follow in header, body,
		// user-code order.
		super.initializeCode(codeSource);
		// Creates the untouchable code
		ICode code = new ConfigurationCHeadCode(this);
		code
				.setTempleate(RIICPlugin
						.getEntry("resource/template/RH850U2B/riic.h"));
		// Each code object is added right after its template is set, because the variable is
		// reused for the next one.
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code
				.setTempleate(RIICPlugin
						.getEntry("resource/template/RH850U2B/riic.c"));
		codeSource.addCode(code);

		// Creates the initial user-editable code
		code = new ConfigurationCUserCode(this);
		code
				.setTempleate(RIICPlugin
						.getEntry("resource/template/RH850U2B/riic_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options must exist before they can be masked, so super runs first.
		super.initializeOptionSource(optionSource);
		// SCL Drive Strength, SDA Drive Strength: Masked
		Option optRIICnSCLDriveStrength = optionSource.getAnyOption("RIICnSCLDriveStrength");
		// Either drive strength option may be absent; masking is then skipped rather than failing.
		if (optRIICnSCLDriveStrength != null) {
			optRIICnSCLDriveStrength.setMasked(true);
		}
		Option optRIICnSDADriveStrength = optionSource.getAnyOption("RIICnSDADriveStrength");
		if (optRIICnSDADriveStrength != null) {
			optRIICnSDADriveStrength.setMasked(true);
		}
	}

}
