/*
 * Builds an SWT settings page for a pulse-output timer. The page has groups for the operation
 * clock, the trigger, the cycle, the interrupt and seven slave-channel radio buttons, plus a tab
 * folder with one tab for each selected slave. The constructor only lays out widgets.
 * initializeOption then reads the options from the allocatable and may preselect a default slave.
 * initializeUI, which needs those option fields and must run after initializeOption, binds widgets
 * to options, installs listeners and builds the first tabs. Slave radio changes add or remove tabs
 * in tabsCMD, and the selected tab's content is built on demand by the child allocatable
 * "Slave<n>" and held in tempcompsSlave.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.LabelVisibleBindingToOptions;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.Messages;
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

public class PulseOutputComposite extends AbstractComposite {
	/**
	 * Maps a slave channel number as a string, "1" to "7", to its tab; updatetabslave uses it to
	 * avoid duplicate tabs and removeTabCh uses it to find the tab to dispose.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	protected int childchannelnum[]= {0,2,4,6};
	protected int masterchannelnum=0;
	/**
	 * Content of the currently selected slave tab; it is disposed and rebuilt whenever the
	 * selected tab changes, so at most one slave composite is built at a time through this field.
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
	/**
	 * The seven slave radio buttons share this group, so SWT keeps at most one of them selected at
	 * a time.
	 */
	protected Group grpSlaveSel;
	protected Button btslave1;
	protected Button btslave2;
	protected Button btslave3;
	protected Button btslave4;
	protected Button btslave5;
	protected Button btslave6;
	protected Button btslave7;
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
	private IOption optPrescaler ;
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
	 * The width and height hints below are all derived from the pixel width of this one message
	 * string, measured in the constructor.
	 */
	private String firstColWidthStr=Messages.textlblClkActual;
	private String secondColWidthStr=Messages.textlblClkActual;
	private String thirdColWidthStr=Messages.textlblClkActual;
	private String cmbColWidthStr=Messages.textlblClkActual;
	private String tabFolderheight=Messages.textlblClkActual;
	private String ckslavechannelStr = Messages.textlblClkActual;
	/**
	 * These defaults only apply until the constructor replaces them with measured values.
	 */
	protected int firstColWidth = 300;
	protected int secondColWidth = 300;
	protected int thirdColWidth = 300;
	protected int cmbColWidth = 250;
	protected int ckslavechannel = 300;
	protected int tabFolderheightHint = 220;
	/**
	 * Pin count of the project's device, filled in by initializeOption.
	 */
	protected int pincount;

	public PulseOutputComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font so column widths follow the font size; it is
		// disposed right after, because a GC holds a native resource.
		GC gc = new GC(parent);
		// Example: if the measured string is 120 px wide, the first column gets a 220 px hint and
		// the slave buttons get 200 px.
		firstColWidth = gc.textExtent(firstColWidthStr).x+100;
		secondColWidth = gc.textExtent(secondColWidthStr).x;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x;
		cmbColWidth=gc.textExtent(cmbColWidthStr).x;
		ckslavechannel=gc.textExtent(ckslavechannelStr).x+80;
		// The height hint is derived from the text's width, not its height; a 120 px string gives
		// a 320 px tab folder.
		tabFolderheightHint=gc.textExtent(tabFolderheight).x+200;
		gc.dispose();

		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);	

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
		// These single entries are placeholders until ComboBindingOption in initializeUI attaches
		// the real option items.
		comCk.setItems(new String[] {"CK00"});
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
		comclockck.setItems(new String[] {"fCLK"});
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
		btSftTrg.setSelection(true);
		GridData gdbtSftTrg = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtSftTrg.widthHint = firstColWidth;
		btSftTrg.setText("Software trigger");
		btSftTrg.setLayoutData(gdbtSftTrg);

		btExtTrg = new Button(grpTrgSetting, SWT.RADIO);
		btExtTrg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btExtTrg.setText("External trigger");

		// Empty labels fill the third column of the three-column grid so the next widget starts on
		// a new row.
		new Label(grpTrgSetting, SWT.NONE);

		lblInput = new Label(grpTrgSetting, SWT.NONE);
		// The input-source row starts disabled; its state afterwards is left to the bindings made
		// in initializeUI.
		lblInput.setEnabled(false);
		GridData gdlblInput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInput.widthHint = firstColWidth;
		lblInput.setLayoutData(gdlblInput);
		cmbInput = new Combo(grpTrgSetting, SWT.READ_ONLY);
		cmbInput.setEnabled(false);
		GridData gdcmbinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbinput.widthHint = cmbColWidth;
		cmbInput.setLayoutData(gdcmbinput);
		lblSet = new Label(grpTrgSetting, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblSet.horizontalIndent = 15;
		lblSet.setLayoutData(gd_lblSet);
		lblSet.setText(Messages.lblSet);
		lblSet.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Hidden at first; LabelVisibleBindingToOptions controls it once the input option offers
		// the "Elc" item.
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
		
		new Label(grpTrgSetting, SWT.NONE);
		
		grpcyclesetting = new Group(this, SWT.NONE);
		grpcyclesetting.setText(Messages.textgrpMasterSelect);
		GridLayout glgrpcyclesetting = new GridLayout(4, false);
		grpcyclesetting.setLayout(glgrpcyclesetting);
		grpcyclesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblcv = new Label(grpcyclesetting, SWT.NONE);
		GridData gdlblcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblcv.widthHint = firstColWidth;
		lblcv.setLayoutData(gdlblcv);
		
		textcv = new Text(grpcyclesetting, SWT.BORDER);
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
		grpInterruptSetting.setLayout(new GridLayout(2, false));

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
		combopriority.setItems(new String[] { "Lowest"});
		combopriority.select(0);
		grpSlaveSel= new Group(this, SWT.NONE);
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
		
		btslave4 = new Button(grpSlaveSel, SWT.RADIO);
		GridData gd_btslave4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btslave4.widthHint = ckslavechannel;
		btslave4.setLayoutData(gd_btslave4);
		btslave4.setText("Channel 4 slave");
		
		btslave5 = new Button(grpSlaveSel, SWT.RADIO);
		GridData gd_btslave5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btslave5.widthHint = ckslavechannel;
		btslave5.setLayoutData(gd_btslave5);
		btslave5.setText("Channel 5 slave");
		
		btslave6 = new Button(grpSlaveSel, SWT.RADIO);
		GridData gd_btslave6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btslave6.widthHint = ckslavechannel;
		btslave6.setLayoutData(gd_btslave6);
		btslave6.setText("Channel 6 slave");
		
		btslave7 = new Button(grpSlaveSel, SWT.RADIO);
		GridData gd_btslave7 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btslave7.widthHint = ckslavechannel;
		btslave7.setLayoutData(gd_btslave7);
		btslave7.setText("Channel 7 slave");
		
		// Filler so the message label starts on its own row beneath the seventh radio button in
		// the two-column grid.
		new Label(grpSlaveSel, SWT.NONE);
		
		lblmessage = new Label(grpSlaveSel, SWT.NONE);
		lblmessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblmessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblmessage.setText(Messages.lblmessagestext);
		
		Group grpSlvSetting = new Group(this, SWT.NONE);
		grpSlvSetting.setText(Messages.textgrpSlvSetting);
		grpSlvSetting.setLayout(new GridLayout(1, false));
		grpSlvSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Tabs are not created here; updatetabslave adds one for each selected slave channel.
		tabFolder = new TabFolder(grpSlvSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdtabFolder.heightHint = tabFolderheightHint;
		tabFolder.setLayoutData(gdtabFolder);

	}
	/**
	 * Creates the tab for the first selected slave button, checked in order 1 to 7 and skipping
	 * disposed buttons. It then builds the content of the selected tab. If no button is selected,
	 * no tab is added, and the content step does nothing if the folder has no selection.
	 */
	protected void initialTab() {
		if (!btslave1.isDisposed() && btslave1.getSelection()) {
				updatetabslave(1);
		}
		else if (!btslave2.isDisposed() && btslave2.getSelection()) {
				updatetabslave(2);
		}
		else if (!btslave3.isDisposed() && btslave3.getSelection()) {
				updatetabslave(3);
		}
		else if (!btslave4.isDisposed() && btslave4.getSelection()) {
				updatetabslave(4);
		}
		else if (!btslave5.isDisposed() && btslave5.getSelection()) {
				updatetabslave(5);
		}
		else if (!btslave6.isDisposed() && btslave6.getSelection()) {
				updatetabslave(6);
		}
		else if (!btslave7.isDisposed() && btslave7.getSelection()) {
				updatetabslave(7);
		}
		initialtabslaveUi();
	}
	protected void initializeOption() {
		// getAdapter is expected to return a source here; the calls below dereference it without a
		// check.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		pincount = getPinCounts(this.getAllocatable().getProject());

		// The Level1 channel string is parsed as a decimal integer and increased by one, so "2"
		// gives 3; a non-numeric string would throw NumberFormatException.
		masterchannelnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1))+1;
		optCk=options.getOption("Operation");
		optPrescaler = options.getOption("Prescaler");
		opseltrg = options.getOption("SelTrg");
		opEnNoise = options.getOption("EnNoise");
		opInput = options.getOption("InputSrc");
		opInputedge=options.getOption("EdgeSelect");
		opSelSlave  = options.getOption("SelSlave");

		optextpc = options.getOption("DelayTime");
		opcompc = options.getOption("IntervalUnit");
		
		opchkint = options.getOption("MasterIntEnable");
		opcombopriority = options.getOption("MasterIntPriority");

		
		// Default slave choice based on the Level1 channel: for "0" it is slave 1, for "2" slave
		// 3, for "4" slave 5. Each default applies only if every higher slave item exists and none
		// of them is active. For "6" slave 7 is selected with no check.
		if (getAllocatable().getAllocator().getChannelLevel1().equals("0")) {
			// Example for channel "0": if items slavechannel2 to slavechannel7 all exist and all
			// are inactive, slave 1 is selected; if any one is missing or active, the current
			// selection is kept.
			if ((opSelSlave.getItem("slavechannel2") != null) && !opSelSlave.isActive("slavechannel2")
					&& (opSelSlave.getItem("slavechannel3") != null) && !opSelSlave.isActive("slavechannel3")
					&& (opSelSlave.getItem("slavechannel4") != null) && !opSelSlave.isActive("slavechannel4")
					&& (opSelSlave.getItem("slavechannel5") != null) && !opSelSlave.isActive("slavechannel5")
					&& (opSelSlave.getItem("slavechannel6") != null) && !opSelSlave.isActive("slavechannel6")
					&& (opSelSlave.getItem("slavechannel7") != null) && !opSelSlave.isActive("slavechannel7")) {
				opSelSlave.setSelection("slavechannel1");
			}
		}
		if (getAllocatable().getAllocator().getChannelLevel1().equals("2")) {
			if ((opSelSlave.getItem("slavechannel4") != null) && !opSelSlave.isActive("slavechannel4")
					&& (opSelSlave.getItem("slavechannel5") != null) && !opSelSlave.isActive("slavechannel5")
					&& (opSelSlave.getItem("slavechannel6") != null) && !opSelSlave.isActive("slavechannel6")
					&& (opSelSlave.getItem("slavechannel7") != null) && !opSelSlave.isActive("slavechannel7")) {
				opSelSlave.setSelection("slavechannel3");
			}
		}
		if (getAllocatable().getAllocator().getChannelLevel1().equals("4")) {
			if ((opSelSlave.getItem("slavechannel6") != null) && !opSelSlave.isActive("slavechannel6")
					&& (opSelSlave.getItem("slavechannel7") != null) && !opSelSlave.isActive("slavechannel7")) {
				opSelSlave.setSelection("slavechannel5");
			}
		}
		if (getAllocatable().getAllocator().getChannelLevel1().equals("6")) {
			opSelSlave.setSelection("slavechannel7");
		}

	}

	/**
	 * Ties each widget to its option or option item. Bindings for the trigger, input source, noise
	 * filter, edge and cycle options are made only when those options exist. The interrupt options
	 * and opSelSlave are dereferenced directly and must not be null.
	 */
	protected void initializeUI() {

		new LabelTextBindingToOptionName(lblCkClockSource,optCk);
		new LabelTextBindingToOptionName(lblClockSource,optPrescaler);
		new ComboBindingOption(comCk, optCk);
		new ComboBindingOption(comclockck, optPrescaler);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optPrescaler);
		if (opseltrg != null) {
			new RadioButtonBindingItem(btSftTrg, opseltrg.getItem("Sft"));
			new RadioButtonBindingItem(btExtTrg, opseltrg.getItem("Ext"));
		}
		if (opInput != null) {
			if (opInput.getItem("Tin") != null) {
				new LabelBindingOption(lblInput, opInput);
				new ComboBindingOption(cmbInput, opInput);
				// The "Set" label's visibility binding is added only when the input option has an
				// "Elc" item, and it also watches the trigger option's "Ext" item.
				if (opInput.getItem("Elc") != null) {
					new LabelVisibleBindingToOptions(lblSet, opInput,new String[] { "Elc" }, opseltrg, new String[] { "Ext" });
				}
			}
		}
		if (opEnNoise != null) {
			new CheckButtonBindingItem(chkEnNoise, opEnNoise.getItem("Enable"));
		}
		if (opInputedge != null) {
			new LabelBindingOption(lblInputEdge, opInputedge);
			new ComboBindingOption(cmbEdg, opInputedge);
		}
		
		if (optextpc != null) {
			new LabelTextBindingToOptionName(lblcv, optextpc);
			// The cycle text is bound to the "DelayTime" item, which is cast to IDynamicItem; an
			// item of any other type would throw ClassCastException.
			new TextBindingItem(textcv, (IDynamicItem)optextpc.getItem("DelayTime"));
			new ComboBindingOption(cmbcv, opcompc);
			new LabelTextBindingToItemActualValue(lblcvac, optextpc.getItem("DelayTime"));
		}
		
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
        new LabelBindingOption(lblpriority, opcombopriority);
        new ComboBindingOption(combopriority, opcombopriority);
		// A slave button whose item is absent stays unbound, so on devices with fewer slave items
		// some buttons have no option behind them.
		if (opSelSlave.getItem("slavechannel1") != null) {
			new RadioButtonBindingItem(btslave1, opSelSlave.getItem("slavechannel1"));
		}
		if (opSelSlave.getItem("slavechannel2") != null) {
			new RadioButtonBindingItem(btslave2, opSelSlave.getItem("slavechannel2"));
		}
		if (opSelSlave.getItem("slavechannel3") != null) {
			new RadioButtonBindingItem(btslave3, opSelSlave.getItem("slavechannel3"));
		}
		if (opSelSlave.getItem("slavechannel4") != null) {
			new RadioButtonBindingItem(btslave4, opSelSlave.getItem("slavechannel4"));
		}
		if (opSelSlave.getItem("slavechannel5") != null) {
			new RadioButtonBindingItem(btslave5, opSelSlave.getItem("slavechannel5"));
		}
		if (opSelSlave.getItem("slavechannel6") != null) {
			new RadioButtonBindingItem(btslave6, opSelSlave.getItem("slavechannel6"));
		}
		if (opSelSlave.getItem("slavechannel7") != null) {
			new RadioButtonBindingItem(btslave7, opSelSlave.getItem("slavechannel7"));
		}

		// Listeners are attached and tabs built only after every binding exists, so initialTab
		// reads the buttons once the bindings are in place.
		installListeners();
		initialTab();
	}
	/**
	 * Adds the tab-switch listener and gives each live slave button its own adapter carrying its
	 * channel number, so one handler class serves all seven buttons.
	 */
	protected void installListeners() {
		tabFolder.addSelectionListener(tabFolderSelectionListener);
	    if (!btslave1.isDisposed()) {
	    	btslave1.addSelectionListener(new BtslaveSelectionAdapter(1));
		}
	    if (!btslave2.isDisposed()) {
	    	btslave2.addSelectionListener(new BtslaveSelectionAdapter(2));
		}
	    if (!btslave3.isDisposed()) {
	    	btslave3.addSelectionListener(new BtslaveSelectionAdapter(3));
		}
	    if (!btslave4.isDisposed()) {
	    	btslave4.addSelectionListener(new BtslaveSelectionAdapter(4));
		}
	    if (!btslave5.isDisposed()) {
	    	btslave5.addSelectionListener(new BtslaveSelectionAdapter(5));
		}
	    if (!btslave6.isDisposed()) {
	    	btslave6.addSelectionListener(new BtslaveSelectionAdapter(6));
		}
	    if (!btslave7.isDisposed()) {
	    	btslave7.addSelectionListener(new BtslaveSelectionAdapter(7));
		}
	}
	/**
	 * Counterpart of installListeners, reached through deinitializeUI; the same disposed checks
	 * skip buttons that are already gone.
	 */
	protected void unstallListeners() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	    if (!btslave1.isDisposed()) {
	    	btslave1.removeSelectionListener(new BtslaveSelectionAdapter(1));
		}
	    if (!btslave2.isDisposed()) {
	    	btslave2.removeSelectionListener(new BtslaveSelectionAdapter(2));
		}
	    if (!btslave3.isDisposed()) {
	    	btslave3.removeSelectionListener(new BtslaveSelectionAdapter(3));
		}
	    if (!btslave4.isDisposed()) {
	    	btslave4.removeSelectionListener(new BtslaveSelectionAdapter(4));
		}
	    if (!btslave5.isDisposed()) {
	    	btslave5.removeSelectionListener(new BtslaveSelectionAdapter(5));
		}
	    if (!btslave6.isDisposed()) {
	    	btslave6.removeSelectionListener(new BtslaveSelectionAdapter(6));
		}
	    if (!btslave7.isDisposed()) {
	    	btslave7.removeSelectionListener(new BtslaveSelectionAdapter(7));
		}
	}
	/**
	 * Handles both the select and the deselect event that SWT sends to radio buttons in a group.
	 * Selecting adds the slave's tab and deselecting removes it. The handler then rebuilds the
	 * content when only one tab is left and renames every tab.
	 */
	protected class BtslaveSelectionAdapter extends SelectionAdapter {
		private int channel;
		public BtslaveSelectionAdapter(int num){
			channel=num;
		}
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// The event source's own state tells which of the two events this is, because SWT
			// fires one event for the button that turns on and one for the button that turns off.
			boolean selected  = ((Button) e.getSource()).getSelection();
				if (selected) {
					updatetabslave(channel);
				} else {
					removeTabCh(Integer.toString(channel));
				}
			if (!tabFolder.isDisposed()) {
				tabFolder.redraw();
			}
			// With exactly one tab left, the old content is disposed and rebuilt for the tab that
			// is now selected; with more tabs the current content is kept.
			if (1 == tabFolder.getItemCount()) {
				if (tempcompsSlave != null) {
					tempcompsSlave.dispose();
				}
				initialtabslaveUi();
			}
			// Tabs are renamed in the order the HashMap iterates its entries, giving the tab at
			// index 0 the first key, index 1 the second, and so on.
			int tabindx=0;
			for (Map.Entry<String, TabItem> entry : tabsCMD.entrySet()) {
				String channelnum = entry.getKey();
				tabFolder.getItem(tabindx).setText(Messages.tabslave.replace("#n", channelnum));
				tabindx++;
			}
			layoutSelectedTabLater(tabFolder);
		}	
	}
	protected void deinitializeOption() {
	}
	protected void deinitializeUI() {
		unstallListeners();
	}
	/**
	 * Returns the last character of a tab title, for example "5" for a title ending in 5. This
	 * assumes the title ends with a single-digit channel number.
	 */
	private String subtabtext(String tabtext) {
		String subtabtext=tabtext.substring(tabtext.length()-1, tabtext.length());
		return subtabtext;
	}
	/**
	 * A selection index of -1 means the folder has no tabs or none is selected, and then no
	 * content is built.
	 */
	private void initialtabslaveUi() {
		if (-1 != tabFolder.getSelectionIndex()) {
			addslaveUI();
		}
	}
	/**
	 * Builds a new composite in the folder and asks the child allocatable "Slave<n>", where n is
	 * the last character of the selected tab title, to create its UI inside it. The composite
	 * becomes the tab's control only when that child exists.
	 */
	private void addslaveUI() {
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		if (!tabtext.isEmpty()) {
			// Example: with the selected tab's title ending in "3", the key looked up is "Slave3".
			String cmdKey= "Slave"+subtabtext(tabtext);
			if (this.getAllocatable().containsChild(cmdKey)) {
				Allocatable cmd=getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
				tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
			}
		}
	}
	/**
	 * Drops the channel's entry from the map and disposes its tab, which removes the tab from the
	 * folder.
	 */
	protected void removeTabCh(String cmdname) {
		TabItem tabCMD=tabsCMD.get(cmdname);
		tabsCMD.remove(cmdname);
		tabCMD.dispose();
	}
	/**
	 * Creates a tab for the slave only if none is mapped yet, so a repeated select event does not
	 * add a second tab; the "#n" in the message is replaced by the channel number.
	 */
	protected void updatetabslave(int numslave) {
		String slavename = Integer.toString(numslave);
		if (tabsCMD.get(slavename) == null && !tabFolder.isDisposed()) {
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabslave.replace("#n", Integer.toString(numslave)));
			tabsCMD.put(slavename, tabCMD);
		} 
	}
	
	/**
	 * Left empty here; subclasses may override it.
	 */
	protected void addChildslave(String cmdNo) {
	}
	
	/**
	 * On every tab switch the previous slave content is disposed before content for the new tab is
	 * built, so only the selected tab holds live child widgets.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (tempcompsSlave != null) {
				tempcompsSlave.dispose();
			}
			initialtabslaveUi();
		}
	};
	
	/**
	 * Saves the selected tab index, which is -1 when no tab is selected, so setPreference can
	 * restore it.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}
	
	/**
	 * Restores the saved tab. TabFolder.setSelection does not send selection events, so the
	 * content has to be built here rather than by the listener.
	 */
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);

		// For index 0 no content is rebuilt here, because tab 0 is the one initialTab already
		// built content for when it was selected.
		if(index != 0)
		{
			initialtabslaveUi();
		}	
	}
	
	/**
	 * Looks up the platform entry for the allocator context's project through the IPlatformService
	 * and returns the device's pin count; a null entry would throw NullPointerException.
	 */
	protected int getDevicePinCount() {
		final ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();

		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			protected IPlatformServiceEntry operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry;
			}
		};
		
		IPlatformServiceEntry platformEntry = getPlatforService.run();
		return platformEntry.getPlatform().getPinCount();
	}
	/**
	 * Same pin-count lookup as getDevicePinCount, but for the project passed in; the result is
	 * unboxed into the int field pincount by initializeOption.
	 */
	protected Integer getPinCounts(ISMCProject project) {
		//pick up from PlatformServiceEntry
		final ISMCProject proj=project;
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			protected Integer operation(IPlatformService service) {
				final IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(proj);

				return platformServiceEntry.getPlatform().getPinCount();

			}
		};
 		return getPinCounts.run();
	}
}
