/*
 * Builds an SWT settings panel for a square-wave timer and then ties its widgets to named options
 * taken from the allocatable's option source. The constructor measures reference message strings
 * to get column widths, then stacks five groups in a one-column grid: prescaler, mode, square
 * width, output and interrupt. initializeOption must run before initializeUI, because the UI
 * methods read the option fields it fills; if it has not run, every field is null, nothing is
 * bound and the output-disable widgets are disposed. Each binding is skipped when its option is
 * null, and the deinitialize hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.MessagesIP3;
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

public class AbstractSquareComposite extends AbstractComposite {
	/**
	 * Widgets are protected so subclasses can reach them; all are created in the constructor,
	 * before any option is looked up.
	 */
	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;
	protected Group grpModeSetting;
	protected Button btn16bits;
	protected Button btnLow8bits;
	protected Group grpSquareWidthSetting;
	protected Label lblSquareWidth;
	protected Text txtSquareWidth;
	protected Combo cmbUnit;
	protected Label lblActValue;
	protected Button btnStartINT;
	protected Group grpOutputSetting;
	protected Label lblOutputLevel;
	protected Label lblOutputDis;
	protected Combo cmbOutputLevel;
	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Combo cmbOutputDisable;
	protected Button btnOutputDis;
	
	/**
	 * Each stays null until initializeOption runs, and null afterwards means the option source
	 * gave nothing for that key, so its widgets stay unbound.
	 */
	private IOption optOperationClock;
    private IOption optCountingClock;
	private IOption optModeSetting;
	private IOption optSquareWidth;
	private IOption optUnit;
	private IOption opStartInt;
	private IOption optOutputLevel;
	private IOption optOutputDisable;
	private IOption optIntEnable;
	private IOption optIntPriority;
	
	 /**
	  * Rendered widths of these localized strings, not fixed pixel counts, size the columns, so
	  * the layout follows the translation in use.
	  */
	 private String firstColWidthStr = MessagesIP3.chkOutputDis;
	 private String secondColWidthStr = MessagesIP3.level3;
	 private String cmbColWidthStr1 = MessagesIP3.lblClockActualValue;
	 private String thirdColWidthStr = MessagesIP3.unit;
	 /**
	  * Pixel widths derived once in the constructor from the strings above, plus fixed margins.
	  */
	 protected int firstColWidth;
	 protected int secondColWidth;
	 protected int cmbColWidth1;
	 protected int cmbColWidth2;
	 protected int thirdColWidth;
	/**
	 * Fixed at 15 px in the constructor and used to push the unit combo away from the width text
	 * box.
	 */
	private int cmbHorizontalIndent;
	protected int txtWidth;
	

	public AbstractSquareComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font; it holds a native graphics resource, which is
		// why it is disposed as soon as the widths are known.
		GC gc = new GC(parent);
        cmbHorizontalIndent = 15; 
        // Example: if chkOutputDis measures 120 px, firstColWidth is 170, and if level3 measures
        // 40 px, secondColWidth is 120 and txtWidth is 135.
        firstColWidth = gc.textExtent(firstColWidthStr).x + 50;
		secondColWidth = gc.textExtent(secondColWidthStr).x + 80;
		cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x + 10;
        // Must come after secondColWidth is set; the text box ends up 15 px wider than the
        // second-column combos.
        txtWidth = secondColWidth + 15;
		gc.dispose();
		
		// One column, so the groups stack vertically and each fills the full width.
		setLayout(new GridLayout(1, false));
		
		// The call order sets the top-to-bottom order of the groups on screen.
		createPrescalerSettingGrp(this, SWT.NONE);
		createModeSettingGrp(this, SWT.NONE);
		createSquareWaveSettingGrp(this, SWT.NONE);
		createOutputSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);
	}

	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP3.grpPrescalerSetting);
		// Three columns: row one holds the operation clock label and its combo spanning two cells;
		// row two holds the clock source label, its combo and the actual-value label.
		grpPrescalerSetting.setLayout(new GridLayout(3, false));
		
		// lblOperationClock
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblOperationClock.widthHint = firstColWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);

		// cmbOperationClock
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbOperationClock.widthHint = secondColWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);
		
		// lblClockSource
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		
		// cmbClockSource
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = secondColWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);
		
		// lblClockActValue
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		// Grabs the remaining width so a long actual-value text is not clipped; the 15 px indent
		// separates it from the combo.
		GridData gdLblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);  
		gdLblClockActValue.horizontalIndent = 15;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		// Same color index as the other actual-value and note labels in this panel.
		lblClockActValue.setForeground(SWTResourceManager.getColor(36));   
		// Initial text; it stays as is when the clock source option is absent, since then no
		// binding is made.
		lblClockActValue.setText(MessagesIP3.lblClockActualValue);
	}

	private void createModeSettingGrp(Composite parent, int style) {
		grpModeSetting = new Group(parent, style);
		grpModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpModeSetting.setText(MessagesIP3.grpModeSetting);
		// Two columns put the radio buttons side by side; SWT radios sharing a parent act as one
		// exclusive choice.
		grpModeSetting.setLayout(new GridLayout(2, false));
		
		// btn16bits
		btn16bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtn16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);			
		gdBtn16bits.widthHint = firstColWidth;
		btn16bits.setLayoutData(gdBtn16bits);
		
		// btnLow8bits
		btnLow8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtnLow8bits = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnLow8bits.widthHint = secondColWidth;
		btnLow8bits.setLayoutData(gdBtnLow8bits);
	}

	private void createSquareWaveSettingGrp(Composite parent, int style) {
		grpSquareWidthSetting = new Group(parent, style);
		grpSquareWidthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSquareWidthSetting.setText(MessagesIP3.grpSquareWidthSetting);
		// Four columns: label, width text, unit combo and actual value on one row, with the start
		// check box on its own row below.
		grpSquareWidthSetting.setLayout(new GridLayout(4, false));
		
		// lblSquareWidth
		lblSquareWidth = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSquareWidth.widthHint = firstColWidth;
		lblSquareWidth.setLayoutData(gdLblSquareWidth);

		// txtSquareWidth
		txtSquareWidth = new Text(grpSquareWidthSetting, SWT.BORDER);
		GridData gdTxtSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSquareWidth.widthHint = txtWidth;
		txtSquareWidth.setLayoutData(gdTxtSquareWidth);
		// Initial text of the width box before any binding is attached.
		txtSquareWidth.setText("100");
		
		// cmbUnit
		cmbUnit = new Combo(grpSquareWidthSetting, SWT.READ_ONLY);
		GridData gdCmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbUnit.horizontalIndent = cmbHorizontalIndent;
		gdCmbUnit.widthHint = thirdColWidth;
		cmbUnit.setLayoutData(gdCmbUnit);
		
		// lblActValue
		lblActValue = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);  
		gdLblActValue.horizontalIndent = 15;
		lblActValue.setLayoutData(gdLblActValue);
		lblActValue.setForeground(SWTResourceManager.getColor(36));   
		lblActValue.setText(MessagesIP3.lblActualValue);
		
		// btnStartINT
		btnStartINT = new Button(grpSquareWidthSetting, SWT.CHECK);
		// Spans all four columns so the check box takes a full row of its own.
		btnStartINT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
	}

	private void createOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(MessagesIP3.grpOutputSetting);
		// Two columns: row one is the disable check box with its note label, row two is the level
		// label and combo; if row one is disposed, the level row moves to the top.
		grpOutputSetting.setLayout(new GridLayout(2, false));
		
		// btnOutputDis
		btnOutputDis = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnOutDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	 	gdbtnOutDis.widthHint = firstColWidth;
		btnOutputDis.setLayoutData(gdbtnOutDis);
		// lblOutputDis
		lblOutputDis = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblOutputDis = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1); 
		lblOutputDis.setLayoutData(gdlblOutputDis);
		lblOutputDis.setText(MessagesIP3.lblOutputDis);
		lblOutputDis.setForeground(SWTResourceManager.getColor(36));   

		// lblOutputLevel
		lblOutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gdLblOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblOutputLevel.widthHint = firstColWidth;
		lblOutputLevel.setLayoutData(gdLblOutputLevel);
		// cmbOutputLevel
		cmbOutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdCmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOutputLevel.widthHint = secondColWidth;
		cmbOutputLevel.setLayoutData(gdCmbOutputLevel);

	}

	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP3.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		// btnInt
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns so the enable check box sits alone above the priority row.
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		// lblPriority
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);
		
		// cmbPriority
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = secondColWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
	}
    
    protected void initializeOption() {
    	// Each field gets the option stored under its string key; the UI methods treat a null
    	// result as that option not being offered.
    	IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOperationClock = optionSource.getOption("OperationClock");
        optCountingClock = optionSource.getOption("ClockSource");
        optModeSetting = optionSource.getOption("ModeSetting");
        optSquareWidth = optionSource.getOption("SquareWidth");
        optUnit = optionSource.getOption("Unit");
        opStartInt = optionSource.getOption("StartInt");
        optOutputLevel = optionSource.getOption("OutputLevel");
        optOutputDisable = optionSource.getOption("OutputDisable");
        optIntEnable = optionSource.getOption("InterruptEnable");
        optIntPriority = optionSource.getOption("Priority");
		}

	/**
	 * Binds the groups in the same order they were built; it depends on the option fields that
	 * initializeOption filled.
	 */
	protected void initializeUI() {
		// initialize Prescaler Seting GUI
		initializePrescalerSetingUI();
		// initialize Mode Seting GUI
		initializeModeSetingUI();
		// initialize Square Width Setting GUI
		initializeSquareWidthSettingUI();
		// initialize Output Level Setting GUI
		initializeOutputLevelSettingUI();
		// initialize Interrupt Setting GUI 
		initializeInterruptSettingUI();
	}

	/**
	 * Bind the prescaler setting widgets to the operation clock and clock source options.
	 */
	private void initializePrescalerSetingUI() {
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
            new ComboBindingOption(cmbOperationClock, optOperationClock);
		}
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
            new ComboBindingOption(cmbClockSource, optCountingClock);
            // The actual-value label follows the clock source option, not the operation clock.
            new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);
		}
	}
	
	/**
	 * Bind the mode radio buttons to the mode setting option.
	 */
	private void initializeModeSetingUI() {
		if (optModeSetting != null) {
			// Each radio is bound to one item of the same option, picked by item key, so the keys
			// must match that option's items.
			new RadioButtonBindingItem(btn16bits, optModeSetting.getItem("16bits"));
			new RadioButtonBindingItem(btnLow8bits, optModeSetting.getItem("low8bits"));
		}
	}
	
	/**
	 * Bind the square width setting widgets to their options.
	 */
	private void initializeSquareWidthSettingUI() {
		if (optSquareWidth != null) {
			new LabelTextBindingToOptionName(lblSquareWidth, optSquareWidth);
			// The same item backs both the text box and the actual-value label; the cast throws
			// ClassCastException if that item is not an IDynamicItem.
			new TextBindingItem(txtSquareWidth, (IDynamicItem) optSquareWidth.getItem("squareWidthText"));
            new LabelTextBindingToItemActualValue(lblActValue, (IDynamicItem) optSquareWidth.getItem("squareWidthText"));
		}
		// The unit combo is bound on its own, so it still works when the width option is missing.
		if (optUnit != null) {
			new ComboBindingOption(cmbUnit, optUnit);
		}
		if (opStartInt != null) {
			// Binds the check box to the option's "enable" item.
			new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
		}
	}
	
	/**
	 * Bind the output setting widgets to their options; the output disable
	 * widgets are removed when that option is not available.
	 */
	private void initializeOutputLevelSettingUI() {
		if (optOutputDisable != null) {
			new CheckButtonBindingItem(btnOutputDis, optOutputDisable.getItem("enable"));
		} else {
			// Disposing removes both widgets from the grid instead of leaving them dead; the
			// fields still point to them, and any later access to a disposed widget throws
			// SWTException.
			btnOutputDis.dispose();
			lblOutputDis.dispose();
		}
		if (optOutputLevel != null) {
			// Here the level label uses LabelBindingOption, while the prescaler labels use
			// LabelTextBindingToOptionName.
			new LabelBindingOption(lblOutputLevel, optOutputLevel);
			new ComboBindingOption(cmbOutputLevel, optOutputLevel);
		}
	}

	/**
	 * Bind the interrupt setting widgets to their options.
	 */
	private void initializeInterruptSettingUI() {
		// Interrupt Seting
		if (optIntEnable != null) {
			// The enable check box and the priority widgets are bound separately, so either one
			// may be present without the other.
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
		}
		if (optIntPriority != null) {
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
	}

	/**
	 * Left empty: this class keeps no listeners or resources of its own to release.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
