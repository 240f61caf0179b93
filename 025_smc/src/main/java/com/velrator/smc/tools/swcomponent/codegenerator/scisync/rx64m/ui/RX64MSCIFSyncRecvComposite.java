/*
 * A receive-mode SCIF composite for this package that adds nothing to its superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui.SCIFSyncRecvComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MSCIFSyncRecvComposite extends SCIFSyncRecvComposite{
	
	public RX64MSCIFSyncRecvComposite(Composite parent, int style) {
		super(parent, style);
	}
}
