/*
 * Supplies the setting id ending in ip1.cmu for this kind of editor-generated allocatable. Its
 * initialize override only delegates to the superclass, so initialization behaves exactly as the
 * parent's.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

public abstract class AbstractGTM extends EditorGeneratedAllcatable 
{
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.cmu";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) 
	{
		super.initialize(parent, allocator);
	}
}
