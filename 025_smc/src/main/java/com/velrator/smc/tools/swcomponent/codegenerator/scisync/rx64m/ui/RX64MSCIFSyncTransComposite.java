/*
 * A transmit-mode SCIF composite for this package that adds nothing to its superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui.SCIFSyncTransComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MSCIFSyncTransComposite extends SCIFSyncTransComposite{

	public RX64MSCIFSyncTransComposite(Composite parent, int style) {
		super(parent, style);
	}
}
