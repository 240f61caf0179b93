/*
 * PWM composite for the S1S4 family that sends child creation to a helper class chosen by timer
 * type. Both overridden hooks read the allocatable's id, pick S1S4TAUBPWM, S1S4TAUDPWM or
 * S1S4TAUJPWM, and pass on the allocatable and the command number. addChildma calls the helper's
 * master-child method and addChildslave its slave-child method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.S1S4TAUBPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.S1S4TAUDPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.S1S4TAUJPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * PWM allocatable's composite
 * 
 */
public class S1S4PWMComposite extends PWMComposite
{

	public S1S4PWMComposite(Composite parent, int style)
	{
		super(parent, style);

	}

	@Override
	protected void addChildma(String cmdNo)
	{

		// Checks run in TAUB, TAUD, TAUJ order and only the first match acts; an id containing
		// none of the three adds no child.
		if(getAllocatable().getId().contains("TAUB"))
		{
			S1S4TAUBPWM.addChildRH850F1KM(getAllocatable(), cmdNo);
		}
		else if(getAllocatable().getId().contains("TAUD"))
		{
			S1S4TAUDPWM.addChildRH850F1KM(getAllocatable(), cmdNo);	
		}
		else if(getAllocatable().getId().contains("TAUJ"))
		{
			S1S4TAUJPWM.addChildRH850F1KM(getAllocatable(), cmdNo);
		}

	}


	@Override
	protected void addChildslave(String cmdNo)
	{

		// Same dispatch as addChildma; for example, an id containing TAUD sends the call to
		// S1S4TAUDPWM.
		if(getAllocatable().getId().contains("TAUB"))
		{
			S1S4TAUBPWM.addslaveildRH850F1KM(getAllocatable(), cmdNo);		
		}
		else if(getAllocatable().getId().contains("TAUD"))
		{
			S1S4TAUDPWM.addslaveildRH850F1KM(getAllocatable(), cmdNo);
		}
		else if(getAllocatable().getId().contains("TAUJ"))
		{
			S1S4TAUJPWM.addslaveildRH850F1KM(getAllocatable(), cmdNo);
		}
	}


}
