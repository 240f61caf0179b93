package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX71MPortItemComposite.
 */
public class RX71MPortItemComposite extends PortItemComposite{

	/**
	 * Instantiates a new rx71m port item composite.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	public RX71MPortItemComposite(Composite parent, int style) {
		super(parent, style);
		// Must follow super, which creates cmbHighdrive; once it is disposed, any further call on
		// this combo throws SWTException.
		this.cmbHighdrive.dispose();
	}
}
