/*
 * Lays out the continuous-scan A/D settings as SWT groups in two collapsible form sections and
 * ties each widget to a setting option. The constructor fills the widget fields and
 * initializeOption fills the option fields. The bind methods called from initializeUI read both
 * sets of fields, so binding needs both earlier steps done first. Every width hint is a multiple
 * of lengthUnit, which is measured from a message text before any group is built. Channel widgets
 * are gathered into arrays in channel order and paired with the option arrays by index, and the
 * check, radio and time helpers skip a null option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.Messages;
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
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Base for the continuous-scan A/D settings page. The constructor builds every widget in a basic
 * and an advanced section of one form; initialize then reads the options (initializeOption) and
 * binds the widgets to them (initializeUI). Device variants override the group builders and the
 * binding methods to replace or dispose the controls their package lacks.
 */
public abstract class AbstractContinuousScanADComposite extends AbstractComposite {

	/** Color of the actual-value and information labels. */
	private static final int INFO_COLOR = 36;

	/* GUI */
	private FormToolkit toolkit;

	// clock setting
	protected Group grpClockSetting;
	/**
	 * Clock row: a right-aligned label, a read-only combo and a grey information label fill the
	 * three columns of grpClockSetting, and all three are bound to optClockSource.
	 */
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;

	// 1.analog input channel
	protected Group grpAnalogInputChannel;
	/**
	 * Channel check boxes ANI0 to ANI30. The binding step lists them in this order, so the button
	 * at index i is bound to optANI[i].
	 */
	protected Button btnANI0;
	protected Button btnANI1;
	protected Button btnANI2;
	protected Button btnANI3;
	protected Button btnANI4;
	protected Button btnANI5;
	protected Button btnANI6;
	protected Button btnANI7;
	protected Button btnANI8;
	protected Button btnANI9;
	protected Button btnANI10;
	protected Button btnANI11;
	protected Button btnANI12;
	protected Button btnANI13;
	protected Button btnANI14;
	protected Button btnANI15;
	protected Button btnANI16;
	protected Button btnANI17;
	protected Button btnANI18;
	protected Button btnANI19;
	protected Button btnANI20;
	protected Button btnANI21;
	protected Button btnANI22;
	protected Button btnANI23;
	protected Button btnANI24;
	protected Button btnANI25;
	protected Button btnANI26;
	protected Button btnANI27;
	protected Button btnANI28;
	protected Button btnANI29;
	protected Button btnANI30;

	// 2.conversion start trigger
	protected Group grpConversionStartTrigger;
	/**
	 * Start trigger row. The label, combo and information label all follow optStartTriggerSource,
	 * but the information label is driven by StartTriggerInfoBinding rather than by a plain
	 * actual-value binding.
	 */
	protected Label lblStartTriggerSource;
	protected Combo cmbStartTriggerSource;
	protected Label lblStartTriggerInfo;

	// 3.interrupt setting
	protected Group grpInterruptSetting;
	/**
	 * The enable check box spans both columns of its group, so the priority label and combo form
	 * the row beneath it. The check box binds to optEnableINTAD and the pair to optPriorityINTAD.
	 */
	protected Button btnEnableINTAD;
	protected Label lblINTADPriority;
	protected Combo cmbINTADPriority;

	// 4.sample and hold circuit
	protected Group grpSampleandholdCircuit;
	/**
	 * Two channel check boxes, then one time row built like the sampling time rows below. That row
	 * edits the ITM_SAMPLE_HOLD_TIME_VALUE item of optSampleHoldTime.
	 */
	protected Button btnSampleHoldANI1;
	protected Button btnSampleHoldANI2;
	protected Label lblDedicatedSampleHold;
	protected Text txtDedicatedSampleHold;
	protected Label lblDedicatedSampleHoldUs;
	protected Label lblDedicatedSampleHoldActualValue;

	// 5.addition and average
	protected Group grpAddAverageInputChannel;
	/**
	 * Addition/average channel check boxes ANI0 to ANI30, paired by index with optAddAverageANI in
	 * the binding step.
	 */
	protected Button btnAddAverANI0;
	protected Button btnAddAverANI1;
	protected Button btnAddAverANI2;
	protected Button btnAddAverANI3;
	protected Button btnAddAverANI4;
	protected Button btnAddAverANI5;
	protected Button btnAddAverANI6;
	protected Button btnAddAverANI7;
	protected Button btnAddAverANI8;
	protected Button btnAddAverANI9;
	protected Button btnAddAverANI10;
	protected Button btnAddAverANI11;
	protected Button btnAddAverANI12;
	protected Button btnAddAverANI13;
	protected Button btnAddAverANI14;
	protected Button btnAddAverANI15;
	protected Button btnAddAverANI16;
	protected Button btnAddAverANI17;
	protected Button btnAddAverANI18;
	protected Button btnAddAverANI19;
	protected Button btnAddAverANI20;
	protected Button btnAddAverANI21;
	protected Button btnAddAverANI22;
	protected Button btnAddAverANI23;
	protected Button btnAddAverANI24;
	protected Button btnAddAverANI25;
	protected Button btnAddAverANI26;
	protected Button btnAddAverANI27;
	protected Button btnAddAverANI28;
	protected Button btnAddAverANI29;
	protected Button btnAddAverANI30;

	// 6.analog block standby state
	protected Group grpAnalogBlockStandyState;
	/**
	 * Radio pair of optAnalogBlockStandyState. btnNormalOperation is the one selected when the
	 * pair is built.
	 */
	protected Button btnNormalOperation;
	protected Button btnAnalogBlockStandy;

	// 7.reference voltage(+)
	protected Group grpHighPotentialRefVoltage;
	/**
	 * Radio pair of the high reference voltage option. The VDD button is the one selected when
	 * built.
	 */
	protected Button btnRefVDD;
	protected Button btnRefAVREFP;

	// 8.reference voltage(-)
	protected Group grpLowPotentialRefVoltage;
	/**
	 * Radio pair of the low reference voltage option. The VSS button is the one selected when
	 * built.
	 */
	protected Button btnRefVSS;
	protected Button btnRefAVREFM;

	// 9.self diagnosis setting
	protected Group grpSelfDiagnosisSetting;
	/**
	 * Self-diagnosis mode and voltage rows, each a label and a read-only combo bound to one
	 * option.
	 */
	protected Label lblSelfDiagnosisMode;
	protected Combo cmbSelfDiagnosisMode;
	protected Label lblVoltageUsed;
	protected Combo cmbVoltageUsed;

	// 10.disconnection detection assist
	protected Group grpDisconnectionDetectionAssist;
	/**
	 * Disconnection detection assist: a check box spanning both columns, followed by the charge
	 * setting row and the period row.
	 */
	protected Button btnEnableDisconnectionDetection;
	protected Label lblChargeSetting;
	protected Combo cmbChargeSetting;
	protected Label lblPeriod;
	protected Combo cmbPeriod;

	// 11.data register setting
	protected Group grpDataRegisterSetting;
	/**
	 * Data register rows: four label and combo pairs, one per option.
	 */
	protected Label lblDataRegisterFormat;
	protected Combo cmbDataRegisterFormat;
	protected Label lblAutomaticClearing;
	protected Combo cmbAutomaticClearing;
	protected Label lblAddAverageMode;
	protected Combo cmbAddAverageMode;
	protected Label lblAdditionCount;
	protected Combo cmbAdditionCount;

	// 12.input sampling time: ANI0 to ANI15 have a row each, ANI16 to ANI30 share one row.
	protected Group grpInputSamplingTime;
	/**
	 * Each sampling time row holds four widgets (name, time text, unit and actual value) that fill
	 * the four columns of grpInputSamplingTime. The binding step gathers these widgets into
	 * parallel arrays indexed by channel.
	 */
	protected Label lblSampleANI0SelfDiagnosis;
	protected Text txtSampleANI0SelfDiagnosis;
	protected Label lblSampleANI0SelfDiagnosisUs;
	protected Label lblSampleANI0SelfDiagnosisActualValue;
	protected Label lblSampleANI1;
	protected Text txtSampleANI1;
	protected Label lblSampleANI1Us;
	protected Label lblSampleANI1ActualValue;
	protected Label lblSampleANI2;
	protected Text txtSampleANI2;
	protected Label lblSampleANI2Us;
	protected Label lblSampleANI2ActualValue;
	protected Label lblSampleANI3;
	protected Text txtSampleANI3;
	protected Label lblSampleANI3Us;
	protected Label lblSampleANI3ActualValue;
	protected Label lblSampleANI4;
	protected Text txtSampleANI4;
	protected Label lblSampleANI4Us;
	protected Label lblSampleANI4ActualValue;
	protected Label lblSampleANI5;
	protected Text txtSampleANI5;
	protected Label lblSampleANI5Us;
	protected Label lblSampleANI5ActualValue;
	protected Label lblSampleANI6;
	protected Text txtSampleANI6;
	protected Label lblSampleANI6Us;
	protected Label lblSampleANI6ActualValue;
	protected Label lblSampleANI7;
	protected Text txtSampleANI7;
	protected Label lblSampleANI7Us;
	protected Label lblSampleANI7ActualValue;
	protected Label lblSampleANI8;
	protected Text txtSampleANI8;
	protected Label lblSampleANI8Us;
	protected Label lblSampleANI8ActualValue;
	protected Label lblSampleANI9;
	protected Text txtSampleANI9;
	protected Label lblSampleANI9Us;
	protected Label lblSampleANI9ActualValue;
	protected Label lblSampleANI10;
	protected Text txtSampleANI10;
	protected Label lblSampleANI10Us;
	protected Label lblSampleANI10ActualValue;
	protected Label lblSampleANI11;
	protected Text txtSampleANI11;
	protected Label lblSampleANI11Us;
	protected Label lblSampleANI11ActualValue;
	protected Label lblSampleANI12;
	protected Text txtSampleANI12;
	protected Label lblSampleANI12Us;
	protected Label lblSampleANI12ActualValue;
	protected Label lblSampleANI13;
	protected Text txtSampleANI13;
	protected Label lblSampleANI13Us;
	protected Label lblSampleANI13ActualValue;
	protected Label lblSampleANI14;
	protected Text txtSampleANI14;
	protected Label lblSampleANI14Us;
	protected Label lblSampleANI14ActualValue;
	protected Label lblSampleANI15;
	protected Text txtSampleANI15;
	protected Label lblSampleANI15Us;
	protected Label lblSampleANI15ActualValue;
	protected Label lblSampleANI16To30;
	protected Text txtSampleANI16To30;
	protected Label lblSampleANI16To30Us;
	protected Label lblSampleANI16To30ActualValue;
	/**
	 * Conversion time labels, each placed after an empty cell and spanning three columns. They are
	 * bound to the whole option source rather than to a single option.
	 */
	protected Label lblFirstCycleConversionTime;
	protected Label lblSubsequentCycleConversionTime;

	/* option */
	protected IOption optClockSource;
	/** Indexed by channel number, ANI0 to ANI30. */
	protected IOption[] optANI = new IOption[31];
	/**
	 * Option fields stay null until initializeOption reads them by their IP1Constants ids. Any
	 * bind method that runs earlier sees null for each of them.
	 */
	protected IOption optStartTriggerSource;
	protected IOption optEnableINTAD;
	protected IOption optPriorityINTAD;
	protected IOption optSampleHoldANI1;
	protected IOption optSampleHoldANI2;
	protected IOption optSampleHoldTime;
	/** Indexed by channel number, ANI0 to ANI30. */
	protected IOption[] optAddAverageANI = new IOption[31];
	protected IOption optAnalogBlockStandyState;
	protected IOption optHighPotentialRefVoltage;
	protected IOption optLowPotentialRefVoltage;
	protected IOption optSelfDiagnosisMode;
	protected IOption optSelfDiagnosisVoltage;
	protected IOption optEnableDisconnectAssist;
	protected IOption optChargeSetting;
	protected IOption optChargePeriod;
	protected IOption optDataRegisterFormat;
	protected IOption optAutomaticClearing;
	protected IOption optAddAverageMode;
	protected IOption optAdditionCount;
	/** Indexed by channel number, ANI0 to ANI15. */
	protected IOption[] optSampleTimeANI = new IOption[16];
	/**
	 * A single option covers the shared ANI16 to ANI30 sampling time row.
	 */
	protected IOption optSampleTimeANI16To30;

	// half the width of the reference text, used as the unit for width hints
	protected int lengthUnit;

	/**
	 * Builds both sections. The group builders run from here, before the field initializers of a
	 * subclass, so widget fields are already set when those initializers read them.
	 */
	public AbstractContinuousScanADComposite(final Composite parent, final int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));

		// A GC holds a native resource, so it is disposed as soon as the width is known. Half the
		// measured text width becomes lengthUnit: a 20-pixel text gives 10, and a 25-unit label
		// then gets a 250-pixel width hint. Every builder multiplies by lengthUnit, so this must
		// run before the first group is built.
		final GC gc = new GC(parent);
		lengthUnit = gc.textExtent(Messages.ContinuousScanAD_lengthStr).x / 2;
		gc.dispose();

		// The toolkit creates the form and its sections, and adapts each section client to the
		// form's look.
		toolkit = new FormToolkit(this.getDisplay());
		Form form = toolkit.createForm(this);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Composite formBody = form.getBody();
		formBody.setLayout(new GridLayout());

		// Both sections have a twistie and start expanded. The basic section takes spare width
		// only, while the advanced section also takes spare height, so extra vertical space goes
		// to the advanced groups.
		Section basicSection = toolkit.createSection(formBody, Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		basicSection.setText(Messages.ContinuousScanAD_BasicSetting);
		Composite inbasicComposite = createSectionClient(basicSection);
		// Groups appear in the one-column client in the order their builders run, so reordering
		// these calls reorders the page. Each builder is protected, so a device variant's override
		// runs here in its place.
		initClockSettingGrpGUI(inbasicComposite, SWT.NULL);
		initAnalogInputChannelGrpGUI(inbasicComposite, SWT.NULL);
		initStartTriggerGrpGUI(inbasicComposite, SWT.NULL);
		initInterruptSettingGrpGUI(inbasicComposite, SWT.NULL);

		Section advanceSection = toolkit.createSection(formBody, Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		advanceSection.setText(Messages.ContinuousScanAD_AdvancedSetting);
		Composite inadvanceComposite = createSectionClient(advanceSection);
		// The same rule holds for the advanced section: the order of these calls is the order on
		// screen.
		initSampleHoldCircuitGrpGUI(inadvanceComposite, SWT.NULL);
		initAddAverageInputChannelGrpGUI(inadvanceComposite, SWT.NULL);
		initAnalogBlockStandyStateGrpGUI(inadvanceComposite, SWT.NULL);
		initHighPotentialRefVoltageGrpGUI(inadvanceComposite, SWT.NULL);
		initLowPotentialRefVoltageGrpGUI(inadvanceComposite, SWT.NULL);
		initSelfDiagnosisGrpGUI(inadvanceComposite, SWT.NULL);
		initDisconnectionDetecAssistGrpGUI(inadvanceComposite, SWT.NULL);
		initDataRegisterGrpGUI(inadvanceComposite, SWT.NULL);
		initInputSampleTimeGrpGUI(inadvanceComposite, SWT.NULL);
	}

	/**
	 * Makes the composite that a section expands and collapses. setClient hands it to the section,
	 * adapt gives it the toolkit's look, and the one-column grid stacks the groups added to it
	 * later.
	 */
	private Composite createSectionClient(Section section) {
		Composite client = new Composite(section, SWT.NONE);
		toolkit.adapt(client);
		section.setClient(client);
		client.setLayout(new GridLayout(1, false));
		return client;
	}

	/**
	 * The group fills its grid cell, and grabWidth decides whether it takes spare horizontal
	 * space. columns fixes how many widgets each row holds, so builders must add widgets in row
	 * order.
	 */
	private Group createGroup(Composite parent, int style, int columns, boolean grabWidth, String text) {
		Group group = new Group(parent, style);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, grabWidth, false, 1, 1));
		group.setText(text);
		return group;
	}

	/**
	 * The label's width is given in lengthUnit steps: 32 units with a lengthUnit of 10 gives a
	 * 320-pixel hint.
	 */
	private Label createLabel(Composite parent, String text, int widthUnits) {
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = widthUnits * lengthUnit;
		label.setLayoutData(gridData);
		label.setText(text);
		return label;
	}

	/**
	 * READ_ONLY keeps the user to the listed entries. No entries are set here.
	 */
	private Combo createCombo(Composite parent, int widthUnits, boolean grabWidth) {
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, grabWidth, false, 1, 1);
		gridData.widthHint = widthUnits * lengthUnit;
		combo.setLayoutData(gridData);
		return combo;
	}

	/**
	 * A grey information label indented two units from the control before it.
	 */
	private Label createInfoLabel(Composite parent, String text, int widthUnits, int horizontalSpan) {
		Label label = new Label(parent, SWT.NONE);
		label.setForeground(SWTResourceManager.getColor(INFO_COLOR));
		// The label takes spare width and may span several columns, though both callers in this
		// class pass a span of 1.
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false, horizontalSpan, 1);
		gridData.horizontalIndent = 2 * lengthUnit;
		gridData.widthHint = widthUnits * lengthUnit;
		label.setLayoutData(gridData);
		label.setText(text);
		return label;
	}

	/**
	 * One check box of a ten-column channel grid.
	 */
	private Button createChannelCheckButton(Composite parent, String text) {
		// In the ten-column grid of the channel groups, the 31 buttons fill three full rows and
		// ANI30 sits alone on a fourth, since 31 = 3 × 10 + 1.
		Button button = new Button(parent, SWT.CHECK);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = 9 * lengthUnit;
		button.setLayoutData(gridData);
		button.setText(text);
		return button;
	}

	/**
	 * A two-column group holding one pair of radio buttons; the first starts selected.
	 */
	private Button[] createRadioPairGroup(Group group, String firstText, String secondText) {
		// SWT makes radio buttons that share a parent one exclusive set, so selecting the second
		// clears the first. Callers read the returned array as index 0 for the first button and 1
		// for the second.
		Button first = new Button(group, SWT.RADIO);
		GridData gd_first = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_first.widthHint = 32 * lengthUnit;
		first.setLayoutData(gd_first);
		first.setSelection(true);
		first.setText(firstText);

		Button second = new Button(group, SWT.RADIO);
		// The second button takes the spare width of the two-column row.
		second.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		second.setText(secondText);
		return new Button[] { first, second };
	}

	private Text createValueText(Composite parent) {
		// Entry field for a time value. sampleTimeBinding attaches a TextBindingItem to it when it
		// finds an option for the row.
		Text text = new Text(parent, SWT.BORDER);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = 13 * lengthUnit;
		text.setLayoutData(gridData);
		return text;
	}

	/**
	 * The ContinuousScanAD_us unit label that follows each time text, indented two units.
	 */
	private Label createUnitLabel(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.horizontalIndent = 2 * lengthUnit;
		label.setLayoutData(gridData);
		label.setText(Messages.ContinuousScanAD_us);
		return label;
	}

	private Label createActualValueLabel(Composite parent) {
		// Last column of a time row: grey, taking spare width, and starting out with the
		// ContinuousScanAD_ActualValue text.
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gridData.widthHint = 23 * lengthUnit;
		label.setLayoutData(gridData);
		label.setForeground(SWTResourceManager.getColor(INFO_COLOR));
		label.setText(Messages.ContinuousScanAD_ActualValue);
		return label;
	}

	/**
	 * Three columns: label, combo and information label. Unlike the labels from createLabel, the
	 * clock label is right-aligned and gets no text here.
	 */
	protected void initClockSettingGrpGUI(final Composite parent, final int style) {
		grpClockSetting = createGroup(parent, style, 3, true, Messages.ContinuousScanAD_ClockSetting);

		lblClockSource = new Label(grpClockSetting, SWT.NONE);
		GridData gd_lblClockSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblClockSource.widthHint = 25 * lengthUnit;
		lblClockSource.setLayoutData(gd_lblClockSource);

		cmbClockSource = createCombo(grpClockSetting, 15, false);
		lblClockActualValue = createInfoLabel(grpClockSetting, Messages.ContinuousScanAD_ClockActualInfo, 28, 1);
	}

	/**
	 * One check box per channel, ANI0 to ANI30, ten to a row.
	 */
	protected void initAnalogInputChannelGrpGUI(final Composite parent, final int style) {
		grpAnalogInputChannel = createGroup(parent, style, 10, true,
				Messages.ContinuousScanAD_AnalogInputChannelSetting);
		// Short alias for the group. Call order alone fixes each button's grid position.
		Group g = grpAnalogInputChannel;
		btnANI0 = createChannelCheckButton(g, "ANI0");
		btnANI1 = createChannelCheckButton(g, "ANI1");
		btnANI2 = createChannelCheckButton(g, "ANI2");
		btnANI3 = createChannelCheckButton(g, "ANI3");
		btnANI4 = createChannelCheckButton(g, "ANI4");
		btnANI5 = createChannelCheckButton(g, "ANI5");
		btnANI6 = createChannelCheckButton(g, "ANI6");
		btnANI7 = createChannelCheckButton(g, "ANI7");
		btnANI8 = createChannelCheckButton(g, "ANI8");
		btnANI9 = createChannelCheckButton(g, "ANI9");
		btnANI10 = createChannelCheckButton(g, "ANI10");
		btnANI11 = createChannelCheckButton(g, "ANI11");
		btnANI12 = createChannelCheckButton(g, "ANI12");
		btnANI13 = createChannelCheckButton(g, "ANI13");
		btnANI14 = createChannelCheckButton(g, "ANI14");
		btnANI15 = createChannelCheckButton(g, "ANI15");
		btnANI16 = createChannelCheckButton(g, "ANI16");
		btnANI17 = createChannelCheckButton(g, "ANI17");
		btnANI18 = createChannelCheckButton(g, "ANI18");
		btnANI19 = createChannelCheckButton(g, "ANI19");
		btnANI20 = createChannelCheckButton(g, "ANI20");
		btnANI21 = createChannelCheckButton(g, "ANI21");
		btnANI22 = createChannelCheckButton(g, "ANI22");
		btnANI23 = createChannelCheckButton(g, "ANI23");
		btnANI24 = createChannelCheckButton(g, "ANI24");
		btnANI25 = createChannelCheckButton(g, "ANI25");
		btnANI26 = createChannelCheckButton(g, "ANI26");
		btnANI27 = createChannelCheckButton(g, "ANI27");
		btnANI28 = createChannelCheckButton(g, "ANI28");
		btnANI29 = createChannelCheckButton(g, "ANI29");
		btnANI30 = createChannelCheckButton(g, "ANI30");
	}

	/**
	 * Start trigger source label and combo, followed by the trigger information label whose text
	 * keeps the "xxx" placeholder that StartTriggerInfoBinding fills.
	 */
	protected void initStartTriggerGrpGUI(final Composite parent, final int style) {
		grpConversionStartTrigger = createGroup(parent, style, 3, true,
				Messages.ContinuousScanAD_ConversionStartTrigger);
		// This label's text is fixed here. At 49 units, the combo is the widest combo on the page.
		lblStartTriggerSource = createLabel(grpConversionStartTrigger, "Start trigger source", 25);
		cmbStartTriggerSource = createCombo(grpConversionStartTrigger, 49, false);
		lblStartTriggerInfo = createInfoLabel(grpConversionStartTrigger, Messages.ContinuousScanAD_StartTriggerInfo,
				28, 1);
	}

	protected void initInterruptSettingGrpGUI(final Composite parent, final int style) {
		grpInterruptSetting = createGroup(parent, style, 2, true, Messages.ContinuousScanAD_InterruptSetting);

		// Spanning both columns pushes the priority label and combo onto the next row.
		btnEnableINTAD = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableINTAD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnEnableINTAD.widthHint = 38 * lengthUnit;
		btnEnableINTAD.setLayoutData(gd_btnEnableINTAD);
		btnEnableINTAD.setText("Enable AD conversion end interrupt (INTAD)");

		lblINTADPriority = createLabel(grpInterruptSetting, "Priority", 25);
		cmbINTADPriority = createCombo(grpInterruptSetting, 15, true);
	}

	/**
	 * Row one holds the ANI1 and ANI2 check boxes, row two the dedicated sample-and-hold time.
	 */
	protected void initSampleHoldCircuitGrpGUI(final Composite parent, final int style) {
		grpSampleandholdCircuit = createGroup(parent, style, 4, true,
				Messages.ContinuousScanAD_SampleHoldCircuitSetting);

		btnSampleHoldANI1 = new Button(grpSampleandholdCircuit, SWT.CHECK);
		GridData gd_btnSampleHoldANI1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSampleHoldANI1.widthHint = 32 * lengthUnit;
		btnSampleHoldANI1.setLayoutData(gd_btnSampleHoldANI1);
		btnSampleHoldANI1.setText("ANI1");

		btnSampleHoldANI2 = new Button(grpSampleandholdCircuit, SWT.CHECK);
		// Spanning three columns, ANI2 completes the first four-column row, so the time row starts
		// on a fresh line.
		btnSampleHoldANI2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
		btnSampleHoldANI2.setText("ANI2");

		// Right-aligned and 32 units wide, the same width as the ANI1 check box above, so the
		// first column lines up across both rows.
		lblDedicatedSampleHold = new Label(grpSampleandholdCircuit, SWT.NONE);
		GridData gd_lblDedicatedSampleHold = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblDedicatedSampleHold.widthHint = 32 * lengthUnit;
		lblDedicatedSampleHold.setLayoutData(gd_lblDedicatedSampleHold);
		lblDedicatedSampleHold.setText("Dedicated sample and hold circuit");

		// Text, unit and actual value complete the second row in the same column order as the
		// sampling time rows.
		txtDedicatedSampleHold = createValueText(grpSampleandholdCircuit);
		lblDedicatedSampleHoldUs = createUnitLabel(grpSampleandholdCircuit);
		lblDedicatedSampleHoldActualValue = createActualValueLabel(grpSampleandholdCircuit);
	}

	/**
	 * One check box per channel, ANI0 to ANI30, ten to a row.
	 */
	protected void initAddAverageInputChannelGrpGUI(final Composite parent, final int style) {
		// Of all the groups on the page, only this one is built without taking spare width.
		grpAddAverageInputChannel = createGroup(parent, style, 10, false,
				Messages.ContinuousScanAD_AddAverageInputChannel);
		Group g = grpAddAverageInputChannel;
		btnAddAverANI0 = createChannelCheckButton(g, "ANI0");
		btnAddAverANI1 = createChannelCheckButton(g, "ANI1");
		btnAddAverANI2 = createChannelCheckButton(g, "ANI2");
		btnAddAverANI3 = createChannelCheckButton(g, "ANI3");
		btnAddAverANI4 = createChannelCheckButton(g, "ANI4");
		btnAddAverANI5 = createChannelCheckButton(g, "ANI5");
		btnAddAverANI6 = createChannelCheckButton(g, "ANI6");
		btnAddAverANI7 = createChannelCheckButton(g, "ANI7");
		btnAddAverANI8 = createChannelCheckButton(g, "ANI8");
		btnAddAverANI9 = createChannelCheckButton(g, "ANI9");
		btnAddAverANI10 = createChannelCheckButton(g, "ANI10");
		btnAddAverANI11 = createChannelCheckButton(g, "ANI11");
		btnAddAverANI12 = createChannelCheckButton(g, "ANI12");
		btnAddAverANI13 = createChannelCheckButton(g, "ANI13");
		btnAddAverANI14 = createChannelCheckButton(g, "ANI14");
		btnAddAverANI15 = createChannelCheckButton(g, "ANI15");
		btnAddAverANI16 = createChannelCheckButton(g, "ANI16");
		btnAddAverANI17 = createChannelCheckButton(g, "ANI17");
		btnAddAverANI18 = createChannelCheckButton(g, "ANI18");
		btnAddAverANI19 = createChannelCheckButton(g, "ANI19");
		btnAddAverANI20 = createChannelCheckButton(g, "ANI20");
		btnAddAverANI21 = createChannelCheckButton(g, "ANI21");
		btnAddAverANI22 = createChannelCheckButton(g, "ANI22");
		btnAddAverANI23 = createChannelCheckButton(g, "ANI23");
		btnAddAverANI24 = createChannelCheckButton(g, "ANI24");
		btnAddAverANI25 = createChannelCheckButton(g, "ANI25");
		btnAddAverANI26 = createChannelCheckButton(g, "ANI26");
		btnAddAverANI27 = createChannelCheckButton(g, "ANI27");
		btnAddAverANI28 = createChannelCheckButton(g, "ANI28");
		btnAddAverANI29 = createChannelCheckButton(g, "ANI29");
		btnAddAverANI30 = createChannelCheckButton(g, "ANI30");
	}

	protected void initAnalogBlockStandyStateGrpGUI(final Composite parent, final int style) {
		// The two columns put the radio pair on one row.
		grpAnalogBlockStandyState = createGroup(parent, style, 2, true,
				Messages.ContinuousScanAD_AnalogBlockStandyState);
		Button[] buttons = createRadioPairGroup(grpAnalogBlockStandyState, "Normal operation",
				"A/D analog block standby state");
		btnNormalOperation = buttons[0];
		btnAnalogBlockStandy = buttons[1];
	}

	protected void initHighPotentialRefVoltageGrpGUI(final Composite parent, final int style) {
		grpHighPotentialRefVoltage = createGroup(parent, style, 2, true,
				Messages.ContinuousScanAD_HighPotentialRefVoltage);
		Button[] buttons = createRadioPairGroup(grpHighPotentialRefVoltage, "VDD", "AVREFP");
		btnRefVDD = buttons[0];
		btnRefAVREFP = buttons[1];
	}

	protected void initLowPotentialRefVoltageGrpGUI(final Composite parent, final int style) {
		grpLowPotentialRefVoltage = createGroup(parent, style, 2, true,
				Messages.ContinuousScanAD_LowPotentialRefVoltage);
		Button[] buttons = createRadioPairGroup(grpLowPotentialRefVoltage, "VSS", "AVREFM");
		btnRefVSS = buttons[0];
		btnRefAVREFM = buttons[1];
	}

	protected void initSelfDiagnosisGrpGUI(final Composite parent, final int style) {
		grpSelfDiagnosisSetting = createGroup(parent, style, 2, true, Messages.ContinuousScanAD_SelfDiagnosis);
		// Two rows of label and combo, and both combos take spare width.
		lblSelfDiagnosisMode = createLabel(grpSelfDiagnosisSetting, "Mode", 32);
		cmbSelfDiagnosisMode = createCombo(grpSelfDiagnosisSetting, 30, true);
		lblVoltageUsed = createLabel(grpSelfDiagnosisSetting, "Voltage used", 32);
		cmbVoltageUsed = createCombo(grpSelfDiagnosisSetting, 30, true);
	}

	protected void initDisconnectionDetecAssistGrpGUI(final Composite parent, final int style) {
		grpDisconnectionDetectionAssist = createGroup(parent, style, 2, true,
				Messages.ContinuousScanAD_DisconnectionDetectAssist);

		btnEnableDisconnectionDetection = new Button(grpDisconnectionDetectionAssist, SWT.CHECK);
		// Spans both columns so the two label and combo rows follow beneath it.
		btnEnableDisconnectionDetection.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnEnableDisconnectionDetection.setText("Enable the disconnection detection assist function");

		lblChargeSetting = createLabel(grpDisconnectionDetectionAssist, "Charge setting", 32);
		cmbChargeSetting = createCombo(grpDisconnectionDetectionAssist, 25, true);
		lblPeriod = createLabel(grpDisconnectionDetectionAssist, "Period", 32);
		cmbPeriod = createCombo(grpDisconnectionDetectionAssist, 25, true);
	}

	protected void initDataRegisterGrpGUI(final Composite parent, final int style) {
		grpDataRegisterSetting = createGroup(parent, style, 2, true, Messages.ContinuousScanAD_DataRegisterSetting);
		// Four label and combo rows, in order: format, clearing, mode and count.
		lblDataRegisterFormat = createLabel(grpDataRegisterSetting, "Data register format", 32);
		cmbDataRegisterFormat = createCombo(grpDataRegisterSetting, 25, true);
		lblAutomaticClearing = createLabel(grpDataRegisterSetting, "Automatic clearing", 32);
		cmbAutomaticClearing = createCombo(grpDataRegisterSetting, 25, true);
		lblAddAverageMode = createLabel(grpDataRegisterSetting, "Addition/average mode", 32);
		cmbAddAverageMode = createCombo(grpDataRegisterSetting, 25, true);
		lblAdditionCount = createLabel(grpDataRegisterSetting, "Addition count", 32);
		cmbAdditionCount = createCombo(grpDataRegisterSetting, 25, true);
	}

	/**
	 * Four columns per row: channel name, time text, unit and actual value. The first-cycle and
	 * subsequent-cycle conversion time labels follow under the text column; their texts keep the
	 * "xxx" placeholder that the conversion time bindings fill.
	 */
	protected void initInputSampleTimeGrpGUI(final Composite parent, final int style) {
		grpInputSamplingTime = createGroup(parent, style, 4, true, Messages.ContinuousScanAD_InputSamplingTime);
		Group g = grpInputSamplingTime;

		// Rows run ANI0/self-diagnosis, then ANI1 to ANI15, then one row for ANI16 to ANI30. That
		// makes 17 rows, each filling all four columns.
		lblSampleANI0SelfDiagnosis = createLabel(g, "ANI0/Self-diagnosis", 32);
		txtSampleANI0SelfDiagnosis = createValueText(g);
		lblSampleANI0SelfDiagnosisUs = createUnitLabel(g);
		lblSampleANI0SelfDiagnosisActualValue = createActualValueLabel(g);
		lblSampleANI1 = createLabel(g, "ANI1", 32);
		txtSampleANI1 = createValueText(g);
		lblSampleANI1Us = createUnitLabel(g);
		lblSampleANI1ActualValue = createActualValueLabel(g);
		lblSampleANI2 = createLabel(g, "ANI2", 32);
		txtSampleANI2 = createValueText(g);
		lblSampleANI2Us = createUnitLabel(g);
		lblSampleANI2ActualValue = createActualValueLabel(g);
		lblSampleANI3 = createLabel(g, "ANI3", 32);
		txtSampleANI3 = createValueText(g);
		lblSampleANI3Us = createUnitLabel(g);
		lblSampleANI3ActualValue = createActualValueLabel(g);
		lblSampleANI4 = createLabel(g, "ANI4", 32);
		txtSampleANI4 = createValueText(g);
		lblSampleANI4Us = createUnitLabel(g);
		lblSampleANI4ActualValue = createActualValueLabel(g);
		lblSampleANI5 = createLabel(g, "ANI5", 32);
		txtSampleANI5 = createValueText(g);
		lblSampleANI5Us = createUnitLabel(g);
		lblSampleANI5ActualValue = createActualValueLabel(g);
		lblSampleANI6 = createLabel(g, "ANI6", 32);
		txtSampleANI6 = createValueText(g);
		lblSampleANI6Us = createUnitLabel(g);
		lblSampleANI6ActualValue = createActualValueLabel(g);
		lblSampleANI7 = createLabel(g, "ANI7", 32);
		txtSampleANI7 = createValueText(g);
		lblSampleANI7Us = createUnitLabel(g);
		lblSampleANI7ActualValue = createActualValueLabel(g);
		lblSampleANI8 = createLabel(g, "ANI8", 32);
		txtSampleANI8 = createValueText(g);
		lblSampleANI8Us = createUnitLabel(g);
		lblSampleANI8ActualValue = createActualValueLabel(g);
		lblSampleANI9 = createLabel(g, "ANI9", 32);
		txtSampleANI9 = createValueText(g);
		lblSampleANI9Us = createUnitLabel(g);
		lblSampleANI9ActualValue = createActualValueLabel(g);
		lblSampleANI10 = createLabel(g, "ANI10", 32);
		txtSampleANI10 = createValueText(g);
		lblSampleANI10Us = createUnitLabel(g);
		lblSampleANI10ActualValue = createActualValueLabel(g);
		lblSampleANI11 = createLabel(g, "ANI11", 32);
		txtSampleANI11 = createValueText(g);
		lblSampleANI11Us = createUnitLabel(g);
		lblSampleANI11ActualValue = createActualValueLabel(g);
		lblSampleANI12 = createLabel(g, "ANI12", 32);
		txtSampleANI12 = createValueText(g);
		lblSampleANI12Us = createUnitLabel(g);
		lblSampleANI12ActualValue = createActualValueLabel(g);
		lblSampleANI13 = createLabel(g, "ANI13", 32);
		txtSampleANI13 = createValueText(g);
		lblSampleANI13Us = createUnitLabel(g);
		lblSampleANI13ActualValue = createActualValueLabel(g);
		lblSampleANI14 = createLabel(g, "ANI14", 32);
		txtSampleANI14 = createValueText(g);
		lblSampleANI14Us = createUnitLabel(g);
		lblSampleANI14ActualValue = createActualValueLabel(g);
		lblSampleANI15 = createLabel(g, "ANI15", 32);
		txtSampleANI15 = createValueText(g);
		lblSampleANI15Us = createUnitLabel(g);
		lblSampleANI15ActualValue = createActualValueLabel(g);
		lblSampleANI16To30 = createLabel(g, "ANI16-ANI30", 32);
		txtSampleANI16To30 = createValueText(g);
		lblSampleANI16To30Us = createUnitLabel(g);
		lblSampleANI16To30ActualValue = createActualValueLabel(g);

		// An empty first cell puts each conversion time under the text column.
		new Label(g, SWT.NONE);
		// Spans the last three columns, so together with the empty cell before it each conversion
		// time gets a row of its own.
		lblFirstCycleConversionTime = createConversionTimeLabel(g, Messages.ContinuousScanAD_FirstCycleConversionTime);
		new Label(g, SWT.NONE);
		lblSubsequentCycleConversionTime = createConversionTimeLabel(g,
				Messages.ContinuousScanAD_SubsequentCycleConversionTime);
	}

	/**
	 * Grey, 35 units wide and spanning three columns; its text is the message passed in.
	 */
	private Label createConversionTimeLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gridData.widthHint = 35 * lengthUnit;
		label.setLayoutData(gridData);
		label.setForeground(SWTResourceManager.getColor(INFO_COLOR));
		label.setText(text);
		return label;
	}

	/**
	 * Reads every option by its id from the allocatable's option source. Must run before
	 * initializeUI, which binds these options.
	 */
	@Override
	protected void initializeOption() {
		// The option source is fetched once and reused for every lookup below.
		IAllocatableOptionSource optSource = getOptionSource();
		optClockSource = optSource.getOption(IP1Constants.OPT_CLOCK_SOURCE);
		// optANI and optAddAverageANI are both 31 long, so one loop fills both: for i = 5 it reads
		// "ANI5" and "addAverageANI5". Each result is stored as returned, and checkButtonBinding
		// skips a null entry.
		for (int i = 0; i < optANI.length; i++) {
			optANI[i] = optSource.getOption("ANI" + i);
			optAddAverageANI[i] = optSource.getOption("addAverageANI" + i);
		}
		optStartTriggerSource = optSource.getOption(IP1Constants.OPT_START_TRIGGER_SOURCE);
		optEnableINTAD = optSource.getOption(IP1Constants.OPT_ENABLE_INTAD);
		optPriorityINTAD = optSource.getOption(IP1Constants.OPT_PRIORITY_INTAD);
		optSampleHoldANI1 = optSource.getOption(IP1Constants.OPT_SAMPLE_HOLD_ANI1);
		optSampleHoldANI2 = optSource.getOption(IP1Constants.OPT_SAMPLE_HOLD_ANI2);
		optSampleHoldTime = optSource.getOption(IP1Constants.OPT_SAMPLE_HOLD_TIME);
		optAnalogBlockStandyState = optSource.getOption(IP1Constants.OPT_ANALOG_BLOCK_STANDBY_STATE);
		optHighPotentialRefVoltage = optSource.getOption(IP1Constants.OPT_HIGH_POTENTIAL_REF_VOLTAGE);
		optLowPotentialRefVoltage = optSource.getOption(IP1Constants.OPT_LOW_POTENTIAL_REF_VOLTAGE);
		optSelfDiagnosisMode = optSource.getOption(IP1Constants.OPT_SELF_DIAGNOSIS_MODE);
		optSelfDiagnosisVoltage = optSource.getOption(IP1Constants.OPT_SELF_DIAGNOSIS_VOLTAGE);
		optEnableDisconnectAssist = optSource.getOption(IP1Constants.OPT_ENABLE_DISCONNECTION_ASSIST);
		optChargeSetting = optSource.getOption(IP1Constants.OPT_CHARGE_SETTING);
		optChargePeriod = optSource.getOption(IP1Constants.OPT_CHARGE_PERIOD);
		optDataRegisterFormat = optSource.getOption(IP1Constants.OPT_DATA_REGISTER_FORMAT);
		optAutomaticClearing = optSource.getOption(IP1Constants.OPT_AUTOMATIC_CLEARING);
		optAddAverageMode = optSource.getOption(IP1Constants.OPT_ADDITION_AVERAGE_MODE);
		optAdditionCount = optSource.getOption(IP1Constants.OPT_ADDITION_COUNT);
		// Sixteen per-channel sampling times, read from ids "sampleTimeANI0" to "sampleTimeANI15".
		// ANI16 to ANI30 share the single option read next.
		for (int i = 0; i < optSampleTimeANI.length; i++) {
			optSampleTimeANI[i] = optSource.getOption("sampleTimeANI" + i);
		}
		optSampleTimeANI16To30 = optSource.getOption(IP1Constants.OPT_SAMPLE_TIME_ANI16TO30);
	}

	/**
	 * The option source is an adapter of the allocatable. Both initializeOption and
	 * initSampleTimeGrpGUI fetch it through here.
	 */
	private IAllocatableOptionSource getOptionSource() {
		return getAllocatable().getAdapter(IAllocatableOptionSource.class);
	}

	/**
	 * Binds each group in turn. The analog block standby state is bound before the analog input
	 * channels, because device variants dispose the standby controls in
	 * initAnalogInputChannelGrpGUI, and a disposed widget can no longer be bound.
	 */
	@Override
	protected void initializeUI() {
		// Each call only creates bindings. Because every method is protected, a variant can
		// replace one group's binding without touching the others.
		initClockSourceSettingGrpGUI();
		initAnalogBlockStandbyStateGUI();
		initAnalogInputChannelGrpGUI();
		initStartTriggerGrpGUI();
		initInterruptSettingGrpGUI();
		initSampleHoldSettingGrpGUI();
		initAddAverageChannelGrpGUI();
		initHighPotentialRefVoltageGUI();
		initLowPotentialRefVoltageGUI();
		initSelfDiagnosisSettingGrpGUI();
		initDisconnectionDetectionGrpGUI();
		initDataRegisterSettingGrpGUI();
		initSampleTimeGrpGUI();
	}

	/**
	 * All three widgets track optClockSource: the label, the combo selection and the grey
	 * actual-value text.
	 */
	protected void initClockSourceSettingGrpGUI() {
		new LabelBindingOption(lblClockSource, optClockSource);
		new ComboBindingOption(cmbClockSource, optClockSource);
		new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockSource);
	}

	protected void initAnalogInputChannelGrpGUI() {
		// Listed in channel order, so buttons[i] is bound to optANI[i]. For example, index 12
		// pairs btnANI12 with the option read as "ANI12". The array and optANI are both 31 long.
		Button[] buttons = { btnANI0, btnANI1, btnANI2, btnANI3, btnANI4, btnANI5, btnANI6, btnANI7, btnANI8,
				btnANI9, btnANI10, btnANI11, btnANI12, btnANI13, btnANI14, btnANI15, btnANI16, btnANI17, btnANI18,
				btnANI19, btnANI20, btnANI21, btnANI22, btnANI23, btnANI24, btnANI25, btnANI26, btnANI27, btnANI28,
				btnANI29, btnANI30 };
		for (int i = 0; i < buttons.length; i++) {
			checkButtonBinding(buttons[i], optANI[i]);
		}
	}

	protected void initStartTriggerGrpGUI() {
		// The information label uses StartTriggerInfoBinding instead of the generic actual-value
		// binding used for the clock.
		new LabelBindingOption(lblStartTriggerSource, optStartTriggerSource);
		new ComboBindingOption(cmbStartTriggerSource, optStartTriggerSource);
		new StartTriggerInfoBinding(lblStartTriggerInfo, optStartTriggerSource);
	}

	protected void initInterruptSettingGrpGUI() {
		// The enable box goes through the null-guarded helper, while the priority label and combo
		// are bound directly.
		checkButtonBinding(btnEnableINTAD, optEnableINTAD);
		new LabelBindingOption(lblINTADPriority, optPriorityINTAD);
		new ComboBindingOption(cmbINTADPriority, optPriorityINTAD);
	}

	protected void initSampleHoldSettingGrpGUI() {
		// Each check box binds to its option's ITM_CHECKED item, and the time row edits the
		// ITM_SAMPLE_HOLD_TIME_VALUE item of optSampleHoldTime.
		checkButtonBinding(btnSampleHoldANI1, optSampleHoldANI1);
		checkButtonBinding(btnSampleHoldANI2, optSampleHoldANI2);
		sampleTimeBinding(lblDedicatedSampleHold, txtDedicatedSampleHold, lblDedicatedSampleHoldUs,
				lblDedicatedSampleHoldActualValue, optSampleHoldTime, IP1Constants.ITM_SAMPLE_HOLD_TIME_VALUE);
	}

	protected void initAddAverageChannelGrpGUI() {
		// Channel order again: buttons[i] pairs with optAddAverageANI[i], whose option was read
		// from "addAverageANI" plus i.
		Button[] buttons = { btnAddAverANI0, btnAddAverANI1, btnAddAverANI2, btnAddAverANI3, btnAddAverANI4,
				btnAddAverANI5, btnAddAverANI6, btnAddAverANI7, btnAddAverANI8, btnAddAverANI9, btnAddAverANI10,
				btnAddAverANI11, btnAddAverANI12, btnAddAverANI13, btnAddAverANI14, btnAddAverANI15, btnAddAverANI16,
				btnAddAverANI17, btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI22,
				btnAddAverANI23, btnAddAverANI24, btnAddAverANI25, btnAddAverANI26, btnAddAverANI27, btnAddAverANI28,
				btnAddAverANI29, btnAddAverANI30 };
		for (int i = 0; i < buttons.length; i++) {
			checkButtonBinding(buttons[i], optAddAverageANI[i]);
		}
	}

	protected void initAnalogBlockStandbyStateGUI() {
		// Item ids are given in button order: the first id goes to btnNormalOperation and the
		// second to btnAnalogBlockStandy. Swapping the ids would swap what the two buttons stand
		// for.
		radioButtonBinding(btnNormalOperation, btnAnalogBlockStandy, optAnalogBlockStandyState,
				IP1Constants.ITM_NORMAL_OPERATION, IP1Constants.ITM_STANDBY_STATE);
	}

	protected void initHighPotentialRefVoltageGUI() {
		// The VDD button binds to ITM_REF_VDD and the AVREFP button to ITM_REF_AVREFP, in the same
		// order as the builder created them.
		radioButtonBinding(btnRefVDD, btnRefAVREFP, optHighPotentialRefVoltage, IP1Constants.ITM_REF_VDD,
				IP1Constants.ITM_REF_AVREFP);
	}

	protected void initLowPotentialRefVoltageGUI() {
		// The VSS button binds to ITM_REF_VSS and the AVREFM button to ITM_REF_AVREFM.
		radioButtonBinding(btnRefVSS, btnRefAVREFM, optLowPotentialRefVoltage, IP1Constants.ITM_REF_VSS,
				IP1Constants.ITM_REF_AVREFM);
	}

	protected void initSelfDiagnosisSettingGrpGUI() {
		// Each combo and its label share one option.
		new LabelBindingOption(lblSelfDiagnosisMode, optSelfDiagnosisMode);
		new ComboBindingOption(cmbSelfDiagnosisMode, optSelfDiagnosisMode);
		new LabelBindingOption(lblVoltageUsed, optSelfDiagnosisVoltage);
		new ComboBindingOption(cmbVoltageUsed, optSelfDiagnosisVoltage);
	}

	protected void initDisconnectionDetectionGrpGUI() {
		// The check box goes through the null-guarded helper, while the charge and period pairs
		// are bound directly.
		checkButtonBinding(btnEnableDisconnectionDetection, optEnableDisconnectAssist);
		new LabelBindingOption(lblChargeSetting, optChargeSetting);
		new ComboBindingOption(cmbChargeSetting, optChargeSetting);
		new LabelBindingOption(lblPeriod, optChargePeriod);
		new ComboBindingOption(cmbPeriod, optChargePeriod);
	}

	protected void initDataRegisterSettingGrpGUI() {
		// Four label and combo pairs, one option each, in the same order the builder adds them.
		new LabelBindingOption(lblDataRegisterFormat, optDataRegisterFormat);
		new ComboBindingOption(cmbDataRegisterFormat, optDataRegisterFormat);
		new LabelBindingOption(lblAutomaticClearing, optAutomaticClearing);
		new ComboBindingOption(cmbAutomaticClearing, optAutomaticClearing);
		new LabelBindingOption(lblAddAverageMode, optAddAverageMode);
		new ComboBindingOption(cmbAddAverageMode, optAddAverageMode);
		new LabelBindingOption(lblAdditionCount, optAdditionCount);
		new ComboBindingOption(cmbAdditionCount, optAdditionCount);
	}

	/**
	 * Binds the sampling time rows and the first-cycle and subsequent-cycle conversion times.
	 */
	protected void initSampleTimeGrpGUI() {
		// Four parallel arrays of 16, indexed by channel. Entry 0 is the ANI0/self-diagnosis row
		// and entry i is the ANIi row, matching optSampleTimeANI.
		Label[] names = { lblSampleANI0SelfDiagnosis, lblSampleANI1, lblSampleANI2, lblSampleANI3, lblSampleANI4,
				lblSampleANI5, lblSampleANI6, lblSampleANI7, lblSampleANI8, lblSampleANI9, lblSampleANI10,
				lblSampleANI11, lblSampleANI12, lblSampleANI13, lblSampleANI14, lblSampleANI15 };
		Text[] texts = { txtSampleANI0SelfDiagnosis, txtSampleANI1, txtSampleANI2, txtSampleANI3, txtSampleANI4,
				txtSampleANI5, txtSampleANI6, txtSampleANI7, txtSampleANI8, txtSampleANI9, txtSampleANI10,
				txtSampleANI11, txtSampleANI12, txtSampleANI13, txtSampleANI14, txtSampleANI15 };
		Label[] units = { lblSampleANI0SelfDiagnosisUs, lblSampleANI1Us, lblSampleANI2Us, lblSampleANI3Us,
				lblSampleANI4Us, lblSampleANI5Us, lblSampleANI6Us, lblSampleANI7Us, lblSampleANI8Us, lblSampleANI9Us,
				lblSampleANI10Us, lblSampleANI11Us, lblSampleANI12Us, lblSampleANI13Us, lblSampleANI14Us,
				lblSampleANI15Us };
		Label[] actuals = { lblSampleANI0SelfDiagnosisActualValue, lblSampleANI1ActualValue,
				lblSampleANI2ActualValue, lblSampleANI3ActualValue, lblSampleANI4ActualValue,
				lblSampleANI5ActualValue, lblSampleANI6ActualValue, lblSampleANI7ActualValue,
				lblSampleANI8ActualValue, lblSampleANI9ActualValue, lblSampleANI10ActualValue,
				lblSampleANI11ActualValue, lblSampleANI12ActualValue, lblSampleANI13ActualValue,
				lblSampleANI14ActualValue, lblSampleANI15ActualValue };
		// Each row edits its dynamic item "sampleTimeANI" + i + "Value". For i = 3 that is
		// "sampleTimeANI3Value" of optSampleTimeANI[3].
		for (int i = 0; i < optSampleTimeANI.length; i++) {
			sampleTimeBinding(names[i], texts[i], units[i], actuals[i], optSampleTimeANI[i],
					"sampleTimeANI" + i + "Value");
		}
		// The shared ANI16 to ANI30 row uses a fixed item id instead of a built one.
		sampleTimeBinding(lblSampleANI16To30, txtSampleANI16To30, lblSampleANI16To30Us,
				lblSampleANI16To30ActualValue, optSampleTimeANI16To30, IP1Constants.ITM_SAMPLE_TIME_ANI16TO30_VALUE);

		// The conversion time bindings are handed the whole option source rather than a single
		// option.
		IAllocatableOptionSource optSource = getOptionSource();
		new FirstCycleConversionTimeValueBinding(lblFirstCycleConversionTime, optSource);
		new SubsequentCycleConversionTimeValueBinding(lblSubsequentCycleConversionTime, optSource);
	}

	/**
	 * Binds a check button to the "checked" item of the option. A null option leaves the button
	 * unbound.
	 */
	private void checkButtonBinding(Button chkButton, IOption option) {
		if (option != null) {
			// Only the ITM_CHECKED item of the option is bound to the button.
			new CheckButtonBindingItem(chkButton, option.getItem(IP1Constants.ITM_CHECKED));
		}
	}

	/**
	 * Binds two radio buttons to two items of one option. A null option leaves both unbound.
	 */
	private void radioButtonBinding(Button first, Button second, IOption option, String firstItemId,
			String secondItemId) {
		if (option != null) {
			// The option must hold both item ids, and each button is bound to its own item of that
			// option.
			new RadioButtonBindingItem(first, option.getItem(firstItemId));
			new RadioButtonBindingItem(second, option.getItem(secondItemId));
		}
	}

	/**
	 * Binds one time row to its option: the name label, the text editing the dynamic item, the unit
	 * label's enable state and the actual value. A null option leaves the row unbound.
	 */
	private void sampleTimeBinding(Label name, Text text, Label unit, Label actual, IOption option, String itemId) {
		if (option != null) {
			// The item is fetched twice: once for the text and once for the actual-value label.
			// The text binding needs an IDynamicItem, so an item of any other type makes the cast
			// throw ClassCastException.
			new LabelBindingOption(name, option);
			new TextBindingItem(text, (IDynamicItem) option.getItem(itemId));
			new LabelEnableBindingToOptionEnable(unit, option);
			new LabelTextBindingToItemActualValue(actual, option.getItem(itemId));
		}
	}

	/**
	 * Nothing is released here, and the option fields keep their references.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * The bindings disconnect themselves when their widgets are disposed.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
