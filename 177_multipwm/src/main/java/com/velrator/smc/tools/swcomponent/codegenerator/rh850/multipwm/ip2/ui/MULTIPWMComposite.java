/*
 * Builds an SWT settings page for a multi-channel PWM unit. The page has a prescaler group, a
 * master channel combo, fifteen slave check boxes and a tab folder with one tab per enabled master
 * or slave child. initializeOption must run before initializeUI: it registers enable listeners on
 * the MASTER and SLAVE child allocatables and fetches the options that initializeUI then binds to
 * widgets. Tabs are tracked in tabsCMD by channel number, and when a child's enable state changes
 * the listeners rebuild the tab set. Selecting a tab replaces its content with a composite made by
 * that child's ICompositeSource; deinitializeOption and deinitializeUI undo the listener
 * registrations.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.Messages;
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

public class MULTIPWMComposite extends AbstractComposite {

	protected List<Button> ckslavelist = new ArrayList<Button>();
	protected List<Integer> tabitem = new ArrayList<Integer>();
	protected List<IOption> optslavelist = new ArrayList<IOption>();

	/**
	 * Tab items keyed by channel number as a decimal string. Master and slave tabs share this one
	 * map, so master "2" and slave "2" use the same key, and updatetabslave(2) adds no tab while
	 * master 2's tab is present.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();

	/**
	 * Master channel numbers, in the same order as the cmbmasternum items; each is appended to
	 * "MASTER" to find a child allocatable.
	 */
	protected static final int[] CHILD_CHANNELNUM = new int[] { 0, 2, 4, 6, 8,
			10, 12, 14 };
	// 保存用
	private int masteroldnum = 0;

	protected Text textBaud;

	/**
	 * Holder composite for the master tab's content; it is disposed and recreated on every
	 * rebuild, so only the latest one is live.
	 */
	protected Composite tempcompsMaster;
	// 临时保存
	protected Composite tempcompsSlave;

	protected Group grpPrescalerSetting;

	protected Label lblCkClockSource;

	protected Combo comCk;

	protected Label lblClockSource;

	protected Combo comclockck;

	protected Label lblckactualValue;

	protected Label lblBaud;
	protected Label lblMaster;
	protected Combo cmbmasternum;

	protected Group grpPwmSlave;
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

	private IOption optCk;
	private IOption optOPeration;
	private IOption optBauevalue;

	private IOption opmasterch;
	private IOption optckslave1;
	private IOption optckslave2;
	private IOption optckslave3;
	private IOption optckslave4;
	private IOption optckslave5;
	private IOption optckslave6;
	private IOption optckslave7;
	private IOption optckslave8;
	private IOption optckslave9;
	private IOption optckslave10;
	private IOption optckslave11;
	private IOption optckslave12;
	private IOption optckslave13;
	private IOption optckslave14;
	private IOption optckslave15;

	protected Map<Integer, IOption> optsCH = new HashMap<Integer, IOption>();

	/**
	 * Sample strings whose rendered pixel widths, measured in the constructor, size the columns;
	 * the int defaults below are replaced there.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Active-high     ";
	private String tabFoldeheight = "AAAAAAAAAAAAAAAAAAAAAAAAAA";
	private String slavewidth = "AA";
	// 各个控件宽度设置
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int textBaudWidth = 120;
	private int tabFolderheightHint = 200;
	private int slaveswidth = 25;
	private String baudwidth="0x10000";

	/**
	 * One listener instance per kind, so the same object passed to addEnableListener can later be
	 * passed to removeEnableListener.
	 */
	private final MasterAllocatableEnableListener masterEnableListener = new MasterAllocatableEnableListener();
	private final SlaveAllocatableEnableListener slaveEnableListener = new SlaveAllocatableEnableListener();

	/**
	 * Rebuilds the selected tab's content on each selection. Index 0 is treated as the master tab
	 * and any higher index as a slave tab; index -1 (no selection) builds nothing after both
	 * holders are disposed.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {

		@Override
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

	public MULTIPWMComposite(Composite parent, int style) {
		super(parent, style);
		// Measures each sample string with the parent's font and adds padding, e.g. firstColWidth
		// becomes the width of the master label sample plus 25 pixels. The GC is disposed right
		// after because it holds a native resource.
		GC gc = new GC(parent);
		// 计算控件的宽度
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		tabFolderheightHint = gc.textExtent(tabFoldeheight).x + 10;
		slaveswidth = gc.textExtent(slavewidth).x;
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 30;
		this.setLayout(gridLayout);

		grpPrescalerSetting = new Group(this, SWT.NONE);
		GridData gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1200;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(Messages.textgrpPres);
		// Five columns. The first row holds the operation clock label and combo, then three empty
		// labels to finish the row. The second row holds the clock source label, its combo, the
		// baud label, the baud text and the actual value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		{
			lblCkClockSource = new Label(grpPrescalerSetting, SWT.None);
			GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER,
					false, false, 1, 1);
			gdlblCkClockSource.widthHint = firstColWidth;
			lblCkClockSource.setLayoutData(gdlblCkClockSource);
			lblCkClockSource.setText("Operation clock");
			{
				comCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
				GridData gdcomCk = new GridData(SWT.FILL, SWT.CENTER, false,
						false, 1, 1);
				gdcomCk.widthHint = comboItemWidth;
				comCk.setLayoutData(gdcomCk);
				comCk.setItems(new String[] { "CK0" });
				comCk.select(0);
			}

			new Label(grpPrescalerSetting, SWT.NONE);
			new Label(grpPrescalerSetting, SWT.NONE);

			new Label(grpPrescalerSetting, SWT.NONE);

			{
				lblClockSource = new Label(grpPrescalerSetting, SWT.None);
				GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdlblClockSource.widthHint = firstColWidth;
				lblClockSource.setLayoutData(gdlblClockSource);
				lblClockSource.setText("Clock source");
			}
			{
				comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
				GridData gdcomclockck = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdcomclockck.widthHint = comboItemWidth;
				comclockck.setLayoutData(gdcomclockck);
				comclockck.setItems(new String[] { "PCLK/32768" });
				comclockck.select(0);
			}

			{
				lblBaud = new Label(grpPrescalerSetting, SWT.None);
				GridData gd_lblBaud = new GridData(SWT.FILL, SWT.CENTER, false,
						false, 1, 1);
				gd_lblBaud.horizontalIndent = 25;
				lblBaud.setLayoutData(gd_lblBaud);

				lblBaud.setText("Baud rate");
			}

			{
				textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
				textBaud.setText("1");
				GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false,
						false, 1, 1);
				gdtextBaud.widthHint = textBaudWidth;
				textBaud.setLayoutData(gdtextBaud);
			}
			{
				lblckactualValue = new Label(grpPrescalerSetting, SWT.None);
				GridData gdlblckactualValue = new GridData(SWT.FILL,
						SWT.CENTER, true, false, 1, 1);
				gdlblckactualValue.horizontalIndent = 25;
				gdlblckactualValue.widthHint =500;
				lblckactualValue.setLayoutData(gdlblckactualValue);

				lblckactualValue.setText(Messages.textlblActual);
				lblckactualValue.setForeground(SWTResourceManager
						.getColor(36));
			}
		}

		Group grpPwmMasterSelect = new Group(this, SWT.NONE);
		grpPwmMasterSelect.setText(Messages.textgrpInputint);
		GridLayout glgrpPwmMasterSelect = new GridLayout(2, false);
		grpPwmMasterSelect.setLayout(glgrpPwmMasterSelect);
		GridData gdgrpPwmMasterSelect = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdgrpPwmMasterSelect.widthHint = 877;
		grpPwmMasterSelect.setLayoutData(gdgrpPwmMasterSelect);

		lblMaster = new Label(grpPwmMasterSelect, SWT.None);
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
		// Items mirror CHILD_CHANNELNUM in the same order.
		cmbmasternum.setItems(new String[] { "0", "2", "4", "6", "8", "10",
				"12", "14" });
		cmbmasternum.select(0);

		grpPwmSlave = new Group(this, SWT.NONE);
		// Three columns lay the fifteen check boxes out in five rows. ckslave13 to 15 form the
		// last row, so their width hints give each column at least firstColWidth minus
		// slaveswidth.
		GridLayout glgrpPwmSlave = new GridLayout(3, false);
		glgrpPwmSlave.horizontalSpacing = 25;
		grpPwmSlave.setLayout(glgrpPwmSlave);
		GridData gdgrpPwmSlave = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdgrpPwmSlave.widthHint = 877;
		grpPwmSlave.setLayoutData(gdgrpPwmSlave);
		grpPwmSlave.setText(Messages.textgrpPwmSlave);

		ckslave1 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave1.setText("Channel 1 slave");

		ckslave2 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave2.setText("Channel 2 slave");

		ckslave3 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave3.setText("Channel 3 slave");

		ckslave4 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave4.setText("Channel 4 slave");

		ckslave5 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave5.setText("Channel 5 slave");

		ckslave6 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave6.setText("Channel 6 slave");

		ckslave7 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave7.setText("Channel 7 slave");

		ckslave8 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave8.setText("Channel 8 slave");

		ckslave9 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave9.setText("Channel 9 slave");

		ckslave10 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave10.setText("Channel 10 slave");

		ckslave11 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave11.setText("Channel 11 slave");

		ckslave12 = new Button(grpPwmSlave, SWT.CHECK);
		ckslave12.setText("Channel 12 slave");

		ckslave13 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave13 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdckslave13.widthHint = firstColWidth - slaveswidth;
		ckslave13.setLayoutData(gdckslave13);
		ckslave13.setText("Channel 13 slave");

		ckslave14 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave14 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdckslave14.widthHint = firstColWidth - slaveswidth;
		ckslave14.setLayoutData(gdckslave14);
		ckslave14.setText("Channel 14 slave");

		ckslave15 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave15 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdckslave15.widthHint = firstColWidth - slaveswidth;
		ckslave15.setLayoutData(gdckslave15);
		ckslave15.setText("Channel 15 slave");

		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.textgrpTabsetting);
		grpPwmSetting.setLayout(new GridLayout(1, false));
		grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1);
		gdtabFolder.heightHint = tabFolderheightHint;
		tabFolder.setLayoutData(gdtabFolder);

	}

	@Override
	protected void initializeOption() {
		// Calls initialize first, so enable listeners on every existing MASTER and SLAVE child are
		// in place before options are read. Each option key must exist in the option source,
		// because initializeUI calls getItem on the results directly.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		initialize();
		opmasterch = options.getOption("masterchannelsel");

		optckslave1 = options.getOption("slavechannel1");
		optckslave2 = options.getOption("slavechannel2");
		optckslave3 = options.getOption("slavechannel3");
		optckslave4 = options.getOption("slavechannel4");
		optckslave5 = options.getOption("slavechannel5");
		optckslave6 = options.getOption("slavechannel6");
		optckslave7 = options.getOption("slavechannel7");
		optckslave8 = options.getOption("slavechannel8");
		optckslave9 = options.getOption("slavechannel9");
		optckslave10 = options.getOption("slavechannel10");
		optckslave11 = options.getOption("slavechannel11");
		optckslave12 = options.getOption("slavechannel12");
		optckslave13 = options.getOption("slavechannel13");
		optckslave14 = options.getOption("slavechannel14");
		optckslave15 = options.getOption("slavechannel15");
		optBauevalue = options.getOption("Bauevalue");
		optCk = options.getOption("Operation");
		optOPeration = options.getOption("Prescaler");

	}

	/**
	 * Rebuilds slave tabs after the master tab is settled. mastermoveslave first removes every tab
	 * but the current master's, then each enabled SLAVE1..SLAVE15 child gets its tab appended
	 * again in ascending order. Removing and re-adding keeps the master tab at index 0, which the
	 * selection listener relies on. getChild is called for all fifteen numbers, so each SLAVE
	 * child is expected to exist.
	 */
	private void ckslaveoptionselecteion() {
		mastermoveslave();
		for (int i = 1; i < 16; i++) {
			if (getAllocatable().getChild("SLAVE" + i).getEnable()) {
				updatetabslave(i);
				
			} else {
				removetabslave(i);
				
			}
		}

	}

	/**
	 * Adds a tab for each enabled master; because the loop runs in ascending order, the highest
	 * enabled number ends up in masteroldnum. Example: the tab for master 4 is shown and only
	 * MASTER8 is enabled, so tab "8" is appended after the existing tabs and masteroldnum becomes
	 * 8. The following slave pass then removes tab "4" and all slave tabs, leaving "8" at index 0.
	 * Tabs of disabled masters are not removed here, and if no master is enabled masteroldnum
	 * keeps its old value.
	 */
	private void ckmasteroptionselecteion() {
		for (int i : CHILD_CHANNELNUM) {
			if (getAllocatable().getChild("MASTER" + i).getEnable()) {
				updatetabmaster(i);
				masteroldnum = i;
			}
		}
		initialtabmasterUi();
	}

	@Override
	protected void initializeUI() {

		// Binds options to widgets; the baud text binds to the dynamic item named "Bauevalue"
		// inside the option of the same key, cast to IDynamicItem.
		new LabelTextBindingToOptionName(lblClockSource, optOPeration);
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new ComboBindingOption(comclockck, optOPeration);
		new ComboBindingOption(comCk, optCk);
		new LabelBindingOption(lblBaud, optBauevalue);
		new TextBindingItem(textBaud,
				(IDynamicItem) optBauevalue.getItem("Bauevalue"));
		new CheckButtonBindingItem(ckslave4, optckslave4.getItem("Enable"));
		new CheckButtonBindingItem(ckslave5, optckslave5.getItem("Enable"));
		new CheckButtonBindingItem(ckslave6, optckslave6.getItem("Enable"));
		new CheckButtonBindingItem(ckslave7, optckslave7.getItem("Enable"));
		new CheckButtonBindingItem(ckslave8, optckslave8.getItem("Enable"));
		new CheckButtonBindingItem(ckslave9, optckslave9.getItem("Enable"));
		new CheckButtonBindingItem(ckslave10, optckslave10.getItem("Enable"));
		new CheckButtonBindingItem(ckslave11, optckslave11.getItem("Enable"));
		new CheckButtonBindingItem(ckslave12, optckslave12.getItem("Enable"));
		new CheckButtonBindingItem(ckslave13, optckslave13.getItem("Enable"));
		new CheckButtonBindingItem(ckslave14, optckslave14.getItem("Enable"));
		new CheckButtonBindingItem(ckslave15, optckslave15.getItem("Enable"));
		new ComboBindingOption(cmbmasternum, opmasterch);

		new CheckButtonBindingItem(ckslave1, optckslave1.getItem("Enable"));
		new CheckButtonBindingItem(ckslave2, optckslave2.getItem("Enable"));
		new CheckButtonBindingItem(ckslave3, optckslave3.getItem("Enable"));

		new LabelTextBindingToOptionName(lblMaster, opmasterch);
		new ComboBindingOption(cmbmasternum, opmasterch);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optOPeration);
		// Tabs are built from the current enable states before the selection listener is attached.
		ckmasteroptionselecteion();
		ckslaveoptionselecteion();
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		
	}

	@Override
	protected void deinitializeOption() {
		// Detaches the enable listeners added by initialize, covering the same MASTER and SLAVE
		// numbers.
		reremoveenable();
	}

	@Override
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	/**
	 * Disposes the previous master holder and makes a new one; content is filled only when the
	 * master tab (index 0) is selected. The isDisposed check makes enable events that arrive after
	 * the page is torn down do nothing.
	 */
	private void initialtabmasterUi() {
		// inialtabUi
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
	 * Replaces the holder once more, then derives the channel number from the selected tab's text.
	 * Content is created only when a MASTER child with that number exists and the number matches
	 * the master option's current selection id from index 7 on; otherwise the tab shows an empty
	 * holder. setControl runs in both cases, so the tab never keeps the disposed composite.
	 */
	private void addmasterUI() {
		tempcompsMaster.dispose();
		tempcompsMaster = new Composite(tabFolder, SWT.FILL);
		tempcompsMaster.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex())
				.getText();
		String cmdKey = "MASTER" + subtabtext(tabtext);
		if (getAllocatable().containsChild(cmdKey)
				&& subtabtext(tabtext).equals(
						opmasterch.getSelection().getId().substring(7))) {
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd
					.getAdapter(ICompositeSource.class);

			Composite slavechannel = guiSource.createComposite(tempcompsMaster,
					SWT.None);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					true, 1, 1));

		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(
				tempcompsMaster);

	}

	/**
	 * Extracts the channel number from the end of a tab text. "slavechannel10".substring(12) is
	 * "10", so texts containing 10 to 15 yield their last two characters, e.g. a text ending "14"
	 * gives "14". Every other text yields its last character, e.g. one ending "6" gives "6". The
	 * 13-to-15 branch reads the selected tab's text rather than tabtext, which is the same string
	 * for both callers.
	 */
	private String subtabtext(String tabtext) {
		String subtabtext;
		if (tabtext.contains("slavechannel10".substring(12))
				|| tabtext.contains("slavechannel11".substring(12))
				|| tabtext.contains("slavechannel12".substring(12))) {
			subtabtext = tabtext.substring(tabtext.length() - 2,
					tabtext.length());

		} else if (tabtext.contains("slavechannel13".substring(12))
				|| tabtext.contains("slavechannel14".substring(12))
				|| tabtext.contains("slavechannel15".substring(12))) {

			subtabtext = tabFolder.getItem(tabFolder.getSelectionIndex())
					.getText()
					.substring(tabtext.length() - 2, tabtext.length());
		} else {
			subtabtext = tabtext.substring(tabtext.length() - 1,
					tabtext.length());
		}
		return subtabtext;
	}

	/**
	 * Slave counterpart of initialtabmasterUi: content is filled only when the selected index is
	 * above 0.
	 */
	private void initialtabslaveUi() {
		// inialtabUi
		if (!tabFolder.isDisposed()) {
			if (tempcompsSlave != null) {
				tempcompsSlave.dispose();
			}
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
	 * Content comes from the SLAVE child named by the tab's trailing number; unlike the master
	 * case, no comparison with an option selection is made.
	 */
	private void addslaverUI() {
		tempcompsSlave.dispose();
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex())
				.getText();
		String cmdKey = "SLAVE" + subtabtext(tabtext);
		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd
					.getAdapter(ICompositeSource.class);

			Composite slavechannel = guiSource.createComposite(tempcompsSlave,
					SWT.None);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					true, 1, 1));

		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(
				tempcompsSlave);
	}

	protected void reremoveenable() {
		for (int i : CHILD_CHANNELNUM) {
			removemasterenable(Integer.toString(i));
		}
		for (int i = 1; i < 16; i++) {
			removeslaveenable(Integer.toString(i));
		}
	}

	/**
	 * Registers enable listeners on each MASTER child in CHILD_CHANNELNUM and each SLAVE1..SLAVE15
	 * child; containsChild skips any that are absent.
	 */
	protected void initialize() {
		for (int i : CHILD_CHANNELNUM) {
			createTabCh(Integer.toString(i));
		}
		for (int i = 1; i < 16; i++) {
			createTabslave(Integer.toString(i));
		}
	}

	protected void removemasterenable(String masterNo) {
		String cmdKey = "MASTER" + masterNo;
		if (this.getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			cmd.removeEnableListener(masterEnableListener);
		}
	}

	/**
	 * A master enable change can move the master tab, so both master and slave tabs are rebuilt
	 * and then the selected tab is laid out again.
	 */
	protected class MasterAllocatableEnableListener implements
			IAllocatableEnableListener {
		public void enableChanged(AllocatableEnableEvent event) {
			ckmasteroptionselecteion();
			ckslaveoptionselecteion();
			layoutSelectedTabLater(tabFolder);
		}
	}

	protected void removeslaveenable(String masterNo) {
		String cmdKey = "SLAVE" + masterNo;
		if (this.getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			cmd.removeEnableListener(slaveEnableListener);
		}
	}

	protected void createTabCh(String masterNo) {
		String cmdKey = "MASTER" + masterNo;

		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			cmd.addEnableListener(masterEnableListener);
		}

	}

	protected void createTabslave(String masterNo) {
		String cmdKey = "SLAVE" + masterNo;
		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			cmd.addEnableListener(slaveEnableListener);
		}
	}

	/**
	 * A slave change rebuilds only the slave tabs; mastermoveslave still runs inside and keeps the
	 * current master tab.
	 */
	protected class SlaveAllocatableEnableListener implements
			IAllocatableEnableListener {
		public void enableChanged(AllocatableEnableEvent event) {
			ckslaveoptionselecteion();
		}
	}

	/**
	 * The key must be present in tabsCMD, and callers check this first. Disposing the TabItem
	 * removes it from the folder and shifts later tabs one index left.
	 */
	protected void removeTabCh(String cmdNo) {
		TabItem tabCMD = tabsCMD.get(cmdNo);
		tabsCMD.remove(cmdNo);
		tabCMD.dispose();
	}

	/**
	 * Creates the tab only if the key is new, so repeated enable events don't duplicate it; the
	 * new item is appended after the existing tabs. The "#n" placeholder in Messages.tabmaster is
	 * replaced by the channel number.
	 */
	protected void updatetabmaster(int nummaster) {
		String masterNo = Integer.toString(nummaster);
		if (tabsCMD.get(masterNo) == null && (!tabFolder.isDisposed())) {
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabmaster.replace("#n", masterNo));
			tabsCMD.put(masterNo, tabCMD);

		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	/**
	 * Removes every tab keyed 0 to 15 other than masteroldnum, i.e. all slave tabs and any earlier
	 * master tab.
	 */
	private void mastermoveslave() {
		for (int i = 0; i < 16; i++) {
			if (i != masteroldnum) {
				String remasterNo = Integer.toString(i);
				if (tabsCMD.get(remasterNo) != null) {
					removeTabCh(remasterNo);
				}
			}
		}

	}

	/**
	 * Works like updatetabmaster but uses the slave tab label.
	 */
	protected void updatetabslave(int nummaster) {
		String masterNo = Integer.toString(nummaster);
		if (tabsCMD.get(masterNo) == null && (!tabFolder.isDisposed())) {
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabslave.replace("#n", masterNo));
			tabsCMD.put(masterNo, tabCMD);

		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}

	/**
	 * Only removes tabs numbered above masteroldnum. Lower-numbered tabs are already gone after
	 * mastermoveslave, and the check keeps the master's own tab when its number equals a disabled
	 * slave's. Example: with masteroldnum 4 and SLAVE4 disabled, key "4" is the master tab and 4 >
	 * 4 fails, so it stays.
	 */
	protected void removetabslave(int nummaster) {
		String remasterNo = Integer.toString(nummaster);
		if (tabsCMD.get(remasterNo) != null && nummaster > masteroldnum) {
			removeTabCh(remasterNo);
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
	 * Gets the preference.
	 * 
	 * @return the preference
	 */
	@Override
	public CompositePreference getPreference() {
		// Stores the selected tab index; SWT returns -1 when no tab is selected.
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}

	/**
	 * Sets the preference.
	 * 
	 * @param preference
	 *            the preference
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		// SWT's setSelection does not fire selection listeners, so the slave content is rebuilt
		// here directly. For index 0 this only recreates the empty slave holder.
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);
		initialtabslaveUi();
	}

}
