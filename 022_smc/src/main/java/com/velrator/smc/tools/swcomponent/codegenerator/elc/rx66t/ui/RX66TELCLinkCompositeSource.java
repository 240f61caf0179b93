/*
 * Builds one RX66T link composite per call, using the inherited table, item and tabType fields to
 * add a link to a fresh RX66TELCLinkComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX66T-ELC link composite Source
 *
 */
public class RX66TELCLinkCompositeSource extends ELCLinkCompositeSource
{
	public RX66TELCLinkCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
    	RX66TELCLinkComposite dynamicComposite = new RX66TELCLinkComposite(parent, style);
    	// Reads table, item and tabType when the composite is built, so the single link shows
    	// their values at that moment.
    	dynamicComposite.addOneLink(table, item, tabType);
        return dynamicComposite;
    }
}
