/*
 * Builds the generated I2C driver sources for this device from three templates in the plugin's
 * RX26T folder: a header, a body and a user file. Pin, tag and group vector handling are all
 * inherited from RX660I2C, so only the template set differs.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx26t;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.RX660I2C;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.I2CConfigurationCBodyCode;

public class RX26TI2C extends RX660I2C {

	/*************************************************************************************
	 * Override method initializeCode
	 *************************************************************************************/
	@Override
	protected void initializeCode( AllocatableCodeSource codeSource ) {
		// Tags are refreshed first, then the code objects are created and added. The other
		// initializeCode overrides in this package use the same order.
		this.refreshTagValues();
		
		ICode code = new ConfigurationCHeadCode( this );
		code.setTempleate( I2CMasterPlugin.getEntry( "resource/template/RX26T/i2c.h" ) );
		codeSource.addCode( code );
		
		// The body uses the shared I2CConfigurationCBodyCode rather than a device-specific
		// subclass.
		code = new I2CConfigurationCBodyCode( this );
		code.setTempleate( I2CMasterPlugin.getEntry( "resource/template/RX26T/i2c.c" ) );
		codeSource.addCode( code );
		
		code = new ConfigurationCUserCode( this );
		code.setTempleate( I2CMasterPlugin.getEntry( "resource/template/RX26T/i2c_user.c" ) );
		codeSource.addCode( code );
	}

}
