/*
 * Configures the G15 variant of the IICA slave component on top of the ip2 base. It supplies the
 * G15 panel source, adds generated header, body and user files from the RL78G15 templates in the
 * plug-in bundle, and reports its binding id. It also masks the clock mode and input mode options
 * and the fast-plus item of the operation mode, matching the groups and checkbox that
 * G15IICAComposite disposes from its panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.IICASlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15.ui.G15IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.AbstractIICAslave;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G15IICAslave extends AbstractIICAslave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15IICACompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base code entries are added first, and the three G15 templates are then appended in
		// header, body, user order.
		super.initializeCode(codeSource);
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IICASlaveUtility.getBundle().getEntry("resource/template/RL78G15/iic.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IICASlaveUtility.getBundle().getEntry("resource/template/RL78G15/iic.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICASlaveUtility.getBundle().getEntry("resource/template/RL78G15/iic_user.c"));
		codeSource.addCode(code);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base option setup runs first, and the masks are applied on top of whatever it
		// configures.
		super.initializeOptionSource(optionSource);
		optionSource.getOption("clockMode").setMasked(true);
		optionSource.getOption("inputmode").setMasked(true);
		optionSource.getOption("operationMode").getItem("fastPlusmode").setMasked(true);
	}
}
