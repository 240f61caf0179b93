/*
 * Builds an Eclipse Forms settings page for an A/D converter that assigns up to 31 analog inputs,
 * ANI0 to ANI30, to group A, to group B or to neither, and holds the related conversion settings.
 * The constructor derives a pixel unit from a reference string, then fills a basic and an advanced
 * collapsible section through two-argument init methods that create widgets in grid-cell order and
 * store them in protected fields. initializeOption then fetches IOption objects by string key into
 * parallel fields, and initializeUI attaches binding objects that pair each stored widget with its
 * option or item. Widgets must exist and options must be fetched before any binding is made.
 */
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
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToItemEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;

/**
 * Every widget and every option is a protected field. Several method names are overloaded: the
 * two-argument forms taking (Composite, int) only create and lay out widgets during construction,
 * and the zero-argument forms only attach bindings between those widgets and the options. An
 * override on one side must therefore keep filling, or keep reading, the same fields that the
 * other side expects.
 */
public class AbstractGroupScanADComposite extends AbstractComposite {

	/* GUI */
	protected FormToolkit toolkit;

	/**
	 * Top-level Forms container created directly on this composite; it grabs width but not height,
	 * and everything visible is placed in its body rather than in the form itself.
	 */
	protected Form form;
	/**
	 * Body of the form, given a default one-column grid, so the basic and advanced sections stack
	 * vertically in the order they are created.
	 */
	protected Composite formBody;

	/**
	 * Expandable section holding the clock, channel assignment, start trigger and interrupt
	 * groups; its client composite is inbasicComposite.
	 */
	protected Section basicSection;
	/**
	 * Expandable section holding the ten advanced groups; it is the only section whose layout data
	 * grabs extra vertical space.
	 */
	protected Section advanceSection;

	/**
	 * Client composites of the two sections. Each is created with its section as parent and handed
	 * to setClient, and every settings group on the page is a direct child of one of these two
	 * composites.
	 */
	protected Composite inbasicComposite;
	protected Composite inadvanceComposite;

	// clock setting
	protected Group grpClockSetting;
	/**
	 * Clock row widgets: a right-aligned caption, a read-only drop-down and a value label placed
	 * in one three-column row, all later bound to optClockSource.
	 */
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;

	// 1.channel setting

	protected Group grpAnalogInputChannel;
	/**
	 * Header labels for the 8-column channel grid. Index 0 heads the left channel of each row and
	 * index 1 the right channel, each header sitting over the three columns spanned by a channel's
	 * radio composite.
	 */
	protected Label lblUnused0;
	protected Label lblGroupA0;
	protected Label lblGroupB0;
	protected Label lblUnused1;
	protected Label lblGroupA1;
	protected Label lblGroupB1;
	// ANI0
	protected Label lblANI0;
	/**
	 * Each channel owns a bordered composite holding its three radio buttons, for not used, group
	 * A and group B. The same set of fields repeats unchanged for ANI1 through ANI30.
	 */
	protected Composite cmpANI0;
	/**
	 * The radio buttons are given no text; the header labels above each column name the three
	 * choices.
	 */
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

	/**
	 * Four blank labels that complete the last row of the 8-column channel grid after ANI30, which
	 * fills only half of its row.
	 */
	protected Label lblEmpty1;
	protected Label lblEmpty2;
	protected Label lblEmpty3;
	protected Label lblEmpty4;

	// 2.conversion start trigger
	protected Group grpConversionStartTrigger;
	/**
	 * Start trigger widgets: for each of group A and group B, a caption, a read-only combo and an
	 * info label that together form one row of a three-column grid.
	 */
	protected Label lblStartTriggerSourceGrpA;
	protected Combo cmbStartTriggerSourceGrpA;
	protected Label lblStartTriggerGrpAInfo;
	protected Label lblStartTriggerSourceGrpB;
	protected Combo cmbStartTriggerSourceGrpB;
	protected Label lblStartTriggerGrpBInfo;
	// 3.Interrupt setting
	protected Group grpInterruptSetting;
	/**
	 * Interrupt widgets: each enable check button sits alone on its row, with its priority caption
	 * and combo on the row beneath it.
	 */
	protected Button btnEnableINTAD;
	protected Label lblINTADPriority;
	protected Combo cmbINTADPriority;
	protected Button btnEnableINTADGB;
	protected Label lblINTADGBPriority;
	protected Combo cmbINTADGBPriority;
	// 4.sample and hold circuit
	protected Group grpSampleandholdCircuit;
	/**
	 * Check buttons for the two inputs offered the dedicated sample-and-hold circuit, laid out
	 * together on the first row of their group.
	 */
	protected Button btnSampleHoldANI1;
	protected Button btnSampleHoldANI2;

	protected Label lblDedicatedSampleHold;
	/**
	 * Free-text entry for the sample-and-hold time, flanked by a unit label and an actual-value
	 * label that are bound to the same option as the field.
	 */
	protected Text txtDedicatedSampleHold;
	protected Label lblDedicatedSampleHoldUs;
	protected Label lblDedicatedSampleHoldActualValue;
	// 5.addition and average
	protected Group grpAddAverageInputChannel;
	/**
	 * One check button per input, ANI0 to ANI30, each selecting that input for addition/average;
	 * they are laid out ten to a row.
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
	 * Radio pair for the analog block state. Both buttons share the standby group as their parent,
	 * so SWT lets only one of them be selected at a time.
	 */
	protected Button btnNormalOperation;
	protected Button btnAnalogBlockStandy;
	// 7.reference voltage(+)
	protected Group grpHighPotentialRefVoltage;
	/**
	 * Radio pair for the positive reference voltage; sharing the group parent makes VDD and AVREFP
	 * mutually exclusive.
	 */
	protected Button btnRefVDD;
	protected Button btnRefAVREFP;
	// 8.reference voltage(-)
	protected Group grpLowPotentialRefVoltage;
	/**
	 * Radio pair for the negative reference voltage; VSS and AVREFM exclude each other for the
	 * same reason.
	 */
	protected Button btnRefVSS;
	protected Button btnRefAVREFM;
	// 9.self diagnosis setting
	protected Group grpSelfDiagnosisSetting;
	protected Label lblSelfDiagnosisMode;
	/**
	 * Self-diagnosis mode and voltage drop-downs, each paired with a caption label in a two-column
	 * row.
	 */
	protected Combo cmbSelfDiagnosisMode;
	protected Label lblVoltageUsed;
	protected Combo cmbVoltageUsed;
	// 10.disconnection detection assist
	protected Group grpDisconnectionDetectionAssist;
	/**
	 * Enable check button spanning both columns, followed by charge setting and period rows of
	 * caption plus combo.
	 */
	protected Button btnEnableDisconnectionDetection;
	protected Label lblChargeSetting;
	protected Combo cmbChargeSetting;
	protected Label lblPeriod;
	protected Combo cmbPeriod;
	// 11.group scan priority
	protected Group grpGroupScanPriority;
	protected Label lblGroupPriority;
	/**
	 * Group scan priority, group action and restart channel drop-downs, each preceded by its
	 * caption.
	 */
	protected Combo cmbGroupPriority;
	protected Label lblGroupAction;
	protected Combo cmbGroupAction;
	protected Label lblRestartChannelSelection;
	protected Combo cmbRestartChannelSelection;
	// 12.data register setting
	protected Group grpDataRegisterSetting;
	protected Label lblDataRegisterFormat;
	/**
	 * Data register format, automatic clearing, addition/average mode and addition count
	 * drop-downs, each preceded by its caption.
	 */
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
	 * Sampling-time rows. ANI0 shares its row with self-diagnosis, ANI1 to ANI15 each get their
	 * own row, and ANI16 to ANI30 share a single row. Every row has a caption, a unit label and an
	 * actual-value label, and the matching Text field is declared further down.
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
	protected Label lblSampleANI16To30;
	protected Label lblSampleANI16To30Us;
	protected Label lblSampleANI16To30ActualValue;
	/**
	 * Total conversion time labels for group A and group B. These are bound through
	 * GroupConversionTimeValueBinding to the whole option source rather than to a single option.
	 */
	protected Label lblGrpATotalConversionTime;
	protected Label lblGrpBTotalConversionTime;
	/**
	 * Editable sampling-time entries, one for each row of the sampling-time grid, each later bound
	 * to a dynamic value item of its option.
	 */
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
	/**
	 * Channel assignment options fetched with the keys "ANI0" to "ANI30".
	 * analogGroupSelectionBinding reads the items "unused", "groupA" and "groupB" from each of
	 * them.
	 */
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
	/**
	 * Start trigger options for the two groups; initStartTriggerGrpGUI passes them to their
	 * bindings without checking for null.
	 */
	protected IOption optStartTriggerSourceGrpB;
	// 3.Interrupt setting
	protected IOption optEnableINTAD;
	/**
	 * Interrupt options. The enable options are read through their "checked" item, while the
	 * priority options are bound whole to a caption and a combo.
	 */
	protected IOption optPriorityINTAD;
	protected IOption optEnableINTADGB;
	protected IOption optPriorityINTADGB;
	// 4.sample and hold circuit
	protected IOption optSampleHoldANI1;
	protected IOption optSampleHoldANI2;
	/**
	 * Option whose "sampleHoldSampleTimeValue" item drives both the sample-and-hold text field and
	 * its actual-value label.
	 */
	protected IOption optSampleHoldTime;
	protected IDynamicItem itmSampleHoldTimeValue;
	// 5.addition and average
	protected IOption optAddAverageANI0;
	/**
	 * Addition/average options, one per input, each bound through its "checked" item by
	 * checkButtonBinding.
	 */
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
	/**
	 * Self-diagnosis options, bound to their captions and combos whether or not they are null.
	 */
	protected IOption optSelfDiagnosisVoltage;
	// 10.disconnection detection assist
	protected IOption optEnableDisconnectAssist;
	/**
	 * Disconnection-assist options. Only optEnableDisconnectAssist is null-checked before binding;
	 * the charge options are bound regardless.
	 */
	protected IOption optChargeSetting;
	protected IOption optChargePeriod;
	// 11.group scan priority
	protected IOption optGroupPriority;
	/**
	 * Group scan options, each bound to one caption and one combo.
	 */
	protected IOption optGroupAction;
	protected IOption optRestartChannelSelection;
	// 12.data register setting
	protected IOption optDataRegisterFormat;
	/**
	 * Data register options, each bound to one caption and one combo.
	 */
	protected IOption optAutomaticClearing;
	protected IOption optAddAverageMode;
	protected IOption optAdditionCount;
	// 13.input sampling time
	protected IOption optSampleTimeANI0;
	/**
	 * Sampling-time options. Each carries a dynamic item named after its key with "Value"
	 * appended, for example "sampleTimeANI1Value", which is bound to the text field and to the
	 * actual-value label.
	 */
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
	/**
	 * A single option covers ANI16 to ANI30 together, matching the single shared row in the
	 * sampling-time grid.
	 */
	protected IOption optSampleTimeANI16To30;

	// half the width of the reference text, used as the unit for width hints
	protected int lengthUnit;

	/**
	 * Builds the whole widget tree once and reads no option, so until initializeOption and
	 * initializeUI have run, the widgets show only literal texts and layout defaults.
	 */
	public AbstractGroupScanADComposite(final Composite parent, final int style) {
		super(parent, style);
		// One column, so the single form child spans this composite's full width.
		this.setLayout(new GridLayout(1, false));

		// A GC created on the parent measures text in the parent's font, so the unit follows
		// whatever font the page is shown in.
		final GC gc = new GC(parent);
		// Only x, the horizontal pixel extent of the reference string, is used.
		final int necessaryWidth = gc.textExtent(Messages.GroupScanAD_lengthStr).x;
		// Integer division truncates: a 21-pixel string gives a unit of 10, so a 25-unit caption
		// hint becomes 250 pixels and a 13-unit radio hint 130 pixels. Every widthHint and
		// horizontalIndent in this class is a multiple of this value, so it must be set before any
		// layout method runs.
		lengthUnit = necessaryWidth / 2;
		// A GC holds a native graphics resource, so it is released as soon as the single
		// measurement is taken.
		gc.dispose();

		// The toolkit is kept in a field because the section initialisers call adapt on their
		// client composites to give them Forms styling.
		toolkit = new FormToolkit(this.getDisplay());
		form = toolkit.createForm(this);
		// Fills and grabs width but not height, so the form takes its preferred height while the
		// sections inside decide how space is shared.
		final GridData gd_form = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		form.setLayoutData(gd_form);
		formBody = form.getBody();
		formBody.setLayout(new GridLayout());
		// TWISTIE adds the expand toggle, TITLE_BAR draws the header strip and EXPANDED opens the
		// section at start.
		basicSection = toolkit.createSection(formBody,
				Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		final GridData gd_basicSection = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		basicSection.setLayoutData(gd_basicSection);
		basicSection.setText(Messages.GroupScanAD_BasicSetting);
		// An override of initBasicSectionGUI runs here, inside this constructor and before any
		// field initializer of a subclass, so such an override cannot rely on subclass fields
		// having values yet.
		initBasicSectionGUI(basicSection, 0);

		advanceSection = toolkit.createSection(formBody,
				Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		// The advanced section is the only one that grabs vertical space, so any spare height in
		// the form body goes to it.
		final GridData gd_advanceSection = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		advanceSection.setLayoutData(gd_advanceSection);
		advanceSection.setText(Messages.GroupScanAD_AdvancedSetting);
		// Created second, so within the one-column form body the advanced settings appear below
		// the basic ones.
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
		// Three columns: caption, combo and actual-value label all on a single row.
		grpClockSetting = new Group(parent, style);
		grpClockSetting.setLayout(new GridLayout(3, false));
		final GridData gd_grpClockSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpClockSetting.setLayoutData(gd_grpClockSetting);
		grpClockSetting.setText(Messages.ContinuousScanAD_ClockSetting);

		lblClockSource = new Label(grpClockSetting, SWT.NONE);
		final GridData gd_lblClockSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		// The caption is right-aligned within 25 units, so its end sits directly beside the combo
		// whatever the length of its text.
		gd_lblClockSource.widthHint = 25 * lengthUnit;
		lblClockSource.setLayoutData(gd_lblClockSource);

		// READ_ONLY restricts the combo to its listed entries; the user cannot type a value.
		cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		final GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = 15 * lengthUnit;
		cmbClockSource.setLayoutData(gd_cmbClockSource);

		lblClockActualValue = new Label(grpClockSetting, SWT.NONE);
		// Colour taken from SWTResourceManager by index; the same call colours every actual-value,
		// info and total-time label in this class.
		lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
		final GridData gd_lblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// A 2-unit indent separates the value from the combo. Because this is the only cell in the
		// row that grabs width, it absorbs any leftover horizontal space.
		gd_lblClockActualValue.horizontalIndent = 2 * lengthUnit;
		gd_lblClockActualValue.widthHint = 28 * lengthUnit;
		lblClockActualValue.setLayoutData(gd_lblClockActualValue);
		// Initial text only; initClockSourceSettingGrpGUI later attaches
		// LabelTextBindingToOptionActualValue to this label.
		lblClockActualValue.setText(Messages.ContinuousScanAD_ClockActualInfo);
	}

	/**
	 * This method initializes grpAnalogInputChannel
	 */
	protected void initAnalogInputChannelGrpGUI(Composite parent, int style) {
		// Eight columns place two channels on each row, since every channel takes one caption cell
		// plus a composite spanning three cells.
		grpAnalogInputChannel = new Group(parent, style);
		GridLayout analogInputGrpGrdLayout = new GridLayout(8, false);
		grpAnalogInputChannel.setLayout(analogInputGrpGrdLayout);
		// Grabs width only; the height follows the 17 rows of content, one header row and sixteen
		// channel rows.
		grpAnalogInputChannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpAnalogInputChannel
				.setText(Messages.GroupScanAD_AnalogInputChannelSetting);

		// Blank cell 1 of the header row, sitting over the caption column of the left channels, so
		// that the next three headers line up over the radio composites.
		new Label(grpAnalogInputChannel, SWT.NONE);
		lblUnused0 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_lblUnused0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// 13 units matches the hint on each radio button, so the header text and the buttons below
		// it have the same nominal width.
		gd_lblUnused0.widthHint = 13 * lengthUnit;
		lblUnused0.setLayoutData(gd_lblUnused0);
		lblUnused0.setText(Messages.GroupScanAD_ANInUnused);

		lblGroupA0 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gd_label.widthHint = 13 * lengthUnit;
		lblGroupA0.setLayoutData(gd_label);
		lblGroupA0.setText(Messages.GroupScanAD_ANInGroupA);

		// Cell 4 of the header row, heading the group B buttons of the left channels.
		lblGroupB0 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblGroupB0.setText(Messages.GroupScanAD_ANInGroupB);

		// Blank cell 5, sitting over the caption column of the right channels.
		new Label(grpAnalogInputChannel, SWT.NONE);
		lblUnused1 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_lblUnused1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblUnused1.widthHint = 13 * lengthUnit;
		lblUnused1.setLayoutData(gd_lblUnused1);
		lblUnused1.setText(Messages.GroupScanAD_ANInUnused);

		lblGroupA1 = new Label(grpAnalogInputChannel, SWT.NONE);
		GridData gd_lblGroupA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblGroupA.widthHint = 13 * lengthUnit;
		lblGroupA1.setLayoutData(gd_lblGroupA);
		lblGroupA1.setText(Messages.GroupScanAD_ANInGroupA);

		// Cell 8 completes the header row, so the first channel caption starts a new row.
		lblGroupB1 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblGroupB1.setText(Messages.GroupScanAD_ANInGroupB);

		// ANI0 is placed at row 2, columns 1 to 4. Counting cells from zero, the eight headers use
		// cells 0 to 7 and channel n uses cells 8+4n to 11+4n, so even-numbered channels always
		// land in columns 1 to 4 and odd-numbered channels in columns 5 to 8.
		lblANI0 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI0.setAlignment(SWT.CENTER);
		GridData gd_lblANI0_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblANI0_1.widthHint = 9 * lengthUnit;
		lblANI0.setLayoutData(gd_lblANI0_1);
		lblANI0.setText("ANI0");

		// BORDER frames the three choices, and a span of 3 places the composite under the three
		// header labels of its side.
		cmpANI0 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		// A separate parent for each channel keeps radio selection local: SWT deselects only
		// sibling radio buttons in the same parent, so choosing group A for ANI0 leaves ANI1
		// untouched.
		GridLayout gl_cmpANI0 = new GridLayout(3, false);
		cmpANI0.setLayout(gl_cmpANI0);
		GridData gd_btnCurrentANI0 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI0.setLayoutData(gd_btnCurrentANI0);

		// Inside the composite the order is not used, group A, group B, the same order as the
		// headers and as the item keys bound in analogGroupSelectionBinding.
		btnANI0Unused = new Button(cmpANI0, SWT.RADIO);
		GridData gd_btnANI0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI0.widthHint = 13 * lengthUnit;
		btnANI0Unused.setLayoutData(gd_btnANI0);

		btnANI0GrpA = new Button(cmpANI0, SWT.RADIO);
		GridData gd_btnANI0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI0GrpA.widthHint = 13 * lengthUnit;
		btnANI0GrpA.setLayoutData(gd_btnANI0GrpA);

		btnANI0GrpB = new Button(cmpANI0, SWT.RADIO);
		GridData gd_btnANI0GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI0GrpB.widthHint = 13 * lengthUnit;
		btnANI0GrpB.setLayoutData(gd_btnANI0GrpB);

		// ANI1 occupies cells 12 to 15, which are columns 5 to 8 of row 2, completing the row that
		// ANI0 started.
		lblANI1 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI1.setAlignment(SWT.CENTER);
		GridData gd_lBlANI1_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI1_1.widthHint = 9 * lengthUnit;
		lblANI1.setLayoutData(gd_lBlANI1_1);
		lblANI1.setText("ANI1");

		// Same three-column bordered container as ANI0's, giving ANI1 its own radio scope.
		cmpANI1 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI1 = new GridLayout(3, false);
		cmpANI1.setLayout(gl_cmpANI1);
		GridData gd_btnNEXTANI1 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI1.setLayoutData(gd_btnNEXTANI1);

		btnANI1Unused = new Button(cmpANI1, SWT.RADIO);
		GridData gd_btnANI1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI1.widthHint = 13 * lengthUnit;
		btnANI1Unused.setLayoutData(gd_btnANI1);

		btnANI1GrpA = new Button(cmpANI1, SWT.RADIO);
		GridData gd_btnANI1GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI1GrpA.widthHint = 13 * lengthUnit;
		btnANI1GrpA.setLayoutData(gd_btnANI1GrpA);

		btnANI1GrpB = new Button(cmpANI1, SWT.RADIO);
		GridData gd_btnANI1GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI1GrpB.widthHint = 13 * lengthUnit;
		btnANI1GrpB.setLayoutData(gd_btnANI1GrpB);

		// ANI2 occupies cells 16 to 19; 16 divided by 8 gives zero-based row 2, which is row 3,
		// columns 1 to 4.
		lblANI2 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI2.setAlignment(SWT.CENTER);
		GridData gd_lBlANI2_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI2_1.widthHint = 9 * lengthUnit;
		lblANI2.setLayoutData(gd_lBlANI2_1);
		lblANI2.setText("ANI2");

		// Third independent radio scope; a selection here cannot clear a button belonging to ANI0
		// or ANI1.
		cmpANI2 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI2 = new GridLayout(3, false);
		cmpANI2.setLayout(gl_cmpANI2);
		GridData gd_btnNEXTANI2 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI2.setLayoutData(gd_btnNEXTANI2);

		btnANI2Unused = new Button(cmpANI2, SWT.RADIO);
		GridData gd_btnANI2 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI2.widthHint = 13 * lengthUnit;
		btnANI2Unused.setLayoutData(gd_btnANI2);

		btnANI2GrpA = new Button(cmpANI2, SWT.RADIO);
		GridData gd_btnANI2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI2GrpA.widthHint = 13 * lengthUnit;
		btnANI2GrpA.setLayoutData(gd_btnANI2GrpA);

		btnANI2GrpB = new Button(cmpANI2, SWT.RADIO);
		GridData gd_btnANI2GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI2GrpB.widthHint = 13 * lengthUnit;
		btnANI2GrpB.setLayoutData(gd_btnANI2GrpB);

		// ANI3 occupies cells 20 to 23, which are columns 5 to 8 of row 3.
		lblANI3 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI3.setAlignment(SWT.CENTER);
		GridData gd_lBlANI3_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI3_1.widthHint = 9 * lengthUnit;
		lblANI3.setLayoutData(gd_lBlANI3_1);
		lblANI3.setText("ANI3");

		cmpANI3 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI3 = new GridLayout(3, false);
		cmpANI3.setLayout(gl_cmpANI3);
		GridData gd_btnNEXTANI3 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI3.setLayoutData(gd_btnNEXTANI3);

		btnANI3Unused = new Button(cmpANI3, SWT.RADIO);
		GridData gd_btnANI3 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI3.widthHint = 13 * lengthUnit;
		btnANI3Unused.setLayoutData(gd_btnANI3);

		btnANI3GrpA = new Button(cmpANI3, SWT.RADIO);
		GridData gd_btnANI3GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI3GrpA.widthHint = 13 * lengthUnit;
		btnANI3GrpA.setLayoutData(gd_btnANI3GrpA);

		btnANI3GrpB = new Button(cmpANI3, SWT.RADIO);
		GridData gd_btnANI3GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI3GrpB.widthHint = 13 * lengthUnit;
		btnANI3GrpB.setLayoutData(gd_btnANI3GrpB);

		// ANI4 occupies cells 24 to 27, which are columns 1 to 4 of row 4.
		lblANI4 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI4.setAlignment(SWT.CENTER);
		GridData gd_lBlANI4_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI4_1.widthHint = 9 * lengthUnit;
		lblANI4.setLayoutData(gd_lBlANI4_1);
		lblANI4.setText("ANI4");

		cmpANI4 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI4 = new GridLayout(3, false);
		cmpANI4.setLayout(gl_cmpANI4);
		GridData gd_btnNEXTANI4 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI4.setLayoutData(gd_btnNEXTANI4);

		btnANI4Unused = new Button(cmpANI4, SWT.RADIO);
		GridData gd_btnANI4 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI4.widthHint = 13 * lengthUnit;
		btnANI4Unused.setLayoutData(gd_btnANI4);

		btnANI4GrpA = new Button(cmpANI4, SWT.RADIO);
		GridData gd_btnANI4GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI4GrpA.widthHint = 13 * lengthUnit;
		btnANI4GrpA.setLayoutData(gd_btnANI4GrpA);

		btnANI4GrpB = new Button(cmpANI4, SWT.RADIO);
		GridData gd_btnANI4GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI4GrpB.widthHint = 13 * lengthUnit;
		btnANI4GrpB.setLayoutData(gd_btnANI4GrpB);

		// ANI5 occupies cells 28 to 31, completing row 4 at columns 5 to 8.
		lblANI5 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI5.setAlignment(SWT.CENTER);
		GridData gd_lBlANI5_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI5_1.widthHint = 9 * lengthUnit;
		lblANI5.setLayoutData(gd_lBlANI5_1);
		lblANI5.setText("ANI5");

		cmpANI5 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI5 = new GridLayout(3, false);
		cmpANI5.setLayout(gl_cmpANI5);
		GridData gd_btnNEXTANI5 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI5.setLayoutData(gd_btnNEXTANI5);

		btnANI5Unused = new Button(cmpANI5, SWT.RADIO);
		GridData gd_btnANI5 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI5.widthHint = 13 * lengthUnit;
		btnANI5Unused.setLayoutData(gd_btnANI5);

		btnANI5GrpA = new Button(cmpANI5, SWT.RADIO);
		GridData gd_btnANI5GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI5GrpA.widthHint = 13 * lengthUnit;
		btnANI5GrpA.setLayoutData(gd_btnANI5GrpA);

		btnANI5GrpB = new Button(cmpANI5, SWT.RADIO);
		GridData gd_btnANI5GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI5GrpB.widthHint = 13 * lengthUnit;
		btnANI5GrpB.setLayoutData(gd_btnANI5GrpB);

		// ANI6 occupies cells 32 to 35, which are columns 1 to 4 of row 5.
		lblANI6 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI6.setAlignment(SWT.CENTER);
		GridData gd_lBlANI6_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI6_1.widthHint = 9 * lengthUnit;
		lblANI6.setLayoutData(gd_lBlANI6_1);
		lblANI6.setText("ANI6");

		cmpANI6 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI6 = new GridLayout(3, false);
		cmpANI6.setLayout(gl_cmpANI6);
		GridData gd_btnNEXTANI6 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI6.setLayoutData(gd_btnNEXTANI6);

		btnANI6Unused = new Button(cmpANI6, SWT.RADIO);
		GridData gd_btnANI6 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI6.widthHint = 13 * lengthUnit;
		btnANI6Unused.setLayoutData(gd_btnANI6);

		btnANI6GrpA = new Button(cmpANI6, SWT.RADIO);
		GridData gd_btnANI6GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI6GrpA.widthHint = 13 * lengthUnit;
		btnANI6GrpA.setLayoutData(gd_btnANI6GrpA);

		btnANI6GrpB = new Button(cmpANI6, SWT.RADIO);
		GridData gd_btnANI6GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI6GrpB.widthHint = 13 * lengthUnit;
		btnANI6GrpB.setLayoutData(gd_btnANI6GrpB);

		// ANI7 occupies cells 36 to 39, which are columns 5 to 8 of row 5.
		lblANI7 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI7.setAlignment(SWT.CENTER);
		GridData gd_lBlANI7_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI7_1.widthHint = 9 * lengthUnit;
		lblANI7.setLayoutData(gd_lBlANI7_1);
		lblANI7.setText("ANI7");

		cmpANI7 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI7 = new GridLayout(3, false);
		cmpANI7.setLayout(gl_cmpANI7);
		GridData gd_btnNEXTANI7 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI7.setLayoutData(gd_btnNEXTANI7);

		btnANI7Unused = new Button(cmpANI7, SWT.RADIO);
		GridData gd_btnANI7 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI7.widthHint = 13 * lengthUnit;
		btnANI7Unused.setLayoutData(gd_btnANI7);

		btnANI7GrpA = new Button(cmpANI7, SWT.RADIO);
		GridData gd_btnANI7GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI7GrpA.widthHint = 13 * lengthUnit;
		btnANI7GrpA.setLayoutData(gd_btnANI7GrpA);

		btnANI7GrpB = new Button(cmpANI7, SWT.RADIO);
		GridData gd_btnANI7GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI7GrpB.widthHint = 13 * lengthUnit;
		btnANI7GrpB.setLayoutData(gd_btnANI7GrpB);

		// ANI8 occupies cells 40 to 43, which are columns 1 to 4 of row 6.
		lblANI8 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI8.setAlignment(SWT.CENTER);
		GridData gd_lBlANI8_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI8_1.widthHint = 9 * lengthUnit;
		lblANI8.setLayoutData(gd_lBlANI8_1);
		lblANI8.setText("ANI8");

		cmpANI8 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI8 = new GridLayout(3, false);
		cmpANI8.setLayout(gl_cmpANI8);
		GridData gd_btnNEXTANI8 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI8.setLayoutData(gd_btnNEXTANI8);

		btnANI8Unused = new Button(cmpANI8, SWT.RADIO);
		GridData gd_btnANI8 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI8.widthHint = 13 * lengthUnit;
		btnANI8Unused.setLayoutData(gd_btnANI8);

		btnANI8GrpA = new Button(cmpANI8, SWT.RADIO);
		GridData gd_btnANI8GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI8GrpA.widthHint = 13 * lengthUnit;
		btnANI8GrpA.setLayoutData(gd_btnANI8GrpA);

		btnANI8GrpB = new Button(cmpANI8, SWT.RADIO);
		GridData gd_btnANI8GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI8GrpB.widthHint = 13 * lengthUnit;
		btnANI8GrpB.setLayoutData(gd_btnANI8GrpB);

		// ANI9 occupies cells 44 to 47, which are columns 5 to 8 of row 6.
		lblANI9 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI9.setAlignment(SWT.CENTER);
		GridData gd_lBlANI9_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI9_1.widthHint = 9 * lengthUnit;
		lblANI9.setLayoutData(gd_lBlANI9_1);
		lblANI9.setText("ANI9");

		cmpANI9 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI9 = new GridLayout(3, false);
		cmpANI9.setLayout(gl_cmpANI9);
		GridData gd_btnNEXTANI9 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI9.setLayoutData(gd_btnNEXTANI9);

		btnANI9Unused = new Button(cmpANI9, SWT.RADIO);
		GridData gd_btnANI9 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI9.widthHint = 13 * lengthUnit;
		btnANI9Unused.setLayoutData(gd_btnANI9);

		btnANI9GrpA = new Button(cmpANI9, SWT.RADIO);
		GridData gd_btnANI9GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI9GrpA.widthHint = 13 * lengthUnit;
		btnANI9GrpA.setLayoutData(gd_btnANI9GrpA);

		btnANI9GrpB = new Button(cmpANI9, SWT.RADIO);
		GridData gd_btnANI9GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI9GrpB.widthHint = 13 * lengthUnit;
		btnANI9GrpB.setLayoutData(gd_btnANI9GrpB);

		// ANI10 occupies cells 48 to 51, which are columns 1 to 4 of row 7; the longer caption
		// text still fits within the same 9-unit hint used for all captions.
		lblANI10 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI10.setAlignment(SWT.CENTER);
		GridData gd_lBlANI10_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI10_1.widthHint = 9 * lengthUnit;
		lblANI10.setLayoutData(gd_lBlANI10_1);
		lblANI10.setText("ANI10");

		cmpANI10 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI10 = new GridLayout(3, false);
		cmpANI10.setLayout(gl_cmpANI10);
		GridData gd_btnNEXTANI10 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI10.setLayoutData(gd_btnNEXTANI10);

		btnANI10Unused = new Button(cmpANI10, SWT.RADIO);
		GridData gd_btnANI10 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI10.widthHint = 13 * lengthUnit;
		btnANI10Unused.setLayoutData(gd_btnANI10);

		btnANI10GrpA = new Button(cmpANI10, SWT.RADIO);
		GridData gd_btnANI10GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI10GrpA.widthHint = 13 * lengthUnit;
		btnANI10GrpA.setLayoutData(gd_btnANI10GrpA);

		btnANI10GrpB = new Button(cmpANI10, SWT.RADIO);
		GridData gd_btnANI10GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI10GrpB.widthHint = 13 * lengthUnit;
		btnANI10GrpB.setLayoutData(gd_btnANI10GrpB);

		// ANI11 occupies cells 52 to 55, which are columns 5 to 8 of row 7.
		lblANI11 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI11.setAlignment(SWT.CENTER);
		GridData gd_lBlANI11_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI11_1.widthHint = 9 * lengthUnit;
		lblANI11.setLayoutData(gd_lBlANI11_1);
		lblANI11.setText("ANI11");

		cmpANI11 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI11 = new GridLayout(3, false);
		cmpANI11.setLayout(gl_cmpANI11);
		GridData gd_btnNEXTANI11 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI11.setLayoutData(gd_btnNEXTANI11);

		btnANI11Unused = new Button(cmpANI11, SWT.RADIO);
		GridData gd_btnANI11 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI11.widthHint = 13 * lengthUnit;
		btnANI11Unused.setLayoutData(gd_btnANI11);

		btnANI11GrpA = new Button(cmpANI11, SWT.RADIO);
		GridData gd_btnANI11GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI11GrpA.widthHint = 13 * lengthUnit;
		btnANI11GrpA.setLayoutData(gd_btnANI11GrpA);

		btnANI11GrpB = new Button(cmpANI11, SWT.RADIO);
		GridData gd_btnANI11GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI11GrpB.widthHint = 13 * lengthUnit;
		btnANI11GrpB.setLayoutData(gd_btnANI11GrpB);

		// ANI12 occupies cells 56 to 59, which are columns 1 to 4 of row 8.
		lblANI12 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI12.setAlignment(SWT.CENTER);
		GridData gd_lBlANI12_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI12_1.widthHint = 9 * lengthUnit;
		lblANI12.setLayoutData(gd_lBlANI12_1);
		lblANI12.setText("ANI12");

		cmpANI12 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI12 = new GridLayout(3, false);
		cmpANI12.setLayout(gl_cmpANI12);
		GridData gd_btnNEXTANI12 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI12.setLayoutData(gd_btnNEXTANI12);

		btnANI12Unused = new Button(cmpANI12, SWT.RADIO);
		GridData gd_btnANI12 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI12.widthHint = 13 * lengthUnit;
		btnANI12Unused.setLayoutData(gd_btnANI12);

		btnANI12GrpA = new Button(cmpANI12, SWT.RADIO);
		GridData gd_btnANI12GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI12GrpA.widthHint = 13 * lengthUnit;
		btnANI12GrpA.setLayoutData(gd_btnANI12GrpA);

		btnANI12GrpB = new Button(cmpANI12, SWT.RADIO);
		GridData gd_btnANI12GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI12GrpB.widthHint = 13 * lengthUnit;
		btnANI12GrpB.setLayoutData(gd_btnANI12GrpB);

		// ANI13 occupies cells 60 to 63, which are columns 5 to 8 of row 8.
		lblANI13 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI13.setAlignment(SWT.CENTER);
		GridData gd_lBlANI13_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI13_1.widthHint = 9 * lengthUnit;
		lblANI13.setLayoutData(gd_lBlANI13_1);
		lblANI13.setText("ANI13");

		cmpANI13 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI13 = new GridLayout(3, false);
		cmpANI13.setLayout(gl_cmpANI13);
		GridData gd_btnNEXTANI13 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI13.setLayoutData(gd_btnNEXTANI13);

		btnANI13Unused = new Button(cmpANI13, SWT.RADIO);
		GridData gd_btnANI13 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI13.widthHint = 13 * lengthUnit;
		btnANI13Unused.setLayoutData(gd_btnANI13);

		btnANI13GrpA = new Button(cmpANI13, SWT.RADIO);
		GridData gd_btnANI13GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI13GrpA.widthHint = 13 * lengthUnit;
		btnANI13GrpA.setLayoutData(gd_btnANI13GrpA);

		btnANI13GrpB = new Button(cmpANI13, SWT.RADIO);
		GridData gd_btnANI13GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI13GrpB.widthHint = 13 * lengthUnit;
		btnANI13GrpB.setLayoutData(gd_btnANI13GrpB);

		// ANI14 occupies cells 64 to 67, which are columns 1 to 4 of row 9.
		lblANI14 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI14.setAlignment(SWT.CENTER);
		GridData gd_lBlANI14_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI14_1.widthHint = 9 * lengthUnit;
		lblANI14.setLayoutData(gd_lBlANI14_1);
		lblANI14.setText("ANI14");

		cmpANI14 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI14 = new GridLayout(3, false);
		cmpANI14.setLayout(gl_cmpANI14);
		GridData gd_btnNEXTANI14 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI14.setLayoutData(gd_btnNEXTANI14);

		btnANI14Unused = new Button(cmpANI14, SWT.RADIO);
		GridData gd_btnANI14 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI14.widthHint = 13 * lengthUnit;
		btnANI14Unused.setLayoutData(gd_btnANI14);

		btnANI14GrpA = new Button(cmpANI14, SWT.RADIO);
		GridData gd_btnANI14GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI14GrpA.widthHint = 13 * lengthUnit;
		btnANI14GrpA.setLayoutData(gd_btnANI14GrpA);

		btnANI14GrpB = new Button(cmpANI14, SWT.RADIO);
		GridData gd_btnANI14GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI14GrpB.widthHint = 13 * lengthUnit;
		btnANI14GrpB.setLayoutData(gd_btnANI14GrpB);

		// ANI15 occupies cells 68 to 71, which are columns 5 to 8 of row 9.
		lblANI15 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI15.setAlignment(SWT.CENTER);
		GridData gd_lBlANI15_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI15_1.widthHint = 9 * lengthUnit;
		lblANI15.setLayoutData(gd_lBlANI15_1);
		lblANI15.setText("ANI15");

		cmpANI15 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI15 = new GridLayout(3, false);
		cmpANI15.setLayout(gl_cmpANI15);
		GridData gd_btnNEXTANI15 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI15.setLayoutData(gd_btnNEXTANI15);

		btnANI15Unused = new Button(cmpANI15, SWT.RADIO);
		GridData gd_btnANI15 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI15.widthHint = 13 * lengthUnit;
		btnANI15Unused.setLayoutData(gd_btnANI15);

		btnANI15GrpA = new Button(cmpANI15, SWT.RADIO);
		GridData gd_btnANI15GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI15GrpA.widthHint = 13 * lengthUnit;
		btnANI15GrpA.setLayoutData(gd_btnANI15GrpA);

		btnANI15GrpB = new Button(cmpANI15, SWT.RADIO);
		GridData gd_btnANI15GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI15GrpB.widthHint = 13 * lengthUnit;
		btnANI15GrpB.setLayoutData(gd_btnANI15GrpB);

		// ANI16 occupies cells 72 to 75, which are columns 1 to 4 of row 10. From here on the
		// channels still get individual rows in this grid, even though the sampling-time group
		// merges ANI16 to ANI30 into one row.
		lblANI16 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI16.setAlignment(SWT.CENTER);
		GridData gd_lBlANI16_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI16_1.widthHint = 9 * lengthUnit;
		lblANI16.setLayoutData(gd_lBlANI16_1);
		lblANI16.setText("ANI16");

		cmpANI16 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI16 = new GridLayout(3, false);
		cmpANI16.setLayout(gl_cmpANI16);
		GridData gd_btnNEXTANI16 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI16.setLayoutData(gd_btnNEXTANI16);

		btnANI16Unused = new Button(cmpANI16, SWT.RADIO);
		GridData gd_btnANI16 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI16.widthHint = 13 * lengthUnit;
		btnANI16Unused.setLayoutData(gd_btnANI16);

		btnANI16GrpA = new Button(cmpANI16, SWT.RADIO);
		GridData gd_btnANI16GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI16GrpA.widthHint = 13 * lengthUnit;
		btnANI16GrpA.setLayoutData(gd_btnANI16GrpA);

		btnANI16GrpB = new Button(cmpANI16, SWT.RADIO);
		GridData gd_btnANI16GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI16GrpB.widthHint = 13 * lengthUnit;
		btnANI16GrpB.setLayoutData(gd_btnANI16GrpB);

		// ANI17 occupies cells 76 to 79, which are columns 5 to 8 of row 10.
		lblANI17 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI17.setAlignment(SWT.CENTER);
		GridData gd_lBlANI17_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI17_1.widthHint = 9 * lengthUnit;
		lblANI17.setLayoutData(gd_lBlANI17_1);
		lblANI17.setText("ANI17");

		cmpANI17 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI17 = new GridLayout(3, false);
		cmpANI17.setLayout(gl_cmpANI17);
		GridData gd_btnNEXTANI17 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI17.setLayoutData(gd_btnNEXTANI17);

		btnANI17Unused = new Button(cmpANI17, SWT.RADIO);
		GridData gd_btnANI17 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI17.widthHint = 13 * lengthUnit;
		btnANI17Unused.setLayoutData(gd_btnANI17);

		btnANI17GrpA = new Button(cmpANI17, SWT.RADIO);
		GridData gd_btnANI17GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI17GrpA.widthHint = 13 * lengthUnit;
		btnANI17GrpA.setLayoutData(gd_btnANI17GrpA);

		btnANI17GrpB = new Button(cmpANI17, SWT.RADIO);
		GridData gd_btnANI17GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI17GrpB.widthHint = 13 * lengthUnit;
		btnANI17GrpB.setLayoutData(gd_btnANI17GrpB);

		// ANI18 occupies cells 80 to 83, which are columns 1 to 4 of row 11.
		lblANI18 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI18.setAlignment(SWT.CENTER);
		GridData gd_lBlANI18_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI18_1.widthHint = 9 * lengthUnit;
		lblANI18.setLayoutData(gd_lBlANI18_1);
		lblANI18.setText("ANI18");

		cmpANI18 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI18 = new GridLayout(3, false);
		cmpANI18.setLayout(gl_cmpANI18);
		GridData gd_btnNEXTANI18 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI18.setLayoutData(gd_btnNEXTANI18);

		btnANI18Unused = new Button(cmpANI18, SWT.RADIO);
		GridData gd_btnANI18 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI18.widthHint = 13 * lengthUnit;
		btnANI18Unused.setLayoutData(gd_btnANI18);

		btnANI18GrpA = new Button(cmpANI18, SWT.RADIO);
		GridData gd_btnANI18GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI18GrpA.widthHint = 13 * lengthUnit;
		btnANI18GrpA.setLayoutData(gd_btnANI18GrpA);

		btnANI18GrpB = new Button(cmpANI18, SWT.RADIO);
		GridData gd_btnANI18GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI18GrpB.widthHint = 13 * lengthUnit;
		btnANI18GrpB.setLayoutData(gd_btnANI18GrpB);

		// ANI19 occupies cells 84 to 87, which are columns 5 to 8 of row 11.
		lblANI19 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI19.setAlignment(SWT.CENTER);
		GridData gd_lBlANI19_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI19_1.widthHint = 9 * lengthUnit;
		lblANI19.setLayoutData(gd_lBlANI19_1);
		lblANI19.setText("ANI19");

		cmpANI19 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI19 = new GridLayout(3, false);
		cmpANI19.setLayout(gl_cmpANI19);
		GridData gd_btnNEXTANI19 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI19.setLayoutData(gd_btnNEXTANI19);

		btnANI19Unused = new Button(cmpANI19, SWT.RADIO);
		GridData gd_btnANI19 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI19.widthHint = 13 * lengthUnit;
		btnANI19Unused.setLayoutData(gd_btnANI19);

		btnANI19GrpA = new Button(cmpANI19, SWT.RADIO);
		GridData gd_btnANI19GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI19GrpA.widthHint = 13 * lengthUnit;
		btnANI19GrpA.setLayoutData(gd_btnANI19GrpA);

		btnANI19GrpB = new Button(cmpANI19, SWT.RADIO);
		GridData gd_btnANI19GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI19GrpB.widthHint = 13 * lengthUnit;
		btnANI19GrpB.setLayoutData(gd_btnANI19GrpB);

		// ANI20 occupies cells 88 to 91, which are columns 1 to 4 of row 12.
		lblANI20 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI20.setAlignment(SWT.CENTER);
		GridData gd_lBlANI20_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI20_1.widthHint = 9 * lengthUnit;
		lblANI20.setLayoutData(gd_lBlANI20_1);
		lblANI20.setText("ANI20");

		cmpANI20 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI20 = new GridLayout(3, false);
		cmpANI20.setLayout(gl_cmpANI20);
		GridData gd_btnNEXTANI20 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI20.setLayoutData(gd_btnNEXTANI20);

		btnANI20Unused = new Button(cmpANI20, SWT.RADIO);
		GridData gd_btnANI20 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI20.widthHint = 13 * lengthUnit;
		btnANI20Unused.setLayoutData(gd_btnANI20);

		btnANI20GrpA = new Button(cmpANI20, SWT.RADIO);
		GridData gd_btnANI20GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI20GrpA.widthHint = 13 * lengthUnit;
		btnANI20GrpA.setLayoutData(gd_btnANI20GrpA);

		btnANI20GrpB = new Button(cmpANI20, SWT.RADIO);
		GridData gd_btnANI20GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI20GrpB.widthHint = 13 * lengthUnit;
		btnANI20GrpB.setLayoutData(gd_btnANI20GrpB);

		// ANI21 occupies cells 92 to 95, which are columns 5 to 8 of row 12.
		lblANI21 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI21.setAlignment(SWT.CENTER);
		GridData gd_lBlANI21_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI21_1.widthHint = 9 * lengthUnit;
		lblANI21.setLayoutData(gd_lBlANI21_1);
		lblANI21.setText("ANI21");

		cmpANI21 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI21 = new GridLayout(3, false);
		cmpANI21.setLayout(gl_cmpANI21);
		GridData gd_btnNEXTANI21 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI21.setLayoutData(gd_btnNEXTANI21);

		btnANI21Unused = new Button(cmpANI21, SWT.RADIO);
		GridData gd_btnANI21 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI21.widthHint = 13 * lengthUnit;
		btnANI21Unused.setLayoutData(gd_btnANI21);

		btnANI21GrpA = new Button(cmpANI21, SWT.RADIO);
		GridData gd_btnANI21GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI21GrpA.widthHint = 13 * lengthUnit;
		btnANI21GrpA.setLayoutData(gd_btnANI21GrpA);

		btnANI21GrpB = new Button(cmpANI21, SWT.RADIO);
		GridData gd_btnANI21GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI21GrpB.widthHint = 13 * lengthUnit;
		btnANI21GrpB.setLayoutData(gd_btnANI21GrpB);

		// ANI22 occupies cells 96 to 99, which are columns 1 to 4 of row 13.
		lblANI22 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI22.setAlignment(SWT.CENTER);
		GridData gd_lBlANI22_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI22_1.widthHint = 9 * lengthUnit;
		lblANI22.setLayoutData(gd_lBlANI22_1);
		lblANI22.setText("ANI22");

		cmpANI22 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI22 = new GridLayout(3, false);
		cmpANI22.setLayout(gl_cmpANI22);
		GridData gd_btnNEXTANI22 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI22.setLayoutData(gd_btnNEXTANI22);

		btnANI22Unused = new Button(cmpANI22, SWT.RADIO);
		GridData gd_btnANI22 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI22.widthHint = 13 * lengthUnit;
		btnANI22Unused.setLayoutData(gd_btnANI22);

		btnANI22GrpA = new Button(cmpANI22, SWT.RADIO);
		GridData gd_btnANI22GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI22GrpA.widthHint = 13 * lengthUnit;
		btnANI22GrpA.setLayoutData(gd_btnANI22GrpA);

		btnANI22GrpB = new Button(cmpANI22, SWT.RADIO);
		GridData gd_btnANI22GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI22GrpB.widthHint = 13 * lengthUnit;
		btnANI22GrpB.setLayoutData(gd_btnANI22GrpB);

		// ANI23 occupies cells 100 to 103, which are columns 5 to 8 of row 13.
		lblANI23 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI23.setAlignment(SWT.CENTER);
		GridData gd_lBlANI23_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI23_1.widthHint = 9 * lengthUnit;
		lblANI23.setLayoutData(gd_lBlANI23_1);
		lblANI23.setText("ANI23");

		cmpANI23 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI23 = new GridLayout(3, false);
		cmpANI23.setLayout(gl_cmpANI23);
		GridData gd_btnNEXTANI23 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI23.setLayoutData(gd_btnNEXTANI23);

		btnANI23Unused = new Button(cmpANI23, SWT.RADIO);
		GridData gd_btnANI23 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI23.widthHint = 13 * lengthUnit;
		btnANI23Unused.setLayoutData(gd_btnANI23);

		btnANI23GrpA = new Button(cmpANI23, SWT.RADIO);
		GridData gd_btnANI23GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI23GrpA.widthHint = 13 * lengthUnit;
		btnANI23GrpA.setLayoutData(gd_btnANI23GrpA);

		btnANI23GrpB = new Button(cmpANI23, SWT.RADIO);
		GridData gd_btnANI23GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI23GrpB.widthHint = 13 * lengthUnit;
		btnANI23GrpB.setLayoutData(gd_btnANI23GrpB);

		// ANI24 occupies cells 104 to 107, which are columns 1 to 4 of row 14.
		lblANI24 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI24.setAlignment(SWT.CENTER);
		GridData gd_lBlANI24_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI24_1.widthHint = 9 * lengthUnit;
		lblANI24.setLayoutData(gd_lBlANI24_1);
		lblANI24.setText("ANI24");

		cmpANI24 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI24 = new GridLayout(3, false);
		cmpANI24.setLayout(gl_cmpANI24);
		GridData gd_btnNEXTANI24 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI24.setLayoutData(gd_btnNEXTANI24);

		btnANI24Unused = new Button(cmpANI24, SWT.RADIO);
		GridData gd_btnANI24 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI24.widthHint = 13 * lengthUnit;
		btnANI24Unused.setLayoutData(gd_btnANI24);

		btnANI24GrpA = new Button(cmpANI24, SWT.RADIO);
		GridData gd_btnANI24GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI24GrpA.widthHint = 13 * lengthUnit;
		btnANI24GrpA.setLayoutData(gd_btnANI24GrpA);

		btnANI24GrpB = new Button(cmpANI24, SWT.RADIO);
		GridData gd_btnANI24GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI24GrpB.widthHint = 13 * lengthUnit;
		btnANI24GrpB.setLayoutData(gd_btnANI24GrpB);

		// ANI25 occupies cells 108 to 111, which are columns 5 to 8 of row 14.
		lblANI25 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI25.setAlignment(SWT.CENTER);
		GridData gd_lBlANI25_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI25_1.widthHint = 9 * lengthUnit;
		lblANI25.setLayoutData(gd_lBlANI25_1);
		lblANI25.setText("ANI25");

		cmpANI25 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI25 = new GridLayout(3, false);
		cmpANI25.setLayout(gl_cmpANI25);
		GridData gd_btnNEXTANI25 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI25.setLayoutData(gd_btnNEXTANI25);

		btnANI25Unused = new Button(cmpANI25, SWT.RADIO);
		GridData gd_btnANI25 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI25.widthHint = 13 * lengthUnit;
		btnANI25Unused.setLayoutData(gd_btnANI25);

		btnANI25GrpA = new Button(cmpANI25, SWT.RADIO);
		GridData gd_btnANI25GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI25GrpA.widthHint = 13 * lengthUnit;
		btnANI25GrpA.setLayoutData(gd_btnANI25GrpA);

		btnANI25GrpB = new Button(cmpANI25, SWT.RADIO);
		GridData gd_btnANI25GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI25GrpB.widthHint = 13 * lengthUnit;
		btnANI25GrpB.setLayoutData(gd_btnANI25GrpB);

		// ANI26 occupies cells 112 to 115, which are columns 1 to 4 of row 15.
		lblANI26 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI26.setAlignment(SWT.CENTER);
		GridData gd_lBlANI26_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI26_1.widthHint = 9 * lengthUnit;
		lblANI26.setLayoutData(gd_lBlANI26_1);
		lblANI26.setText("ANI26");

		cmpANI26 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI26 = new GridLayout(3, false);
		cmpANI26.setLayout(gl_cmpANI26);
		GridData gd_btnNEXTANI26 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI26.setLayoutData(gd_btnNEXTANI26);

		btnANI26Unused = new Button(cmpANI26, SWT.RADIO);
		GridData gd_btnANI26 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI26.widthHint = 13 * lengthUnit;
		btnANI26Unused.setLayoutData(gd_btnANI26);

		btnANI26GrpA = new Button(cmpANI26, SWT.RADIO);
		GridData gd_btnANI26GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI26GrpA.widthHint = 13 * lengthUnit;
		btnANI26GrpA.setLayoutData(gd_btnANI26GrpA);

		btnANI26GrpB = new Button(cmpANI26, SWT.RADIO);
		GridData gd_btnANI26GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI26GrpB.widthHint = 13 * lengthUnit;
		btnANI26GrpB.setLayoutData(gd_btnANI26GrpB);

		// ANI27 occupies cells 116 to 119, which are columns 5 to 8 of row 15.
		lblANI27 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI27.setAlignment(SWT.CENTER);
		GridData gd_lBlANI27_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI27_1.widthHint = 9 * lengthUnit;
		lblANI27.setLayoutData(gd_lBlANI27_1);
		lblANI27.setText("ANI27");

		cmpANI27 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI27 = new GridLayout(3, false);
		cmpANI27.setLayout(gl_cmpANI27);
		GridData gd_btnNEXTANI27 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI27.setLayoutData(gd_btnNEXTANI27);

		btnANI27Unused = new Button(cmpANI27, SWT.RADIO);
		GridData gd_btnANI27 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI27.widthHint = 13 * lengthUnit;
		btnANI27Unused.setLayoutData(gd_btnANI27);

		btnANI27GrpA = new Button(cmpANI27, SWT.RADIO);
		GridData gd_btnANI27GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI27GrpA.widthHint = 13 * lengthUnit;
		btnANI27GrpA.setLayoutData(gd_btnANI27GrpA);

		btnANI27GrpB = new Button(cmpANI27, SWT.RADIO);
		GridData gd_btnANI27GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI27GrpB.widthHint = 13 * lengthUnit;
		btnANI27GrpB.setLayoutData(gd_btnANI27GrpB);

		// ANI28 occupies cells 120 to 123, which are columns 1 to 4 of row 16.
		lblANI28 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI28.setAlignment(SWT.CENTER);
		GridData gd_lBlANI28_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI28_1.widthHint = 9 * lengthUnit;
		lblANI28.setLayoutData(gd_lBlANI28_1);
		lblANI28.setText("ANI28");

		cmpANI28 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI28 = new GridLayout(3, false);
		cmpANI28.setLayout(gl_cmpANI28);
		GridData gd_btnNEXTANI28 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI28.setLayoutData(gd_btnNEXTANI28);

		btnANI28Unused = new Button(cmpANI28, SWT.RADIO);
		GridData gd_btnANI28 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI28.widthHint = 13 * lengthUnit;
		btnANI28Unused.setLayoutData(gd_btnANI28);

		btnANI28GrpA = new Button(cmpANI28, SWT.RADIO);
		GridData gd_btnANI28GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI28GrpA.widthHint = 13 * lengthUnit;
		btnANI28GrpA.setLayoutData(gd_btnANI28GrpA);

		btnANI28GrpB = new Button(cmpANI28, SWT.RADIO);
		GridData gd_btnANI28GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI28GrpB.widthHint = 13 * lengthUnit;
		btnANI28GrpB.setLayoutData(gd_btnANI28GrpB);

		// ANI29 occupies cells 124 to 127, completing row 16 at columns 5 to 8.
		lblANI29 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI29.setAlignment(SWT.CENTER);
		GridData gd_lBlANI29_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI29_1.widthHint = 9 * lengthUnit;
		lblANI29.setLayoutData(gd_lBlANI29_1);
		lblANI29.setText("ANI29");

		cmpANI29 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI29 = new GridLayout(3, false);
		cmpANI29.setLayout(gl_cmpANI29);
		GridData gd_btnNEXTANI29 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI29.setLayoutData(gd_btnNEXTANI29);

		btnANI29Unused = new Button(cmpANI29, SWT.RADIO);
		GridData gd_btnANI29 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI29.widthHint = 13 * lengthUnit;
		btnANI29Unused.setLayoutData(gd_btnANI29);

		btnANI29GrpA = new Button(cmpANI29, SWT.RADIO);
		GridData gd_btnANI29GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI29GrpA.widthHint = 13 * lengthUnit;
		btnANI29GrpA.setLayoutData(gd_btnANI29GrpA);

		btnANI29GrpB = new Button(cmpANI29, SWT.RADIO);
		GridData gd_btnANI29GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI29GrpB.widthHint = 13 * lengthUnit;
		btnANI29GrpB.setLayoutData(gd_btnANI29GrpB);

		// ANI30 occupies cells 128 to 131, the left half of row 17; being the 31st channel, an odd
		// count, it has no partner on the right.
		lblANI30 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblANI30.setAlignment(SWT.CENTER);
		GridData gd_lBlANI30_1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lBlANI30_1.widthHint = 9 * lengthUnit;
		lblANI30.setLayoutData(gd_lBlANI30_1);
		lblANI30.setText("ANI30");

		cmpANI30 = new Composite(grpAnalogInputChannel, SWT.BORDER);
		GridLayout gl_cmpANI30 = new GridLayout(3, false);
		cmpANI30.setLayout(gl_cmpANI30);
		GridData gd_btnNEXTANI30 = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		cmpANI30.setLayoutData(gd_btnNEXTANI30);

		btnANI30Unused = new Button(cmpANI30, SWT.RADIO);
		GridData gd_btnANI30 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI30.widthHint = 13 * lengthUnit;
		btnANI30Unused.setLayoutData(gd_btnANI30);

		btnANI30GrpA = new Button(cmpANI30, SWT.RADIO);
		GridData gd_btnANI30GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI30GrpA.widthHint = 13 * lengthUnit;
		btnANI30GrpA.setLayoutData(gd_btnANI30GrpA);

		btnANI30GrpB = new Button(cmpANI30, SWT.RADIO);
		GridData gd_btnANI30GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnANI30GrpB.widthHint = 13 * lengthUnit;
		btnANI30GrpB.setLayoutData(gd_btnANI30GrpB);

		// Cells 132 to 135 fill the right half of row 17, so the grid ends on a complete row of 8.
		// Inserting or removing a channel block above shifts every later channel by half a row.
		lblEmpty1 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblEmpty2 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblEmpty3 = new Label(grpAnalogInputChannel, SWT.NONE);
		lblEmpty4 = new Label(grpAnalogInputChannel, SWT.NONE);
	}

    /**
     * Lays out the two start-trigger rows; the bindings come later, in the zero-argument overload
     * of the same name.
     */
    protected void initStartTriggerGrpGUI(Composite parent, int style)
    {
        // Three columns, with group A's caption, combo and info label on row 1 and group B's on
        // row 2.
        grpConversionStartTrigger = new Group(parent, style);
        grpConversionStartTrigger.setLayout(new GridLayout(3, false));

        GridData gd_grpConversionStartTrigger = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpConversionStartTrigger.setLayoutData(gd_grpConversionStartTrigger);
        grpConversionStartTrigger.setText(Messages.GroupScanAD_ConversionStartTrigger);

        lblStartTriggerSourceGrpA = new Label(grpConversionStartTrigger, SWT.NONE);
        GridData gd_lblStartTriggerSourceGrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Same 25-unit caption width as the clock caption, although this caption is left-aligned
        // rather than right-aligned.
        gd_lblStartTriggerSourceGrpA.widthHint = lengthUnit * 25;
        lblStartTriggerSourceGrpA.setLayoutData(gd_lblStartTriggerSourceGrpA);
        // Literal caption; initStartTriggerGrpGUI() later attaches LabelBindingOption to this
        // label.
        lblStartTriggerSourceGrpA.setText("Start trigger source (Group A)");

        cmbStartTriggerSourceGrpA = new Combo(grpConversionStartTrigger, SWT.READ_ONLY);
        GridData gd_cmbStartTriggerSourceGrpA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // At 49 units this is the widest combo hint in the class, and since the combo neither
        // fills nor grabs space, it keeps that width.
        gd_cmbStartTriggerSourceGrpA.widthHint = lengthUnit * 49;
        cmbStartTriggerSourceGrpA.setLayoutData(gd_cmbStartTriggerSourceGrpA);

        // The info label is the only cell in the row that grabs width, and it sits 2 units to the
        // right of the combo.
        lblStartTriggerGrpAInfo = new Label(grpConversionStartTrigger, SWT.NONE);
        lblStartTriggerGrpAInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gd_lblStartTriggerGrpAInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_lblStartTriggerGrpAInfo.horizontalIndent = lengthUnit * 2;
        gd_lblStartTriggerGrpAInfo.widthHint = lengthUnit * 28;
        lblStartTriggerGrpAInfo.setLayoutData(gd_lblStartTriggerGrpAInfo);
        lblStartTriggerGrpAInfo.setText(Messages.GroupScanAD_StartTriggerInfo);

        // Row 2 starts here because row 1 already holds exactly three cells.
        lblStartTriggerSourceGrpB = new Label(grpConversionStartTrigger, SWT.NONE);
        GridData gd_lblStartTriggerSourceGrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblStartTriggerSourceGrpB.widthHint = lengthUnit * 25;
        lblStartTriggerSourceGrpB.setLayoutData(gd_lblStartTriggerSourceGrpB);
        lblStartTriggerSourceGrpB.setText("Start trigger source (Group B)");

        cmbStartTriggerSourceGrpB = new Combo(grpConversionStartTrigger, SWT.READ_ONLY);
        GridData gd_cmbStartTriggerSourceGrpB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbStartTriggerSourceGrpB.widthHint = lengthUnit * 49;
        cmbStartTriggerSourceGrpB.setLayoutData(gd_cmbStartTriggerSourceGrpB);

        // Group B's info label mirrors group A's indent, width and colour, and starts with the
        // same shared message text.
        lblStartTriggerGrpBInfo = new Label(grpConversionStartTrigger, SWT.NONE);
        GridData gd_lblStartTriggerGrpBInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_lblStartTriggerGrpBInfo.horizontalIndent = lengthUnit * 2;
        gd_lblStartTriggerGrpBInfo.widthHint = lengthUnit * 28;
        lblStartTriggerGrpBInfo.setLayoutData(gd_lblStartTriggerGrpBInfo);
        lblStartTriggerGrpBInfo.setText(Messages.GroupScanAD_StartTriggerInfo);
        lblStartTriggerGrpBInfo.setForeground(SWTResourceManager.getColor(36));
    }

    /**
     * Lays out the two interrupt blocks; the bindings come later, in the zero-argument overload.
     */
    protected void initInterruptSettingGrpGUI(Composite parent, int style)
    {
        grpInterruptSetting = new Group(parent, style);
        // Two columns: each check button spans both, so the grid places it alone on a row, with
        // the caption and combo as the next two cells.
        grpInterruptSetting.setLayout(new GridLayout(2, false));

        GridData gd_grpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInterruptSetting.setLayoutData(gd_grpInterruptSetting);
        grpInterruptSetting.setText(Messages.GroupScanAD_InterruptSetting);

        btnEnableINTAD = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gd_btnEnableINTAD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // 38 units for the INTAD text; the group B check button below is given 57 units because
        // its text is longer.
        gd_btnEnableINTAD.widthHint = lengthUnit * 38;
        btnEnableINTAD.setLayoutData(gd_btnEnableINTAD);
        btnEnableINTAD.setText("Enable AD conversion end interrupt (INTAD)");

        lblINTADPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gd_lblINTADPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblINTADPriority.widthHint = lengthUnit * 25;
        lblINTADPriority.setLayoutData(gd_lblINTADPriority);
        // Both priority rows carry this same literal caption.
        lblINTADPriority.setText("Priority");

        cmbINTADPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gd_cmbINTADPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // 15 units, the same width as the clock source combo.
        gd_cmbINTADPriority.widthHint = lengthUnit * 15;
        cmbINTADPriority.setLayoutData(gd_cmbINTADPriority);

        btnEnableINTADGB = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gd_btnEnableINTADGB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnEnableINTADGB.widthHint = lengthUnit * 57;
        btnEnableINTADGB.setLayoutData(gd_btnEnableINTADGB);
        btnEnableINTADGB.setText("Enable AD conversion end interrupt for group B (INTADGB)");

        lblINTADGBPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gd_lblINTADGBPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblINTADGBPriority.widthHint = lengthUnit * 25;
        lblINTADGBPriority.setLayoutData(gd_lblINTADGBPriority);
        lblINTADGBPriority.setText("Priority");

        cmbINTADGBPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // Only the group B priority combo grabs width, so any extra width in the group opens up in
        // the second column after the last row.
        GridData gd_cmbINTADGBPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbINTADGBPriority.widthHint = lengthUnit * 15;
        cmbINTADGBPriority.setLayoutData(gd_cmbINTADGBPriority);
    }

    /**
     * Creates the basic section's client composite and fills it with the four basic groups in
     * display order.
     */
    protected void initBasicSectionGUI(Section parent, int style)
    {
        inbasicComposite = new Composite(parent, style);
        // adapt applies the toolkit's Forms background and colours to this composite.
        toolkit.adapt(inbasicComposite);
        // The client must be a child of the section, as created on the line above, before
        // setClient can make it the expandable content.
        parent.setClient(inbasicComposite);
        inbasicComposite.setLayout(new GridLayout(1, false));

        // Call order is display order: clock, channels, start trigger, interrupt. SWT.NULL is
        // zero, so every group is created with default style.
        initClockSettingGrpGUI(inbasicComposite, SWT.NULL);
        initAnalogInputChannelGrpGUI(inbasicComposite, SWT.NULL);
        initStartTriggerGrpGUI(inbasicComposite, SWT.NULL);
        initInterruptSettingGrpGUI(inbasicComposite, SWT.NULL);
    }

    /**
     * Creates the advanced section's client composite in the same way as the basic one.
     */
    protected void initAdvancedSectionGUI(Section parent, int style)
    {
        inadvanceComposite = new Composite(parent, style);
        toolkit.adapt(inadvanceComposite);
        parent.setClient(inadvanceComposite);
        inadvanceComposite.setLayout(new GridLayout(1, false));
        // Ten groups stacked in call order in a one-column grid; moving a call moves that group on
        // screen.
        initSampleHoldCircuitGrpGUI(inadvanceComposite, SWT.NULL);
        initAddAverageInputChannelGrpGUI(inadvanceComposite, SWT.NULL);
        initAnalogBlockStandyStateGrpGUI(inadvanceComposite, SWT.NULL);
        initHighPotentialRefVoltageGrpGUI(inadvanceComposite, SWT.NULL);
        initLowPotentialRefVoltageGrpGUI(inadvanceComposite, SWT.NULL);
        initSelfDiagonsisGrpGUI(inadvanceComposite, SWT.NULL);
        initDisconnectionDetecAssistGrpGUI(inadvanceComposite, SWT.NULL);
        initGroupScanPriorityGrpGUI(inadvanceComposite, SWT.NULL);
        initDataRegisterGrpGUI(inadvanceComposite, SWT.NULL);
        initInputSampleTimeGrpGUI(inadvanceComposite, SWT.NULL);
    }

    /**
     * Lays out the sample-and-hold group; initSampleHoldSettingGrpGUI binds it later.
     */
    protected void initSampleHoldCircuitGrpGUI(Composite parent, int style)
    {
        grpSampleandholdCircuit = new Group(parent, style);
        // Four columns. Row 1 holds ANI1 in column 1 and ANI2 spanning columns 2 to 4; row 2 holds
        // the caption, time field, unit label and actual value.
        grpSampleandholdCircuit.setLayout(new GridLayout(4, false));

        GridData gd_grpSampleandholdCircuit = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpSampleandholdCircuit.setLayoutData(gd_grpSampleandholdCircuit);
        grpSampleandholdCircuit.setText(Messages.GroupScanAD_SampleHoldCircuitSetting);

        btnSampleHoldANI1 = new Button(grpSampleandholdCircuit, SWT.CHECK);
        GridData gd_btnANI31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // 32 units, the same as the caption on row 2, so ANI2's check button starts directly above
        // the time field.
        gd_btnANI31.widthHint = lengthUnit * 32;
        btnSampleHoldANI1.setLayoutData(gd_btnANI31);
        btnSampleHoldANI1.setText("ANI1");

        btnSampleHoldANI2 = new Button(grpSampleandholdCircuit, SWT.CHECK);
        // Spans the remaining three columns, which completes row 1 so that the caption begins row
        // 2.
        btnSampleHoldANI2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
        btnSampleHoldANI2.setText("ANI2");

        lblDedicatedSampleHold = new Label(grpSampleandholdCircuit, SWT.NONE);
        // The caption is right-aligned within 32 units, so its text ends next to the time field.
        GridData gd_lblDedicatedSampleHold = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gd_lblDedicatedSampleHold.widthHint = lengthUnit * 32;
        lblDedicatedSampleHold.setLayoutData(gd_lblDedicatedSampleHold);
        lblDedicatedSampleHold.setText("Dedicated sample and hold circuit");

        txtDedicatedSampleHold = new Text(grpSampleandholdCircuit, SWT.BORDER);
        GridData gd_txtDedicatedSampleHold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // 13 units, the same width as every sampling-time field in the last advanced group.
        gd_txtDedicatedSampleHold.widthHint = lengthUnit * 13;
        txtDedicatedSampleHold.setLayoutData(gd_txtDedicatedSampleHold);

        lblDedicatedSampleHoldUs = new Label(grpSampleandholdCircuit, SWT.NONE);
        GridData gd_lblDedicatedSampleHoldUs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // A 2-unit indent keeps the unit text clear of the field border.
        gd_lblDedicatedSampleHoldUs.horizontalIndent = lengthUnit * 2;
        lblDedicatedSampleHoldUs.setLayoutData(gd_lblDedicatedSampleHoldUs);
        lblDedicatedSampleHoldUs.setText(Messages.GroupScanAD_us);

        lblDedicatedSampleHoldActualValue = new Label(grpSampleandholdCircuit, SWT.NONE);
        GridData gd_lblDedicatedSampleHoldActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The actual value grabs any leftover width on row 2 and carries the same colour as the
        // other derived-value labels.
        gd_lblDedicatedSampleHoldActualValue.widthHint = lengthUnit * 23;
        lblDedicatedSampleHoldActualValue.setLayoutData(gd_lblDedicatedSampleHoldActualValue);
        lblDedicatedSampleHoldActualValue.setForeground(SWTResourceManager.getColor(36));
        lblDedicatedSampleHoldActualValue.setText(Messages.GroupScanAD_ActualValue);
    }

	/**
	 * Lays out the 31 addition/average check buttons; initAddAverageChannelGrpGUI binds them
	 * later.
	 */
	protected void initAddAverageInputChannelGrpGUI(final Composite parent, int style)
	{
		grpAddAverageInputChannel = new Group(parent, style);
		// This is the one advanced group whose layout data grabs no horizontal space, so it is
		// only as wide as its ten columns need.
		grpAddAverageInputChannel.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1));
		grpAddAverageInputChannel.setText(Messages.GroupScanAD_AddAverageInputChannel);
		// Ten columns: ANI0 to ANI9 fill row 1, ANI10 to ANI19 row 2, ANI20 to ANI29 row 3, and
		// ANI30 alone takes column 1 of row 4.
		grpAddAverageInputChannel.setLayout(new GridLayout(10, false));

		// ANI0 is at row 1, column 1. Unlike the channel radios, these check buttons carry the
		// channel name as their own text.
		btnAddAverANI0 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// 9 units, the same as the channel captions in the basic section.
		gd_btnAddAverANI0.widthHint = lengthUnit * 9;
		btnAddAverANI0.setLayoutData(gd_btnAddAverANI0);
		btnAddAverANI0.setText("ANI0");

		// ANI1 is at row 1, column 2; for input n the grid position is row n/10+1, column n%10+1.
		btnAddAverANI1 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI1.widthHint = lengthUnit * 9;
		btnAddAverANI1.setLayoutData(gd_btnAddAverANI1);
		btnAddAverANI1.setText("ANI1");

		// ANI2 is at row 1, column 3.
		btnAddAverANI2 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI2 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI2.widthHint = lengthUnit * 9;
		btnAddAverANI2.setLayoutData(gd_btnAddAverANI2);
		btnAddAverANI2.setText("ANI2");
		
		// ANI3 is at row 1, column 4.
		btnAddAverANI3 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI3 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI3.widthHint = lengthUnit * 9;
		btnAddAverANI3.setLayoutData(gd_btnAddAverANI3);
		btnAddAverANI3.setText("ANI3");
		
		// ANI4 is at row 1, column 5.
		btnAddAverANI4 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI4 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI4.widthHint = lengthUnit * 9;
		btnAddAverANI4.setLayoutData(gd_btnAddAverANI4);
		btnAddAverANI4.setText("ANI4");

		// ANI5 is at row 1, column 6.
		btnAddAverANI5 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI5 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI5.widthHint = lengthUnit * 9;
		btnAddAverANI5.setLayoutData(gd_btnAddAverANI5);
		btnAddAverANI5.setText("ANI5");
		
		// ANI6 is at row 1, column 7.
		btnAddAverANI6 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI6 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI6.widthHint = lengthUnit * 9;
		btnAddAverANI6.setLayoutData(gd_btnAddAverANI6);
		btnAddAverANI6.setText("ANI6");
		
		// ANI7 is at row 1, column 8.
		btnAddAverANI7 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI7 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI7.widthHint = lengthUnit * 9;
		btnAddAverANI7.setLayoutData(gd_btnAddAverANI7);
		btnAddAverANI7.setText("ANI7");
		
		// ANI8 is at row 1, column 9.
		btnAddAverANI8 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI8 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI8.widthHint = lengthUnit * 9;
		btnAddAverANI8.setLayoutData(gd_btnAddAverANI8);
		btnAddAverANI8.setText("ANI8");
		
		// ANI9 is at row 1, column 10, the last cell of the first row.
		btnAddAverANI9 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI9 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI9.widthHint = lengthUnit * 9;
		btnAddAverANI9.setLayoutData(gd_btnAddAverANI9);
		btnAddAverANI9.setText("ANI9");
		
		// ANI10 wraps to row 2, column 1, because 10/10+1 gives 2 and 10%10+1 gives 1.
		btnAddAverANI10 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI10 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI10.widthHint = lengthUnit * 9;
		btnAddAverANI10.setLayoutData(gd_btnAddAverANI10);
		btnAddAverANI10.setText("ANI10");
		
		// ANI11 is at row 2, column 2.
		btnAddAverANI11 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI11 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI11.widthHint = lengthUnit * 9;
		btnAddAverANI11.setLayoutData(gd_btnAddAverANI11);
		btnAddAverANI11.setText("ANI11");
		
		// ANI12 is at row 2, column 3.
		btnAddAverANI12 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI12 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI12.widthHint = lengthUnit * 9;
		btnAddAverANI12.setLayoutData(gd_btnAddAverANI12);
		btnAddAverANI12.setText("ANI12");
		
		// ANI13 is at row 2, column 4.
		btnAddAverANI13 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI13 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI13.widthHint = lengthUnit * 9;
		btnAddAverANI13.setLayoutData(gd_btnAddAverANI13);
		btnAddAverANI13.setText("ANI13");
		
		// ANI14 is at row 2, column 5.
		btnAddAverANI14 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI14 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI14.widthHint = lengthUnit * 9;
		btnAddAverANI14.setLayoutData(gd_btnAddAverANI14);
		btnAddAverANI14.setText("ANI14");
		
		// ANI15 is at row 2, column 6.
		btnAddAverANI15 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI15 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI15.widthHint = lengthUnit * 9;
		btnAddAverANI15.setLayoutData(gd_btnAddAverANI15);
		btnAddAverANI15.setText("ANI15");
		
		// ANI16 is at row 2, column 7.
		btnAddAverANI16 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI16 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI16.widthHint = lengthUnit * 9;
		btnAddAverANI16.setLayoutData(gd_btnAddAverANI16);
		btnAddAverANI16.setText("ANI16");
		
		// ANI17 is at row 2, column 8.
		btnAddAverANI17 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI17 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI17.widthHint = lengthUnit * 9;
		btnAddAverANI17.setLayoutData(gd_btnAddAverANI17);
		btnAddAverANI17.setText("ANI17");
		
		// ANI18 is at row 2, column 9.
		btnAddAverANI18 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI18 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI18.widthHint = lengthUnit * 9;
		btnAddAverANI18.setLayoutData(gd_btnAddAverANI18);
		btnAddAverANI18.setText("ANI18");
		
		// ANI19 is at row 2, column 10, completing row 2.
		btnAddAverANI19 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI19 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI19.widthHint = lengthUnit * 9;
		btnAddAverANI19.setLayoutData(gd_btnAddAverANI19);
		btnAddAverANI19.setText("ANI19");
		
		// ANI20 starts row 3 at column 1.
		btnAddAverANI20 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI20 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI20.widthHint = lengthUnit * 9;
		btnAddAverANI20.setLayoutData(gd_btnAddAverANI20);
		btnAddAverANI20.setText("ANI20");
		
		// ANI21 is at row 3, column 2.
		btnAddAverANI21 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI21 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI21.widthHint = lengthUnit * 9;
		btnAddAverANI21.setLayoutData(gd_btnAddAverANI21);
		btnAddAverANI21.setText("ANI21");
		
		// ANI22 is at row 3, column 3.
		btnAddAverANI22 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI22 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI22.widthHint = lengthUnit * 9;
		btnAddAverANI22.setLayoutData(gd_btnAddAverANI22);
		btnAddAverANI22.setText("ANI22");
		
		// ANI23 is at row 3, column 4.
		btnAddAverANI23 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI23 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI23.widthHint = lengthUnit * 9;
		btnAddAverANI23.setLayoutData(gd_btnAddAverANI23);
		btnAddAverANI23.setText("ANI23");
		
		// ANI24 is at row 3, column 5.
		btnAddAverANI24 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI24 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI24.widthHint = lengthUnit * 9;
		btnAddAverANI24.setLayoutData(gd_btnAddAverANI24);
		btnAddAverANI24.setText("ANI24");
		
		// ANI25 is at row 3, column 6.
		btnAddAverANI25 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI25 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI25.widthHint = lengthUnit * 9;
		btnAddAverANI25.setLayoutData(gd_btnAddAverANI25);
		btnAddAverANI25.setText("ANI25");
		
		// ANI26 is at row 3, column 7.
		btnAddAverANI26 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI26 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI26.widthHint = lengthUnit * 9;
		btnAddAverANI26.setLayoutData(gd_btnAddAverANI26);
		btnAddAverANI26.setText("ANI26");
		
		// ANI27 is at row 3, column 8.
		btnAddAverANI27 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI27 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI27.widthHint = lengthUnit * 9;
		btnAddAverANI27.setLayoutData(gd_btnAddAverANI27);
		btnAddAverANI27.setText("ANI27");
		
		// ANI28 is at row 3, column 9.
		btnAddAverANI28 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI28 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI28.widthHint = lengthUnit * 9;
		btnAddAverANI28.setLayoutData(gd_btnAddAverANI28);
		btnAddAverANI28.setText("ANI28");
		
		// ANI29 is at row 3, column 10, completing row 3.
		btnAddAverANI29 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI29 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI29.widthHint = lengthUnit * 9;
		btnAddAverANI29.setLayoutData(gd_btnAddAverANI29);
		btnAddAverANI29.setText("ANI29");
		
		// ANI30 is at row 4, column 1; 30/10+1 gives 4. No filler labels follow, so the rest of
		// row 4 stays empty.
		btnAddAverANI30 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI30 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI30.widthHint = lengthUnit * 9;
		btnAddAverANI30.setLayoutData(gd_btnAddAverANI30);
		btnAddAverANI30.setText("ANI30");
	}

	/**
	 * Lays out the standby radio pair; initAnalogBlockStandbyStateGUI binds it later.
	 */
	protected void initAnalogBlockStandyStateGrpGUI(final Composite parent,
			int style)
	{
		grpAnalogBlockStandyState = new Group(parent, style);
		// Two columns, so both radio buttons share a single row.
		grpAnalogBlockStandyState.setLayout(new GridLayout(2, false));
		grpAnalogBlockStandyState.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpAnalogBlockStandyState.setText(Messages.GroupScanAD_AnalogBlockStandyState);

		btnNormalOperation = new Button(grpAnalogBlockStandyState, SWT.RADIO);
		GridData gd_btnNormalOperation = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// 32 units, the same first-column width used across most advanced groups, so the second
		// choices line up vertically from group to group.
		gd_btnNormalOperation.widthHint = lengthUnit * 32;
		btnNormalOperation.setLayoutData(gd_btnNormalOperation);
		// Starts selected, so the pair shows one choice before any binding runs. Selecting the
		// other button later clears this one, because both share the group as their parent.
		btnNormalOperation.setSelection(true);
		btnNormalOperation.setText("Normal operation");

		btnAnalogBlockStandy = new Button(grpAnalogBlockStandyState, SWT.RADIO);
		btnAnalogBlockStandy.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1));
		btnAnalogBlockStandy.setText("A/D analog block standby state");
	}

	/**
	 * Lays out the positive reference radio pair; initHighPotentialRefVoltageGUI binds it later.
	 */
	protected void initHighPotentialRefVoltageGrpGUI(final Composite parent,
			int style)
	{
		grpHighPotentialRefVoltage = new Group(parent, style);
		grpHighPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpHighPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpHighPotentialRefVoltage.setText(Messages.GroupScanAD_HighPotentialRefVoltage);

		btnRefVDD = new Button(grpHighPotentialRefVoltage, SWT.RADIO);
		GridData gd_btnRefVDD = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// 32 units, placing AVREFP in the same column as the standby button in the group above.
		gd_btnRefVDD.widthHint = lengthUnit * 32;
		btnRefVDD.setLayoutData(gd_btnRefVDD);
		// VDD is the initial selection shown before any binding runs.
		btnRefVDD.setSelection(true);
		btnRefVDD.setText("VDD");

		btnRefAVREFP = new Button(grpHighPotentialRefVoltage, SWT.RADIO);
		btnRefAVREFP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));
		btnRefAVREFP.setText("AVREFP");
	}

	/**
	 * Lays out the negative reference radio pair; initLowPotentialRefVoltageGUI binds it later.
	 */
	protected void initLowPotentialRefVoltageGrpGUI(final Composite parent,
			int style)
	{
		grpLowPotentialRefVoltage = new Group(parent, style);
		grpLowPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpLowPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpLowPotentialRefVoltage.setText(Messages.GroupScanAD_LowPotentialRefVoltage);

		btnRefVSS = new Button(grpLowPotentialRefVoltage, SWT.RADIO);
		// VSS starts selected; setting the selection before the layout data has the same effect as
		// setting it after.
		btnRefVSS.setSelection(true);
		GridData gd_btnRefVSS = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnRefVSS.widthHint = lengthUnit * 32;
		btnRefVSS.setLayoutData(gd_btnRefVSS);
		btnRefVSS.setText("VSS");

		btnRefAVREFM = new Button(grpLowPotentialRefVoltage, SWT.RADIO);
		btnRefAVREFM.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));
		btnRefAVREFM.setText("AVREFM");
	}

	/**
	 * Lays out the self-diagnosis group as two caption-and-combo rows.
	 */
	protected void initSelfDiagonsisGrpGUI(final Composite parent, int style)
	{
		grpSelfDiagnosisSetting = new Group(parent, style);
		grpSelfDiagnosisSetting.setLayout(new GridLayout(2, false));
		grpSelfDiagnosisSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpSelfDiagnosisSetting.setText(Messages.GroupScanAD_SelfDiagnosis);

		lblSelfDiagnosisMode = new Label(grpSelfDiagnosisSetting, SWT.NONE);
		GridData gd_lblSelfDiagnosisMode = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// The 32-unit caption keeps this group's combos aligned with the second column of the
		// neighbouring advanced groups.
		gd_lblSelfDiagnosisMode.widthHint = lengthUnit * 32;
		lblSelfDiagnosisMode.setLayoutData(gd_lblSelfDiagnosisMode);
		lblSelfDiagnosisMode.setText("Mode");

		cmbSelfDiagnosisMode = new Combo(grpSelfDiagnosisSetting, SWT.READ_ONLY);
		GridData gd_cmbSelfDiagnosisMode = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		// The combo grabs width and hints at 30 units.
		gd_cmbSelfDiagnosisMode.widthHint = lengthUnit * 30;
		cmbSelfDiagnosisMode.setLayoutData(gd_cmbSelfDiagnosisMode);

		lblVoltageUsed = new Label(grpSelfDiagnosisSetting, SWT.NONE);
		GridData gd_lblVoltageUsed = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblVoltageUsed.widthHint = lengthUnit * 32;
		lblVoltageUsed.setLayoutData(gd_lblVoltageUsed);
		lblVoltageUsed.setText("Voltage used");

		cmbVoltageUsed = new Combo(grpSelfDiagnosisSetting, SWT.READ_ONLY);
		GridData gd_cmbVoltageUsed = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gd_cmbVoltageUsed.widthHint = lengthUnit * 30;
		cmbVoltageUsed.setLayoutData(gd_cmbVoltageUsed);
	}

    /*
     * Initialize GUI
     */
    protected void initDisconnectionDetecAssistGrpGUI(Composite parent, int style) {

        // Two columns: the enable check button spans both on row 1, and the charge and period rows
        // follow as caption plus combo.
        grpDisconnectionDetectionAssist = new Group(parent, style);
        grpDisconnectionDetectionAssist.setLayout(new GridLayout(2, false));
        grpDisconnectionDetectionAssist.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDisconnectionDetectionAssist.setText(Messages.GroupScanAD_DisconnectionDetectAssist);

        btnEnableDisconnectionDetection = new Button(grpDisconnectionDetectionAssist, SWT.CHECK);
        btnEnableDisconnectionDetection.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        btnEnableDisconnectionDetection.setText("Enable the disconnection detection assist function");

        lblChargeSetting = new Label(grpDisconnectionDetectionAssist, SWT.NONE);
        GridData gd_lblChargeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // 32-unit caption, the shared first-column width of the advanced groups.
        gd_lblChargeSetting.widthHint = lengthUnit * 32;
        lblChargeSetting.setLayoutData(gd_lblChargeSetting);
        lblChargeSetting.setText("Charge setting");

        cmbChargeSetting = new Combo(grpDisconnectionDetectionAssist, SWT.READ_ONLY);
        GridData gd_cmbChargeSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // 25-unit combos for both the charge setting and the period.
        gd_cmbChargeSetting.widthHint = lengthUnit * 25;
        cmbChargeSetting.setLayoutData(gd_cmbChargeSetting);

        lblPeriod = new Label(grpDisconnectionDetectionAssist, SWT.NONE);
        GridData gd_lblPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblPeriod.widthHint = lengthUnit * 32;
        lblPeriod.setLayoutData(gd_lblPeriod);
        lblPeriod.setText("Period");


        cmbPeriod = new Combo(grpDisconnectionDetectionAssist, SWT.READ_ONLY);
        GridData gd_cmbPeriod = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbPeriod.widthHint = lengthUnit * 25;
        cmbPeriod.setLayoutData(gd_cmbPeriod);

    }

    /**
     * Lays out three caption-and-combo rows for group scan priority; bindings come from the
     * zero-argument overload.
     */
    protected void initGroupScanPriorityGrpGUI(Composite parent, int style) {
        grpGroupScanPriority = new Group(parent, style);
        grpGroupScanPriority.setLayout(new GridLayout(2, false));
        grpGroupScanPriority.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpGroupScanPriority.setText(Messages.GroupScanAD_GroupScanPrioritySetting);

        lblGroupPriority = new Label(grpGroupScanPriority, SWT.NONE);
        GridData gd_lblGroupPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblGroupPriority.widthHint = lengthUnit * 32;
        lblGroupPriority.setLayoutData(gd_lblGroupPriority);
        lblGroupPriority.setText("Group priority");

        cmbGroupPriority = new Combo(grpGroupScanPriority, SWT.READ_ONLY);
        GridData gd_cmbGroupPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // 45 units, wider than the other advanced combos, and applied to all three combos in this
        // group.
        gd_cmbGroupPriority.widthHint = lengthUnit * 45;
        cmbGroupPriority.setLayoutData(gd_cmbGroupPriority);

        lblGroupAction = new Label(grpGroupScanPriority, SWT.NONE);
        GridData gd_lblGroupAction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblGroupAction.widthHint = lengthUnit * 32;
        lblGroupAction.setLayoutData(gd_lblGroupAction);
        lblGroupAction.setText("Group action");

        cmbGroupAction = new Combo(grpGroupScanPriority, SWT.READ_ONLY);
        GridData gd_cmbGroupAction = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbGroupAction.widthHint = lengthUnit * 45;
        cmbGroupAction.setLayoutData(gd_cmbGroupAction);

        lblRestartChannelSelection = new Label(grpGroupScanPriority, SWT.NONE);
        GridData gd_lblRestartChannelSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblRestartChannelSelection.widthHint = lengthUnit * 32;
        lblRestartChannelSelection.setLayoutData(gd_lblRestartChannelSelection);
        lblRestartChannelSelection.setText("Restart channel selection");

        cmbRestartChannelSelection = new Combo(grpGroupScanPriority, SWT.READ_ONLY);
        GridData gd_cmbChannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbChannel.widthHint = lengthUnit * 45;
        cmbRestartChannelSelection.setLayoutData(gd_cmbChannel);

    }
    /**
     * Initialize the data register group GUI
     * @param parent the composite holding the group
     * @param style the style of the group
     */
    protected void initDataRegisterGrpGUI(Composite parent, int style) {
        // Four caption-and-combo rows in two columns: format, automatic clearing, addition/average
        // mode and addition count.
        grpDataRegisterSetting = new Group(parent, style);
        grpDataRegisterSetting.setLayout(new GridLayout(2, false));
        grpDataRegisterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDataRegisterSetting.setText(Messages.GroupScanAD_DataRegisterSetting);
        lblDataRegisterFormat = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblDataRegisterFormat = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The same 32-unit caption width as the other advanced groups.
        gd_lblDataRegisterFormat.widthHint = lengthUnit * 32;
        lblDataRegisterFormat.setLayoutData(gd_lblDataRegisterFormat);
        lblDataRegisterFormat.setText("Data register format");

        cmbDataRegisterFormat = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbDataRegisterFormat = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // 25-unit combos, matching the disconnection-assist group.
        gd_cmbDataRegisterFormat.widthHint = lengthUnit * 25;
        cmbDataRegisterFormat.setLayoutData(gd_cmbDataRegisterFormat);

        lblAutomaticClearing = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblAutomaticClearing = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAutomaticClearing.widthHint = lengthUnit * 32;
        lblAutomaticClearing.setLayoutData(gd_lblAutomaticClearing);
        lblAutomaticClearing.setText("Automatic clearing");

        cmbAutomaticClearing = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbAutomaticClearing = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbAutomaticClearing.widthHint = lengthUnit * 25;
        cmbAutomaticClearing.setLayoutData(gd_cmbAutomaticClearing);

        lblAddAverageMode = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblAddAverageMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAddAverageMode.widthHint = lengthUnit * 32;
        lblAddAverageMode.setLayoutData(gd_lblAddAverageMode);
        lblAddAverageMode.setText("Addition/average mode");

        cmbAddAverageMode = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbAddAverageMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbAddAverageMode.widthHint = lengthUnit * 25;
        cmbAddAverageMode.setLayoutData(gd_cmbAddAverageMode);

        lblAdditionCount = new Label(grpDataRegisterSetting, SWT.NONE);
        GridData gd_lblAdditionCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAdditionCount.widthHint = lengthUnit * 32;
        lblAdditionCount.setLayoutData(gd_lblAdditionCount);
        lblAdditionCount.setText("Addition count");

        cmbAdditionCount = new Combo(grpDataRegisterSetting, SWT.READ_ONLY);
        GridData gd_cmbAdditionCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbAdditionCount.widthHint = lengthUnit * 25;
        cmbAdditionCount.setLayoutData(gd_cmbAdditionCount);

    }
	
	/**
	 * Lays out the sampling-time grid of 17 input rows followed by two total-time rows;
	 * initSampleTimeGrpGUI binds it later.
	 */
	protected void initInputSampleTimeGrpGUI(Composite parent, int style) {

		grpInputSamplingTime = new Group(parent, style);

		// Four columns per row: caption, time field, unit label and actual value. Adding or
		// removing a single cell shifts every later row.
		GridLayout gridLayout = new GridLayout(4, false);
		grpInputSamplingTime.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInputSamplingTime.setLayoutData(gridData);
		grpInputSamplingTime.setText(Messages.GroupScanAD_InputSamplingTime);

		// Row 1 covers ANI0 together with self-diagnosis, in cells 0 to 3.
		lblSampleANI0SelfDiagnosis = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblANI0SelfDiagnosis = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblANI0SelfDiagnosis.widthHint = 32*lengthUnit;
		lblSampleANI0SelfDiagnosis.setLayoutData(gd_lblANI0SelfDiagnosis);
		lblSampleANI0SelfDiagnosis.setText("ANI0/Self-diagnosis");

		// A 13-unit text field, the same width as the sample-and-hold time field.
		txtSampleANI0SelfDiagnosis = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI0SelfDiagnosis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI0SelfDiagnosis.widthHint = 13*lengthUnit;
		txtSampleANI0SelfDiagnosis.setLayoutData(gd_txtSampleANI0SelfDiagnosis);
		
		lblSampleANI0SelfDiagnosisUs = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI0SelfDiagnosisUs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A 2-unit indent before the unit text, repeated on every row.
		gd_lblSampleANI0SelfDiagnosisUs.horizontalIndent = 2*lengthUnit;
		lblSampleANI0SelfDiagnosisUs.setLayoutData(gd_lblSampleANI0SelfDiagnosisUs);
		lblSampleANI0SelfDiagnosisUs.setText(Messages.GroupScanAD_us);

		lblSampleANI0SelfDiagnosisActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI0SelfDiagnosisActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// A 23-unit actual value that grabs any leftover width in its row.
		gd_lblSampleANI0SelfDiagnosisActualValue.widthHint = 23*lengthUnit;
		lblSampleANI0SelfDiagnosisActualValue.setLayoutData(gd_lblSampleANI0SelfDiagnosisActualValue);
		lblSampleANI0SelfDiagnosisActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI0SelfDiagnosisActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 2 is ANI1, in cells 4 to 7; in general ANIn for n from 1 to 15 lands on row n+1.
		lblSampleANI1 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI1.widthHint = 32*lengthUnit;
		lblSampleANI1.setLayoutData(gd_lblSampleANI1);
		lblSampleANI1.setText("ANI1");

		txtSampleANI1 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI1.widthHint = 13*lengthUnit;
		txtSampleANI1.setLayoutData(gd_txtSampleANI1);

		lblSampleANI1Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI1Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI1Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI1Us.setLayoutData(gd_lblSampleANI1Us);
		lblSampleANI1Us.setText(Messages.GroupScanAD_us);

		lblSampleANI1ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI1ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI1ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI1ActualValue.setLayoutData(gd_lblSampleANI1ActualValue);
		lblSampleANI1ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI1ActualValue.setText(Messages.GroupScanAD_ActualValue);

		// Row 3 is ANI2, in cells 8 to 11.
		lblSampleANI2 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI2.widthHint = 32*lengthUnit;
		lblSampleANI2.setLayoutData(gd_lblSampleANI2);
		lblSampleANI2.setText("ANI2");

		txtSampleANI2 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI2.widthHint = 13*lengthUnit;
		txtSampleANI2.setLayoutData(gd_txtSampleANI2);

		lblSampleANI2Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI2Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI2Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI2Us.setLayoutData(gd_lblSampleANI2Us);
		lblSampleANI2Us.setText(Messages.GroupScanAD_us);

		lblSampleANI2ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		lblSampleANI2ActualValue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblSampleANI2ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI2ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 4 is ANI3, in cells 12 to 15.
		lblSampleANI3 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI3.widthHint = 32*lengthUnit;
		lblSampleANI3.setLayoutData(gd_lblSampleANI3);
		lblSampleANI3.setText("ANI3");

		txtSampleANI3 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI3.widthHint = 13*lengthUnit;
		txtSampleANI3.setLayoutData(gd_txtSampleANI3);

		lblSampleANI3Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI3Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI3Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI3Us.setLayoutData(gd_lblSampleANI3Us);
		lblSampleANI3Us.setText(Messages.GroupScanAD_us);

		lblSampleANI3ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI3ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI3ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI3ActualValue.setLayoutData(gd_lblSampleANI3ActualValue);
		lblSampleANI3ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI3ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 5 is ANI4, in cells 16 to 19.
		lblSampleANI4 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI4.widthHint = 32*lengthUnit;
		lblSampleANI4.setLayoutData(gd_lblSampleANI4);
		lblSampleANI4.setText("ANI4");

		txtSampleANI4 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI4.widthHint = 13*lengthUnit;
		txtSampleANI4.setLayoutData(gd_txtSampleANI4);

		lblSampleANI4Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI4Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI4Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI4Us.setLayoutData(gd_lblSampleANI4Us);
		lblSampleANI4Us.setText(Messages.GroupScanAD_us);

		lblSampleANI4ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI4ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI4ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI4ActualValue.setLayoutData(gd_lblSampleANI4ActualValue);
		lblSampleANI4ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI4ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 6 is ANI5, in cells 20 to 23.
		lblSampleANI5 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI5.widthHint = 32*lengthUnit;
		lblSampleANI5.setLayoutData(gd_lblSampleANI5);
		lblSampleANI5.setText("ANI5");

		txtSampleANI5 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI5.widthHint = 13*lengthUnit;
		txtSampleANI5.setLayoutData(gd_txtSampleANI5);

		lblSampleANI5Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI5Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI5Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI5Us.setLayoutData(gd_lblSampleANI5Us);
		lblSampleANI5Us.setText(Messages.GroupScanAD_us);

		lblSampleANI5ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI5ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI5ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI5ActualValue.setLayoutData(gd_lblSampleANI5ActualValue);
		lblSampleANI5ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI5ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 7 is ANI6, in cells 24 to 27.
		lblSampleANI6 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI6.widthHint = 32*lengthUnit;
		lblSampleANI6.setLayoutData(gd_lblSampleANI6);
		lblSampleANI6.setText("ANI6");

		txtSampleANI6 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI6.widthHint = 13*lengthUnit;
		txtSampleANI6.setLayoutData(gd_txtSampleANI6);

		lblSampleANI6Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI6Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI6Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI6Us.setLayoutData(gd_lblSampleANI6Us);
		lblSampleANI6Us.setText(Messages.GroupScanAD_us);

		lblSampleANI6ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI6ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI6ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI6ActualValue.setLayoutData(gd_lblSampleANI6ActualValue);
		lblSampleANI6ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI6ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 8 is ANI7, in cells 28 to 31.
		lblSampleANI7 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI7.widthHint = 32*lengthUnit;
		lblSampleANI7.setLayoutData(gd_lblSampleANI7);
		lblSampleANI7.setText("ANI7");

		txtSampleANI7 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI7.widthHint = 13*lengthUnit;
		txtSampleANI7.setLayoutData(gd_txtSampleANI7);

		lblSampleANI7Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI7Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI7Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI7Us.setLayoutData(gd_lblSampleANI7Us);
		lblSampleANI7Us.setText(Messages.GroupScanAD_us);

		lblSampleANI7ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI7ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI7ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI7ActualValue.setLayoutData(gd_lblSampleANI7ActualValue);
		lblSampleANI7ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI7ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 9 is ANI8, in cells 32 to 35.
		lblSampleANI8 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI8.widthHint = 32*lengthUnit;
		lblSampleANI8.setLayoutData(gd_lblSampleANI8);
		lblSampleANI8.setText("ANI8");

		txtSampleANI8 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI8.widthHint = 13*lengthUnit;
		txtSampleANI8.setLayoutData(gd_txtSampleANI8);

		lblSampleANI8Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI8Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI8Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI8Us.setLayoutData(gd_lblSampleANI8Us);
		lblSampleANI8Us.setText(Messages.GroupScanAD_us);

		lblSampleANI8ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI8ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI8ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI8ActualValue.setLayoutData(gd_lblSampleANI8ActualValue);
		lblSampleANI8ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI8ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 10 is ANI9, in cells 36 to 39.
		lblSampleANI9 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI9.widthHint = 32*lengthUnit;
		lblSampleANI9.setLayoutData(gd_lblSampleANI9);
		lblSampleANI9.setText("ANI9");

		txtSampleANI9 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI9.widthHint = 13*lengthUnit;
		txtSampleANI9.setLayoutData(gd_txtSampleANI9);

		lblSampleANI9Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI9Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI9Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI9Us.setLayoutData(gd_lblSampleANI9Us);
		lblSampleANI9Us.setText(Messages.GroupScanAD_us);

		lblSampleANI9ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI9ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI9ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI9ActualValue.setLayoutData(gd_lblSampleANI9ActualValue);
		lblSampleANI9ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI9ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 11 is ANI10, in cells 40 to 43.
		lblSampleANI10 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI10.widthHint = 32*lengthUnit;
		lblSampleANI10.setLayoutData(gd_lblSampleANI10);
		lblSampleANI10.setText("ANI10");

		txtSampleANI10 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI10.widthHint = 13*lengthUnit;
		txtSampleANI10.setLayoutData(gd_txtSampleANI10);

		lblSampleANI10Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI10Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI10Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI10Us.setLayoutData(gd_lblSampleANI10Us);
		lblSampleANI10Us.setText(Messages.GroupScanAD_us);

		lblSampleANI10ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI10ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI10ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI10ActualValue.setLayoutData(gd_lblSampleANI10ActualValue);
		lblSampleANI10ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI10ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 12 is ANI11, in cells 44 to 47.
		lblSampleANI11 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI11.widthHint = 32*lengthUnit;
		lblSampleANI11.setLayoutData(gd_lblSampleANI11);
		lblSampleANI11.setText("ANI11");

		txtSampleANI11 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI11.widthHint = 13*lengthUnit;
		txtSampleANI11.setLayoutData(gd_txtSampleANI11);

		lblSampleANI11Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI11Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI11Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI11Us.setLayoutData(gd_lblSampleANI11Us);
		lblSampleANI11Us.setText(Messages.GroupScanAD_us);

		lblSampleANI11ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI11ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI11ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI11ActualValue.setLayoutData(gd_lblSampleANI11ActualValue);
		lblSampleANI11ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI11ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 13 is ANI12, in cells 48 to 51.
		lblSampleANI12 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI12.widthHint = 32*lengthUnit;
		lblSampleANI12.setLayoutData(gd_lblSampleANI12);
		lblSampleANI12.setText("ANI12");

		txtSampleANI12 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI12.widthHint = 13*lengthUnit;
		txtSampleANI12.setLayoutData(gd_txtSampleANI12);

		lblSampleANI12Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI12Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI12Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI12Us.setLayoutData(gd_lblSampleANI12Us);
		lblSampleANI12Us.setText(Messages.GroupScanAD_us);

		lblSampleANI12ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI12ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI12ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI12ActualValue.setLayoutData(gd_lblSampleANI12ActualValue);
		lblSampleANI12ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI12ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 14 is ANI13, in cells 52 to 55.
		lblSampleANI13 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI13.widthHint = 32*lengthUnit;
		lblSampleANI13.setLayoutData(gd_lblSampleANI13);
		lblSampleANI13.setText("ANI13");

		txtSampleANI13 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI13.widthHint = 13*lengthUnit;
		txtSampleANI13.setLayoutData(gd_txtSampleANI13);
		
		lblSampleANI13Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI13Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI13Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI13Us.setLayoutData(gd_lblSampleANI13Us);
		lblSampleANI13Us.setText(Messages.GroupScanAD_us);

		lblSampleANI13ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI13ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI13ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI13ActualValue.setLayoutData(gd_lblSampleANI13ActualValue);
		lblSampleANI13ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI13ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 15 is ANI14, in cells 56 to 59.
		lblSampleANI14 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI14.widthHint = 32*lengthUnit;
		lblSampleANI14.setLayoutData(gd_lblSampleANI14);
		lblSampleANI14.setText("ANI14");

		txtSampleANI14 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI14.widthHint = 13*lengthUnit;
		txtSampleANI14.setLayoutData(gd_txtSampleANI14);

		lblSampleANI14Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI14Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI14Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI14Us.setLayoutData(gd_lblSampleANI14Us);
		lblSampleANI14Us.setText(Messages.GroupScanAD_us);

		lblSampleANI14ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI14ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI14ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI14ActualValue.setLayoutData(gd_lblSampleANI14ActualValue);
		lblSampleANI14ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI14ActualValue.setText(Messages.GroupScanAD_ActualValue);

		// Row 16 is ANI15, in cells 60 to 63, the last input with a row of its own.
		lblSampleANI15 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI15.widthHint = 32*lengthUnit;
		lblSampleANI15.setLayoutData(gd_lblSampleANI15);
		lblSampleANI15.setText("ANI15");

		txtSampleANI15 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI15.widthHint = 13*lengthUnit;
		txtSampleANI15.setLayoutData(gd_txtSampleANI15);

		lblSampleANI15Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI15Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI15Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI15Us.setLayoutData(gd_lblSampleANI15Us);
		lblSampleANI15Us.setText(Messages.GroupScanAD_us);

		lblSampleANI15ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI15ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI15ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI15ActualValue.setLayoutData(gd_lblSampleANI15ActualValue);
		lblSampleANI15ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI15ActualValue.setText(Messages.GroupScanAD_ActualValue);
		
		// Row 17, in cells 64 to 67, is one shared entry for ANI16 through ANI30, bound to the
		// single optSampleTimeANI16To30.
		lblSampleANI16To30 = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI16To30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI16To30.widthHint = 32*lengthUnit;
		lblSampleANI16To30.setLayoutData(gd_lblSampleANI16To30);
		lblSampleANI16To30.setText("ANI16-ANI30");

		txtSampleANI16To30 = new Text(grpInputSamplingTime, SWT.BORDER);
		GridData gd_txtSampleANI16To30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtSampleANI16To30.widthHint = 13*lengthUnit;
		txtSampleANI16To30.setLayoutData(gd_txtSampleANI16To30);

		lblSampleANI16To30Us = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI16To30Us = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSampleANI16To30Us.horizontalIndent = 2*lengthUnit;
		lblSampleANI16To30Us.setLayoutData(gd_lblSampleANI16To30Us);
		lblSampleANI16To30Us.setText(Messages.GroupScanAD_us);

		lblSampleANI16To30ActualValue = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblSampleANI16To30ActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSampleANI16To30ActualValue.widthHint = 23*lengthUnit;
		lblSampleANI16To30ActualValue.setLayoutData(gd_lblSampleANI16To30ActualValue);
		lblSampleANI16To30ActualValue.setForeground(SWTResourceManager.getColor(36));
		lblSampleANI16To30ActualValue.setText(Messages.GroupScanAD_ActualValue);

		// Empty label to fill the first column before each total conversion time
		new Label(grpInputSamplingTime, SWT.NONE);

		// Row 18: after the blank first cell, the group A total spans columns 2 to 4, so the row
		// again totals four cells.
		lblGrpATotalConversionTime = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblGrpATotalConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblGrpATotalConversionTime.widthHint = 35*lengthUnit;
		lblGrpATotalConversionTime.setLayoutData(gd_lblGrpATotalConversionTime);
		lblGrpATotalConversionTime.setForeground(SWTResourceManager.getColor(36));
		lblGrpATotalConversionTime.setText(Messages.GroupScanAD_GroupAConversionTime);
		// The blank first cell of row 19, placing the group B total under the group A total.
		new Label(grpInputSamplingTime, SWT.NONE);

		// Row 19: the group B total also spans three columns with a 35-unit hint, completing the
		// grid.
		lblGrpBTotalConversionTime = new Label(grpInputSamplingTime, SWT.NONE);
		GridData gd_lblGrpBTotalConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblGrpBTotalConversionTime.widthHint = 35*lengthUnit;
		lblGrpBTotalConversionTime.setLayoutData(gd_lblGrpBTotalConversionTime);
		lblGrpBTotalConversionTime.setForeground(SWTResourceManager.getColor(36));
		lblGrpBTotalConversionTime.setText(Messages.GroupScanAD_GroupBConversionTime);
		
	}
	
	protected void initializeOption () {
		// This assumes the allocatable adapts to IAllocatableOptionSource. If the adapter is
		// missing or of another type, this fails before any option is read.
		IAllocatableOptionSource optSource = this.getAllocatable().getAdapter ( IAllocatableOptionSource.class );
		// Key for the clock source option used by the clock row.
		optClockSource = optSource.getOption ( "clkSource" );
		// Channel assignment keys are the channel names themselves, "ANI0" to "ANI30";
		// analogGroupSelectionBinding skips any channel whose field is null.
		optANI0 = optSource.getOption ( "ANI0" );
		optANI1 = optSource.getOption ( "ANI1" );
		optANI2 = optSource.getOption ( "ANI2" );
		optANI3 = optSource.getOption ( "ANI3" );
		optANI4 = optSource.getOption ( "ANI4" );
		optANI5 = optSource.getOption ( "ANI5" );
		optANI6 = optSource.getOption ( "ANI6" );
		optANI7 = optSource.getOption ( "ANI7" );
		optANI8 = optSource.getOption ( "ANI8" );
		optANI9 = optSource.getOption ( "ANI9" );
		optANI10 = optSource.getOption ( "ANI10" );
		optANI11 = optSource.getOption ( "ANI11" );
		optANI12 = optSource.getOption ( "ANI12" );
		optANI13 = optSource.getOption ( "ANI13" );
		optANI14 = optSource.getOption ( "ANI14" );
		optANI15 = optSource.getOption ( "ANI15" );
		optANI16 = optSource.getOption ( "ANI16" );
		optANI17 = optSource.getOption ( "ANI17" );
		optANI18 = optSource.getOption ( "ANI18" );
		optANI19 = optSource.getOption ( "ANI19" );
		optANI20 = optSource.getOption ( "ANI20" );
		optANI21 = optSource.getOption ( "ANI21" );
		optANI22 = optSource.getOption ( "ANI22" );
		optANI23 = optSource.getOption ( "ANI23" );
		optANI24 = optSource.getOption ( "ANI24" );
		optANI25 = optSource.getOption ( "ANI25" );
		optANI26 = optSource.getOption ( "ANI26" );
		optANI27 = optSource.getOption ( "ANI27" );
		optANI28 = optSource.getOption ( "ANI28" );
		optANI29 = optSource.getOption ( "ANI29" );
		optANI30 = optSource.getOption ( "ANI30" );
		// Start-trigger keys; these two fields are bound without a null check.
		optStartTriggerSourceGrpA = optSource.getOption ( "startTriggerSourceGrpA" );
		optStartTriggerSourceGrpB = optSource.getOption ( "startTriggerSourceGrpB" );
		// Interrupt keys: the enable options supply a "checked" item, and the priority options are
		// bound whole.
		optEnableINTAD = optSource.getOption ( "enableINTAD" );
		optPriorityINTAD = optSource.getOption ( "priorityINTAD" );
		optEnableINTADGB = optSource.getOption ( "enableINTADGB" );
		optPriorityINTADGB = optSource.getOption ( "priorityINTADGB" );
		// Sample-and-hold keys; each of the three fields is null-checked separately in
		// initSampleHoldSettingGrpGUI.
		optSampleHoldANI1 = optSource.getOption ( "sampleHoldANI1" );
		optSampleHoldANI2 = optSource.getOption ( "sampleHoldANI2" );
		// The field optSampleHoldTime is looked up under the key "sampleHoldSampleTime", and its
		// value item is "sampleHoldSampleTimeValue".
		optSampleHoldTime = optSource.getOption ( "sampleHoldSampleTime" );
		// Addition/average keys, "addAverageANI0" to "addAverageANI30"; checkButtonBinding skips
		// any that are null.
		optAddAverageANI0 = optSource.getOption ( "addAverageANI0" );
		optAddAverageANI1 = optSource.getOption ( "addAverageANI1" );
		optAddAverageANI2 = optSource.getOption ( "addAverageANI2" );
		optAddAverageANI3 = optSource.getOption ( "addAverageANI3" );	
		optAddAverageANI4 = optSource.getOption ( "addAverageANI4" );	
		optAddAverageANI5 = optSource.getOption ( "addAverageANI5" );
		optAddAverageANI6 = optSource.getOption ( "addAverageANI6" );
		optAddAverageANI7 = optSource.getOption ( "addAverageANI7" );	
		optAddAverageANI8 = optSource.getOption ( "addAverageANI8" );	
		optAddAverageANI9 = optSource.getOption ( "addAverageANI9" );	
		optAddAverageANI10 = optSource.getOption ( "addAverageANI10" );	
		optAddAverageANI11 = optSource.getOption ( "addAverageANI11" );	
		optAddAverageANI12 = optSource.getOption ( "addAverageANI12" );	
		optAddAverageANI13 = optSource.getOption ( "addAverageANI13" );	
		optAddAverageANI14 = optSource.getOption ( "addAverageANI14" );	
		optAddAverageANI15 = optSource.getOption ( "addAverageANI15" );	
		optAddAverageANI16 = optSource.getOption ( "addAverageANI16" );	
		optAddAverageANI17 = optSource.getOption ( "addAverageANI17" );	
		optAddAverageANI18 = optSource.getOption ( "addAverageANI18" );	
		optAddAverageANI19 = optSource.getOption ( "addAverageANI19" );	
		optAddAverageANI20 = optSource.getOption ( "addAverageANI20" );	
		optAddAverageANI21 = optSource.getOption ( "addAverageANI21" );	
		optAddAverageANI22 = optSource.getOption ( "addAverageANI22" );	
		optAddAverageANI23 = optSource.getOption ( "addAverageANI23" );	
		optAddAverageANI24 = optSource.getOption ( "addAverageANI24" );	
		optAddAverageANI25 = optSource.getOption ( "addAverageANI25" );	
		optAddAverageANI26 = optSource.getOption ( "addAverageANI26" );	
		optAddAverageANI27 = optSource.getOption ( "addAverageANI27" );	
		optAddAverageANI28 = optSource.getOption ( "addAverageANI28" );	
		optAddAverageANI29 = optSource.getOption ( "addAverageANI29" );	
		optAddAverageANI30 = optSource.getOption ( "addAverageANI30" );	
		// Keys for the standby state and the two reference voltages; each is bound only when it is
		// not null.
		optAnalogBlockStandyState = optSource.getOption ( "analogBlockStandbyState" );
		optHighPotentialRefVoltage = optSource.getOption ( "highPotentialRefVoltage" );
		optLowPotentialRefVoltage = optSource.getOption ( "lowPotentialRefVoltage" );
		// Self-diagnosis keys, bound unconditionally in initSelfDiagnosisSettingGrpGUI.
		optSelfDiagnosisMode = optSource.getOption ( "selfDiagnosisMode" );
		optSelfDiagnosisVoltage = optSource.getOption ( "selfDiagnosisVoltage" );
		// Disconnection-assist keys: the enable option is null-checked, while the charge setting
		// and period are bound regardless.
		optEnableDisconnectAssist = optSource.getOption ( "enableDisconnectionAssist" );
		optChargeSetting = optSource.getOption ( "chargeSetting" );
		optChargePeriod = optSource.getOption ( "chargePeriod" );
		// Group scan keys, all bound unconditionally in initGroupScanPriorityGrpGUI.
		optGroupPriority = optSource.getOption ( "groupPriority" );
		optGroupAction = optSource.getOption ( "groupAction" );
		optRestartChannelSelection = optSource.getOption ( "restartChannelSelection" );
		// Data register keys, all bound unconditionally in initDataRegisterSettingGrpGUI; the
		// lookup succeeds only if these literal strings match the names in the option source.
		optDataRegisterFormat = optSource.getOption ( "dateRegisterFormat" );
		optAutomaticClearing  = optSource.getOption ( "automaticClearing" );
		optAddAverageMode = optSource.getOption ( "addAverageMode" );
		optAdditionCount = optSource.getOption ( "additionCount" );
		// Sampling-time keys: "sampleTimeANI0" feeds the shared ANI0/self-diagnosis row, and each
		// key's value item is the key followed by "Value".
		optSampleTimeANI0 = optSource.getOption ( "sampleTimeANI0" );
		optSampleTimeANI1 = optSource.getOption ( "sampleTimeANI1" );
		optSampleTimeANI2 = optSource.getOption ( "sampleTimeANI2" );
		optSampleTimeANI3 = optSource.getOption ( "sampleTimeANI3" );
		optSampleTimeANI4 = optSource.getOption ( "sampleTimeANI4" );
		optSampleTimeANI5 = optSource.getOption ( "sampleTimeANI5" );
		optSampleTimeANI6 = optSource.getOption ( "sampleTimeANI6" );
		optSampleTimeANI7 = optSource.getOption ( "sampleTimeANI7" );
		optSampleTimeANI8 = optSource.getOption ( "sampleTimeANI8" );
		optSampleTimeANI9 = optSource.getOption ( "sampleTimeANI9" );
		optSampleTimeANI10 = optSource.getOption ( "sampleTimeANI10" );
		optSampleTimeANI11 = optSource.getOption ( "sampleTimeANI11" );
		optSampleTimeANI12 = optSource.getOption ( "sampleTimeANI12" );
		optSampleTimeANI13 = optSource.getOption ( "sampleTimeANI13" );
		optSampleTimeANI14 = optSource.getOption ( "sampleTimeANI14" );
		optSampleTimeANI15 = optSource.getOption ( "sampleTimeANI15" );	
		// One key for the merged ANI16 to ANI30 row.
		optSampleTimeANI16To30 = optSource.getOption ( "sampleTimeANI16To30" );
	}

	/**
	 * Attaches bindings group by group in the same top-to-bottom order the widgets were built.
	 * Each call reads widget fields set in the constructor and option fields set by
	 * initializeOption, so this must run after both.
	 */
	protected void initializeUI () {
		// Clock first, then the three remaining basic groups, followed by the ten advanced groups
		// in the order of initAdvancedSectionGUI.
		this.initClockSourceSettingGrpGUI ();
		// This zero-argument overload only binds; the two-argument form of the same name built the
		// radio buttons.
		this.initAnalogInputChannelGrpGUI ();
		this.initStartTriggerGrpGUI ();
		this.initInterruptSettingGrpGUI ();
		// From here on the names differ from the layout builders, for example
		// initSampleHoldSettingGrpGUI pairs with initSampleHoldCircuitGrpGUI.
		this.initSampleHoldSettingGrpGUI ();
		this.initAddAverageChannelGrpGUI ();
		this.initAnalogBlockStandbyStateGUI ();
		this.initHighPotentialRefVoltageGUI ();
		this.initLowPotentialRefVoltageGUI ();
		this.initSelfDiagnosisSettingGrpGUI ();
		this.initDisconnectionDetectionGrpGUI ();
		this.initGroupScanPriorityGrpGUI ();
		this.initDataRegisterSettingGrpGUI ();
		// The last call also binds the two group total-time labels.
		this.initSampleTimeGrpGUI ();
	}
	
	/**
	 * No null check: all three bindings receive optClockSource exactly as initializeOption stored
	 * it.
	 */
	protected void initClockSourceSettingGrpGUI () {
		// The three bindings share one option: the caption label, the combo and the actual-value
		// label.
		new LabelBindingOption ( this.lblClockSource, this.optClockSource );
		new ComboBindingOption ( this.cmbClockSource, this.optClockSource );
		new LabelTextBindingToOptionActualValue ( this.lblClockActualValue, this.optClockSource );
	}
	
	/**
	 * Binds the 31 channel rows. Each call passes a row's three radio buttons in the order not
	 * used, group A, group B, which must match the item order inside analogGroupSelectionBinding.
	 */
	protected void initAnalogInputChannelGrpGUI () {
		// ANI0's buttons pair with the item keys "unused", "groupA" and "groupB" of optANI0.
		this.analogGroupSelectionBinding ( this.btnANI0Unused, this.btnANI0GrpA, this.btnANI0GrpB,  this.optANI0 );
		this.analogGroupSelectionBinding ( this.btnANI1Unused, this.btnANI1GrpA, this.btnANI1GrpB,  this.optANI1 );
		this.analogGroupSelectionBinding ( this.btnANI2Unused, this.btnANI2GrpA, this.btnANI2GrpB,  this.optANI2 );
		this.analogGroupSelectionBinding ( this.btnANI3Unused, this.btnANI3GrpA, this.btnANI3GrpB,  this.optANI3 );
		this.analogGroupSelectionBinding ( this.btnANI4Unused, this.btnANI4GrpA, this.btnANI4GrpB,  this.optANI4 );
		this.analogGroupSelectionBinding ( this.btnANI5Unused, this.btnANI5GrpA, this.btnANI5GrpB,  this.optANI5 );
		this.analogGroupSelectionBinding ( this.btnANI6Unused, this.btnANI6GrpA, this.btnANI6GrpB,  this.optANI6 );
		this.analogGroupSelectionBinding ( this.btnANI7Unused, this.btnANI7GrpA, this.btnANI7GrpB,  this.optANI7 );
		this.analogGroupSelectionBinding ( this.btnANI8Unused, this.btnANI8GrpA, this.btnANI8GrpB,  this.optANI8 );
		this.analogGroupSelectionBinding ( this.btnANI9Unused, this.btnANI9GrpA, this.btnANI9GrpB,  this.optANI9 );
		this.analogGroupSelectionBinding ( this.btnANI10Unused, this.btnANI10GrpA, this.btnANI10GrpB,  this.optANI10 );
		this.analogGroupSelectionBinding ( this.btnANI11Unused, this.btnANI11GrpA, this.btnANI11GrpB,  this.optANI11 );
		this.analogGroupSelectionBinding ( this.btnANI12Unused, this.btnANI12GrpA, this.btnANI12GrpB,  this.optANI12 );
		this.analogGroupSelectionBinding ( this.btnANI13Unused, this.btnANI13GrpA, this.btnANI13GrpB,  this.optANI13 );
		this.analogGroupSelectionBinding ( this.btnANI14Unused, this.btnANI14GrpA, this.btnANI14GrpB,  this.optANI14 );
		this.analogGroupSelectionBinding ( this.btnANI15Unused, this.btnANI15GrpA, this.btnANI15GrpB,  this.optANI15 );
		this.analogGroupSelectionBinding ( this.btnANI16Unused, this.btnANI16GrpA, this.btnANI16GrpB,  this.optANI16 );
		this.analogGroupSelectionBinding ( this.btnANI17Unused, this.btnANI17GrpA, this.btnANI17GrpB,  this.optANI17 );
		this.analogGroupSelectionBinding ( this.btnANI18Unused, this.btnANI18GrpA, this.btnANI18GrpB,  this.optANI18 );
		this.analogGroupSelectionBinding ( this.btnANI19Unused, this.btnANI19GrpA, this.btnANI19GrpB,  this.optANI19 );
		this.analogGroupSelectionBinding ( this.btnANI20Unused, this.btnANI20GrpA, this.btnANI20GrpB,  this.optANI20 );
		this.analogGroupSelectionBinding ( this.btnANI21Unused, this.btnANI21GrpA, this.btnANI21GrpB,  this.optANI21 );
		this.analogGroupSelectionBinding ( this.btnANI22Unused, this.btnANI22GrpA, this.btnANI22GrpB,  this.optANI22 );
		this.analogGroupSelectionBinding ( this.btnANI23Unused, this.btnANI23GrpA, this.btnANI23GrpB,  this.optANI23 );
		this.analogGroupSelectionBinding ( this.btnANI24Unused, this.btnANI24GrpA, this.btnANI24GrpB,  this.optANI24 );
		this.analogGroupSelectionBinding ( this.btnANI25Unused, this.btnANI25GrpA, this.btnANI25GrpB,  this.optANI25 );
		this.analogGroupSelectionBinding ( this.btnANI26Unused, this.btnANI26GrpA, this.btnANI26GrpB,  this.optANI26 );
		this.analogGroupSelectionBinding ( this.btnANI27Unused, this.btnANI27GrpA, this.btnANI27GrpB,  this.optANI27 );
		this.analogGroupSelectionBinding ( this.btnANI28Unused, this.btnANI28GrpA, this.btnANI28GrpB,  this.optANI28 );
		this.analogGroupSelectionBinding ( this.btnANI29Unused, this.btnANI29GrpA, this.btnANI29GrpB,  this.optANI29 );
		// ANI30 is the last channel; all 31 calls follow the same argument pattern.
		this.analogGroupSelectionBinding ( this.btnANI30Unused, this.btnANI30GrpA, this.btnANI30GrpB,  this.optANI30 );		
	}

	
	/**
	 * For one channel, attaches three bindings to each of its three radio buttons: enable state,
	 * selection and issue decoration, each against the matching item of oInput. A null option
	 * skips all nine, leaving the buttons in their constructed state with nothing selected.
	 */
	protected void analogGroupSelectionBinding ( Button btnANInUnused,  Button btnANInGrpA,  Button btnANInGrpB,   IOption oInput ) {
		if ( oInput != null ) {			
			// The not-used button is tied to item "unused"; getItem is called again for each
			// binding rather than being looked up once.
			new ButtonEnableBindingToItemEnable ( btnANInUnused, oInput.getItem( "unused" ) );
			// Selection binding for the same button and item.
			new RadioButtonSelectionBindingToOptionSelection ( btnANInUnused, oInput.getItem( "unused" ) );
			// Decoration binding marks the button from issues on its item.
			new RadioButtonDecorationBindingToItemIssue ( btnANInUnused , oInput.getItem( "unused" ) );
			
			// The group A button is tied to item "groupA" with the same three bindings.
			new ButtonEnableBindingToItemEnable ( btnANInGrpA, oInput.getItem( "groupA" ) );
			new RadioButtonSelectionBindingToOptionSelection ( btnANInGrpA, oInput.getItem( "groupA" ) );
			new RadioButtonDecorationBindingToItemIssue ( btnANInGrpA , oInput.getItem( "groupA" ) );
	
			// The group B button is tied to item "groupB" with the same three bindings.
			new ButtonEnableBindingToItemEnable ( btnANInGrpB, oInput.getItem( "groupB" ) );
			new RadioButtonSelectionBindingToOptionSelection ( btnANInGrpB, oInput.getItem( "groupB" ) );
			new RadioButtonDecorationBindingToItemIssue ( btnANInGrpB , oInput.getItem( "groupB" ) );
		}		
	}

	/**
	 * Binds both start-trigger rows without a null check on either option.
	 */
	protected void initStartTriggerGrpGUI () {
		
		new LabelBindingOption ( this.lblStartTriggerSourceGrpA, this.optStartTriggerSourceGrpA );
		new ComboBindingOption ( this.cmbStartTriggerSourceGrpA, this.optStartTriggerSourceGrpA );
		// The info label gets its own binding type against the same option; the group B row below
		// repeats the pattern.
		new StartTriggerInfoBinding (this.lblStartTriggerGrpAInfo, this.optStartTriggerSourceGrpA );

		new LabelBindingOption ( this.lblStartTriggerSourceGrpB, this.optStartTriggerSourceGrpB );
		new ComboBindingOption ( this.cmbStartTriggerSourceGrpB, this.optStartTriggerSourceGrpB );
		new StartTriggerInfoBinding (this.lblStartTriggerGrpBInfo, this.optStartTriggerSourceGrpB );
	}
	
	/**
	 * Each enable check button is bound only when its option exists, whereas the priority caption
	 * and combo are bound even when their option is null.
	 */
	protected void initInterruptSettingGrpGUI () {
		if ( this.optEnableINTAD != null ) {
			// The check button follows the option's "checked" item.
			new CheckButtonBindingItem ( this.btnEnableINTAD, this.optEnableINTAD.getItem( "checked") );	
		}
		// Bound whether or not optEnableINTAD was found.
		new LabelBindingOption ( this.lblINTADPriority, this.optPriorityINTAD );
		new ComboBindingOption ( this.cmbINTADPriority, this.optPriorityINTAD );
		
		if ( this.optEnableINTADGB != null ) {
			// Same pattern for the group B interrupt.
			new CheckButtonBindingItem ( this.btnEnableINTADGB, this.optEnableINTADGB.getItem( "checked") );	
		}
		new LabelBindingOption ( this.lblINTADGBPriority, this.optPriorityINTADGB );
		new ComboBindingOption ( this.cmbINTADGBPriority, this.optPriorityINTADGB );


	}
	
	/**
	 * Each of the three sample-and-hold options is bound only when it is not null, and
	 * independently of the other two.
	 */
	protected void initSampleHoldSettingGrpGUI () {
		if ( this.optSampleHoldANI1 != null ) {
			new CheckButtonBindingItem ( this.btnSampleHoldANI1, this.optSampleHoldANI1.getItem( "checked") );
		}
		if ( this.optSampleHoldANI2 != null ) {
			new CheckButtonBindingItem ( this.btnSampleHoldANI2, this.optSampleHoldANI2.getItem( "checked") );
		}
		if ( this.optSampleHoldTime != null ) {
			new LabelBindingOption ( this.lblDedicatedSampleHold, this.optSampleHoldTime );
			// The cast requires the "sampleHoldSampleTimeValue" item to be an IDynamicItem; any
			// other type throws ClassCastException at this line.
			new TextBindingItem ( this.txtDedicatedSampleHold, ( IDynamicItem ) this.optSampleHoldTime.getItem( "sampleHoldSampleTimeValue" ) );
			// The unit label's enable state follows the option, not the value item.
			new LabelEnableBindingToOptionEnable ( this.lblDedicatedSampleHoldUs, this.optSampleHoldTime );
			// Reads the same item as the text field, so the entered time and its actual value come
			// from one source.
			new LabelTextBindingToItemActualValue ( this.lblDedicatedSampleHoldActualValue, this.optSampleHoldTime.getItem( "sampleHoldSampleTimeValue" ) );
		}
	}
	
	/**
	 * De-initialization of the Option
	 */
	protected void deinitializeOption() {
	}
	
	/**
	 * De-initialization of the UI
	 */
	protected void deinitializeUI() {
	}
	
	
	/**
	 * Initialize the UI of add average channel group
	 */
	protected void initAddAverageChannelGrpGUI() {
		// Delegates each of the 31 buttons to checkButtonBinding, which skips any null option; the
		// button-to-option pairing must stay index for index.
		checkButtonBinding(btnAddAverANI0, optAddAverageANI0);
		checkButtonBinding(btnAddAverANI1, optAddAverageANI1);
		checkButtonBinding(btnAddAverANI2, optAddAverageANI2);
		checkButtonBinding(btnAddAverANI3, optAddAverageANI3);
		checkButtonBinding(btnAddAverANI4, optAddAverageANI4);
		checkButtonBinding(btnAddAverANI5, optAddAverageANI5);
		checkButtonBinding(btnAddAverANI6, optAddAverageANI6);
		checkButtonBinding(btnAddAverANI7, optAddAverageANI7);
		checkButtonBinding(btnAddAverANI8, optAddAverageANI8);
		checkButtonBinding(btnAddAverANI9, optAddAverageANI9);
		checkButtonBinding(btnAddAverANI10, optAddAverageANI10);
		checkButtonBinding(btnAddAverANI11, optAddAverageANI11);
		checkButtonBinding(btnAddAverANI12, optAddAverageANI12);
		checkButtonBinding(btnAddAverANI13, optAddAverageANI13);
		checkButtonBinding(btnAddAverANI14, optAddAverageANI14);
		checkButtonBinding(btnAddAverANI15, optAddAverageANI15);
		checkButtonBinding(btnAddAverANI16, optAddAverageANI16);
		checkButtonBinding(btnAddAverANI17, optAddAverageANI17);
		checkButtonBinding(btnAddAverANI18, optAddAverageANI18);
		checkButtonBinding(btnAddAverANI19, optAddAverageANI19);
		checkButtonBinding(btnAddAverANI20, optAddAverageANI20);
		checkButtonBinding(btnAddAverANI21, optAddAverageANI21);
		checkButtonBinding(btnAddAverANI22, optAddAverageANI22);
		checkButtonBinding(btnAddAverANI23, optAddAverageANI23);
		checkButtonBinding(btnAddAverANI24, optAddAverageANI24);
		checkButtonBinding(btnAddAverANI25, optAddAverageANI25);
		checkButtonBinding(btnAddAverANI26, optAddAverageANI26);
		checkButtonBinding(btnAddAverANI27, optAddAverageANI27);
		checkButtonBinding(btnAddAverANI28, optAddAverageANI28);
		checkButtonBinding(btnAddAverANI29, optAddAverageANI29);
		checkButtonBinding(btnAddAverANI30, optAddAverageANI30);						
	}
	
	/**
	 * Binds a check button to the "checked" item of the option, if the option exists.
	 */
	protected void checkButtonBinding(Button chkButton, IOption option) {
		// With a null option the button keeps its default unchecked state and gets no binding;
		// otherwise it follows the option's "checked" item.
		if (option != null) {
			CheckButtonBindingItem checkBindingItem = new CheckButtonBindingItem(chkButton,
					option.getItem("checked"));
		}
	}	

	
	/**
	 * Binds the two standby radio buttons to their items only when the option exists; otherwise
	 * the constructor's initial selection of normal operation remains.
	 */
	protected void initAnalogBlockStandbyStateGUI() {
		if (optAnalogBlockStandyState != null) {
			// Each radio button gets one binding: "normalOperation" for the first,
			// "analogBlockStandby" for the second.
			RadioButtonBindingItem radioNormalBindItem = new RadioButtonBindingItem(btnNormalOperation,
					optAnalogBlockStandyState.getItem("normalOperation"));
			RadioButtonBindingItem radioAnalogStandbyBindItem = new RadioButtonBindingItem(btnAnalogBlockStandy,
					optAnalogBlockStandyState.getItem("analogBlockStandby"));
		}		
	}
	
	/**
	 * High-potential reference voltage
	 */
	protected void initHighPotentialRefVoltageGUI() {
		// VDD pairs with "refVoltageVDD" and AVREFP with "refVoltageAVREFP"; with a null option
		// the constructor's VDD selection stands.
		if (optHighPotentialRefVoltage != null) {
			RadioButtonBindingItem radioRefVDDBindItem = new RadioButtonBindingItem(btnRefVDD,
					optHighPotentialRefVoltage.getItem("refVoltageVDD"));
			RadioButtonBindingItem radioRefAvrefpBindItem = new RadioButtonBindingItem(btnRefAVREFP,
					optHighPotentialRefVoltage.getItem("refVoltageAVREFP"));
		}		
	}
	
	/**
	 * Low-potential reference voltage
	 */
	protected void initLowPotentialRefVoltageGUI() {
		// VSS pairs with "refVoltageVSS" and AVREFM with "refVoltageAVREFM"; with a null option
		// the constructor's VSS selection stands.
		if (optLowPotentialRefVoltage != null) {
			RadioButtonBindingItem radioRefVssBindItem = new RadioButtonBindingItem(btnRefVSS,
					optLowPotentialRefVoltage.getItem("refVoltageVSS"));
			RadioButtonBindingItem radioRefAvrefmBindItem = new RadioButtonBindingItem(btnRefAVREFM,
					optLowPotentialRefVoltage.getItem("refVoltageAVREFM"));
		}		
	}
	
	/**
	 * Initialize the UI for Self-diagnosis Setting Group.
	 */
	protected void initSelfDiagnosisSettingGrpGUI() {
		// Bound unconditionally, as with the clock and start trigger; each option goes straight to
		// the binding constructors even if null. The binding objects are held only in locals.
		LabelBindingOption labelSelfDiagnosisModeBindItem 
			= new LabelBindingOption(lblSelfDiagnosisMode, optSelfDiagnosisMode);
		
		ComboBindingOption comboSelfDiagnosisModeBindItem
			= new ComboBindingOption(cmbSelfDiagnosisMode, optSelfDiagnosisMode);
	
		LabelBindingOption labelVoltageUsedBindItem 
			= new LabelBindingOption(lblVoltageUsed, optSelfDiagnosisVoltage);
		
		ComboBindingOption comboVoltageUsedBindItem
			= new ComboBindingOption(cmbVoltageUsed, optSelfDiagnosisVoltage);
	}
	/**
	 * Initialize the UI for Disconnection Detection Assist Group.
	 */
	
	protected void initDisconnectionDetectionGrpGUI() {
		// Only the enable check button is guarded; it follows the option's "checked" item.
		if (optEnableDisconnectAssist != null) {
			CheckButtonBindingItem checkEnableDisconnectionDetectionBinding = new CheckButtonBindingItem(btnEnableDisconnectionDetection,
					optEnableDisconnectAssist.getItem("checked"));			
		}
		
		// The charge setting and period rows are bound whether or not the enable option exists.
		LabelBindingOption labelChargeSettingBindItem 
			= new LabelBindingOption(lblChargeSetting, optChargeSetting);
		
		ComboBindingOption comboChargeSettingBindItem
			= new ComboBindingOption(cmbChargeSetting, optChargeSetting);
		
		LabelBindingOption labelPeriodBindItem 
			= new LabelBindingOption(lblPeriod, optChargePeriod);
		
		ComboBindingOption comboPeriodBindItem
			= new ComboBindingOption(cmbPeriod, optChargePeriod);
	}
	
	/**
	 * Initialize the UI for Group Scan Priority Group.
	 */	
	protected void initGroupScanPriorityGrpGUI() {
		// All three group-scan rows are bound without null checks, each as a caption-and-combo
		// pair.
		LabelBindingOption labelGroupPriorityBindItem 
			= new LabelBindingOption(lblGroupPriority, optGroupPriority);
		
		ComboBindingOption comboGroupPriorityannelBindItem
			= new ComboBindingOption(cmbGroupPriority, optGroupPriority);
		
		LabelBindingOption labelGroupActionBindItem 
			= new LabelBindingOption(lblGroupAction, optGroupAction);
		
		ComboBindingOption comboGroupActionBindItem
			= new ComboBindingOption(cmbGroupAction, optGroupAction);
		
		LabelBindingOption labelRestartChannelSelectionBindItem 
			= new LabelBindingOption(lblRestartChannelSelection, optRestartChannelSelection);
		
		ComboBindingOption comboRestartChannelSelectionBindItem
			= new ComboBindingOption(cmbRestartChannelSelection, optRestartChannelSelection);
	}
	
	/**
	 * Initialize the UI for Data Register Setting Group.
	 */	
	protected void initDataRegisterSettingGrpGUI() {
		// All four data-register rows are bound without null checks, each as a caption-and-combo
		// pair.
		LabelBindingOption labelDataRegisterFormatBindItem 
			= new LabelBindingOption(lblDataRegisterFormat, optDataRegisterFormat);
		
		ComboBindingOption comboDataRegisterFormatBindItem
			= new ComboBindingOption(cmbDataRegisterFormat, optDataRegisterFormat);
		
		LabelBindingOption labelAutomaticClearingBindItem 
			= new LabelBindingOption(lblAutomaticClearing, optAutomaticClearing);
		
		ComboBindingOption comboAutomaticClearingBindItem
			= new ComboBindingOption(cmbAutomaticClearing, optAutomaticClearing);
		
		LabelBindingOption labelAddAverageModeBindItem 
			= new LabelBindingOption(lblAddAverageMode, optAddAverageMode);
		
		ComboBindingOption comboAddAverageModeBindItem
			= new ComboBindingOption(cmbAddAverageMode, optAddAverageMode);
		
		LabelBindingOption labelAdditionCountBindItem 
			= new LabelBindingOption(lblAdditionCount, optAdditionCount);
		
		ComboBindingOption comboAdditionCountBindItem
			= new ComboBindingOption(cmbAdditionCount, optAdditionCount);
	}
	
	/**
	 * Initialize the UI for Sample Time Group and the group A/B total conversion times.
	 */
	protected void initSampleTimeGrpGUI() {
		// For each sampling-time option that exists there are four bindings: caption to option,
		// text field to the option's dynamic value item, unit label's enable state to the option,
		// and actual-value label to the same value item.
		if (optSampleTimeANI0 != null) {
			LabelBindingOption labelSampleANI0BindItem = new LabelBindingOption(lblSampleANI0SelfDiagnosis,
					optSampleTimeANI0);
			// The cast requires "sampleTimeANI0Value" to be an IDynamicItem; any other type throws
			// ClassCastException.
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI0SelfDiagnosis, (IDynamicItem) (optSampleTimeANI0)
							.getItem("sampleTimeANI0Value"));
			
			// The unit label follows the option's enable state rather than the value item.
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI0SelfDiagnosisUs, optSampleTimeANI0);
			
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI0SelfDiagnosisActualValue, optSampleTimeANI0
							.getItem("sampleTimeANI0Value"));
		}
		// ANI1 block; its value item is "sampleTimeANI1Value".
		if (optSampleTimeANI1 != null) {
			LabelBindingOption labelSampleANI1BindItem = new LabelBindingOption(lblSampleANI1, optSampleTimeANI1);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI1, (IDynamicItem) (optSampleTimeANI1)
							.getItem("sampleTimeANI1Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI1Us, optSampleTimeANI1);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI1ActualValue, optSampleTimeANI1.getItem("sampleTimeANI1Value"));
		}

		// ANI2 block; its value item is "sampleTimeANI2Value".
		if (optSampleTimeANI2 != null) {
			LabelBindingOption labelSampleANI2BindItem = new LabelBindingOption(lblSampleANI2, optSampleTimeANI2);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI2, (IDynamicItem) (optSampleTimeANI2)
							.getItem("sampleTimeANI2Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI2Us, optSampleTimeANI2);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI2ActualValue, optSampleTimeANI2.getItem("sampleTimeANI2Value"));
		}

		// ANI3 block; its value item is "sampleTimeANI3Value".
		if (optSampleTimeANI3 != null) {
			LabelBindingOption labelSampleANI3BindItem = new LabelBindingOption(lblSampleANI3, optSampleTimeANI3);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI3, (IDynamicItem) (optSampleTimeANI3)
							.getItem("sampleTimeANI3Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI3Us, optSampleTimeANI3);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI3ActualValue, optSampleTimeANI3.getItem("sampleTimeANI3Value"));
		}

		// ANI4 block; its value item is "sampleTimeANI4Value".
		if (optSampleTimeANI4 != null) {
			LabelBindingOption labelSampleANI4BindItem = new LabelBindingOption(lblSampleANI4, optSampleTimeANI4);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI4, (IDynamicItem) (optSampleTimeANI4)
							.getItem("sampleTimeANI4Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI4Us, optSampleTimeANI4);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI4ActualValue, optSampleTimeANI4.getItem("sampleTimeANI4Value"));
		}

		// ANI5 block; its value item is "sampleTimeANI5Value".
		if (optSampleTimeANI5 != null) {
			LabelBindingOption labelSampleANI5BindItem = new LabelBindingOption(lblSampleANI5, optSampleTimeANI5);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI5, (IDynamicItem) (optSampleTimeANI5)
							.getItem("sampleTimeANI5Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI5Us, optSampleTimeANI5);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI5ActualValue, optSampleTimeANI5.getItem("sampleTimeANI5Value"));
		}

		// ANI6 block; its value item is "sampleTimeANI6Value".
		if (optSampleTimeANI6 != null) {
			LabelBindingOption labelSampleANI6BindItem = new LabelBindingOption(lblSampleANI6, optSampleTimeANI6);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI6, (IDynamicItem) (optSampleTimeANI6)
							.getItem("sampleTimeANI6Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI6Us, optSampleTimeANI6);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI6ActualValue, optSampleTimeANI6.getItem("sampleTimeANI6Value"));
		}

		// ANI7 block; its value item is "sampleTimeANI7Value".
		if (optSampleTimeANI7 != null) {
			LabelBindingOption labelSampleANI7BindItem = new LabelBindingOption(lblSampleANI7, optSampleTimeANI7);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI7, (IDynamicItem) (optSampleTimeANI7)
							.getItem("sampleTimeANI7Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI7Us, optSampleTimeANI7);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI7ActualValue, optSampleTimeANI7.getItem("sampleTimeANI7Value"));
		}

		// ANI8 block; its value item is "sampleTimeANI8Value".
		if (optSampleTimeANI8 != null) {
			LabelBindingOption labelSampleANI8BindItem = new LabelBindingOption(lblSampleANI8, optSampleTimeANI8);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI8, (IDynamicItem) (optSampleTimeANI8)
							.getItem("sampleTimeANI8Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI8Us, optSampleTimeANI8);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI8ActualValue, optSampleTimeANI8.getItem("sampleTimeANI8Value"));
		}

		// ANI9 block; its value item is "sampleTimeANI9Value".
		if (optSampleTimeANI9 != null) {
			LabelBindingOption labelSampleANI9BindItem = new LabelBindingOption(lblSampleANI9, optSampleTimeANI9);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI9, (IDynamicItem) (optSampleTimeANI9)
							.getItem("sampleTimeANI9Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI9Us, optSampleTimeANI9);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI9ActualValue, optSampleTimeANI9.getItem("sampleTimeANI9Value"));
		}
		
		// ANI10 block; its value item is "sampleTimeANI10Value".
		if (optSampleTimeANI10 != null) {
			LabelBindingOption labelSampleANI10BindItem = new LabelBindingOption(lblSampleANI10, optSampleTimeANI10);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI10, (IDynamicItem) (optSampleTimeANI10)
							.getItem("sampleTimeANI10Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI10Us, optSampleTimeANI10);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI10ActualValue, optSampleTimeANI10.getItem("sampleTimeANI10Value"));
		}
		
		// ANI11 block; its value item is "sampleTimeANI11Value".
		if (optSampleTimeANI11 != null) {
			LabelBindingOption labelSampleANI11BindItem = new LabelBindingOption(lblSampleANI11, optSampleTimeANI11);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI11, (IDynamicItem) (optSampleTimeANI11)
							.getItem("sampleTimeANI11Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI11Us, optSampleTimeANI11);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI11ActualValue, optSampleTimeANI11.getItem("sampleTimeANI11Value"));
		}		
		
		// ANI12 block; its value item is "sampleTimeANI12Value".
		if (optSampleTimeANI12 != null) {
			LabelBindingOption labelSampleANI12BindItem = new LabelBindingOption(lblSampleANI12, optSampleTimeANI12);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI12, (IDynamicItem) (optSampleTimeANI12)
							.getItem("sampleTimeANI12Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI12Us, optSampleTimeANI12);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI12ActualValue, optSampleTimeANI12.
					getItem("sampleTimeANI12Value"));
		}
		
		// ANI13 block; its value item is "sampleTimeANI13Value".
		if (optSampleTimeANI13 != null) {
			LabelBindingOption labelSampleANI13BindItem = new LabelBindingOption(lblSampleANI13, optSampleTimeANI13);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI13, (IDynamicItem) (optSampleTimeANI13)
							.getItem("sampleTimeANI13Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI13Us, optSampleTimeANI13);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI13ActualValue, optSampleTimeANI13.getItem("sampleTimeANI13Value"));
		}		
		
		// ANI14 block; its value item is "sampleTimeANI14Value".
		if (optSampleTimeANI14 != null) {
			LabelBindingOption labelSampleANI14BindItem = new LabelBindingOption(lblSampleANI14, optSampleTimeANI14);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI14, (IDynamicItem) (optSampleTimeANI14)
							.getItem("sampleTimeANI14Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI14Us, optSampleTimeANI14);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI14ActualValue, optSampleTimeANI14.getItem("sampleTimeANI14Value"));
		}		
		
		// ANI15 block; its value item is "sampleTimeANI15Value".
		if (optSampleTimeANI15 != null) {
			LabelBindingOption labelSampleANI15BindItem = new LabelBindingOption(lblSampleANI15, optSampleTimeANI15);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI15, (IDynamicItem) (optSampleTimeANI15)
							.getItem("sampleTimeANI15Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI15Us, optSampleTimeANI15);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI15ActualValue, optSampleTimeANI15.getItem("sampleTimeANI15Value"));
		}
		
		// A single block serves the shared ANI16 to ANI30 row; its value item is
		// "sampleTimeANI16To30Value".
		if (optSampleTimeANI16To30 != null) {
			LabelBindingOption labelSampleANI16To30BindItem = new LabelBindingOption(lblSampleANI16To30, optSampleTimeANI16To30);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI16To30, (IDynamicItem) (optSampleTimeANI16To30)
							.getItem("sampleTimeANI16To30Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI16To30Us, optSampleTimeANI16To30);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI16To30ActualValue, optSampleTimeANI16To30.getItem("sampleTimeANI16To30Value"));
		}	
		
		// The total-time labels are bound even if every sampling-time option is null. They receive
		// the whole option source, fetched through the adapter again here, plus a group name,
		// "groupA" for this label.
		GroupConversionTimeValueBinding grpConversionTimeValueABinding = new GroupConversionTimeValueBinding(
				lblGrpATotalConversionTime,	getAllocatable().getAdapter(IAllocatableOptionSource.class), "groupA");
		
		// The same binding for group B, with the group name "groupB".
		GroupConversionTimeValueBinding grpConversionTimeValueBBinding = new GroupConversionTimeValueBinding(
				lblGrpBTotalConversionTime, getAllocatable().getAdapter(IAllocatableOptionSource.class), "groupB");		
	}

}
