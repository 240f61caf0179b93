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

/**
 * Settings form that stacks one titled group per timer feature in a single column. Its widths are
 * pixel sizes measured from message texts in the parent's font, so the layout follows the language
 * and font in use.
 */
public class FunctionComposite extends AbstractComposite {
	protected Group	grpCountSourceSetting;
		protected Label	lblOperationClock;
		protected Combo	cmbOperationClock;
		protected Label	lblClockSource;
		protected Combo	cmbClockSource;
		protected Label	lblClockActualValue;

	protected Group grpPWMOutputSetting;
		protected Label lblPulsePeriod;
		protected Label lblDutyTKBOn0;
		protected Label lblDutyTKBOn1;
		protected Label lblTKBCRn0;
		protected Label lblTKBCRn1;
		protected Label lblTKBCRn2;
		protected Label lblTKBCRn3;

		protected Text txtTKBCRn0;
		protected Text txtTKBCRn1;
		protected Text txtTKBCRn2;
		protected Text txtTKBCRn3;

	protected Group	grpTriggerOutputSetting;
		protected Label	lblTKBGCRn;
		protected Text txtTKBGCRn;

	protected Group	grpMaximunFrequencySetting;
		protected Button btnMaximunFrequency;
		protected Text txtMaximunFrequency;

	protected Group	grpBatchOverwriteSetting;
		protected Button btnBatchOverwrite;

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

	protected Group	grpOutputDitheringSetting;
		protected Button	btnTKBOn0OutputDithering;
		protected Label		lblTKBOn0OutputDitheringCount;
		protected Combo		cmbTKBOn0OutputDitheringCount;
		protected Button	btnTKBOn1OutputDithering;
		protected Label		lblTKBOn1OutputDitheringCount;
		protected Combo		cmbTKBOn1OutputDitheringCount;

	protected Group	grpTKBOn0OutputSetting;
		protected Button	btnEnableOutputTKBOn0;
		protected Label		lblTKBOn0DefaultLevel;
		protected Combo		cmbTKBOn0DefaultLevel;
		protected Label		lblTKBOn0ActiveLevel;
		protected Combo		cmbTKBOn0ActiveLevel;

	protected Button	btnEnableOutputTKBOn1;
		protected Label		lblTKBOn1DefaultLevel;
		protected Combo		cmbTKBOn1DefaultLevel;
		protected Label		lblTKBOn1ActiveLevel;
		protected Combo		cmbTKBOn1ActiveLevel;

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

	protected Group	grpOutputGateSetting;
		protected Label		lblOutputGate0;
		protected Combo		cmbOutputGate0;
		protected Label		lblOutputGate1;
		protected Combo		cmbOutputGate1;

	protected Group	grpTRDSkippingSetting;
		protected Button	btnInterlockTrdKb;
		protected Button	btnFirstCycle;
		protected Button	btnADSignalSkipping;
		protected Button	btnCountEndIntp;
		protected Label		lblSkippingNum;
		protected Combo		cmbSkippingNum;

	protected Group	grpTKBOn0ForcedOutputStopSetting;
		protected Button	btnEnableTKBOn0ForcedOutputStop;
		protected Button	btnTKBOn0FixedOffUsed;
		protected Label		lblTKBOn0OutputStatus;
		protected Combo	cmbTKBOn0OutputStatus;

		protected Label		lblFun2TKBOn0OperationMode;
		protected Combo	cmbFun2TKBOn0OperationMode;
		protected Label		lblFun2TKBOn0OperationModeDesc;

		protected Label		lblFun1TKBOn0ClearCondition;
		protected Combo	cmbFun1TKBOn0ClearCondition;
		protected Label		lblFun1TKBOn0ClearConditiontDesc;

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

	protected Group	grpPulseCharMeasurementSetting;
		protected Label		lbln0Operation;
		protected Combo		cmbn0Operation;
		protected Label		lbln0function;
		protected Combo		cmbn0function;

		protected Label		lbln1Operation;
		protected Combo		cmbn1Operation;
		protected Label		lbln1function;
		protected Combo		cmbn1function;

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

		protected Button	btnEnableINTTMKB;
		protected Label		lblINTTMKBpriority;
		protected Combo		cmbINTTMKBpriority;

	private IOption optOperationClock;
	private IOption optClockSource;

	private IOption optTKBCR0;
	private IOption optTKBCR1;
	private IOption optTKBCR2;
	private IOption optTKBCR3;

	private IOption optTKBTGCR;

	private IOption optMaximunFrequency;
	private IOption optMaximunFrequencyValue;

	private IOption optBatchOverwrite;

	private IOption optIntSignal;
	private IOption optComparatorSignal;
	private IOption optSignalTimerRD;
	private IOption optActiveTKBOn0Used;
	private IOption optActiveTKBOn1Used;


	private IOption optOutputTKBO0;
	private IOption optTKBO0defaultLevel;
	private IOption optTKBO0activeLevel;

	private IOption optOutputTKBO1;
	private IOption optTKBO1defaultLevel;
	private IOption optTKBO1activeLevel;

	private IOption otpSmooth0;
	private IOption otpTKBSIR0;
	private IOption otpSmooth0Step;

	private IOption otpSmooth1;
	private IOption otpTKBSIR1;
	private IOption otpSmooth1Step;

	private IOption optTKBO0dithering;
	private IOption optTKBO0ditheringCount;
	private IOption optTKBO1dithering;
	private IOption optTKBO1ditheringCount;

	protected IOption optOutputGate0;
	protected IOption optOutputGate1;

	private IOption optInterlockTrdTkb;
	private IOption optFirstCycleOutput;
	private IOption optADSignalSkipping;
	private IOption optCountEndIntp;
	private IOption optSkippingCountSelect;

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

	protected int firstWidth;
	protected int comboxWidth;
	protected int comboxMidWidth;
	protected int txtboxWidth;

	protected int controlInterval;
	protected int spaceWidth20;
	protected int infoWidth;

	protected int bigComboxWidth;
	protected int maxComboxWidth;

	/**
	 * Builds every group. All width fields must be set before any create method runs, because
	 * those methods read them as width hints.
	 */
	public FunctionComposite(Composite parent, int style) {
		super(parent, style);

		// Layout widths are derived from the rendered size of reference message texts
		GC gc = new GC(parent);
		// Every width below is built from this measured gap, so changing its text shifts most of
		// the columns at once.
		spaceWidth20= gc.textExtent(Messages.TKB3_ex_Space).x;
		// Worked example: a 200 px heading and a 20 px gap give firstWidth 200 + 20 = 220 px. The
		// first column of a group is at least this wide, so labels in different rows line up.
		firstWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x +spaceWidth20;
		// Integer division truncates, so a 301 px text counts as 150. With a 20 px gap that gives
		// 130 px. The result drops to zero or below when half the text is no wider than the gap.
		infoWidth = (gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x / 2)  - spaceWidth20;
		// Using the same 200 px heading and 20 px gap: 200 / 2 + 20 = 120 px.
		comboxWidth = (gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x / 2)  + spaceWidth20;
		// This is half the heading plus the full description text and the gap, so the box is wider
		// than a combo by about the description's width.
		txtboxWidth = (gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x / 2) + gc.textExtent(Messages.TKB3_ex_DescInfo).x + spaceWidth20;
		controlInterval = gc.textExtent(Messages.TKB3_ex_OutputDitheringSetting).x;
		comboxMidWidth = gc.textExtent(Messages.TKB3_ex_RestartFunctionSetting).x;
		// Example: a 300 px text and a 160 px interval give 150 - 80 = 70 px. It shrinks as the
		// interval text grows, and it can reach zero or less.
		bigComboxWidth = (gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x / 2) - (controlInterval / 2);
		// Half of the same text plus comboxMidWidth, for example 150 + 180 = 330 px. This is
		// always wider than bigComboxWidth for the same fonts.
		maxComboxWidth = (gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x / 2) + comboxMidWidth;

		// The GC holds a native graphics resource that is not freed by garbage collection. It is
		// released only after the last measurement above, and no measuring may be added after this
		// line.
		gc.dispose();

		// With one column, each group fills a full row. The order of the create calls below is the
		// top-to-bottom order on screen.
		this.setLayout(new GridLayout(1, false));
		this.createClockSetting(this, SWT.NONE);

		this.createPWMOutputSetting(this, SWT.NONE);
		this.createTriggerOutputSetting(this, SWT.NONE);
		this.createMaximunFrequencySetting(this, SWT.NONE);
		this.createBatchOverwriteSetting(this, SWT.NONE);
		this.createRestartFunctionSetting(this, SWT.NONE);
		this.createTKBOOutputSetting(this, SWT.NONE);
		this.createOutputSmoothSetting(this, SWT.NONE);
		this.createOutputDitheringSetting(this, SWT.NONE);
		this.createOutputGatingSetting(this, SWT.NONE);
		this.createTRDSkippingSetting(this, SWT.NONE);
		this.createTKBOn0ForcedOutputStopSetting(this, SWT.NONE);
		this.createTKBOn1ForcedOutputStopSetting(this, SWT.NONE);
		this.createPulseCharMeasurementSetting(this, SWT.NONE);

		this.createInterruptSetting(this, SWT.NONE);
	}

	/**
	 * Count source group: operation clock on the first row, then clock source on the second with a
	 * coloured info label beside it.
	 */
	protected void createClockSetting(Composite parent, int style){
		this.grpCountSourceSetting = new Group(parent, style);
		// The group stretches across the available width but keeps its natural height, so the
		// groups stack without vertical gaps.
		this.grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpCountSourceSetting.setText(Messages.TKB3_ex_CountSourceSetting);
		// Three columns: label, combo, and an optional info cell. Each row must fill all three
		// cells, or the next widget wraps into the wrong column.
		this.grpCountSourceSetting.setLayout(new GridLayout(3, false));

		this.lblOperationClock = new Label(this.grpCountSourceSetting, SWT.NONE);
		GridData gdlblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The hint fixes the first column's minimum width. The clock source label on the next row
		// has no layout data and shares this column.
		gdlblOperationClock.widthHint= this.firstWidth;
		this.lblOperationClock.setLayoutData(gdlblOperationClock);
		this.lblOperationClock.setText("Operation clock");
		// Read-only means the user can only pick listed entries, so the value never needs parsing
		// from free text.
		this.cmbOperationClock = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbOperationClock =new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Both combos use the same hint, so they line up and match in width.
		gdcmbOperationClock.widthHint= this.comboxWidth;
		this.cmbOperationClock.setLayoutData(gdcmbOperationClock);

		// Filler for the third cell of the first row. Without it, the clock source label would
		// land in column three and shift the rest of the group.
		new Label(this.grpCountSourceSetting, SWT.NONE);

		this.lblClockSource = new Label(this.grpCountSourceSetting, SWT.NONE);
		this.lblClockSource.setText("Clock source");
		this.cmbClockSource = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint= this.comboxWidth;
		this.cmbClockSource.setLayoutData(gdcmbClockSource);

		this.lblClockActualValue = new Label(this.grpCountSourceSetting, SWT.NONE);
		// The colour comes from the resource manager's cache. The label does not own it and must
		// not dispose it.
		this.lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblClockActualValue =new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The indent adds one measured gap between the clock source combo and this text.
		gdlblClockActualValue.horizontalIndent =this.spaceWidth20;
		// The label's width hint is maxComboxWidth, so a longer text is cut off instead of
		// widening the group.
		gdlblClockActualValue.widthHint= this.maxComboxWidth;
		this.lblClockActualValue.setLayoutData(gdlblClockActualValue);
		this.lblClockActualValue.setText(Messages.TKB3_ex_DescInfo);
	}
}
