package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class G16PortComposite.
 */
public class G16PortComposite extends PortComposite {

	/**
	 * Instantiates a new port composite.
	 *
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public G16PortComposite(Composite parent, int style) {
		super(parent, style);

	}

	/**
	 * Replaces the base initialization rather than extending it: only the tab selection listener
	 * is registered, and the port mode group is disposed so it never shows.
	 */
	@Override
	protected void initializeUI() {
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		groupPortModeSetting.dispose();

	}
}
