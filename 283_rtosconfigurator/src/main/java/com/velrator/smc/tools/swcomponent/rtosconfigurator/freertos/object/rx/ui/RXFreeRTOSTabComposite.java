/*
 * Builds the RX variant of an object tab, whose rows each carry a link editor. For a given link id
 * it makes sure a child exists on the allocatable, creating one through RXFreeRTOSTab if needed.
 * It then fills that child's composite source with the table context, builds the link composite
 * inside the table, and records it by id.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.RXFreeRTOSLink;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.RXFreeRTOSTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectTabComposite;

import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;

public class RXFreeRTOSTabComposite extends AbastractObjectTabComposite{
	public RXFreeRTOSTabComposite(AbastractObjectComposite parent, TabFolder tabItem,String tabName,TabType type,String[] headers, String[] headerDescs)
	{
		super(parent, tabItem, tabName, type, headers, headerDescs);
	}
	@Override
	protected void createLinkComposite(String linkId ,Table table )
	{
		// Creating the child first guarantees that getChild below finds an entry for this id.
		if (!allocatable.containsChild(linkId))
			addChildLink(linkId);
		AbstractAllocatable link = allocatable.getChild(linkId);
		
		// Children of any other type get no composite and are not added to linkComposites.
		if(link instanceof RXFreeRTOSLink ){
			// The cast assumes an RXFreeRTOSLink adapts to this exact source class, so any other
			// adapter type throws ClassCastException.
			RXFreeRTOSLinkCompositeSource guiSrc = (RXFreeRTOSLinkCompositeSource) link.getAdapter(ICompositeSource.class);
			guiSrc.setTable(table);
			guiSrc.setItem(tableItems.get(linkId));
			guiSrc.setTabType(tabType);
			guiSrc.setReadOnly(link.isReadOnly());
			
			// Style 0 requests no SWT style bits, and the table is the parent widget. A second
			// call with the same id replaces the earlier map entry.
			RXFreeRTOSLinkComposite linkCom = (RXFreeRTOSLinkComposite) guiSrc.createComposite(table,  0);
			linkComposites.put(linkId, linkCom);
		}
	}
	@Override
	protected void addChildLink(String key)
	{
		RXFreeRTOSTab.addChildLink(allocatable,key,tabType);
	}
	
}
