/*
 * Builds a settings panel of four stacked SWT groups (prescaler, input source, measurement level
 * and interrupt), then ties each widget to a setting option looked up by ID. The constructor
 * measures two message strings to fix shared label and combo widths, then creates every widget in
 * layout order. initializeOption fetches the seven options from the allocatable's option source
 * into private fields. initializeUI reads those fields, so the options must be fetched first. Any
 * option the source lacks leaves its widgets unbound but still shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.LabelTextBindingToRange;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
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
 * Base composite for the high/low level width measurement settings editor.
 */
public class AbstractHighLowComposite extends AbstractComposite {
	/**
	 * Prescaler group widgets; the combos are read-only, so the user can only pick from the values
	 * the bound option supplies.
	 */
	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	/**
	 * Holds a template with [#n0] and [#n1] placeholders that initializePrescalerSettingUI fills
	 * with channel names; it is also bound to the clock source option's range.
	 */
	protected Label lblPromptInfo;

	/**
	 * Input source radio buttons; a button is bound only if the input source option has an item
	 * with the matching ID.
	 */
	protected Group grpInputSetting;
	protected Button btnTimn;
	protected Button btnRxd0;
	protected Button btnTi03;
	protected Button btnRTC1HZ;
	protected Label lblRTC1HZ;
	protected Label lblTimnFixed;
	protected Label lblRtc1hzFixed;

	protected Group grpInPulse;
	protected Button btnNoiseFilter;
	protected Label lblMeasureLevel;
	protected Combo cmbMeasureLevel;

	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;

	// Combo/Radio/Checkbox Option
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optInputSource;
	private IOption optNoiseFilter;
	private IOption optMeasureLevel;
	private IOption optIntEnable;
	private IOption optIntPriority;

	/**
	 * Used only to measure text width, so the layout scales with the translated message strings.
	 */
	private static final String LBL_WIDTH_STR = MessagesIP2.measureLevel;
	private static final String CMB_WIDTH = MessagesIP2.highLevel;
	private int lblWidth;
	private int cmbWidth;

	public AbstractHighLowComposite(final Composite parent, final int style) {
		super(parent, style);

		// The GC is created on the parent to measure text in its font, and is disposed at once
		// because it holds a native resource.
		GC gc = new GC(parent);
		// Example: if the measure-level text is 90 px wide, lblWidth is 190; if the high-level
		// text is 40 px, cmbWidth is 80.
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x + 100;
		cmbWidth = gc.textExtent(CMB_WIDTH).x * 2;
		gc.dispose();

		setLayout(new GridLayout(1, false));

		// Created in this order so the groups stack top to bottom in the single-column grid; every
		// later widget reads lblWidth and cmbWidth, so these must already be set.
		createPrescalerSettingGrp(AbstractHighLowComposite.this, 0);
		createInputSrcSettingGrp(AbstractHighLowComposite.this, 0);
		createMeasureSettingGrp(AbstractHighLowComposite.this, 0);
		createInterruptSettingGrp(AbstractHighLowComposite.this, 0);
	}

	private void createPrescalerSettingGrp(final Composite parent, final int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP2.grpPrescalerSetting);
		grpPrescalerSetting.setLayout(new GridLayout(2, false));

		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		lblOperationClock.setText("Operation clock");

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		lblPromptInfo = new Label(grpPrescalerSetting, SWT.NONE);
		// Spans both columns and is three label widths wide, so it takes its own row under the two
		// label/combo pairs.
		GridData gd_lblPromptInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_lblPromptInfo.widthHint = lblWidth * 3;
		lblPromptInfo.setLayoutData(gd_lblPromptInfo);
		lblPromptInfo.setText(MessagesIP2.lblPromptInfo);
	}

	private void createInputSrcSettingGrp(final Composite parent, final int style) {
		grpInputSetting = new Group(parent, style);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSetting.setText(MessagesIP2.grpInputSetting);
		// Seven columns for exactly seven widgets, so all of them fall on one row in creation
		// order: TImn, its fixed label, the RTC1HZ fixed label, TI03, RTC1HZ, the RTC1HZ info
		// label and RxD0.
		grpInputSetting.setLayout(new GridLayout(7, false));

		btnTimn = new Button(grpInputSetting, SWT.RADIO);
		GridData gdBtnTimn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnTimn.widthHint = lblWidth;
		btnTimn.setLayoutData(gdBtnTimn);
		btnTimn.setText("TImn");

		lblTimnFixed = new Label(grpInputSetting, 0);
		GridData gdLblTimnFixed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimnFixed.widthHint = lblWidth;
		lblTimnFixed.setLayoutData(gdLblTimnFixed);
		lblTimnFixed.setText(MessagesIP2.lblTimnFixedInfo);

		lblRtc1hzFixed = new Label(grpInputSetting, 0);
		GridData gdLblRtc1hzFixed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblRtc1hzFixed.setLayoutData(gdLblRtc1hzFixed);
		lblRtc1hzFixed.setText(MessagesIP2.lblRtc1hzFixedInfo);

		btnTi03 = new Button(grpInputSetting, SWT.RADIO);
		btnTi03.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		btnTi03.setText("TI03");

		btnRTC1HZ = new Button(grpInputSetting, SWT.RADIO);
		btnRTC1HZ.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		btnRTC1HZ.setText("RTC1HZ");

		lblRTC1HZ = new Label(grpInputSetting, 0);
		lblRTC1HZ.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblRtc1hz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblRTC1HZ.setLayoutData(gdLblRtc1hz);
		lblRTC1HZ.setText(MessagesIP2.lblRtc1hzInfo);

		btnRxd0 = new Button(grpInputSetting, SWT.RADIO);
		btnRxd0.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		btnRxd0.setText("RxD0");
	}

	private void createMeasureSettingGrp(final Composite parent, final int style) {
		grpInPulse = new Group(parent, style);
		grpInPulse.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		GridLayout gl_grpMeasureSetting = new GridLayout(2, false);
		grpInPulse.setLayout(gl_grpMeasureSetting);
		grpInPulse.setText(MessagesIP2.grpMeasureSetting);

		btnNoiseFilter = new Button(grpInPulse, SWT.CHECK);
		// Spans both columns so the measurement label and combo start on the next row.
		btnNoiseFilter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnNoiseFilter.setText("Enable using noise filer of TI00 pin input signal");

		lblMeasureLevel = new Label(grpInPulse, SWT.NONE);
		GridData gdLblMeasureLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblMeasureLevel.widthHint = lblWidth;
		lblMeasureLevel.setLayoutData(gdLblMeasureLevel);
		lblMeasureLevel.setText("Measurement level select");

		cmbMeasureLevel = new Combo(grpInPulse, SWT.READ_ONLY);
		GridData gdCmbMeasureLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbMeasureLevel.widthHint = cmbWidth;
		cmbMeasureLevel.setLayoutData(gdCmbMeasureLevel);
	}

	private void createInterruptSettingGrp(final Composite parent, final int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP2.grpInterruptSetting);

		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns so the priority label and combo sit on the row below the checkbox.
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnInt.setText("End of timer channel 0 capture, generate an interrupt (INTTM00)");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
	}

	@Override
	protected void initializeOption() {
		// Depends on getAllocatable already being set; the option source comes through the
		// adapter, not through a direct cast.
		IAllocatableOptionSource optionSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Get Option
		optOperationClock = optionSource.getOption("OperationClock");
		optCountingClock = optionSource.getOption("ClockSource");
		optInputSource = optionSource.getOption("InputSource");
		optNoiseFilter = optionSource.getOption("NoiseFilter");
		optMeasureLevel = optionSource.getOption("MeasureLevel");
		optIntEnable = optionSource.getOption("InterruptEnable");
		optIntPriority = optionSource.getOption("Priority");
	}

	@Override
	protected void initializeUI() {
		this.initializePrescalerSettingUI();
		this.initializeInputSrcSettingUI();
		this.initializeMeasureSettingUI();
		this.initializeInterruptSettingUI();
	}

	/**
	 * The binding objects built in initializeUI are not kept in fields, so there is nothing here
	 * to release.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

	private void initializePrescalerSettingUI() {

		// Works on the label's current text. If the channel strings were "0" and "1", "[#n0]" and
		// "[#n1]" would become "0" and "1". After the first run no placeholders remain, so running
		// it again does not change the text.
		lblPromptInfo.setText(lblPromptInfo.getText().replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))
				.replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));

		// Label text comes from the option's name, and the combo is filled from and writes back to
		// the option.
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}

		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			// A second binding on lblPromptInfo, tied to the clock source option's range rather
			// than to its name.
			new LabelTextBindingToRange(lblPromptInfo, optCountingClock);
		}
	}

	private void initializeInputSrcSettingUI() {
		if (optInputSource == null) {
			return;
		}

		// Iterates the option's items instead of binding all four buttons at once. Buttons with no
		// matching item stay unbound, null items are skipped and unknown IDs fall through to
		// default.
		for (IItem optionItem : optInputSource.getItems()) {
			if (optionItem != null) {
				String itemName = optionItem.getId();

				switch (itemName) {
				case "TImn":
					// Looks the item up again by the same ID the case matched, so it returns the
					// item being iterated unless IDs repeat.
					new RadioButtonBindingItem(btnTimn, optInputSource.getItem("TImn"));
					break;
				case "TI03":
					new RadioButtonBindingItem(btnTi03, optInputSource.getItem("TI03"));
					break;
				case "RxD0":
					new RadioButtonBindingItem(btnRxd0, optInputSource.getItem("RxD0"));
					break;
				case "RTC1HZ":
					new RadioButtonBindingItem(btnRTC1HZ, optInputSource.getItem("RTC1HZ"));
					// Binds the info label's visibility to whether the RTC1HZ item is selected.
					new LabelVisibleBindingToItemSelection(lblRTC1HZ, optInputSource.getItem("RTC1HZ"));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * The noise filter checkbox is bound to the option's "enable" item, not to the option itself,
	 * while the measurement level binds label and combo to the whole option.
	 */
	private void initializeMeasureSettingUI() {
		if (optNoiseFilter != null) {
			new CheckButtonBindingItem(btnNoiseFilter, optNoiseFilter.getItem("enable"));
		}

		if (optMeasureLevel != null) {
			new LabelTextBindingToOptionName(lblMeasureLevel, optMeasureLevel);
			new ComboBindingOption(cmbMeasureLevel, optMeasureLevel);
		}
	}

	private void initializeInterruptSettingUI() {
		// As with the noise filter, the checkbox binds the "enable" item of the interrupt option.
		if (optIntEnable != null) {
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
		}

		if (optIntPriority != null) {
			// Uses LabelBindingOption here, unlike the other labels, which bind their text to the
			// option name.
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
	}
}
