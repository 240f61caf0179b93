/*
 * Builds an SWT settings form of stacked group boxes and ties each label, combo, text and check
 * box to a named option from the allocatable's option source. The constructor measures a few
 * reference message texts once to get shared pixel widths, then calls one create method per group
 * in top-to-bottom order. Each create method fills a GridLayout whose column count and cell spans
 * decide how the controls wrap into rows. initializeOption fetches every IOption by string key
 * into private fields, and initializeUI then runs one init method per group, in the same order, to
 * attach binding objects to widgets and options. Both widgets and options must exist before
 * initializeUI runs, and the binding objects are created without being stored in fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.Messages;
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
 * Every widget field and every create and init method is protected, so a subclass can replace one
 * group by overriding its create method and its init method together. If only the create method is
 * overridden, it must still assign each widget field that the matching init method binds, or that
 * init method hands null to a binding constructor.
 */
public class FunctionComposite extends AbstractComposite {
	/**
	 * Count-source group and its contents, filled by createClockSetting and bound in
	 * initCountSourceSettingUI. The extra indentation of the fields under each Group field follows
	 * the nesting of widgets inside that group.
	 */
	protected Group	grpCountSourceSetting;
		protected Label	lblOperationClock;
		protected Combo	cmbOperationClock;
		protected Label	lblClockSource;
		protected Combo	cmbClockSource;
		/**
		 * Third cell of the clock source row. It is bound to the clock source option through its
		 * actual value, not through its name.
		 */
		protected Label	lblClockActualValue;

	/**
	 * PWM output group: three info labels on full rows, then one label and text row for each of
	 * the options TKBCR0 to TKBCR3.
	 */
	protected Group grpPWMOutputSetting;
		protected Label lblPulsePeriod;
		protected Label lblDutyTKBOn0;
		protected Label lblDutyTKBOn1;
		protected Label lblTKBCRn0;
		protected Label lblTKBCRn1;
		protected Label lblTKBCRn2;
		protected Label lblTKBCRn3;

		/**
		 * Editable texts given fixed starting strings at construction and tied in
		 * initPwmOutputSettingUI to the dynamic items TKBCR0Text to TKBCR3Text.
		 */
		protected Text txtTKBCRn0;
		protected Text txtTKBCRn1;
		protected Text txtTKBCRn2;
		protected Text txtTKBCRn3;

	/**
	 * Trigger output group: one label and text row for option TKBTGCR, whose text is tied to item
	 * TKBTGCRText.
	 */
	protected Group	grpTriggerOutputSetting;
		protected Label	lblTKBGCRn;
		protected Text txtTKBGCRn;

	/**
	 * Maximum frequency group: a check box on item enable of option maximunFrequency and a text on
	 * item maximunFrequencyText of the separate option maximunFrequencyValue.
	 */
	protected Group	grpMaximunFrequencySetting;
		protected Button btnMaximunFrequency;
		protected Text txtMaximunFrequency;

	/**
	 * Batch overwrite group holds one check box that spans both columns, so the whole group is a
	 * single row.
	 */
	protected Group	grpBatchOverwriteSetting;
		protected Button btnBatchOverwrite;

	/**
	 * Restart group in three columns: three trigger rows of label, combo and info label, then two
	 * full-row masking check boxes.
	 */
	protected Group	grpRestartFunctionSetting;
		protected Label	lblExternalInterruptSignal;
		protected Combo cmbExternalInterruptSignal;
		protected Label	lblExternalInterruptSignalInfo;
		protected Label	lblComparatorSignal;
		protected Combo cmbComparatorSignal;
		protected Label	lblComparatorSignalInfo;
		protected Label	lblTimerRDSignal;
		protected Combo cmbTimerRDSignal;
		protected Label	lblTimerRDSignalInfo;
		protected Button btnSourceMaskingTKBOn0;
		protected Button btnSourceMaskingTKBOn1;

	/**
	 * Dithering group: for each output a check box, a count label and a count combo on one
	 * three-cell row.
	 */
	protected Group	grpOutputDitheringSetting;
		protected Button	btnTKBOn0OutputDithering;
		protected Label		lblTKBOn0OutputDitheringCount;
		protected Combo		cmbTKBOn0OutputDitheringCount;
		protected Button	btnTKBOn1OutputDithering;
		protected Label		lblTKBOn1OutputDitheringCount;
		protected Combo		cmbTKBOn1OutputDitheringCount;

	/**
	 * Output settings group. It is also the parent of the TKBOn1 enable check box, labels and
	 * combos declared next, so both outputs appear in one box.
	 */
	protected Group	grpTKBOn0OutputSetting;
		protected Button	btnEnableOutputTKBOn0;
		protected Label		lblTKBOn0DefaultLevel;
		protected Combo		cmbTKBOn0DefaultLevel;
		protected Label		lblTKBOn0ActiveLevel;
		protected Combo		cmbTKBOn0ActiveLevel;

	/**
	 * No group field exists for TKBOn1 output; these widgets are created in grpTKBOn0OutputSetting
	 * after the TKBOn0 rows.
	 */
	protected Button	btnEnableOutputTKBOn1;
		protected Label		lblTKBOn1DefaultLevel;
		protected Combo		cmbTKBOn1DefaultLevel;
		protected Label		lblTKBOn1ActiveLevel;
		protected Combo		cmbTKBOn1ActiveLevel;

	/**
	 * Smooth start group: a message label, then for each output an enable check box, a TKBSIR
	 * label and text row, and a step label and combo row.
	 */
	protected Group	grpOutputSmoothSetting;
		protected Label		lblOutputSmoothMessage;

		protected Button	btnSmooth0;
		protected Label		lblTKBSIR0;
		protected Text txtTKBSIR0;
		protected Label		lblSmooth0Step;
		protected Combo	cmbSmooth0Step;

		protected Button	btnSmooth1;
		protected Label		lblTKBSIR1;
		protected Text  txtTKBSIR1;
		protected Label		lblSmooth1Step;
		protected Combo	cmbSmooth1Step;

	/**
	 * Gate group: one label and combo row per output, bound to the options fetched under keys
	 * TKBO0gate and TKBO1gate.
	 */
	protected Group	grpOutputGateSetting;
		protected Label		lblOutputGate0;
		protected Combo		cmbOutputGate0;
		protected Label		lblOutputGate1;
		protected Combo		cmbOutputGate1;

	/**
	 * Skipping group: four check boxes, each on a full row, followed by the skipping count label
	 * and combo.
	 */
	protected Group	grpTRDSkippingSetting;
		protected Button	btnInterlockTrdKb;
		protected Button	btnFirstCycle;
		protected Button	btnADSignalSkipping;
		protected Button	btnCountEndIntp;
		protected Label		lblSkippingNum;
		protected Combo		cmbSkippingNum;

	/**
	 * Forced output stop group for TKBOn0, laid out in four columns by
	 * createTKBOn0ForcedOutputStopSetting and bound by initTKBOn0ForcedOutputStopSettingUI.
	 */
	protected Group	grpTKBOn0ForcedOutputStopSetting;
		protected Button	btnEnableTKBOn0ForcedOutputStop;
		protected Button	btnTKBOn0FixedOffUsed;
		protected Label		lblTKBOn0OutputStatus;
		protected Combo	cmbTKBOn0OutputStatus;

		/**
		 * Function 2 operation row: label in column one, combo spanning the other three, then a
		 * description label on its own full row.
		 */
		protected Label		lblFun2TKBOn0OperationMode;
		protected Combo	cmbFun2TKBOn0OperationMode;
		protected Label		lblFun2TKBOn0OperationModeDesc;

		/**
		 * Function 1 row with the same three parts. It is created before the function 2 row, so it
		 * appears above it on screen although its fields are declared after.
		 */
		protected Label		lblFun1TKBOn0ClearCondition;
		protected Combo	cmbFun1TKBOn0ClearCondition;
		protected Label		lblFun1TKBOn0ClearConditiontDesc;

		/**
		 * Function 1 trigger heading and seven check box and info label pairs. Each pair is bound
		 * in the init method only when its trigger option was found.
		 */
		protected Label	lblTKBOn0Fun1Trigger;
		protected Button	btnFun1TKBOn0TriggerINTP0;
		protected Label		lblFun1TKBOn0TriggerINTP0Info;
		protected Button	btnFun1TKBOn0TriggerINTP20;
		protected Label		lblFun1TKBOn0TriggerINTP20Info;
		protected Button	btnFun1TKBOn0TriggerINTP21;
		protected Label		lblFun1TKBOn0TriggerINTP21Info;
		protected Button	btnFun1TKBOn0TriggerComparator0;
		protected Label		lblFun1TKBOn0TriggerComparator0Info;
		protected Button	btnFun1TKBOn0TriggerComparator1;
		protected Label		lblFun1TKBOn0TriggerComparator1Info;
		protected Button	btnFun1TKBOn0TriggerComparator2;
		protected Label		lblFun1TKBOn0TriggerComparator2Info;
		protected Button	btnFun1TKBOn0TriggerComparator3;
		protected Label		lblFun1TKBOn0TriggerComparator3Info;

		/**
		 * Function 2 trigger heading and its seven pairs, bound to the TKBO0Fun2 trigger options
		 * under the same null rule.
		 */
		protected Label	lblTKBOn0Fun2Trigger;
		protected Button	btnFun2TKBOn0TriggerINTP0;
		protected Label		lblFun2TKBOn0TriggerINTP0Info;
		protected Button	btnFun2TKBOn0TriggerINTP20;
		protected Label		lblFun2TKBOn0TriggerINTP20Info;
		protected Button	btnFun2TKBOn0TriggerINTP21;
		protected Label		lblFun2TKBOn0TriggerINTP21Info;
		protected Button	btnFun2TKBOn0TriggerComparator0;
		protected Label		lblFun2TKBOn0TriggerComparator0Info;
		protected Button	btnFun2TKBOn0TriggerComparator1;
		protected Label		lblFun2TKBOn0TriggerComparator1Info;
		protected Button	btnFun2TKBOn0TriggerComparator2;
		protected Label		lblFun2TKBOn0TriggerComparator2Info;
		protected Button	btnFun2TKBOn0TriggerComparator3;
		protected Label		lblFun2TKBOn0TriggerComparator3Info;

	/**
	 * TKBOn1 counterpart of the TKBOn0 forced output stop group, with the same widget kinds, spans
	 * and widths.
	 */
	protected Group	grpTKBOn1ForcedOutputStopSetting;
		protected Button	btnEnableTKBOn1ForcedOutputStop;
		protected Button	btnTKBOn1FixedOffUsed;
		protected Label		lblTKBOn1OutputStatus;
		protected Combo	cmbTKBOn1OutputStatus;

		protected Label		lblFun2TKBOn1OperationMode;
		protected Combo	cmbFun2TKBOn1OperationMode;
		protected Label		lblFun2TKBOn1OperationModeDesc;

		protected Label		lblFun1TKBOn1ClearCondition;
		protected Combo	cmbFun1TKBOn1ClearCondition;
		protected Label		lblFun1TKBOn1ClearConditionDesc;

		/**
		 * lblTKBOn1Fun1Trigger heads the function 1 pairs on screen. The btnFun2 and lblFun2
		 * fields declared right after it are created later, under lblTKBOn1Fun2Trigger.
		 */
		protected Label		lblTKBOn1Fun1Trigger;
		protected Button	btnFun2TKBOn1TriggerINTP0;
		protected Label		lblFun2TKBOn1TriggerINTP0Info;
		protected Button	btnFun2TKBOn1TriggerINTP20;
		protected Label		lblFun2TKBOn1TriggerINTP20Info;
		protected Button	btnFun2TKBOn1TriggerINTP21;
		protected Label		lblFun2TKBOn1TriggerINTP21Info;
		protected Button	btnFun2TKBOn1TriggerComparator0;
		protected Label		lblFun2TKBOn1TriggerComparator0Info;
		protected Button	btnFun2TKBOn1TriggerComparator1;
		protected Label		lblFun2TKBOn1TriggerComparator1Info;
		protected Button	btnFun2TKBOn1TriggerComparator2;
		protected Label		lblFun2TKBOn1TriggerComparator2Info;
		protected Button	btnFun2TKBOn1TriggerComparator3;
		protected Label		lblFun2TKBOn1TriggerComparator3Info;

		/**
		 * lblTKBOn1Fun2Trigger heads the function 2 pairs. The btnFun1 and lblFun1 fields listed
		 * after it are the ones created under lblTKBOn1Fun1Trigger.
		 */
		protected Label		lblTKBOn1Fun2Trigger;
		protected Button	btnFun1TKBOn1TriggerINTP0;
		protected Label		lblFun1TKBOn1TriggerINTP0Info;
		protected Button	btnFun1TKBOn1TriggerINTP20;
		protected Label		lblFun1TKBOn1TriggerINTP20Info;
		protected Button	btnFun1TKBOn1TriggerINTP21;
		protected Label		lblFun1TKBOn1TriggerINTP21Info;
		protected Button	btnFun1TKBOn1TriggerComparator0;
		protected Label		lblFun1TKBOn1TriggerComparator0Info;
		protected Button	btnFun1TKBOn1TriggerComparator1;
		protected Label		lblFun1TKBOn1TriggerComparator1Info;
		protected Button	btnFun1TKBOn1TriggerComparator2;
		protected Label		lblFun1TKBOn1TriggerComparator2Info;
		protected Button	btnFun1TKBOn1TriggerComparator3;
		protected Label		lblFun1TKBOn1TriggerComparator3Info;

	/**
	 * Pulse measurement group: an operation row and a function row for n0, then the same two rows
	 * for n1.
	 */
	protected Group	grpPulseCharMeasurementSetting;
		protected Label		lbln0Operation;
		protected Combo		cmbn0Operation;
		protected Label		lbln0function;
		protected Combo		cmbn0function;

		protected Label		lbln1Operation;
		protected Combo		cmbn1Operation;
		protected Label		lbln1function;
		protected Combo		cmbn1function;

	/**
	 * Interrupt group: for each interrupt a full-row check box, then a Priority label and combo
	 * row tied to a separate priority option.
	 */
	protected Group	grpInterruptSetting;
		protected Button	btnTKBOn0TerminatedInt;
		protected Label		lblTKBOn0TerminatedPriority;
		protected Combo		cmbTKBOn0TerminatedPriority;
		protected Button	btnTKBOn0ActivatedInt;
		protected Label		lblTKBOn0ActivatedPriority;
		protected Combo		cmbTKBOn0ActivatedPriority;

		protected Button	btnTKBOn1TerminatedInt;
		protected Label		lblTKBOn1TerminatedPriority;
		protected Combo		cmbTKBOn1TerminatedPriority;
		protected Button	btnTKBOn1ActivatedInt;
		protected Label		lblTKBOn1ActivatedPriority;
		protected Combo		cmbTKBOn1ActivatedPriority;

		/**
		 * End-count interrupt check box with its own Priority row, tied to the options endCountInt
		 * and endCountIntPriority.
		 */
		protected Button	btnEnableINTTMKB;
		protected Label		lblINTTMKBpriority;
		protected Combo		cmbINTTMKBpriority;

	/**
	 * Option fields are assigned only in initializeOption and read by the init methods. Until
	 * initializeOption runs, each one holds null.
	 */
	private IOption optOperationClock;
	private IOption optClockSource;

	/**
	 * Options TKBCR0 to TKBCR3. Each must hold an item named TKBCR0Text to TKBCR3Text that is an
	 * IDynamicItem, because initPwmOutputSettingUI casts it to that type.
	 */
	private IOption optTKBCR0;
	private IOption optTKBCR1;
	private IOption optTKBCR2;
	private IOption optTKBCR3;

	/**
	 * Option TKBTGCR. Its text item TKBTGCRText is also cast to IDynamicItem when bound.
	 */
	private IOption optTKBTGCR;

	/**
	 * Two options back one feature: the first supplies item enable for the check box, the second
	 * supplies item maximunFrequencyText for the value text.
	 */
	private IOption optMaximunFrequency;
	private IOption optMaximunFrequencyValue;

	/**
	 * Supplies item enable for the batch overwrite check box. getItem is called on it directly, so
	 * the option must be present.
	 */
	private IOption optBatchOverwrite;

	/**
	 * Trigger options for the three restart rows and the two masking sources. The last two must be
	 * present, since getItem is called on them without a test.
	 */
	private IOption optIntSignal;
	private IOption optComparatorSignal;
	private IOption optSignalTimerRD;
	private IOption optActiveTKBOn0Used;
	private IOption optActiveTKBOn1Used;


	/**
	 * Enable, default level and active level options for each output. The enable options must be
	 * present because getItem is called on them directly.
	 */
	private IOption optOutputTKBO0;
	private IOption optTKBO0defaultLevel;
	private IOption optTKBO0activeLevel;

	private IOption optOutputTKBO1;
	private IOption optTKBO1defaultLevel;
	private IOption optTKBO1activeLevel;

	/**
	 * Smooth start options, fetched under keys TKBO0smooth, TKBSIR0 and TKBO0smoothstep and the
	 * output 1 keys after them. otpTKBSIR0 and otpTKBSIR1 must hold IDynamicItem text items.
	 */
	private IOption otpSmooth0;
	private IOption otpTKBSIR0;
	private IOption otpSmooth0Step;

	private IOption otpSmooth1;
	private IOption otpTKBSIR1;
	private IOption otpSmooth1Step;

	/**
	 * Dithering enable and count options. Each count option feeds both a label and a combo.
	 */
	private IOption optTKBO0dithering;
	private IOption optTKBO0ditheringCount;
	private IOption optTKBO1dithering;
	private IOption optTKBO1ditheringCount;

	/**
	 * Gate options are protected rather than private, so subclasses can read them directly.
	 */
	protected IOption optOutputGate0;
	protected IOption optOutputGate1;

	/**
	 * Skipping options: four options read through item enable for the check boxes, and the count
	 * option for the label and combo.
	 */
	private IOption optInterlockTrdTkb;
	private IOption optFirstCycleOutput;
	private IOption optADSignalSkipping;
	private IOption optCountEndIntp;
	private IOption optSkippingCountSelect;

	/**
	 * TKBO0 forced stop options. The first five are used without a null test, while the fourteen
	 * trigger options after them are each tested for null before any binding is made.
	 */
	private IOption optTKBO0ForcedOutputStop;
	private IOption optTKBO0FixedOffUsed;
	private IOption optTKBO0OutputStatus;
	private IOption optTKBO0OperationFun1;
	private IOption optTKBO0OperationFun2;
	private IOption optTKBO0Fun1INTP0;
	private IOption optTKBO0Fun1INTP20;
	private IOption optTKBO0Fun1INTP21;
	private IOption optTKBO0Fun1Comparator0;
	private IOption optTKBO0Fun1Comparator1;
	private IOption optTKBO0Fun1Comparator2;
	private IOption optTKBO0Fun1Comparator3;
	private IOption optTKBO0Fun2INTP0;
	private IOption optTKBO0Fun2INTP20;
	private IOption optTKBO0Fun2INTP21;
	private IOption optTKBO0Fun2Comparator0;
	private IOption optTKBO0Fun2Comparator1;
	private IOption optTKBO0Fun2Comparator2;
	private IOption optTKBO0Fun2Comparator3;

	/**
	 * TKBO1 forced stop options, under the same rule as the TKBO0 ones: five must be present, the
	 * fourteen trigger options may be null.
	 */
	private IOption optTKBO1ForcedOutputStop;
	private IOption optTKBO1FixedOffUsed;
	private IOption optTKBO1OutputStatus;
	private IOption optTKBO1OperationFun1;
	private IOption optTKBO1OperationFun2;
	private IOption optTKBO1Fun1INTP0;
	private IOption optTKBO1Fun1INTP20;
	private IOption optTKBO1Fun1INTP21;
	private IOption optTKBO1Fun1Comparator0;
	private IOption optTKBO1Fun1Comparator1;
	private IOption optTKBO1Fun1Comparator2;
	private IOption optTKBO1Fun1Comparator3;
	private IOption optTKBO1Fun2INTP0;
	private IOption optTKBO1Fun2INTP20;
	private IOption optTKBO1Fun2INTP21;
	private IOption optTKBO1Fun2Comparator0;
	private IOption optTKBO1Fun2Comparator1;
	private IOption optTKBO1Fun2Comparator2;
	private IOption optTKBO1Fun2Comparator3;

	/**
	 * Pulse measurement options for the n0 and n1 operation and function rows.
	 */
	private IOption optOperationReg0;
	private IOption optOperationReg1;

	private IOption optFunctionReg0;
	private IOption optFunctionReg1;

	/**
	 * Interrupt options: the IntTkb options give item enable to the check boxes, and the Priority
	 * options drive the labels and combos.
	 */
	private IOption optTerminatedIntTkb0;
	private IOption optActivatedIntTkb0;
	private IOption optTerminatedTkb0Priority;
	private IOption optActivatedTkb0Priority;

	private IOption optTerminatedIntTkb1;
	private IOption optActivatedIntTkb1;
	private IOption optTerminatedTkb1Priority;
	private IOption optActivatedTkb1Priority;

	private IOption optEndCountInt;
	private IOption optEndCountIntPriority;

	/**
	 * Pixel widths set once in the constructor from text extents and used as GridData width hints,
	 * so matching columns line up across separate groups.
	 */
	protected int firstWidth;
	protected int comboxWidth;
	protected int comboxMidWidth;
	protected int txtboxWidth;

	/**
	 * controlInterval sizes the trigger check boxes; spaceWidth20 is the padding unit; infoWidth
	 * feeds the width of the forced stop description labels.
	 */
	protected int controlInterval;
	protected int spaceWidth20;
	protected int infoWidth;

	/**
	 * Wider hints for combos and labels, both derived from half the DutyTKBOn1 text width.
	 */
	protected int bigComboxWidth;
	protected int maxComboxWidth;

	/**
	 * Order matters here: super runs first, then the width fields are measured, then the groups
	 * are built, because each create method reads those width fields for its GridData hints.
	 */
	public FunctionComposite(Composite parent, int style) {
		super(parent, style);

		// Layout widths are derived from the rendered size of reference message texts
		GC gc = new GC(parent);
		// spaceWidth20 is the width of one reference text and acts as padding in the widths below.
		// Worked example used through these lines: a 20 px space text, a 200 px
		// MaximunFrequencySetting text, a 300 px DutyTKBOn1 text and a 90 px DescInfo text.
		spaceWidth20= gc.textExtent(Messages.TKB3_ex_Space).x;
		// Width of the first column in most groups: 200 + 20 = 220 with the example sizes.
		firstWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x +spaceWidth20;
		// Half the DutyTKBOn1 text minus padding: 300 / 2 - 20 = 130. The forced stop description
		// labels use firstWidth + 2 * infoWidth, here 220 + 260 = 480.
		infoWidth = (gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x / 2)  - spaceWidth20;
		// 200 / 2 + 20 = 120. Integer division drops the remainder, so a 201 px title also gives
		// 120.
		comboxWidth = (gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x / 2)  + spaceWidth20;
		// Text box width joins half the title width, the DescInfo width and padding: 100 + 90 + 20
		// = 210.
		txtboxWidth = (gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x / 2) + gc.textExtent(Messages.TKB3_ex_DescInfo).x + spaceWidth20;
		// A plain text extent with no padding. Trigger check boxes use it as is, and their info
		// labels add spaceWidth20 to it.
		controlInterval = gc.textExtent(Messages.TKB3_ex_OutputDitheringSetting).x;
		// Also a plain text extent. The dithering label and combo hints subtract from it and from
		// txtboxWidth.
		comboxMidWidth = gc.textExtent(Messages.TKB3_ex_RestartFunctionSetting).x;
		// With a 160 px controlInterval: 300 / 2 - 160 / 2 = 150 - 80 = 70. This is the output
		// status combo width in both forced stop groups.
		bigComboxWidth = (gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x / 2) - (controlInterval / 2);
		// With a 180 px comboxMidWidth: 150 + 180 = 330, used for the clock actual value label and
		// the timer RD combo.
		maxComboxWidth = (gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x / 2) + comboxMidWidth;

		// The GC holds a native graphics resource, so it is released right after measuring. The
		// widths are not measured again anywhere in this class.
		gc.dispose();

		// One column: each group takes a full row and stretches across the composite, since every
		// group's GridData sets horizontal fill and grab.
		this.setLayout(new GridLayout(1, false));
		// Call order fixes the top-to-bottom order of the groups, because GridLayout places
		// children in creation order. initializeUI calls the matching init methods in the same
		// order.
		this.createClockSetting(this, SWT.NONE);

		this.createPWMOutputSetting(this, SWT.NONE);
		this.createTriggerOutputSetting(this, SWT.NONE);
		this.createMaximunFrequencySetting(this, SWT.NONE);
		this.createBatchOverwriteSetting(this, SWT.NONE);
		this.createRestartFunctionSetting(this, SWT.NONE);
		this.createTKBOOutputSetting(this, SWT.NONE);
		this.createOutputSmoothSetting(this, SWT.NONE);
		// Dithering is created after smoothing, so it appears below the smooth group although its
		// fields are declared above it.
		this.createOutputDitheringSetting(this, SWT.NONE);
		this.createOutputGatingSetting(this, SWT.NONE);
		this.createTRDSkippingSetting(this, SWT.NONE);
		this.createTKBOn0ForcedOutputStopSetting(this, SWT.NONE);
		this.createTKBOn1ForcedOutputStopSetting(this, SWT.NONE);
		this.createPulseCharMeasurementSetting(this, SWT.NONE);

		this.createInterruptSetting(this, SWT.NONE);
	}

	/**
	 * Three columns. Row one: operation clock label, combo and an empty filler label. Row two:
	 * clock source label, combo and the actual value label.
	 */
	protected void createClockSetting(Composite parent, int style){
		this.grpCountSourceSetting = new Group(parent, style);
		this.grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpCountSourceSetting.setText(Messages.TKB3_ex_CountSourceSetting);
		this.grpCountSourceSetting.setLayout(new GridLayout(3, false));

		this.lblOperationClock = new Label(this.grpCountSourceSetting, SWT.NONE);
		GridData gdlblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Only this label gets firstWidth. GridLayout sizes a column to its widest cell, so the
		// clock source label below sits in a column of the same width.
		gdlblOperationClock.widthHint= this.firstWidth;
		this.lblOperationClock.setLayoutData(gdlblOperationClock);
		// Starting text only; initCountSourceSettingUI attaches LabelTextBindingToOptionName to
		// this label.
		this.lblOperationClock.setText("Operation clock");
		this.cmbOperationClock = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbOperationClock =new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbOperationClock.widthHint= this.comboxWidth;
		this.cmbOperationClock.setLayoutData(gdcmbOperationClock);

		// Filler for the third cell of row one, so the clock source label starts row two. Without
		// it that label would land in column three and every later cell would shift by one.
		new Label(this.grpCountSourceSetting, SWT.NONE);

		this.lblClockSource = new Label(this.grpCountSourceSetting, SWT.NONE);
		this.lblClockSource.setText("Clock source");
		this.cmbClockSource = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint= this.comboxWidth;
		this.cmbClockSource.setLayoutData(gdcmbClockSource);

		this.lblClockActualValue = new Label(this.grpCountSourceSetting, SWT.NONE);
		this.lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblClockActualValue =new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Indented by spaceWidth20 so the actual value text stands apart from the combo, and held
		// to maxComboxWidth, 330 px in the constructor's example.
		gdlblClockActualValue.horizontalIndent =this.spaceWidth20;
		gdlblClockActualValue.widthHint= this.maxComboxWidth;
		this.lblClockActualValue.setLayoutData(gdlblClockActualValue);
		this.lblClockActualValue.setText(Messages.TKB3_ex_DescInfo);
	}

    /**
     * create PWM output setting group
     */
    protected void createPWMOutputSetting(Composite parent, int style) {
        // Two columns. Each info label spans both, so the three stack on full rows above the four
        // label and text pairs.
        grpPWMOutputSetting = new Group(this, SWT.NONE);
        grpPWMOutputSetting.setLayout(new GridLayout(2, false));
        grpPWMOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPWMOutputSetting.setText(Messages.TKB3_ex_PWMOutputSetting);

        lblPulsePeriod = new Label(grpPWMOutputSetting, SWT.NONE);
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
        gdlblTKBCRn0.widthHint = firstWidth;
        lblTKBCRn0.setLayoutData(gdlblTKBCRn0);
        lblTKBCRn0.setText("TKBCR\\[#n0]0 value");

        // Bordered text boxes, one per register option, all at txtboxWidth so they line up with
        // the trigger and maximum frequency texts below.
        txtTKBCRn0 = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtTKBCRn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtTKBCRn0.widthHint = txtboxWidth;
        txtTKBCRn0.setLayoutData(gdtxtTKBCRn0);
        // The starting string is set on the widget only; the option item is attached later in
        // initPwmOutputSettingUI.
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
     * create trigger output setting group
     */
    protected void createTriggerOutputSetting(Composite parent, int style) {
        // A single row sized like the PWM rows above: label at firstWidth, text at txtboxWidth.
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
        txtTKBGCRn.setText("100");
    }

    /**
     * create maximun frequency setting group
     */
    protected void createMaximunFrequencySetting(Composite parent, int style) {
        // Single row: the check box takes the first column at firstWidth and the value text the
        // second at txtboxWidth.
        grpMaximunFrequencySetting = new Group(this, SWT.NONE);
        grpMaximunFrequencySetting.setLayout(new GridLayout(2, false));
        grpMaximunFrequencySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpMaximunFrequencySetting.setText(Messages.TKB3_ex_MaximunFrequencySetting);

        btnMaximunFrequency = new Button(grpMaximunFrequencySetting, SWT.CHECK);
        GridData gdbtnMaximunFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnMaximunFrequency.widthHint = firstWidth;
        btnMaximunFrequency.setText("Enable the maximun frequency limit function of TKBO\\[#n0]0,TKBO\\[#n0]1");
        btnMaximunFrequency.setLayoutData(gdbtnMaximunFrequency);

        txtMaximunFrequency = new Text(grpMaximunFrequencySetting, SWT.BORDER);
        GridData gdtxtMaximunFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtMaximunFrequency.widthHint = txtboxWidth;
        txtMaximunFrequency.setLayoutData(gdtxtMaximunFrequency);
        txtMaximunFrequency.setText("100");
    }

    /**
     * create batch overwrite setting group
     */
    protected void createBatchOverwriteSetting(Composite parent, int style) {
        // One control spanning both columns, so the two-column grid yields exactly one row.
        grpBatchOverwriteSetting = new Group(this, SWT.NONE);
        grpBatchOverwriteSetting.setLayout(new GridLayout(2, false));
        grpBatchOverwriteSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpBatchOverwriteSetting.setText(Messages.TKB3_ex_BatchOverwriteSetting);

        btnBatchOverwrite = new Button(grpBatchOverwriteSetting, SWT.CHECK);
        GridData gdbtnBatchOverwrite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        btnBatchOverwrite.setText("Enable compare register batch overwrite function");
        btnBatchOverwrite.setLayoutData(gdbtnBatchOverwrite);

    }

    /**
     * create restart function setting group
     */
    protected void createRestartFunctionSetting(Composite parent, int style) {
        // Three columns. Each trigger row is label, combo and an info label indented by
        // spaceWidth20.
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
        gdcmbExternalInterruptSignal.widthHint = comboxWidth;
        cmbExternalInterruptSignal.setLayoutData(gdcmbExternalInterruptSignal);

        lblExternalInterruptSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
        lblExternalInterruptSignalInfo.setForeground(SWTResourceManager.getColor(36));
        // setLayoutData runs before the hint and indent are set. That still takes effect because
        // the GridData object is kept by reference and read at layout time.
        GridData gdlblExternalInterruptSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblExternalInterruptSignalInfo.setLayoutData(gdlblExternalInterruptSignalInfo);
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
        // This info label is spaceWidth20 wider than the one above: with controlInterval 160 and
        // padding 20 the hints are 160 and 180.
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
        // The timer RD combo is maxComboxWidth wide, wider than the comboxWidth combos above, so
        // it sets the width of column two for all three rows.
        gdcmbTimerRDSignal.widthHint = maxComboxWidth;
        cmbTimerRDSignal.setLayoutData(gdcmbTimerRDSignal);

        lblTimerRDSignalInfo = new Label(grpRestartFunctionSetting, SWT.NONE);
        lblTimerRDSignalInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdlblTimerRDSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblTimerRDSignalInfo.setLayoutData(gdlblTimerRDSignalInfo);
        gdlblTimerRDSignalInfo.widthHint = bigComboxWidth;
        gdlblTimerRDSignalInfo.horizontalIndent = spaceWidth20;
        // In this class no code after this line sets the text of lblTimerRDSignalInfo;
        // initRestartFunctionSettingUI attaches only an enable binding to it.
        lblTimerRDSignalInfo.setText(Messages.TKB3_ex_InfoSetTRD);

        btnSourceMaskingTKBOn0 = new Button(grpRestartFunctionSetting, SWT.CHECK);
        // Span 3 gives each masking check box a full row after the three trigger rows.
        GridData gdbtnSourceMaskingTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        btnSourceMaskingTKBOn0.setLayoutData(gdbtnSourceMaskingTKBOn0);
        btnSourceMaskingTKBOn0.setText("Active TKBO\\[#n0]0 is used as a source for masking");

        btnSourceMaskingTKBOn1 = new Button(grpRestartFunctionSetting, SWT.CHECK);
        GridData gdbtnSourceMaskingTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        btnSourceMaskingTKBOn1.setLayoutData(gdbtnSourceMaskingTKBOn1);
        btnSourceMaskingTKBOn1.setText("Active TKBO\\[#n0]1 is used as a source for masking");
    }	// 2nd width, txtbox
	
	/**
	 * Two columns. For each output: an enable check box spanning both columns, then a default
	 * level row and an active level row.
	 */
	protected void createTKBOOutputSetting(Composite parent, int style) {
		
		/**********************
		 * TKBOOutputSetting *
		 **********************/
		grpTKBOn0OutputSetting = new Group(this, SWT.NONE);
		grpTKBOn0OutputSetting.setLayout(new GridLayout(2, false));
		grpTKBOn0OutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpTKBOn0OutputSetting.setText(Messages.TKB3_ex_OutputSetting);

		{
			btnEnableOutputTKBOn0 = new Button(grpTKBOn0OutputSetting,
					SWT.CHECK);
			GridData gdbtnEnableOutputTKBOn0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gdbtnEnableOutputTKBOn0.widthHint = firstWidth;
			btnEnableOutputTKBOn0.setText("Enable TKBO\\[#n0]0 output");
			btnEnableOutputTKBOn0.setLayoutData(gdbtnEnableOutputTKBOn0);
		}
		{
			lblTKBOn0DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn0DefaultLevel.widthHint = firstWidth;
			lblTKBOn0DefaultLevel.setLayoutData(gdlblTKBOn0DefaultLevel);
			lblTKBOn0DefaultLevel.setText("Default level");
		}
		{
			cmbTKBOn0DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn0DefaultLevel.widthHint = comboxWidth;
			cmbTKBOn0DefaultLevel.setLayoutData(gdcmbTKBOn0DefaultLevel);
		}
		{
			lblTKBOn0ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn0ActiveLevel.widthHint = firstWidth;
			lblTKBOn0ActiveLevel.setLayoutData(gdlblTKBOn0ActiveLevel);
			lblTKBOn0ActiveLevel.setText("Active level");
		}
		{
			cmbTKBOn0ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn0ActiveLevel.widthHint = comboxWidth;
			cmbTKBOn0ActiveLevel.setLayoutData(gdcmbTKBOn0ActiveLevel);
		}
		{
			// Created in grpTKBOn0OutputSetting, so the TKBOn1 block follows the TKBOn0 block
			// inside the same box.
			btnEnableOutputTKBOn1 = new Button(grpTKBOn0OutputSetting,
					SWT.CHECK);
			GridData gdbtnEnableOutputTKBOn1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gdbtnEnableOutputTKBOn1.widthHint = firstWidth;
			btnEnableOutputTKBOn1.setText("Enable TKBO\\[#n0]1 output");
			btnEnableOutputTKBOn1.setLayoutData(gdbtnEnableOutputTKBOn1);
		}
		{
			lblTKBOn1DefaultLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn1DefaultLevel.widthHint = firstWidth;
			lblTKBOn1DefaultLevel.setLayoutData(gdlblTKBOn1DefaultLevel);
			lblTKBOn1DefaultLevel.setText("Default level");
		}
		{
			cmbTKBOn1DefaultLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1DefaultLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn1DefaultLevel.widthHint = comboxWidth;
			cmbTKBOn1DefaultLevel.setLayoutData(gdcmbTKBOn1DefaultLevel);
		}
		{
			lblTKBOn1ActiveLevel = new Label(grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn1ActiveLevel.widthHint = firstWidth;
			lblTKBOn1ActiveLevel.setLayoutData(gdlblTKBOn1ActiveLevel);
			lblTKBOn1ActiveLevel.setText("Active level");
		}
		{
			cmbTKBOn1ActiveLevel = new Combo(grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1ActiveLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn1ActiveLevel.widthHint = comboxWidth;
			cmbTKBOn1ActiveLevel.setLayoutData(gdcmbTKBOn1ActiveLevel);
		}

	}
	
	/**
	 * Two columns: the message label, then per output an enable check box, a TKBSIR label and text
	 * row and a step label and combo row.
	 */
	protected void createOutputSmoothSetting(Composite parent, int style) {
		
		/*******************
		 * OutputSmoothSetting *
		 *******************/
		grpOutputSmoothSetting = new Group(this, SWT.NONE);
		grpOutputSmoothSetting.setLayout(new GridLayout(2, false));
		grpOutputSmoothSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpOutputSmoothSetting.setText(Messages.TKB3_ex_OutputSmoothSetting);
		{
			lblOutputSmoothMessage = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlblOutputSmoothMessage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 3);
			lblOutputSmoothMessage.setLayoutData(gdlblOutputSmoothMessage);
			lblOutputSmoothMessage.setText(Messages.TKB3_ex_OutputSmoothMessage);
			lblOutputSmoothMessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}
		{
			btnSmooth0 = new Button(grpOutputSmoothSetting, SWT.CHECK);
			btnSmooth0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
			btnSmooth0.setText("Enable TKBO\\[#n0]0 smooth start function");
		}
		{
			lblTKBSIR0 = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlbllblTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlbllblTKBSIR0.widthHint = firstWidth;
			lblTKBSIR0.setLayoutData(gdlbllblTKBSIR0);
			lblTKBSIR0.setText("TKBSIR\\[#n0]0 value");
		}
		{
			// The TKBSIR texts get no starting string, unlike the PWM texts.
			txtTKBSIR0 = new Text(grpOutputSmoothSetting, SWT.BORDER);
			GridData gdtxtTKBSIR0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtTKBSIR0.widthHint = txtboxWidth;
			txtTKBSIR0.setLayoutData(gdtxtTKBSIR0);
		}
		{
			lblSmooth0Step = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlblSmooth0Step = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblSmooth0Step.widthHint = firstWidth;
			lblSmooth0Step.setLayoutData(gdlblSmooth0Step);
			lblSmooth0Step.setText("TKB\\[#n0]0 smooth start step width");
		}
		{
			cmbSmooth0Step = new Combo(grpOutputSmoothSetting,
					SWT.READ_ONLY);
			// GridData.FILL with no width hint: the step combo stretches to the width of column
			// two, which the txtboxWidth hint of the TKBSIR text above helps set.
			cmbSmooth0Step.setLayoutData(new GridData(GridData.FILL,
					SWT.CENTER, false, false, 1, 1));
		}
		{
			btnSmooth1 = new Button(grpOutputSmoothSetting, SWT.CHECK);
			btnSmooth1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
			btnSmooth1.setText("Enable TKBO\\[#n0]1 smooth start function");
		}
		{
			lblTKBSIR1 = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlbllblTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlbllblTKBSIR1.widthHint = firstWidth;
			lblTKBSIR1.setLayoutData(gdlbllblTKBSIR1);
			lblTKBSIR1.setText("TKBSIR\\[#n0]1 value");
		}
		{
			txtTKBSIR1 = new Text(grpOutputSmoothSetting, SWT.BORDER);
			GridData gdtxtTKBSIR1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtTKBSIR1.widthHint = txtboxWidth;
			txtTKBSIR1.setLayoutData(gdtxtTKBSIR1);
		}
		{
			lblSmooth1Step = new Label(grpOutputSmoothSetting, SWT.NONE);
			GridData gdlblSmooth1Step = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblSmooth1Step.widthHint = firstWidth;
			lblSmooth1Step.setLayoutData(gdlblSmooth1Step);
			lblSmooth1Step.setText("TKB\\[#n0]1 smooth start step width");
		}
		{
			cmbSmooth1Step = new Combo(grpOutputSmoothSetting,
					SWT.READ_ONLY);
			cmbSmooth1Step.setLayoutData(new GridData(GridData.FILL,
					SWT.CENTER, false, false, 1, 1));
		}

	}
	
	/**
	 * Three columns: check box at firstWidth, count label, count combo, one row per output.
	 */
	protected void createOutputDitheringSetting(Composite parent, int style) {

		/***********************
		 * OutputDitheringSetting *
		 ***********************/
		grpOutputDitheringSetting = new Group(this, SWT.NONE);
		grpOutputDitheringSetting.setLayout(new GridLayout(3, false));
		grpOutputDitheringSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpOutputDitheringSetting
				.setText(Messages.TKB3_ex_OutputDitheringSetting);
		{
			btnTKBOn0OutputDithering = new Button(
					grpOutputDitheringSetting, SWT.CHECK);
			GridData gdbtnTKBOn0OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnTKBOn0OutputDithering.widthHint = firstWidth;
			btnTKBOn0OutputDithering
					.setText("Enable TKBO\\[#n0]0 dithering function");
			btnTKBOn0OutputDithering.setLayoutData(gdbtnTKBOn0OutputDithering);
		}
		{
			lblTKBOn0OutputDitheringCount = new Label(
					grpOutputDitheringSetting, SWT.NONE);
			GridData gdlblTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Label and combo hints add up to txtboxWidth - 20. With txtboxWidth 210 and
			// comboxMidWidth 180 they are 170 and 20, so the combo narrows as comboxMidWidth
			// grows.
			gdlblTKBOn0OutputDitheringCount.widthHint = comboxMidWidth - 10;
			lblTKBOn0OutputDitheringCount
					.setLayoutData(gdlblTKBOn0OutputDitheringCount);
			lblTKBOn0OutputDitheringCount.setText("Dithering count");
		}
		{
			cmbTKBOn0OutputDitheringCount = new Combo(
					grpOutputDitheringSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn0OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
			cmbTKBOn0OutputDitheringCount
					.setLayoutData(gdcmbTKBOn0OutputDitheringCount);
			cmbTKBOn0OutputDitheringCount.setText("15");
		}
		{
			btnTKBOn1OutputDithering = new Button(
					grpOutputDitheringSetting, SWT.CHECK);
			GridData gdbtnTKBOn1OutputDithering = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdbtnTKBOn1OutputDithering.widthHint = firstWidth;
			btnTKBOn1OutputDithering
					.setText("Enable TKBO\\[#n0]1 dithering function");
			btnTKBOn1OutputDithering.setLayoutData(gdbtnTKBOn1OutputDithering);
		}
		{
			lblTKBOn1OutputDitheringCount = new Label(
					grpOutputDitheringSetting, SWT.NONE);
			GridData gdlblTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTKBOn1OutputDitheringCount.widthHint = comboxMidWidth - 10;
			lblTKBOn1OutputDitheringCount
					.setLayoutData(gdlblTKBOn1OutputDitheringCount);
			lblTKBOn1OutputDitheringCount.setText("Dithering count");
		}
		{
			cmbTKBOn1OutputDitheringCount = new Combo(
					grpOutputDitheringSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1OutputDitheringCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbTKBOn1OutputDitheringCount.widthHint = txtboxWidth - comboxMidWidth - 10;
			cmbTKBOn1OutputDitheringCount
					.setLayoutData(gdcmbTKBOn1OutputDitheringCount);
			cmbTKBOn1OutputDitheringCount.setText("15");
		}

	}
	
	/**
	 * Two columns, one label and combo row per output. The combos fill their cell and carry a
	 * comboxWidth hint, so they widen when another cell makes column two wider.
	 */
	protected void createOutputGatingSetting(Composite parent, int style) {
		
		/************************
		 * OutputGatingSetting *
		 ************************/
		grpOutputGateSetting = new Group(this, SWT.NONE);
		grpOutputGateSetting.setLayout(new GridLayout(2, false));
		grpOutputGateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpOutputGateSetting.setText(Messages.TKB3_ex_OutputGateSetting);
		{
			lblOutputGate0 = new Label(grpOutputGateSetting, SWT.NONE);
			GridData gdlblOutputGate0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblOutputGate0.widthHint = firstWidth;
			lblOutputGate0.setLayoutData(gdlblOutputGate0);
			lblOutputGate0.setText("Enable TKBO\\[#n0]0 gate function");
		}
		{
			cmbOutputGate0 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
			GridData gdcmbOutputGate0 = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbOutputGate0.widthHint = comboxWidth;
			cmbOutputGate0.setLayoutData(gdcmbOutputGate0);
		}
		{
			lblOutputGate1 = new Label(grpOutputGateSetting, SWT.NONE);
			GridData gdlblOutputGate1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblOutputGate1.widthHint = firstWidth;
			lblOutputGate1.setLayoutData(gdlblOutputGate1);
			lblOutputGate1.setText("Enable TKBO\\[#n0]1 gate function");
		}
		{
			cmbOutputGate1 = new Combo(grpOutputGateSetting, SWT.READ_ONLY);
			GridData gdcmbOutputGate1 = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbOutputGate1.widthHint = comboxWidth;
			cmbOutputGate1.setLayoutData(gdcmbOutputGate1);
		}

	}
	
	/**
	 * Every check box spans both columns, so each takes its own row. Creation order on screen is
	 * interlock, A/D skipping, count end, first cycle, then the count row, which differs from the
	 * field order.
	 */
	protected void createTRDSkippingSetting(Composite parent, int style) {
		
		/********************
		 * TRDSkippingSetting *
		 ********************/

		grpTRDSkippingSetting = new Group(this, SWT.NONE);
		grpTRDSkippingSetting.setLayout(new GridLayout(2, false));
		grpTRDSkippingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpTRDSkippingSetting.setText(Messages.TKB3_ex_TRDSkippingSetting);

		{
			btnInterlockTrdKb = new Button(grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnInterlockTrdKb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnInterlockTrdKb.setText("Enable interlock with timer RD2 in the timer-KB PWM output gating mode");
			btnInterlockTrdKb.setLayoutData(gdbtnInterlockTrdKb);
		}
		{
			btnADSignalSkipping = new Button(grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnADSignalSkipping = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnADSignalSkipping
					.setText("Enable A/D trigger signal skipping");
			btnADSignalSkipping.setLayoutData(gdbtnADSignalSkipping);
		}
		{
			btnCountEndIntp = new Button(grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnCountEndIntp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnCountEndIntp
					.setText("Enable the count end interrupt signal");
			btnCountEndIntp.setLayoutData(gdbtnCountEndIntp);
		}
		{
			btnFirstCycle = new Button(grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnFirstCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			btnFirstCycle.setText("Enable the first cycle output");
			btnFirstCycle.setLayoutData(gdbtnFirstCycle);
		}
		{
			lblSkippingNum = new Label(grpTRDSkippingSetting, SWT.NONE);
			GridData gdlblSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblSkippingNum.widthHint = firstWidth;
			lblSkippingNum.setLayoutData(gdlblSkippingNum);
			lblSkippingNum.setText("Skipping count select");
		}
		{
			cmbSkippingNum = new Combo(grpTRDSkippingSetting, SWT.READ_ONLY);
			GridData gdcmbSkippingNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbSkippingNum.widthHint = comboxWidth;
			cmbSkippingNum.setLayoutData(gdcmbSkippingNum);
		}
		
	}

	/**
	 * Four columns. Rows in order: enable check box, fixed-off check box, output status label with
	 * a combo spanning three cells, function 1 row and its full-row description, function 2 row
	 * and its description, then the function 1 and function 2 trigger blocks.
	 */
	protected void createTKBOn0ForcedOutputStopSetting(Composite parent,
			int style) {
		// Uses the parent and style arguments; the constructor passes this and SWT.NONE, which
		// places the group like the others.
		grpTKBOn0ForcedOutputStopSetting = new Group(parent, style);
		grpTKBOn0ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		grpTKBOn0ForcedOutputStopSetting.setLayoutData(new GridData(
				SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTKBOn0ForcedOutputStopSetting
				.setText(Messages.TKB3_ex_TKBOn0ForcedOutputStopSetting);

		btnEnableTKBOn0ForcedOutputStop = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnEnableTKBOn0ForcedOutputStop = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn0ForcedOutputStop.widthHint = firstWidth;
		btnEnableTKBOn0ForcedOutputStop
				.setText("Enable TKBO\\[#n0]0 forced output stop function");
		btnEnableTKBOn0ForcedOutputStop
				.setLayoutData(gdbtnEnableTKBOn0ForcedOutputStop);

		// The fixed-off check box also spans all four cells, giving it a row of its own.
		btnTKBOn0FixedOffUsed = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFixedOffUsed = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnFixedOffUsed.widthHint = firstWidth;
		btnTKBOn0FixedOffUsed.setText("Using the fixed off function");
		btnTKBOn0FixedOffUsed.setLayoutData(gdbtnFixedOffUsed);

		lblTKBOn0OutputStatus = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblOutputStatus = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblOutputStatus.widthHint = firstWidth;
		lblTKBOn0OutputStatus.setLayoutData(gdlblOutputStatus);
		lblTKBOn0OutputStatus.setText("Output level selection for function 1 and function 2");

		cmbTKBOn0OutputStatus = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbOutputStatus = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// The output status combo uses bigComboxWidth, 70 px in the constructor's example, while
		// the two operation combos below use comboxWidth.
		gdcmbOutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn0OutputStatus.setLayoutData(gdcmbOutputStatus);

		// Forced Output Stop Function 1 Operation Mode
		lblFun1TKBOn0ClearCondition = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn0ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn0ClearCondition
				.setLayoutData(gdlblFun1TKBOn0ClearCondition);
		lblFun1TKBOn0ClearCondition.setText("Forced output stop function 1 operation (TKBO\\[#n0]0)");

		cmbFun1TKBOn0ClearCondition = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn0ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn0ClearCondition.setLayoutData(gdcmbFun1TKBOn0ClearCondition);

		lblFun1TKBOn0ClearConditiontDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0ClearConditiontDesc.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0ClearConditionDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun1TKBOn0ClearConditiontDesc
				.setLayoutData(gdlblFun1TKBOn0ClearConditionDesc);
		// The description spans all four cells. With the constructor's example widths firstWidth +
		// 2 * infoWidth is 220 + 260 = 480.
		gdlblFun1TKBOn0ClearConditionDesc.widthHint = firstWidth
				+ (infoWidth * 2);
		lblFun1TKBOn0ClearConditiontDesc.setText(Messages.TKB3_ex_DescInfo);

		// TKBO0 Forced Output Stop Function 2 Operation Mode
		lblFun2TKBOn0OperationMode = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn0OperationMode = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn0OperationMode.widthHint = firstWidth;
		lblFun2TKBOn0OperationMode.setLayoutData(gdlblTKBOn0OperationMode);
		lblFun2TKBOn0OperationMode.setText("Forced output stop function 2 operation (TKBO\\[#n0]0)");

		cmbFun2TKBOn0OperationMode = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0OperationMode = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn0OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn0OperationMode.setLayoutData(gdcmbTKBOn0OperationMode);

		lblFun2TKBOn0OperationModeDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0OperationModeDesc.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0OperationModeDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun2TKBOn0OperationModeDesc
				.setLayoutData(gdlblFun2TKBOn0OperationModeDesc);
		gdlblFun2TKBOn0OperationModeDesc.widthHint = firstWidth
				+ (infoWidth * 2);
		lblFun2TKBOn0OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		// TKBO0 Fun1
		lblTKBOn0Fun1Trigger = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		// Span 4 forces a fresh row for the trigger heading.
		GridData gdlblFun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun1Trigger.widthHint = firstWidth;
		lblTKBOn0Fun1Trigger.setLayoutData(gdlblFun1Trigger);
		lblTKBOn0Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		// Each check box and info label pair fills two cells, so four columns hold two pairs per
		// row: INTP0 with INTP20, INTP21 with Comparator 0, Comparator 1 with Comparator 2, and
		// Comparator 3 alone with two cells left empty.
		btnFun1TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP0.setText("INTP0");
		btnFun1TKBOn0TriggerINTP0.setLayoutData(gdbtnFun1TKBOn0TriggerINTP0);

		lblFun1TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerINTP0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerINTP0Info);
		// Info labels are spaceWidth20 wider than their check boxes: with controlInterval 160 and
		// padding 20 one pair needs 160 + 180 = 340 px before cell spacing.
		gdlblFun1TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		btnFun1TKBOn0TriggerINTP20 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerINTP20 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP20.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP20.setText("INTP20");
		btnFun1TKBOn0TriggerINTP20.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20);

		lblFun1TKBOn0TriggerINTP20Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP20Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdbtnFun1TKBOn0TriggerINTP20Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP20Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20Info);
		gdbtnFun1TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		btnFun1TKBOn0TriggerINTP21 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerINTP21 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP21.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP21.setText("INTP21");
		btnFun1TKBOn0TriggerINTP21.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21);

		lblFun1TKBOn0TriggerINTP21Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP21Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdbtnFun1TKBOn0TriggerINTP21Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP21Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21Info);
		gdbtnFun1TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		btnFun1TKBOn0TriggerComparator0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator0 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator0.setText("Comparator 0");
		btnFun1TKBOn0TriggerComparator0
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator0);

		lblFun1TKBOn0TriggerComparator0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator0Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator0Info);
		gdlblFun1TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator1Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator1Info);
		gdlblFun1TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator2Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator2Info);
		gdlblFun1TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

		btnFun1TKBOn0TriggerComparator3 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator3 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator3.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator3.setText("Comparator 3");
		btnFun1TKBOn0TriggerComparator3
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator3);

		lblFun1TKBOn0TriggerComparator3Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator3Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator3Info);
		gdlblFun1TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);

		lblTKBOn0Fun2Trigger = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		// The heading needs four cells but only two remain beside Comparator 3, so GridLayout
		// wraps it onto a new row.
		GridData gdlblFun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun2Trigger.widthHint = firstWidth;
		lblTKBOn0Fun2Trigger.setLayoutData(gdlblFun2Trigger);
		lblTKBOn0Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		// Function 2 pairs repeat the function 1 layout with the same widths and info texts.
		btnFun2TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerInputINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerInputINTP0.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP0.setText("INTP0");
		btnFun2TKBOn0TriggerINTP0
				.setLayoutData(gdbtnTKBOn0TriggerInputINTP0);

		lblFun2TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerINTP0Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP0Info);
		gdlblFun2TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerINTP20Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP20Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP20Info);
		gdlblFun2TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP20Info
				.setText(Messages.TKB3_ex_InfoSetINTP20);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerINTP21Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP21Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP21Info);
		gdlblFun2TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP21Info
				.setText(Messages.TKB3_ex_InfoSetINTP21);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator0Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator0Info);
		gdlblFun2TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator1Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator1Info);
		gdlblFun2TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator2Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator2Info);
		gdlblFun2TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator3Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator3Info);
		gdlblFun2TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);
	}

	/**
	 * Builds the TKBOn1 forced output stop group: enable and fixed-off options,
	 * output level and operation combos, and the trigger check boxes with their
	 * info labels for function 1 and function 2.
	 */
	protected void createTKBOn1ForcedOutputStopSetting(Composite parent, int style) {
		// Same four-column grid, spans and widths as the TKBOn0 group, so the two groups line up
		// column for column.
		grpTKBOn1ForcedOutputStopSetting = new Group(this, SWT.NONE);
		grpTKBOn1ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		grpTKBOn1ForcedOutputStopSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTKBOn1ForcedOutputStopSetting.setText(Messages.TKB3_ex_TKBOn1ForcedOutputStopSetting);
		btnEnableTKBOn1ForcedOutputStop = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnEnableTKBOn1ForcedOutputStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn1ForcedOutputStop.widthHint = firstWidth;
		btnEnableTKBOn1ForcedOutputStop.setText("Enable TKBO\\[#n0]1 forced output stop function");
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
		GridData gdcmbTKBOn1OutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn1OutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn1OutputStatus.setLayoutData(gdcmbTKBOn1OutputStatus);

		lblFun1TKBOn1ClearCondition = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn1ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn1ClearCondition.setLayoutData(gdlblFun1TKBOn1ClearCondition);
		lblFun1TKBOn1ClearCondition.setText("Forced output stop function 1 operation (TKBO\\[#n0]1)");

		cmbFun1TKBOn1ClearCondition = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn1ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn1ClearCondition.setLayoutData(gdcmbFun1TKBOn1ClearCondition);

		lblFun1TKBOn1ClearConditionDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1ClearConditionDesc.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1ClearConditionDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		// Same value as the TKBOn0 description hint, written here as firstWidth + 2 * infoWidth.
		gdlblFun1TKBOn1ClearConditionDesc.widthHint = firstWidth + 2 * infoWidth;
		lblFun1TKBOn1ClearConditionDesc.setLayoutData(gdlblFun1TKBOn1ClearConditionDesc);
		lblFun1TKBOn1ClearConditionDesc.setText(Messages.TKB3_ex_DescInfo);

		lblFun2TKBOn1OperationMode = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1OperationMode.widthHint = firstWidth;
		lblFun2TKBOn1OperationMode.setLayoutData(gdlblTKBOn1OperationMode);
		lblFun2TKBOn1OperationMode.setText("Forced output stop function 2 operation (TKBO\\[#n0]1)");

		cmbFun2TKBOn1OperationMode = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn1OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn1OperationMode.setLayoutData(gdcmbTKBOn1OperationMode);

		lblFun2TKBOn1OperationModeDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1OperationModeDesc.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1OperationModeDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblFun2TKBOn1OperationModeDesc.widthHint = firstWidth + 2 * infoWidth;
		lblFun2TKBOn1OperationModeDesc.setLayoutData(gdlblFun2TKBOn1OperationModeDesc);
		lblFun2TKBOn1OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		lblTKBOn1Fun1Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1Fun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun1Trigger.widthHint = firstWidth;
		lblTKBOn1Fun1Trigger.setLayoutData(gdlblTKBOn1Fun1Trigger);
		lblTKBOn1Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		// Function 1 pairs, two per row with Comparator 3 alone on the last row, as in the TKBOn0
		// group.
		btnFun1TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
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

		lblTKBOn1Fun2Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		// Wraps to a new row for the same reason as the TKBOn0 function 2 heading.
		GridData gdlblTKBOn1Fun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun2Trigger.widthHint = firstWidth;
		lblTKBOn1Fun2Trigger.setLayoutData(gdlblTKBOn1Fun2Trigger);
		lblTKBOn1Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		btnFun2TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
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
	 * Two columns and four rows of label and combo: n0 operation, n0 function, n1 operation, n1
	 * function.
	 */
	protected void createPulseCharMeasurementSetting(Composite parent, int style) {
		grpPulseCharMeasurementSetting = new Group(this, SWT.NONE);
		grpPulseCharMeasurementSetting.setLayout(new GridLayout(2, false));
		grpPulseCharMeasurementSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPulseCharMeasurementSetting.setText(Messages.TKB3_ex_PulseCharMeasurementSetting);

		// Operation of the forced output stop function pulse count register n0
		lbln0Operation = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln0Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln0Operation.widthHint = firstWidth;
		lbln0Operation.setLayoutData(gdlbln0Operation);
		lbln0Operation.setText("Operation of the forced output stop function pulse count register n0");

		cmbn0Operation = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		// The only combo in this composite given items when it is built; the other combos are left
		// empty here.
		cmbn0Operation.setItems(new String[] { "The pulse characteristics measurement function for the TKBO\\[#n0]0 is enabled",
				"The pulse characteristics measurement function for the TKBO\\[#n0]1 is enabled" });
		GridData gdcmbn0Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Operation combos are bigComboxWidth + comboxMidWidth / 2 wide: 70 + 90 = 160 with the
		// constructor's example sizes.
		gdcmbn0Operation.widthHint = bigComboxWidth + comboxMidWidth / 2;
		cmbn0Operation.setLayoutData(gdcmbn0Operation);

		// Function of the forced output stop function pulse count register n0
		lbln0function = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln0function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln0function.widthHint = firstWidth;
		lbln0function.setLayoutData(gdlbln0function);
		lbln0function.setText("Function of the forced output stop function pulse count register n0");

		cmbn0function = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn0function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Function combos are maxComboxWidth + spaceWidth20 wide: 330 + 20 = 350 in the same
		// example.
		gdcmbn0function.widthHint = maxComboxWidth + spaceWidth20;
		cmbn0function.setLayoutData(gdcmbn0function);

		// Operation of the forced output stop function pulse count register n1
		lbln1Operation = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln1Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln1Operation.widthHint = firstWidth;
		lbln1Operation.setLayoutData(gdlbln1Operation);
		lbln1Operation.setText("Operation of the forced output stop function pulse count register n1");

		cmbn1Operation = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn1Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbn1Operation.widthHint = bigComboxWidth + comboxMidWidth / 2;
		cmbn1Operation.setLayoutData(gdcmbn1Operation);

		// Function of the forced output stop function pulse count register n1
		lbln1function = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln1function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln1function.widthHint = firstWidth;
		lbln1function.setLayoutData(gdlbln1function);
		lbln1function.setText("Function of the forced output stop function pulse count register n1");

		cmbn1function = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn1function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbn1function.widthHint = maxComboxWidth + spaceWidth20;
		cmbn1function.setLayoutData(gdcmbn1function);
	}

	protected void createInterruptSetting(Composite parent, int style) {
		// Two columns: each interrupt check box spans both, then a Priority label in column one
		// and its combo in column two.
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.TKB3_ex_InterruptSetting);

		// Interrupt when TKBO\\[#n0]0 forced stopping of the output is terminated
		btnTKBOn0TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTerminatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn0TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is terminated");
		btnTKBOn0TerminatedInt.setLayoutData(gdbtnTerminatedInt);

		lblTKBOn0TerminatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn0TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn0TerminatedPriority.widthHint = firstWidth;
		lblTKBOn0TerminatedPriority.setLayoutData(gdlblTKBOn0TerminatedPriority);
		lblTKBOn0TerminatedPriority.setText("Priority");
		cmbTKBOn0TerminatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn0TerminatedPriority.widthHint = comboxWidth;
		cmbTKBOn0TerminatedPriority.setLayoutData(gdcmbTKBOn0TerminatedPriority);

		// Interrupt when TKBO\\[#n0]0 forced stopping of the output is
		// activated
		btnTKBOn0ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnActivatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn0ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is activated");
		btnTKBOn0ActivatedInt.setLayoutData(gdbtnActivatedInt);

		lblTKBOn0ActivatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn0ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn0ActivatedPriority.widthHint = firstWidth;
		lblTKBOn0ActivatedPriority.setLayoutData(gdlblTKBOn0ActivatedPriority);
		lblTKBOn0ActivatedPriority.setText("Priority");
		cmbTKBOn0ActivatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn0ActivatedPriority.widthHint = comboxWidth;
		cmbTKBOn0ActivatedPriority.setLayoutData(gdcmbTKBOn0ActivatedPriority);

		// Interrupt when TKBO\\[#n0]1 forced stopping of the output is terminated
		btnTKBOn1TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TerminatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn1TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is terminated");
		btnTKBOn1TerminatedInt.setLayoutData(gdbtnTKBOn1TerminatedInt);

		lblTKBOn1TerminatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn1TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1TerminatedPriority.widthHint = firstWidth;
		lblTKBOn1TerminatedPriority.setLayoutData(gdlblTKBOn1TerminatedPriority);
		lblTKBOn1TerminatedPriority.setText("Priority");
		cmbTKBOn1TerminatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn1TerminatedPriority.widthHint = comboxWidth;
		cmbTKBOn1TerminatedPriority.setLayoutData(gdcmbTKBOn1TerminatedPriority);

		// Interrupt when TKBO\\[#n0]1 forced stopping of the output is activated
		btnTKBOn1ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTKBOn1ActivatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn1ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is activated");
		btnTKBOn1ActivatedInt.setLayoutData(gdbtnTKBOn1ActivatedInt);

		lblTKBOn1ActivatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn1ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1ActivatedPriority.widthHint = firstWidth;
		lblTKBOn1ActivatedPriority.setLayoutData(gdlblTKBOn1ActivatedPriority);
		lblTKBOn1ActivatedPriority.setText("Priority");
		cmbTKBOn1ActivatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn1ActivatedPriority.widthHint = comboxWidth;
		cmbTKBOn1ActivatedPriority.setLayoutData(gdcmbTKBOn1ActivatedPriority);

		// Enable 16-bit timer KB3\\[#n0] end count interrupt
		btnEnableINTTMKB = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnEnableINTTMKB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Only this check box carries a firstWidth hint; the other interrupt check boxes keep
		// their natural width.
		gdbtnEnableINTTMKB.widthHint = firstWidth;
		btnEnableINTTMKB.setText("Enable 16-bit timer KB3\\[#n0] end count");
		btnEnableINTTMKB.setLayoutData(gdbtnEnableINTTMKB);

		lblINTTMKBpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblINTTMKBpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTTMKBpriority.widthHint = firstWidth;
		lblINTTMKBpriority.setLayoutData(gdlblINTTMKBpriority);
		lblINTTMKBpriority.setText("Priority");
		cmbINTTMKBpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbINTTMKBpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbINTTMKBpriority.widthHint = comboxWidth;
		cmbINTTMKBpriority.setLayoutData(gdcmbINTTMKBpriority);

	}

	/**
	 * Looks up every option by string key and stores it in its field. Only the forced stop trigger
	 * options are later tested for null; every other option reaches getItem or a binding
	 * constructor without a test, so its key must resolve.
	 */
	@Override
	protected void initializeOption() {
		// The adapter lookup is used without a check, so a non-matching adapter throws
		// ClassCastException and a null adapter makes the first getOption call below throw
		// NullPointerException.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The key string, not the field name, identifies each option, so a field can be renamed
		// freely but a key must match the option source.
		optOperationClock = optionSource.getOption("operationClock");
		optClockSource = optionSource.getOption("clockSource");
		optTKBCR0 = optionSource.getOption("TKBCR0");
		optTKBCR1 = optionSource.getOption("TKBCR1");
		optTKBCR2 = optionSource.getOption("TKBCR2");
		optTKBCR3 = optionSource.getOption("TKBCR3");
		optTKBTGCR = optionSource.getOption("TKBTGCR");
		optMaximunFrequency = optionSource.getOption("maximunFrequency");
		optMaximunFrequencyValue = optionSource
				.getOption("maximunFrequencyValue");
		optBatchOverwrite = optionSource.getOption("batchOverwrite");
		optIntSignal = optionSource.getOption("intSignal");
		optComparatorSignal = optionSource.getOption("comparatorSignal");
		optSignalTimerRD = optionSource.getOption("signalTimerRD");
		optActiveTKBOn0Used = optionSource.getOption("activeTKBOn0Used");
		optActiveTKBOn1Used = optionSource.getOption("activeTKBOn1Used");
		optOutputTKBO0 = optionSource.getOption("outputTKBO0");
		optTKBO0defaultLevel = optionSource.getOption("TKBO0defaultLevel");
		optTKBO0activeLevel = optionSource.getOption("TKBO0activeLevel");
		optOutputTKBO1 = optionSource.getOption("outputTKBO1");
		optTKBO1defaultLevel = optionSource.getOption("TKBO1defaultLevel");
		optTKBO1activeLevel = optionSource.getOption("TKBO1activeLevel");
		// Smooth start keys for output 0, then the matching output 1 keys.
		otpSmooth0 = optionSource.getOption("TKBO0smooth");
		otpTKBSIR0 = optionSource.getOption("TKBSIR0");
		otpSmooth0Step = optionSource.getOption("TKBO0smoothstep");
		otpSmooth1 = optionSource.getOption("TKBO1smooth");
		otpTKBSIR1 = optionSource.getOption("TKBSIR1");
		otpSmooth1Step = optionSource.getOption("TKBO1smoothstep");
		optTKBO0dithering = optionSource.getOption("TKBO0dithering");
		optTKBO0ditheringCount = optionSource.getOption("TKBO0ditheringCount");
		optTKBO1dithering = optionSource.getOption("TKBO1dithering");
		optTKBO1ditheringCount = optionSource.getOption("TKBO1ditheringCount");
		// Gate options go into the protected fields.
		optOutputGate0 = optionSource.getOption("TKBO0gate");
		optOutputGate1 = optionSource.getOption("TKBO1gate");
		optInterlockTrdTkb = optionSource.getOption("interlockTrdTkb");
		optFirstCycleOutput = optionSource.getOption("firstCycleOutput");
		optADSignalSkipping = optionSource.getOption("ADSignalSkipping");
		optCountEndIntp = optionSource.getOption("countEndIntp");
		optSkippingCountSelect = optionSource.getOption("skippingCountSelect");
		// Nineteen TKBO0 forced stop keys: five settings, then seven Fun1 and seven Fun2 trigger
		// keys.
		optTKBO0ForcedOutputStop = optionSource
				.getOption("TKBO0ForcedOutputStop");
		optTKBO0FixedOffUsed = optionSource.getOption("TKBO0FixedOffUsed");
		optTKBO0OutputStatus = optionSource.getOption("TKBO0OutputStatus");
		optTKBO0OperationFun1 = optionSource.getOption("TKBO0OperationFun1");
		optTKBO0OperationFun2 = optionSource.getOption("TKBO0OperationFun2");
		optTKBO0Fun1INTP0 = optionSource.getOption("TKBO0Fun1INTP0");
		optTKBO0Fun1INTP20 = optionSource.getOption("TKBO0Fun1INTP20");
		optTKBO0Fun1INTP21 = optionSource.getOption("TKBO0Fun1INTP21");
		optTKBO0Fun1Comparator0 = optionSource.getOption("TKBO0Fun1Comparator0");
		optTKBO0Fun1Comparator1 = optionSource.getOption("TKBO0Fun1Comparator1");
		optTKBO0Fun1Comparator2 = optionSource.getOption("TKBO0Fun1Comparator2");
		optTKBO0Fun1Comparator3 = optionSource.getOption("TKBO0Fun1Comparator3");
		optTKBO0Fun2INTP0 = optionSource.getOption("TKBO0Fun2INTP0");
		optTKBO0Fun2INTP20 = optionSource.getOption("TKBO0Fun2INTP20");
		optTKBO0Fun2INTP21 = optionSource.getOption("TKBO0Fun2INTP21");
		optTKBO0Fun2Comparator0 = optionSource.getOption("TKBO0Fun2Comparator0");
		optTKBO0Fun2Comparator1 = optionSource.getOption("TKBO0Fun2Comparator1");
		optTKBO0Fun2Comparator2 = optionSource.getOption("TKBO0Fun2Comparator2");
		optTKBO0Fun2Comparator3 = optionSource.getOption("TKBO0Fun2Comparator3");
		
		// The same nineteen keys for TKBO1.
		optTKBO1ForcedOutputStop = optionSource
				.getOption("TKBO1ForcedOutputStop");
		optTKBO1FixedOffUsed = optionSource.getOption("TKBO1FixedOffUsed");
		optTKBO1OutputStatus = optionSource.getOption("TKBO1OutputStatus");
		optTKBO1OperationFun1 = optionSource.getOption("TKBO1OperationFun1");
		optTKBO1OperationFun2 = optionSource.getOption("TKBO1OperationFun2");
		optTKBO1Fun1INTP0 = optionSource.getOption("TKBO1Fun1INTP0");
		optTKBO1Fun1INTP20 = optionSource.getOption("TKBO1Fun1INTP20");
		optTKBO1Fun1INTP21 = optionSource.getOption("TKBO1Fun1INTP21");
		optTKBO1Fun1Comparator0 = optionSource.getOption("TKBO1Fun1Comparator0");
		optTKBO1Fun1Comparator1 = optionSource.getOption("TKBO1Fun1Comparator1");
		optTKBO1Fun1Comparator2 = optionSource.getOption("TKBO1Fun1Comparator2");
		optTKBO1Fun1Comparator3 = optionSource.getOption("TKBO1Fun1Comparator3");
		optTKBO1Fun2INTP0 = optionSource.getOption("TKBO1Fun2INTP0");
		optTKBO1Fun2INTP20 = optionSource.getOption("TKBO1Fun2INTP20");
		optTKBO1Fun2INTP21 = optionSource.getOption("TKBO1Fun2INTP21");
		optTKBO1Fun2Comparator0 = optionSource.getOption("TKBO1Fun2Comparator0");
		optTKBO1Fun2Comparator1 = optionSource.getOption("TKBO1Fun2Comparator1");
		optTKBO1Fun2Comparator2 = optionSource.getOption("TKBO1Fun2Comparator2");
		optTKBO1Fun2Comparator3 = optionSource.getOption("TKBO1Fun2Comparator3");
		
		// Pulse measurement and interrupt keys; the interrupt enable options are later read
		// through item enable.
		optOperationReg0 = optionSource.getOption("operationReg0");
		optOperationReg1 = optionSource.getOption("operationReg1");
		optFunctionReg0 = optionSource.getOption("functionReg0");
		optFunctionReg1 = optionSource.getOption("functionReg1");
		optTerminatedIntTkb0 = optionSource.getOption("terminatedIntTkb0");
		optActivatedIntTkb0 = optionSource.getOption("activatedIntTkb0");
		optTerminatedTkb0Priority = optionSource
				.getOption("terminatedTkb0Priority");
		optActivatedTkb0Priority = optionSource
				.getOption("activatedTkb0Priority");
		optTerminatedIntTkb1 = optionSource.getOption("terminatedIntTkb1");
		optActivatedIntTkb1 = optionSource.getOption("activatedIntTkb1");
		optTerminatedTkb1Priority = optionSource
				.getOption("terminatedTkb1Priority");
		optActivatedTkb1Priority = optionSource
				.getOption("activatedTkb1Priority");
		optEndCountInt = optionSource.getOption("endCountInt");
		optEndCountIntPriority = optionSource.getOption("endCountIntPriority");
	}

	/**
	 * Calls one init method per group in the constructor's create order. Each init method needs
	 * its widgets built and its options fetched; with either missing it passes null to a binding
	 * or calls getItem on null.
	 */
	@Override
	protected void initializeUI() {
		initCountSourceSettingUI();
		initPwmOutputSettingUI();
		initTriggerOutputSettingUI();
		initMaximunFrequencySettingUI();
		initBatchOverwriteSettingUI();
		initRestartFunctionSettingUI();
		initTKBOOutputSettingUI();
		initSmoothSettingUI();
		initOutputDitheringSettingUI();
		initOuputGateSettingUI();
		initTRDSkippingSettingUI();
		initTKBOn0ForcedOutputStopSettingUI();
		initTKBOn1ForcedOutputStopSettingUI();
		initPulseCharMeasurementSettingUI();
		initInterruptSettingUI();
	}

	/**
	 * Combo and label each get their own binding object for the same option.
	 */
	protected void initCountSourceSettingUI() {
		new ComboBindingOption(cmbOperationClock, optOperationClock);
		new LabelTextBindingToOptionName(lblOperationClock,
				optOperationClock);
		new ComboBindingOption(cmbClockSource, optClockSource);
		new LabelTextBindingToOptionName(lblClockSource, optClockSource);
		// Uses LabelTextBindingToOptionActualValue, the same binding class later attached to the
		// restart and forced stop info labels.
		new LabelTextBindingToOptionActualValue(lblClockActualValue,
				optClockSource);
	}

	/**
	 * For each register option: the label by name, the text by the option's dynamic text item.
	 */
	protected void initPwmOutputSettingUI() {
		new LabelTextBindingToOptionName(lblTKBCRn0, optTKBCR0);
		// getItem returns a general item; the cast to IDynamicItem throws ClassCastException when
		// the item under TKBCR0Text is of another type.
		new TextBindingItem(txtTKBCRn0, (IDynamicItem) optTKBCR0
				.getItem("TKBCR0Text"));
		new LabelTextBindingToOptionName(lblTKBCRn1, optTKBCR1);
		new TextBindingItem(txtTKBCRn1, (IDynamicItem) optTKBCR1
				.getItem("TKBCR1Text"));
		new LabelTextBindingToOptionName(lblTKBCRn2, optTKBCR2);
		new TextBindingItem(txtTKBCRn2, (IDynamicItem) optTKBCR2
				.getItem("TKBCR2Text"));
		new LabelTextBindingToOptionName(lblTKBCRn3, optTKBCR3);
		new TextBindingItem(txtTKBCRn3, (IDynamicItem) optTKBCR3
				.getItem("TKBCR3Text"));
	}

	/**
	 * A single label and text binding pair for option TKBTGCR, with the same cast rule as the PWM
	 * texts.
	 */
	protected void initTriggerOutputSettingUI() {
		new LabelTextBindingToOptionName(lblTKBGCRn, optTKBTGCR);
		new TextBindingItem(txtTKBGCRn, (IDynamicItem) optTKBTGCR
				.getItem("TKBTGCRText"));
	}

	/**
	 * Check box and text read from two different options, so the enable flag and the value are
	 * stored separately.
	 */
	protected void initMaximunFrequencySettingUI() {
		new CheckButtonBindingItem(btnMaximunFrequency,
				optMaximunFrequency.getItem("enable"));
		new TextBindingItem(txtMaximunFrequency,
				(IDynamicItem) optMaximunFrequencyValue
						.getItem("maximunFrequencyText"));
	}

	/**
	 * Only item enable of batchOverwrite is bound.
	 */
	protected void initBatchOverwriteSettingUI() {
		new CheckButtonBindingItem(btnBatchOverwrite,
				optBatchOverwrite.getItem("enable"));

	}

	/**
	 * Three trigger rows followed by the two masking check boxes.
	 */
	protected void initRestartFunctionSettingUI() {
		// The row label uses LabelBindingOption, while the info label gets both an enable binding
		// and an actual-value binding to the same option.
		new LabelBindingOption(lblExternalInterruptSignal, optIntSignal);
		new ComboBindingOption(cmbExternalInterruptSignal, optIntSignal);
		new LabelEnableBindingToOptionEnable(
				lblExternalInterruptSignalInfo, optIntSignal);
		new LabelTextBindingToOptionActualValue(
				lblExternalInterruptSignalInfo, optIntSignal);

		new LabelBindingOption(lblComparatorSignal, optComparatorSignal);
		new ComboBindingOption(cmbComparatorSignal, optComparatorSignal);
		new LabelEnableBindingToOptionEnable(lblComparatorSignalInfo,
				optComparatorSignal);
		new LabelTextBindingToOptionActualValue(lblComparatorSignalInfo,
				optComparatorSignal);

		// Timer RD row: label, combo and an enable binding on the info label, without the
		// actual-value binding of the two rows above.
		new LabelBindingOption(lblTimerRDSignal, optSignalTimerRD);
		new ComboBindingOption(cmbTimerRDSignal, optSignalTimerRD);
		new LabelEnableBindingToOptionEnable(lblTimerRDSignalInfo,
				optSignalTimerRD);

		// Each masking check box ties to item enable of its own option.
		new CheckButtonBindingItem(btnSourceMaskingTKBOn0,
				optActiveTKBOn0Used.getItem("enable"));
		new CheckButtonBindingItem(btnSourceMaskingTKBOn1,
				optActiveTKBOn1Used.getItem("enable"));
	}

	/**
	 * For each output: check box on item enable of the output option, then label and combo
	 * bindings for default level and active level.
	 */
	protected void initTKBOOutputSettingUI() {
		new CheckButtonBindingItem(btnEnableOutputTKBOn0,
				optOutputTKBO0.getItem("enable"));
		new LabelBindingOption(lblTKBOn0DefaultLevel, optTKBO0defaultLevel);
		new ComboBindingOption(cmbTKBOn0DefaultLevel, optTKBO0defaultLevel);
		new LabelBindingOption(lblTKBOn0ActiveLevel, optTKBO0activeLevel);
		new ComboBindingOption(cmbTKBOn0ActiveLevel, optTKBO0activeLevel);
		new CheckButtonBindingItem(btnEnableOutputTKBOn1,
				optOutputTKBO1.getItem("enable"));
		new LabelBindingOption(lblTKBOn1DefaultLevel, optTKBO1defaultLevel);
		new ComboBindingOption(cmbTKBOn1DefaultLevel, optTKBO1defaultLevel);
		new LabelBindingOption(lblTKBOn1ActiveLevel, optTKBO1activeLevel);
		new ComboBindingOption(cmbTKBOn1ActiveLevel, optTKBO1activeLevel);

	}

	/**
	 * Initial the UI about smooth setting
	 */
	protected void initSmoothSettingUI() {

		// For each output: check box on item enable, TKBSIR label by name and by enable state,
		// text on the TKBSIR dynamic item, then step label and combo on the step option.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnSmooth0, otpSmooth0.getItem("enable"));

		LabelTextBindingToOptionName lblSir0Bind = new LabelTextBindingToOptionName(this.lblTKBSIR0,otpTKBSIR0);
		LabelEnableBindingToOptionEnable lblenableSir0Bind = new LabelEnableBindingToOptionEnable(this.lblTKBSIR0,otpTKBSIR0);

		// The cast throws ClassCastException if the item under TKBSIR0Text is not an IDynamicItem.
		TextBindingItem txtBinding1 = new TextBindingItem(this.txtTKBSIR0,
				(IDynamicItem) otpTKBSIR0.getItem("TKBSIR0Text"));

		LabelBindingOption lblBinding = new LabelBindingOption(
				this.lblSmooth0Step, otpSmooth0Step);
		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbSmooth0Step,otpSmooth0Step);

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

		// For each output: check box on item enable of the dithering option; the count label gets
		// name and enable bindings and shares the count option with its combo.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnTKBOn0OutputDithering, optTKBO0dithering.getItem("enable"));
		LabelTextBindingToOptionName lblSir1Bind = new LabelTextBindingToOptionName(this.lblTKBOn0OutputDitheringCount, optTKBO0ditheringCount);
		LabelEnableBindingToOptionEnable lblenableSir1Bind = new LabelEnableBindingToOptionEnable(this.lblTKBOn0OutputDitheringCount,optTKBO0ditheringCount);
		ComboBindingOption cmbBind1 = new ComboBindingOption(this.cmbTKBOn0OutputDitheringCount,optTKBO0ditheringCount);

		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnTKBOn1OutputDithering, optTKBO1dithering.getItem("enable"));
		LabelTextBindingToOptionName lblSir2Bind = new LabelTextBindingToOptionName(this.lblTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
		LabelEnableBindingToOptionEnable lblenableSir2Bind = new LabelEnableBindingToOptionEnable(this.lblTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
		ComboBindingOption cmbBind2 = new ComboBindingOption(this.cmbTKBOn1OutputDitheringCount,optTKBO1ditheringCount);
	}

	/**
	 * Label and combo per gate option, both read from the protected fields.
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

		// Four check boxes, each on item enable of its own option; the binding order here does not
		// affect their order on screen.
		CheckButtonBindingItem chkbind1 = new CheckButtonBindingItem(
				this.btnInterlockTrdKb, optInterlockTrdTkb.getItem("enable"));

		CheckButtonBindingItem chkbind2 = new CheckButtonBindingItem(
				this.btnFirstCycle, optFirstCycleOutput.getItem("enable"));

		CheckButtonBindingItem chkbind3 = new CheckButtonBindingItem(
				this.btnADSignalSkipping, optADSignalSkipping.getItem("enable"));

		CheckButtonBindingItem chkbind4 = new CheckButtonBindingItem(
				this.btnCountEndIntp, optCountEndIntp.getItem("enable"));

		// The count label gets name and enable bindings, and the combo shares the same option.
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
		// A second adapter lookup, used only for the repeated getOption calls inside the trigger
		// blocks below.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Bindings before the trigger blocks use options without a null test, so these keys must
		// resolve.
		CheckButtonBindingItem chkTKBO0ForcedStopBinding = new CheckButtonBindingItem(this.btnEnableTKBOn0ForcedOutputStop, optTKBO0ForcedOutputStop.getItem("enable"));

		// Trigger headings are tied to the operation options, not to any trigger option.
		LabelEnableBindingToOptionEnable lblFun1Binding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0Fun1Trigger, optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun2Binding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0Fun2Trigger, optTKBO0OperationFun2);

		CheckButtonBindingItem chkTKBO0FixedOffBinding = new CheckButtonBindingItem(this.btnTKBOn0FixedOffUsed, optTKBO0FixedOffUsed.getItem("enable"));

		LabelTextBindingToOptionName lblOutputSatusBinding = new LabelTextBindingToOptionName(this.lblTKBOn0OutputStatus, optTKBO0OutputStatus);
		LabelEnableBindingToOptionEnable lblOutputStatusEnableBinding = new LabelEnableBindingToOptionEnable(this.lblTKBOn0OutputStatus, optTKBO0OutputStatus);
		ComboBindingOption cmbOutputStatus = new ComboBindingOption(this.cmbTKBOn0OutputStatus, optTKBO0OutputStatus);

		// Function 1 row: label, label enable, combo, then enable and actual-value bindings on its
		// description label, all on TKBO0OperationFun1.
		LabelBindingOption	lblFun1ClearConditionBinding = new LabelBindingOption(this.lblFun1TKBOn0ClearCondition, optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun1ClearConditionEnableBinding = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0ClearCondition,optTKBO0OperationFun1);
		ComboBindingOption cmbFun1ClearConditionIndex = new ComboBindingOption(this.cmbFun1TKBOn0ClearCondition,optTKBO0OperationFun1);
		LabelEnableBindingToOptionEnable lblFun1ClearConditionDescBinding = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);
		LabelTextBindingToOptionActualValue lblFun1ClearConditionDescActiveBinding = new LabelTextBindingToOptionActualValue(this.lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);

		// Function 2 row follows the same pattern on TKBO0OperationFun2.
		LabelBindingOption cmbFun2OperationModeBinding = new LabelBindingOption(this.lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);
		LabelEnableBindingToOptionEnable lblFun2OperationModeEnableBinding = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);
		ComboBindingOption cmbFun2OperationModeBindingIndex = new ComboBindingOption(this.cmbFun2TKBOn0OperationMode, optTKBO0OperationFun2);

		LabelEnableBindingToOptionEnable lblFun2CountStartConditionDescBinding = new LabelEnableBindingToOptionEnable(this.lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);
		LabelTextBindingToOptionActualValue lblFun2CountStartConditionDescActiveBinding = new LabelTextBindingToOptionActualValue(this.lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);

		//Fun 1 trigger
		if (optTKBO0Fun1INTP0 != null) {
			// Runs only when the trigger option was found; otherwise the check box and info label
			// get no binding and keep the state set when they were created.
			CheckButtonBindingItem chkTKBO0Fun1INTP0 = new CheckButtonBindingItem(this.btnFun1TKBOn0TriggerINTP0, optTKBO0Fun1INTP0.getItem("enable"));
			LabelEnableBindingToOptionEnable lblTKBO0Fun1INTP0 = new LabelEnableBindingToOptionEnable(this.lblFun1TKBOn0TriggerINTP0Info, optTKBO0Fun1INTP0);
			// Visibility uses a second getOption call with the same key as the field and the same
			// item name as the check box binding.
			LabelVisibleBindingToOption lblTKBO0Fun1INTP0Visiable = new LabelVisibleBindingToOption(this.lblFun1TKBOn0TriggerINTP0Info, optionSource.getOption("TKBO0Fun1INTP0").getItem("enable"));
		}

		if (optTKBO0Fun1INTP20 != null) {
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
			// Function 2 triggers follow the same guard and the same three bindings, on the
			// TKBO0Fun2 options.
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

	/**
	 * Same bindings as initTKBOn0ForcedOutputStopSettingUI, on the TKBO1 options; the row labels
	 * use LabelTextBindingToOptionName here where the TKBO0 method uses LabelBindingOption.
	 */
	protected void initTKBOn1ForcedOutputStopSettingUI() {
		IAllocatableOptionSource allocatableOptionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		//Enable TKBOn1 Forced Output Stop Setting
		new CheckButtonBindingItem(btnEnableTKBOn1ForcedOutputStop, optTKBO1ForcedOutputStop.getItem("enable"));
		// Trigger headings are tied to the operation options, as for TKBO0.
		new LabelEnableBindingToOptionEnable(lblTKBOn1Fun1Trigger, optTKBO1OperationFun1);
		new LabelEnableBindingToOptionEnable(lblTKBOn1Fun2Trigger, optTKBO1OperationFun2);

		// Pin PXX (TOXX) Used as Fixed OFF Output Pin
		new CheckButtonBindingItem(btnTKBOn1FixedOffUsed, optTKBO1FixedOffUsed.getItem("enable"));

		//Forced Output Stop Status
		new LabelTextBindingToOptionName(lblTKBOn1OutputStatus, optTKBO1OutputStatus);
		new LabelEnableBindingToOptionEnable(lblTKBOn1OutputStatus, optTKBO1OutputStatus);
		new ComboBindingOption(cmbTKBOn1OutputStatus, optTKBO1OutputStatus);

		//Forced Output Stop Clear Condition
		new LabelTextBindingToOptionName(lblFun1TKBOn1ClearCondition, optTKBO1OperationFun1);
		new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearCondition, optTKBO1OperationFun1);
		new ComboBindingOption(cmbFun1TKBOn1ClearCondition, optTKBO1OperationFun1);

		new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearConditionDesc, optTKBO1OperationFun1);
		new LabelTextBindingToOptionActualValue(lblFun1TKBOn1ClearConditionDesc, optTKBO1OperationFun1);

		//Forced Output Stop Release Condition
		new LabelTextBindingToOptionName(lblFun2TKBOn1OperationMode, optTKBO1OperationFun2);
		new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationMode, optTKBO1OperationFun2);
		new ComboBindingOption(cmbFun2TKBOn1OperationMode, optTKBO1OperationFun2);

		new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationModeDesc, optTKBO1OperationFun2);
		new LabelTextBindingToOptionActualValue(lblFun2TKBOn1OperationModeDesc, optTKBO1OperationFun2);

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP0 External interrup request from PORT(INTP0)
		if (this.optTKBO1Fun1INTP0 != null) {
			// Guarded by the null test above; the check box, the info label's enable state and its
			// visibility are all tied to the TKBO1Fun1INTP0 option.
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP0, optTKBO1Fun1INTP0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP0Info, optTKBO1Fun1INTP0);
			// Visibility uses a fresh lookup by the same key through allocatableOptionSource.
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP0Info,
					allocatableOptionSource.getOption("TKBO1Fun1INTP0").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP20 External interrup request from PORT(INTP20)
		if (this.optTKBO1Fun1INTP20 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP20, optTKBO1Fun1INTP20.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP20Info, optTKBO1Fun1INTP20);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP20Info,
					allocatableOptionSource.getOption("TKBO1Fun1INTP20").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerINTP21 External interrup request from PORT(INTP21)
		if (this.optTKBO1Fun1INTP21 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP21, optTKBO1Fun1INTP21.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP21Info, optTKBO1Fun1INTP21);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP21Info,
					allocatableOptionSource.getOption("TKBO1Fun1INTP21").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator0 Comparator 0 interrup request
		if (this.optTKBO1Fun1Comparator0 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator0, optTKBO1Fun1Comparator0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator0Info, optTKBO1Fun1Comparator0);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator0Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator0").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator1 Comparator 1 interrup request
		if (this.optTKBO1Fun1Comparator1 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator1, optTKBO1Fun1Comparator1.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator1Info, optTKBO1Fun1Comparator1);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator1Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator1").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator2 Comparator 2 interrup request
		if (this.optTKBO1Fun1Comparator2 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator2, optTKBO1Fun1Comparator2.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator2Info, optTKBO1Fun1Comparator2);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator2Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator2").getItem("enable"));
		}

		//Forced Output Stop Clear Event Fun1TKBOn1TriggerComparator3 Comparator 3 interrup request
		if (this.optTKBO1Fun1Comparator3 != null) {
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator3, optTKBO1Fun1Comparator3.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator3Info, optTKBO1Fun1Comparator3);
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator3Info,
					allocatableOptionSource.getOption("TKBO1Fun1Comparator3").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP0 External interrup request from PORT(INTP0)
		if (this.optTKBO1Fun2INTP0 != null) {
			// Function 2 triggers, with the same guard and the same three bindings.
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP0, optTKBO1Fun2INTP0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP0Info, optTKBO1Fun2INTP0);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP0Info,
					allocatableOptionSource.getOption("TKBO1Fun2INTP0").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP20 External interrup request from PORT(INTP20)
		if (this.optTKBO1Fun2INTP20 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP20, optTKBO1Fun2INTP20.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP20Info, optTKBO1Fun2INTP20);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP20Info,
					allocatableOptionSource.getOption("TKBO1Fun2INTP20").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerINTP21 External interrup request from PORT(INTP21)
		if (this.optTKBO1Fun2INTP21 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP21, optTKBO1Fun2INTP21.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP21Info, optTKBO1Fun2INTP21);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP21Info,
					allocatableOptionSource.getOption("TKBO1Fun2INTP21").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator0 Comparator 0 interrup request
		if (this.optTKBO1Fun2Comparator0 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator0, optTKBO1Fun2Comparator0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator0Info, optTKBO1Fun2Comparator0);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator0Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator0").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator1 Comparator 1 interrup request
		if (this.optTKBO1Fun2Comparator1 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator1, optTKBO1Fun2Comparator1.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator1Info, optTKBO1Fun2Comparator1);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator1Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator1").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator2 Comparator 2 interrup request
		if (this.optTKBO1Fun2Comparator2 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator2, optTKBO1Fun2Comparator2.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator2Info, optTKBO1Fun2Comparator2);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator2Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator2").getItem("enable"));
		}

		//Forced Output Stop Release Event Fun2TKBOn1TriggerComparator3 Comparator 3 interrup request
		if (this.optTKBO1Fun2Comparator3 != null) {
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator3, optTKBO1Fun2Comparator3.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator3Info, optTKBO1Fun2Comparator3);
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator3Info,
					allocatableOptionSource.getOption("TKBO1Fun2Comparator3").getItem("enable"));
		}
	}

	/**
	 * Four rows, each with a name binding and an enable binding on the label and a combo binding,
	 * all on one option.
	 */
	protected void initPulseCharMeasurementSettingUI() {
		new LabelTextBindingToOptionName(lbln0Operation, optOperationReg0);
		new LabelEnableBindingToOptionEnable(lbln0Operation, optOperationReg0);
		new ComboBindingOption(cmbn0Operation, optOperationReg0);

		new LabelTextBindingToOptionName(lbln0function, optFunctionReg0);
		new LabelEnableBindingToOptionEnable(lbln0function, optFunctionReg0);
		new ComboBindingOption(cmbn0function, optFunctionReg0);

		new LabelTextBindingToOptionName(lbln1Operation, optOperationReg1);
		new LabelEnableBindingToOptionEnable(lbln1Operation, optOperationReg1);
		new ComboBindingOption(cmbn1Operation, optOperationReg1);

		new LabelTextBindingToOptionName(lbln1function, optFunctionReg1);
		new LabelEnableBindingToOptionEnable(lbln1function, optFunctionReg1);
		new ComboBindingOption(cmbn1function, optFunctionReg1);
	}

	/**
	 * Five interrupts: each check box on item enable of its interrupt option, and its Priority
	 * label and combo on a separate priority option.
	 */
	protected void initInterruptSettingUI() {
		new CheckButtonBindingItem(btnTKBOn0TerminatedInt, optTerminatedIntTkb0.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
		new ComboBindingOption(cmbTKBOn0TerminatedPriority, optTerminatedTkb0Priority);

		new CheckButtonBindingItem(btnTKBOn0ActivatedInt, optActivatedIntTkb0.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
		new ComboBindingOption(cmbTKBOn0ActivatedPriority, optActivatedTkb0Priority);

		new CheckButtonBindingItem(btnTKBOn1TerminatedInt, optTerminatedIntTkb1.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
		new ComboBindingOption(cmbTKBOn1TerminatedPriority, optTerminatedTkb1Priority);

		new CheckButtonBindingItem(btnTKBOn1ActivatedInt, optActivatedIntTkb1.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
		new ComboBindingOption(cmbTKBOn1ActivatedPriority, optActivatedTkb1Priority);

		// The end-count interrupt follows the same check box and Priority pattern.
		new CheckButtonBindingItem(btnEnableINTTMKB, optEndCountInt.getItem("enable"));
		new LabelTextBindingToOptionName(lblINTTMKBpriority, optEndCountIntPriority);
		new LabelEnableBindingToOptionEnable(lblINTTMKBpriority, optEndCountIntPriority);
		new ComboBindingOption(cmbINTTMKBpriority, optEndCountIntPriority);
	}

	protected void deinitializeUI() {

	}

	protected void deinitializeOption() {

	}
}
