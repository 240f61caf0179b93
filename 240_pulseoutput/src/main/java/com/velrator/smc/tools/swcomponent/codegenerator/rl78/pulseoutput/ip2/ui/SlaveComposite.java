/*
 * Builds the SWT settings panel for a slave pulse channel and ties its widgets to allocatable
 * options. The constructor measures column widths with a GC, then stacks three groups in a
 * one-column grid: pulse width, output (through createOutputSetting) and interrupt.
 * initializeOption looks up seven options by key and keeps them in fields; initializeUI binds
 * widgets to those fields, so it must run after initializeOption or the fields are still null. The
 * deinitialize methods do nothing, since no binding object is kept.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;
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

	/**
	 * Widgets are fields because initializeUI, which runs after construction, binds them to
	 * options.
	 */
	protected Text textwidth;
	protected Label lblWidth;
	protected Label lbloutput;
	protected Label lblwidthac;
	protected Label lblSlwMdPin;
	protected Combo cmbcvSlv;
	protected Combo comoutput;
	protected Button chkSlvint;
	protected Label lblSlvpriority;
	protected Combo comboSlvpriority;

	/**
	 * Filled by initializeOption; initializeUI null-checks only optextwidth and optSlmd and calls
	 * getItem on opSlvchkint directly, so that one must be non-null.
	 */
	private IOption optextwidth;
	private IOption optslvut;
	private IOption opcomoutputinit;
	private IOption opcomoutputlevel;
	private IOption opSlvchkint;
	private IOption opSlvcombopriority;
	protected Label lblInitialoutput;
	protected Combo comboinitial;
    protected Button chkMode;
	protected IOption optSlmd;

	/**
	 * All four measuring strings are the same message, so the measured second, combo and third
	 * widths come out equal.
	 */
	private String firstColWidthStr = Messages.textlblClkActual;
	private String secondColWidthStr = Messages.textlblClkActual;
	private String cmbColWidthStr1 = Messages.textlblClkActual;
	private String thirdColWidthStr = Messages.textlblClkActual;
	/**
	 * Defaults only; the constructor overwrites all of these but cmbColWidth2 from the measured
	 * text.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 120;
	protected int cmbColWidth1 = 250;
	protected int cmbColWidth2 = 50;
	protected int thirdColWidth = 120;

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		// Measures in the parent's font: if the message text is 100 pixels wide, firstColWidth
		// becomes 180 and the other three 100. The GC is disposed at once because it holds a
		// native resource.
		GC gc = new GC(parent);
		this.firstColWidth = gc.textExtent(firstColWidthStr).x + 80;
		this.secondColWidth = gc.textExtent(secondColWidthStr).x;
		this.cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x;
		this.thirdColWidth = gc.textExtent(thirdColWidthStr).x;
		gc.dispose();
		// One column, so the groups stack top to bottom in creation order.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		// Pulse width setting
		Group grpPulWidSetting = new Group(this, SWT.NONE);
		grpPulWidSetting.setText(Messages.textgrpslavewid);
		// Four columns hold a single row: label, value text, unit combo and actual-value label.
		GridLayout glgrpPulWidSetting = new GridLayout(4, false);
		grpPulWidSetting.setLayout(glgrpPulWidSetting);
		GridData gdgrpPulWidSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpPulWidSetting.setLayoutData(gdgrpPulWidSetting);

		
		lblWidth = new Label(grpPulWidSetting, SWT.NONE);
		GridData gdlblDuty = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdlblDuty.widthHint = firstColWidth;
		lblWidth.setText("Pulse width");
		lblWidth.setLayoutData(gdlblDuty);

		textwidth = new Text(grpPulWidSetting, SWT.BORDER);
		textwidth.setText("50");
		GridData gdtextduty = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdtextduty.widthHint = secondColWidth;
		textwidth.setLayoutData(gdtextduty);

		// Read-only unit combo preset to "ms"; horizontalIndent 25 leaves a gap between it and the
		// text box.
		cmbcvSlv = new Combo(grpPulWidSetting, SWT.READ_ONLY);
		String[] unitsTm = { "ms", "us", "ns" };			
		cmbcvSlv.setItems(unitsTm);
		GridData gdcmbcvSlv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbcvSlv.horizontalIndent = 25;
		cmbcvSlv.setLayoutData(gdcmbcvSlv);
		cmbcvSlv.select(0);


		// Grabs extra horizontal space, so the actual-value label takes whatever width the row has
		// left.
		lblwidthac = new Label(grpPulWidSetting, SWT.NONE);
		GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1);
		gdlbldutyac.widthHint = thirdColWidth;
		lblwidthac.setLayoutData(gdlbldutyac);
		lblwidthac.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblwidthac.setText(Messages.textlblActualvalue);

		// Overridable and called from the constructor, so an override runs before the subclass's
		// own field initializers have set anything.
		createOutputSetting();

		// Interrupt setting
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		// Spans both columns, so the priority label and combo form the next row.
		chkSlvint = new Button(grpInterruptSetting, SWT.CHECK);
		chkSlvint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		chkSlvint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");

		lblSlvpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lblSlvpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblSlvpriority.widthHint = firstColWidth;
		lblSlvpriority.setLayoutData(gd_lblSlvpriority);
		lblSlvpriority.setText("Priority");

		this.comboSlvpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_comboSlvpriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_comboSlvpriority.widthHint = secondColWidth;
		this.comboSlvpriority.setLayoutData(gd_comboSlvpriority);
		// Only "Lowest" is listed here, and the read-only combo starts on it.
		String[] slvprioritys = { "Lowest" };
		this.comboSlvpriority.setItems(slvprioritys);
		this.comboSlvpriority.select(0);

	}
	
	/**
	 * Lays out two-column rows: initial value, output level, then the slow-mode check beside its
	 * pin label. It fills the widget fields that initializeUI later passes to bindings, so an
	 * override must still create them.
	 */
	protected void createOutputSetting()
	{
		Group grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		GridData gdgrpOutputSetting = new GridData(SWT.FILL, SWT.FILL, true,false, 1, 1);
		grpOutputSetting.setLayoutData(gdgrpOutputSetting);
		
		this.lblInitialoutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInitialoutput.widthHint = firstColWidth;
		this.lblInitialoutput.setLayoutData(gd_lblInitialoutput);
		this.lblInitialoutput.setText("Initial output value");
		
		this.comboinitial = new Combo(grpOutputSetting, SWT.READ_ONLY);
		String[] levelinitials = { "0", "1" };
		this.comboinitial.setItems(levelinitials);
		GridData gdcominitialoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,1);
		gdcominitialoutput.widthHint = secondColWidth;
		this.comboinitial.setLayoutData(gdcominitialoutput);
		this.comboinitial.select(0);
		
		this.lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.FILL, SWT.CENTER, false,false, 1, 1);
		gdlbloutput.widthHint = firstColWidth;
		this.lbloutput.setLayoutData(gdlbloutput);
		this.lbloutput.setText("Output level");

		this.comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,1);
		gdcomoutput.widthHint = secondColWidth;
		this.comoutput.setLayoutData(gdcomoutput);
		String[] levels = { "Active-high", "Active-low" };
		this.comoutput.setItems(levels);
		this.comoutput.select(0);
		
		// The check takes the first column at firstColWidth, so the pin label beside it sits in
		// the combos' column.
		this.chkMode = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdlchkMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdlchkMode.widthHint = firstColWidth;
		this.chkMode.setLayoutData(gdlchkMode);
		this.chkMode.setText("Slow mode");
		
		this.lblSlwMdPin = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlbldutyac.widthHint = thirdColWidth;
		this.lblSlwMdPin.setLayoutData(gdlbldutyac);
		this.lblSlwMdPin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		this.lblSlwMdPin.setText(Messages.lblSlwMdPin);
	}

	protected void initializeOption() {
		// The adapter result is used without a null check, so the allocatable must supply an
		// IAllocatableOptionSource.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optextwidth = options.getOption("pulwidth");
		optslvut = options.getOption("PulWdtUnit");
		opcomoutputinit = options.getOption("salveoutputinitial");
		opcomoutputlevel = options.getOption("salveoutputlevel");
		this.optSlmd = options.getOption("SlaveSlowMd");
		opSlvchkint = options.getOption("SlaveIntEnable");
		opSlvcombopriority = options.getOption("slaveIntPriority");
	}

	protected void initializeUI() {
		// Pulse-width bindings, the unit combo's included, are made only if the option has a
		// "pulwidth" item; otherwise these widgets keep their constructor values.
		if (optextwidth != null
				&& optextwidth.getItem("pulwidth") != null) {
			new LabelTextBindingToOptionName(lblWidth,
					optextwidth);
			// The cast throws ClassCastException unless the item is an IDynamicItem.
			new TextBindingItem(textwidth, (IDynamicItem) optextwidth
					.getItem("pulwidth"));
			new ComboBindingOption(cmbcvSlv, optslvut);
			new LabelTextBindingToItemActualValue(lblwidthac, optextwidth
					.getItem("pulwidth"));
		}

		new LabelTextBindingToOptionName(this.lblInitialoutput, opcomoutputinit);
		new ComboBindingOption(this.comboinitial, opcomoutputinit);

		new LabelTextBindingToOptionName(this.lbloutput, opcomoutputlevel);
		new ComboBindingOption(this.comoutput, opcomoutputlevel);
		// Slow mode is optional; without that option the check stays unbound.
		if (this.optSlmd != null) {
			new CheckButtonBindingItem(this.chkMode,
					optSlmd.getItem("Enable"));
		}
		// No null check: a missing "SlaveIntEnable" option throws NullPointerException here, after
		// the earlier bindings were already made.
		new CheckButtonBindingItem(this.chkSlvint, opSlvchkint.getItem("Enable")
		);
		new LabelBindingOption(this.lblSlvpriority, opSlvcombopriority);
		new ComboBindingOption(this.comboSlvpriority, opSlvcombopriority);	
	}

	/**
	 * Nothing to undo, since the bindings are not stored.
	 */
	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
	}

}
