package com.velrator.smc.swc.cg.rx.spiclocksync.rsci.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.LabelVisibleBindingToDataHandling;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui.AbstractSCILayout;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Composite - SCI/RSCI CLK Synchronous.
 */
public class RSCIComposite extends AbstractSCILayout {
	/** FIFMode group. */
	protected Group grpFIFO;
	/** Non FIFO radio button. */
	protected Button rdoNonFIFO;
	/** FIFO radio button. */
	protected Button rdoFIFO;

	/** TimingAdjust group. */
	protected Group grpTimingAdjust;
	/** Receiving start adjust check button. */
	protected Button chkRvAdjust;
	/** Receiving start timing combo. */
	protected Combo cmbRvTiming;

	/** FIFOValue group. */
	protected Group grpFIFOData;
	/** Num Write label. */
	protected Label lblTxFIFONum;
	/** Num Write combo. */
	protected Combo cmbTxFIFONum;
	/** Num Read label. */
	protected Label lblRvFIFONum;
	/** Num Read combo. */
	protected Combo cmbRvFIFONum;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent composite.
	 * @param style
	 *            the style.
	 */
	public RSCIComposite(Composite parent, int style) {
		// Call the parent class constructor
		super(parent, style);
		// Create each group
		createGrpFIFO();
		// This order matters: createGrpTimingAdjust moves its group above grpFIFOData, so
		// grpFIFOData must exist first. The result places grpTimingAdjust, then grpFIFOData, below
		// grpClock.
		createGrpFIFOData();
		createGrpTimingAdjust();
		// dispose unused controls
		Constants.disposeControls(chkModulate, lblDummy); // not support Bitrate modulate
	}

	/**
	 * Create FIFO Mode group.
	 */
	protected void createGrpFIFO() {
		// Create the component Group
		grpFIFO = new Group(this, SWT.NONE);
		// Create the layout including 2(Non FIFO, FIFO)
		GridLayout glgrpFIFO = new GridLayout(2, false);
		// The three added groups share the same spacing and margins.
		glgrpFIFO.verticalSpacing = 7;
		glgrpFIFO.horizontalSpacing = 20;
		glgrpFIFO.marginTop = 5;
		glgrpFIFO.marginBottom = 5;
		grpFIFO.setLayout(glgrpFIFO);
		grpFIFO.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		// Create FIFO selection radio button
		rdoNonFIFO = new Button(grpFIFO, SWT.RADIO);
		rdoFIFO = new Button(grpFIFO, SWT.RADIO);
		
		// Create the layout data
		GridData gdrdoNonFIFO = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The shared vAlign width keeps first columns lined up with the other groups.
		gdrdoNonFIFO.widthHint = vAlign;
		rdoNonFIFO.setLayoutData(gdrdoNonFIFO);
		// Move the group grpFIFO above grpDirection
		grpFIFO.moveAbove(grpDirection);
	}
	
	/**
	 * Create FIFO Value group.
	 */
	protected void createGrpFIFOData() {
		// Create the component Group
		grpFIFOData = new Group(this, SWT.NONE);
		// Create the layout including 4(write label/combo, read label/combo)
		GridLayout glgrpFIFOData = new GridLayout(2, false);
		glgrpFIFOData.verticalSpacing = 7;
		glgrpFIFOData.horizontalSpacing = 20;
		glgrpFIFOData.marginTop = 5;
		glgrpFIFOData.marginBottom = 5;
		grpFIFOData.setLayout(glgrpFIFOData);
		grpFIFOData.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpFIFOData.setText(Messages.grpFIFOData);
		
		// Create components(label and combo) transmit FIFO number
		lblTxFIFONum = new Label(grpFIFOData, SWT.NONE);
		// Set the layout data.
		GridData gdlblTxFIFONum = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTxFIFONum.widthHint = vAlign;
		lblTxFIFONum.setLayoutData(gdlblTxFIFONum);

		// READ_ONLY restricts the combo to the bound option's items.
		cmbTxFIFONum = new Combo(grpFIFOData, SWT.READ_ONLY);
		GridData gdcmbTransFIFONum = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTransFIFONum.widthHint = len;
		cmbTxFIFONum.setLayoutData(gdcmbTransFIFONum);

		// Create components(label and combo) receive FIFO number
		lblRvFIFONum = new Label(grpFIFOData, SWT.NONE);
		// Set the layout data.
		GridData gdlblRvFIFONum = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblRvFIFONum.widthHint = vAlign;
		lblRvFIFONum.setLayoutData(gdlblRvFIFONum);

		cmbRvFIFONum = new Combo(grpFIFOData, SWT.READ_ONLY);
		GridData gdcmbRvFIFONum = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbRvFIFONum.widthHint = len;
		cmbRvFIFONum.setLayoutData(gdcmbRvFIFONum);
		// Move the group grpFIFOData below grpClock
		grpFIFOData.moveBelow(grpClock);
	}
	
	/**
	 * Create Timing Adjust group.
	 */
	protected void createGrpTimingAdjust() {
		// Create the component Group
		grpTimingAdjust = new Group(this, SWT.NONE);
		// Create the layout
		GridLayout glgrpTimingAdjust = new GridLayout(2, false);
		glgrpTimingAdjust.verticalSpacing = 7;
		glgrpTimingAdjust.horizontalSpacing = 20;
		glgrpTimingAdjust.marginTop = 5;
		glgrpTimingAdjust.marginBottom = 5;
		grpTimingAdjust.setLayout(glgrpTimingAdjust);
		grpTimingAdjust.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTimingAdjust.setText(Messages.grpTimingAdjust);
		
		// Create chkRvAdjust
		chkRvAdjust = new Button(grpTimingAdjust, SWT.CHECK);
		// Set the layout data
		GridData gdchkRvAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkRvAdjust.widthHint = vAlign;
		chkRvAdjust.setLayoutData(gdchkRvAdjust);
		
		// Create TimingAdjust combo
		cmbRvTiming = new Combo(grpTimingAdjust, SWT.READ_ONLY);
		// Set the layout data
		GridData gdcmbRvTiming = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRvTiming.widthHint = len;
		cmbRvTiming.setLayoutData(gdcmbRvTiming);
		// Move the group grpTimingAdjust above grpFIFOData
		grpTimingAdjust.moveAbove(grpFIFOData);
	}

	// Option source of the allocatable
	protected IAllocatableOptionSource options;

	/**
	 * Initialize option parameter.
	 */
	protected void initializeOption() {

		// Every init method reads options, so this must run before initializeUI.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optMode = options.getOption("Mode");
		// The Mode option follows whatever mode was chosen in the filter.
		optMode.setSelection(getFilterMode());
	}

	/**
	 * Return filter selection option mode.
	 * <p>
	 * Returns the selection id of the filter's Mode option, or SlaveFull if there is none.
	 * </p>
	 * 
	 * @return String
	 */
	protected String getFilterMode() {

		// The filter must be an RX651ClockSyncFilter, or the cast throws.
		RX651ClockSyncFilter filter = (RX651ClockSyncFilter) (Object) getAllocatable().getAllocator()
				.getContext().getFilter();
		// The first option with id "Mode" wins; SlaveFull is returned when none exists.
		for (Object element : filter.getOptions()) {
			FilterOption opt = (FilterOption) element;
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}
		return "SlaveFull";
	}

	/**
	 * Composite parameter and UI component binding.
	 */
	protected void initializeUI() {
		// Each step binds its controls to options, or disposes the controls when the option is
		// absent.
		initFIFOMode(); // rdoNonFIFO/rdoFIFO
		initDataFormat(); // rdoLSB/rdoMSB/rdoNormal/rdoInvert
		initSpeedClock(); // cmbClock/txtBitrate/lblActual/chkClkDelay/chkClkPol
		initTimingAdjust(); // chkRvAdjust/cmbRvTiming
		initFIFOData(); // cmbTxFIFONum/cmbRvFIFONum
		initDataHandling(); // cmbDataTx/htkConfigTx/cmbDataRx/htkConfigRx
		initInterruptCallback(); // cmbPriTx/cmbPriRx/chkEri/cmbPriEx/chkCbTx/chkCbRx/chkCbEr
	}

	/**
	 * Binding FIFO mode setting items to RadioButton.
	 */
	protected void initFIFOMode() {
		// Get FIFO radio button option
		IOption optFIFO = options.getOption("FIFOMode");
		// Without a FIFOMode option the whole group is disposed, including both radio buttons.
		if (optFIFO != null) {
			// Set the group name "FIFO"
			grpFIFO.setText(optFIFO.getName());
			// Binding radio button
			new RadioButtonBindingItem(rdoNonFIFO, optFIFO.getItem("NonFIFO"));
			new RadioButtonBindingItem(rdoFIFO, optFIFO.getItem("FIFO"));
		} else {
			Constants.disposeControls(grpFIFO);
		}
	}
	
	/**
	 * Binding data format setting items to RadioButton.
	 * <p>LSB/MSB</p>
	 * <p>NormalFormat/InvertFormat</p>
	 */
	protected void initDataFormat() {
		// Get IOption
		IOption optDirection = options.getOption("Direction");
		// Set item bind if Direction option exist
		if (optDirection != null) {
			// Binding radio button
			new RadioButtonBindingItem(rdoLSB, optDirection.getItem("LSB"));
			new RadioButtonBindingItem(rdoMSB, optDirection.getItem("MSB"));
		} else {
			// Remove the control when there is no option
			Constants.disposeControls(grpDirection);
		}

		IOption optInvert = options.getOption("Invert");
		if (optInvert != null) {
			new RadioButtonBindingItem(rdoNormal, optInvert.getItem("InvNM"));
			new RadioButtonBindingItem(rdoInvert, optInvert.getItem("Invert"));
		} else {
			Constants.disposeControls(grpInvert);
		}
	}
	
	/**
	 * Binding initialize settings with Combo, Text ans Check button.
	 */
	protected void initSpeedClock() {
		// Binding Clock option to Clock combo
		new ComboBindingOption(cmbClock, options.getOption("Clock"));
		// Binding Bitrate bps option to Bitrate textbox
		IOption optBR = options.getOption("Bitrate");
		if (optBR != null) {
			// The Bitrate selection must be an IDynamicItem so the text box can edit its value.
			new TextBindingItem(txtBitrate, (IDynamicItem) optBR.getSelection());
			// Set error check and actual(calculated) bit rate display function
			new LabelTextBindingToActualBitrate(lblActual, optBR.getSelection());
		} else {
			// The bitrate label, text box, unit and actual-rate label are removed together.
			Constants.disposeControls(lblBitrate, txtBitrate, lblUnit, lblActual);
		}

		// Binding checkButton ClkPha option
		new CheckButtonBindingItem(chkClkDelay, options.getOption("ClkPha").getItem("Enable"));
		// Binding checkButton ClkPol option
		new CheckButtonBindingItem(chkClkPol, options.getOption("ClkPol").getItem("Enable"));
	}

	/**
	 * Binding initialize settings with Check button and Combo.
	 */
	protected void initTimingAdjust() {
		// Get IOption
		IOption optRvAdj = options.getOption("RvAdjust");
		// Set item bind if RvAdjust option exist
		if (optRvAdj != null) {
			// Binding checkButton option
			new CheckButtonBindingItem(chkRvAdjust, optRvAdj.getItem("Enable"));
			// Binding combo option
			new ComboBindingOption(cmbRvTiming, options.getOption("RvTiming"));
		} else {
			// RvTiming is only looked up when RvAdjust exists; otherwise both controls go with the
			// group.
			Constants.disposeControls(grpTimingAdjust);
		}
	}

	/**
	 * Binding initialize settings with label and Combo.
	 */
	protected void initFIFOData() {
		// Binding Tx FIFO Num options
		IOption optTxFIFO = options.getOption("TxFIFONum");
		// Each label/combo pair is disposed on its own; the group stays as long as either option
		// exists.
		if (optTxFIFO != null) {
			// Set item bind
			new LabelBindingOption(lblTxFIFONum, optTxFIFO);
			new ComboBindingOption(cmbTxFIFONum, optTxFIFO);
		} else {
			Constants.disposeControls(lblTxFIFONum, cmbTxFIFONum);
		}
		
		// Binding Rv FIFO Num options
		IOption optRvFIFO = options.getOption("RvFIFONum");
		if (optRvFIFO != null) {
			// Set item bind
			new LabelBindingOption(lblRvFIFONum, optRvFIFO);
			new ComboBindingOption(cmbRvFIFONum, optRvFIFO);
		} else {
			Constants.disposeControls(lblRvFIFONum, cmbRvFIFONum);
		}

		// Dispose group box if the write and read FIFO data do not exist
		if (optTxFIFO == null && optRvFIFO == null) {
			// The group is disposed only when both FIFO number options are missing.
			Constants.disposeControls(grpFIFOData);
		}

	}
	
	/**
	 * Binding data handling settings with Combo and help link.
	 */
	protected void initDataHandling() {
		// DataTx is bound with no null check, so this option must always exist.
		new ComboBindingOption(cmbDataTx, options.getOption("DataTx"));
		new LabelVisibleBindingToDataHandling(htkConfigTx, options.getOption("DataTx"));

		// Get DataRx options
		IOption optDataRx = options.getOption("DataRx");
		// Without DataRx, its label, combo and help link are removed.
		if (optDataRx != null) {
			// Set DataRx items bind if DataRx exist
			new ComboBindingOption(cmbDataRx, optDataRx);
			// Binding the helpLink item "DataRx"
			new LabelVisibleBindingToDataHandling(htkConfigRx, optDataRx);
		} else {
			Constants.disposeControls(lblDataRx, cmbDataRx, htkConfigRx);
		}
	}

	/**
	 * Binding interrupt priority and callback settings.
	 */
	protected void initInterruptCallback() {
		// PriTx is bound with no null check, so this option must always exist.
		new LabelTextBindingToOptionName(lblPriTx, options.getOption("PriTx"));
		new ComboBindingOption(cmbPriTx, options.getOption("PriTx"));

		// Get PriRx options
		IOption optPriRx = options.getOption("PriRx");
		// Without PriRx, its label and combo are removed.
		if (optPriRx != null) {
			// Set PriRx items bind
			new LabelTextBindingToOptionName(lblPriRx, optPriRx);
			new ComboBindingOption(cmbPriRx, optPriRx);
		} else {
			Constants.disposeControls(lblPriRx, cmbPriRx);
		}

		// Bind EriSci option to check button
		Constants.checkboxBindingOrDispose(chkEri, options.getOption("EriSci"));
		// Get PriEx options
		IOption optPriEx = options.getOption("PriExSci");
		// Without PriExSci, its label and combo are removed.
		if (optPriEx != null) {

			// Set PriEx items bind if PriEx exist
			new LabelBindingOption(lblPriEx, optPriEx);
			new ComboBindingOption(cmbPriEx, optPriEx);
		} else {
			Constants.disposeControls(lblPriEx, cmbPriEx);
		}

		// Bind callback options to check buttons
		Constants.checkboxBindingOrDispose(chkCbTx, options.getOption("CbTx"));
		// Each callback check box is bound, or disposed when its option is missing.
		Constants.checkboxBindingOrDispose(chkCbRx, options.getOption("CbRx"));
		Constants.checkboxBindingOrDispose(chkCbEr, options.getOption("CbErSci"));
	}

	/**
	 * Uninitialized option parameter.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Uninitialized UI parameter.
	 */
	protected void deinitializeUI() {
	}
}
