/*
 * Builds an SWT panel for two DTC control-data channels: a settings group of check boxes and
 * activation-source combos bound to allocatable options, and a tab folder with one tab per channel
 * whose option is not enabled with "Disable" active. Option listeners add, remove and relabel tabs
 * through tabsCMD, which is keyed by two-digit channel number. Only the selected tab holds
 * content: addslaveUI disposes the previous panel and asks the child allocatable named by the tab
 * label for a new one. initializeOption must run before initializeUI, which binds widgets and
 * installs listeners; deinitializeUI removes them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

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

public  class DTCHComposite extends AbstractComposite{
	/**
	 * Only indices 0 and 1 are filled, by installListeners, one per channel; unstallListeners
	 * removes the same entries.
	 */
	protected IOptionSelectionListener[] selectListeners  = new IOptionSelectionListener[24];
	protected IOptionEnableListener[] enableListeners  = new IOptionEnableListener[24];
	protected IOptionSelectionListener[] HspselListeners  = new IOptionSelectionListener[2];
	protected IOptionEnableListener[] HspenListeners = new IOptionEnableListener[2];
	/**
	 * Maps a two-digit channel key such as "01" to its tab; the TreeMap key order is the order
	 * createDTCHnTab relabels in.
	 */
	protected SortedMap<String, TabItem> tabsCMD = new TreeMap<String, TabItem>();
	protected SortedMap<String, TabItem> HSPtabsCMD = new TreeMap<String, TabItem>();
	/**
	 * The one panel shown in the selected tab; addslaveUI disposes and replaces it on every tab
	 * change, so other tabs carry no content.
	 */
	protected Composite tempcompsSlave;
	protected Composite tmpcompsSlave;
	protected Group grpbasesetting;
	protected Group grpActSrcHSet;
	protected Group grpHspActSrcSet;
	protected Button ckdtch0;
	protected Button ckdtch1;
	protected Button ckHspchain0;
	protected Button ckchainH0;
	protected Button ckchain1;
	protected TabFolder tabHSPFolder;
	protected GridData gdtabMdFolder;
	protected Label lblHNote;
	protected Label lblHspNote;
	protected Label lblbaseadr;
	protected Label lblActSrcH0;
	protected Combo cmbActSrcH0;
	protected Label lblActSrcH1;
	protected Combo cmbActSrcH1;
	protected Label lblHspActSrcH0;
	protected Combo cmbHspActSrcH0;
	protected Text textbase;
	private IOption optdtch0;
	private IOption optdtch1;
	private IOption optHSPch0;
	private IOption optHSPsrc0;
	private IOption optHSPsrc1;
	private String firstColWidthStr;
	private String secondColWidthStr;
	private String cmbWidthStr;
	private String selectIndexString;
	private String tabWidthStr;
	protected IAllocatableOptionSource options;
	/**
	 * Defaults only; the constructor replaces the column and combo widths with values measured
	 * from message text.
	 */
	protected int firstColWidth = 30;
	protected int secondColWidth = 30;
	protected int cmbWidth = 100;
	protected int ckslavechannel=30;
	protected int tabFolderheightHint = 420;
	protected int tabFolderWidthHint = 700;
	protected TabItem tabHspSet;
	protected Composite compHspSet;
	/**
	 * Rebuilds the tab content whenever the user selects a different tab.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			initialtabslaveUi();
		}
	};
	public DTCHComposite(Composite parent, int style) {
		super(parent, style);
		// Measures text with the parent's graphics context so column widths follow the font; the
		// context is disposed once measuring ends.
		GC gc = new GC(parent);
		firstColWidthStr = Messages.txtdtcd23;
		secondColWidthStr = Messages.lblchain22;
		tabWidthStr = Messages.tabslave;
		cmbWidthStr = Messages.itmUart0tr;
		// Wide enough for 32 copies of the measured tab label text.
		tabFolderWidthHint = gc.textExtent(tabWidthStr).x * 32;
		firstColWidth = gc.textExtent(firstColWidthStr).x   + 20;
		ckslavechannel = firstColWidth;
		secondColWidth = gc.textExtent(secondColWidthStr).x  ;
		 cmbWidth = gc.textExtent(cmbWidthStr).x + 30;
		// Overrides the 420 default set in the field initializer.
		tabFolderheightHint = 500;
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);
		
		// Built first so the channel group sits above the data group in the one-column layout.
		dtcChannelSetting();
		
		Group grpDataSetting = new Group(this, SWT.NONE);
		grpDataSetting.setText(Messages.textgrpDTCdataSet );
		grpDataSetting.setLayout(new GridLayout(1, false));
		grpDataSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Starts with no tabs; they are added when installListeners creates the enable listeners.
		tabHSPFolder = new TabFolder(grpDataSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdtabFolder.widthHint = tabFolderWidthHint;
		gdtabFolder.heightHint = tabFolderheightHint;
		
		tabHSPFolder.setLayoutData(gdtabFolder);
	}

	protected void dtcChannelSetting() {

		grpActSrcHSet = new Group(this, SWT.NONE);
		// Four columns: the note spans a full row, then each channel takes one row of check box,
		// chain box or filler, label and combo.
		GridLayout glgrpPwmSlave = new GridLayout(4, false);
		glgrpPwmSlave.horizontalSpacing = 15;

		grpActSrcHSet.setLayout(glgrpPwmSlave);
		grpActSrcHSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpActSrcHSet.setText(Messages.textgrpActSrcSet);
		
		lblHNote = new Label(grpActSrcHSet, SWT.NONE);
		lblHNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		lblHNote.setForeground(SWTResourceManager.getColor(36));
		lblHNote.setText(Messages.lblNote);
		
		ckdtch0 = new Button(grpActSrcHSet, SWT.CHECK);
		ckdtch0.setSelection(true);
		GridData gd_ckDTCH0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckDTCH0.widthHint = this.firstColWidth ;
		ckdtch0.setLayoutData(gd_ckDTCH0);
		ckdtch0.setText("Control data0 (DTCH0)");
		
		ckchainH0 = new Button(grpActSrcHSet, SWT.CHECK);
		GridData gd_ckchain0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckchain0.widthHint =  ckslavechannel;
		ckchainH0.setLayoutData(gd_ckchain0);
		ckchainH0.setText("Chain transfer");
		

		lblActSrcH0 = new Label(grpActSrcHSet, SWT.NONE);
		GridData gdActSrcD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActSrcD0.widthHint = this.firstColWidth ;
		lblActSrcH0.setLayoutData(gdActSrcD0);
		lblActSrcH0.setText("Activation sources");
		
		cmbActSrcH0 = new Combo(grpActSrcHSet, SWT.READ_ONLY);
		GridData gdcmbActSrcD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbActSrcD0.widthHint = this.cmbWidth;
		cmbActSrcH0.setLayoutData(gdcmbActSrcD0);
		
		
		ckdtch1 = new Button(grpActSrcHSet, SWT.CHECK);
		ckdtch1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtch1.setText("Control data1 (DTCH1)");
		
		// Empty cell to keep the grid aligned
		new Label(grpActSrcHSet, SWT.NONE);
		
		lblActSrcH1 = new Label(grpActSrcHSet, SWT.NONE);
		// The channel 1 source label and combo start disabled here, unlike those of channel 0.
		lblActSrcH1.setEnabled(false);
		GridData gdActSrcD1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActSrcD1.widthHint = this.firstColWidth - 80;
		lblActSrcH1.setLayoutData(gdActSrcD1);
		lblActSrcH1.setText("Activation sources");
		
		cmbActSrcH1 = new Combo(grpActSrcHSet, SWT.READ_ONLY);
		cmbActSrcH1.setEnabled(false);
		cmbActSrcH1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}



	@Override
	protected void initializeOption() {
		// Looks up the options that initializeUI binds to; this must run first, or those fields
		// are still null.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optdtch0 = options.getOption("slavechanHel0");
		optHSPch0 = options.getOption("chaHn0");
		optHSPsrc0 = options.getOption("aHtsrc0");
		optdtch1 = options.getOption("slavechanHel1");
		optHSPsrc1 = options.getOption("aHtsrc1");
		
	}

	@Override
	protected void initializeUI() {
		// Binds each check box to the "Enable" item of its option and each combo and label to an
		// activation-source option, then installs listeners.
		new CheckButtonBindingItem(ckdtch0,optdtch0.getItem("Enable"));
		new CheckButtonBindingItem(ckchainH0,optHSPch0.getItem("Enable"));
		new ComboBindingOption(cmbActSrcH0,optHSPsrc0);
		new LabelBindingOption(lblActSrcH0,optHSPsrc0);
		new CheckButtonBindingItem(ckdtch1,optdtch1.getItem("Enable"));
		new ComboBindingOption(cmbActSrcH1,optHSPsrc1);
		new LabelBindingOption(lblActSrcH1,optHSPsrc1);
		installListeners();
	}
	protected void installListeners() {
		tabHSPFolder.addSelectionListener(tabFolderSelectionListener);
		// Covers channels 0 and 1; creating an OptEnableListener also adds that channel's initial
		// tab, so tabs are created in channel order.
		for(int j=0;j<2;j++){
			selectListeners[j] = new OptSelectListener(options.getOption("slavechanHel"+j),j);
			enableListeners[j] = new OptEnableListener(options.getOption("slavechanHel"+j),j);
			options.getOption("slavechanHel"+j).addSelectionListener(selectListeners[j]);
			options.getOption("slavechanHel"+j).addEnableListener(enableListeners[j]);
		}
		// Shows content for whichever tab is selected now, if any.
		initialtabslaveUi();
	}

	protected void unstallListeners() {
		tabHSPFolder.removeSelectionListener(tabFolderSelectionListener);
		// Mirrors installListeners for the same two channels.
		for(int j =0;j<2;j++){
			options.getOption("slavechanHel"+j).removeSelectionListener(selectListeners[j]);
			options.getOption("slavechanHel"+j).removeEnableListener(enableListeners[j]);
			options.getOption("aHtsrc"+j).removeEnableListener(HspenListeners[j]);
		}
	}
	
	/**
	 * Removes the channel's tab when its option is enabled with "Disable" active, otherwise makes
	 * sure the tab exists, then relabels all tabs; after a removal the last tab is selected.
	 */
	protected void updateDTCHnTab(IOption optCkdata,int num){
		boolean isRemove = false;
		if(optCkdata.getEnabled() && optCkdata.isActive("Disable")){
			isRemove = true;
			removeTabCh(num);
		}else{
			updatetabslave(num);
		}
		createDTCHnTab(isRemove);
	}
	
	// Relabels the tabs in key order; the keys are two-digit channel numbers
	protected void createDTCHnTab(boolean changeToLastItem){
		int tabindx = 0;
		for(Map.Entry<String,TabItem> entry : tabsCMD.entrySet()){
			String channelnum = entry.getKey();
			if(tabHSPFolder.getItem(tabindx) != null){
				// Strips the leading zero from single-digit keys, so "01" becomes "1" and the tab
				// reads "DTCH1".
				if(Integer.valueOf(channelnum).intValue() <= 9){
					channelnum = channelnum.substring(1,2);
				}
				entry.getValue().setText("DTCH#n".replace("#n", channelnum));
				tabindx ++;
				
			}
		}
		// Selecting the last tab also rebuilds its content; if it is already selected, or no tab
		// remains (selection -1 and last index -1), only a redraw happens.
		if(changeToLastItem){
			if(tabHSPFolder.getSelectionIndex()<tabHSPFolder.getItemCount()-1)
			{
				tabHSPFolder.setSelection(tabHSPFolder.getItemCount()-1);
				initialtabslaveUi();
			}
			else
				tabHSPFolder.redraw();
		}
		else
			tabHSPFolder.redraw();
	}
	/**
	 * Updates the channel tabs when the channel option's selection changes.
	 */
	protected class OptSelectListener implements IOptionSelectionListener{
		private IOption optCkdata;
		private int channel;
		public OptSelectListener(IOption opt,int num){
			channel = num;
			optCkdata = opt;
		}
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateDTCHnTab(optCkdata,channel);
		}

	}

	/**
	 * Adds the channel's initial tab at construction and updates the tabs when the option's enable
	 * state changes.
	 */
	protected class OptEnableListener implements IOptionEnableListener{
		private IOption optCkdata;
		private int num;
		public OptEnableListener(IOption optCkdata,int num){
			this.num =  num;
			this.optCkdata = optCkdata;
			inititializeTabItem(optCkdata,num);
		}
		@Override
		public void enableChanged(OptionEnableEvent event) {
			updateDTCHnTab(optCkdata,num);
		}

	}
	private void inititializeTabItem(IOption optCkdata, int num) {
		// Inverts the removal test in updateDTCHnTab: a tab is added unless the option is enabled
		// with "Disable" active.
		if(!optCkdata.getEnabled() || !optCkdata.isActive("Disable")){
			// The key for channel 1 is "01"; the label uses the plain number, "DTCH1".
			String slavename = String.format(Locale.ENGLISH, "%02d", num); 
			TabItem item= new TabItem(tabHSPFolder, SWT.NONE);
			tabsCMD.put(slavename, item);
			item.setText("DTCH#n".replace("#n", Integer.toString(num)));
		}
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
		this.unstallListeners();
	}

	private void initialtabslaveUi() {
		// Nothing is shown when no tab is selected (index -1).
		if( - 1 != tabHSPFolder.getSelectionIndex() ){
			addslaveUI();
		}
	}
	private void addslaveUI(){

		// Only one content panel exists at a time, so the previous one is disposed before the next
		// is created.
		if(tempcompsSlave != null && !tempcompsSlave.isDisposed()){
		tempcompsSlave.dispose();
		}
		tempcompsSlave=new Composite(tabHSPFolder, SWT.SINGLE);
		tempcompsSlave.setLayout(new GridLayout(1, false));

		String cmdKey = "DTCH";
		// Derives the child key from the tab label: "DTCH1" minus "DTCH" gives "1", so cmdKey is
		// "DTCH1"; an empty label falls back to the number last recorded by updatetabslave.
		String tabtext = tabHSPFolder.getItem(tabHSPFolder.getSelectionIndex()).getText();
		if (tabtext.isEmpty()) {
			cmdKey += selectIndexString;
		} else {
			cmdKey += tabtext.replace("DTCH", "");
		}
		// With no child of that key, the new panel stays empty and is not set as the tab's
		// control.
		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
			Composite slavechannel=guiSource.createComposite(tempcompsSlave,SWT.NONE);
			
			GridData gdChannel=new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);
			slavechannel.setLayoutData(gdChannel);
			
			// The tab takes the wrapper panel, not the child's composite, so the next dispose
			// removes both.
			tabHSPFolder.getItem(tabHSPFolder.getSelectionIndex()).setControl(tempcompsSlave);
			layoutSelectedTabLater(tabHSPFolder);
		} else {
			cmdKey = "";
		}
		tabHSPFolder.redraw();
	}
	
	protected void removeTabCh(int cmdname){
		// A channel without a tab is ignored, apart from removing a key that is absent.
		String slavename = String.format(Locale.ENGLISH, "%02d", cmdname);
		TabItem tabCMD = tabsCMD.get(slavename);
		tabsCMD.remove(slavename);
		if(tabCMD!= null)
		{
			tabCMD.dispose();
		}

	}
	
	protected void updatetabslave( int numslave) {
		String slavename = String.format(Locale.ENGLISH, "%02d", numslave); 
		// Adds a tab only if the channel has none, appending it after the existing tabs and
		// recording its number for the fallback in addslaveUI.
		if (tabsCMD.get(slavename) == null) {
			selectIndexString= Integer.toString(numslave);
			TabItem item= new TabItem(tabHSPFolder, SWT.NONE);
			item.setText("DTCH#n".replace("#n", selectIndexString));
			tabsCMD.put(slavename, item);
		}
	}
	
	public CompositePreference getPreference()
	{
	CompositePreference preference = new CompositePreference();
	// Saves only the selected tab index, which is -1 when nothing is selected.
	preference.putInteger("tabindex", tabHSPFolder.getSelectionIndex());
	return preference;
	}
	
	public void setPreference(CompositePreference preference)
	{
	int index = preference.getInteger("tabindex");
	// Restores the saved tab and rebuilds its content, because setSelection alone does not fire
	// the selection listener.
	tabHSPFolder.setSelection(index);
	initialtabslaveUi();
	}
}
