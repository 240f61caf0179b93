/*
 * Builds an SWT settings panel for an input-capture component and binds its widgets to that
 * component's named options. The constructor measures a reference string to size the first column
 * and the combos, then creates six groups top to bottom. Each group uses a four-column grid, and
 * empty labels pad every row to four cells. initializeOption looks up each option by its string
 * key and stores it in a field. initializeUI then reads those fields, so it must run after
 * initializeOption; any option that is still null leaves its widgets unbound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.LabelInvisibleBindingToItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.LabelInvisibleBindingToMultiItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class InputCaptureComposite extends AbstractComposite {

	/**
	 * Reference text measured in the constructor; its pixel width sets both firstColWidth and
	 * cmbWidth.
	 */
	protected String firstColWidthStr = Message.textLongest;
	/**
	 * The default of 100 is always overwritten in the constructor, so it only holds before
	 * construction completes.
	 */
	protected int firstColWidth = 100;
	
	/**
	 * Only the ELC note label uses this indent; unlike the two widths, the constructor does not
	 * recompute it.
	 */
	protected int cmbHorizontalIndent = 15;
	/**
	 * The default of 220 is replaced in the constructor by the measured text width plus 10.
	 */
	protected int cmbWidth = 220;

	/**
	 * Group containers, one per section; each is created by the matching *GroupCreate method and
	 * holds a four-column grid.
	 */
	protected Group grpClockSrc;
	protected Group grpCounter;
	protected Group grpRegisterFunc;
	protected Group grpInputSetting;
	protected Group grpDigitalFilter;
	protected Group grpInterrupt;
	/**
	 * Labels for the combos or computed values. Those bound in initializeUI take their text or
	 * visibility from an option.
	 */
	protected Label lblClockSrc;
	protected Label lblClockActValue;
	protected Label lblExtClockEdge;
	protected Label lblCounterClear;
	protected Label lblTRDGRCx;
	protected Label lblTRDGRDx;
	protected Label lblSamplingClock;
	protected Label lblIntPriority; 
	protected Label lblSetELC;
	protected Label lblSamplingFreq;

	/**
	 * Read-only combos. Each is filled and synchronized by a ComboBindingOption once its option is
	 * found.
	 */
	protected Combo cmbClockSrc;
	protected Combo cmbExtClockEdge;
	protected Combo cmbCounterClear;
	protected Combo cmbTRDGRCx;
	protected Combo cmbTRDGRDx;
	protected Combo cmbPinA;
	protected Combo cmbPinB;
	protected Combo cmbPinC;
	protected Combo cmbPinD;
	protected Combo cmbSamplingClock;
	protected Combo cmbIntPriority;
	
	/**
	 * Check boxes. Each is tied to the "enable" item of its option through CheckButtonBindingItem.
	 */
	protected Button chkPinA;
	protected Button chkPinB;
	protected Button chkPinC;
	protected Button chkPinD;
	protected Button chkELCinput;
	protected Button chkEnFilterA;
	protected Button chkEnFilterB;
	protected Button chkEnFilterC;
	protected Button chkEnFilterD;
	protected Button chkEnInterruptA;
	protected Button chkEnInterruptB;
	protected Button chkEnInterruptC;
	protected Button chkEnInterruptD;
	protected Button chkEnInterruptOF;


	/**
	 * Option handles. They are null until initializeOption runs and stay null for any key that the
	 * option source does not return.
	 */
	protected IOption optClockSource;
	protected IOption optExtClockEdge;
	protected IOption optCounterClear;
	protected IOption optRegisterFuncC;
	protected IOption optRegisterFuncD;
	protected IOption optEnPinA;
	protected IOption optEnPinB;
	protected IOption optEnPinC;
	protected IOption optEnPinD;
	protected IOption optEnELCInput;
	protected IOption optInputEdgeA;
	protected IOption optInputEdgeB;
	protected IOption optInputEdgeC;
	protected IOption optInputEdgeD;
	protected IOption optEnFilterA;
	protected IOption optEnFilterB;
	protected IOption optEnFilterC;
	protected IOption optEnFilterD;
	protected IOption optSamplingClock;
	protected IOption optEnIntA;
	protected IOption optEnIntB;
	protected IOption optEnIntC;
	protected IOption optEnIntD;
	protected IOption optEnIntOF;
	protected IOption optPriority;
	
    /**
     * Sizes come before the groups are built, because every *GroupCreate call reads firstColWidth
     * and cmbWidth into its widthHint values.
     */
    public InputCaptureComposite(Composite parent, int style) {
        super(parent, style);


        // get the width of string for control specify width
		GC gc = new GC(parent);
		// Example: if the reference text measures 120 px, the first column becomes 150 px and the
		// combos below become 130 px.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 30;
		cmbWidth = gc.textExtent(firstColWidthStr).x + 10;
		// The GC holds a native graphics resource, so it is disposed right after measuring and
		// before any widget is created.
		gc.dispose();		
		
		// One column means the six groups stack vertically, in the order of the calls below.
		setLayout(new GridLayout(1,false));

		ClockSettingGroupCreate(this, SWT.NONE);
		CounterSettingGroupCreate(this, SWT.NONE);
		RegisterFunctionSettingGroupCreate(this, SWT.NONE);
		InputSettingGroupCreate(this, SWT.NONE);
		DigitalFilterGroupCreate(this, SWT.NONE);
		InterruptSettingGroupCreate(this, SWT.NONE);
    }

    /**
     * Clock row layout. Row one holds the source label, the source combo, the actual-value label
     * and one empty filler. Row two holds the external-edge label and its combo, which spans three
     * cells.
     */
    protected void ClockSettingGroupCreate(Composite parent, int style)
    {
    	// Clock source group
    	final GridLayout glgrpCloclSrc;
    	final GridData gdgrpClockSrc;
    	grpClockSrc = new Group(parent, style);  	
    	grpClockSrc.setText(Message.textClockSrcGrp);
    	glgrpCloclSrc = new GridLayout(4,false);
    	gdgrpClockSrc = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
    	grpClockSrc.setLayout(glgrpCloclSrc);
    	grpClockSrc.setLayoutData(gdgrpClockSrc);

    	// Clock Source Selection
    	final GridData gdlblClockSrc;
    	final GridData gdcmbClockSrc;
    	lblClockSrc = new Label(grpClockSrc, SWT.NONE);
    	gdlblClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    	// Only this first-column cell gets a width hint; GridLayout sizes a whole column together,
    	// so the unhinted label below in the same column inherits this width.
    	gdlblClockSrc.widthHint = firstColWidth;
    	lblClockSrc.setLayoutData(gdlblClockSrc);
    	cmbClockSrc = new Combo(grpClockSrc, SWT.READ_ONLY);
    	gdcmbClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    	gdcmbClockSrc.widthHint = cmbWidth;
    	cmbClockSrc.setLayoutData(gdcmbClockSrc);
    	
    	// Clock Actual Value
    	final GridData gdlblClockActValue;   	
    	lblClockActValue = new Label(grpClockSrc, SWT.NONE);
    	gdlblClockActValue = new GridData(GridData.FILL_HORIZONTAL);
    	gdlblClockActValue.horizontalIndent = 25;
    	// Example: with firstColWidth 150, this label is given 250 px and is indented 25 px from
    	// the combo.
    	gdlblClockActValue.widthHint = firstColWidth + 100;
    	lblClockActValue.setLayoutData(gdlblClockActValue);
    	lblClockActValue.setText(Message.textClockActValue);
    	// Blue text sets the computed clock value apart from the editable fields.
    	lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

    	// External Clock Edge
    	new Label(grpClockSrc, SWT.NONE);
    	lblExtClockEdge = new Label(grpClockSrc, SWT.NONE);
    	final GridData gdcmbExtClockEdge;
    	cmbExtClockEdge = new Combo(grpClockSrc, SWT.READ_ONLY);
    	// Spanning three cells completes the second row: one label plus three cells gives four.
    	gdcmbExtClockEdge = new GridData(SWT.LEFT, GridData.CENTER, false, false, 3, 1);
    	gdcmbExtClockEdge.widthHint = cmbWidth;
    	cmbExtClockEdge.setLayoutData(gdcmbExtClockEdge);  

    }

    /**
     * Counter row: the label and combo take two cells, and two fillers complete the four-column
     * row.
     */
    protected void CounterSettingGroupCreate(Composite parent, int style)
    {
		GridLayout glgrpCounter;
		GridData gdgrpCounter;
		grpCounter = new Group(parent, style);
		glgrpCounter = new GridLayout(4,false);
		gdgrpCounter = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpCounter.setLayout(glgrpCounter);
		grpCounter.setLayoutData(gdgrpCounter);
		grpCounter.setText(Message.textCounterGrp);

		// Counter Clear
		final GridData gdlblCounterClear;
		lblCounterClear = new Label(grpCounter, SWT.NONE);
		gdlblCounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCounterClear.widthHint = firstColWidth;
		lblCounterClear.setLayoutData(gdlblCounterClear);
		// This combo has no width hint, so its width comes from its items rather than cmbWidth.
		cmbCounterClear = new Combo(grpCounter, SWT.READ_ONLY);
		final GridData gdcmbCounterOperation;
		gdcmbCounterOperation = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbCounterClear.setLayoutData(gdcmbCounterOperation);

		// Fill the remaining columns
		new Label(grpCounter, SWT.NONE);
		new Label(grpCounter, SWT.NONE);
    }
    	
	
    /**
     * Two rows, one per register, each made of a label, a combo and two fillers so that every row
     * has four cells.
     */
    protected void RegisterFunctionSettingGroupCreate(Composite parent, int style)
    {
		GridLayout glgrpRegisterFunc;
		GridData gdgrpRegisterFunc;
		grpRegisterFunc = new Group(parent, style);
		glgrpRegisterFunc = new GridLayout(4,false);
		gdgrpRegisterFunc = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpRegisterFunc.setLayout(glgrpRegisterFunc);
		grpRegisterFunc.setLayoutData(gdgrpRegisterFunc);
		grpRegisterFunc.setText(Message.textRegisterFuncGrp);

		// Register Function Setting for TRDGRCx
		final GridData gdlblTRDGRCx;
		lblTRDGRCx = new Label(grpRegisterFunc, SWT.NONE);
		gdlblTRDGRCx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// This width hint sizes the label column for both rows of this group, including
		// lblTRDGRDx, which has no layout data.
		gdlblTRDGRCx.widthHint = firstColWidth;
		lblTRDGRCx.setLayoutData(gdlblTRDGRCx);
		
		final GridData gdcmbTRDGRC;
		cmbTRDGRCx = new Combo(grpRegisterFunc, SWT.READ_ONLY);
		gdcmbTRDGRC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRC.widthHint = cmbWidth;
		cmbTRDGRCx.setLayoutData(gdcmbTRDGRC);
		
		// Fill the remaining columns
		new Label(grpRegisterFunc, SWT.NONE);
		new Label(grpRegisterFunc, SWT.NONE);

		// Register Function Setting for TRDGRDx
		lblTRDGRDx = new Label(grpRegisterFunc, SWT.NONE);
		
		final GridData gdcmbTRDGRD;
		cmbTRDGRDx = new Combo(grpRegisterFunc, SWT.READ_ONLY);
		gdcmbTRDGRD = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Unlike the first register combo, this one has no width hint.
		cmbTRDGRDx.setLayoutData(gdcmbTRDGRD);
		
		// Fill the remaining columns
		new Label(grpRegisterFunc, SWT.NONE);
		new Label(grpRegisterFunc, SWT.NONE);
    }
    	
    
    /**
     * Five rows, each a check box followed by one element that spans three columns: an edge combo
     * for pins A to D, and a note label for ELC.
     */
    protected void InputSettingGroupCreate(Composite parent, int style)
    {
		GridLayout glgrpInputSetting;
		GridData gdgrpInputSetting;
		grpInputSetting = new Group(parent, style);
		glgrpInputSetting = new GridLayout(4,false);
		gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInputSetting.setLayout(glgrpInputSetting);
		grpInputSetting.setLayoutData(gdgrpInputSetting);
		grpInputSetting.setText(Message.textInputSettingGrp);

		// TRDIOA0
		final GridData gdchkPinA;
		chkPinA = new Button(grpInputSetting, SWT.CHECK);
		gdchkPinA = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		gdchkPinA.widthHint = firstColWidth;
		chkPinA.setLayoutData(gdchkPinA);

		final GridData gdcmbPinA;
		cmbPinA = new Combo(grpInputSetting, SWT.READ_ONLY);
		// The span of three makes each check-plus-combo pair fill a whole four-column row, so no
		// filler labels are needed here.
		gdcmbPinA = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gdcmbPinA.widthHint = cmbWidth;
		cmbPinA.setLayoutData(gdcmbPinA);

		// TRDIOB0
		final GridData gdchkPinB;
		chkPinB = new Button(grpInputSetting, SWT.CHECK);
		gdchkPinB = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkPinB.setLayoutData(gdchkPinB);

		final GridData gdcmbPinB;
		cmbPinB = new Combo(grpInputSetting, SWT.READ_ONLY);
		gdcmbPinB = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		cmbPinB.setLayoutData(gdcmbPinB);

		// TRDIOC0
		final GridData gdchkPinC;
		chkPinC = new Button(grpInputSetting, SWT.CHECK);
		gdchkPinC = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkPinC.setLayoutData(gdchkPinC);

		final GridData gdcmbPinC;
		cmbPinC = new Combo(grpInputSetting, SWT.READ_ONLY);
		gdcmbPinC = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		cmbPinC.setLayoutData(gdcmbPinC);

		// TRDIOD0
		final GridData gdchkPinD;
		chkPinD = new Button(grpInputSetting, SWT.CHECK);
		gdchkPinD = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkPinD.setLayoutData(gdchkPinD);

		final GridData gdcmbPinD;
		cmbPinD = new Combo(grpInputSetting, SWT.READ_ONLY);
		gdcmbPinD = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		cmbPinD.setLayoutData(gdcmbPinD);

		// ELC
		final GridData gdchkELCinput;
		chkELCinput = new Button(grpInputSetting, SWT.CHECK);
		gdchkELCinput = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkELCinput.setLayoutData(gdchkELCinput);

		// The ELC row pairs its check box with a text note instead of a combo.
		final GridData gd_lblSetELC;
		lblSetELC = new Label(grpInputSetting, SWT.NONE);
		gd_lblSetELC = new GridData(SWT.LEFT, GridData.CENTER, false, false, 3, 1);
		gd_lblSetELC.horizontalIndent = cmbHorizontalIndent;
		lblSetELC.setLayoutData(gd_lblSetELC);
		lblSetELC.setText(Message.textSetELC);
		// The color is fetched by its numeric SWT identifier instead of a named constant.
		lblSetELC.setForeground(SWTResourceManager.getColor(36));
		// The note starts hidden. If the ELC option exists, initializeUI binds its visibility to
		// that option's "enable" item; otherwise it stays hidden.
		lblSetELC.setVisible(false);
    }
	
    /**
     * Three rows. The first has the A and B filter checks plus two fillers. The second has C and D
     * plus two fillers. The third has the sampling clock label, its combo, the blue frequency
     * label and one filler.
     */
    protected void DigitalFilterGroupCreate(Composite parent, int style) 
    {
		GridLayout glgrpDigitalFilter;
		GridData gdgrpDigitalFilter;
		grpDigitalFilter = new Group(parent, style);
		glgrpDigitalFilter = new GridLayout(4,false);
		gdgrpDigitalFilter = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpDigitalFilter.setLayout(glgrpDigitalFilter);
		grpDigitalFilter.setLayoutData(gdgrpDigitalFilter);
		grpDigitalFilter.setText(Message.textDigitalFilterGrp);

		final GridData gdchkEnFilterA;
		chkEnFilterA = new Button(grpDigitalFilter, SWT.CHECK);
		gdchkEnFilterA = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		// The width hint on this first check box sizes column one for every row of the filter
		// grid.
		gdchkEnFilterA.widthHint = firstColWidth;
		chkEnFilterA.setLayoutData(gdchkEnFilterA);

		final GridData gdchkEnFilterB;
		chkEnFilterB = new Button(grpDigitalFilter, SWT.CHECK);
		gdchkEnFilterB = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkEnFilterB.setLayoutData(gdchkEnFilterB);
		
		new Label(grpDigitalFilter, SWT.NONE);
		new Label(grpDigitalFilter, SWT.NONE);
		
		final GridData gdchkEnFilterC;
		chkEnFilterC = new Button(grpDigitalFilter, SWT.CHECK);
		gdchkEnFilterC = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkEnFilterC.setLayoutData(gdchkEnFilterC);

		final GridData gdchkEnFilterD;
		chkEnFilterD = new Button(grpDigitalFilter, SWT.CHECK);
		gdchkEnFilterD = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkEnFilterD.setLayoutData(gdchkEnFilterD);

		new Label(grpDigitalFilter, SWT.NONE);
		new Label(grpDigitalFilter, SWT.NONE);
		
		// This label has no layout data; it relies on the column width set by chkEnFilterA.
		lblSamplingClock = new Label(grpDigitalFilter, SWT.NONE);
		
		final GridData gdcmbSamplingClock;
		cmbSamplingClock = new Combo(grpDigitalFilter, SWT.READ_ONLY);
		gdcmbSamplingClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSamplingClock.widthHint = cmbWidth;
		cmbSamplingClock.setLayoutData(gdcmbSamplingClock);
		
		final GridData gdlblSamplingFreq;
		lblSamplingFreq = new Label(grpDigitalFilter, SWT.NONE);
		gdlblSamplingFreq = new GridData(GridData.FILL_HORIZONTAL);
    	gdlblSamplingFreq.horizontalIndent = 25;
    	// This fixed 400 px width hint is not derived from the measured text, unlike the other
    	// width hints.
    	gdlblSamplingFreq.widthHint = 400;
		lblSamplingFreq.setLayoutData(gdlblSamplingFreq);
		lblSamplingFreq.setText(Message.textSamplingFreq);
		lblSamplingFreq.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		// Filler for the fourth cell of the sampling row, which keeps the grid aligned to four
		// columns.
		new Label(grpDigitalFilter, SWT.NONE);
    }
    
    /**
     * Rows: interrupt checks for A and B with two fillers, C and D with two fillers, the overflow
     * check spanning all four cells, and then the priority label, its combo and two fillers.
     */
    protected void InterruptSettingGroupCreate(Composite parent, int style) 
    {
		GridLayout glgrpInterrupt;
		GridData gdgrpInterrupt;
		grpInterrupt = new Group(parent, style);
		glgrpInterrupt = new GridLayout(4,false);
		gdgrpInterrupt = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInterrupt.setLayout(glgrpInterrupt);
		grpInterrupt.setLayoutData(gdgrpInterrupt);
		grpInterrupt.setText(Message.textInterruptGrp);

		// TRDIOA0
		final GridData gdchkEnInterruptA;
		chkEnInterruptA = new Button(grpInterrupt, SWT.CHECK);
		gdchkEnInterruptA = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		gdchkEnInterruptA.widthHint = firstColWidth;
		chkEnInterruptA.setLayoutData(gdchkEnInterruptA);

		// TRDIOB0
		final GridData gdchkEnInterruptB;
		chkEnInterruptB = new Button(grpInterrupt, SWT.CHECK);
		gdchkEnInterruptB = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkEnInterruptB.setLayoutData(gdchkEnInterruptB);
		
		new Label(grpInterrupt, SWT.NONE);
		new Label(grpInterrupt, SWT.NONE);

		// TRDIOC0
		final GridData gdchkEnInterruptC;
		chkEnInterruptC = new Button(grpInterrupt, SWT.CHECK);
		gdchkEnInterruptC = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkEnInterruptC.setLayoutData(gdchkEnInterruptC);

		// TRDIOD0
		final GridData gdchkEnInterruptD;
		chkEnInterruptD = new Button(grpInterrupt, SWT.CHECK);
		gdchkEnInterruptD = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		chkEnInterruptD.setLayoutData(gdchkEnInterruptD);

		new Label(grpInterrupt, SWT.NONE);
		new Label(grpInterrupt, SWT.NONE);
		
		// Overflow
		final GridData gdchkEnInterruptOF;
		chkEnInterruptOF = new Button(grpInterrupt, SWT.CHECK);
		// Spanning four columns gives the overflow check a full row by itself, so it needs no
		// fillers.
		gdchkEnInterruptOF = new GridData(SWT.FILL, GridData.CENTER, false, false, 4, 1);
		chkEnInterruptOF.setLayoutData(gdchkEnInterruptOF);

		// Priority
		lblIntPriority = new Label(grpInterrupt, SWT.NONE);
		final GridData gdlblpriority;
		gdlblpriority = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		// This label gets its own first-column width hint even though chkEnInterruptA already set
		// one for this column.
		gdlblpriority.widthHint = firstColWidth;
		lblIntPriority.setLayoutData(gdlblpriority);
		
		final GridData gdcmbIntPriority;
		cmbIntPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
		gdcmbIntPriority = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		gdcmbIntPriority.widthHint = cmbWidth;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);
		
		// These fillers complete the priority row so that the group's grid stays at four cells per
		// row.
		new Label(grpInterrupt, SWT.NONE);
		new Label(grpInterrupt, SWT.NONE);
    }
    
    /**
     * Fills every opt* field from the allocatable's option source by exact string key. Keys are
     * case-sensitive strings, so a key that does not match what the source offers leaves that
     * field null, and initializeUI then silently skips the matching widgets.
     */
    protected void initializeOption()
    {
		// getAllocatable() and the IAllocatableOptionSource adapter come from AbstractComposite;
		// every lookup below goes through this one source.
		IAllocatableOptionSource options = getAllocatable()
    			.getAdapter(IAllocatableOptionSource.class);
		optClockSource = options.getOption("ClockSource");
		optExtClockEdge = options.getOption("ExtCLockEdge");
		optCounterClear = options.getOption("CounterClear");
		optRegisterFuncC = options.getOption("RegisterC");
		optRegisterFuncD = options.getOption("RegisterD");
		optEnPinA = options.getOption("PinA");
		optEnPinB = options.getOption("PinB");
		optEnPinC = options.getOption("PinC");
		optEnPinD = options.getOption("PinD");
		optEnELCInput = options.getOption("PinELC");		
		optInputEdgeA = options.getOption("InputEdgeA");
		optInputEdgeB = options.getOption("InputEdgeB");
		optInputEdgeC = options.getOption("InputEdgeC");
		optInputEdgeD = options.getOption("InputEdgeD");
		optEnFilterA = options.getOption("EnFilterA");
		optEnFilterB = options.getOption("EnFilterB");
		optEnFilterC = options.getOption("EnFilterC");
		optEnFilterD = options.getOption("EnFilterD");
		optSamplingClock = options.getOption("SamplingClock");
		optEnIntA = options.getOption("EnInterruptA");
		optEnIntB = options.getOption("EnInterruptB");
		optEnIntC = options.getOption("EnInterruptC");
		optEnIntD = options.getOption("EnInterruptD");
		optEnIntOF = options.getOption("EnInterruptOF");
		optPriority = options.getOption("Priority");
		
    }
	
    /**
     * Creates one binding object per widget-option pair and does not keep the objects in fields.
     * Each block runs only if its option was found, so widgets without an option keep their
     * initial empty state.
     */
    protected void initializeUI() {
    	
		if (optClockSource != null) {
			// Two bindings target the same option here: the label takes the option's name as text,
			// and the combo carries its selectable values.
			new LabelTextBindingToOptionName(lblClockSrc, optClockSource);
			new ComboBindingOption(cmbClockSrc, optClockSource);
			// The blue label gets two bindings: its text follows the option's actual value, and
			// its invisibility is tied to the option's "TRDCLKinput" item.
			new LabelTextBindingToOptionActualValue(lblClockActValue, optClockSource);
			new LabelInvisibleBindingToItem(lblClockActValue, optClockSource.getItem("TRDCLKinput"));
			
		}
		
		if (optExtClockEdge != null) {
			// Here LabelBindingOption is used rather than LabelTextBindingToOptionName; the same
			// class is used for the sampling clock and priority labels.
			new LabelBindingOption(lblExtClockEdge, optExtClockEdge);
			new ComboBindingOption(cmbExtClockEdge, optExtClockEdge);
		}
		
		if (optCounterClear != null) {
			new LabelTextBindingToOptionName(lblCounterClear, optCounterClear);
			new ComboBindingOption(cmbCounterClear, optCounterClear);
		}
		
		if (optRegisterFuncC != null) {
			new LabelTextBindingToOptionName(lblTRDGRCx, optRegisterFuncC);
			new ComboBindingOption(cmbTRDGRCx, optRegisterFuncC);
		}
		
		if (optRegisterFuncD != null) {
			new LabelTextBindingToOptionName(lblTRDGRDx, optRegisterFuncD);
			new ComboBindingOption(cmbTRDGRDx, optRegisterFuncD);
		}
		
		if (optEnPinA != null) {
			// Each pin check box is bound only to the "enable" item of its option, not to the
			// option as a whole.
			new CheckButtonBindingItem(chkPinA, optEnPinA.getItem("enable"));
		}

		if (optEnPinB != null) {
			new CheckButtonBindingItem(chkPinB, optEnPinB.getItem("enable"));
		}

		if (optEnPinC != null) {
			new CheckButtonBindingItem(chkPinC, optEnPinC.getItem("enable"));
		}

		if (optEnPinD != null) {
			new CheckButtonBindingItem(chkPinD, optEnPinD.getItem("enable"));
		}

		if (optEnELCInput != null) {
			// The same "enable" item drives both the check box and the visibility of the ELC note
			// created hidden in InputSettingGroupCreate.
			new CheckButtonBindingItem(chkELCinput, optEnELCInput.getItem("enable"));
			new LabelVisibleBindingToOption(lblSetELC,optEnELCInput.getItem("enable"));
		}
		
		if (optInputEdgeA != null){
			// The edge combos need no label binding, because the check box on the same row serves
			// as that row's caption.
			new ComboBindingOption(cmbPinA,optInputEdgeA);
		}
		
		if (optInputEdgeB != null){
			new ComboBindingOption(cmbPinB,optInputEdgeB);
		}
		
		if (optInputEdgeC != null){
			new ComboBindingOption(cmbPinC,optInputEdgeC);
		}
		
		if (optInputEdgeD != null){
			new ComboBindingOption(cmbPinD,optInputEdgeD);
		}
		
		if (optEnFilterA != null) {
			// The filter check boxes follow the same "enable"-item pattern as the pin check boxes.
			new CheckButtonBindingItem(chkEnFilterA, optEnFilterA.getItem("enable"));
		}

		if (optEnFilterB != null) {
			new CheckButtonBindingItem(chkEnFilterB, optEnFilterB.getItem("enable"));
		}
		
		if (optEnFilterC != null) {
			new CheckButtonBindingItem(chkEnFilterC, optEnFilterC.getItem("enable"));
		}
		
		if (optEnFilterD != null) {
			new CheckButtonBindingItem(chkEnFilterD, optEnFilterD.getItem("enable"));
		}
		
		if (optSamplingClock != null) {
			new LabelBindingOption(lblSamplingClock, optSamplingClock);
			new ComboBindingOption(cmbSamplingClock, optSamplingClock);
			// The frequency label follows the sampling option's actual value. Its invisibility
			// depends on two items: "TRDCLKinput" of the clock source option and "SamplingCount"
			// of the sampling option.
			new LabelTextBindingToOptionActualValue(lblSamplingFreq, optSamplingClock);
			new LabelInvisibleBindingToMultiItem(lblSamplingFreq, optClockSource.getItem("TRDCLKinput"), optSamplingClock.getItem("SamplingCount"));
		}
		
		if (optEnIntA != null) {
			// The interrupt check boxes, including the overflow check below, each bind to the
			// "enable" item of their own option.
			new CheckButtonBindingItem(chkEnInterruptA, optEnIntA.getItem("enable"));
		}

		if (optEnIntB != null) {
			new CheckButtonBindingItem(chkEnInterruptB, optEnIntB.getItem("enable"));
		}
		
		if (optEnIntC != null) {
			new CheckButtonBindingItem(chkEnInterruptC, optEnIntC.getItem("enable"));
		}
		
		if (optEnIntD != null) {
			new CheckButtonBindingItem(chkEnInterruptD, optEnIntD.getItem("enable"));
		}
		
		if (optEnIntOF != null) {
			new CheckButtonBindingItem(chkEnInterruptOF, optEnIntOF.getItem("enable"));
		}
		
		if (optPriority != null) {
			// The priority label and combo follow the same label-plus-combo pattern as the
			// sampling clock.
			new LabelBindingOption(lblIntPriority, optPriority);
			new ComboBindingOption(cmbIntPriority, optPriority);
		}

    }
	
    protected void deinitializeOption()
    {
    }
    
    protected void deinitializeUI()
    {
    }
 
	
	
}
