/*
 * Builds an SWT settings panel with clock, input, measurement-level, digital noise filter and
 * interrupt groups, and ties its widgets to configuration options. The constructor measures sample
 * strings in the parent's font to get fixed pixel widths. It then stacks the groups in a
 * one-column grid: clock settings, three input-setting groups, measurement level, noise filter and
 * interrupt settings. initializeOption looks up each option by key from the allocatable's option
 * source. initializeUI then creates binding objects between widgets and those option fields,
 * skipping several bindings when the option is null. Every group is always built, and only the
 * noise-enable checkbox is removed when its option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Option fields are filled by initializeOption and read by initializeUI. Widget fields are created
 * in the constructor and its create helpers, so they exist before any binding is made.
 */
public class OiofperiodComposite extends AbstractComposite {

	private IOption optClockSource; // Clock source
	private IOption optIntEnable; // interrupt enable

	private IOption optIntPriority; // IntPriority
	private IOption optBaudrate; // Bauevalue
	private IOption optOperationClock; // operationClock
	private IOption optInputSelection; // inputSelection
	private IOption optTaujInputSelection; // taujInputSelection
	private IOption optMeasurementLevel; // measurementLevel
	protected IOption opTAUDTTINSelection; // Taudselection
	private IOption opEnableNoiseFilter; // Noisefilter
	private IOption opSampleNum; // SampleNum
	private IOption opSampleClock; // SampleFrequency

	// Clock Setting begin
	protected Label lblOperationClk;
	protected Combo cmbOperationClk; // Operation clock
	protected Label lblClkSource;
	protected Combo cmbClkSource; // clockSource
	protected Label lblBaudrate;
	protected Text txtBaudrate; // Baudrate
	protected Label lblActualValue; // Actual value:
	// Clock Setting end

	// Input Setting begin
	protected Button btnInputSelection; // inputSelection

	protected Label lblTaujInputSelection;
	protected Combo cmbTaujInputSelection; // Taujselection
	// Input Setting end

	// Oiofperiod Setting begin
	protected Label lblMeasurementLevel;
	protected Combo cmbMeasurementLevel; // cmbMeasurementLevel
	protected Button btnInterruptEnable; // interrupt enable
	protected Label lblPriority;
	protected Combo cmbPriority; // IntPriority
	// Oiofperiod Setting end

	// TAUDINPUT
	protected Group grpInputSettingTAUBTAUD;
	// TAUJINPUT
	protected Group grpInputSettingTAUJ;
	protected Label lblTaujInputHint;

	// TAUD時のINPUT
	protected Group grpInpSetting;
	protected Label lbltaud;
	protected Combo cominputTaud;

	protected Button chkNoiseEnable;// Digital Noise Filter
	protected Label lblSampleNum;
	protected Label lblSampleFre;
	protected Combo cmbSampleNum; // SampleNum
	protected Combo cmbSamplFre; // SampleFrequency

	/**
	 * Pixel width of firstString in the parent's font. It is used as the width hint of
	 * first-column labels, so labels in different groups line up at the same width.
	 */
	protected int firsttext;
	private String firstString = "AAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Pixel width of usualString, used as the width hint of most combos.
	 */
	protected int usualCombo;
	private String usualString = "AAAAAAAAAAAAAAAAAAAAAAA";
	private String baudrate = "AAAAAAAAAA";
	/**
	 * Pixel width of the baudrate sample string, used as the width hint of the baud rate label.
	 */
	private int baudratewidth;
	private String replaceString = Messages.rtcouthint;
	/**
	 * Pixel width of the Messages.rtcouthint text plus 30 px, used as the width hint of the TAUJ
	 * input hint label.
	 */
	private int replaceWidth;
	private String actualString = "(Actual value\\: xxxxxxxxxxxxkHz)";
	/**
	 * Pixel width of actualString plus 20 px, which leaves the actual-value label room for the
	 * sample text with its placeholder digits.
	 */
	protected int actualwidth;

	protected Label lbltaud2;
	protected Label lbltauj23;
	protected GridData gdlblTaud2;
	protected GridData gdlblTauj23;

	protected Group grpNoiseSetting;
	
    // 文字列の幅をin-pointから占有pixelへ換算する係数
	protected double zoomFactor;


	/**
	 * テキストの幅を動的に算出する
	 * テキストの幅は、プロパティファイルの「lengthMessage」のパラメータの幅を利用する
	 * lengthMessageには、全角あるいは半角のキャラを等倍に並べた文字列を想定
	 */
	protected void calculateZoomFactor() {
		// Measures in this composite's font; the GC is disposed at the end because it holds a
		// native graphics resource.
		GC gc = new GC(this);
        // Compares only the language part of the default locale, so every Japanese locale variant
        // counts as Japanese.
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
 		// 半角キャラに換算してpx数を求め、後でそれを半角キャラ数で割る
		zoomFactor = (double)gc.textExtent(Messages.lengthMessage).x / (isJa ? 60 : 61);
		gc.dispose();
	}

	
	/**
	 * Create the composite
	 * 
	 * @param parent
	 *            Composite
	 * @param style
	 *            int
	 */
	public OiofperiodComposite(Composite parent, int style) {
		super(parent, style);

		// One column, so each group added below takes its own row, in creation order.
		setLayout(new GridLayout(1, false));

		/* 固定長さの設定 */
		GC gc = new GC(parent);
		// The GC is built on the parent, so these widths follow the parent's font.
		firsttext = gc.textExtent(firstString).x;
		usualCombo = gc.textExtent(usualString).x;
		baudratewidth = gc.textExtent(baudrate).x;

		/* 固長の設定の為+30 */
		replaceWidth = gc.textExtent(replaceString).x + 30;

		actualwidth = gc.textExtent(actualString).x + 20;

		// Released right after the measurements; the widths are kept as plain ints.
		gc.dispose();
		/* End */

		Group grpClockSetting = new Group(this, SWT.None);

		grpClockSetting.setText(Messages.clockSetting);
		GridData gdgrpClockSetting = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		grpClockSetting.setLayoutData(gdgrpClockSetting);

		// Five columns: row one holds label and combo, and row two holds clock-source label,
		// combo, baud-rate label, baud-rate text and actual-value label.
		GridLayout glgrpClockSetting = new GridLayout(5, false);
		grpClockSetting.setLayout(glgrpClockSetting);

		// 1行目
		lblOperationClk = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblOperationClk = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblOperationClk.widthHint = firsttext;
		lblOperationClk.setLayoutData(gdlblOperationClk);

		lblOperationClk.setText("Operation clock");
		cmbOperationClk = new Combo(grpClockSetting, SWT.READ_ONLY);

		GridData gdcmbOperationClk = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbOperationClk.widthHint = usualCombo;
		cmbOperationClk.setLayoutData(gdcmbOperationClk);
		cmbOperationClk.select(0);

		// Three empty labels fill the remaining three cells of the first row, so the clock-source
		// row starts again at column one.
		new Label(grpClockSetting, SWT.NONE);
		new Label(grpClockSetting, SWT.NONE);
		new Label(grpClockSetting, SWT.NONE);

		// 2行目
		lblClkSource = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblClkSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblClkSource.widthHint = firsttext;
		lblClkSource.setLayoutData(gdlblClkSource);
		lblClkSource.setText("Clock source");
		cmbClkSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		GridData gdcmbClkSource = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// A fixed 120 px, not one of the measured widths.
		gdcmbClkSource.widthHint = 120;
		cmbClkSource.setLayoutData(gdcmbClkSource);

		lblBaudrate = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		// Indent separates the baud-rate pair from the clock-source combo on the same row.
		gdlblBaudrate.horizontalIndent = 20;
		gdlblBaudrate.widthHint = baudratewidth;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setAlignment(SWT.CENTER);
		lblBaudrate.setText("Baud rate");
		txtBaudrate = new Text(grpClockSetting, SWT.BORDER);

		// 4 is the value of SWT.FILL; the text keeps a fixed 37 px width hint.
		GridData gdtxtBaudrate = new GridData(4, SWT.CENTER, false, false, 1,
				1);
		gdtxtBaudrate.widthHint = 37;

		txtBaudrate.setLayoutData(gdtxtBaudrate);

		// Actual value:
		lblActualValue = new Label(grpClockSetting, SWT.NONE);
		// This is the only cell in row two that grabs extra horizontal space, so the actual-value
		// label absorbs any slack width.
		GridData gdlblActualValue = new GridData(4, SWT.CENTER, true, false, 1,
				1);
		gdlblActualValue.horizontalIndent = 20;
		gdlblActualValue.widthHint = actualwidth;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setText(Messages.actualValue); // ActualClockSource

		// All three input groups are always created and stacked in this order.
		// createInputTauj23Group may compute zoomFactor, so it must run after this composite
		// exists.
		createInputTaud2Group();
		createInputTaudGroup();
		createInputTauj23Group();

		Group grpMeasurementLevel = new Group(this, SWT.NONE);
		grpMeasurementLevel.setText(Messages.oiofperiodSetting);
		GridData gdgrpMeasurementLevel = new GridData(4, SWT.CENTER, true,
				false, 1, 1);
		// Fixed width and height hints, not measured ones.
		gdgrpMeasurementLevel.widthHint = 628;
		gdgrpMeasurementLevel.heightHint = 39;
		grpMeasurementLevel.setLayoutData(gdgrpMeasurementLevel);

		GridLayout gdgrpMeasurementLevels = new GridLayout(2, false);
		grpMeasurementLevel.setLayout(gdgrpMeasurementLevels);

		lblMeasurementLevel = new Label(grpMeasurementLevel, SWT.NONE);

		GridData gdlblMeasurementLevel = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblMeasurementLevel.widthHint = firsttext;

		lblMeasurementLevel.setLayoutData(gdlblMeasurementLevel);
		lblMeasurementLevel.setText("Measurement level");

		cmbMeasurementLevel = new Combo(grpMeasurementLevel, SWT.READ_ONLY);
		GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdcmbMeasurementLevel.widthHint = usualCombo;
		cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		cmbMeasurementLevel.setText("Low level");
		
		// Called at this point so the noise-filter group sits between the measurement-level group
		// and the interrupt group.
		createGrpNoiseSetting();

		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setText(Messages.interruptSetting);
		GridLayout gdgrpInterruptSettings = new GridLayout(2, false);
		grpInterruptSetting.setLayout(gdgrpInterruptSettings);

		GridData gdgrpInterruptSetting = new GridData(4, SWT.CENTER, true,
				false, 1, 1);
		gdgrpInterruptSetting.widthHint = 635;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);

		btnInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns, so the checkbox has a row to itself and the Priority label starts
		// the next row.
		GridData gdbtnInterruptEnable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);

		btnInterruptEnable.setLayoutData(gdbtnInterruptEnable);

		btnInterruptEnable.setText("Enable TAUB#n channel #m interrupt (INTTAUB#nI#m)");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gdlblPriority.widthHint = firsttext;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(4, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = usualCombo;
		cmbPriority.setLayoutData(gdcmbPriority);

	}

	/**
	 * {@inheritDoc}
	 */
	protected void initializeOption() {
		// Every option lookup below goes through this option source adapter of the allocatable.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Each field is looked up by its key string. initializeUI reads these fields, so this has
		// to run before it; several of them are checked for null there before binding.
		optOperationClock = options.getOption("operationClock");
		// The clock-source field comes from the Prescaler key.
		optClockSource = options.getOption("Prescaler");
		optIntEnable = options.getOption("intEnable");
		optInputSelection = options.getOption("inputSelection");
		optTaujInputSelection = options.getOption("taujInputSelection");
		optIntPriority = options.getOption("intPriority");
		optBaudrate = options.getOption("Bauevalue");
		optMeasurementLevel = options.getOption("measurementLevel");

		opTAUDTTINSelection = options.getOption("Taudselection");
		opEnableNoiseFilter = options.getOption("Noisefilter");
		opSampleNum = options.getOption("SampleNum");
		opSampleClock = options.getOption("SampleFrequency");
	}

	/**
	 * {@inheritDoc}
	 */
	protected void initializeUI() {

		new LabelTextBindingToOptionName(lblOperationClk, optOperationClock);
		new ComboBindingOption(cmbOperationClk, optOperationClock);

		new LabelTextBindingToOptionName(lblClkSource, optClockSource);
		new ComboBindingOption(cmbClkSource, optClockSource);

		// The text field binds to the option's Bauevalue item, cast to IDynamicItem, and only when
		// the option exists.
		new LabelBindingOption(lblBaudrate, optBaudrate);
		if (null != optBaudrate) {
			new TextBindingItem(txtBaudrate, (IDynamicItem) optBaudrate
					.getItem("Bauevalue"));
		}
		
		// The actual-value label follows the clock-source option.
		new LabelTextBindingToOptionActualValue(lblActualValue, optClockSource);

		if (null != optInputSelection) {
			// The checkbox follows the enable item of the input-selection option.
			new CheckButtonBindingItem(btnInputSelection, optInputSelection.getItem("enable"));
		}

		// The TAUD input combo and label are bound only when the Taudselection option exists;
		// otherwise they keep what createInputTaudGroup set.
		if (null != opTAUDTTINSelection) {
			new ComboBindingOption(cominputTaud, opTAUDTTINSelection);
			new LabelBindingOption(lbltaud, opTAUDTTINSelection);
		}

		// The TAUJ label, combo and hint label are bound together, and only when
		// taujInputSelection exists.
		if (null != optTaujInputSelection) {
			new LabelBindingOption(lblTaujInputSelection, optTaujInputSelection);
			new ComboBindingOption(cmbTaujInputSelection, optTaujInputSelection);
			new LabelTextBindingToOptionActualValue(lblTaujInputHint, optTaujInputSelection);
		}

		// The checkbox follows the option's Enable item; note the capital E, unlike the enable
		// items above.
		if (null != this.opEnableNoiseFilter) {
			new CheckButtonBindingItem(this.chkNoiseEnable, this.opEnableNoiseFilter.getItem("Enable"));
		} else {
			if (null != this.chkNoiseEnable) {
				// Without a Noisefilter option the checkbox is disposed, which removes it from the
				// noise group while the group, sample labels and combos stay.
				this.chkNoiseEnable.dispose();
			}
		}

		// The sample-count label binds only when the SampleNum option exists.
		if (null != this.opSampleNum) {
			new LabelBindingOption(this.lblSampleNum, this.opSampleNum);
		}

		if (null != this.opSampleNum) {
			new ComboBindingOption(this.cmbSampleNum, this.opSampleNum);
		}

		if (null != this.opSampleNum) {
			new LabelBindingOption(this.lblSampleFre, this.opSampleClock);
		}

		if (null != this.opSampleNum) {
			new ComboBindingOption(this.cmbSamplFre, this.opSampleClock);
		}

		new LabelTextBindingToOptionName(lblMeasurementLevel, optMeasurementLevel);
		new ComboBindingOption(cmbMeasurementLevel, optMeasurementLevel);
		
		// The interrupt checkbox follows the enable item of intEnable.
		if (null != optIntEnable) {
			new CheckButtonBindingItem(btnInterruptEnable, optIntEnable.getItem("enable"));
		}
		
		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);

	}

	/**
	 * {@inheritDoc}
	 */
	protected void deinitializeOption() {

	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void deinitializeUI() {

	}

	// Composite(TAUDINSelect)
	/***************************************************************************
	 * Composite 「 Composite (TAUDINSelect ) 」 　　　　
	 **************************************************************************/
	protected void createInputTaud2Group() {
		// This group holds only the input-selection checkbox, with a fixed 30 px height hint.
		grpInputSettingTAUBTAUD = new Group(this, SWT.NONE);
		grpInputSettingTAUBTAUD.setLayout(new GridLayout(1, false));
		GridData gdgrpInputSettingTAUBTAUD = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1);
		gdgrpInputSettingTAUBTAUD.heightHint = 30;

		gdgrpInputSettingTAUBTAUD.widthHint = 627;
		grpInputSettingTAUBTAUD.setLayoutData(gdgrpInputSettingTAUBTAUD);
		grpInputSettingTAUBTAUD.setText(Messages.inputSetting);

		// btnInputSelection is created here; initializeUI's binding of it relies on the
		// constructor having called this method first.
		btnInputSelection = new Button(grpInputSettingTAUBTAUD, SWT.CHECK);
		btnInputSelection.setText("Select port TAUB#nI#q as channel #p input");

	}

	/*
	 * 
	 * TAUDINPUT
	 */

	protected void createInputTaudGroup() {

		grpInpSetting = new Group(this, SWT.None);

		// Three columns: label, combo, and an empty label added last to fill the row.
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1);
		// Fixed 1057 px width hint, wider than the other groups.
		grpInpData.widthHint = 1057;
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(Messages.inputSetting);

		lbltaud = new Label(grpInpSetting, SWT.NONE);

		GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdlbltaud.widthHint = firsttext;
		lbltaud.setLayoutData(gdlbltaud);
		lbltaud.setText("TAUJTTIN2 selection");

		cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);

		GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcominputTaud.widthHint = usualCombo;
		cominputTaud.setLayoutData(gdcominputTaud);
		cominputTaud.select(1);

		new Label(grpInpSetting, SWT.None);
	}

	/*
	 * 各TAUJChannelで単体InputSelectionの設定
	 */
	protected void createInputTauj23Group() {
	
		// Computes zoomFactor only on first use; later calls reuse the stored value.
		if (zoomFactor == 0.0) {
			calculateZoomFactor();
		}
		
		grpInputSettingTAUJ = new Group(this, SWT.NONE);
		grpInputSettingTAUJ.setLayout(new GridLayout(3, false));
		GridData gdgrpInputSettingTAUJ = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1);
		gdgrpInputSettingTAUJ.widthHint = 624;
		grpInputSettingTAUJ.setLayoutData(gdgrpInputSettingTAUJ);
		grpInputSettingTAUJ.setText(Messages.inputSetting);
	
		lblTaujInputSelection = new Label(grpInputSettingTAUJ, SWT.NONE);
		// Bottom vertical alignment for this label, unlike the centred labels elsewhere.
		GridData gdlblTaujInputSelection = new GridData(SWT.LEFT, SWT.BOTTOM,
				false, false, 1, 1);
		gdlblTaujInputSelection.widthHint = firsttext;
		lblTaujInputSelection.setLayoutData(gdlblTaujInputSelection);
		lblTaujInputSelection.setText("TAUJTTIN#m selection");
	
		cmbTaujInputSelection = new Combo(grpInputSettingTAUJ, SWT.READ_ONLY);
		GridData gdcmbTaujInputSelection = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		{
			// Scales 260 half-width characters by zoomFactor and rounds up. Example: zoomFactor
			// 1.97 gives 260 * 1.97 = 512.2, so the hint is 513 px.
			gdcmbTaujInputSelection.widthHint = (int) Math.ceil(260 * zoomFactor);
		}
		cmbTaujInputSelection.setLayoutData(gdcmbTaujInputSelection);
	
		lblTaujInputHint = new Label(grpInputSettingTAUJ, SWT.NONE);
		GridData gdLblTaujInputHint = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		// The width is sized from Messages.rtcouthint, while the text shown is
		// OiofperiodComposite_lblTaujInputHint_text.
		gdLblTaujInputHint.widthHint = replaceWidth;
		lblTaujInputHint.setLayoutData(gdLblTaujInputHint);
		lblTaujInputHint
				.setForeground(SWTResourceManager.getColor(36));
		lblTaujInputHint.setText(Messages.OiofperiodComposite_lblTaujInputHint_text);
		
	}
	/*
	 * Digital Noise Filter
	 */

	protected void createGrpNoiseSetting() {

		this.grpNoiseSetting = new Group(this, SWT.None);
		GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		// Fixed 877 px width hint.
		gdgrpNoiseSetting.widthHint = 877;
		this.grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		this.grpNoiseSetting.setText(Messages.textNoiseFilter);
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		// Two columns: the checkbox spans row one, then the sample-count and sampling-frequency
		// label/combo pairs each take a row.
		this.grpNoiseSetting.setLayout(glgrpNoiseSetting);

		this.chkNoiseEnable = new Button(this.grpNoiseSetting, SWT.CHECK);
		GridData gdchkNoiseEnable = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		// Fixed 355 px width for the checkbox, independent of the measured widths.
		gdchkNoiseEnable.widthHint = 355;
		this.chkNoiseEnable.setLayoutData(gdchkNoiseEnable);
		this.chkNoiseEnable.setText("Enable digital noise elimination");
	
		/* Number of samples */
		this.lblSampleNum = new Label(this.grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleNum.widthHint = this.firsttext;
		this.lblSampleNum.setLayoutData(gdlblSampleNum);
		this.lblSampleNum.setText("Number of samples");
	
		this.cmbSampleNum = new Combo(this.grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbSampleNum.widthHint = usualCombo;
		this.cmbSampleNum.setLayoutData(gdcmbSampleNum);
	
		/* Sampling frequency */
		this.lblSampleFre = new Label(this.grpNoiseSetting, SWT.NONE);
		// Right-aligned within its firsttext-wide cell, unlike the left-aligned sample-count label
		// above it.
		GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleFre.widthHint = this.firsttext;
		this.lblSampleFre.setLayoutData(gdlblSampleFre);
		this.lblSampleFre.setText("Sampling clock frequency");
	
		this.cmbSamplFre = new Combo(this.grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbSamplFre.widthHint = this.usualCombo;
		this.cmbSamplFre.setLayoutData(gdcmbSamplFre);
	}

}
