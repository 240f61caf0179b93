/*
 * Provides one TRD PWM allocatable chosen by the context filter's Operatingmode selection. PWM,
 * PWM3 and EXTPWM create F22PWM, F22PWM3 and F22ExtPWM respectively. initialize must supply the
 * allocator before getAllocatable, which creates the object on its first call and then reuses it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm.F22ExtPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm.F22PWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3.F22PWM3;

public class F22TRDPWM implements IAllocatableProvider
{
	private Allocator allocator;
	private Allocatable allocatable;

	public void initialize( Allocator allocator )
	{
		this.allocator = allocator;
	}

	public Allocatable getAllocatable()
	{
		// A null result is not cached, so creation is tried again on the next call, for instance
		// once a mode has been selected.
		if( allocatable == null )
		{
			this.allocatable = createAllocatable();
		}
		return this.allocatable;
	}

	private String getFilterMode()
	{
		IFilter filter = allocator.getContext().getFilter();
		// The first Operatingmode option that has a selection wins. The method returns null when
		// no such option exists or none is selected.
		for( FilterOption option : filter.getOptions() )
		{
			if( option.getId().equals( "Operatingmode" ) )
			{
				if( option.getSelection() != null )
				{
					return option.getSelection().getId();
				}
			}
		}

		return null;
	}

	private Allocatable createAllocatable()
	{
		String mode = getFilterMode();
		if( mode == null )
		{
			return null;
		}

		Allocatable allocatable = null;

		switch( mode )
		{
		case "PWM":
			allocatable = new F22PWM();
			break;
		case "PWM3":
			allocatable = new F22PWM3();
			break;
		case "EXTPWM":
			allocatable = new F22ExtPWM();
			break;
		// An unrecognised mode leaves the result null.
		default:
			break;
		}

		return allocatable;
	}

}
