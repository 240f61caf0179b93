/*
 * Holds the allocatable given to its constructor and returns a freshly built
 * U2BTagCollectionCustomize over it each time a tag collection is requested, so each call gets its
 * own instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * Provides the U2B tag collection for the ADC configuration.
 */
public class U2BADConfigurationTagCustomize implements
		IConfiguraitonTagCustomize {

	private Allocatable allocatable;

	public U2BADConfigurationTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public ITagCollection getTagCollection() {
		return new U2BTagCollectionCustomize(allocatable);
	}

}
