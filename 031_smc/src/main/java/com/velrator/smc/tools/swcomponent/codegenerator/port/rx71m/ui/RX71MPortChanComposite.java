/*
 * RX71M channel composite: the ip1 layout minus its high-drive-all combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MPortChanComposite extends PortChanComposite{

	public RX71MPortChanComposite(Composite parent, int style) {
		super(parent, style);
		// Only valid after super() has created the combo.
		this.cmbHighdriveAll.dispose();
	}

}
