package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * G22 port channel view. It behaves like the parent, except that checkPortstatus() clears the
 * output current options after the parent has set them.
 */
public class G22PortChanComposite extends PortChanComposite {
	/**
	 * Constructor for G22 port channel display UI
	 * 
	 * @param parent
	 * @param style
	 */
	public G22PortChanComposite(Composite parent, int style) {
		// Calling the Constructor in parent class
		super( parent, style );
	}

	/**
	 * Function used to check Availability of the Options and Enable respective
	 * Configuartion Options
	 */
	@Override
	protected void checkPortstatus() {

		// Calling the Implementation in parent class.
		super.checkPortstatus( );
		// Output current options are not available on G22
		tempportPin.setOutputCurrent( "false" );
		// These run after super.checkPortstatus(), so they override whatever the parent chose. The
		// flags are the string "false", not booleans.
		tempportPin.setOutputMaxCurrent( "false" );
		tempportPin.setCCS15( "false" );
	}
}
