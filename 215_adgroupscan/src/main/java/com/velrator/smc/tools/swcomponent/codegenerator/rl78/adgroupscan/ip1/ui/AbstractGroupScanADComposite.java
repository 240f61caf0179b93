package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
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
 * Base for the group-scan A/D settings page. It declares every widget and option field and builds
 * a basic section and an advanced section inside one form. The widget and option fields are filled
 * by the section builders, not by this constructor, so they stay null until those builders assign
 * them.
 */
public class AbstractGroupScanADComposite extends AbstractComposite {

	/* GUI */
	protected FormToolkit toolkit;

	protected Form form;
	protected Composite formBody;

	protected Section basicSection;
	protected Section advanceSection;

	protected Composite inbasicComposite;
	protected Composite inadvanceComposite;

	// clock setting
	protected Group grpClockSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;

	// 1.channel setting

	protected Group grpAnalogInputChannel;
	protected Label lblUnused0;
	protected Label lblGroupA0;
	protected Label lblGroupB0;
	protected Label lblUnused1;
	protected Label lblGroupA1;
	protected Label lblGroupB1;
	// ANI0
	protected Label lblANI0;
	/**
	 * Each channel has its own composite for its three buttons. This keeps the buttons of one
	 * channel together, apart from the other channels.
	 */
	protected Composite cmpANI0;
	protected Button btnANI0Unused;
	protected Button btnANI0GrpA;
	protected Button btnANI0GrpB;
	// ANI1
	protected Label lblANI1;
	protected Composite cmpANI1;
	protected Button btnANI1Unused;
	protected Button btnANI1GrpA;
	protected Button btnANI1GrpB;
	// ANI2
	protected Label lblANI2;
	protected Composite cmpANI2;
	protected Button btnANI2Unused;
	protected Button btnANI2GrpA;
	protected Button btnANI2GrpB;
	// ANI3
	protected Label lblANI3;
	protected Composite cmpANI3;
	protected Button btnANI3Unused;
	protected Button btnANI3GrpA;
	protected Button btnANI3GrpB;
	// ANI4
	protected Label lblANI4;
	protected Composite cmpANI4;
	protected Button btnANI4Unused;
	protected Button btnANI4GrpA;
	protected Button btnANI4GrpB;
	// ANI5
	protected Label lblANI5;
	protected Composite cmpANI5;
	protected Button btnANI5Unused;
	protected Button btnANI5GrpA;
	protected Button btnANI5GrpB;
	// ANI6
	protected Label lblANI6;
	protected Composite cmpANI6;
	protected Button btnANI6Unused;
	protected Button btnANI6GrpA;
	protected Button btnANI6GrpB;
	// ANI7
	protected Label lblANI7;
	protected Composite cmpANI7;
	protected Button btnANI7Unused;
	protected Button btnANI7GrpA;
	protected Button btnANI7GrpB;
	// ANI8
	protected Label lblANI8;
	protected Composite cmpANI8;
	protected Button btnANI8Unused;
	protected Button btnANI8GrpA;
	protected Button btnANI8GrpB;
	// ANI9
	protected Label lblANI9;
	protected Composite cmpANI9;
	protected Button btnANI9Unused;
	protected Button btnANI9GrpA;
	protected Button btnANI9GrpB;
	// ANI10
	protected Label lblANI10;
	protected Composite cmpANI10;
	protected Button btnANI10Unused;
	protected Button btnANI10GrpA;
	protected Button btnANI10GrpB;
	// ANI11
	protected Label lblANI11;
	protected Composite cmpANI11;
	protected Button btnANI11Unused;
	protected Button btnANI11GrpA;
	protected Button btnANI11GrpB;
	// ANI12
	protected Label lblANI12;
	protected Composite cmpANI12;
	protected Button btnANI12Unused;
	protected Button btnANI12GrpA;
	protected Button btnANI12GrpB;
	// ANI13
	protected Label lblANI13;
	protected Composite cmpANI13;
	protected Button btnANI13Unused;
	protected Button btnANI13GrpA;
	protected Button btnANI13GrpB;
	// ANI14
	protected Label lblANI14;
	protected Composite cmpANI14;
	protected Button btnANI14Unused;
	protected Button btnANI14GrpA;
	protected Button btnANI14GrpB;
	// ANI15
	protected Label lblANI15;
	protected Composite cmpANI15;
	protected Button btnANI15Unused;
	protected Button btnANI15GrpA;
	protected Button btnANI15GrpB;
	// ANI16
	protected Label lblANI16;
	protected Composite cmpANI16;
	protected Button btnANI16Unused;
	protected Button btnANI16GrpA;
	protected Button btnANI16GrpB;
	// ANI17
	protected Label lblANI17;
	protected Composite cmpANI17;
	protected Button btnANI17Unused;
	protected Button btnANI17GrpA;
	protected Button btnANI17GrpB;
	// ANI18
	protected Label lblANI18;
	protected Composite cmpANI18;
	protected Button btnANI18Unused;
	protected Button btnANI18GrpA;
	protected Button btnANI18GrpB;
	// ANI19
	protected Label lblANI19;
	protected Composite cmpANI19;
	protected Button btnANI19Unused;
	protected Button btnANI19GrpA;
	protected Button btnANI19GrpB;
	// ANI20
	protected Label lblANI20;
	protected Composite cmpANI20;
	protected Button btnANI20Unused;
	protected Button btnANI20GrpA;
	protected Button btnANI20GrpB;
	// ANI21
	protected Label lblANI21;
	protected Composite cmpANI21;
	protected Button btnANI21Unused;
	protected Button btnANI21GrpA;
	protected Button btnANI21GrpB;
	// ANI22
	protected Label lblANI22;
	protected Composite cmpANI22;
	protected Button btnANI22Unused;
	protected Button btnANI22GrpA;
	protected Button btnANI22GrpB;
	// ANI23
	protected Label lblANI23;
	protected Composite cmpANI23;
	protected Button btnANI23Unused;
	protected Button btnANI23GrpA;
	protected Button btnANI23GrpB;
	// ANI24
	protected Label lblANI24;
	protected Composite cmpANI24;
	protected Button btnANI24Unused;
	protected Button btnANI24GrpA;
	protected Button btnANI24GrpB;
	// ANI25
	protected Label lblANI25;
	protected Composite cmpANI25;
	protected Button btnANI25Unused;
	protected Button btnANI25GrpA;
	protected Button btnANI25GrpB;
	// ANI26
	protected Label lblANI26;
	protected Composite cmpANI26;
	protected Button btnANI26Unused;
	protected Button btnANI26GrpA;
	protected Button btnANI26GrpB;
	// ANI27
	protected Label lblANI27;
	protected Composite cmpANI27;
	protected Button btnANI27Unused;
	protected Button btnANI27GrpA;
	protected Button btnANI27GrpB;
	// ANI28
	protected Label lblANI28;
	protected Composite cmpANI28;
	protected Button btnANI28Unused;
	protected Button btnANI28GrpA;
	protected Button btnANI28GrpB;
	// ANI29
	protected Label lblANI29;
	protected Composite cmpANI29;
	protected Button btnANI29Unused;
	protected Button btnANI29GrpA;
	protected Button btnANI29GrpB;
	// ANI30
	protected Label lblANI30;
	protected Composite cmpANI30;
	protected Button btnANI30Unused;
	protected Button btnANI30GrpA;
	protected Button btnANI30GrpB;

	protected Label lblEmpty1;
	protected Label lblEmpty2;
	protected Label lblEmpty3;
	protected Label lblEmpty4;

	// 2.conversion start trigger
	protected Group grpConversionStartTrigger;
	protected Label lblStartTriggerSourceGrpA;
	protected Combo cmbStartTriggerSourceGrpA;
	protected Label lblStartTriggerGrpAInfo;
	protected Label lblStartTriggerSourceGrpB;
	protected Combo cmbStartTriggerSourceGrpB;
	protected Label lblStartTriggerGrpBInfo;
	// 3.Interrupt setting
	protected Group grpInterruptSetting;
	protected Button btnEnableINTAD;
	protected Label lblINTADPriority;
	protected Combo cmbINTADPriority;
	protected Button btnEnableINTADGB;
	protected Label lblINTADGBPriority;
	protected Combo cmbINTADGBPriority;
	// 4.sample and hold circuit
	protected Group grpSampleandholdCircuit;
	/**
	 * Only channels 1 and 2 have sample-and-hold buttons, while the addition/average buttons cover
	 * all 31 channels from 0 to 30.
	 */
	protected Button btnSampleHoldANI1;
	protected Button btnSampleHoldANI2;

	protected Label lblDedicatedSampleHold;
	protected Text txtDedicatedSampleHold;
	protected Label lblDedicatedSampleHoldUs;
	protected Label lblDedicatedSampleHoldActualValue;
	// 5.addition and average
	protected Group grpAddAverageInputChannel;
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
	protected Button btnNormalOperation;
	protected Button btnAnalogBlockStandy;
	// 7.reference voltage(+)
	protected Group grpHighPotentialRefVoltage;
	protected Button btnRefVDD;
	protected Button btnRefAVREFP;
	// 8.reference voltage(-)
	protected Group grpLowPotentialRefVoltage;
	protected Button btnRefVSS;
	protected Button btnRefAVREFM;
	// 9.self diagnosis setting
	protected Group grpSelfDiagnosisSetting;
	protected Label lblSelfDiagnosisMode;
	protected Combo cmbSelfDiagnosisMode;
	protected Label lblVoltageUsed;
	protected Combo cmbVoltageUsed;
	// 10.disconnection detection assist
	protected Group grpDisconnectionDetectionAssist;
	protected Button btnEnableDisconnectionDetection;
	protected Label lblChargeSetting;
	protected Combo cmbChargeSetting;
	protected Label lblPeriod;
	protected Combo cmbPeriod;
	// 11.group scan priority
	protected Group grpGroupScanPriority;
	protected Label lblGroupPriority;
	protected Combo cmbGroupPriority;
	protected Label lblGroupAction;
	protected Combo cmbGroupAction;
	protected Label lblRestartChannelSelection;
	protected Combo cmbRestartChannelSelection;
	// 12.data register setting
	protected Group grpDataRegisterSetting;
	protected Label lblDataRegisterFormat;
	protected Combo cmbDataRegisterFormat;
	protected Label lblAutomaticClearing;
	protected Combo cmbAutomaticClearing;
	protected Label lblAddAverageMode;
	protected Combo cmbAddAverageMode;
	protected Label lblAdditionCount;
	protected Combo cmbAdditionCount;
	// 13.input sampling time
	protected Group grpInputSamplingTime;
	/**
	 * Channel 0's sampling-time row is also the self-diagnosis row. Changing one also changes the
	 * other.
	 */
	protected Label lblSampleANI0SelfDiagnosis;
	protected Label lblSampleANI0SelfDiagnosisUs;
	protected Label lblSampleANI0SelfDiagnosisActualValue;
	protected Label lblSampleANI1;
	protected Label lblSampleANI1Us;
	protected Label lblSampleANI1ActualValue;
	protected Label lblSampleANI2;
	protected Label lblSampleANI2Us;
	protected Label lblSampleANI2ActualValue;
	protected Label lblSampleANI3;
	protected Label lblSampleANI3Us;
	protected Label lblSampleANI3ActualValue;
	protected Label lblSampleANI4;
	protected Label lblSampleANI4Us;
	protected Label lblSampleANI4ActualValue;
	protected Label lblSampleANI5;
	protected Label lblSampleANI5Us;
	protected Label lblSampleANI5ActualValue;
	protected Label lblSampleANI6;
	protected Label lblSampleANI6Us;
	protected Label lblSampleANI6ActualValue;
	protected Label lblSampleANI7;
	protected Label lblSampleANI7Us;
	protected Label lblSampleANI7ActualValue;
	protected Label lblSampleANI8;
	protected Label lblSampleANI8Us;
	protected Label lblSampleANI8ActualValue;
	protected Label lblSampleANI9;
	protected Label lblSampleANI9Us;
	protected Label lblSampleANI9ActualValue;
	protected Label lblSampleANI10;
	protected Label lblSampleANI10Us;
	protected Label lblSampleANI10ActualValue;
	protected Label lblSampleANI11;
	protected Label lblSampleANI11Us;
	protected Label lblSampleANI11ActualValue;
	protected Label lblSampleANI12;
	protected Label lblSampleANI12Us;
	protected Label lblSampleANI12ActualValue;
	protected Label lblSampleANI13;
	protected Label lblSampleANI13Us;
	protected Label lblSampleANI13ActualValue;
	protected Label lblSampleANI14;
	protected Label lblSampleANI14Us;
	protected Label lblSampleANI14ActualValue;
	protected Label lblSampleANI15;
	protected Label lblSampleANI15Us;
	protected Label lblSampleANI15ActualValue;
	/**
	 * Channels 16 to 30 share one sampling-time label, text and option. Channels 0 to 15 each have
	 * their own.
	 */
	protected Label lblSampleANI16To30;
	protected Label lblSampleANI16To30Us;
	protected Label lblSampleANI16To30ActualValue;
	protected Label lblGrpATotalConversionTime;
	protected Label lblGrpBTotalConversionTime;
	protected Text txtSampleANI0SelfDiagnosis;
	protected Text txtSampleANI1;
	protected Text txtSampleANI2;
	protected Text txtSampleANI3;
	protected Text txtSampleANI4;
	protected Text txtSampleANI5;
	protected Text txtSampleANI6;
	protected Text txtSampleANI7;
	protected Text txtSampleANI8;
	protected Text txtSampleANI9;
	protected Text txtSampleANI10;
	protected Text txtSampleANI11;
	protected Text txtSampleANI12;
	protected Text txtSampleANI13;
	protected Text txtSampleANI14;
	protected Text txtSampleANI15;
	protected Text txtSampleANI16To30;

	/* option */
	// Basic option
	protected IOption optClockSource;
	// 1.channel setting
	protected IOption optANI0;
	protected IOption optANI1;
	protected IOption optANI2;
	protected IOption optANI3;
	protected IOption optANI4;
	protected IOption optANI5;
	protected IOption optANI6;
	protected IOption optANI7;
	protected IOption optANI8;
	protected IOption optANI9;
	protected IOption optANI10;
	protected IOption optANI11;
	protected IOption optANI12;
	protected IOption optANI13;
	protected IOption optANI14;
	protected IOption optANI15;
	protected IOption optANI16;
	protected IOption optANI17;
	protected IOption optANI18;
	protected IOption optANI19;
	protected IOption optANI20;
	protected IOption optANI21;
	protected IOption optANI22;
	protected IOption optANI23;
	protected IOption optANI24;
	protected IOption optANI25;
	protected IOption optANI26;
	protected IOption optANI27;
	protected IOption optANI28;
	protected IOption optANI29;
	protected IOption optANI30;
	// 2.conversion start trigger
	protected IOption optStartTriggerSourceGrpA;
	protected IOption optStartTriggerSourceGrpB;
	// 3.Interrupt setting
	protected IOption optEnableINTAD;
	protected IOption optPriorityINTAD;
	protected IOption optEnableINTADGB;
	protected IOption optPriorityINTADGB;
	// 4.sample and hold circuit
	protected IOption optSampleHoldANI1;
	protected IOption optSampleHoldANI2;
	protected IOption optSampleHoldTime;
	/**
	 * This is a dynamic item, not an option like its neighbours. It is kept apart from
	 * optSampleHoldTime, which holds the entered time.
	 */
	protected IDynamicItem itmSampleHoldTimeValue;
	// 5.addition and average
	protected IOption optAddAverageANI0;
	protected IOption optAddAverageANI1;
	protected IOption optAddAverageANI2;
	protected IOption optAddAverageANI3;
	protected IOption optAddAverageANI4;
	protected IOption optAddAverageANI5;
	protected IOption optAddAverageANI6;
	protected IOption optAddAverageANI7;
	protected IOption optAddAverageANI8;
	protected IOption optAddAverageANI9;
	protected IOption optAddAverageANI10;
	protected IOption optAddAverageANI11;
	protected IOption optAddAverageANI12;
	protected IOption optAddAverageANI13;
	protected IOption optAddAverageANI14;
	protected IOption optAddAverageANI15;
	protected IOption optAddAverageANI16;
	protected IOption optAddAverageANI17;
	protected IOption optAddAverageANI18;
	protected IOption optAddAverageANI19;
	protected IOption optAddAverageANI20;
	protected IOption optAddAverageANI21;
	protected IOption optAddAverageANI22;
	protected IOption optAddAverageANI23;
	protected IOption optAddAverageANI24;
	protected IOption optAddAverageANI25;
	protected IOption optAddAverageANI26;
	protected IOption optAddAverageANI27;
	protected IOption optAddAverageANI28;
	protected IOption optAddAverageANI29;
	protected IOption optAddAverageANI30;
	// 6.analog block standby state
	protected IOption optAnalogBlockStandyState;
	// 7.reference voltage(+)
	protected IOption optHighPotentialRefVoltage;
	// 8.reference voltage(-)
	protected IOption optLowPotentialRefVoltage;
	// 9.self diagnosis setting
	protected IOption optSelfDiagnosisMode;
	protected IOption optSelfDiagnosisVoltage;
	// 10.disconnection detection assist
	protected IOption optEnableDisconnectAssist;
	protected IOption optChargeSetting;
	protected IOption optChargePeriod;
	// 11.group scan priority
	protected IOption optGroupPriority;
	protected IOption optGroupAction;
	protected IOption optRestartChannelSelection;
	// 12.data register setting
	protected IOption optDataRegisterFormat;
	protected IOption optAutomaticClearing;
	protected IOption optAddAverageMode;
	protected IOption optAdditionCount;
	// 13.input sampling time
	protected IOption optSampleTimeANI0;
	protected IOption optSampleTimeANI1;
	protected IOption optSampleTimeANI2;
	protected IOption optSampleTimeANI3;
	protected IOption optSampleTimeANI4;
	protected IOption optSampleTimeANI5;
	protected IOption optSampleTimeANI6;
	protected IOption optSampleTimeANI7;
	protected IOption optSampleTimeANI8;
	protected IOption optSampleTimeANI9;
	protected IOption optSampleTimeANI10;
	protected IOption optSampleTimeANI11;
	protected IOption optSampleTimeANI12;
	protected IOption optSampleTimeANI13;
	protected IOption optSampleTimeANI14;
	protected IOption optSampleTimeANI15;
	protected IOption optSampleTimeANI16To30;

	// half the width of the reference text, used as the unit for width hints
	protected int lengthUnit;

	public AbstractGroupScanADComposite(final Composite parent, final int style) {
		super(parent, style);
		// A single column, so the form below spans the whole width of this composite.
		this.setLayout(new GridLayout(1, false));

		// The GC is made on the parent, so text is measured in the parent's font, before this
		// composite has any children. It holds a native resource and must be disposed on every
		// path; here nothing between creation and dispose() is expected to throw.
		final GC gc = new GC(parent);
		final int necessaryWidth = gc.textExtent(Messages.GroupScanAD_lengthStr).x;
		// Integer division truncates an odd width: a reference text 37 pixels wide gives a unit of
		// 18. Every width hint and indent in this class is a multiple of this unit, so the layout
		// scales with the font rather than with fixed pixels.
		lengthUnit = (int) (necessaryWidth / 2);
		gc.dispose();

		toolkit = new FormToolkit(this.getDisplay());
		form = toolkit.createForm(this);
		// The form fills the width but does not grab extra height. Vertical growth is left to the
		// advanced section.
		final GridData gd_form = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		form.setLayoutData(gd_form);
		formBody = form.getBody();
		formBody.setLayout(new GridLayout());
		// Both sections start expanded, and the twistie lets the user collapse them.
		basicSection = toolkit.createSection(formBody,
				Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		final GridData gd_basicSection = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		basicSection.setLayoutData(gd_basicSection);
		basicSection.setText(Messages.GroupScanAD_BasicSetting);
		// Both sections are filled from the constructor with style 0. Any subclass override of
		// these methods runs before that subclass's own field initializers. Fields it assigns
		// there can later be overwritten by those initializers.
		initBasicSectionGUI(basicSection, 0);

		advanceSection = toolkit.createSection(formBody,
				Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		// Unlike the basic section, this one grabs vertical space, so any extra height goes to the
		// advanced settings.
		final GridData gd_advanceSection = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		advanceSection.setLayoutData(gd_advanceSection);
		advanceSection.setText(Messages.GroupScanAD_AdvancedSetting);
		initAdvancedSectionGUI(advanceSection, 0);
	}

	/**
	 * create clock setting group
	 * 
	 * @param parent
	 *            the parent component
	 * @param style
	 *            the style of group
	 */
	protected void initClockSettingGrpGUI(final Composite parent, final int style) {
		// The caller's style is passed straight to the group.
		grpClockSetting = new Group(parent, style);
		// Three columns, filled in creation order: source label, source combo, then the
		// actual-value label. Adding or reordering widgets shifts every later widget into a
		// different column.
		grpClockSetting.setLayout(new GridLayout(3, false));
		final GridData gd_grpClockSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpClockSetting.setLayoutData(gd_grpClockSetting);
		grpClockSetting.setText(Messages.ContinuousScanAD_ClockSetting);

		lblClockSource = new Label(grpClockSetting, SWT.NONE);
		final GridData gd_lblClockSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		// With a unit of 18 pixels this asks for 450 pixels. The hint only matters because the
		// cell does not grab extra space; SWT.RIGHT then aligns the label text against the combo.
		gd_lblClockSource.widthHint = 25 * lengthUnit;
		lblClockSource.setLayoutData(gd_lblClockSource);

		// Read-only, so only listed items can be chosen and no free text reaches the clock-source
		// option.
		cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		final GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = 15 * lengthUnit;
		cmbClockSource.setLayoutData(gd_cmbClockSource);

		lblClockActualValue = new Label(grpClockSetting, SWT.NONE);
		lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
		// This is the only cell in the row that grabs extra width. When the group widens, the
		// label and combo keep their hinted widths.
		final GridData gd_lblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// The two-unit indent keeps the actual-value text apart from the combo. With a unit of 18
		// pixels that is 36 pixels.
		gd_lblClockActualValue.horizontalIndent = 2 * lengthUnit;
		gd_lblClockActualValue.widthHint = 28 * lengthUnit;
		lblClockActualValue.setLayoutData(gd_lblClockActualValue);
		// The group title and this text come from ContinuousScanAD message keys, not GroupScanAD
		// ones. Renaming those keys affects this page too.
		lblClockActualValue.setText(Messages.ContinuousScanAD_ClockActualInfo);
	}

}
