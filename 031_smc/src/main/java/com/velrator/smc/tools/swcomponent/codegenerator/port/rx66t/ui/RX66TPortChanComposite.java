/*
 * Port-channel composite that swaps in its own drive-capacity label lists and picks, from the
 * channel's pins, which list the channel-wide combo shows. The replacement arrays are assigned
 * only after the superclass constructor returns, so only code that reads these fields afterwards
 * sees them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui.RX651PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TPortChanComposite extends RX651PortChanComposite {

	protected String[] itemscmbHighdriveAllRX66T = new String[] { Messages.Port_NormalHighdrive,
			Messages.Port_HighdriveOut, Messages.Port_LargeCurrent };

	protected String[] itemsType1RX66T = new String[] { Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut, Messages.Port_LargeCurrent };
	/**
	 * Two-entry list with no large-current label.
	 */
	protected String[] itemsRX66TType2 = new String[] { Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut };

	public RX66TPortChanComposite(Composite parent, int style) {
		super(parent, style);
		this.itemscmbHighdriveAll = itemscmbHighdriveAllRX66T;
		this.itemsType1 = itemsType1RX66T;
	}

	@Override
	protected void setcmbHighdriveAllitems() {
		// Starts as type1, so an empty pin list or all-type1 pins give the three-entry list. A pin
		// with no high drive, or of type4 or type5, sets "false" and ends the scan. Otherwise any
		// type2 pin switches to the two-entry list; for example, pins type1, type2, type1 end as
		// type2.
		String cmbHDRtype = "type1";
		for (int i = 0; i < portninfor.size(); i++) {
			if ("false".equalsIgnoreCase(portninfor.get(i).getHighDrive())
					|| "type4".equalsIgnoreCase(portninfor.get(i).getHighDrivetype())
					|| "type5".equalsIgnoreCase(portninfor.get(i).getHighDrivetype())) {
				cmbHDRtype = "false";
				break;
			} else if ("type2".equalsIgnoreCase(portninfor.get(i).getHighDrivetype())) {
				cmbHDRtype = portninfor.get(i).getHighDrivetype();
			}
		}
		// For "false" neither branch runs, so the combo keeps its current items.
		if ("type2".equalsIgnoreCase(cmbHDRtype)) {
			cmbHighdriveAll.setItems(itemsRX66TType2);
			cmbHighdriveAll.select(0);
		} else if ("type1".equalsIgnoreCase(cmbHDRtype)) {
			cmbHighdriveAll.setItems(itemsType1);
			cmbHighdriveAll.select(0);
		}
	}

}
