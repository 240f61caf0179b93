/*
 * Builds the SWT settings panel for the input capture component as six groups stacked in one
 * column, each a grid of captions, read-only combos and check boxes. The constructor measures a
 * reference caption to size the first column and the combos, then creates the groups in screen
 * order without binding them. initializeOption looks up each option by ID into the fields, and
 * initializeUI reads those fields to attach binding objects, so it must run after
 * initializeOption. Widgets whose option is missing are either disposed or left unbound. The two
 * blue labels show the actual values of the ClockSource and SamplingClock options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.LabelInvisibleBindingToMultiItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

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

public class InputCaptureComposite extends AbstractComposite 
{	
	/**
	 * Caption whose rendered width is the reference for firstColWidth and cmbWidth; the defaults
	 * 100 and 220 below are overwritten in the constructor.
	 */
	protected String firstColWidthStr = Message.textClockSrcGrp;
	protected int firstColWidth = 100;
	protected int cmbHorizontalIndent = 15;
	protected int cmbWidth = 220;
	
	protected Group grpClockSrc;
	protected Group grpCounter;
	protected Group grpRegisterFunc;
	protected Group grpInputSetting;
	protected Group grpDigitalFilter;
	protected Group grpInterrupt;
	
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
	protected Combo cmbClockSrc;
	protected Combo cmbExtClockEdge;
	protected Combo cmbCounterClear;
	protected Combo cmbTRDGRCx;
	protected Combo cmbTRDGRDx;
	protected Combo cmbPinA;
	protected Combo cmbPinB;
	protected Combo cmbSamplingClock;
	protected Combo cmbIntPriority;
	protected Button chkPinA;
	protected Button chkPinB;
	protected Button chkELCinput;
	protected Button chkEnFilterA;
	protected Button chkEnFilterB;
	protected Button chkEnInterruptA;
	protected Button chkEnInterruptB;
	protected Button chkEnInterruptOF;
	
	/**
	 * Option handles filled by initializeOption; each is null when the allocatable has no option
	 * with that ID, and initializeUI checks every one before binding.
	 */
	private IOption optClockSource;
	private IOption optExtClockEdge;
	private IOption optCounterClear;
	private IOption optRegisterFuncC;
	private IOption optRegisterFuncD;
	private IOption optEnPinA;
	private IOption optEnPinB;
	private IOption optEnELCInput;
	private IOption optInputEdgeA;
	private IOption optInputEdgeB;
	private IOption optEnFilterA;
	private IOption optEnFilterB;
	private IOption optSamplingClock;
	private IOption optEnIntA;
	private IOption optEnIntB;
	private IOption optEnIntOF;
	private IOption optPriority;
	
	/**
	 * Widgets are only created here; their captions, entries and states come from the bindings
	 * made later in initializeUI.
	 */
	public InputCaptureComposite(Composite parent, int style) 
	{
		super(parent, style);
		
		// A GC on the parent measures text in the parent's font, and it is disposed right after
		// measuring because a GC holds a native resource.
		GC gc = new GC(parent);
		Locale location = Locale.getDefault();
		// Only the language part of the default locale is compared, so any Japanese locale variant
		// selects the wider combo formula.
		boolean isJp = location.getLanguage().equals(new Locale("ja").getLanguage());
		 
		// Example: if the caption measures 120 pixels, firstColWidth becomes 300, and cmbWidth
		// becomes 290 for Japanese or 250 otherwise.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 180;
		if (isJp) {
			cmbWidth = gc.textExtent(firstColWidthStr).x * 2 + 50;
		} else
			cmbWidth = gc.textExtent(firstColWidthStr).x * 2 + 10;
		
		gc.dispose();
		
		// One column, so the groups below stack vertically in the order they are created.
		setLayout(new GridLayout(1, false));
		
		ClockSettingGroupCreate(this, 0);
		CounterSettingGroupCreate(this, 0);
		RegisterFunctionSettingGroupCreate(this, 0);
		InputSettingGroupCreate(this,0);
		DigitalFilterGroupCreate(this,0);
		InterruptSettingGroupCreate(this,0);

		
	}
	
	/**
	 * Three-column grid: the first row is caption, combo and a blue actual-value label; the second
	 * row is the edge caption, its combo and an empty filler label.
	 */
	protected void ClockSettingGroupCreate(Composite parent, int style) {
		grpClockSrc = new Group(parent, style);
		grpClockSrc.setText(Message.textClockSrcGrp);
		GridLayout glgrpCloclSrc = new GridLayout(3, false);
		grpClockSrc.setLayout(glgrpCloclSrc);
		grpClockSrc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		lblClockSrc = new Label(grpClockSrc,SWT.NONE);
		GridData gdlblClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false,1, 1);
		// Each group has its own grid, so giving every first-column control this same widthHint is
		// what lines the columns up across groups.
		gdlblClockSrc.widthHint = firstColWidth;
		lblClockSrc.setLayoutData(gdlblClockSrc); 
		// READ_ONLY limits the combo to its listed entries, so no free text can be typed.
		cmbClockSrc = new Combo(grpClockSrc,SWT.READ_ONLY);
		GridData gdcmbClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSrc.widthHint = cmbWidth;
		cmbClockSrc.setLayoutData(gdcmbClockSrc);
		
		lblClockActValue = new Label(grpClockSrc,SWT.NONE); 
		// This label grabs the spare horizontal space, and the indent of 25 sets it apart from the
		// combo.
		GridData gdlblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblClockActValue.horizontalIndent = 25;
		gdlblClockActValue.widthHint = 400;
		lblClockActValue.setLayoutData(gdlblClockActValue);
		lblClockActValue.setText(Message.textClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		// No text is set here; the caption is filled by the binding made in initializeUI.
		lblExtClockEdge = new Label(grpClockSrc,SWT.NONE);
		cmbExtClockEdge = new Combo(grpClockSrc,SWT.READ_ONLY);
		cmbExtClockEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Filler for the third cell so the next row starts in the first column.
		new Label(grpClockSrc, SWT.NONE);
	}
	
	/**
	 * A single row holding the counter-clear caption and its combo.
	 */
	protected void CounterSettingGroupCreate(Composite parent, int style) {
		grpCounter = new Group(parent, style);
		GridLayout glgrpCounter = new GridLayout(2, false);
		grpCounter.setLayout(glgrpCounter);
		grpCounter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCounter.setText(Message.textCounterGrp);
		
		lblCounterClear = new Label(grpCounter,SWT.NONE); 
		GridData gdlblCounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCounterClear.widthHint = firstColWidth;
		lblCounterClear.setLayoutData(gdlblCounterClear);
		cmbCounterClear = new Combo(grpCounter,SWT.READ_ONLY);
		GridData gdcmbCounterClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbCounterClear.widthHint = cmbWidth;
		cmbCounterClear.setLayoutData(gdcmbCounterClear);
	}
	
	/**
	 * Two rows for the C and D register function combos; initializeUI disposes a row's caption and
	 * combo when its option is missing.
	 */
	protected void RegisterFunctionSettingGroupCreate(Composite parent,int style) {
		grpRegisterFunc = new Group(parent, style);
		GridLayout glgrpRegisterFunc = new GridLayout(2, false);
		grpRegisterFunc.setLayout(glgrpRegisterFunc);
		grpRegisterFunc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRegisterFunc.setText(Message.textRegisterFuncGrp);
		
		lblTRDGRCx = new Label(grpRegisterFunc, SWT.NONE);
		GridData gdlblTRDGRCx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRCx.widthHint = firstColWidth;
		lblTRDGRCx.setLayoutData(gdlblTRDGRCx);
		cmbTRDGRCx = new Combo(grpRegisterFunc, SWT.READ_ONLY);
		GridData gdcmbTRDGRC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTRDGRC.widthHint = cmbWidth;
		cmbTRDGRCx.setLayoutData(gdcmbTRDGRC);
		
		lblTRDGRDx = new Label(grpRegisterFunc, SWT.NONE);
		GridData gdlblTRDGRDx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRDx.widthHint = firstColWidth;
		lblTRDGRDx.setLayoutData(gdlblTRDGRDx);
		cmbTRDGRDx = new Combo(grpRegisterFunc, SWT.READ_ONLY);
		// No widthHint is needed: this combo shares its column with cmbTRDGRCx, and FILL stretches
		// it to that column's width.
		cmbTRDGRDx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}
	
	/**
	 * Rows: pin A check box with its edge combo, pin B likewise, then the ELC check box beside a
	 * note label whose visibility follows that check box's item.
	 */
	protected void InputSettingGroupCreate(Composite parent,int style) {
		grpInputSetting = new Group(parent, style);
		GridLayout glgrpInputSetting = new GridLayout(2, false);
		grpInputSetting.setLayout(glgrpInputSetting);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSetting.setText(Message.textInputSettingGrp);
		
		chkPinA = new Button(grpInputSetting, SWT.CHECK);
		GridData gdchkPinA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkPinA.widthHint = firstColWidth;
		chkPinA.setLayoutData(gdchkPinA);
		cmbPinA = new Combo(grpInputSetting, SWT.READ_ONLY);
		GridData gdcmbPinA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbPinA.widthHint = cmbWidth;
		cmbPinA.setLayoutData(gdcmbPinA);
		
		chkPinB = new Button(grpInputSetting, SWT.CHECK);
		GridData gdchkPinB = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkPinB.widthHint = firstColWidth;
		chkPinB.setLayoutData(gdchkPinB);
		cmbPinB = new Combo(grpInputSetting, SWT.READ_ONLY);
		// Like cmbTRDGRDx, it takes the column width set by cmbPinA above it.
		cmbPinB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkELCinput = new Button(grpInputSetting, SWT.CHECK);
		GridData gdchkELC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkELC.widthHint = firstColWidth;
		chkELCinput.setLayoutData(gdchkELC);
		lblSetELC = new Label(grpInputSetting, SWT.NONE);
		GridData gd_lblSetELC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblSetELC.setLayoutData(gd_lblSetELC);
		lblSetELC.setText(Message.textSetELC);
		lblSetELC.setForeground(SWTResourceManager.getColor(36));
	}
	
	/**
	 * Three columns: the two filter check boxes fill the first row, with the second one spanning
	 * two cells. The next row holds the sampling caption, its combo and the blue frequency label.
	 */
	protected void DigitalFilterGroupCreate(Composite parent,int style) {
		grpDigitalFilter = new Group(parent, style);
		GridLayout glgrpDigitalFilter = new GridLayout(3, false);
		grpDigitalFilter.setLayout(glgrpDigitalFilter);
		grpDigitalFilter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDigitalFilter.setText(Message.textDigitalFilterGrp);
		
		chkEnFilterA = new Button(grpDigitalFilter, SWT.CHECK);
		GridData gdchkEnFilterA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkEnFilterA.widthHint = firstColWidth;
		chkEnFilterA.setLayoutData(gdchkEnFilterA);
		chkEnFilterB = new Button(grpDigitalFilter, SWT.CHECK);
		chkEnFilterB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblSamplingClock = new Label(grpDigitalFilter, SWT.NONE);
		cmbSamplingClock = new Combo(grpDigitalFilter,SWT.READ_ONLY);
		GridData gdcmbSamplingClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSamplingClock.widthHint = cmbWidth;
		cmbSamplingClock.setLayoutData(gdcmbSamplingClock);
		
		lblSamplingFreq = new Label(grpDigitalFilter, SWT.NONE);
		GridData gdlblSamplingFreq = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblSamplingFreq.horizontalIndent = 25;
		gdlblSamplingFreq.widthHint = 400;
		lblSamplingFreq.setLayoutData(gdlblSamplingFreq);
		lblSamplingFreq.setText(Message.textSamplingFreq);
		lblSamplingFreq.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
	}
	
	/**
	 * Two columns: the A and B interrupt check boxes share a row, the overflow check box spans
	 * both cells of the next row, and the priority caption and combo come last.
	 */
	protected void InterruptSettingGroupCreate(Composite parent,int style) {
		grpInterrupt = new Group(parent, style);
		GridLayout glgrpInterrupt = new GridLayout(2, false);
		grpInterrupt.setLayout(glgrpInterrupt);
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterrupt.setText(Message.textInterruptGrp);
		
		chkEnInterruptA = new Button(grpInterrupt, SWT.CHECK);
		GridData gdchkEnInterruptA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkEnInterruptA.widthHint = firstColWidth;
		chkEnInterruptA.setLayoutData(gdchkEnInterruptA);
		chkEnInterruptB = new Button(grpInterrupt, SWT.CHECK);
		chkEnInterruptB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkEnInterruptOF = new Button(grpInterrupt, SWT.CHECK);
		chkEnInterruptOF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblIntPriority = new Label(grpInterrupt, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblIntPriority.setLayoutData(gdlblpriority);
		cmbIntPriority = new Combo(grpInterrupt,SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbIntPriority.widthHint = cmbWidth;
		cmbIntPriority.setLayoutData(gdcmbIntPriority);
	}
	
	/**
	 * Keys must match the option IDs exactly, as written here; a mismatch leaves the field null,
	 * so the matching widgets end up unbound or disposed.
	 */
	protected void initializeOption(){
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optClockSource = options.getOption("ClockSource");
		optExtClockEdge = options.getOption("ExtCLockEdge");
		optCounterClear = options.getOption("CounterClear");
		optRegisterFuncC = options.getOption("RegisterC");
		optRegisterFuncD = options.getOption("RegisterD");
		optEnPinA = options.getOption("PinA");
		optEnPinB = options.getOption("PinB");
		optEnELCInput = options.getOption("PinELC");
		optInputEdgeA = options.getOption("InputEdgeA");
		optInputEdgeB = options.getOption("InputEdgeB");
		optEnFilterA = options.getOption("EnFilterA");
		optEnFilterB = options.getOption("EnFilterB");
		optSamplingClock = options.getOption("SamplingClock");
		optEnIntA = options.getOption("EnInterruptA");
		optEnIntB = options.getOption("EnInterruptB");
		optEnIntOF = options.getOption("EnInterruptOF");
		optPriority = options.getOption("Priority");
	}
	
	/**
	 * When an option is missing, the register, pin, edge, filter and A/B interrupt widgets are
	 * disposed, which removes them from their group so the grid reflows. The clock, counter, ELC,
	 * sampling, overflow and priority widgets stay in place unbound.
	 */
	protected void initializeUI() 
	{
		if (optClockSource != null) {
			new LabelTextBindingToOptionName(lblClockSrc, optClockSource);
			new ComboBindingOption(cmbClockSrc, optClockSource);
			new LabelTextBindingToOptionActualValue(lblClockActValue, optClockSource);
			// Besides its actual-value text, lblClockActValue is tied to the TRGCLKAinput and
			// TRGCLKBinput items of ClockSource through LabelInvisibleBindingToMultiItem.
			new LabelInvisibleBindingToMultiItem(lblClockActValue, optClockSource.getItem("TRGCLKAinput"),optClockSource.getItem("TRGCLKBinput"));
		}
	
		if (optExtClockEdge != null)
		{
			new LabelBindingOption(lblExtClockEdge, optExtClockEdge);
			new ComboBindingOption(cmbExtClockEdge, optExtClockEdge);
		}
		
		if (optCounterClear != null)
		{
			new LabelTextBindingToOptionName(lblCounterClear, optCounterClear);
			new ComboBindingOption(cmbCounterClear, optCounterClear);
		}
		
		if (optRegisterFuncC != null)
		{
			new LabelTextBindingToOptionName(lblTRDGRCx, optRegisterFuncC);
			new ComboBindingOption(cmbTRDGRCx, optRegisterFuncC);
		} else {
			// Caption and combo are disposed together so the remaining cells of the two-column
			// grid stay paired.
			lblTRDGRCx.dispose();
			cmbTRDGRCx.dispose();
		}
		
		if (optRegisterFuncD != null)
		{
			new LabelTextBindingToOptionName(lblTRDGRDx, optRegisterFuncD);
			new ComboBindingOption(cmbTRDGRDx, optRegisterFuncD);
		} else {
			lblTRDGRDx.dispose();
			cmbTRDGRDx.dispose();
		}
			
		if (optEnPinA != null)
		{
			// Check boxes bind to the option's enable item rather than to the option itself.
			new CheckButtonBindingItem(chkPinA, optEnPinA.getItem("enable"));
		} else {
			chkPinA.dispose();
		}
		
		if (optEnPinB != null)
		{
			new CheckButtonBindingItem(chkPinB, optEnPinB.getItem("enable"));
		} else {
			chkPinB.dispose();
		}
		
		if (optEnELCInput != null)
		{
			new CheckButtonBindingItem(chkELCinput, optEnELCInput.getItem("enable"));
			// The ELC note label follows the same enable item as its check box.
			new LabelVisibleBindingToOption(lblSetELC, optEnELCInput.getItem("enable"));
		}
		
		if (optInputEdgeA != null)
		{
			new ComboBindingOption(cmbPinA, optInputEdgeA);
		} else {
			// The edge combo is disposed independently of chkPinA, so a pin can keep its check box
			// without an edge combo.
			cmbPinA.dispose();
		}
		
		if (optInputEdgeB != null)
		{
			new ComboBindingOption(cmbPinB, optInputEdgeB);
		} else {
			cmbPinB.dispose();
		}
		
		if (optEnFilterA != null)
		{
			new CheckButtonBindingItem(chkEnFilterA, optEnFilterA.getItem("enable"));
		} else {
			chkEnFilterA.dispose();
		}
		
		if (optEnFilterB != null)
		{
			new CheckButtonBindingItem(chkEnFilterB, optEnFilterB.getItem("enable"));
		} else {
			chkEnFilterB.dispose();
		}
		
		if (optSamplingClock != null)
		{
			new LabelBindingOption(lblSamplingClock, optSamplingClock);
			new ComboBindingOption(cmbSamplingClock, optSamplingClock);
			new LabelTextBindingToOptionActualValue(lblSamplingFreq, optSamplingClock);
			// The frequency label is tied to the SamplingCount item and to the same two
			// ClockSource items used for lblClockActValue.
			new LabelInvisibleBindingToMultiItem(lblSamplingFreq, optSamplingClock.getItem("SamplingCount"),optClockSource.getItem("TRGCLKAinput"),optClockSource.getItem("TRGCLKBinput"));
		}
		
		if (optEnIntA != null)
		{
			new CheckButtonBindingItem(chkEnInterruptA,optEnIntA.getItem("enable"));
		} else {
			chkEnInterruptA.dispose();
		}
		
		if (optEnIntB != null)
		{
			new CheckButtonBindingItem(chkEnInterruptB,optEnIntB.getItem("enable"));
		} else {
			chkEnInterruptB.dispose();
		}
		
		if (optEnIntOF != null)
		{
			new CheckButtonBindingItem(chkEnInterruptOF,optEnIntOF.getItem("enable"));
		}
		
		if (optPriority != null)
		{
			new LabelBindingOption(lblIntPriority, optPriority);
		    new ComboBindingOption(cmbIntPriority, optPriority);	
		}
		
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
