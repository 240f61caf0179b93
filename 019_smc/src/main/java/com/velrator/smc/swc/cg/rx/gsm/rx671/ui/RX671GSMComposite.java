/*
 * Adapts the shared group scan mode SWT panel for RX671: it disposes the DSH channel settings
 * group, leaves DSH setup empty and shows RX671 port notes chosen by channel.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx671.ui;

import com.velrator.smc.swc.cg.rx.gsm.ip7.ui.GSM7Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the class of RX671 Group Scan Mode Composite
 *
 */
public class RX671GSMComposite extends GSM7Composite {

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public RX671GSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeCh0UI() {
		// A disposed SWT widget throws if touched again, so no later step may use
		// grpDSHChansetting.
		grpDSHChansetting.dispose();
	}

	@Override
	protected void intializeDSHUI(IAllocatableOptionSource options) {
		return;
	}

	@Override
	protected void updatePortNote() {
		// Channel values other than "0" or "1" leave both note labels unchanged.
		if ("0".equals(channel)) {
			lblNote2.setText(Messages.labelNoteRX671ch0);
		} else if ("1".equals(channel)) {
			lblNote.dispose();
			lblNote2.setText(Messages.labelNoteRX671ch1);
		}
	}
}
