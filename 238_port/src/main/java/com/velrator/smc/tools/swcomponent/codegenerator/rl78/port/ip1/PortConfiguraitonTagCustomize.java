/*
 * Returned by Port and PortChan for their tag-customize adapter. Each getTagCollection call builds
 * a new PortTagCollectionCustomize over the stored allocatable, so no collection is cached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * Port自定义的tag集合
 */
public class PortConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
	private Allocatable allocatable;

	

	public ITagCollection getTagCollection() {

		return new PortTagCollectionCustomize(allocatable);
	}



	public PortConfiguraitonTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}
}
