/*
 * Builds the SWT settings page for an SCI channel with FIFO support by adding groups and rows to
 * the base SCIComposite and then binding them to setting options. addNewUI creates the widgets and
 * places each new group relative to groups the base class has already built. initializeOption
 * looks up the options by key, and initializeUI ties each widget to its option through binding
 * objects. The isTx and isRv flags decide which transmit and receive widgets exist, and the
 * bindings test the same flags so the FIFO rows they bind are the ones that were created. The RTS
 * trigger count, data match detection and receive-data-ready interrupt rows are added only when
 * isTx is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SCIFComposite extends SCIComposite {
	
	/**
	 * Mode group holding two radio buttons; because they are SWT RADIO buttons with the same
	 * parent, choosing one clears the other, giving an exclusive non-FIFO or FIFO choice.
	 */
	protected Group grpFifoModeSetting;
	protected Button btnNonfifoMode;
	protected Button btnFifoMode;
	protected Label lblRtsxOutputActive;
	protected Combo cmbRTSTrgNum;
	
	/**
	 * Trigger-count rows: the transmit row exists only when isRv is false and the receive row only
	 * when isTx is false, so either set of fields may stay null.
	 */
	protected Group grpFifoDataSetting;
	protected Label lblTxFIFOData;
	protected Combo cmbTxFIFOData;
	protected Label lblRvFIFOData;
	protected Combo cmbRvFIFOData;
	
	/**
	 * Data match detection widgets, created only when isTx is false; lblIDFrame and cmbFrame also
	 * stay null unless isMultiProcessor.
	 */
	protected Group grpDataDetectSetting;
	protected Button btnDataDetect;
	protected Label lblIDFrame;
	protected Combo cmbFrame;
	protected Label lblCmpData;
	protected Text txtCmpData;
	
	protected Label lblRvDataRdyInt;
	protected Combo cmbRvDataRdyInt;
	
	/**
	 * Filled from the option set in initializeOption; any of these may be null when the set has no
	 * option with that key.
	 */
	protected IOption optFIFOMode;
	protected IOption optRTSTrgNum;
	protected IOption optTxFIFODataNum;
	protected IOption optRvFIFODataNum;
	protected IOption optDataMatchDet;
	
	protected IOption optIDFrame;
	protected IOption optCmpData;
	
	/**
	 * Current selection of the CmpData option, bound to txtCmpData as an editable text value.
	 */
	protected IDynamicItem itemCmpData;
	
	protected IOption optRvDataRdyInt;
	
	public SCIFComposite(Composite parent, int style) {
		super(parent, style);
	}
	

	@Override
	protected void addNewUI() {
		// The base layout must exist first, because the new groups are positioned against its
		// groups with moveAbove and moveBelow and new rows are appended into its flow-control and
		// interrupt groups.
		super.addNewUI();
		createFIFOModeGroup();
		createFIFODataGroup();
		
		// A transmit-only channel gets only the mode and FIFO data groups; everything in this
		// block is receive-side.
		if (!isTx){
			addRTSTrgNumItem();
			createDataMchDetectGroup();
			addRvDataRdyIntItem();
		}
	}

	protected void createFIFOModeGroup(){
		grpFifoModeSetting = new Group(this, SWT.NONE);
		grpFifoModeSetting.setLayout(new GridLayout(2, false));
		grpFifoModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpFifoModeSetting.setText(Messages.MODESETTING);
		
		btnNonfifoMode = new Button(grpFifoModeSetting, SWT.RADIO);
		GridData gdbtnNonfifoMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNonfifoMode.widthHint = firstColumWidth;
		btnNonfifoMode.setLayoutData(gdbtnNonfifoMode);
		btnNonfifoMode.setText(Messages.NONFIFOMODE);
		
		btnFifoMode = new Button(grpFifoModeSetting, SWT.RADIO);
		btnFifoMode.setText(Messages.FIFOMODE);
		
		// Moves the new group in the parent's child order so it is laid out just before the edge
		// detection group instead of at the end.
		grpFifoModeSetting.moveAbove(grpEdgDetectSetting);
	}
	
	protected void createFIFODataGroup(){
		grpFifoDataSetting = new Group(this, SWT.NONE);
		grpFifoDataSetting.setLayout(new GridLayout(2, false));
		grpFifoDataSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpFifoDataSetting.setText(Messages.FIFODATASETTING);		
		
		// Each row is a right-aligned label of firstColumWidth plus a read-only combo in the
		// two-column grid; when both isTx and isRv are false, both rows appear.
		if (!isRv){
			lblTxFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
			GridData gdlblTransFifoData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
			gdlblTransFifoData.widthHint = firstColumWidth;
			lblTxFIFOData.setLayoutData(gdlblTransFifoData);			
			lblTxFIFOData.setText(Messages.TRANSTRIGNUM);
					
			cmbTxFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
			GridData gdcmbTransFIFOData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gdcmbTransFIFOData.widthHint = comboItemWidth;
			cmbTxFIFOData.setLayoutData(gdcmbTransFIFOData);
		}
		
		if (!isTx){
			lblRvFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
			lblRvFIFOData.setText(Messages.RECVTRIGNUM);
			GridData gdlblRvFIFOData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
			gdlblRvFIFOData.widthHint = firstColumWidth;
			lblRvFIFOData.setLayoutData(gdlblRvFIFOData);
			
			cmbRvFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
			GridData gdcmbRecvFIFOData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gdcmbRecvFIFOData.widthHint = comboItemWidth;
			cmbRvFIFOData.setLayoutData(gdcmbRecvFIFOData);

		}
		
		// Places the FIFO data group directly after the hardware flow control group.
		grpFifoDataSetting.moveBelow(grpHWFlowCtrlSetting);

	}
	
	protected void addRTSTrgNumItem(){
		
		lblRtsxOutputActive = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		// Any "#x" in the message text is replaced with chanNo, making the label channel-specific.
		lblRtsxOutputActive.setText(Messages.RSTTRIGNUM.replace("#x", chanNo));
		
		// In receive-only mode the base class's btnHWRtsx button is given a two-column span with
		// the first-column width hint.
		if (isRv){
			GridData gdbtnHWRtsx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gdbtnHWRtsx.widthHint = firstColumWidth;
			btnHWRtsx.setLayoutData(gdbtnHWRtsx);
		}
				
		cmbRTSTrgNum = new Combo(grpHWFlowCtrlSetting, SWT.READ_ONLY);
		GridData gdcmbRTSTrgNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRTSTrgNum.widthHint = comboItemWidth;
		cmbRTSTrgNum.setLayoutData(gdcmbRTSTrgNum);
		
	}
	
	protected void createDataMchDetectGroup(){
		grpDataDetectSetting = new Group(this, SWT.NONE);
		grpDataDetectSetting.setLayout(new GridLayout(2, false));
		grpDataDetectSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataDetectSetting.setText(Messages.DATADETECTSETTING);
		
		btnDataDetect = new Button(grpDataDetectSetting, SWT.CHECK);
		btnDataDetect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnDataDetect.setText(Messages.DATADETECTENABLE);
		
		// The ID frame row exists only for multiprocessor channels; otherwise lblIDFrame and
		// cmbFrame stay null.
		if (isMultiProcessor){
			lblIDFrame = new Label(grpDataDetectSetting, SWT.NONE);
			GridData gdlblIDFrame = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblIDFrame.widthHint = firstColumWidth;
			lblIDFrame.setLayoutData(gdlblIDFrame);
			lblIDFrame.setText(Messages.IDFRAME);
					
			cmbFrame = new Combo(grpDataDetectSetting, SWT.READ_ONLY);
			GridData gdcmbFrame = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gdcmbFrame.widthHint = comboItemWidth;
			cmbFrame.setLayoutData(gdcmbFrame);			
		}
		
		lblCmpData = new Label(grpDataDetectSetting, SWT.NONE);
		lblCmpData.setText(Messages.DATACMP);
		GridData gdlblCmpData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCmpData.widthHint = firstColumWidth;
		lblCmpData.setLayoutData(gdlblCmpData);
		
		txtCmpData = new Text(grpDataDetectSetting, SWT.BORDER);
		GridData gdtxtCmpData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The compare-data text field is 13 pixels wider than the combos.
		gdtxtCmpData.widthHint = comboItemWidth + 13;
		txtCmpData.setLayoutData(gdtxtCmpData);
		
		// Places the data detection group before the data handling group.
		grpDataDetectSetting.moveAbove(grpDataHandleSetting);
	}
	
	protected void addRvDataRdyIntItem(){
		
		// Appended to the interrupt group that the base class built.
		lblRvDataRdyInt = new Label(grpInterruptSetting, SWT.NONE);
		lblRvDataRdyInt.setText(Messages.RvDataRdyInt);
			
		cmbRvDataRdyInt = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbRvDataRdyInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRvDataRdyInt.widthHint = comboItemWidth;
		cmbRvDataRdyInt.setLayoutData(gdcmbRvDataRdyInt);
	}
	
	@Override
	protected void initializeOption(){
		// Base options are read first; each lookup below may return null, and initializeUI tests
		// the ones that gate whole groups.
		super.initializeOption();
		
		optFIFOMode = options.getOption("FIFOMode");
		optRTSTrgNum = options.getOption("OutActiveNum");
		optTxFIFODataNum = options.getOption("TransFIFONum");
		optRvFIFODataNum = options.getOption("RecvFIFONum");
		optDataMatchDet = options.getOption("DataMatch");
		optIDFrame = options.getOption("IDFrame");
		optCmpData = options.getOption("CmpData");
		// itemCmpData is set only when CmpData exists, so it stays null otherwise.
		if (optCmpData != null)
			itemCmpData = (IDynamicItem)options.getOption("CmpData").getSelection();
		optRvDataRdyInt = options.getOption("RvDataInt");
	}
	
	/**
	 * Empty override: the base class version does not run for this composite.
	 */
	@Override
	protected void addClockBListener() {

	}
	
	/**
	 * Also empty, so nothing is released here when options are deinitialized.
	 */
	@Override
	protected void deinitializeOption() {

	}
	
	@Override
	protected void initializeUI() {
		// Base bindings are made before the FIFO and data detection ones.
		super.initializeUI();
		
		if (!isTx) {
			// When isTx is false, the clock frequency text shows the actual value of the noise
			// filter clock option.
			new TextTextBindingToOptionActualValue(txtClkFreq, optNoiseFltClk);
		}
		
		// All FIFO-related bindings, including the RTS trigger count and receive-data-ready
		// interrupt rows, depend on FIFOMode existing; without that option these widgets are
		// created but left unbound.
		if (optFIFOMode != null){
			new RadioButtonBindingItem(btnFifoMode, optFIFOMode.getItem("FIFO"));
			new RadioButtonBindingItem(btnNonfifoMode, optFIFOMode.getItem("NonFIFO"));
			if (!isTx){				
				new LabelBindingOption(lblRvFIFOData, optRvFIFODataNum);
				new ComboBindingOption(cmbRvFIFOData, optRvFIFODataNum);
				if (optRTSTrgNum != null){
					new LabelBindingOption(lblRtsxOutputActive, optRTSTrgNum);
					new ComboBindingOption(cmbRTSTrgNum, optRTSTrgNum);
				}
				// This label shows the option's name, unlike the LabelBindingOption rows.
				new LabelTextBindingToOptionName(lblRvDataRdyInt, optRvDataRdyInt);
				new ComboBindingOption(cmbRvDataRdyInt, optRvDataRdyInt);
			}
			if (!isRv){		
				new LabelBindingOption(lblTxFIFOData, optTxFIFODataNum);
				new ComboBindingOption(cmbTxFIFOData, optTxFIFODataNum);
			}
		}
		
		// Data match bindings need the DataMatch option; the ID frame row is bound only when
		// IDFrame also exists.
		if (optDataMatchDet != null){
			new CheckButtonBindingItem(btnDataDetect, optDataMatchDet.getItem("Enable"));
			if (optIDFrame != null){
				new LabelBindingOption(lblIDFrame, optIDFrame);
				new ComboBindingOption(cmbFrame, optIDFrame);
			}
			new LabelBindingOption(lblCmpData, optCmpData);
			new TextBindingItem(txtCmpData, itemCmpData);
		}
	}
}
