/*
 * Supplies the tag collection for a one-shot pulse allocatable: it keeps the allocatable given to
 * the constructor and wraps it in a new OneShotTagCustomize on every getTagCollection call, with
 * nothing cached between calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class OneShotConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;

	public OneShotConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	@Override
	public ITagCollection getTagCollection() {
		return new OneShotTagCustomize(allocatable);
	}

}
