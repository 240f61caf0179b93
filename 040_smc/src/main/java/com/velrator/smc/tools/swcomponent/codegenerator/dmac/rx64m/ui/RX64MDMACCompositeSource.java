/*
 * Supplies the RX64M DMAC settings panel: it keeps the DMACCompositeSource behaviour for the given
 * allocatable and changes only composite creation, so that it builds an RX64MDMACComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.ui.DMACCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MDMACCompositeSource extends DMACCompositeSource 
{
	public RX64MDMACCompositeSource(Allocatable aAllocatable) {
		super(aAllocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) 
	{
		return new RX64MDMACComposite(parent, style);
	}
}
