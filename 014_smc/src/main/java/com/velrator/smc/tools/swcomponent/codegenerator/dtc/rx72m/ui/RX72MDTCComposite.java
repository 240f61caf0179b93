/*
 * Supplies the RX72M variant of the shared composite by overriding only how children are created;
 * everything else is inherited unchanged from the parent composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.RX72MDTCItem;

import org.eclipse.swt.widgets.Composite;

public class RX72MDTCComposite extends DTCIP2Composite {

	public RX72MDTCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected Allocatable createChild(int childIndex) {
		RX72MDTCItem ret = new RX72MDTCItem();
		// Each child's first-level channel is its index as text, so child 0 gets channel "0" and
		// child 3 gets "3".
		ret.setChannel(ChannelLevel.Level1, String.valueOf(childIndex));
		return ret;
	}
}
