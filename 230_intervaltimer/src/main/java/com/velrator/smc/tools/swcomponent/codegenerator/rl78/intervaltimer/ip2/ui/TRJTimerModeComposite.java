/*
 * Builds the settings panel for a TRJ timer mode as three stacked groups: clock source, timer
 * value and interrupt. The widgets are sized from measured text and then bound to named options of
 * the allocatable. The constructor creates every widget. initializeOption looks up five options
 * through the allocatable's IAllocatableOptionSource adapter, and initializeUI attaches bindings
 * between those options and the widgets. initializeUI only reads the option fields, so it relies
 * on initializeOption having run first; while a field is still null, its widgets stay unbound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ActualLabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.TRJSetELCNote;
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

public class TRJTimerModeComposite extends AbstractComposite {
	/* ComboBox string */
	protected String firstColWidthStr = MessagesIP2.textTimerValueGrp;
	protected String cmblWidthStr   = MessagesIP2.textItemELC;
	protected String CmbUnit =  MessagesIP2.unit;
	/**
	 * Fallback sizes in pixels. The constructor replaces firstColWidth, cmbWidth and cmbUnitWidth
	 * with values measured from the strings above before any widget is created.
	 */
	protected int firstColWidth = 100;
	protected int cmbHorizontalIndent = 15;
	protected int cmbWidth = 220;
	protected int cmbUnitWidth = 10;
	
	protected Group grpClockSrc;
	protected Group grpTimerValueSetting;
	protected Group grpInterrupt;
	
	protected Label lblClockSrc;
	protected Label lblClockActValue;
	protected Label lblTimerValue;
	protected Label lblTimerActValue;
	protected Label lblIntPriority;
	
	protected Combo cmbClockSrc;
	protected Combo cmbUnit;
	protected Combo cmbIntPriority;
	
	protected Text txtTimerValue;
	
	protected Button chkEnInterrupt;
	
	/**
	 * Filled by name in initializeOption. Any of them may stay null, and initializeUI binds only
	 * the non-null ones.
	 */
	protected IOption optClockSource;
	protected IOption optTimerValue;
	protected IOption optUnit;
	protected IOption optEnInterrupt;
	protected IOption optPriority;

	public TRJTimerModeComposite(Composite parent, int style){
		super(parent, style);
		// Measures with a GC on the parent so the widths follow the parent's font. The GC is
		// disposed right after, as it holds a native resource.
		GC gc = new GC(parent);
		// Each width is the text width plus fixed padding. For example, a group title measuring
		// 120 px gives a 200 px first column, and an ELC item measuring 170 px gives 220 px
		// combos.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 80;
		cmbUnitWidth = gc.textExtent(CmbUnit).x + 10;
		cmbWidth = gc.textExtent(cmblWidthStr).x + 50;
		gc.dispose();
		// One column, so the three groups below stack top to bottom in creation order.
		setLayout(new GridLayout(1, false));
		
		/* clock source */
		ClockSettingGroupCreate(this,0);
		
		/* time value setting */
		TimerValueGroupCreate(this,0);
		
		/* interrupt setting */
		InterruptSettingGroupCreate(this,0);
	}
	
	protected void ClockSettingGroupCreate(Composite parent, int style){
		grpClockSrc = new Group(parent, style);
		grpClockSrc.setText(MessagesIP2.textClockSrcGrp);
		// Three columns per row: name label, combo and actual-value label.
		GridLayout glgrpCloclSrc = new GridLayout(3, false);
		GridData gdgrpClockSrc = new GridData(SWT.FILL, SWT.FILL, true, false,1,1);
		grpClockSrc.setLayout(glgrpCloclSrc);
		grpClockSrc.setLayoutData(gdgrpClockSrc);
		// Clock source
		lblClockSrc = new Label(grpClockSrc,SWT.NONE);
		GridData gdlblClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblClockSrc.widthHint = firstColWidth;
		lblClockSrc.setLayoutData(gdlblClockSrc);
		cmbClockSrc = new Combo(grpClockSrc,SWT.READ_ONLY);
		GridData gdcmbClockSrc = new GridData(SWT.FILL, SWT.CENTER, false, false);				
		gdcmbClockSrc.widthHint = cmbWidth;				
		cmbClockSrc.setLayoutData(gdcmbClockSrc);
		lblClockActValue = new Label(grpClockSrc,SWT.NONE);
		// Only this label grabs extra horizontal space. The indent and the 400 px hint leave room
		// for the actual value beside the combo.
		GridData gdlblClockActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblClockActValue.horizontalIndent = 25;
		gdlblClockActValue.widthHint = 400;
		lblClockActValue.setLayoutData(gdlblClockActValue);	
		lblClockActValue.setText(MessagesIP2.lblClockActualValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
	}
	
	protected void TimerValueGroupCreate(Composite parent, int style){
		grpTimerValueSetting = new Group(parent, style);
		// Four columns: name label, value text, unit combo and actual-value label.
		GridLayout glgrpTimerRDCountMode = new GridLayout(4, false);
		GridData gdgrpTimerRDCountMode = new GridData(SWT.FILL, SWT.FILL, true, false,1,1);
		grpTimerValueSetting.setLayout(glgrpTimerRDCountMode);
		grpTimerValueSetting.setLayoutData(gdgrpTimerRDCountMode);
		grpTimerValueSetting.setText(MessagesIP2.textTimerValueGrp);
		// Set Counter Value
		lblTimerValue = new Label(grpTimerValueSetting, SWT.NONE);
		GridData gdllblTimerValue = new GridData( SWT.FILL, SWT.CENTER,false,false);
		gdllblTimerValue.widthHint = firstColWidth;
		lblTimerValue.setLayoutData(gdllblTimerValue);
		txtTimerValue = new Text(grpTimerValueSetting,SWT.BORDER );
		GridData gdtxtTimerValue = new GridData(SWT.LEFT, SWT.CENTER,false,false);
		gdtxtTimerValue.widthHint = cmbWidth/2;				
		txtTimerValue.setLayoutData(gdtxtTimerValue);
		// Starts with the text 100. initializeUI binds this field to the 16-bit interval item when
		// that option is found.
		txtTimerValue.setText("100");
		/* time value setting combo box */
		cmbUnit = new Combo(grpTimerValueSetting,SWT.READ_ONLY);
		GridData gdcmbUnit =  new GridData(SWT.LEFT, SWT.CENTER,false,false);
		// Pads the unit combo so that text width, indent, unit width and 15 px add up to cmbWidth.
		// With cmbWidth 220 and unit width 10, the text gets 110 and the indent is 220 - 110 - 10
		// - 15 = 85.
		gdcmbUnit.horizontalIndent = cmbWidth- gdtxtTimerValue.widthHint - cmbUnitWidth - 15;
		gdcmbUnit.widthHint = cmbUnitWidth;
		cmbUnit.setLayoutData(gdcmbUnit);

		lblTimerActValue = new Label(grpTimerValueSetting,SWT.NONE);
		GridData gdlblTimerActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblTimerActValue.horizontalIndent = 25;
		gdlblTimerActValue.widthHint = 400;
		lblTimerActValue.setLayoutData(gdlblTimerActValue);	
		lblTimerActValue.setText(MessagesIP2.lblActualValue);
		lblTimerActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
	}
	
	protected void InterruptSettingGroupCreate(Composite parent, int style){
		grpInterrupt = new Group(parent, style);
		GridLayout glgrpInterrupt = new GridLayout(3, false);
		GridData gdgrpInterrupt= new GridData(SWT.FILL, SWT.FILL, true, false,1,1);
		grpInterrupt.setLayout(glgrpInterrupt);
		grpInterrupt.setLayoutData(gdgrpInterrupt);
		grpInterrupt.setText(MessagesIP2.grpInterruptSetting);
		// Interrupt enable
		chkEnInterrupt = new Button(grpInterrupt, SWT.CHECK);
		// Spans all three columns, so the checkbox sits alone on its row and the priority label
		// starts the next row.
		GridData gdchkEnInterrupt = new GridData(SWT.FILL, SWT.CENTER, false, false,3,1);
		chkEnInterrupt.setLayoutData(gdchkEnInterrupt);
		// Priority		
		lblIntPriority = new Label(grpInterrupt,SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblIntPriority.setLayoutData(gdlblpriority);
		
		cmbIntPriority = new Combo(grpInterrupt,SWT.READ_ONLY);
		GridData gdcmbIntPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);				
		gdcmbIntPriority.widthHint = cmbWidth;				
		cmbIntPriority.setLayoutData(gdcmbIntPriority);	
		// Empty filler in the third column that completes the priority row.
		new Label(grpInterrupt,SWT.NONE);
	}


	protected void initializeOption() {
		// Requires the allocatable to adapt to IAllocatableOptionSource; a null adapter would
		// throw NullPointerException on the next line.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// These ids must match the allocatable's option names exactly. A lookup that yields null
		// leaves that part of the panel unbound.
		optClockSource = options.getOption("ClockSource");
		optTimerValue = options.getOption("IntervalValue16bits");
		optUnit = options.getOption("IntervalUnit16bits");
		optEnInterrupt = options.getOption("InterruptEnable");
		optPriority = options.getOption("Priority");
	}

	protected void initializeUI() {
		if(optClockSource != null){
			// Four bindings share optClockSource: the name label, the combo and the actual-value
			// label, plus a TRJSetELCNote on that same label for the option's SignalELC item.
			new LabelTextBindingToOptionName(lblClockSrc,optClockSource);
			new ComboBindingOption(cmbClockSrc,optClockSource);
			new LabelTextBindingToOptionActualValue(lblClockActValue,optClockSource);
			new TRJSetELCNote(lblClockActValue, optClockSource.getItem("SignalELC"));
		}
		
		if( optTimerValue != null){
			new LabelBindingOption(lblTimerValue,optTimerValue);
			// The cast requires the intervalValueText16bits item to be an IDynamicItem; any other
			// item type throws ClassCastException. The text field and the actual-value label both
			// bind to this same item.
			new TextBindingItem(txtTimerValue,(IDynamicItem) optTimerValue.getItem("intervalValueText16bits"));
			new LabelTextBindingToItemActualValue(lblTimerActValue,(IDynamicItem) optTimerValue.getItem("intervalValueText16bits"));
			// A second binding on lblTimerActValue, this time to the whole option rather than its
			// text item.
			new ActualLabelEnableBindingToOptionEnable(lblTimerActValue,optTimerValue);
		}
		
		if(optUnit != null){
				new ComboBindingOption(cmbUnit,optUnit);
		}
		
		if(optEnInterrupt != null){
			// The checkbox is tied to the option's enable item, not to the option itself.
			new CheckButtonBindingItem(chkEnInterrupt, optEnInterrupt.getItem("enable"));
		}
		
		if(optPriority != null){
			new LabelBindingOption(lblIntPriority,optPriority);
			new ComboBindingOption(cmbIntPriority,optPriority);
		}
	}

	protected void deinitializeOption() {
		
	}

	protected void deinitializeUI() {
		
	}
}
