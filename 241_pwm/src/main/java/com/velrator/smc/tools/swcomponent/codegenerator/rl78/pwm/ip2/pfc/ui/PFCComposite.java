/*
 * Builds a form of eleven titled groups of labels, read-only combos, bordered text fields and
 * check boxes, and ties each control to a named option of the component's allocatable. The
 * constructor measures message strings with a GC to derive shared pixel widths, then builds each
 * group as a GridLayout of two to four columns filled in creation order. initializeOption stores
 * every option in a private field. initializeUI hands each widget and its option or option item to
 * a binding object, then writes the Level0 channel string into three group titles. Both init steps
 * read fields the earlier steps fill, so that order matters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.Messages;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Overrides the four lifecycle hooks of AbstractComposite: initializeOption and initializeUI do
 * the work, and the two deinitialize hooks are empty. The widget fields are protected, so a
 * subclass can reach them or override a create or init method for one group. The option fields are
 * private and are only written in initializeOption.
 */
public class PFCComposite extends AbstractComposite
{
	/**
	 * Widgets of the count source group, built by createClockSetting. They sit in a three-column
	 * grid: operation clock label and combo with an empty cell, then clock source label, combo and
	 * an actual-value label.
	 */
	protected Group   grpCountSourceSetting;
	protected Label   lblOperationClock;
	protected Combo   cmbOperationClock;
	protected Label   lblClockSource;
	protected Combo   cmbClockSource;
	protected Label   lblClockActualValue;

	/**
	 * Widgets of the PWM output group, a four-column grid with three rows. Each row holds a label,
	 * a bordered text field, a unit combo and an actual-value label. initPwmOutputSettingUI binds
	 * all three rows in the same pattern.
	 */
	protected Group   grpPWMOutputSetting;
	protected Label   lblPWMPeriod;
	protected Text    txtPWMPeriod;
	protected Combo   cmbPWMPeriodUnit;
	protected Label   lblPWMPeriodActualValue;
	protected Label   lblTKBO0OutputWidth;
	protected Text    txtTKBO0OutputWidth;
	protected Combo   cmbTKBO0OutputWidthUnit;
	protected Label   lblTKBO0OutputWidthActualValue;
	protected Label   lblTKBO1OutputWidth;
	protected Text    txtTKBO1OutputWidth;
	protected Combo   cmbTKBO1OutputWidthUnit;
	protected Label   lblTKBO1OutputWidthActualValue;

	/**
	 * The trigger output group holds one label and text field, bound later to the TKBTGCR option
	 * and its TKBTGCRText item.
	 */
	protected Group   grpTriggerOutputSetting;
	protected Label   lblTKBGCRn;
	protected Text    txtTKBGCRn;

	/**
	 * The maximum frequency group pairs a check box bound to the maximunFrequency option with a
	 * text field bound to a separate option, maximunFrequencyValue.
	 */
	protected Group   grpMaximunFrequencySetting;
	protected Button  btnMaximunFrequency;
	protected Text    txtMaximunFrequency;
	
	/**
	 * The restart function group holds the acceptable range label and combo plus two masking check
	 * boxes. The label spans both columns, so the combo sits on a row of its own behind a spacer.
	 */
	protected Group   grpRestartFunctionSetting;
	protected Label   lblAcceptableRange;
	protected Combo   cmbAcceptableRange;
	protected Button  btnSourceMaskingTKBOn0;
	protected Button  btnSourceMaskingTKBOn1;
	
	/**
	 * The output group is a single Group that holds the enable check box and default/active level
	 * controls for both TKBOn0 and TKBOn1, despite its field name.
	 */
	protected Group   grpTKBOn0OutputSetting;
	protected Button  btnEnableOutputTKBOn0;
	protected Label   lblTKBOn0DefaultLevel;
	protected Combo   cmbTKBOn0DefaultLevel;
	protected Label   lblTKBOn0ActiveLevel;
	protected Combo   cmbTKBOn0ActiveLevel;
	protected Button  btnEnableOutputTKBOn1;
	protected Label   lblTKBOn1DefaultLevel;
	protected Combo   cmbTKBOn1DefaultLevel;
	protected Label   lblTKBOn1ActiveLevel;
	protected Combo   cmbTKBOn1ActiveLevel;

	/**
	 * The skipping group holds four check boxes and a skipping count combo. The order of these
	 * declarations does not set the order on screen; createTRDSkippingSetting does, by the order
	 * in which it creates the widgets.
	 */
	protected Group   grpTRDSkippingSetting;
	protected Button  btnInterlockTrdKb;
	protected Button  btnFirstCycle;
	protected Button  btnADSignalSkipping;
	protected Button  btnCountEndIntp;
	protected Label   lblSkippingNum;
	protected Combo   cmbSkippingNum;

	/**
	 * The forced output stop group for TKBOn0 is a four-column grid. Each trigger source is a
	 * check box with an info label beside it, repeated once for function 1 and once for function
	 * 2. Each pair binds to its own option, and an init method skips binding a pair when its
	 * option field is null.
	 */
	protected Group   grpTKBOn0ForcedOutputStopSetting;
	protected Button  btnEnableTKBOn0ForcedOutputStop;
	protected Button  btnTKBOn0FixedOffUsed;
	protected Label   lblTKBOn0OutputStatus;
	protected Combo   cmbTKBOn0OutputStatus;
	protected Label   lblFun2TKBOn0OperationMode;
	protected Combo   cmbFun2TKBOn0OperationMode;
	protected Label   lblFun2TKBOn0OperationModeDesc;
	protected Label   lblFun1TKBOn0ClearCondition;
	protected Combo   cmbFun1TKBOn0ClearCondition;
	protected Label   lblFun1TKBOn0ClearConditiontDesc;
	protected Label   lblTKBOn0Fun1Trigger;
	protected Button  btnFun1TKBOn0TriggerINTP0;
	protected Label   lblFun1TKBOn0TriggerINTP0Info;
	protected Button  btnFun1TKBOn0TriggerINTP20;
	protected Label   lblFun1TKBOn0TriggerINTP20Info;
	protected Button  btnFun1TKBOn0TriggerINTP21;
	protected Label   lblFun1TKBOn0TriggerINTP21Info;
	protected Button  btnFun1TKBOn0TriggerComparator0;
	protected Label   lblFun1TKBOn0TriggerComparator0Info;
	protected Button  btnFun1TKBOn0TriggerComparator1;
	protected Label   lblFun1TKBOn0TriggerComparator1Info;
	protected Button  btnFun1TKBOn0TriggerComparator2;
	protected Label   lblFun1TKBOn0TriggerComparator2Info;
	protected Button  btnFun1TKBOn0TriggerComparator3;
	protected Label   lblFun1TKBOn0TriggerComparator3Info;
	protected Label   lblTKBOn0Fun2Trigger;
	protected Button  btnFun2TKBOn0TriggerINTP0;
	protected Label   lblFun2TKBOn0TriggerINTP0Info;
	protected Button  btnFun2TKBOn0TriggerINTP20;
	protected Label   lblFun2TKBOn0TriggerINTP20Info;
	protected Button  btnFun2TKBOn0TriggerINTP21;
	protected Label   lblFun2TKBOn0TriggerINTP21Info;
	protected Button  btnFun2TKBOn0TriggerComparator0;
	protected Label   lblFun2TKBOn0TriggerComparator0Info;
	protected Button  btnFun2TKBOn0TriggerComparator1;
	protected Label   lblFun2TKBOn0TriggerComparator1Info;
	protected Button  btnFun2TKBOn0TriggerComparator2;
	protected Label   lblFun2TKBOn0TriggerComparator2Info;
	protected Button  btnFun2TKBOn0TriggerComparator3;
	protected Label   lblFun2TKBOn0TriggerComparator3Info;

	/**
	 * The TKBOn1 forced output stop group mirrors the TKBOn0 group widget for widget; only the
	 * options bound in initTKBOn1ForcedOutputStopSettingUI differ.
	 */
	protected Group   grpTKBOn1ForcedOutputStopSetting;
	protected Button  btnEnableTKBOn1ForcedOutputStop;
	protected Button  btnTKBOn1FixedOffUsed;
	protected Label   lblTKBOn1OutputStatus;
	protected Combo   cmbTKBOn1OutputStatus;
	protected Label   lblFun2TKBOn1OperationMode;
	protected Combo   cmbFun2TKBOn1OperationMode;
	protected Label   lblFun2TKBOn1OperationModeDesc;
	protected Label   lblFun1TKBOn1ClearCondition;
	protected Combo   cmbFun1TKBOn1ClearCondition;
	protected Label   lblFun1TKBOn1ClearConditionDesc;
	/**
	 * Here the declarations list the function 2 trigger widgets before the function 1 ones. Layout
	 * follows creation order in createTKBOn1ForcedOutputStopSetting, where function 1 comes first,
	 * so this order has no effect on screen.
	 */
	protected Label   lblTKBOn1Fun1Trigger;
	protected Button  btnFun2TKBOn1TriggerINTP0;
	protected Label   lblFun2TKBOn1TriggerINTP0Info;
	protected Button  btnFun2TKBOn1TriggerINTP20;
	protected Label   lblFun2TKBOn1TriggerINTP20Info;
	protected Button  btnFun2TKBOn1TriggerINTP21;
	protected Label   lblFun2TKBOn1TriggerINTP21Info;
	protected Button  btnFun2TKBOn1TriggerComparator0;
	protected Label   lblFun2TKBOn1TriggerComparator0Info;
	protected Button  btnFun2TKBOn1TriggerComparator1;
	protected Label   lblFun2TKBOn1TriggerComparator1Info;
	protected Button  btnFun2TKBOn1TriggerComparator2;
	protected Label   lblFun2TKBOn1TriggerComparator2Info;
	protected Button  btnFun2TKBOn1TriggerComparator3;
	protected Label   lblFun2TKBOn1TriggerComparator3Info;
	protected Label   lblTKBOn1Fun2Trigger;
	protected Button  btnFun1TKBOn1TriggerINTP0;
	protected Label   lblFun1TKBOn1TriggerINTP0Info;
	protected Button  btnFun1TKBOn1TriggerINTP20;
	protected Label   lblFun1TKBOn1TriggerINTP20Info;
	protected Button  btnFun1TKBOn1TriggerINTP21;
	protected Label   lblFun1TKBOn1TriggerINTP21Info;
	protected Button  btnFun1TKBOn1TriggerComparator0;
	protected Label   lblFun1TKBOn1TriggerComparator0Info;
	protected Button  btnFun1TKBOn1TriggerComparator1;
	protected Label   lblFun1TKBOn1TriggerComparator1Info;
	protected Button  btnFun1TKBOn1TriggerComparator2;
	protected Label   lblFun1TKBOn1TriggerComparator2Info;
	protected Button  btnFun1TKBOn1TriggerComparator3;
	protected Label   lblFun1TKBOn1TriggerComparator3Info;

	/**
	 * The pulse measurement group holds an operation and a function label and combo for each of
	 * the two registers n0 and n1, in a two-column grid.
	 */
	protected Group   grpPulseCharMeasurementSetting;
	protected Label   lbln0Operation;
	protected Combo   cmbn0Operation;
	protected Label   lbln0function;
	protected Combo   cmbn0function;
	protected Label   lbln1Operation;
	protected Combo   cmbn1Operation;
	protected Label   lbln1function;
	protected Combo   cmbn1function;

	/**
	 * The interrupt group holds five check boxes, each followed by a priority label and combo.
	 * Each check box binds to an enable item, and each label and combo binds to a separate
	 * priority option.
	 */
	protected Group   grpInterruptSetting;
	protected Button  btnTKBOn0TerminatedInt;
	protected Label   lblTKBOn0TerminatedPriority;
	protected Combo   cmbTKBOn0TerminatedPriority;
	protected Button  btnTKBOn0ActivatedInt;
	protected Label   lblTKBOn0ActivatedPriority;
	protected Combo   cmbTKBOn0ActivatedPriority;
	protected Button  btnTKBOn1TerminatedInt;
	protected Label   lblTKBOn1TerminatedPriority;
	protected Combo   cmbTKBOn1TerminatedPriority;
	protected Button  btnTKBOn1ActivatedInt;
	protected Label   lblTKBOn1ActivatedPriority;
	protected Combo   cmbTKBOn1ActivatedPriority;
	protected Button  btnEnableINTTMKB;
	protected Label   lblINTTMKBpriority;
	protected Combo   cmbINTTMKBpriority;
	
	/**
	 * Option handles filled by initializeOption from the allocatable's option source, one per
	 * configurable setting. Most are dereferenced in the init methods without a null check, so a
	 * lookup that returns null makes initializeUI throw.
	 */
	private IOption optOperationClock;
	private IOption optClockSource;
	private IOption optPulsePeriod;
	private IOption optPwmPeriodUnit;
	private IOption optTKBO0width;
	private IOption optTKBO0widthUnit;
	private IOption optTKBO1width;
	private IOption optTKBO1widthUnit;
	private IOption optTKBTGCR;
	private IOption optMaximunFrequency;
	private IOption optMaximunFrequencyValue;
	private IOption optAcceptableRange;
	private IOption optActiveTKBOn0Used;
	private IOption optActiveTKBOn1Used;
	private IOption optOutputTKBO0;
	private IOption optTKBO0defaultLevel;
	private IOption optTKBO0activeLevel;
	private IOption optOutputTKBO1;
	private IOption optTKBO1defaultLevel;
	private IOption optTKBO1activeLevel;
	private IOption optInterlockTrdTkb;
	private IOption optFirstCycleOutput;
	private IOption optADSignalSkipping;
	private IOption optCountEndIntp;
	private IOption optSkippingCountSelect;
	
	/**
	 * The TKBO0 forced-stop options. The fourteen trigger options, seven per function, are the
	 * only option fields in this class that the init methods check for null before binding.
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
	 * The TKBO1 counterparts of the fields above, looked up under the same names with TKBO1 in
	 * place of TKBO0 and bound in initTKBOn1ForcedOutputStopSettingUI.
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
	 * Options for the pulse measurement registers and the interrupt settings. Each interrupt has
	 * an enable option, read through its enable item, and a separate priority option for the label
	 * and combo.
	 */
	private IOption optOperationReg0;
	private IOption optOperationReg1;
	private IOption optFunctionReg0;
	private IOption optFunctionReg1;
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
	 * Shared widthHint for first-column labels in most groups. It is the measured width of the
	 * MaximunFrequencySetting message plus that of the OutputSetting message. With example widths
	 * of 201 and 100 pixels it is 301.
	 */
	protected int firstWidth;
	/**
	 * Width for ordinary combos: half the MaximunFrequencySetting width, using integer division,
	 * plus spaceWidth20. With 201 and 30 it is 100 + 30 = 130. Unit combos use a third of it, 43,
	 * and the PWM period actual-value label uses twice it, 260.
	 */
	protected int comboxWidth;
	/**
	 * The MaximunFrequencySetting width minus the DescInfo width, 201 - 40 = 161 in the example.
	 * Output status combos use it directly, and the description labels use firstWidth + 2 *
	 * infoWidth, 301 + 322 = 623.
	 */
	protected int infoWidth;
	protected int comboxMidWidth;
	/**
	 * Width for text fields: half the MaximunFrequencySetting width plus unitInterval plus
	 * spaceWidth20, so 100 + 40 + 30 = 170 with the example widths.
	 */
	protected int txtboxWidth;
	/**
	 * Width hint for each trigger check box, taken from the measured OutputDitheringSetting
	 * message. Each info label beside a check box uses this plus spaceWidth20, for example 120 +
	 * 30 = 150.
	 */
	protected int controlInterval;
	/**
	 * Measured width of the Space message, used as padding added to other hints.
	 */
	protected int spaceWidth20;
	/**
	 * Measured width of the DescInfo message, used as a horizontal indent before unit combos and
	 * actual-value labels, and inside txtboxWidth.
	 */
	protected int unitInterval;
	/**
	 * infoWidth + txtboxWidth. The DescInfo width cancels out, leaving M + M/2 + spaceWidth20 for
	 * a MaximunFrequencySetting width M: 201 + 100 + 30 = 331. The clock actual-value label uses
	 * it, and the pulse function combos use it plus spaceWidth20, giving 361.
	 */
	protected int maxComboxWidth;
	/**
	 * Measures text first, because every create method reads the width fields. It then stacks the
	 * groups top to bottom in a one-column grid. Creation order is display order, so moving a
	 * create call moves its group on screen. No options are touched here; binding waits for
	 * initializeOption and initializeUI.
	 */
	public PFCComposite(Composite parent, int style) {
		super(parent, style);
		// The GC is made on parent, so textExtent measures in the parent control's font and the
		// width fields scale with that font.
		GC gc = new GC(parent);
		spaceWidth20 = gc.textExtent(Messages.TKB3_ex_Space).x;
		unitInterval = gc.textExtent(Messages.TKB3_ex_DescInfo).x;
		// All widths are derived from rendered text extents rather than fixed pixels. With example
		// widths of MaximunFrequencySetting 201, OutputSetting 100, DescInfo 40 and Space 30, this
		// gives 301.
		firstWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x  + gc.textExtent(Messages.TKB3_ex_OutputSetting).x;
		comboxWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x /2 +  spaceWidth20 ;
		// Only this width subtracts one measurement from another. If the DescInfo message rendered
		// wider than the MaximunFrequencySetting message, the result would be negative.
		infoWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x - gc.textExtent(Messages.TKB3_ex_DescInfo).x;
		txtboxWidth= gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x /2 + unitInterval +  spaceWidth20;
		controlInterval = gc.textExtent(Messages.TKB3_ex_OutputDitheringSetting).x;
		comboxMidWidth = gc.textExtent(Messages.TKB3_ex_RestartFunctionSetting).x;
		maxComboxWidth = infoWidth + txtboxWidth;
		// The GC holds a native resource, so it is released as soon as measuring ends. Nothing
		// after this line draws or measures with it.
		gc.dispose();
		// One column with no equal widths, so each group takes a full row. Each group's GridData
		// fills horizontally and grabs extra width, so the groups stretch to the composite's
		// width.
		setLayout(new GridLayout(1, false));
		// Each create method is passed this and style 0. Only createClockSetting and
		// createTKBOn0ForcedOutputStopSetting build their Group from the parent and style
		// arguments; the others build on this with SWT.NONE, which is the same parent here.
		createClockSetting(this, 0);
		createPWMOutputSetting(this, 0);
		createTriggerOutputSetting(this, 0);
		createMaximunFrequencySetting(this, 0);
		createRestartFunctionSetting(this, 0);
		createTKBOOutputSetting(this, 0);
		createTRDSkippingSetting(this, 0);
		createTKBOn0ForcedOutputStopSetting(this, 0);
		createTKBOn1ForcedOutputStopSetting(this, 0);
		createPulseCharMeasurementSetting(this, 0);
		createInterruptSetting(this, 0);
	}

	/**
	 * Builds the count source group in a three-column grid. Row one is the operation clock label,
	 * its combo and an empty filler label. Row two is the clock source label, its combo and a
	 * colored actual-value label in the third column.
	 */
	protected void createClockSetting(Composite parent, int style)
	{
		//Clock Setting
		this.grpCountSourceSetting = new Group(parent, style);
		// Fills horizontally and grabs extra width but not extra height, matching every other
		// group in this class.
		this.grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpCountSourceSetting.setText(Messages.TKB3_ex_CountSourceSetting);
		this.grpCountSourceSetting.setLayout(new GridLayout(3, false));

		{
			//operation clock
			this.lblOperationClock = new Label( this.grpCountSourceSetting, SWT.NONE);
			// The firstWidth hint keeps the combos lined up with the second column of the other
			// groups that use the same hint.
			GridData gdlblOperationClock = new GridData(SWT.FILL,SWT.CENTER,false, false,1,1);
			gdlblOperationClock.widthHint = firstWidth;
			this.lblOperationClock .setLayoutData(gdlblOperationClock);
			// initCountSourceSettingUI later attaches a name binding to this same label, so this
			// literal is only the text at creation.
			this.lblOperationClock.setText("Operation clock");

			this.cmbOperationClock = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
			GridData gdcmbOperationClock = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdcmbOperationClock.widthHint= comboxWidth;
			this.cmbOperationClock.setLayoutData(gdcmbOperationClock);

			//No label
			new Label( this.grpCountSourceSetting, SWT.NONE);

			// The unnamed label created just above fills the third cell of row one, so this label
			// starts row two. Removing that filler would move the clock source label into column
			// three.
			this.lblClockSource = new Label( this.grpCountSourceSetting, SWT.NONE);
			this.lblClockSource . setText("Clock source");

			this.cmbClockSource = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
			GridData gdcmbClockSource = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdcmbClockSource.widthHint= comboxWidth;
			this.cmbClockSource.setLayoutData(gdcmbClockSource);

			// Shows a value derived from the clock source option. initCountSourceSettingUI binds
			// it to the actual value of optClockSource, not optOperationClock. Until then it shows
			// the DescInfo message, and it is drawn in the system link foreground color.
			lblClockActualValue = new Label(this.grpCountSourceSetting, SWT.NONE);
			lblClockActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblClockActualValue = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblClockActualValue.horizontalIndent =  unitInterval;
			gdlblClockActualValue.widthHint= maxComboxWidth;
			this.lblClockActualValue.setLayoutData(gdlblClockActualValue);
			lblClockActualValue.setText(Messages.TKB3_ex_DescInfo);
		}
	}
	/**
	 * Builds three rows of four cells: a label, a text field, a unit combo and an actual-value
	 * label. The group is attached to this composite, and the parent and style arguments are not
	 * read.
	 */
	protected void createPWMOutputSetting(Composite parent, int style)
	{
		//PWM Output Setting
		this.grpPWMOutputSetting = new Group(this, SWT.NONE);
		this.grpPWMOutputSetting.setLayout(new GridLayout( 4 , false ));
		this.grpPWMOutputSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpPWMOutputSetting.setText(Messages.TKB3_ex_PWMOutputSetting);
		{
			//pulse Period
			this.lblPWMPeriod = new Label( this.grpPWMOutputSetting, SWT.NONE);
			GridData gdlblPWMPeriod = new GridData(SWT.FILL,SWT.CENTER,false, false,1,1);
			gdlblPWMPeriod.widthHint = firstWidth ;
			this.lblPWMPeriod .setLayoutData(gdlblPWMPeriod);
			this.lblPWMPeriod.setText("PWM period");

			this.txtPWMPeriod = new Text( this.grpPWMOutputSetting, SWT.BORDER );
			GridData gdtxtPWMPeriod = new GridData(SWT.LEFT,SWT.CENTER, false, false,1,1);
			gdtxtPWMPeriod.widthHint = txtboxWidth; 
			this.txtPWMPeriod. setLayoutData(gdtxtPWMPeriod);

			this.cmbPWMPeriodUnit  = new Combo( this.grpPWMOutputSetting,  SWT.READ_ONLY);
			GridData gdcmbPWMPeriodUnit = new GridData(SWT.FILL ,SWT.CENTER, false, false, 1, 1);
			// A third of comboxWidth, 130 / 3 = 43 in the constructor example, with unitInterval
			// of indent before it.
			gdcmbPWMPeriodUnit.widthHint= comboxWidth/3;
			gdcmbPWMPeriodUnit.horizontalIndent = unitInterval;
			this.cmbPWMPeriodUnit.setLayoutData(gdcmbPWMPeriodUnit);

			this.lblPWMPeriodActualValue = new Label(  this.grpPWMOutputSetting, SWT.NONE);
			GridData gdlblPWMPeriodActualValue = new GridData(SWT.LEFT,SWT.CENTER, false, false,1,1);
			// The period's actual-value label is hinted at twice comboxWidth, 260 in the example.
			// The two width rows below hint their actual-value labels at firstWidth instead.
			gdlblPWMPeriodActualValue.widthHint =comboxWidth*2;
			this.lblPWMPeriodActualValue.setLayoutData(gdlblPWMPeriodActualValue);
			// The GridData is the object already handed to the label, so changing its indent after
			// setLayoutData still applies at the next layout.
			gdlblPWMPeriodActualValue.horizontalIndent = unitInterval;
			this.lblPWMPeriodActualValue.setText(Messages.TKB3_ex_ActualValue);
			
			//Width Output
			this.lblTKBO0OutputWidth = new Label( this.grpPWMOutputSetting, SWT.NONE);
			GridData gdlblTKBO0OutputWidth = new GridData(SWT.FILL,SWT.CENTER,false, false,1,1);
			gdlblTKBO0OutputWidth.widthHint = firstWidth ;
			this.lblTKBO0OutputWidth .setLayoutData(gdlblTKBO0OutputWidth);
			// The Java literal holds a backslash before [#n0]. initializeUI rewrites [#n0] only in
			// three group titles, so this widget text is not rewritten in this class. A name
			// binding is attached to this label later.
			this.lblTKBO0OutputWidth.setText("Active width for TKBO\\[#n0]0 output");

			this.txtTKBO0OutputWidth = new Text( this.grpPWMOutputSetting, SWT.BORDER );
			GridData gdtxtTKBO0OutputWidth = new GridData(SWT.LEFT,SWT.CENTER, false, false, 1, 1);
			gdtxtTKBO0OutputWidth.widthHint = txtboxWidth; 
			this.txtTKBO0OutputWidth.setLayoutData(gdtxtTKBO0OutputWidth);

			this.cmbTKBO0OutputWidthUnit  = new Combo( this.grpPWMOutputSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBO0OutputWidthUnit = new GridData(SWT.FILL ,SWT.CENTER, false, false, 1, 1);
			gdcmbTKBO0OutputWidthUnit.widthHint= comboxWidth/3;
			gdcmbTKBO0OutputWidthUnit.horizontalIndent = unitInterval;
			this.cmbTKBO0OutputWidthUnit.setLayoutData(gdcmbTKBO0OutputWidthUnit);

			this.lblTKBO0OutputWidthActualValue = new Label(  this.grpPWMOutputSetting, SWT.NONE);
			GridData gdlblTKBO0OutputWidthActualValue = new GridData(SWT.LEFT,SWT.CENTER, false, false, 1, 1);
			gdlblTKBO0OutputWidthActualValue.widthHint= firstWidth;
			this.lblTKBO0OutputWidthActualValue.setLayoutData(gdlblTKBO0OutputWidthActualValue);
			gdlblTKBO0OutputWidthActualValue.horizontalIndent = unitInterval;
			this.lblTKBO0OutputWidthActualValue.setText(Messages.TKB3_ex_ActualValue);

			this.lblTKBO1OutputWidth = new Label( this.grpPWMOutputSetting, SWT.NONE);
			GridData gdlblTKBO1OutputWidth = new GridData(SWT.FILL,SWT.CENTER,false, false,1,1);
			gdlblTKBO1OutputWidth.widthHint = firstWidth;
			this.lblTKBO1OutputWidth .setLayoutData(gdlblTKBO1OutputWidth);
			this.lblTKBO1OutputWidth.setText("Active width for TKBO\\[#n0]1 output");

			this.txtTKBO1OutputWidth = new Text( this.grpPWMOutputSetting, SWT.BORDER);
			GridData gdtxtTKBO1OutputWidth = new GridData(SWT.LEFT,SWT.CENTER, false, false, 1, 1);
			gdtxtTKBO1OutputWidth.widthHint = txtboxWidth; 
			this.txtTKBO1OutputWidth. setLayoutData(gdtxtTKBO1OutputWidth);

			this.cmbTKBO1OutputWidthUnit  = new Combo( this.grpPWMOutputSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBO1OutputWidthUnit = new GridData(SWT.FILL ,SWT.CENTER, false, false, 1, 1);
			gdcmbTKBO1OutputWidthUnit.widthHint= comboxWidth/3;
			gdcmbTKBO1OutputWidthUnit.horizontalIndent = unitInterval;
			this.cmbTKBO1OutputWidthUnit.setLayoutData(gdcmbTKBO1OutputWidthUnit);

			this.lblTKBO1OutputWidthActualValue = new Label(  this.grpPWMOutputSetting, SWT.NONE);
			GridData gdlblDuty1ActualValue = new GridData(SWT.LEFT,SWT.CENTER, false, false,1,1);
			gdlblDuty1ActualValue.widthHint = firstWidth;
			gdlblDuty1ActualValue.horizontalIndent = unitInterval;
			this.lblTKBO1OutputWidthActualValue.setLayoutData(gdlblDuty1ActualValue);
			this.lblTKBO1OutputWidthActualValue.setText(Messages.TKB3_ex_ActualValue);
		}
	}
	
	/**
	 * One row of two cells: the register label and a bordered text field. The group is attached to
	 * this composite, and the parent and style arguments are not read.
	 */
	protected void createTriggerOutputSetting(Composite parent, int style)
	{
		//Trigger Output Setting
		this.grpTriggerOutputSetting = new Group(this, SWT.NONE);
		this.grpTriggerOutputSetting.setLayout(new GridLayout( 2, false ));
		this.grpTriggerOutputSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpTriggerOutputSetting.setText(Messages.TKB3_ex_TriggerOutputSetting);
		{
			this.lblTKBGCRn = new Label( this.grpTriggerOutputSetting, SWT.NONE );
			GridData gdlblTKBGCRn = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1 );
			gdlblTKBGCRn.widthHint = firstWidth;
			this.lblTKBGCRn.setLayoutData(gdlblTKBGCRn);
			this.lblTKBGCRn.setText("TKBTGCR\\[#n0] value");

			this.txtTKBGCRn = new Text( this.grpTriggerOutputSetting, SWT.BORDER );
			GridData gdtxtTKBGCRn = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdtxtTKBGCRn.widthHint = txtboxWidth;
			this.txtTKBGCRn.setLayoutData(gdtxtTKBGCRn);
			// Initial text only. initTriggerOutputSettingUI later binds this field to the
			// TKBTGCRText item of the TKBTGCR option.
			this.txtTKBGCRn.setText("100");
		}
	}
	
	/**
	 * One row of two cells: the enable check box and the limit text field. The field's width lines
	 * up with the other text fields because both use txtboxWidth.
	 */
	protected void createMaximunFrequencySetting(Composite parent, int style)
	{
		//Maximun frequency Setting
		this.grpMaximunFrequencySetting = new Group(this, SWT.NONE);
		this.grpMaximunFrequencySetting.setLayout(new GridLayout( 2 , false ));
		this.grpMaximunFrequencySetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpMaximunFrequencySetting.setText(Messages.TKB3_ex_MaximunFrequencySetting);
		{
			this.btnMaximunFrequency = new Button( this.grpMaximunFrequencySetting, SWT.CHECK);
			GridData gdbtnMaximunFrequency= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1 );
			gdbtnMaximunFrequency.widthHint = firstWidth;
			this.btnMaximunFrequency.setText("Enable the maximun frequency limit function of TKBO\\[#n0]0,TKBO\\[#n0]1");
			this.btnMaximunFrequency.setLayoutData(gdbtnMaximunFrequency);

			this.txtMaximunFrequency = new Text( this.grpMaximunFrequencySetting, SWT.BORDER  );
			GridData gdtxtMaximunFrequency = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdtxtMaximunFrequency.widthHint = txtboxWidth;
			this.txtMaximunFrequency.setLayoutData(gdtxtMaximunFrequency);
			// Initial text only. The field is bound to the maximunFrequencyText item of
			// maximunFrequencyValue, a different option from the check box's.
			this.txtMaximunFrequency.setText("100");
		}
	
	}
	
	/**
	 * Builds a two-column grid where the acceptable range label spans a whole row. An empty spacer
	 * then pushes the combo into column two, and each masking check box spans a row of its own.
	 */
	protected void createRestartFunctionSetting(Composite parent, int style)
	{
		//Restart Function Setting
		this.grpRestartFunctionSetting = new Group(this, SWT.NONE);
		this.grpRestartFunctionSetting.setLayout(new GridLayout( 2 , false ));
		this.grpRestartFunctionSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpRestartFunctionSetting.setText(Messages.TKB3_ex_RestartFunctionSetting);

		//Acceptable range
		this.lblAcceptableRange = new Label( this.grpRestartFunctionSetting, SWT.NONE );
		// A horizontal span of 2 gives the long label its own row, leaving no cell beside it for
		// the combo.
		GridData gdlblAcceptableRange = new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1);
		this.lblAcceptableRange.setLayoutData(gdlblAcceptableRange);
		lblAcceptableRange.setText("Acceptable range of INTP21 input that immediately outputs TKBO\\[#n0]1");

		//No label
		Label lblspace = new Label(this.grpRestartFunctionSetting, SWT.NONE);
		// The spacer's firstWidth hint makes the combo start where second-column controls start in
		// the other groups.
		GridData gdlblspace = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
		gdlblspace.widthHint = firstWidth;
		lblspace.setLayoutData(gdlblspace);

		this.cmbAcceptableRange= new Combo(this.grpRestartFunctionSetting, SWT.READ_ONLY);
		GridData gdcmbAcceptableRange = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
		gdcmbAcceptableRange.widthHint= comboxWidth;
		this.cmbAcceptableRange.setLayoutData(gdcmbAcceptableRange);

		this.btnSourceMaskingTKBOn0 = new Button( this.grpRestartFunctionSetting, SWT.CHECK);
		GridData gdbtnSourceMaskingTKBOn0= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1);
		this.btnSourceMaskingTKBOn0.setLayoutData(gdbtnSourceMaskingTKBOn0);
		this.btnSourceMaskingTKBOn0.setText("Active TKBO\\[#n0]0 is used as a source for masking");

		this.btnSourceMaskingTKBOn1 = new Button( this.grpRestartFunctionSetting, SWT.CHECK);
		GridData gdbtnSourceMaskingTKBOn1= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1);
		this.btnSourceMaskingTKBOn1.setLayoutData(gdbtnSourceMaskingTKBOn1);
		this.btnSourceMaskingTKBOn1.setText("Active TKBO\\[#n0]1 is used as a source for masking");
	}
	
	/**
	 * Builds one two-column group for both outputs. Each output gets an enable check box spanning
	 * both columns, then default level and active level rows, each with a label and a combo.
	 */
	protected void createTKBOOutputSetting(Composite parent, int style)
	{
		//TKBO Output Setting
		this.grpTKBOn0OutputSetting= new Group(this, SWT.NONE);
		this.grpTKBOn0OutputSetting.setLayout(new GridLayout( 2, false ));
		this.grpTKBOn0OutputSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpTKBOn0OutputSetting.setText(Messages.TKB3_ex_OutputSetting);
		{
			this.btnEnableOutputTKBOn0 = new Button( this.grpTKBOn0OutputSetting, SWT.CHECK);
			// The span of 2 keeps the check box on its own row. Its firstWidth hint is narrower
			// than the two columns it spans.
			GridData gdbtnEnableOutputTKBOn0= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			gdbtnEnableOutputTKBOn0.widthHint = firstWidth;
			this.btnEnableOutputTKBOn0.setText("Enable TKBO\\[#n0]0 output");
			this.btnEnableOutputTKBOn0.setLayoutData(gdbtnEnableOutputTKBOn0);
			
			this.lblTKBOn0DefaultLevel = new Label(this.grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn0DefaultLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn0DefaultLevel .widthHint = firstWidth;
			this.lblTKBOn0DefaultLevel.setLayoutData(gdlblTKBOn0DefaultLevel);
			this.lblTKBOn0DefaultLevel.setText("Default level");

			this.cmbTKBOn0DefaultLevel = new Combo(this.grpTKBOn0OutputSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0DefaultLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdcmbTKBOn0DefaultLevel.widthHint= comboxWidth;
			this.cmbTKBOn0DefaultLevel.setLayoutData(gdcmbTKBOn0DefaultLevel);
			
			this.lblTKBOn0ActiveLevel = new Label(this.grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn0ActiveLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn0ActiveLevel.widthHint = firstWidth;
			this.lblTKBOn0ActiveLevel.setLayoutData(gdlblTKBOn0ActiveLevel);
			this.lblTKBOn0ActiveLevel.setText("Active level");
			

			this.cmbTKBOn0ActiveLevel  = new Combo(this.grpTKBOn0OutputSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBOn0ActiveLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbTKBOn0ActiveLevel.widthHint= comboxWidth;;
			this.cmbTKBOn0ActiveLevel.setLayoutData(gdcmbTKBOn0ActiveLevel);

			
			// The TKBOn1 controls go into the same grpTKBOn0OutputSetting group and continue its
			// grid below the TKBOn0 rows.
			this.btnEnableOutputTKBOn1= new Button( this.grpTKBOn0OutputSetting, SWT.CHECK);
			GridData gdbtnEnableOutputTKBOn1= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			gdbtnEnableOutputTKBOn1.widthHint = firstWidth;
			this.btnEnableOutputTKBOn1.setText("Enable TKBO\\[#n0]1 output");
			this.btnEnableOutputTKBOn1.setLayoutData(gdbtnEnableOutputTKBOn1);
			
			this.lblTKBOn1DefaultLevel = new Label(this.grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn1DefaultLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn1DefaultLevel.widthHint = firstWidth;
			this.lblTKBOn1DefaultLevel.setLayoutData(gdlblTKBOn1DefaultLevel);
			this.lblTKBOn1DefaultLevel.setText("Default level");

			this.cmbTKBOn1DefaultLevel  = new Combo(this.grpTKBOn0OutputSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBOn1DefaultLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbTKBOn1DefaultLevel.widthHint= comboxWidth;
			this.cmbTKBOn1DefaultLevel.setLayoutData(gdcmbTKBOn1DefaultLevel);

			this.lblTKBOn1ActiveLevel = new Label(this.grpTKBOn0OutputSetting, SWT.NONE);
			GridData gdlblTKBOn1ActiveLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn1ActiveLevel.widthHint = firstWidth;
			this.lblTKBOn1ActiveLevel.setLayoutData(gdlblTKBOn1ActiveLevel);
			this.lblTKBOn1ActiveLevel.setText("Active level");

			this.cmbTKBOn1ActiveLevel  = new Combo(this.grpTKBOn0OutputSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBOn1ActiveLevel = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbTKBOn1ActiveLevel.widthHint= comboxWidth;
			this.cmbTKBOn1ActiveLevel.setLayoutData(gdcmbTKBOn1ActiveLevel);
		}
	}
	
	/**
	 * Builds four full-row check boxes followed by a skipping count label and combo in a
	 * two-column grid.
	 */
	protected void createTRDSkippingSetting(Composite parent, int style)
	{
		//TRD Skipping Setting
		this.grpTRDSkippingSetting = new Group(this, SWT.NONE);
		this.grpTRDSkippingSetting.setLayout(new GridLayout( 2, false ));
		this.grpTRDSkippingSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpTRDSkippingSetting.setText(Messages.TKB3_ex_TRDSkippingSetting);
		{
			// The check boxes appear in creation order: interlock, A/D skipping, count end, then
			// first cycle. initTRDSkippingSettingUI binds them in a different order, which does
			// not affect the layout.
			this.btnInterlockTrdKb= new Button( this.grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnInterlockTrdKb= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnInterlockTrdKb.setText("Enable interlock with timer RD2 in the timer-KB PWM output gating mode");
			this.btnInterlockTrdKb.setLayoutData(gdbtnInterlockTrdKb);
			
			this.btnADSignalSkipping= new Button( this.grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnADSignalSkipping= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnADSignalSkipping.setText("Enable A/D trigger signal skipping");
			this.btnADSignalSkipping.setLayoutData(gdbtnADSignalSkipping);
			
			this.btnCountEndIntp= new Button( this.grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnCountEndIntp= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnCountEndIntp.setText("Enable the count end interrupt signal skipping");
			this.btnCountEndIntp.setLayoutData(gdbtnCountEndIntp);
			
			// Created last of the four, so first cycle output shows below count end even though
			// its field is declared second.
			this.btnFirstCycle= new Button( this.grpTRDSkippingSetting, SWT.CHECK);
			GridData gdbtnFirstCycle= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnFirstCycle.setText("Enable the first cycle output");
			this.btnFirstCycle.setLayoutData(gdbtnFirstCycle);
			
			this.lblSkippingNum = new Label(this.grpTRDSkippingSetting, SWT.NONE);
			GridData gdlblSkippingNum = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblSkippingNum.widthHint = firstWidth;
			this.lblSkippingNum.setLayoutData(gdlblSkippingNum);
			this.lblSkippingNum.setText("Skipping count select");
			

			this.cmbSkippingNum  = new Combo(this.grpTRDSkippingSetting, SWT.READ_ONLY);
			GridData gdcmbSkippingNum = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbSkippingNum.widthHint= comboxWidth;
			this.cmbSkippingNum.setLayoutData(gdcmbSkippingNum);
		}
	}
	/**
	 * Builds the TKBOn0 forced-stop group as a four-column grid. It starts with full-row enable
	 * and fixed-off check boxes. Next come rows of a label and a combo spanning three cells, for
	 * output status and for functions 1 and 2, each function followed by a full-row description
	 * label. Each trigger list has a full-row heading and seven check-box-and-info pairs.
	 */
	protected void createTKBOn0ForcedOutputStopSetting(Composite parent, int style)
	{
		//TKBOn0 Forced Output Stop  Setting
		this.grpTKBOn0ForcedOutputStopSetting= new Group(parent, style);
		// Four columns hold two trigger pairs per row. Seven pairs fill three rows, and Comparator
		// 3 sits alone in a fourth row. The function 2 heading needs four cells, so GridLayout
		// wraps it to a new row.
		this.grpTKBOn0ForcedOutputStopSetting.setLayout(new GridLayout( 4 , false ));
		this.grpTKBOn0ForcedOutputStopSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpTKBOn0ForcedOutputStopSetting.setText(Messages.TKB3_ex_TKBOn0ForcedOutputStopSetting);
		 
		///////////////////////TKBOn0 -- Start/////////////////////////////				
		{
			//enable TKBO0  Forced Output Stop 
			this.btnEnableTKBOn0ForcedOutputStop = new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			// A span of 4 gives the check box the full width of the grid.
			GridData gdbtnEnableTKBOn0ForcedOutputStop= new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1 );
			gdbtnEnableTKBOn0ForcedOutputStop.widthHint = firstWidth;
			this.btnEnableTKBOn0ForcedOutputStop.setText("Enable TKBO\\[#n0]0 forced output stop function");
			this.btnEnableTKBOn0ForcedOutputStop.setLayoutData(gdbtnEnableTKBOn0ForcedOutputStop);
	
			//Using the fixed off function
			this.btnTKBOn0FixedOffUsed = new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFixedOffUsed= new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1 );
			gdbtnFixedOffUsed.widthHint = firstWidth;
			this.btnTKBOn0FixedOffUsed.setText("Using the fixed off function");
			this.btnTKBOn0FixedOffUsed.setLayoutData(gdbtnFixedOffUsed);
	
			//Output status
			this.lblTKBOn0OutputStatus = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblOutputStatus = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblOutputStatus.widthHint = firstWidth;
			this.lblTKBOn0OutputStatus.setLayoutData(gdlblOutputStatus);
			this.lblTKBOn0OutputStatus.setText("Output level selection for function 1 and function 2");

			
			this.cmbTKBOn0OutputStatus  = new Combo(this.grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
			// Spanning the three remaining columns puts the combo on the same row as its label. It
			// is hinted at infoWidth, wider than the comboxWidth used by the function combos.
			GridData gdcmbOutputStatus = new GridData(SWT.LEFT,SWT.CENTER,false, false, 3, 1);
			gdcmbOutputStatus.widthHint = infoWidth;
			this.cmbTKBOn0OutputStatus.setLayoutData(gdcmbOutputStatus);
	
			//Forced stop opration 1
			this.lblFun1TKBOn0ClearCondition = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblFun1TKBOn0ClearCondition.widthHint = firstWidth;
			this.lblFun1TKBOn0ClearCondition.setLayoutData(gdlblFun1TKBOn0ClearCondition);
			this.lblFun1TKBOn0ClearCondition.setText("Forced output stop function 1 operation (TKBO\\[#n0]0)");
			
			this.cmbFun1TKBOn0ClearCondition  = new Combo(this.grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
			GridData gdcmbFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,SWT.CENTER,false, false, 3, 1);
			gdcmbFun1TKBOn0ClearCondition.widthHint = comboxWidth;
			this.cmbFun1TKBOn0ClearCondition.setLayoutData(gdcmbFun1TKBOn0ClearCondition);
	
			this.lblFun1TKBOn0ClearConditiontDesc = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0ClearConditiontDesc.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			// A full-row label under the function 1 combo, shown in the link color. It starts with
			// the DescInfo message and is later bound to the function 1 option's actual value.
			GridData gdlblFun1TKBOn0ClearConditionDesc = new GridData(SWT.LEFT,SWT.CENTER,false, false,4,1);
			lblFun1TKBOn0ClearConditiontDesc.setLayoutData(gdlblFun1TKBOn0ClearConditionDesc);
			// firstWidth + 2 * infoWidth, which is 301 + 322 = 623 in the constructor example. The
			// value is set on the GridData after it was handed to the label, and it still applies.
			gdlblFun1TKBOn0ClearConditionDesc.widthHint = firstWidth + infoWidth*2  ;
			lblFun1TKBOn0ClearConditiontDesc.setText(Messages.TKB3_ex_DescInfo);
	
			//Forced stop opration 2
			this.lblFun2TKBOn0OperationMode= new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblTKBOn0OperationMode= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn0OperationMode.widthHint = firstWidth;
			this.lblFun2TKBOn0OperationMode.setLayoutData(gdlblTKBOn0OperationMode);
			this.lblFun2TKBOn0OperationMode.setText("Forced output stop function 2 operation (TKBO\\[#n0]0)");

			
			this.cmbFun2TKBOn0OperationMode  = new Combo(this.grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn0OperationMode = new GridData(SWT.LEFT,SWT.CENTER,false, false, 3, 1);
			gdcmbTKBOn0OperationMode.widthHint = comboxWidth;
			this.cmbFun2TKBOn0OperationMode.setLayoutData(gdcmbTKBOn0OperationMode);
	
			this.lblFun2TKBOn0OperationModeDesc = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0OperationModeDesc.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0OperationModeDesc = new GridData(SWT.LEFT,SWT.CENTER,false, false,4,1);
			this.lblFun2TKBOn0OperationModeDesc.setLayoutData(gdlblFun2TKBOn0OperationModeDesc);
			gdlblFun2TKBOn0OperationModeDesc.widthHint = firstWidth + infoWidth*2 ;
			this.lblFun2TKBOn0OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

			//Trigger for function 1 
			this.lblTKBOn0Fun1Trigger =  new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			// The heading spans all four columns, so the first trigger pair starts on the next
			// row.
			GridData gdlblFun1Trigger = new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1);
			gdlblFun1Trigger.widthHint = firstWidth;
			this.lblTKBOn0Fun1Trigger.setLayoutData(gdlblFun1Trigger);
			this.lblTKBOn0Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);
			
			// Each trigger source adds a check box and an info label, two cells. Keeping the pairs
			// adjacent keeps them aligned in the four-column grid, and adding a single widget
			// would shift every later pair by one cell.
			this.btnFun1TKBOn0TriggerINTP0 = new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn0TriggerINTP0= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnFun1TKBOn0TriggerINTP0.widthHint = controlInterval;
			this.btnFun1TKBOn0TriggerINTP0.setText("INTP0");
			this.btnFun1TKBOn0TriggerINTP0.setLayoutData(gdbtnFun1TKBOn0TriggerINTP0);
	
			this.lblFun1TKBOn0TriggerINTP0Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn0TriggerINTP0Info  = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun1TKBOn0TriggerINTP0Info .setLayoutData(gdlblFun1TKBOn0TriggerINTP0Info);
			gdlblFun1TKBOn0TriggerINTP0Info.widthHint = controlInterval;
			// The later of the two hints on this GridData is the one that holds: controlInterval +
			// spaceWidth20, the same as the other info labels, 150 in the example.
			gdlblFun1TKBOn0TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);
	
			this.btnFun1TKBOn0TriggerINTP20 = new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn0TriggerINTP20= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnFun1TKBOn0TriggerINTP20.widthHint = controlInterval;
			this.btnFun1TKBOn0TriggerINTP20.setText("INTP20");
			this.btnFun1TKBOn0TriggerINTP20.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20);
	
			this.lblFun1TKBOn0TriggerINTP20Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0TriggerINTP20Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdbtnFun1TKBOn0TriggerINTP20Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn0TriggerINTP20Info .setLayoutData(gdbtnFun1TKBOn0TriggerINTP20Info);
			gdbtnFun1TKBOn0TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);
	
			this.btnFun1TKBOn0TriggerINTP21 = new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn0TriggerINTP21= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnFun1TKBOn0TriggerINTP21.widthHint = controlInterval;
			this.btnFun1TKBOn0TriggerINTP21.setText("INTP21");
			this.btnFun1TKBOn0TriggerINTP21.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21);
	
			this.lblFun1TKBOn0TriggerINTP21Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0TriggerINTP21Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdbtnFun1TKBOn0TriggerINTP21Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn0TriggerINTP21Info .setLayoutData(gdbtnFun1TKBOn0TriggerINTP21Info);
			gdbtnFun1TKBOn0TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);
	
			this.btnFun1TKBOn0TriggerComparator0= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn0TriggerComparator0= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn0TriggerComparator0.widthHint = controlInterval;
			this.btnFun1TKBOn0TriggerComparator0.setText("Comparator 0");
			this.btnFun1TKBOn0TriggerComparator0.setLayoutData(gdbtnFun1TKBOn0TriggerComparator0);
	
			this.lblFun1TKBOn0TriggerComparator0Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn0TriggerComparator0Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn0TriggerComparator0Info .setLayoutData(gdlblFun1TKBOn0TriggerComparator0Info);
			gdlblFun1TKBOn0TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn0TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);
		
			this.btnFun1TKBOn0TriggerComparator1= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn0TriggerComparator1= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn0TriggerComparator1.widthHint = controlInterval;
			this.btnFun1TKBOn0TriggerComparator1.setText("Comparator 1");
			this.btnFun1TKBOn0TriggerComparator1.setLayoutData(gdbtnFun1TKBOn0TriggerComparator1);
	
			this.lblFun1TKBOn0TriggerComparator1Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0TriggerComparator1Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn0TriggerComparator1Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn0TriggerComparator1Info .setLayoutData(gdlblFun1TKBOn0TriggerComparator1Info);
			gdlblFun1TKBOn0TriggerComparator1Info .widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn0TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);
	
			this.btnFun1TKBOn0TriggerComparator2= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn0TriggerComparator2= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn0TriggerComparator2.widthHint = controlInterval;
			this.btnFun1TKBOn0TriggerComparator2.setText("Comparator 2");
			this.btnFun1TKBOn0TriggerComparator2.setLayoutData(gdbtnFun1TKBOn0TriggerComparator2);
	
			this.lblFun1TKBOn0TriggerComparator2Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0TriggerComparator2Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn0TriggerComparator2Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn0TriggerComparator2Info .setLayoutData(gdlblFun1TKBOn0TriggerComparator2Info);
			gdlblFun1TKBOn0TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn0TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);
	
			this.btnFun1TKBOn0TriggerComparator3= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn0TriggerComparator3= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn0TriggerComparator3.widthHint = controlInterval;
			this.btnFun1TKBOn0TriggerComparator3.setText("Comparator 3");
			this.btnFun1TKBOn0TriggerComparator3.setLayoutData(gdbtnFun1TKBOn0TriggerComparator3);
	
			this.lblFun1TKBOn0TriggerComparator3Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn0TriggerComparator3Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn0TriggerComparator3Info .setLayoutData(gdlblFun1TKBOn0TriggerComparator3Info);
			gdlblFun1TKBOn0TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn0TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);
			
			//Trigger for funcion 2 
			this.lblTKBOn0Fun2Trigger =  new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			// Starts the function 2 trigger list. Comparator 3 of function 1 fills only two cells,
			// and this four-cell label moves to a new row.
			GridData gdlblFun2Trigger = new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1);
			gdlblFun2Trigger.widthHint = firstWidth;
			this.lblTKBOn0Fun2Trigger.setLayoutData(gdlblFun2Trigger);
			this.lblTKBOn0Fun2Trigger.setText( Messages.TKB3_ex_Fun2Trigger);
			
			this.btnFun2TKBOn0TriggerINTP0 = new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn0TriggerInputINTP0= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnTKBOn0TriggerInputINTP0.widthHint = controlInterval;
			this.btnFun2TKBOn0TriggerINTP0.setText("INTP0");
			this.btnFun2TKBOn0TriggerINTP0.setLayoutData(gdbtnTKBOn0TriggerInputINTP0);
	
			this.lblFun2TKBOn0TriggerINTP0Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0TriggerINTP0Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun2TKBOn0TriggerINTP0Info .setLayoutData(gdlblFun2TKBOn0TriggerINTP0Info);
			gdlblFun2TKBOn0TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);
			
			this.btnFun2TKBOn0TriggerINTP20= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnbtnFun2TKBOn0TriggerINTP20= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdbtnbtnFun2TKBOn0TriggerINTP20.widthHint = controlInterval;
			this.btnFun2TKBOn0TriggerINTP20.setText("INTP20");
			this.btnFun2TKBOn0TriggerINTP20.setLayoutData(gdbtnbtnFun2TKBOn0TriggerINTP20);
	
			this.lblFun2TKBOn0TriggerINTP20Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0TriggerINTP20Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0TriggerINTP20Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun2TKBOn0TriggerINTP20Info .setLayoutData(gdlblFun2TKBOn0TriggerINTP20Info);
			gdlblFun2TKBOn0TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);
			
			
			this.btnFun2TKBOn0TriggerINTP21= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnbtnFun2TKBOn0TriggerINTP21= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdbtnbtnFun2TKBOn0TriggerINTP21.widthHint = controlInterval;
			this.btnFun2TKBOn0TriggerINTP21.setText("INTP21");
			this.btnFun2TKBOn0TriggerINTP21.setLayoutData(gdbtnbtnFun2TKBOn0TriggerINTP21);
			
			this.lblFun2TKBOn0TriggerINTP21Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0TriggerINTP21Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0TriggerINTP21Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun2TKBOn0TriggerINTP21Info .setLayoutData(gdlblFun2TKBOn0TriggerINTP21Info);
			gdlblFun2TKBOn0TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);
	
			this.btnFun2TKBOn0TriggerComparator0= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun2TKBOn0TriggerComparator0= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun2TKBOn0TriggerComparator0.widthHint = controlInterval;
			this.btnFun2TKBOn0TriggerComparator0.setText("Comparator 0");
			this.btnFun2TKBOn0TriggerComparator0.setLayoutData(gdbtnFun2TKBOn0TriggerComparator0);
	
			this.lblFun2TKBOn0TriggerComparator0Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0TriggerComparator0Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn0TriggerComparator0Info .setLayoutData(gdlblFun2TKBOn0TriggerComparator0Info);
			gdlblFun2TKBOn0TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn0TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);
		
			this.btnFun2TKBOn0TriggerComparator1= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn0TriggerComparator1= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdbtnTKBOn0TriggerComparator1.widthHint = controlInterval;
			this.btnFun2TKBOn0TriggerComparator1.setText("Comparator 1");
			this.btnFun2TKBOn0TriggerComparator1.setLayoutData(gdbtnTKBOn0TriggerComparator1);
	
			this.lblFun2TKBOn0TriggerComparator1Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0TriggerComparator1Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0TriggerComparator1Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn0TriggerComparator1Info .setLayoutData(gdlblFun2TKBOn0TriggerComparator1Info);
			gdlblFun2TKBOn0TriggerComparator1Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn0TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);
	
			this.btnFun2TKBOn0TriggerComparator2= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn0TriggerComparator2= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnTKBOn0TriggerComparator2.widthHint = controlInterval;
			this.btnFun2TKBOn0TriggerComparator2.setText("Comparator 2");
			this.btnFun2TKBOn0TriggerComparator2.setLayoutData(gdbtnTKBOn0TriggerComparator2);
	
			this.lblFun2TKBOn0TriggerComparator2Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0TriggerComparator2Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0TriggerComparator2Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn0TriggerComparator2Info .setLayoutData(gdlblFun2TKBOn0TriggerComparator2Info);
			gdlblFun2TKBOn0TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn0TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);
	
			this.btnFun2TKBOn0TriggerComparator3= new Button( this.grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn0TriggerComparator3= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnTKBOn0TriggerComparator3.widthHint = controlInterval;
			this.btnFun2TKBOn0TriggerComparator3.setText("Comparator 3");
			this.btnFun2TKBOn0TriggerComparator3.setLayoutData(gdbtnTKBOn0TriggerComparator3);
	
			this.lblFun2TKBOn0TriggerComparator3Info = new Label(this.grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn0TriggerComparator3Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn0TriggerComparator3Info .setLayoutData(gdlblFun2TKBOn0TriggerComparator3Info);
			gdlblFun2TKBOn0TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn0TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);
		}
	
	}
	
	/**
	 * Repeats the TKBOn0 layout for TKBOn1 with the same spans and widths. The group is attached
	 * to this composite with SWT.NONE, and the parent and style arguments are not read.
	 */
	protected void createTKBOn1ForcedOutputStopSetting(Composite parent, int style)
	{
		//TKBOn1 Forced Output Stop  Setting
		this.grpTKBOn1ForcedOutputStopSetting= new Group(this, SWT.NONE);
		// Same four-column rule as TKBOn0: two trigger pairs per row, with the last pair of each
		// list alone on its row.
		this.grpTKBOn1ForcedOutputStopSetting.setLayout(new GridLayout( 4 , false ));
		this.grpTKBOn1ForcedOutputStopSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpTKBOn1ForcedOutputStopSetting.setText(Messages.TKB3_ex_TKBOn1ForcedOutputStopSetting);
		 
		///////////////////////TKBOn1 -- start/////////////////////////////				
		{
			//enable TKBO1 Forced Output Stop 
			this.btnEnableTKBOn1ForcedOutputStop = new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnEnableTKBOn1ForcedOutputStop= new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1 );
			gdbtnEnableTKBOn1ForcedOutputStop.widthHint = firstWidth;
			this.btnEnableTKBOn1ForcedOutputStop.setText("Enable TKBO\\[#n0]1 forced output stop function");
			this.btnEnableTKBOn1ForcedOutputStop.setLayoutData(gdbtnEnableTKBOn1ForcedOutputStop);
	
			//Using the fixed off function
			this.btnTKBOn1FixedOffUsed = new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn1FixedOffUsed= new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1 );
			gdbtnTKBOn1FixedOffUsed.widthHint = firstWidth;
			this.btnTKBOn1FixedOffUsed.setText("Using the fixed off function");
			this.btnTKBOn1FixedOffUsed.setLayoutData(gdbtnTKBOn1FixedOffUsed);
	
			//Output status
			this.lblTKBOn1OutputStatus = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblTKBOn1OutputStatus = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn1OutputStatus.widthHint = firstWidth;
			this.lblTKBOn1OutputStatus.setLayoutData(gdlblTKBOn1OutputStatus);
			this.lblTKBOn1OutputStatus.setText("Output level selection for function 1 and function 2");

			
			this.cmbTKBOn1OutputStatus  = new Combo(this.grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1OutputStatus = new GridData(SWT.LEFT,SWT.CENTER,false, false, 3, 1);
			gdcmbTKBOn1OutputStatus.widthHint = infoWidth;
			this.cmbTKBOn1OutputStatus.setLayoutData(gdcmbTKBOn1OutputStatus);
	
			//Forced stop opration 1
			this.lblFun1TKBOn1ClearCondition = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblFun1TKBOn1ClearCondition = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdlblFun1TKBOn1ClearCondition.widthHint = firstWidth;
			this.lblFun1TKBOn1ClearCondition.setLayoutData(gdlblFun1TKBOn1ClearCondition);
			this.lblFun1TKBOn1ClearCondition.setText( "Forced output stop function 1 operation (TKBO\\[#n0]1)");


			this.cmbFun1TKBOn1ClearCondition  = new Combo(this.grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
			GridData gdcmbFun1TKBOn1ClearCondition = new GridData(SWT.LEFT,SWT.CENTER,false, false, 3, 1);
			gdcmbFun1TKBOn1ClearCondition.widthHint = comboxWidth;
			this.cmbFun1TKBOn1ClearCondition.setLayoutData(gdcmbFun1TKBOn1ClearCondition);
	
			this.lblFun1TKBOn1ClearConditionDesc = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1ClearConditionDesc.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1ClearConditionDesc = new GridData(SWT.LEFT,SWT.CENTER,false, false,4,1);
			gdlblFun1TKBOn1ClearConditionDesc.widthHint = firstWidth + infoWidth*2 ;
			lblFun1TKBOn1ClearConditionDesc.setLayoutData(gdlblFun1TKBOn1ClearConditionDesc);
			lblFun1TKBOn1ClearConditionDesc.setText(Messages.TKB3_ex_DescInfo);
	
			//Forced stop opration 2
			this.lblFun2TKBOn1OperationMode= new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblTKBOn1OperationMode= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn1OperationMode.widthHint = firstWidth;
			this.lblFun2TKBOn1OperationMode.setLayoutData(gdlblTKBOn1OperationMode);
			this.lblFun2TKBOn1OperationMode.setText("Forced output stop function 2 operation (TKBO\\[#n0]1)");

			
			this.cmbFun2TKBOn1OperationMode  = new Combo(this.grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
			GridData gdcmbTKBOn1OperationMode = new GridData(SWT.LEFT,SWT.CENTER,false, false, 3, 1);
			gdcmbTKBOn1OperationMode.widthHint = comboxWidth;
			this.cmbFun2TKBOn1OperationMode.setLayoutData(gdcmbTKBOn1OperationMode);
	
			this.lblFun2TKBOn1OperationModeDesc = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1OperationModeDesc.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1OperationModeDesc = new GridData(SWT.LEFT,SWT.CENTER,false, false,4,1);
			gdlblFun2TKBOn1OperationModeDesc.widthHint = firstWidth + infoWidth*2 ;
			this.lblFun2TKBOn1OperationModeDesc.setLayoutData(gdlblFun2TKBOn1OperationModeDesc);
			this.lblFun2TKBOn1OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

			//Trigger for function 1 
			this.lblTKBOn1Fun1Trigger =  new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblTKBOn1Fun1Trigger = new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1);
			gdlblTKBOn1Fun1Trigger.widthHint = firstWidth;
			this.lblTKBOn1Fun1Trigger.setLayoutData(gdlblTKBOn1Fun1Trigger);
			this.lblTKBOn1Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);
			
			this.btnFun1TKBOn1TriggerINTP0 = new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn1TriggerINTP0= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnFun1TKBOn1TriggerINTP0.widthHint = controlInterval;
			this.btnFun1TKBOn1TriggerINTP0.setText("INTP0");
			this.btnFun1TKBOn1TriggerINTP0.setLayoutData(gdbtnFun1TKBOn1TriggerINTP0);
		
			this.lblFun1TKBOn1TriggerINTP0Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1TriggerINTP0Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun1TKBOn1TriggerINTP0Info .setLayoutData(gdlblFun1TKBOn1TriggerINTP0Info);
			gdlblFun1TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);
	
	
			this.btnFun1TKBOn1TriggerINTP20 = new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn1TriggerINTP20= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnFun1TKBOn1TriggerINTP20.widthHint = controlInterval;
			this.btnFun1TKBOn1TriggerINTP20.setText("INTP20");
			this.btnFun1TKBOn1TriggerINTP20.setLayoutData(gdbtnFun1TKBOn1TriggerINTP20);
	
			this.lblFun1TKBOn1TriggerINTP20Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1TriggerINTP20Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1TriggerINTP20Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun1TKBOn1TriggerINTP20Info .setLayoutData(gdlblFun1TKBOn1TriggerINTP20Info);
			gdlblFun1TKBOn1TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn1TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);
			
			this.btnFun1TKBOn1TriggerINTP21 = new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn1TriggerINTP21= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnFun1TKBOn1TriggerINTP21.widthHint = controlInterval;
			this.btnFun1TKBOn1TriggerINTP21.setText("INTP21");
			this.btnFun1TKBOn1TriggerINTP21.setLayoutData(gdbtnFun1TKBOn1TriggerINTP21);
			
			this.lblFun1TKBOn1TriggerINTP21Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1TriggerINTP21Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1TriggerINTP21Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun1TKBOn1TriggerINTP21Info .setLayoutData(gdlblFun1TKBOn1TriggerINTP21Info);
			gdlblFun1TKBOn1TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn1TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

			this.btnFun1TKBOn1TriggerComparator0= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn1TriggerComparator0= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn1TriggerComparator0.widthHint = controlInterval;
			this.btnFun1TKBOn1TriggerComparator0.setText("Comparator 0");
			this.btnFun1TKBOn1TriggerComparator0.setLayoutData(gdbtnFun1TKBOn1TriggerComparator0);
	
			this.lblFun1TKBOn1TriggerComparator0Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1TriggerComparator0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1TriggerComparator0Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn1TriggerComparator0Info .setLayoutData(gdlblFun1TKBOn1TriggerComparator0Info);
			gdlblFun1TKBOn1TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn1TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);
		
			this.btnFun1TKBOn1TriggerComparator1= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn1TriggerComparator1= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn1TriggerComparator1.widthHint = controlInterval;
			this.btnFun1TKBOn1TriggerComparator1.setText("Comparator 1");
			this.btnFun1TKBOn1TriggerComparator1.setLayoutData(gdbtnFun1TKBOn1TriggerComparator1);
	
			this.lblFun1TKBOn1TriggerComparator1Info= new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1TriggerComparator1Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1TriggerComparator1Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn1TriggerComparator1Info .setLayoutData(gdlblFun1TKBOn1TriggerComparator1Info);
			gdlblFun1TKBOn1TriggerComparator1Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn1TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);
	
			this.btnFun1TKBOn1TriggerComparator2= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn1TriggerComparator2= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn1TriggerComparator2.widthHint = controlInterval;
			this.btnFun1TKBOn1TriggerComparator2.setText("Comparator 2");
			this.btnFun1TKBOn1TriggerComparator2.setLayoutData(gdbtnFun1TKBOn1TriggerComparator2);
	
			this.lblFun1TKBOn1TriggerComparator2Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1TriggerComparator2Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1TriggerComparator2Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn1TriggerComparator2Info .setLayoutData(gdlblFun1TKBOn1TriggerComparator2Info);
			gdlblFun1TKBOn1TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn1TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);

			this.btnFun1TKBOn1TriggerComparator3= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun1TKBOn1TriggerComparator3= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun1TKBOn1TriggerComparator3.widthHint = controlInterval;
			this.btnFun1TKBOn1TriggerComparator3.setText("Comparator 3");
			this.btnFun1TKBOn1TriggerComparator3.setLayoutData(gdbtnFun1TKBOn1TriggerComparator3);
	
			this.lblFun1TKBOn1TriggerComparator3Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun1TKBOn1TriggerComparator3Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun1TKBOn1TriggerComparator3Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun1TKBOn1TriggerComparator3Info .setLayoutData(gdlblFun1TKBOn1TriggerComparator3Info);
			gdlblFun1TKBOn1TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun1TKBOn1TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);
			
			//Trigger for funcion 2 
			this.lblTKBOn1Fun2Trigger =  new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			GridData gdlblTKBOn1Fun2Trigger = new GridData(SWT.LEFT,SWT.CENTER,false, false, 4, 1);
			gdlblTKBOn1Fun2Trigger.widthHint = firstWidth;
			this.lblTKBOn1Fun2Trigger.setLayoutData(gdlblTKBOn1Fun2Trigger);
			this.lblTKBOn1Fun2Trigger.setText( Messages.TKB3_ex_Fun2Trigger);
			
			this.btnFun2TKBOn1TriggerINTP0= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn1TriggerInputINTP0= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1 );
			gdbtnTKBOn1TriggerInputINTP0.widthHint = controlInterval;
			this.btnFun2TKBOn1TriggerINTP0.setText("INTP0");
			this.btnFun2TKBOn1TriggerINTP0.setLayoutData(gdbtnTKBOn1TriggerInputINTP0);
	
			this.lblFun2TKBOn1TriggerINTP0Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1TriggerINTP0Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun2TKBOn1TriggerINTP0Info .setLayoutData(gdlblFun2TKBOn1TriggerINTP0Info);
			gdlblFun2TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);
			
			this.btnFun2TKBOn1TriggerINTP20= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnbtnFun2TKBOn1TriggerINTP20= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdbtnbtnFun2TKBOn1TriggerINTP20.widthHint = controlInterval;
			this.btnFun2TKBOn1TriggerINTP20.setText("INTP20");
			this.btnFun2TKBOn1TriggerINTP20.setLayoutData(gdbtnbtnFun2TKBOn1TriggerINTP20);
	
			this.lblFun2TKBOn1TriggerINTP20Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1TriggerINTP20Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1TriggerINTP20Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun2TKBOn1TriggerINTP20Info .setLayoutData(gdlblFun2TKBOn1TriggerINTP20Info);
			gdlblFun2TKBOn1TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn1TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);
			
			this.btnFun2TKBOn1TriggerINTP21= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnbtnFun2TKBOn1TriggerINTP21= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdbtnbtnFun2TKBOn1TriggerINTP21.widthHint = controlInterval;
			this.btnFun2TKBOn1TriggerINTP21.setText("INTP21");
			this.btnFun2TKBOn1TriggerINTP21.setLayoutData(gdbtnbtnFun2TKBOn1TriggerINTP21);
			
			this.lblFun2TKBOn1TriggerINTP21Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1TriggerINTP21Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1TriggerINTP21Info= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			this.lblFun2TKBOn1TriggerINTP21Info .setLayoutData(gdlblFun2TKBOn1TriggerINTP21Info);
			gdlblFun2TKBOn1TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn1TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);
	
			this.btnFun2TKBOn1TriggerComparator0= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnFun2TKBOn1TriggerComparator0= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnFun2TKBOn1TriggerComparator0.widthHint = controlInterval;
			this.btnFun2TKBOn1TriggerComparator0.setText("Comparator 0");
			this.btnFun2TKBOn1TriggerComparator0.setLayoutData(gdbtnFun2TKBOn1TriggerComparator0);
	
			this.lblFun2TKBOn1TriggerComparator0Info= new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1TriggerComparator0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1TriggerComparator0Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn1TriggerComparator0Info .setLayoutData(gdlblFun2TKBOn1TriggerComparator0Info);
			gdlblFun2TKBOn1TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn1TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);
		
			this.btnFun2TKBOn1TriggerComparator1= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn1TriggerComparator1= new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdbtnTKBOn1TriggerComparator1.widthHint = controlInterval;
			this.btnFun2TKBOn1TriggerComparator1.setText("Comparator 1");
			this.btnFun2TKBOn1TriggerComparator1.setLayoutData(gdbtnTKBOn1TriggerComparator1);
	
			this.lblFun2TKBOn1TriggerComparator1Info= new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1TriggerComparator1Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1TriggerComparator1Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn1TriggerComparator1Info .setLayoutData(gdlblFun2TKBOn1TriggerComparator1Info);
			gdlblFun2TKBOn1TriggerComparator1Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn1TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);
	
			this.btnFun2TKBOn1TriggerComparator2= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn1TriggerComparator2= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnTKBOn1TriggerComparator2.widthHint = controlInterval;
			this.btnFun2TKBOn1TriggerComparator2.setText("Comparator 2");
			this.btnFun2TKBOn1TriggerComparator2.setLayoutData(gdbtnTKBOn1TriggerComparator2);
	
			this.lblFun2TKBOn1TriggerComparator2Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1TriggerComparator2Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1TriggerComparator2Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn1TriggerComparator2Info .setLayoutData(gdlblFun2TKBOn1TriggerComparator2Info);
			gdlblFun2TKBOn1TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn1TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);
	
			this.btnFun2TKBOn1TriggerComparator3= new Button( this.grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
			GridData gdbtnTKBOn1TriggerComparator3= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdbtnTKBOn1TriggerComparator3.widthHint = controlInterval;
			this.btnFun2TKBOn1TriggerComparator3.setText("Comparator 3");
			this.btnFun2TKBOn1TriggerComparator3.setLayoutData(gdbtnTKBOn1TriggerComparator3);
	
			this.lblFun2TKBOn1TriggerComparator3Info = new Label(this.grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
			this.lblFun2TKBOn1TriggerComparator3Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			GridData gdlblFun2TKBOn1TriggerComparator3Info= new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			this.lblFun2TKBOn1TriggerComparator3Info .setLayoutData(gdlblFun2TKBOn1TriggerComparator3Info);
			gdlblFun2TKBOn1TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
			this.lblFun2TKBOn1TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);
		}
	
	}
	
	/**
	 * Builds four label-and-combo rows for the two pulse count registers in a two-column grid. The
	 * operation combos are hinted narrower than the function combos.
	 */
	protected void createPulseCharMeasurementSetting(Composite parent, int style)
	{
		// pulse characteristics measurement setting
		this.grpPulseCharMeasurementSetting= new Group(this, SWT.NONE);
		this.grpPulseCharMeasurementSetting.setLayout(new GridLayout( 2 , false ));
		this.grpPulseCharMeasurementSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpPulseCharMeasurementSetting.setText(Messages.TKB3_ex_PulseCharMeasurementSetting);

		this.lbln0Operation  = new Label(this.grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln0Operation  =new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlbln0Operation.widthHint = firstWidth;
		this.lbln0Operation .setLayoutData(gdlbln0Operation);
		this.lbln0Operation.setText("Operation of the forced output stop function pulse count register n0");

		this.cmbn0Operation  = new Combo(this.grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		// The n0 operation combo is the only combo in this class given items at creation. The
		// other combos get content only through the bindings made in the init methods. Both fixed
		// strings keep the backslash before [#n0].
		this.cmbn0Operation .setItems(new String[] { 
				"The pulse characteristics measurement function for the TKBO\\[#n0]0 is enabled",
			    "The pulse characteristics measurement function for the TKBO\\[#n0]1 is enabled"});
		GridData gdcmbn0Operation  = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
		// infoWidth + spaceWidth20, 161 + 30 = 191 in the constructor example.
		gdcmbn0Operation.widthHint= infoWidth +  spaceWidth20;
		this.cmbn0Operation.setLayoutData(gdcmbn0Operation);
		
		this.lbln0function   = new Label(this.grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln0function   =new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlbln0function.widthHint = firstWidth;
		this.lbln0function.setLayoutData(gdlbln0function);
		this.lbln0function.setText("Function of the forced output stop function pulse count register n0");
		
		this.cmbn0function   = new Combo(this.grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn0function  = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
		// maxComboxWidth + spaceWidth20, 331 + 30 = 361 in the constructor example.
		gdcmbn0function.widthHint= maxComboxWidth + spaceWidth20;;
		this.cmbn0function .setLayoutData(gdcmbn0function);

		this.lbln1Operation  = new Label(this.grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln1Operation  =new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlbln1Operation.widthHint = firstWidth;
		this.lbln1Operation .setLayoutData(gdlbln1Operation);
		this.lbln1Operation.setText("Operation of the forced output stop function pulse count register n1");

		this.cmbn1Operation  = new Combo(this.grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn1Operation  = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
		gdcmbn1Operation.widthHint= infoWidth +  spaceWidth20;
		this.cmbn1Operation.setLayoutData(gdcmbn1Operation);
		
		this.lbln1function   = new Label(this.grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln1function   =new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlbln1function.widthHint = firstWidth;
		this.lbln1function.setLayoutData(gdlbln1function);
		this.lbln1function.setText("Function of the forced output stop function pulse count register n1");
		
		this.cmbn1function   = new Combo(this.grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn1function  = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
		gdcmbn1function.widthHint= maxComboxWidth + spaceWidth20;
		this.cmbn1function .setLayoutData(gdcmbn1function);
		
	}
	
	/**
	 * Builds five interrupt blocks in a two-column grid. Each block is a full-row check box
	 * followed by a priority label and combo. The group is attached to this composite, and the
	 * parent and style arguments are not read.
	 */
	protected void createInterruptSetting(Composite parent, int style)
	{
		// interrupt Setting
		this.grpInterruptSetting= new Group(this, SWT.NONE);
		this.grpInterruptSetting.setLayout(new GridLayout( 2 , false ));
		this.grpInterruptSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true, false, 1, 1 ));
		this.grpInterruptSetting.setText(Messages.TKB3_ex_InterruptSetting);


		{
			 //enable TKBOn0 terminationed
			this.btnTKBOn0TerminatedInt = new Button( this.grpInterruptSetting, SWT.CHECK);
			// The span of 2 gives the check box its own row, so the priority label and combo sit
			// together on the row below.
			GridData gdbtnTerminatedInt= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnTKBOn0TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is terminated");
			this.btnTKBOn0TerminatedInt.setLayoutData(gdbtnTerminatedInt);
	
			this.lblTKBOn0TerminatedPriority = new Label(this.grpInterruptSetting, SWT.NONE);
			GridData gdlblTKBOn0TerminatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn0TerminatedPriority.widthHint = firstWidth;
			this.lblTKBOn0TerminatedPriority.setLayoutData(gdlblTKBOn0TerminatedPriority);
			this.lblTKBOn0TerminatedPriority.setText("Priority");
	
			this.cmbTKBOn0TerminatedPriority  = new Combo(this.grpInterruptSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBOn0TerminatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbTKBOn0TerminatedPriority.widthHint= comboxWidth;
			this.cmbTKBOn0TerminatedPriority.setLayoutData(gdcmbTKBOn0TerminatedPriority);
			
			 //enable TKBOn0 activated
			this.btnTKBOn0ActivatedInt = new Button( this.grpInterruptSetting, SWT.CHECK);
			GridData gdbtnActivatedInt= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnTKBOn0ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is activated");
			this.btnTKBOn0ActivatedInt.setLayoutData(gdbtnActivatedInt);
	
			this.lblTKBOn0ActivatedPriority = new Label(this.grpInterruptSetting, SWT.NONE);
			GridData gdlblTKBOn0ActivatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn0ActivatedPriority.widthHint = firstWidth;
			this.lblTKBOn0ActivatedPriority.setLayoutData(gdlblTKBOn0ActivatedPriority);
			this.lblTKBOn0ActivatedPriority.setText("Priority");
	
			this.cmbTKBOn0ActivatedPriority = new Combo(this.grpInterruptSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBOn0ActivatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbTKBOn0ActivatedPriority.widthHint= comboxWidth;
			this.cmbTKBOn0ActivatedPriority.setLayoutData(gdcmbTKBOn0ActivatedPriority);
			
			 //enable TKBOn1 terminationed
			this.btnTKBOn1TerminatedInt = new Button( this.grpInterruptSetting, SWT.CHECK);
			GridData gdbtnTKBOn1TerminatedInt= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnTKBOn1TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is terminated");
			this.btnTKBOn1TerminatedInt.setLayoutData(gdbtnTKBOn1TerminatedInt);
			
			this.lblTKBOn1TerminatedPriority = new Label(this.grpInterruptSetting, SWT.NONE);
			GridData gdlblTKBOn1TerminatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn1TerminatedPriority.widthHint = firstWidth;
			this.lblTKBOn1TerminatedPriority.setLayoutData(gdlblTKBOn1TerminatedPriority);
			this.lblTKBOn1TerminatedPriority.setText("Priority");

			this.cmbTKBOn1TerminatedPriority  = new Combo(this.grpInterruptSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBOn1TerminatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbTKBOn1TerminatedPriority.widthHint= comboxWidth;
			this.cmbTKBOn1TerminatedPriority.setLayoutData(gdcmbTKBOn1TerminatedPriority);
			
			 //enable TKBOn1 activated
			this.btnTKBOn1ActivatedInt = new Button( this.grpInterruptSetting, SWT.CHECK);
			GridData gdbtnTKBOn1ActivatedInt= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			this.btnTKBOn1ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is activated");
			this.btnTKBOn1ActivatedInt.setLayoutData(gdbtnTKBOn1ActivatedInt);
			
			this.lblTKBOn1ActivatedPriority = new Label(this.grpInterruptSetting, SWT.NONE);
			GridData gdlblTKBOn1ActivatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblTKBOn1ActivatedPriority.widthHint = firstWidth;
			this.lblTKBOn1ActivatedPriority.setLayoutData(gdlblTKBOn1ActivatedPriority);
			this.lblTKBOn1ActivatedPriority.setText("Priority");
	
			this.cmbTKBOn1ActivatedPriority  = new Combo(this.grpInterruptSetting,  SWT.READ_ONLY);
			GridData gdcmbTKBOn1ActivatedPriority = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbTKBOn1ActivatedPriority.widthHint= comboxWidth;
			this.cmbTKBOn1ActivatedPriority.setLayoutData(gdcmbTKBOn1ActivatedPriority);
			
			//Enable end count
			this.btnEnableINTTMKB = new Button( this.grpInterruptSetting, SWT.CHECK);
			// The end count check box also spans both columns. Unlike the four check boxes above,
			// it gets a firstWidth hint.
			GridData gdbtnEnableINTTMKB= new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1 );
			gdbtnEnableINTTMKB.widthHint = firstWidth;
			this.btnEnableINTTMKB.setText("Enable 16-bit timer KB3\\[#n0] end count");
			this.btnEnableINTTMKB.setLayoutData(gdbtnEnableINTTMKB);

			this.lblINTTMKBpriority = new Label(this.grpInterruptSetting, SWT.NONE);
			GridData gdlblINTTMKBpriority = new GridData(SWT.LEFT,SWT.CENTER,false, false,1,1);
			gdlblINTTMKBpriority.widthHint = firstWidth;
			this.lblINTTMKBpriority.setLayoutData(gdlblINTTMKBpriority);
			this.lblINTTMKBpriority.setText("Priority");

			this.cmbINTTMKBpriority  = new Combo(this.grpInterruptSetting,  SWT.READ_ONLY);
			GridData gdcmbINTTMKBpriority = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
			gdcmbINTTMKBpriority.widthHint= comboxWidth;
			this.cmbINTTMKBpriority.setLayoutData(gdcmbINTTMKBpriority);
         }		
	}
	
	/**
	 * Looks up every option by name and keeps it in a field for the init methods. The allocatable
	 * must adapt to IAllocatableOptionSource, or this method fails.
	 */
	@Override
	protected void initializeOption()
	{
		// Each key string must match an option name in the allocatable's option source. Several
		// keys differ from their field names: pwmDuty0 and pwmDuty1 fill the TKBO width fields,
		// and TKBO0Unit and TKBO1Unit fill the width unit fields.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//clock option
		this.optOperationClock = optionSource.getOption("operationClock");
		this.optClockSource = optionSource.getOption("clockSource");
		
		//pwm option 
		this.optPulsePeriod = optionSource.getOption("pwmPeriod");
		this.optPwmPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		// The active-width text fields bind to the input item of these two options. The width unit
		// combos bind to the separate TKBO0Unit and TKBO1Unit options.
		this.optTKBO0width = optionSource.getOption("pwmDuty0");
		this.optTKBO1width = optionSource.getOption("pwmDuty1");
		this.optTKBO0widthUnit = optionSource.getOption("TKBO0Unit");
		this.optTKBO1widthUnit = optionSource.getOption("TKBO1Unit");
		
		//Trigger output Setting
		this.optTKBTGCR = optionSource.getOption("TKBTGCR");

		//Maximun Frequency Setting
		this.optMaximunFrequency = optionSource.getOption("maximunFrequency");
		// The check box and the text field of the maximum frequency group read two different
		// options.
		this.optMaximunFrequencyValue = optionSource.getOption("maximunFrequencyValue");
		
		//Restart function  setting
		this.optAcceptableRange= optionSource.getOption("acceptableRange");
		// These two back the masking check boxes of the restart group, which binds to their enable
		// items.
		this.optActiveTKBOn0Used= optionSource.getOption("activeTKBOn0Used");
		this.optActiveTKBOn1Used= optionSource.getOption("activeTKBOn1Used");
		
		//TKBO output option 
		this.optOutputTKBO0 = optionSource.getOption("outputTKBO0");
		// The default and active level options back both a label and a combo each, bound in
		// initTKBOOutputSettingUI.
		this.optTKBO0defaultLevel = optionSource.getOption("TKBO0defaultLevel");
		this.optTKBO0activeLevel = optionSource.getOption("TKBO0activeLevel");
		this.optOutputTKBO1 = optionSource.getOption("outputTKBO1");
		this.optTKBO1defaultLevel = optionSource.getOption("TKBO1defaultLevel");
		this.optTKBO1activeLevel = optionSource.getOption("TKBO1activeLevel");
	
		//TRD  Skipping Setting
		this.optInterlockTrdTkb = optionSource.getOption("interlockTrdTkb");
		// These four are enable-style options read through their enable items. The skipping count
		// option feeds a label and combo.
		this.optFirstCycleOutput= optionSource.getOption("firstCycleOutput");
		this.optADSignalSkipping= optionSource.getOption("ADSignalSkipping");
		this.optCountEndIntp= optionSource.getOption("countEndIntp");
		this.optSkippingCountSelect = optionSource.getOption("skippingCountSelect");
					
		//TKBO_n0_0 
		this.optTKBO0ForcedOutputStop = optionSource.getOption("TKBO0ForcedOutputStop");
		// The output status and two operation options drive the combos and labels of the TKBOn0
		// forced-stop group. The operation options also drive whether the trigger headings are
		// enabled.
		this.optTKBO0FixedOffUsed = optionSource.getOption("TKBO0FixedOffUsed");
		this.optTKBO0OutputStatus = optionSource.getOption("TKBO0OutputStatus");
		this.optTKBO0OperationFun1= optionSource.getOption("TKBO0OperationFun1");
		this.optTKBO0OperationFun2= optionSource.getOption("TKBO0OperationFun2");
		// ----------------fun1
		this.optTKBO0Fun1INTP0= optionSource.getOption("TKBO0Fun1INTP0");
		// The trigger options below are the ones initTKBOn0ForcedOutputStopSettingUI checks for
		// null. If a lookup returns null, that check box and info label get no binding.
		this.optTKBO0Fun1INTP20= optionSource.getOption("TKBO0Fun1INTP20");
		this.optTKBO0Fun1INTP21= optionSource.getOption("TKBO0Fun1INTP21");
		this.optTKBO0Fun1Comparator0= optionSource.getOption("TKBO0Fun1Comparator0");
		this.optTKBO0Fun1Comparator1= optionSource.getOption("TKBO0Fun1Comparator1");
		this.optTKBO0Fun1Comparator2= optionSource.getOption("TKBO0Fun1Comparator2");
		this.optTKBO0Fun1Comparator3= optionSource.getOption("TKBO0Fun1Comparator3");
		// -----------------fun2
		this.optTKBO0Fun2INTP0= optionSource.getOption("TKBO0Fun2INTP0");
		// Function 2 triggers use the same seven sources under TKBO0Fun2 names and have the same
		// null handling.
		this.optTKBO0Fun2INTP20= optionSource.getOption("TKBO0Fun2INTP20");
		this.optTKBO0Fun2INTP21= optionSource.getOption("TKBO0Fun2INTP21");
		this.optTKBO0Fun2Comparator0= optionSource.getOption("TKBO0Fun2Comparator0");
		this.optTKBO0Fun2Comparator1= optionSource.getOption("TKBO0Fun2Comparator1");
		this.optTKBO0Fun2Comparator2= optionSource.getOption("TKBO0Fun2Comparator2");
		this.optTKBO0Fun2Comparator3= optionSource.getOption("TKBO0Fun2Comparator3");
		
		//TKBOn1
		this.optTKBO1ForcedOutputStop= optionSource.getOption("TKBO1ForcedOutputStop");
		// The TKBO1 options mirror the TKBO0 ones name for name, with TKBO1 in the key.
		this.optTKBO1FixedOffUsed= optionSource.getOption("TKBO1FixedOffUsed");
		this.optTKBO1OutputStatus= optionSource.getOption("TKBO1OutputStatus");
		this.optTKBO1OperationFun1= optionSource.getOption("TKBO1OperationFun1");
		this.optTKBO1OperationFun2= optionSource.getOption("TKBO1OperationFun2");
		//----------------------fun1
		this.optTKBO1Fun1INTP0= optionSource.getOption("TKBO1Fun1INTP0");
		// As for TKBO0, these trigger fields may stay null, and
		// initTKBOn1ForcedOutputStopSettingUI then leaves the matching widgets unbound.
		this.optTKBO1Fun1INTP20= optionSource.getOption("TKBO1Fun1INTP20");
		this.optTKBO1Fun1INTP21= optionSource.getOption("TKBO1Fun1INTP21");
		this.optTKBO1Fun1Comparator0= optionSource.getOption("TKBO1Fun1Comparator0");
		this.optTKBO1Fun1Comparator1= optionSource.getOption("TKBO1Fun1Comparator1");
		this.optTKBO1Fun1Comparator2= optionSource.getOption("TKBO1Fun1Comparator2");
		this.optTKBO1Fun1Comparator3= optionSource.getOption("TKBO1Fun1Comparator3");
		//------------------fun2
		this.optTKBO1Fun2INTP0= optionSource.getOption("TKBO1Fun2INTP0");
		// Function 2 trigger options for TKBO1, bound in the second half of
		// initTKBOn1ForcedOutputStopSettingUI.
		this.optTKBO1Fun2INTP20= optionSource.getOption("TKBO1Fun2INTP20");
		this.optTKBO1Fun2INTP21= optionSource.getOption("TKBO1Fun2INTP21");
		this.optTKBO1Fun2Comparator0= optionSource.getOption("TKBO1Fun2Comparator0");
		this.optTKBO1Fun2Comparator1= optionSource.getOption("TKBO1Fun2Comparator1");
		this.optTKBO1Fun2Comparator2= optionSource.getOption("TKBO1Fun2Comparator2");
		this.optTKBO1Fun2Comparator3= optionSource.getOption("TKBO1Fun2Comparator3");
		
		//pulse characteristics measurement setting
		this.optOperationReg0= optionSource.getOption("operationReg0");
		// Register 0 and 1 options back the operation and function combos of the pulse measurement
		// group.
		this.optOperationReg1= optionSource.getOption("operationReg1");
		this.optFunctionReg0= optionSource.getOption("functionReg0");
		this.optFunctionReg1= optionSource.getOption("functionReg1");
		
		//interrupt setting
		this.optTerminatedIntTkb0= optionSource.getOption("terminatedIntTkb0");
		// Each interrupt has a separate option for its enable item and for its priority, looked up
		// here in pairs per output.
		this.optActivatedIntTkb0= optionSource.getOption("activatedIntTkb0");
		this.optTerminatedTkb0Priority= optionSource.getOption("terminatedTkb0Priority");
		this.optActivatedTkb0Priority= optionSource.getOption("activatedTkb0Priority");
		
		// The TKBO1 interrupt options follow the same naming pattern with Tkb1.
		this.optTerminatedIntTkb1= optionSource.getOption("terminatedIntTkb1");
		this.optActivatedIntTkb1= optionSource.getOption("activatedIntTkb1");
		this.optTerminatedTkb1Priority= optionSource.getOption("terminatedTkb1Priority");
		this.optActivatedTkb1Priority= optionSource.getOption("activatedTkb1Priority");
		
		// The end count interrupt enable and its priority, bound last in initInterruptSettingUI.
		this.optEndCountInt= optionSource.getOption("endCountInt");
		this.optEndCountIntPriority= optionSource.getOption("endCountIntPriority");
	}

	/**
	 * Builds the bindings group by group in the same order the constructor created the groups,
	 * then writes the channel into titles. Every init method reads option fields without guarding
	 * most of them, so initializeOption must already have run. The widget fields it binds come
	 * from the constructor.
	 */
	@Override
	protected void initializeUI()
	{
		// Each init method only creates binding objects. None is stored, and deinitializeUI is
		// empty, so nothing in this class releases them.
		initCountSourceSettingUI();
		initPwmOutputSettingUI();
		initTriggerOutputSettingUI();
		initMaximunFrequencySettingUI();
		initRestartFunctionSettingUI();
		initTKBOOutputSettingUI();
		initTRDSkippingSettingUI();
		initTKBOn0ForcedOutputStopSettingUI();
		initTKBOn1ForcedOutputStopSettingUI();
		initPulseCharMeasurementSettingUI();
		initInterruptSettingUI();
		// This is the same adapter lookup as in initializeOption. It must give an
		// IAllocatableOptionSource, or this method fails.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The Level0 channel string is read from the allocatable behind the option source. If
		// getChannel returns null, the replace calls below throw NullPointerException.
		String unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level0) ;
		// Only these three group titles have [#n0] replaced, each with a plain literal text
		// replace. For example, a title of "Group [#n0]" with channel "2" becomes "Group 2". Other
		// groups and the widget literals keep their text.
		this.grpMaximunFrequencySetting.setText(this.grpMaximunFrequencySetting.getText().replace("[#n0]", unitNo));
		this.grpTKBOn0ForcedOutputStopSetting.setText(this.grpTKBOn0ForcedOutputStopSetting.getText().replace("[#n0]", unitNo));
		this.grpTKBOn1ForcedOutputStopSetting.setText(this.grpTKBOn1ForcedOutputStopSetting.getText().replace("[#n0]", unitNo));
	}

	/**
	 * Binds the two clock combos and their name labels. The actual-value label is tied to the
	 * clock source option, so it reflects that option and not the operation clock.
	 */
	protected void initCountSourceSettingUI()
	{
		new ComboBindingOption(cmbOperationClock, optOperationClock);	
		new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
		new ComboBindingOption(cmbClockSource , optClockSource);	
		new LabelTextBindingToOptionName(lblClockSource, optClockSource);
		new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockSource);
		
	}
	/**
	 * Binds each of the three PWM rows the same way. The label gets the option name, the text
	 * field the option's input item, the unit combo a separate unit option, and the right-hand
	 * label the value option's actual value.
	 */
	protected void initPwmOutputSettingUI()
	{
		//pwm period
		new LabelTextBindingToOptionName(lblPWMPeriod, optPulsePeriod);
		// The item is cast to IDynamicItem, which throws ClassCastException if the input item is
		// another kind of item. A null item passes the cast unchanged.
		new TextBindingItem(txtPWMPeriod, (IDynamicItem)optPulsePeriod.getItem("input"));
		new ComboBindingOption(cmbPWMPeriodUnit, optPwmPeriodUnit);	
		// The actual value comes from the period option, not the unit option, even though both sit
		// on this row.
		new LabelTextBindingToOptionActualValue(lblPWMPeriodActualValue , optPulsePeriod);
		
		//pwm  width output 1
		new LabelTextBindingToOptionName(lblTKBO0OutputWidth, optTKBO0width);
		// Same cast as for the period. The width options reach the input item through the same
		// item name.
		new TextBindingItem(txtTKBO0OutputWidth, (IDynamicItem)optTKBO0width.getItem("input"));
		new ComboBindingOption(cmbTKBO0OutputWidthUnit, optTKBO0widthUnit);	
		new LabelTextBindingToOptionActualValue(lblTKBO0OutputWidthActualValue, optTKBO0width);
		
		//pwm width output 2
		new LabelTextBindingToOptionName(lblTKBO1OutputWidth, optTKBO1width);
		new TextBindingItem(txtTKBO1OutputWidth, (IDynamicItem)optTKBO1width.getItem("input"));
		new ComboBindingOption(cmbTKBO1OutputWidthUnit, optTKBO1widthUnit);	
		new LabelTextBindingToOptionActualValue(lblTKBO1OutputWidthActualValue, optTKBO1width);
	}
	
	/**
	 * The trigger output text binds to an item named TKBTGCRText rather than input.
	 */
	protected void initTriggerOutputSettingUI()
	{
		new LabelTextBindingToOptionName(lblTKBGCRn, optTKBTGCR);
		new TextBindingItem(txtTKBGCRn, (IDynamicItem)optTKBTGCR.getItem("TKBTGCRText"));
	}
	
	/**
	 * The check box binds to an item of one option and the text field to an item of another. Each
	 * takes an item from getItem, not the option itself.
	 */
	protected void initMaximunFrequencySettingUI() 
	{
		// CheckButtonBindingItem is handed the enable item of the option, as every check box
		// binding in this class is.
		new CheckButtonBindingItem(btnMaximunFrequency, optMaximunFrequency.getItem("enable"));	
		new TextBindingItem(txtMaximunFrequency, (IDynamicItem)optMaximunFrequencyValue.getItem("maximunFrequencyText"));
	}
	
	protected void initRestartFunctionSettingUI()
	{
		// The label gets LabelBindingOption rather than the name binding most other labels get.
		// The same option is then bound to the combo.
		new LabelBindingOption(lblAcceptableRange, optAcceptableRange);
		new ComboBindingOption(cmbAcceptableRange, optAcceptableRange);	
		
		// Each masking check box binds to the enable item of its own option.
		new CheckButtonBindingItem(btnSourceMaskingTKBOn0, optActiveTKBOn0Used.getItem("enable"));	
		new CheckButtonBindingItem(btnSourceMaskingTKBOn1, optActiveTKBOn1Used.getItem("enable"));	
	}
	
	protected void initTKBOOutputSettingUI()
	{
		//TKBO0_n0 Output1
		new CheckButtonBindingItem(btnEnableOutputTKBOn0, optOutputTKBO0.getItem("enable"));	
		// The level labels use LabelBindingOption, and the combos share the same option objects as
		// their labels.
		new LabelBindingOption(lblTKBOn0DefaultLevel, optTKBO0defaultLevel);
		new ComboBindingOption(cmbTKBOn0DefaultLevel, optTKBO0defaultLevel);	
		new LabelBindingOption(lblTKBOn0ActiveLevel, optTKBO0activeLevel);
		new ComboBindingOption(cmbTKBOn0ActiveLevel, optTKBO0activeLevel);	
		
		//TKBO0_n0 Output2
		new CheckButtonBindingItem(btnEnableOutputTKBOn1, optOutputTKBO1.getItem("enable"));	
		// TKBOn1 output controls bind the same way, to the TKBO1 option set.
		new LabelBindingOption(lblTKBOn1DefaultLevel, optTKBO1defaultLevel);
		new ComboBindingOption(cmbTKBOn1DefaultLevel, optTKBO1defaultLevel);	
		new LabelBindingOption(lblTKBOn1ActiveLevel, optTKBO1activeLevel);
		new ComboBindingOption(cmbTKBOn1ActiveLevel, optTKBO1activeLevel);	
	}
	
	protected void initTRDSkippingSettingUI()
	{
		// The bindings run interlock, first cycle, A/D skipping, count end, which differs from the
		// screen order set at creation. Only the widget-to-option pairing matters here.
		new CheckButtonBindingItem(btnInterlockTrdKb, optInterlockTrdTkb.getItem("enable"));	
		new CheckButtonBindingItem(btnFirstCycle, optFirstCycleOutput.getItem("enable"));	
		new CheckButtonBindingItem(btnADSignalSkipping, optADSignalSkipping.getItem("enable"));	
		new CheckButtonBindingItem(btnCountEndIntp, optCountEndIntp.getItem("enable"));	
		
		new LabelTextBindingToOptionName(lblSkippingNum, optSkippingCountSelect);
		// The skipping count label gets two bindings on the same option, one for its text and one
		// for its enabled state.
		new LabelEnableBindingToOptionEnable(lblSkippingNum, optSkippingCountSelect);
		new ComboBindingOption(cmbSkippingNum, optSkippingCountSelect);	
	}
	/**
	 * Binds the TKBOn0 forced-stop group. The enable and fixed-off check boxes, output status, and
	 * the two operation functions are bound unconditionally. Each trigger pair is bound only when
	 * its option field is non-null.
	 */
	protected void initTKBOn0ForcedOutputStopSettingUI()
	{
		// A fresh adapter lookup like the one in initializeOption. The trigger blocks below use it
		// to look up each trigger option again by name for the visibility binding.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//enable or not
		new CheckButtonBindingItem(btnEnableTKBOn0ForcedOutputStop, optTKBO0ForcedOutputStop.getItem("enable"));
		//trigger
		new LabelEnableBindingToOptionEnable(lblTKBOn0Fun1Trigger, optTKBO0OperationFun1);
		// The two trigger headings take their enabled state from the function 1 and function 2
		// operation options, not from the individual trigger options.
		new LabelEnableBindingToOptionEnable(lblTKBOn0Fun2Trigger, optTKBO0OperationFun2);
		//using fixed off
		new CheckButtonBindingItem(btnTKBOn0FixedOffUsed, optTKBO0FixedOffUsed.getItem("enable"));	
		//output status
		new LabelTextBindingToOptionName(lblTKBOn0OutputStatus, optTKBO0OutputStatus);	
		// The output status label gets a name binding and an enable binding on the same option,
		// and the combo below shares that option.
		new LabelEnableBindingToOptionEnable(lblTKBOn0OutputStatus, optTKBO0OutputStatus);	
		new ComboBindingOption(cmbTKBOn0OutputStatus, optTKBO0OutputStatus);	

		//fun1
		new LabelBindingOption(lblFun1TKBOn0ClearCondition, optTKBO0OperationFun1);	
		// The function 1 label carries two bindings on one option: LabelBindingOption from the
		// line above and this enable binding.
		new LabelEnableBindingToOptionEnable(lblFun1TKBOn0ClearCondition, optTKBO0OperationFun1);	
		new ComboBindingOption(cmbFun1TKBOn0ClearCondition, optTKBO0OperationFun1);	
		new LabelEnableBindingToOptionEnable(lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);	
		// The description label's text comes from the actual value of the function 1 option. Its
		// enabled state comes from the same option through the binding above.
		new LabelTextBindingToOptionActualValue(lblFun1TKBOn0ClearConditiontDesc, optTKBO0OperationFun1);	

		//fun2
		new LabelBindingOption(lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);	
		// Function 2 widgets are bound in the same pattern as function 1, against
		// optTKBO0OperationFun2.
		new LabelEnableBindingToOptionEnable(lblFun2TKBOn0OperationMode, optTKBO0OperationFun2);	
		new ComboBindingOption(cmbFun2TKBOn0OperationMode, optTKBO0OperationFun2);	
		new LabelEnableBindingToOptionEnable(lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);	
		new LabelTextBindingToOptionActualValue(lblFun2TKBOn0OperationModeDesc, optTKBO0OperationFun2);	
		
		//fun1 trigger
		if (optTKBO0Fun1INTP0 != null)
		{
			// Each trigger pair gets three bindings: the check box to the option's enable item,
			// the info label's enabled state to the option, and the info label's visibility to an
			// enable item. The guard above skips all three when the field is null.
			new CheckButtonBindingItem(btnFun1TKBOn0TriggerINTP0, optTKBO0Fun1INTP0.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn0TriggerINTP0Info, optTKBO0Fun1INTP0);	
			// The visibility binding uses an item from a second lookup of the same option name,
			// rather than the field checked above. That lookup is not checked for null inside this
			// block.
			new LabelVisibleBindingToOption(lblFun1TKBOn0TriggerINTP0Info, optionSource.getOption("TKBO0Fun1INTP0").getItem("enable"));
		} 
		// Each trigger source has its own null check, so one missing trigger option leaves only
		// its own pair unbound.
		if (optTKBO0Fun1INTP20 != null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn0TriggerINTP20, optTKBO0Fun1INTP20.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn0TriggerINTP20Info, optTKBO0Fun1INTP20);	
			new LabelVisibleBindingToOption(lblFun1TKBOn0TriggerINTP20Info, optionSource.getOption("TKBO0Fun1INTP20").getItem("enable"));
		}
		
		if (optTKBO0Fun1INTP21!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn0TriggerINTP21, optTKBO0Fun1INTP21.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn0TriggerINTP21Info, optTKBO0Fun1INTP21);	
			new LabelVisibleBindingToOption(lblFun1TKBOn0TriggerINTP21Info, optionSource.getOption("TKBO0Fun1INTP21").getItem("enable"));
		}

		if (optTKBO0Fun1Comparator0!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn0TriggerComparator0, optTKBO0Fun1Comparator0.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn0TriggerComparator0Info, optTKBO0Fun1Comparator0);	
			new LabelVisibleBindingToOption(lblFun1TKBOn0TriggerComparator0Info, optionSource.getOption("TKBO0Fun1Comparator0").getItem("enable"));
		}
		if (optTKBO0Fun1Comparator1!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn0TriggerComparator1, optTKBO0Fun1Comparator1.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn0TriggerComparator1Info, optTKBO0Fun1Comparator1);	
			new LabelVisibleBindingToOption(lblFun1TKBOn0TriggerComparator1Info, optionSource.getOption("TKBO0Fun1Comparator1").getItem("enable"));
		}	
		if (optTKBO0Fun1Comparator2!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn0TriggerComparator2, optTKBO0Fun1Comparator2.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn0TriggerComparator2Info, optTKBO0Fun1Comparator2);	
			new LabelVisibleBindingToOption(lblFun1TKBOn0TriggerComparator2Info, optionSource.getOption("TKBO0Fun1Comparator2").getItem("enable"));
		}	
		if (optTKBO0Fun1Comparator3!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn0TriggerComparator3, optTKBO0Fun1Comparator3.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn0TriggerComparator3Info, optTKBO0Fun1Comparator3);	
			new LabelVisibleBindingToOption(lblFun1TKBOn0TriggerComparator3Info, optionSource.getOption("TKBO0Fun1Comparator3").getItem("enable"));
		}
		
		//fun2 trigger
		if (optTKBO0Fun2INTP0 != null)
		{
			// Function 2 trigger pairs follow the same three-binding pattern and per-option null
			// check as function 1.
			new CheckButtonBindingItem(btnFun2TKBOn0TriggerINTP0,optTKBO0Fun2INTP0.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn0TriggerINTP0Info, optTKBO0Fun2INTP0);	
			new LabelVisibleBindingToOption(lblFun2TKBOn0TriggerINTP0Info, optionSource.getOption("TKBO0Fun2INTP0").getItem("enable"));
		}
		
		if (optTKBO0Fun2INTP20!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn0TriggerINTP20,optTKBO0Fun2INTP20.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn0TriggerINTP20Info,optTKBO0Fun2INTP20);	
			new LabelVisibleBindingToOption(lblFun2TKBOn0TriggerINTP20Info, optionSource.getOption("TKBO0Fun2INTP20").getItem("enable"));
		}
		
		if (optTKBO0Fun2INTP21!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn0TriggerINTP21, optTKBO0Fun2INTP21.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn0TriggerINTP21Info,optTKBO0Fun2INTP21);	
			new LabelVisibleBindingToOption(lblFun2TKBOn0TriggerINTP21Info, optionSource.getOption("TKBO0Fun2INTP21").getItem("enable"));
		}


		 if (optTKBO0Fun2Comparator0!= null)
		 {
			 new CheckButtonBindingItem(btnFun2TKBOn0TriggerComparator0, optTKBO0Fun2Comparator0.getItem("enable"));	
			 new LabelEnableBindingToOptionEnable(lblFun2TKBOn0TriggerComparator0Info,optTKBO0Fun2Comparator0);	
		     new LabelVisibleBindingToOption(lblFun2TKBOn0TriggerComparator0Info, optionSource.getOption("TKBO0Fun2Comparator0").getItem("enable"));
		 }
				
		if (optTKBO0Fun2Comparator1!= null)
		{
			 new CheckButtonBindingItem(btnFun2TKBOn0TriggerComparator1, optTKBO0Fun2Comparator1.getItem("enable"));	
			 new LabelEnableBindingToOptionEnable(lblFun2TKBOn0TriggerComparator1Info, optTKBO0Fun2Comparator1);	
			 new LabelVisibleBindingToOption(lblFun2TKBOn0TriggerComparator1Info, optionSource.getOption("TKBO0Fun2Comparator1").getItem("enable"));
		}	
		
		
		if (optTKBO0Fun2Comparator2!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn0TriggerComparator2,optTKBO0Fun2Comparator2.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn0TriggerComparator2Info, optTKBO0Fun2Comparator2);	
			new LabelVisibleBindingToOption(lblFun2TKBOn0TriggerComparator2Info, optionSource.getOption("TKBO0Fun2Comparator2").getItem("enable"));
		}	
		
		if (optTKBO0Fun2Comparator3!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn0TriggerComparator3,optTKBO0Fun2Comparator3.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn0TriggerComparator3Info, optTKBO0Fun2Comparator3);	
			new LabelVisibleBindingToOption(lblFun2TKBOn0TriggerComparator3Info, optionSource.getOption("TKBO0Fun2Comparator3").getItem("enable"));
		}
    
	}
	
	/**
	 * Binds the TKBOn1 forced-stop group against the TKBO1 options, with the same null checks on
	 * the fourteen trigger options.
	 */
	protected void initTKBOn1ForcedOutputStopSettingUI()
	{
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//enable or not
		new CheckButtonBindingItem(btnEnableTKBOn1ForcedOutputStop, optTKBO1ForcedOutputStop.getItem("enable"));
		//trigger
		new LabelEnableBindingToOptionEnable(lblTKBOn1Fun1Trigger, optTKBO1OperationFun1);
		// As for TKBOn0, the headings' enabled state comes from the function operation options.
		new LabelEnableBindingToOptionEnable(lblTKBOn1Fun2Trigger, optTKBO1OperationFun2);
		//using fixed off
		new CheckButtonBindingItem(btnTKBOn1FixedOffUsed, optTKBO1FixedOffUsed.getItem("enable"));	
		//output status
		new LabelTextBindingToOptionName(lblTKBOn1OutputStatus, optTKBO1OutputStatus);	
		// Output status label and combo bind to the TKBO1 output status option in the same way as
		// for TKBOn0.
		new LabelEnableBindingToOptionEnable(lblTKBOn1OutputStatus, optTKBO1OutputStatus);	
		new ComboBindingOption(cmbTKBOn1OutputStatus, optTKBO1OutputStatus);	

		//fun1
		new LabelTextBindingToOptionName(lblFun1TKBOn1ClearCondition, optTKBO1OperationFun1);	
		// Here the function 1 label gets LabelTextBindingToOptionName, which the name binding just
		// above applies. The TKBOn0 section uses LabelBindingOption for its function labels
		// instead. This enable binding follows it.
		new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearCondition, optTKBO1OperationFun1);	
		new ComboBindingOption(cmbFun1TKBOn1ClearCondition, optTKBO1OperationFun1);	
		new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearConditionDesc, optTKBO1OperationFun1);	
		// The function 1 description label shows the actual value of optTKBO1OperationFun1.
		new LabelTextBindingToOptionActualValue(lblFun1TKBOn1ClearConditionDesc, optTKBO1OperationFun1);	

		//fun2
		new LabelTextBindingToOptionName(lblFun2TKBOn1OperationMode, optTKBO1OperationFun2);	
		// The function 2 label likewise has a name binding and an enable binding, both on
		// optTKBO1OperationFun2.
		new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationMode, optTKBO1OperationFun2);	
		new ComboBindingOption(cmbFun2TKBOn1OperationMode, optTKBO1OperationFun2);	
		new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationModeDesc, optTKBO1OperationFun2);	
		new LabelTextBindingToOptionActualValue(lblFun2TKBOn1OperationModeDesc, optTKBO1OperationFun2);	
		
		//fun1 trigger
		if (optTKBO1Fun1INTP0 != null)
		{
			// Same three bindings per trigger pair as in the TKBOn0 method, here against the TKBO1
			// options.
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP0, optTKBO1Fun1INTP0.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP0Info, optTKBO1Fun1INTP0);	
			// The visibility binding again looks up the option by name through optionSource
			// instead of reusing the checked field.
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP0Info, optionSource.getOption("TKBO1Fun1INTP0").getItem("enable"));
		} 
		
		if (optTKBO1Fun1INTP20 != null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP20, optTKBO1Fun1INTP20.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP20Info,optTKBO1Fun1INTP20);	
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP20Info, optionSource.getOption("TKBO1Fun1INTP20").getItem("enable"));
		}
		
		if (optTKBO1Fun1INTP21!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerINTP21, optTKBO1Fun1INTP21.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP21Info,optTKBO1Fun1INTP21);	
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP21Info, optionSource.getOption("TKBO1Fun1INTP21").getItem("enable"));
		}

		if (optTKBO1Fun1Comparator0!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator0, optTKBO1Fun1Comparator0.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator0Info, optTKBO1Fun1Comparator0);	
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator0Info, optionSource.getOption("TKBO1Fun1Comparator0").getItem("enable"));
		}
		if (optTKBO1Fun1Comparator1!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator1, optTKBO1Fun1Comparator1.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator1Info, optTKBO1Fun1Comparator1);	
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator1Info, optionSource.getOption("TKBO1Fun1Comparator1").getItem("enable"));
		}	
		if (optTKBO1Fun1Comparator2!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator2, optTKBO1Fun1Comparator2.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator2Info, optTKBO1Fun1Comparator2);	
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator2Info,optionSource.getOption("TKBO1Fun1Comparator2").getItem("enable"));
		}	
		if (optTKBO1Fun1Comparator3!= null)
		{
			new CheckButtonBindingItem(btnFun1TKBOn1TriggerComparator3, optTKBO1Fun1Comparator3.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator3Info, optTKBO1Fun1Comparator3);	
			new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator3Info, optionSource.getOption("TKBO1Fun1Comparator3").getItem("enable"));
		}
		//fun2 trigger
		if (optTKBO1Fun2INTP0 != null)
		{
			// Function 2 trigger pairs for TKBOn1, each guarded by its own null check.
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP0,optTKBO1Fun2INTP0.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP0Info, optTKBO1Fun2INTP0);	
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP0Info, optionSource.getOption("TKBO1Fun2INTP0").getItem("enable"));
		}
		
		if (optTKBO1Fun2INTP20!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP20,optTKBO1Fun2INTP20.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP20Info,optTKBO1Fun2INTP20);	
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP20Info, optionSource.getOption("TKBO1Fun2INTP20").getItem("enable"));
		}
		
		if (optTKBO1Fun2INTP21!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerINTP21, optTKBO1Fun2INTP21.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP21Info,optTKBO1Fun2INTP21);	
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP21Info, optionSource.getOption("TKBO1Fun2INTP21").getItem("enable"));
		}


		 if (optTKBO1Fun2Comparator0!= null)
		 {
			 new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator0, optTKBO1Fun2Comparator0.getItem("enable"));	
			 new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator0Info,optTKBO1Fun2Comparator0);	
		     new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator0Info, optionSource.getOption("TKBO1Fun2Comparator0").getItem("enable"));
		 }
				
		if (optTKBO1Fun2Comparator1!= null)
		{
			 new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator1, optTKBO1Fun2Comparator1.getItem("enable"));	
			 new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator1Info, optTKBO1Fun2Comparator1);	
			 new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator1Info, optionSource.getOption("TKBO1Fun2Comparator1").getItem("enable"));
		}	
		
		
		if (optTKBO1Fun2Comparator2!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator2,optTKBO1Fun2Comparator2.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator2Info, optTKBO1Fun2Comparator2);	
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator2Info, optionSource.getOption("TKBO1Fun2Comparator2").getItem("enable"));
		}	
		
		if (optTKBO1Fun2Comparator3!= null)
		{
			new CheckButtonBindingItem(btnFun2TKBOn1TriggerComparator3,optTKBO1Fun2Comparator3.getItem("enable"));	
			new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator3Info, optTKBO1Fun2Comparator3);	
			new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator3Info, optionSource.getOption("TKBO1Fun2Comparator3").getItem("enable"));
		}
	}
	
	/**
	 * Each of the four rows gets a name binding and an enable binding on its label and a combo
	 * binding on the same option. The n0 operation combo already has fixed items from creation.
	 */
	protected void initPulseCharMeasurementSettingUI()
	{
		// The label's text and its enabled state both follow optOperationReg0, bound by the two
		// lines here.
		new LabelTextBindingToOptionName(lbln0Operation , optOperationReg0);
		new LabelEnableBindingToOptionEnable(lbln0Operation , optOperationReg0);
		new ComboBindingOption(cmbn0Operation , optOperationReg0);
		
		new LabelTextBindingToOptionName(lbln0function , optFunctionReg0);
		new LabelEnableBindingToOptionEnable(lbln0function , optFunctionReg0);
		new ComboBindingOption(cmbn0function , optFunctionReg0);
		
		new LabelTextBindingToOptionName(lbln1Operation , optOperationReg1);
		new LabelEnableBindingToOptionEnable(lbln1Operation, optOperationReg1);
		new ComboBindingOption(cmbn1Operation , optOperationReg1);
		
		new LabelTextBindingToOptionName(lbln1function , optFunctionReg1);
		new LabelEnableBindingToOptionEnable(lbln1function , optFunctionReg1);
		new ComboBindingOption(cmbn1function , optFunctionReg1);
		
	}
	
	/**
	 * Each interrupt block binds its check box to the enable item of one option. Its priority
	 * label and combo bind to a separate priority option, whose enable state drives the label's
	 * enable binding.
	 */
	protected void initInterruptSettingUI()
	{
		//int TKBOn0 termination
		new CheckButtonBindingItem(btnTKBOn0TerminatedInt, optTerminatedIntTkb0.getItem("enable"));
		// The priority label's text comes from the priority option's name, replacing nothing else
		// in the layout. It is paired with an enable binding on the same option.
		new LabelTextBindingToOptionName(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
		new ComboBindingOption(cmbTKBOn0TerminatedPriority,optTerminatedTkb0Priority);	
		
		//int TKBOn0 activated
		new CheckButtonBindingItem(btnTKBOn0ActivatedInt, optActivatedIntTkb0.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
		new ComboBindingOption(cmbTKBOn0ActivatedPriority,optActivatedTkb0Priority);	
		
		
		//int TKBOn1 termination
		new CheckButtonBindingItem(btnTKBOn1TerminatedInt, optTerminatedIntTkb1.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
		new ComboBindingOption(cmbTKBOn1TerminatedPriority,optTerminatedTkb1Priority);	
		
		//int TKBOn1 activated
		new CheckButtonBindingItem(btnTKBOn1ActivatedInt,optActivatedIntTkb1.getItem("enable"));
		new LabelTextBindingToOptionName(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
		new LabelEnableBindingToOptionEnable(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
		new ComboBindingOption(cmbTKBOn1ActivatedPriority,optActivatedTkb1Priority);	
		
		//int end count setting
		new CheckButtonBindingItem(btnEnableINTTMKB, this.optEndCountInt.getItem("enable"));	
		// The end count block follows the same pattern. Its check box binds to optEndCountInt and
		// its priority widgets to optEndCountIntPriority.
		new LabelTextBindingToOptionName(lblINTTMKBpriority, optEndCountIntPriority);
		new LabelEnableBindingToOptionEnable(lblINTTMKBpriority, optEndCountIntPriority);
		new ComboBindingOption(cmbINTTMKBpriority,optEndCountIntPriority);	
	}
		
	/**
	 * Empty: the option fields keep their references after this hook runs.
	 */
	@Override
	protected void deinitializeOption(){
	}
	/**
	 * Empty: no binding or widget is released here.
	 */
	@Override
	protected void deinitializeUI(){
 	}
}
