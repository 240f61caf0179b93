/*
 * Builds and drives the settings panel for a multi-channel PWM allocatable. The panel has a
 * prescaler group with clock combos, an optional baud field, a master-channel combo, fifteen slave
 * checkboxes and a tab folder whose tabs follow which MASTERn and SLAVEn child allocatables are
 * enabled. The constructor only lays out widgets; initializeOption registers enable listeners on
 * the children and caches options, and initializeUI binds widgets to those options and builds the
 * first tabs. Enable changes rebuild the tabs in an order that puts the enabled master's tab
 * first, followed by enabled slaves. Selecting a tab disposes the content shown before and asks
 * the matching child's ICompositeSource to create fresh content.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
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
	 * Tabs keyed by channel number as a decimal string ("0" to "15"). Master and slave tabs share
	 * this key space, so a slave whose number equals the current master's gets no tab of its own
	 * while the master tab holds that key.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	/**
	 * Even channel numbers that can act as master; the same values are the items of cmbmasternum
	 * and form the MASTERn child ids.
	 */
	protected static final int[] CHILD_CHANNELNUM = {0,2,4,6,8,10,12,14};
	/**
	 * Channel of the last enabled MASTERn found by ckmasteroptionselecteion, so the highest one if
	 * several are enabled; it keeps its previous value when none is enabled. mastermoveslave keeps
	 * only this tab, and removetabslave removes only tabs above it.
	 */
	private int masteroldnum = 0;
	/**
	 * The listeners are held in final fields so that the same objects given to addEnableListener
	 * can later be given to removeEnableListener.
	 */
	private final MasterAllocatableEnableListener masterEnableListener = new MasterAllocatableEnableListener();
	private final SlaveAllocatableEnableListener slaveEnableListener = new SlaveAllocatableEnableListener();

	private Text textBaud;
	private Composite tempcompsMaster;
	private Composite tempcompsSlave;
	private Group grpPrescalerSetting;
	private Label lblCkClockSource;
	private Combo comCk;
	private Label lblClockSource;
	private Combo comclockck;
	private Label lblckactualValue;
	private Label lblBaud;
	private Label lblMaster;
	private Combo cmbmasternum;
	private Group grpPwmSlave;
	private Button ckslave1;
	private Button ckslave2;
	private Button ckslave3;
	private Button ckslave4;
	private Button ckslave5;
	private Button ckslave6;
	private Button ckslave7;
	private Button ckslave8;
	private Button ckslave9;
	private Button ckslave10;
	private Button ckslave11;
	private Button ckslave12;
	private Button ckslave13;
	private Button ckslave14;
	private Button ckslave15;
	private TabFolder tabFolder;
	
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
	 * Sample strings measured with a GC in the constructor to size columns, combos, the baud field
	 * and the tab folder height to the current font; the int fields below are overwritten there.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth ="Active-high     ";
	private String tabFoldeheight ="AAAAAAAAAAAAAAAAAAAAAAAAAA";
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int textBaudWidth = 120;
	private int tabFolderheightHint = 200;
	private String baudwidth ="0x10000";

	@Override
	protected void initializeOption() {
		// Registers the master and slave enable listeners first, then caches each option by its
		// fixed id for the bindings made in initializeUI.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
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
		// In initializeUI optCk drives comCk and lblCkClockSource, while optOPeration drives
		// comclockck, lblClockSource and the actual-value label.
		optCk = options.getOption("Operation");
		optOPeration = options.getOption("Prescaler");
		// Disposes the baud widgets for TAUB units; initializeUI tests lblBaud.isDisposed() to
		// skip their binding.
		refreshcmbmasternum();
	}

	/**
	 * With the baud label and field gone, the actual-value label moves into the cell after the
	 * clock-source combo in the five-column grid.
	 */
	private void refreshcmbmasternum() {
		String name = getAllocatable().getId();
		if(name.contains("TAUB")){
			lblBaud.dispose();
			textBaud.dispose();
		}
	}
	/**
	 * Rebuilds the slave tabs. mastermoveslave first drops every numbered tab except the current
	 * master's, then each enabled SLAVEn gets a tab re-added in ascending order, which keeps the
	 * master tab ahead of them. Example: master 4 with slaves 5 and 6 enabled ends as tabs 4, 5,
	 * 6. Assumes SLAVE1 to SLAVE15 all exist, as getChild is called without containsChild.
	 */
	private void ckslaveoptionselecteion(){
		mastermoveslave();
		for(int i = 1; i < 16; i++){
			if(getAllocatable().getChild("SLAVE" + i).getEnable()){
				updatetabslave(i);
			}else{
				removetabslave(i);
			}
		}
	}
	/**
	 * Adds a tab for each enabled MASTERn and records the last one in masteroldnum, then resets
	 * the master content. A new master tab lands after existing tabs; the slave pass that follows
	 * removes the old ones. Example: tabs 0, 1, 3 with master moving to 2 become 0, 1, 3, 2, then
	 * 2 alone, then 2, 1, 3 once slaves 1 and 3 are re-added.
	 */
	private void ckmasteroptionselecteion(){
		for ( int i : CHILD_CHANNELNUM) {
			if(getAllocatable().getChild("MASTER" + i).getEnable()){
				updatetabmaster(i);
				masteroldnum = i;
			}
		}
		initialtabmasterUi();
	}
	@Override
	protected void initializeUI() {
		// Pin information for the project decides whether TAUB units keep the slave 9 and 11
		// checkboxes; each is disposed when its pin function is not offered.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = MultiPWMPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		if(getAllocatable().getId().contains("TAUB")){
			if(!pinInfoServiceEntry.containsFun("TAUB0I9")){
				ckslave9.dispose();
			}
		}
		if(getAllocatable().getId().contains("TAUB")){
			if(!pinInfoServiceEntry.containsFun("TAUB0I11")){
				ckslave11.dispose();
			}
		}
		new LabelTextBindingToOptionName(lblClockSource, optOPeration);
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new ComboBindingOption(comclockck, optOPeration);
		new ComboBindingOption(comCk, optCk);
			// baud value
		if(!lblBaud.isDisposed()){
			new LabelBindingOption(lblBaud,optBauevalue);
			new TextBindingItem(textBaud, (IDynamicItem)optBauevalue.getItem("Bauevalue"));
		}
			//slave channels
		if(!ckslave4.isDisposed()){
			new CheckButtonBindingItem(ckslave4, optckslave4.getItem("Enable"));
			new CheckButtonBindingItem(ckslave5, optckslave5.getItem("Enable"));
			new CheckButtonBindingItem(ckslave6, optckslave6.getItem("Enable"));
			new CheckButtonBindingItem(ckslave7, optckslave7.getItem("Enable"));
			new CheckButtonBindingItem(ckslave8, optckslave8.getItem("Enable"));
			new CheckButtonBindingItem(ckslave10, optckslave10.getItem("Enable"));
			new CheckButtonBindingItem(ckslave12, optckslave12.getItem("Enable"));
			new CheckButtonBindingItem(ckslave13, optckslave13.getItem("Enable"));
			new CheckButtonBindingItem(ckslave14, optckslave14.getItem("Enable"));
			new CheckButtonBindingItem(ckslave15, optckslave15.getItem("Enable"));
		}
		if(!ckslave9.isDisposed()){
			new CheckButtonBindingItem(ckslave9, optckslave9.getItem("Enable"));
		}
		if(!ckslave11.isDisposed()){
			new CheckButtonBindingItem(ckslave11, optckslave11.getItem("Enable"));
		}
		new ComboBindingOption(cmbmasternum, opmasterch);
		new CheckButtonBindingItem(ckslave1, optckslave1.getItem("Enable"));
		new CheckButtonBindingItem(ckslave2, optckslave2.getItem("Enable"));
		new CheckButtonBindingItem(ckslave3, optckslave3.getItem("Enable"));

		new LabelTextBindingToOptionName(lblMaster, opmasterch);
		new ComboBindingOption(cmbmasternum,opmasterch);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optOPeration);
		// Master tabs are built before slave tabs so the master ends at index 0, and the tab
		// listener is added only after these initial tabs exist.
		ckmasteroptionselecteion();
		ckslaveoptionselecteion();
		tabFolder.addSelectionListener(tabFolderSelectionListener);
	}
	@Override
	protected void deinitializeOption() {
		// Detaches the enable listeners that initialize() attached, using the same listener
		// instances.
		reremoveenable();	
	}
	@Override
	protected void deinitializeUI() {
		// Pairs with the addSelectionListener at the end of initializeUI.
		tabFolder.removeSelectionListener(tabFolderSelectionListener);  	
	}

	public MULTIPWMComposite(final Composite parent, final int style) {
		super(parent, style);
		// A temporary GC measures sample strings in the parent's font; it holds a native resource,
		// so it is disposed right after. Example: firstColWidth is the width of the padded "Master
		// channel select" sample plus 25.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25; 
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		// The width of the 26-letter sample plus 10 serves as the tab folder's height hint.
		tabFolderheightHint = gc.textExtent(tabFoldeheight).x + 10;
		gc.dispose();

		GridLayout layout = new GridLayout(1, false);
		layout.horizontalSpacing = 30;
        setLayout(layout);
        
        // grpPrescalerSetting.
		grpPrescalerSetting = new Group(this, SWT.NONE);
		GridData gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1000;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(Messages.textgrpPres);
		// Five columns. Row one holds the operation clock label and combo plus three empty filler
		// labels, so the clock source label starts row two, followed by its combo, the baud label,
		// the baud field and the actual-value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		
		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText("Operation clock");
		
		comCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomCk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomCk.widthHint = this.comboItemWidth;
		comCk.setLayoutData(gdcomCk);
		// Each combo starts with one fixed item selected; ComboBindingOption in initializeUI ties
		// it to its option.
		comCk.setItems(new String[] {"CK0"});
		comCk.select(0);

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
		comclockck.setItems(new String[] {"PCLK/32768"});
		comclockck.select(0);

		// baud value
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
		lblckactualValue.setForeground(SWTResourceManager.getColor(36));
		
		// grpPwmMasterSelect.
		Group grpPwmMasterSelect = new Group(this, SWT.NONE);
		grpPwmMasterSelect.setText(Messages.textgrpInputint);
		GridLayout glgrpPwmMasterSelect = new GridLayout(2, false);
		
		grpPwmMasterSelect.setLayout(glgrpPwmMasterSelect);
		GridData gdgrpPwmMasterSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdgrpPwmMasterSelect.widthHint = 877;
		grpPwmMasterSelect.setLayoutData(gdgrpPwmMasterSelect);
		
		lblMaster = new Label(grpPwmMasterSelect, SWT.NONE);
		GridData gdlblMaster = new GridData(SWT.FILL, SWT.CENTER, false, false,1, 1);
		gdlblMaster.widthHint = firstColWidth; 
		lblMaster.setLayoutData(gdlblMaster);
		lblMaster.setText("Master channel select");
		
		cmbmasternum = new Combo(grpPwmMasterSelect, SWT.READ_ONLY);
		GridData gdcmbmasternum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbmasternum.widthHint = this.comboItemWidth;
		cmbmasternum.setLayoutData(gdcmbmasternum);
		// Items mirror CHILD_CHANNELNUM.
		cmbmasternum.setItems(new String[] {"0", "2", "4", "6", "8", "10", "12", "14"});
		cmbmasternum.select(0);

		// grpPwmSlave.
		grpPwmSlave = new Group(this, SWT.NONE);
		// Three columns lay the fifteen checkboxes out as five rows of three. Only the last row,
		// channels 13 to 15, gets width hints, and those widen the columns for every row.
		GridLayout glgrpPwmSlave = new GridLayout(3, false);
		glgrpPwmSlave.horizontalSpacing = 25;

		grpPwmSlave.setLayout(glgrpPwmSlave);
		GridData gdgrpPwmSlave = new GridData(SWT.FILL, SWT.CENTER, false, false,1, 1);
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
		GridData gdckslave13= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave13.widthHint = firstColWidth - 25; 
		ckslave13.setLayoutData(gdckslave13);
		ckslave13.setText("Channel 13 slave");
		ckslave14 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave14= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave14.widthHint = firstColWidth - 25;
		ckslave14.setLayoutData(gdckslave14);
		ckslave14.setText("Channel 14 slave");
		ckslave15 = new Button(grpPwmSlave, SWT.CHECK);
		GridData gdckslave15= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdckslave15.widthHint = firstColWidth - 25;
		ckslave15.setLayoutData(gdckslave15);
		ckslave15.setText("Channel 15 slave");

		// grpPwmSetting.
		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.textgrpTabsetting);
		grpPwmSetting.setLayout(new GridLayout(1, false));
		grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Starts empty; updatetabmaster and updatetabslave add tabs once the enable state is
		// known.
		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdtabFolder.heightHint = tabFolderheightHint;
		tabFolder.setLayoutData(gdtabFolder);

	}
	/**
	 * Replaces the master content composite with an empty one and fills it only when the first
	 * tab, the master's, is selected. Returns at once if the tab folder is disposed.
	 */
	private void initialtabmasterUi(){
		if(tabFolder.isDisposed()){return;}
		if(tempcompsMaster != null){
			tempcompsMaster.dispose();
		}
		tempcompsMaster = new Composite(tabFolder, SWT.NONE);
		GridLayout gltabn = new GridLayout(1, false);
		gltabn.horizontalSpacing = 5;
		tempcompsMaster.setLayout(gltabn);
		if(tabFolder.getSelectionIndex() == 0){
			addmasterUI();
		}
	}
	/**
	 * Builds content only when the selected tab's channel number names an existing MASTERn child
	 * and equals the selected master option's id with its first seven characters dropped;
	 * otherwise the tab shows an empty composite. Example: a tab text ending in "4" gives key
	 * MASTER4 and is compared with the id suffix "4". Requires a selected tab, since getItem(-1)
	 * throws.
	 */
	private void addmasterUI(){
		tempcompsMaster.dispose();
		tempcompsMaster= new Composite(tabFolder, SWT.FILL);
		tempcompsMaster.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		String cmdKey = "MASTER" + subtabtext(tabtext);
		if(getAllocatable().containsChild(cmdKey)){
			if(subtabtext(tabtext).equals(opmasterch.getSelection().getId().substring(7))){
				Allocatable cmd = getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(tempcompsMaster, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			}
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsMaster);
	}
	// Channel number at the end of the tab text (two digits for channels 10 to 15)
	private String subtabtext(String tabtext){
		String subtabtext;
		// Each substring(12) yields one of the strings "10" to "15". A tab text containing any of
		// them is cut to its last two characters, otherwise to its last one; "...12" gives "12"
		// and "...7" gives "7". The 13 to 15 branch reads the selected tab's text, which equals
		// tabtext for both callers.
		if(tabtext.contains("slavechannel10".substring(12))||tabtext.contains("slavechannel11".substring(12))||tabtext.contains("slavechannel12".substring(12))){
			subtabtext=tabtext.substring(tabtext.length()-2,tabtext.length());
		}else if(tabtext.contains("slavechannel13".substring(12))||tabtext.contains("slavechannel14".substring(12))||tabtext.contains("slavechannel15".substring(12))){
			subtabtext=tabFolder.getItem(tabFolder.getSelectionIndex()).getText().substring(tabtext.length()-2,tabtext.length());
		}else{
			subtabtext=tabtext.substring(tabtext.length()-1,tabtext.length());
		}
		return subtabtext;
	}
	/**
	 * The tab listener disposes the previous slave composite before this runs. A new empty
	 * composite replaces the reference, and content is built only when a tab after the first is
	 * selected.
	 */
	private void initialtabslaveUi(){
		if(tabFolder.isDisposed()){return;}
		tempcompsSlave = new Composite(tabFolder, SWT.NONE);
		GridLayout gltabn = new GridLayout(1, false);
		gltabn.horizontalSpacing = 5;
		tempcompsSlave.setLayout(gltabn);
		if(tabFolder.getSelectionIndex()>0){
			addslaverUI();
		}
	}
	/**
	 * Any tab after index 0 is treated as a slave tab. Its channel number forms the SLAVEn key,
	 * and if that child exists its ICompositeSource creates the content, which becomes the tab's
	 * control. Example: a selected tab ending in "11" loads SLAVE11.
	 */
	private void addslaverUI(){
		tempcompsSlave.dispose();
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		String cmdKey = "SLAVE" + subtabtext(tabtext);
		if(getAllocatable().containsChild(cmdKey)){
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
			Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
	}

	/**
	 * On each tab change, the content of the newly selected kind is discarded and rebuilt for the
	 * selected tab. Index 0 takes the master path and any higher index the slave path; -1, with no
	 * tabs, matches neither.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter () {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if(tempcompsMaster!=null && tabFolder.getSelectionIndex()==0){
				tempcompsMaster.dispose();
			}
			if(tempcompsSlave!=null && tabFolder.getSelectionIndex()>0){
				tempcompsSlave.dispose();
			}
			if(tabFolder.getSelectionIndex()==0){
				initialtabmasterUi();
			}
			if(tabFolder.getSelectionIndex()>0){
				initialtabslaveUi();
			}
	     }
	};

	/**
	 * Mirrors initialize(): same child ids, same listener instances, each guarded by
	 * containsChild.
	 */
	protected void reremoveenable(){
		for ( int i : CHILD_CHANNELNUM) {
			removemasterenable(Integer.toString(i));
		}
		for(int i = 1; i < 16; i++){
			removeslaveenable(Integer.toString(i));
		}
	}
	/**
	 * Registers masterEnableListener on each even MASTERn and slaveEnableListener on SLAVE1 to
	 * SLAVE15, skipping ids the allocatable does not contain.
	 */
	protected void initialize(){
		for ( int i : CHILD_CHANNELNUM) {
			createTabCh(Integer.toString(i));
		}

		for(int i = 1; i < 16; i++){
			createTabslave(Integer.toString(i));
		}
	}
	protected void removemasterenable(String masterNo){
		String cmdKey = "MASTER" + masterNo;
		if(getAllocatable().containsChild(cmdKey)){
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			cmd.removeEnableListener(masterEnableListener);
		}
	}
	protected void removeslaveenable(String masterNo){
		String cmdKey = "SLAVE" + masterNo;
		if(getAllocatable().containsChild(cmdKey)){
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			cmd.removeEnableListener(slaveEnableListener);
		}
	}
	protected void createTabCh(String masterNo){
		String cmdKey = "MASTER" + masterNo;
		if(getAllocatable().containsChild(cmdKey)){
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			cmd.addEnableListener(masterEnableListener);
		}
	}
	/**
	 * A master change runs both passes, because the slave pass is what removes the previous
	 * master's tab and re-adds slave tabs behind the new master.
	 */
	protected class MasterAllocatableEnableListener implements IAllocatableEnableListener{

	public void enableChanged(AllocatableEnableEvent event) {
		ckmasteroptionselecteion();
		ckslaveoptionselecteion();
		layoutSelectedTabLater(tabFolder);
	}
	}

	protected void createTabslave(String masterNo){
		String cmdKey = "SLAVE" + masterNo;
		if(getAllocatable().containsChild(cmdKey)){
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			cmd.addEnableListener(slaveEnableListener);
		}
	}
	/**
	 * A slave change needs only the slave pass, since masteroldnum is unchanged.
	 */
	protected class SlaveAllocatableEnableListener implements IAllocatableEnableListener{

	public void enableChanged(AllocatableEnableEvent event) {
		ckslaveoptionselecteion();
	}
	}

	/**
	 * Expects the key to be present; a missing key leaves tabCMD null and dispose() throws a
	 * NullPointerException, so callers check tabsCMD first.
	 */
	protected void removeTabCh(String cmdNo){
		TabItem tabCMD = tabsCMD.get(cmdNo);
		tabsCMD.remove(cmdNo);
		tabCMD.dispose();
	}

	/**
	 * Creates the tab only when no tab holds this number yet, so repeated enable events add no
	 * duplicates. The label is Messages.tabmaster with "#n" replaced by the number.
	 */
	protected void updatetabmaster(int nummaster){
		String masterNo = Integer.toString(nummaster);
		if((tabsCMD.get(masterNo) == null)&&(!tabFolder.isDisposed())){
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabmaster.replace("#n", masterNo));
			tabsCMD.put(masterNo, tabCMD);
		}
		if(!tabFolder.isDisposed()){
			tabFolder.redraw();
		}
	}
	/**
	 * Removes every tab keyed 0 to 15 except masteroldnum's, clearing slave tabs and tabs of
	 * earlier masters. Example: masteroldnum 6 with tabs 0, 3, 6 leaves only 6.
	 */
	private void mastermoveslave(){
		for ( int i =0; i < 16; i++){
			if(i!=masteroldnum){
				String remasterNo = Integer.toString(i);
				if(tabsCMD.get(remasterNo) != null){
					removeTabCh(remasterNo);
				}
			}
		}
	}
	protected void addChildma(String cmdNo){

	}

	/**
	 * Same as updatetabmaster with the slave label; a number already held by the master tab gets
	 * no second tab.
	 */
	protected void updatetabslave(int nummaster){
		String masterNo = Integer.toString(nummaster);
		if((tabsCMD.get(masterNo) == null)&&(!tabFolder.isDisposed())){
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabslave.replace("#n", masterNo));
			tabsCMD.put(masterNo, tabCMD);
		}
		if(!tabFolder.isDisposed()){
			tabFolder.redraw();
		}
	}
	/**
	 * Removes a tab only if it exists and its number is above masteroldnum. Example: with
	 * masteroldnum 4, a disabled slave 7 that has a tab loses it, while slave 3 would keep its
	 * tab.
	 */
	protected void removetabslave(int nummaster){
		String remasterNo = Integer.toString(nummaster);
		if(tabsCMD.get(remasterNo) != null&&(nummaster>masteroldnum)){
			removeTabCh(remasterNo);
		}
		if(!tabFolder.isDisposed()){
			tabFolder.redraw();
		}

	}
	protected void addChildslave(String cmdNo){

	}

	/**
	 * Stores the selected tab index, which is -1 when nothing is selected.
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex",tabFolder.getSelectionIndex());
		return preference;
	}

	/**
	 * TabFolder.setSelection ignores out-of-range indices and fires no selection listeners, so
	 * slave content is rebuilt here directly; initialtabslaveUi builds it only when the restored
	 * index is above 0.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);
		initialtabslaveUi();
	}
}
