/*
 * An IAdaptable that receives the platform it works on through initialize.
 */
package com.velrator.smc.service.platform;

import org.eclipse.core.runtime.IAdaptable;

public interface IPlatformAdaptable extends IAdaptable{

	public void initialize(IPlatform platform);
	
}
