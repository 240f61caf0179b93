/*
 * Plugs the G24 TRD panel into the ip1 composite-source mechanism. It keeps all the parent's
 * behaviour and only replaces the factory method, so createCompositeInternal builds a
 * G24TRDInputCaptureComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRDInputCaptureCompositeSource extends InputCaptureCompositeSource
{
	public G24TRDInputCaptureCompositeSource(Allocatable owner)
	{
		super(owner);
	}


	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new G24TRDInputCaptureComposite(parent, style);
	}

}
