/*
 * Builds the settings panel for this component. The panel has a clock and baud group, master and
 * slave channel selectors, and a tab folder whose tabs follow which MASTER and SLAVE child
 * allocatables are enabled. initializeOption first registers enable listeners on those children
 * and then reads the options; initializeUI binds the widgets to the options and builds the tabs.
 * Tabs live in tabsCMD keyed by channel number, and master and slave tabs share those keys;
 * masteroldnum records the master tab that slave updates must keep. Only the selected tab gets
 * content, rebuilt into tempcompsMaster or tempcompsSlave from the child's ICompositeSource
 * whenever the selection or an enable state changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

public class TPWMDTComposite extends AbstractComposite {
	protected List<Button> ckslavelist = new ArrayList<Button>();
	protected List<Integer> tabitem = new ArrayList<Integer>();
	protected List<IOption> optslavelist = new ArrayList<IOption>();
	/**
	 * Open tabs keyed by channel number as a string; a master and a slave with the same number
	 * share one key, so at most one tab exists per number.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	/**
	 * Master tab candidates: only these even channel numbers are checked for enabled MASTER
	 * children, while slaves are checked over 1 to 15.
	 */
	protected static final int CHILD_CHANNELNUM[] = { 0, 2, 4, 6, 8, 10, 12, 14 };
	/**
	 * Channel of the enabled master found last in CHILD_CHANNELNUM order, so the highest enabled
	 * one; slave passes never remove the tab under this key.
	 */
	protected int masteroldnum = 0;
	/**
	 * Content container of a selected master tab, disposed and recreated on every rebuild before
	 * being set as the tab's control.
	 */
	protected Composite tempcompsMaster;
	protected Composite tempcompsSlave;
	private final MasterAllocatableEnableListener masterEnableListener = new MasterAllocatableEnableListener();
	private final SlaveAllocatableEnableListener slaveEnableListener = new SlaveAllocatableEnableListener();
	protected Text textBaud;
	protected Group grpPrescalerSetting;
	protected Label lblCkClockSource;
	protected Combo comCk;
	protected Label lblClockSource;
	protected Combo comclockck;
	protected Label lblckactualValue;
	protected Label lblBaud;
	protected Label lblMaster;
	protected Combo cmbmasternum;
	protected TabFolder tabFolder;
	private IOption optCk;
	private IOption optOPeration;
	private IOption optBauevalue;
	private IOption opmasterch;
	private IOption opslavech;
	private IOption opslave3ch;
	private IOption opcarriercycle;
	private IOption opnormalpharse;
	private IOption opreversepharse;
	protected Label lblslave;
	protected Combo cmbslavenum;
	protected Label lblslave3;
	protected Label lblcyclevalue;
	protected Label lblnormalvalue;
	protected Label lblreversevalue;
	protected Combo cmbslavenum3;
	protected Map<Integer, IOption> optsCH = new HashMap<Integer, IOption>();
	/**
	 * Sample strings measured with a GC in the constructor to size columns to the current font;
	 * their text is never shown.
	 */
	private String lbltextwidth = "Master channel select                 ";
	private String cmbtwidth = "Active-high     ";
	/**
	 * Defaults that the constructor replaces with measured text widths plus padding.
	 */
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;
	protected int textBaudWidth = 120;
	private String baudwidth = "0x10000";
	protected double zoomFactor;

	public TPWMDTComposite(Composite parent, int style) {
		super(parent, style);

		// Compute firstColWidth, comboItemWidth and textBaudWidth from sample text
		GC gc = new GC(parent);
		// Example: if the label sample measures 200 px, firstColWidth becomes 225; a 110 px combo
		// sample gives comboItemWidth 130.
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		// The GC holds a native resource, so it is released right after measuring.
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 75;
		setLayout(gridLayout);

		grpPrescalerSetting = new Group(this, SWT.NONE);
		GridData gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1200;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(Messages.textgrpPres);

		// Five columns: row one holds the operation clock label and combo plus three fillers; row
		// two holds clock source label, combo, baud label, baud text and actual-value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText("Operation clock");

		comCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomCk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomCk.widthHint = comboItemWidth;
		comCk.setLayoutData(gdcomCk);

		// Fillers complete the first five-column row so the clock source label starts a new row.
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText("Clock source");

		comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomclockck = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomclockck.widthHint = comboItemWidth;
		comclockck.setLayoutData(gdcomclockck);

		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gd_lblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBaud.horizontalIndent = 25;
		lblBaud.setLayoutData(gd_lblBaud);
		lblBaud.setText("Baud rate");

		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		// Placeholder that stays unless initializeUI binds this text, which it does only when the
		// baud option exists.
		textBaud.setText("1");
		GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextBaud.widthHint = textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);

		lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblckactualValue.horizontalIndent = 25;
		gdlblckactualValue.widthHint = 304;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.textlblActual);
		lblckactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Group grpPwmMasterSelect = new Group(this, SWT.NONE);
		grpPwmMasterSelect.setText(Messages.textgrpInputint);
		// Two columns so each selector label sits beside its combo, one pair per row.
		GridLayout glgrpPwmMasterSelect = new GridLayout(2, false);
		grpPwmMasterSelect.setLayout(glgrpPwmMasterSelect);

		GridData gdgrpPwmMasterSelect = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpPwmMasterSelect.widthHint = 877;
		grpPwmMasterSelect.setLayoutData(gdgrpPwmMasterSelect);

		lblMaster = new Label(grpPwmMasterSelect, SWT.NONE);
		GridData gdlblMaster = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblMaster.widthHint = firstColWidth;
		lblMaster.setLayoutData(gdlblMaster);
		lblMaster.setText("Master channel select");

		cmbmasternum = new Combo(grpPwmMasterSelect, SWT.READ_ONLY);
		GridData gdcmbmasternum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbmasternum.widthHint = comboItemWidth;
		cmbmasternum.setLayoutData(gdcmbmasternum);

		lblslave = new Label(grpPwmMasterSelect, SWT.NONE);
		lblslave.setText("Slave2 channel select");

		cmbslavenum = new Combo(grpPwmMasterSelect, SWT.READ_ONLY);
		GridData gdcmbslavenum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbslavenum.widthHint = comboItemWidth;
		cmbslavenum.setLayoutData(gdcmbslavenum);

		lblslave3 = new Label(grpPwmMasterSelect, SWT.NONE);
		lblslave3.setText("Slave3 channel select");

		cmbslavenum3 = new Combo(grpPwmMasterSelect, SWT.READ_ONLY);
		cmbslavenum3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Tabs group
		createTabsetting();
	}

	protected void createTabsetting() {
		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.textgrpTabsetting);
		// Three columns; each value label is followed by two fillers so it occupies its own row
		// above the tab folder.
		grpPwmSetting.setLayout(new GridLayout(3, false));
		GridData gdgrpPwmSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Height derived from the measured widths, e.g. 225 + 130 + 40 = 395 px.
		gdgrpPwmSetting.heightHint = firstColWidth + comboItemWidth + 40;
		grpPwmSetting.setLayoutData(gdgrpPwmSetting);

		lblcyclevalue = new Label(grpPwmSetting, SWT.NONE);
		lblcyclevalue.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		lblcyclevalue.setForeground(SWTResourceManager.getColor(36));
		lblcyclevalue.setText(Messages.TPWMDTComposite_lblcyclevalue_text);
		new Label(grpPwmSetting, SWT.NONE);
		new Label(grpPwmSetting, SWT.NONE);

		lblnormalvalue = new Label(grpPwmSetting, SWT.NONE);
		GridData gd_lblnormalvalue = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_lblnormalvalue.widthHint = 649;
		lblnormalvalue.setLayoutData(gd_lblnormalvalue);
		lblnormalvalue.setForeground(SWTResourceManager.getColor(36));
		lblnormalvalue.setText(Messages.TPWMDTComposite_lblnormalvalue_text);
		new Label(grpPwmSetting, SWT.NONE);
		new Label(grpPwmSetting, SWT.NONE);

		lblreversevalue = new Label(grpPwmSetting, SWT.NONE);
		lblreversevalue.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		lblreversevalue.setForeground(SWTResourceManager.getColor(36));
		lblreversevalue.setText(Messages.TPWMDTComposite_lblreversevalue_text);
		new Label(grpPwmSetting, SWT.NONE);
		new Label(grpPwmSetting, SWT.NONE);

		// Tab CMD
		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		// Spans all three columns; the width hint is twice label plus combo width, e.g. (225 +
		// 130) * 2 = 710 px.
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		gd_tabFolder.widthHint = (firstColWidth + comboItemWidth) * 2;
		gd_tabFolder.heightHint = firstColWidth + 30;
		tabFolder.setLayoutData(gd_tabFolder);

	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Registers enable listeners on the MASTER and SLAVE children before the options are read,
		// so later enable changes reach the tab logic.
		this.initialize();
		// Master
		opmasterch = options.getOption("masterchannelsel");
		opslavech = options.getOption("slavechannelsel");
		opslave3ch = options.getOption("slave3channelsel");

		// Optional option: initializeUI checks it for null before binding the baud widgets.
		optBauevalue = options.getOption("Bauevalue");

		// Prescaler
		optCk = options.getOption("Operation");
		optOPeration = options.getOption("Prescaler");

		opcarriercycle = options.getOption("carriercycle");
		opnormalpharse = options.getOption("normalpharse");
		opreversepharse = options.getOption("reversepharse");

	}

	/**
	 * Rebuilds slave tabs. It first drops every tab except the current master's. Then, for slaves
	 * 1 to 15, it adds a tab when the child is enabled and the slave selection differs from the
	 * master selection, and removes it otherwise. getChild is called without containsChild, so
	 * SLAVE1 to SLAVE15 are expected to exist.
	 */
	private void ckslaveoptionselecteion() {
		// Control TabItem enable and disable
		mastermoveslave();

		for (int i = 1; i < 0x10; i++) {
			// When the slave and master channel selections have equal inputs, every slave tab is
			// removed.
			if ((this.getAllocatable().getChild("SLAVE" + i).getEnable() == true)
					&& !(opslavech.getSelection().getInput().equals(opmasterch.getSelection().getInput()))) {
				updatetabslave(i);
			} else {
				removetabslave(i);
			}
		}
	}

	/**
	 * Rebuilds master tabs: removes tabs for keys 0 to 15, slave tabs included, adds one per
	 * enabled MASTER child, and then refreshes the master content. It must run before
	 * ckslaveoptionselecteion, which relies on the masteroldnum set here.
	 */
	private void ckmasteroptionselecteion() {
		// Remove all existing tabs
		for (int i = 0x0; i < 0x10; i++) {
			removetabmaster(i);
		}

		for (int channelNum : CHILD_CHANNELNUM) {
			if ((this.getAllocatable().getChild("MASTER" + channelNum).getEnable() == true)) {
				updatetabmaster(channelNum);
				// Later enabled channels overwrite this, so with MASTER2 and MASTER6 enabled it
				// ends as 6.
				masteroldnum = channelNum;
			}
		}

		// New tabs are appended and all tabs were cleared above, so index 0 is a master tab
		// whenever a master is enabled.
		initialtabmasterUi();

	}

	/**
	 * Removes every tab except the one keyed by masteroldnum; the caller then re-adds the slave
	 * tabs it needs.
	 */
	private void mastermoveslave() {
		for (int i = 0x0; i < 0x10; i++) {
			if (i != masteroldnum) {
				String remasterNo = Integer.toString(i);
				if (tabsCMD.get(remasterNo) != null) {
					removeTabCh(remasterNo);
				}
			}
		}
	}

	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblClockSource, optOPeration);
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new ComboBindingOption(comclockck, optOPeration);
		new ComboBindingOption(comCk, optCk);

		// Without the baud option, the label and text keep their constructor defaults.
		if (optBauevalue != null) {
			new LabelBindingOption(lblBaud, optBauevalue);
			new TextBindingItem(textBaud,
					(IDynamicItem) optBauevalue.getItem("Bauevalue"));
		}

		new ComboBindingOption(cmbmasternum, opmasterch);
		new ComboBindingOption(cmbslavenum, opslavech);
		new ComboBindingOption(cmbslavenum3, opslave3ch);
		new LabelTextBindingToOptionName(lblMaster, opmasterch);
		new LabelTextBindingToOptionName(lblslave, opslavech);
		new LabelTextBindingToOptionName(lblslave3, opslave3ch);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optOPeration);
		new LabelTextBindingToOptionActualValue(lblnormalvalue, opnormalpharse);
		new LabelTextBindingToOptionActualValue(lblreversevalue, opreversepharse);
		new LabelTextBindingToItemActualValue(lblcyclevalue,
				(IDynamicItem) opcarriercycle.getItem("carriercycle"));
		// Select tab
		ckmasteroptionselecteion();
		// Runs after the master pass so it keeps the master tab recorded in masteroldnum.
		ckslaveoptionselecteion();
		// Added last; deinitializeUI removes it again.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
	}

	@Override
	protected void deinitializeOption() {
		// Both listener types are removed from every child, so the loop needs no record of which
		// kind each child received.
		for (Allocatable cmd : this.getAllocatable().getChildren()) {
			cmd.removeEnableListener(masterEnableListener);
			cmd.removeEnableListener(slaveEnableListener);
		}
	}

	@Override
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	/**
	 * Attaches masterEnableListener to MASTER children for the even channels and
	 * slaveEnableListener to SLAVE1 to SLAVE15, skipping names the allocatable lacks.
	 */
	protected void initialize() {
		for (int channelNum : CHILD_CHANNELNUM) {
			createTabCh(Integer.toString(channelNum));
		}
		for (int i = 1; i < 0x10; i++) {
			createTabslave(Integer.toString(i));
		}
	}

	protected void createTabCh(String masterNo) {
		String cmdKey = "MASTER" + masterNo;
		if (this.getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(
					cmdKey);
			cmd.addEnableListener(masterEnableListener);
		}
	}

	protected class MasterAllocatableEnableListener implements
			IAllocatableEnableListener {
		public MasterAllocatableEnableListener() {
		}

		/**
		 * A master enable change can affect both kinds of tab, so both passes run, master first,
		 * and the folder layout is refreshed afterwards.
		 */
		@Override
		public void enableChanged(AllocatableEnableEvent event) {
			ckmasteroptionselecteion();
			ckslaveoptionselecteion();
			layoutSelectedTabLater(tabFolder);
		}
	}

	/**
	 * Disposes any old master content and prepares an empty container; content is built only when
	 * index 0 is selected, which after ckmasteroptionselecteion is a master tab.
	 */
	private void initialtabmasterUi() {
		if (!tabFolder.isDisposed()) {
			if (tempcompsMaster != null) {
				tempcompsMaster.dispose();
			}
			tempcompsMaster = new Composite(tabFolder, SWT.NONE);
			GridLayout gltabn = new GridLayout(1, false);
			gltabn.horizontalSpacing = 5;
			tempcompsMaster.setLayout(gltabn);
			if (tabFolder.getSelectionIndex() == 0) {
				addmasterUI();
			}
		}
	}

	/**
	 * Recreates the container and adds the child's own composite only when the tab's number equals
	 * the master option's selected id from index 7 on; otherwise the tab gets an empty container.
	 */
	private void addmasterUI() {
		tempcompsMaster.dispose();
		tempcompsMaster = new Composite(tabFolder, SWT.FILL);
		tempcompsMaster.setLayout(new GridLayout(1, false));
		// The channel number is recovered from the visible tab text, so it depends on that text
		// ending with the number.
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		String cmdKey = "MASTER" + subtabtext(tabtext);
		if (this.getAllocatable().containsChild(cmdKey)) {
			if (subtabtext(tabtext).equals(opmasterch.getSelection().getId().substring(7))) {
				Allocatable cmd = this.getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(tempcompsMaster, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			}
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsMaster);
	}

	/**
	 * Recovers the channel number from a tab's text: empty text gives "0", text containing 10 to
	 * 15 gives the last two characters, and anything else gives the last character. Example: text
	 * ending in 12 yields "12", and text ending in 4 yields "4".
	 */
	private String subtabtext(String tabtext) {
		String subtabtext;
		if (tabtext.isEmpty()) {
			subtabtext = "0";
		} else if (tabtext.contains("schannel10".substring(8)) || tabtext.contains("schannel11".substring(8))
				|| tabtext.contains("schannel12".substring(8))) {
			subtabtext = tabtext.substring(tabtext.length() - 2, tabtext.length());
		} else if (tabtext.contains("schannel13".substring(8)) || tabtext.contains("schannel14".substring(8))
				|| tabtext.contains("schannel15".substring(8))) {
			// Reads the selected tab's text again; callers pass that same text, so the result
			// matches the previous branch.
			subtabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText().substring(tabtext.length() - 2,
					tabtext.length());
		} else {
			subtabtext = tabtext.substring(tabtext.length() - 1, tabtext.length());
		}
		return subtabtext;
	}

	/**
	 * Builds slave content only when a tab after the first is selected, since index 0 is treated
	 * as the master tab.
	 */
	private void initialtabslaveUi() {
		if (!tabFolder.isDisposed()) {
			tempcompsSlave = new Composite(tabFolder, SWT.NONE);
			GridLayout gltabn = new GridLayout(1, false);
			gltabn.horizontalSpacing = 5;
			tempcompsSlave.setLayout(gltabn);
			if (tabFolder.getSelectionIndex() > 0) {
				addslaverUI();
			}
		}
	}

	/**
	 * Works like addmasterUI but for SLAVE children, with no check against a channel option; a
	 * missing child leaves the tab with an empty container.
	 */
	private void addslaverUI() {
		tempcompsSlave.dispose();
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));

		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		String cmdKey = "SLAVE" + subtabtext(tabtext);
		if (this.getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable()
					.getChild(cmdKey);

			ICompositeSource guiSource = cmd
					.getAdapter(ICompositeSource.class);
			Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
	}

	protected void createTabslave(String masterNo) {
		String cmdKey = "SLAVE" + masterNo;
		if (this.getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(
					cmdKey);
			cmd.addEnableListener(slaveEnableListener);
		}
	}

	protected class SlaveAllocatableEnableListener implements IAllocatableEnableListener {
		public SlaveAllocatableEnableListener() {
		}

		/**
		 * Slave enable changes touch only slave tabs, so only the slave pass runs.
		 */
		@Override
		public void enableChanged(AllocatableEnableEvent event) {
			ckslaveoptionselecteion();
		}
	}

	/**
	 * Callers check that the key exists first, since a missing key would make tabCMD null;
	 * disposing the item also removes it from the folder.
	 */
	protected void removeTabCh(String cmdNo) {
		TabItem tabCMD = tabsCMD.get(cmdNo);
		tabsCMD.remove(cmdNo);
		tabCMD.dispose();
	}

	/**
	 * Creates a master tab only if no tab has this key yet, replacing "#n" in the message with the
	 * number, e.g. 4.
	 */
	protected void updatetabmaster(int nummaster) {
		String masterNo = Integer.toString(nummaster);

		if (tabsCMD.get(masterNo) == null) {
			if (!tabFolder.isDisposed()) {
				TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
				tabCMD.setText(Messages.tabmaster.replace("#n", masterNo));
				tabsCMD.put(masterNo, tabCMD);
			}
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	/**
	 * Works like updatetabmaster; an existing tab under this key, such as the master's, is left as
	 * is and not relabeled.
	 */
	protected void updatetabslave(int nummaster) {
		String masterNo = Integer.toString(nummaster);
		if (tabsCMD.get(masterNo) == null) {
			if (!tabFolder.isDisposed()) {
				TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
				tabCMD.setText(Messages.tabslave.replace("#n", masterNo));
				tabsCMD.put(masterNo, tabCMD);
			}
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	/**
	 * Removes whatever tab holds this key, master or slave.
	 */
	protected void removetabmaster(int nummaster) {
		String remasterNo = Integer.toString(nummaster);
		if (tabsCMD.get(remasterNo) != null) {
			removeTabCh(remasterNo);
		}

		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	protected void removetabslave(int nummaster) {
		String remasterNo = Integer.toString(nummaster);
		if (tabsCMD.get(remasterNo) != null) {
			// Keeps the tab keyed by the current master, because master and slave tabs share keys.
			if (!(nummaster == masteroldnum)) {
				removeTabCh(remasterNo);
			}
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	protected void addChildma(String cmdNo) {
	}

	protected void addChildslave(String cmdNo) {
	}

	/**
	 * Disposes both content containers, then rebuilds for the new selection: index 0 gets master
	 * content and higher indices get slave content; index -1 (no selection) builds nothing.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (tempcompsMaster != null) {
				tempcompsMaster.dispose();
			}
			if (tempcompsSlave != null) {
				tempcompsSlave.dispose();
			}
			if (tabFolder.getSelectionIndex() == 0) {
				initialtabmasterUi();
			}
			if (tabFolder.getSelectionIndex() > 0) {
				initialtabslaveUi();
			}
		}
	};

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Only the selected tab index is saved, so the view can reopen on the same tab.
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		// Restores the index, then builds slave content; for index 0, initialtabslaveUi builds
		// nothing, so the master tab keeps its current control.
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);
		initialtabslaveUi();
	}
}
