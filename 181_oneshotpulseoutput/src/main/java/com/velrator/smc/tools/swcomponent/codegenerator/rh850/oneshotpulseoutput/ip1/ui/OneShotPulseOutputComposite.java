/*
 * Builds the settings panel for a one-shot pulse output unit. The panel has three parts: a
 * prescaler group whose combos, labels and baud-rate text are bound to options, a master/slave
 * channel selection group, and a tab folder with a tab for each enabled MASTER or SLAVE child.
 * Calls must run in order: the constructor creates the widgets, initializeOption registers enable
 * listeners and fetches the options, and initializeUI binds the widgets and builds the tabs.
 * Enable changes on children add or remove tabs through tabsCMD. Tab content is built only when a
 * tab is selected, from the child's ICompositeSource, into a composite that is replaced each time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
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
	 * Tabs now shown, keyed by channel number as plain text ("4", "12") with no MASTER/SLAVE
	 * prefix, so a master and a slave with the same number share one entry and one tab.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();

	/**
	 * Channel numbers that may be a master, the even numbers 0 to 14; each is looked up as child
	 * "MASTER" plus the number.
	 */
	protected static final int[] CHILD_CHANNELNUM = new int[] { 0, 2, 4, 6, 8,
			10, 12, 14};

	/**
	 * Number of the last master found enabled; removetabslave keeps the tab with this number, so a
	 * disabled slave of the same number does not remove the master's tab.
	 */
	private int masteroldnum = 0;
	/**
	 * Content composites of the master tab (index 0) and of a selected slave tab; each is disposed
	 * and replaced whenever that tab's content is rebuilt.
	 */
	private Composite tempcompsMaster;
	private Composite tempcompsSlave;
	private final MasterAllocatableEnableListener masterEnableListener = new MasterAllocatableEnableListener();
	private final SlaveAllocatableEnableListener slaveEnableListener = new SlaveAllocatableEnableListener();

	private Text textBaud;
	private Group grpPrescalerSetting;
	private Label lblCkClockSource;
	private Combo comCk;
	private Label lblClockSource;
	private Combo comclockck;
	private Label lblckactualValue;
	private Label lblBaud;
	private Label lblMaster;
	private Combo cmbmasternum;
	private TabFolder tabFolder;
	private IOption optCk;
	private IOption optOPeration;
	private IOption optBauevalue;
	private IOption opmasterch;
	private IOption opslavech;
	private Label lblslave;
	private Combo cmbslavenum;

	/**
	 * Sample texts measured in the constructor to size the first column, the combos and the baud
	 * text; the int fields below hold defaults only until then.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Active-high     ";
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int textBaudWidth = 120;
	private String baudwidth = "0x10000";

	protected Map<Integer, IOption> optsCH = new HashMap<Integer, IOption>();

	/**
	 * Create the composite.
	 *
	 * @param parent
	 */
	public OneShotPulseOutputComposite(Composite parent, int style) {
		super(parent, style);
		GC gc = new GC(parent);
		// Widths follow the parent's font: the measured pixel width of each sample text plus fixed
		// padding. The GC is disposed at once because it holds a native resource.
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 75;
		setLayout(gridLayout);

		grpPrescalerSetting = new Group(this, 0);
		GridData gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1000;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(Messages.textgrpPres);
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		lblCkClockSource = new Label(grpPrescalerSetting, 0);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText("Operation clock");

		comCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomCk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdcomCk.widthHint = comboItemWidth;
		comCk.setLayoutData(gdcomCk);

		// Three empty labels fill columns 3 to 5 of the five-column grid, so "Clock source" starts
		// the second row, whose five cells are then filled by label, combo, baud label, baud text
		// and actual-value label.
		new Label(grpPrescalerSetting, 0);
		new Label(grpPrescalerSetting, 0);
		new Label(grpPrescalerSetting, 0);

		lblClockSource = new Label(grpPrescalerSetting, 0);
		GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText("Clock source");

		comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomclockck = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcomclockck.widthHint = comboItemWidth;
		comclockck.setLayoutData(gdcomclockck);

		lblBaud = new Label(grpPrescalerSetting, 0);
		GridData gd_lblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gd_lblBaud.horizontalIndent = 25;
		lblBaud.setLayoutData(gd_lblBaud);
		lblBaud.setText("Baud rate");
		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		textBaud.setText("1");
		GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdtextBaud.widthHint = textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);

		lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		gdlblckactualValue.horizontalIndent = 25;
		gdlblckactualValue.widthHint = 500;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.textlblActual);
		lblckactualValue.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_BLUE));

		Group grpPwmMasterSelect = new Group(this, SWT.NONE);
		grpPwmMasterSelect.setText(Messages.textgrpInputint);
		GridLayout glgrpPwmMasterSelect = new GridLayout(2, false);
		grpPwmMasterSelect.setLayout(glgrpPwmMasterSelect);
		GridData gdgrpPwmMasterSelect = new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1);
		gdgrpPwmMasterSelect.widthHint = 877;
		grpPwmMasterSelect.setLayoutData(gdgrpPwmMasterSelect);

		lblMaster = new Label(grpPwmMasterSelect, 0);
		GridData gdlblMaster = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdlblMaster.widthHint = firstColWidth;
		lblMaster.setLayoutData(gdlblMaster);

		lblMaster.setText("Master channel select");

		cmbmasternum = new Combo(grpPwmMasterSelect, SWT.READ_ONLY);
		GridData gdcmbmasternum = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbmasternum.widthHint = comboItemWidth;
		cmbmasternum.setLayoutData(gdcmbmasternum);

		lblslave = new Label(grpPwmMasterSelect, 0);
		lblslave.setText(Messages.textOneShotPulseOutputCompositelblNewLabel);
		cmbslavenum = new Combo(grpPwmMasterSelect, SWT.READ_ONLY | SWT.NONE);
		GridData gdcmbslavenum = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbslavenum.widthHint = comboItemWidth;
		cmbslavenum.setLayoutData(gdcmbslavenum);

		Group grpPwmSetting = new Group(this, 0);
		grpPwmSetting.setText(Messages.grpPwmSetting);
		grpPwmSetting.setLayout(new GridLayout(1, false));
		grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// The folder starts empty; updatetabmaster and updatetabslave add tabs once enable states
		// are read.
		tabFolder = new TabFolder(grpPwmSetting, 0);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
	}

	/**
	 * Order matters: initialize registers the child listeners, the options are fetched before
	 * initializeUI binds them, and refreshcmbmasternum may dispose the baud widgets, which
	 * initializeUI then checks.
	 */
	protected void initializeOption() {

		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		initialize();
		opmasterch = options.getOption("masterchannelsel");
		opslavech = options.getOption("slavechannelsel");
		optBauevalue = options.getOption("Bauevalue");
		optCk = options.getOption("Operation");
		optOPeration = options.getOption("Prescaler");
		refreshcmbmasternum();

	}

	private void refreshcmbmasternum()
	{
		// If the allocatable id contains "TAUB", the baud label and text are disposed, so their
		// grid cells go away and initializeUI skips binding them.
		String name = this.getAllocatable().getId();
		if(name.contains("TAUB")){
			lblBaud.dispose();
			textBaud.dispose();
		}
	}

	/**
	 * Checks the slave numbers 1 to 15, odd and even alike, and adds or removes each one's tab.
	 */
	private void ckslaveoptionselecteion() {
		for (int i = 1; i < 16; i++) {
			if (this.getAllocatable().getChild("SLAVE" + i).getEnable()) {
				updatetabslave(i);
			} else {
				removetabslave(i);
			}
		}
	}

	private void ckmasteroptionselecteion() {
		for (int i : CHILD_CHANNELNUM) {
			// Each enabled master clears every tab first, so only the last enabled one in array
			// order keeps a tab. For example, with MASTER2 and MASTER6 enabled, tab 2 is created
			// and then removed, leaving tab 6 and masteroldnum 6.
			if (this.getAllocatable().getChild("MASTER" + i).getEnable()) {
				removeAlltab();
				updatetabmaster(i);
				this.masteroldnum = i;
			} else {
				removetabmaster(i);
			}
		}
		// The master tab's content is rebuilt after the set of tabs changes.
		initialtabmasterUi();
	}

	protected void initializeUI() {

		new LabelTextBindingToOptionName(lblClockSource, optOPeration);
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new ComboBindingOption(comclockck, optOPeration);
		new ComboBindingOption(comCk, optCk);
		// The baud widgets are disposed for TAUB allocatables, so they are bound only when still
		// alive.
		if (!lblBaud.isDisposed()) {
			new LabelBindingOption(lblBaud, optBauevalue);
			new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
		}

		new ComboBindingOption(cmbmasternum, opmasterch);
		new ComboBindingOption(cmbslavenum, opslavech);
		new LabelTextBindingToOptionName(lblMaster, opmasterch);
		new LabelTextBindingToOptionName(lblslave, opslavech);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optOPeration);

		// Masters run before slaves. Masters clear all tabs and slave tabs are appended after, so
		// the master tab sits at index 0, which the selection listener and initialtabmasterUi rely
		// on.
		ckmasteroptionselecteion();
		ckslaveoptionselecteion();
		this.tabFolder.addSelectionListener(tabFolderSelectionListener);
	}

	protected void deinitializeOption() {
		this.tabFolder.removeSelectionListener(tabFolderSelectionListener);
		// Both listeners are removed from every child, so MASTER and SLAVE children are covered
		// without checking names.
		for (Allocatable cmd : this.getAllocatable().getChildren()) {
			cmd.removeEnableListener(masterEnableListener);
			cmd.removeEnableListener(slaveEnableListener);
		}
	}

	protected void deinitializeUI() {
		this.tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	protected void initialize() {
		// Listeners go only on children that exist among MASTER0 to MASTER14 (even numbers) and
		// SLAVE1 to SLAVE15; containsChild skips the others.
		for (int i : CHILD_CHANNELNUM) {
			createTabCh(Integer.toString(i));
		}
		for (int i = 1; i < 16; i++) {
			createTabslave(Integer.toString(i));
		}
	}

	protected void createTabCh(String masterNo) {
		String cmdKey = "MASTER" + masterNo;

		if(this.getAllocatable().containsChild(cmdKey)){
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			cmd.addEnableListener(masterEnableListener);
		}
	}
	protected class MasterAllocatableEnableListener implements IAllocatableEnableListener{
		public MasterAllocatableEnableListener() {
		}

		public void enableChanged(AllocatableEnableEvent event) {
			// A master change can clear every tab through removeAlltab, so slave tabs are rebuilt
			// as well, and then the selected tab is laid out.
			ckmasteroptionselecteion();
			ckslaveoptionselecteion();
			layoutSelectedTabLater(tabFolder);
		}
	}
	private void removeAlltab() {
		// Goes over keys "0" to "15", every number a master or slave tab can use, so this also
		// removes slave tabs.
		for (int i = 0; i < 16; i++) {
			String remasterNo = Integer.toString(i);
			if (tabsCMD.get(remasterNo) != null) {
				removeTabCh(remasterNo);
			}
		}
	}

	private void initialtabmasterUi() {
		// Disposes the previous master composite and makes a blank one; content is added only
		// while the first tab is selected.
		if (!tabFolder.isDisposed()) {
			// tab select for initial show
			if (this.tempcompsMaster != null) {
				this.tempcompsMaster.dispose();
			}
			this.tempcompsMaster = new Composite(tabFolder, 0);
			GridLayout gltabn = new GridLayout(1, false);
			gltabn.horizontalSpacing = 5;
			this.tempcompsMaster.setLayout(gltabn);
			if (this.tabFolder.getSelectionIndex() == 0) {
				addmasterUI();
			}
		}
	}

	/**
	 * Index 0 is taken as the master tab and any later index as a slave tab; the previous
	 * composite of the selected kind is disposed before it is rebuilt.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			if (tempcompsMaster != null
					&& tabFolder.getSelectionIndex() == 0) {
				tempcompsMaster.dispose();
			}
			if (tempcompsSlave != null
					&& tabFolder.getSelectionIndex() > 0) {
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

	// create composite when select in tab of UI
	private void addmasterUI() {
		// Replaces the blank composite made by initialtabmasterUi with the one the tab will show.
		tempcompsMaster.dispose();
		tempcompsMaster = new Composite(tabFolder, 4);
		tempcompsMaster.setLayout(new GridLayout(1, false));

		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex())
				.getText();
		String cmdKey = "MASTER" + subtabtext(tabtext);

		// The child's panel is created only if the child exists and its number equals the selected
		// master option's id from index 7 on; otherwise the tab shows an empty composite.
		if( this.getAllocatable().containsChild(cmdKey) && subtabtext(tabtext).equals(opmasterch.getSelection().getId().substring(7))){
			Allocatable cmd  = this.getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd
					.getAdapter(ICompositeSource.class);

			Composite slavechannel = guiSource.createComposite(
					tempcompsMaster, 0);

			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
					true, true, 1, 1));
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(
				tempcompsMaster);
	}

	// extracts the channel number from the end of the tab text
	private String subtabtext(String tabtext) {
		String subtabtext;
		// "schannel10".substring(8) evaluates to "10", so the tests look for "10" to "15" anywhere
		// in the text. A text ending "12" gives "12", one ending "6" gives "6", and an empty text
		// gives "0".
		if (tabtext.isEmpty()) {
			subtabtext = "0";
		} else {
			if (tabtext.contains("schannel10".substring(8))
					|| tabtext.contains("schannel11".substring(
							8))
					|| tabtext.contains("schannel12".substring(
							8))) {
				subtabtext = tabtext.substring(tabtext.length() - 2,
						tabtext.length());
			} else {
				if (tabtext.contains("schannel13".substring(8))
						|| tabtext.contains("schannel14"
								.substring(8))
						|| tabtext.contains("schannel15"
								.substring(8))) {
					// Reads the selected tab's text, which is what both callers pass as tabtext,
					// so this gives the same last two characters.
					subtabtext = tabFolder.getItem(tabFolder.getSelectionIndex())
							.getText().substring(tabtext.length() - 2,
									tabtext.length());
				} else {
					subtabtext = tabtext.substring(tabtext.length() - 1,
							tabtext.length());
				}
			}
		}
		return subtabtext;
	}

	private void initialtabslaveUi() {
		if (!tabFolder.isDisposed()) {
			// tab select for initial show
			this.tempcompsSlave = new Composite(tabFolder, 0);
			GridLayout gltabn = new GridLayout(1, false);
			gltabn.horizontalSpacing = 5;
			this.tempcompsSlave.setLayout(gltabn);
			if (this.tabFolder.getSelectionIndex() > 0) {
				addslaverUI();
			}
		}
	}

	// create composite when select in tab of UI
	private void addslaverUI() {
		tempcompsSlave.dispose();
		tempcompsSlave = new Composite(tabFolder, 4);
		tempcompsSlave.setLayout(new GridLayout(1, false));

		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex())
				.getText();
		String cmdKey = "SLAVE" + subtabtext(tabtext);

		// Unlike the master tab, there is no check against the selected slave option; any existing
		// SLAVE child gets its panel.
		if( this.getAllocatable().containsChild(cmdKey) ){
			Allocatable cmd  = this.getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);

			Composite slavechannel = guiSource.createComposite(tempcompsSlave, 0);

			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(this.tempcompsSlave);
	}

	protected void createTabslave(String masterNo) {
		String cmdKey = "SLAVE" + masterNo;

		if(this.getAllocatable().containsChild(cmdKey) ){
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			cmd.addEnableListener(slaveEnableListener);
		}

	}

	protected class SlaveAllocatableEnableListener implements IAllocatableEnableListener{
		public SlaveAllocatableEnableListener() {
		}

		public void enableChanged(AllocatableEnableEvent event) {
			// Slave changes touch only slave tabs; the master tab and masteroldnum are left as
			// they are.
			ckslaveoptionselecteion();
		}
	}

	protected void removeTabCh(String cmdNo) {

		// cmdNo must be a key in tabsCMD, and each caller checks this first; disposing the item
		// also removes it from the folder.
		TabItem tabCMD = tabsCMD.get(cmdNo);
		tabsCMD.remove(cmdNo);
		tabCMD.dispose();
	}

	protected void updatetabmaster(int nummaster) {
		String masterNo = Integer.toString(nummaster);
		// A number already in tabsCMD, whether master or slave, gets no new tab. For example, with
		// master tab 4 shown, enabling SLAVE4 adds nothing.
		if (tabsCMD.get(masterNo) == null && !tabFolder.isDisposed()) {
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			// The tab label is the Messages template with "#n" replaced by the channel number.
			tabCMD.setText(Messages.tabmaster.replace("#n", masterNo));
			tabsCMD.put(masterNo, tabCMD);
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	protected void updatetabslave(int nummaster) {
		String masterNo = Integer.toString(nummaster);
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
			removeTabCh(remasterNo);
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	protected void removetabslave(int nummaster) {
		String remasterNo = Integer.toString(nummaster);
		if (tabsCMD.get(remasterNo) != null) {
			// For example, with masteroldnum 4, disabling SLAVE4 keeps tab "4" because that tab
			// belongs to the master.
			if (nummaster != masteroldnum) {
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

	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Saves the selected tab index under "tabindex"; SWT reports -1 when no tab is selected.
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}

	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);
		// initialtabslaveUi adds content only when the restored index is above 0.
		initialtabslaveUi();
	}

}
