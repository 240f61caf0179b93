/*
 * RX111 composite source with no behaviour of its own. It passes the allocatable straight to the
 * RX113 composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113.ui.RX113CmppwmCompositeSource;

public class RX111CmppwmCompositeSource extends RX113CmppwmCompositeSource {

	public RX111CmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
