/*
 * Extends the RX671 asynchronous SCI panel with a receive-signal selection group. That group is
 * created only for channel "5" when the mode is not a transmit mode. initializeOption reads the
 * RxdSigSel option after the parent's options are set up. initializeUI binds the group's label,
 * combo and CMPC note to that option when it exists. removeUIByPinNumber is replaced with a single
 * check that disposes the flow-control group when FlowControl is absent.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.ui.RX671SCIAsyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX26TSCIComposite extends RX671SCIAsyncComposite {
	protected Group grpRXDSigSelSetting;
	protected Label lblRXDSel;
	protected Combo cmbRXDSel;
	protected Label lblNoteCMPC;

	public RX26TSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Null when the option set has no RxdSigSel entry, which makes initializeUI skip the bindings.
	 */
	protected IOption optRXDSigSel;

	/**
	 * Selection ids for which the CMPC note label becomes visible.
	 */
	protected final static String[] RXDitems = {"COMP3", "COMP4" };
	
	protected void createRXDGroup() {
		grpRXDSigSelSetting = new Group(this, SWT.NONE);
		grpRXDSigSelSetting.setLayout(new GridLayout(3, false));
		grpRXDSigSelSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpRXDSigSelSetting.setText(Messages.RXDSIGNALSETTING);

		lblRXDSel = new Label(grpRXDSigSelSetting, SWT.NONE);
		GridData gdlblRXDSel = new GridData(SWT.LEFT, SWT.CENTER, false, false,	1, 1);
		gdlblRXDSel.widthHint = firstColumWidth;
		lblRXDSel.setLayoutData(gdlblRXDSel);

		cmbRXDSel = new Combo(grpRXDSigSelSetting, SWT.READ_ONLY);
		GridData gdcmbRXDSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRXDSel.widthHint = comboItemWidth;
		cmbRXDSel.setLayoutData(gdcmbRXDSel);

		lblNoteCMPC = new Label(grpRXDSigSelSetting, SWT.NONE);
		// Hidden at first; the CMPC visibility binding decides later whether it shows.
		lblNoteCMPC.setVisible(false);
		GridData gdlblNoteCMPC = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		lblNoteCMPC.setLayoutData(gdlblNoteCMPC);
		lblNoteCMPC.setText(Messages.NOTECMPC);
		// The width hint is measured after the text is set, so the column fits the whole note.
		gdlblNoteCMPC.widthHint = lblNoteCMPC.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblNoteCMPC.setForeground(SWTResourceManager.getColor(36));

		// Repositions the group in the child order so the grid layout shows it right after the
		// data-handling group.
		grpRXDSigSelSetting.moveBelow(grpDataHandleSetting);
	}
	
	@Override
	protected void addNewUI() {
		// The parent's new controls are created first; the receive-signal group is then appended
		// to them.
		super.addNewUI();
		
		// The null-safe string comparison means chanNo "5" in a receive mode creates the group,
		// while "1" or a null chanNo creates nothing.
		if ("5".equals(chanNo) && !isTx) {
			createRXDGroup();
		}
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();

		optRXDSigSel = options.getOption("RxdSigSel");
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		// Bind controls only if the option exists
		if (optRXDSigSel != null) {
			new LabelBindingOption(lblRXDSel, optRXDSigSel);
			new ComboBindingOption(cmbRXDSel, optRXDSigSel);
			new CMPCLabelVisibleBindingToOption(lblNoteCMPC, optRXDSigSel, RXDitems);
		}
	}
	
	/**
	 * Does not call super, so the parent's pin-based removals never run here. The only removal
	 * left is the flow-control group, and only when the FlowControl option is missing.
	 */
	@Override
	protected void removeUIByPinNumber() {

		IOption optFLOWCTRL = options.getOption("FlowControl");

		if (optFLOWCTRL == null) {
			grpHWFlowCtrlSetting.dispose();
		}
	}
}
