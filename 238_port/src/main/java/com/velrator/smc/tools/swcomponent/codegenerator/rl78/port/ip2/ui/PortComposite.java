package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.MapKeyComparator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The PortComposite class provides an Gui interface for choose the used port
 * and the used port channels for not only general information.
 */
public class PortComposite extends AbstractComposite {
	// Port Composite
	protected TabFolder tabFolder;

	// PORT Selection Tab
	protected Group groupPORTSelection;
	protected Composite compPORTSelection;
	/**
	 * Both maps are keyed by port name. portTabs holds only the ports whose tab is shown now, and
	 * initializePORTTab replaces it with a map ordered by MapKeyComparator.
	 */
	protected SortedMap<String, Composite> portComps = new TreeMap<>();
	protected SortedMap<String, TabItem> portTabs = new TreeMap<>();
	protected SortedMap<String, ArrayList<PortPin>> portInfor;
	protected ArrayList<Button> portChecks = new ArrayList<>();
	protected Group groupPortModeSetting;
	protected Button rdoReadPmn,rdoReadDigitalOutput;
	private IOption optPortModeSetting;

	//GirdData width
	protected int firstColWidth;
	protected int colWidth;
	protected int colHeight;

	/**
	 * Preference key under which the selected tab index is saved and restored.
	 */
	protected static final String PORTINDEX = "portUseTab";
	protected static final int GDTAB_WIDTH = 1300;
	protected static final int GDTAB_HEIGHT = 1530;
	protected static final int NUM_20 = 20;

	// Tab Item Composite
	protected Composite tempPnncmp;

	/*
	 *  Number of the used port--- the event generated off the corresponding
	 *  tab-item
	 */
	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e){
			// Index 0 is the port selection tab, which needs no rebuild. Any other tab gets a
			// fresh channel composite, and the previous one is disposed first so only one exists
			// at a time.
			if(tabFolder.getSelectionIndex() != 0){
				String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
				if(null != tempPnncmp){
					tempPnncmp.dispose();
				}
				addTabPortUI(tabName);
			}
		}
	};

	/**
	 * Action part for a PORT event from the corresponding port-check button
	 */
	public class PORTCheck implements SelectionListener{
		public void widgetSelected(SelectionEvent e){
			Button chkbox = (Button)e.getSource();
			portCheck(chkbox);
		}

		public void widgetDefaultSelected(SelectionEvent e){
			widgetSelected(e);
		}
	}

	/**
	 * Constructor for PortComposite.
	 * @param parent the parent compsoite of Ports
	 * @param style Defines the style of the port System Composite
	 */
	public PortComposite(Composite parent, int style) {

		super(parent, style);

		// Column sizes come from measured text, so they follow the font. The GC must be disposed
		// right after. For example, a 150-pixel Port_ReadDigitalOutputLevel gives firstColWidth
		// 210.
		GC gc = new GC(parent);
		this.firstColWidth = gc.textExtent(Messages.Port_ReadDigitalOutputLevel).x + 60;
		this.colWidth = gc.textExtent(Messages.PortWidthString).x * 2;
		this.colHeight = gc.textExtent(Messages.PortWidthString).x + 80;
		gc.dispose();

		this.setLayout(new GridLayout(1, false));

		this.tabFolder = new TabFolder(this, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);

		// With PortWidthString measuring 50 pixels, colWidth is 100, so the tab folder is hinted
		// 160 wide and 130 high.
		gdtabFolder.widthHint = colWidth + 60;
		gdtabFolder.heightHint = colHeight;
		this.tabFolder.setLayoutData(gdtabFolder);

		this.tabFolder.setBackground(getBackground());

		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		tbtPORTSelection.setText(Messages.Port_PortSelect);

		compPORTSelection = new Composite(tabFolder, SWT.NONE);
		tbtPORTSelection.setControl(compPORTSelection);
		compPORTSelection.setLayout(new GridLayout(1, false));

		groupPORTSelection = new Group(compPORTSelection, SWT.NONE);
		groupPORTSelection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		GridLayout glgroupPORTSelection = new GridLayout(2, false);
		glgroupPORTSelection.marginHeight = 20;
		glgroupPORTSelection.marginWidth = 20;
		glgroupPORTSelection.verticalSpacing = 20;
		glgroupPORTSelection.horizontalSpacing = 60;
		groupPORTSelection.setLayout(glgroupPORTSelection);

		groupPortModeSetting = new Group(compPORTSelection, SWT.NONE);
		groupPortModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		groupPortModeSetting.setText(Messages.Port_PortModeSetting);
		GridLayout glgroupPORTModeSelection = new GridLayout(2, false);
		groupPortModeSetting.setLayout(glgroupPORTModeSelection);
		rdoReadPmn = new Button(groupPortModeSetting, SWT.RADIO);
		rdoReadPmn.setText(Messages.Port_ReadPmnValues);
		GridData gridUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The first radio is widened to firstColWidth, which is measured from the other radio's
		// label, not its own.
		gridUnused.widthHint = this.firstColWidth;
		rdoReadPmn.setLayoutData(gridUnused);
		rdoReadDigitalOutput = new Button(groupPortModeSetting, SWT.RADIO);
		rdoReadDigitalOutput.setText(Messages.Port_ReadDigitalOutputLevel);

		tabFolder.setFocus();
	}


	/*
	 * (non-Javadoc)
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSynchronizer
	 * #initializeOption()
	 */
	protected void initializeOption() {
		Allocatable parentaloc = getAllocatable();
		Port tmp;
		// portInfor is set only for a Port allocatable. For anything else it stays null, and
		// initializePORTchannels then builds nothing.
		if(parentaloc instanceof Port){
			tmp = (Port)parentaloc;
			portInfor = tmp.getPortInfo();
		}
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		optPortModeSetting = options.getOption("PortModeSetting"); //$NON-NLS-1$

		// Must run after portInfor is read, since the channel setup returns early without it.
		initializePORTchannels();

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSynchronizer
	 * #initializeUI()
	 */
	protected void initializeUI() {
		// Removed again in deinitializeUI, so the two calls must stay paired.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		new RadioButtonBindingItem(rdoReadPmn, optPortModeSetting.getItem("ReadPmnValues")); //$NON-NLS-1$
		new RadioButtonBindingItem(rdoReadDigitalOutput, optPortModeSetting.getItem("ReadDigitalOutputLevel")); //$NON-NLS-1$
	}

	/**
	 * Add the port channel as the component to the GUI
	 *
	 * @param key Port component name
	 * @param comp Some component childed under the Port component
	 */
	protected void addChildGui(String key, Composite comp) {
		// Channel settings come from the child "<port>_Chan". If that child is missing or is not a
		// PortChan, the composite stays empty.
		String portChankey = key + "_Chan"; //$NON-NLS-1$
		Allocatable child;
		if (this.getAllocatable().containsChild(portChankey)) {
			child = this.getAllocatable().getChild(portChankey);
			if (child instanceof PortChan) {
				ICompositeSource guiSource = child
						.getAdapter(ICompositeSource.class);

				guiSource.createComposite(comp, SWT.NONE);

			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * ICompositeSynchronizer#deinitializeOption()
	 */
	protected void deinitializeOption() {
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * ICompositeSynchronizer#deinitializeUI()
	 */
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	/**
	 * Initialize the PORT channels from the given parameters
	 */
	protected void initializePORTchannels() {
		if (portInfor == null)
			return;
		// The checkbox composites must exist under compPORTSelection before addPortnCheckbox scans
		// its children for them.
		setPortnCheckboxinfor();// set information for the check
		addPortnCheckbox();// create Port GUI
	}

	/**
	 * Build the channel settings of the given port on the selected tab
	 *
	 * @param tabName name of the port shown on the tab
	 */
	protected void addTabPortUI(String tabName) {
		// Create an empty composite
		tempPnncmp = new Composite(tabFolder, SWT.NONE);
		tempPnncmp.setLayout(new GridLayout(1, false));
		this.addChildGui(tabName, tempPnncmp);
		// The new composite is attached to whichever tab is selected, so the caller must already
		// have selected the tab named tabName.
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempPnncmp);
	}

	/**
	 * Add number of port-check from the given Infor
	 */
	protected void setPortnCheckboxinfor() {
		Allocatable child;
		for(String key: portInfor.keySet()){

			// Each port's checkbox is the child "<port>_Check". Ports without such a child get no
			// checkbox.
			String checkno = key + "_Check"; //$NON-NLS-1$
			if (this.getAllocatable().containsChild(checkno)) {
				child = this.getAllocatable().getChild(checkno);
				if (child instanceof PortnCheckbox) {

					PortnCheckbox tmpcheck;
					tmpcheck = (PortnCheckbox)child;
					tmpcheck.setPortcheckInfo(key);
					ICompositeSource guiSource = child
							.getAdapter(ICompositeSource.class);
					guiSource.createComposite(compPORTSelection,
							SWT.NONE);
				}
			}
		}
	}

	/**
	 * Add include the port number is "n"---Port Check
	 */
	protected void addPortnCheckbox() {
		PortnCheckboxComposite tempcheck;
		Control[] controls = compPORTSelection.getChildren();

		for (Control control : controls) {
			if (control instanceof PortnCheckboxComposite) {
				tempcheck = (PortnCheckboxComposite) control;

				// Add adapter function part
				tempcheck.getPortcheck().addSelectionListener(
						new PortComposite.PORTCheck());
				// Fires PORTCheck at once, so boxes that are already checked on loading get their
				// tabs.
				tempcheck.getPortcheck().notifyListeners(SWT.Selection, null);
				portChecks.add(tempcheck.getPortcheck());
			}
		}
	}
	/**
	 * Add a tab for the given port and sort the port tabs
	 *
	 * @param portno
	 *            port name
	 */
	protected void initializePORTTab(String portno) {

		// A tab is added only for a port with non-null pin information, but the relabelling below
		// runs either way.
		if(portInfor.get(portno) != null){
			TabItem tempPORTTab = new TabItem(tabFolder, SWT.NONE); // Add the port item in system tab
			tempPORTTab.setText(portno);
			portTabs.put(portno, tempPORTTab);
		}

		// Sort the port item
		SortedMap<String, TabItem> tempPORTTabs = new TreeMap<>(new MapKeyComparator());
		// Starts at 1 to skip the selection tab. Existing items are relabelled in key order rather
		// than moved. For example, with P0 and P2 shown, checking P1 appends a third item, and
		// items 1 to 3 become P0, P1, P2 if the map orders them that way.
		int iNum = 1;

		for(Map.Entry<String, TabItem> entry: portTabs.entrySet()){
			tabFolder.getItem(iNum).setText(entry.getKey());
			tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
			iNum++;
		}
		tabFolder.redraw();
		portTabs = tempPORTTabs;
	}

	/**
	 * Confirm the PORT check information as controls exist
	 *
	 * @param chkbox
	 */
	protected void portCheck(Button chkbox) {
		String porttab = chkbox.getText();
		if (chkbox.getSelection()) {
			initializePORTTab(porttab); // Add a tab
		} else {
			// get returns null for a port without a tab, and removePortTab ignores null.
			removePortTab(portTabs.get(porttab));
			if(portTabs.containsKey(porttab)){ // search porttab value
				portTabs.remove(porttab);
				tabFolder.redraw();
			}
		}
	}


	/**
	 * Dispose the given port tab
	 *
	 * @param portntab tab to remove, may be null
	 */
	protected void removePortTab(TabItem portntab) {
		if(null != portntab){	// If the tab exists, dispose tab
			portntab.dispose();
		}
	}


	/**
	 * Save the current values of the Composite for next starting time.
	 * @return CompositePreference Preference of PortComposite
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();

		preference.putInteger(PORTINDEX, this.tabFolder.getSelectionIndex());

		return preference;
	}

	/**
	 * Restores the composite values from the preference.
	 * @param preference CompositePreference
	 */
	public void setPreference(CompositePreference preference) {
		this.tabFolder.setSelection(preference.getInteger(PORTINDEX));
		// Index 0 is the selection tab and needs no channel composite.
		if (preference.getInteger(PORTINDEX) != 0) {
			String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
			addTabPortUI(tabName);
		}

	}
}
