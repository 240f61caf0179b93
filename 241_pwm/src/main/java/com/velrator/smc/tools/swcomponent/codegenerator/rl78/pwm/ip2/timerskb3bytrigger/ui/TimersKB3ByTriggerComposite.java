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

/**
 * Settings page for the trigger-driven KB3 timer. Groups of controls are stacked in a single
 * column, and control widths are measured from message text so they follow the current font.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite
{
	//Count Source Setting
	protected Group	grpCountSourceSetting;
	protected Label	lblOperationClock;
	protected Combo	cmbOperationClock;
	protected Label	lblClockSource;
	protected Combo	cmbClockSource;
	protected Label lblClockActualValue;
	
	//PWM Output Setting
	protected Group	grpPWMOutputSetting;
	protected Label	lblPulsePeriod;
	protected Label	lblDutyTKBOn0;
	protected Label	lblDutyTKBOn1;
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
	protected Label	lblTKBGCRn;
	protected Text	txtTKBGCRn;
	
	//Maximun Frequency Setting
	protected Group	grpMaximunFrequencySetting;
	protected Button	btnMaximunFrequency;
	protected Text		txtMaximunFrequency;
	
	//Batch Overwrite Setting
	protected Group	grpBatchOverwriteSetting;
	protected Button	btnBatchOverwrite;
	
	//Restart Function Setting
	protected Group	grpRestartFunctionSetting;
	protected Label	lblExternalInterruptSignal;
	protected Combo	cmbExternalInterruptSignal;
	protected Label	lblExternalInterruptSignalInfo;
	protected Label	lblComparatorSignal;
	protected Combo	cmbComparatorSignal;
	protected Label	lblComparatorSignalInfo;
	protected Label	lblTimerRDSignal;
	protected Combo	cmbTimerRDSignal;
	protected Label	lblTimerRDSignalInfo;
	protected Button btnSourceMaskingTKBOn0;
	protected Button btnSourceMaskingTKBOn1;
	
	//Output Dithering Setting
	protected Group grpOutputDitheringSetting;
	protected Button btnTKBOn0OutputDithering;
	protected Label lblTKBOn0OutputDitheringCount;
	protected Combo cmbTKBOn0OutputDitheringCount;
	protected Button btnTKBOn1OutputDithering;
	protected Label lblTKBOn1OutputDitheringCount;
	protected Combo cmbTKBOn1OutputDitheringCount;
	
	//Output Setting
	protected Group	grpTKBOn0OutputSetting;
	protected Button btnEnableOutputTKBOn0;
	protected Label	lblTKBOn0DefaultLevel;
	protected Combo	cmbTKBOn0DefaultLevel;
	protected Label lblTKBOn0ActiveLevel;
	protected Combo	cmbTKBOn0ActiveLevel;
	

	
	protected Button btnEnableOutputTKBOn1;
	protected Label	lblTKBOn1DefaultLevel;
	protected Combo	cmbTKBOn1DefaultLevel;
	protected Label lblTKBOn1ActiveLevel;
	protected Combo	cmbTKBOn1ActiveLevel;
	
	//Output Smooth Setting
	protected Group grpOutputSmoothSetting;
	protected Label lblOutputSmoothMessage;
	protected Button btnSmooth0;
	protected Label	lblTKBSIR0;
	protected Text	txtTKBSIR0;
	protected Label lblSmooth0Step;
	protected Combo cmbSmooth0Step;
	protected Button btnSmooth1;
	protected Label	lblTKBSIR1;
	protected Text	txtTKBSIR1;
	protected Label lblSmooth1Step;
	protected Combo cmbSmooth1Step;
	
	//Output Gate Setting
	protected Group grpOutputGateSetting;
	protected Label lblOutputGate0;
	protected Combo cmbOutputGate0;
	protected Label lblOutputGate1;
	protected Combo cmbOutputGate1;
	
	//TRD Skipping Setting
	protected Group grpTRDSkippingSetting;
	protected Button btnInterlockTrdKb;
	protected Button btnFirstCycle;
	protected Button btnADSignalSkipping;
	protected Button btnCountEndIntp;
	protected Label lblSkippingNum;
	protected Combo cmbSkippingNum;
	
	//TKB0 Forced Output Stop Setting
	protected Group grpTKBOn0ForcedOutputStopSetting;
	protected Button btnEnableTKBOn0ForcedOutputStop;
	protected Button btnTKBOn0FixedOffUsed;
	protected Label lblTKBOn0OutputStatus;
	protected Combo cmbTKBOn0OutputStatus;
	protected Label lblFun2TKBOn0OperationMode;
	protected Combo cmbFun2TKBOn0OperationMode;
	protected Label lblFun2TKBOn0OperationModeDesc;
	protected Label lblFun1TKBOn0ClearCondition;
	protected Combo cmbFun1TKBOn0ClearCondition;
	protected Label lblFun1TKBOn0ClearConditiontDesc;
	protected Label lblTKBOn0Fun1Trigger;
	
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
	protected Label lblTKBOn0Fun2Trigger;
	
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
	protected Label lblTKBOn1Fun1Trigger;
	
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
	protected Label lblTKBOn1Fun2Trigger;
	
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
	protected Button btnTKBOn0TerminatedInt;
	protected Label lblTKBOn0TerminatedPriority;
	protected Combo cmbTKBOn0TerminatedPriority;
	protected Button btnTKBOn0ActivatedInt;
	protected Label lblTKBOn0ActivatedPriority;
	protected Combo cmbTKBOn0ActivatedPriority;
	
	protected Button btnTKBOn1TerminatedInt;
	protected Label lblTKBOn1TerminatedPriority;
	protected Combo cmbTKBOn1TerminatedPriority;
	protected Button btnTKBOn1ActivatedInt;
	protected Label lblTKBOn1ActivatedPriority;
	protected Combo cmbTKBOn1ActivatedPriority;
	
	protected Button btnEnableINTTMKB;
	protected Label lblINTTMKBpriority;
	protected Combo	cmbINTTMKBpriority;
	
	//Component options
	private IOption optOperationClock;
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
	private IOption optMaximunFrequencyValue;
	
	//Batch Overwrite Setting
	protected IOption optBatchOverwrite;
	
	//Restart Function Setting
	private IOption optIntSignal;
	private IOption optComparatorSignal;
	private IOption optSignalTimerRD;
	private IOption optActiveTKBOn0Used;
	private IOption optActiveTKBOn1Used;
	
	//Output Setting
	private IOption optOutputTKBO0;
	private IOption optTKBO0defaultLevel;
	private IOption optTKBO0activeLevel;
	
	private IOption optOutputTKBO1;
	private IOption optTKBO1defaultLevel;
	private IOption optTKBO1activeLevel;
	
	//Output Smooth Setting
	private IOption otpSmooth0;
	private IOption otpTKBSIR0;
	private IOption otpSmooth0Step;
	
	private IOption otpSmooth1;
	private IOption otpTKBSIR1;
	private IOption otpSmooth1Step;
	
	//Output Dithering Setting
	private IOption optTKBO0dithering;
	private IOption optTKBO0ditheringCount;
	
	private IOption optTKBO1dithering;
	private IOption optTKBO1ditheringCount;
	
	//Output Gate Setting
	protected IOption optOutputGate0;
	protected IOption optOutputGate1;
	
	//TRD Skipping Setting
	private IOption optInterlockTrdTkb;
	private IOption optFirstCycleOutput;
	private IOption optADSignalSkipping;
	private IOption optCountEndIntp;
	private IOption optSkippingCountSelect;
	
	//TKB0 Forced Output Stop Setting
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
	
	//TKB1 Forced Output Stop Setting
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
	
	//Pulse Character Measurment Setting
	private IOption optOperationReg0;
	private IOption optOperationReg1;
	private IOption optFunctionReg0;
	private IOption optFunctionReg1;
	
	//Interrupt Setting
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
    
    //setting location and width
    protected int firstWidth = 0;
    protected int comboxWidth = 0;
    protected int comboxMidWidth = 0;
    protected int txtboxWidth = 0;
    protected int controlInterval = 0;
    protected int spaceWidth20 = 0;
    protected int infoWidth = 0;
    protected int bigComboxWidth = 0;
    protected int maxComboxWidth = 0;


	/**
	 * Widths are measured before any group is built because the create methods read them, and they
	 * are still 0 until then. Each create method adds one group to the one-column layout, so the
	 * call order is the top-to-bottom order on screen.
	 */
	public TimersKB3ByTriggerComposite(Composite parent, int style)
	{
		super(parent, style);
		
		// Measured with the parent's GC, so extents use the parent's font, not one set later on
		// this composite.
		GC gc = new GC(parent);
		
		// Every width below is derived from a sample message, so a longer translated string widens
		// its control. For example, with a Space extent of 20 and a MaximunFrequencySetting extent
		// of 200, firstWidth is 220 and comboxWidth is 200/2 + 20 = 120.
		spaceWidth20 = gc.textExtent(Messages.TKB3_ex_Space).x;
		firstWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x + spaceWidth20;
		// Integer division truncates, so an extent of 301 gives an infoWidth of 150.
		infoWidth = gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x/2;
		comboxWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x/2 + spaceWidth20;
		// With a DescInfo extent of 80 and the numbers above, txtboxWidth = 100 + 80 + 20 = 200,
		// so a text box leaves room for its unit text.
		txtboxWidth = gc.textExtent(Messages.TKB3_ex_MaximunFrequencySetting).x/2 + gc.textExtent(Messages.TKB3_ex_DescInfo).x + spaceWidth20;
		controlInterval = gc.textExtent(Messages.TKB3_ex_OutputDitheringSetting).x;
		comboxMidWidth = gc.textExtent(Messages.TKB3_ex_RestartFunctionSetting).x;
		// With a DutyTKBOn1 extent of 300 and a controlInterval of 100, this is 150 - 50 = 100.
		// The result shrinks as controlInterval grows.
		bigComboxWidth = gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x/2 - controlInterval/2;
		// With a DutyTKBOn1 extent of 300 and a comboxMidWidth of 120, this is 150 + 120 = 270,
		// the widest combo width defined here.
		maxComboxWidth = gc.textExtent(Messages.TKB3_ex_DutyTKBOn1).x/2 + comboxMidWidth;
		// A GC holds a native resource, so it is disposed as soon as measuring ends and is not
		// kept for the create methods.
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
	 * Builds the count source group as a three-column grid. Each row must supply three cells or
	 * later controls shift into the wrong column.
	 */
	protected void createClockSetting(Composite parent, int style)
	{
		//1- 1. Build the grpCountSourceSetting
		this.grpCountSourceSetting = new Group(parent, style);
		// Grabs extra horizontal space only, so the group stretches with the page width but keeps
		// its natural height.
		this.grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpCountSourceSetting.setText(Messages.TKB3_ex_CountSourceSetting);
		// Three columns: a label, a combo, then either an info label or an empty filler.
		this.grpCountSourceSetting.setLayout(new GridLayout(3, false));
		
		this.lblOperationClock = new Label(this.grpCountSourceSetting, SWT.NONE);
		GridData gdlblOperationClock= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// GridLayout sizes a column by its widest cell, so this hint also fixes the first-column
		// width for the Clock source row below.
		gdlblOperationClock.widthHint = this.firstWidth;
		this.lblOperationClock.setLayoutData(gdlblOperationClock);
		// The label text is a literal here rather than a Messages entry.
		this.lblOperationClock.setText("Operation clock");
		
		// READ_ONLY limits input to listed items. This method adds no items.
		this.cmbOperationClock = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// comboxWidth is half the group-title width plus a space, so both combos in this group
		// line up at the same width.
		gdcmbOperationClock.widthHint = this.comboxWidth;
		this.cmbOperationClock.setLayoutData(gdcmbOperationClock);
		
		// Empty cell to fill the third grid column
		new Label(this.grpCountSourceSetting, SWT.NONE);
		
		// No layout data is set; the label starts the second row because the filler completed the
		// first, and it takes the first-column width set by lblOperationClock.
		this.lblClockSource = new Label(this.grpCountSourceSetting, SWT.NONE);
		this.lblClockSource.setText("Clock source");
		
		// Same width hint as cmbOperationClock so the two combos align vertically.
		this.cmbClockSource = new Combo(this.grpCountSourceSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint = this.comboxWidth;
		this.cmbClockSource.setLayoutData(gdcmbClockSource);
		
		this.lblClockActualValue = new Label(this.grpCountSourceSetting, SWT.NONE);
		// SWTResourceManager supplies and holds this color, so the label does not dispose it.
		this.lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The 20-pixel indent separates the info text from the combo in the column before it.
		gdlblClockActualValue.horizontalIndent = 20;
		// infoWidth is half the DutyTKBOn1 extent, which bounds how much of the info text is
		// visible.
		gdlblClockActualValue.widthHint = this.infoWidth;
		this.lblClockActualValue.setLayoutData(gdlblClockActualValue);
		// The label is created with DescInfo text so it is not empty when the group is first laid
		// out.
		this.lblClockActualValue.setText(Messages.TKB3_ex_DescInfo);
	}

}
