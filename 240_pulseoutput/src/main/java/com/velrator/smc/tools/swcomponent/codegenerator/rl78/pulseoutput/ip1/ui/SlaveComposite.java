/*
 * Builds the slave channel settings panel as three stacked SWT groups (pulse width, output setting
 * and interrupt setting) and ties their widgets to configuration options. The constructor only
 * creates and lays out widgets with fixed defaults. initializeOption then looks up six options by
 * id on the allocatable, and initializeUI, which reads those fields, creates binding objects
 * between widgets and options. Column width hints are measured from message text so that labels
 * and fields line up across the groups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.Messages;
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
	protected Text textwidth;
	protected Label lblWidth;
	protected Label lbloutput;
	protected Label lblwidthac;
	protected Combo cmbcvSlv;
	protected Combo comoutput;
	protected Button chkSlvint;
	protected Label lblSlvpriority;
	protected Combo comboSlvpriority;

	/**
	 * Filled by initializeOption; initializeUI tests only optextwidth and its pulwidth item for
	 * null before binding.
	 */
	private IOption optextwidth;
	private IOption optslvut;
	private IOption opcomoutputinit;
	private IOption opcomoutputlevel;
	private IOption opSlvchkint;
	private IOption opSlvcombopriority;

	protected Label lblInitialoutput;
	protected Combo comboinitial;

	/**
	 * All four sizing strings are the same message, so the measured widths are equal apart from
	 * the 80 pixels added to the first column.
	 */
	private String firstColWidthStr = Messages.textlblClkActual;
	private String secondColWidthStr = Messages.textlblClkActual;
	private String cmbColWidthStr1 = Messages.textlblClkActual;
	private String thirdColWidthStr = Messages.textlblClkActual;

	/**
	 * Starting values; the constructor replaces all but cmbColWidth2 with measured pixel widths
	 * before any widget uses them.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 120;
	protected int cmbColWidth1 = 250;
	protected int cmbColWidth2 = 50;
	protected int thirdColWidth = 120;
	protected Group grpOutputSetting;


	public SlaveComposite(Composite parent, int style) {
		super(parent, style);

		// A GC on the parent measures text in the parent's font; it wraps a native resource, so it
		// is disposed right after measuring.
		GC gc = new GC(parent);

		// If the message measures 90 pixels, firstColWidth becomes 170, and secondColWidth,
		// cmbColWidth1 and thirdColWidth all become 90.
		firstColWidth = gc.textExtent(this.firstColWidthStr).x + 80;
		secondColWidth = gc.textExtent(this.secondColWidthStr).x;
		cmbColWidth1 = gc.textExtent(this.cmbColWidthStr1).x;
		thirdColWidth = gc.textExtent(this.thirdColWidthStr).x;
		gc.dispose();

		// A single column, so the three groups stack vertically and each fills the panel's width.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		// Pulse width setting
		Group grpPulWidSetting = new Group(this, SWT.NONE);
		grpPulWidSetting.setText(Messages.textgrpslavewid);
		// Four columns, in creation order: name label, value text, unit combo and actual value
		// label.
		GridLayout glgrpPulWidSetting = new GridLayout(4, false);
		grpPulWidSetting.setLayout(glgrpPulWidSetting);
		grpPulWidSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblWidth = new Label(grpPulWidSetting, SWT.NONE);
		GridData gdlblDuty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDuty.widthHint = firstColWidth;
		lblWidth.setText("Pulse width");
		lblWidth.setLayoutData(gdlblDuty);

		textwidth = new Text(grpPulWidSetting, SWT.BORDER);
		textwidth.setText("50");
		GridData gdtextduty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextduty.widthHint = secondColWidth;
		textwidth.setLayoutData(gdtextduty);

		cmbcvSlv = new Combo(grpPulWidSetting, SWT.READ_ONLY);
		// Time units for the pulse width; index 0, ms, is selected by default.
		cmbcvSlv.setItems(new String[] { "ms", "us", "ns" });
		GridData gdcmbcvSlv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbcvSlv.horizontalIndent = 25;
		cmbcvSlv.setLayoutData(gdcmbcvSlv);
		cmbcvSlv.select(0);

		lblwidthac = new Label(grpPulWidSetting, SWT.NONE);
		// Only this column grabs extra horizontal space, so the actual value text can use the rest
		// of the row.
		GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlbldutyac.widthHint = thirdColWidth;
		lblwidthac.setLayoutData(gdlbldutyac);
		lblwidthac.setForeground(SWTResourceManager.getColor(36));
		lblwidthac.setText(Messages.textlblActualvalue);

		// Output setting
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblInitialoutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInitialoutput.widthHint = firstColWidth;
		lblInitialoutput.setLayoutData(gd_lblInitialoutput);
		// This FILL data replaces the LEFT data set just above, because a control keeps only its
		// last layout data.
		GridData gdlblInitialoutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInitialoutput.widthHint = firstColWidth;
		lblInitialoutput.setLayoutData(gdlblInitialoutput);
		lblInitialoutput.setText("Initial output value");

		comboinitial = new Combo(grpOutputSetting, SWT.READ_ONLY);
		comboinitial.setItems(new String[] { "0", "1" });
		// LEFT alignment with a width hint keeps the combo at secondColWidth while its cell takes
		// up spare width.
		GridData gdcominitialoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcominitialoutput.widthHint = secondColWidth;
		comboinitial.setLayoutData(gdcominitialoutput);
		comboinitial.select(0);

		lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloutput.widthHint = firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		lbloutput.setText("Output level");

		comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomoutput.widthHint = secondColWidth;
		comoutput.setLayoutData(gdcomoutput);
		comoutput.setItems(new String[] { "Active-high", "Active-low" });
		comoutput.select(0);

		//Interrupt Setting
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkSlvint = new Button(grpInterruptSetting, SWT.CHECK);
		// The check box spans both columns, which puts the priority label and combo on the next
		// row.
		chkSlvint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		chkSlvint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");

		lblSlvpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lblSlvpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblSlvpriority.widthHint = firstColWidth;
		lblSlvpriority.setLayoutData(gd_lblSlvpriority);
		lblSlvpriority.setText("Priority");

		comboSlvpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_comboSlvpriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_comboSlvpriority.widthHint = secondColWidth;
		comboSlvpriority.setLayoutData(gd_comboSlvpriority);
		comboSlvpriority.setItems(new String[] { "Lowest" });
		comboSlvpriority.select(0);
	}

	@Override
	protected void initializeOption() {
		// Options are fetched through the allocatable's IAllocatableOptionSource adapter; each id
		// string must match the id the option source defines, spelling included.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optextwidth = options.getOption("pulwidth");
		optslvut = options.getOption("PulWdtUnit");
		opcomoutputinit = options.getOption("salveoutputinitial");
		opcomoutputlevel = options.getOption("salveoutputlevel");
		opSlvchkint = options.getOption("SlaveIntEnable");
		opSlvcombopriority = options.getOption("slaveIntPriority");
	}


	@Override
	protected void initializeUI() {
		// Pulse width setting

		if (optextwidth != null && optextwidth.getItem("pulwidth") != null) {
			new LabelTextBindingToOptionName(lblWidth, optextwidth);
			// The item is cast to IDynamicItem, so an item of any other type throws
			// ClassCastException here.
			new TextBindingItem(textwidth, (IDynamicItem) optextwidth.getItem("pulwidth"));
			new ComboBindingOption(cmbcvSlv, optslvut);
			new LabelTextBindingToItemActualValue(lblwidthac, optextwidth.getItem("pulwidth"));
		}

		// Output setting
		new LabelTextBindingToOptionName(lblInitialoutput, opcomoutputinit);
		new ComboBindingOption(comboinitial, opcomoutputinit);

		new LabelTextBindingToOptionName(lbloutput, opcomoutputlevel);
		new ComboBindingOption(comoutput, opcomoutputlevel);

		//Interrupt Setting

		new CheckButtonBindingItem(chkSlvint, opSlvchkint.getItem("Enable"));
		new LabelBindingOption(lblSlvpriority, opSlvcombopriority);
		new ComboBindingOption(comboSlvpriority, opSlvcombopriority);
	}

	/**
	 * The binding objects are not kept in fields, so these hooks have nothing of this class to
	 * release.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

}
