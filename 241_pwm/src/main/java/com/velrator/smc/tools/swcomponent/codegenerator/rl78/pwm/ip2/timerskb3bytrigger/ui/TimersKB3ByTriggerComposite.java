/*
 * Builds an SWT settings panel for a timer's PWM, trigger and forced output stop features, then
 * links each widget to a named component option. The constructor measures several message strings
 * with a GC to derive shared pixel widths. It then calls fifteen create methods, each stacking one
 * Group, in call order, in a single-column grid. initializeOption later fetches every IOption from
 * the allocatable's IAllocatableOptionSource adapter into fields, and initializeUI attaches
 * binding objects such as ComboBindingOption and CheckButtonBindingItem between widgets and those
 * options. Binding therefore needs the widgets from construction and the option fields from
 * initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.Messages;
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
import org.eclipse.wb.swt.SWTResourceManager;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;

/**
 * Widget and option fields are instance state shared between two phases: the create methods assign
 * the widget fields, and the init methods read them together with the option fields. A subclass
 * that overrides a create method must still assign every widget field that the matching init
 * method dereferences.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite
{
	//Count Source Setting
	protected Group	grpCountSourceSetting;
	/**
	 * Operation clock label and read-only combo on the first row of the count source group. The
	 * label's firstWidth hint sets the width of the group's first column.
	 */
	protected Label	lblOperationClock;
	protected Combo	cmbOperationClock;
	/**
	 * Clock source label and combo on the second row. The label has no layout data of its own; its
	 * column is already at least firstWidth wide from the row above.
	 */
	protected Label	lblClockSource;
	protected Combo	cmbClockSource;
	/**
	 * Info label in the third column of the clock source row. initCountSourceSettingUI binds its
	 * text to the actual value of optClockSource, not of the operation clock option.
	 */
	protected Label lblClockActualValue;
	
	//PWM Output Setting
	protected Group	grpPWMOutputSetting;
	/**
	 * Pulse period and the two duty labels are full-row info lines above the four register rows.
	 * Each spans both columns of the two-column PWM group.
	 */
	protected Label	lblPulsePeriod;
	protected Label	lblDutyTKBOn0;
	protected Label	lblDutyTKBOn1;
	/**
	 * Labels and text boxes for the four compare register values, indices 0 to 3. Each label/text
	 * pair fills one grid row, and initPwmOutputSettingUI pairs each one with the optTKBCR option
	 * of the same index.
	 */
	protected Label	lblTKBCRn0;
	protected Label	lblTKBCRn1;
	protected Label	lblTKBCRn2;
	protected Label	lblTKBCRn3;
	protected Text	txtTKBCRn0;
	protected Text	txtTKBCRn1;
	protected Text	txtTKBCRn2;
	protected Text	txtTKBCRn3;
	
	//Trigger Output Setting
	protected Group	grpTriggerOutputSetting;
	/**
	 * Single label/text pair in the trigger output group, bound to optTKBTGCR and its TKBTGCRText
	 * item.
	 */
	protected Label	lblTKBGCRn;
	protected Text	txtTKBGCRn;
	
	//Maximun Frequency Setting
	protected Group	grpMaximunFrequencySetting;
	/**
	 * The checkbox is bound to the enable item of optMaximunFrequency. The text box is bound to an
	 * item of the separate option optMaximunFrequencyValue. Both sit side by side on one row.
	 */
	protected Button	btnMaximunFrequency;
	protected Text		txtMaximunFrequency;
	
	//Batch Overwrite Setting
	protected Group	grpBatchOverwriteSetting;
	/**
	 * Only control in the batch overwrite group; bound to the enable item of optBatchOverwrite.
	 */
	protected Button	btnBatchOverwrite;
	
	//Restart Function Setting
	protected Group	grpRestartFunctionSetting;
	/**
	 * Each of the three restart rows is a label, a read-only combo and a coloured info label,
	 * filling the group's three columns left to right.
	 */
	protected Label	lblExternalInterruptSignal;
	protected Combo	cmbExternalInterruptSignal;
	protected Label	lblExternalInterruptSignalInfo;
	protected Label	lblComparatorSignal;
	protected Combo	cmbComparatorSignal;
	protected Label	lblComparatorSignalInfo;
	/**
	 * The Timer RD row uses wider hints than the two rows above it: maxComboxWidth for the combo
	 * and bigComboxWidth for its info label.
	 */
	protected Label	lblTimerRDSignal;
	protected Combo	cmbTimerRDSignal;
	protected Label	lblTimerRDSignalInfo;
	/**
	 * Two full-row checkboxes below the three restart rows, bound to the enable items of
	 * optActiveTKBOn0Used and optActiveTKBOn1Used.
	 */
	protected Button btnSourceMaskingTKBOn0;
	protected Button btnSourceMaskingTKBOn1;
	
	//Output Dithering Setting
	protected Group grpOutputDitheringSetting;
	/**
	 * For each channel, an enable checkbox, a count label and a read-only count combo make up one
	 * row of the three-column dithering group.
	 */
	protected Button btnTKBOn0OutputDithering;
	protected Label lblTKBOn0OutputDitheringCount;
	protected Combo cmbTKBOn0OutputDitheringCount;
	protected Button btnTKBOn1OutputDithering;
	protected Label lblTKBOn1OutputDitheringCount;
	protected Combo cmbTKBOn1OutputDitheringCount;
	
	//Output Setting
	protected Group	grpTKBOn0OutputSetting;
	/**
	 * Controls for both output channels are placed in grpTKBOn0OutputSetting. No separate group
	 * field exists for channel 1.
	 */
	protected Button btnEnableOutputTKBOn0;
	protected Label	lblTKBOn0DefaultLevel;
	protected Combo	cmbTKBOn0DefaultLevel;
	protected Label lblTKBOn0ActiveLevel;
	protected Combo	cmbTKBOn0ActiveLevel;
	

	
	/**
	 * Channel 1 counterparts of the fields above. They are added to the same group, so they
	 * continue its two-column grid below the channel 0 rows.
	 */
	protected Button btnEnableOutputTKBOn1;
	protected Label	lblTKBOn1DefaultLevel;
	protected Combo	cmbTKBOn1DefaultLevel;
	protected Label lblTKBOn1ActiveLevel;
	protected Combo	cmbTKBOn1ActiveLevel;
	
	//Output Smooth Setting
	protected Group grpOutputSmoothSetting;
	/**
	 * Coloured message at the top of the smooth group. It reserves both columns for three grid
	 * rows.
	 */
	protected Label lblOutputSmoothMessage;
	/**
	 * Channel 0 smooth start controls: an enable checkbox, the register label and text box, and
	 * the step width label and combo.
	 */
	protected Button btnSmooth0;
	protected Label	lblTKBSIR0;
	protected Text	txtTKBSIR0;
	protected Label lblSmooth0Step;
	protected Combo cmbSmooth0Step;
	/**
	 * Channel 1 smooth start controls, laid out after the channel 0 rows in the same two-column
	 * grid.
	 */
	protected Button btnSmooth1;
	protected Label	lblTKBSIR1;
	protected Text	txtTKBSIR1;
	protected Label lblSmooth1Step;
	protected Combo cmbSmooth1Step;
	
	//Output Gate Setting
	protected Group grpOutputGateSetting;
	/**
	 * One gate label/combo pair per channel, bound to optOutputGate0 and optOutputGate1.
	 */
	protected Label lblOutputGate0;
	protected Combo cmbOutputGate0;
	protected Label lblOutputGate1;
	protected Combo cmbOutputGate1;
	
	//TRD Skipping Setting
	protected Group grpTRDSkippingSetting;
	/**
	 * Four full-row checkboxes. The grid shows them in creation order, which places btnFirstCycle
	 * after btnADSignalSkipping and btnCountEndIntp even though it is declared second here.
	 */
	protected Button btnInterlockTrdKb;
	protected Button btnFirstCycle;
	protected Button btnADSignalSkipping;
	protected Button btnCountEndIntp;
	/**
	 * The skipping count label and combo share the last row of the TRD skipping group.
	 */
	protected Label lblSkippingNum;
	protected Combo cmbSkippingNum;
	
	//TKB0 Forced Output Stop Setting
	protected Group grpTKBOn0ForcedOutputStopSetting;
	/**
	 * The enable and fixed off checkboxes each take a full row of the four-column forced output
	 * stop group.
	 */
	protected Button btnEnableTKBOn0ForcedOutputStop;
	protected Button btnTKBOn0FixedOffUsed;
	/**
	 * Output level row: the label sits in column one and the combo spans the remaining three
	 * columns.
	 */
	protected Label lblTKBOn0OutputStatus;
	protected Combo cmbTKBOn0OutputStatus;
	/**
	 * Function 2 operation controls. The description label sits on its own full row below the
	 * combo and is bound to the same option's actual value.
	 */
	protected Label lblFun2TKBOn0OperationMode;
	protected Combo cmbFun2TKBOn0OperationMode;
	protected Label lblFun2TKBOn0OperationModeDesc;
	/**
	 * Function 1 operation controls. They are created before the function 2 controls, so they
	 * appear above them in the grid despite this declaration order.
	 */
	protected Label lblFun1TKBOn0ClearCondition;
	protected Combo cmbFun1TKBOn0ClearCondition;
	protected Label lblFun1TKBOn0ClearConditiontDesc;
	/**
	 * Heading label for the function 1 trigger checkboxes. Its enabled state follows
	 * optTKBO0OperationFun1, not any single trigger option.
	 */
	protected Label lblTKBOn0Fun1Trigger;
	
	/**
	 * Seven checkbox/info-label pairs for function 1 trigger sources. Each pair fills two of the
	 * four grid columns, so two pairs share a row and the seventh pair is alone on its row.
	 */
	protected Button btnFun1TKBOn0TriggerINTP0;
	protected Label lblFun1TKBOn0TriggerINTP0Info;
	protected Button btnFun1TKBOn0TriggerINTP20;
	protected Label lblFun1TKBOn0TriggerINTP20Info;
	protected Button btnFun1TKBOn0TriggerINTP21;
	protected Label lblFun1TKBOn0TriggerINTP21Info;
	protected Button btnFun1TKBOn0TriggerComparator0;
	protected Label lblFun1TKBOn0TriggerComparator0Info;
	protected Button btnFun1TKBOn0TriggerComparator1;
	protected Label lblFun1TKBOn0TriggerComparator1Info;
	protected Button btnFun1TKBOn0TriggerComparator2;
	protected Label lblFun1TKBOn0TriggerComparator2Info;
	protected Button btnFun1TKBOn0TriggerComparator3;
	protected Label lblFun1TKBOn0TriggerComparator3Info;
	/**
	 * Heading for the function 2 triggers of channel 0. Its enabled state follows
	 * optTKBO0OperationFun2.
	 */
	protected Label lblTKBOn0Fun2Trigger;
	
	/**
	 * Function 2 trigger pairs of channel 0, laid out like the function 1 pairs above.
	 */
	protected Button btnFun2TKBOn0TriggerINTP0;
	protected Label lblFun2TKBOn0TriggerINTP0Info;
	protected Button btnFun2TKBOn0TriggerINTP20;
	protected Label lblFun2TKBOn0TriggerINTP20Info;
	protected Button btnFun2TKBOn0TriggerINTP21;
	protected Label lblFun2TKBOn0TriggerINTP21Info;
	protected Button btnFun2TKBOn0TriggerComparator0;
	protected Label lblFun2TKBOn0TriggerComparator0Info;
	protected Button btnFun2TKBOn0TriggerComparator1;
	protected Label lblFun2TKBOn0TriggerComparator1Info;
	protected Button btnFun2TKBOn0TriggerComparator2;
	protected Label lblFun2TKBOn0TriggerComparator2Info;
	protected Button btnFun2TKBOn0TriggerComparator3;
	protected Label lblFun2TKBOn0TriggerComparator3Info;
	
	//TKB1 Forced Output Stop Setting
	protected Group grpTKBOn1ForcedOutputStopSetting;
	/**
	 * Channel 1 counterparts of the channel 0 forced output stop fields, placed in their own group
	 * with the same grid structure.
	 */
	protected Button btnEnableTKBOn1ForcedOutputStop;
	protected Button btnTKBOn1FixedOffUsed;
	protected Label lblTKBOn1OutputStatus;
	protected Combo cmbTKBOn1OutputStatus;
	protected Label lblFun2TKBOn1OperationMode;
	protected Combo cmbFun2TKBOn1OperationMode;
	protected Label lblFun2TKBOn1OperationModeDesc;
	protected Label lblFun1TKBOn1ClearCondition;
	protected Combo cmbFun1TKBOn1ClearCondition;
	protected Label lblFun1TKBOn1ClearConditionDesc;
	/**
	 * Heading for the channel 1 function 1 triggers. Its enabled state follows
	 * optTKBO1OperationFun1.
	 */
	protected Label lblTKBOn1Fun1Trigger;
	
	/**
	 * Function 2 trigger pairs for channel 1. They are declared before the function 1 pairs but
	 * created after them, so on screen they appear below lblTKBOn1Fun2Trigger.
	 */
	protected Button btnFun2TKBOn1TriggerINTP0;
	protected Label lblFun2TKBOn1TriggerINTP0Info;
	protected Button btnFun2TKBOn1TriggerINTP20;
	protected Label lblFun2TKBOn1TriggerINTP20Info;
	protected Button btnFun2TKBOn1TriggerINTP21;
	protected Label lblFun2TKBOn1TriggerINTP21Info;
	protected Button btnFun2TKBOn1TriggerComparator0;
	protected Label lblFun2TKBOn1TriggerComparator0Info;
	protected Button btnFun2TKBOn1TriggerComparator1;
	protected Label lblFun2TKBOn1TriggerComparator1Info;
	protected Button btnFun2TKBOn1TriggerComparator2;
	protected Label lblFun2TKBOn1TriggerComparator2Info;
	protected Button btnFun2TKBOn1TriggerComparator3;
	protected Label lblFun2TKBOn1TriggerComparator3Info;
	/**
	 * Heading for the channel 1 function 2 triggers. Its enabled state follows
	 * optTKBO1OperationFun2.
	 */
	protected Label lblTKBOn1Fun2Trigger;
	
	/**
	 * Function 1 trigger pairs for channel 1, shown under lblTKBOn1Fun1Trigger.
	 */
	protected Button btnFun1TKBOn1TriggerINTP0;
	protected Label lblFun1TKBOn1TriggerINTP0Info;
	protected Button btnFun1TKBOn1TriggerINTP20;
	protected Label lblFun1TKBOn1TriggerINTP20Info;
	protected Button btnFun1TKBOn1TriggerINTP21;
	protected Label lblFun1TKBOn1TriggerINTP21Info;
	protected Button btnFun1TKBOn1TriggerComparator0;
	protected Label lblFun1TKBOn1TriggerComparator0Info;
	protected Button btnFun1TKBOn1TriggerComparator1;
	protected Label lblFun1TKBOn1TriggerComparator1Info;
	protected Button btnFun1TKBOn1TriggerComparator2;
	protected Label lblFun1TKBOn1TriggerComparator2Info;
	protected Button btnFun1TKBOn1TriggerComparator3;
	protected Label lblFun1TKBOn1TriggerComparator3Info;
	
	//Pulse Character Measurment Setting
	protected Group grpPulseCharMeasurementSetting;
	/**
	 * Operation and function label/combo pairs for two pulse count registers. Each pair uses one
	 * row of the two-column group, giving four rows.
	 */
	protected Label lbln0Operation;
	protected Combo cmbn0Operation;
	protected Label lbln0function;
	protected Combo cmbn0function;
	protected Label lbln1Operation;
	protected Combo cmbn1Operation;
	protected Label lbln1function;
	protected Combo cmbn1function;
	
	//Interrupt Setting
	protected Group grpInterruptSetting;
	/**
	 * For channel 0, two interrupt checkboxes. Each checkbox is followed by a priority label/combo
	 * row bound to its own priority option.
	 */
	protected Button btnTKBOn0TerminatedInt;
	protected Label lblTKBOn0TerminatedPriority;
	protected Combo cmbTKBOn0TerminatedPriority;
	protected Button btnTKBOn0ActivatedInt;
	protected Label lblTKBOn0ActivatedPriority;
	protected Combo cmbTKBOn0ActivatedPriority;
	
	/**
	 * Channel 1 interrupt checkboxes and priority rows, in the same pattern as channel 0.
	 */
	protected Button btnTKBOn1TerminatedInt;
	protected Label lblTKBOn1TerminatedPriority;
	protected Combo cmbTKBOn1TerminatedPriority;
	protected Button btnTKBOn1ActivatedInt;
	protected Label lblTKBOn1ActivatedPriority;
	protected Combo cmbTKBOn1ActivatedPriority;
	
	/**
	 * Count end interrupt checkbox with its priority label and combo, last in the interrupt group.
	 */
	protected Button btnEnableINTTMKB;
	protected Label lblINTTMKBpriority;
	protected Combo	cmbINTTMKBpriority;
	
	//Component options
	private IOption optOperationClock;
	/**
	 * Each IOption field stays null until initializeOption looks it up by a string key. Most init
	 * methods then dereference the fields without a check; only the forced output stop trigger
	 * options are tested for null.
	 */
	private IOption optClockSource;
	
	//PWM Output Setting
	
	private IOption optTKBCR0;
	
	private IOption optTKBCR1;
	
	private IOption optTKBCR2;
	
	private IOption optTKBCR3;
	
	//Trigger Output Setting
	private IOption optTKBTGCR;
	
	//Maximun Frequency Setting
	private IOption optMaximunFrequency;
	/**
	 * Supplies the text item maximunFrequencyText. optMaximunFrequency above supplies only the
	 * enable item for the checkbox.
	 */
	private IOption optMaximunFrequencyValue;
	
	//Batch Overwrite Setting
	protected IOption optBatchOverwrite;
	
	//Restart Function Setting
	private IOption optIntSignal;
	/**
	 * Comparator and Timer RD signal options. Each drives a label, a combo and the enabled state
	 * of an info label.
	 */
	private IOption optComparatorSignal;
	private IOption optSignalTimerRD;
	/**
	 * Options whose enable items drive the two masking source checkboxes in the restart group.
	 */
	private IOption optActiveTKBOn0Used;
	private IOption optActiveTKBOn1Used;
	
	//Output Setting
	private IOption optOutputTKBO0;
	/**
	 * Channel 0 level options. Each is bound to one label through LabelBindingOption and one combo
	 * through ComboBindingOption.
	 */
	private IOption optTKBO0defaultLevel;
	private IOption optTKBO0activeLevel;
	
	/**
	 * Channel 1 output enable and level options, bound like the channel 0 trio above.
	 */
	private IOption optOutputTKBO1;
	private IOption optTKBO1defaultLevel;
	private IOption optTKBO1activeLevel;
	
	//Output Smooth Setting
	private IOption otpSmooth0;
	/**
	 * The otp prefix marks the smooth options. For each channel there are three: the enable item
	 * source, the register value option with its TKBSIR text item, and the step width option.
	 */
	private IOption otpTKBSIR0;
	private IOption otpSmooth0Step;
	
	private IOption otpSmooth1;
	private IOption otpTKBSIR1;
	private IOption otpSmooth1Step;
	
	//Output Dithering Setting
	private IOption optTKBO0dithering;
	/**
	 * Count option bound to the count label's text and enabled state and to the count combo.
	 */
	private IOption optTKBO0ditheringCount;
	
	/**
	 * Channel 1 dithering enable and count options, bound like channel 0.
	 */
	private IOption optTKBO1dithering;
	private IOption optTKBO1ditheringCount;
	
	//Output Gate Setting
	protected IOption optOutputGate0;
	/**
	 * Protected like optBatchOverwrite, so subclasses can read these gate options directly.
	 */
	protected IOption optOutputGate1;
	
	//TRD Skipping Setting
	private IOption optInterlockTrdTkb;
	/**
	 * The interlock, first cycle, A/D skipping and count end options each supply the enable item
	 * of one checkbox.
	 */
	private IOption optFirstCycleOutput;
	private IOption optADSignalSkipping;
	private IOption optCountEndIntp;
	/**
	 * One option bound to the skipping count label, for name and enabled state, and to the combo.
	 */
	private IOption optSkippingCountSelect;
	
	//TKB0 Forced Output Stop Setting
	private IOption optTKBO0ForcedOutputStop;
	/**
	 * Channel 0 forced stop options. OperationFun1 and OperationFun2 each drive an operation
	 * label, a combo, a description label and a trigger heading.
	 */
	private IOption optTKBO0FixedOffUsed;
	private IOption optTKBO0OutputStatus;
	private IOption optTKBO0OperationFun1;
	private IOption optTKBO0OperationFun2;
	
	/**
	 * Function 1 trigger options. initTKBOn0ForcedOutputStopSettingUI binds a trigger only when
	 * its field is non-null, so a missing option leaves that checkbox and info label without
	 * bindings.
	 */
	private IOption optTKBO0Fun1INTP0;
	private IOption optTKBO0Fun1INTP20;
	private IOption optTKBO0Fun1INTP21;
	private IOption optTKBO0Fun1Comparator0;
	private IOption optTKBO0Fun1Comparator1;
	private IOption optTKBO0Fun1Comparator2;
	private IOption optTKBO0Fun1Comparator3;
	
	/**
	 * Function 2 trigger options of channel 0, null-checked the same way before binding.
	 */
	private IOption optTKBO0Fun2INTP0;
	private IOption optTKBO0Fun2INTP20;
	private IOption optTKBO0Fun2INTP21;
	private IOption optTKBO0Fun2Comparator0;
	private IOption optTKBO0Fun2Comparator1;
	private IOption optTKBO0Fun2Comparator2;
	private IOption optTKBO0Fun2Comparator3;
	
	//TKB1 Forced Output Stop Setting
	private IOption optTKBO1ForcedOutputStop;
	/**
	 * Channel 1 forced stop options, used by initTKBOn1ForcedOutputStopSettingUI in the same roles
	 * as the channel 0 set.
	 */
	private IOption optTKBO1FixedOffUsed;
	private IOption optTKBO1OutputStatus;
	private IOption optTKBO1OperationFun1;
	private IOption optTKBO1OperationFun2;
	
	/**
	 * Channel 1 function 1 trigger options, each bound only when non-null.
	 */
	private IOption optTKBO1Fun1INTP0;
	private IOption optTKBO1Fun1INTP20;
	private IOption optTKBO1Fun1INTP21;
	private IOption optTKBO1Fun1Comparator0;
	private IOption optTKBO1Fun1Comparator1;
	private IOption optTKBO1Fun1Comparator2;
	private IOption optTKBO1Fun1Comparator3;
	
	/**
	 * Channel 1 function 2 trigger options, each bound only when non-null.
	 */
	private IOption optTKBO1Fun2INTP0;
	private IOption optTKBO1Fun2INTP20;
	private IOption optTKBO1Fun2INTP21;
	private IOption optTKBO1Fun2Comparator0;
	private IOption optTKBO1Fun2Comparator1;
	private IOption optTKBO1Fun2Comparator2;
	private IOption optTKBO1Fun2Comparator3;
	
	//Pulse Character Measurment Setting
	private IOption optOperationReg0;
	/**
	 * Register options for the pulse characteristics rows. The 0 and 1 suffixes pick the register
	 * row, and each option feeds a label and a combo.
	 */
	private IOption optOperationReg1;
	private IOption optFunctionReg0;
	private IOption optFunctionReg1;
	
	//Interrupt Setting
	private IOption optTerminatedIntTkb0;
    /**
     * Enable options for the two channel 0 interrupt checkboxes and their matching priority
     * options.
     */
    private IOption optActivatedIntTkb0;
    private IOption optTerminatedTkb0Priority;
    private IOption optActivatedTkb0Priority;
    
    /**
     * Enable and priority options for the two channel 1 interrupt checkboxes.
     */
    private IOption optTerminatedIntTkb1;
    private IOption optActivatedIntTkb1;
    private IOption optTerminatedTkb1Priority;
    private IOption optActivatedTkb1Priority;
    
    /**
     * Count end interrupt enable and priority options.
     */
    private IOption optEndCountInt;
    private IOption optEndCountIntPriority;
    
    //setting location and width
    protected int firstWidth = 0;
    /**
     * Width of the clock, level, gate and priority combos: half the measured maximum frequency
     * heading plus spaceWidth20.
     */
    protected int comboxWidth = 0;
    /**
     * Measured width of the restart function heading text. The dithering and pulse measurement
     * hints use it as an offset.
     */
    protected int comboxMidWidth = 0;
    /**
     * Width of the register and value text boxes: half the maximum frequency heading, plus the
     * measured DescInfo text, plus spaceWidth20.
     */
    protected int txtboxWidth = 0;
    /**
     * Measured width of the dithering heading text. It is the trigger checkbox width and, plus
     * spaceWidth20, the trigger info label width.
     */
    protected int controlInterval = 0;
    /**
     * Measured width of the TKB3_ex_Space message. It is added as padding to several widths and is
     * the indent of the restart and trigger info labels.
     */
    protected int spaceWidth20 = 0;
    /**
     * Half the measured DutyTKBOn1 width, truncated by integer division. Doubled, it widens the
     * forced stop description labels.
     */
    protected int infoWidth = 0;
    /**
     * Half the DutyTKBOn1 width minus half of controlInterval. It sizes the output level combos,
     * the Timer RD info label and, with comboxMidWidth, the pulse operation combos.
     */
    protected int bigComboxWidth = 0;
    /**
     * Half the DutyTKBOn1 width plus comboxMidWidth. It sizes the Timer RD combo and, plus
     * spaceWidth20, the pulse function combos.
     */
    protected int maxComboxWidth = 0;


	/**
	 * Calls super first so this composite exists as a parent. It then sets every width field
	 * before any create method reads it. If a create call were moved above the measurement block,
	 * every width hint it uses would still be 0.
	 */
	public TimersKB3ByTriggerComposite(Composite parent, int style)
	{
		super(parent, style);
		
		// The GC is created on the parent so text is measured with that control's font. It holds a
		// native graphics resource and must be disposed, which happens once all widths are
		// computed.
		GC gc = new GC(parent);
		
		// textExtent(...).x is the pixel width of the string. Example: if Space measures 20 and
		// MaximunFrequencySetting 200, then spaceWidth20 = 20, firstWidth = 220 and comboxWidth =
		// 200 / 2 + 20 = 120.
		spaceWidth20 = gc.textExtent(Messages.TKB3_ex_Space).x;
		firstWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x + spaceWidth20;
		// Integer division truncates: a DutyTKBOn1 width of 301 gives infoWidth = 150.
		infoWidth = gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x/2;
		comboxWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x/2 + spaceWidth20;
		// With the example widths and a DescInfo width of 60, txtboxWidth = 200 / 2 + 60 + 20 =
		// 180.
		txtboxWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x/2 + gc.textExtent(Messages.TKB3_ex_DescInfo).x + spaceWidth20;
		controlInterval = gc.textExtent(Messages.TKB3_ex_OutputDitheringSetting).x;
		comboxMidWidth = gc.textExtent(Messages.TKB3_ex_RestartFunctionSetting).x;
		// Reads controlInterval, so it must stay after the assignment that sets it. With a
		// DutyTKBOn1 width of 301 and controlInterval 120, bigComboxWidth = 150 - 60 = 90.
		bigComboxWidth = gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x/2 - controlInterval/2;
		// Reads comboxMidWidth, so it must stay after that assignment. With comboxMidWidth 140,
		// maxComboxWidth = 150 + 140 = 290.
		maxComboxWidth = gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x/2 + comboxMidWidth;
		// Disposed before the create calls. None of them measure text; they only read the width
		// fields.
		gc.dispose();
		
		//1. Build layout
		setLayout(new GridLayout(1, false));
		//2. Create clock source setting
		createClockSetting(this, SWT.NONE);
		//3. Create PWM Output Setting
		createPWMOutputSetting(this, SWT.NONE);
		//4. Create Trigger Output Setting
		createTriggerOutputSetting(this, SWT.NONE);
		//5. Create Maximun Frequency Setting
		createMaximunFrequencySetting(this, SWT.NONE);
		//6. Create Batch Overwrite Setting
		createBatchOverwriteSetting(this, SWT.NONE);
		//7. Create Restart Function Setting
		createRestartFunctionSetting(this, SWT.NONE);
		//8. Create Output Setting
		createTKBOOutputSetting(this, SWT.NONE);
		//9. Create Output Smooth Setting
		createOutputSmoothSetting(this, SWT.NONE);
		//10. Create Output Dithering Setting
		createOutputDitheringSetting(this, SWT.NONE);
		//11. Create Output Gate Setting
		createOutputGatingSetting(this, SWT.NONE);
		//12. Create TRD Skipping Setting
		createTRDSkippingSetting(this, SWT.NONE);
		//13. Create TKB0 Forced Output Stop Setting
		createTKBOn0ForcedOutputStopSetting(this, SWT.NONE);
		//14. Create TKB1 Forced Output Stop Setting
		createTKBOn1ForcedOutputStopSetting(this, SWT.NONE);
		//15. Create Pulse Character Measurement Setting
		createPulseCharMeasurementSetting(this, SWT.NONE);
		//16. Create Interrupt Setting
		createInterruptSetting(this, SWT.NONE);
	}
	
	/**
	 * Builds the count source group on the given parent with the given style. The constructor
	 * passes this and SWT.NONE.
	 */
	protected void createClockSetting(Composite parent, int style)
	{
		//1- 1. Build the grpCountSourceSetting
		this.grpCountSourceSetting = new Group(parent, style);
		// Fills horizontally and grabs extra width but not height, like every group in the panel,
		// so groups stack at their natural heights in the single-column grid.
		this.grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpCountSourceSetting.setText(Messages.TKB3_ex_CountSourceSetting);
		// Three columns. The third cell is an empty filler on the first row and holds the actual
		// value label on the second.
		this.grpCountSourceSetting.setLayout(new GridLayout(3, false));
		
		this.lblOperationClock = new Label(this.grpCountSourceSetting, SWT.NONE);
		GridData gdlblOperationClock= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The firstWidth hint fixes the first column. Other groups give their first-column labels
		// the same hint, so the columns line up across separate grids.
		gdlblOperationClock.widthHint = this.firstWidth;
		this.lblOperationClock.setLayoutData(gdlblOperationClock);
		this.lblOperationClock.setText("Operation clock");
		
		// READ_ONLY means the user can only pick from the combo's items and cannot type free text.
		this.cmbOperationClock = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOperationClock.widthHint = this.comboxWidth;
		this.cmbOperationClock.setLayoutData(gdcmbOperationClock);
		
		// Empty cell to fill the third grid column
		new Label(this.grpCountSourceSetting, SWT.NONE);
		
		// Placed in column one of the second row only because the filler label above completed the
		// first row.
		this.lblClockSource = new Label(this.grpCountSourceSetting, SWT.NONE);
		this.lblClockSource.setText("Clock source");
		
		this.cmbClockSource = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint = this.comboxWidth;
		this.cmbClockSource.setLayoutData(gdcmbClockSource);
		
		this.lblClockActualValue = new Label(this.grpCountSourceSetting, SWT.NONE);
		// Uses the same foreground colour as the panel's other info and description labels.
		this.lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Indented by a literal 20 pixels, while the restart info labels indent by the measured
		// spaceWidth20.
		gdlblClockActualValue.horizontalIndent = 20;
		gdlblClockActualValue.widthHint = this.infoWidth;
		this.lblClockActualValue.setLayoutData(gdlblClockActualValue);
		// This text shows until initCountSourceSettingUI attaches
		// LabelTextBindingToOptionActualValue to the label.
		this.lblClockActualValue.setText(Messages.TKB3_ex_DescInfo);
	}

	/**
	 * Builds the PWM group on this composite with SWT.NONE; the parent and style arguments are not
	 * read. Three full-row info labels are followed by four label/text rows.
	 */
	protected void createPWMOutputSetting(Composite parent, int style) {
		grpPWMOutputSetting = new Group(this, SWT.NONE);
		grpPWMOutputSetting.setLayout(new GridLayout(2, false));
		grpPWMOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPWMOutputSetting.setText(Messages.TKB3_ex_PWMOutputSetting);

		lblPulsePeriod = new Label(grpPWMOutputSetting, SWT.NONE);
		// A span of 2 makes each info label fill a whole row of the two-column grid, so the
		// register rows start below them.
		GridData gdlblPulsePeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		lblPulsePeriod.setLayoutData(gdlblPulsePeriod);
		lblPulsePeriod.setText(Messages.TKB3_ex_PulsePeriod);
		lblPulsePeriod.setForeground(SWTResourceManager.getColor(36));

		lblDutyTKBOn0 = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblDutyTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		lblDutyTKBOn0.setLayoutData(gdlblDutyTKBOn0);
		lblDutyTKBOn0.setText(Messages.TKB3_ex_DutyTKBOn0);
		lblDutyTKBOn0.setForeground(SWTResourceManager.getColor(36));

		lblDutyTKBOn1 = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblDutyTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		lblDutyTKBOn1.setLayoutData(gdlblDutyTKBOn1);
		lblDutyTKBOn1.setText(Messages.TKB3_ex_DutyTKBOn1);
		lblDutyTKBOn1.setForeground(SWTResourceManager.getColor(36));

		lblTKBCRn0 = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTKBCRn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The firstWidth hint keeps the register labels in a column as wide as the first column of
		// the other groups.
		gdlblTKBCRn0.widthHint = firstWidth;
		lblTKBCRn0.setLayoutData(gdlblTKBCRn0);
		// Literal caption. initPwmOutputSettingUI later attaches LabelTextBindingToOptionName with
		// optTKBCR0 to the same label.
		lblTKBCRn0.setText("TKBCR\\[#n0]0 value");

		txtTKBCRn0 = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTKBCRn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// txtboxWidth gives all value text boxes in the panel the same width: 180 with the example
		// widths.
		gdtxtTKBCRn0.widthHint = txtboxWidth;
		txtTKBCRn0.setLayoutData(gdtxtTKBCRn0);
		// Initial contents are 100, 50, 10 and 60 for registers 0 to 3, set before any
		// TextBindingItem is attached.
		txtTKBCRn0.setText("100");

		lblTKBCRn1 = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTKBCRn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBCRn1.widthHint = firstWidth;
		lblTKBCRn1.setLayoutData(gdlblTKBCRn1);
		lblTKBCRn1.setText("TKBCR\\[#n0]1 value");

		txtTKBCRn1 = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTKBCRn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTKBCRn1.widthHint = txtboxWidth;
		txtTKBCRn1.setLayoutData(gdtxtTKBCRn1);
		txtTKBCRn1.setText("50");

		lblTKBCRn2 = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTKBCRn2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBCRn2.widthHint = firstWidth;
		lblTKBCRn2.setLayoutData(gdlblTKBCRn2);
		lblTKBCRn2.setText("TKBCR\\[#n0]2 value");

		txtTKBCRn2 = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTKBCRn2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTKBCRn2.widthHint = txtboxWidth;
		txtTKBCRn2.setLayoutData(gdtxtTKBCRn2);
		txtTKBCRn2.setText("10");

		lblTKBCRn3 = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTKBCRn3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBCRn3.widthHint = firstWidth;
		lblTKBCRn3.setLayoutData(gdlblTKBCRn3);
		lblTKBCRn3.setText("TKBCR\\[#n0]3 value");

		txtTKBCRn3 = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTKBCRn3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTKBCRn3.widthHint = txtboxWidth;
		txtTKBCRn3.setLayoutData(gdtxtTKBCRn3);
		txtTKBCRn3.setText("60");

	}

	/**
	 * Builds the trigger output group on this composite, ignoring the arguments. It holds one
	 * label/text row with the same width hints as a PWM register row.
	 */
	protected void createTriggerOutputSetting(Composite parent, int style) {
		grpTriggerOutputSetting = new Group(this, SWT.NONE);
		grpTriggerOutputSetting.setLayout(new GridLayout(2, false));
		grpTriggerOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTriggerOutputSetting.setText(Messages.TKB3_ex_TriggerOutputSetting);

		lblTKBGCRn = new Label(grpTriggerOutputSetting, SWT.NONE);
		GridData gdlblTKBGCRn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBGCRn.widthHint = firstWidth;
		lblTKBGCRn.setLayoutData(gdlblTKBGCRn);
		lblTKBGCRn.setText("TKBTGCR\\[#n0] value");

		txtTKBGCRn = new Text(grpTriggerOutputSetting, SWT.BORDER);
		GridData gdtxtTKBGCRn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTKBGCRn.widthHint = txtboxWidth;
		txtTKBGCRn.setLayoutData(gdtxtTKBGCRn);
		// Initial text, set before initTriggerOutputSettingUI attaches a TextBindingItem to this
		// field.
		txtTKBGCRn.setText("100");
	}

	/**
	 * Builds the maximum frequency group on this composite. The checkbox and text box share one
	 * two-column row.
	 */
	protected void createMaximunFrequencySetting(Composite parent, int style) {
		grpMaximunFrequencySetting = new Group(this, SWT.NONE);
		grpMaximunFrequencySetting.setLayout(new GridLayout(2, false));
		grpMaximunFrequencySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMaximunFrequencySetting.setText(Messages.TKB3_ex_MaximunFrequencySetting);

		btnMaximunFrequency = new Button(grpMaximunFrequencySetting, SWT.CHECK);
		GridData gdbtnMaximunFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The checkbox takes the firstWidth column, so the text box lines up with the PWM and
		// trigger text boxes.
		gdbtnMaximunFrequency.widthHint = firstWidth;
		btnMaximunFrequency.setText("Enable the maximun frequency limit function of TKBO\\[#n0]0,TKBO\\[#n0]1");
		btnMaximunFrequency.setLayoutData(gdbtnMaximunFrequency);

		txtMaximunFrequency = new Text(grpMaximunFrequencySetting, SWT.BORDER);
		GridData gdtxtMaximunFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtMaximunFrequency.widthHint = txtboxWidth;
		txtMaximunFrequency.setLayoutData(gdtxtMaximunFrequency);
		// Initial text, set before initMaximunFrequencySettingUI binds this field to
		// optMaximunFrequencyValue.
		txtMaximunFrequency.setText("100");
	}

	/**
	 * Builds the batch overwrite group on this composite. Its only control is one checkbox.
	 */
	protected void createBatchOverwriteSetting(Composite parent, int style) {
		grpBatchOverwriteSetting = new Group(this, SWT.NONE);
		grpBatchOverwriteSetting.setLayout(new GridLayout(2, false));
		grpBatchOverwriteSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpBatchOverwriteSetting.setText(Messages.TKB3_ex_BatchOverwriteSetting);

		btnBatchOverwrite = new Button(grpBatchOverwriteSetting, SWT.CHECK);
		// GridLayout limits a span to the column count, so a span of 3 in this two-column grid
		// makes the checkbox fill the whole row.
		GridData gdbtnBatchOverwrite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnBatchOverwrite.setText("Enable compare register batch overwrite function");
		btnBatchOverwrite.setLayoutData(gdbtnBatchOverwrite);
	}

	/**
	 * Builds the restart function group on this composite. It has three label/combo/info rows and
	 * then two full-row masking checkboxes.
	 */
	protected void createRestartFunctionSetting(Composite parent, int style) {
		grpRestartFunctionSetting = new Group(this, SWT.NONE);
		grpRestartFunctionSetting.setLayout(new GridLayout(3, false));
		grpRestartFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRestartFunctionSetting.setText(Messages.TKB3_ex_RestartFunctionSetting);

		lblExternalInterruptSignal = new Label(grpRestartFunctionSetting, SWT.NONE);
		GridData gdExternalInterruptSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdExternalInterruptSignal.widthHint = firstWidth;
		lblExternalInterruptSignal.setLayoutData(gdExternalInterruptSignal);
		lblExternalInterruptSignal.setText("External interrupt signal trigger");

		cmbExternalInterruptSignal = new Combo(grpRestartFunctionSetting, SWT.READ_ONLY);
		GridData gdcmbExternalInterruptSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// comboxWidth matches the clock combos: 120 with the example widths.
		gdcmbExternalInterruptSignal.widthHint = comboxWidth;
		cmbExternalInterruptSignal.setLayoutData(gdcmbExternalInterruptSignal);

		lblExternalInterruptSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
		lblExternalInterruptSignalInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblExternalInterruptSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblExternalInterruptSignalInfo.setLayoutData(gdlblExternalInterruptSignalInfo);
		// widthHint is set after setLayoutData and still takes effect. The label keeps a reference
		// to this same GridData object, and the layout reads it later.
		gdlblExternalInterruptSignalInfo.widthHint = controlInterval;
		gdlblExternalInterruptSignalInfo.horizontalIndent = spaceWidth20;
		lblExternalInterruptSignalInfo.setText(Messages.TKB3_ex_DescInfo);

		lblComparatorSignal = new Label(grpRestartFunctionSetting, SWT.NONE);
		GridData gdComparatorSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComparatorSignal.widthHint = firstWidth;
		lblComparatorSignal.setLayoutData(gdComparatorSignal);
		lblComparatorSignal.setText("Comparator output signal trigger");

		cmbComparatorSignal = new Combo(grpRestartFunctionSetting, SWT.READ_ONLY);
		GridData gdcmbComparatorSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbComparatorSignal.widthHint = comboxWidth;
		cmbComparatorSignal.setLayoutData(gdcmbComparatorSignal);

		lblComparatorSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
		lblComparatorSignalInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblComparatorSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblComparatorSignalInfo.setLayoutData(gdlblComparatorSignalInfo);
		// This info label is spaceWidth20 wider than the external interrupt one: 140 instead of
		// 120 with the example widths.
		gdlblComparatorSignalInfo.widthHint = controlInterval + spaceWidth20;
		gdlblComparatorSignalInfo.horizontalIndent = spaceWidth20;
		lblComparatorSignalInfo.setText(Messages.TKB3_ex_DescInfo);

		lblTimerRDSignal = new Label(grpRestartFunctionSetting, SWT.NONE);
		GridData gdTimerRDSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTimerRDSignal.widthHint = firstWidth;
		lblTimerRDSignal.setLayoutData(gdTimerRDSignal);
		lblTimerRDSignal.setText("Timer RD signal trigger");

		cmbTimerRDSignal = new Combo(grpRestartFunctionSetting, SWT.READ_ONLY);
		GridData gdcmbTimerRDSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The Timer RD combo uses maxComboxWidth, 290 with the example widths, instead of
		// comboxWidth.
		gdcmbTimerRDSignal.widthHint = maxComboxWidth;
		cmbTimerRDSignal.setLayoutData(gdcmbTimerRDSignal);

		lblTimerRDSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
		lblTimerRDSignalInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblTimerRDSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblTimerRDSignalInfo.setLayoutData(gdlblTimerRDSignalInfo);
		// bigComboxWidth is 90 with the example widths.
		gdlblTimerRDSignalInfo.widthHint = bigComboxWidth;
		gdlblTimerRDSignalInfo.horizontalIndent = spaceWidth20;
		// Uses a dedicated message instead of DescInfo. initRestartFunctionSettingUI attaches no
		// text binding to this label.
		lblTimerRDSignalInfo.setText(Messages.TKB3_ex_InfoSetTRD);

		btnSourceMaskingTKBOn0 = new Button(grpRestartFunctionSetting, SWT.CHECK);
		// A span of 3 puts each masking checkbox on its own full row below the three signal rows.
		GridData gdbtnSourceMaskingTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnSourceMaskingTKBOn0.setLayoutData(gdbtnSourceMaskingTKBOn0);
		btnSourceMaskingTKBOn0.setText("Active TKBO\\[#n0]0 is used as a source for masking");

		btnSourceMaskingTKBOn1 = new Button(grpRestartFunctionSetting, SWT.CHECK);
		GridData gdbtnSourceMaskingTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnSourceMaskingTKBOn1.setLayoutData(gdbtnSourceMaskingTKBOn1);
		btnSourceMaskingTKBOn1.setText("Active TKBO\\[#n0]1 is used as a source for masking");

	}
  
  /**
   * Builds one group holding both channels. Each channel has a full-row enable checkbox followed
   * by default and active level rows.
   */
  protected void createTKBOOutputSetting(Composite parent, int style)
  {
    grpTKBOn0OutputSetting = new Group(this, SWT.NONE);
    grpTKBOn0OutputSetting.setLayout(new GridLayout(2, false));
    grpTKBOn0OutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpTKBOn0OutputSetting.setText(Messages.TKB3_ex_OutputSetting);
    
    btnEnableOutputTKBOn0 = new Button(grpTKBOn0OutputSetting, SWT.CHECK);
    // The enable checkbox spans both columns, so the level rows start on the next row. It also
    // carries a firstWidth hint.
    GridData gdbtnEnableOutputTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gdbtnEnableOutputTKBOn0.widthHint = firstWidth;
    btnEnableOutputTKBOn0.setText("Enable TKBO\\[#n0]0 output");
    btnEnableOutputTKBOn0.setLayoutData(gdbtnEnableOutputTKBOn0);
    
    lblTKBOn0DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblTKBOn0DefaultLevel.widthHint = firstWidth;
    lblTKBOn0DefaultLevel.setLayoutData(gdlblTKBOn0DefaultLevel);
    lblTKBOn0DefaultLevel.setText("Default level");
    
    cmbTKBOn0DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    // Level combos use comboxWidth, matching the clock combos.
    gdcmbTKBOn0DefaultLevel.widthHint = comboxWidth;
    cmbTKBOn0DefaultLevel.setLayoutData(gdcmbTKBOn0DefaultLevel);
    
    lblTKBOn0ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);   
    gdlblTKBOn0ActiveLevel.widthHint = firstWidth;
    lblTKBOn0ActiveLevel.setLayoutData(gdlblTKBOn0ActiveLevel);
    lblTKBOn0ActiveLevel.setText("Active level");
    
    cmbTKBOn0ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);    
    gdcmbTKBOn0ActiveLevel.widthHint = comboxWidth;
    cmbTKBOn0ActiveLevel.setLayoutData(gdcmbTKBOn0ActiveLevel);

    // Channel 1 controls go into the same group, so they continue its two-column grid under the
    // channel 0 rows.
    btnEnableOutputTKBOn1 = new Button(grpTKBOn0OutputSetting, SWT.CHECK);
    GridData gdbtnEnableOutputTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gdbtnEnableOutputTKBOn1.widthHint = firstWidth;
    btnEnableOutputTKBOn1.setText("Enable TKBO\\[#n0]1 output");
    btnEnableOutputTKBOn1.setLayoutData(gdbtnEnableOutputTKBOn1);
    
    lblTKBOn1DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblTKBOn1DefaultLevel.widthHint = firstWidth;
    lblTKBOn1DefaultLevel.setLayoutData(gdlblTKBOn1DefaultLevel);
    lblTKBOn1DefaultLevel.setText("Default level");
    
    cmbTKBOn1DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdcmbTKBOn1DefaultLevel.widthHint = comboxWidth;
    cmbTKBOn1DefaultLevel.setLayoutData(gdcmbTKBOn1DefaultLevel);
    
    lblTKBOn1ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
    GridData gdlblTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);   
    gdlblTKBOn1ActiveLevel.widthHint = firstWidth;
    lblTKBOn1ActiveLevel.setLayoutData(gdlblTKBOn1ActiveLevel);
    lblTKBOn1ActiveLevel.setText("Active level");
    
    cmbTKBOn1ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);    
    gdcmbTKBOn1ActiveLevel.widthHint = comboxWidth;
    cmbTKBOn1ActiveLevel.setLayoutData(gdcmbTKBOn1ActiveLevel);
  
  }
  
  /**
   * Builds the smooth start group on this composite. A three-row message comes first, then for
   * each channel an enable checkbox, a register row and a step width row.
   */
  protected void createOutputSmoothSetting(Composite parent, int style)
  {
    grpOutputSmoothSetting = new Group(this, SWT.NONE);
    grpOutputSmoothSetting.setLayout(new GridLayout(2, false));
    grpOutputSmoothSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpOutputSmoothSetting.setText(Messages.TKB3_ex_OutputSmoothSetting);

    lblOutputSmoothMessage = new Label(grpOutputSmoothSetting, SWT.NONE);
    // A verticalSpan of 3 reserves both columns for three rows, so btnSmooth0 starts on the fourth
    // grid row.
    GridData gdlblOutputSmoothMessage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 3);
    lblOutputSmoothMessage.setLayoutData(gdlblOutputSmoothMessage);
    lblOutputSmoothMessage.setText(Messages.TKB3_ex_OutputSmoothMessage);
    lblOutputSmoothMessage.setForeground(SWTResourceManager.getColor(36));

    btnSmooth0 = new Button(grpOutputSmoothSetting, SWT.CHECK);
    // A span of 4 is limited to the two columns, which gives the checkbox a full row.
    btnSmooth0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
    btnSmooth0.setText("Enable TKBO\\[#n0]0 smooth start function");    

    lblTKBSIR0 = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlbllblTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlbllblTKBSIR0.widthHint = firstWidth;
    lblTKBSIR0.setLayoutData(gdlbllblTKBSIR0);
    lblTKBSIR0.setText("TKBSIR\\[#n0]0 value");
    
    // No initial text, unlike the PWM register text boxes.
    txtTKBSIR0 = new Text(grpOutputSmoothSetting, SWT.BORDER);
    GridData gdtxtTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdtxtTKBSIR0.widthHint = txtboxWidth;
    txtTKBSIR0.setLayoutData(gdtxtTKBSIR0);
    
    lblSmooth0Step = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlblSmooth0Step = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlblSmooth0Step.widthHint = firstWidth;
    lblSmooth0Step.setLayoutData(gdlblSmooth0Step);
    lblSmooth0Step.setText("TKB\\[#n0]0 smooth start step width");
    
    cmbSmooth0Step = new Combo(grpOutputSmoothSetting, SWT.READ_ONLY);
    // FILL with no width hint: the combo stretches across the second column, which the text box
    // above makes at least txtboxWidth wide.
    cmbSmooth0Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

    // Channel 1 rows repeat the channel 0 pattern in the same grid.
    btnSmooth1 = new Button(grpOutputSmoothSetting, SWT.CHECK);
    btnSmooth1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
    btnSmooth1.setText("Enable TKBO\\[#n0]1 smooth start function"); 
    
    lblTKBSIR1 = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlbllblTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlbllblTKBSIR1.widthHint = firstWidth;
    lblTKBSIR1.setLayoutData(gdlbllblTKBSIR1);
    lblTKBSIR1.setText("TKBSIR\\[#n0]1 value");
    
    txtTKBSIR1 = new Text(grpOutputSmoothSetting, SWT.BORDER);
    GridData gdtxtTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdtxtTKBSIR1.widthHint = txtboxWidth;
    txtTKBSIR1.setLayoutData(gdtxtTKBSIR1);
    
    lblSmooth1Step = new Label(grpOutputSmoothSetting, SWT.NONE);
    GridData gdlblSmooth1Step = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdlblSmooth1Step.widthHint = firstWidth;
    lblSmooth1Step.setLayoutData(gdlblSmooth1Step);
    lblSmooth1Step.setText("TKB\\[#n0]1 smooth start step width");
    
    cmbSmooth1Step = new Combo(grpOutputSmoothSetting, SWT.READ_ONLY);
    cmbSmooth1Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));   

  }
  
  /**
   * Builds the dithering group on this composite. It has three columns, and each channel's
   * checkbox, count label and combo fill one row.
   */
  protected void createOutputDitheringSetting(Composite parent, int style)
  {
    grpOutputDitheringSetting = new Group(this, SWT.NONE);
    grpOutputDitheringSetting.setLayout(new GridLayout(3, false));
    grpOutputDitheringSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpOutputDitheringSetting.setText(Messages.TKB3_ex_OutputDitheringSetting);
    
    btnTKBOn0OutputDithering = new Button(grpOutputDitheringSetting, SWT.CHECK);
    GridData gdbtnTKBOn0OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    // The checkbox takes firstWidth, the same first-column width as the other groups.
    gdbtnTKBOn0OutputDithering.widthHint = firstWidth;
    btnTKBOn0OutputDithering.setText("Enable TKBO\\[#n0]0 dithering function");
    btnTKBOn0OutputDithering.setLayoutData(gdbtnTKBOn0OutputDithering);
    
    lblTKBOn0OutputDitheringCount = new Label(grpOutputDitheringSetting, SWT.NONE);
    GridData gdlblTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    // comboxMidWidth - 10 is 130 with the example value of 140.
    gdlblTKBOn0OutputDitheringCount.widthHint = comboxMidWidth - 10;
    lblTKBOn0OutputDitheringCount.setLayoutData(gdlblTKBOn0OutputDitheringCount);
    lblTKBOn0OutputDitheringCount.setText("Dithering count");
    
    cmbTKBOn0OutputDitheringCount = new Combo(grpOutputDitheringSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    // Chosen so label plus combo total about txtboxWidth - 20, ending near the right edge of the
    // value text boxes. With the example widths the combo hint is 180 - 140 - 10 = 30.
    gdcmbTKBOn0OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
    cmbTKBOn0OutputDitheringCount.setLayoutData(gdcmbTKBOn0OutputDitheringCount);
    // Set on a read-only combo that has no items yet. ComboBindingOption is attached to it in
    // initOutputDitheringSettingUI.
    cmbTKBOn0OutputDitheringCount.setText("15");
   
    // Channel 1 row, identical in layout to channel 0.
    btnTKBOn1OutputDithering = new Button(grpOutputDitheringSetting, SWT.CHECK);
    GridData gdbtnTKBOn1OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnTKBOn1OutputDithering.widthHint = firstWidth;
    btnTKBOn1OutputDithering.setText("Enable TKBO\\[#n0]1 dithering function");
    btnTKBOn1OutputDithering.setLayoutData(gdbtnTKBOn1OutputDithering);
      
    lblTKBOn1OutputDitheringCount = new Label(grpOutputDitheringSetting, SWT.NONE);
    GridData gdlblTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblTKBOn1OutputDitheringCount.widthHint = comboxMidWidth - 10;
    lblTKBOn1OutputDitheringCount.setLayoutData(gdlblTKBOn1OutputDitheringCount);
    lblTKBOn1OutputDitheringCount.setText("Dithering count");
    
    cmbTKBOn1OutputDitheringCount = new Combo(grpOutputDitheringSetting, SWT.READ_ONLY);
    GridData gdcmbTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdcmbTKBOn1OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
    cmbTKBOn1OutputDitheringCount.setLayoutData(gdcmbTKBOn1OutputDitheringCount);
    cmbTKBOn1OutputDitheringCount.setText("15");
    
  }
  
  /**
   * Builds the gate group on this composite: one label/combo row for each channel.
   */
  protected void createOutputGatingSetting(Composite parent, int style)
  {
    grpOutputGateSetting = new Group(this, SWT.NONE);
    grpOutputGateSetting.setLayout(new GridLayout(2, false));
    grpOutputGateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpOutputGateSetting.setText(Messages.TKB3_ex_OutputGateSetting);
    
    lblOutputGate0 = new Label(grpOutputGateSetting, SWT.NONE);
    GridData gdlblOutputGate0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblOutputGate0.widthHint = firstWidth;
    lblOutputGate0.setLayoutData(gdlblOutputGate0);
    lblOutputGate0.setText("Enable TKBO\\[#n0]0 gating function");
    
    cmbOutputGate0 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
    // FILL alignment plus a comboxWidth hint: the combo asks for comboxWidth and then fills the
    // width of its column.
    GridData gdcmbOutputGate0 = new GridData(SWT.FILL, SWT.CENTER, false, false,  1 , 1);
    gdcmbOutputGate0.widthHint = comboxWidth;
    cmbOutputGate0.setLayoutData(gdcmbOutputGate0);
    
    lblOutputGate1 = new Label(grpOutputGateSetting, SWT.NONE);
    GridData gdlblOutputGate1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblOutputGate1.widthHint = firstWidth;
    lblOutputGate1.setLayoutData(gdlblOutputGate1);
    lblOutputGate1.setText("Enable TKBO\\[#n0]1 gating function");
    
    cmbOutputGate1 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
    GridData gdcmbOutputGate1 = new GridData(SWT.FILL, SWT.CENTER, false, false,  1 , 1);
    gdcmbOutputGate1.widthHint = comboxWidth;
    cmbOutputGate1.setLayoutData(gdcmbOutputGate1);
  }
  
  /**
   * Builds the TRD skipping group on this composite. Four full-row checkboxes come first, then the
   * skipping count row.
   */
  protected void createTRDSkippingSetting(Composite parent, int style)
  {
    grpTRDSkippingSetting = new Group(this, SWT.NONE);
    grpTRDSkippingSetting.setLayout(new GridLayout(2, false));
    grpTRDSkippingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpTRDSkippingSetting.setText(Messages.TKB3_ex_TRDSkippingSetting);
    
    btnInterlockTrdKb = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnInterlockTrdKb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnInterlockTrdKb.setText("Enable interlock with timer RD2 in the timer-KB PWM output gating mode");
    btnInterlockTrdKb.setLayoutData(gdbtnInterlockTrdKb);
    
    // Created before btnFirstCycle, so it appears above it. The init method binds the checkboxes
    // in another order, which does not affect their position.
    btnADSignalSkipping = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnADSignalSkipping = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnADSignalSkipping.setText("Enable A/D trigger signal skipping");
    btnADSignalSkipping.setLayoutData(gdbtnADSignalSkipping);
    
    btnCountEndIntp = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnCountEndIntp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnCountEndIntp.setText("Enable the count end interrupt signal");
    btnCountEndIntp.setLayoutData(gdbtnCountEndIntp);
    
    // The last of the four checkboxes on screen, although it is declared second.
    btnFirstCycle = new Button(grpTRDSkippingSetting, SWT.CHECK);
    GridData gdbtnFirstCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    btnFirstCycle.setText("Enable the first cycle output");
    btnFirstCycle.setLayoutData(gdbtnFirstCycle);
    
    // The skipping count label and combo form the only two-column row of the group.
    lblSkippingNum = new Label(grpTRDSkippingSetting, SWT.NONE);
    GridData gdlblSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);  
    gdlblSkippingNum.widthHint = firstWidth;
    lblSkippingNum.setLayoutData(gdlblSkippingNum);
    lblSkippingNum.setText("Skipping count select");
    
    cmbSkippingNum = new Combo(grpTRDSkippingSetting, SWT.READ_ONLY);
    GridData gdcmbSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false,  1 , 1);
    gdcmbSkippingNum.widthHint = comboxWidth;
    cmbSkippingNum.setLayoutData(gdcmbSkippingNum);
  }

	/**
	 * Builds the forced output stop section of TKBO0: its group, the enable
	 * and fixed off options, the output level and function operation
	 * controls, and the function 1 and function 2 trigger selections with
	 * their info labels.
	 */
	protected void createTKBOn0ForcedOutputStopSetting(Composite container,
			int style) {
		// Unlike the channel 1 method, this one builds the group on the container argument with
		// the passed style. The constructor passes this and SWT.NONE, so both groups end up alike.
		this.grpTKBOn0ForcedOutputStopSetting = new Group(container, style);
		// Four columns. Full-row checkboxes, headings and descriptions span 4, label/combo rows
		// use 1 + 3, and trigger rows hold two checkbox/info pairs.
		grpTKBOn0ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		// GridData.FILL is the same value as SWT.FILL, so this layout data matches the other
		// groups.
		grpTKBOn0ForcedOutputStopSetting.setLayoutData(new GridData(
				GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpTKBOn0ForcedOutputStopSetting
				.setText(Messages.TKB3_ex_TKBOn0ForcedOutputStopSetting);

		// TKBO0 forced output stop
		btnEnableTKBOn0ForcedOutputStop = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// A span of 4 gives the enable checkbox its own row at the top of the group.
		GridData gdbtnEnableTKBOn0ForcedOutputStop = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn0ForcedOutputStop.widthHint = firstWidth;
		btnEnableTKBOn0ForcedOutputStop
				.setText("Enable TKBO\\[#n0]0 forced output stop function");
		btnEnableTKBOn0ForcedOutputStop
				.setLayoutData(gdbtnEnableTKBOn0ForcedOutputStop);

		btnTKBOn0FixedOffUsed = new Button(grpTKBOn0ForcedOutputStopSetting,
				SWT.CHECK);
		GridData gdbtnFixedOffUsed = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdbtnFixedOffUsed.widthHint = firstWidth;
		btnTKBOn0FixedOffUsed.setText("Using the fixed off function");
		btnTKBOn0FixedOffUsed.setLayoutData(gdbtnFixedOffUsed);

		// Output status setting of TKBO0
		lblTKBOn0OutputStatus = new Label(grpTKBOn0ForcedOutputStopSetting,
				SWT.NONE);
		GridData gdlblOutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblOutputStatus.widthHint = firstWidth;
		lblTKBOn0OutputStatus.setLayoutData(gdlblOutputStatus);
		lblTKBOn0OutputStatus
				.setText("Output level selection for function 1 and function 2");

		cmbTKBOn0OutputStatus = new Combo(grpTKBOn0ForcedOutputStopSetting,
				SWT.READ_ONLY);
		// The combo spans the three columns to the right of its label.
		GridData gdcmbOutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1);
		// bigComboxWidth is 90 with the example widths, narrower than the comboxWidth used by the
		// operation combos below.
		gdcmbOutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn0OutputStatus.setLayoutData(gdcmbOutputStatus);

		// TKBO0 input detection function1
		lblFun1TKBOn0ClearCondition = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn0ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn0ClearCondition.setLayoutData(gdlblFun1TKBOn0ClearCondition);
		lblFun1TKBOn0ClearCondition
				.setText("Forced output stop function 1 operation (TKBO\\[#n0]0)");

		cmbFun1TKBOn0ClearCondition = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		// The span of 3 leaves no cell on this row, so the description label below starts a new
		// row.
		GridData gdcmbFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn0ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn0ClearCondition.setLayoutData(gdcmbFun1TKBOn0ClearCondition);

		lblFun1TKBOn0ClearConditiontDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0ClearConditiontDesc.setForeground(SWTResourceManager
				.getColor(36));
		// A span of 4 puts the description on its own row beneath the combo.
		GridData gdlblFun1TKBOn0ClearConditionDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun1TKBOn0ClearConditiontDesc
				.setLayoutData(gdlblFun1TKBOn0ClearConditionDesc);
		// firstWidth + infoWidth * 2 is 220 + 300 = 520 with the example widths. infoWidth * 2 is
		// the DutyTKBOn1 width rounded down to an even number.
		gdlblFun1TKBOn0ClearConditionDesc.widthHint = firstWidth + infoWidth
				* 2;
		lblFun1TKBOn0ClearConditiontDesc.setText(Messages.TKB3_ex_DescInfo);

		// TKBO0 input detection function2
		lblFun2TKBOn0OperationMode = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn0OperationMode = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblTKBOn0OperationMode.widthHint = firstWidth;
		lblFun2TKBOn0OperationMode.setLayoutData(gdlblTKBOn0OperationMode);
		lblFun2TKBOn0OperationMode
				.setText("Forced output stop function 2 operation (TKBO\\[#n0]0)");

		cmbFun2TKBOn0OperationMode = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0OperationMode = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1);
		gdcmbTKBOn0OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn0OperationMode.setLayoutData(gdcmbTKBOn0OperationMode);

		lblFun2TKBOn0OperationModeDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0OperationModeDesc.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0OperationModeDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun2TKBOn0OperationModeDesc
				.setLayoutData(gdlblFun2TKBOn0OperationModeDesc);
		// The same 520-pixel hint as the function 1 description, with the example widths.
		gdlblFun2TKBOn0OperationModeDesc.widthHint = firstWidth + infoWidth * 2;
		lblFun2TKBOn0OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		// Trigger source of Fun1
		lblTKBOn0Fun1Trigger = new Label(grpTKBOn0ForcedOutputStopSetting,
				SWT.NONE);
		// A span of 4 gives the heading its own row above the trigger pairs.
		GridData gdlblFun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun1Trigger.widthHint = firstWidth;
		lblTKBOn0Fun1Trigger.setLayoutData(gdlblFun1Trigger);
		lblTKBOn0Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		// INTP0
		btnFun1TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// Each trigger checkbox gets controlInterval and its info label controlInterval +
		// spaceWidth20. A pair therefore asks for 120 + 140 = 260 pixels with the example widths.
		GridData gdbtnFun1TKBOn0TriggerINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP0.setText("INTP0");
		btnFun1TKBOn0TriggerINTP0.setLayoutData(gdbtnFun1TKBOn0TriggerINTP0);
		// Created right after its checkbox, so the info label takes the next cell on the same row.
		lblFun1TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerINTP0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerINTP0Info);
		gdlblFun1TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// INTP20
		btnFun1TKBOn0TriggerINTP20 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerINTP20 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// Second pair on the first trigger row, using columns 3 and 4.
		gdbtnFun1TKBOn0TriggerINTP20.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP20.setText("INTP20");
		btnFun1TKBOn0TriggerINTP20.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20);
		lblFun1TKBOn0TriggerINTP20Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP20Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdbtnFun1TKBOn0TriggerINTP20Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP20Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20Info);
		gdbtnFun1TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// INTP21
		btnFun1TKBOn0TriggerINTP21 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerINTP21 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// Third pair; the row above is full, so it starts a new row in columns 1 and 2.
		gdbtnFun1TKBOn0TriggerINTP21.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP21.setText("INTP21");
		btnFun1TKBOn0TriggerINTP21.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21);
		lblFun1TKBOn0TriggerINTP21Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP21Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdbtnFun1TKBOn0TriggerINTP21Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP21Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21Info);
		gdbtnFun1TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// Comparator0
		btnFun1TKBOn0TriggerComparator0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator0.setText("Comparator 0");
		btnFun1TKBOn0TriggerComparator0
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator0);
		lblFun1TKBOn0TriggerComparator0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator0Info);
		gdlblFun1TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// Comparator1
		btnFun1TKBOn0TriggerComparator1 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator1 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator1.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator1.setText("Comparator 1");
		btnFun1TKBOn0TriggerComparator1
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator1);
		lblFun1TKBOn0TriggerComparator1Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator1Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator1Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator1Info);
		gdlblFun1TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// Comparator2
		btnFun1TKBOn0TriggerComparator2 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator2 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator2.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator2.setText("Comparator 2");
		btnFun1TKBOn0TriggerComparator2
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator2);
		lblFun1TKBOn0TriggerComparator2Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator2Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator2Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator2Info);
		gdlblFun1TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// Comparator3
		btnFun1TKBOn0TriggerComparator3 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// The seventh pair fills only the first two columns of its row. The span-4 heading that
		// follows does not fit in the two remaining cells, so it wraps to a new row.
		GridData gdbtnFun1TKBOn0TriggerComparator3 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator3.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator3.setText("Comparator 3");
		btnFun1TKBOn0TriggerComparator3
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator3);
		lblFun1TKBOn0TriggerComparator3Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator3Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator3Info);
		gdlblFun1TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);

		// Trigger source of Fun2
		lblTKBOn0Fun2Trigger = new Label(grpTKBOn0ForcedOutputStopSetting,
				SWT.NONE);
		// Function 2 heading on its own row, followed by seven pairs in the same arrangement as
		// function 1.
		GridData gdlblFun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun2Trigger.widthHint = firstWidth;
		lblTKBOn0Fun2Trigger.setLayoutData(gdlblFun2Trigger);
		lblTKBOn0Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		// INTP0
		btnFun2TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// The function 2 pairs reuse the INTP and comparator info messages of function 1.
		GridData gdbtnTKBOn0TriggerInputINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerInputINTP0.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP0.setText("INTP0");
		btnFun2TKBOn0TriggerINTP0.setLayoutData(gdbtnTKBOn0TriggerInputINTP0);
		lblFun2TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerINTP0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP0Info);
		gdlblFun2TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// INTP20
		btnFun2TKBOn0TriggerINTP20 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn0TriggerINTP20 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn0TriggerINTP20.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP20.setText("INTP20");
		btnFun2TKBOn0TriggerINTP20
				.setLayoutData(gdbtnbtnFun2TKBOn0TriggerINTP20);
		lblFun2TKBOn0TriggerINTP20Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP20Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerINTP20Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP20Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP20Info);
		gdlblFun2TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// INTP21
		btnFun2TKBOn0TriggerINTP21 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn0TriggerINTP21 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn0TriggerINTP21.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP21.setText("INTP21");
		btnFun2TKBOn0TriggerINTP21
				.setLayoutData(gdbtnbtnFun2TKBOn0TriggerINTP21);
		lblFun2TKBOn0TriggerINTP21Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP21Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerINTP21Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP21Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP21Info);
		gdlblFun2TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// Comparator0
		btnFun2TKBOn0TriggerComparator0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun2TKBOn0TriggerComparator0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun2TKBOn0TriggerComparator0.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator0.setText("Comparator 0");
		btnFun2TKBOn0TriggerComparator0
				.setLayoutData(gdbtnFun2TKBOn0TriggerComparator0);
		lblFun2TKBOn0TriggerComparator0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator0Info);
		gdlblFun2TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// Comparator1
		btnFun2TKBOn0TriggerComparator1 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerComparator1 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerComparator1.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator1.setText("Comparator 1");
		btnFun2TKBOn0TriggerComparator1
				.setLayoutData(gdbtnTKBOn0TriggerComparator1);
		lblFun2TKBOn0TriggerComparator1Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator1Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator1Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator1Info);
		gdlblFun2TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// Comparator2
		btnFun2TKBOn0TriggerComparator2 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerComparator2 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerComparator2.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator2.setText("Comparator 2");
		btnFun2TKBOn0TriggerComparator2
				.setLayoutData(gdbtnTKBOn0TriggerComparator2);
		lblFun2TKBOn0TriggerComparator2Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator2Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator2Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator2Info);
		gdlblFun2TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// Comparator3
		btnFun2TKBOn0TriggerComparator3 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerComparator3 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerComparator3.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator3.setText("Comparator 3");
		btnFun2TKBOn0TriggerComparator3
				.setLayoutData(gdbtnTKBOn0TriggerComparator3);
		lblFun2TKBOn0TriggerComparator3Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator3Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator3Info);
		gdlblFun2TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);
	}

	/**
	 * Builds the channel 1 forced output stop group with the same structure and width hints as
	 * channel 0. It builds on this composite with SWT.NONE, regardless of the arguments.
	 */
	protected void createTKBOn1ForcedOutputStopSetting(Composite parent, int style) {
		grpTKBOn1ForcedOutputStopSetting = new Group(this, SWT.NONE);
		// Same four-column scheme as the channel 0 group, so its rows line up with that group's
		// rows.
		grpTKBOn1ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		grpTKBOn1ForcedOutputStopSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTKBOn1ForcedOutputStopSetting.setText(Messages.TKB3_ex_TKBOn1ForcedOutputStopSetting);

		btnEnableTKBOn1ForcedOutputStop = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnEnableTKBOn1ForcedOutputStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn1ForcedOutputStop.widthHint = firstWidth;
		// The split literal joins into the same pattern as the channel 0 caption, with 1 as the
		// last digit.
		btnEnableTKBOn1ForcedOutputStop.setText("Enable TKBO\\[#n" + "0]1 forced output stop function");
		btnEnableTKBOn1ForcedOutputStop.setLayoutData(gdbtnEnableTKBOn1ForcedOutputStop);

		btnTKBOn1FixedOffUsed = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1FixedOffUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnTKBOn1FixedOffUsed.widthHint = firstWidth;
		btnTKBOn1FixedOffUsed.setText("Using the fixed off function");
		btnTKBOn1FixedOffUsed.setLayoutData(gdbtnTKBOn1FixedOffUsed);

		lblTKBOn1OutputStatus = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1OutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1OutputStatus.widthHint = firstWidth;
		lblTKBOn1OutputStatus.setLayoutData(gdlblTKBOn1OutputStatus);
		lblTKBOn1OutputStatus.setText("Output level selection for function 1 and function 2");

		cmbTKBOn1OutputStatus = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		// Combo spans the three columns right of the label, with the bigComboxWidth hint used for
		// channel 0.
		GridData gdcmbTKBOn1OutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn1OutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn1OutputStatus.setLayoutData(gdcmbTKBOn1OutputStatus);

		lblFun1TKBOn1ClearCondition = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn1ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn1ClearCondition.setLayoutData(gdlblFun1TKBOn1ClearCondition);
		// The split literal joins into one caption string. The channel 0 equivalent is written as
		// a single literal.
		lblFun1TKBOn1ClearCondition
				.setText("Forced output stop function 1 operation (TKBO\\[#n" + "0]1)");

		cmbFun1TKBOn1ClearCondition = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn1ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn1ClearCondition.setLayoutData(gdcmbFun1TKBOn1ClearCondition);

		lblFun1TKBOn1ClearConditionDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1ClearConditionDesc.setForeground(SWTResourceManager.getColor(36));
		// Description on its own full row, hint firstWidth + infoWidth * 2 as for channel 0.
		GridData gdlblFun1TKBOn1ClearConditionDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblFun1TKBOn1ClearConditionDesc.widthHint = firstWidth + infoWidth * 2;
		lblFun1TKBOn1ClearConditionDesc.setLayoutData(gdlblFun1TKBOn1ClearConditionDesc);
		lblFun1TKBOn1ClearConditionDesc.setText(Messages.TKB3_ex_DescInfo);

		lblFun2TKBOn1OperationMode = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1OperationMode.widthHint = firstWidth;
		lblFun2TKBOn1OperationMode.setLayoutData(gdlblTKBOn1OperationMode);
		lblFun2TKBOn1OperationMode
				.setText("Forced output stop function 2 operation (TKBO\\[#n0]1)");

		cmbFun2TKBOn1OperationMode = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn1OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn1OperationMode.setLayoutData(gdcmbTKBOn1OperationMode);

		lblFun2TKBOn1OperationModeDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1OperationModeDesc.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1OperationModeDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblFun2TKBOn1OperationModeDesc.widthHint = firstWidth + infoWidth * 2;
		lblFun2TKBOn1OperationModeDesc.setLayoutData(gdlblFun2TKBOn1OperationModeDesc);
		lblFun2TKBOn1OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		// Function 1 heading, created before the function 1 pairs so they appear below it.
		lblTKBOn1Fun1Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1Fun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun1Trigger.widthHint = firstWidth;
		lblTKBOn1Fun1Trigger.setLayoutData(gdlblTKBOn1Fun1Trigger);
		lblTKBOn1Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		// INTP0
		btnFun1TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		// Each pair fills two cells, so seven pairs take three full rows and half of a fourth.
		GridData gdbtnFun1TKBOn1TriggerINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerINTP0.widthHint = controlInterval;
		btnFun1TKBOn1TriggerINTP0.setText("INTP0");
		btnFun1TKBOn1TriggerINTP0.setLayoutData(gdbtnFun1TKBOn1TriggerINTP0);

		lblFun1TKBOn1TriggerINTP0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerINTP0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerINTP0Info.setLayoutData(gdlblFun1TKBOn1TriggerINTP0Info);
		gdlblFun1TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// INTP20
		btnFun1TKBOn1TriggerINTP20 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerINTP20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerINTP20.widthHint = controlInterval;
		btnFun1TKBOn1TriggerINTP20.setText("INTP20");
		btnFun1TKBOn1TriggerINTP20.setLayoutData(gdbtnFun1TKBOn1TriggerINTP20);

		lblFun1TKBOn1TriggerINTP20Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerINTP20Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerINTP20Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerINTP20Info.setLayoutData(gdlblFun1TKBOn1TriggerINTP20Info);
		gdlblFun1TKBOn1TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// INTP21
		btnFun1TKBOn1TriggerINTP21 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerINTP21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerINTP21.widthHint = controlInterval;
		btnFun1TKBOn1TriggerINTP21.setText("INTP21");
		btnFun1TKBOn1TriggerINTP21.setLayoutData(gdbtnFun1TKBOn1TriggerINTP21);

		lblFun1TKBOn1TriggerINTP21Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerINTP21Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerINTP21Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerINTP21Info.setLayoutData(gdlblFun1TKBOn1TriggerINTP21Info);
		gdlblFun1TKBOn1TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// FUN1 TKBOn1 COMPARATOR 0
		btnFun1TKBOn1TriggerComparator0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator0.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator0.setText("Comparator 0");
		btnFun1TKBOn1TriggerComparator0.setLayoutData(gdbtnFun1TKBOn1TriggerComparator0);

		lblFun1TKBOn1TriggerComparator0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator0Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator0Info);
		gdlblFun1TKBOn1TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// FUN1 TKBOn1 COMPARATOR 1
		btnFun1TKBOn1TriggerComparator1 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator1.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator1.setText("Comparator 1");
		btnFun1TKBOn1TriggerComparator1.setLayoutData(gdbtnFun1TKBOn1TriggerComparator1);

		lblFun1TKBOn1TriggerComparator1Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator1Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator1Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator1Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator1Info);
		gdlblFun1TKBOn1TriggerComparator1Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// FUN1 TKBOn1 COMPARATOR 2
		btnFun1TKBOn1TriggerComparator2 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator2.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator2.setText("Comparator 2");
		btnFun1TKBOn1TriggerComparator2.setLayoutData(gdbtnFun1TKBOn1TriggerComparator2);

		lblFun1TKBOn1TriggerComparator2Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator2Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator2Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator2Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator2Info);
		gdlblFun1TKBOn1TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// FUN1 TKBOn1 COMPARATOR 3
		btnFun1TKBOn1TriggerComparator3 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator3.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator3.setText("Comparator 3");
		btnFun1TKBOn1TriggerComparator3.setLayoutData(gdbtnFun1TKBOn1TriggerComparator3);

		lblFun1TKBOn1TriggerComparator3Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator3Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator3Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator3Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator3Info);
		gdlblFun1TKBOn1TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);

		// The function 2 heading does not fit beside the seventh function 1 pair and wraps to its
		// own row.
		lblTKBOn1Fun2Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1Fun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun2Trigger.widthHint = firstWidth;
		lblTKBOn1Fun2Trigger.setLayoutData(gdlblTKBOn1Fun2Trigger);
		lblTKBOn1Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		// TRIGGER INPUT INTP0
		btnFun2TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		// Function 2 pairs of channel 1, laid out the same way as function 1.
		GridData gdbtnTKBOn1TriggerInputINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerInputINTP0.widthHint = controlInterval;
		btnFun2TKBOn1TriggerINTP0.setText("INTP0");
		btnFun2TKBOn1TriggerINTP0.setLayoutData(gdbtnTKBOn1TriggerInputINTP0);

		lblFun2TKBOn1TriggerINTP0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerINTP0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerINTP0Info.setLayoutData(gdlblFun2TKBOn1TriggerINTP0Info);
		gdlblFun2TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// TRIGGER INPUT INTP20
		btnFun2TKBOn1TriggerINTP20 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn1TriggerINTP20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn1TriggerINTP20.widthHint = controlInterval;
		btnFun2TKBOn1TriggerINTP20.setText("INTP20");
		btnFun2TKBOn1TriggerINTP20.setLayoutData(gdbtnbtnFun2TKBOn1TriggerINTP20);

		lblFun2TKBOn1TriggerINTP20Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerINTP20Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerINTP20Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerINTP20Info.setLayoutData(gdlblFun2TKBOn1TriggerINTP20Info);
		gdlblFun2TKBOn1TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// TRIGGER INPUT INTP21
		btnFun2TKBOn1TriggerINTP21 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn1TriggerINTP21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn1TriggerINTP21.widthHint = controlInterval;
		btnFun2TKBOn1TriggerINTP21.setText("INTP21");
		btnFun2TKBOn1TriggerINTP21.setLayoutData(gdbtnbtnFun2TKBOn1TriggerINTP21);

		lblFun2TKBOn1TriggerINTP21Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerINTP21Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerINTP21Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerINTP21Info.setLayoutData(gdlblFun2TKBOn1TriggerINTP21Info);
		gdlblFun2TKBOn1TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// FUN2 TKBOn1 COMPARATOR 0
		btnFun2TKBOn1TriggerComparator0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun2TKBOn1TriggerComparator0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun2TKBOn1TriggerComparator0.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator0.setText("Comparator 0");
		btnFun2TKBOn1TriggerComparator0.setLayoutData(gdbtnFun2TKBOn1TriggerComparator0);

		lblFun2TKBOn1TriggerComparator0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator0Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator0Info);
		gdlblFun2TKBOn1TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// FUN2 TKBOn1 COMPARATOR 1
		btnFun2TKBOn1TriggerComparator1 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TriggerComparator1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerComparator1.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator1.setText("Comparator 1");
		btnFun2TKBOn1TriggerComparator1.setLayoutData(gdbtnTKBOn1TriggerComparator1);

		lblFun2TKBOn1TriggerComparator1Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator1Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator1Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator1Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator1Info);
		gdlblFun2TKBOn1TriggerComparator1Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// FUN2 TKBOn1 COMPARATOR 2
		btnFun2TKBOn1TriggerComparator2 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TriggerComparator2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerComparator2.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator2.setText("Comparator 2");
		btnFun2TKBOn1TriggerComparator2.setLayoutData(gdbtnTKBOn1TriggerComparator2);

		lblFun2TKBOn1TriggerComparator2Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator2Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator2Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator2Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator2Info);
		gdlblFun2TKBOn1TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// FUN2 TKBOn1 COMPARATOR 3
		btnFun2TKBOn1TriggerComparator3 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TriggerComparator3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerComparator3.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator3.setText("Comparator 3");
		btnFun2TKBOn1TriggerComparator3.setLayoutData(gdbtnTKBOn1TriggerComparator3);

		lblFun2TKBOn1TriggerComparator3Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator3Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator3Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator3Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator3Info);
		gdlblFun2TKBOn1TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);

	}

	/**
	 * Builds the pulse characteristics group on this composite. It has four label/combo rows in
	 * two columns.
	 */
	protected void createPulseCharMeasurementSetting(Composite parent, int style) {
		GridData gridData;
		grpPulseCharMeasurementSetting = new Group(this, SWT.NONE);
		grpPulseCharMeasurementSetting.setLayout(new GridLayout(2, false));
		grpPulseCharMeasurementSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpPulseCharMeasurementSetting.setText(Messages.TKB3_ex_PulseCharMeasurementSetting);

		// The fully qualified names are the same classes as the imported Label and GridData. One
		// gridData local is reused, but each control gets a new GridData because SWT layout data
		// is not shared between controls.
		lbln0Operation = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lbln0Operation.setLayoutData(gridData);
		lbln0Operation.setText("Operation of the forced output stop function pulse count register n0");
		
		cmbn0Operation = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		// Only this combo gets fixed items when created. The other three combos of the group have
		// none at this point.
		cmbn0Operation.setItems(new String[]{"The pulse characteristics measurement function for "
				+ "the TKBO\\[#n0]0 is enabled",
				"The pulse characteristics measurement function for "
				+ "the TKBO\\[#n0]1 is enabled"});
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// bigComboxWidth + comboxMidWidth / 2 is 90 + 70 = 160 with the example widths.
		gridData.widthHint = bigComboxWidth + comboxMidWidth/2;
		cmbn0Operation.setLayoutData(gridData);	
		
		lbln0function = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lbln0function.setLayoutData(gridData);
		lbln0function.setText("Function of the forced output stop function pulse count register n0");
		
		cmbn0function = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// maxComboxWidth + spaceWidth20 is 290 + 20 = 310 with the example widths.
		gridData.widthHint = maxComboxWidth+spaceWidth20;		
		cmbn0function.setLayoutData(gridData);
		
		lbln1Operation = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lbln1Operation.setLayoutData(gridData);
		lbln1Operation.setText("Operation of the forced output stop function pulse count register n1");
		
		cmbn1Operation = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Same hint as the n0 operation combo, so the two operation combos are equally wide.
		gridData.widthHint = bigComboxWidth + comboxMidWidth/2;		
		cmbn1Operation.setLayoutData(gridData);	
		
		lbln1function = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lbln1function.setLayoutData(gridData);
		lbln1function.setText("Function of the forced output stop function pulse count register n1");
		
		cmbn1function = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Same hint as the n0 function combo.
		gridData.widthHint = maxComboxWidth+spaceWidth20;		
		cmbn1function.setLayoutData(gridData);
		
	}

	/**
	 * Builds the interrupt group on this composite. There are five interrupt checkboxes, each on a
	 * full row and followed by a priority label/combo row.
	 */
	protected void createInterruptSetting(Composite parent, int style) {
		GridData gridData;
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.TKB3_ex_InterruptSetting);
		
		btnTKBOn0TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Each checkbox spans both columns. Only the last one, btnEnableINTTMKB, also has a width
		// hint.
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn0TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is terminated");
		btnTKBOn0TerminatedInt.setLayoutData(gridData);	
		
		lblTKBOn0TerminatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lblTKBOn0TerminatedPriority.setLayoutData(gridData);
		lblTKBOn0TerminatedPriority.setText("Priority");
		
		cmbTKBOn0TerminatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Priority combos use comboxWidth, like the other single-choice combos in the panel.
		gridData.widthHint = comboxWidth;		
		cmbTKBOn0TerminatedPriority.setLayoutData(gridData);
			
		btnTKBOn0ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn0ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is activated");
		btnTKBOn0ActivatedInt.setLayoutData(gridData);	
		
		lblTKBOn0ActivatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;	
		lblTKBOn0ActivatedPriority.setLayoutData(gridData);
		lblTKBOn0ActivatedPriority.setText("Priority");
		
		cmbTKBOn0ActivatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;		
		cmbTKBOn0ActivatedPriority.setLayoutData(gridData);		
		
		// Channel 1 rows repeat the channel 0 pattern in the same grid.
		btnTKBOn1TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn1TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is terminated");
		btnTKBOn1TerminatedInt.setLayoutData(gridData);	
		
		lblTKBOn1TerminatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lblTKBOn1TerminatedPriority.setLayoutData(gridData);
		lblTKBOn1TerminatedPriority.setText("Priority");
		
		cmbTKBOn1TerminatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;		
		cmbTKBOn1TerminatedPriority.setLayoutData(gridData);
		
		btnTKBOn1ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn1ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is activated");
		btnTKBOn1ActivatedInt.setLayoutData(gridData);	
		
		lblTKBOn1ActivatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;				
		lblTKBOn1ActivatedPriority.setLayoutData(gridData);
		lblTKBOn1ActivatedPriority.setText("Priority");
		
		cmbTKBOn1ActivatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;		
		cmbTKBOn1ActivatedPriority.setLayoutData(gridData);		
		
		btnEnableINTTMKB = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// firstWidth hint on a checkbox that spans both columns.
		gridData.widthHint =firstWidth;		
		btnEnableINTTMKB.setText("Enable 16-bit timer KB3\\[#n0] end count");
		btnEnableINTTMKB.setLayoutData(gridData);	
		
		lblINTTMKBpriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint =firstWidth;
		lblINTTMKBpriority.setLayoutData(gridData);
		lblINTTMKBpriority.setText("Priority");
		
		cmbINTTMKBpriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;
		cmbINTTMKBpriority.setLayoutData(gridData);		
	}			/*!< カウント完了割り込み優先順位 */

	/**
	 * オプションを初期化します
	 */
	protected void initializeOption() {
		// Every option field below is filled from this one adapter, and each UI init method later
		// dereferences those fields, so this lookup has to run before any of the binding methods.
		// The result of getAdapter is used without a null check.
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Each key string is the option's lookup name in the source. Renaming an option means
		// changing the key here. The trigger keys are also repeated in the two forced stop init
		// methods, which look those options up a second time.
		optOperationClock 				= optionSource.getOption("operationClock");
		optClockSource 					= optionSource.getOption("clockSource");
		optTKBCR0						= optionSource.getOption("TKBCR0");
		optTKBCR1						= optionSource.getOption("TKBCR1");
		optTKBCR2						= optionSource.getOption("TKBCR2");
		optTKBCR3						= optionSource.getOption("TKBCR3");
		optTKBTGCR						= optionSource.getOption("TKBTGCR");
		optMaximunFrequency				= optionSource.getOption("maximunFrequency");
		optMaximunFrequencyValue		= optionSource.getOption("maximunFrequencyValue");
		optBatchOverwrite				= optionSource.getOption("batchOverwrite");
		// The field name and the key differ here: optIntSignal reads the option named intSignal.
		optIntSignal		= optionSource.getOption("intSignal");
		optComparatorSignal				= optionSource.getOption("comparatorSignal");
		optSignalTimerRD				= optionSource.getOption("signalTimerRD");
		optActiveTKBOn0Used				= optionSource.getOption("activeTKBOn0Used");
		optActiveTKBOn1Used				= optionSource.getOption("activeTKBOn1Used");
		optOutputTKBO0					= optionSource.getOption("outputTKBO0");
		optTKBO0defaultLevel			= optionSource.getOption("TKBO0defaultLevel");
		optTKBO0activeLevel				= optionSource.getOption("TKBO0activeLevel");
		optOutputTKBO1					= optionSource.getOption("outputTKBO1");
		optTKBO1defaultLevel			= optionSource.getOption("TKBO1defaultLevel");
		optTKBO1activeLevel				= optionSource.getOption("TKBO1activeLevel");

		// The field names do not follow the keys: otpSmooth0 reads TKBO0smooth and otpSmooth0Step
		// reads TKBO0smoothstep.
		otpSmooth0							= optionSource.getOption("TKBO0smooth");
		otpTKBSIR0							= optionSource.getOption("TKBSIR0");
		otpSmooth0Step						= optionSource.getOption("TKBO0smoothstep");

		otpSmooth1							= optionSource.getOption("TKBO1smooth");
		otpTKBSIR1							= optionSource.getOption("TKBSIR1");
		otpSmooth1Step						= optionSource.getOption("TKBO1smoothstep");

		optTKBO0dithering					= optionSource.getOption("TKBO0dithering");
		optTKBO0ditheringCount				= optionSource.getOption("TKBO0ditheringCount");
		optTKBO1dithering					= optionSource.getOption("TKBO1dithering");
		optTKBO1ditheringCount				= optionSource.getOption("TKBO1ditheringCount");

		// The gate fields read the keys TKBO0gate and TKBO1gate.
		optOutputGate0				= optionSource.getOption("TKBO0gate");
		optOutputGate1				= optionSource.getOption("TKBO1gate");

		optInterlockTrdTkb					= optionSource.getOption("interlockTrdTkb");
		optFirstCycleOutput					= optionSource.getOption("firstCycleOutput");
		optADSignalSkipping					= optionSource.getOption("ADSignalSkipping");
		optCountEndIntp						= optionSource.getOption("countEndIntp");
		optSkippingCountSelect				= optionSource.getOption("skippingCountSelect");

		// Channel 0 forced stop options. The two operation options also drive the trigger
		// headings' enabled state.
		optTKBO0ForcedOutputStop		= optionSource.getOption("TKBO0ForcedOutputStop");
		optTKBO0FixedOffUsed			= optionSource.getOption("TKBO0FixedOffUsed");
		optTKBO0OutputStatus			= optionSource.getOption("TKBO0OutputStatus");
		optTKBO0OperationFun1			= optionSource.getOption("TKBO0OperationFun1");
		optTKBO0OperationFun2			= optionSource.getOption("TKBO0OperationFun2");
		// Trigger keys. The same strings appear again in initTKBOn0ForcedOutputStopSettingUI for
		// the info label visibility bindings.
		optTKBO0Fun1INTP0				= optionSource.getOption("TKBO0Fun1INTP0");
		optTKBO0Fun1INTP20				= optionSource.getOption("TKBO0Fun1INTP20");
		optTKBO0Fun1INTP21				= optionSource.getOption("TKBO0Fun1INTP21");
		optTKBO0Fun1Comparator0			= optionSource.getOption("TKBO0Fun1Comparator0");
		optTKBO0Fun1Comparator1			= optionSource.getOption("TKBO0Fun1Comparator1");
		optTKBO0Fun1Comparator2			= optionSource.getOption("TKBO0Fun1Comparator2");
		optTKBO0Fun1Comparator3			= optionSource.getOption("TKBO0Fun1Comparator3");
		optTKBO0Fun2INTP0				= optionSource.getOption("TKBO0Fun2INTP0");
		optTKBO0Fun2INTP20				= optionSource.getOption("TKBO0Fun2INTP20");
		optTKBO0Fun2INTP21				= optionSource.getOption("TKBO0Fun2INTP21");
		optTKBO0Fun2Comparator0			= optionSource.getOption("TKBO0Fun2Comparator0");
		optTKBO0Fun2Comparator1			= optionSource.getOption("TKBO0Fun2Comparator1");
		optTKBO0Fun2Comparator2			= optionSource.getOption("TKBO0Fun2Comparator2");
		optTKBO0Fun2Comparator3			= optionSource.getOption("TKBO0Fun2Comparator3");

		optTKBO1ForcedOutputStop		= optionSource.getOption("TKBO1ForcedOutputStop");
		optTKBO1FixedOffUsed			= optionSource.getOption("TKBO1FixedOffUsed");
		optTKBO1OutputStatus			= optionSource.getOption("TKBO1OutputStatus");
		optTKBO1OperationFun1			= optionSource.getOption("TKBO1OperationFun1");
		optTKBO1OperationFun2			= optionSource.getOption("TKBO1OperationFun2");
		// Channel 1 trigger keys, repeated in initTKBOn1ForcedOutputStopSettingUI.
		optTKBO1Fun1INTP0				= optionSource.getOption("TKBO1Fun1INTP0");
		optTKBO1Fun1INTP20				= optionSource.getOption("TKBO1Fun1INTP20");
		optTKBO1Fun1INTP21				= optionSource.getOption("TKBO1Fun1INTP21");
		optTKBO1Fun1Comparator0			= optionSource.getOption("TKBO1Fun1Comparator0");
		optTKBO1Fun1Comparator1			= optionSource.getOption("TKBO1Fun1Comparator1");
		optTKBO1Fun1Comparator2			= optionSource.getOption("TKBO1Fun1Comparator2");
		optTKBO1Fun1Comparator3			= optionSource.getOption("TKBO1Fun1Comparator3");
		optTKBO1Fun2INTP0				= optionSource.getOption("TKBO1Fun2INTP0");
		optTKBO1Fun2INTP20				= optionSource.getOption("TKBO1Fun2INTP20");
		optTKBO1Fun2INTP21				= optionSource.getOption("TKBO1Fun2INTP21");
		optTKBO1Fun2Comparator0			= optionSource.getOption("TKBO1Fun2Comparator0");
		optTKBO1Fun2Comparator1			= optionSource.getOption("TKBO1Fun2Comparator1");
		optTKBO1Fun2Comparator2			= optionSource.getOption("TKBO1Fun2Comparator2");
		optTKBO1Fun2Comparator3			= optionSource.getOption("TKBO1Fun2Comparator3");

		// Keys for the four pulse characteristics rows.
		optOperationReg0	= optionSource.getOption("operationReg0");
		optOperationReg1	= optionSource.getOption("operationReg1");
		optFunctionReg0		= optionSource.getOption("functionReg0");
		optFunctionReg1		= optionSource.getOption("functionReg1");

		// Channel 0 interrupt enable and priority keys.
		optTerminatedIntTkb0			= optionSource.getOption("terminatedIntTkb0");
		optActivatedIntTkb0				= optionSource.getOption("activatedIntTkb0");
		optTerminatedTkb0Priority		= optionSource.getOption("terminatedTkb0Priority");
		optActivatedTkb0Priority		= optionSource.getOption("activatedTkb0Priority");

		// Channel 1 interrupt enable and priority keys.
		optTerminatedIntTkb1			= optionSource.getOption("terminatedIntTkb1");
		optActivatedIntTkb1				= optionSource.getOption("activatedIntTkb1");
		optTerminatedTkb1Priority		= optionSource.getOption("terminatedTkb1Priority");
		optActivatedTkb1Priority		= optionSource.getOption("activatedTkb1Priority");

		// Count end interrupt enable and priority keys.
		optEndCountInt					= optionSource.getOption("endCountInt");
		optEndCountIntPriority			= optionSource.getOption("endCountIntPriority");
	}

	/**
	 * UIを初期化します
	 */
	protected void initializeUI() {
		// カウント動作クロック
		this.initCountSourceSettingUI();

		// PWM出力設定
		this.initPwmOutputSettingUI();

		// トリガ出力設定
		this.initTriggerOutputSettingUI();

		// 最大周波数
		this.initMaximunFrequencySettingUI();

		// 一括上書き
		this.initBatchOverwriteSettingUI();

		// 再始動機能
		this.initRestartFunctionSettingUI();

		// TKBO出力設定
		this.initTKBOOutputSettingUI();

		// スムーズ構築機能
		this.initSmoothSettingUI();

		// 出力ディザリング設定
		this.initOutputDitheringSettingUI();

		// 出力ゲート設定
		this.initOuputGateSettingUI();

		// TRDスキッピング設定
		this.initTRDSkippingSettingUI();

		// TKBOn0強制出力停止設定
		this.initTKBOn0ForcedOutputStopSettingUI();

		// TKBOn1強制出力停止設定
		this.initTKBOn1ForcedOutputStopSettingUI();

		// パルス特性測定設定
		this.initPulseCharMeasurementSettingUI();

		// インタラプト
		this.initInterruptSettingUI();
	}

	/**
	 * カウント動作クロック Group の初期化
	 */
	protected void initCountSourceSettingUI() {
		// カウント動作クロック
		new ComboBindingOption(this.cmbOperationClock, this.optOperationClock);
		// The label is bound to optOperationClock, the same option as the combo above it.
		new LabelTextBindingToOptionName(this.lblOperationClock, this.optOperationClock);

		// カウントソース
		new ComboBindingOption(this.cmbClockSource, this.optClockSource);
		// The clock source label and combo share optClockSource, which also feeds the actual value
		// label.
		new LabelTextBindingToOptionName(this.lblClockSource, this.optClockSource);

		// 周波数（実測値）
		new LabelTextBindingToOptionActualValue(this.lblClockActualValue, this.optClockSource);
	}

	/**
	 * PWM出力設定 Group の初期化
	 */
	protected void initPwmOutputSettingUI() {
		// Each register pairs a name binding on its label with a TextBindingItem on its text box.
		// The item is fetched by name and cast to IDynamicItem; the cast throws ClassCastException
		// if getItem returns another type.
		new LabelTextBindingToOptionName(this.lblTKBCRn0, this.optTKBCR0);
		// The item names TKBCR0Text to TKBCR3Text follow the option keys with a Text suffix.
		new TextBindingItem(this.txtTKBCRn0, (IDynamicItem)this.optTKBCR0.getItem("TKBCR0Text"));

		new LabelTextBindingToOptionName(this.lblTKBCRn1, this.optTKBCR1);
		new TextBindingItem(this.txtTKBCRn1, (IDynamicItem)this.optTKBCR1.getItem("TKBCR1Text"));

		new LabelTextBindingToOptionName(this.lblTKBCRn2, this.optTKBCR2);
		new TextBindingItem(this.txtTKBCRn2, (IDynamicItem)this.optTKBCR2.getItem("TKBCR2Text"));

		new LabelTextBindingToOptionName(this.lblTKBCRn3, this.optTKBCR3);
		new TextBindingItem(this.txtTKBCRn3, (IDynamicItem)this.optTKBCR3.getItem("TKBCR3Text"));
	}

	/**
	 * トリガ出力設定 Group の初期化
	 */
	protected void initTriggerOutputSettingUI() {
		// The trigger register text box is bound to the TKBTGCRText item of optTKBTGCR.
		new LabelTextBindingToOptionName(this.lblTKBGCRn, this.optTKBTGCR);
		new TextBindingItem(this.txtTKBGCRn, (IDynamicItem)this.optTKBTGCR.getItem("TKBTGCRText"));
	}

	/**
	 * 最大周波数
	 */
	protected void initMaximunFrequencySettingUI() {
		// Enable設定
		new CheckButtonBindingItem(this.btnMaximunFrequency, this.optMaximunFrequency.getItem("enable"));
		//最大周波数の設定を行う
		new TextBindingItem(this.txtMaximunFrequency, (IDynamicItem)this.optMaximunFrequencyValue.getItem("maximunFrequencyText"));

	}

	/**
	 * 一括上書き Group の初期化
	 */
	protected void initBatchOverwriteSettingUI() {
		// カウント動作クロック／レジスタ設定の一括上書きROM化有効設定 : btnBatchOverwrite
		new CheckButtonBindingItem(this.btnBatchOverwrite, this.optBatchOverwrite.getItem("enable"));
	}

	/**
	 * 再始動機能 Group の初期化
	 */
	protected void initRestartFunctionSettingUI() {
		// 外部割り込み信号選択コンボボックス : cmbExternalInterruptSignal
		// 外部割り込み信号選択情報ラベル     : lblExternalInterruptSignalInfo
		new LabelBindingOption(this.lblExternalInterruptSignal, this.optIntSignal);
		// The label, combo and info label all bind to optIntSignal. The info label gets two
		// bindings: one for its enabled state and one for its text.
		new ComboBindingOption(this.cmbExternalInterruptSignal, this.optIntSignal);
		new LabelEnableBindingToOptionEnable(this.lblExternalInterruptSignalInfo, this.optIntSignal);
		new LabelTextBindingToOptionActualValue(this.lblExternalInterruptSignalInfo, this.optIntSignal);

		// コンパレータ信号選択コンボボックス : cmbComparatorSignal
		// コンパレータ信号選択情報ラベル     : lblComparatorSignalInfo
		new LabelBindingOption(this.lblComparatorSignal, this.optComparatorSignal);
		// The comparator row is wired the same way, with optComparatorSignal.
		new ComboBindingOption(this.cmbComparatorSignal, this.optComparatorSignal);
		new LabelEnableBindingToOptionEnable(this.lblComparatorSignalInfo, this.optComparatorSignal);
		new LabelTextBindingToOptionActualValue(this.lblComparatorSignalInfo, this.optComparatorSignal);

		// タイマRD信号選択コンボボックス : cmbTimerRDSignal
		// タイマRD信号選択情報ラベル     : lblTimerRDSignalInfo
		new LabelBindingOption(this.lblTimerRDSignal, this.optSignalTimerRD);
		// The Timer RD label and combo bind to optSignalTimerRD.
		new ComboBindingOption(this.cmbTimerRDSignal, this.optSignalTimerRD);
		// Only the enable binding is attached to the Timer RD info label, unlike the two rows
		// above. Its text is the one set in createRestartFunctionSetting.
		new LabelEnableBindingToOptionEnable(this.lblTimerRDSignalInfo, this.optSignalTimerRD);

		// TKBn0アクティブチェックボタン : btnSourceMaskingTKBOn0
		new CheckButtonBindingItem(this.btnSourceMaskingTKBOn0, this.optActiveTKBOn0Used.getItem("enable"));

		// TKBn1アクティブチェックボタン : btnSourceMaskingTKBOn1
		new CheckButtonBindingItem(this.btnSourceMaskingTKBOn1, this.optActiveTKBOn1Used.getItem("enable"));
	}

	/**
	 * TKBO出力設定 Group の初期化
	 */
	protected void initTKBOOutputSettingUI() {
		// TKBOn0出力許可チェックボタン          : btnEnableOutputTKBOn0
		// TKBOn0デフォルトレベルラベル         : lblTKBOn0DefaultLevel
		// TKBOn0デフォルトレベルコンボボックス  : cmbTKBOn0DefaultLevel
		// TKBOn0アクティブレベルラベル         : lblTKBOn0ActiveLevel
		// TKBOn0アクティブレベルコンボボックス  : cmbTKBOn0ActiveLevel
		new CheckButtonBindingItem(this.btnEnableOutputTKBOn0, this.optOutputTKBO0.getItem("enable"));
		// The level labels use LabelBindingOption and the combos ComboBindingOption, both on the
		// same level option.
		new LabelBindingOption(this.lblTKBOn0DefaultLevel, this.optTKBO0defaultLevel);
		new ComboBindingOption(this.cmbTKBOn0DefaultLevel, this.optTKBO0defaultLevel);
		new LabelBindingOption(this.lblTKBOn0ActiveLevel, this.optTKBO0activeLevel);
		new ComboBindingOption(this.cmbTKBOn0ActiveLevel, this.optTKBO0activeLevel);


		// TKBOn1出力許可チェックボタン          : btnEnableOutputTKBOn1
		// TKBOn1デフォルトレベルラベル         : lblTKBOn1DefaultLevel
		// TKBOn1デフォルトレベルコンボボックス  : cmbTKBOn1DefaultLevel
		// TKBOn1アクティブレベルラベル         : lblTKBOn1ActiveLevel
		// TKBOn1アクティブレベルコンボボックス  : cmbTKBOn1ActiveLevel
		new CheckButtonBindingItem(this.btnEnableOutputTKBOn1, this.optOutputTKBO1.getItem("enable"));
		// Channel 1 levels are bound the same way as channel 0.
		new LabelBindingOption(this.lblTKBOn1DefaultLevel, this.optTKBO1defaultLevel);
		new ComboBindingOption(this.cmbTKBOn1DefaultLevel, this.optTKBO1defaultLevel);
		new LabelBindingOption(this.lblTKBOn1ActiveLevel, this.optTKBO1activeLevel);
		new ComboBindingOption(this.cmbTKBOn1ActiveLevel, this.optTKBO1activeLevel);

	}

	/**
	 * Initial the UI about smooth setting
	 */
	protected void initSmoothSettingUI() {

		// The smooth enable checkbox is bound to the enable item of otpSmooth0.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnSmooth0, otpSmooth0.getItem("enable"));

		// The register label gets both a name binding and an enable binding from otpTKBSIR0. The
		// step label below gets a single LabelBindingOption.
		LabelTextBindingToOptionName lblSir0Bind = new LabelTextBindingToOptionName(this.lblTKBSIR0,otpTKBSIR0);
		LabelEnableBindingToOptionEnable lblenableSir0Bind = new LabelEnableBindingToOptionEnable(this.lblTKBSIR0,otpTKBSIR0);

		// Cast to IDynamicItem as in the PWM text bindings. The item key is TKBSIR0Text.
		TextBindingItem txtBinding1 = new TextBindingItem(this.txtTKBSIR0,
				(IDynamicItem) otpTKBSIR0.getItem("TKBSIR0Text"));

		LabelBindingOption lblBinding = new LabelBindingOption(
				this.lblSmooth0Step, otpSmooth0Step);
		// The step combo and its label share otpSmooth0Step.
		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbSmooth0Step,otpSmooth0Step);

		// Channel 1 smooth bindings mirror channel 0, with the TKBSIR1Text item for the text box.
		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnSmooth1, otpSmooth1.getItem("enable"));

		LabelTextBindingToOptionName lblSir1Bind = new LabelTextBindingToOptionName(this.lblTKBSIR1,otpTKBSIR1);
		LabelEnableBindingToOptionEnable lblenableSir1Bind = new LabelEnableBindingToOptionEnable(this.lblTKBSIR1,otpTKBSIR1);

		TextBindingItem txtBinding = new TextBindingItem(this.txtTKBSIR1,
				(IDynamicItem) otpTKBSIR1.getItem("TKBSIR1Text"));

		LabelBindingOption lblBinding1 = new LabelBindingOption(
				this.lblSmooth1Step, otpSmooth1Step);
		ComboBindingOption cmbBind2 = new ComboBindingOption(this.cmbSmooth1Step,otpSmooth1Step);

	}

	/**
	 * Initial UI about TKB0 output dithering
	 */
	protected void initOutputDitheringSettingUI() {

		// The dithering checkbox takes the enable item of optTKBO0dithering. The count label and
		// combo bind to the separate count option.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnTKBOn0OutputDithering, optTKBO0dithering.getItem("enable"));
		// The count label gets a name binding and an enable binding from the count option.
		LabelTextBindingToOptionName lblSir1Bind = new LabelTextBindingToOptionName(this.lblTKBOn0OutputDitheringCount, optTKBO0ditheringCount);
		LabelEnableBindingToOptionEnable lblenableSir1Bind = new LabelEnableBindingToOptionEnable(this.lblTKBOn0OutputDitheringCount,optTKBO0ditheringCount);
		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbTKBOn0OutputDitheringCount,optTKBO0ditheringCount);

		// Channel 1 dithering bindings mirror channel 0.
		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnTKBOn1OutputDithering, optTKBO1dithering.getItem("enable"));
		LabelTextBindingToOptionName lblSir2Bind = new LabelTextBindingToOptionName(this.lblTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
		LabelEnableBindingToOptionEnable lblenableSir2Bind = new LabelEnableBindingToOptionEnable(this.lblTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
		ComboBindingOption cmbBind2 = new ComboBindingOption(this.cmbTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
	}

	/**
	 * Binds each gate label and combo to the gate option of its channel, using the same option for
	 * both controls.
	 */
	protected void initOuputGateSettingUI() {
		LabelBindingOption lblBinding1 = new LabelBindingOption(
				this.lblOutputGate0, optOutputGate0);
		ComboBindingOption cmbBinding1 = new ComboBindingOption(
				this.cmbOutputGate0, optOutputGate0);
		LabelBindingOption lblBinding2 = new LabelBindingOption(
				this.lblOutputGate1, optOutputGate1);
		ComboBindingOption cmbBinding2 = new ComboBindingOption(
				this.cmbOutputGate1, optOutputGate1);
	}

	/**
	 * Initial the UI about TRD skipping
	 */
	protected void initTRDSkippingSettingUI() {

		// The four checkboxes each take the enable item of their own option.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnInterlockTrdKb, optInterlockTrdTkb.getItem("enable"));

		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnFirstCycle, optFirstCycleOutput.getItem("enable"));

		CheckButtonBindingItem chkbind3 = new CheckButtonBindingItem(
				this.btnADSignalSkipping, optADSignalSkipping.getItem("enable"));

		CheckButtonBindingItem chkbind4 = new CheckButtonBindingItem(
				this.btnCountEndIntp, optCountEndIntp.getItem("enable"));

		// The skipping count label gets name and enable bindings, and the combo below is bound to
		// the same option.
		LabelTextBindingToOptionName lblBinding1 = new LabelTextBindingToOptionName(
				this.lblSkippingNum, optSkippingCountSelect);

		LabelEnableBindingToOptionEnable lblEnableBinding1 = new LabelEnableBindingToOptionEnable(
				this.lblSkippingNum,optSkippingCountSelect);

		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbSkippingNum,optSkippingCountSelect);
	}


	/**
	 * Initial UI about TKB0 forced stop output
	 */
	protected void initTKBOn0ForcedOutputStopSettingUI() {
		// Fetches the adapter again for the visibility bindings below. Those look up each trigger
		// option by key instead of using the field.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The forced stop enable checkbox takes the enable item of optTKBO0ForcedOutputStop.
		CheckButtonBindingItem chkTKBO0ForcedStopBinding = new CheckButtonBindingItem(this.btnEnableTKBOn0ForcedOutputStop, optTKBO0ForcedOutputStop.getItem("enable"));

		// Both trigger headings follow the operation options' enabled state, not any trigger
		// option.
		LabelEnableBindingToOptionEnable lblFun1Binding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0Fun1Trigger, optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun2Binding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0Fun2Trigger, optTKBO0OperationFun2);

		// The fixed off checkbox takes the enable item of optTKBO0FixedOffUsed.
		CheckButtonBindingItem chkTKBO0FixedOffBinding = new CheckButtonBindingItem(this.btnTKBOn0FixedOffUsed, optTKBO0FixedOffUsed.getItem("enable"));

		// The output level label gets name and enable bindings, and the combo is bound to the same
		// option.
		LabelTextBindingToOptionName lblOutputSatusBinding = new LabelTextBindingToOptionName(this.lblTKBOn0OutputStatus, optTKBO0OutputStatus);
		LabelEnableBindingToOptionEnable lblOutputStatusEnableBinding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0OutputStatus, optTKBO0OutputStatus);
		ComboBindingOption cmbOutputStatus = new ComboBindingOption(this.cmbTKBOn0OutputStatus, optTKBO0OutputStatus);

		// The function 1 operation label gets LabelBindingOption plus an enable binding. The combo
		// and the description label are also bound to optTKBO0OperationFun1.
		LabelBindingOption	lblFun1ClearConditionBinding = new LabelBindingOption(this.lblFun1TKBOn0ClearCondition, optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun1ClearConditionEnableBinding = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0ClearCondition,optTKBO0OperationFun1);
		ComboBindingOption cmbFun1ClearConditionIndex = new ComboBindingOption(this.cmbFun1TKBOn0ClearCondition,optTKBO0OperationFun1);
		// The description label gets an enable binding and an actual value text binding.
		LabelEnableBindingToOptionEnable lblFun1ClearConditionDescBinding = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);
		LabelTextBindingToOptionActualValue lblFun1ClearConditionDescActiveBinding = new LabelTextBindingToOptionActualValue(this.lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);

		// Function 2 operation controls are wired like function 1, with optTKBO0OperationFun2.
		LabelBindingOption cmbFun2OperationModeBinding = new LabelBindingOption(this.lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);
		LabelEnableBindingToOptionEnable lblFun2OperationModeEnableBinding = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);
		ComboBindingOption cmbFun2OperationModeBindingIndex = new ComboBindingOption(this.cmbFun2TKBOn0OperationMode, optTKBO0OperationFun2);

		// The function 2 description label gets enable and actual value bindings.
		LabelEnableBindingToOptionEnable lblFun2CountStartConditionDescBinding = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);
		LabelTextBindingToOptionActualValue lblFun2CountStartConditionDescActiveBinding = new LabelTextBindingToOptionActualValue(this.lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);

		//Fun 1 trigger
		if (optTKBO0Fun1INTP0 != null) {
			// Reached only when the option exists. The checkbox binds to the option's enable item,
			// and the info label gets an enable binding to the option.
			CheckButtonBindingItem chkTKBO0Fun1INTP0 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerINTP0, optTKBO0Fun1INTP0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1INTP0 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerINTP0Info, optTKBO0Fun1INTP0);
			// getOption is called again with the key that filled optTKBO0Fun1INTP0. The info
			// label's visibility follows that option's enable item.
			LabelVisibleBindingToOption lblTKBO0Fun1INTP0Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerINTP0Info, optionSource.getOption("TKBO0Fun1INTP0").getItem("enable"));
		}

		if (optTKBO0Fun1INTP20 != null) {
			// The remaining function 1 triggers repeat the same three bindings, each behind its
			// own null check.
			CheckButtonBindingItem chkTKBO0Fun1INTP20 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerINTP20, optTKBO0Fun1INTP20.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1INTP20 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerINTP20Info, optTKBO0Fun1INTP20);
			LabelVisibleBindingToOption lblTKBO0Fun1INTP020Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerINTP20Info, optionSource.getOption("TKBO0Fun1INTP20").getItem("enable"));
		}

		if (optTKBO0Fun1INTP21 != null) {
			CheckButtonBindingItem chkTKBO0Fun1INTP21 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerINTP21, optTKBO0Fun1INTP21.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1INTP21 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerINTP21Info, optTKBO0Fun1INTP21);
			LabelVisibleBindingToOption lblTKBO0Fun1INTP21Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerINTP21Info, optionSource.getOption("TKBO0Fun1INTP21").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator0 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator0 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator0, optTKBO0Fun1Comparator0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator0 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator0Info, optTKBO0Fun1Comparator0);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator0Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator0Info, optionSource.getOption("TKBO0Fun1Comparator0").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator1 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator1 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator1, optTKBO0Fun1Comparator1.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator1 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator1Info, optTKBO0Fun1Comparator1);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator1Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator1Info, optionSource.getOption("TKBO0Fun1Comparator1").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator2 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator2 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator2, optTKBO0Fun1Comparator2.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator2 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator2Info, optTKBO0Fun1Comparator2);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator2Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator2Info, optionSource.getOption("TKBO0Fun1Comparator2").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator3 != null) {
			CheckButtonBindingItem chkTKBO0Fun1Comparator3 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerComparator3, optTKBO0Fun1Comparator3.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1Comparator3 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerComparator3Info, optTKBO0Fun1Comparator3);
			LabelVisibleBindingToOption lblTKBO0Fun1Comparator3Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerComparator3Info, optionSource.getOption("TKBO0Fun1Comparator3").getItem("enable"));
		}

		//Fun 2 trigger
		if (optTKBO0Fun2INTP0 != null) {
			// Function 2 triggers use the same three-binding pattern with their own options and
			// keys.
			CheckButtonBindingItem chkTKBO0Fun2INTP0 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerINTP0, optTKBO0Fun2INTP0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2INTP0 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerINTP0Info, optTKBO0Fun2INTP0);
			LabelVisibleBindingToOption lblTKBO0Fun2INTP0Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerINTP0Info, optionSource.getOption("TKBO0Fun2INTP0").getItem("enable"));

		}

		if (optTKBO0Fun2INTP20 != null) {
			CheckButtonBindingItem chkTKBO0Fun2INTP20 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerINTP20, optTKBO0Fun2INTP20.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2INTP20 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerINTP20Info, optTKBO0Fun2INTP20);
			LabelVisibleBindingToOption lblTKBO0Fun2INTP20Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerINTP20Info, optionSource.getOption("TKBO0Fun2INTP20").getItem("enable"));

		}

		if (optTKBO0Fun2INTP21 != null) {
			CheckButtonBindingItem chkTKBO0Fun2INTP21 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerINTP21, optTKBO0Fun2INTP21.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2INTP21 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerINTP21Info, optTKBO0Fun2INTP21);
			LabelVisibleBindingToOption lblTKBO0Fun2INTP21Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerINTP21Info, optionSource.getOption("TKBO0Fun2INTP21").getItem("enable"));

		}

		if (optTKBO0Fun2Comparator0 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator0 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator0, optTKBO0Fun2Comparator0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator0 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator0Info, optTKBO0Fun2Comparator0);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator0Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator0Info, optionSource.getOption("TKBO0Fun2Comparator0").getItem("enable"));

		}
		if (optTKBO0Fun2Comparator1 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator1 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator1, optTKBO0Fun2Comparator1.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator1 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator1Info, optTKBO0Fun2Comparator1);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator1Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator1Info, optionSource.getOption("TKBO0Fun2Comparator1").getItem("enable"));
		}

		if (optTKBO0Fun2Comparator2 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator2 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator2, optTKBO0Fun2Comparator2.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator2 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator2Info, optTKBO0Fun2Comparator2);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator2Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator2Info, optionSource.getOption("TKBO0Fun2Comparator2").getItem("enable"));
		}

		if (optTKBO0Fun2Comparator3 != null) {
			CheckButtonBindingItem chkTKBO0Fun2Comparator3 = new CheckButtonBindingItem(this.btnFun2TKBOn0TriggerComparator3, optTKBO0Fun2Comparator3.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun2Comparator3 = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0TriggerComparator3Info, optTKBO0Fun2Comparator3);
			LabelVisibleBindingToOption lblTKBO0Fun2Comparator3Visiable = new LabelVisibleBindingToOption(this.lblFun2TKBOn0TriggerComparator3Info, optionSource.getOption("TKBO0Fun2Comparator3").getItem("enable"));
		}

	}
	
  //TKBO1
  protected void initTKBOn1ForcedOutputStopSettingUI(){
    // Mirrors the channel 0 method with the channel 1 fields and keys. The one difference is that
    // both operation labels get LabelTextBindingToOptionName plus an enable binding, not
    // LabelBindingOption.
    IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    // The forced stop enable and fixed off checkboxes take the enable items of their options.
    new CheckButtonBindingItem( btnEnableTKBOn1ForcedOutputStop, optTKBO1ForcedOutputStop.getItem("enable"));
	// The trigger headings follow the channel 1 operation options' enabled state.
	new LabelEnableBindingToOptionEnable(lblTKBOn1Fun1Trigger,optTKBO1OperationFun1);
	new LabelEnableBindingToOptionEnable(lblTKBOn1Fun2Trigger,optTKBO1OperationFun2);
    new CheckButtonBindingItem( btnTKBOn1FixedOffUsed, optTKBO1FixedOffUsed.getItem("enable"));
    // The output level label gets name and enable bindings, and the combo shares
    // optTKBO1OutputStatus.
    new LabelTextBindingToOptionName(lblTKBOn1OutputStatus, optTKBO1OutputStatus);
    new LabelEnableBindingToOptionEnable(lblTKBOn1OutputStatus,optTKBO1OutputStatus);
    new ComboBindingOption( cmbTKBOn1OutputStatus, optTKBO1OutputStatus);
    
	
   
    // The function 1 operation label, combo and description all bind to optTKBO1OperationFun1.
    new LabelTextBindingToOptionName(lblFun1TKBOn1ClearCondition,optTKBO1OperationFun1);
    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearCondition,optTKBO1OperationFun1);
    new ComboBindingOption(cmbFun1TKBOn1ClearCondition,optTKBO1OperationFun1);
    // The description label gets enable and actual value bindings, as for channel 0.
    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearConditionDesc,optTKBO1OperationFun1);
    new LabelTextBindingToOptionActualValue(lblFun1TKBOn1ClearConditionDesc,optTKBO1OperationFun1);
    
    
    // Function 2 operation controls bind to optTKBO1OperationFun2 in the same way.
    new LabelTextBindingToOptionName(lblFun2TKBOn1OperationMode,optTKBO1OperationFun2);
    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationMode,optTKBO1OperationFun2);
    new ComboBindingOption(cmbFun2TKBOn1OperationMode,optTKBO1OperationFun2);
    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationModeDesc,optTKBO1OperationFun2);
    new LabelTextBindingToOptionActualValue(lblFun2TKBOn1OperationModeDesc,optTKBO1OperationFun2);
	
    // Each trigger is bound only when its option is non-null. The visibility binding looks the
    // option up again by the same key.
    if(optTKBO1Fun1INTP0 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerINTP0, optTKBO1Fun1INTP0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP0Info,optTKBO1Fun1INTP0);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP0Info,optionSource.getOption("TKBO1Fun1INTP0").getItem("enable"));
    }
    
    
    if(optTKBO1Fun1INTP20 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerINTP20, optTKBO1Fun1INTP20.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP20Info,optTKBO1Fun1INTP20);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP20Info,optionSource.getOption("TKBO1Fun1INTP20").getItem("enable"));
    }
    
    if(optTKBO1Fun1INTP21 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerINTP21, optTKBO1Fun1INTP21.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP21Info,optTKBO1Fun1INTP21);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP21Info,optionSource.getOption("TKBO1Fun1INTP21").getItem("enable"));
    }
   
    if(optTKBO1Fun1Comparator0 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator0, optTKBO1Fun1Comparator0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator0Info,optTKBO1Fun1Comparator0);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator0Info,optionSource.getOption("TKBO1Fun1Comparator0").getItem("enable"));
    }
    if(optTKBO1Fun1Comparator1 !=null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator1, optTKBO1Fun1Comparator1.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator1Info,optTKBO1Fun1Comparator1);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator1Info,optionSource.getOption("TKBO1Fun1Comparator1").getItem("enable"));
    }
    if(optTKBO1Fun1Comparator2 !=null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator2, optTKBO1Fun1Comparator2.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator2Info,optTKBO1Fun1Comparator2);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator2Info,optionSource.getOption("TKBO1Fun1Comparator2").getItem("enable"));
    }
    if(optTKBO1Fun1Comparator3 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator3, optTKBO1Fun1Comparator3.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator3Info,optTKBO1Fun1Comparator3);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator3Info,optionSource.getOption("TKBO1Fun1Comparator3").getItem("enable"));
	    }
    // Function 2 triggers of channel 1 follow the same null-checked pattern.
    if(optTKBO1Fun2INTP0 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerINTP0, optTKBO1Fun2INTP0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP0Info,optTKBO1Fun2INTP0);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP0Info,optionSource.getOption("TKBO1Fun2INTP0").getItem("enable"));
    }
    
    if(optTKBO1Fun2INTP20 != null){	
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerINTP20, optTKBO1Fun2INTP20.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP20Info,optTKBO1Fun2INTP20);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP20Info,optionSource.getOption("TKBO1Fun2INTP20").getItem("enable"));
    }
    if(optTKBO1Fun2INTP21 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerINTP21, optTKBO1Fun2INTP21.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP21Info,optTKBO1Fun2INTP21);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP21Info,optionSource.getOption("TKBO1Fun2INTP21").getItem("enable"));
    }
    
    if(optTKBO1Fun2Comparator0 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator0, optTKBO1Fun2Comparator0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator0Info,optTKBO1Fun2Comparator0);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator0Info,optionSource.getOption("TKBO1Fun2Comparator0").getItem("enable"));
    }
    if(optTKBO1Fun2Comparator1 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator1, optTKBO1Fun2Comparator1.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator1Info,optTKBO1Fun2Comparator1);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator1Info,optionSource.getOption("TKBO1Fun2Comparator1").getItem("enable"));
    }
    if(optTKBO1Fun2Comparator2 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator2, optTKBO1Fun2Comparator2.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator2Info,optTKBO1Fun2Comparator2);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator2Info,optionSource.getOption("TKBO1Fun2Comparator2").getItem("enable"));
    }
    
    if(optTKBO1Fun2Comparator3 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator3, optTKBO1Fun2Comparator3.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator3Info,optTKBO1Fun2Comparator3);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator3Info,optionSource.getOption("TKBO1Fun2Comparator3").getItem("enable"));
    }
  }
  
  
  
  
  
  
  //Pulse Character Measurement
  protected void initPulseCharMeasurementSettingUI(){
	  // Each pulse row gets a name binding and an enable binding on the label, plus a combo
	  // binding, all to one register option.
	  new LabelTextBindingToOptionName(lbln0Operation, optOperationReg0);
	  new LabelEnableBindingToOptionEnable(lbln0Operation, optOperationReg0);
	  // This combo already holds two fixed items from createPulseCharMeasurementSetting when
	  // ComboBindingOption is attached.
	  new ComboBindingOption( cmbn0Operation, optOperationReg0);
	   
	  new LabelTextBindingToOptionName(lbln0function, optFunctionReg0);
	  new LabelEnableBindingToOptionEnable(lbln0function, optFunctionReg0);
	  new ComboBindingOption( cmbn0function, optFunctionReg0);
	  
	  new LabelTextBindingToOptionName(lbln1Operation, optOperationReg1);
	  new LabelEnableBindingToOptionEnable(lbln1Operation, optOperationReg1);
	  new ComboBindingOption( cmbn1Operation, optOperationReg1);
	   
	  new LabelTextBindingToOptionName(lbln1function, optFunctionReg1);
	  new LabelEnableBindingToOptionEnable(lbln1function, optFunctionReg1);
	  new ComboBindingOption( cmbn1function, optFunctionReg1);
  }
  
  protected void initInterruptSettingUI()
  {
	 
	  // Each interrupt checkbox takes the enable item of its interrupt option. The priority label
	  // and combo below bind to a separate priority option.
	  new CheckButtonBindingItem( btnTKBOn0TerminatedInt, optTerminatedIntTkb0.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
	  new ComboBindingOption(cmbTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
	 
	   
	  new CheckButtonBindingItem( btnTKBOn0ActivatedInt, optActivatedIntTkb0.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
	  new ComboBindingOption( cmbTKBOn0ActivatedPriority, optActivatedTkb0Priority);
	  
	  
	  
	  
	  
	  
	  // Channel 1 interrupt bindings mirror channel 0.
	  new CheckButtonBindingItem( btnTKBOn1TerminatedInt, optTerminatedIntTkb1.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
	  new ComboBindingOption(cmbTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
	 
	   
	  new CheckButtonBindingItem( btnTKBOn1ActivatedInt, optActivatedIntTkb1.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
	  new ComboBindingOption( cmbTKBOn1ActivatedPriority, optActivatedTkb1Priority);
	  
	  
	  // The count end checkbox binds to optEndCountInt, and its priority row binds to
	  // optEndCountIntPriority.
	  new CheckButtonBindingItem (btnEnableINTTMKB, optEndCountInt.getItem("enable"));
	  new LabelTextBindingToOptionName(lblINTTMKBpriority, optEndCountIntPriority) ;
	  new LabelEnableBindingToOptionEnable(lblINTTMKBpriority, optEndCountIntPriority);
	  new ComboBindingOption(cmbINTTMKBpriority, optEndCountIntPriority);
	  
  }
  
  @Override
  protected void deinitializeOption()
  {
  }
  
  @Override
  protected void deinitializeUI()
  {
  }

}
