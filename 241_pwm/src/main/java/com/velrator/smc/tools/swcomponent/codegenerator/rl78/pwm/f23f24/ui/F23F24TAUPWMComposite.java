/*
 * Settings panel for TAU PWM that reuses PWMComposite and extends its slave cleanup. After the
 * base disposal runs, it also disposes the ckslave4 to ckslave7 widgets when the allocatable
 * defines none of the matching slave channel options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.PWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F23F24TAUPWMComposite.
 */
public class F23F24TAUPWMComposite extends PWMComposite

{
   
    /**
     * Instantiates a new f23 f24 tau pwm composite.
     *
     * @param parent the parent
     * @param style the style
     */
    public F23F24TAUPWMComposite(Composite parent, int style)
    {
        super(parent, style);
        
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.PWMComposite#disposeckslave()
     */
    @Override
    protected void disposeckslave()
    {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        super.disposeckslave();
        
        // The four widgets are disposed only when every one of slavechannel4 to slavechannel7
        // returns null, so a single non-null option keeps all four in place.
        if (options.getOption("slavechannel4") == null && options.getOption("slavechannel5") == null && options.getOption("slavechannel6") == null
            && options.getOption("slavechannel7") == null)
        {
            ckslave4.dispose();
            ckslave5.dispose();
            ckslave6.dispose();
            ckslave7.dispose();
        }
    }
    
}
