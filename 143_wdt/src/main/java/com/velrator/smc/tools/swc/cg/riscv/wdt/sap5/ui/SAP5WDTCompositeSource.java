/*
 * Source for SAP5WDTComposite widgets that keeps no state of its own: it passes the Allocatable to
 * AbstractWDTCompositeSource and overrides only the factory hook.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui.AbstractWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

public class SAP5WDTCompositeSource extends AbstractWDTCompositeSource
{
	/** コンストラクタ
	 * @param allocatable Allocatable
	 */
	public SAP5WDTCompositeSource(final Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected SAP5WDTComposite createCompositeInternal(final Composite parent, final int style)
	{
		return new SAP5WDTComposite(parent, style);
	}
}
