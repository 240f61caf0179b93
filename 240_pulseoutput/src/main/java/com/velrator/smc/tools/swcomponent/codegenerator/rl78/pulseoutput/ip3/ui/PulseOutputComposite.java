/*
 * Builds an SWT settings panel for a pulse-output timer setup and ties each widget to a named
 * option from the allocatable's option source. The constructor only creates and lays out widgets.
 * initializeOption then fetches the options and adjusts the slave selection, and initializeUI uses
 * those options to bind the widgets, install listeners and build the first slave tab. Each slave
 * radio button adds or removes a tab, tracked in tabsCMD by channel digit. The selected tab shows
 * one composite, tempcompsSlave, rebuilt from the matching "SlaveN" child allocatable whenever the
 * selection changes, and the selected tab index is saved and restored through CompositePreference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.Messages;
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

public class PulseOutputComposite extends AbstractComposite
{
	/**
	 * Maps a slave channel digit string ("1" to "3") to its tab. updatetabslave adds entries and
	 * removeTabCh removes and disposes them, so the map holds one entry per open slave tab.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();

	protected int[] childchannelnum = { 0, 2, 4, 6 };
	/**
	 * Set in initializeOption to the level-1 channel number plus one.
	 */
	protected int masterchannelnum = 0;
	/**
	 * The single composite holding the selected tab's slave UI; it is disposed before every
	 * rebuild so at most one exists at a time.
	 */
	protected Composite tempcompsSlave;
	protected Group grpPrescalerSetting;
	protected Group grpTrgSetting;

	protected Button btSftTrg;
	protected Button btExtTrg;

	protected Button chkEnNoise;

	protected Label lblSet;
	protected Label lblInputEdge;
	protected Combo cmbEdg;
	protected Group grpcyclesetting;
	protected Label lblCkClockSource;
	protected Combo comCk;
	protected Label lblClockSource;
	protected Combo comclockck;
	protected Label lblckactualValue;
	protected Group grpSlaveSel;
	protected Button btslave1;
	protected Button btslave2;
	protected Button btslave3;
	protected TabFolder tabFolder;
	protected Label lblcv;
	protected Label lblInput;
	protected Text textcv;
	protected Combo cmbcv;
	protected Combo cmbInput;
	protected Label lblcvac;
	protected Group grpInterruptSetting;
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Label lblmessage;

	private IOption optCk;
	private IOption optPrescaler;
	protected IOption opseltrg;
	protected IOption opSelSlave;
	protected IOption opEnNoise;
	protected IOption opInput;
	protected IOption opInputedge;
	private IOption optextpc;
	private IOption opcompc;
	private IOption opchkint;
	private IOption opcombopriority;

	/**
	 * All of these hold the same label text; the constructor measures it with a GC to size
	 * columns, buttons and the tab folder.
	 */
	private String firstColWidthStr = Messages.textlblClkActual;
	private String secondColWidthStr = Messages.textlblClkActual;
	private String thirdColWidthStr = Messages.textlblClkActual;
	private String cmbColWidthStr = Messages.textlblClkActual;
	private String tabFolderheight = Messages.textlblClkActual;
	private String ckslavechannelStr = Messages.textlblClkActual;

	/**
	 * Defaults only; the constructor overwrites each of them with a measured width.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 300;
	protected int thirdColWidth = 300;
	protected int cmbColWidth = 250;
	protected int ckslavechannel = 300;
	protected int tabFolderheightHint = 220;
	/**
	 * Device pin count, read from the platform service in initializeOption.
	 */
	protected int pincount;

	/**
	 * On every tab switch, throws away the previous tab's slave content and builds the content for
	 * the newly selected tab.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			if (tempcompsSlave != null)
			{
				tempcompsSlave.dispose();
			}

			initialtabslaveUi();
		}
	};

	// kept so that the same instances can be removed again
	private final SelectionAdapter btslave1SelectionListener = new BtslaveSelectionAdapter(1);
	private final SelectionAdapter btslave2SelectionListener = new BtslaveSelectionAdapter(2);
	private final SelectionAdapter btslave3SelectionListener = new BtslaveSelectionAdapter(3);

	public PulseOutputComposite(Composite parent, int style)
	{
		super(parent, style);

		// Text is measured in the parent's font. For example, if the label text measures 120 px,
		// the first column becomes 220 px, the slave buttons 200 px and the tab folder height hint
		// 320 px.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 100;
		secondColWidth = gc.textExtent(secondColWidthStr).x;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x;
		cmbColWidth = gc.textExtent(cmbColWidthStr).x;
		ckslavechannel = gc.textExtent(ckslavechannelStr).x + 80;
		// The measured text width, not a height, plus 200 is used as the tab folder's height hint.
		tabFolderheightHint = gc.textExtent(tabFolderheight).x + 200;
		// A GC holds a native resource and must be disposed once measuring is done.
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);

		// The three-column grid puts the operation clock label and its two-column combo on the
		// first row, then the clock source label, combo and actual-value label on the second.
		grpPrescalerSetting = new Group(this, SWT.NONE);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(Messages.textgrpPres);
		GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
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
		GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText("Clock source");

		comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomclockck = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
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

		grpTrgSetting = new Group(this, SWT.NONE);
		grpTrgSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTrgSetting.setText(Messages.textgrpTrg);
		GridLayout glgrpTrgSetting = new GridLayout(3, false);
		grpTrgSetting.setLayout(glgrpTrgSetting);

		btSftTrg = new Button(grpTrgSetting, SWT.RADIO);
		// Software trigger starts selected, so the input source row below starts disabled to
		// match.
		btSftTrg.setSelection(true);
		GridData gdbtSftTrg = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtSftTrg.widthHint = firstColWidth;
		btSftTrg.setText("Software trigger");
		btSftTrg.setLayoutData(gdbtSftTrg);

		btExtTrg = new Button(grpTrgSetting, SWT.RADIO);
		btExtTrg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btExtTrg.setText("External trigger");

		// Empty filler cell that completes the three-column row, so the input source label starts
		// a new row.
		new Label(grpTrgSetting, SWT.NONE);

		lblInput = new Label(grpTrgSetting, SWT.NONE);
		lblInput.setEnabled(false);
		GridData gdlblInput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInput.widthHint = firstColWidth;
		lblInput.setLayoutData(gdlblInput);
		lblInput.setText("Input source");

		cmbInput = new Combo(grpTrgSetting, SWT.READ_ONLY);
		cmbInput.setEnabled(false);
		GridData gdcmbinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbinput.widthHint = cmbColWidth;
		cmbInput.setLayoutData(gdcmbinput);

		lblSet = new Label(grpTrgSetting, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblSet.horizontalIndent = 15;
		gd_lblSet.widthHint = 400;
		lblSet.setLayoutData(gd_lblSet);
		lblSet.setText(Messages.lblSet);
		lblSet.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Hidden at first; initializeUI later binds its visibility to the "Tin" input item.
		lblSet.setVisible(false);

		chkEnNoise = new Button(grpTrgSetting, SWT.CHECK);
		chkEnNoise.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		chkEnNoise.setText("Enable using noise filter of TI\\[#n0]\\[#n1] pin input signal");

		lblInputEdge = new Label(grpTrgSetting, SWT.NONE);
		GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInputEdge.widthHint = firstColWidth;
		lblInputEdge.setLayoutData(gdlblInputEdge);

		cmbEdg = new Combo(grpTrgSetting, SWT.READ_ONLY);
		GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboinput.widthHint = cmbColWidth;
		cmbEdg.setLayoutData(gdcomboinput);

		// Filler completing the edge row so later rows in this group stay aligned.
		new Label(grpTrgSetting, SWT.NONE);

		grpcyclesetting = new Group(this, SWT.NONE);
		grpcyclesetting.setText(Messages.textgrpMasterSelect);
		// Four columns keep the label, value, unit and actual value of the cycle on one row.
		GridLayout glgrpcyclesetting = new GridLayout(4, false);
		grpcyclesetting.setLayout(glgrpcyclesetting);
		grpcyclesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblcv = new Label(grpcyclesetting, SWT.NONE);
		GridData gdlblcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblcv.widthHint = firstColWidth;
		lblcv.setLayoutData(gdlblcv);

		textcv = new Text(grpcyclesetting, SWT.BORDER);
		// Starts as 100 in the first unit, ms, before any binding is applied.
		textcv.setText("100");
		GridData gdtextcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextcv.widthHint = secondColWidth;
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
		lblcvac.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// The interrupt checkbox spans both columns; the priority label and combo share the second
		// row.
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		chkint.setText("End of timer channel 0 count, generate an interrupt (INTTM00)");

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);

		lblpriority.setText("Priority");

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = cmbColWidth;
		combopriority.setLayoutData(gdcombopriority);
		combopriority.setItems(new String[] { "Lowest" });
		combopriority.select(0);

		grpSlaveSel = new Group(this, SWT.NONE);
		// Two columns put slaves 1 and 2 on the first row and slave 3 on the second. The message
		// label spans two columns, cannot fit beside slave 3, and so moves to a third row.
		GridLayout glgrpSlaveSel = new GridLayout(2, false);
		glgrpSlaveSel.horizontalSpacing = 20;
		grpSlaveSel.setLayout(glgrpSlaveSel);
		grpSlaveSel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSlaveSel.setText(Messages.textgrpSlaveSelect);

		btslave1 = new Button(grpSlaveSel, SWT.RADIO);
		GridData gd_btslave1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btslave1.widthHint = ckslavechannel;
		btslave1.setLayoutData(gd_btslave1);
		btslave1.setText("Channel 1 slave");

		btslave2 = new Button(grpSlaveSel, SWT.RADIO);
		GridData gd_btslave2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btslave2.widthHint = ckslavechannel;
		btslave2.setLayoutData(gd_btslave2);
		btslave2.setText("Channel 2 slave");

		btslave3 = new Button(grpSlaveSel, SWT.RADIO);
		GridData gd_btslave3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btslave3.widthHint = ckslavechannel;
		btslave3.setLayoutData(gd_btslave3);
		btslave3.setText("Channel 3 slave");

		lblmessage = new Label(grpSlaveSel, SWT.NONE);
		lblmessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblmessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblmessage.setText(Messages.lblmessagestext);

		Group grpSlvSetting = new Group(this, SWT.NONE);
		grpSlvSetting.setText(Messages.textgrpSlvSetting);
		grpSlvSetting.setLayout(new GridLayout(1, false));
		grpSlvSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Holds no tabs here; initialTab and the slave button handlers add one tab per selected
		// slave channel.
		tabFolder = new TabFolder(grpSlvSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdtabFolder.heightHint = tabFolderheightHint;
		tabFolder.setLayoutData(gdtabFolder);

	}

	/**
	 * Checks buttons in order 1, 2, 3 and opens a tab only for the first selected, non-disposed
	 * one. It then builds the slave content for whichever tab is selected, if any.
	 */
	protected void initialTab()
	{
		if (!btslave1.isDisposed() && btslave1.getSelection())
		{
			updatetabslave(1);
		}
		else if (!btslave2.isDisposed() && btslave2.getSelection())
		{
			updatetabslave(2);
		}
		else if (!btslave3.isDisposed() && btslave3.getSelection())
		{
			updatetabslave(3);
		}

		initialtabslaveUi();
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Stored for later use; the count comes from the platform entry of the allocatable's
		// project.
		pincount = getPinCounts(getAllocatable().getProject());

		// The channel string is parsed and shifted by one, e.g. "0" gives 1. A non-numeric channel
		// makes parseInt throw NumberFormatException and stops initialization.
		masterchannelnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1)) + 1;

		// Each option is looked up by a fixed key; initializeUI later guards some of them against
		// null and uses others directly.
		this.optCk = options.getOption("Operation");

		this.optPrescaler = options.getOption("Prescaler");
		this.opseltrg = options.getOption("SelTrg");
		this.opEnNoise = options.getOption("EnNoise");
		this.opInput = options.getOption("InputSrc");
		this.opInputedge = options.getOption("EdgeSelect");
		this.opSelSlave = options.getOption("SelSlave");
		this.optextpc = options.getOption("DelayTime");
		this.opcompc = options.getOption("IntervalUnit");
		this.opchkint = options.getOption("MasterIntEnable");
		this.opcombopriority = options.getOption("MasterIntPriority");

		// On channel "0", slavechannel1 is selected only when both slavechannel2 and slavechannel3
		// exist and neither is active. If either item is missing or active, the selection is left
		// as it is.
		if (getAllocatable().getAllocator().getChannelLevel1().equals("0"))
		{
			if (opSelSlave.getItem("slavechannel2") != null)
			{
				if (!opSelSlave.isActive("slavechannel2"))
				{
					if (opSelSlave.getItem("slavechannel3") != null)
					{
						if (!opSelSlave.isActive("slavechannel3"))
						{
							opSelSlave.setSelection("slavechannel1");
						}
					}
				}
			}

		}
		// On channel "2" the slave selection is always forced to slavechannel3.
		if (getAllocatable().getAllocator().getChannelLevel1().equals("2"))
		{
			opSelSlave.setSelection("slavechannel3");
		}
	}

	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new LabelTextBindingToOptionName(lblClockSource, optPrescaler);

		new ComboBindingOption(comCk, optCk);
		new ComboBindingOption(comclockck, optPrescaler);

		new LabelTextBindingToOptionActualValue(lblckactualValue, optPrescaler);
		new RadioButtonBindingItem(this.btSftTrg, opseltrg.getItem("Sft"));
		new RadioButtonBindingItem(this.btExtTrg, opseltrg.getItem("Ext"));

		// The input source, noise filter and delay widgets are bound only when their options
		// exist; otherwise they keep their constructor state.
		if(opInput != null)
		{			
			new LabelBindingOption(lblInput, opInput);
			new ComboBindingOption(cmbInput, opInput);
			new LabelInvisibleBindingToItemSelection(lblSet, opInput.getItem("Tin"));
			new LabelTextBindingToItemName(lblSet, opInput);
		}

		if(opEnNoise != null)
		{
			new CheckButtonBindingItem(chkEnNoise,opEnNoise.getItem("Enable"));
			// The edge label and combo are bound only inside the noise filter check, so they stay
			// unbound when EnNoise is absent even if EdgeSelect exists.
			new LabelBindingOption(lblInputEdge, opInputedge);
			new ComboBindingOption(cmbEdg, opInputedge);
		}
		if (optextpc != null)
		{
			new LabelTextBindingToOptionName(this.lblcv, optextpc);
			// The DelayTime item is cast to IDynamicItem; any other item type throws
			// ClassCastException here.
			new TextBindingItem(this.textcv, (IDynamicItem) optextpc.getItem("DelayTime"));
			new ComboBindingOption(this.cmbcv, opcompc);
			new LabelTextBindingToItemActualValue(this.lblcvac, optextpc.getItem("DelayTime"));
		}
		new CheckButtonBindingItem(this.chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(this.lblpriority, opcombopriority);
		new ComboBindingOption(this.combopriority, opcombopriority);
		// A slave radio button is bound only when the option defines its item, but
		// installListeners still attaches a handler to every non-disposed button.
		if (opSelSlave.getItem("slavechannel1") != null)
			new RadioButtonBindingItem(this.btslave1, opSelSlave.getItem("slavechannel1"));
		if (opSelSlave.getItem("slavechannel2") != null)
			new RadioButtonBindingItem(this.btslave2, opSelSlave.getItem("slavechannel2"));
		if (opSelSlave.getItem("slavechannel3") != null)
			new RadioButtonBindingItem(this.btslave3, opSelSlave.getItem("slavechannel3"));

		// initialTab reads the radio buttons' selection, so it runs after the bindings above.
		// Listeners go first so later clicks already reach the handlers.
		installListeners();

		initialTab();
	}

	/**
	 * Attaches the tab folder listener and the three stored slave adapters, skipping any button
	 * already disposed.
	 */
	protected void installListeners()
	{
		tabFolder.addSelectionListener(tabFolderSelectionListener);

		if (!btslave1.isDisposed())
		{
			btslave1.addSelectionListener(btslave1SelectionListener);
		}
		if (!btslave2.isDisposed())
		{
			btslave2.addSelectionListener(btslave2SelectionListener);
		}

		if (!btslave3.isDisposed())
		{
			btslave3.addSelectionListener(btslave3SelectionListener);
		}
	}

	/**
	 * Mirror of installListeners; it removes the exact adapter instances added there, and
	 * deinitializeUI calls it.
	 */
	protected void unstallListeners()
	{
		tabFolder.removeSelectionListener(tabFolderSelectionListener);

		if (!btslave1.isDisposed())
		{
			btslave1.removeSelectionListener(btslave1SelectionListener);
		}
		if (!btslave2.isDisposed())
		{
			btslave2.removeSelectionListener(btslave2SelectionListener);
		}

		if (!btslave3.isDisposed())
		{
			btslave3.removeSelectionListener(btslave3SelectionListener);
		}
	}

	/**
	 * Handles clicks on one slave radio button, identified by its channel number 1 to 3, by
	 * keeping the tab set and tab labels in step with the selection.
	 */
	protected class BtslaveSelectionAdapter extends SelectionAdapter
	{
		private int channel;

		public BtslaveSelectionAdapter(int num)
		{
			super();
			channel = num;
		}

		public void widgetSelected(SelectionEvent e)
		{
			super.widgetSelected(e);

			// SWT sends selection events both to the radio that became selected and to the one
			// that lost selection. Switching from slave 1 to slave 2 therefore removes tab "1" and
			// adds tab "2".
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

			// build the slave UI when a single tab is left
			if (1 == tabFolder.getItemCount())
			{
				if (tempcompsSlave != null)
				{
					tempcompsSlave.dispose();
				}
				initialtabslaveUi();
			}

			// Labels are rewritten by position. Tab i gets the label of the i-th map entry in
			// HashMap iteration order, which assumes the map holds exactly one entry per tab.
			int tabindx = 0;
            for (Map.Entry<String, TabItem> entry : tabsCMD.entrySet())
            {
            	String channelnum = (entry.getKey());
                tabFolder.getItem(tabindx).setText(Messages.tabslave.replace("#n", channelnum));
                tabindx++;
            }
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
	 * Returns only the last character of the tab text, e.g. a label ending in "3" gives "3". An
	 * empty string would throw, so addslaveUI checks isEmpty first.
	 */
	private String subtabtext(String tabtext)
	{
		String subtabtext = tabtext.substring(tabtext.length() - 1, tabtext.length());
		return subtabtext;
	}

	private void initialtabslaveUi()
	{
		// Returns -1 when no tab is selected, e.g. with no slave tab open, and then nothing is
		// built.
		if (-1 != tabFolder.getSelectionIndex())
		{
			addslaveUI();
		}

	}

	private void addslaveUI()
	{
		// A new composite is made on every call, so callers dispose the previous one first.
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));

		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		if (!tabtext.isEmpty())
		{
			// The trailing digit names the child allocatable, e.g. tab text ending in "2" gives
			// "Slave2".
			String cmdKey = "Slave" + subtabtext(tabtext);
			// Without such a child the new composite is created but never set as any tab's
			// control.
			if (getAllocatable().containsChild(cmdKey))
			{
				Allocatable	cmd = getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

				// The wrapper composite, not the child's composite, becomes the tab content, so
				// disposing tempcompsSlave removes the whole slave UI.
				tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
			}
		}
	}

	/**
	 * Drops the map entry before disposing the tab, so the map only keeps live tabs.
	 */
	protected void removeTabCh(String cmdname)
	{
		TabItem tabCMD = tabsCMD.get(cmdname);
		tabsCMD.remove(cmdname);
		tabCMD.dispose();
	}

	/**
	 * Adds at most one tab per channel; a repeated call for an open channel, or a call after the
	 * folder is disposed, does nothing.
	 */
	protected void updatetabslave(int numslave)
	{
		String slavename = Integer.toString(numslave);

		if (tabsCMD.get(slavename) == null)
		{			
			if (!tabFolder.isDisposed())
			{
				TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
				// The channel number replaces "#n" in the label template, e.g. 2 puts "2" into the
				// label.
				tabCMD.setText(Messages.tabslave.replace("#n", Integer.toString(numslave)));
				tabsCMD.put(slavename, tabCMD);

			}
		}

	}

	protected void addChildslave(String cmdNo)
	{

	}

	public CompositePreference getPreference()
	{
		CompositePreference preference = new CompositePreference();
		// Stores -1 when no tab is selected.
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}

	public void setPreference(CompositePreference preference)
	{
		int index = preference.getInteger("tabindex");
		// Setting the selection in code sends no selection event, so tabFolderSelectionListener
		// does not run and the content is rebuilt by hand. For index 0 no rebuild is done here.
		tabFolder.setSelection(index);
		if (index != 0)
			initialtabslaveUi();
	}

	protected int getDevicePinCount()
	{

		// Takes the project from the allocator's context, while getPinCounts takes it as a
		// parameter.
		final ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();

		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class)
		{
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service)
			{
				return service.getServiceEntry(smcProject);
			}
		};

		// The reader's operation gets the platform entry for the project, and the pin count is
		// read from that entry's platform.
		IPlatformServiceEntry platformServiceEntry = getPlatforService.run();
		int pinCount = platformServiceEntry.getPlatform().getPinCount();

		return pinCount;
	}

	/**
	 * Same lookup as getDevicePinCount for a given project. The boxed result is unboxed when
	 * initializeOption assigns it to pincount.
	 */
	protected Integer getPinCounts(final ISMCProject project)
	{
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class)
		{
			@Override
			protected Integer operation(IPlatformService service)
			{
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}
}
