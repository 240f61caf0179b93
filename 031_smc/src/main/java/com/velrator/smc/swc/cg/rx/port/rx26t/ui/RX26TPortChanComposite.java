/*
 * Copies the group-wide high-drive choice down to a pin item, using the selected item id with its
 * All suffix removed as the item-level id.
 */
package com.velrator.smc.swc.cg.rx.port.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortChan2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortItem2Composite;

import org.eclipse.swt.widgets.Composite;

public class RX26TPortChanComposite extends PortChan2Composite {

	public RX26TPortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void setHighDriveSelection(PortItem2Composite tempitem) {
		// When optHighdriveAll is null, the item's high-drive setting is left unchanged.
		if (optHighdriveAll != null) {
			String selection = optHighdriveAll.getSelection().getId().replace(
					"All", "");// HighdriveNormalAll->HighdriveNormal
			tempitem.setoptHighdrive(selection);
		}
	}

}
