/*
 * Configures the SCI-based I2C component for RX231. It uses the RX231 settings panel source and
 * leaves data handling items unmasked. It also generates code from three RX231 templates, a
 * header, a body and a user source, instead of the inherited ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.RX130SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231.ui.RX231SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX231SCI extends RX130SCI{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231SCICompositeSource(this);
	}

	/**
	 * In RX231, there is no need to mask Data Handling, do nothing here
	 */
	@Override
	protected void maskDataHandlingItems(AllocatableOptionSource options) {
	}

	/**
	 * Tag values are refreshed before any code object is made, so each template is filled from
	 * current settings. The three codes are added in the order header, body, user.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		this.refreshTagValues();

		// The template entry is looked up through the plugin by its resource path, and a new code
		// object is created for each file.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX231/sci.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX231/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX231/sci_user.c"));
		codeSource.addCode(code);
	}
}
