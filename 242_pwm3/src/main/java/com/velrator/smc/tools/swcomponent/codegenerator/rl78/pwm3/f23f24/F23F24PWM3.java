/*
 * Picks the PWM allocatable to create from the "FilterMode" option of the allocator context's
 * filter. initialize must run before getAllocatable, because the first lookup reads that
 * allocator. A created allocatable is kept in a field and returned on later calls. Each mode ID
 * builds its own ResetSynPWM, ComplementaryPWM or ExtendComplementaryPWM allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.compwm.F23F24ComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.excompwm.F23F24ExtendComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm.F23F24ResetSynPWM;

import java.util.Collection;

public class F23F24PWM3 implements IAllocatableProvider
{
	private Allocator allocator;
	
	private Allocatable allocatable;
	
	@Override
	public void initialize(Allocator allocator)
	{
		this.allocator = allocator;
	}

	@Override
	public Allocatable getAllocatable()
	{
		// A null result is not cached, so a later call reads the filter again.
		if (allocatable == null)
		{
			allocatable = createAllocatable();
		}
		return allocatable;
	}
	
	private String getFilterMode()
	{
		IFilter filter = allocator.getContext().getFilter();
               
        Collection<FilterOption> options1 = filter.getOptions(); 
        for (FilterOption option : options1)
        {
            // Matches the option ID registered by ModeFilter in F23F24PWM3Context; the selected
            // item's ID names the mode.
            if (option.getId().equals("FilterMode"))
            {
                return option.getSelection().getId();
            }
        }
        // With no FilterMode option, createAllocatable returns null.
        return null;		
	}
	
	private Allocatable createAllocatable()
	{
		String mode = getFilterMode();
		// This guard is needed because a switch on a null String throws NullPointerException.
		if (mode == null)
		{
			return null;
		}
		Allocatable allocatable = null;
		// Example: the selection "complementaryPWM" yields an F23F24ComplementaryPWM, and an
		// unknown ID falls to default and returns null.
		switch (mode)
		{
		case "resetSynPWM":
			allocatable = new F23F24ResetSynPWM();
			break;
		case "complementaryPWM":
			allocatable = new F23F24ComplementaryPWM();
			break;
		case "extendedComplementaryPWM":
			allocatable = new F23F24ExtendComplementaryPWM();
			break;
		default:
			break;
		}
		return allocatable;
	}
}
