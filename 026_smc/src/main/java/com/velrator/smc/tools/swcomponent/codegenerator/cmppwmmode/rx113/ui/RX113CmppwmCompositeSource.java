/*
 * RX113 composite source with no behaviour of its own. It passes the allocatable straight to the
 * RX231 composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231.ui.RX231CmppwmCompositeSource;

public class RX113CmppwmCompositeSource extends RX231CmppwmCompositeSource {

	public RX113CmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
