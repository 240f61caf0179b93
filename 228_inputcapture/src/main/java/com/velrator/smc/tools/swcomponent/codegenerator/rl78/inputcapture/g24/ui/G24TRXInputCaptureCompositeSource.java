/*
 * Plugs the G24 TRX panel into the ip3 composite-source mechanism. It inherits all other behaviour
 * and overrides only createCompositeInternal, so that it returns a G24TRXInputCaptureComposite
 * built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.ui.InputCaptureCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRXInputCaptureCompositeSource extends InputCaptureCompositeSource
{
	public G24TRXInputCaptureCompositeSource(Allocatable owner)
	{
		super(owner);
	}


	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new G24TRXInputCaptureComposite(parent, style);
	}

}
