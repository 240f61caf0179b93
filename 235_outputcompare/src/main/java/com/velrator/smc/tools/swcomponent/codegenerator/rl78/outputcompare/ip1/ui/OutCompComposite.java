/*
 * Builds and wires the SWT settings page for a timer's output-compare function. The constructor
 * measures a few message strings to get column widths. It then calls the six create methods in
 * turn, so the groups stack in that order in a one-column grid. initializeOption looks up each
 * option by string key from the allocatable's option source and stores it in a field. initializeUI
 * reads those option fields and the widget fields to create binding objects, so it has to run
 * after both the constructor and initializeOption. The bindings are created but not stored, and
 * the two deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.Messages;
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
 * The widget fields are protected so a subclass can reach them after construction. Each one is
 * assigned once, by the create method for its group, which the constructor calls.
 */
public class OutCompComposite extends AbstractComposite{

	/**
	 * Group containers: each create method makes one group and places that group's labels, combos,
	 * buttons and text fields inside it.
	 */
	protected Group grpClockSourceSetting;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockFrequency;
	
	protected Label lblEdgeSelect;
	protected Combo cmbEdgeSelect;
	
	protected Group grpTRDCounterSetting;
	protected Label lblCounterOper;
	protected Combo cmbCounterOper;
	protected Label lblCounterClear;
	protected Combo cmbCounterClear;
	
	protected Group grpRegFuncSetting;
	protected Label lblTRDGRCFunc;
	protected Combo cmbTRDGRCFunc;
	protected Label lblGRCDifferentGRA;
	
	protected Label lblTRDGRDFunc;
	protected Combo cmbTRDGRDFunc;
	protected Label lblGRDDifferentGRB;
	
	protected Group grpCompValueSetting;
	protected Button btnTRDGRAComp;
	protected Button btnTRDGRBComp;
	protected Button btnTRDGRCComp;
	protected Button btnTRDGRDComp;
	protected Text txtTRDGRAValue;
	protected Text txtTRDGRBValue;
	protected Text txtTRDGRCValue;
	protected Text txtTRDGRDValue;
	protected Combo cmbTRDGRAUnit;
	protected Combo cmbTRDGRBUnit;
	protected Combo cmbTRDGRCUnit;
	protected Combo cmbTRDGRDUnit;
	protected Label lblGRAActualValue;
	protected Label lblGRBActualValue;
	protected Label lblGRCActualValue;
	protected Label lblGRDActualValue;
	
	protected Group grpOutputSetting;
	protected Button btnTRDGRAPin;
	protected Button btnTRDGRBPin;
	protected Button btnTRDGRCPin;
	protected Button btnTRDGRDPin;
	protected Label lblTRDGRAInit;
	protected Label lblTRDGRBInit;
	protected Label lblTRDGRCInit;
	protected Label lblTRDGRDInit;
	protected Combo cmbTRDGRAInit;
	protected Combo cmbTRDGRBInit;
	protected Combo cmbTRDGRCInit;
	protected Combo cmbTRDGRDInit;
	protected Label lblTRDGRAMatch;
	protected Label lblTRDGRBMatch;
	protected Label lblTRDGRCMatch;
	protected Label lblTRDGRDMatch;
	protected Combo cmbTRDGRAMatch;
	protected Combo cmbTRDGRBMatch;
	protected Combo cmbTRDGRCMatch;
	protected Combo cmbTRDGRDMatch;
	protected Label lblGRAOutputByGRC;
	protected Label lblGRBOutputByGRD;
	protected Button btnTRDGRCSlow;
	protected Button btnTRDGRDSlow;
	protected Label lblTRDGRCSlow;
	protected Label lblTRDGRDSlow;
	
	protected Group grpInterruptSetting;
	protected Button btnGRAInt;
	protected Button btnGRBInt;
	protected Button btnGRCInt;
	protected Button btnGRDInt;
	protected Button btnOverInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	
	/**
	 * Option handles filled by initializeOption. The UI methods check only the clock source and
	 * the two slow-mode fields for null; every other field is passed to a binding or dereferenced
	 * as is.
	 */
	private IOption optClockSource;
	private IOption optEdgeSelect;
	private IOption optCounterOper;
	private IOption optCounterClear;
	private IOption optTRDGRCFunc;
	private IOption optTRDGRDFunc;
	private IOption optTRDGRAComp;
	private IOption optTRDGRBComp;
	private IOption optTRDGRCComp;
	private IOption optTRDGRDComp;
	private IOption optTRDGRAValue;
	private IOption optTRDGRBValue;
	private IOption optTRDGRCValue;
	private IOption optTRDGRDValue;
	private IOption optTRDGRAUnit;
	private IOption optTRDGRBUnit;
	private IOption optTRDGRCUnit;
	private IOption optTRDGRDUnit;
	private IOption optTRDGRAPin;
	private IOption optTRDGRBPin;
	private IOption optTRDGRCPin;
	private IOption optTRDGRDPin;
	private IOption optTRDGRAInit;
	private IOption optTRDGRBInit;
	private IOption optTRDGRCInit;
	private IOption optTRDGRDInit;
	private IOption optTRDGRAMatch;
	private IOption optTRDGRBMatch;
	private IOption optTRDGRCMatch;
	private IOption optTRDGRDMatch;
	private IOption optTRDGRCSlow;
	private IOption optTRDGRDSlow;
	private IOption optGRAInt;
	private IOption optGRBInt;
	private IOption optGRCInt;
	private IOption optGRDInt;
	private IOption optOverInt;
	private IOption optPriority;
	
	/**
	 * Message strings whose rendered widths set the column widths in the constructor. They are
	 * copied once, when this class is loaded, so a later change to the Messages fields does not
	 * reach them.
	 */
	private static final String LBL_EdgeSelect = Messages.EdgeSelect;
	private static final String ITEM_BufferRegister = Messages.BufferRegister;
	private static final String ITEM_SyncClear = Messages.SyncClear;
	private static final String ITEM_Count = Messages.Count;
	private static final String ITEM_ToggleOutput = Messages.ToggleOutput;

	/**
	 * Pixel widths set in the constructor and reused as widthHint values by the create methods, so
	 * they must be set before any create method runs.
	 */
	protected int firstColWidth;
	protected int firstComboxWidth;
	protected int counterComboxWidth;
	protected int unitComboxWidth;
	protected int textboxWidth;
	protected int matchComboxWidth;
	
	/**
	 * Measures text, gives this composite a one-column grid, then builds the six groups; the order
	 * of the create calls is their vertical order on screen.
	 */
	public OutCompComposite(Composite parent, int style) {
		super(parent, style);

		// A GC made on the parent measures in the parent's font. textExtent returns a Point whose
		// x is the text width in pixels.
		GC gc = new GC(parent);
		// Label column width is the measured edge-select message plus 35 pixels; a message that
		// measures 85 pixels gives firstColWidth 120.
		firstColWidth = gc.textExtent(LBL_EdgeSelect).x + 35;
		// Main combo width is the measured buffer-register item plus 20 pixels; for example, 90
		// pixels becomes 110.
		firstComboxWidth = gc.textExtent(ITEM_BufferRegister).x + 20;
		// The counter, unit and match combo widths add 10, 5 and 40 pixels to their own measured
		// strings.
		counterComboxWidth = gc.textExtent(ITEM_SyncClear).x + 10;
		unitComboxWidth = gc.textExtent(ITEM_Count).x + 5;
		matchComboxWidth = gc.textExtent(ITEM_ToggleOutput).x + 40;
		// Derived so that text box, the unit combo's 20-pixel indent and the unit combo add up to
		// firstComboxWidth minus 20. With firstComboxWidth 110 and unitComboxWidth 35,
		// textboxWidth is 110 - 35 - 40 = 35, and 35 + 20 + 35 = 90. A wide unit string drives the
		// result below zero; a unit width of 85 gives -15.
		textboxWidth = firstComboxWidth - unitComboxWidth - 40;
		// Releases the native graphics context, which is only needed for measuring; an undisposed
		// GC keeps holding an operating-system resource.
		gc.dispose();
		
		// One column, so each group created below takes a row of its own.
		setLayout(new GridLayout(1, false));
		
		// The create methods read the width fields, which is why the measuring above has to come
		// first.
		createClockSourceSetting(this, SWT.NONE);
		createTRDCounterSetting(this, SWT.NONE);
		createRegFuncSetting(this, SWT.NONE);
		createCompareValueSetting(this, SWT.NONE);
		createOutputSetting(this, SWT.NONE);
		createInterruptSetting(this, SWT.NONE);
		
	}
	
	/**
	 * Three columns: a name label, a combo, and a hint label that takes the spare width. The
	 * edge-select row spans its combo across the last two columns instead of using a hint.
	 */
	private void createClockSourceSetting(Composite parent, int style) {
		grpClockSourceSetting = new Group(parent, style);
		
		// Every group but the interrupt group fills its row and grabs extra width, so the groups
		// stretch with the page.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpClockSourceSetting.setLayoutData(gridData);
		
		grpClockSourceSetting.setText(Messages.ClockSourceSetting);
		grpClockSourceSetting.setLayout(new GridLayout(3, false));
		
		lblClockSource = new Label(grpClockSourceSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Only the first row's label gets the width hint. GridLayout sizes a column to its widest
		// cell, so this fixes the first column for the whole group, and the later labels, laid out
		// with FILL, stretch to it.
		gdlblClockSource.widthHint = firstColWidth;
		// Initial text. initClockSourceSettingUI binds this label to the option's name only when
		// the clock source option exists.
		lblClockSource.setText("Clock source");
		lblClockSource.setLayoutData(gdlblClockSource);
		
		// READ_ONLY keeps the user to the listed entries. No entries are added here.
		cmbClockSource = new Combo(grpClockSourceSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint = firstComboxWidth;
		cmbClockSource.setLayoutData(gdcmbClockSource);
		
		lblClockFrequency = new Label(grpClockSourceSetting, SWT.NONE);
		GridData gdlblClockFrequency = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblClockFrequency.horizontalIndent = 25;
		lblClockFrequency.setLayoutData(gdlblClockFrequency);
		lblClockFrequency.setText(Messages.ClockFrequency);
		// Hint labels on this page all use the same numbered color from SWTResourceManager.
		lblClockFrequency.setForeground(SWTResourceManager.getColor(36));
		
		lblEdgeSelect = new Label(grpClockSourceSetting, SWT.NONE);
		GridData gdlblEdgeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblEdgeSelect.setText("External clock edge select");
		lblEdgeSelect.setLayoutData(gdlblEdgeSelect);
		
		cmbEdgeSelect = new Combo(grpClockSourceSetting, SWT.READ_ONLY);
		// Spans two columns so this row fills all three cells without a hint label.
		GridData gdcmbEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbEdgeSelect.widthHint = firstComboxWidth;
		cmbEdgeSelect.setLayoutData(gdcmbEdgeSelect);
	}
	
	/**
	 * Same three-column grid as the clock group, with the first column fixed by firstColWidth;
	 * both combos span the remaining two columns.
	 */
	private void createTRDCounterSetting(Composite parent, int style) {
		grpTRDCounterSetting = new Group(parent, style);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpTRDCounterSetting.setLayoutData(gridData);
		
		grpTRDCounterSetting.setText(Messages.TRDCounterSetting);
		grpTRDCounterSetting.setLayout(new GridLayout(3, false));
		
		lblCounterOper = new Label(grpTRDCounterSetting, SWT.NONE);
		GridData gdlblCounterOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCounterOper.widthHint = firstColWidth;
		lblCounterOper.setText("Counter operation");
		lblCounterOper.setLayoutData(gdlblCounterOper);
		
		cmbCounterOper = new Combo(grpTRDCounterSetting, SWT.READ_ONLY);
		GridData gdcmbCounterOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		// Only the counter operation combo gets a width hint. The clear combo below shares its
		// column and, laid out with FILL, takes the same width.
		gdcmbCounterOper.widthHint = counterComboxWidth;
		cmbCounterOper.setLayoutData(gdcmbCounterOper);
				
		lblCounterClear = new Label(grpTRDCounterSetting, SWT.NONE);
		GridData gdlblCounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblCounterClear.setText("Counter clear");
		lblCounterClear.setLayoutData(gdlblCounterClear);
		
		cmbCounterClear = new Combo(grpTRDCounterSetting, SWT.READ_ONLY);
		GridData gdcmbCounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		cmbCounterClear.setLayoutData(gdcmbCounterClear);
	}
	
	/**
	 * Each register row has a name label, a function combo, and a hint. initRegFuncSettingUI later
	 * ties the hint's visibility to one item of that row's function option.
	 */
	private void createRegFuncSetting(Composite parent, int style) {
	    grpRegFuncSetting = new Group(parent, style);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpRegFuncSetting.setLayoutData(gridData);
		
		grpRegFuncSetting.setText(Messages.RegisterFunctionSetting);
		grpRegFuncSetting.setLayout(new GridLayout(3, false));
		
		lblTRDGRCFunc = new Label(grpRegFuncSetting, SWT.NONE);
		GridData gdlblTRDGRCFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRCFunc.widthHint = firstColWidth;
		lblTRDGRCFunc.setText("TRDGRC#n");
		lblTRDGRCFunc.setLayoutData(gdlblTRDGRCFunc);
		
		cmbTRDGRCFunc = new Combo(grpRegFuncSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRCFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRCFunc.widthHint = firstComboxWidth;
		cmbTRDGRCFunc.setLayoutData(gdcmbTRDGRCFunc);
		
		lblGRCDifferentGRA = new Label(grpRegFuncSetting, SWT.NONE);
		GridData gdlblGRCDifferentGRA = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRCDifferentGRA.horizontalIndent = 25;
		lblGRCDifferentGRA.setLayoutData(gdlblGRCDifferentGRA);
		// This text is all the hint ever shows, since no binding sets its text;
		// initRegFuncSettingUI only controls when it is visible.
		lblGRCDifferentGRA.setText("(Set different compare values in registers TRDGRC#n and TRDGRA#n)");
		lblGRCDifferentGRA.setForeground(SWTResourceManager.getColor(36));
		
		lblTRDGRDFunc = new Label(grpRegFuncSetting, SWT.NONE);
		GridData gdlblTRDGRDFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRDGRDFunc.setText("TRDGRD#n");
		lblTRDGRDFunc.setLayoutData(gdlblTRDGRDFunc);
		
		cmbTRDGRDFunc = new Combo(grpRegFuncSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRDFunc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbTRDGRDFunc.setLayoutData(gdcmbTRDGRDFunc);
		
		lblGRDDifferentGRB = new Label(grpRegFuncSetting, SWT.NONE);
		GridData gdlblGRDDifferentGRB = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRDDifferentGRB.horizontalIndent = 25;
		lblGRDDifferentGRB.setLayoutData(gdlblGRDDifferentGRB);
		lblGRDDifferentGRB.setText("(Set different compare values in registers TRDGRD#n and TRDGRB#n)");
		lblGRDDifferentGRB.setForeground(SWTResourceManager.getColor(36));
	}
	
	/**
	 * Four columns per row: compare check box, value text, unit combo and actual-value label.
	 * These repeat for registers A to D, so each row fills the grid exactly.
	 */
	private void createCompareValueSetting(Composite parent, int style) {
	    grpCompValueSetting = new Group(parent, style);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpCompValueSetting.setLayoutData(gridData);
		
		grpCompValueSetting.setText(Messages.CompareValueSetting);
		grpCompValueSetting.setLayout(new GridLayout(4, false));
		
		btnTRDGRAComp = new Button(grpCompValueSetting, SWT.CHECK);
		GridData gdbtnTRDGRAComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTRDGRAComp.widthHint = firstColWidth;
		btnTRDGRAComp.setText("TRDGRA#n");
		btnTRDGRAComp.setLayoutData(gdbtnTRDGRAComp);
		
		// BORDER gives the value field a visible frame; its width comes from textboxWidth, derived
		// in the constructor.
		txtTRDGRAValue = new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRDGRAValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDGRAValue.widthHint = textboxWidth;
		txtTRDGRAValue.setLayoutData(gdtxtTRDGRAValue);
		// Initial text shown before initCompareValueSettingUI binds this field to its value item.
		txtTRDGRAValue.setText("100");
		
		cmbTRDGRAUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRAUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// This 20-pixel indent is part of the constructor's arithmetic for textboxWidth.
		gdcmbTRDGRAUnit.horizontalIndent = 20;
		gdcmbTRDGRAUnit.widthHint = unitComboxWidth;
		cmbTRDGRAUnit.setLayoutData(gdcmbTRDGRAUnit);
		
		lblGRAActualValue = new Label(grpCompValueSetting, SWT.NONE);
		GridData gdlblGRAActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRAActualValue.horizontalIndent = 25;
		lblGRAActualValue.setLayoutData(gdlblGRAActualValue);
		lblGRAActualValue.setText(Messages.ActualValue);
		// Starts with a fixed message. It is later bound to the value item's actual value and to
		// the value option's enable state.
		lblGRAActualValue.setForeground(SWTResourceManager.getColor(36));
		
		btnTRDGRBComp = new Button(grpCompValueSetting, SWT.CHECK);
		GridData gdbtnTRDGRBComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRDGRBComp.setText("TRDGRB#n");
		btnTRDGRBComp.setLayoutData(gdbtnTRDGRBComp);
		
		txtTRDGRBValue = new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRDGRBValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDGRBValue.widthHint = textboxWidth;
		txtTRDGRBValue.setLayoutData(gdtxtTRDGRBValue);
		txtTRDGRBValue.setText("100");
		
		cmbTRDGRBUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRBUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRBUnit.horizontalIndent = 20;
		cmbTRDGRBUnit.setLayoutData(gdcmbTRDGRBUnit);
		
		lblGRBActualValue = new Label(grpCompValueSetting, SWT.NONE);
		GridData gdlblGRBActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRBActualValue.horizontalIndent = 25;
		lblGRBActualValue.setLayoutData(gdlblGRBActualValue);
		lblGRBActualValue.setText(Messages.ActualValue);
		lblGRBActualValue.setForeground(SWTResourceManager.getColor(36));
		
		btnTRDGRCComp = new Button(grpCompValueSetting, SWT.CHECK);
		GridData gdbtnTRDGRCComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRDGRCComp.setText("TRDGRC#n");
		btnTRDGRCComp.setLayoutData(gdbtnTRDGRCComp);
		
		txtTRDGRCValue = new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRDGRCValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDGRCValue.widthHint = textboxWidth;
		txtTRDGRCValue.setLayoutData(gdtxtTRDGRCValue);
		txtTRDGRCValue.setText("100");
		
		cmbTRDGRCUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRCUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRCUnit.horizontalIndent = 20;
		cmbTRDGRCUnit.setLayoutData(gdcmbTRDGRCUnit);
		
		lblGRCActualValue = new Label(grpCompValueSetting, SWT.NONE);
		GridData gdlblGRCActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRCActualValue.horizontalIndent = 25;
		lblGRCActualValue.setLayoutData(gdlblGRCActualValue);
		lblGRCActualValue.setText(Messages.ActualValue);
		lblGRCActualValue.setForeground(SWTResourceManager.getColor(36));
		
		btnTRDGRDComp = new Button(grpCompValueSetting, SWT.CHECK);
		GridData gdbtnTRDGRDComp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRDGRDComp.setText("TRDGRD#n");
		btnTRDGRDComp.setLayoutData(gdbtnTRDGRDComp);
		
		txtTRDGRDValue = new Text(grpCompValueSetting, SWT.BORDER);
		GridData gdtxtTRDGRDValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDGRDValue.widthHint = textboxWidth;
		txtTRDGRDValue.setLayoutData(gdtxtTRDGRDValue);
		txtTRDGRDValue.setText("100");
		
		cmbTRDGRDUnit = new Combo(grpCompValueSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRDUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRDUnit.horizontalIndent = 20;
		cmbTRDGRDUnit.setLayoutData(gdcmbTRDGRDUnit);
		
		lblGRDActualValue = new Label(grpCompValueSetting, SWT.NONE);
		GridData gdlblGRDActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRDActualValue.horizontalIndent = 25;
		lblGRDActualValue.setLayoutData(gdlblGRDActualValue);
		lblGRDActualValue.setText(Messages.ActualValue);
		lblGRDActualValue.setForeground(SWTResourceManager.getColor(36));
	}
	
	/**
	 * Five columns. Each pin check box spans a whole row. The next row holds init label, init
	 * combo, match label, and a match combo spanning two, for 1+1+1+2. In the C and D rows the
	 * match combo spans one column so an output-control hint can take the fifth cell.
	 */
	private void createOutputSetting(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOutputSetting.setLayoutData(gridData);
		
		grpOutputSetting.setText(Messages.OutputSetting);
		grpOutputSetting.setLayout(new GridLayout(5, false));
		
		btnTRDGRAPin = new Button(grpOutputSetting, SWT.CHECK);
		// Spanning all five columns puts the check box alone on its row above that pin's settings.
		GridData gdbtnTRDGRAPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gdbtnTRDGRAPin.widthHint = firstColWidth;
		btnTRDGRAPin.setText("TRDIOA#n pin");
		btnTRDGRAPin.setLayoutData(gdbtnTRDGRAPin);
		
		lblTRDGRAInit = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRAInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRAInit.widthHint = firstColWidth;
		lblTRDGRAInit.setText("TRDIOA#n initial output");
		lblTRDGRAInit.setLayoutData(gdlblTRDGRAInit);
		
		cmbTRDGRAInit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRAInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Fifteen pixels narrower than the value text boxes. The other init combos use FILL and
		// take this column's width.
		gdcmbTRDGRAInit.widthHint = textboxWidth - 15;
		cmbTRDGRAInit.setLayoutData(gdcmbTRDGRAInit);
		
		lblTRDGRAMatch = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRAMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRAMatch.horizontalIndent = 20;
		lblTRDGRAMatch.setText("TRDIOA#n compare match");
		lblTRDGRAMatch.setLayoutData(gdlblTRDGRAMatch);
		
		cmbTRDGRAMatch = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRAMatch = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbTRDGRAMatch.widthHint = matchComboxWidth;
		cmbTRDGRAMatch.setLayoutData(gdcmbTRDGRAMatch);
		
		btnTRDGRBPin = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRDGRBPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		btnTRDGRBPin.setText("TRDIOB#n pin");
		btnTRDGRBPin.setLayoutData(gdbtnTRDGRBPin);
		
		lblTRDGRBInit = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRBInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRDGRBInit.setText("TRDIOB#n initial output");
		lblTRDGRBInit.setLayoutData(gdlblTRDGRBInit);
		
		cmbTRDGRBInit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRBInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbTRDGRBInit.setLayoutData(gdcmbTRDGRBInit);
		
		lblTRDGRBMatch = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRBMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRBMatch.horizontalIndent = 20;
		lblTRDGRBMatch.setText("TRDIOB#n compare match");
		lblTRDGRBMatch.setLayoutData(gdlblTRDGRBMatch);
		
		cmbTRDGRBMatch = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRBMatch = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbTRDGRBMatch.widthHint = matchComboxWidth;
		cmbTRDGRBMatch.setLayoutData(gdcmbTRDGRBMatch);
		
		btnTRDGRCPin = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRDGRCPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		btnTRDGRCPin.setText("TRDIOC#n pin");
		btnTRDGRCPin.setLayoutData(gdbtnTRDGRCPin);
		
		lblTRDGRCInit = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRCInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRDGRCInit.setText("TRDIOC#n initial output");
		lblTRDGRCInit.setLayoutData(gdlblTRDGRCInit);
		
		cmbTRDGRCInit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRCInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbTRDGRCInit.setLayoutData(gdcmbTRDGRCInit);
		
		lblTRDGRCMatch = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRCMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRCMatch.horizontalIndent = 20;
		lblTRDGRCMatch.setText("TRDIOC#n compare match");
		lblTRDGRCMatch.setLayoutData(gdlblTRDGRCMatch);
		
		cmbTRDGRCMatch = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// Spans one column, unlike the two for A and B, because the TRDIOA output-control hint
		// takes the fifth cell of this row.
		GridData gdcmbTRDGRCMatch = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRCMatch.widthHint = matchComboxWidth;
		cmbTRDGRCMatch.setLayoutData(gdcmbTRDGRCMatch);
		
		lblGRAOutputByGRC = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblGRAOutputByGRC = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRAOutputByGRC.horizontalIndent = 5;
		lblGRAOutputByGRC.setLayoutData(gdlblGRAOutputByGRC);
		// This hint sits on the TRDIOC row. Its visibility follows the TRDGRC function option, and
		// its enable state follows the TRDIOC compare match option.
		lblGRAOutputByGRC.setText("(Output control of TRDIOA#n pin by TRDGRC#n register)");
		lblGRAOutputByGRC.setForeground(SWTResourceManager.getColor(36));
		
		btnTRDGRCSlow = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRDGRCSlow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnTRDGRCSlow.setText("TRDIOC#n pin slow mode");
		btnTRDGRCSlow.setLayoutData(gdbtnTRDGRCSlow);
		
		lblTRDGRCSlow = new Label(grpOutputSetting, SWT.NONE);
		// Spans four columns so the slow-mode row, check box plus note, fills all five cells.
		GridData gdlblTRDGRCSlow = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		lblTRDGRCSlow.setLayoutData(gdlblTRDGRCSlow);
		// The check box and note are created even when the device has no slow-mode option; they
		// are then left unbound.
		lblTRDGRCSlow.setText("[Slow mode] function is available for xxx, please set the pin assignment in Pin page");
		lblTRDGRCSlow.setForeground(SWTResourceManager.getColor(36));
		
		btnTRDGRDPin = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRDGRDPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		btnTRDGRDPin.setText("TRDIOD#n pin");
		btnTRDGRDPin.setLayoutData(gdbtnTRDGRDPin);
		
		lblTRDGRDInit = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRDInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblTRDGRDInit.setText("TRDIOD#n initial output");
		lblTRDGRDInit.setLayoutData(gdlblTRDGRDInit);
		
		cmbTRDGRDInit = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRDInit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbTRDGRDInit.setLayoutData(gdcmbTRDGRDInit);
		
		lblTRDGRDMatch = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRDMatch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRDMatch.horizontalIndent = 20;
		lblTRDGRDMatch.setText("TRDIOD#n compare match");
		lblTRDGRDMatch.setLayoutData(gdlblTRDGRDMatch);
		
		cmbTRDGRDMatch = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbTRDGRDMatch = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRDMatch.widthHint = matchComboxWidth;
		cmbTRDGRDMatch.setLayoutData(gdcmbTRDGRDMatch);

		lblGRBOutputByGRD = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblGRBOutputByGRD = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblGRBOutputByGRD.horizontalIndent = 5;
		
		lblGRBOutputByGRD.setLayoutData(gdlblGRBOutputByGRD);
		lblGRBOutputByGRD.setText("(Output control of TRDIOB#n pin by TRDGRD#n register)");
		lblGRBOutputByGRD.setForeground(SWTResourceManager.getColor(36));
		
		btnTRDGRDSlow = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTRDGRDSlow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Same firstColWidth hint as the init label in the first column, so that column's width is
		// unchanged.
		gdbtnTRDGRDSlow.widthHint = firstColWidth;
		btnTRDGRDSlow.setText("TRDIOD#n pin slow mode");
		btnTRDGRDSlow.setLayoutData(gdbtnTRDGRDSlow);
		
		lblTRDGRDSlow = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblTRDGRDSlow = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		lblTRDGRDSlow.setLayoutData(gdlblTRDGRDSlow);
		lblTRDGRDSlow.setText("[Slow mode] function is available for xxx, please set the pin assignment in Pin page");
		lblTRDGRDSlow.setForeground(SWTResourceManager.getColor(36));
	}
	
	/**
	 * Two columns. The four compare-match interrupt boxes pair up across two rows, the overflow
	 * box spans both columns, and the priority label and combo share the last row. Unlike the
	 * other groups, this one does not grab extra horizontal space.
	 */
	private void createInterruptSetting(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpInterruptSetting.setLayoutData(gridData);
		
		grpInterruptSetting.setText(Messages.InterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		btnGRAInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRAInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Widens the first column beyond firstColWidth so the second box in each row starts
		// further right. With firstColWidth 120 and textboxWidth 35, the hint is 120 + 35 + 35 =
		// 190 pixels.
		gdbtnGRAInt.widthHint = firstColWidth + textboxWidth + 35;
		btnGRAInt.setText("Enable TRDGRA#n compare match interrupt");
		btnGRAInt.setLayoutData(gdbtnGRAInt);
		
		btnGRBInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRBInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnGRBInt.setText("Enable TRDGRB#n compare match interrupt");
		btnGRBInt.setLayoutData(gdbtnGRBInt);
		
		btnGRCInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRCInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnGRCInt.setText("Enable TRDGRC#n compare match interrupt");
		btnGRCInt.setLayoutData(gdbtnGRCInt);

		btnGRDInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnGRDInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnGRDInt.setText("Enable TRDGRD#n compare match interrupt");
		btnGRDInt.setLayoutData(gdbtnGRDInt);
		
		btnOverInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns to sit alone on its row, above the priority row.
		GridData gdbtnOverInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnOverInt.setText("Enable TRD#n overflow interrupt");
		btnOverInt.setLayoutData(gdbtnOverInt);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		// Grabs spare horizontal space for its cell, but with LEFT alignment the combo itself
		// stays at its width hint.
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPriority.widthHint = firstComboxWidth;
		cmbPriority.setLayoutData(gdcmbPriority);
		
	}	
	
	
	/**
	 * Fills every option field from the option source by string key. It must run before
	 * initializeUI, whose binding code reads these fields.
	 */
	protected void initializeOption() {
		// The adapter result is used without a check, so the allocatable has to provide an
		// IAllocatableOptionSource.
		IAllocatableOptionSource optionSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Keys must match the names the option source uses; each lookup is independent, so the
		// order of these calls does not matter.
		optClockSource = optionSource.getOption("ClockSource");
		optEdgeSelect = optionSource.getOption("ExternalClockEdge");
		optCounterOper = optionSource.getOption("CounterOperation");
		optCounterClear = optionSource.getOption("CounterClear");
		optTRDGRCFunc = optionSource.getOption("TRDGRCFunction");
		optTRDGRDFunc = optionSource.getOption("TRDGRDFunction");
		optTRDGRAComp = optionSource.getOption("TRDGRACompare");
		optTRDGRBComp = optionSource.getOption("TRDGRBCompare");
		optTRDGRCComp = optionSource.getOption("TRDGRCCompare");
		optTRDGRDComp = optionSource.getOption("TRDGRDCompare");
		optTRDGRAValue = optionSource.getOption("TRDGRAValue");
		optTRDGRBValue = optionSource.getOption("TRDGRBValue");
		optTRDGRCValue = optionSource.getOption("TRDGRCValue");
		optTRDGRDValue = optionSource.getOption("TRDGRDValue");
		optTRDGRAUnit = optionSource.getOption("TRDGRAUnit");
		optTRDGRBUnit = optionSource.getOption("TRDGRBUnit");
		optTRDGRCUnit = optionSource.getOption("TRDGRCUnit");
		optTRDGRDUnit = optionSource.getOption("TRDGRDUnit");
		// The pin options use TRDIO keys although their fields are named after the TRDGR
		// registers; the init, match and slow fields below follow the same pattern.
		optTRDGRAPin = optionSource.getOption("TRDIOAPin");
		optTRDGRBPin = optionSource.getOption("TRDIOBPin");
		optTRDGRCPin = optionSource.getOption("TRDIOCPin");
		optTRDGRDPin = optionSource.getOption("TRDIODPin");
		optTRDGRAInit = optionSource.getOption("TRDIOAInitialOutput");
		optTRDGRBInit = optionSource.getOption("TRDIOBInitialOutput");
		optTRDGRCInit = optionSource.getOption("TRDIOCInitialOutput");
		optTRDGRDInit = optionSource.getOption("TRDIODInitialOutput");
		optTRDGRAMatch = optionSource.getOption("TRDIOACompareMatch");
		optTRDGRBMatch = optionSource.getOption("TRDIOBCompareMatch");
		optTRDGRCMatch = optionSource.getOption("TRDIOCCompareMatch");
		optTRDGRDMatch = optionSource.getOption("TRDIODCompareMatch");
		optTRDGRCSlow = optionSource.getOption("TRDIOCSlow");
		optTRDGRDSlow = optionSource.getOption("TRDIODSlow");
		optGRAInt = optionSource.getOption("GRACompareMatchInt");
		optGRBInt = optionSource.getOption("GRBCompareMatchInt");
		optGRCInt = optionSource.getOption("GRCCompareMatchInt");
		optGRDInt = optionSource.getOption("GRDCompareMatchInt");
		optOverInt = optionSource.getOption("TRDOverflowInt");
		optPriority = optionSource.getOption("Priority");
	}

	/**
	 * Binds the widgets group by group, in the order the constructor built them. Each step reads
	 * option fields set by initializeOption and widget fields set by the constructor. A getItem
	 * call on an option field that is still null throws NullPointerException.
	 */
	protected void initializeUI() {
		initClockSourceSettingUI();
		initTRDCounterSetingUI();
		initRegFuncSettingUI();
		initCompareValueSettingUI();
		initOutputSettingUI();
		initInterruptSettingUI();
	}
	
	protected void initClockSourceSettingUI() {
		// When the clock source option is absent, the clock label, combo and frequency label keep
		// their initial texts and get no binding. The edge-select bindings below run either way.
		if(optClockSource != null){
			new LabelTextBindingToOptionName(lblClockSource, optClockSource);
			new ComboBindingOption(cmbClockSource, optClockSource);
			new LabelTextBindingToOptionActualValue(lblClockFrequency, optClockSource);
			// The frequency label shows the option's actual value, and an invisibility binding
			// ties it to the selection of the same option's "TRDCLKInput" item.
			new LabelInvisibleBindingToItemSelection(lblClockFrequency, optClockSource.getItem("TRDCLKInput"));
		}
		
		new LabelTextBindingToOptionName(lblEdgeSelect, optEdgeSelect);
		new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);
		// The edge label also gets an enable binding, so its enabled state follows the edge-select
		// option.
		new LabelEnableBindingToOptionEnable(lblEdgeSelect, optEdgeSelect);
	}
	
	protected void initTRDCounterSetingUI() {
		// Counter operation and counter clear get name and combo bindings only; their labels have
		// no enable binding.
		new LabelTextBindingToOptionName(lblCounterOper, optCounterOper);
		new ComboBindingOption(cmbCounterOper, optCounterOper);
		
		new LabelTextBindingToOptionName(lblCounterClear, optCounterClear);
		new ComboBindingOption(cmbCounterClear, optCounterClear);
	}
	
	protected void initRegFuncSettingUI() {
		new LabelTextBindingToOptionName(lblTRDGRCFunc, optTRDGRCFunc);
		new ComboBindingOption(cmbTRDGRCFunc, optTRDGRCFunc);
		// The hint is bound to the "TRDIOAOutput" item of the TRDGRC function option.
		// initOutputSettingUI binds the TRDIOA output-control hint to the same item, so both hints
		// follow one combo selection.
		new LabelVisibleBindingToItemSelection(lblGRCDifferentGRA, optTRDGRCFunc.getItem("TRDIOAOutput"));
		
		new LabelTextBindingToOptionName(lblTRDGRDFunc, optTRDGRDFunc);
		new ComboBindingOption(cmbTRDGRDFunc, optTRDGRDFunc);
		new LabelVisibleBindingToItemSelection(lblGRDDifferentGRB, optTRDGRDFunc.getItem("TRDIOBOutput"));
	}
	
	protected void initCompareValueSettingUI() {
		// Each compare check box binds the "enable" item of its own compare option, not the value
		// option.
		new CheckButtonBindingItem(btnTRDGRAComp, optTRDGRAComp.getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRBComp, optTRDGRBComp.getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRCComp, optTRDGRCComp.getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRDComp, optTRDGRDComp.getItem("enable"));
		
		// The result of getItem is cast to IDynamicItem; an item of any other type makes this line
		// throw ClassCastException.
		new TextBindingItem(txtTRDGRAValue, (IDynamicItem) optTRDGRAValue.getItem("TRDGRAValueText"));
		new TextBindingItem(txtTRDGRBValue, (IDynamicItem) optTRDGRBValue.getItem("TRDGRBValueText"));
		new TextBindingItem(txtTRDGRCValue, (IDynamicItem) optTRDGRCValue.getItem("TRDGRCValueText"));
		new TextBindingItem(txtTRDGRDValue, (IDynamicItem) optTRDGRDValue.getItem("TRDGRDValueText"));
		
		new ComboBindingOption(cmbTRDGRAUnit, optTRDGRAUnit);
		new ComboBindingOption(cmbTRDGRBUnit, optTRDGRBUnit);
		new ComboBindingOption(cmbTRDGRCUnit, optTRDGRCUnit);
		new ComboBindingOption(cmbTRDGRDUnit, optTRDGRDUnit);
		
		// The same value item is looked up again for the actual-value label, so the text box and
		// the label work from one item.
		new LabelTextBindingToItemActualValue(lblGRAActualValue, (IDynamicItem) optTRDGRAValue.getItem("TRDGRAValueText"));
		new LabelTextBindingToItemActualValue(lblGRBActualValue, (IDynamicItem) optTRDGRBValue.getItem("TRDGRBValueText"));
		new LabelTextBindingToItemActualValue(lblGRCActualValue, (IDynamicItem) optTRDGRCValue.getItem("TRDGRCValueText"));
		new LabelTextBindingToItemActualValue(lblGRDActualValue, (IDynamicItem) optTRDGRDValue.getItem("TRDGRDValueText"));
		
		// The actual-value label's enable state follows the value option, not the compare check
		// box option.
		new LabelEnableBindingToOptionEnable(lblGRAActualValue, optTRDGRAValue);
		new LabelEnableBindingToOptionEnable(lblGRBActualValue, optTRDGRBValue);
		new LabelEnableBindingToOptionEnable(lblGRCActualValue, optTRDGRCValue);
		new LabelEnableBindingToOptionEnable(lblGRDActualValue, optTRDGRDValue);
	}
	
	protected void initOutputSettingUI() {
		// Each pin check box binds the "enable" item of its pin option. The init and match rows
		// below bind to separate options.
		new CheckButtonBindingItem(btnTRDGRAPin, optTRDGRAPin.getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRBPin, optTRDGRBPin.getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRCPin, optTRDGRCPin.getItem("enable"));
		new CheckButtonBindingItem(btnTRDGRDPin, optTRDGRDPin.getItem("enable"));
		
		// Each init and match label takes both its text and its enabled state from its option, and
		// the combos then bind to the same options.
		new LabelTextBindingToOptionName(lblTRDGRAInit, optTRDGRAInit);
		new LabelTextBindingToOptionName(lblTRDGRBInit, optTRDGRBInit);
		new LabelTextBindingToOptionName(lblTRDGRCInit, optTRDGRCInit);
		new LabelTextBindingToOptionName(lblTRDGRDInit, optTRDGRDInit);
		new LabelEnableBindingToOptionEnable(lblTRDGRAInit, optTRDGRAInit);
		new LabelEnableBindingToOptionEnable(lblTRDGRBInit, optTRDGRBInit);
		new LabelEnableBindingToOptionEnable(lblTRDGRCInit, optTRDGRCInit);
		new LabelEnableBindingToOptionEnable(lblTRDGRDInit, optTRDGRDInit);
		new ComboBindingOption(cmbTRDGRAInit, optTRDGRAInit);
		new ComboBindingOption(cmbTRDGRBInit, optTRDGRBInit);
		new ComboBindingOption(cmbTRDGRCInit, optTRDGRCInit);
		new ComboBindingOption(cmbTRDGRDInit, optTRDGRDInit);

		new LabelTextBindingToOptionName(lblTRDGRAMatch, optTRDGRAMatch);
		new LabelTextBindingToOptionName(lblTRDGRBMatch, optTRDGRBMatch);
		new LabelTextBindingToOptionName(lblTRDGRCMatch, optTRDGRCMatch);
		new LabelTextBindingToOptionName(lblTRDGRDMatch, optTRDGRDMatch);
		new LabelEnableBindingToOptionEnable(lblTRDGRAMatch, optTRDGRAMatch);
		new LabelEnableBindingToOptionEnable(lblTRDGRBMatch, optTRDGRBMatch);
		new LabelEnableBindingToOptionEnable(lblTRDGRCMatch, optTRDGRCMatch);
		new LabelEnableBindingToOptionEnable(lblTRDGRDMatch, optTRDGRDMatch);
		
		new ComboBindingOption(cmbTRDGRAMatch, optTRDGRAMatch);
		new ComboBindingOption(cmbTRDGRBMatch, optTRDGRBMatch);
		new ComboBindingOption(cmbTRDGRCMatch, optTRDGRCMatch);
		new ComboBindingOption(cmbTRDGRDMatch, optTRDGRDMatch);
		
		// Visibility comes from the function options of the register group, sharing their items
		// with the hints bound in initRegFuncSettingUI.
		new LabelVisibleBindingToItemSelection(lblGRAOutputByGRC, optTRDGRCFunc.getItem("TRDIOAOutput"));
		new LabelVisibleBindingToItemSelection(lblGRBOutputByGRD, optTRDGRDFunc.getItem("TRDIOBOutput"));
		
		// Enable state comes from the TRDIOC and TRDIOD match options, while visibility comes from
		// the function options, so a hint can be visible yet disabled.
		new LabelEnableBindingToOptionEnable(lblGRAOutputByGRC, optTRDGRCMatch);
		new LabelEnableBindingToOptionEnable(lblGRBOutputByGRD, optTRDGRDMatch);
		
		// slow mode options are not present on every device
		if(optTRDGRCSlow != null){
			new CheckButtonBindingItem(btnTRDGRCSlow, optTRDGRCSlow.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblTRDGRCSlow, optTRDGRCSlow);
		}
		if(optTRDGRDSlow != null){
			new CheckButtonBindingItem(btnTRDGRDSlow, optTRDGRDSlow.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblTRDGRDSlow, optTRDGRDSlow);
		}
		
	}
	
	protected void initInterruptSettingUI() {
		// Each interrupt check box binds the "enable" item of its interrupt option; none of these
		// five options is checked for null.
		new CheckButtonBindingItem(btnGRAInt, optGRAInt.getItem("enable"));
		new CheckButtonBindingItem(btnGRBInt, optGRBInt.getItem("enable"));
		new CheckButtonBindingItem(btnGRCInt, optGRCInt.getItem("enable"));
		new CheckButtonBindingItem(btnGRDInt, optGRDInt.getItem("enable"));
		new CheckButtonBindingItem(btnOverInt, optOverInt.getItem("enable"));
		
		// The priority label's text follows the option name. Neither the label nor the combo gets
		// an enable binding here.
		new LabelTextBindingToOptionName(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);
	}
	
	/**
	 * Empty. The bindings made in initializeUI are not kept in fields, and the option fields keep
	 * their values.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Empty as well. The widgets are children of this composite, so SWT disposes them along with
	 * it.
	 */
	protected void deinitializeUI() {
	}
}
