package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief :create UI to set Input Pulse Judgment
*/
public class InputPulseJudgmentCompositeSource extends AbstractCompositeSource
{
	
	/**
	 * @fn :InputPulseJudgmentCompositeSource
	 * @brief :constructor
	 * @param allocatalbe :allocatalbe
	 */
	public InputPulseJudgmentCompositeSource(Allocatable allocatalbe)
	{
		// The allocatable is handed to the superclass, which keeps it for the composite's option
		// lookup.
		super(allocatalbe);
	}
	
/**
 * @fn :createCompositeInternal
 * @brief : create composite interface 
 * @param parent :  parent
 * @param style : style
 * @return :new InputPulseJudgmentComposite(parent, style)  
 */
@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
			// Each call builds a new composite on the given parent.
			return new InputPulseJudgmentComposite(parent, style);
	}
}
