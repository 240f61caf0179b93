package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * Supplies the tag collection for one allocatable to the code generator.
 */
public class PWMConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;
	
	public PWMConfiguraitonTagCustomize(Allocatable allocatal) {
		this.allocatable = allocatal;
	}
	/*(non-Javadoc)
	 *@see com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize#getTagCollection()
	 */
	@Override
	public ITagCollection getTagCollection() {
		// Each call builds a new PWMTagCustomize over the same allocatable; nothing is cached
		// between calls.
		return new PWMTagCustomize(allocatable);
	}


}
