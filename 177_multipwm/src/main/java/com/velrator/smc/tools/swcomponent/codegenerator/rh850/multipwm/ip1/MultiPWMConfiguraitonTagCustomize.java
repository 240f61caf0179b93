/*
 * Hands the code generator a tag collection for the allocatable it was constructed with.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class MultiPWMConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;
	
	public MultiPWMConfiguraitonTagCustomize(Allocatable allocatal) {
		this.allocatable = allocatal;
	}
	/*(non-Javadoc)
	 *@see com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize#getTagCollection()
	 */
	@Override
	public ITagCollection getTagCollection() {
		// Each call builds a new MultiPWMTagCustomize over the same allocatable, so no collection
		// is cached between calls.
		return new MultiPWMTagCustomize(allocatable);
	}


}
