/*
 * Represents the kernel as an editor-generated allocatable whose editor page comes from a
 * composite source built around this object.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel.rx.ui.RXKernelCompositeSource;

public class RXKernel extends EditorGeneratedAllocatable
{

	@Override
	protected ICompositeSource initializeComposite()
	{
		// Hands this instance to the source's constructor, which only passes it on to its
		// superclass.
		return new RXKernelCompositeSource(this);
	}

	@Override
	protected String getSettingId()
	{
		// The setting, binding, id and name getters all return null, so this kernel supplies none
		// of these values.
		return null;
	}

	@Override
	protected String getBindingId()
	{
		return null;
	}
	
	@Override
	public String getId() 
	{
		return null;
	}
	
	public String getName()
	{
		return null;
	}
}
