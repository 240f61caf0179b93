/*
 * Pin item allocatable whose only change from AbstractPortItem is supplying an
 * RX71MPortItemCompositeSource, built with this item, as its composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui.RX71MPortItemCompositeSource;

public class RX71MPortItem extends AbstractPortItem {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MPortItemCompositeSource(this);
	}

}
