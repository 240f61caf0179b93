/*
 * Supplies the tag collection for a port allocatable by wrapping the allocatable it was given in a
 * PortTagCollectionCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class PortConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
	// allocatable
	private Allocatable allocatable;

	/*
	 * constructor function
	 * 
	 * @param allocatable allocatable
	 */
	public PortConfiguraitonTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/*
	 * getTagCollection()
	 * 
	 * @param none
	 * 
	 * @return ITagCollection
	 */
	public ITagCollection getTagCollection() {
		// Each call builds and returns a new wrapper around the same allocatable.
		return new PortTagCollectionCustomize(allocatable);
	}
}
