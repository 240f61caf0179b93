/*
 * Adapter that hands the tag engine a tag collection for one allocatable; each getTagCollection
 * call wraps the stored allocatable in a fresh TagCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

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
