/*
 * Builds the settings page for an A/D converter and connects its widgets to configuration options.
 * The constructor measures one title string to size the first column. It then stacks five groups
 * vertically: comparator operation, resolution, operation mode with channel selection, conversion
 * time, and interrupt. initializeOption looks up option objects by key from the allocatable's
 * option source, and initializeUI wraps widgets in binding objects for each option it found. Both
 * the option fields and the widgets must be set before initializeUI runs, since a null option
 * leaves its widgets unbound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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

public class ADComposite extends AbstractComposite {

	/**
	 * Width hint shared by the first column of every group so labels and buttons line up across
	 * groups; set once in the constructor from measured text plus 90 pixels.
	 */
	private int firstColWidth;
	/**
	 * Measured width of the same title text; combos use it plus 40 pixels as their width hint.
	 */
	private int comboxWidth;
	
	/**
	 * Option handles, looked up by key in initializeOption and null-checked before any binding in
	 * initializeUI.
	 */
	protected IOption           optComparatorOperation;
	protected IOption           optResolution;
	
	protected IOption           optVrefPositive;
	protected IOption           optVrefNegative;
	protected IOption           optTriggerMode;
	protected IOption           optHWTriggerSource;
	protected IOption           optOperationMode;
	
	
	protected IOption           optChannelSelect;
	protected IOption			optConversionTimeMode;
	protected IOption			optConversionTime;
	protected IOption           optIntADGenerateCondition;
	protected IOption           optADUL;
	protected IOption           optADLL;
	protected IOption           optADIntUsed;
	protected IOption			optIntPriority;
	protected Group grpComparatorOperation;
	protected Button btnStop;
	protected Button btnOperation;
	
	protected Group grpRelolutionSetting;
	protected Button btn10Bits;
	protected Button btn8Bits;
	
	
	protected Group grpOperationMode;
	
	protected Group grpConversionTimeSetting;
	
	protected Group grpInterruptSetting;
	protected Label lblPriority;
	protected Combo cmbPriority;
	
	protected Label lblAnalogChannelSelection;
	protected Combo cmbAnalogChannel;
	protected Label lblNew0;
	protected Label lblNew1;
	protected Label lblNote;
	
	protected Combo cmbConversionTimeMode;
	protected Combo cmbConversionTime;
	
	protected Label lblConversionTimeMode;
	protected Label lblConversionTime;
	
	
	protected Button btnUseAdInterrupt;
	
	protected Label lblActualConversionTime;
	
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public ADComposite(Composite parent, int style) {
		super(parent, style);
		
		// A GC on the parent measures text in the parent's font; it holds a native resource, so it
		// is disposed as soon as both widths are taken.
		GC gc = new GC(parent);
		
		// Example: if the comparator group title measures 100 pixels, firstColWidth is 190 and the
		// channel, mode and priority combos get a width hint of 140 (comboxWidth + 40).
		this.firstColWidth = gc.textExtent(Messages.ADComposite_9).x + 90;
		
		this.comboxWidth = gc.textExtent(Messages.ADComposite_9).x;
		
		gc.dispose();
		
		// One column, so each group created below takes its own row, in call order.
		setLayout(new GridLayout(1, false));
		
		
		this.initComparatorModeGrp(this, SWT.NONE);
		
		this.initResolutionSettingGrp(this, SWT.NONE);
		
		this.initOperationModeGrp(this, SWT.NONE);
		
		this.initConversionTimeGrp(this, SWT.NONE);
		
		this.initInterruptGrp(this, SWT.NONE);
	}

	protected void initComparatorModeGrp(Composite parent, int style) {
		grpComparatorOperation = new Group(parent, style);
		grpComparatorOperation.setText(Messages.ADComposite_9);
		grpComparatorOperation.setLayout(new GridLayout(2, false));
		grpComparatorOperation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// The two radio buttons in this group form an exclusive pair; Stop starts selected, and
		// its first-column width aligns it with the other groups.
		btnStop = new Button(grpComparatorOperation, SWT.RADIO);
		GridData gd_btnStop = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnStop.widthHint = firstColWidth;
		btnStop.setLayoutData(gd_btnStop);
		btnStop.setSelection(true);
		btnStop.setText("Stop");		
		
		btnOperation = new Button(grpComparatorOperation, SWT.RADIO);
		btnOperation.setText("Operation");
	}
	
	protected void initResolutionSettingGrp(Composite parent, int style) {
		grpRelolutionSetting = new Group(parent, style);
		grpRelolutionSetting.setText(Messages.ADComposite_4);
		grpRelolutionSetting.setLayout(new GridLayout(2, false));
		// Grabs horizontal space, unlike the comparator group, so this group widens with the page.
		grpRelolutionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn10Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		GridData gd_btn10Bits = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn10Bits.widthHint = firstColWidth;
		btn10Bits.setLayoutData(gd_btn10Bits);
		btn10Bits.setSelection(true);
		btn10Bits.setText("10 bits");
		
		btn8Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		// The second button also gets the first-column width, but is aligned LEFT rather than
		// FILL.
		GridData gdbtnBits8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBits8.widthHint = firstColWidth;
		btn8Bits.setLayoutData(gdbtnBits8);
		btn8Bits.setText("8 bits");
	}
	
	
	protected void initOperationModeGrp(Composite parent, int style) {
		grpOperationMode = new Group(parent, style);
		// Four columns: the label, the combo and two empty labels fill row one, and the note spans
		// all four cells on row two.
		grpOperationMode.setLayout(new GridLayout(4, false));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpOperationMode.setText(Messages.ADComposite_21);
		
		
		lblAnalogChannelSelection = new Label(grpOperationMode, SWT.NONE);
		GridData gd_lblAnalogChannelSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblAnalogChannelSelection.widthHint = firstColWidth;
		lblAnalogChannelSelection.setLayoutData(gd_lblAnalogChannelSelection);
		lblAnalogChannelSelection.setText("A/D channel selection");
		
		cmbAnalogChannel = new Combo(grpOperationMode, SWT.READ_ONLY);
		GridData gdcmbAnalogChannel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Sized to the measured title width plus 40 pixels, matching the conversion time mode and
		// priority combos.
		gdcmbAnalogChannel.widthHint = this.comboxWidth + 40;
		cmbAnalogChannel.setLayoutData(gdcmbAnalogChannel);
		cmbAnalogChannel.setText("ANI0");
		
		// These two empty labels fill the third and fourth cells so the note starts a new row.
		lblNew0 = new Label(grpOperationMode, SWT.NONE);
		
		lblNew1 = new Label(grpOperationMode, SWT.NONE);
		
		// initializeUI shows or hides this note according to whether the internalReferenceVoltage
		// channel item is selected.
		lblNote = new Label(grpOperationMode, SWT.NONE);
		lblNote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNote.setText(Messages.ADComposite_note);
		
		// system color id 36
		lblNote.setForeground(getDisplay().getSystemColor(36));
	}
	
	protected void initConversionTimeGrp(Composite parent, int style) 
	{
		grpConversionTimeSetting = new Group(parent, style);
		// Three columns: row one holds the mode label, the mode combo and an empty filler; row two
		// holds the time label, the time combo and the actual-time label.
		GridLayout gl_grpConversionTimeSetting = new GridLayout(3, false);
		grpConversionTimeSetting.setLayout(gl_grpConversionTimeSetting);
		grpConversionTimeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpConversionTimeSetting.setText(Messages.ADComposite_28);
		
		
		lblConversionTimeMode = new Label(grpConversionTimeSetting, SWT.NONE);
		GridData gd_lblConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblConversionTimeMode.widthHint = firstColWidth;
		lblConversionTimeMode.setLayoutData(gd_lblConversionTimeMode);
		lblConversionTimeMode.setText("Conversion time mode");

		cmbConversionTimeMode = new Combo(grpConversionTimeSetting, SWT.READ_ONLY);
		GridData gd_cmbConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbConversionTimeMode.widthHint = this.comboxWidth + 40;
		cmbConversionTimeMode.setLayoutData(gd_cmbConversionTimeMode);
		cmbConversionTimeMode.setText("Standard 1 ");
		
		// Filler cell that pushes the conversion time label onto the next row.
		new Label(grpConversionTimeSetting, SWT.NONE);
		
		lblConversionTime = new Label(grpConversionTimeSetting, SWT.NONE);
		lblConversionTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblConversionTime.setText("Conversion time");
		
		cmbConversionTime = new Combo(grpConversionTimeSetting, SWT.READ_ONLY);
		// Without a width hint, this combo sizes to its content, unlike the mode combo above it.
		cmbConversionTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbConversionTime.setText("xxx(2048/fCLK)");
		
		// Fixed at 150 pixels wide and indented 20 pixels from the combo; initializeUI binds its
		// text to the conversion time option's actual value.
		lblActualConversionTime = new Label(grpConversionTimeSetting, SWT.NONE);
		GridData gd_lblActualConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblActualConversionTime.widthHint = 150;
		gd_lblActualConversionTime.horizontalIndent = 20;
		lblActualConversionTime.setLayoutData(gd_lblActualConversionTime);
		lblActualConversionTime.setText("xxx");
		
	}
	
	protected void initInterruptGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		// Two columns: the check box and an empty filler on row one, the priority label and combo
		// on row two.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.ADComposite_41);
		
		btnUseAdInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnUseAdInterrupt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnUseAdInterrupt.widthHint = this.firstColWidth;
		btnUseAdInterrupt.setLayoutData(gd_btnUseAdInterrupt);
		btnUseAdInterrupt.setSelection(true);
		btnUseAdInterrupt.setText("Use A/D interrupt(INTAD)");
		new Label(grpInterruptSetting, SWT.NONE);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		// Only this label in the group grabs extra vertical space.
		GridData gd_lblPriority = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_lblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gd_lblPriority);
		lblPriority.setText("Priority ");
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbPriority.widthHint = this.comboxWidth + 40;
		cmbPriority.setLayoutData(gd_cmbPriority);
		// Four fixed levels, with the first entry selected by index.
		cmbPriority.setItems(new String[] {"High", "Level 1", "Level 2", "Low"});
		cmbPriority.select(0);
		cmbPriority.setText("Low");
			
	}


	@Override
	protected void initializeOption() {
		// The allocatable supplies an option source through its adapter; each key below names one
		// setting.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optComparatorOperation = options.getOption("comparatorOperation");
		optResolution = options.getOption("resolution");

		optChannelSelect = options.getOption("adChannelSelect");
		optConversionTimeMode = options.getOption("conversionTimeMode");
		optConversionTime = options.getOption("conversionTime");
		optADIntUsed = options.getOption("intadUsed");
		optIntPriority = options.getOption("intadPriority");
	}

	@Override
	protected void initializeUI() {
		
		// Each binding is built only when its option was found, so a missing option leaves the
		// widget in the state set by the constructor.
		if (optComparatorOperation != null) {
			// Both radio buttons bind to items of the same option, so the option's chosen item
			// decides which button is on.
			new RadioButtonBindingItem(btnOperation, optComparatorOperation.getItem("operation"));
			new RadioButtonBindingItem(btnStop, optComparatorOperation.getItem("stop"));
		}

		if (optResolution != null) {
			new RadioButtonBindingItem(btn10Bits, optResolution.getItem("10bits"));
			new RadioButtonBindingItem(btn8Bits, optResolution.getItem("8bits"));
		}

		if (optChannelSelect != null) {			
			// The label, the combo and the note each get their own binding object over the same
			// channel option.
			new LabelBindingOption(lblAnalogChannelSelection, optChannelSelect);			
			new ComboBindingOption(cmbAnalogChannel, optChannelSelect);		
			// Note visibility follows whether the internalReferenceVoltage item of the channel
			// option is selected.
			new LabelVisibleBindingToItemSelection(lblNote, optChannelSelect.getItem("internalReferenceVoltage"));		
		}
		
		if (optConversionTimeMode != null) {			
			new LabelBindingOption(lblConversionTimeMode, optConversionTimeMode);			
			new ComboBindingOption(cmbConversionTimeMode, optConversionTimeMode);
		}

		if (optConversionTime != null) {			
			new LabelBindingOption(lblConversionTime, optConversionTime);			
			new ComboBindingOption(cmbConversionTime, optConversionTime);	
			
			// A third binding on the same option drives the actual-time label's text from the
			// option's actual value.
			new LabelTextBindingToOptionActualValue(lblActualConversionTime , optConversionTime );
		}		
		
		if (optADIntUsed != null) {
			// The check box binds to the option's checked item rather than to the option as a
			// whole.
			new CheckButtonBindingItem(btnUseAdInterrupt, optADIntUsed.getItem("checked"));				
			}
		
		if (optIntPriority != null) {			
			new LabelBindingOption(lblPriority, optIntPriority);			
			new ComboBindingOption(cmbPriority, optIntPriority);	
		}
		
	}

	/**
	 * Nothing is released here; the bindings made in initializeUI are not kept in fields.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}
	
}
