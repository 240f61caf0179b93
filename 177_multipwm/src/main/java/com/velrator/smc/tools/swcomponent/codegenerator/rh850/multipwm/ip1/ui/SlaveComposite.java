/*
 * Builds the slave-channel settings panel. It has a duty group with a percent value and an
 * actual-value label, an output group with an active-level combo, and an interrupt group with an
 * enable check box and a priority combo. The constructor creates and lays out widgets, measuring
 * column widths from the parent's font in the same way as MasterComposite. initializeOption
 * fetches four options by key from the allocatable's option source, and initializeUI binds widgets
 * to them, so the lookup must come first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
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

public class SlaveComposite extends AbstractComposite {

	private Text textduty;
	private Label lblDuty;
	private Label lbloutput;
	private Label lbldutyac;

	private Combo comoutput;

	private Button chkint;
	private Label lblpriority;
	private Combo combopriority;

	private IOption optextduty;

	private IOption opcomoutput;

	private IOption opchkint;
	private IOption opcombopriority;

	private Group grpPwmDutySetting;
	private Group grpOutputSetting;

	private Group grpInterruptSetting;

	/**
	 * These sample strings are measured in the parent's font to size columns and are never
	 * displayed. The int fields are fallbacks that the constructor replaces.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Active-high     ";
	
	private int firstColWidth = 300;

	private int comboItemWidth = 120;

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		
		// For example, samples measuring 200 and 100 px give a firstColWidth of 225 and a
		// comboItemWidth of 120, so the duty text gets a width hint of 135. The GC holds a native
		// resource, so it is disposed at once after measuring.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		setLayout(gridLayout);
		
		grpPwmDutySetting = new Group(this, SWT.NONE);
		grpPwmDutySetting.setText(Messages.textgrpslavedu);
		
		// Each row has four columns: label, duty text, percent-sign label and actual-value label.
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

		// This unit label for the duty field is a local variable because it is never bound or read
		// again.
		Label lblNewLabel1 = new Label(grpPwmDutySetting, SWT.NONE);
		
		GridData gdlblNewLabel1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel1.horizontalIndent = 25;
		lblNewLabel1.setLayoutData(gdlblNewLabel1);
		lblNewLabel1.setText("%");

		lbldutyac = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlbldutyac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This label is left-aligned with a fixed 500 px width, independent of the font-based
		// widths.
		gdlbldutyac.widthHint = 500;
		lbldutyac.setLayoutData(gdlbldutyac);
		lbldutyac.setForeground(SWTResourceManager.getColor(36));
		lbldutyac.setText(Messages.textlblActualvalueslave);
		
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		
		// These two columns hold the output-level label and its combo.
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
		// These are the starting entries and selection; the combo is bound to the output option in
		// initializeUI.
		comoutput.setItems(new String[] { "Active-high", "Active-low" });
		comoutput.select(0);

		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);

		// In these six columns, the check box spans all six, the priority label and combo take two
		// cells of the next row, and the four empty labels below fill the remaining four cells.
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
		combopriority.setItems(new String[] { "Lowest" });
		combopriority.select(0);

		// These labels fill the last four cells of the priority row.
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		
	}

	@Override
	protected void initializeOption() {
		// Each key must match an option id the allocatable defines, because initializeUI
		// dereferences the results without a null check.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		opchkint = options.getOption("slaveIntEnable");
		opcombopriority = options.getOption("slaveIntPriority");
		opcomoutput = options.getOption("salveoutput");
		optextduty = options.getOption("dutyvalue");
	}

	@Override
	protected void initializeUI() {
		// The duty and output labels take their text from the option names, while the priority
		// label uses a separate label binding.
		new LabelTextBindingToOptionName(lblDuty, optextduty);
		new LabelTextBindingToOptionName(lbloutput, opcomoutput);
		new ComboBindingOption(comoutput, opcomoutput);
		// The check box binds to the Enable item inside its option, not to the option itself.
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		// The duty text and the actual-value label share the dutyvalue item. The cast requires it
		// to be an IDynamicItem; otherwise a ClassCastException is thrown.
		new TextBindingItem(textduty, (IDynamicItem) optextduty.getItem("dutyvalue"));
		// This check skips the actual-value binding if the label has already been disposed.
		if (!lbldutyac.isDisposed()) {
			new LabelTextBindingToItemActualValue(lbldutyac, (IDynamicItem) optextduty.getItem("dutyvalue"));
		}
	}

	/**
	 * This is left empty, so nothing obtained in initializeOption or initializeUI is released
	 * here.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}
}
