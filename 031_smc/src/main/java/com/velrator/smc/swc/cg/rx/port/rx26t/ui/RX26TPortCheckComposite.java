/*
 * Extends the per-port checkbox row with a second, output-hold checkbox that sits beside the port
 * checkbox and is tied to the PortnOutHold option. createChkPort must run before initializeUI,
 * because initializeUI uses chkOutHold and that field is only assigned in createChkPort.
 */
package com.velrator.smc.swc.cg.rx.port.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortnCheckbox2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.jface.layout.PixelConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class RX26TPortCheckComposite extends PortnCheckbox2Composite {
	protected Button chkOutHold;

	public RX26TPortCheckComposite(final Composite parent, final int style) {
		super(parent, style);
		// The row spans two columns of the enclosing grid and grows horizontally but not
		// vertically.
		GridData gridData = new GridData(SWT.LEFT, SWT.FILL, true, false, 2, 1);
		this.setLayoutData(gridData);
	}

	@Override
	protected void createChkPort(Composite parent) {
		chkPort = new Button(parent, SWT.CHECK);
		// It is created right after chkPort so that it falls into the second column of the
		// two-column layout.
		chkOutHold = new Button(parent, SWT.CHECK);
		GridData chkPortLayoutData = new GridData(SWT.LEFT, SWT.FILL, false,
				false);
		chkPortLayoutData.widthHint = new PixelConverter(parent)
				.convertWidthInCharsToPixels(10);
		chkPort.setLayoutData(chkPortLayoutData);
		GridLayout layout = new GridLayout(2, false);
		// A gap of 21 average character widths separates the two checkboxes, and the margins are
		// zeroed.
		layout.horizontalSpacing = new PixelConverter(parent)
				.convertWidthInCharsToPixels(21);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		this.setLayout(layout);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		Constants.checkBoxBindingorDispose(chkOutHold,
				options.getOption("PortnOutHold"));
	}
}
