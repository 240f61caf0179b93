/*
 * Plugs the G16 high/low composite into the shared composite framework. The allocatable goes
 * straight to the base class, and each createCompositeInternal call builds a new
 * G16HighLowComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16HighLowCompositeSource extends AbstractCompositeSource
{

	/**
	 * コンストラクタ
	 * 
	 * @param allocatable
	 */
	public G16HighLowCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new G16HighLowComposite(parent, style);
	}
}
