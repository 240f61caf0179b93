/*
 * Supplies the settings composite for one IICA master allocatable. The inherited composite-source
 * logic calls createCompositeInternal when the widget is needed, and this override returns the
 * F23F24 IICA composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24IICACompositeSource extends IICAmasterCompositeSource
{

	public F23F24IICACompositeSource( Allocatable allocatalbe )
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
		// Only the concrete widget type differs from the parent source; parent and style go to the
		// new composite unchanged.
		return new F23F24IICAComposite( parent, style );
	}

}
