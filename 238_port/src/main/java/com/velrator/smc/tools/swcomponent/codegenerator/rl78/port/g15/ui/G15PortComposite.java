/*
 * Top-level port panel for G15, built by G15PortCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("rawtypes")
public class G15PortComposite extends PortComposite{
	public G15PortComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// Replaces the base setup: only the tab listener is attached and the port mode group is
		// removed. This matches the masked PortModeSetting option in G15Port.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		groupPortModeSetting.dispose();
	}

}
