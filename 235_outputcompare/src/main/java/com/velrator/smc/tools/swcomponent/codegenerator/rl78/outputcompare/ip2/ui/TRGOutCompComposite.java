/*
 * Builds an SWT settings panel for an output-compare timer and links each widget to an option from
 * the component's option source. The constructor measures a few localized strings with a GC to
 * derive shared pixel widths. It then builds seven Group sections from top to bottom, each with
 * its own GridLayout. initializeOption looks up every IOption by a string key and stores it in a
 * private field. initializeUI reads those fields and attaches binding objects to the labels,
 * combos, text boxes and check buttons. Those fields must be filled, and the widgets created,
 * before initializeUI runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.LabelVisibleBindingToItems;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.Messages;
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
 * Widget fields are protected so subclasses can reach them, while the option fields are private
 * and are assigned only in initializeOption.
 */
public class TRGOutCompComposite extends AbstractComposite{
	
	/**
	 * Clock source section, a three-column grid. Row one holds the source label, its combo and the
	 * frequency label; row two holds the edge label, its combo and an empty filler label.
	 */
	protected Group grpClockSourceSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockFrequency;
	protected Label lblEdgeSelect;
	protected Combo cmbEdgeSelect;
	
	/**
	 * Counter section, three columns, in which each combo spans the last two cells so that a label
	 * and its combo fill one row.
	 */
	protected Group grpTRGCounterSetting;
	protected Label lblCounterOper;
	protected Combo cmbCounterOper;
	protected Label lblCounterClear;
	protected Combo cmbCounterClear;
	
	/**
	 * Register function section, two columns: one label and combo pair per row.
	 */
	protected Group grpRegFuncSetting;
	protected Label lblTRGGRCFunc;
	protected Combo cmbTRGGRCFunc;
	protected Label lblTRGGRDFunc;
	protected Combo cmbTRGGRDFunc;
	
	
	/**
	 * Compare value section, four columns per register (check button, value text, unit combo,
	 * actual-value label), giving one row each for A to D.
	 */
	protected Group grpCompValueSetting;
	protected Button btnTRGGRAComp;
	protected Button btnTRGGRBComp;
	protected Button btnTRGGRCComp;
	protected Button btnTRGGRDComp;
	protected Text txtTRGGRAValue;
	protected Text txtTRGGRBValue;
	protected Text txtTRGGRCValue;
	protected Text txtTRGGRDValue;
	
	protected Combo cmbTRGGRAUnit;
	protected Combo cmbTRGGRBUnit;
	protected Combo cmbTRGGRCUnit;
	protected Combo cmbTRGGRDUnit;
	
	protected Label lblGRAActualValue;
	protected Label lblGRBActualValue;
	protected Label lblGRCActualValue;
	protected Label lblGRDActualValue;
	
	/**
	 * Output section, five columns. Each pin check button takes a row of its own, and an
	 * initial-output and compare-match pair follows it.
	 */
	protected Group grpOutputSetting;
	protected Button btnTRGGRAPin;
	protected Button btnTRGGRBPin;
	protected Label lblTRGGRAInit;
	protected Label lblTRGGRBInit;
	protected Combo cmbTRGGRAInit;
	protected Combo cmbTRGGRBInit;
	protected Label lblTRGGRAMatch;
	protected Label lblTRGGRBMatch;
	protected Combo cmbTRGGRAMatch;
	protected Combo cmbTRGGRBMatch;
	
	/**
	 * Cutoff section, two columns: a check button with a hint label, then a label and combo pair
	 * for each output.
	 */
	protected Group grpCutoffSetting;
	protected Button btnCutoffIntp0;
	protected Label lblCutoffIntp0;
	protected Label lblSetINTP0;
	protected Label lblTRGIOACutoff;
	protected Combo cmbTRGIOACutoff;
	protected Label lblTRGIOBCutoff;
	protected Combo cmbTRGIOBCutoff;
	
	/**
	 * Interrupt section, two columns: four compare-match check buttons in two rows, a full-width
	 * overflow check button, then the priority pair.
	 */
	protected Group grpInterruptSetting;
	protected Button btnGRAInt;
	protected Button btnGRBInt;
	protected Button btnGRCInt;
	protected Button btnGRDInt;
	protected Button btnOverInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	

	/**
	 * These are assigned in initializeOption and each is read by one init...UI method.
	 * optClockSource is the only one checked for null before use; the others are dereferenced
	 * directly.
	 */
	private IOption optClockSource;
	private IOption optEdgeSelect;
	private IOption optCounterOper;
	private IOption optCounterClear;
	private IOption optTRGGRCFunc;
	private IOption optTRGGRDFunc;
	private IOption optTRGGRAComp;
	private IOption optTRGGRBComp;
	private IOption optTRGGRCComp;
	private IOption optTRGGRDComp;
	private IOption optTRGGRAValue;
	private IOption optTRGGRBValue;
	private IOption optTRGGRCValue;
	private IOption optTRGGRDValue;
	private IOption optTRGGRAUnit;
	private IOption optTRGGRBUnit;
	private IOption optTRGGRCUnit;
	private IOption optTRGGRDUnit;
	private IOption optTRGGRAPin;
	private IOption optTRGGRBPin;
	private IOption optTRGGRAInit;
	private IOption optTRGGRBInit;
	private IOption optTRGGRAMatch;
	private IOption optTRGGRBMatch;
	private IOption optCutoffINTP0;
	private IOption optTRGIOACutoff;
	private IOption optTRGIOBCutoff;
	private IOption optGRAInt;
	private IOption optGRBInt;
	private IOption optGRCInt;
	private IOption optGRDInt;
	private IOption optOverInt;
	private IOption  optPriority;
	
	
	/**
	 * These localized strings are used only to measure pixel widths in the constructor and are
	 * never set as text on a widget here.
	 */
	private static final String LBL_EdgeSelect = Messages.EdgeSelect;
	private static final String ITEM_CountCountinue = Messages.CountCountinue;
	private static final String ITEM_BufferRegister = Messages.BufferRegister;
	private static final String ITEM_Count = Messages.Count;
	private static final String ITEM_ToggleOutput = Messages.ToggleOutput;

	
	
	/**
	 * These pixel widths are computed once in the constructor and copied into GridData width
	 * hints. Several groups use the same hint, such as firstColWidth, for their first column, even
	 * though each group has its own GridLayout.
	 */
	private int firstColWidth;
	private int firstComboxWidth;
	private int counterComboxWidth;
	private int unitComboxWidth;
	private int textboxWidth;
	private int matchComboxWidth;
	
	
	/**
	 * The widths must be set before any create method runs, because each create method copies them
	 * into layout data. The create calls then run in display order, since the one-column
	 * GridLayout stacks children in creation order.
	 */
	public TRGOutCompComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC on the parent measures text in the parent's font. textExtent(...).x is the pixel
		// width of the string, and a fixed padding is added to each.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(LBL_EdgeSelect).x + 50;
		firstComboxWidth = gc.textExtent(ITEM_BufferRegister).x + 20;
		counterComboxWidth = gc.textExtent(ITEM_CountCountinue).x + 55;
		unitComboxWidth = gc.textExtent(ITEM_Count).x + 5;
		matchComboxWidth = gc.textExtent(ITEM_ToggleOutput).x + 20;
		
		// This width is derived rather than measured. Example: if the buffer-register text
		// measures 100 px and the count text 30 px, firstComboxWidth is 120, unitComboxWidth is
		// 35, and textboxWidth is 120 - 35 - 40 = 45.
		textboxWidth = firstComboxWidth - unitComboxWidth - 40;
		// A GC holds a native graphics resource and must be disposed when measuring is done, so
		// all textExtent calls have to come before this line.
		gc.dispose();
	
		// A single column places every group section on its own row, full width.
		setLayout(new GridLayout(1, false));
		createClockSourceSetting(this, SWT.NONE);
		createTRGCounterSetting(this, SWT.NONE);
		createRegFuncSetting(this, SWT.NONE);
		createCompareValueSetting(this, SWT.NONE);
		createOutputSetting(this, SWT.NONE);
		createCuttoffSetting(this, SWT.NONE);
		createInterruptSetting(this, SWT.NONE);
	}
	
	/**
	 * Each create method passes the given style only to its Group; the inner widgets use fixed
	 * styles of their own.
	 */
	private void createClockSourceSetting(Composite parent, int style){
		grpClockSourceSetting = new Group(parent, style);
		// FILL with horizontal grab stretches the group across the panel, and vertical grab is
		// off, so the group keeps its natural height.
		grpClockSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpClockSourceSetting.setText(Messages.ClockSourceSetting);
		grpClockSourceSetting.setLayout(new GridLayout(3, false));
		
		lblClockSource = new Label(grpClockSourceSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Only the first-row label gets the width hint. The edge-select label sits in the same
		// grid column, so it shares that column's width.
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setText("Clock source");
		lblClockSource.setLayoutData(gdlblClockSource);
		
		// READ_ONLY lets the user pick only from the combo's list items, with no typed text.
		cmbClockSource = new Combo(grpClockSourceSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint = firstComboxWidth;
		cmbClockSource.setLayoutData(gdcmbClockSource);
		
		lblClockFrequency = new Label(grpClockSourceSetting, SWT.NONE);
		// This label grabs the spare width in the third column and is indented 25 px from the
		// combo before it.
		GridData gdlblClockFrequency = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblClockFrequency.horizontalIndent = 25; 
		lblClockFrequency.setLayoutData(gdlblClockFrequency);
		lblClockFrequency.setText(Messages.ClockFrequency);
		// The same color id is used for every hint label in this panel: the clock frequency label,
		// the four actual-value labels and the INTP0 hint label.
		lblClockFrequency.setForeground(SWTResourceManager.getColor(36));
		
		lblEdgeSelect = new Label(grpClockSourceSetting, SWT.NONE);
		GridData gdlblEdgeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblEdgeSelect.setText("External clock edge select");
		lblEdgeSelect.setLayoutData(gdlblEdgeSelect);
		
		cmbEdgeSelect = new Combo(grpClockSourceSetting, SWT.READ_ONLY);
		GridData gdcmbEdgeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbEdgeSelect.setLayoutData(gdcmbEdgeSelect);
		
		// The empty label fills the third cell of the second row, completing the three-column
		// grid.
		new Label(grpClockSourceSetting, SWT.NONE);
		
	}
	
	private void createTRGCounterSetting(Composite parent, int style){
		grpTRGCounterSetting = new Group(parent, style);
		grpTRGCounterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTRGCounterSetting.setText(Messages.TRGCounterSetting);
		grpTRGCounterSetting.setLayout(new GridLayout(3, false));
		
		lblCounterOper = new Label(grpTRGCounterSetting, SWT.NONE);
		GridData gdlblCounterOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCounterOper.widthHint = firstColWidth;
		lblCounterOper.setText("Counter operation");
		lblCounterOper.setLayoutData(gdlblCounterOper);
		
		cmbCounterOper = new Combo(grpTRGCounterSetting, SWT.READ_ONLY);
		// Spanning two columns covers both cells after the label. Example: if the count-continue
		// text measures 140 px, the hint is 140 + 55 = 195.
		GridData gdcmbCounterOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdcmbCounterOper.widthHint = counterComboxWidth;
		cmbCounterOper.setLayoutData(gdcmbCounterOper);
		
		lblCounterClear = new Label(grpTRGCounterSetting, SWT.NONE);
		GridData gdlblCounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblCounterClear.setText("Counter clear");
		lblCounterClear.setLayoutData(gdlblCounterClear);
		
		cmbCounterClear = new Combo(grpTRGCounterSetting, SWT.READ_ONLY);
		GridData gdcmbCounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		cmbCounterClear.setLayoutData(gdcmbCounterClear);
	}
	
	private void createRegFuncSetting(Composite parent, int style){
		grpRegFuncSetting = new Group(parent, style);
		grpRegFuncSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRegFuncSetting.setText(Messages.RegisterFunctionSetting);
		// Two columns suffice here because each row is just one label and one combo.
		grpRegFuncSetting.setLayout(new GridLayout(2, false));
		
		lblTRGGRCFunc = new Label(grpRegFuncSetting, SWT.NONE);
		GridData gdlblTRGGRCFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGGRCFunc.widthHint = firstColWidth;
		lblTRGGRCFunc.setText("TRGGRC");
		lblTRGGRCFunc.setLayoutData(gdlblTRGGRCFunc);
		
		cmbTRGGRCFunc = new Combo(grpRegFuncSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRCFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGGRCFunc.widthHint = firstComboxWidth;
		cmbTRGGRCFunc.setLayoutData(gdcmbTRGGRCFunc);
		
		lblTRGGRDFunc =  new Label(grpRegFuncSetting, SWT.NONE);
		GridData gdlblTRGGRDFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRGGRDFunc.setText("TRGGRD");
		lblTRGGRDFunc.setLayoutData(gdlblTRGGRDFunc);
		
		cmbTRGGRDFunc = new Combo(grpRegFuncSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRDFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbTRGGRDFunc.setLayoutData(gdcmbTRGGRDFunc);
	}
	
	private void createCompareValueSetting(Composite parent, int style){
		grpCompValueSetting = new Group(parent, style);
		grpCompValueSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCompValueSetting.setText(Messages.CompareValueSetting);
		grpCompValueSetting.setLayout(new GridLayout(4, false));
		
		
		btnTRGGRAComp = new Button(grpCompValueSetting, SWT.CHECK);
		// LEFT alignment keeps the check button at its own width. The hint on this first-row
		// button widens column one for all four rows.
		GridData gdbtnTRGGRAComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTRGGRAComp.widthHint = firstColWidth;
		btnTRGGRAComp.setText("TRGGRA");
		btnTRGGRAComp.setLayoutData(gdbtnTRGGRAComp);
		
		txtTRGGRAValue = new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRAValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRGGRAValue.widthHint = textboxWidth;
		txtTRGGRAValue.setLayoutData(gdtxtTRGGRAValue);
		// The field starts with the text 100; what it shows after initializeUI depends on the
		// TextBindingItem attached there.
		txtTRGGRAValue.setText("100");
		
		cmbTRGGRAUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRAUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The unit combo is indented 20 px. Only this first-row combo gets the width hint; the B
		// to D unit combos share its column and fill it.
		gdcmbTRGGRAUnit.horizontalIndent = 20;
		gdcmbTRGGRAUnit.widthHint = unitComboxWidth;
		cmbTRGGRAUnit.setLayoutData(gdcmbTRGGRAUnit);
		
		lblGRAActualValue = new Label(grpCompValueSetting, SWT.NONE);
		// The actual-value label takes whatever width remains in the fourth column, indented 25
		// px.
		GridData gdlblGRAActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRAActualValue.horizontalIndent = 25; 
		lblGRAActualValue.setLayoutData(gdlblGRAActualValue);
		lblGRAActualValue.setText(Messages.ActualValue);
		lblGRAActualValue.setForeground(SWTResourceManager.getColor(36));
		
		
		// Rows B to D set no width hints of their own except on the text box. They rely on the
		// column widths fixed by row A.
		btnTRGGRBComp =  new Button(grpCompValueSetting, SWT.CHECK);
		GridData gdbtnTRGGRBComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRGGRBComp.setText("TRGGRB");
		btnTRGGRBComp.setLayoutData(gdbtnTRGGRBComp);
		
		txtTRGGRBValue =  new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRBValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRGGRBValue.widthHint = textboxWidth;
		txtTRGGRBValue.setLayoutData(gdtxtTRGGRBValue);
		txtTRGGRBValue.setText("100");
		
		cmbTRGGRBUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRBUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGGRBUnit.horizontalIndent = 20;
		cmbTRGGRBUnit.setLayoutData(gdcmbTRGGRBUnit);
		
		lblGRBActualValue = new Label(grpCompValueSetting, SWT.NONE);
		GridData gdlblGRBActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRBActualValue.horizontalIndent = 25; 
		lblGRBActualValue.setLayoutData(gdlblGRBActualValue);
		lblGRBActualValue.setText(Messages.ActualValue);
		lblGRBActualValue.setForeground(SWTResourceManager.getColor(36));
		
		
		btnTRGGRCComp =  new Button(grpCompValueSetting, SWT.CHECK);
		GridData gdbtnTRGGRCComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRGGRCComp.setText("TRGGRC");
		btnTRGGRCComp.setLayoutData(gdbtnTRGGRCComp);
		
		txtTRGGRCValue = new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRCValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRGGRCValue.widthHint = textboxWidth;
		txtTRGGRCValue.setLayoutData(gdtxtTRGGRCValue);
		txtTRGGRCValue.setText("100");
		
		cmbTRGGRCUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRCUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGGRCUnit.horizontalIndent = 20;
		cmbTRGGRCUnit.setLayoutData(gdcmbTRGGRCUnit);
		
		lblGRCActualValue = new Label(grpCompValueSetting, SWT.NONE);
		GridData gdlblGRCActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRCActualValue.horizontalIndent = 25; 
		lblGRCActualValue.setLayoutData(gdlblGRCActualValue);
		lblGRCActualValue.setText(Messages.ActualValue);
		lblGRCActualValue.setForeground(SWTResourceManager.getColor(36));
		
		
		btnTRGGRDComp = new Button(grpCompValueSetting, SWT.CHECK);
		GridData gdbtnTRGGRDComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRGGRDComp.setText("TRGGRD");
		btnTRGGRDComp.setLayoutData(gdbtnTRGGRDComp);
		
		txtTRGGRDValue =  new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRGGRDValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRGGRDValue.widthHint = textboxWidth;
		txtTRGGRDValue.setLayoutData(gdtxtTRGGRDValue);
		txtTRGGRDValue.setText("100");
		
		cmbTRGGRDUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRDUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGGRDUnit.horizontalIndent = 20;
		cmbTRGGRDUnit.setLayoutData(gdcmbTRGGRDUnit);
		
		lblGRDActualValue = new Label(grpCompValueSetting, SWT.NONE);
		GridData gdlblGRDActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRDActualValue.horizontalIndent = 25; 
		lblGRDActualValue.setLayoutData(gdlblGRDActualValue);
		lblGRDActualValue.setText(Messages.ActualValue);
		lblGRDActualValue.setForeground(SWTResourceManager.getColor(36));
		
	}
	
	private void createOutputSetting(Composite parent, int style){
		grpOutputSetting = new Group(parent, style);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(Messages.OutputSetting);
		// Five columns allow one row of label, combo, label, combo and filler.
		grpOutputSetting.setLayout(new GridLayout(5, false));
		
		// The check button is followed by four empty labels, which complete a five-cell row so the
		// initial-output label starts a new row.
		btnTRGGRAPin = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRGGRAPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTRGGRAPin.widthHint = firstColWidth;
		btnTRGGRAPin.setText("TRGIOA pin");
		btnTRGGRAPin.setLayoutData(gdbtnTRGGRAPin);
		
		new Label(grpOutputSetting, SWT.NONE);
		new Label(grpOutputSetting, SWT.NONE);
		new Label(grpOutputSetting, SWT.NONE);
		new Label(grpOutputSetting, SWT.NONE);
		
		lblTRGGRAInit = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRGGRAInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGGRAInit.widthHint = firstColWidth;
		lblTRGGRAInit.setText("TRGIOA initial output");
		lblTRGGRAInit.setLayoutData(gdlblTRGGRAInit);
		
		cmbTRGGRAInit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRAInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The initial-output combo is 15 px narrower than a compare text box. Example: with
		// textboxWidth 45 it gets 30.
		gdcmbTRGGRAInit.widthHint = textboxWidth - 15;
		cmbTRGGRAInit.setLayoutData(gdcmbTRGGRAInit);
				
		lblTRGGRAMatch = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRGGRAMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// This indent separates the compare-match label from the initial-output combo to its left.
		gdlblTRGGRAMatch.horizontalIndent = 20;
		lblTRGGRAMatch.setText("TRGIOA compare match");
		lblTRGGRAMatch.setLayoutData(gdlblTRGGRAMatch);
		
		cmbTRGGRAMatch = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRAMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRGGRAMatch.widthHint = matchComboxWidth;
		cmbTRGGRAMatch.setLayoutData(gdcmbTRGGRAMatch);
		
		// The filler takes the fifth cell so that the TRGIOB check button starts a new row.
		new Label(grpOutputSetting, SWT.NONE);
		
		
		// The TRGIOB rows repeat the TRGIOA pattern without width hints, taking their widths from
		// the columns set by the TRGIOA rows.
		btnTRGGRBPin =  new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRGGRBPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRGGRBPin.setText("TRGIOB pin");
		btnTRGGRBPin.setLayoutData(gdbtnTRGGRBPin);
		
		new Label(grpOutputSetting, SWT.NONE);
		new Label(grpOutputSetting, SWT.NONE);
		new Label(grpOutputSetting, SWT.NONE);
		new Label(grpOutputSetting, SWT.NONE);
		
		
		lblTRGGRBInit =  new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRGGRBInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRGGRBInit.setText("TRGIOB initial output");
		lblTRGGRBInit.setLayoutData(gdlblTRGGRBInit);
		
		cmbTRGGRBInit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdgdcmbTRGGRBInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbTRGGRBInit.setLayoutData(gdgdcmbTRGGRBInit);
		
		lblTRGGRBMatch = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRGGRBMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRGGRBMatch.horizontalIndent = 20;
		lblTRGGRBMatch.setText("TRGIOB compare match");
		lblTRGGRBMatch.setLayoutData(gdlblTRGGRBMatch);
		
		cmbTRGGRBMatch = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRGGRBMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbTRGGRBMatch.setLayoutData(gdcmbTRGGRBMatch);
		
		new Label(grpOutputSetting, SWT.NONE); //Partition colume

	}
	private void createCuttoffSetting(Composite parent, int style){
		grpCutoffSetting = new Group(parent, style);
		grpCutoffSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCutoffSetting.setText(Messages.CutoffSetting);
		grpCutoffSetting.setLayout(new GridLayout(2, false));
		
		btnCutoffIntp0 = new Button(grpCutoffSetting, SWT.CHECK);
		GridData gdbtnCutoffIntp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This hint sets the width of column one for the whole group. Example: with firstColWidth
		// 150 and textboxWidth 45, it is 150 + 45 + 35 = 230. The cutoff labels below ask for only
		// 150, so the combos start after the wider 230 px column.
		gdbtnCutoffIntp0.widthHint = firstColWidth + textboxWidth + 35;
		btnCutoffIntp0.setLayoutData(gdbtnCutoffIntp0);
		
		// The hint label has no layout data, so it takes default grid data in column two of the
		// first row.
		lblSetINTP0 = new Label(grpCutoffSetting, SWT.NONE);
		lblSetINTP0.setForeground(SWTResourceManager.getColor(36));
		lblSetINTP0.setText(Messages.setINTP0);
		
		// This label gets no literal text here; its text comes only from the bindings added in
		// initCutoffSettingUI.
		lblTRGIOACutoff = new Label(grpCutoffSetting, SWT.NONE);
		GridData gdlblTRGIOACutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRGIOACutoff.widthHint = firstColWidth;
		lblTRGIOACutoff.setLayoutData(gdlblTRGIOACutoff);
		
		
		cmbTRGIOACutoff = new Combo(grpCutoffSetting, SWT.READ_ONLY);
		// Horizontal grab lets column two take the spare width, while LEFT keeps the combo at its
		// hinted width.
		GridData gdcmbTRGIOACutoff = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTRGIOACutoff.widthHint = firstComboxWidth;
		cmbTRGIOACutoff.setLayoutData(gdcmbTRGIOACutoff);
		
		
		lblTRGIOBCutoff = new Label(grpCutoffSetting, SWT.NONE);
		GridData gdlblTRGIOBCutoff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRGIOBCutoff.widthHint = firstColWidth;
		lblTRGIOBCutoff.setLayoutData(gdlblTRGIOBCutoff);
		
		cmbTRGIOBCutoff = new Combo(grpCutoffSetting, SWT.READ_ONLY);
		GridData gdcmbTRGIOBCutoff = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTRGIOBCutoff.widthHint = firstComboxWidth;
		cmbTRGIOBCutoff.setLayoutData(gdcmbTRGIOBCutoff);
		
		
	}
	private void createInterruptSetting(Composite parent, int style){
		grpInterruptSetting = new Group(parent, style);
		// Unlike the other groups, this one does not grab horizontal space, so it keeps its
		// preferred width.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInterruptSetting.setText(Messages.InterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		btnGRAInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRAInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This uses the same sum as the cutoff check button, so column one here gets the same
		// hinted width as in the cutoff group.
		gdbtnGRAInt.widthHint = firstColWidth + textboxWidth + 35;
		btnGRAInt.setText("Enable TRGGRA compare match interrupt");
		btnGRAInt.setLayoutData(gdbtnGRAInt);
		
		
		// TRGGRB's button lands in column two, beside TRGGRA. TRGGRC and TRGGRD then fill the next
		// row in the same way.
		btnGRBInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRBInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnGRBInt.setText("Enable TRGGRB compare match interrupt");
		btnGRBInt.setLayoutData(gdbtnGRBInt);
		
		
		btnGRCInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRCInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnGRCInt.setText("Enable TRGGRC compare match interrupt");
		btnGRCInt.setLayoutData(gdbtnGRCInt);
		
		btnGRDInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRDInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnGRDInt.setText("Enable TRGGRD compare match interrupt");
		btnGRDInt.setLayoutData(gdbtnGRDInt);
		
		btnOverInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns gives the overflow check button a row of its own.
		GridData gdbtnOverInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnOverInt.setText("Enable TRG overflow interrupt");
		btnOverInt.setLayoutData(gdbtnOverInt);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority	= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = firstComboxWidth;
		cmbPriority.setLayoutData(gdcmbPriority);
	}

	@Override
	protected void initializeOption() {
		// The option source comes from the inherited allocatable through getAdapter. It is used at
		// once, so the adapter must be present.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optClockSource = optionSource.getOption("ClockSource");
		optEdgeSelect = optionSource.getOption("ExternalClockEdge");
		optCounterOper = optionSource.getOption("CounterOperation");
		optCounterClear = optionSource.getOption("CounterClear");
		// The lookups go by these string keys, many of which use a TRD spelling while the fields
		// use TRG. Renaming a field does not change which option is found.
		optTRGGRCFunc = optionSource.getOption("TRDGRCFunction");
		optTRGGRDFunc = optionSource.getOption("TRDGRDFunction");
		
		optTRGGRAComp = optionSource.getOption("TRDGRACompare");
		optTRGGRBComp = optionSource.getOption("TRDGRBCompare");
		optTRGGRCComp = optionSource.getOption("TRDGRCCompare");
		optTRGGRDComp = optionSource.getOption("TRDGRDCompare");
		
		optTRGGRAValue = optionSource.getOption("TRDGRAValue");
		optTRGGRBValue = optionSource.getOption("TRDGRBValue");
		optTRGGRCValue = optionSource.getOption("TRDGRCValue");
		optTRGGRDValue = optionSource.getOption("TRDGRDValue");
		
		optTRGGRAUnit = optionSource.getOption("TRDGRAUnit");
		optTRGGRBUnit = optionSource.getOption("TRDGRBUnit");
		optTRGGRCUnit = optionSource.getOption("TRDGRCUnit");
		optTRGGRDUnit = optionSource.getOption("TRDGRDUnit");
		
		optTRGGRAPin = optionSource.getOption("TRDIOAPin");
		optTRGGRBPin = optionSource.getOption("TRDIOBPin");
		
		optTRGGRAInit = optionSource.getOption("TRDIOAInitialOutput");
		optTRGGRBInit = optionSource.getOption("TRDIOBInitialOutput");
		
		optTRGGRAMatch = optionSource.getOption("TRDIOACompareMatch");
		optTRGGRBMatch = optionSource.getOption("TRDIOBCompareMatch");
		
		optCutoffINTP0 = optionSource.getOption("INTP0Cutoff");
		
		optTRGIOACutoff = optionSource.getOption("TRGIOACutoff");
		
		optTRGIOBCutoff = optionSource.getOption("TRGIOBCutoff");
		
		optGRAInt = optionSource.getOption("GRACompareMatchInt");
		optGRBInt = optionSource.getOption("GRBCompareMatchInt");
		optGRCInt = optionSource.getOption("GRCCompareMatchInt");
		optGRDInt = optionSource.getOption("GRDCompareMatchInt");
		optOverInt = optionSource.getOption("TRDOverflowInt");
		optPriority = optionSource.getOption("Priority");
		
	}

	/**
	 * The body is empty, so no option fields are cleared when options are deinitialized.
	 */
	@Override
	protected void deinitializeOption() {
		
	}
	
	@Override
	protected void initializeUI() {
		
		// The sections are bound in the same order as they were built. Each step needs both its
		// widgets and its option fields set beforehand.
		initClockSourceSettingUI();
		initTRGCounterSetingUI();
		initRegFuncSettingUI();
		initCompareValueSettingUI();
		initOutputSettingUI();
		initCutoffSettingUI();
		
		initInterruptSettingUI();
		
	}
	
	protected void initClockSourceSettingUI(){
		
		// When no clock-source option exists, the clock label and combo get no bindings and keep
		// the literal text set at construction; the edge-select bindings below still run.
		if(optClockSource != null){
		
			new LabelTextBindingToOptionName(lblClockSource, optClockSource);
			new ComboBindingOption(cmbClockSource, optClockSource);
			
			// The frequency label gets two bindings. One ties its text to the clock option's
			// actual value, and the other ties it to five items looked up by id from that option.
			new LabelTextBindingToOptionActualValue(lblClockFrequency, optClockSource);	
			new LabelVisibleBindingToItems(lblClockFrequency, optClockSource.getItem("FTRD"), 
											optClockSource.getItem("FTRD2"), optClockSource.getItem("FTRD4"), 
											optClockSource.getItem("FTRD8"), optClockSource.getItem("FTRD32"));
		}
		
		new LabelTextBindingToOptionName(lblEdgeSelect, optEdgeSelect);
		new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);
		// This enable binding goes on the label only; the combo's state comes from its own
		// ComboBindingOption.
		new LabelEnableBindingToOptionEnable(lblEdgeSelect, optEdgeSelect);
		
	}
	
	protected void initTRGCounterSetingUI(){
		new LabelTextBindingToOptionName(lblCounterOper, optCounterOper);
		new ComboBindingOption(cmbCounterOper, optCounterOper);
		
		new LabelTextBindingToOptionName(lblCounterClear, optCounterClear);
		new ComboBindingOption(cmbCounterClear, optCounterClear);
		
	}
	
	protected void initRegFuncSettingUI(){
		new LabelTextBindingToOptionName(lblTRGGRCFunc, optTRGGRCFunc);
		new ComboBindingOption(cmbTRGGRCFunc, optTRGGRCFunc);
		
		new LabelTextBindingToOptionName(lblTRGGRDFunc, optTRGGRDFunc);
		new ComboBindingOption(cmbTRGGRDFunc, optTRGGRDFunc);
	}
	
	
	protected void initCompareValueSettingUI(){
		
		// Each compare check button is bound to the item with id enable in its own option.
		new CheckButtonBindingItem(btnTRGGRAComp, optTRGGRAComp.getItem("enable"));
		new CheckButtonBindingItem(btnTRGGRBComp, optTRGGRBComp.getItem("enable"));
		new CheckButtonBindingItem(btnTRGGRCComp, optTRGGRCComp.getItem("enable"));
		new CheckButtonBindingItem(btnTRGGRDComp, optTRGGRDComp.getItem("enable"));
		
		// Each value item is cast to IDynamicItem. A ClassCastException follows if the option
		// returns another item type for that id.
		new TextBindingItem(txtTRGGRAValue, (IDynamicItem)optTRGGRAValue.getItem("TRDGRAValueText"));
		new TextBindingItem(txtTRGGRBValue, (IDynamicItem)optTRGGRBValue.getItem("TRDGRBValueText"));
		new TextBindingItem(txtTRGGRCValue, (IDynamicItem)optTRGGRCValue.getItem("TRDGRCValueText"));
		new TextBindingItem(txtTRGGRDValue, (IDynamicItem)optTRGGRDValue.getItem("TRDGRDValueText"));
	
		new ComboBindingOption(cmbTRGGRAUnit, optTRGGRAUnit);
		new ComboBindingOption(cmbTRGGRBUnit, optTRGGRBUnit);
		new ComboBindingOption(cmbTRGGRCUnit, optTRGGRCUnit);
		new ComboBindingOption(cmbTRGGRDUnit, optTRGGRDUnit);
		
		// The same item id drives each register's actual-value label, while the label's enabled
		// state comes from the value option as a whole.
		new LabelTextBindingToItemActualValue(lblGRAActualValue, (IDynamicItem)optTRGGRAValue.getItem("TRDGRAValueText"));
		new LabelTextBindingToItemActualValue(lblGRBActualValue, (IDynamicItem)optTRGGRBValue.getItem("TRDGRBValueText"));
		new LabelTextBindingToItemActualValue(lblGRCActualValue, (IDynamicItem)optTRGGRCValue.getItem("TRDGRCValueText"));
		new LabelTextBindingToItemActualValue(lblGRDActualValue, (IDynamicItem)optTRGGRDValue.getItem("TRDGRDValueText"));
		
		new LabelEnableBindingToOptionEnable(lblGRAActualValue, optTRGGRAValue);
		new LabelEnableBindingToOptionEnable(lblGRBActualValue, optTRGGRBValue);
		new LabelEnableBindingToOptionEnable(lblGRCActualValue, optTRGGRCValue);
		new LabelEnableBindingToOptionEnable(lblGRDActualValue, optTRGGRDValue);
		
		
	}
	
	protected void initOutputSettingUI(){
		// The pin check buttons bind to the enable item of each pin option. The initial-output and
		// match rows are bound separately below.
		new CheckButtonBindingItem(btnTRGGRAPin, optTRGGRAPin.getItem("enable"));
		new CheckButtonBindingItem(btnTRGGRBPin, optTRGGRBPin.getItem("enable"));
		
		new LabelTextBindingToOptionName(lblTRGGRAInit, optTRGGRAInit);
		new LabelTextBindingToOptionName(lblTRGGRBInit, optTRGGRBInit);
		
		new LabelEnableBindingToOptionEnable(lblTRGGRAInit, optTRGGRAInit);
		new LabelEnableBindingToOptionEnable(lblTRGGRBInit, optTRGGRBInit);
		
		new ComboBindingOption(cmbTRGGRAInit, optTRGGRAInit);
		new ComboBindingOption(cmbTRGGRBInit, optTRGGRBInit);
		
		new LabelTextBindingToOptionName(lblTRGGRAMatch, optTRGGRAMatch);
		new LabelTextBindingToOptionName(lblTRGGRBMatch, optTRGGRBMatch);
		
		new LabelEnableBindingToOptionEnable(lblTRGGRAMatch, optTRGGRAMatch);
		new LabelEnableBindingToOptionEnable(lblTRGGRBMatch, optTRGGRBMatch);
		
		new ComboBindingOption(cmbTRGGRAMatch, optTRGGRAMatch);
		new ComboBindingOption(cmbTRGGRBMatch, optTRGGRBMatch);
		
	}
	
	protected void initCutoffSettingUI(){
		// The enable item of the INTP0 option drives both the check button and the visibility
		// binding on the hint label.
		new CheckButtonBindingItem(btnCutoffIntp0, optCutoffINTP0.getItem("enable"));
		new LabelVisibleBindingToItemSelection(lblSetINTP0, optCutoffINTP0.getItem("enable"));
		
		new LabelTextBindingToOptionName(lblTRGIOACutoff, optTRGIOACutoff);
		// Each cutoff label gets two bindings, one for the option name as text and a
		// LabelBindingOption, and its combo binds to the same option.
		new LabelBindingOption(lblTRGIOACutoff, optTRGIOACutoff);
		new ComboBindingOption(cmbTRGIOACutoff, optTRGIOACutoff);
		
		new LabelTextBindingToOptionName(lblTRGIOBCutoff, optTRGIOBCutoff);
		new LabelBindingOption(lblTRGIOBCutoff, optTRGIOBCutoff);
		new ComboBindingOption(cmbTRGIOBCutoff, optTRGIOBCutoff);
		
	}
	
	protected void initInterruptSettingUI(){
		// Each interrupt check button binds to the enable item of its own option, five options in
		// all.
		new CheckButtonBindingItem(btnGRAInt, optGRAInt.getItem("enable"));
		new CheckButtonBindingItem(btnGRBInt, optGRBInt.getItem("enable"));
		new CheckButtonBindingItem(btnGRCInt, optGRCInt.getItem("enable"));
		new CheckButtonBindingItem(btnGRDInt, optGRDInt.getItem("enable"));
		new CheckButtonBindingItem(btnOverInt, optOverInt.getItem("enable"));
		new LabelTextBindingToOptionName(lblPriority, optPriority);
		// The priority label, like the cutoff labels, gets a name-text binding and a
		// LabelBindingOption on the same option as its combo.
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);
		
		
	}

	/**
	 * The body is empty, so nothing is detached from the widgets when the UI is deinitialized.
	 */
	@Override
	protected void deinitializeUI() {
		
	}

}
