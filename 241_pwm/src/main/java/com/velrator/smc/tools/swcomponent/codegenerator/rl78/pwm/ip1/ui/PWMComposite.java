/*
 * Builds an SWT settings panel for a PWM timer setup and ties its widgets to options of the
 * allocatable it edits. The constructor only lays out the widgets. initializeOption then looks up
 * the named options, and initializeUI binds each widget to its option, installs listeners and
 * builds the first slave tabs. Each of seven slave check buttons adds or removes a tab in the tab
 * folder, tracked in tabsCMD by channel number. Whenever a tab is selected, a fresh holder
 * composite is filled with the child allocatable's own composite for that slave. deinitializeUI
 * removes the listeners that installListeners added, and the preference methods save and restore
 * the selected tab index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class PWMComposite extends AbstractComposite {

	/**
	 * Open slave tabs, keyed by slave channel number as a decimal string such as "3".
	 * updatetabslave adds entries, removeTabCh removes them, and the click handler relabels the
	 * tabs from this map.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	protected int[] childchannelnum = new int[] { 0, 2, 4, 6 };
	/**
	 * Set in initializeOption to the level-1 channel number plus one, so a channel string "0"
	 * gives 1.
	 */
	protected int masterchannelnum = 0;

	/**
	 * Holds the slave composite shown in the selected tab. Only the latest holder is kept, and it
	 * is disposed and rebuilt on each tab change.
	 */
	protected Composite tempcompsSlave;
	protected Group grpPrescalerSetting;
	protected Group grpcyclesetting;

	protected Label lblCkClockSource;
	protected Combo comCk;
	protected Label lblClockSource;
	protected Combo comclockck;
	protected Label lblckactualValue;

	protected Group grpPwmSlave;
	protected Button ckslave1;
	protected Button ckslave2;
	protected Button ckslave3;
	protected Button ckslave4;
	protected Button ckslave5;
	protected Button ckslave6;
	protected Button ckslave7;
	protected TabFolder tabFolder;

	protected Label lblcv;
	protected Text textcv;
	protected Combo cmbcv;
	protected Label lblcvac;

	protected Group grpInterruptSetting;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Label lblmessage;

	private IOption optCk;
	private IOption optPrescaler;
	private IOption optckslave1;
	private IOption optckslave2;
	private IOption optckslave3;
	private IOption optckslave4;
	private IOption optckslave5;
	private IOption optckslave6;
	private IOption optckslave7;
	private IOption optextpc;
	private IOption opcompc;
	private IOption opchkint;
	private IOption opcombopriority;

	/**
	 * Sample texts measured in the constructor. Their pixel widths, plus a margin, become the
	 * width hints below.
	 */
	private String firstColWidthStr = "Master channel select           ";
	private String secondColWidthStr = "Active-high     ";
	private String thirdColWidthStr = "Master channel select           ";
	private String cmbColWidthStr = "Master channel select    ";
	private String tabFolderheight = "Master channel select select select select ";
	private String ckslavechannelStr = "Master channel select           ";

	/**
	 * Defaults only: the constructor replaces each of these with a measured width.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 300;
	protected int thirdColWidth = 300;
	protected int cmbColWidth = 250;
	protected int ckslavechannel = 300;
	protected int tabFolderheightHint = 220;
	protected int pincount;

	/**
	 * Slot 0 is null so that the index equals the slave channel number. The same instances are
	 * passed to both the add and the remove calls, which lets removeSelectionListener find the
	 * listener it must drop.
	 */
	private final CkslaveSelectionAdapter[] ckslaveAdapters = new CkslaveSelectionAdapter[] { null,
			new CkslaveSelectionAdapter(1), new CkslaveSelectionAdapter(2), new CkslaveSelectionAdapter(3),
			new CkslaveSelectionAdapter(4), new CkslaveSelectionAdapter(5), new CkslaveSelectionAdapter(6),
			new CkslaveSelectionAdapter(7) };

	public PWMComposite(Composite parent, int style) {
		super(parent, style);
		// A GC on the parent measures text in its font and must be disposed, which happens once
		// all six widths are taken. For example, a sample 180 pixels wide gives firstColWidth 200,
		// while ckslavechannel gets only 5 extra pixels.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 20;
		secondColWidth = gc.textExtent(secondColWidthStr).x + 20;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x + 20;
		cmbColWidth = gc.textExtent(cmbColWidthStr).x + 20;
		ckslavechannel = gc.textExtent(ckslavechannelStr).x + 5;
		// The width of this long sample plus 20 pixels is used as the tab folder's height hint.
		tabFolderheightHint = gc.textExtent(tabFolderheight).x + 20;
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);

		// PWM: Prescaler Setting
		grpPrescalerSetting = new Group(this, SWT.NONE);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(Messages.textgrpPres);

		// Three columns: the first row is the label plus comCk spanning two cells, and the second
		// is the label, the clock combo and the actual-value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText("Operation clock");

		comCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomCk = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcomCk.widthHint = cmbColWidth;
		comCk.setLayoutData(gdcomCk);
		comCk.setItems(new String[] { "CK00" });
		comCk.select(0);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText("Clock source");

		comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomclockck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcomclockck.widthHint = cmbColWidth;
		comclockck.setLayoutData(gdcomclockck);
		comclockck.setItems(new String[] { "fCLK" });
		comclockck.select(0);

		lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblckactualValue.horizontalIndent = 15;
		gdlblckactualValue.widthHint = thirdColWidth;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.textlblClkActual);
		lblckactualValue.setForeground(SWTResourceManager.getColor(36));
		// PWM: Cycle Setting
		grpcyclesetting = new Group(this, SWT.NONE);
		grpcyclesetting.setText(Messages.textgrpMasterSelect);
		// Four columns put the cycle label, value text, unit combo and actual-value label on one
		// row.
		GridLayout glgrpcyclesetting = new GridLayout(4, false);
		grpcyclesetting.setLayout(glgrpcyclesetting);
		grpcyclesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblcv = new Label(grpcyclesetting, SWT.NONE);
		GridData gdlblcv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblcv.widthHint = firstColWidth;
		lblcv.setLayoutData(gdlblcv);
		lblcv.setText("Cycle value");

		textcv = new Text(grpcyclesetting, SWT.BORDER);
		textcv.setText("100");
		GridData gdtextcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Made 18 pixels wider than the combos in the other groups.
		gdtextcv.widthHint = cmbColWidth + 18;
		textcv.setLayoutData(gdtextcv);

		cmbcv = new Combo(grpcyclesetting, SWT.READ_ONLY);
		cmbcv.setItems(new String[] { "ms", "us", "ns" });
		GridData gdcmbcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbcv.horizontalIndent = 25;
		cmbcv.setLayoutData(gdcmbcv);
		cmbcv.select(0);

		lblcvac = new Label(grpcyclesetting, SWT.NONE);
		GridData gd_lblcvac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblcvac.widthHint = 500;
		lblcvac.setLayoutData(gd_lblcvac);
		lblcvac.setText(Messages.textlblActualvalue);
		lblcvac.setForeground(SWTResourceManager.getColor(36));

		/// PWM: Interrupt Setting
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// The check button spans both columns, so the priority label and combo fall on the next
		// row.
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		chkint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = cmbColWidth;
		combopriority.setLayoutData(gdcombopriority);
		combopriority.setItems(new String[] { "Lowest" });
		combopriority.select(0);

		grpPwmSlave = new Group(this, SWT.NONE);
		// Two columns place the seven slave check buttons in four rows.
		GridLayout glgrpPwmSlave = new GridLayout(2, false);
		glgrpPwmSlave.horizontalSpacing = 20;
		grpPwmSlave.setLayout(glgrpPwmSlave);
		grpPwmSlave.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPwmSlave.setText(Messages.textgrpSlaveSelect);

		ckslave1 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave1.widthHint = ckslavechannel;
		ckslave1.setLayoutData(gdckslave1);
		ckslave1.setText("Channel 1 slave");

		ckslave2 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave2.widthHint = ckslavechannel;
		ckslave2.setLayoutData(gdckslave2);
		ckslave2.setText("Channel 2 slave");

		ckslave3 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave3.widthHint = ckslavechannel;
		ckslave3.setLayoutData(gdckslave3);
		ckslave3.setText("Channel 3 slave");

		ckslave4 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave4.widthHint = ckslavechannel;
		ckslave4.setLayoutData(gdckslave4);
		ckslave4.setText("Channel 4 slave");

		ckslave5 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave5.widthHint = ckslavechannel;
		ckslave5.setLayoutData(gdckslave5);
		ckslave5.setText("Channel 5 slave");

		ckslave6 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave6.widthHint = ckslavechannel;
		ckslave6.setLayoutData(gdckslave6);
		ckslave6.setText("Channel 6 slave");

		ckslave7 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave7.widthHint = ckslavechannel;
		ckslave7.setLayoutData(gdckslave7);
		ckslave7.setText("Channel 7 slave");
		// Channel 7 lands in the first cell of the fourth row. This empty label fills the second
		// cell, so the message label starts on a fresh row and can span both columns.
		new Label(grpPwmSlave, SWT.NONE);
		lblmessage = new Label(grpPwmSlave, SWT.NONE);
		lblmessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblmessage.setForeground(SWTResourceManager.getColor(36));
		lblmessage.setText(Messages.lblmessagestext);

		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.textgrpPwmSetting);
		grpPwmSetting.setLayout(new GridLayout(1, false));
		grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Starts with no tabs; updatetabslave adds one per checked slave channel.
		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdtabFolder.heightHint = tabFolderheightHint;
		tabFolder.setLayoutData(gdtabFolder);

	}

	/**
	 * Creates a tab for each slave button that is already checked, in channel order 1 to 7, then
	 * fills the selected tab, if any. Because updatetabslave skips channels that already have a
	 * tab, calling this again adds no duplicates.
	 */
	protected void initialTab() {
		if (!ckslave1.isDisposed() && ckslave1.getSelection()) {
			updatetabslave(1);
		}
		if (!ckslave2.isDisposed() && ckslave2.getSelection()) {
			updatetabslave(2);
		}
		if (!ckslave3.isDisposed() && ckslave3.getSelection()) {
			updatetabslave(3);
		}
		if (!ckslave4.isDisposed() && ckslave4.getSelection()) {
			updatetabslave(4);
		}
		if (!ckslave5.isDisposed() && ckslave5.getSelection()) {
			updatetabslave(5);
		}
		if (!ckslave6.isDisposed() && ckslave6.getSelection()) {
			updatetabslave(6);
		}
		if (!ckslave7.isDisposed() && ckslave7.getSelection()) {
			updatetabslave(7);
		}

		initialtabslaveUi();
	}

	@Override
	protected void initializeOption() {
		// Option names must match those of the allocatable's option source. Only the slave options
		// are checked for null later, so the others must exist before initializeUI runs.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		pincount = getPinCounts(getAllocatable().getProject());
		// Throws NumberFormatException if the level-1 channel is not a decimal integer.
		masterchannelnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1)) + 1;
		optCk = options.getOption("Operation");
		optPrescaler = options.getOption("Prescaler");
		optckslave1 = options.getOption("slavechannel1");
		optckslave2 = options.getOption("slavechannel2");
		optckslave3 = options.getOption("slavechannel3");
		optckslave4 = options.getOption("slavechannel4");
		optckslave5 = options.getOption("slavechannel5");
		optckslave6 = options.getOption("slavechannel6");
		optckslave7 = options.getOption("slavechannel7");
		optextpc = options.getOption("IntervalValue");
		opcompc = options.getOption("IntervalUnit");
		opchkint = options.getOption("MasterIntEnable");
		opcombopriority = options.getOption("MasterIntPriority");
	}

	@Override
	protected void initializeUI() {
		// Relies on initializeOption having run first, since every binding reads the option
		// fields.
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new LabelTextBindingToOptionName(lblClockSource, optPrescaler);
		new ComboBindingOption(comCk, optCk);
		new ComboBindingOption(comclockck, optPrescaler);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optPrescaler);
		new LabelTextBindingToOptionName(lblcv, optextpc);
		// The text and the actual-value label below are bound to the same dynamic item of the
		// interval option.
		new TextBindingItem(textcv, (IDynamicItem) optextpc.getItem("IntervalValue"));
		new ComboBindingOption(cmbcv, opcompc);
		new LabelTextBindingToItemActualValue(lblcvac, (IDynamicItem) optextpc.getItem("IntervalValue"));
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		// A slave button whose option is absent stays unbound, but it still gets a listener and
		// can still open a tab.
		if (optckslave1 != null) {
			new CheckButtonBindingItem(ckslave1, optckslave1.getItem("Enable"));
		}
		if (optckslave2 != null) {
			new CheckButtonBindingItem(ckslave2, optckslave2.getItem("Enable"));
		}
		if (optckslave3 != null) {
			new CheckButtonBindingItem(ckslave3, optckslave3.getItem("Enable"));
		}
		if (optckslave4 != null) {
			new CheckButtonBindingItem(ckslave4, optckslave4.getItem("Enable"));
		}
		if (optckslave5 != null) {
			new CheckButtonBindingItem(ckslave5, optckslave5.getItem("Enable"));
		}
		if (optckslave6 != null) {
			new CheckButtonBindingItem(ckslave6, optckslave6.getItem("Enable"));
		}
		if (optckslave7 != null) {
			new CheckButtonBindingItem(ckslave7, optckslave7.getItem("Enable"));
		}
		// Listeners are added only after all bindings exist. initialTab runs last, so it reads the
		// button states as they stand after binding.
		installListeners();
		initialTab();
	}

	/**
	 * Adds the tab listener and one adapter for each slave button not yet disposed. Each call adds
	 * them again, so it pairs with a single unstallListeners call through deinitializeUI.
	 */
	protected void installListeners() {
		tabFolder.addSelectionListener(tabFolderSelectionListener);

		if (!ckslave1.isDisposed()) {
			ckslave1.addSelectionListener(ckslaveAdapters[1]);
		}

		if (!ckslave2.isDisposed()) {
			ckslave2.addSelectionListener(ckslaveAdapters[2]);
		}
		if (!ckslave3.isDisposed()) {
			ckslave3.addSelectionListener(ckslaveAdapters[3]);
		}

		if (!ckslave4.isDisposed()) {
			ckslave4.addSelectionListener(ckslaveAdapters[4]);
		}

		if (!ckslave5.isDisposed()) {
			ckslave5.addSelectionListener(ckslaveAdapters[5]);
		}

		if (!ckslave6.isDisposed()) {
			ckslave6.addSelectionListener(ckslaveAdapters[6]);
		}

		if (!ckslave7.isDisposed()) {
			ckslave7.addSelectionListener(ckslaveAdapters[7]);
		}

	}

	/**
	 * Mirrors installListeners and uses the same adapter instances, so each removal matches its
	 * addition.
	 */
	protected void unstallListeners() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);

		if (!ckslave1.isDisposed()) {
			ckslave1.removeSelectionListener(ckslaveAdapters[1]);
		}

		if (!ckslave2.isDisposed()) {
			ckslave2.removeSelectionListener(ckslaveAdapters[2]);
		}
		if (!ckslave3.isDisposed()) {
			ckslave3.removeSelectionListener(ckslaveAdapters[3]);
		}

		if (!ckslave4.isDisposed()) {
			ckslave4.removeSelectionListener(ckslaveAdapters[4]);
		}

		if (!ckslave5.isDisposed()) {
			ckslave5.removeSelectionListener(ckslaveAdapters[5]);
		}

		if (!ckslave6.isDisposed()) {
			ckslave6.removeSelectionListener(ckslaveAdapters[6]);
		}

		if (!ckslave7.isDisposed()) {
			ckslave7.removeSelectionListener(ckslaveAdapters[7]);
		}

	}

	/**
	 * Shared click handler for the slave buttons; channel is the number the instance was built
	 * with, from 1 to 7.
	 */
	protected class CkslaveSelectionAdapter extends SelectionAdapter {
		private int channel;

		public CkslaveSelectionAdapter(int num) {
			channel = num;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// The event source is taken to be a Button, since only the slave check buttons are
			// given this adapter.
			boolean selected = ((Button) e.getSource()).getSelection();

			if (selected) {
				updatetabslave(channel);
			} else {
				// Unchecking calls removeTabCh, which expects tabsCMD to hold a tab for that
				// channel.
				removeTabCh(Integer.toString(channel));
			}

			if (!tabFolder.isDisposed()) {
				tabFolder.redraw();
			}

			// When exactly one tab is left or has just been created, that tab is filled right
			// away.
			if (1 == tabFolder.getItemCount()) {
				initialtabslaveUi();
			}

			// Tab i gets the title of the i-th key in tabsCMD iteration order, so the titles
			// follow the map's order over the remaining tabs. In Messages.tabslave, #n is replaced
			// by the channel number, such as "5".
			int tabindx = 0;
			for (Map.Entry<String, TabItem> entry : tabsCMD.entrySet()) {
				String channelnum = entry.getKey();
				tabFolder.getItem(tabindx).setText(Messages.tabslave.replace("#n", channelnum));
				tabindx++;
			}

			// Refills whichever tab is selected after the change, then asks for a deferred layout
			// of it.
			initialtabslaveUi();
			layoutSelectedTabLater(tabFolder);
		}
	}

	protected void deinitializeOption() {
	}

	/**
	 * Removes the listeners added during initializeUI.
	 */
	protected void deinitializeUI() {
		unstallListeners();
	}

	/**
	 * On a tab change, the old holder is disposed before a new one is built for the selected tab.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			if (tempcompsSlave != null) {
				tempcompsSlave.dispose();
			}
			initialtabslaveUi();
		}
	};

	/**
	 * Returns the last character of the tab text, so a title ending in "3" gives "3". Channel
	 * numbers must therefore be a single digit. An empty text would throw, and addslaveUI guards
	 * against that.
	 */
	private String subtabtext(String tabtext) {
		String subtabtext = tabtext.substring(tabtext.length() - 1, tabtext.length());
		return subtabtext;
	}

	/**
	 * Does nothing when no tab is selected, for example while the folder has no tabs.
	 */
	private void initialtabslaveUi() {
		if (-1 != tabFolder.getSelectionIndex()) {
			addslaveUI();
		}
	}

	private void addslaveUI() {
		// A new holder composite is created on every call, and only the latest one is kept in
		// tempcompsSlave. The previous one is disposed before the new one is created.
		if (tempcompsSlave != null && !tempcompsSlave.isDisposed()) {
			tempcompsSlave.dispose();
		}
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		if (!tabtext.isEmpty()) {
			// Child allocatables are looked up as "Slave" plus the channel digit, such as
			// "Slave3". When no such child exists, the new holder is not attached to any tab.
			String cmdKey = "Slave" + subtabtext(tabtext);
			if (getAllocatable().containsChild(cmdKey)) {
				Allocatable cmd = getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
				// Only the selected tab gets the holder as its control; the other tabs keep
				// whatever control they had.
				tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
			}
		}
	}

	/**
	 * Expects cmdname to be a key of tabsCMD. The item is looked up, dropped from the map and then
	 * disposed, which removes it from the tab folder.
	 */
	protected void removeTabCh(String cmdname) {
		TabItem tabCMD = tabsCMD.get(cmdname);
		tabsCMD.remove(cmdname);
		tabCMD.dispose();
	}

	protected void updatetabslave(int numslave) {
		String slavename = Integer.toString(numslave);
		// Allows one tab per channel: a second request for a channel that already has a tab is
		// ignored. New tabs go to the end of the folder.
		if (tabsCMD.get(slavename) == null) {
			if (!tabFolder.isDisposed()) {
				TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
				tabCMD.setText(Messages.tabslave.replace("#n", Integer.toString(numslave)));
				tabsCMD.put(slavename, tabCMD);
			}
		}
	}

	/**
	 * Has an empty body here, so calling it has no effect.
	 */
	protected void addChildslave(String cmdNo) {
	}

	/**
	 * Saves the selected tab index, which is -1 when no tab is selected, under the key "tabindex".
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex", this.tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		// Reads back the index stored by getPreference under the same key.
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);
		// The slave panel is rebuilt here only for a non-zero index.
		if (index != 0) {
			initialtabslaveUi();
		}
	}

	protected int getDevicePinCount() {
		// Resolves the project through the allocator's context, then asks the platform service for
		// that project's pin count.
		ISMCProject smcProject = this.getAllocatable().getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}

		};
		return getPlatforService.run().getPlatform().getPinCount();
	}

	/**
	 * Does the same lookup as getDevicePinCount, but for a given project. The result is boxed to
	 * Integer, and initializeOption unboxes it into pincount.
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				int pinCounts = platformServiceEntry.getPlatform().getPinCount();
				return pinCounts;
			}

		};
		return getPinCounts.run();
	}
}
