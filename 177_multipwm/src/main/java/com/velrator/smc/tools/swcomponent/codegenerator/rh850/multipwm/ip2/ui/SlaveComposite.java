/*
 * Builds a second settings panel with the same sizing approach and a binding scheme similar to the
 * first. Three groups are stacked vertically: a duty value in percent with its actual-value label,
 * an output level combo, and an interrupt enable checkbox with a priority combo. initializeOption
 * fetches four options by key, and initializeUI then binds each widget to its option or item. The
 * deinitialize hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.Messages;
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

public class SlaveComposite extends AbstractComposite{
	
	// PWM duty value Setting
	protected Text textduty;
	protected Label lblDuty;
	
	// Output Setting
	protected Label lbloutput;
	protected Label lbldutyac;
	protected Combo comoutput;
	
	// Interrupt Setting
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	
	/**
	 * These fields are null until initializeOption runs, and initializeUI dereferences or passes
	 * every one of them. The two methods must therefore run in that order.
	 */
	private IOption optextduty;
	private IOption opcomoutput;
	private IOption opchkint;
	private IOption opcombopriority;
	
	protected Group grpPwmDutySetting;
	protected Group grpOutputSetting;
	protected Group grpInterruptSetting;
	
	/**
	 * These are measuring strings only, identical to those used by the other panel, so the first
	 * columns and combos of both panels come out the same width.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Active-high     ";
	
	// default value, (GC instance will be recreate)
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	
	/**
	 * Widths are measured before any widget is created because every hint below uses them.
	 * Example: a 210 px label string and a 95 px combo string give firstColWidth 235,
	 * comboItemWidth 115 and a duty text box of 130. The GC is then disposed to free its native
	 * resource.
	 */
	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		
		// Calculate the width of all item in first column from the text in label
		GC gc = new GC(parent);
		// Width of first column 
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		// Width of Combo box
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		// Dispose all resources
		gc.dispose();
		
		// The root has one column, so the three groups stack top to bottom, and each one grabs the
		// full width.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		setLayout(gridLayout);
		
		// The group has four columns that fill a single row: the label, the duty text, a "%" unit
		// label indented 25 px, and the actual-value label.
		grpPwmDutySetting = new Group(this, SWT.NONE);
		grpPwmDutySetting.setText(Messages.textgrpslavedu);
		GridLayout glgrpPwmDutySetting = new GridLayout(4, false);
		grpPwmDutySetting.setLayout(glgrpPwmDutySetting);
		grpPwmDutySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		lblDuty = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlblDuty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDuty.widthHint = firstColWidth;
		lblDuty.setLayoutData(gdlblDuty);
		lblDuty.setText("Duty value");

		textduty = new Text(grpPwmDutySetting, SWT.BORDER);
		textduty.setText("50");
		GridData gdtextduty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextduty.widthHint = comboItemWidth + 15;
		textduty.setLayoutData(gdtextduty);
		
		Label lblNewLabel1 = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlblNewLabel1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel1.horizontalIndent = 25;
		lblNewLabel1.setLayoutData(gdlblNewLabel1);
		lblNewLabel1.setText("%");
		
		// Its text is expected from the actual-value binding set up in initializeUI, and the
		// 500-pixel hint reserves room for it. Its colour is looked up by id through
		// SWTResourceManager.
		lbldutyac = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlbldutyac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbldutyac.widthHint = 500;
		lbldutyac.setLayoutData(gdlbldutyac);
		lbldutyac.setForeground(SWTResourceManager.getColor(36));
		lbldutyac.setText(Messages.textlblActualvalueslave);
		
		// A two-column group holding the output level label and its combo.
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloutput.widthHint = firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		lbloutput.setText("Output level");
		
		comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomoutput.widthHint = comboItemWidth;
		comoutput.setLayoutData(gdcomoutput);
		// The combo shows two levels with the first selected until initializeUI binds it to the
		// option loaded under the key salveoutput.
		comoutput.setItems(new String[] {"Active-high", "Active-low"});
		comoutput.select(0);
		
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// The group has six columns. The checkbox spans all six, then the Priority label and combo
		// take two cells in the next row.
		GridLayout glgrpInterruptSetting = new GridLayout(6, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		chkint.setText("Enable TAUD0 CH0 interrupt (INTTAUD0I0)");
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");
		
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		combopriority.setItems(new String[] {"Lowest"});
		combopriority.select(0);
		
		// These four empty labels fill columns three to six of the priority row so that the row is
		// complete.
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
	}


	/**
	 * Fetches four options by key, using the strings exactly as written. The keys must match those
	 * defined by the Allocatable's option source.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opchkint = options.getOption("slaveIntEnable");
		opcombopriority = options.getOption("slaveIntPriority");		
		opcomoutput = options.getOption("salveoutput");		
		optextduty = options.getOption("dutyvalue");		
	}

	/**
	 * Here both the duty and output labels take their text from the option name, while the
	 * priority label uses LabelBindingOption. textduty and lbldutyac share the dutyvalue item,
	 * which is fetched twice and cast to IDynamicItem each time; any other item type throws
	 * ClassCastException.
	 */
	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblDuty, optextduty);
		new LabelTextBindingToOptionName(lbloutput, opcomoutput);
		new ComboBindingOption(comoutput, opcomoutput);
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		new TextBindingItem(textduty, (IDynamicItem)optextduty.getItem("dutyvalue"));
		new LabelTextBindingToItemActualValue(lbldutyac, (IDynamicItem) optextduty.getItem("dutyvalue"));
	}

	/**
	 * Nothing is released: the binding objects were not stored, and the option fields are left as
	 * they are.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
