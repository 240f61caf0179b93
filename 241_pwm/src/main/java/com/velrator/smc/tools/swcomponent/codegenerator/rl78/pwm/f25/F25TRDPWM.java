/*
 * Provider that picks the TRD PWM allocatable from the filter's Operatingmode selection and
 * creates it lazily. initialize must store the allocator before getAllocatable is first called,
 * because the mode lookup reads the filter from the allocator's context. Once an allocatable is
 * created, it is kept and returned on later calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm.F25ExtPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm.F25PWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3.F25PWM3;

import java.util.Collection;
import java.util.Iterator;

/**
 * The Class F25TRDPWM.
 */
public class F25TRDPWM implements IAllocatableProvider
{
	
    /** The allocator. */
    private Allocator allocator;
    
    /** The allocatable. */
    private Allocatable allocatable;
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider#initialize(com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    public void initialize(Allocator allocator)
    {
        this.allocator = allocator;
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider#getAllocatable()
     */
    public Allocatable getAllocatable()
    {
        // A null result from createAllocatable leaves the field null, so each call repeats the
        // mode lookup until a supported mode is selected.
        if (null == allocatable)
        {
            allocatable = createAllocatable();
        }
        
        return allocatable;
    }
    
    /**
     * Gets the mode from filter.
     * 
     * @return the filter mode
     */
    private String getFilterMode()
    {
        IFilter filter = allocator.getContext().getFilter();
        Collection options = filter.getOptions();
        
        // Returns the selection id of the first option whose id is "Operatingmode", or null when
        // the filter has no such option.
        for (Iterator iterator = options.iterator(); iterator.hasNext();)
        {
            FilterOption option = (FilterOption) iterator.next();
            if (option.getId().equals("Operatingmode"))
            {
                return option.getSelection().getId();
            }
        }
        
        return null;
    }
    
    /**
     * Creates the allocatable.
     * 
     * @return the allocatable
     */
    private Allocatable createAllocatable()
    {
        String mode = getFilterMode();
        
        // No selected mode means no allocatable, and getAllocatable will try again on its next
        // call.
        if (null == mode)
        {
        	return null;
        }
        
        Allocatable allocatable = null;
        String modeValue = mode;
        
        // The switch on hashCode narrows the choice, and each case confirms with equals, so
        // another string with an equal hash still ends with null. "PWM", "PWM3" and "EXTPWM" map
        // to F25PWM, F25PWM3 and F25ExtPWM; any other mode returns null.
        switch (modeValue.hashCode())
        {
        	
            case 79654:
            	
                if (modeValue.equals("PWM"))
                {
                	allocatable = new F25PWM();
    			}
                
                break;
            
            case 2469325:
            	
                if (modeValue.equals("PWM3"))
                {
                	allocatable = new F25PWM3();
    			}
                
                break;
                
            case 2059263365:
            	
                if (modeValue.equals("EXTPWM"))
                {
                	allocatable = new F25ExtPWM();
    			}
                
                break;
                
            default:
                break;
        }
     
        return allocatable;
    }
    
}
