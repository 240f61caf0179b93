/*
 * Supplies the settings composite for one IIC master allocatable. The inherited composite-source
 * logic calls createCompositeInternal, which here returns the F23F24 IIC composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24IICCompositeSource extends IICmasterCompositeSource
{

	public F23F24IICCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal( Composite parent,
			int style )
	{
		// Parent and style are handed to the new composite unchanged; only the widget class is
		// chosen here.
		return new F23F24IICComposite( parent, style );
	}

}
