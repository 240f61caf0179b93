/*
 * Adapter that G15INTP hands out for tag customisation. It keeps the allocatable it was built with
 * and wraps it in a fresh TagCustomize each time a tag collection is requested.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * 
 * PIC Configuration tag customize.
 */
public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
	private Allocatable allocatable;

	public ConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize#getTagCollection()
	 */
	public ITagCollection getTagCollection() {
		// A new collection object is created on every call; none is cached here.
		return new TagCustomize(allocatable);
	}
}
