/*
 * Returns the pin count of the platform that PlatformUtility resolves for the project of the tag's
 * allocator, as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PinCountNumtagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		IPlatform platform = PlatformUtility.getPlatform(allocator.getProject());
		
		// A platform with 144 pins yields "144", with no padding or unit added.
		return Integer.toString(platform.getPinCount());
	}

}
