/*
 * Builds the SWT settings panel for a PWM master timer channel, with groups for the prescaler,
 * cycle value, interrupt, slave channel check boxes and a tab folder that holds one tab per
 * checked slave channel. The constructor only lays out widgets. initializeOption then reads the
 * IOption objects from the allocatable, and initializeUI uses them, so initializeOption has to run
 * first. initializeUI disposes the slave boxes that the master channel rules out, binds the
 * widgets to their options, installs listeners and creates tabs for the boxes already checked.
 * tabsCMD and tempcompsSlave are the state shared by the listeners, the tab methods and
 * addslaveUI, which fills the selected tab from the matching child allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.Messages;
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
	 * Maps a slave channel number written as a decimal string ("1" to "7") to its tab.
	 * updatetabslave adds entries and removeTabCh removes them, so each channel has at most one
	 * tab.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	protected int[] childchannelnum = new int[] {0, 2, 4, 6};
	/**
	 * Set in initializeOption to the master channel number plus one, so master "4" gives 5.
	 */
	protected int masterchannelnum = 0;

	/**
	 * Holds the one content composite for the selected tab. addslaveUI disposes it before building
	 * a new one, so only one exists at a time.
	 */
	protected Composite tempcompsSlave;
	protected Group grpPrescalerSetting;
	protected Group grpcyclesetting;

	//Prescaler Setting
	protected Label lblCkClockSource;
	protected Combo comCk;

	protected Label lblClockSource;
	protected Combo comclockck;
	protected Label lblckactualValue;

	//Slave channel select
	protected Group grpPwmSlave;
	protected Button ckslave1;
	protected Button ckslave2;
	protected Button ckslave3;
	protected Button ckslave4;
	protected Button ckslave5;
	protected Button ckslave6;
	protected Button ckslave7;
	protected TabFolder tabFolder;

	// Cycle setting
	protected Label lblcv;
	protected Text textcv;
	protected Combo cmbcv;
	protected Label lblcvac;


	//Interrupt setting
	protected Group grpInterruptSetting;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Label lblmessage;

	//Option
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

	//Width
	private String firstColWidthStr = "Master channel select           ";
	private String secondColWidthStr = "Active-high     ";
	private String thirdColWidthStr = "Master channel select           ";
	private String cmbColWidthStr = "Master channel select    ";
	private String tabFolderheight = "Master channel select select select select ";
	private String ckslavechannelStr = "Master channel select           ";


	/**
	 * Fallback pixel sizes, replaced in the constructor by the measured values.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 300;
	protected int thirdColWidth = 300;
	protected int cmbColWidth = 250;
	protected int ckslavechannel = 300;
	protected int tabFolderheightHint = 220;
	/**
	 * Device pin count, filled by initializeOption from the platform service.
	 */
	protected int pincount;

	//Init
	public PWMComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font. Each width is the sample's extent plus 20
		// pixels of padding, except the slave column, which gets 5. The tab folder height hint is
		// the width of its sample string plus 100. The GC is disposed right after to free its
		// native resource.
		GC gc = new GC(parent);
		{
			firstColWidth = gc.textExtent(firstColWidthStr).x + 20;
			secondColWidth = gc.textExtent(secondColWidthStr).x + 20;
			thirdColWidth = gc.textExtent(thirdColWidthStr).x + 20;
			cmbColWidth = gc.textExtent(cmbColWidthStr).x + 20;
			ckslavechannel = gc.textExtent(ckslavechannelStr).x + 5;
			tabFolderheightHint = gc.textExtent(tabFolderheight).x + 100;
			gc.dispose();
		}

		// A single column stacks the groups top to bottom in the order they are created below.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		{
			grpPrescalerSetting = new Group(this, SWT.NONE);
			grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpPrescalerSetting.setText(Messages.textgrpPres);

			// Three columns: label, combo, actual value. comCk spans two columns, so the first row
			// holds only the label and combo, and the clock source row adds the actual value label
			// in the third column.
			GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
			grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
			{
				lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
				GridData gdlblCkClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdlblCkClockSource.widthHint = firstColWidth;
				lblCkClockSource.setLayoutData(gdlblCkClockSource);
				lblCkClockSource.setText("Operation clock");

				comCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
				GridData gdcomCk = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
				gdcomCk.widthHint = cmbColWidth;
				comCk.setLayoutData(gdcomCk);
				// This single item is what shows before initializeUI binds the combo to optCk.
				String[] itemsCk = new String[] { "CK00" };
				comCk.setItems(itemsCk);
				comCk.select(0);
			}

			{
				lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
				GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdlblClockSource.widthHint = firstColWidth;
				lblClockSource.setLayoutData(gdlblClockSource);
				lblClockSource.setText("Clock source");

				comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
				GridData gdcomclockck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdcomclockck.widthHint = cmbColWidth;
				comclockck.setLayoutData(gdcomclockck);
				String[] itemsCkcomclockck = new String[] { "fCLK" };
				comclockck.setItems(itemsCkcomclockck);
				comclockck.select(0);
			}
			// Prescaler - Actual value
			{
				lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
				GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				gdlblckactualValue.horizontalIndent = 15;
				gdlblckactualValue.widthHint = thirdColWidth;
				lblckactualValue.setLayoutData(gdlblckactualValue);
				lblckactualValue.setText(Messages.textlblClkActual);
				lblckactualValue.setForeground(SWTResourceManager.getColor(36));
			}
		}

		// Cycle setting
		{
			grpcyclesetting = new Group(this, SWT.NONE);
			grpcyclesetting.setText(Messages.textgrpMasterSelect);
			// Four columns: label, value text, unit combo and actual value label, all on one row.
			GridLayout glgrpcyclesetting = new GridLayout(4, false);
			grpcyclesetting.setLayout(glgrpcyclesetting);
			grpcyclesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			{
				// Cycle value
				{
					lblcv = new Label(grpcyclesetting, SWT.NONE);
					GridData gdlblcv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdlblcv.widthHint = firstColWidth;
					lblcv.setLayoutData(gdlblcv);
					lblcv.setText("Cycle value");
				}
				{
					textcv = new Text(grpcyclesetting, SWT.BORDER);
					// Initial text shown until initializeUI binds this field to the IntervalValue
					// item.
					textcv.setText("100");
					GridData gdtextcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdtextcv.widthHint = cmbColWidth +18;
					textcv.setLayoutData(gdtextcv);
				}

				{
					cmbcv = new Combo(grpcyclesetting, SWT.READ_ONLY);
					cmbcv.setItems(new String[] { "ms", "us", "ns" });
					GridData gdcmbcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdcmbcv.horizontalIndent = 25;
					cmbcv.setLayoutData(gdcmbcv);
					cmbcv.select(0);
				}

				//Cycle setting Actual value
				{
					lblcvac = new Label(grpcyclesetting, SWT.NONE);
					GridData gd_lblcvac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_lblcvac.widthHint = 500;
					lblcvac.setLayoutData(gd_lblcvac);
					lblcvac.setText(Messages.textlblActualvalue);
					lblcvac.setForeground(SWTResourceManager.getColor(36));
				}
			}
		}
		{
			grpInterruptSetting = new Group(this, SWT.NONE);
			grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpInterruptSetting.setText(Messages.textgrpInterrupt);
			{
				// Two columns. The check box spans both, then the priority label and combo share
				// the next row.
				grpInterruptSetting.setLayout(new GridLayout(2, false));
			}
			{

				chkint = new Button(grpInterruptSetting, SWT.CHECK);
				chkint.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
				chkint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");
			}
			{
				lblpriority = new Label(grpInterruptSetting, SWT.NONE);
				GridData gdlblpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdlblpriority.widthHint = firstColWidth;
				lblpriority.setLayoutData(gdlblpriority);
				lblpriority.setText("Priority");

				combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
				GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdcombopriority.widthHint = cmbColWidth;
				combopriority.setLayoutData(gdcombopriority);
				String[] combopriorityItems = new String[] { "Lowest" };
				combopriority.setItems(combopriorityItems);
				combopriority.select(0);
			}

		}
		{
			grpPwmSlave = new Group(this, SWT.NONE);
			// The two columns place the seven slave boxes in pairs: 1|2, 3|4, 5|6, then 7 on its
			// own.
			GridLayout glgrpPwmSlave = new GridLayout(2, false);
			glgrpPwmSlave.horizontalSpacing = 20;
			grpPwmSlave.setLayout(glgrpPwmSlave);
			grpPwmSlave.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpPwmSlave.setText(Messages.textgrpSlaveSelect);
			{
				ckslave1 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave1.widthHint = ckslavechannel;
				ckslave1.setLayoutData(gdckslave1);
				ckslave1.setText("Channel 1 slave");
			}
			{
				ckslave2 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave2.widthHint = ckslavechannel;
				ckslave2.setLayoutData(gdckslave2);
				ckslave2.setText("Channel 2 slave");
			}
			{
				ckslave3 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave3.widthHint = ckslavechannel;
				ckslave3.setLayoutData(gdckslave3);
				ckslave3.setText("Channel 3 slave");
			}
			{
				ckslave4 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave4.widthHint = ckslavechannel;
				ckslave4.setLayoutData(gdckslave4);
				ckslave4.setText("Channel 4 slave");
			}
			{
				ckslave5 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave5.widthHint = ckslavechannel;
				ckslave5.setLayoutData(gdckslave5);
				ckslave5.setText("Channel 5 slave");
			}
			{
				ckslave6 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave6.widthHint = ckslavechannel;
				ckslave6.setLayoutData(gdckslave6);
				ckslave6.setText("Channel 6 slave");
			}
			{
				ckslave7 = new Button(grpPwmSlave, SWT.CHECK);
				GridData gdckslave7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdckslave7.widthHint = ckslavechannel;
				ckslave7.setLayoutData(gdckslave7);
				ckslave7.setText("Channel 7 slave");
			}
			{
				// Fills the cell beside channel 7 so that the message label, which spans two
				// columns, starts on a fresh row.
				@SuppressWarnings("unused") Label empty = new Label(grpPwmSlave, SWT.NONE);
			}
			{
				lblmessage = new Label(grpPwmSlave, SWT.NONE);
				lblmessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblmessage.setForeground(SWTResourceManager.getColor(36));
				lblmessage.setText(Messages.lblmessagestext);
			}
		}

		//PWM setting
		{
			Group grpPwmSetting = new Group(this, SWT.NONE);
			grpPwmSetting.setText(Messages.textgrpPwmSetting);
			grpPwmSetting.setLayout(new GridLayout(1, false));
			grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			{
				// Starts with no tabs. updatetabslave adds them and addslaveUI sets their content.
				tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
				GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				gdtabFolder.heightHint = tabFolderheightHint;
				tabFolder.setLayoutData(gdtabFolder);
			}
		}
	}
	/**
	 * Creates tabs for every checked slave box in ascending channel order, so tab order follows
	 * channel number. Boxes removed by disposeckslave are skipped, because calling getSelection on
	 * a disposed widget throws. updatetabslave ignores channels that already have a tab, so a
	 * repeated call adds no duplicates. The last step builds content for whichever tab is
	 * selected.
	 */
	protected void initialTab() {
		if (ckslave1.isDisposed() == false && ckslave1.getSelection()) {
			this.updatetabslave(1);
		}
		if (ckslave2.isDisposed() == false && ckslave2.getSelection()) {
			this.updatetabslave(2);
		}
		if (ckslave3.isDisposed() == false && ckslave3.getSelection()) {
			this.updatetabslave(3);
		}
		if (ckslave4.isDisposed() == false && ckslave4.getSelection()) {
			this.updatetabslave(4);
		}
		if (ckslave5.isDisposed() == false && ckslave5.getSelection()) {
			this.updatetabslave(5);
		}
		if ( ckslave6.isDisposed() == false && ckslave6.getSelection()) {
			this.updatetabslave(6);
		}
		if (ckslave7.isDisposed() == false && ckslave7.getSelection()) {
			this.updatetabslave(7);
		}
		initialtabslaveUi();
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// getPinCounts returns an Integer. Unboxing it into the int field throws
		// NullPointerException if it is null.
		pincount = getPinCounts(getAllocatable().getProject());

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
		// remove slave channels not available for this master channel
		disposeckslave();
		// Prescaler setting
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new LabelTextBindingToOptionName(lblClockSource, optPrescaler);
		new ComboBindingOption(comCk, optCk);
		new ComboBindingOption(comclockck, optPrescaler);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optPrescaler);

		//Cycle setting
		new LabelTextBindingToOptionName(lblcv, optextpc);
		// The IntervalValue item must be an IDynamicItem, or this cast throws ClassCastException.
		new TextBindingItem(textcv, (IDynamicItem) optextpc.getItem("IntervalValue"));
		new ComboBindingOption(cmbcv, opcompc);
		new LabelTextBindingToItemActualValue(lblcvac, optextpc.getItem("IntervalValue"));

		//Interrupt setting
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);

		//Slave channel select
		if (optckslave1 != null)
			new CheckButtonBindingItem(ckslave1, optckslave1.getItem("Enable"));
		if (optckslave2 != null)
			new CheckButtonBindingItem(ckslave2, optckslave2.getItem("Enable"));
		if (optckslave3 != null)
			new CheckButtonBindingItem(ckslave3, optckslave3.getItem("Enable"));
		if (optckslave4 != null)
			new CheckButtonBindingItem(ckslave4, optckslave4.getItem("Enable"));
		if (optckslave5 != null)
			new CheckButtonBindingItem(ckslave5, optckslave5.getItem("Enable"));
		if (optckslave6 != null)
			new CheckButtonBindingItem(ckslave6, optckslave6.getItem("Enable"));
		if (optckslave7 != null)
			new CheckButtonBindingItem(ckslave7, optckslave7.getItem("Enable"));

		installListeners();

		this.initialTab();
	}

	/**
	 * Removes the slave boxes whose channel is not above the master. Master "2" removes 1 and 2,
	 * "4" removes 1 to 4, and "6" removes 1 to 6. Any other master value, such as "0", keeps all
	 * seven. The fields stay non-null but disposed, which is why other methods test isDisposed.
	 */
	protected void disposeckslave() {
		if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2")) {
			ckslave1.dispose();
			ckslave2.dispose();
		} else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("4")) {
			ckslave1.dispose();
			ckslave2.dispose();
			ckslave3.dispose();
			ckslave4.dispose();
		} else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("6")) {
			ckslave1.dispose();
			ckslave2.dispose();
			ckslave3.dispose();
			ckslave4.dispose();
			ckslave5.dispose();
			ckslave6.dispose();
		}
	}

	/**
	 * The index equals the channel number, so slot 0 is null. installListeners and
	 * unstallListeners pass the same instances, which lets removeSelectionListener find the
	 * listener that was added.
	 */
	private CkslaveSelectionAdapter[] ckslaveAdapters = new CkslaveSelectionAdapter[] { null,
			new CkslaveSelectionAdapter(1), new CkslaveSelectionAdapter(2),
			new CkslaveSelectionAdapter(3), new CkslaveSelectionAdapter(4),
			new CkslaveSelectionAdapter(5), new CkslaveSelectionAdapter(6),
			new CkslaveSelectionAdapter(7) };

	/**
	 * When the user switches tabs, disposes the current content and builds the content for the
	 * newly selected tab.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (tempcompsSlave != null)
				tempcompsSlave.dispose();
			initialtabslaveUi();
		}
	};

	/**
	 * Adds the tab listener and one adapter per remaining slave box. Disposed boxes are skipped
	 * because adding a listener to a disposed widget throws.
	 */
	protected void installListeners(){

		tabFolder.addSelectionListener(tabFolderSelectionListener);

		if (ckslave1.isDisposed() == false)
			ckslave1.addSelectionListener(ckslaveAdapters[1]);

		if (ckslave2.isDisposed() == false)
			ckslave2.addSelectionListener(ckslaveAdapters[2]);

		if (ckslave3.isDisposed() == false)
			ckslave3.addSelectionListener(ckslaveAdapters[3]);

		if (ckslave4.isDisposed() == false)
			ckslave4.addSelectionListener(ckslaveAdapters[4]);

		if (ckslave5.isDisposed() == false)
			ckslave5.addSelectionListener(ckslaveAdapters[5]);

		if (ckslave6.isDisposed() == false)
			ckslave6.addSelectionListener(ckslaveAdapters[6]);

		if (ckslave7.isDisposed() == false)
			ckslave7.addSelectionListener(ckslaveAdapters[7]);
	}

	/**
	 * Mirrors installListeners with the same listener instances and the same disposed checks.
	 * deinitializeUI calls it.
	 */
	protected void unstallListeners(){
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
		if (ckslave1.isDisposed() == false)
			ckslave1.removeSelectionListener(ckslaveAdapters[1]);

		if (ckslave2.isDisposed() == false)
			ckslave2.removeSelectionListener(ckslaveAdapters[2]);

		if (ckslave3.isDisposed() == false)
			ckslave3.removeSelectionListener(ckslaveAdapters[3]);

		if (ckslave4.isDisposed() == false)
			ckslave4.removeSelectionListener(ckslaveAdapters[4]);

		if (ckslave5.isDisposed() == false)
			ckslave5.removeSelectionListener(ckslaveAdapters[5]);

		if (ckslave6.isDisposed() == false)
			ckslave6.removeSelectionListener(ckslaveAdapters[6]);

		if (ckslave7.isDisposed() == false)
			ckslave7.removeSelectionListener(ckslaveAdapters[7]);
	}

	// select child channel
	protected class CkslaveSelectionAdapter extends SelectionAdapter {
		private int channel;

		public CkslaveSelectionAdapter(int num) {
			this.channel = num;
		}

		/**
		 * A checked box adds that channel's tab, and updatetabslave ignores it if the tab exists.
		 * An unchecked box removes the tab. Every tab title is then rebuilt from its key, so key
		 * "3" gets Messages.tabslave with "#n" replaced by "3". The content is built again for the
		 * selected tab, and a layout is scheduled. If no tabs remain, the selection index is -1
		 * and initialtabslaveUi builds nothing.
		 */
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			boolean selected = ((Button) e.getSource()).getSelection();
			if (selected) {
				updatetabslave(channel);
			} else
				removeTabCh(Integer.toString(channel));

			if (tabFolder.isDisposed() == false)
				tabFolder.redraw();
			if (1 == tabFolder.getItemCount())
				initialtabslaveUi();
			// Each tab in tabsCMD is retitled with its own channel key.
			for (Map.Entry<String, TabItem> entry : tabsCMD.entrySet()) {
				String channelnum = entry.getKey();
				entry.getValue().setText(
						Messages.tabslave.replace("#n", channelnum));
			}
			initialtabslaveUi();
			layoutSelectedTabLater(tabFolder);
		}
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {
		unstallListeners();
	}

	/**
	 * Returns only the last character of the tab title, so a title ending in "5" gives "5".
	 * Channels 1 to 7 fit in one character. An empty title would make substring throw, so
	 * addslaveUI checks for that first.
	 */
	private String subtabtext(String tabtext) {
		String subtabtext = tabtext.substring(tabtext.length() - 1,
				tabtext.length());
		return subtabtext;
	}

	/**
	 * getSelectionIndex is -1 when no tab is selected, for example when the folder is empty, and
	 * then no content is built.
	 */
	private void initialtabslaveUi() {
		if (-1 != tabFolder.getSelectionIndex())
			addslaveUI();
	}

	/**
	 * A new content composite is built on every call. The previous one is disposed first.
	 */
	private void addslaveUI() {
		// The key is "Slave" plus the last character of the selected tab's title, so a title
		// ending in "3" looks up "Slave3". The child's ICompositeSource creates the slave panel
		// inside tempcompsSlave, and that composite becomes the tab's control. Without such a
		// child, the new composite stays empty and is not attached to the tab.
		if (tempcompsSlave != null)
			tempcompsSlave.dispose();
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex())
				.getText();
		if (!tabtext.isEmpty()) {
			String cmdKey = "Slave" + subtabtext(tabtext);
			if (getAllocatable().containsChild(cmdKey)) {
				Allocatable cmd = getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd
						.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(
						tempcompsSlave, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,true,1,1));
				tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
			}
		}
	}

	/**
	 * The key must be in tabsCMD. An absent key gives a null TabItem, and the dispose call then
	 * throws NullPointerException.
	 */
	protected void removeTabCh(String cmdname) {
		TabItem tabCMD = tabsCMD.get(cmdname);
		tabsCMD.remove(cmdname);
		tabCMD.dispose();
	}

	/**
	 * Appends a tab titled from Messages.tabslave for this channel and records it under the
	 * channel's decimal string. Nothing happens if the channel already has a tab or the folder is
	 * disposed.
	 */
	protected void updatetabslave(int numslave) {
		String slavename = Integer.toString(numslave);
		if (tabsCMD.get(slavename) == null) {
			if (tabFolder.isDisposed() == false) {
				TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
				tabCMD.setText(Messages.tabslave.replace("#n",
						Integer.toString(numslave)));
				tabsCMD.put(slavename, tabCMD);
			}
		}
	}

	protected void addChildslave(String cmdNo) {

	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);
		if (index != 0)
			initialtabslaveUi();
	}

	/**
	 * Finds the project through the allocator's context and asks the platform service entry for
	 * that project's pin count.
	 */
	protected int getDevicePinCount() {
		final ISMCProject smcProject = getAllocatable().getAllocator()
				.getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		IPlatformServiceEntry platformServiceEntry = getPlatforService
				.run();
		int pinCount = platformServiceEntry.getPlatform().getPinCount();
		return pinCount;
	}

	/**
	 * Same lookup as getDevicePinCount, but for the given project. initializeOption uses it to
	 * fill pincount.
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				int pinCount = platformServiceEntry.getPlatform().getPinCount();
				return pinCount;
			}
		};

		return getPinCounts.run();
	}
}
