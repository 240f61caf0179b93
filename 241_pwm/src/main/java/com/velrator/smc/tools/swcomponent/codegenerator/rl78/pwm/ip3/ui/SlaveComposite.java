/*
 * Builds the settings panel for a PWM slave channel: three groups (duty, output, interrupt)
 * stacked in a one-column grid, with column widths measured from sample text in the parent's font.
 * After construction, initializeOption looks up six options from the allocatable's option source
 * by key. initializeUI then ties each widget to its option or item through binding objects.
 * initializeUI reads the fields that initializeOption fills, so initializeOption must run first.
 * If the "OutputDisable" option is absent, the output-disable checkbox and its pin label are
 * disposed instead of bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.Messages;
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

	protected Text textduty;
	protected Label lblDuty;
	protected Label lbloutput;
	protected Label lbldutyac;
	protected Button chkOut;
	protected Combo comoutput;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	private IOption optextduty;
	private IOption opcomoutputinit;
	private IOption opcomoutputlevel;
	private IOption opchkint;
	private IOption opcombopriority;
	protected Label lbloutputPin;
	protected Label lblInitialoutput;
	protected Combo comboinitial;

	/*option*/
	protected IOption optOutputDisable;
	
	/**
	 * Sample strings whose pixel width sets each column. The constructor adds padding to each
	 * measured width.
	 */
	private String firstColWidthStr = Messages.textgrpslaveduty;
	private String secondColWidthStr = "Master channel selectAA    ";
	private String cmbColWidthStr1 = "Master channel select    ";
	private String cmbColWidthStr2 = "Active";
	private String thirdColWidthStr = "Master channel select           ";
	/**
	 * Fallback widths, which the constructor always overwrites with measured values.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 120;
	protected int cmbColWidth1 = 250;
	protected int cmbColWidth2 = 50;
	protected int thirdColWidth = 120;
	
	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		
		// Column widths follow the extent of sample texts in the current font
		GC gc = new GC(parent);
		
		// For example, a sample text 200 pixels wide gives firstColWidth 310. The other columns
		// get only 20 pixels of padding.
		this.firstColWidth = gc.textExtent(this.firstColWidthStr).x + 110;
		this.secondColWidth = gc.textExtent(this.secondColWidthStr).x + 20;
		this.cmbColWidth1 = gc.textExtent(this.cmbColWidthStr1).x + 20;
		this.cmbColWidth2 = gc.textExtent(this.cmbColWidthStr2).x + 20;
		this.thirdColWidth = gc.textExtent(this.thirdColWidthStr).x + 20;
		
		gc.dispose();

		// There is a single column, so each group gets its own row, in the order of the create
		// calls below.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		// The call order fixes the top-to-bottom order of the groups: duty, output, then
		// interrupt. The width fields must already be set, because each create method reads them.
		this.createPWMduty();
		this.createOutputSetting();
		this.createPWMInt();
	}

	protected void createPWMInt() {

		
		Group grpInterruptSetting = new Group(this, 0);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		// The checkbox spans both columns, so the priority label and combo start a new row below
		// it.
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 2, 1));
		chkint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");

		lblpriority = new Label(grpInterruptSetting, 0);
		GridData gdlblpriority = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// Giving every left-hand label firstColWidth lines up the controls across groups.
		gdlblpriority.widthHint = this.firstColWidth;

		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdcombopriority.widthHint = this.cmbColWidth1;

		combopriority.setLayoutData(gdcombopriority);
		// The combo gets a selected placeholder entry, so it shows a value before initializeUI
		// binds it.
		combopriority.setItems(new String[] {"Lowest"});
		combopriority.select(0);

	}

	protected void createPWMduty() {
		
		Group grpPwmDutySetting = new Group(this, 0);
		grpPwmDutySetting.setText(Messages.textgrpslaveduty);
		// Each row has four cells: label, duty entry field, unit label, and the actual-value
		// label.
		GridLayout glgrpPwmDutySetting = new GridLayout(4, false);
		grpPwmDutySetting.setLayout(glgrpPwmDutySetting);
		grpPwmDutySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblDuty = new Label(grpPwmDutySetting, 0);
		GridData gdlblDuty = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblDuty.widthHint = this.firstColWidth;
		lblDuty.setLayoutData(gdlblDuty);
		lblDuty.setText("Duty value");

		textduty = new Text(grpPwmDutySetting, SWT.BORDER);
		textduty.setText("50");
		GridData gdtextduty = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdtextduty.widthHint = this.secondColWidth;
		textduty.setLayoutData(gdtextduty);

		Label lblNewLabel1 = new Label(grpPwmDutySetting, 0);
		GridData gdlblNewLabel1 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// The indent separates the unit from the entry field without adding a column.
		gdlblNewLabel1.horizontalIndent = 15;
		gdlblNewLabel1.widthHint = this.cmbColWidth2;
		lblNewLabel1.setLayoutData(gdlblNewLabel1);
		lblNewLabel1.setText(Messages.slaveDutyUnit);

		lbldutyac = new Label(grpPwmDutySetting, 0);
		// Only this last cell grabs spare width, so the first three cells keep their hinted sizes.
		GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlbldutyac.widthHint = this.thirdColWidth;
		lbldutyac.setLayoutData(gdlbldutyac);
		lbldutyac.setForeground(SWTResourceManager.getColor(36));
		lbldutyac.setText(Messages.textlblActualvalueslave);		
	}

	protected void createOutputSetting() {

		Group grpOutputSetting = new Group(this, 0);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		// There are two columns. Each row puts a checkbox or label on the left and its control on
		// the right.
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		chkOut = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_chkOut = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_chkOut.widthHint = this.firstColWidth;
		chkOut.setLayoutData(gd_chkOut);
		chkOut.setText(Messages.txtOutDis);
		
		// Shares the first row with chkOut. Both are disposed together when the output-disable
		// option is missing.
		lbloutputPin = new Label(grpOutputSetting, SWT.NONE);
		lbloutputPin.setForeground(SWTResourceManager.getColor(36));
		lbloutputPin.setText(Messages.txtOtPin);
		lbloutputPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		
		lblInitialoutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInitialoutput.widthHint = this.firstColWidth;
		lblInitialoutput.setLayoutData(gd_lblInitialoutput);
		lblInitialoutput.setText("Initial output value");

		comboinitial = new Combo(grpOutputSetting, SWT.READ_ONLY);
		comboinitial.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		comboinitial.setItems(new String[] {"0","1"});

		GridData gdcominitialoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcominitialoutput.widthHint = this.cmbColWidth1;
		// This replaces the layout data set just after creation, so only this left-aligned,
		// width-hinted data applies.
		comboinitial.setLayoutData(gdcominitialoutput);
		comboinitial.select(0);
		
		lbloutput = new Label(grpOutputSetting, 0);
		GridData gdlbloutput = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlbloutput.widthHint = this.firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		lbloutput.setText("Output level");

		

		comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcomoutput.widthHint = this.cmbColWidth1;
		comoutput.setLayoutData(gdcomoutput);
		comoutput.setItems(new String[] { "Active-high", "Active-low" });
		comoutput.select(0);

		gdlbloutput.widthHint = this.firstColWidth;
		gdcomoutput.widthHint = this.cmbColWidth1;
		

	}

	@Override
	protected void initializeOption() {
		// Every option is fetched by its literal key. A key that does not match the option model
		// leaves that field null.
		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optextduty = options.getOption("dutyvalue"); //$NON-NLS-1$
		opcomoutputinit = options.getOption("salveoutputinitial");
		opcomoutputlevel = options.getOption("salveoutputlevel"); //$NON-NLS-1$
		// This is the only option that initializeUI checks for null. The other fields are
		// dereferenced or passed to bindings without any check.
		optOutputDisable = options.getOption("OutputDisable"); //$NON-NLS-1$
		opchkint = options.getOption("SlaveIntEnable");
		opcombopriority = options.getOption("slaveIntPriority");		

	}

	@Override
	protected void initializeUI() {
		
		// Binding objects are created only for their effect on the widgets. No references are
		// kept, and the deinitialize methods have nothing to release.
		new LabelTextBindingToOptionName(lblDuty, optextduty);
		// The cast requires the "dutyvalue" item to implement IDynamicItem. Otherwise this line
		// throws ClassCastException.
		new TextBindingItem(textduty, (IDynamicItem)optextduty.getItem("dutyvalue")) ;
		new LabelTextBindingToItemActualValue(lbldutyac,
				optextduty.getItem("dutyvalue"));
		
		// When the option is absent, both cells of the first output row are disposed. The group
		// then shows only the initial-output and output-level rows.
		if (optOutputDisable != null)
		{
			new CheckButtonBindingItem(chkOut, optOutputDisable.getItem("Enable"));
		}
		else
		{
			chkOut.dispose();
			lbloutputPin.dispose();
		}

		new LabelBindingOption(lblInitialoutput,opcomoutputinit);
		new ComboBindingOption(comboinitial, opcomoutputinit);

		new LabelBindingOption(lbloutput,opcomoutputlevel);
		new ComboBindingOption(comoutput, opcomoutputlevel);

		// If the "SlaveIntEnable" option was not found, opchkint is null and this call throws
		// NullPointerException.
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable")); //$NON-NLS-1$
		new LabelBindingOption(lblpriority,opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);	

	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
		
	}

}
