/*
 * Adapts the inherited port-channel panel: the bulk high-drive combo is disposed, and the bulk
 * output combo is refilled with four drive types and preselects the first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231PortChanComposite extends PortChanComposite {

	public RX231PortChanComposite(Composite parent, int style) {
		super(parent, style);
		cmbHighdriveAll.dispose();
		cmbOutAll.setItems(new String[] { Messages.Port_CMOS,
				Messages.Port_NChan, Messages.Port_PChan, Messages.Port_HiZ });
		cmbOutAll.select(0);
	}

	@Override
	protected void highDriveAllenable() {
		// The checkbox is enabled only while the output radio or the unused radio is both enabled
		// and selected; any other state disables it.
		chkHighdriveAll.setEnabled((rdoOutAll.getEnabled() && rdoOutAll
				.getSelection())
				|| (rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection()));

	}
}
