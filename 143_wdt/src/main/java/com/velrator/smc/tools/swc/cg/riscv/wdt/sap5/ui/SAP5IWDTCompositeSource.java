/*
 * Plugs the SAP5 IWDT composite into the IWDTCompositeSource flow: the constructor hands the
 * Allocatable to the superclass, and the factory hook below supplies the widget.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui.IWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5IWDTCompositeSource extends IWDTCompositeSource
{
	/** コンストラクタ
	 * @param allocatable Allocatable
	 */
	public SAP5IWDTCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style)
	{
		// Builds the SAP5 subclass rather than the base composite, while the declared return type
		// stays AbstractComposite.
		return new SAP5IWDTComposite(parent, style);
	}

}
