/*
 * Panel source for S1S4 input intervals: it is built with the owning allocatable and creates an
 * S1S4InputintervalComposite as its panel instead of the inherited one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4InputintervalCompositeSource extends InputtimerCompositeSource
{
	public S1S4InputintervalCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}
	
	@Override
	protected AbstractComposite createCompositeInternal( Composite parent, int style )
	{
		return new S1S4InputintervalComposite( parent, style );
	}
}
