package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @internal
 * @generic CG_MCU : port
 * @ingroup CG_MCU
 *
 *          PortnCheckboxcomposite source
 */
public class PortnCheckboxCompositeSource extends AbstractCompositeSource
{ /** The constructor.
 *
 * @param allocatable allocatable.
 */
	public PortnCheckboxCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}
	/**
	 * @param parent parent composite control
	 * @param style composite control style
	 * @return composite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a new composite. The parent passed in must already contain a Group,
		// because the checkbox is placed there.
		return new PortnCheckboxComposite(parent, style);
	}
}
