/*
 * Adapts an allocatable to IConfiguraitonTagCustomize by handing out a TagCustomize over it, so
 * tag generation sees the component merged with its direct children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
	private Allocatable allocatable;

	public ConfiguraitonTagCustomize (Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	/**
	   * @brief Returns the customized tag collection of the allocatable.
	   */
	public ITagCollection getTagCollection() {
		// A new wrapper is built on each call; it keeps no state besides the allocatable.
		return new TagCustomize (this.allocatable);
	}
}
