/*
 * Builds the settings page of a PWM unit, binds its widgets to the unit's options and keeps one
 * tab per enabled child in step with the children. The constructor only lays out widgets and
 * measures column widths. initializeOption fetches the option source; initializeUI needs it, binds
 * the widgets and disposes those whose option is absent. It also registers an enable listener on
 * every child and builds the tabs. refreshTabs rebuilds all tabs, at start and on every child
 * enable change, and deinitializeUI removes the listener again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.Messages;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of a PWM unit: the clock setting, the master channel selection, one check box per
 * slave channel (slavechannel1 to slavechannel15) and a tab for each enabled MASTER and SLAVE
 * child, showing that child's own page. The tabs follow the children's enable state.
 */
public class PWMComposite extends AbstractComposite {

	/**
	 * Widths are in pixels, measured from sample strings in the parent's font, so the columns grow
	 * with the font size.
	 */
	protected int firstColWidth;
	protected int comboItemWidth;
	protected int tabFolderheightHint;
	/** Extra height of the tab folder, for pages taller than the default. */
	protected int salveheight;

	protected Label lblOperation;
	protected Combo cmbOperation;
	protected Label lblPrescaler;
	protected Combo cmbPrescaler;
	protected Label lblActualValue;
	protected Label lblBaud;
	protected Text textBaud;
	protected Label lblMaster;
	protected Combo cmbMaster;

	/**
	 * Check box n is bound to option slavechannel n, and initializeUI disposes the box when that
	 * option is missing.
	 */
	protected Button ckslave1;
	protected Button ckslave2;
	protected Button ckslave3;
	protected Button ckslave4;
	protected Button ckslave5;
	protected Button ckslave6;
	protected Button ckslave7;
	protected Button ckslave8;
	protected Button ckslave9;
	protected Button ckslave10;
	protected Button ckslave11;
	protected Button ckslave12;
	protected Button ckslave13;
	protected Button ckslave14;
	protected Button ckslave15;

	protected TabFolder tabFolder;

	/**
	 * initializeUI dereferences this field without a check, so initializeOption must have run
	 * first.
	 */
	protected IAllocatableOptionSource options;

	/**
	 * Enable events only schedule the rebuild, which asyncExec runs later on the display's UI
	 * thread. refreshTabs checks disposal again because the folder may be disposed before the
	 * runnable runs.
	 */
	private final IAllocatableEnableListener childEnableListener = new IAllocatableEnableListener() {
		public void enableChanged(AllocatableEnableEvent event) {
			if (!tabFolder.isDisposed()) {
				tabFolder.getDisplay().asyncExec(() -> {
					refreshTabs();
					layoutSelectedTabLater(tabFolder);
				});
			}
		}
	};

	public PWMComposite(Composite parent, int style) {
		super(parent, style);
		// A GC holds a native resource, so it is disposed as soon as the widths are measured.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent("Master channel select      ").x + 25;
		comboItemWidth = gc.textExtent("Active-high     ").x + 20;
		tabFolderheightHint = gc.textExtent("AAAAAAAAAAAAAAAAAAAAAAAAAA").x + 10;
		gc.dispose();
		setLayout(new GridLayout(1, false));

		Group grpClockSetting = new Group(this, SWT.NONE);
		grpClockSetting.setText(Messages.textgrpPres);
		grpClockSetting.setLayout(new GridLayout(3, false));
		grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblOperation = newLabel(grpClockSetting);
		cmbOperation = newCombo(grpClockSetting);
		// This blank label fills the third column, so the prescaler starts a new row. The clock
		// group's rows are Operation, combo, blank; then Prescaler, combo, actual value; then Baud
		// and a text field spanning two columns.
		new Label(grpClockSetting, SWT.NONE);
		lblPrescaler = newLabel(grpClockSetting);
		cmbPrescaler = newCombo(grpClockSetting);
		lblActualValue = new Label(grpClockSetting, SWT.NONE);
		lblActualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblActualValue.setText(Messages.textlblClockActual);
		lblBaud = newLabel(grpClockSetting);
		textBaud = new Text(grpClockSetting, SWT.BORDER);
		GridData gdBaud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBaud.widthHint = comboItemWidth;
		textBaud.setLayoutData(gdBaud);

		Group grpMasterSetting = new Group(this, SWT.NONE);
		grpMasterSetting.setText(Messages.textgrpMaster);
		grpMasterSetting.setLayout(new GridLayout(2, false));
		grpMasterSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblMaster = newLabel(grpMasterSetting);
		cmbMaster = newCombo(grpMasterSetting);

		Group grpSlaveSetting = new Group(this, SWT.NONE);
		grpSlaveSetting.setText(Messages.textgrpPwmSlave);
		// With three columns, the fifteen boxes wrap into five rows in channel order. A disposed
		// box drops out and the boxes after it move up.
		grpSlaveSetting.setLayout(new GridLayout(3, false));
		grpSlaveSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ckslave1 = newSlaveButton(grpSlaveSetting, 1);
		ckslave2 = newSlaveButton(grpSlaveSetting, 2);
		ckslave3 = newSlaveButton(grpSlaveSetting, 3);
		ckslave4 = newSlaveButton(grpSlaveSetting, 4);
		ckslave5 = newSlaveButton(grpSlaveSetting, 5);
		ckslave6 = newSlaveButton(grpSlaveSetting, 6);
		ckslave7 = newSlaveButton(grpSlaveSetting, 7);
		ckslave8 = newSlaveButton(grpSlaveSetting, 8);
		ckslave9 = newSlaveButton(grpSlaveSetting, 9);
		ckslave10 = newSlaveButton(grpSlaveSetting, 10);
		ckslave11 = newSlaveButton(grpSlaveSetting, 11);
		ckslave12 = newSlaveButton(grpSlaveSetting, 12);
		ckslave13 = newSlaveButton(grpSlaveSetting, 13);
		ckslave14 = newSlaveButton(grpSlaveSetting, 14);
		ckslave15 = newSlaveButton(grpSlaveSetting, 15);

		initGrpPwmSetting();
	}

	/**
	 * Builds the group holding the tab folder of the channel pages.
	 */
	protected void initGrpPwmSetting() {
		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.grpPwmSetting);
		grpPwmSetting.setLayout(new GridLayout(1, false));
		grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdtabFolder.heightHint = tabFolderheightHint + salveheight;
		tabFolder.setLayoutData(gdtabFolder);
	}

	@Override
	protected void initializeOption() {
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	}

	@Override
	protected void initializeUI() {
		// bindCombo disposes both widgets when the option is missing, so an unsupported setting
		// disappears from the page.
		bindCombo(lblOperation, cmbOperation, options.getOption("Operation"));
		IOption prescaler = options.getOption("Prescaler");
		bindCombo(lblPrescaler, cmbPrescaler, prescaler);
		if (prescaler != null) {
			// The actual-value label follows the prescaler option. Without a prescaler it keeps
			// the fixed text set in the constructor.
			new LabelTextBindingToOptionActualValue(lblActualValue, prescaler);
		}
		IOption baud = options.getOption("Bauevalue");
		if (baud != null) {
			new LabelBindingOption(lblBaud, baud);
			// The Bauevalue item must be an IDynamicItem, or the cast throws ClassCastException.
			new TextBindingItem(textBaud, (IDynamicItem) baud.getItem("Bauevalue"));
		} else {
			lblBaud.dispose();
			textBaud.dispose();
		}
		bindCombo(lblMaster, cmbMaster, options.getOption("masterchannelsel"));
		Button[] slaves = { ckslave1, ckslave2, ckslave3, ckslave4, ckslave5, ckslave6, ckslave7, ckslave8,
				ckslave9, ckslave10, ckslave11, ckslave12, ckslave13, ckslave14, ckslave15 };
		// i runs from 1 to 15 to match the keys slavechannel1 to slavechannel15, while the array
		// is zero-based. For example, i = 4 reads slavechannel4 and binds ckslave4 at index 3.
		for (int i = 1; i <= slaves.length; i++) {
			IOption slave = options.getOption("slavechannel" + i);
			// A device layout may already have dropped the box; a masked option drops it here.
			if (slaves[i - 1].isDisposed()) {
				continue;
			}
			if (slave == null) {
				slaves[i - 1].dispose();
			} else {
				// The box is bound to the Enable item of its slave option, not to the option
				// itself.
				new CheckButtonBindingItem(slaves[i - 1], slave.getItem("Enable"));
			}
		}
		// Every child gets the listener, enabled or not, so a child that becomes enabled later can
		// add its tab.
		for (Allocatable child : getAllocatable().getChildren()) {
			child.addEnableListener(childEnableListener);
		}
		refreshTabs();
		// The disposals above change the grid, so the whole tree is laid out again with its caches
		// flushed.
		layout(true, true);
	}

	/**
	 * Rebuilds one tab per enabled child, in child order, each showing the child's own page.
	 */
	protected void refreshTabs() {
		// This method also runs from the asyncExec runnable, which may fire after the page is
		// gone.
		if (tabFolder.isDisposed()) {
			return;
		}
		// getControl is read before the item is disposed, because a disposed TabItem throws on
		// access. The page is a child of the folder, not of the item, so it needs its own dispose;
		// without it, old pages would stay in the folder.
		for (TabItem item : tabFolder.getItems()) {
			Control control = item.getControl();
			item.dispose();
			if (control != null) {
				control.dispose();
			}
		}
		// Tabs follow getChildren order and skip disabled children, and each tab's text is the
		// child's name. For example, if the first and third children are enabled and the second is
		// not, two tabs result.
		for (Allocatable child : getAllocatable().getChildren()) {
			if (!child.getEnable()) {
				continue;
			}
			TabItem tab = new TabItem(tabFolder, SWT.NONE);
			tab.setText(child.getName());
			ICompositeSource source = child.getAdapter(ICompositeSource.class);
			// A child without a composite source still gets a tab, but with no page inside it.
			if (source != null) {
				tab.setControl(source.createComposite(tabFolder, SWT.NONE));
			}
		}
	}

	@Override
	protected void deinitializeOption() {
		options = null;
	}

	@Override
	protected void deinitializeUI() {
		// Removes the same listener instance that initializeUI added, which the final field makes
		// possible.
		for (Allocatable child : getAllocatable().getChildren()) {
			child.removeEnableListener(childEnableListener);
		}
	}

	/**
	 * Hook for a device layout to add a master child on the given channel.
	 */
	protected void addChildma(String cmdNo) {
	}

	/**
	 * Hook for a device layout to add a slave child on the given channel.
	 */
	protected void addChildslave(String cmdNo) {
	}

	private Label newLabel(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = firstColWidth;
		label.setLayoutData(gd);
		return label;
	}

	private Combo newCombo(Composite parent) {
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = comboItemWidth;
		combo.setLayoutData(gd);
		return combo;
	}

	private Button newSlaveButton(Composite parent, int channel) {
		Button button = new Button(parent, SWT.CHECK);
		// The #n placeholder in the message becomes the channel number, so channel 7 shows 7 in
		// its place.
		button.setText(Messages.textckSlave.replace("#n", Integer.toString(channel)));
		return button;
	}

	private void bindCombo(Label label, Combo combo, IOption option) {
		// A missing option removes the label and the combo from the page instead of leaving them
		// unbound.
		if (option == null) {
			label.dispose();
			combo.dispose();
			return;
		}
		new LabelBindingOption(label, option);
		new ComboBindingOption(combo, option);
	}
}
