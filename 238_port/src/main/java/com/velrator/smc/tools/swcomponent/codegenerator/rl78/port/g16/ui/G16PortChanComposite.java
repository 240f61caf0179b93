package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Port_occupocation mainpulation panel.
 *
 */
public class G16PortChanComposite extends PortChanComposite {

	/**
	 * Constructor
	 * <p>
	 *
	 * @param parent
	 *            parent composite
	 * @param style
	 *            style
	 */
	public G16PortChanComposite(final Composite parent, final int style) {
		// Adds nothing to the base constructor; only checkPortstatus differs for G16.
		super(parent, style);
	}

	/**
	 * <p>
	 * Description:to check the port status.
	 * <p>
	 */
	@Override
	protected void checkPortstatus() {
		// The base check runs first so these five flags end as "false" whatever it set; moving the
		// resets above super() could let the base overwrite them.
		super.checkPortstatus();
		tempportPin.setTTLbuffer("false");
		tempportPin.setInputBuffer("false");
		tempportPin.setOutputCurrent("false");
		tempportPin.setOutputMaxCurrent("false");
		tempportPin.setCCS15("false");
	}

}
