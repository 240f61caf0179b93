/*
 * Builds the slave channel settings panel and ties its widgets to the allocatable's options. The
 * constructor lays out three stacked groups, for duty, output and interrupt, with column widths
 * measured from sample strings, and gives each widget a default. initializeOption then looks up
 * five options by key through the allocatable's IAllocatableOptionSource adapter, and initializeUI
 * binds labels, text, combos and the check box to those options or their items. initializeUI reads
 * the fields that initializeOption sets, so it needs that call first or it throws
 * NullPointerException. The two deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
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
	 * Widgets and width fields are protected so subclasses can reach or adjust them; the option
	 * fields stay private.
	 */
	protected Text textduty;
	protected Label lblDuty;
	protected Label lbloutput;
	protected Label lbldutyac;
	protected Combo comoutput;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	private IOption optextduty;
	private IOption opcomoutputinit;
	private IOption opcomoutputlevel;
	private IOption opchkint;
	private IOption opcombopriority;
	protected Label lblInitialoutput;
	protected Combo comboinitial;
	/**
	 * Sample strings used only for measurement: the constructor takes each one's text width in the
	 * parent's font plus 20 pixels as a column width hint, so a longer string gives a wider
	 * column.
	 */
	private String firstColWidthStr = "Master channel select           ";
	private String secondColWidthStr = "Master channel selectAA    ";
	private String cmbColWidthStr1 = "Master channel select    ";
	private String cmbColWidthStr2 = "Active";
	private String thirdColWidthStr = "Master channel select           ";

	/**
	 * Fallback pixel widths, each overwritten in the constructor before any widget uses it.
	 */
	protected int firstColWidth = 300;

	protected int secondColWidth = 120;

	protected int cmbColWidth1 = 250;

	protected int cmbColWidth2 = 50;

	protected int thirdColWidth = 120;
	protected Group grpOutputSetting;

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's current font and is disposed straight after, as it
		// holds a native handle.
		final GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 20;
		secondColWidth = gc.textExtent(secondColWidthStr).x + 20;
		cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x + 20;
		cmbColWidth2 = gc.textExtent(cmbColWidthStr2).x + 20;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x + 20;
		gc.dispose();

		// One column stacks the three groups vertically; each group fills the width but takes no
		// extra height.
		final GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);

		Group grpPwmDutySetting = new Group(this, SWT.NONE);
		grpPwmDutySetting.setText(Messages.textgrpslaveduty);
		// Four columns hold, in order, the duty label, the duty text, the unit label and the
		// actual-value label.
		GridLayout glgrpPwmDutySetting = new GridLayout(4, false);
		grpPwmDutySetting.setLayout(glgrpPwmDutySetting);
		grpPwmDutySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		lblDuty = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlblDuty = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblDuty.widthHint = firstColWidth;
		lblDuty.setLayoutData(gdlblDuty);
		lblDuty.setText("Duty value");

		textduty = new Text(grpPwmDutySetting, SWT.BORDER);
		// Default text, set before any binding exists.
		textduty.setText("50");

		GridData gdtextduty = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdtextduty.widthHint = secondColWidth;
		textduty.setLayoutData(gdtextduty);

		Label lblNewLabel1 = new Label(grpPwmDutySetting, SWT.NONE);
		GridData gdlblNewLabel1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// A 15-pixel indent separates the unit label from the duty text box.
		gdlblNewLabel1.horizontalIndent = 15;
		gdlblNewLabel1.widthHint = cmbColWidth2;
		lblNewLabel1.setLayoutData(gdlblNewLabel1);
		lblNewLabel1.setText(
				com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages.slaveDutyUnit);

		lbldutyac = new Label(grpPwmDutySetting, SWT.NONE);
		// Only this last column grabs spare width, so extra room goes to the actual-value text.
		GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1);
		gdlbldutyac.widthHint = thirdColWidth;
		lbldutyac.setLayoutData(gdlbldutyac);
		lbldutyac.setForeground(SWTResourceManager.getColor(36));
		lbldutyac.setText(
				com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages.textlblActualvalueslave);

		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		// Two columns pair each output label with its combo.
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		lblInitialoutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblInitialoutput.widthHint = firstColWidth;
		lblInitialoutput.setLayoutData(gd_lblInitialoutput);

		GridData gdlblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInitialoutput.widthHint = firstColWidth;
		lblInitialoutput.setLayoutData(gdlblInitialoutput);
		lblInitialoutput.setText("Initial output value");
		
		// READ_ONLY lets the user pick only the listed items, and select(0) makes the first one
		// show before any binding.
		comboinitial = new Combo(grpOutputSetting, SWT.READ_ONLY);
		comboinitial.setItems(new String[] { "0", "1" });
		GridData gdcominitialoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdcominitialoutput.widthHint = cmbColWidth1;
		comboinitial.setLayoutData(gdcominitialoutput);
		comboinitial.select(0);
		
		lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlbloutput.widthHint = firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		lbloutput.setText("Output level");

		comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdcomoutput.widthHint = cmbColWidth1;
		comoutput.setLayoutData(gdcomoutput);
		comoutput.setItems(new String[] { "Active-high", "Active-low" });
		comoutput.select(0);

		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns puts the check box on its own row, so the priority label and combo
		// start the next row.
		chkint.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2,
				1));
		chkint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");

		combopriority = new Combo(grpInterruptSetting,
				SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcombopriority.widthHint = cmbColWidth1;
		combopriority.setLayoutData(gdcombopriority);
		combopriority.setItems(new String[] { "Lowest" });
		combopriority.select(0);
	}

	@Override
	protected void initializeOption() {
		// getAdapter must return an option source; a null result makes the next line throw
		// NullPointerException.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Each key must match an option id known to the option source; these five fields are what
		// initializeUI binds.
		optextduty = options.getOption("dutyvalue");
		opcomoutputinit = options.getOption("salveoutputinitial");
		opcomoutputlevel=options.getOption("salveoutputlevel");
		opchkint = options.getOption("SlaveIntEnable");
		opcombopriority = options.getOption("slaveIntPriority");
	}

	@Override
	protected void initializeUI() {

		new LabelTextBindingToOptionName(lblDuty, optextduty);
		// The duty option's "dutyvalue" item is bound twice: editable through the text box and
		// read-only through the actual-value label. The cast throws ClassCastException if that
		// item is not an IDynamicItem.
		new TextBindingItem(textduty, (IDynamicItem) optextduty.getItem("dutyvalue"));
		new LabelTextBindingToItemActualValue(lbldutyac, (IDynamicItem) optextduty.getItem("dutyvalue"));
		
		new LabelTextBindingToOptionName(lblInitialoutput, opcomoutputinit);
		new ComboBindingOption(comboinitial, opcomoutputinit);
		new LabelTextBindingToOptionName(lbloutput, opcomoutputlevel);
		new ComboBindingOption(comoutput, opcomoutputlevel);
		// The check box binds to the option's "Enable" item, not to the option itself as the
		// combos do.
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
	}

	/**
	 * Nothing to release: the binding objects made in initializeUI are not kept in any field.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

}
