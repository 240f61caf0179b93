/*
 * Builds the SWT settings page for a phase-counting timer component and ties each widget to a
 * configuration option. The constructor only lays out widgets. It measures two message strings to
 * size the columns, then creates eight titled groups stacked in a one-column grid, each holding
 * rows of labels and controls. Option lookup and binding happen later in two overrides:
 * initializeOption fills the opt fields from the allocatable's option source by string key, and
 * initializeUI hands those fields, together with the widgets, to binding objects. The widget
 * fields and option fields are the state shared between these phases, so the constructor must have
 * built the widgets and initializeOption must have run before initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.Messages;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widget fields are protected and option fields private, so a subclass can reach every control
 * directly but only sees options through the overrides below. The declaration order of the widget
 * fields follows the eight create methods, one block per group.
 */
public class PhaseCountingComposite extends AbstractComposite {
	
	/**
	 * Each Group field owns the labels and controls declared under it until the next Group field,
	 * and is the parent passed when those controls are created.
	 */
	protected Group grpTRGConterClearingSetting; 
	protected Label lblCounterClearSource; 
	protected Combo cmbCounterClearSource;
	protected Label lblCounterClearMethod;
	protected Combo cmbCounterClearMethod;
	protected Label lblTRGGRCmatch;
	protected Combo cmbTRGGRCmatch;
	protected Label lblTRGGRDmatch;
	protected Combo cmbTRGGRDmatch;
	
	protected Group grpTRGCounterSetting; 
	protected Label lblInitialCount;
	protected Text txtInitialCountVaule;
	
	protected Group grpCompareValueSetting; 
	protected Label lblTRGGRA;
	protected Text txtTRGGRA;
	protected Label lblTRGGRB;
	protected Text txtTRGGRB;
	protected Label lblTRGGRC;
	protected Text txtTRGGRC;
	protected Button btnTRGGRCreload;
	protected Label lblTRGGRD;
	protected Text txtTRGGRD;
	
	protected Group grpInputSetting; 
	protected Label lblTRGIOAPin;
	protected Combo cmbTRGIOAPin;
	protected Label lblTRGIOBPin;
	protected Combo cmbTRGIOBPin;
	protected Label lblTRGIDZInputEdge;
	protected Combo cmbTRGIDZInputEdge;
	
	protected Group grpTRGCLKAClearConSetting; 
	protected Label lblTRGCLKAClear;
	protected Combo cmbTRGCLKAClear;
	protected Label lblTRGCLKBClear;
	protected Combo cmbTRGCLKBClear;
	protected Label lblTRGIDZClear;
	protected Combo cmbTRGIDZClear;
	
	/**
	 * Holds eight check boxes laid out four per row, followed by an image label that spans the
	 * whole group.
	 */
	protected Group grpCountDirectionSetting; 
	protected Button btnCNTEN0;
	protected Button btnCNTEN1;
	protected Button btnCNTEN2;
	protected Button btnCNTEN3;
	protected Button btnCNTEN4;
	protected Button btnCNTEN5;
	protected Button btnCNTEN6;
	protected Button btnCNTEN7;
	/**
	 * Shows an image rather than text, so no binding is attached to it in
	 * initCountDirectionSettingUI.
	 */
	protected Label  picture;
	
	protected Group grpTRGPMCCounterSetting; 
	protected Button btnEnableTRGPMC;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockFrequency;
	
	protected Group grpInterruptSetting; 
    protected Button btnTRGGRACompareInt;
    protected Button btnTRGGRBCompareInt;
    protected Button btnTRGGRCCompareInt;
    protected Button btnTRGGRDCompareInt;
    protected Button btnOverflowInt;
    protected Button btnUnderflowInt;
    protected Label lblINTTRGPriority;
    protected Combo cmbINTTRGPriority;
    protected Button btnClearMatchInt;
    protected Button btnClearSignalInt;
    protected Label lblINTGCRPriority;
    protected Combo cmbINTGCRPriority;
    protected Label lblINTPMCPriority;
    protected Combo cmbINTPMCPriority;
    
	//----------------------------------------------------------------------
	// Option
	//----------------------------------------------------------------------
	private IOption optCounterClearSource;
	/**
	 * Every option field stays null until initializeOption assigns it from its string key. A field
	 * name does not always match its key: optTRGIDZPin comes from TRGIDZInputEdge, optOverflowInt
	 * from TRGOverFlowInt, and the four compare fields from keys ending in CompareMatchInt.
	 */
	private IOption optCounterClearMethod;
	private IOption optTRGGRCmatch;
	private IOption optTRGGRDmatch;
	private IOption optInitialCount;
	private IOption optTRGGRA;
	private IOption optTRGGRB;
	private IOption optTRGGRC;
	private IOption optTRGGRCRELOAD;
	private IOption optTRGGRD;
	private IOption optTRGIOAPin;
	private IOption optTRGIOBPin;
	/**
	 * Read from the key TRGIDZInputEdge and bound to cmbTRGIDZInputEdge, not to a control named
	 * after a pin.
	 */
	private IOption optTRGIDZPin;
	private IOption optTRGCLKAClear;
	private IOption optTRGCLKBClear;
	private IOption optTRGIDZClear;
	private IOption optCNTEN0;
	private IOption optCNTEN1;
	private IOption optCNTEN2;
	private IOption optCNTEN3;
	private IOption optCNTEN4;
	private IOption optCNTEN5;
	private IOption optCNTEN6;
	private IOption optCNTEN7;
	private IOption optEnableTRGPMC;
	private IOption optClockSource;
	private IOption optTRGGRACompareInt;
	private IOption optTRGGRBCompareInt;
	private IOption optTRGGRCCompareInt;
	private IOption optTRGGRDCompareInt;
	private IOption optOverflowInt;
	private IOption optUnderflowInt;
	private IOption optClearMatchInt;
	private IOption optClearSignalInt;
	private IOption optINTTRGPriority;
	private IOption optINTGCRPriority;
	private IOption optINTPMCPriority;
	
	/**
	 * Pixel widths computed once in the constructor and reused as widthHint by every create
	 * method, which is why the constructor sets them before calling any of those methods.
	 */
	private int firstColWidth;
	private int comboxWidth;
	private int checkboxWidth;
	/**
	 * Builds only the widget tree. No option is read here, so every opt field is still null when
	 * the constructor returns.
	 */
	public PhaseCountingComposite(Composite parent, int style) {
		super(parent, style);
		
		// A GC created on the parent measures text in the parent's font, so the widths scale with
		// the font the page will actually use.
		GC gc = new GC(parent);
		// Division binds tighter than subtraction, so this is Inputlevel width minus half the
		// ClockFrequency width, plus 20. For example, 200 px and 121 px give 200 - 60 + 20 = 160,
		// because integer division truncates 121/2 to 60.
		firstColWidth = gc.textExtent(Messages.Inputlevel).x-gc.textExtent(Messages.ClockFrequency).x/2+20;
		// Combos are as wide as the measured Inputlevel text. With the example above that is 200
		// px, and text fields add 20 more, giving 220.
		comboxWidth = gc.textExtent(Messages.Inputlevel).x;
		// Integer halving, so a first column of 160 gives check boxes 80 px wide, and an odd value
		// such as 161 also gives 80.
		checkboxWidth = firstColWidth/2;
		// The GC holds a native resource and must be disposed. Only the three int results are
		// kept, so nothing later needs it.
		gc.dispose();
		
		// One column, so each group takes its own row and the groups appear top to bottom in the
		// order of the create calls below.
		this.setLayout(new GridLayout(1, false));
		// Reordering these calls reorders the groups on screen. Each call also assigns the widget
		// fields that the matching init method binds in initializeUI, so none can be skipped
		// without leaving a field null there.
		createTRGCounterClearConditionSetting(this, SWT.NONE);
		createTRGCounterSetting(this, SWT.NONE);
		createCompareValueSetting(this, SWT.NONE);
		createInputSetting(this, SWT.NONE);
		createTRGCLKAClearSetting(this, SWT.NONE);
		createCountDirectionSetting(this, SWT.NONE);
		createTRGPMCCounterSetting(this, SWT.NONE);
		createInterruptSetting(this, SWT.NONE);
	}
	
	/**
	 * Rows appear in the order method, TRGGRC match, TRGGRD match, source. That differs from the
	 * field order above, so moving a block here moves its row in the group.
	 */
	private void createTRGCounterClearConditionSetting(Composite parent, int style){
		/************************************TRG Counter Clear Condition Setting*****************************************/
		// Create group Select TRG Counter Clearing Setting
		grpTRGConterClearingSetting = new Group(parent, style);
		// Grabs extra width but not extra height, so all groups stretch to the page width while
		// keeping their natural height.
		grpTRGConterClearingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTRGConterClearingSetting.setText(Messages.TRGCounterClearSetting);
		grpTRGConterClearingSetting.setLayout(new GridLayout(2, false));

		// Create Counter Clearing Method
		lblCounterClearMethod = new Label(grpTRGConterClearingSetting, SWT.NONE);
		// Only the first and last labels in this group get the firstColWidth hint. GridLayout
		// sizes column 1 from its widest cell, so the two labels without a hint still line up.
		GridData gdlblCounterClearMethod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCounterClearMethod.widthHint = firstColWidth;
		lblCounterClearMethod.setLayoutData(gdlblCounterClearMethod);
		// Hard-coded text shown on the label as created. initTRGCounterClearConditionSettingUI
		// later attaches a name binding to this same label.
		lblCounterClearMethod.setText("Counter clearing method");

		// Create Counter Clearing Method Selector
		cmbCounterClearMethod = new Combo(grpTRGConterClearingSetting, SWT.READ_ONLY);
		GridData gdcmbCounterClearMethod = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbCounterClearMethod.widthHint = comboxWidth;
		cmbCounterClearMethod.setLayoutData(gdcmbCounterClearMethod);
		
		lblTRGGRCmatch = new Label(grpTRGConterClearingSetting, SWT.NONE);
		// No widthHint here, so this label's width comes from its text and from the column width
		// set by the hinted labels.
		GridData gdlblTRGGRCmatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRGGRCmatch.setLayoutData(gdlblTRGGRCmatch);
		lblTRGGRCmatch.setText("TRGGRC match TRG counter clearing select");
		
		cmbTRGGRCmatch = new Combo(grpTRGConterClearingSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRCmatch = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbTRGGRCmatch.widthHint = comboxWidth;
		cmbTRGGRCmatch.setLayoutData(gdcmbTRGGRCmatch);
		
		lblTRGGRDmatch = new Label(grpTRGConterClearingSetting, SWT.NONE);
		GridData gdlblTRGGRDmatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRGGRDmatch.setLayoutData(gdlblTRGGRDmatch);
		lblTRGGRDmatch.setText("TRGGRD match TRG counter clearing select");
		
		cmbTRGGRDmatch = new Combo(grpTRGConterClearingSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRDmatch = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbTRGGRDmatch.widthHint = comboxWidth;
		cmbTRGGRDmatch.setLayoutData(gdcmbTRGGRDmatch);

		// Create Timer Counter Clearing Source
		lblCounterClearSource = new Label(grpTRGConterClearingSetting, SWT.NONE);
		GridData gdlblCounterClearSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCounterClearSource.widthHint = firstColWidth;
		lblCounterClearSource.setLayoutData(gdlblCounterClearSource);
		lblCounterClearSource.setText("Counter clearing source");

		// Timer Counter Clearing Selector
		cmbCounterClearSource = new Combo(grpTRGConterClearingSetting, SWT.READ_ONLY);
		GridData gdcmbCounterClearSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbCounterClearSource.widthHint = comboxWidth;
		cmbCounterClearSource.setLayoutData(gdcmbCounterClearSource);
	}
	
	/**
	 * A single label and text-field row for the initial count.
	 */
	private void createTRGCounterSetting(Composite parent, int style){
		/************************************TRG Counter Setting*****************************************/
		grpTRGCounterSetting = new Group(parent, style);
		grpTRGCounterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTRGCounterSetting.setText(Messages.TRGCounterSetting);
		grpTRGCounterSetting.setLayout(new GridLayout(2, false));

		// Create Initial Count
		lblInitialCount = new Label(grpTRGCounterSetting, SWT.NONE);
		GridData gdlblInitialCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInitialCount.widthHint = firstColWidth;
		lblInitialCount.setLayoutData(gdlblInitialCount);
		lblInitialCount.setText("Initial count");

		// Create Initial Count Value Text
		txtInitialCountVaule = new Text(grpTRGCounterSetting, SWT.BORDER);
		GridData gdtxtInitialCountVaule = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		// Text fields are 20 px wider than combos. Every compare-value field in
		// createCompareValueSetting uses the same comboxWidth + 20 rule.
		gdtxtInitialCountVaule.widthHint = comboxWidth+20;
		txtInitialCountVaule.setLayoutData(gdtxtInitialCountVaule);
		// The field shows 100 as created. initTRGCounterSettingUI then binds it to the
		// InitialCountText item of optInitialCount.
		txtInitialCountVaule.setText("100");

	}
	
	/**
	 * Four register rows plus a reload check box sit in a two-column grid. The check box row needs
	 * a filler cell so the TRGGRD row still starts in column 1.
	 */
	private void createCompareValueSetting(Composite parent, int style){
		/************************************Compare value setting*****************************************/
		grpCompareValueSetting = new Group(parent, style);
		grpCompareValueSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCompareValueSetting.setText(Messages.CompareValueSetting);
		grpCompareValueSetting.setLayout(new GridLayout(2, false));

		lblTRGGRA = new Label(grpCompareValueSetting, SWT.NONE);
		GridData gdblblTRGGRA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdblblTRGGRA.widthHint = firstColWidth;
		lblTRGGRA.setText("TRGGRA");
		lblTRGGRA.setLayoutData(gdblblTRGGRA);

		txtTRGGRA = new Text(grpCompareValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRA = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtxtTRGGRA.widthHint = comboxWidth+20;
		txtTRGGRA.setLayoutData(gdtxtTRGGRA);
		txtTRGGRA.setText("100");
		
		lblTRGGRB = new Label(grpCompareValueSetting, SWT.NONE);
		GridData gdlblTRGGRB = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGGRB.widthHint = firstColWidth;
		lblTRGGRB.setText("TRGGRB");
		lblTRGGRB.setLayoutData(gdlblTRGGRB);

		txtTRGGRB = new Text(grpCompareValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRB = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtxtTRGGRB.widthHint = comboxWidth+20;
		txtTRGGRB.setLayoutData(gdtxtTRGGRB);
		txtTRGGRB.setText("100");
		
		lblTRGGRC = new Label(grpCompareValueSetting, SWT.NONE);
		GridData gdlblTRGGRC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGGRC.widthHint = firstColWidth;
		lblTRGGRC.setText("TRGGRC");
		lblTRGGRC.setLayoutData(gdlblTRGGRC);

		txtTRGGRC = new Text(grpCompareValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRC = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtxtTRGGRC.widthHint = comboxWidth+20;
		txtTRGGRC.setLayoutData(gdtxtTRGGRC);
		txtTRGGRC.setText("100");
		
		// Occupies column 1 only, with the label-column width, so it lines up with the register
		// labels above it.
		btnTRGGRCreload = new Button(grpCompareValueSetting, SWT.CHECK);
		GridData gdbtnTRGGRCreload = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTRGGRCreload.widthHint = firstColWidth;
		btnTRGGRCreload.setText("Enable TRGGRC reload function");
		btnTRGGRCreload.setLayoutData(gdbtnTRGGRCreload);
		
		// An empty, unreferenced label fills column 2 of the check box row. Without it, lblTRGGRD
		// would land in column 2, and every later cell in this group would be shifted one column.
		new Label(grpCompareValueSetting,SWT.NONE);
		
		lblTRGGRD = new Label(grpCompareValueSetting, SWT.NONE);
		GridData gdlblTRGGRD = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGGRD.widthHint = firstColWidth;
		lblTRGGRD.setText("TRGGRD");
		lblTRGGRD.setLayoutData(gdlblTRGGRD);

		txtTRGGRD = new Text(grpCompareValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRD = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtxtTRGGRD.widthHint = comboxWidth+20;
		txtTRGGRD.setLayoutData(gdtxtTRGGRD);
		txtTRGGRD.setText("100");

	}
	
	/**
	 * Three pin rows. The TRGIOA and TRGIOB widgets are only bound if their options exist, while
	 * TRGIDZ is always bound.
	 */
	private void createInputSetting(Composite parent, int style){
		/************************************Input setting*****************************************/
		grpInputSetting = new Group(parent, style);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSetting.setText(Messages.InputSetting);
		grpInputSetting.setLayout(new GridLayout(2, false));

		lblTRGIOAPin = new Label(grpInputSetting, SWT.NONE);
		// LEFT alignment keeps the TRGIOA and TRGIOB cells at their hinted width. The TRGIDZ cells
		// below use FILL and stretch to the full column width.
		GridData gdlblTRGIOAPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRGIOAPin.widthHint = firstColWidth;
		lblTRGIOAPin.setText("TRGIOA pin");
		lblTRGIOAPin.setLayoutData(gdlblTRGIOAPin);

		cmbTRGIOAPin = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcmbTRGIOAPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGIOAPin.widthHint = comboxWidth;
		cmbTRGIOAPin.setLayoutData(gdcmbTRGIOAPin);
		
		lblTRGIOBPin = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblTRGIOBPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRGIOBPin.widthHint = firstColWidth;
		lblTRGIOBPin.setText("TRGIOB pin");
		lblTRGIOBPin.setLayoutData(gdlblTRGIOBPin);

		cmbTRGIOBPin = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcmbTRGIOBPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGIOBPin.widthHint = comboxWidth;
		cmbTRGIOBPin.setLayoutData(gdcmbTRGIOBPin);
		
		lblTRGIDZInputEdge = new Label(grpInputSetting, SWT.NONE);
		GridData gdlblTRGIDZInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGIDZInputEdge.widthHint = firstColWidth;
		lblTRGIDZInputEdge.setText("TRGIDZ pin");
		lblTRGIDZInputEdge.setLayoutData(gdlblTRGIDZInputEdge);

		cmbTRGIDZInputEdge = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcmbTRGIDZInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGIDZInputEdge.widthHint = comboxWidth;
		cmbTRGIDZInputEdge.setLayoutData(gdcmbTRGIDZInputEdge);
	}
	
	/**
	 * Builds three clearing-condition rows, one each for TRGCLKA, TRGCLKB and TRGIDZ, in a single
	 * two-column group.
	 */
	private void createTRGCLKAClearSetting(Composite parent, int style){
		/************************************TRG CLKA and CLKB Clear Setting*****************************************/
		grpTRGCLKAClearConSetting = new Group(parent, style);
		grpTRGCLKAClearConSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTRGCLKAClearConSetting.setText(Messages.TRGCLKAClearSetting);
		grpTRGCLKAClearConSetting.setLayout(new GridLayout(2, false));

		lblTRGCLKAClear = new Label(grpTRGCLKAClearConSetting, SWT.NONE);
		GridData gdlblTRGCLKAClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGCLKAClear.widthHint = firstColWidth;
		lblTRGCLKAClear.setText("TRGCLKA clearing condition");
		lblTRGCLKAClear.setLayoutData(gdlblTRGCLKAClear);

		cmbTRGCLKAClear = new Combo(grpTRGCLKAClearConSetting, SWT.READ_ONLY);
		GridData gdcmbTRGCLKAClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGCLKAClear.widthHint = comboxWidth;
		cmbTRGCLKAClear.setLayoutData(gdcmbTRGCLKAClear);
		
		lblTRGCLKBClear = new Label(grpTRGCLKAClearConSetting, SWT.NONE);
		GridData gdlblTRGCLKBClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGCLKBClear.widthHint = firstColWidth;
		lblTRGCLKBClear.setText("TRGCLKB clearing condition");
		lblTRGCLKBClear.setLayoutData(gdlblTRGCLKBClear);

		cmbTRGCLKBClear = new Combo(grpTRGCLKAClearConSetting, SWT.READ_ONLY);
		GridData gdcmbTRGCLKBClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGCLKBClear.widthHint = comboxWidth;
		cmbTRGCLKBClear.setLayoutData(gdcmbTRGCLKBClear);
		
		lblTRGIDZClear = new Label(grpTRGCLKAClearConSetting, SWT.NONE);
		GridData gdlblTRGIDZClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGIDZClear.widthHint = firstColWidth;
		lblTRGIDZClear.setText("TRGIDZ clearing condition");
		lblTRGIDZClear.setLayoutData(gdlblTRGIDZClear);

		cmbTRGIDZClear = new Combo(grpTRGCLKAClearConSetting, SWT.READ_ONLY);
		GridData gdcmbTRGIDZClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGIDZClear.widthHint = comboxWidth;
		cmbTRGIDZClear.setLayoutData(gdcmbTRGIDZClear);
	}
	
	/**
	 * Four columns, so the eight check boxes wrap into two rows, CNTEN0–3 and then CNTEN4–7. The
	 * picture, spanning all four columns, takes a third row. Changing the column count changes
	 * this wrapping.
	 */
	private void createCountDirectionSetting(Composite parent, int style){
		/************************************Count direction setting*****************************************/
		grpCountDirectionSetting = new Group(parent, style);
		grpCountDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCountDirectionSetting.setText(Messages.CountDirectionSetting);
		grpCountDirectionSetting.setLayout(new GridLayout(4, false));

		btnCNTEN0 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Each box gets half the label-column width. With firstColWidth 160, that is 80 px per box
		// and 320 px per row of four.
		gdbtnCNTEN0.widthHint = checkboxWidth;
		btnCNTEN0.setText("CNTEN0");
		btnCNTEN0.setLayoutData(gdbtnCNTEN0);
		
		btnCNTEN1 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCNTEN1.widthHint = checkboxWidth;
		btnCNTEN1.setText("CNTEN1");
		btnCNTEN1.setLayoutData(gdbtnCNTEN1);

		btnCNTEN2 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCNTEN2.widthHint = checkboxWidth;
		btnCNTEN2.setText("CNTEN2");
		btnCNTEN2.setLayoutData(gdbtnCNTEN2);
		
		btnCNTEN3 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCNTEN3.widthHint = checkboxWidth;
		btnCNTEN3.setText("CNTEN3");
		btnCNTEN3.setLayoutData(gdbtnCNTEN3);

		btnCNTEN4 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCNTEN4.widthHint = checkboxWidth;
		btnCNTEN4.setText("CNTEN4");
		btnCNTEN4.setLayoutData(gdbtnCNTEN4);
		
		btnCNTEN5 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCNTEN5.widthHint = checkboxWidth;
		btnCNTEN5.setText("CNTEN5");
		btnCNTEN5.setLayoutData(gdbtnCNTEN5);

		btnCNTEN6 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCNTEN6.widthHint = checkboxWidth;
		btnCNTEN6.setText("CNTEN6");
		btnCNTEN6.setLayoutData(gdbtnCNTEN6);
		
		btnCNTEN7 = new Button(grpCountDirectionSetting, SWT.CHECK);
		GridData gdbtnCNTEN7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCNTEN7.widthHint = checkboxWidth;
		btnCNTEN7.setText("CNTEN7");
		btnCNTEN7.setLayoutData(gdbtnCNTEN7);
		
		// SWT.NULL is 0, the same value as SWT.NONE, so this is a plain label carrying an image.
		picture = new Label(grpCountDirectionSetting,SWT.NULL);
		// A horizontal span of 4 puts the image alone on a row beneath the check boxes, and it
		// grabs the extra width.
		GridData gdpicture = new GridData(SWT.LEFT,SWT.LEFT,true,false,4,1);
		// The image is loaded from a path inside the named plug-in bundle. The plug-in id string
		// must match that bundle for the image to be found.
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting", "resource/pictures/countdirection.png"));
		picture.setLayoutData(gdpicture);
	}
	
	/**
	 * Three columns. The enable check box spans all three in row 1, and row 2 holds the
	 * clock-source label, its combo and the frequency label.
	 */
	private void createTRGPMCCounterSetting(Composite parent, int style){
		/************************************TRG PMC Counter Setting*****************************************/
		grpTRGPMCCounterSetting = new Group(parent, style);
		grpTRGPMCCounterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTRGPMCCounterSetting.setText(Messages.TRGPMCCounterSetting);
		grpTRGPMCCounterSetting.setLayout(new GridLayout(3, false));

		btnEnableTRGPMC = new Button(grpTRGPMCCounterSetting, SWT.CHECK);
		// A horizontal span of 3 keeps the check box alone on its row, so the clock-source label
		// starts the next row.
		GridData gdbtnEnableTRGPMC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdbtnEnableTRGPMC.widthHint = firstColWidth;
		btnEnableTRGPMC.setText("Enable TRGPMC counting");
		btnEnableTRGPMC.setLayoutData(gdbtnEnableTRGPMC);
		
		lblClockSource = new Label(grpTRGPMCCounterSetting,SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setText("Clock source");
		lblClockSource.setLayoutData(gdlblClockSource);
		// Starts disabled, as does the combo below. Within this file, only the enable binding
		// attached in initTRGPMCCounterSettingUI, and only when optClockSource is non-null, is
		// wired to these widgets afterwards.
		lblClockSource.setEnabled(false);
		
		cmbClockSource = new Combo(grpTRGPMCCounterSetting,SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint = comboxWidth;
		cmbClockSource.setLayoutData(gdcmbClockSource);
		cmbClockSource.setEnabled(false);
		
		lblClockFrequency = new Label(grpTRGPMCCounterSetting, SWT.NONE);
		// Grabs the rest of the row's width and is indented 25 px from the combo. It has no
		// widthHint, so its width follows its text.
		GridData gdlblClockFrequency = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblClockFrequency.horizontalIndent = 25;
		lblClockFrequency.setLayoutData(gdlblClockFrequency);
		// This is the same message whose width the constructor subtracts, halved, when computing
		// firstColWidth.
		lblClockFrequency.setText(Messages.ClockFrequency);
		lblClockFrequency.setForeground(SWTResourceManager.getColor(36));

	}
	
	/**
	 * Two columns. Each check box spans both, while each priority label and its combo share a row.
	 * Top to bottom: six check boxes, INTTRG priority, two check boxes, INTGCR priority, INTPMC
	 * priority.
	 */
	private void createInterruptSetting(Composite parent, int style){
		/************************************Interrupt Setting*****************************************/
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.InterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		btnTRGGRACompareInt = new Button(grpInterruptSetting, SWT.CHECK);
		// A span of 2 gives the long check box text the full group width, so it does not push
		// column 1 wider.
		GridData gdbtnTRGGRACompareInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnTRGGRACompareInt.widthHint = comboxWidth;
		btnTRGGRACompareInt.setText("Enable TRGGRA compare match/input capture interrupt");
		btnTRGGRACompareInt.setLayoutData(gdbtnTRGGRACompareInt);
		
		btnTRGGRBCompareInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTRGGRBCompareInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnTRGGRBCompareInt.widthHint = comboxWidth;
		btnTRGGRBCompareInt.setText("Enable TRGGRB compare match/input capture interrupt");
		btnTRGGRBCompareInt.setLayoutData(gdbtnTRGGRBCompareInt);
		
		btnTRGGRCCompareInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTRGGRCCompareInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnTRGGRCCompareInt.widthHint = comboxWidth;
		btnTRGGRCCompareInt.setText("Enable TRGGRC compare match interrupt");
		btnTRGGRCCompareInt.setLayoutData(gdbtnTRGGRCCompareInt);
		
		btnTRGGRDCompareInt = new Button(grpInterruptSetting,SWT.CHECK);
		GridData gdbtnTRGGRDCompareInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnTRGGRDCompareInt.widthHint = comboxWidth;
		btnTRGGRDCompareInt.setText("Enable TRGGRD compare match interrupt");
		btnTRGGRDCompareInt.setLayoutData(gdbtnTRGGRDCompareInt);
		
		btnOverflowInt = new Button(grpInterruptSetting,SWT.CHECK);
		GridData gdbtnOverflowInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnOverflowInt.widthHint = comboxWidth;
		btnOverflowInt.setText("Enable TRG overflow interrupt");
		btnOverflowInt.setLayoutData(gdbtnOverflowInt);
		
		btnUnderflowInt = new Button(grpInterruptSetting,SWT.CHECK);
		GridData gdbtnUnderflowInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		// No widthHint, unlike the check boxes around it, so its width follows its text.
		btnUnderflowInt.setText("Enable TRG underflow interrupt");
		btnUnderflowInt.setLayoutData(gdbtnUnderflowInt);

		// This row and the priority rows below take the label-column width and comboxWidth,
		// matching the other groups.
		lblINTTRGPriority = new Label(grpInterruptSetting,SWT.NONE);
		GridData gdlblINTTRGPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblINTTRGPriority.widthHint = firstColWidth;
		lblINTTRGPriority.setText("INTTRG priority");
		lblINTTRGPriority.setLayoutData(gdlblINTTRGPriority);
		
		cmbINTTRGPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		GridData gdcmbINTTRGPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbINTTRGPriority.widthHint = comboxWidth;
		cmbINTTRGPriority.setLayoutData(gdcmbINTTRGPriority);
		
		btnClearMatchInt = new Button(grpInterruptSetting,SWT.CHECK);
		GridData gdbtnClearMatchInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnClearMatchInt.widthHint = comboxWidth;
		btnClearMatchInt.setText("Enable phase period compare match counter clearing interruptt");
		btnClearMatchInt.setLayoutData(gdbtnClearMatchInt);
		
		btnClearSignalInt = new Button(grpInterruptSetting,SWT.CHECK);
		GridData gdbtnClearSignalInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdbtnClearSignalInt.widthHint = comboxWidth;
		btnClearSignalInt.setText("Enable Z-signal detection counter clearing interrupt");
		btnClearSignalInt.setLayoutData(gdbtnClearSignalInt);
		
		lblINTGCRPriority = new Label(grpInterruptSetting,SWT.NONE);
		GridData gdlblINTGCRPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblINTGCRPriority.widthHint = firstColWidth;
		lblINTGCRPriority.setText("INTGCR priority");
		lblINTGCRPriority.setLayoutData(gdlblINTGCRPriority);
		
		cmbINTGCRPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		GridData gdcmbINTGCRPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbINTGCRPriority.widthHint = comboxWidth;
		cmbINTGCRPriority.setLayoutData(gdcmbINTGCRPriority);
		
		lblINTPMCPriority = new Label(grpInterruptSetting,SWT.NONE);
		GridData gdlblINTPMCPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTPMCPriority.widthHint = firstColWidth;
		lblINTPMCPriority.setLayoutData(gdlblINTPMCPriority);
		lblINTPMCPriority.setText("INTPMC priority");
		
		cmbINTPMCPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		GridData gdcmbINTPMCPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbINTPMCPriority.widthHint = comboxWidth;
		cmbINTPMCPriority.setLayoutData(gdcmbINTPMCPriority);
	}
	
	/**
	 * Empty: option fields are not cleared here.
	 */
	@Override
	protected void deinitializeOption() {
	}
	
	/**
	 * Empty: no widget or binding is released here. The widgets are children of this composite and
	 * are disposed along with it.
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Looks up every option by key. The getAdapter result is used without a check, so the
	 * allocatable must supply an IAllocatableOptionSource or this method throws. Only
	 * optTRGIOAPin, optTRGIOBPin and optClockSource are null-checked before binding. Every other
	 * option is dereferenced or bound directly, so its key must resolve.
	 */
	@Override
	protected void initializeOption() {
		// Every field below comes from this one source, so it is the source's option set that must
		// provide each key used here.
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optCounterClearSource = optionSource.getOption("CounterClearSource");
		optCounterClearMethod = optionSource.getOption("CounterClearMethod");
		optTRGGRCmatch =optionSource.getOption("TRGGRCMatch");
		optTRGGRDmatch =optionSource.getOption("TRGGRDMatch");
		optInitialCount = optionSource.getOption("InitialCount");
		optTRGGRA = optionSource.getOption("TRGGRA");
		optTRGGRB = optionSource.getOption("TRGGRB");
		optTRGGRC = optionSource.getOption("TRGGRC");
		optTRGGRCRELOAD = optionSource.getOption("TRGGRCReload");
		optTRGGRD = optionSource.getOption("TRGGRD");
		optTRGIOAPin = optionSource.getOption("TRGIOAPin");
		optTRGIOBPin = optionSource.getOption("TRGIOBPin");
		// The key is TRGIDZInputEdge even though the field is named for a pin. The field feeds the
		// TRGIDZ combo in the input group.
		optTRGIDZPin = optionSource.getOption("TRGIDZInputEdge");
		optTRGCLKAClear = optionSource.getOption("TRGCLKAClear");
		optTRGCLKBClear = optionSource.getOption("TRGCLKBClear");
		optTRGIDZClear =optionSource.getOption("TRGIDZClear");
		
		// One option per count-direction check box. Each is dereferenced with getItem in
		// initCountDirectionSettingUI, so all eight keys must resolve.
		optCNTEN0 = optionSource.getOption("CNTEN0");
		optCNTEN1 = optionSource.getOption("CNTEN1");
		optCNTEN2 = optionSource.getOption("CNTEN2");
		optCNTEN3 = optionSource.getOption("CNTEN3");
		optCNTEN4 = optionSource.getOption("CNTEN4");
		optCNTEN5 = optionSource.getOption("CNTEN5");
		optCNTEN6 = optionSource.getOption("CNTEN6");
		optCNTEN7 = optionSource.getOption("CNTEN7");
		
		optEnableTRGPMC =optionSource.getOption("EnableTRGPMC");
		// May come back null; initTRGPMCCounterSettingUI skips binding the clock-source widgets in
		// that case.
		optClockSource =optionSource.getOption("ClockSource");
		
		//interrupt
		optTRGGRACompareInt = optionSource.getOption("TRGGRACompareMatchInt");
		// The keys use the CompareMatchInt suffix while the fields use CompareInt. Renaming a
		// field does not change which key it reads.
		optTRGGRBCompareInt = optionSource.getOption("TRGGRBCompareMatchInt");
		optTRGGRCCompareInt = optionSource.getOption("TRGGRCCompareMatchInt");
		optTRGGRDCompareInt = optionSource.getOption("TRGGRDCompareMatchInt");
		optOverflowInt =optionSource.getOption("TRGOverFlowInt");
		optUnderflowInt =optionSource.getOption("TRGUnderFlowInt");
		optClearMatchInt =optionSource.getOption("TRGClearMatchInt");
		optClearSignalInt =optionSource.getOption("TRGClearSignalInt");
		// Three priority options, each bound to its own label and combo in initInterruptSettingUI,
		// with no null check.
		optINTTRGPriority =optionSource.getOption("INTTRGPriority");
		optINTGCRPriority =optionSource.getOption("INTGCRPriority");
		optINTPMCPriority =optionSource.getOption("INTPMCPriority");
		
	}

	/**
	 * Binds groups in the same order the constructor built them, reading the opt fields set by
	 * initializeOption. If those fields were still null, the first getItem call, in
	 * initTRGCounterSettingUI, would throw NullPointerException.
	 */
	@Override
	protected void initializeUI() {
		initTRGCounterClearConditionSettingUI();
		initTRGCounterSettingUI();
		initCompareValueSettingUI();
		initInputSettingUI();
		initTRGCLKAClearSettingUI();
		initCountDirectionSettingUI();
		initTRGPMCCounterSettingUI();
		initInterruptSettingUI();
	}

	/**
	 * Each option gets a name binding on its label and a combo binding. Unlike the later groups,
	 * no enable binding is attached to these labels.
	 */
	protected void initTRGCounterClearConditionSettingUI(){
		
		// optCounterClearSource
		new LabelTextBindingToOptionName(lblCounterClearSource, optCounterClearSource);
		// The combo is bound to the same option as the label above it, so both widgets reflect one
		// setting.
		new ComboBindingOption(cmbCounterClearSource, optCounterClearSource);
		
		// optCounterClearMethod
		new LabelTextBindingToOptionName(lblCounterClearMethod, optCounterClearMethod);
		new ComboBindingOption(cmbCounterClearMethod, optCounterClearMethod);
		
		new LabelTextBindingToOptionName(lblTRGGRCmatch, optTRGGRCmatch);
		new ComboBindingOption(cmbTRGGRCmatch, optTRGGRCmatch);
		
		new LabelTextBindingToOptionName(lblTRGGRDmatch, optTRGGRDmatch);
		new ComboBindingOption(cmbTRGGRDmatch, optTRGGRDmatch);
	}
	
	protected void initTRGCounterSettingUI(){
      // optInitialCount
      new LabelTextBindingToOptionName(lblInitialCount, optInitialCount);
      // The item is looked up by key and cast to IDynamicItem. The cast is checked only at run
      // time, so an item of another type throws ClassCastException here.
      new TextBindingItem(txtInitialCountVaule, (IDynamicItem) optInitialCount.getItem("InitialCountText"));
	}
	
	/**
	 * Each register row gets a name binding and an enable binding on its label, plus a text
	 * binding to that option's <register>Text item.
	 */
	protected void initCompareValueSettingUI(){
		
		new LabelTextBindingToOptionName(lblTRGGRA, optTRGGRA);
		new LabelEnableBindingToOptionEnable(lblTRGGRA, optTRGGRA);
		new TextBindingItem(txtTRGGRA,(IDynamicItem) optTRGGRA.getItem("TRGGRAText"));
		
		new LabelTextBindingToOptionName(lblTRGGRB, optTRGGRB);
		new LabelEnableBindingToOptionEnable(lblTRGGRB, optTRGGRB);
		new TextBindingItem(txtTRGGRB, (IDynamicItem) optTRGGRB.getItem("TRGGRBText"));
		
		new LabelTextBindingToOptionName(lblTRGGRC, optTRGGRC);
		new LabelEnableBindingToOptionEnable(lblTRGGRC, optTRGGRC);
		new TextBindingItem(txtTRGGRC, (IDynamicItem) optTRGGRC.getItem("TRGGRCText"));
		
		// The reload check box carries its own text, so only its enable item is bound, with no
		// label binding.
		new CheckButtonBindingItem(btnTRGGRCreload, optTRGGRCRELOAD.getItem("enable"));
		
		new LabelTextBindingToOptionName(lblTRGGRD, optTRGGRD);
		new LabelEnableBindingToOptionEnable(lblTRGGRD, optTRGGRD);
		new TextBindingItem(txtTRGGRD, (IDynamicItem) optTRGGRD.getItem("TRGGRDText"));
	}
	
	/**
	 * The TRGIOA and TRGIOB options are bound only when present. When one is absent, its label
	 * keeps the text set in createInputSetting and its combo stays empty.
	 */
	protected void initInputSettingUI(){
		//--------------
		// optTRGIOAPIn
		if(null != optTRGIOAPin ){
			// Three bindings share one option: the label's text, the label's enabled state and the
			// combo's selection.
			new LabelTextBindingToOptionName(lblTRGIOAPin, optTRGIOAPin);
			new LabelEnableBindingToOptionEnable(lblTRGIOAPin, optTRGIOAPin);
			new ComboBindingOption(cmbTRGIOAPin, optTRGIOAPin);
		}
		
		//--------------
		// optTRGIOBPin
		if(null != optTRGIOBPin ){
			new LabelTextBindingToOptionName(lblTRGIOBPin, optTRGIOBPin);
			new LabelEnableBindingToOptionEnable(lblTRGIOBPin, optTRGIOBPin);
			new ComboBindingOption(cmbTRGIOBPin, optTRGIOBPin);
		}
		
		//--------------
		// optTRGIdzPin
		new LabelTextBindingToOptionName(lblTRGIDZInputEdge, optTRGIDZPin);
		// Unlike TRGIOA and TRGIOB, these TRGIDZ bindings are not guarded, so optTRGIDZPin is
		// passed to the binding constructors even if it is null.
		new LabelEnableBindingToOptionEnable(lblTRGIDZInputEdge, optTRGIDZPin);
		new ComboBindingOption(cmbTRGIDZInputEdge, optTRGIDZPin);
	}
	
	/**
	 * Each of the three clearing options gets the same trio: a name binding, an enable binding on
	 * its label, and a combo binding.
	 */
	protected void initTRGCLKAClearSettingUI(){
		new LabelTextBindingToOptionName(lblTRGCLKAClear, optTRGCLKAClear);
		new LabelEnableBindingToOptionEnable(lblTRGCLKAClear, optTRGCLKAClear);
		new ComboBindingOption(cmbTRGCLKAClear, optTRGCLKAClear);
		
		new LabelTextBindingToOptionName(lblTRGCLKBClear, optTRGCLKBClear);
		new LabelEnableBindingToOptionEnable(lblTRGCLKBClear, optTRGCLKBClear);
		new ComboBindingOption(cmbTRGCLKBClear, optTRGCLKBClear);
		
		new LabelTextBindingToOptionName(lblTRGIDZClear, optTRGIDZClear);
		new LabelEnableBindingToOptionEnable(lblTRGIDZClear, optTRGIDZClear);
		new ComboBindingOption(cmbTRGIDZClear, optTRGIDZClear);
	}
	
	protected void initCountDirectionSettingUI(){
		// Each check box is bound to the enable item of its own CNTEN option. getItem is called
		// directly, so a null option throws NullPointerException before any later box is bound.
		new CheckButtonBindingItem(btnCNTEN0, optCNTEN0.getItem("enable"));
		new CheckButtonBindingItem(btnCNTEN1, optCNTEN1.getItem("enable"));
		new CheckButtonBindingItem(btnCNTEN2, optCNTEN2.getItem("enable"));
		new CheckButtonBindingItem(btnCNTEN3, optCNTEN3.getItem("enable"));
		new CheckButtonBindingItem(btnCNTEN4, optCNTEN4.getItem("enable"));
		new CheckButtonBindingItem(btnCNTEN5, optCNTEN5.getItem("enable"));
		new CheckButtonBindingItem(btnCNTEN6, optCNTEN6.getItem("enable"));
		new CheckButtonBindingItem(btnCNTEN7, optCNTEN7.getItem("enable"));
	}
	
	protected void initTRGPMCCounterSettingUI(){
		// The enable check box is bound unconditionally. The clock-source label, combo and
		// frequency label are bound only inside the null check.
		new CheckButtonBindingItem(btnEnableTRGPMC, optEnableTRGPMC.getItem("enable"));
		
		if(null != optClockSource){
			new LabelTextBindingToOptionName(lblClockSource, optClockSource);
			new LabelEnableBindingToOptionEnable(lblClockSource, optClockSource);
			new ComboBindingOption(cmbClockSource, optClockSource);
			// The frequency label is bound to the same clock-source option as the combo, with a
			// text binding here and an enable binding below, so no separate frequency option is
			// looked up.
			new LabelTextBindingToOptionActualValue(lblClockFrequency, optClockSource);
			new LabelEnableBindingToOptionEnable(lblClockFrequency, optClockSource);
		}
		 
	}
	
	/**
	 * Binds widgets in their on-screen order: six interrupt check boxes, the INTTRG priority, two
	 * clearing-interrupt check boxes, then the INTGCR and INTPMC priorities. None of these options
	 * is null-checked.
	 */
	protected void initInterruptSettingUI(){
		
		new CheckButtonBindingItem(btnTRGGRACompareInt, optTRGGRACompareInt.getItem("enable"));
		new CheckButtonBindingItem(btnTRGGRBCompareInt, optTRGGRBCompareInt.getItem("enable"));
		new CheckButtonBindingItem(btnTRGGRCCompareInt, optTRGGRCCompareInt.getItem("enable"));
		new CheckButtonBindingItem(btnTRGGRDCompareInt, optTRGGRDCompareInt.getItem("enable"));
		new CheckButtonBindingItem(btnOverflowInt, optOverflowInt.getItem("enable"));
		new CheckButtonBindingItem(btnUnderflowInt, optUnderflowInt.getItem("enable"));
		
		// Each priority row uses the same label-name, label-enable and combo trio as the other
		// combo rows.
		new LabelTextBindingToOptionName(lblINTTRGPriority, optINTTRGPriority);
		new LabelEnableBindingToOptionEnable(lblINTTRGPriority, optINTTRGPriority);
		new ComboBindingOption(cmbINTTRGPriority, optINTTRGPriority);
		
		// Both clearing-interrupt check boxes bind the enable item of their options, like the six
		// above.
		new CheckButtonBindingItem(btnClearMatchInt, optClearMatchInt.getItem("enable"));
		new CheckButtonBindingItem(btnClearSignalInt, optClearSignalInt.getItem("enable"));
		
		new LabelTextBindingToOptionName(lblINTGCRPriority, optINTGCRPriority);
		new LabelEnableBindingToOptionEnable(lblINTGCRPriority, optINTGCRPriority);
		new ComboBindingOption(cmbINTGCRPriority, optINTGCRPriority);
		
		// The INTPMC priority row is bound last, with the same trio, so its label and combo follow
		// a single option.
		new LabelTextBindingToOptionName(lblINTPMCPriority, optINTPMCPriority);
		new LabelEnableBindingToOptionEnable(lblINTPMCPriority, optINTPMCPriority);
		new ComboBindingOption(cmbINTPMCPriority, optINTPMCPriority);
	}
}
