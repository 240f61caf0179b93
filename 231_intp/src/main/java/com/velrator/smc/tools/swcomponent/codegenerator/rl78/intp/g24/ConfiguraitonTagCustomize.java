/*
 * Adapter that gives the tag system a TagCustomize built around the allocatable passed to the
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
    private Allocatable allocatable;

    public ConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

	@Override
	public ITagCollection getTagCollection() {
		// A new TagCustomize is made on every call, so no collection state is kept between calls.
		return new TagCustomize(allocatable);
	}
}
