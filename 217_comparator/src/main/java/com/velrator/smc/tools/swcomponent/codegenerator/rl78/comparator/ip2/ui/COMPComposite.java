/*
 * Builds the comparator settings panel as six vertically stacked SWT groups and binds each control
 * to an option of the allocatable. The constructor measures text widths first, then creates the
 * groups, so every widget and width field exists before any binding. initializeOption fetches the
 * IOption objects by their IP2Constants names, and initializeUI binds labels, combos, radio and
 * check buttons to those options or to single items of them. initializeUI dereferences both the
 * widget fields and the option fields, so it works only after the constructor and initializeOption
 * have run. Shared width hints keep the first and combo columns aligned across groups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Each protected widget field is assigned by one of the group-building methods the constructor
 * calls; a subclass overriding such a method must still assign the fields, because initializeUI
 * binds them.
 */
public class COMPComposite extends AbstractComposite {
	/** Comparator input and reference voltage setting group */
	protected Group grpCOMPInput;
	/** Stop mode setting group */
	protected Group grpStopModeSetting;
	/** Digital filter setting group */
	protected Group grpNoiseFilterSetting;
	/** Output setting group */
	protected Group grpOutputSetting;
	/** Output polarity setting group */
	protected Group grpPolarityOutputSetting;
	/**
	 * Holds the interrupt enable check box and the valid-edge and priority rows.
	 */
	protected Group grpInterruptSetting;

	/**
	 * Paired with btnStopModeUsed; radio buttons sharing a parent group deselect each other, so
	 * only one of the pair is ever checked.
	 */
	protected Button btnStopModeUnused;

	protected Button btnStopModeUsed;

	/**
	 * Check box bound to the DigitalFilter option's Enable item.
	 */
	protected Button btnNoiseFilter;

	/**
	 * Radio pairs for the VCOutEnable and Polarity options, each pair sharing its own group.
	 */
	protected Button btnOutputUnused;
	protected Button btnOutputUsed;
	protected Button btnPolarityNormal;
	protected Button btnPolarityReversed;
	/** The chk comparator interrupt enable. */
	protected Button btnCMPBInt;
	/** Sampling clock label */
	protected Label lblSamplingClock;
	/** Polarity label */
	protected Label lblPolarity;
	/** Actual sampling clock value label */
	protected Label lblActualValue;
	/**
	 * No text is set on these caption labels when they are built; each one is passed to a
	 * LabelBindingOption with its option in initializeUI.
	 */
	protected Label lblPriority;
	protected Label lblRefVoltage;
	protected Label lblCOMPInput;
	/**
	 * Hint beside the reference-voltage combo; it starts hidden, and its visibility is bound to
	 * the RefVoltage ITEM_INTERNAL_REF item.
	 */
	protected Label lblDA;
	protected Label lblValidEdge;

	/** The cmb sampling clock*/
	protected Combo cmbSampleClock;

	/** The cmb polarize*/
	protected Combo cmbPolarity;

	/**
	 * All combos are READ_ONLY, so only listed entries can be picked; each is connected to its
	 * option by a ComboBindingOption.
	 */
	protected Combo cmbPriority;

	protected Combo cmbRefVoltage;

	protected Combo cmbCOMPInput;

	protected Combo cmbValidEdge;
	
	/** COMPInputS */
	private IOption OptCOMPInput;
	/** Stop mode setting */
	private IOption OptStopMode;
	/** RefVoltage*/
	private IOption OptRefVolt;
	/** Enable noise filter*/
	private IOption OptEnNoise;
	/** sampling clock */
	private IOption OptSamplingClock;
	/** The option output setting. */
	private IOption OptOutputSetting;
	/** The option Polarity Setting. */
	private IOption OptPolaritySetting;
	/** Enable interrupt setting*/
	private IOption OptEnInterrupt;
	/** Detecting edge input of input signal*/
	private IOption OptEdgeDetect;
	/** priority setting*/
	private IOption OptPriority;
	/** Text used to measure the first column width */
	private String firstColWidthStr = Messages.chkEnableDigital;
	/**
	 * Sample strings measured in the constructor; reading them triggers Messages' static
	 * initializer, so they hold loaded bundle text rather than nulls.
	 */
	private static final String LBL_ACTUAL_WIDTH = Messages.lblActualValue;
	private static final String CMB_WIDTH = Messages.grpDigitalFilterSetting;
	private static final String LBL_DA_WIDTH = Messages.ReferenceHotTraclabel;
	/**
	 * Pixel widths set in the constructor before any group is built.
	 */
	private int lblDAWidth;
	private int lblActualWidth;
	private int cmbWidth;
	/**
	 * The initial 300 is overwritten in the constructor before any group reads it.
	 */
	private int firstColWidth = 300;

	public COMPComposite(Composite parent, int style) {
		super(parent, style);
		// A temporary GC on the parent measures each sample string, and a fixed padding is added:
		// a 210-pixel check-box caption gives a 300-pixel first column. The GC is disposed right
		// away because it holds a native resource.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 90;
		lblDAWidth = gc.textExtent(LBL_DA_WIDTH).x + 100;
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		// Combo width comes from the digital-filter group title plus 32 pixels, so every combo has
		// the same hint.
		cmbWidth = gc.textExtent(CMB_WIDTH).x + 32;
		gc.dispose();

		// One column, so the groups stack in the order created below, each filling the width.
		setLayout(new GridLayout(1, false));
		// The widths above must be measured before this call, since every group builder reads
		// them.
		COMPInputGroup(this, SWT.NONE);
		StopModeGroup(this, SWT.NONE);
		NoiseFilterGroup(this, SWT.NONE);
		OutputSettingGroup(this, SWT.NONE);
		PolarityOutputSettingGroup(this, SWT.NONE);
		InterruptSettingGroup(this, SWT.NONE);
	}

	/**
	 * COMPInput Set up group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void COMPInputGroup(Composite parent, int style) {
		grpCOMPInput = new Group(parent, style);
		// Three columns: caption, combo, and a third cell for the D/A hint on the second row.
		grpCOMPInput.setLayout(new GridLayout(3, false));
		grpCOMPInput.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpCOMPInput.setText(Messages.grpRefVoltSetting);

		lblCOMPInput = new Label(grpCOMPInput, SWT.NONE);
		GridData gdlblCOMPInput = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblCOMPInput.widthHint = firstColWidth;
		lblCOMPInput.setLayoutData(gdlblCOMPInput);
		cmbCOMPInput = new Combo(grpCOMPInput, SWT.READ_ONLY);
		GridData gdcmbCOMPInput = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbCOMPInput.widthHint = cmbWidth;
		cmbCOMPInput.setLayoutData(gdcmbCOMPInput);
		// Empty filler occupies the third cell of the first row so the reference-voltage caption
		// starts a new row; without it, every later cell would shift one place.
		new Label(grpCOMPInput, SWT.NONE);
		lblRefVoltage = new Label(grpCOMPInput, SWT.NONE);
		GridData gdlblReferenceVoltage = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblReferenceVoltage.widthHint = firstColWidth;
		lblRefVoltage.setLayoutData(gdlblReferenceVoltage);

		cmbRefVoltage = new Combo(grpCOMPInput, SWT.READ_ONLY);
		GridData gdCmbReferenceVoltage = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdCmbReferenceVoltage.widthHint = cmbWidth;
		cmbRefVoltage.setLayoutData(gdCmbReferenceVoltage);
		// Reference hot track
		lblDA = new Label(grpCOMPInput, SWT.NONE);
		GridData gdlblDA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdlblDA.widthHint = lblDAWidth;
		lblDA.setLayoutData(gdlblDA);
		// Unlike the caption labels, its text is fixed here.
		lblDA.setText(Messages.ReferenceHotTraclabel);
		// Uses the platform link foreground colour, as the sampling-clock actual-value label does.
		lblDA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Default : hide
		lblDA.setVisible(false);
	}

	/**
	 * Stop Mode group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void StopModeGroup(Composite parent, int style) {
		grpStopModeSetting = new Group(parent, style);
		// Two columns put both radio buttons on one row; the second grabs the spare horizontal
		// space.
		grpStopModeSetting.setLayout(new GridLayout(2, false));
		grpStopModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpStopModeSetting.setText(Messages.grpStopModeSetting);

		btnStopModeUnused = new Button(grpStopModeSetting, SWT.RADIO);
		GridData gdbtnStopModeUnused = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnStopModeUnused.widthHint = firstColWidth;
		btnStopModeUnused.setLayoutData(gdbtnStopModeUnused);
		btnStopModeUsed = new Button(grpStopModeSetting, SWT.RADIO);
		GridData gdbtnStopModeUsed = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdbtnStopModeUsed.widthHint = firstColWidth;
		btnStopModeUsed.setLayoutData(gdbtnStopModeUsed);
		
	}

	/**
	 * Digital filter setting group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void NoiseFilterGroup(Composite parent, int style) {
		grpNoiseFilterSetting = new Group(parent, style);
		// Four columns: the check box spans all four on its own row, and the next row holds
		// caption, combo and actual value, leaving the fourth cell empty.
		grpNoiseFilterSetting.setLayout(new GridLayout(4, false));
		grpNoiseFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpNoiseFilterSetting.setText(Messages.grpDigitalFilterSetting);

		btnNoiseFilter = new Button(grpNoiseFilterSetting, SWT.CHECK);
		GridData gdbtnNoiseFilter = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdbtnNoiseFilter.widthHint = firstColWidth;
		btnNoiseFilter.setLayoutData(gdbtnNoiseFilter);

		lblSamplingClock = new Label(grpNoiseFilterSetting, SWT.NONE);
		GridData gdLblSamplingClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblSamplingClock.widthHint = firstColWidth;
		lblSamplingClock.setLayoutData(gdLblSamplingClock);

		cmbSampleClock = new Combo(grpNoiseFilterSetting, SWT.READ_ONLY);
		GridData gdCmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdCmbSampleClock.widthHint = cmbWidth;
		cmbSampleClock.setLayoutData(gdCmbSampleClock);

		lblActualValue = new Label(grpNoiseFilterSetting, SWT.NONE);
		GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The 15-pixel indent separates the actual value from the combo; its width hint was padded
		// by 32 pixels from the same message text.
		gdLblActualValue.horizontalIndent = 15;
		gdLblActualValue.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdLblActualValue);
		lblActualValue
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Starts with the text that was measured for its width; initializeUI then hands the label
		// to a LabelTextBindingToOptionActualValue on the SampleClock option.
		lblActualValue.setText(Messages.lblActualValue);
	}
	/**
	 * Enable output for CMP pin setting group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void OutputSettingGroup(Composite parent, int style){
		grpOutputSetting = new Group(parent, style);
		// Laid out like the stop-mode group, with one radio per column.
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpOutputSetting.setText(Messages.grpOutputSetting);

		btnOutputUnused = new Button(grpOutputSetting,SWT.RADIO);
		GridData gdbtnOutputUnused = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnOutputUnused.widthHint = firstColWidth;
		btnOutputUnused.setLayoutData(gdbtnOutputUnused);
		btnOutputUsed = new Button(grpOutputSetting,SWT.RADIO);
		GridData gdbtnOutputUsed = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdbtnOutputUsed.widthHint = firstColWidth;
		btnOutputUsed.setLayoutData(gdbtnOutputUsed);
	}
	/**
	 * Polarity of out put setting group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void PolarityOutputSettingGroup(Composite parent, int style){
		grpPolarityOutputSetting = new Group(parent, style);
		// Same two-column radio layout as the output group.
		grpPolarityOutputSetting.setLayout(new GridLayout(2, false));
		grpPolarityOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpPolarityOutputSetting.setText(Messages.grpPolarityOutputSetting);

		btnPolarityNormal = new Button(grpPolarityOutputSetting, SWT.RADIO);
		GridData gdbtnPolarityNormal = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnPolarityNormal.widthHint = firstColWidth;
		btnPolarityNormal.setLayoutData(gdbtnPolarityNormal);
		btnPolarityReversed = new Button(grpPolarityOutputSetting, SWT.RADIO);
		GridData gdbtnPolarityReversed = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdbtnPolarityReversed.widthHint = firstColWidth;
		btnPolarityReversed.setLayoutData(gdbtnPolarityReversed);
	}
	
	/**
	 * Interrupt setting group.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	protected void InterruptSettingGroup(Composite parent, int style){
		grpInterruptSetting = new Group(parent, style);
		// The check box spans both columns on the first row; valid-edge and priority then each
		// take a caption-plus-combo row.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpInterruptSetting.setText(Messages.grpInterruptSetting);

		btnCMPBInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdBtnCMPBInt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		// No width hint here, unlike the other first-column controls, so the check box takes its
		// natural width.
		btnCMPBInt.setLayoutData(gdBtnCMPBInt);
		
		lblValidEdge = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblValidEdge = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblValidEdge.widthHint = firstColWidth;
		lblValidEdge.setLayoutData(gdlblValidEdge);
		cmbValidEdge = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbValidEdge = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbValidEdge.widthHint = cmbWidth;
		cmbValidEdge.setLayoutData(gdcmbValidEdge);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
	}
	/**
	 * Initialize the data when IAllocatable is changed that will be set to
	 * IOptions #{link IOptions}.
	 */
	@Override
	protected void initializeOption() {
		// The options come from the allocatable through its IAllocatableOptionSource adapter.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Each option is looked up by its IP2Constants name; initializeUI uses every one of these
		// fields, so all must be resolved here first.
		OptCOMPInput = options.getOption(IP2Constants.OPTION_COMP_INPUT);
		OptStopMode = options.getOption(IP2Constants.OPTION_STOP_MODE);
		OptRefVolt = options.getOption(IP2Constants.OPTION_REF_VOLT);
		OptEnNoise = options.getOption(IP2Constants.OPTION_ENABLE_FILTER);
		OptSamplingClock = options.getOption(IP2Constants.OPTION_SAMPLING);
		OptOutputSetting = options.getOption(IP2Constants.OPTION_ENABLE_VCOUT);
		OptPolaritySetting = options.getOption(IP2Constants.OPTION_POLARITY);
		OptEnInterrupt = options.getOption(IP2Constants.OPTION_COMPINT);
		OptEdgeDetect = options.getOption(IP2Constants.OPTION_EDGE_DETECT);
		OptPriority = options.getOption(IP2Constants.OPTION_PRIORITY);
	}

	/**
	 * Initialize the data binding that is bound the composite and its contol.
	 */
	@Override
	protected void initializeUI() {
		// Each label and combo pair is bound to the same option, so caption and choices stay in
		// step.
		new LabelBindingOption(lblCOMPInput, OptCOMPInput);
		new ComboBindingOption(cmbCOMPInput, OptCOMPInput);
		new LabelBindingOption(lblRefVoltage, OptRefVolt);
		new ComboBindingOption(cmbRefVoltage, OptRefVolt);
		// Ties lblDA's visibility to one item of RefVoltage instead of the whole option.
		new LabelVisibleBindingToItemSelection(lblDA,
				OptRefVolt.getItem(IP2Constants.ITEM_INTERNAL_REF));
		// Each radio is bound to a single item. ITEM_UNUSED and ITEM_DISABLE are both "Disable",
		// and ITEM_USED and ITEM_ENABLE are both "Enable", so the stop-mode and output pairs look
		// up the same item names.
		new RadioButtonBindingItem(btnStopModeUnused, OptStopMode.getItem(IP2Constants.ITEM_UNUSED));
		new RadioButtonBindingItem(btnStopModeUsed, OptStopMode.getItem(IP2Constants.ITEM_USED));
		// The check box is bound to the Enable item alone, unlike the radio pairs, which bind one
		// button per item.
		new CheckButtonBindingItem(btnNoiseFilter,OptEnNoise.getItem(IP2Constants.ITEM_ENABLE));
		new LabelBindingOption(lblSamplingClock, OptSamplingClock);
		new ComboBindingOption(cmbSampleClock, OptSamplingClock);
		// Binds the label's text to the SampleClock option's actual value, replacing the
		// constructor's placeholder text.
		new LabelTextBindingToOptionActualValue(lblActualValue,
				OptSamplingClock);
		new RadioButtonBindingItem(btnOutputUnused,OptOutputSetting.getItem(IP2Constants.ITEM_DISABLE));
		new RadioButtonBindingItem(btnOutputUsed,OptOutputSetting.getItem(IP2Constants.ITEM_ENABLE));
		new RadioButtonBindingItem(btnPolarityNormal,OptPolaritySetting.getItem(IP2Constants.ITEM_NORMAL));
		new RadioButtonBindingItem(btnPolarityReversed,OptPolaritySetting.getItem(IP2Constants.ITEM_REVERSED));
		// The interrupt check box also uses ITEM_ENABLE, but on the COMPInt option.
		new CheckButtonBindingItem(btnCMPBInt,OptEnInterrupt.getItem(IP2Constants.ITEM_ENABLE));
		new LabelBindingOption(lblValidEdge, OptEdgeDetect);
		new ComboBindingOption(cmbValidEdge, OptEdgeDetect);
		new LabelBindingOption(lblPriority, OptPriority);
		new ComboBindingOption(cmbPriority,OptPriority);
	}

	/**
	 * Left empty. The option fields are reassigned on the next initializeOption call, and the
	 * binding objects created in initializeUI are not stored in any field of this class.
	 */
	@Override
	protected void deinitializeOption() {
		//Do nothing. If needed, please override
	}

	@Override
	protected void deinitializeUI() {
		//Do nothing. If needed, please override
	}

}
