/*
 * Adapter that hands out tag collections for one allocatable; each getTagCollection call builds a
 * new TagCustomize over it, and nothing is cached between calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;

	public ConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	public ITagCollection getTagCollection() {
		return new TagCustomize(allocatable);
	}

}
