/*
 * PWM composite that, when a master or slave child is added, picks the F1KH TAUB, TAUD or TAUJ
 * helper by looking for that unit name inside the current allocatable's id, and passes the command
 * number through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.F1KHTAUBPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.F1KHTAUDPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.F1KHTAUJPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHPWMComposite extends PWMComposite
{

    public F1KHPWMComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void addChildma(String cmdNo)
    {
		// Checks run in order TAUB, TAUD, TAUJ, so an id such as "TAUD1" reaches the TAUD helper;
		// an id containing none of the three adds no child.
		if (this.getAllocatable().getId().contains("TAUB"))
        {
            F1KHTAUBPWM.addChildRH850F1KH(getAllocatable(), cmdNo);
        }
        else if (this.getAllocatable().getId().contains("TAUD"))
        {
            F1KHTAUDPWM.addChildRH850F1KH(getAllocatable(), cmdNo);
        }
        else if (this.getAllocatable().getId().contains("TAUJ"))
        {
            F1KHTAUJPWM.addChildRH850F1KH(getAllocatable(), cmdNo);
        }            
    }    
    
    @Override
    protected void addChildslave(String cmdNo)
    {
        // Same dispatch as the master case, but each helper adds a slave child instead.
        if (this.getAllocatable().getId().contains("TAUB"))
        {
            F1KHTAUBPWM.addslaveildRH850F1KH(getAllocatable(), cmdNo);
        }
        else if (this.getAllocatable().getId().contains("TAUD"))
        {
            F1KHTAUDPWM.addslaveildRH850F1KH(getAllocatable(), cmdNo);
        }
        else if (this.getAllocatable().getId().contains("TAUJ"))
        {
            F1KHTAUJPWM.addslaveildRH850F1KH(getAllocatable(), cmdNo);
        }           
    }
	
}
