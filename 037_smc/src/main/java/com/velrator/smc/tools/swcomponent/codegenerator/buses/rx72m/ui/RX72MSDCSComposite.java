/*
 * SDCS settings panel for the RX72M whose constructor only passes parent and style on to
 * SDCSComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.SDCSComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MSDCSComposite extends SDCSComposite {
	
	public RX72MSDCSComposite(Composite parent, int style) {
		super(parent, style);
		
	}
}
