/*
 * Supplies the S1S4 variant of the external event count settings panel; it adds no behaviour and
 * builds the panel exactly as ExternaleventcountComposite does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.ui.ExternaleventcountComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4ExternaleventcountComposite extends ExternaleventcountComposite
{

	public S1S4ExternaleventcountComposite(final Composite parent, final int style)
	{
		super(parent, style);
	}

}
