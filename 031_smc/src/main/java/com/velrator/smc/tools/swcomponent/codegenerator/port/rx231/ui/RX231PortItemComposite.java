/*
 * Adapts the per-pin panel: the pin's high-drive combo is disposed, the output combo gets four
 * drive types and preselects the first, and the high-drive checkbox follows the pin's active
 * use-status option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231PortItemComposite extends PortItemComposite {

	public RX231PortItemComposite(Composite parent, int style) {
		super(parent, style);
		cmbHighdrive.dispose();
		cmbOut.setItems(new String[] { Messages.Port_CMOS, Messages.Port_NChan,
				Messages.Port_PChan, Messages.Port_HiZ });
		cmbOut.select(0);
	}

	@Override
	protected void highDriveenable() {
		// Input takes precedence and disables the checkbox. With none of input, output or unused
		// active, the checkbox keeps whatever state it had before.
		if (optUseStatus.isActive("In")) {
			chkHighdrive.setEnabled(false);
		} else {
			if (optUseStatus.isActive("Out") || optUseStatus.isActive("Unuse")) {
				chkHighdrive.setEnabled(true);

				if (Pininfor != null) {
					if ("true".equals(Pininfor.getHighDrive())) {
						chkHighdrive.setEnabled(true);
					}
				}
			}
		}
	}
}
