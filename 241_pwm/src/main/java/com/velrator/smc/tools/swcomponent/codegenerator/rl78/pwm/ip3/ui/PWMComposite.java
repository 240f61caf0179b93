/*
 * Builds the SWT settings panel for a PWM master timer channel, with groups for operation clock
 * and prescaler, cycle value, interrupt, up to three slave-channel check boxes, and a tab folder
 * that gets one tab per checked slave. The constructor creates the widgets, initializeOption then
 * reads the option objects and pin count from the allocatable, and initializeUI binds widgets to
 * those options, installs listeners and builds the first tabs. Tabs are tracked in tabsCMD by
 * channel number. A single shared composite, tempcompsSlave, is rebuilt whenever the selection
 * changes and holds the selected slave child's own UI. The selected tab index is saved and
 * restored through preferences.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.Messages;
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

/**
 * Settings composite whose widgets are built eagerly but only bound to options after
 * initializeOption and initializeUI run, in that order.
 */
public class PWMComposite extends AbstractComposite
{

	/**
	 * Maps a slave channel number as text, "1" to "3", to its tab; updatetabslave adds entries and
	 * removeTabCh removes them.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<>();
	protected int childchannelnum[] = { 0, 2, 4, 6 };
	/**
	 * Set in initializeOption to the Level1 channel number plus one, so channel "0" gives 1.
	 */
	protected int masterchannelnum = 0;
	/**
	 * The one composite currently shown inside the selected tab; it is disposed and recreated on
	 * each rebuild so that at most one exists.
	 */
	protected Composite tempcompsSlave;
	/**
	 * Each listener is held in a field so that unstallListeners removes the same instance that
	 * installListeners added.
	 */
	private CkslaveSelectionAdapter ckslave1Listener = new CkslaveSelectionAdapter(1);
	private CkslaveSelectionAdapter ckslave2Listener = new CkslaveSelectionAdapter(2);
	private CkslaveSelectionAdapter ckslave3Listener = new CkslaveSelectionAdapter(3);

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
	private IOption optextpc;
	private IOption opcompc;
	private IOption opchkint;
	private IOption opcombopriority;

	/**
	 * Sample strings whose rendered pixel width sizes the columns in the constructor; only their
	 * measured width matters.
	 */
	private String firstColWidthStr = Messages.textgrpslaveduty;
	private String secondColWidthStr = "Active-high     ";
	private String thirdColWidthStr = "Master channel select           ";
	private String cmbColWidthStr = "Master channel select    ";
	private String tabFolderheight = "Master channel select select select select ";

	/**
	 * Default sizes that the constructor replaces with measured values.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 300;
	protected int thirdColWidth = 300;
	protected int cmbColWidth = 250;
	protected int ckslavechannel = 300;
	protected int tabFolderheightHint = 220;
	/**
	 * Device pin count, filled in initializeOption through the platform service.
	 */
	protected int pincount;

	public PWMComposite(Composite parent, int style)
	{
		super(parent, style);

		// use GC to calculate width  
		GC gc = new GC(parent);
		// Each width is the measured text width plus fixed padding, so a string measuring 180
		// pixels gives a firstColWidth of 308.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 128;
		secondColWidth = gc.textExtent(secondColWidthStr).x + 20;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x + 20;
		cmbColWidth = gc.textExtent(cmbColWidthStr).x + 20;
		ckslavechannel = gc.textExtent(firstColWidthStr).x + 115;
		// The height hint for the tab folder comes from a string's width, not from a text height.
		tabFolderheightHint = gc.textExtent(tabFolderheight).x + 100;
		// The GC holds a native graphics resource, so it is disposed as soon as the measurements
		// are done.
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		// #region Prescaler
		grpPrescalerSetting = new Group(this, SWT.NONE);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(Messages.textgrpPres);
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
		// A single item is selected so that the combo shows a value before initializeUI binds it
		// to its option.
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
		lblckactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// #endregion

		// #region Cycle Setting

		grpcyclesetting = new Group(this, SWT.NONE);
		grpcyclesetting.setText(Messages.textgrpMasterSelect);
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
		// Slightly wider than the combo columns so the text box lines up with them in the
		// four-column grid.
		gdtextcv.widthHint = cmbColWidth + 18;
		textcv.setLayoutData(gdtextcv);

		cmbcv = new Combo(grpcyclesetting, SWT.READ_ONLY);
		cmbcv.setItems(new String[] {"ms", "us", "ns" });
		GridData gdcmbcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbcv.horizontalIndent = 25;
		cmbcv.setLayoutData(gdcmbcv);
		cmbcv.select(0);

		lblcvac = new Label(grpcyclesetting, SWT.NONE);
		GridData gd_lblcvac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblcvac.widthHint =500;
		lblcvac.setLayoutData(gd_lblcvac);
		lblcvac.setText(Messages.textlblActualvalue);
		lblcvac.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// #endregion

		// #region Interrrupt Settings
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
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
		// #endregion

		// #region Slave Settings

		grpPwmSlave = new Group(this, SWT.NONE);
		GridLayout glgrpPwmSlave = new GridLayout(3, false);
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

		lblmessage = new Label(grpPwmSlave, SWT.NONE);
		// Spans all three columns so the note sits on its own row below the check boxes.
		lblmessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblmessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblmessage.setText(Messages.lblmessagestext);
		// #endregion

		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.textgrpPwmSetting);
		grpPwmSetting.setLayout(new GridLayout(1, false));
		grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Created empty; updatetabslave adds one tab per checked slave.
		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdtabFolder.heightHint = tabFolderheightHint;
		tabFolder.setLayoutData(gdtabFolder);
	}

	/**
	 * Creates a tab for each slave box that survived disposeckslave and is checked, then fills the
	 * selected tab; updatetabslave ignores channels that already have a tab.
	 */
	protected void initialTab()
	{
		if (!ckslave1.isDisposed() && ckslave1.getSelection())
		{
			updatetabslave(1);
		}

		if (!ckslave2.isDisposed() && ckslave2.getSelection())
		{
			updatetabslave(2);
		}

		if (!ckslave3.isDisposed() && ckslave3.getSelection())
		{
			updatetabslave(3);
		}
		initialtabslaveUi();
	}

	protected void initializeOption()
	{
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		pincount = getPinCounts(getAllocatable().getProject());
		// Integer.parseInt throws NumberFormatException if the Level1 channel is not a decimal
		// number.
		masterchannelnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1)) + 1;

		// These keys must match the option source; initializeUI dereferences every option except
		// the three slave ones, which it checks for null first.
		optCk = options.getOption("Operation");
		optPrescaler = options.getOption("Prescaler");
		optckslave1 = options.getOption("slavechannel1");
		optckslave2 = options.getOption("slavechannel2");
		optckslave3 = options.getOption("slavechannel3");
		optextpc = options.getOption("IntervalValue");
		opcompc = options.getOption("IntervalUnit");
		opchkint = options.getOption("MasterIntEnable");
		opcombopriority = options.getOption("MasterIntPriority");
	}

	protected void initializeUI()
	{
		// Runs before bindings and listeners, so the isDisposed checks in installListeners and
		// initialTab skip the removed boxes.
		disposeckslave();
		// Prescaler
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new LabelTextBindingToOptionName(lblClockSource, optPrescaler);

		new ComboBindingOption(comCk, optCk);
		new ComboBindingOption(comclockck, optPrescaler);

		new LabelTextBindingToOptionActualValue(lblckactualValue, optPrescaler);

		new LabelTextBindingToOptionName(lblcv, optextpc);
		// The cast fails with ClassCastException unless the interval item implements IDynamicItem.
		new TextBindingItem(textcv, (IDynamicItem) optextpc.getItem("IntervalValue"));
		new ComboBindingOption(cmbcv, opcompc);
		new LabelTextBindingToItemActualValue(lblcvac, optextpc.getItem("IntervalValue"));

		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);

		if (optckslave1 != null)
		 new CheckButtonBindingItem(ckslave1, optckslave1.getItem("Enable"));
		if (optckslave2 != null)
		 new CheckButtonBindingItem(ckslave2, optckslave2.getItem("Enable"));
		if (optckslave3 != null)
		 new CheckButtonBindingItem(ckslave3, optckslave3.getItem("Enable"));
		
		installListeners();
		// initialTab reads the check box selections, so it runs after the check buttons are bound.
		initialTab();
	}

	protected void disposeckslave()
	{
		
		// For Level1 channel "2", the slave 1 and 2 boxes are disposed, leaving only the channel 3
		// box.
		if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2"))
		{
				ckslave1.dispose();
				ckslave2.dispose();
		}
	}

	/**
	 * Each check box still alive gets its own adapter, which knows its channel number.
	 */
	protected void installListeners()
	{

		tabFolder.addSelectionListener(tabFolderSelectionListener);
		if (!ckslave1.isDisposed())
		ckslave1.addSelectionListener(ckslave1Listener);
		
		if (!ckslave2.isDisposed())
		ckslave2.addSelectionListener(ckslave2Listener);
		
		if (!ckslave3.isDisposed())
		ckslave3.addSelectionListener(ckslave3Listener);
	}

	protected void unstallListeners()
	{
		// The tab folder listener is removed unconditionally, because the folder is never disposed
		// in this class.
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
		if (!ckslave1.isDisposed())
			ckslave1.removeSelectionListener(ckslave1Listener);
		
		if (!ckslave2.isDisposed())
			ckslave2.removeSelectionListener(ckslave2Listener);
		
		if (!ckslave3.isDisposed())
			ckslave3.removeSelectionListener(ckslave3Listener);
	}

	/**
	 * Adds or removes the tab for one fixed slave channel when its check box toggles, then
	 * retitles tabs and rebuilds the selected tab's content.
	 */
	protected class CkslaveSelectionAdapter extends SelectionAdapter
	{

		private int channel;

		public CkslaveSelectionAdapter(int num)
		{
			channel = num;
		}

		public void widgetSelected(SelectionEvent e)
		{
			super.widgetSelected(e);
			// The source is the check button this adapter was added to, so its new state decides
			// add or remove.
			boolean selected = ((Button) e.getSource()).getSelection();
			if (selected)
			{
				updatetabslave(channel);
			}
			else
			{
				removeTabCh(Integer.toString(channel));
			}
			if (!tabFolder.isDisposed())
			tabFolder.redraw();
			// When only one tab is left, its content is built here too, ahead of the general
			// rebuild below.
			if (1 == tabFolder.getItemCount())
			{
				initialtabslaveUi();
			}
			// Retitles tabs by walking tabsCMD and giving each tab the title of its own channel
			// key. This relies on tabsCMD holding exactly one entry per tab.
			for (Map.Entry<String, TabItem> entry : tabsCMD.entrySet())
			{
				String channelnum = entry.getKey();
				entry.getValue().setText(Messages.tabslave.replace("#n", channelnum));
			}
			// The rebuild runs after any add or remove, because a removed tab may have held
			// tempcompsSlave.
			initialtabslaveUi();
			layoutSelectedTabLater(tabFolder);
		}

	}

	protected void deinitializeOption()
	{
	}

	protected void deinitializeUI()
	{
		unstallListeners();
	}

	/**
	 * Returns the last character of a tab title, so a title ending in "2" yields "2"; this works
	 * only because channels are single digits.
	 */
	private String subtabtext(String tabtext)
	{
		String subtabtext = tabtext.substring(tabtext.length() - 1, tabtext.length());
		return subtabtext;
	}

	/**
	 * Drops the previous tab's composite and builds content for the newly selected tab.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter()
	{
		public void widgetSelected(SelectionEvent e)
		{
			if (tempcompsSlave != null)
			{
				tempcompsSlave.dispose();
			}
			initialtabslaveUi();
		}

	};

	/**
	 * getSelectionIndex returns -1 when no tab is selected, for example when the folder is empty,
	 * and nothing is built then.
	 */
	private void initialtabslaveUi()
	{
		if (-1 != tabFolder.getSelectionIndex())
		{
			addslaveUI();
		}
	}

	private void addslaveUI()
	{

		if (tempcompsSlave != null)
		{
			tempcompsSlave.dispose();
		}
		// The previous composite is disposed first, so switching tabs never leaves two slave
		// composites in the folder.
		tempcompsSlave = new Composite(tabFolder, 4);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		if (!tabtext.isEmpty())
		{
			// The child allocatable key is "Slave" plus the channel digit from the tab title, e.g.
			// "Slave3".
			String cmdKey = "Slave" + subtabtext(tabtext);
			// If no such child exists, the new composite is never attached to a tab.
			if (getAllocatable().containsChild(cmdKey))
			{
				Allocatable cmd = getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

				// Attaching the wrapper as the tab's control makes it the visible page for the
				// selected tab.
				tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
			}
		}
	}

	/**
	 * Expects tabsCMD to hold an entry for cmdname; the entry is removed from the map before its
	 * tab is disposed.
	 */
	protected void removeTabCh(String cmdname)
	{
		TabItem tabCMD = tabsCMD.get(cmdname);
		tabsCMD.remove(cmdname);
		tabCMD.dispose();
	}

	
	/**
	 * Adds a tab titled from Messages.tabslave with "#n" replaced by the channel number, but only
	 * when no tab exists for that channel and the folder is alive; new tabs go at the end.
	 */
	protected void updatetabslave(final int numslave)		
	{
		String slavename = Integer.toString(numslave);
		if (tabsCMD.get(slavename) == null)
		{
			if (!tabFolder.isDisposed())
			{
				TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
				tabCMD.setText(Messages.tabslave.replace("#n", Integer.toString(numslave)));
				tabsCMD.put(slavename, tabCMD);
			}
		}
	}
	protected void addChildslave(String cmdNo)
	{

	}

	/**
	 * Stores the selected tab index, which is -1 when no tab is selected.
	 */
	public CompositePreference getPreference()
	{
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}

	public void setPreference(CompositePreference preference)
	{
		int index = preference.getInteger("tabindex");
		// Content is rebuilt only for a nonzero index; index 0 relies on content built elsewhere.
		tabFolder.setSelection(index);
		if (0 != index)
		{
			initialtabslaveUi();
		}
	}

	// #region GetPin
	protected int getDevicePinCount()
	{
		// Takes the project from the allocator's context rather than from
		// getAllocatable().getProject(), which initializeOption uses.
		final ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			protected IPlatformServiceEntry operation(IPlatformService service)
			{
				return service.getServiceEntry(smcProject);
			}
		};
		// ServiceReader.run hands an IPlatformService to operation; the pin count is read from the
		// entry that run returns.
		return getPlatforService.run().getPlatform().getPinCount();
	}

	/**
	 * Used by initializeOption to fill pincount for the given project.
	 */
	protected Integer getPinCounts(final ISMCProject project)
	{
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			protected Integer operation(IPlatformService service)
			{
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}
	// #endregion
}
