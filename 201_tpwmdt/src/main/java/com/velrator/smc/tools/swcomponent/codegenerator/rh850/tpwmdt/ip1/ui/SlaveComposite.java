/*
 * Builds the settings panel for a slave PWM channel. It holds a duty value with its unit, a dead
 * time with its unit, the output and dead-time output levels, a note naming the channel pair, and
 * interrupt enable and priority. As in the master panel, the constructor lays out widgets with
 * starting contents, initializeOption fetches options by key from the allocatable's
 * IAllocatableOptionSource, and initializeUI binds the widgets to them. initializeUI then rewrites
 * the note from the allocated Level1 channel number. The duty and dead-time rows are bound only
 * when their options exist, while the rest are bound unconditionally.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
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

public class SlaveComposite extends AbstractComposite
{
	protected Text textduty;
	protected Label lblDuty;
	protected Label lbloutput;
	protected Label lbldutyac;
	protected Combo comoutput;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	private IOption optextduty;
	private IOption opcomoutput;
	protected IOption opchkint;
	protected IOption opcombopriority;
	private IOption opdtime;
	private IOption opdtimeunit;
	private IOption opcomdtoutput;
	private IOption opnpunit;
	protected Group grpPwmDutySetting;
	protected Group grpOutputSetting;
	protected Group grpInterruptSetting;
	protected Group grpdts;
	protected Label lblDeadTime;
	protected Text textdt;
	protected Label lblac;
	protected Combo comdt;
	protected Combo comnpunit;
	protected Label lbldtoutput;
	protected Combo comdtoutput;
	/**
	 * Sample strings measured in the constructor. They are the same strings as in the master
	 * panel, so both panels size their columns alike under the same font.
	 */
	private String lbltextwidth = "Master channel select              ";
	private String cmbtwidth = "Active-high     ";
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;
	private Label lbloutputmessage;

	/**
	 * Create the composite.
	 */
	public SlaveComposite(Composite parent, int style)
	{
		super(parent, style);
		// Measured width plus a margin replaces the 300 and 120 defaults. For example, a 200-pixel
		// label sample gives a firstColWidth of 225. The GC is disposed at once because it holds a
		// native resource.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		gc.dispose();

		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		setLayout(gridLayout);
		grpPwmDutySetting = new Group(this, SWT.NONE);
		grpPwmDutySetting.setText(Messages.textgrpslavedu);
		final GridLayout glgrpPwmDutySetting = new GridLayout(4, false);
		grpPwmDutySetting.setLayout(glgrpPwmDutySetting);
		grpPwmDutySetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lblDuty = new Label(grpPwmDutySetting, SWT.NONE);
		final GridData gdlblDuty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDuty.widthHint = firstColWidth;
		lblDuty.setLayoutData(gdlblDuty);
		lblDuty.setText("Duty value"); //$NON-NLS-1$
		textduty = new Text(grpPwmDutySetting, SWT.BORDER);
		textduty.setText("50"); //$NON-NLS-1$
		final GridData gdtextduty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextduty.widthHint = comboItemWidth + 15;
		textduty.setLayoutData(gdtextduty);
		// Its single "ms" item is only a starting value. The combo is bound in initializeUI only
		// inside the duty-option branch.
		comnpunit = new Combo(grpPwmDutySetting, SWT.READ_ONLY);
		final GridData gdcomdyt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomdyt.horizontalIndent = 25;
		comnpunit.setItems(new String[] { "ms" }); //$NON-NLS-1$
		comnpunit.select(0);
		comnpunit.setLayoutData(gdcomdyt);
		// Fourth cell of the duty row, after the label, the text and the unit combo.
		new Label(grpPwmDutySetting, SWT.NONE);

		grpdts = new Group(this, SWT.NONE);
		grpdts.setLayout(new GridLayout(4, false));
		final GridData gdgrpdts = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpdts.widthHint = 430;
		grpdts.setLayoutData(gdgrpdts);
		grpdts.setText(Messages.textgrpdeadtimesetting);

		lblDeadTime = new Label(grpdts, SWT.NONE);
		// Right-aligned, while the other first-column labels use FILL.
		final GridData gdlblDeadTime = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblDeadTime.widthHint = firstColWidth;
		lblDeadTime.setLayoutData(gdlblDeadTime);
		lblDeadTime.setText("Dead time"); //$NON-NLS-1$
		textdt = new Text(grpdts, SWT.BORDER);
		textdt.setText("10000"); //$NON-NLS-1$
		final GridData gdtextdt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextdt.widthHint = comboItemWidth + 15;
		textdt.setLayoutData(gdtextdt);
		comdt = new Combo(grpdts, SWT.READ_ONLY);
		final GridData gdcomdt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomdt.horizontalIndent = 25;
		comdt.setItems(new String[] { "ms" }); //$NON-NLS-1$
		comdt.select(0);
		comdt.setLayoutData(gdcomdt);
		new Label(grpdts, SWT.NONE);

		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		// Three columns. The first row holds the output label, its combo and an empty cell. The
		// second row holds the dead-time output label, its combo and the note label.
		final GridLayout glgrpOutputSetting = new GridLayout(3, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lbloutput = new Label(grpOutputSetting, SWT.NONE);
		final GridData gdlbloutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloutput.widthHint = firstColWidth;
		lbloutput.setLayoutData(gdlbloutput);
		lbloutput.setText("Output level"); //$NON-NLS-1$
		comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		final GridData gdcomoutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomoutput.widthHint = comboItemWidth;
		comoutput.setLayoutData(gdcomoutput);
		comoutput.setItems(new String[] { "Active-high", "Active-low" }); //$NON-NLS-1$//$NON-NLS-2$
		comoutput.select(0);
		new Label(grpOutputSetting, SWT.NONE);
		lbldtoutput = new Label(grpOutputSetting, SWT.NONE);
		lbldtoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lbldtoutput.setText("Dead time output level"); //$NON-NLS-1$
		comdtoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// Gets no starting items, unlike the other combos on this panel.
		comdtoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lbloutputmessage = new Label(grpOutputSetting, SWT.NONE);
		lbloutputmessage.setForeground(SWTResourceManager.getColor(36));
		// Placeholder text; initializeUI replaces it once the channel number is known.
		lbloutputmessage.setText(Messages.SlaveComposite_lblNewLabel_text);
		createGrpInterruptSetting();

	}

	@Override
	protected void initializeOption()
	{
		final IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The interrupt options are fetched through the overridable helper. Of the keys below,
		// only dutyvalue and dtvalue are null-checked before use.
		createInterruptSettingInitOption(options);
		opcomoutput = options.getOption("salveoutput"); //$NON-NLS-1$
		optextduty = options.getOption("dutyvalue"); //$NON-NLS-1$
		opdtime = options.getOption("dtvalue"); //$NON-NLS-1$
		opdtimeunit = options.getOption("dtvalueUnit"); //$NON-NLS-1$
		opcomdtoutput = options.getOption("dtoutput"); //$NON-NLS-1$
		opnpunit = options.getOption("npvalueUnit"); //$NON-NLS-1$

	}

	@Override
	protected void initializeUI()
	{
		// The output-level and dead-time output bindings run unconditionally, so those options
		// must resolve.
		new LabelTextBindingToOptionName(lbloutput, opcomoutput);
		new ComboBindingOption(comoutput, opcomoutput);

		createInterruptSettingInitUi();
		new LabelTextBindingToOptionName(lbldtoutput, opcomdtoutput);
		new ComboBindingOption(comdtoutput, opcomdtoutput);
		// The duty row is bound only if its option exists. The unit combo is bound in the same
		// branch, so when dutyvalue is missing, comnpunit keeps its unbound "ms" item.
		if (null != optextduty)
		{
			new LabelTextBindingToOptionName(lblDuty, optextduty);
			new TextBindingItem(textduty, (IDynamicItem) optextduty.getItem("dutyvalue")); //$NON-NLS-1$
			new ComboBindingOption(comnpunit, opnpunit);
		}
		// Same pattern as the duty row: the dead-time text and its unit combo are bound only when
		// dtvalue resolves.
		if (null != opdtime)
		{
			new LabelTextBindingToOptionName(lblDeadTime, opdtime);
			new TextBindingItem(textdt, (IDynamicItem) opdtime.getItem("dtvalue")); //$NON-NLS-1$
			new ComboBindingOption(comdt, opdtimeunit);
		}
		// The message names a channel pair: even channel and the next one, or odd channel and the previous one
		int slavechannelnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));
		// For channel "4", which is even, every "2" in the message becomes "4" and then every "3"
		// becomes "5". For channel "5", which is odd, "3" becomes "5" and then "2" becomes "4".
		// Both cases name the same pair, 4 and 5.
		if (slavechannelnum % 2 == 0)
		{
			lbloutputmessage.setText(Messages.SlaveComposite_lblNewLabel_text.replace("2", getAllocatable().getChannel(ChannelLevel.Level1)).replace("3", //$NON-NLS-1$ //$NON-NLS-2$
							String.valueOf(slavechannelnum + 1)));
		}
		else
		{
			lbloutputmessage.setText(Messages.SlaveComposite_lblNewLabel_text.replace("3", getAllocatable().getChannel(ChannelLevel.Level1)).replace("2", //$NON-NLS-1$ //$NON-NLS-2$
							String.valueOf(slavechannelnum - 1)));
		}
	}

	@Override
	protected void deinitializeOption()
	{

	}

	@Override
	protected void deinitializeUI()
	{

	}

	/**
	 * Uses a six-column group. The checkbox spans all six columns, the priority label and combo
	 * take two cells of the next row, and four empty labels fill the remaining cells.
	 */
	protected void createGrpInterruptSetting()
	{
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		final GridLayout glgrpInterruptSetting = new GridLayout(6, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		chkint.setText("Enable TAUD0 CH0 interrupt (INTTAUD0I0)"); //$NON-NLS-1$
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		final GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority"); //$NON-NLS-1$
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		final GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		combopriority.setItems(new String[] { "Lowest" }); //$NON-NLS-1$
		combopriority.select(0);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);

	}

	/**
	 * Expects createInterruptSettingInitOption to have set both fields; getItem is called on
	 * opchkint without a check.
	 */
	protected void createInterruptSettingInitUi()
	{
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable")); //$NON-NLS-1$
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
	}

	/**
	 * Uses the same widgets as the master panel but reads the slave-specific interrupt keys. Being
	 * protected, it can be overridden to use other keys.
	 */
	protected void createInterruptSettingInitOption(final IAllocatableOptionSource options)
	{
		opchkint = options.getOption("slaveIntEnable"); //$NON-NLS-1$
		opcombopriority = options.getOption("slaveIntPriority"); //$NON-NLS-1$
	}

}
