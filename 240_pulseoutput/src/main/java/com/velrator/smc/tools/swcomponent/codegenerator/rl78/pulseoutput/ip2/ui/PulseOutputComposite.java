/*
 * Builds an SWT settings panel for one pulse-output master channel. It has groups for the
 * operation clock, the trigger, the cycle, the interrupt and the slave selection, plus a tab
 * folder that holds the settings of each chosen slave channel. The constructor lays out every
 * widget with default texts, and initializeOption then fetches the named options and may preselect
 * a slave. initializeUI disposes the slave buttons at or below the master channel, binds the
 * remaining widgets to options, installs listeners and opens a tab for the selected slave.
 * Selecting a slave radio button adds a tab keyed by its number in tabsCMD and deselecting removes
 * it, while tab switches dispose tempcompsSlave and rebuild it from the child allocatable's
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;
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
 * initializeOption must run before initializeUI, because the bindings read option fields that only
 * initializeOption assigns.
 */
public class PulseOutputComposite extends AbstractComposite {

	/**
	 * Open slave tabs keyed by the decimal slave number, e.g. "3"; updatetabslave adds at most one
	 * tab per key and removeTabCh drops the key and disposes its tab.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	protected int[] childchannelnum = new int[] { 0, 2, 4, 6 };
	/**
	 * One above the master's level-1 channel number, set in initializeOption; for master channel
	 * "2" it becomes 3.
	 */
	protected int masterchannelnum = 0;
	/**
	 * Content composite of the selected tab; it is disposed before each rebuild triggered by a tab
	 * switch or by the folder dropping to a single tab.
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
	protected Button btslave4;	
	protected Button btslave5;	
	protected Button btslave6;	
	protected Button btslave7;	
	protected Label lblEmpty;	 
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
	protected IOption opInputedge ;
	private IOption optextpc ;
	private IOption opcompc;
	private IOption opchkint;
	private IOption opcombopriority;	
	/**
	 * All six measuring strings use the same message text; the constructor turns their pixel
	 * widths into the column widths below.
	 */
	private String firstColWidthStr = Messages.textlblClkActual;
	private String secondColWidthStr = Messages.textlblClkActual;
	private String thirdColWidthStr = Messages.textlblClkActual;
	private String cmbColWidthStr = Messages.textlblClkActual;
	private String tabFolderheight = Messages.textlblClkActual;
	private String ckslavechannelStr = Messages.textlblClkActual;
	/**
	 * Fallback widths; the constructor overwrites each of them from measured text before any
	 * widget uses them.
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

	public PulseOutputComposite(Composite parent, int style) {
		super(parent, style);

		// Sizes are measured with a temporary GC on the parent and all derive from the same text,
		// e.g. a 120-pixel extent gives firstColWidth 220, ckslavechannel 200 and
		// tabFolderheightHint 320; the GC is disposed right after to release its native resource.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x + 100 ;
		secondColWidth = gc.textExtent(secondColWidthStr).x ;
		thirdColWidth = gc.textExtent(thirdColWidthStr).x;
		cmbColWidth =  gc.textExtent(cmbColWidthStr).x;
		ckslavechannel = gc.textExtent(ckslavechannelStr).x + 80;
		tabFolderheightHint = gc.textExtent(tabFolderheight).x + 200 ;
		gc.dispose();

		// Single column: each group below takes a full-width row, stacked in creation order.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);
		// settings for grpPrescalerSetting group
		{
			grpPrescalerSetting = new Group(this, SWT.NONE);
			grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpPrescalerSetting.setText(Messages.textgrpPres);
			
			// Three columns: label, combo, then the actual-value label with a 15-pixel indent.
			GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
			grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
			
			lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
			final GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdlblCkClockSource.widthHint = firstColWidth;
			lblCkClockSource.setLayoutData(gdlblCkClockSource);
			lblCkClockSource.setText("Operation clock");
			
			comCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
			// Spans two columns so this first row fills the three-column grid.
			final GridData gdcomCk = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
			gdcomCk.widthHint = cmbColWidth;
			comCk.setLayoutData(gdcomCk);
			// Placeholder item only; initializeUI binds this combo to optCk.
			comCk.setItems(new String[] { "CK00" });
			comCk.select(0);
			
			lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
			final GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdlblClockSource.widthHint = firstColWidth;
			lblClockSource.setLayoutData(gdlblClockSource);
			lblClockSource.setText("Clock source");
			
			comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
			final GridData gdcomclockck = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcomclockck.widthHint = cmbColWidth;
			comclockck.setLayoutData(gdcomclockck);
			comclockck.setItems(new String[] { "fCLK" });
			comclockck.select(0);
			
			lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
			final GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gdlblckactualValue.horizontalIndent = 15;
			gdlblckactualValue.widthHint = thirdColWidth;
			lblckactualValue.setLayoutData(gdlblckactualValue);
			lblckactualValue.setText(Messages.textlblClkActual);
			lblckactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}
		// settings for grpTrgSetting group
		{
			grpTrgSetting = new Group(this, SWT.NONE);
			grpTrgSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpTrgSetting.setText(Messages.textgrpTrg);
			
			GridLayout glgrpTrgSetting = new GridLayout(3, false);
			grpTrgSetting.setLayout(glgrpTrgSetting);
			
			// Software trigger starts selected; the radio pair is later bound to the Sft and Ext
			// items of the trigger option when that option exists.
			btSftTrg = new Button(grpTrgSetting, SWT.RADIO);
			btSftTrg.setSelection(true);
			final GridData gdbtSftTrg = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdbtSftTrg.widthHint = firstColWidth;
			btSftTrg.setText("Software trigger");
			btSftTrg.setLayoutData(gdbtSftTrg);
			
			btExtTrg = new Button(grpTrgSetting, SWT.RADIO);
			btExtTrg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btExtTrg.setText("External trigger");
			
			// Filler cell completing the first three-column row so the input label starts a new
			// row.
			new Label(grpTrgSetting, SWT.NONE);
			
			lblInput = new Label(grpTrgSetting, SWT.NONE);
			// Input label and combo start disabled; nothing in this class enables them directly.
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
			// Hidden at start; initializeUI may bind its visibility to the input and trigger
			// options.
			lblSet.setVisible(false);
			
			chkEnNoise = new Button(grpTrgSetting, SWT.CHECK);
			// Spans all three columns to take a row of its own.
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
			
			// Filler cell closing the edge row so the grid stays aligned.
			new Label(grpTrgSetting, SWT.NONE);	
		}
		// settings for Cycle Setting group
		{
			grpcyclesetting = new Group(this, SWT.NONE);
			grpcyclesetting.setText(Messages.textgrpMasterSelect);
			// Four columns: name label, value text, unit combo and actual-value label.
			GridLayout glgrpcyclesetting = new GridLayout(4, false);
			grpcyclesetting.setLayout(glgrpcyclesetting);
			grpcyclesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			
			lblcv = new Label(grpcyclesetting, SWT.NONE);
			GridData gdlblcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdlblcv.widthHint = firstColWidth;
			lblcv.setLayoutData(gdlblcv);
			 
			textcv = new Text(grpcyclesetting, SWT.BORDER);
			// Default text and unit stay as placeholders unless DelayTime and IntervalUnit are
			// bound in initializeUI, which only happens when the DelayTime option exists.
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
		}
		// settings for Interrupt setting group
		{
			grpInterruptSetting = new Group(this, SWT.NONE);
			grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpInterruptSetting.setText(Messages.textgrpInterrupt);
			GridLayout glgrpInterruptSetting = new GridLayout(2, false);
			grpInterruptSetting.setLayout(glgrpInterruptSetting);
			
			chkint = new Button(grpInterruptSetting, SWT.CHECK);
			// Spans both columns so the priority label and combo form the next row.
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
		}
		// settings for Slave Select setting group
		{
			grpSlaveSel = new Group(this, SWT.NONE);
			// Two columns place odd channels on the left and even channels on the right.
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
			
			// Fills the cell beside channel 7 so the message label, spanning two columns, starts
			// on a fresh row.
			lblEmpty = new Label(grpSlaveSel, SWT.NONE);
			
			lblmessage = new Label(grpSlaveSel, SWT.NONE);
			lblmessage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
			lblmessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			lblmessage.setText(Messages.lblmessagestext);
		}
		// settings for Slave setting group
		{
			Group grpSlvSetting = new Group(this, SWT.NONE);
			grpSlvSetting.setText(Messages.textgrpSlvSetting);
			grpSlvSetting.setLayout(new GridLayout(1, false));
			grpSlvSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			
			// Tabs are created at runtime by updatetabslave; the height hint comes from the
			// measured text plus 200 pixels.
			tabFolder = new TabFolder(grpSlvSetting, SWT.NONE);
			final GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gdtabFolder.heightHint = tabFolderheightHint;
			tabFolder.setLayoutData(gdtabFolder);
		}
	}

	/**
	 * Opens a tab only for the first selected, undisposed slave button, checked from 1 to 7, and
	 * then builds the content of the selected tab.
	 */
	protected void initialTab() {
		if(!btslave1.isDisposed() && btslave1.getSelection()) {
			updatetabslave(1);
		}
		else if(!btslave2.isDisposed() && btslave2.getSelection()) {
			updatetabslave(2);
		}
		else if(!btslave3.isDisposed() && btslave3.getSelection()) {
			updatetabslave(3);
		}
		else if(!btslave4.isDisposed() && btslave4.getSelection()) {
			updatetabslave(4);
		}
		else if(!btslave5.isDisposed() && btslave5.getSelection()) {
			updatetabslave(5);
		}
		else if(!btslave6.isDisposed() && btslave6.getSelection()) {
			updatetabslave(6);
		}
		else if(!btslave7.isDisposed() && btslave7.getSelection()) {
			updatetabslave(7);
		}
		
		// Runs even when no button is selected; initialtabslaveUi then does nothing if the folder
		// has no selection.
		initialtabslaveUi();
	}
	
	@Override
	protected void initializeOption() {
		// opchkint, opcombopriority and opSelSlave are dereferenced later without a null check, so
		// the names looked up below for them must resolve.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		pincount = getPinCounts(getAllocatable().getProject());
		
		// Level-1 channel string plus one, e.g. "4" gives 5; a non-numeric channel would make
		// parseInt throw NumberFormatException.
		masterchannelnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1)) + 1;
		optCk = options.getOption("Operation");
		optPrescaler = options.getOption("Prescaler");
		opseltrg = options.getOption("SelTrg");
		opEnNoise = options.getOption("EnNoise");
		opInput = options.getOption("InputSrc");
		opInputedge = options.getOption("EdgeSelect");
		opSelSlave = options.getOption("SelSlave");
		optextpc = options.getOption("DelayTime");
		opcompc = options.getOption("IntervalUnit");
		opchkint = options.getOption("MasterIntEnable");
		opcombopriority = options.getOption("MasterIntPriority");
		
		// Default slave choice for master 0: when slave items 2 through 7 all exist and none is
		// active, slave 1 is selected; a missing or active item anywhere in the chain leaves the
		// selection alone.
		if(getAllocatable().getAllocator().getChannelLevel1().equals("0"))
		{
			if(opSelSlave.getItem("slavechannel2") != null && !opSelSlave.isActive("slavechannel2"))
			{
				if(opSelSlave.getItem("slavechannel3") != null && !opSelSlave.isActive("slavechannel3"))
				{
					if(opSelSlave.getItem("slavechannel4") != null && !opSelSlave.isActive("slavechannel4"))
					{
						if(opSelSlave.getItem("slavechannel5") != null && !opSelSlave.isActive("slavechannel5"))
						{
							if(opSelSlave.getItem("slavechannel6") != null && !opSelSlave.isActive("slavechannel6"))
							{
								if(opSelSlave.getItem("slavechannel7") != null && !opSelSlave.isActive("slavechannel7"))
								{
									opSelSlave.setSelection("slavechannel1");
								}
							}
						}
					}
				}
			}
		}
		// Same rule for master 2: items 4 to 7 existing and inactive select slave 3.
		if(getAllocatable().getAllocator().getChannelLevel1().equals("2"))
		{
			if(opSelSlave.getItem("slavechannel4") != null && !opSelSlave.isActive("slavechannel4"))
			{
				if(opSelSlave.getItem("slavechannel5") != null && !opSelSlave.isActive("slavechannel5"))
				{
					if(opSelSlave.getItem("slavechannel6") != null && !opSelSlave.isActive("slavechannel6"))
					{
						if(opSelSlave.getItem("slavechannel7") != null && !opSelSlave.isActive("slavechannel7"))
						{
							opSelSlave.setSelection("slavechannel3");
						}
					}
				}
			}
		}
		// For master 4, items 6 and 7 existing and inactive select slave 5.
		if(getAllocatable().getAllocator().getChannelLevel1().equals("4"))
		{
			if(opSelSlave.getItem("slavechannel6") != null && !opSelSlave.isActive("slavechannel6"))
			{
				if(opSelSlave.getItem("slavechannel7") != null && !opSelSlave.isActive("slavechannel7"))
				{
					opSelSlave.setSelection("slavechannel5");
				}
			}
		}
		// Master 6 has only slave 7 above it, so that slave is selected unconditionally.
		if(getAllocatable().getAllocator().getChannelLevel1().equals("6"))
		{
			opSelSlave.setSelection("slavechannel7");
		}
	}

	@Override
	protected void initializeUI() {
		// Disposal comes first so listener installation and initialTab, which both skip disposed
		// buttons, only see the slaves above the master.
		disposeChannelDiff();
		new LabelTextBindingToOptionName(lblCkClockSource, optCk);
		new LabelTextBindingToOptionName(lblClockSource, optPrescaler);
		new ComboBindingOption(comCk, optCk);
		new ComboBindingOption(comclockck, optPrescaler);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optPrescaler);
		// The optional options are guarded by null checks, so a group whose option is absent keeps
		// the texts set in the constructor.
		if(opseltrg != null)
		{
			new RadioButtonBindingItem(btSftTrg, opseltrg.getItem("Sft"));
			new RadioButtonBindingItem(btExtTrg, opseltrg.getItem("Ext"));
		}
		if(opInput != null)
		{
			new LabelBindingOption(lblInput, opInput);
			new ComboBindingOption(cmbInput, opInput);
			// The visibility binding is added only when the label text contains TI; it links
			// lblSet to the Ti03 input item and the Ext trigger item.
			if(lblSet.getText().contains("TI"))
			{
				new LabelVisibleBindingToOptions(lblSet, opInput, new String[]{"Ti03"}, opseltrg, new String[]{"Ext"});
			}
		}
		if(opEnNoise != null)
		{
			new CheckButtonBindingItem(chkEnNoise, opEnNoise.getItem("Enable"));
			// The edge label and combo are bound under the noise-filter check, so they stay
			// unbound if EnNoise is missing even when EdgeSelect exists.
			new LabelBindingOption(lblInputEdge, opInputedge);
			new ComboBindingOption(cmbEdg, opInputedge);
		}
		if(optextpc != null)
		{
			new LabelTextBindingToOptionName(lblcv, optextpc);
			// The DelayTime item is cast to IDynamicItem for the text binding; the unit combo
			// binds to IntervalUnit, which must exist whenever DelayTime does.
			new TextBindingItem(textcv, (IDynamicItem)optextpc.getItem("DelayTime"));
			new ComboBindingOption(cmbcv, opcompc);	
			new LabelTextBindingToItemActualValue(lblcvac, optextpc.getItem("DelayTime"));
		}
		
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		
		// Each slave button is bound only if the option defines its item.
		if(opSelSlave.getItem("slavechannel1") != null)
		{
			new RadioButtonBindingItem(btslave1, opSelSlave.getItem("slavechannel1"));
		}
		if(opSelSlave.getItem("slavechannel2") != null)
		{	
			new RadioButtonBindingItem(btslave2, opSelSlave.getItem("slavechannel2"));
		}
		if(opSelSlave.getItem("slavechannel3") != null)
		{		
			new RadioButtonBindingItem(btslave3, opSelSlave.getItem("slavechannel3"));
		}
		if(opSelSlave.getItem("slavechannel4") != null)
		{		
			new RadioButtonBindingItem(btslave4, opSelSlave.getItem("slavechannel4"));
		}
		if(opSelSlave.getItem("slavechannel5") != null)
		{	
			new RadioButtonBindingItem(btslave5, opSelSlave.getItem("slavechannel5"));
		}
		if(opSelSlave.getItem("slavechannel6") != null)
		{	
			new RadioButtonBindingItem(btslave6, opSelSlave.getItem("slavechannel6"));
		}
		if(opSelSlave.getItem("slavechannel7") != null)
		{	
			new RadioButtonBindingItem(btslave7, opSelSlave.getItem("slavechannel7"));
		}

		// Listeners go in before initialTab so later button changes keep the tabs in step with the
		// selection.
		installListeners();	
		initialTab();
	}

	/**
	 * Disposes slave buttons for channels not above the master: master 2 removes 1 and 2, master 4
	 * removes 1 to 4, master 6 removes 1 to 6, and master 0 keeps all seven.
	 */
	protected void disposeChannelDiff() {
		
		if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2"))
		{
			btslave1.dispose();
			btslave2.dispose();
		}
		else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("4"))
		{
			btslave1.dispose();
			btslave2.dispose();
			btslave3.dispose();
			btslave4.dispose();
		}
		else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("6"))
		{
			btslave1.dispose();
			btslave2.dispose();
			btslave3.dispose();
			btslave4.dispose();
			btslave5.dispose();
			btslave6.dispose();
		}
	}

	
	/**
	 * Registers the tab-switch listener and one adapter per remaining slave button, each carrying
	 * its channel number.
	 */
	protected void installListeners() {
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		if(!btslave1.isDisposed())
			btslave1.addSelectionListener(new BtslaveSelectionAdapter(1));
		if(!btslave2.isDisposed())
			btslave2.addSelectionListener(new BtslaveSelectionAdapter(2));
		if(!btslave3.isDisposed())
			btslave3.addSelectionListener(new BtslaveSelectionAdapter(3));
		if(!btslave4.isDisposed())
			btslave4.addSelectionListener(new BtslaveSelectionAdapter(4));
		if(!btslave5.isDisposed())
			btslave5.addSelectionListener(new BtslaveSelectionAdapter(5));
		if(!btslave6.isDisposed())
			btslave6.addSelectionListener(new BtslaveSelectionAdapter(6));
		if(!btslave7.isDisposed())
			btslave7.addSelectionListener(new BtslaveSelectionAdapter(7));
	}

	/**
	 * Selection handler for one slave radio button, remembering the channel number it stands for.
	 */
	protected class BtslaveSelectionAdapter extends SelectionAdapter
	{
		private int channel = 0;
		public BtslaveSelectionAdapter(int num)
		{
			channel = num;
		}
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// SWT sends selection events to the radio button being cleared as well as the one
			// being set, so the state is read to decide between adding and removing a tab.
			boolean selected = ((Button)e.getSource()).getSelection();
			if (selected)
			{
				updatetabslave(channel);
			}
			else
			{
				removeTabCh(Integer.toString(channel));
			}
			if(!tabFolder.isDisposed())
				tabFolder.redraw();
			
			// With a single tab left, the old content is disposed and rebuilt for whatever tab is
			// now selected, without waiting for a tab-switch event.
			if(1 == tabFolder.getItemCount())
			{
				if(null != tempcompsSlave)
					tempcompsSlave.dispose();
				initialtabslaveUi();
			}
			
			// Retitles tabs by pairing the map's entries with folder indexes in iteration order,
			// using each entry key as the slave number in the tab message.
			int tabindx = 0;
			for(Map.Entry<String, TabItem> entry : tabsCMD.entrySet()){
				String channelnum = entry.getKey();
				
				tabFolder.getItem(tabindx).setText(Messages.tabslave.replace("#n", channelnum));
				
				tabindx++;
			}
			// Layout of the selected tab is left to the inherited layoutSelectedTabLater.
			layoutSelectedTabLater(tabFolder);
		}
	}
	
	/**
	 * Mirrors installListeners for deinitializeUI, applying the same disposed-button checks.
	 */
	protected void unstallListeners() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
		if(!btslave1.isDisposed())
			btslave1.removeSelectionListener(new BtslaveSelectionAdapter(1));
		if(!btslave2.isDisposed())
			btslave2.removeSelectionListener(new BtslaveSelectionAdapter(2));
		if(!btslave3.isDisposed())
			btslave3.removeSelectionListener(new BtslaveSelectionAdapter(3));
		if(!btslave4.isDisposed())
			btslave4.removeSelectionListener(new BtslaveSelectionAdapter(4));
		if(!btslave5.isDisposed())
			btslave5.removeSelectionListener(new BtslaveSelectionAdapter(5));
		if(!btslave6.isDisposed())
			btslave6.removeSelectionListener(new BtslaveSelectionAdapter(6));
		if(!btslave7.isDisposed())
			btslave7.removeSelectionListener(new BtslaveSelectionAdapter(7));
	}

	
	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
		unstallListeners();
	}
	
	/**
	 * On every tab switch the previous content composite is disposed and a new one is built for
	 * the newly selected tab.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(
				SelectionEvent e) {
			if(null != tempcompsSlave)
				tempcompsSlave.dispose();
			
			initialtabslaveUi();
		}
	};
	
	/**
	 * Returns the last character of the tab text, e.g. a title ending in "5" yields "5"; this
	 * relies on slave numbers being single digits 1 to 7, and addslaveUI checks for empty text
	 * before calling it.
	 */
	private String subtabtext(String tabtext)
	{
		String subtabtext = tabtext.substring(tabtext.length() - 1, tabtext.length());
		return subtabtext;
	}

	/**
	 * Builds content only when a tab is selected; getSelectionIndex is -1 for an empty folder.
	 */
	private void initialtabslaveUi() {
		if(-1 != tabFolder.getSelectionIndex())
			addslaveUI();
	}

	/**
	 * Creates a fresh content composite, then looks up the child allocatable named "Slave" plus
	 * the tab's number, e.g. "Slave3", and lets its ICompositeSource build the slave settings
	 * inside, filling both directions.
	 */
	private void addslaveUI() {
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		tempcompsSlave.setLayout(new GridLayout(1, false));
		
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		if(!tabtext.isEmpty())
		{
			String cmdKey = "Slave" + subtabtext(tabtext);
			if(getAllocatable().containsChild(cmdKey))
			{
				Allocatable cmd = this.getAllocatable().getChild(cmdKey);
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
				slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	
				// The composite becomes the control of the selected tab only when that child
				// exists.
				tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
			}
		}
	}

	/**
	 * Expects a tab for cmdname to be in tabsCMD; the map entry is removed before the TabItem is
	 * disposed.
	 */
	protected void removeTabCh(String cmdname)
	{
		TabItem tabCMD = tabsCMD.get(cmdname);
		tabsCMD.remove(cmdname);
		
		tabCMD.dispose();
	}
	
	protected void updatetabslave(int numslave)
	{
		String slavename = Integer.toString(numslave);
		// A tab is only added when none exists for this number, so repeated selections leave one
		// tab per slave; new tabs go at the end of the folder.
		if(null == tabsCMD.get(slavename) && !tabFolder.isDisposed())
		{
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			tabCMD.setText(Messages.tabslave.replace("#n", Integer.toString(numslave)));
			tabsCMD.put(slavename, tabCMD);
		}
	
	}
	
	protected void addChildslave(String cmdNo)
	{
	}

	/**
	 * Saves the selected tab index, which is -1 when no tab is selected.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		
		return preference;
	}
	
	/**
	 * Restores the saved tab; for any index other than 0 the content is rebuilt right away, while
	 * index 0 keeps whatever content is already there.
	 */
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		
		tabFolder.setSelection(index);
		if(index != 0)
			initialtabslaveUi();
	}
	
	/**
	 * Reads the pin count for the project of the allocator's context, through a ServiceReader
	 * whose operation asks the IPlatformService for that project's entry.
	 */
	protected int getDevicePinCount()
	{
        final ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
 
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
        {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service)
            {       
                return service.getServiceEntry(smcProject);        
            } 
        };
        
        IPlatformServiceEntry serviceEntry = getPlatforService.run();
        
        int pinCount = serviceEntry.getPlatform().getPinCount();

		return pinCount;
	}
	
	/**
	 * Same lookup as getDevicePinCount but for a given project; initializeOption stores the result
	 * in pincount.
	 */
	protected Integer getPinCounts(ISMCProject project)
    { 
        final ISMCProject finalProject = project;

        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class)
        {
            @Override
            protected Integer operation(IPlatformService service)
            {
                IPlatformServiceEntry platformServiceEntry = service
                        .getServiceEntry(finalProject);
                return platformServiceEntry.getPlatform().getPinCount();

            }
        };

        return getPinCounts.run();
    }
}
