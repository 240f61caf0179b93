/*
 * Builds the settings page for the slave channel of a pulse output. The page is a one-column grid
 * holding three SWT groups: pulse width, output, and interrupt. The constructor only creates
 * widgets with default contents and measures column widths from message text. initializeOption
 * then looks up each option by id from the Allocatable's IAllocatableOptionSource. initializeUI
 * binds the widgets to those option fields, so it depends on initializeOption having filled them
 * first. The bindings are created without being stored, and the two deinitialize methods are
 * empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.Messages;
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
	protected Label lblWidth, lbloutput, lblwidthac,lbloutputPin;
	protected Combo cmbcvSlv, comoutput;
	protected Button chkSlvint;
	protected Button btnOutputDis;
    protected Label lblSlvpriority;
	protected Combo comboSlvpriority;
	/**
	 * Stay null until initializeOption runs. initializeUI treats a null optextwidth or
	 * optOutputDisable as an absent option and skips or removes the matching widgets.
	 */
	private IOption optextwidth, optslvut,opcomoutputinit,opcomoutputlevel,opSlvchkint,opSlvcombopriority;
	protected IOption optOutputDisable;
	protected Label lblInitialoutput;
	protected Combo comboinitial;
    /**
     * All four measuring strings are the same message text, so the measured widths differ only by
     * the 80-pixel margin added to the first column.
     */
    private String firstColWidthStr = Messages.textlblClkActual;
    private String secondColWidthStr = Messages.textlblClkActual;
    private String cmbColWidthStr1 = Messages.textlblClkActual;
    private String thirdColWidthStr = Messages.textlblClkActual;
    /**
     * The constructor overwrites these defaults with measured widths, except cmbColWidth2, which
     * keeps 50.
     */
    protected int  firstColWidth = 300;
    protected int  secondColWidth = 120;
    protected int  cmbColWidth1 = 250;
    protected int  cmbColWidth2 = 50;
    protected int  thirdColWidth = 120;
	/**
	 * 
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 */
	public SlaveComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font. It holds a native resource, so it is disposed
		// once the measuring is done.
		GC gc = new GC(parent);
		// Example: if the message measures 140 pixels, the first column gets 220 and the second,
		// combo and third widths get 140 each.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 80;
		secondColWidth = gc.textExtent(secondColWidthStr).x;
		cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x;
		gc.dispose();
		// A single column stacks the three groups vertically, each filling the page width.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		/* Pulse width Setting */
		Group grpPulWidSetting = new Group(this, SWT.NONE);
		grpPulWidSetting.setText(Messages.textgrpslavewid);
		// Four columns put the label, width text, unit combo and actual-value label on one row.
		GridLayout glgrpPulWidSetting = new GridLayout(4, false);
		grpPulWidSetting.setLayout(glgrpPulWidSetting);
		grpPulWidSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		lblWidth = new Label(grpPulWidSetting, SWT.NONE);
		 GridData gdlblDuty  = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	     gdlblDuty.widthHint = firstColWidth;
		lblWidth.setText("Pulse width");
		lblWidth.setLayoutData(gdlblDuty);
		
		// The text starts at 50 and the unit combo at "ms", so the row shows values even when
		// initializeUI binds nothing because the pulwidth option or item is absent.
		textwidth = new Text(grpPulWidSetting, SWT.BORDER);
		textwidth.setText("50");
		GridData gdtextduty  = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextduty.widthHint = secondColWidth;
		textwidth.setLayoutData(gdtextduty);
		
		cmbcvSlv = new Combo(grpPulWidSetting, SWT.READ_ONLY);
		cmbcvSlv.setItems(new String[] { "ms", "us", "ns" });
		GridData gdcmbcvSlv  = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbcvSlv.horizontalIndent = 25;
		cmbcvSlv.setLayoutData(gdcmbcvSlv);
		cmbcvSlv.select(0);

		lblwidthac = new Label(grpPulWidSetting, SWT.NONE);
		// This is the only cell in the row that grabs extra horizontal space, so the actual-value
		// label takes whatever width the group has left.
		GridData gdlbldutyac  = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
	    gdlbldutyac.widthHint = thirdColWidth;
		lblwidthac.setLayoutData(gdlbldutyac);
		lblwidthac.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblwidthac.setText(Messages.textlblActualvalue);
		
		/* Output Setting */
		Group grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		// Two columns: the disable checkbox and output-pin label share the first row, then each
		// label/combo pair takes a row.
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));


		
		// When the OutputDisable option is absent, initializeUI disposes this button and the pin
		// label. The grid then moves the initial-output pair up to the first row.
		btnOutputDis = new Button(grpOutputSetting,SWT.CHECK);
		btnOutputDis.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btnOutputDis.setText("Output disabled (Fixed to L)");

		
		lbloutputPin = new Label(grpOutputSetting, SWT.NONE);
		lbloutputPin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lbloutputPin.setText(Messages.txtOtPin);
		lbloutputPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		
		lblInitialoutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInitialoutput.widthHint = firstColWidth;
		lblInitialoutput.setLayoutData(gd_lblInitialoutput);
		GridData gdlblInitialoutput  = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInitialoutput.widthHint = firstColWidth;
		lblInitialoutput.setLayoutData(gdlblInitialoutput);
		lblInitialoutput.setText("Initial output value");
		
		comboinitial = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// Offers the initial pin level as 0 or 1 and preselects 0 until the binding takes over.
		comboinitial.setItems(new String[] {"0", "1" });
		GridData gdcominitialoutput  = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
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
		comoutput.setItems(new String[] {"Active-high", "Active-low" });
		comoutput.select(0);
		
		/* Interrupt Setting */
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkSlvint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns so the priority label and combo start a row of their own.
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
	    // Only "Lowest" is listed here. The ComboBindingOption for opSlvcombopriority is attached
	    // later, in initializeUI.
	    comboSlvpriority.setItems(new String[] { "Lowest"});
	    comboSlvpriority.select(0);
	}

	/**
	 * Initialize option.
	 */
	protected void initializeOption() {

		// The option source comes from the Allocatable through getAdapter, so every lookup below
		// goes through that adapter.
		IAllocatableOptionSource options = getAllocatable()
		.getAdapter(IAllocatableOptionSource.class);

		// Each id must match the option source's id exactly as written, since lookups are by
		// string.
		optextwidth = options.getOption("pulwidth");
		optslvut = options.getOption("PulWdtUnit");
		opcomoutputinit = options.getOption("salveoutputinitial");
		opcomoutputlevel = options.getOption("salveoutputlevel");
		opSlvchkint = options.getOption("SlaveIntEnable");
		opSlvcombopriority = options.getOption("slaveIntPriority");
		optOutputDisable = options.getOption("OutputDisable");
	}

	/**
	 * Create binding between values on the UI and items.
	 */
	protected void initializeUI() {
		// The whole pulse-width row is bound only when the option and its "pulwidth" item both
		// exist. This includes the unit combo, even though it binds a different option, optslvut.
		if (optextwidth != null) {
			if (optextwidth.getItem("pulwidth") != null) {
				new LabelTextBindingToOptionName(lblWidth,
						optextwidth);
				new TextBindingItem(textwidth, (IDynamicItem) optextwidth
						.getItem("pulwidth"));
				new ComboBindingOption(cmbcvSlv, optslvut);
				// The actual-value label follows the same "pulwidth" item that the text edits.
				new LabelTextBindingToItemActualValue(lblwidthac, optextwidth.getItem("pulwidth"));
			}
		}

		// The checkbox binds to the option's "Enable" item. Without the option, the checkbox and
		// its pin label are removed from the page instead of being left unbound.
		if (optOutputDisable != null) {
			new CheckButtonBindingItem(btnOutputDis, optOutputDisable.getItem("Enable"));
		} else {
			btnOutputDis.dispose();
			lbloutputPin.dispose();
		}
		
		// The bindings from here on have no null checks, so these options and the "Enable" item of
		// SlaveIntEnable must exist when initializeUI runs.
		new LabelBindingOption(lblInitialoutput, opcomoutputinit);
		new ComboBindingOption(comboinitial, opcomoutputinit);
		
		new LabelBindingOption(lbloutput, opcomoutputlevel);
		new ComboBindingOption(comoutput, opcomoutputlevel);
		// The interrupt checkbox is driven by the "Enable" item of the SlaveIntEnable option, not
		// by the option itself.
		new CheckButtonBindingItem(chkSlvint,
				opSlvchkint.getItem("Enable"));
		new LabelBindingOption(lblSlvpriority, opSlvcombopriority);
		new ComboBindingOption(comboSlvpriority, opSlvcombopriority);
	}

	/**
	 * Deinitialize option.
	 */
	protected void deinitializeOption() { 
	}

	/**
	 * Deinitialize UI bindings.
	 */
	protected void deinitializeUI() {
	}
}
