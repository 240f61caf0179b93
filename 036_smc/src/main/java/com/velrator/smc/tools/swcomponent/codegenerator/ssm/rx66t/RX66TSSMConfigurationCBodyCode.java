/*
 * Overrides two checks of the inherited C body generator so that each reports true only when the
 * component's interrupt source has a binding named S12CMPAI or S12CMPBI and that binding is marked
 * effective. RX66TSSM registers this class with the RX66T s12ad.c template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.swc.cg.rx.ssm.rx651.RX651SSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

public class RX66TSSMConfigurationCBodyCode extends RX651SSMConfigurationCBodyCode {

	public RX66TSSMConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Returns false when no S12CMPAI binding exists or it is not effective.
	 */
	protected boolean s12cmpaienable()
	{		
		boolean enable = false;
		IAllocatableInterruptSource intSource = getAllocatable().getAdapter(IAllocatableInterruptSource.class);
		IInterruptBinding intS12cmpa = intSource.getBinding("S12CMPAI");
		if (intS12cmpa != null && intS12cmpa.getEffective() == true)
		{
			enable = true;
		}
		return enable;
	}
	
	/**
	 * Uses the same rule as s12cmpaienable, applied to the S12CMPBI binding.
	 */
	protected boolean s12cmpbienable()
	{		
		boolean enable = false;
		IAllocatableInterruptSource intSource = getAllocatable().getAdapter(IAllocatableInterruptSource.class);
		IInterruptBinding intS12cmpb = intSource.getBinding("S12CMPBI");
		if (intS12cmpb != null && intS12cmpb.getEffective() == true)
		{
			enable = true;
		}
		return enable;
	}
}
