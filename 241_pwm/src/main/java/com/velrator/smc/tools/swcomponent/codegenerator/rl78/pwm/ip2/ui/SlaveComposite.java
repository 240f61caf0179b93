/*
 * Builds the panel that edits a PWM slave channel's settings and ties each control to an option of
 * the owning allocatable. The constructor measures sample strings to size the grid columns, then
 * stacks three groups top to bottom: duty, output (built by createOutputSetting) and interrupt.
 * initializeOption looks up the option handles by string key, and initializeUI binds the widgets
 * to them, so initializeUI depends on initializeOption having run first. The widget fields are
 * shared with initializeUI, which binds them or, for slow mode, disposes them; the two
 * deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.Messages;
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
 * The Class SlaveComposite.
 */
public class SlaveComposite extends AbstractComposite {
	/* Slave channel */
	protected Text textduty;
	/**
	 * Label fields are kept so initializeUI can bind their text to option names or item values
	 * after construction.
	 */
	protected Label lblDuty;
	protected Label lbloutput;
	protected Label lbldutyac;
	protected Label lblSlwMdPin;

	protected Combo comoutput;

	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;

	// Option
	private IOption optextduty;
	/**
	 * Option handles are null until initializeOption fills them; initializeUI dereferences them.
	 */
	private IOption opcomoutputinit;
	private IOption opcomoutputlevel;
	private IOption opchkint;
	private IOption opcombopriority;
	protected Label lblInitialoutput;
	protected Combo comboinitial;

	protected Label lblOutDelay;
	protected Combo comOutDelay;

	/**
	 * chkMode and lblSlwMdPin form one row and are disposed together when the slow-mode option is
	 * absent.
	 */
	protected Button chkMode;
	protected IOption optSlmd;
	protected IOption optDelayTm;
	/**
	 * Only the rendered pixel width of these sample strings matters; the text itself is never
	 * displayed.
	 */
	private String firstColWidthStr = "Master channel select           ";
	private String secondColWidthStr = "Master channel selectAA    ";
	protected String cmbColWidthStr1 = "Master channel select    ";
	private String cmbColWidthStr2 = "Active";
	private String thirdColWidthStr = "Master channel select           ";
	/**
	 * The constructor overwrites these defaults with widths measured from the sample strings
	 * above.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 120;

	protected int cmbColWidth1 = 250;
	protected int cmbColWidth2 = 50;
	protected int thirdColWidth = 120;
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public SlaveComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font and holds a native resource, which is why it
		// is disposed once all widths are taken.
		GC gc = new GC(parent);

		// The padding differs per column: none for the first, 20 pixels for the second, 20 for the
		// unit and third columns, and 70 for combos. For example, a 150-pixel extent of
		// cmbColWidthStr1 gives a 220-pixel combo hint.
		firstColWidth = gc.textExtent(firstColWidthStr).x;
		secondColWidth = gc.textExtent(secondColWidthStr).x + 20;
		cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x + 70;
		cmbColWidth2 = gc.textExtent(cmbColWidthStr2).x + 20;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x + 20;
		gc.dispose();
		// One column makes each group a full-width row, in creation order.
		final GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		final Group grpPwmDutySetting = new Group(this, SWT.NONE);
		grpPwmDutySetting.setText(Messages.textgrpslaveduty);
		// Four columns hold the label, the duty text, the unit label and the actual-value label on
		// one row.
		GridLayout glgrpPwmDutySetting = new GridLayout(4, false);
		grpPwmDutySetting.setLayout(glgrpPwmDutySetting);
		GridData gdgrpPwmDutySetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpPwmDutySetting.setLayoutData(gdgrpPwmDutySetting);


		lblDuty = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlblDuty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDuty.widthHint=firstColWidth;
		lblDuty.setLayoutData(gdlblDuty);
		// Initial text only; initializeUI binds this label to the duty option's name.
		lblDuty.setText("Duty value");

		textduty = new Text(grpPwmDutySetting, SWT.BORDER);
		// Initial value shown before TextBindingItem attaches the field to the "dutyvalue" item.
		textduty.setText("50");
		GridData gdtextduty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtextduty.widthHint=secondColWidth;
		textduty.setLayoutData(gdtextduty);

		Label lblNewLabel1 = new Label(grpPwmDutySetting, SWT.NONE);
		GridData glblNewLabel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblNewLabel1.horizontalIndent=15;
		glblNewLabel1.widthHint=cmbColWidth2;
		lblNewLabel1.setLayoutData(glblNewLabel1);
		lblNewLabel1.setText(Messages.slaveDutyUnit);
		
		lbldutyac = new Label(grpPwmDutySetting, SWT.NONE);
		// This column grabs the remaining horizontal space, so the actual-value text can widen
		// without squeezing the input field.
		final GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlbldutyac.widthHint=thirdColWidth;
		lbldutyac.setLayoutData(gdlbldutyac);
		lbldutyac.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lbldutyac.setText(Messages.textlblActualvalueslave);

		
		// Protected so a subclass can lay out the output group differently. An override must still
		// create lblInitialoutput, comboinitial, lbloutput, comoutput, lblOutDelay, comOutDelay,
		// chkMode and lblSlwMdPin, because initializeUI uses all of them.
		createOutputSetting();
		

		final Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		final GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns puts the check box alone on its row, so the priority label and
		// combo share the next row.
		GridData gdchkint = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		chkint.setLayoutData(gdchkint);
		chkint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		final GridData glblpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblpriority.widthHint=firstColWidth;
		lblpriority.setLayoutData(glblpriority);
		lblpriority.setText("Priority");

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		final GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombopriority.widthHint=cmbColWidth1;
		combopriority.setLayoutData(gdcombopriority);
		// A single initial item, so the combo is not empty before ComboBindingOption binds it to
		// the priority option.
		combopriority.setItems(new String[] { "Lowest" });
		combopriority.select(0);
	}
	
	protected void createOutputSetting() {
		// Two columns pair each label with its control; the last row pairs the slow-mode check box
		// with the pin label.
		final Group grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblInitialoutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInitialoutput.widthHint=firstColWidth;
		lblInitialoutput.setLayoutData(gd_lblInitialoutput);
		lblInitialoutput.setText("Initial output value");

		comboinitial = new Combo(grpOutputSetting, SWT.READ_ONLY);
		comboinitial.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		comboinitial.setItems(new String[] { "0", "1" });
		GridData gdcominitialoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcominitialoutput.widthHint=cmbColWidth1;
		comboinitial.setLayoutData(gdcominitialoutput);
		// Index 0 selects "0" until the binding applies the option's value.
		comboinitial.select(0);

		lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbloutput.widthHint=firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		lbloutput.setText("Output level");

		comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomoutput.widthHint=cmbColWidth1;
		comoutput.setLayoutData(gdcomoutput);
		comoutput.setItems(new String[] { "Active-high", "Active-low" });
		// Index 0 selects "Active-high" until the binding takes over.
		comoutput.select(0);

		lblOutDelay = new Label(grpOutputSetting, SWT.NONE);
		gdlbloutput.widthHint=firstColWidth;
		lblOutDelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblOutDelay.setText("Output delay time");
		
		comOutDelay = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// The four entries appear in order from no delay up to a delay of three cycles.
		comOutDelay.setItems(new String[]{"No delay" , "Delay 1 cycle", "Delay 2 cycles", "Delay 3 cycles"});
		GridData gdcomDelayoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomDelayoutput.widthHint=cmbColWidth1;
		comOutDelay.setLayoutData(gdcomDelayoutput);
		comOutDelay.select(0);
		
		chkMode = new Button(grpOutputSetting, SWT.CHECK);
		GridData glchkMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glchkMode.widthHint=firstColWidth;
		chkMode.setLayoutData(glchkMode);
		chkMode.setText("Slow mode");

		lblSlwMdPin = new Label(grpOutputSetting, SWT.NONE);
		// Fills and grabs width like the duty group's actual-value label, so the pin text uses the
		// rest of the row.
		final GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlbldutyac.widthHint=thirdColWidth;
		lblSlwMdPin.setLayoutData(gdlbldutyac);
		lblSlwMdPin.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblSlwMdPin.setText(Messages.lblSlwMdPin);


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#
	 * initializeOption()
	 */
	@Override
	protected void initializeOption() {
		// All options come from the owner's IAllocatableOptionSource adapter and are looked up by
		// string key.
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optextduty = options.getOption("dutyvalue");
		// Keys are matched exactly as written, including the "salve" spelling.
		opcomoutputinit = options.getOption("salveoutputinitial");
		opcomoutputlevel = options.getOption("salveoutputlevel");

		// Only this handle is tested for null later; the other handles are dereferenced directly
		// in initializeUI.
		optSlmd = options.getOption("SlaveSlowMd");
		optDelayTm = options.getOption("salveoutputdelay");

		opchkint = options.getOption("SlaveIntEnable");
		opcombopriority = options.getOption("slaveIntPriority");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#
	 * initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// The duty row uses three bindings: the label shows the option name, the text field edits
		// the "dutyvalue" item, and lbldutyac shows that item's actual value. The cast is needed
		// because TextBindingItem takes an IDynamicItem.
		new LabelTextBindingToOptionName(lblDuty, optextduty);
		new TextBindingItem(textduty, (IDynamicItem) optextduty.getItem("dutyvalue"));
		new LabelTextBindingToItemActualValue(lbldutyac, optextduty.getItem("dutyvalue"));

		new LabelTextBindingToOptionName(lblInitialoutput, opcomoutputinit);
		new ComboBindingOption(comboinitial, opcomoutputinit);

		new LabelTextBindingToOptionName(lbloutput, opcomoutputlevel);
		new ComboBindingOption(comoutput, opcomoutputlevel);

		new LabelBindingOption(lblOutDelay, optDelayTm);
		new ComboBindingOption(comOutDelay, optDelayTm);
		
		// Slow mode is only shown when the device provides the option
		if (this.optSlmd != null) {
			new CheckButtonBindingItem(chkMode, this.optSlmd.getItem("Enable"));
		} else {
			// Disposing both widgets removes the whole last row of the output group, so the grid
			// has no half-filled pair.
			chkMode.dispose();
			lblSlwMdPin.dispose();
		}
		
		// The check box drives the "Enable" item of the SlaveIntEnable option, while the priority
		// label and combo bind to the whole priority option.
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#
	 * deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#
	 * deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
	}

}
