/*
 * Builds the settings panel for an RSCI asynchronous channel on top of the parent RSCI composite.
 * It adds a receive-signal selection group and rebuilds the hardware flow-control group.
 * initializeOption reads the channel mode from the allocatable and, for channel numbers below 10,
 * disposes controls whose options are absent. It then calls addNewUI, which creates the
 * receive-signal group unless the mode is a transmit mode. initializeUI later binds that group's
 * label, combo and note to the RxdSigSel option when that option exists.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rsci.AbstractRSCI;
import com.velrator.smc.swc.cg.rx.sciasync.rsci.ui.RSCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX26TRSCIComposite extends RSCIComposite {
	protected Group grpRXDSigSelSetting;
	protected Label lblRXDSel;
	protected Combo cmbRXDSel;
	protected Label lblNoteCMPC;
	protected Label noneText;

	public RX26TRSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Mode string read from the allocatable in initializeOption; isTx and isRv are derived from it
	 * there.
	 */
	protected String mode;
	protected boolean isTx;
	protected boolean isRv;
	protected IOption optRXDSigSel;
	/**
	 * Selection ids for which the CMPC note label is shown.
	 */
	protected final static String[] RXDitems = { "COMP3", "COMP4" };

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IOption optRTSTrgNum = options.getOption("OutActiveNum");
		IOption optFIFO = options.getOption("FIFOMode");
		IOption optRVDATAINT = options.getOption("RvDataInt");
		IOption optCRSEP = options.getOption("CRSEP");

		// Kept as a field because initializeUI binds to it later; it stays null when the option
		// set has no RxdSigSel entry.
		optRXDSigSel = options.getOption("RxdSigSel");

		Allocatable asyncAllocatable = getAllocatable();
		// getAllocatable must return an AbstractRSCI here, or the cast throws ClassCastException.
		mode = ((AbstractRSCI) asyncAllocatable).getMode();

		// Any mode other than these four leaves both flags false, so addNewUI still creates the
		// receive-signal group.
		isTx = mode.equals("TransMode")
				|| mode.equals("MultiTransMode");
		isRv = mode.equals("RecvMode")
				|| mode.equals("MultiRecvMode");
		// chanNo must be a decimal string or parseInt throws. For example, "5" gives 5, so the
		// pruning below runs, while "11" skips it and keeps every control.
		if (Integer.parseInt(chanNo) < 10){
			if(optFIFO == null){
				grpFifoModeSetting.dispose();
			}
			if(optRTSTrgNum == null){
				lblRtsxOutputActive.dispose();
				cmbRTSTrgNum.dispose();
			}
			if(optRVDATAINT == null){
				lblRvDataRdyInt.dispose();
				cmbRvDataRdyInt.dispose();
			}
	
			// For channels below 10, the FIFO data group is disposed whatever the options say.
			grpFifoDataSetting.dispose();
		}

		// noneText is assigned only in createHWFlowSCIFGroup, so that group must already be built
		// when this runs.
		if(optCRSEP == null){
			noneText.dispose();
		}
		// Runs last so that isTx is already set when addNewUI decides whether to create the
		// receive-signal group.
		addNewUI();
	}

	/**
	 * Called only from addNewUI, and only when the mode is not a transmit mode; otherwise these
	 * widgets stay null.
	 */
	protected void createRXDGroup() {
		grpRXDSigSelSetting = new Group(this, SWT.NONE);
		grpRXDSigSelSetting.setLayout(new GridLayout(3, false));
		grpRXDSigSelSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpRXDSigSelSetting.setText(Messages.RXDSIGNALSETTING);

		lblRXDSel = new Label(grpRXDSigSelSetting, SWT.NONE);
		GridData gdlblRXDSel = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblRXDSel.widthHint = firstColumWidth;
		lblRXDSel.setLayoutData(gdlblRXDSel);

		cmbRXDSel = new Combo(grpRXDSigSelSetting, SWT.READ_ONLY);
		GridData gdcmbRXDSel = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdcmbRXDSel.widthHint = comboItemWidth;
		cmbRXDSel.setLayoutData(gdcmbRXDSel);

		lblNoteCMPC = new Label(grpRXDSigSelSetting, SWT.NONE);
		// Starts hidden; the CMPC visibility binding shows it only when COMP3 or COMP4 is
		// selected.
		lblNoteCMPC.setVisible(false);
		GridData gdlblNoteCMPC = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		lblNoteCMPC.setLayoutData(gdlblNoteCMPC);
		lblNoteCMPC.setText(Messages.NOTECMPC);
		// The width hint is set after the text so that computeSize measures the full note with its
		// placeholder. This keeps the column wide enough once the placeholder is replaced.
		gdlblNoteCMPC.widthHint = lblNoteCMPC.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblNoteCMPC.setForeground(SWTResourceManager.getColor(36));

		// Moves the group in the parent's child order so that the grid layout places it directly
		// after the data-handling group.
		grpRXDSigSelSetting.moveBelow(grpDataHandleSetting);
	}

	@Override
	protected void createHWFlowSCIFGroup() {
		grpHWFlowCtrlSetting = new Group(this, SWT.NONE);

		GridLayout glgrpHWFlowCtrlSetting = new GridLayout(3, false);
		glgrpHWFlowCtrlSetting.verticalSpacing = 7;
		glgrpHWFlowCtrlSetting.marginTop = 5;
		glgrpHWFlowCtrlSetting.marginBottom = 5;
		grpHWFlowCtrlSetting.setLayout(glgrpHWFlowCtrlSetting);

		GridData gdgrpHWFlowCtrlSetting = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1);
		grpHWFlowCtrlSetting.setLayoutData(gdgrpHWFlowCtrlSetting);

		grpHWFlowCtrlSetting.setText(Messages.HWFLOW);

		btnHWNone = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		GridData gdbtnHWNone = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnHWNone.widthHint = firstColumWidth;
		btnHWNone.setLayoutData(gdbtnHWNone);

		// The none, CTS and RTS radios fill the three columns of the first row.
		btnHWCts = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		btnHWRtsx = new Button(grpHWFlowCtrlSetting, SWT.RADIO);

		chkCRSEP = new Button(grpHWFlowCtrlSetting, SWT.CHECK);
		lblCRSEP = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		lblCRSEP.setText(Messages.lblCRSEP);
		lblCRSEP.setForeground(SWTResourceManager.getColor(36));
		lblCRSEP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1));
		// Gets no text here and takes the third cell of the row after the CRSEP check box and its
		// label.
		noneText = new Label(grpHWFlowCtrlSetting, SWT.NONE);

		lblRtsxOutputActive = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		cmbRTSTrgNum = new Combo(grpHWFlowCtrlSetting, SWT.READ_ONLY);
		// Spanning two columns lets the RTS label and this combo together fill one three-column
		// row.
		GridData gdcmbRTSTrgNum = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);

		gdcmbRTSTrgNum.widthHint = comboItemWidth;
		cmbRTSTrgNum.setLayoutData(gdcmbRTSTrgNum);
	}

	protected void addNewUI() {
		// Create RXD group unless in a transmit-only mode
		if(!isTx) {
			createRXDGroup();
		}
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		// Bind controls only if the option exists
		if (optRXDSigSel != null) {
			new LabelBindingOption(lblRXDSel, optRXDSigSel);
			new ComboBindingOption(cmbRXDSel, optRXDSigSel);
			// The note's visibility then follows the selection, appearing only for the ids in
			// RXDitems.
			new CMPCLabelVisibleBindingToOption(lblNoteCMPC, optRXDSigSel, RXDitems);
		}
	}

}
