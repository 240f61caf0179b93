/*
 * Builds an SWT settings page for input period count detection and binds its widgets to the
 * allocatable's options. The constructor first measures zoomFactor, firsttext and usualCombo,
 * because every group creator sizes its labels, combos and indents from them; only then does it
 * create the groups. initializeOption looks up each option by its IP2Constants id and stores it in
 * a private field, and initializeUI binds each widget to its field, skipping any option that is
 * null. The fields stay null until initializeOption runs, so it must come first or no binding is
 * made. Two protected hooks, createInputSettingIniOpt and createInputSettingIniUi, let a subclass
 * read and bind the TAUD input selection its own way.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.IP2Constants;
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
 * Settings page for input period count detection. The groups stack top to bottom in a one-column
 * grid: prescaler, the three input groups, measurement, noise filter and interrupt. A device
 * subclass disposes the input groups it does not use and may replace the TAUD input group
 * (createInpSettingGroup) and the noise filter group (createNoiseFilterGroup).
 */
public class InputPeriodCountDetectionComposite extends AbstractComposite {

	/**
	 * Protected so that a device subclass can reach these widgets, dispose their group, or move
	 * them after the base constructor has built them.
	 */
	protected Group grpPrescalerSetting;
	protected Label lbloc;
	protected Combo comboOper;
	protected Label lblCkClockSource;
	protected Combo combock;
	protected Label lblBaud;
	protected Text textBaud;
	protected Label lblcsValue;

	/** Replace input group (Replaceinput). */
	protected Group grpInputSetting;
	protected Button cbinput;
	/** TAUD input selection group (Taudselection). */
	protected Group grpInpSetting;
	protected Label lbltaud;
	protected Combo cominputTaud;
	/** TAUJ input selection group (TAUJTTINselection). */
	protected Group groupInputSetting;
	protected Label lbltauj;
	protected Combo cominput;
	protected Label lblcomsle;

	protected Label lblMeasurementLevel;
	protected Combo cmbMeasurementLevel;

	protected Group grpNoiseSetting;
	protected Button chkNoiseEnable;
	protected Label lblSampleNum;
	protected Combo cmbSampleNum;
	protected Label lblSampleFre;
	protected Combo cmbSamplFre;

	protected Button cbint;
	protected Label lblpriority;
	protected Combo combopriority;

	/** Width of the label column, measured from sample text. */
	protected int firsttext;
	/** Width of every combo, measured from sample text. */
	protected int usualCombo;

	/**
	 * Pixels per design unit, set by calculateZoomFactor. Every hard-coded indent and width hint
	 * is multiplied by it and rounded up.
	 */
	protected double zoomFactor;

	/**
	 * Each option field is null when the allocatable has no option under that id. initializeUI
	 * tests for null before binding, so a missing option leaves its widgets unbound rather than
	 * failing.
	 */
	private IOption optCountingClock;
	private IOption optOperationClock;
	private IOption optBauevalue;
	private IOption opReplaceinput;
	/**
	 * Filled only by createInputSettingIniOpt and read only by createInputSettingIniUi. A subclass
	 * that overrides both hooks may leave it null.
	 */
	private IOption opTAUDTTINSelection;
	private IOption opTAUJTTINselection;
	private IOption opEdgeSelect;
	private IOption opEnableNoiseFilter;
	private IOption opSampleNum;
	private IOption opSampleClock;
	private IOption optIntEnable;
	private IOption optIntPriority;

	/**
	 * Scale factor for pixel sizes: the drawn width of lengthMessage divided by 60 under a Japanese
	 * default locale, otherwise 61.
	 */
	protected void calculateZoomFactor() {
		// The GC holds a native drawing resource, so it is disposed as soon as the text has been
		// measured.
		GC gc = new GC(this);
		// The two language codes are compared so that any Japanese default locale counts, whatever
		// its country.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Example: if lengthMessage draws 122 pixels wide under an English locale, zoomFactor =
		// 122 / 61 = 2.0. The baud text box then gets ceil(2.0 * 40) = 80 pixels and the baud
		// label an indent of 60.
		zoomFactor = (double) gc.textExtent(InputPeriodCountDetectionMessages.lengthMessage).x / (isJa ? 60d : 61d);
		gc.dispose();
	}

	public InputPeriodCountDetectionComposite(Composite parent, int style) {
		super(parent, style);
		// The field is still zero at this point unless the super constructor has already set it.
		// Computing it here ensures the group creators below see a non-zero factor.
		if (zoomFactor == 0d) {
			calculateZoomFactor();
		}
		setLayout(new GridLayout(1, false));
		// The measurement uses the parent's GC, so the widths follow the parent's font.
		GC gc = new GC(parent);
		// The width of 25 capitals becomes the widthHint of every label made by newLabel, so label
		// columns line up across all groups.
		firsttext = gc.textExtent("AAAAAAAAAAAAAAAAAAAAAAAAA").x;
		usualCombo = gc.textExtent("HighSide MOSFET control for channel AA ").x;
		gc.dispose();

		// createInpSettingGroup and createNoiseFilterGroup are overridable and run from this
		// constructor. A subclass override therefore runs before that subclass's own field
		// initializers, and must not depend on them.
		createPrescalerGroup();
		createReplaceInputGroup();
		createInpSettingGroup();
		createTaujInputGroup();
		createMeasurementGroup();
		createNoiseFilterGroup();
		createIntSettingGroup();
	}

	private void createPrescalerGroup() {
		grpPrescalerSetting = new Group(this, SWT.NONE);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(InputPeriodCountDetectionMessages.textgrpPres);
		// Row 1: operation clock label and combo, then three fillers. Row 2: counting clock, baud
		// value and the actual clock value.
		grpPrescalerSetting.setLayout(new GridLayout(5, false));

		lbloc = newLabel(grpPrescalerSetting, InputPeriodCountDetectionMessages.textlblOperation);
		comboOper = newCombo(grpPrescalerSetting);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		lblCkClockSource = newLabel(grpPrescalerSetting, InputPeriodCountDetectionMessages.textlblCK);
		combock = newCombo(grpPrescalerSetting);

		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The indent separates the baud label from the counting clock combo on the same row. For
		// example, zoomFactor 1.5 gives ceil(45.0) = 45 pixels.
		gdlblBaud.horizontalIndent = (int) Math.ceil(zoomFactor * 30d);
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(InputPeriodCountDetectionMessages.textlblbaud);

		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextBaud.widthHint = (int) Math.ceil(zoomFactor * 40d);
		textBaud.setLayoutData(gdtextBaud);

		lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
		// Only this last cell grabs extra horizontal space, so the actual value text takes
		// whatever width the row has left.
		GridData gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblcsValue.horizontalIndent = (int) Math.ceil(zoomFactor * 20d);
		lblcsValue.setLayoutData(gdlblcsValue);
		lblcsValue.setText(InputPeriodCountDetectionMessages.textlblActual);
		lblcsValue.setForeground(SWTResourceManager.getColor(36));
	}

	private void createReplaceInputGroup() {
		grpInputSetting = new Group(this, SWT.NONE);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSetting.setLayout(new GridLayout(1, false));
		grpInputSetting.setText(InputPeriodCountDetectionMessages.textgrpinput);
		cbinput = new Button(grpInputSetting, SWT.CHECK);
		cbinput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cbinput.setText(InputPeriodCountDetectionMessages.textlblReplaceinput1);
	}

	/**
	 * The TAUD input selection group: label, combo and a filler.
	 */
	protected void createInpSettingGroup() {
		grpInpSetting = new Group(this, SWT.NONE);
		grpInpSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInpSetting.setLayout(new GridLayout(3, false));
		grpInpSetting.setText(InputPeriodCountDetectionMessages.textgrpinput);
		lbltaud = newLabel(grpInpSetting, InputPeriodCountDetectionMessages.textlblInputSource);
		cominputTaud = newCombo(grpInpSetting);
		new Label(grpInpSetting, SWT.NONE);
	}

	private void createTaujInputGroup() {
		// This group shares its title message with the replace input and TAUD input groups. A
		// subclass usually disposes whichever of the three it does not need, as the F1KH TAUJ
		// source does for all but this one.
		groupInputSetting = new Group(this, SWT.NONE);
		groupInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		groupInputSetting.setLayout(new GridLayout(3, false));
		groupInputSetting.setText(InputPeriodCountDetectionMessages.textgrpinput);
		lbltauj = newLabel(groupInputSetting, InputPeriodCountDetectionMessages.textlbltauj);
		cominput = newCombo(groupInputSetting);
		lblcomsle = new Label(groupInputSetting, SWT.NONE);
		GridData gdlblcomsle = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The third cell is coloured and indented like the actual clock value label. No code in
		// this class sets its text.
		gdlblcomsle.horizontalIndent = (int) Math.ceil(zoomFactor * 20d);
		lblcomsle.setLayoutData(gdlblcomsle);
		lblcomsle.setForeground(SWTResourceManager.getColor(36));
	}

	private void createMeasurementGroup() {
		Group grpMeasurement = new Group(this, SWT.NONE);
		grpMeasurement.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMeasurement.setLayout(new GridLayout(2, false));
		grpMeasurement.setText(InputPeriodCountDetectionMessages.textgrpInputint);
		lblMeasurementLevel = newLabel(grpMeasurement, InputPeriodCountDetectionMessages.textlblsel);
		cmbMeasurementLevel = newCombo(grpMeasurement);
	}

	/**
	 * The noise filter group: enable check box, number of samples and sampling clock.
	 */
	protected void createNoiseFilterGroup() {
		grpNoiseSetting = new Group(this, SWT.NONE);
		grpNoiseSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpNoiseSetting.setLayout(new GridLayout(2, false));
		grpNoiseSetting.setText(InputPeriodCountDetectionMessages.textNoiseFilter);
		chkNoiseEnable = new Button(grpNoiseSetting, SWT.CHECK);
		// The check box spans both columns, so each label and combo pair below starts on a row of
		// its own.
		chkNoiseEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Created with empty text. Each label is handed to LabelBindingOption in initializeUI when
		// its option exists.
		lblSampleNum = newLabel(grpNoiseSetting, "");
		cmbSampleNum = newCombo(grpNoiseSetting);
		lblSampleFre = newLabel(grpNoiseSetting, "");
		cmbSamplFre = newCombo(grpNoiseSetting);
	}

	private void createIntSettingGroup() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		// The last group grabs the remaining vertical space but aligns to the top, so the page's
		// extra height collects below the interrupt settings instead of stretching the groups
		// above.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setText(InputPeriodCountDetectionMessages.textgrpInterrupt);
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		cbint.setText(InputPeriodCountDetectionMessages.textchkEnable);
		lblpriority = newLabel(grpInterruptSetting, InputPeriodCountDetectionMessages.textlblPriority);
		combopriority = newCombo(grpInterruptSetting);
	}

	/**
	 * Every label uses the same fill, centring and widthHint, which keeps the label column aligned
	 * from group to group.
	 */
	private Label newLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firsttext;
		label.setLayoutData(gridData);
		label.setText(text);
		return label;
	}

	private Combo newCombo(Composite parent) {
		// READ_ONLY lets the user only pick a listed item and never type free text. The shared
		// widthHint gives every combo the same width.
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = usualCombo;
		combo.setLayoutData(gridData);
		return combo;
	}

	@Override
	protected void initializeOption() {
		// Every lookup goes through this one adapter. An id the allocatable does not offer yields
		// null, which initializeUI then skips.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optCountingClock = options.getOption(IP2Constants.OPTION_PRESCALER);
		optOperationClock = options.getOption(IP2Constants.OPTION_OPERATION);
		optBauevalue = options.getOption(IP2Constants.OPTION_BAUEVALUE);
		opReplaceinput = options.getOption(IP2Constants.OPTION_REPLACEINPUT);
		opTAUJTTINselection = options.getOption(IP2Constants.OPTION_TAUJTTINSELE);
		opEdgeSelect = options.getOption(IP2Constants.OPTION_EDGESELECT);
		opEnableNoiseFilter = options.getOption(IP2Constants.OPTION_ENABLE_NOISE_FILTER);
		opSampleNum = options.getOption(IP2Constants.OPTION_SAMPLE_NUM);
		opSampleClock = options.getOption(IP2Constants.OPTION_SAMPLING_CLOCK_FREQUENCY);
		optIntEnable = options.getOption(IP2Constants.OPTION_INTENABLE);
		optIntPriority = options.getOption(IP2Constants.OPTION_INTPRIORITY);
		// The TAUD input option is read last, through the hook, so a subclass can read another id
		// into its own field without touching the rest.
		createInputSettingIniOpt(options);
	}

	/**
	 * Reads the option of the TAUD input selection group; runs from initializeOption.
	 */
	protected void createInputSettingIniOpt(IAllocatableOptionSource options) {
		opTAUDTTINSelection = options.getOption(IP2Constants.OPTION_TAUDINPUT);
	}

	/**
	 * Binds the TAUD input selection group; runs from initializeUI.
	 */
	protected void createInputSettingIniUi() {
		// With no TAUD input option, lbltaud and cominputTaud stay unbound. Their group still
		// exists until a subclass disposes it.
		if (opTAUDTTINSelection != null) {
			new LabelBindingOption(lbltaud, opTAUDTTINSelection);
			new ComboBindingOption(cominputTaud, opTAUDTTINSelection);
		}
	}

	/**
	 * Every binding is made only for an option that the allocatable has.
	 */
	@Override
	protected void initializeUI() {
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lbloc, optOperationClock);
			new ComboBindingOption(comboOper, optOperationClock);
		}
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
			new ComboBindingOption(combock, optCountingClock);
			// The counting clock option drives three widgets: the name label, the combo and the
			// label showing the resulting actual value.
			new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);
		}
		if (optBauevalue != null) {
			new LabelBindingOption(lblBaud, optBauevalue);
			// The item is cast before binding. An item of another type throws ClassCastException
			// here rather than at bind time.
			new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem(IP2Constants.ITEM_BAUEVALUE));
		}
		if (opReplaceinput != null) {
			new CheckButtonBindingItem(cbinput, opReplaceinput.getItem(IP2Constants.ITEM_ENABLE));
		}
		// The TAUD input group is bound at this point, between the replace input and TAUJ input
		// bindings, through the overridable hook.
		createInputSettingIniUi();
		if (opTAUJTTINselection != null) {
			new LabelBindingOption(lbltauj, opTAUJTTINselection);
			new ComboBindingOption(cominput, opTAUJTTINselection);
		}
		if (opEdgeSelect != null) {
			new LabelBindingOption(lblMeasurementLevel, opEdgeSelect);
			new ComboBindingOption(cmbMeasurementLevel, opEdgeSelect);
		}
		// Only this check box gets the null and disposed test. A subclass override of
		// createNoiseFilterGroup may leave chkNoiseEnable unset or disposed, and then no binding
		// is made to it.
		if (opEnableNoiseFilter != null && chkNoiseEnable != null && !chkNoiseEnable.isDisposed()) {
			new CheckButtonBindingItem(chkNoiseEnable, opEnableNoiseFilter.getItem(IP2Constants.ITEM_ENABLE));
		}
		if (opSampleNum != null) {
			new LabelBindingOption(lblSampleNum, opSampleNum);
			new ComboBindingOption(cmbSampleNum, opSampleNum);
		}
		if (opSampleClock != null) {
			new LabelBindingOption(lblSampleFre, opSampleClock);
			new ComboBindingOption(cmbSamplFre, opSampleClock);
		}
		if (optIntEnable != null) {
			new CheckButtonBindingItem(cbint, optIntEnable.getItem(IP2Constants.ITEM_ENABLE));
		}
		if (optIntPriority != null) {
			new LabelBindingOption(lblpriority, optIntPriority);
			new ComboBindingOption(combopriority, optIntPriority);
		}
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
