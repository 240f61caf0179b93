package com.velrator.smc.swc.cg.rx.cmppwmmode.rx140;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx23ea.RX23EACmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;

/**
 * Keeps the RX23EA setup and changes only the clock binding.
 */
public class RX140Cmppwm extends RX23EACmppwm
{
	/**
	* Initialize input binding
	*
	* @param  dpSource	[IN]		The product source.
	* @param  binding	[IN]		The current binding.
	*
	* @return None
	*/
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dpSource, RequirementBinding binding)
	{
		// The parent runs first, so the pclkb key below overrides whatever the parent set for
		// MTU_PCLK.
		super.initializeInputBinding(dpSource, binding);
		if (binding.getId().equals( "MTU_PCLK" ))
		{
			binding.setDependenceKey( "pclkb" );
		}
	}
}
