/*
 * Builds the PWM master's settings page in three steps that must run in this order. The
 * constructor lays out the SWT widgets in four groups. initializeOption looks up the master's
 * options through its IAllocatableOptionSource adapter. initializeUI binds each widget to an
 * option or item, then appends a tab folder with one settings page per slave child. The option
 * fields are the state shared between the last two steps: initializeUI reads them without looking
 * them up again, so it only works after initializeOption has run.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of the PWM master: prescaler, the slave channels used, the cycle and the master
 * interrupt, followed by the settings pages of its slave channels.
 */
public class PWMComposite extends AbstractComposite {

	/**
	 * Prescaler group widgets; its second row pairs the clock source combo with the label showing
	 * its actual value.
	 */
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;

	/* one check box per slave channel, slavechannel1 to slavechannel7 */
	protected Button ckslave1;
	protected Button ckslave2;
	protected Button ckslave3;
	protected Button ckslave4;
	protected Button ckslave5;
	protected Button ckslave6;
	protected Button ckslave7;

	/**
	 * Cycle group widgets, all four in one row of the four-column group: name label, value text,
	 * unit combo and actual value label.
	 */
	protected Label lblCycle;
	protected Text txtCycle;
	protected Combo cmbCycleUnit;
	protected Label lblCycleActualValue;

	protected Button chkMasterInt;
	protected Label lblMasterPriority;
	protected Combo cmbMasterPriority;

	/**
	 * Filled by initializeOption. optInterval and optMasterIntEnable must exist, because
	 * initializeUI calls getItem on them without a null check.
	 */
	protected IOption optOperationClock;
	protected IOption optClockSource;
	protected IOption optInterval;
	protected IOption optIntervalUnit;
	protected IOption optMasterIntEnable;
	protected IOption optMasterIntPriority;

	public PWMComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		Group grpPrescaler = createGroup(Messages.textgrpPres, 3);
		lblOperationClock = new Label(grpPrescaler, SWT.NONE);
		cmbOperationClock = new Combo(grpPrescaler, SWT.READ_ONLY);
		// Empty filler, so the clock source label starts the second row of the three-column grid
		// instead of sitting beside the operation clock combo.
		new Label(grpPrescaler, SWT.NONE);
		lblClockSource = new Label(grpPrescaler, SWT.NONE);
		cmbClockSource = new Combo(grpPrescaler, SWT.READ_ONLY);
		lblClockActualValue = new Label(grpPrescaler, SWT.NONE);
		lblClockActualValue.setText(Messages.textlblClkActual);

		// The column count comes from IP1Constants.SLAVE rather than a literal; the seven check
		// boxes follow in slave channel order.
		Group grpSlaveSelect = createGroup(Messages.textgrpSlaveSelect, IP1Constants.SLAVE);
		ckslave1 = new Button(grpSlaveSelect, SWT.CHECK);
		ckslave2 = new Button(grpSlaveSelect, SWT.CHECK);
		ckslave3 = new Button(grpSlaveSelect, SWT.CHECK);
		ckslave4 = new Button(grpSlaveSelect, SWT.CHECK);
		ckslave5 = new Button(grpSlaveSelect, SWT.CHECK);
		ckslave6 = new Button(grpSlaveSelect, SWT.CHECK);
		ckslave7 = new Button(grpSlaveSelect, SWT.CHECK);

		Group grpCycle = createGroup(Messages.textgrpmastercycle, 4);
		lblCycle = new Label(grpCycle, SWT.NONE);
		txtCycle = new Text(grpCycle, SWT.BORDER);
		txtCycle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbCycleUnit = new Combo(grpCycle, SWT.READ_ONLY);
		lblCycleActualValue = new Label(grpCycle, SWT.NONE);
		lblCycleActualValue.setText(Messages.textlblActualvalue);

		Group grpInterrupt = createGroup(Messages.textgrpInterrupt, 2);
		chkMasterInt = new Button(grpInterrupt, SWT.CHECK);
		chkMasterInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblMasterPriority = new Label(grpInterrupt, SWT.NONE);
		cmbMasterPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
	}

	/**
	 * Adds a titled group to this page that stretches horizontally but not vertically, with a grid
	 * of the given column count, so widgets fill it row by row in creation order.
	 */
	protected Group createGroup(String title, int columns) {
		Group group = new Group(this, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		return group;
	}

	@Override
	protected void initializeOption() {
		// Each lookup may return null when the device lacks the option; the fields keep whatever
		// the source returned.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOperationClock = options.getOption(IP1Constants.OPTION_OPERATION);
		optClockSource = options.getOption(IP1Constants.OPTION_PRESCALER);
		optInterval = options.getOption(IP1Constants.OPTION_INTERALVALUE);
		optIntervalUnit = options.getOption(IP1Constants.OPTION_INTERVALUIT);
		optMasterIntEnable = options.getOption(IP1Constants.OPTION_MASTERINTENABLE);
		optMasterIntPriority = options.getOption(IP1Constants.OPTION_MASTERINTPRIORITY);
	}

	@Override
	protected void initializeUI() {
		new LabelBindingOption(lblOperationClock, optOperationClock);
		new ComboBindingOption(cmbOperationClock, optOperationClock);
		new LabelBindingOption(lblClockSource, optClockSource);
		new ComboBindingOption(cmbClockSource, optClockSource);
		new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockSource);

		// A slave channel the device lacks has no option; its check box stays unbound.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Array index i maps to option slavechannel(i + 1), so ckslave1 binds to slavechannel1. A
		// disposed check box is skipped as well, since SWT rejects operations on disposed widgets.
		Button[] slaves = { ckslave1, ckslave2, ckslave3, ckslave4, ckslave5, ckslave6, ckslave7 };
		for (int i = 0; i < slaves.length; i++) {
			IOption optSlave = options.getOption(IP1Constants.OPTION_SLAVE + (i + 1));
			if (optSlave != null && !slaves[i].isDisposed()) {
				new CheckButtonBindingItem(slaves[i], optSlave.getItem(IP1Constants.ITEM_ENABLE));
			}
		}

		new LabelTextBindingToOptionName(lblCycle, optInterval);
		// TextBindingItem takes an IDynamicItem, so the interval item is cast; an item of another
		// kind would throw ClassCastException here.
		new TextBindingItem(txtCycle, (IDynamicItem) optInterval.getItem(IP1Constants.ITEM_INTERALVALUE));
		new ComboBindingOption(cmbCycleUnit, optIntervalUnit);
		// The actual value label follows the same interval item that the text box edits, so it
		// tracks the typed cycle.
		new LabelTextBindingToItemActualValue(lblCycleActualValue, optInterval.getItem(IP1Constants.ITEM_INTERALVALUE));

		new CheckButtonBindingItem(chkMasterInt, optMasterIntEnable.getItem(IP1Constants.ITEM_ENABLE));
		new LabelBindingOption(lblMasterPriority, optMasterIntPriority);
		new ComboBindingOption(cmbMasterPriority, optMasterIntPriority);

		// One tab per slave channel that has its option, holding the slave's own settings page.
		TabFolder tabSlaves = new TabFolder(this, SWT.NONE);
		tabSlaves.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		for (Allocatable child : getAllocatable().getChildren()) {
			// The child's Level2 channel is appended to OPTION_SLAVE as it stands. A child on
			// channel 3 therefore gets a tab only if the master's option source returns an option
			// for slavechannel3.
			String channel = child.getChannel(ChannelLevel.Level2);
			if (options.getOption(IP1Constants.OPTION_SLAVE + channel) != null) {
				TabItem tabSlave = new TabItem(tabSlaves, SWT.NONE);
				tabSlave.setText(Messages.tabslave + channel);
				// The slave page is created with the tab folder as its parent, which SWT requires
				// of a control set on a TabItem; the page comes from the child's own
				// ICompositeSource.
				tabSlave.setControl(child.getAdapter(ICompositeSource.class).createComposite(tabSlaves, SWT.NONE));
			}
		}
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
