/*
 * Builds the SWT settings panel for a DTC component as a tab folder. Tab 0 holds the shared
 * settings (transfer skip, address mode, vector base address), each bound to an option of the
 * owning allocatable, and one tab follows for each "DTC_Item" child. initializeUI reads fields
 * that initializeOption sets, so initializeOption must run first. Item tabs share one content
 * composite, tabItemUI, which is disposed and rebuilt from the child's composite source whenever a
 * non-base tab is selected. dTCTabs, keyed "DTC<n>", records which item tabs exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Manage UI. 
 *	Composite
 *		tabFolder
 *			tbtPORTSelection (base setting) 		[tab(0)]
 *			DTC0 		[tab(1)]
 *			DTC1 		[tab(2)]
 *  	...
 *  
 */
public class DTCIP2Composite extends AbstractComposite{

	/*define UI*/
	protected TabFolder tabFolder;
	
	protected Group grpGeneralSetting;
	protected Composite compGeneralSetting;
	protected Label lblTransferDataRead;
	protected Label lblAddressMode;
	protected Label lblDtcVectorBase;

	protected Combo cmbTransferSkip; 
	protected Combo cmbAddressMode; 
    protected Text txtDtcVectorBase;
	protected IOption optTransferSkip; 
	protected IOption optAddressMode; 

	protected IDynamicItem itemBaseAddressValue;
	protected SortedMap<String, Composite> dTCItemCompControls = new TreeMap<String, Composite>();
	protected SortedMap<String, TabItem> dTCTabs = new TreeMap<String, TabItem>();
	protected Integer nextInitItem = 0;
	protected boolean nextInit = false;

	/*define options*/
	protected IDynamicItem optdtcTransferChainLength;
	
	/*inner UI Component*/
	protected Composite tabItemUI;
	/*
	 * constructor
	 */
	public DTCIP2Composite(Composite parent, int style) {
		super(parent, style);
		/*calculated max width, the max length of label indicate we need wider column*/
		String firstColWidthStr = Messages.DTCFullAddressMode;
		int colWidth = 150;
		GC gc = new GC(parent);
		// The 150 default is always overwritten by the measured text width plus 25 px, so a label
		// measuring 120 px gives every field a width hint of 145.
		colWidth = gc.textExtent(firstColWidthStr).x + 25;
		// A GC holds a native resource, so it is released right after the single measurement.
		gc.dispose();
		setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		tbtPORTSelection.setText(Messages.DTCBaseSetting);
		
		compGeneralSetting = new Composite(tabFolder, SWT.NONE);
		tbtPORTSelection.setControl(compGeneralSetting);
		GridLayout glCompGeneralSetting = new GridLayout(2, false);
		glCompGeneralSetting.horizontalSpacing = 15;
		compGeneralSetting.setLayout(glCompGeneralSetting);

		grpGeneralSetting = new Group(compGeneralSetting, SWT.NONE);
		// The group spans both columns of compGeneralSetting's two-column grid, so the three
		// label/field pairs inside it lay out in their own grid.
		grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 2, 2));
		
		GridLayout glGrpGeneralSetting = new GridLayout(2, false);
		glGrpGeneralSetting.marginHeight = 15;
		glGrpGeneralSetting.marginWidth = 15;
		glGrpGeneralSetting.verticalSpacing = 15;
		glGrpGeneralSetting.horizontalSpacing = 15;
		grpGeneralSetting.setLayout(glGrpGeneralSetting);
		
		// Contents of "Transfer data read skip"
		lblTransferDataRead = new Label(grpGeneralSetting, SWT.NONE);
		lblTransferDataRead.setText(Messages.DTCTransferDataReadSkip);
		
		cmbTransferSkip = new Combo(grpGeneralSetting, SWT.READ_ONLY);
		GridData gdCmbTransferSkip = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1 );
		gdCmbTransferSkip.widthHint = colWidth;
		cmbTransferSkip.setLayoutData(gdCmbTransferSkip);
		
		// Contents of "Address mode"
		lblAddressMode = new Label(grpGeneralSetting, SWT.NONE);
		lblAddressMode.setText(Messages.DTCAddressMode);
		
		cmbAddressMode = new Combo(grpGeneralSetting, SWT.READ_ONLY);
		GridData gdComboAddressMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1 );
		gdComboAddressMode.widthHint = colWidth;
		cmbAddressMode.setLayoutData(gdComboAddressMode);

		// Contents of "Vector base address"
		lblDtcVectorBase = new Label(grpGeneralSetting, SWT.NONE);
		lblDtcVectorBase.setText(Messages.DTCVectorBaseAddress);

		txtDtcVectorBase = new Text(grpGeneralSetting, SWT.BORDER);
		GridData gdTxtDtcVectorBase = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1 );
		gdTxtDtcVectorBase.widthHint = colWidth;
		txtDtcVectorBase.setLayoutData(gdTxtDtcVectorBase);
	}

	@Override
	protected void initializeOption() {
		/*initialize Options*/
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// getSelection is cast to IDynamicItem, so these two options must yield dynamic items or a
		// ClassCastException is thrown here.
		optdtcTransferChainLength = (IDynamicItem) options.getOption("dtcTransferChainLength").getSelection();
		optTransferSkip = options.getOption("transferSkip");
		optAddressMode = options.getOption("addressMode");
		itemBaseAddressValue = (IDynamicItem) options.getOption("dtcBaseAddress").getSelection();
	}

	@Override
	protected void initializeUI() {
		// Instance BindingItem Class
		new ComboBindingOption(cmbTransferSkip, optTransferSkip);
		// The binding objects are not kept; each ties one widget to its option when it is
		// constructed.
		new ComboBindingOption(cmbAddressMode, optAddressMode);
		new TextBindingItem(txtDtcVectorBase, itemBaseAddressValue);

		nextInit = false;
		initializeDTCSubTab();
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
	
	/**
	 * Override Composite Interface method for restore UI selection 
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();

		// SWT returns -1 when no tab is selected, and that value is stored unchanged under
		// "dtcUseTab".
		int dtcUseTab = tabFolder.getSelectionIndex();
		preference.putInteger("dtcUseTab",dtcUseTab);
		return preference;
	}

	/**
	 * Override Composite Interface method for restore UI selection 
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		int gtadtrTab = preference.getInteger("dtcUseTab");
		tabFolder.setSelection(gtadtrTab);
		// TabFolder.setSelection sends no selection event, so the listener will not rebuild the
		// item UI and it is rebuilt here instead.
		refreshTabFolderBasicUI();
	}

	//Add a sub tab for each existing DTC_Item child
	protected void initializeDTCSubTab() {
		// Probes DTC_Item0, DTC_Item1, … and stops at the first missing name, so children 0, 1 and
		// 3 give only DTC0 and DTC1. At least DTC_Item0 must exist, because folder index 1 is
		// built right after the loop.
		for(int i=0;;i++) {
			Allocatable child = getAllocatable().getChild("DTC_Item" + i);
			if(child == null) {
				break;
			}else{
				// The child already exists, so addDTCItemTab only creates the tab.
				addDTCItemTab(i);				
			}
		}
		// create Composite of 1st tab(No need create tab)
		createDTCItemTabComosite(1);
		// Set tab selection Listener to Swtich UI
		tabFolder.addSelectionListener(new TabFolderSelectioinAdapter());
	}

	/**
	 *  Create Tab
	 */
	public void addDTCItemTab(int nextIndex) {
		Allocatable temp = getAllocatable();
		
		// Creates the model child when it is missing, so one call adds both the child and its tab.
		if(!temp.containsChild("DTC_Item" + nextIndex)){
			temp.addChild(createChild(nextIndex));
		}
		// Locale.ENGLISH keeps the digits ASCII, so names match the keys built in
		// removeDTCItemTabs.
		String tabName = String.format(Locale.ENGLISH, "%s%d", "DTC", nextIndex);	
		// A repeated index returns here, so no duplicate tab is made.
		if(dTCTabs.containsKey(tabName)) {
			return;
		}
        // New tabs are appended, so folder index n+1 matches DTC<n> only when tabs are added in
        // ascending order.
        TabItem tempDTCTab = new TabItem(tabFolder, SWT.NONE);
		tempDTCTab.setText(tabName);
		dTCTabs.put(tabName, tempDTCTab);
		tabFolder.redraw();
	}
	
	protected Allocatable createChild(int nextIndex) {
		RX113DTCItem child = new RX113DTCItem();
		// The level-1 channel is the index as text, e.g. "2" for index 2.
		child.setChannel(ChannelLevel.Level1, String.valueOf(nextIndex));
		return child;
	}
	

	/**
	 * Remove the item tabs and children after startIndex
	 * @param startIndex
	 */
	public void removeDTCItemTabs(int startIndex) {
		int totalSubTabs = dTCTabs.size();
		// dTCTabs holds only item tabs. With DTC0–DTC2 (size 3), startIndex 2 returns at once,
		// while startIndex 0 removes DTC2, then DTC1.
		if(startIndex+1 >= totalSubTabs || startIndex < 0) {
			return;
		}
		for(int i=totalSubTabs - 1;i > startIndex;i--) { 
			String tabName = String.format(Locale.ENGLISH, "%s%d", "DTC", i);
			if(dTCTabs.containsKey(tabName)) {
				TabItem tempDTCTab = dTCTabs.get(tabName);
				/*dispose the tab*/
				if(tempDTCTab != null) {
					tempDTCTab.dispose();
				}
				dTCTabs.remove(tabName);
				// The cached composite entry is dropped together with its tab.
				dTCItemCompControls.remove(tabName);
			}
			Allocatable temp = getAllocatable();
			if(temp.containsChild("DTC_Item" + i)) {
				// The model child is removed as well, so the tabs and children stay in step.
				temp.removeChild("DTC_Item" + i);
			}
			// Stops once a single item tab remains, so DTC0 is never removed.
			if(dTCTabs.size() == 1 ) {
				break;
			}
		}
		tabFolder.redraw();
	}

	// Create Composite of the selected item tab
	public void refreshTabFolderBasicUI() {
		// base setting tab is selected
		if(tabFolder.getSelectionIndex() == 0){
			// The base tab's content is built once in the constructor and needs no rebuild.
			return;
		}
		
		// dispose former tab UI which is in main folder at the beginning
		if(tabItemUI != null) {
		    // Only one item UI exists at a time; the previous one is disposed before the new one
		    // is built.
		    tabItemUI.dispose();
		}
	
		createDTCItemTabComosite(tabFolder.getSelectionIndex());
		tabFolder.redraw();
	}

    //Create UI, item index from 0
	private void createDTCItemTabComosite(int selectionIndex)
	{
		// getItem throws when the index is outside the folder's range.
		TabItem selectedTab = tabFolder.getItem(selectionIndex);
		/*DTC0, DTC1*/
		String tabName = selectedTab.getText();
		// The base tab takes folder index 0, so folder index 2 maps to DTC_Item1.
		int tabIndex = selectionIndex - 1;
		// The composite's parent is the tab folder because TabItem.setControl needs a control
		// whose parent is that folder.
		tabItemUI = new Composite(tabFolder,SWT.NONE);
		// Only the first composite per tab name is recorded; later rebuilds do not replace the
		// entry.
		if(!dTCItemCompControls.containsKey(tabName)) {
			dTCItemCompControls.put(tabName, tabItemUI);
		}
		GridLayout glComPORTn = new GridLayout(1, false);
		glComPORTn.horizontalSpacing = 5;
		tabItemUI.setLayout(glComPORTn);

		// create UI about the DTC item
		Allocatable child = getAllocatable().getChild("DTC_Item" + tabIndex);
		
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
		// Any other source type leaves the tab with an empty composite.
		if(guiSource instanceof DTCIP2ItemCompositeSource) {
			((DTCIP2ItemCompositeSource)guiSource).createComposite(
					tabItemUI, SWT.NONE);
		}
		// Attaching the control makes the selected tab display the new content.
		selectedTab.setControl(tabItemUI);
	}

	/**
	 * Listener Class
	 *
	 */
	private class TabFolderSelectioinAdapter extends SelectionAdapter
	{
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Every tab change rebuilds the content of the newly selected item tab.
			super.widgetSelected(e);
			// Refresh the UI of the selected tab
			refreshTabFolderBasicUI();
		}
	};
	
}
