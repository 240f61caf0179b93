/*
 * Extends the TPU panel so that, after the parent's setup, noise checkboxes without an option are
 * hidden and the noise clock group is disposed when its option is null.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.ui.TPUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX671TPUComposite extends TPUComposite{

	public RX671TPUComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		if (null == optNoiseA) {
			chkNoiseA.setVisible(false);
		}
		if (null == optNoiseB) {
			chkNoiseB.setVisible(false);
		}
		if (null == optNoiseClk) {
			grpNoiseClk.dispose();
		}
	}
	
}
