/*
 * Supplies the tag collection for a multi-PWM allocatable: each getTagCollection call wraps the
 * allocatable given at construction in a new MultiPWMTagCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class MultiPWMConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;

	public MultiPWMConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	@Override
	public ITagCollection getTagCollection() {
		return new MultiPWMTagCustomize(this.allocatable);
	}


}
