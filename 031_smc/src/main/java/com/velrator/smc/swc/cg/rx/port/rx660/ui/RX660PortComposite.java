/*
 * Builds the RX660 port page, reusing the base port composite and creating each channel's panel
 * through the channel's own composite source.
 */
package com.velrator.smc.swc.cg.rx.port.rx660.ui;

import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui.PortComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class RX660PortComposite extends PortComposite {

	public RX660PortComposite(Composite parent, int style) {
		super(parent, style);

	}
	/**
	 * A key such as "PORT3" gives "PORT3_Chan". Only a child that is an RX660PortChan gets a
	 * panel, which is built through its ICompositeSource adapter inside comp rather than inside
	 * this composite.
	 */
	protected void addChildGui(String key, Composite comp) {
        String portChankey = key + "_Chan";
		// Creating composite Source factory and create composite
		if (this.getAllocatable().containsChild(portChankey)) {
			Allocatable child = this.getAllocatable().getChild(portChankey);
			if (child instanceof RX660PortChan) {
				ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
				guiSource.createComposite(comp, SWT.NONE);
			}

		}
	} 
}
