package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * PortConfiguraitonTagCustomize class is the Configuration of Tag  
 * Customized as PortConfiguraitonTagCustomize
 */
public class PortConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;
	
	/**
	 * Create a new <code>PortConfiguraitonTagCustomize</code>
	 * @param allocatable	- allocator of Port configuration tag
	 */
	public PortConfiguraitonTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize#getTagCollection()
	 */
	public ITagCollection getTagCollection() {
		// A new component-level collection over the same allocatable on every call. Its children
		// are the channel collections.
		return new PortTagCollectionCustomize(allocatable);
	}
}
