/*
 * Builds an SWT settings page of four stacked groups for configuring an output cutoff: where the
 * cutoff comes from and on which edge, how the cutoff is released, a hazard enable/disable choice,
 * and a forced cutoff state for each of eight TRDIO pin outputs. The constructor first measures
 * message text to derive a pixel width unit, then builds each group in turn with hard-coded items
 * and default selections. initializeOption looks up the matching options by key through the
 * allocatable's IAllocatableOptionSource adapter. initializeUI reads those option fields and ties
 * each widget to its option through binding objects, so initializeOption has to run before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Declared abstract; every widget, option and size field is protected so a subclass can reach or
 * adjust what the constructor and the group builders create.
 */
public abstract class AbstractPWMOPAComposite extends AbstractComposite
{
	/*
	 * Group Cutoff source setting
	 */
	protected Group grpCutoffSourceSetting;
	/**
	 * Spans all three columns of its group and wraps, so it sits on a row of its own above the
	 * source selector.
	 */
	protected Label lblCutoffInfo;
	protected Label lblCutoffSource;
	protected Combo cmbCutoffSource;
	/**
	 * Shown in the link foreground color; its text is later handled by CutoffSourceInfoBinding
	 * together with optCutoffSource.
	 */
	protected Label lblCutoffSourceInfo;
	protected Label lblEdgeSelect;
	protected Combo cmbEdgeSelect;

	/*
	 * Group Cutoff release mode setting
	 */
	protected Group grpCutoffReleaseMode;
	/**
	 * Hardware and software release radios share one Group parent, so SWT lets only one of them be
	 * selected at a time.
	 */
	protected Button btnReleasedViaHardware;
	protected Button btnReleasedViaSoftware;
	protected Label lblSoftwareReleaseTiming;
	protected Combo cmbSoftwareReleaseTiming;
	/**
	 * Check button; its state is bound to the "checked" item of optTRDIOC0PinInput when that
	 * option exists.
	 */
	protected Button btnTRDIOC0PinInput;
	protected Combo cmbCutoffReleaseEdge;
	protected Label lblCutoffReleaseInfo;

	/*
	 * Group Output cutoff hazard setting
	 */
	protected Group grpOutputCutoffHazard;
	/**
	 * Disable and Enable radios share one Group parent, so selecting one clears the other.
	 */
	protected Button btnOutputCutoffDisable;
	protected Button btnOutputCutoffEnable;

	/*
	 * Group Output forced cutoff setting
	 */
	protected Group grpOutputForcedCutoff;
	protected Label lblTRDIOA0PinOutput;
	protected Combo cmbTRDIOA0Cutoff;
	protected Label lblTRDIOB0PinOutput;
	protected Combo cmbTRDIOB0Cutoff;
	protected Label lblTRDIOC0PinOutput;
	protected Combo cmbTRDIOC0Cutoff;
	protected Label lblTRDIOD0PinOutput;
	protected Combo cmbTRDIOD0Cutoff;

	protected Label lblTRDIOA1PinOutput;
	protected Combo cmbTRDIOA1Cutoff;
	protected Label lblTRDIOB1PinOutput;
	protected Combo cmbTRDIOB1Cutoff;
	protected Label lblTRDIOC1PinOutput;
	protected Combo cmbTRDIOC1Cutoff;
	protected Label lblTRDIOD1PinOutput;
	protected Combo cmbTRDIOD1Cutoff;

	/*
	 * Component options
	 */
	protected IOption optCutoffSource;
	/**
	 * All option fields stay null until initializeOption fills them, and initializeUI reads them,
	 * so initializeUI must not run first.
	 */
	protected IOption optEdgeSelect;
	protected IOption optCutoffReleaseMode;
	protected IOption optSoftwareReleaseTiming;
	protected IOption optTRDIOC0PinInput;
	protected IOption optCutoffReleaseEdge;
	protected IOption optOutputCutoffHazard;
	protected IOption optTRDIOA0Output;
	protected IOption optTRDIOB0Output;
	protected IOption optTRDIOC0Output;
	protected IOption optTRDIOD0Output;
	protected IOption optTRDIOA1Output;
	protected IOption optTRDIOB1Output;
	protected IOption optTRDIOC1Output;
	protected IOption optTRDIOD1Output;

	/**
	 * Info labels in the third column of the forced cutoff group, one per pin row, each later
	 * bound with SetPinOutputInfoBinding to the option of its own pin.
	 */
	protected Label lblSetTRDIOA0PinOutputInfo;
	protected Label lblSetTRDIOB0PinOutputInfo;
	protected Label lblSetTRDIOC0PinOutputInfo;
	protected Label lblSetTRDIOD0PinOutputInfo;
	protected Label lblSetTRDIOA1PinOutputInfo;
	protected Label lblSetTRDIOB1PinOutputInfo;
	protected Label lblSetTRDIOC1PinOutputInfo;
	protected Label lblSetTRDIOD1PinOutputInfo;

	/**
	 * Width unit in pixels from the measured group title; every widthHint and horizontalIndent in
	 * this class except the two long combos is a multiple of it.
	 */
	protected int lengthUnit;
	/**
	 * Width of the software release timing and cutoff release edge combos, so both combos line up
	 * in the same column.
	 */
	protected int lengthSoftReleaseTimeCmb;

	/**
	 * Create the PWMOPA composite.
	 * 
	 * @param parent
	 *            the composite parent
	 * @param style
	 *            the style constraints
	 */
	public AbstractPWMOPAComposite(Composite parent, int style)
	{
		// The superclass constructor runs before any child widget is created, so this composite
		// exists as the parent for the groups built below.
		super(parent, style);
		// One column with no equal widths, so the four groups stack top to bottom in the order the
		// init methods are called.
		this.setLayout(new GridLayout(1, false));

		// The GC is opened on the parent control, so textExtent measures with that control's font.
		GC gc = new GC(parent);
		// calculate min length unit value
		Locale locale = Locale.getDefault();
		// True only when the default locale's language code equals "ja"; any other language,
		// including regional variants of others, takes the divisor 15.
		boolean isJa = locale.getLanguage().equals(new Locale("ja").getLanguage());
		// Integer division of the title width in pixels: a title 300 px wide gives 300 / 15 = 20
		// for most locales and 300 / 7 = 42 for Japanese, so the smaller divisor yields a larger
		// unit.
		lengthUnit = gc.textExtent(Messages.AbstractPWMOPAComposite_cutoffSourceSetting).x / (isJa ? 7 : 15);
		// Multiplying before dividing keeps the extra ninth: a message 270 px wide gives 270 * 10
		// / 9 = 300 px, a little wider than the text itself.
		lengthSoftReleaseTimeCmb = (gc.textExtent(Messages.AbstractPWMOPAComposite_itmDependOnTRDSignal).x) * 10 / 9;
		// The GC holds a native resource, so it is released as soon as both measurements are
		// taken; nothing below uses it.
		gc.dispose();

		// Calling order fixes the on-screen order: cutoff source, release mode, hazard, then
		// forced cutoff.
		initCutoffSourceGrp(this, SWT.NONE);
		initCutoffReleaseModeGrp(this, SWT.NONE);
		initOutputCutoffHazardGrp(this, SWT.NONE);
		initOutputForcedCutoffGrp(this, SWT.NONE);
	}

	protected void initCutoffSourceGrp(Composite parent, int style)
	{
		// Three columns: label, combo, info label.
		grpCutoffSourceSetting = new Group(parent, style);
		grpCutoffSourceSetting.setLayout(new GridLayout(3, false));
		// Fills the width of the page but does not grab spare height; only the forced cutoff group
		// does that.
		GridData gd_grpCutoffSourceSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpCutoffSourceSetting.setLayoutData(gd_grpCutoffSourceSetting);
		grpCutoffSourceSetting.setText(Messages.AbstractPWMOPAComposite_cutoffSourceSetting);

		lblCutoffInfo = new Label(grpCutoffSourceSetting, SWT.WRAP);
		// The color comes from SWTResourceManager's shared cache rather than being created here,
		// so this class never disposes it.
		lblCutoffInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gd_lblCutoffInfo = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		// With a 20 px unit this asks for 63 * 20 = 1260 px; SWT.WRAP lets the text break into
		// lines when the group is narrower.
		gd_lblCutoffInfo.widthHint = lengthUnit * 63;
		lblCutoffInfo.setLayoutData(gd_lblCutoffInfo);
		lblCutoffInfo.setText(Messages.AbstractPWMOPAComposite_cutoffInfo);

		lblCutoffSource = new Label(grpCutoffSourceSetting, SWT.NONE);
		GridData gd_lblCutoffSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCutoffSource.widthHint = lengthUnit * 30;
		lblCutoffSource.setLayoutData(gd_lblCutoffSource);
		// Plain English text set at build time; the label is handed to LabelBindingOption with
		// optCutoffSource in initializeUI.
		lblCutoffSource.setText("Cutoff source");

		cmbCutoffSource = new Combo(grpCutoffSourceSetting, SWT.READ_ONLY);
		// Item order defines the index: 0 comparator output, 1 INTP0 pin input, 2 event input from
		// ELC.
		cmbCutoffSource.setItems(new String[]
		{
				"Comparator 0 ouput", "INTP0 pin input", "Event input from ELC"
		});
		GridData gd_cmbCutoffSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbCutoffSource.widthHint = lengthUnit * 19;
		cmbCutoffSource.setLayoutData(gd_cmbCutoffSource);
		// Index 1, the INTP0 pin input, is the selection the combo starts with before initializeUI
		// binds it.
		cmbCutoffSource.select(1);

		lblCutoffSourceInfo = new Label(grpCutoffSourceSetting, SWT.NONE);
		// Grabs spare horizontal space so the third column takes what the label and combo leave
		// over.
		GridData gd_lblCutoffSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblCutoffSourceInfo.widthHint = lengthUnit * 25;
		lblCutoffSourceInfo.setLayoutData(gd_lblCutoffSourceInfo);
		lblCutoffSourceInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblCutoffSourceInfo.setText(Messages.AbstractPWMOPAComposite_setInfo);

		lblEdgeSelect = new Label(grpCutoffSourceSetting, SWT.NONE);
		GridData gd_lblEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblEdgeSelect.widthHint = lengthUnit * 30;
		lblEdgeSelect.setLayoutData(gd_lblEdgeSelect);
		lblEdgeSelect.setText("Edge select");

		cmbEdgeSelect = new Combo(grpCutoffSourceSetting, SWT.READ_ONLY);
		cmbEdgeSelect.setItems(new String[]
		{
				"Rising edge", "Falling edge"
		});
		// Spans the two remaining columns, so the edge selector row ends here and has no info
		// label.
		GridData gd_cmbEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cmbEdgeSelect.widthHint = lengthUnit * 19;
		cmbEdgeSelect.setLayoutData(gd_cmbEdgeSelect);
		// Index 0, rising edge, is the starting selection.
		cmbEdgeSelect.select(0);
	}

	protected void initCutoffReleaseModeGrp(Composite parent, int style)
	{
		grpCutoffReleaseMode = new Group(parent, style);
		// Three columns: each of the three rows below fills them in a different way.
		grpCutoffReleaseMode.setLayout(new GridLayout(3, false));
		GridData gd_grpCutoffReleaseMode = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpCutoffReleaseMode.setLayoutData(gd_grpCutoffReleaseMode);
		grpCutoffReleaseMode.setText(Messages.AbstractPWMOPAComposite_cutoffReleaseModeSetting);

		btnReleasedViaHardware = new Button(grpCutoffReleaseMode, SWT.RADIO);
		// Hardware release starts selected so the radio pair always shows one choice.
		btnReleasedViaHardware.setSelection(true);
		GridData gd_btnReleasedViaHardware = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnReleasedViaHardware.widthHint = lengthUnit * 28;
		btnReleasedViaHardware.setLayoutData(gd_btnReleasedViaHardware);
		btnReleasedViaHardware.setText("Released via hardware");

		// Spans two columns so this radio fills the rest of the first row next to the hardware
		// radio.
		btnReleasedViaSoftware = new Button(grpCutoffReleaseMode, SWT.RADIO);
		GridData gd_btnReleasedViaSoftware = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		// Indented two units so it lines up with the combos below, which use the same indent.
		gd_btnReleasedViaSoftware.horizontalIndent = lengthUnit * 2;
		btnReleasedViaSoftware.setLayoutData(gd_btnReleasedViaSoftware);
		btnReleasedViaSoftware.setText("Released via software");

		// Uses the same 28-unit width as the hardware radio and the check button, which keeps the
		// first column even across the three rows.
		lblSoftwareReleaseTiming = new Label(grpCutoffReleaseMode, SWT.NONE);
		GridData gd_lblSoftwareReleaseTiming = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSoftwareReleaseTiming.widthHint = lengthUnit * 28;
		lblSoftwareReleaseTiming.setLayoutData(gd_lblSoftwareReleaseTiming);
		lblSoftwareReleaseTiming.setText("Software release timing");

		// Spans the last two columns, so this combo ends the second row.
		cmbSoftwareReleaseTiming = new Combo(grpCutoffReleaseMode, SWT.READ_ONLY);
		GridData gd_cmbSoftwareReleaseTiming = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cmbSoftwareReleaseTiming.horizontalIndent = lengthUnit * 2;
		// Sized from the measured timer RD message plus a ninth, not from lengthUnit.
		gd_cmbSoftwareReleaseTiming.widthHint = lengthSoftReleaseTimeCmb;
		cmbSoftwareReleaseTiming.setLayoutData(gd_cmbSoftwareReleaseTiming);
		// Index 0 releases immediately; index 1 depends on the timer RD signal.
		cmbSoftwareReleaseTiming.setItems(new String[]
		{
				"Immediately", "Depend on the signal of timer RD"
		});
		cmbSoftwareReleaseTiming.select(0);

		// First cell of the third row; the release edge combo and the info label complete it.
		btnTRDIOC0PinInput = new Button(grpCutoffReleaseMode, SWT.CHECK);
		GridData gd_btnTRDIOC0PinInput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnTRDIOC0PinInput.widthHint = lengthUnit * 28;
		btnTRDIOC0PinInput.setLayoutData(gd_btnTRDIOC0PinInput);
		btnTRDIOC0PinInput.setText("TRDIOC0 pin input");

		cmbCutoffReleaseEdge = new Combo(grpCutoffReleaseMode, SWT.READ_ONLY);
		// Index order: 0 rising, 1 falling, 2 both edges.
		cmbCutoffReleaseEdge.setItems(new String[]
		{
				"Cutoff released at the rising edge", "Cutoff released at the falling edge",
				"Cutoff released at the both edges"
		});
		// Takes a single column, unlike the timing combo above, so the info label fits in the
		// third column of this row.
		GridData gd_cmbCutoffReleaseEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbCutoffReleaseEdge.horizontalIndent = lengthUnit * 2;
		// Same width and indent as the timing combo, so the two combos align vertically.
		gd_cmbCutoffReleaseEdge.widthHint = lengthSoftReleaseTimeCmb;
		cmbCutoffReleaseEdge.setLayoutData(gd_cmbCutoffReleaseEdge);
		cmbCutoffReleaseEdge.select(0);

		// Last cell of the third row, in the link foreground color; CutoffReleaseInfoBinding gets
		// it in initializeUI.
		lblCutoffReleaseInfo = new Label(grpCutoffReleaseMode, SWT.NONE);
		lblCutoffReleaseInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gd_lblCutoffReleaseInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Asks for 64 units, which with a 20 px unit is 1280 px, so this label is usually what
		// sets the group's width.
		gd_lblCutoffReleaseInfo.widthHint = lengthUnit * 64;
		lblCutoffReleaseInfo.setLayoutData(gd_lblCutoffReleaseInfo);
		lblCutoffReleaseInfo.setText(Messages.AbstractPWMOPAComposite_cutoffReleaseInfo);
	}

	protected void initOutputCutoffHazardGrp(Composite parent, int style)
	{
		grpOutputCutoffHazard = new Group(parent, style);
		// Two columns hold the Disable and Enable radios side by side on one row.
		grpOutputCutoffHazard.setLayout(new GridLayout(2, false));
		GridData gd_grpOutputCutoffHazard = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOutputCutoffHazard.setLayoutData(gd_grpOutputCutoffHazard);
		grpOutputCutoffHazard.setText(Messages.AbstractPWMOPAComposite_outputCutoffHazardSetting);

		btnOutputCutoffDisable = new Button(grpOutputCutoffHazard, SWT.RADIO);
		// Disable starts selected so the pair always shows one choice.
		btnOutputCutoffDisable.setSelection(true);
		GridData gd_btnOutputCutoffDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnOutputCutoffDisable.widthHint = lengthUnit * 30;
		btnOutputCutoffDisable.setLayoutData(gd_btnOutputCutoffDisable);
		btnOutputCutoffDisable.setText("Disable");

		btnOutputCutoffEnable = new Button(grpOutputCutoffHazard, SWT.RADIO);
		// Grabs spare width so the Enable radio takes up the rest of the row.
		GridData gd_btnOutputCutoffEnable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_btnOutputCutoffEnable.widthHint = lengthUnit * 25;
		btnOutputCutoffEnable.setLayoutData(gd_btnOutputCutoffEnable);
		btnOutputCutoffEnable.setText("Enable");
	}

	protected void initOutputForcedCutoffGrp(Composite parent, int style)
	{
		grpOutputForcedCutoff = new Group(parent, style);
		grpOutputForcedCutoff.setLayout(new GridLayout(3, false));
		// The only group that also grabs vertical space, so it takes whatever height is left once
		// the other groups are laid out.
		GridData gd_grpOutputForcedCutoff = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		grpOutputForcedCutoff.setLayoutData(gd_grpOutputForcedCutoff);
		grpOutputForcedCutoff.setText(Messages.AbstractPWMOPAComposite_outputForcedCutoffSetting);
		{
			// Each braced block builds one row of label, combo and info label for one pin; the
			// braces keep each row's GridData names local.
			lblTRDIOA0PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblTRDIOA0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblTRDIOA0PinOutput.widthHint = lengthUnit * 30;
			lblTRDIOA0PinOutput.setLayoutData(gd_lblTRDIOA0PinOutput);
			// Pin names in the label text are fixed strings, not taken from Messages.
			lblTRDIOA0PinOutput.setText("P13(P15)/TRDIOA0 pin output");

			cmbTRDIOA0Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			// Item order defines the index in every pin combo: 0 forced cutoff prohibited, 1
			// high-impedance, 2 low-level, 3 high-level output.
			cmbTRDIOA0Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOA0Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOA0Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOA0Cutoff.setLayoutData(gd_cmbTRDIOA0Cutoff);
			// Every pin starts at index 0, forced cutoff prohibited.
			cmbTRDIOA0Cutoff.select(0);

			lblSetTRDIOA0PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOA0PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			// Info labels take 32 units, with a 20 px unit 640 px, and grab spare width in the
			// third column.
			gd_lblSetTRDIOA0PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOA0PinOutputInfo.setLayoutData(gd_lblSetTRDIOA0PinOutputInfo);
			lblSetTRDIOA0PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			lblSetTRDIOA0PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOA0PinOutputInfo);
		}

		{
			// Same row layout for TRDIOB0; here the info label's text is set before its color,
			// which makes no difference to the result.
			lblTRDIOB0PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblTRDIOB0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblTRDIOB0PinOutput.widthHint = lengthUnit * 30;
			lblTRDIOB0PinOutput.setLayoutData(gd_lblTRDIOB0PinOutput);
			lblTRDIOB0PinOutput.setText("P125(P11)/TRDIOB0 pin output");

			cmbTRDIOB0Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			cmbTRDIOB0Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOB0Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOB0Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOB0Cutoff.setLayoutData(gd_cmbTRDIOB0Cutoff);
			cmbTRDIOB0Cutoff.select(0);

			lblSetTRDIOB0PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOB0PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_lblSetTRDIOB0PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOB0PinOutputInfo.setLayoutData(gd_lblSetTRDIOB0PinOutputInfo);
			lblSetTRDIOB0PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOB0PinOutputInfo);
			lblSetTRDIOB0PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}

		{
			// Row for TRDIOC0 output, the same pin that has the input check button in the release
			// mode group.
			lblTRDIOC0PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblTRDIOC0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblTRDIOC0PinOutput.widthHint = lengthUnit * 30;
			lblTRDIOC0PinOutput.setLayoutData(gd_lblTRDIOC0PinOutput);
			lblTRDIOC0PinOutput.setText("P14/TRDIOC0 pin output");

			cmbTRDIOC0Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			cmbTRDIOC0Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOC0Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOC0Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOC0Cutoff.setLayoutData(gd_cmbTRDIOC0Cutoff);
			cmbTRDIOC0Cutoff.select(0);

			lblSetTRDIOC0PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOC0PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_lblSetTRDIOC0PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOC0PinOutputInfo.setLayoutData(gd_lblSetTRDIOC0PinOutputInfo);
			lblSetTRDIOC0PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOC0PinOutputInfo);
			lblSetTRDIOC0PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}

		{
			// Row for TRDIOD0, last of the four pin 0 outputs.
			lblTRDIOD0PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblTRDIOD0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblTRDIOD0PinOutput.widthHint = lengthUnit * 30;
			lblTRDIOD0PinOutput.setLayoutData(gd_lblTRDIOD0PinOutput);
			lblTRDIOD0PinOutput.setText("P120(P12)/TRDIOD0 pin output");

			cmbTRDIOD0Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			cmbTRDIOD0Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOD0Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOD0Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOD0Cutoff.setLayoutData(gd_cmbTRDIOD0Cutoff);
			cmbTRDIOD0Cutoff.select(0);

			lblSetTRDIOD0PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOD0PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_lblSetTRDIOD0PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOD0PinOutputInfo.setLayoutData(gd_lblSetTRDIOD0PinOutputInfo);
			lblSetTRDIOD0PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOD0PinOutputInfo);
			lblSetTRDIOD0PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}

		{
			// First of the four pin 1 outputs, laid out exactly like the pin 0 rows.
			lblTRDIOA1PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblTRDIOA1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblTRDIOA1PinOutput.widthHint = lengthUnit * 30;
			lblTRDIOA1PinOutput.setLayoutData(gd_lblTRDIOA1PinOutput);
			lblTRDIOA1PinOutput.setText("P15/TRDIOA1 pin output");

			cmbTRDIOA1Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			cmbTRDIOA1Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOA1Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOA1Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOA1Cutoff.setLayoutData(gd_cmbTRDIOA1Cutoff);
			cmbTRDIOA1Cutoff.select(0);

			lblSetTRDIOA1PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOA1PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_lblSetTRDIOA1PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOA1PinOutputInfo.setLayoutData(gd_lblSetTRDIOA1PinOutputInfo);
			lblSetTRDIOA1PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOA1PinOutputInfo);
			lblSetTRDIOA1PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}

		{
			lblTRDIOB1PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			// Local GridData name differs from the pattern of the other rows, but it only
			// configures this row's label.
			GridData gd_lblPtrdiobPinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblPtrdiobPinOutput.widthHint = lengthUnit * 30;
			lblTRDIOB1PinOutput.setLayoutData(gd_lblPtrdiobPinOutput);
			lblTRDIOB1PinOutput.setText("P17/TRDIOB1 pin output");

			cmbTRDIOB1Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			cmbTRDIOB1Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOB1Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOB1Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOB1Cutoff.setLayoutData(gd_cmbTRDIOB1Cutoff);
			cmbTRDIOB1Cutoff.select(0);

			lblSetTRDIOB1PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOB1PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_lblSetTRDIOB1PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOB1PinOutputInfo.setLayoutData(gd_lblSetTRDIOB1PinOutputInfo);
			lblSetTRDIOB1PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOB1PinOutputInfo);
			lblSetTRDIOB1PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}

		{
			lblTRDIOC1PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			// As above, only the local name differs; the 30-unit width matches every other pin
			// label.
			GridData gd_lblPtrdiocPinOutput_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblPtrdiocPinOutput_1.widthHint = lengthUnit * 30;
			lblTRDIOC1PinOutput.setLayoutData(gd_lblPtrdiocPinOutput_1);
			lblTRDIOC1PinOutput.setText("P16/TRDIOC1 pin output");

			cmbTRDIOC1Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			cmbTRDIOC1Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOC1Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOC1Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOC1Cutoff.setLayoutData(gd_cmbTRDIOC1Cutoff);
			cmbTRDIOC1Cutoff.select(0);

			lblSetTRDIOC1PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOC1PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_lblSetTRDIOC1PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOC1PinOutputInfo.setLayoutData(gd_lblSetTRDIOC1PinOutputInfo);
			lblSetTRDIOC1PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOC1PinOutputInfo);
			lblSetTRDIOC1PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}

		{
			// Last row of the group and of the page.
			lblTRDIOD1PinOutput = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblTRDIOD1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblTRDIOD1PinOutput.widthHint = lengthUnit * 30;
			lblTRDIOD1PinOutput.setLayoutData(gd_lblTRDIOD1PinOutput);
			lblTRDIOD1PinOutput.setText("P30/TRDIOD1 pin output");

			cmbTRDIOD1Cutoff = new Combo(grpOutputForcedCutoff, SWT.READ_ONLY);
			cmbTRDIOD1Cutoff.setItems(new String[]
			{
					"Forced cutoff prohibited", "High-impedance output", "Low-level output", "High-level output"
			});
			GridData gd_cmbTRDIOD1Cutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cmbTRDIOD1Cutoff.widthHint = lengthUnit * 25;
			cmbTRDIOD1Cutoff.setLayoutData(gd_cmbTRDIOD1Cutoff);
			cmbTRDIOD1Cutoff.select(0);

			lblSetTRDIOD1PinOutputInfo = new Label(grpOutputForcedCutoff, SWT.NONE);
			GridData gd_lblSetTRDIOD1PinOutputInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_lblSetTRDIOD1PinOutputInfo.widthHint = lengthUnit * 32;
			lblSetTRDIOD1PinOutputInfo.setLayoutData(gd_lblSetTRDIOD1PinOutputInfo);
			lblSetTRDIOD1PinOutputInfo.setText(Messages.AbstractPWMOPAComposite_setTRDIOD1PinOutputInfo);
			lblSetTRDIOD1PinOutputInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}
	}

	protected void initializeOption()
	{
		// The adapter result is dereferenced straight away, so a null adapter would end in a
		// NullPointerException on the next line.
		IAllocatableOptionSource iAlloc = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		// Keys are looked up by exact string; each option field receives whatever getOption
		// returns for its key.
		optCutoffSource = iAlloc.getOption("cutoffSource");
		optEdgeSelect = iAlloc.getOption("edgeSelect");
		optCutoffReleaseMode = iAlloc.getOption("cutoffReleaseMode");
		optSoftwareReleaseTiming = iAlloc.getOption("softwareReleaseTiming");
		// Key "TRDIOC0Input" feeds the input option, distinct from "TRDIOC0Output" further down.
		optTRDIOC0PinInput = iAlloc.getOption("TRDIOC0Input");
		optCutoffReleaseEdge = iAlloc.getOption("cutoffReleaseEdge");
		// Key "cutoffHazard" fills optOutputCutoffHazard.
		optOutputCutoffHazard = iAlloc.getOption("cutoffHazard");
		// Eight pin output keys, one per forced cutoff row, each filling the field of the same
		// pin.
		optTRDIOA0Output = iAlloc.getOption("TRDIOA0Output");
		optTRDIOB0Output = iAlloc.getOption("TRDIOB0Output");
		optTRDIOC0Output = iAlloc.getOption("TRDIOC0Output");
		optTRDIOD0Output = iAlloc.getOption("TRDIOD0Output");
		optTRDIOA1Output = iAlloc.getOption("TRDIOA1Output");
		optTRDIOB1Output = iAlloc.getOption("TRDIOB1Output");
		optTRDIOC1Output = iAlloc.getOption("TRDIOC1Output");
		optTRDIOD1Output = iAlloc.getOption("TRDIOD1Output");
	}

	protected void initializeUI()
	{
		// Cutoff source setting
		new LabelBindingOption(lblCutoffSource, optCutoffSource);
		// The same optCutoffSource is handed to the label, the combo and the info label binding,
		// so all three act on one option.
		new ComboBindingOption(cmbCutoffSource, optCutoffSource);
		new CutoffSourceInfoBinding(lblCutoffSourceInfo, optCutoffSource);
		new LabelBindingOption(lblEdgeSelect, optEdgeSelect);
		// Edge select gets only a label and a combo binding; its row has no info label.
		new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);

		// initialize for Cutoff release mode setting
		if (optCutoffReleaseMode != null)
		{
			// getItem picks the items named "hardware" and "software"; the null check above guards
			// only the option, not the items it returns.
			new RadioButtonBindingItem(btnReleasedViaHardware, optCutoffReleaseMode.getItem("hardware"));
			new RadioButtonBindingItem(btnReleasedViaSoftware, optCutoffReleaseMode.getItem("software"));
		}

		// Software release timing is bound without a null check, unlike the radio and check
		// bindings around it.
		new LabelBindingOption(lblSoftwareReleaseTiming, optSoftwareReleaseTiming);
		new ComboBindingOption(cmbSoftwareReleaseTiming, optSoftwareReleaseTiming);

		if (optTRDIOC0PinInput != null)
		{
			// The check button is bound to the option's "checked" item and only when
			// optTRDIOC0PinInput is not null.
			new CheckButtonBindingItem(btnTRDIOC0PinInput, optTRDIOC0PinInput.getItem("checked"));
		}

		// The release edge combo has no label binding, since its row starts with the TRDIOC0 check
		// button rather than a label.
		new ComboBindingOption(cmbCutoffReleaseEdge, optCutoffReleaseEdge);
		// The release info label is bound to optTRDIOC0PinInput, the same option as the check
		// button; this call sits outside the null check above, so it also runs when that option is
		// null.
		new CutoffReleaseInfoBinding(lblCutoffReleaseInfo, optTRDIOC0PinInput);

		// initialize for Output cutoff hazard setting
		if (optOutputCutoffHazard != null)
		{
			// Item names "disable" and "enable" choose which radio stands for which item of the
			// hazard option.
			new RadioButtonBindingItem(btnOutputCutoffDisable, optOutputCutoffHazard.getItem("disable"));
			new RadioButtonBindingItem(btnOutputCutoffEnable, optOutputCutoffHazard.getItem("enable"));
		}

		// initialize for Output forced cutoff setting
		// TRDIOA0 output
		new LabelBindingOption(lblTRDIOA0PinOutput, optTRDIOA0Output);
		// Each pin repeats the same label, combo and info triple with its own option, eight times
		// in all.
		new ComboBindingOption(cmbTRDIOA0Cutoff, optTRDIOA0Output);
		new SetPinOutputInfoBinding(lblSetTRDIOA0PinOutputInfo, optTRDIOA0Output);

		// TRDIOB0 output
		new LabelBindingOption(lblTRDIOB0PinOutput, optTRDIOB0Output);
		// TRDIOB0 combo and info label share optTRDIOB0Output.
		new ComboBindingOption(cmbTRDIOB0Cutoff, optTRDIOB0Output);
		new SetPinOutputInfoBinding(lblSetTRDIOB0PinOutputInfo, optTRDIOB0Output);

		// TRDIOC0 output
		new LabelBindingOption(lblTRDIOC0PinOutput, optTRDIOC0Output);
		// TRDIOC0 output uses optTRDIOC0Output, not the input option bound to the check button.
		new ComboBindingOption(cmbTRDIOC0Cutoff, optTRDIOC0Output);
		new SetPinOutputInfoBinding(lblSetTRDIOC0PinOutputInfo, optTRDIOC0Output);

		// TRDIOD0 output
		new LabelBindingOption(lblTRDIOD0PinOutput, optTRDIOD0Output);
		// TRDIOD0 combo and info label share optTRDIOD0Output.
		new ComboBindingOption(cmbTRDIOD0Cutoff, optTRDIOD0Output);
		new SetPinOutputInfoBinding(lblSetTRDIOD0PinOutputInfo, optTRDIOD0Output);

		// TRDIOA1 output
		new LabelBindingOption(lblTRDIOA1PinOutput, optTRDIOA1Output);
		// First pin 1 binding, in the same pattern as the pin 0 rows.
		new ComboBindingOption(cmbTRDIOA1Cutoff, optTRDIOA1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOA1PinOutputInfo, optTRDIOA1Output);

		// TRDIOB1 output
		new LabelBindingOption(lblTRDIOB1PinOutput, optTRDIOB1Output);
		// TRDIOB1 combo and info label share optTRDIOB1Output.
		new ComboBindingOption(cmbTRDIOB1Cutoff, optTRDIOB1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOB1PinOutputInfo, optTRDIOB1Output);

		// TRDIOC1 output
		new LabelBindingOption(lblTRDIOC1PinOutput, optTRDIOC1Output);
		// TRDIOC1 combo and info label share optTRDIOC1Output.
		new ComboBindingOption(cmbTRDIOC1Cutoff, optTRDIOC1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOC1PinOutputInfo, optTRDIOC1Output);

		// TRDIOD1 output
		new LabelBindingOption(lblTRDIOD1PinOutput, optTRDIOD1Output);
		// TRDIOD1 combo and info label share optTRDIOD1Output, the last bindings made.
		new ComboBindingOption(cmbTRDIOD1Cutoff, optTRDIOD1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOD1PinOutputInfo, optTRDIOD1Output);
	}

	/**
	 * Performs no work; option fields keep their values after this call.
	 */
	protected void deinitializeOption()
	{}

	/**
	 * Performs no work; the binding objects created in initializeUI are not stored in fields, so
	 * there is nothing here to release.
	 */
	protected void deinitializeUI()
	{}

}
