/*
 * Builds an SWT settings panel for an A/D converter and ties its widgets to named configuration
 * options. The constructor measures text with a GC to derive two shared widths, then calls nine
 * group builders that stack in a one-column grid. initializeOption fetches each IOption by string
 * key from the allocatable's IAllocatableOptionSource into the option fields. initializeUI then
 * reads those fields and wraps each widget in a binding object for an option or one of its items.
 * This means initializeUI relies on initializeOption having run first, and on every widget field
 * already being assigned. Most bindings are skipped when their option is null, but the bound-value
 * bindings near the end are not.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui.LabelVisibleBindingToOptions;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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
import org.eclipse.swt.widgets.Text;

/**
 * Each init*Grp method is protected and assigns its own widget fields, so an override can reshape
 * one group. The override must still assign every field that initializeUI later passes to a
 * binding.
 */
public class ADComposite extends AbstractComposite {
	/**
	 * Set in the constructor to the measured label width plus 40. Used as widthHint on the first
	 * cell of most groups, so those groups' first columns line up.
	 */
	protected int firstColWidth; // first column width
	/**
	 * Pixel width of a fixed sample string, measured with the parent's GC. Combos add 40 to it and
	 * the upper-bound text field adds 55. For example, a 230 px string gives 270 px combos.
	 */
	protected int comboxWidth;

	/**
	 * Option fields filled by initializeOption, one per string key. initializeUI null-checks all
	 * of them except optADUL and optADLL before binding.
	 */
	protected IOption optComparatorOperation;
	protected IOption optResolution;
	protected IOption optVrefPositive;
	protected IOption optVrefNegative;
	protected IOption optTriggerMode;
	protected IOption optHWTriggerSource;
	protected IOption optOperationMode;
	protected IOption optChannelSelect;
	protected IOption optConversionTimeMode;
	protected IOption optConversionTime;
	protected IOption optIntADGenerateCondition;
	protected IOption optADUL;
	protected IOption optADLL;
	protected IOption optADIntUsed;
	protected IOption optIntPriority;

	/**
	 * Widget fields created in the constructor's group builders and read by initializeUI. Radio
	 * buttons that share a Group parent are mutually exclusive under SWT.
	 */
	protected Group grpComparatorOperation;
	protected Button btnStop;
	protected Button btnOperation;
	protected Group grpRelolutionSetting;
	protected Button btn10Bits;
	protected Button btn8Bits;
	protected Group grpVREFPositiveSetting;
	protected Button btnVDD;
	protected Button btnAVREFP;
	protected Button btnInternalVoltage;
	protected Group grpVREFNegativeSetting;
	protected Button btnVSS;
	protected Button btnAVREFM;
	protected Group grpTriggerModeSetting;
	protected Button btnSoftwareNoWait;
	protected Button btnHardwareNoWait;
	protected Group grpOperationMode;
	protected Button btnContinousSelect;
	protected Button btnContinousScan;
	protected Group grpConversionTimeSetting;
	protected Group grpConversionResultSetting;
	protected Label lblUpperBoundValue;
	protected Group grpInterruptSetting;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Button btn12Bits;
	protected Button btnHardwareWait;
	protected Button btnSoftwareWait;
	protected Combo cmbTriggerSource;
	protected Button btnOneshotSelectMode;
	protected Button btnOneshotScanMode;
	protected Label lblAnalogChannelSelection;
	protected Combo cmbAnalogChannel;
	protected Combo cmbConversionTimeMode;
	protected Combo cmbConversionTime;
	protected Label lblConversionTimeMode;
	protected Label lblConversionTime;
	protected Button btnGenerateINTBetween;
	protected Button btnGenerateINTBeyond;
	protected Text txtUpperBoundValue;
	protected Label lblLowerBoundValue;
	protected Text txtLowerBoundValue;
	protected Button btnUseAdInterrupt;
	protected Label lblActualConversionTime;
	protected Label lblTriggerHintInfo;
	protected Label lblTSCAPHintInfo;

	//Create contents of the composite
	public ADComposite(Composite parent, int style) {
		super(parent, style);
		// The GC is created on the parent so textExtent measures in the parent's font. It holds a
		// native resource, which is why it is disposed once both widths are known.
		GC gc = new GC(parent);
		// Example: if the message measures 160 px, firstColWidth becomes 200. It is then used as a
		// width hint, and sometimes halved, doubled or reduced by 20 below.
		this.firstColWidth = gc.textExtent(Messages.staticItemname11).x + 40; // config the first column width
		this.comboxWidth = gc.textExtent("Voltage on the TSCAP pin of the CTSU").x;
		gc.dispose();
		// One column, so each group built below takes its own row in call order. Reordering these
		// calls reorders the groups on screen.
		setLayout(new GridLayout(1, false));
		initComparatorModeGrp(this, SWT.NONE);
		initResolutionSettingGrp(this, SWT.NONE);
		initVREFPositiveGrp(this, SWT.NONE);
		initVREFNegativeGrp(this, SWT.NONE);
		initTriggerModeGrp(this, SWT.NONE);
		initOperationModeGrp(this, SWT.NONE);
		initConversionTimeGrp(this, SWT.NONE);
		initConversionResultGrp(this, SWT.NONE);
		initInterruptGrp(this, SWT.NONE);
	}

	/**
	 * Two columns hold the two radio buttons side by side. Stop starts selected until initializeUI
	 * binds the pair to optComparatorOperation.
	 */
	protected void initComparatorModeGrp(Composite parent, int style) {
		grpComparatorOperation = new Group(parent, style);
		grpComparatorOperation.setText(Messages.ADComposite_9);
		grpComparatorOperation.setLayout(new GridLayout(2, false));
		grpComparatorOperation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btnStop = new Button(grpComparatorOperation, SWT.RADIO);
		GridData gd_btnStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnStop.widthHint = firstColWidth;
		btnStop.setLayoutData(gd_btnStop);
		btnStop.setSelection(true);
		btnStop.setText("Stop");

		btnOperation = new Button(grpComparatorOperation, SWT.RADIO);
		btnOperation.setText("Operation");
	}

	/**
	 * Three columns put all three resolution buttons on one row. The first two get firstColWidth
	 * so they align with other groups, and 12 bits takes its natural width.
	 */
	protected void initResolutionSettingGrp(Composite parent, int style) {
		grpRelolutionSetting = new Group(parent, style);
		grpRelolutionSetting.setText(Messages.ADComposite_4);
		grpRelolutionSetting.setLayout(new GridLayout(3, false));
		grpRelolutionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btn10Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		GridData gd_btn10Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn10Bits.widthHint = firstColWidth;
		btn10Bits.setLayoutData(gd_btn10Bits);
		btn10Bits.setSelection(true);
		btn10Bits.setText("10 bits");

		btn8Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		GridData gdbtnBits8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBits8.widthHint = firstColWidth;
		btn8Bits.setLayoutData(gdbtnBits8);
		btn8Bits.setText("8 bits");
		
		btn12Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		btn12Bits.setText("12 bits");
	}

	/**
	 * Same three-column pattern as resolution: VDD and AVREFP get firstColWidth, and the
	 * internal-voltage button fills the last cell. VDD is the initial selection.
	 */
	protected void initVREFPositiveGrp(Composite parent, int style) {
		grpVREFPositiveSetting = new Group(parent, style);
		grpVREFPositiveSetting.setLayout(new GridLayout(3, false));
		grpVREFPositiveSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpVREFPositiveSetting.setText(Messages.ADComposite_8);

		btnVDD = new Button(grpVREFPositiveSetting, SWT.RADIO);
		GridData gd_btnVDD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnVDD.widthHint = firstColWidth;
		btnVDD.setLayoutData(gd_btnVDD);
		btnVDD.setSelection(true);
		btnVDD.setText("VDD");

		btnAVREFP = new Button(grpVREFPositiveSetting, SWT.RADIO);
		GridData gdbtnAVREFP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnAVREFP.widthHint = firstColWidth;
		btnAVREFP.setLayoutData(gdbtnAVREFP);
		btnAVREFP.setText("AVREFP");

		btnInternalVoltage = new Button(grpVREFPositiveSetting, SWT.RADIO);
		btnInternalVoltage.setText("Internal reference voltage");
	}

	protected void initVREFNegativeGrp(Composite parent, int style) {
		grpVREFNegativeSetting = new Group(parent, style);
		// Unlike the other groups, this layout uses equal-width columns (makeColumnsEqualWidth is
		// true). Both cells therefore size to the wider button.
		grpVREFNegativeSetting.setLayout(new GridLayout(2, true));
		grpVREFNegativeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpVREFNegativeSetting.setText(Messages.ADComposite_12);

		btnVSS = new Button(grpVREFNegativeSetting, SWT.RADIO);
		btnVSS.setSelection(true);
		GridData gdbtnVSS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnVSS.widthHint = firstColWidth;
		btnVSS.setLayoutData(gdbtnVSS);
		btnVSS.setText("VSS");

		btnAVREFM = new Button(grpVREFNegativeSetting, SWT.RADIO);
		btnAVREFM.setText("AVREFM");
	}

	/**
	 * Each of the four trigger radio buttons spans both columns, so they stack one per row. The
	 * trigger-source combo and its hint label then share the final row.
	 */
	protected void initTriggerModeGrp(Composite parent, int style) {
		grpTriggerModeSetting = new Group(parent, style);
		grpTriggerModeSetting.setLayout(new GridLayout(2, false));
		grpTriggerModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTriggerModeSetting.setText(Messages.ADComposite_15);

		btnSoftwareNoWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		GridData gd_btnSoftwareNoWait = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnSoftwareNoWait.widthHint = firstColWidth;
		btnSoftwareNoWait.setLayoutData(gd_btnSoftwareNoWait);
		btnSoftwareNoWait.setSelection(true);
		btnSoftwareNoWait.setText("Software trigger no wait mode");
		
		btnSoftwareWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		btnSoftwareWait.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 2, 1));
		btnSoftwareWait.setText("Software trigger wait mode");
		
		btnHardwareNoWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		btnHardwareNoWait.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 2, 1));
		btnHardwareNoWait.setText("Hardware trigger no wait mode");
		
		btnHardwareWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		btnHardwareWait.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 2, 1));
		btnHardwareWait.setText("Hardware trigger wait mode");
		
		cmbTriggerSource = new Combo(grpTriggerModeSetting, SWT.READ_ONLY);
		GridData gdcmbTriggerSource = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1); 
		// Example: with firstColWidth 200 the combo's hint is 180, so it stays narrower than the
		// first-column buttons above.
		gdcmbTriggerSource.widthHint = firstColWidth-20; // custom config the hardware trigger combo default width
		cmbTriggerSource.setLayoutData(gdcmbTriggerSource);
		cmbTriggerSource.setText("INTTM01");
		
		lblTriggerHintInfo = new Label(grpTriggerModeSetting, SWT.NONE);
		GridData gd_lblTriggerHintInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Twice the first-column width plus a 20 px indent leaves the hint room for a longer text.
		// initializeUI later replaces it with the trigger source's actual value.
		gd_lblTriggerHintInfo.widthHint = firstColWidth*2;
		gd_lblTriggerHintInfo.horizontalIndent = 20;
		lblTriggerHintInfo.setLayoutData(gd_lblTriggerHintInfo);
		lblTriggerHintInfo.setText("xxx");
	}

	/**
	 * Three columns: each select-mode button sits in column 1 and its scan-mode partner spans
	 * columns 2–3, giving a 2x2 block. The channel label, combo and TSCAP hint then fill the last
	 * row's three cells.
	 */
	protected void initOperationModeGrp(Composite parent, int style) {
		grpOperationMode = new Group(parent, style);
		grpOperationMode.setLayout(new GridLayout(3, false));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpOperationMode.setText(Messages.ADComposite_21);

		btnContinousSelect = new Button(grpOperationMode, SWT.RADIO);
		btnContinousSelect.setSelection(true);
		GridData gd_btnContinousSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnContinousSelect.widthHint = firstColWidth;
		btnContinousSelect.setLayoutData(gd_btnContinousSelect);
		btnContinousSelect.setText("Continuous select mode");
		
		btnContinousScan = new Button(grpOperationMode, SWT.RADIO);
		btnContinousScan.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		btnContinousScan.setText("Continuous scan mode");
		
		btnOneshotSelectMode = new Button(grpOperationMode, SWT.RADIO);		
		btnOneshotSelectMode.setText("One-shot select mode");
		
		btnOneshotScanMode = new Button(grpOperationMode, SWT.RADIO);
		btnOneshotScanMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		btnOneshotScanMode.setText("One-shot scan mode");
		
		lblAnalogChannelSelection = new Label(grpOperationMode, SWT.NONE);
		lblAnalogChannelSelection.setText(Messages.ADComposite_lblAnalogChannelSelection_text);
		
		cmbAnalogChannel = new Combo(grpOperationMode, SWT.READ_ONLY);
		GridData gdcmbAnalogChannel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Same width rule as the other option combos (comboxWidth + 40), so their right edges line
		// up across groups.
		gdcmbAnalogChannel.widthHint = this.comboxWidth+40;
		cmbAnalogChannel.setLayoutData(gdcmbAnalogChannel);
		cmbAnalogChannel.setText("ANI0");
		
		lblTSCAPHintInfo = new Label(grpOperationMode, SWT.NONE);
		// Only this hint grabs extra horizontal space, so it absorbs any width left in the group.
		// Its visibility is later tied to the "tscap" item of the channel option.
		GridData gdlblTSCAPHintInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblTSCAPHintInfo.horizontalIndent = 20;
		lblTSCAPHintInfo.setLayoutData(gdlblTSCAPHintInfo);
		lblTSCAPHintInfo.setForeground(getDisplay().getSystemColor(36));
		lblTSCAPHintInfo.setText(Messages.setCTSU);
	}

	/**
	 * Three columns: row one is mode label, mode combo and an empty filler label. Row two is time
	 * label, time combo and the actual-time label.
	 */
	protected void initConversionTimeGrp(Composite parent, int style) {
		grpConversionTimeSetting = new Group(parent, style);
		GridLayout gl_grpConversionTimeSetting = new GridLayout(3, false);
		grpConversionTimeSetting.setLayout(gl_grpConversionTimeSetting);
		grpConversionTimeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpConversionTimeSetting.setText(Messages.ADComposite_28);

		lblConversionTimeMode = new Label(grpConversionTimeSetting, SWT.NONE);
		GridData gd_lblConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblConversionTimeMode.widthHint = firstColWidth;
		lblConversionTimeMode.setLayoutData(gd_lblConversionTimeMode);
		lblConversionTimeMode.setText("Conversion time mode");

		cmbConversionTimeMode = new Combo(grpConversionTimeSetting, SWT.READ_ONLY);
		GridData gd_cmbConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbConversionTimeMode.widthHint = this.comboxWidth+40;
		cmbConversionTimeMode.setLayoutData(gd_cmbConversionTimeMode);
		cmbConversionTimeMode.setText("Standard 1 ");
		// The filler takes the third cell of row one, so "Conversion time" starts a new row
		// instead of wrapping into that cell.
		new Label(grpConversionTimeSetting, SWT.NONE);

		lblConversionTime = new Label(grpConversionTimeSetting, SWT.NONE);
		lblConversionTime.setText("Conversion time");

		cmbConversionTime = new Combo(grpConversionTimeSetting, SWT.READ_ONLY);
		cmbConversionTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbConversionTime.setText("xxx(2048/fCLK)");
		
		// Fixed 150 px hint with a 20 px indent. Its initial text is replaced by the conversion
		// time option's actual value once initializeUI binds it.
		lblActualConversionTime = new Label(grpConversionTimeSetting, SWT.NONE);
		GridData gd_lblActualConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblActualConversionTime.widthHint = 150;
		gd_lblActualConversionTime.horizontalIndent = 20;
		lblActualConversionTime.setLayoutData(gd_lblActualConversionTime);
		lblActualConversionTime.setText("xxx");
	}

	/**
	 * Two columns: both condition radio buttons span the full width, one per row. The upper and
	 * lower bound label/text pairs follow underneath.
	 */
	protected void initConversionResultGrp(Composite parent, int style) {
		grpConversionResultSetting = new Group(parent, style);

		GridLayout glgrpConversionResultSetting = new GridLayout(2, false);
		grpConversionResultSetting.setLayout(glgrpConversionResultSetting);
		grpConversionResultSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpConversionResultSetting.setText(Messages.ADComposite_34);

		btnGenerateINTBetween = new Button(grpConversionResultSetting, SWT.RADIO);
		btnGenerateINTBetween.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnGenerateINTBetween.setText(Messages.ADComposite_btnGenerateINTBetween_text);
		btnGenerateINTBetween.setSelection(true);
		
		btnGenerateINTBeyond = new Button(grpConversionResultSetting, SWT.RADIO);
		btnGenerateINTBeyond.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnGenerateINTBeyond.setText("Generates an interrupt request (INAD) when ADUL< ADCR[#n0] or ADLL>ADCR[#n0]");
		
		lblUpperBoundValue = new Label(grpConversionResultSetting, SWT.NONE);
		GridData gd_lblUpperBoundValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblUpperBoundValue.widthHint = firstColWidth;
		lblUpperBoundValue.setLayoutData(gd_lblUpperBoundValue);
		lblUpperBoundValue.setText("Upper bound (ADUL) value");
		
		txtUpperBoundValue = new Text(grpConversionResultSetting, SWT.BORDER);
		txtUpperBoundValue.setText("255");
		GridData gd_txtUpperBoundValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The upper text field gets comboxWidth + 55, wider than the +40 used for combos. The
		// lower field has no hint and fills its column, whose width is set by this one.
		gd_txtUpperBoundValue.widthHint = this.comboxWidth + 55;
		txtUpperBoundValue.setLayoutData(gd_txtUpperBoundValue);
		
		lblLowerBoundValue = new Label(grpConversionResultSetting, SWT.NONE);
		lblLowerBoundValue.setText("Lower bound (ADLL) value");
		txtLowerBoundValue = new Text(grpConversionResultSetting, SWT.BORDER);
		txtLowerBoundValue.setText("0");
		txtLowerBoundValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Two columns: the checkbox plus an empty filler label on row one, and the priority label plus
	 * combo on row two.
	 */
	protected void initInterruptGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.ADComposite_41);

		btnUseAdInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnUseAdInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnUseAdInterrupt.widthHint = firstColWidth;
		btnUseAdInterrupt.setLayoutData(gd_btnUseAdInterrupt);
		btnUseAdInterrupt.setSelection(true);
		btnUseAdInterrupt.setText("Use A/D interrupt(INTAD)");
		// Filler for the checkbox row's second cell, so the priority label starts at column 1 of
		// the next row.
		new Label(grpInterruptSetting, SWT.NONE);

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lblPriority = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_lblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gd_lblPriority);
		lblPriority.setText("Priority ");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbPriority.widthHint = this.comboxWidth + 40;
		cmbPriority.setLayoutData(gd_cmbPriority);
		// Initial items, with select(0) choosing "High". After initializeUI runs, cmbPriority is
		// bound to optIntPriority when that option exists.
		cmbPriority.setItems(new String[] { "High", "Level 1", "Level 2", "Low"});
		cmbPriority.select(0);
		cmbPriority.setText("Low");
	}

	@Override
	protected void initializeOption() {
		// The allocatable must adapt to IAllocatableOptionSource. The assignment fails on any
		// other adapter type, and a null result makes the first getOption call throw.
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// Keys must match the option names in the source exactly. initializeUI treats a null
		// result as "leave the matching widgets unbound" for every option except optADUL and
		// optADLL.
		optComparatorOperation = options.getOption("comparatorOperation");
		optResolution = options.getOption("resolution");
		optVrefPositive = options.getOption("vrefPositive");
		optVrefNegative = options.getOption("vrefNegative");
		optTriggerMode = options.getOption("triggerMode");
		optHWTriggerSource = options.getOption("hwTriggerSource");
		optOperationMode = options.getOption("operationMode");
		optChannelSelect = options.getOption("adChannelSelect");
		optConversionTimeMode = options.getOption("conversionTimeMode");
		optConversionTime = options.getOption("conversionTime");
		optIntADGenerateCondition = options.getOption("intadGenerateCondition");
		optADUL = options.getOption("upperBoundValue");
		optADLL = options.getOption("lowerBoundValue");
		optADIntUsed = options.getOption("intadUsed");
		optIntPriority = options.getOption("intadPriority");
	}
	
	@Override
	protected void initializeUI() {
		// Each block binds only when its option was found. If it is null, the widgets keep the
		// text and selections set in the group builders.
		if (optComparatorOperation != null) {
			// Each radio button is bound to one named item of its option, so the item keys here
			// must match those the option defines.
			new RadioButtonBindingItem(btnOperation, optComparatorOperation.getItem("operation"));
			new RadioButtonBindingItem(btnStop, optComparatorOperation.getItem("stop"));
		}
		if (optResolution != null) {
			new RadioButtonBindingItem(btn10Bits, optResolution.getItem("10bits"));
			new RadioButtonBindingItem(btn8Bits, optResolution.getItem("8bits"));
			new RadioButtonBindingItem(btn12Bits, optResolution.getItem("12bits"));
		}
		if (optVrefPositive!= null) {
			new RadioButtonBindingItem(btnVDD, optVrefPositive.getItem("vdd"));
			new RadioButtonBindingItem(btnAVREFP, optVrefPositive.getItem("avrefp"));
			new RadioButtonBindingItem(btnInternalVoltage, optVrefPositive.getItem("internalReferenceVoltage"));
		}
		if (optVrefNegative != null) {
			new RadioButtonBindingItem(btnVSS, optVrefNegative.getItem("vss"));
			new RadioButtonBindingItem(btnAVREFM, optVrefNegative.getItem("avrefm"));
		}
		if (optTriggerMode != null) {
			new RadioButtonBindingItem(btnSoftwareNoWait, optTriggerMode.getItem("softwareNoWait"));
			new RadioButtonBindingItem(btnSoftwareWait, optTriggerMode.getItem("softwareWait"));
			new RadioButtonBindingItem(btnHardwareNoWait, optTriggerMode.getItem("hardwareNoWait"));
			new RadioButtonBindingItem(btnHardwareWait, optTriggerMode.getItem("hardwareWait"));
		}
		// Guarded only by optHWTriggerSource, yet it also passes optTriggerMode. The hint label is
		// shown per the hardwareNoWait and hardwareWait items, and its text follows the trigger
		// source's actual value.
		if(optHWTriggerSource != null){			
			new ComboBindingOption(cmbTriggerSource, optHWTriggerSource);
			new LabelVisibleBindingToOptions(lblTriggerHintInfo, optTriggerMode, new String[] { "hardwareNoWait" },
					optTriggerMode, new String[] { "hardwareWait" });
			// The same label receives two bindings: the one above drives visibility and this one
			// drives text.
			new LabelTextBindingToOptionActualValue(lblTriggerHintInfo, optHWTriggerSource);
		}		
		if (optOperationMode != null) {
			new RadioButtonBindingItem(btnContinousScan, optOperationMode.getItem("continuousScan"));
			new RadioButtonBindingItem(btnContinousSelect, optOperationMode.getItem("continuousSelect"));
			new RadioButtonBindingItem(btnOneshotScanMode, optOperationMode.getItem("oneshotScan"));
			new RadioButtonBindingItem(btnOneshotSelectMode, optOperationMode.getItem("oneshotSelect"));
		}
		if(optChannelSelect != null){
			// The label's text, the combo's contents and the TSCAP hint's visibility all follow
			// optChannelSelect. The hint depends only on whether the "tscap" item is selected.
			new LabelBindingOption(lblAnalogChannelSelection, optChannelSelect);
			new ComboBindingOption(cmbAnalogChannel, optChannelSelect);			
			new LabelVisibleBindingToItemSelection(lblTSCAPHintInfo, optChannelSelect.getItem("tscap"));
		}
		if (optConversionTimeMode != null) {
			// Label and combo both follow optConversionTimeMode, so the label's "Conversion time
			// mode" text set in the builder applies only while that option is absent.
			new LabelBindingOption(lblConversionTimeMode, optConversionTimeMode);
			new ComboBindingOption(cmbConversionTimeMode, optConversionTimeMode);
		}
		if (optConversionTime != null) {
			new LabelBindingOption(lblConversionTime, optConversionTime);
			new ComboBindingOption(cmbConversionTime, optConversionTime);
			// Besides the label and combo, lblActualConversionTime shows the option's actual value
			// and is updated by its own binding.
			new LabelTextBindingToOptionActualValue(lblActualConversionTime, optConversionTime);
		}
		if (optIntADGenerateCondition != null){
			// The two condition buttons map to the betweenUpAndLow and beyondUpAndLow items of
			// optIntADGenerateCondition.
			new RadioButtonBindingItem(btnGenerateINTBetween, optIntADGenerateCondition.getItem("betweenUpAndLow"));
			new RadioButtonBindingItem(btnGenerateINTBeyond, optIntADGenerateCondition.getItem("beyondUpAndLow"));
		}
		// Unlike the blocks above, these four bindings are not null-checked. A missing
		// upperBoundValue or lowerBoundValue option makes getItem throw NullPointerException.
		new LabelTextBindingToOptionName(lblUpperBoundValue, optADUL);
		// The upperValue and lowerValue items are cast to IDynamicItem for TextBindingItem, so an
		// item of any other type fails with ClassCastException.
		new TextBindingItem(txtUpperBoundValue, (IDynamicItem)optADUL.getItem("upperValue"));
		new LabelTextBindingToOptionName(lblLowerBoundValue, optADLL);
		new TextBindingItem(txtLowerBoundValue, (IDynamicItem)optADLL.getItem("lowerValue"));
		if(optADIntUsed!=null){
			// The checkbox follows the "checked" item of optADIntUsed. When that option is absent
			// it keeps its initial selected state.
			new CheckButtonBindingItem(btnUseAdInterrupt, optADIntUsed.getItem("checked"));
		}
		if(optIntPriority!=null){
			// Priority label and combo follow optIntPriority when it exists; otherwise they keep
			// the four built-in items from initInterruptGrp.
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
	}

	/**
	 * Empty: the option fields are not cleared here, so they keep the references set by
	 * initializeOption.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Empty: the binding objects created in initializeUI are not stored in any field of this
	 * class, so nothing is released here.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
