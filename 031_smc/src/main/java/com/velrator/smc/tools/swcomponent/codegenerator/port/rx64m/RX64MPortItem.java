/*
 * Per-pin allocatable that supplies only its RX64M panel source and the portitem binding id. Its
 * pin record and Level2 channel are set on it by the owning port channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui.RX64MPortItemCompositeSource;

public class RX64MPortItem extends AbstractPortItem {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MPortItemCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.portitem.ip1";
	}
}
