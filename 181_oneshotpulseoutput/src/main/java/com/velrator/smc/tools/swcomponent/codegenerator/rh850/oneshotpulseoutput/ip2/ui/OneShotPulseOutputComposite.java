/*
 * Builds the settings panel for a one-shot pulse output component. The panel has a prescaler group
 * with clock and baud widgets, a master/slave channel selection group, and a tab folder with one
 * tab per enabled channel. initializeOption registers enable listeners on the MASTER and SLAVE
 * child allocatables and looks up options by name. initializeUI then binds the widgets to those
 * options and builds the tabs from the children's current enable states. Master and slave tabs
 * share one map keyed by the bare channel number. Only the selected tab gets content, and it is
 * rebuilt from the child's composite source each time the selection changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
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

public class OneShotPulseOutputComposite extends AbstractComposite {
	protected List<Button> ckslavelist = new ArrayList<Button>();
	protected List<Integer> tabitem = new ArrayList<Integer>();
	protected List<IOption> optslavelist = new ArrayList<IOption>();

	/**
	 * Tab items keyed by channel number string. Master and slave tabs share this key space, so
	 * master 4 and slave 4 map to the same entry and at most one tab exists for that number.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	/**
	 * Master channel numbers; a MASTERn child is looked up for each. Slaves are scanned separately
	 * as SLAVE1 to SLAVE15.
	 */
	protected static final int CHILD_CHANNELNUM[] = new int[] { 0, 2, 4, 6, 8, 10, 12, 14 };
	/**
	 * Number of the enabled master found by the latest master scan. removetabslave never removes
	 * the tab under this key, because that tab belongs to the master.
	 */
	protected int masteroldnum = 0;
	/**
	 * Content composite installed in the selected tab. It is disposed and recreated on every tab
	 * switch or rebuild.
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
	protected Label lblslave;
	protected Combo cmbslavenum;
	protected Map<Integer, IOption> optsCH = new HashMap<Integer, IOption>();

	/**
	 * Sample strings whose rendered widths, measured in the constructor, size the first column,
	 * the combos and the baud text. The int defaults below are overwritten there.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Sampling clock supply/128 ";
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int textBaudWidth = 120;
	private String baudwidth = "0x10000";

	public OneShotPulseOutputComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font. It is disposed right after measuring because
		// it holds a native resource.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 75;
		this.setLayout(gridLayout);

		grpPrescalerSetting = new Group(this, SWT.NONE);
		GridData gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1200;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(Messages.textgrpPres);

		// Five columns. The first row holds the operation clock label and combo plus three empty
		// filler labels. This pushes clock source, its combo, the baud label, the baud text and
		// the actual-value label onto the second row.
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
		textBaud.setText("1");

		GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextBaud.widthHint = textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);

		lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblckactualValue.horizontalIndent = 25;
		gdlblckactualValue.widthHint = 500;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.textlblActual);
		lblckactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Group grpPwmMasterSelect = new Group(this, SWT.NONE);
		grpPwmMasterSelect.setText(Messages.textgrpInputint);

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
		lblslave.setText(Messages.textOneShotPulseOutputCompositelblNewLabel);

		cmbslavenum = new Combo(grpPwmMasterSelect, SWT.READ_ONLY);
		GridData gdcmbslavenum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbslavenum.widthHint = comboItemWidth;
		cmbslavenum.setLayoutData(gdcmbslavenum);

		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.grpPwmSetting);
		grpPwmSetting.setLayout(new GridLayout(1, false));

		GridData gdgrpPwmSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpPwmSetting.setLayoutData(gdgrpPwmSetting);

		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Runs before the option lookups and registers enable listeners on the existing MASTER and
		// SLAVE children.
		initialize();
		// Options are fetched by name here, and initializeUI binds widgets to them. initializeUI
		// therefore has to run after this method.
		opmasterch = options.getOption("masterchannelsel");
		opslavech = options.getOption("slavechannelsel");
		optBauevalue = options.getOption("Bauevalue");
		optCk = options.getOption("Operation");
		optOPeration = options.getOption("Prescaler");

	}

	/**
	 * Adds a tab for each enabled SLAVE1..SLAVE15 child and removes the tab of each disabled one.
	 * Unlike createTabslave, it calls getChild without a containsChild check.
	 */
	private void ckslaveoptionselecteion() {
		for (int i = 1; i < 16; i++) {
			if (getAllocatable().getChild("SLAVE" + i).getEnable()) {
				this.updatetabslave(i);

			} else {
				this.removetabslave(i);
			}
		}

	}

	/**
	 * For each enabled master, clears every tab and then creates that master's tab, so the master
	 * tab lands at index 0. If several masters are enabled, only the last one's tab survives and
	 * it becomes masteroldnum. A disabled master loses only its own tab. The master content is
	 * rebuilt afterwards.
	 */
	private void ckmasteroptionselecteion() {
		for (int i : CHILD_CHANNELNUM) {
			if (getAllocatable().getChild("MASTER" + i).getEnable()) {
				this.removeAlltab();
				this.updatetabmaster(i);
				this.masteroldnum = i;
			} else {
				this.removetabmaster(i);
			}
		}
		this.initialtabmasterUi();
	}

	@Override
	protected void initializeUI() {
		// Binds the widgets to their options before any tab is built. The actual-value label
		// follows optOPeration, which holds the option named Prescaler.
		new LabelTextBindingToOptionName(lblClockSource, optOPeration);
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new ComboBindingOption(comclockck, optOPeration);
		new ComboBindingOption(comCk, optCk);
		new LabelBindingOption(lblBaud, optBauevalue);
		// The baud text edits the item named Bauevalue inside the option of the same name. The
		// cast requires that item to be an IDynamicItem.
		new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
		new ComboBindingOption(cmbmasternum, opmasterch);
		new ComboBindingOption(cmbslavenum, opslavech);
		new LabelTextBindingToOptionName(lblMaster, opmasterch);
		new LabelTextBindingToOptionName(lblslave, opslavech);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optOPeration);
		// The master scan must run before the slave scan. It empties the folder, places the master
		// tab first and sets masteroldnum, which the slave scan's removal check reads.
		this.ckmasteroptionselecteion();
		this.ckslaveoptionselecteion();
		tabFolder.addSelectionListener(tabFolderSelectionListener);
	}

	@Override
	protected void deinitializeOption() {
		// Removes both listeners from every child, undoing the registrations made in createTabCh
		// and createTabslave.
		for (Allocatable cmd : getAllocatable().getChildren()) {
			cmd.removeEnableListener(masterEnableListener);
			cmd.removeEnableListener(slaveEnableListener);
		}
	}

	@Override
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	};

	/**
	 * Registers the master listener on MASTER0, MASTER2 … MASTER14 and the slave listener on
	 * SLAVE1 to SLAVE15, in each case only where that child exists.
	 */
	protected void initialize() {
		for (int i : CHILD_CHANNELNUM) {
			this.createTabCh(Integer.toString(i));
		}

		for (int i = 1; i < 16; i++) {
			this.createTabslave(Integer.toString(i));
		}
	}

	protected void createTabCh(String masterNo) {
		String cmdKey = "MASTER" + masterNo;
		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = getAllocatable().getChild(cmdKey);

			cmd.addEnableListener(masterEnableListener);
		}
	}

	/**
	 * A master enable change can reorder every tab, so both scans rerun. layoutSelectedTabLater is
	 * then asked to lay out the selected tab.
	 */
	protected class MasterAllocatableEnableListener implements IAllocatableEnableListener {

		public MasterAllocatableEnableListener() {
		}

		@Override
		public void enableChanged(AllocatableEnableEvent event) {
			ckmasteroptionselecteion();
			ckslaveoptionselecteion();
			layoutSelectedTabLater(tabFolder);
		}

	}

	/**
	 * Disposes every tab registered under keys 0 to 15, which covers all master and slave numbers.
	 */
	private void removeAlltab() {
		for (int i = 0; i < 16; i++) {
			String remasterNo = Integer.toString(i);
			if (tabsCMD.get(remasterNo) != null) {
				this.removeTabCh(remasterNo);
			}
		}

	}

	/**
	 * Replaces the master content composite. It is filled and installed only while the first tab,
	 * where the master tab sits, is selected.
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
				this.addmasterUI();
			}
		}
	}

	/**
	 * Reads the channel number from the selected tab's text. The MASTER child's composite is
	 * embedded only when that number equals the master option's selected id from its eighth
	 * character on. Otherwise the tab shows an empty composite.
	 */
	private void addmasterUI() {
		tempcompsMaster.dispose();
		tempcompsMaster = new Composite(tabFolder, SWT.SINGLE);
		tempcompsMaster.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		String cmdKey = "MASTER" + this.subtabtext(tabtext);
		if (getAllocatable().containsChild(cmdKey)
				&& subtabtext(tabtext).equals(opmasterch.getSelection().getId().substring(7))) {
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
			Composite slavechannel = guiSource.createComposite(tempcompsMaster, SWT.NONE);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsMaster);
	}

	/**
	 * Takes the channel number from the end of a tab text, so tab labels must end with the number.
	 * "schannel10".substring(8) is "10", so texts containing 10 to 15 yield their last two
	 * characters, e.g. a text ending in 12 gives "12". Any other text yields its last character,
	 * e.g. a text ending in 6 gives "6". Empty text gives "0".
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
			// Makes the same two-character cut, taken from the selected tab's text, which is the
			// text both callers pass in.
			subtabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText().substring(tabtext.length() - 2,
					tabtext.length());
		} else {
			subtabtext = tabtext.substring(tabtext.length() - 1, tabtext.length());
		}
		return subtabtext;

	}

	/**
	 * Builds slave content only for selection indices above 0.
	 */
	private void initialtabslaveUi() {
		if (!tabFolder.isDisposed()) {
			tempcompsSlave = new Composite(tabFolder, SWT.NONE);
			GridLayout gltabn = new GridLayout(1, false);
			gltabn.horizontalSpacing = 5;
			tempcompsSlave.setLayout(gltabn);
			if (tabFolder.getSelectionIndex() > 0) {
				this.addslaverUI();
			}
		}
	}

	/**
	 * Embeds the SLAVE child's composite for the number in the selected tab's text, if such a
	 * child exists. The result is installed as that tab's control.
	 */
	private void addslaverUI() {
		tempcompsSlave.dispose();
		tempcompsSlave = new Composite(tabFolder, SWT.SINGLE);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		String cmdKey = "SLAVE" + this.subtabtext(tabtext);
		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
			Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
	}

	protected void createTabslave(String masterNo) {
		String cmdKey = "SLAVE" + masterNo;
		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = getAllocatable().getChild(cmdKey);

			cmd.addEnableListener(slaveEnableListener);
		}
	}

	protected class SlaveAllocatableEnableListener implements IAllocatableEnableListener {

		public SlaveAllocatableEnableListener() {
		}

		@Override
		public void enableChanged(AllocatableEnableEvent event) {
			ckslaveoptionselecteion();
		}

	}

	/**
	 * Callers check first that the key is registered. The map entry is dropped before its tab is
	 * disposed.
	 */
	protected void removeTabCh(String cmdNo) {

		TabItem tabCMD = tabsCMD.get(cmdNo);
		tabsCMD.remove(cmdNo);
		tabCMD.dispose();
	}

	/**
	 * Creates the tab only when no tab is registered under this number and the folder is not
	 * disposed. The "#n" in Messages.tabmaster is replaced by the number.
	 */
	protected void updatetabmaster(int nummaster) {
		String masterNo = Integer.toString(nummaster);
		if (tabsCMD.get(masterNo) == null && !tabFolder.isDisposed()) {
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabmaster.replace("#n", masterNo));
			tabsCMD.put(masterNo, tabCMD);
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	protected void updatetabslave(int nummaster) {
		String masterNo = Integer.toString(nummaster);

		// Creation is skipped when the key already exists, including when it holds the master tab
		// of the same number.
		if (tabsCMD.get(masterNo) == null && !tabFolder.isDisposed()) {
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabslave.replace("#n", masterNo));
			tabsCMD.put(masterNo, tabCMD);
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	protected void removetabmaster(int nummaster) {
		String remasterNo = Integer.toString(nummaster);
		if (tabsCMD.get(remasterNo) != null) {
			this.removeTabCh(remasterNo);
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}

	}

	protected void removetabslave(int nummaster) {
		String remasterNo = Integer.toString(nummaster);
		// The tab keyed by masteroldnum is kept even when that slave is disabled, because that key
		// holds the master tab.
		if (tabsCMD.get(remasterNo) != null && nummaster != masteroldnum) {
			this.removeTabCh(remasterNo);
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	protected void addChildma(String cmdNo) {
	}

	protected void addChildslave(String cmdNo) {
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Saves the selected tab index for setPreference to restore. SWT returns -1 when no tab is
		// selected.
		preference.putInteger("tabindex", this.tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		// Restores the selection and rebuilds the slave content. initialtabslaveUi does nothing
		// for index 0, so the master content stays as initializeUI built it.
		this.tabFolder.setSelection(index);
		this.initialtabslaveUi();
	}

	/**
	 * On every tab switch both content composites are disposed and only the one for the new
	 * selection is rebuilt. Index 0 gets master content and higher indices get slave content.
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

}
