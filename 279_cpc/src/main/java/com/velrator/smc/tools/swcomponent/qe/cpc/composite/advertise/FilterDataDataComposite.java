package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import org.eclipse.swt.widgets.Composite;

/**
 * Detail pane of the scan filter data node. The node only groups its filter entries, each of which
 * has its own pane, so this pane holds no settings of its own.
 */
public class FilterDataDataComposite extends Composite {

	public FilterDataDataComposite(Composite parent, int style) {
		super(parent, style);
	}
}
