package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.ui.CRCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds nothing to CRCComposite. It is the base for the RX64M and RX66T composites.
 */
public class RX651CRCComposite extends CRCComposite {

	/**
	 * Instantiates a new r x651 crc composite.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	public RX651CRCComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
