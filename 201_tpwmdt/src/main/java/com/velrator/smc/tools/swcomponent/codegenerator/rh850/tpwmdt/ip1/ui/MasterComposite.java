/*
 * Builds the settings panel for a master timer channel. It has a pulse-cycle group with a value, a
 * unit and a start-interrupt checkbox, then an interrupt group with enable and priority. The
 * constructor only creates and lays out widgets with starting contents. initializeOption then
 * looks up option objects by key from the allocatable's IAllocatableOptionSource, and initializeUI
 * binds each widget to those options. initializeUI reads the option fields directly, so
 * initializeOption has to run before it. The interrupt widgets and their options are handled by
 * protected helpers that the constructor and both initialize methods call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui;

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

public class MasterComposite extends AbstractComposite
{
	protected Text textpc;
	protected Label lblpc;
	protected Combo compc;
	protected Label lblpcac;
	protected Button chkgenerates;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	private IOption optextpc;
	private IOption opcompc;
	private IOption opchkgenerates;
	protected IOption opchkint;
	protected IOption opcombopriority;

	protected Group grpInputIntervalTimer;
	protected Group grpInterruptSetting;
	protected Label lblNewLabel;
	/**
	 * Sample strings that the constructor measures to size the columns. Their trailing spaces add
	 * width, so editing them changes every widget sized from firstColWidth or comboItemWidth.
	 */
	private String lbltextwidth = "Master channel select              ";
	private String cmbtwidth = "Active-high     ";
	/**
	 * Default values only; the constructor overwrites both with the measured widths.
	 */
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;

	/**
	 * Create the composite.
	 */
	public MasterComposite(Composite parent, int style)
	{
		super(parent, style);
		// The GC measures text in the parent's font, and it is disposed right after because it
		// holds a native resource. For example, if the label sample measures 200 pixels,
		// firstColWidth becomes 225, and a 90-pixel combo sample gives a comboItemWidth of 110.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		gc.dispose();
		// A single column, so each group stacks below the one before it.
		setLayout(new GridLayout(1, false));
		grpInputIntervalTimer = new Group(this, SWT.NONE);
		final GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
		grpInputIntervalTimer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputIntervalTimer.setText(Messages.textgrpmastercyc);
		lblpc = new Label(grpInputIntervalTimer, SWT.NONE);
		final GridData gdlblpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpc.widthHint = firstColWidth;
		lblpc.setLayoutData(gdlblpc);
		lblpc.setText("Pulse cycle"); //$NON-NLS-1$
		textpc = new Text(grpInputIntervalTimer, SWT.BORDER);
		final GridData gdtextpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The value field is 15 pixels wider than the measured combo width, which is what the
		// priority combo uses as is.
		gdtextpc.widthHint = comboItemWidth + 15;
		textpc.setLayoutData(gdtextpc);
		// Starting contents, set before any binding exists.
		textpc.setText("10000"); //$NON-NLS-1$
		compc = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		final GridData gdcompc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcompc.horizontalIndent = 25;
		compc.setLayoutData(gdcompc);
		compc.setItems(new String[] { "ms", "ns" }); //$NON-NLS-1$ //$NON-NLS-2$
		compc.select(0);
		chkgenerates = new Button(grpInputIntervalTimer, SWT.CHECK);
		chkgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		chkgenerates.setText("Generates INTTAUD0I0 when counting is started"); //$NON-NLS-1$
		// The checkbox spans three of the four columns, and this empty label takes the cell that
		// is left over.
		new Label(grpInputIntervalTimer, SWT.NONE);

		// Created after the pulse-cycle group, so the interrupt group appears below it in the
		// one-column layout.
		createGrpInterruptSetting();
	}

	@Override
	protected void initializeOption()
	{

		// Every option on this panel comes from this adapter, and each key must match an option
		// name that the source defines.
		final IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opchkgenerates = options.getOption("Generates"); //$NON-NLS-1$
		opcompc = options.getOption("IntervalUnit"); //$NON-NLS-1$
		optextpc = options.getOption("IntervalValue"); //$NON-NLS-1$
		createInterruptSettingInitOption(options);
	}

	@Override
	protected void initializeUI()
	{
		// Relies on initializeOption having set the option fields. getItem is called directly on
		// the Generates and IntervalValue options, so both must exist. The IntervalValue item is
		// cast to IDynamicItem, which throws ClassCastException if it is any other type.
		new LabelTextBindingToOptionName(lblpc, optextpc);
		new ComboBindingOption(this.compc, opcompc);
		new CheckButtonBindingItem(this.chkgenerates, opchkgenerates.getItem("Enable")); //$NON-NLS-1$
		createInterruptSettingInitUi();
		new TextBindingItem(textpc, (IDynamicItem) optextpc.getItem("IntervalValue")); //$NON-NLS-1$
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
	 * Uses a two-column group: the enable checkbox spans both columns, and the priority label and
	 * combo share the second row.
	 */
	protected void createGrpInterruptSetting()
	{
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		final GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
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

		// This blank label sits in the outer one-column layout and reserves a 440 by 36 pixel area
		// under the interrupt group.
		lblNewLabel = new Label(this, SWT.NONE);
		final GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = 440;
		gdlblNewLabel.heightHint = 36;
		lblNewLabel.setLayoutData(gdlblNewLabel);
		lblNewLabel.setText(""); //$NON-NLS-1$
	}

	/**
	 * Expects createInterruptSettingInitOption to have set opchkint and opcombopriority. The
	 * checkbox binds to the Enable item, and both the priority label and the combo bind to the
	 * priority option.
	 */
	protected void createInterruptSettingInitUi()
	{
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable")); //$NON-NLS-1$
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
	}

	/**
	 * Called from initializeOption. Because it is protected, a subclass can override it to use
	 * other option keys for the same widgets.
	 */
	protected void createInterruptSettingInitOption(final IAllocatableOptionSource options)
	{
		opchkint = options.getOption("IntEnable"); //$NON-NLS-1$
		opcombopriority = options.getOption("IntPriority"); //$NON-NLS-1$
	}
}
