/*
 * Builds the editing widget for a single RX FreeRTOS link. The new link composite is filled from
 * the table, row, tab type and read-only flag held by the source, so those must be set before
 * createComposite is called.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RXFreeRTOSLinkCompositeSource extends AbastractObjectLinkCompositeSource{
	public RXFreeRTOSLinkCompositeSource(AbstractAllocatable allocCurrent) 
	{
		super(allocCurrent);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style)
	{
		RXFreeRTOSLinkComposite link = new RXFreeRTOSLinkComposite(parent,style);
		
		// These four inherited fields are only read here, so a caller that skips a setter passes
		// whatever value the field already held.
		link.addOneLink(table,item,tabType,readOnly);
		
		return link;
	}
}
