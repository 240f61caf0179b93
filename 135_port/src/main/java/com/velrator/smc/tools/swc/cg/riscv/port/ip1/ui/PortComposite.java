/*
 * Builds the tabbed SWT editor for a port allocatable. The first tab holds one checkbox composite
 * per port and a wait-cycle combo, and each checked port gets a further tab titled with its key.
 * initializeOption reads the port-to-pins map from a Port, creates checkbox composites for keys
 * that have a matching "_Check" child, wires and fires their listeners, and sizes the folder;
 * initializeUI then binds the combo and the tab listener. Port tab content is built only when the
 * tab is shown, from the port's "_Chan" child, and the previous tab's content is disposed first.
 * The selected tab index is saved and restored through preferences.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.MapKeyComparator;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.Messages;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.Port;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortChan;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class PortComposite extends AbstractComposite {
	protected TabFolder tabFolder;
	protected Group groupPORTSelection;

	protected Composite compPORTSelection;

	/**
	 * Holds at most the one channel composite last built by addChildGui, which clears it before
	 * adding.
	 */
	protected ArrayList<Composite> portComps = new ArrayList<Composite>();
	/**
	 * Maps port key to its tab; initializePORTTab replaces it with a map ordered by
	 * MapKeyComparator.
	 */
	protected SortedMap<String, TabItem> portTabs = new TreeMap<String, TabItem>();
	protected SortedMap<String, ArrayList<PortPin>> portInfor;
	protected ArrayList<Button> portChecks = new ArrayList<Button>();
	protected Group groupPortModeSetting;
	/**
	 * Pixel sizes derived from the width of Messages.PortWidthString; colHeight is the height
	 * reserved per pin row in setFolderHeight.
	 */
	protected int firstColWidth, colWidth, colHeight;

	protected static final String PORTINDEX = "portUseTab";

	protected static final int GDTAB_WIDTH = 1300;
	protected static final int GDTAB_HEIGHT = 1530;
	protected static final int NUM_20 = 20;

	/**
	 * Content of the currently shown port tab; it is disposed whenever another port tab is opened,
	 * so only one port page exists at a time.
	 */
	protected Composite tempPnncmp;
	protected Label lblWaitCycleControl;
	protected Combo cmbWaitCycleSet;
	protected IOption optWaitCycle;
	protected IOption opttrimSelection;

	protected GridData gdtabFolder;

	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Index 0 is the port-selection tab, built once in the constructor, so it needs no
			// rebuilding.
			if (tabFolder.getSelectionIndex() == 0)
				return;

			String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
			
			
			if (tempPnncmp != null) {
				tempPnncmp.dispose();
			}
			addTabPortUI(tabName);
		}
	};

	public PortComposite(Composite parent, int style) {
		super(parent, style);
		
		GC gc = new GC(parent);
		// The GC is only needed to measure text and is disposed right after.
		firstColWidth = gc.textExtent(Messages.PortWidthString).x + 60;
		colWidth = gc.textExtent(Messages.PortWidthString).x * 2;
		colHeight = 110;

		gc.dispose();
		this.setLayout(new GridLayout(1, false));
		tabFolder = new TabFolder(this, SWT.NONE);
		gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdtabFolder.widthHint = colWidth + 200;
		// Placeholder height; setFolderHeight replaces it once the port map is known.
		gdtabFolder.heightHint = GDTAB_HEIGHT;
		tabFolder.setLayoutData(gdtabFolder);
		tabFolder.setBackground(this.getBackground());

		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		tbtPORTSelection.setText(Messages.Port_PortSelect);

		compPORTSelection = new Composite(tabFolder, 0);
		tbtPORTSelection.setControl(compPORTSelection);
		compPORTSelection.setLayout(new GridLayout(1, false));

		groupPORTSelection = new Group(compPORTSelection, 0);
		GridData gd_groupPORTSelection = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gd_groupPORTSelection.heightHint = 212;
		groupPORTSelection.setLayoutData(gd_groupPORTSelection);
		
		GridLayout glgroupPORTSelection = new GridLayout(2, false);
		glgroupPORTSelection.marginHeight = 20;
		glgroupPORTSelection.marginWidth = 20;
		glgroupPORTSelection.verticalSpacing = 20;
		glgroupPORTSelection.horizontalSpacing = 60;
		groupPORTSelection.setLayout(glgroupPORTSelection);
		
		groupPortModeSetting = new Group(compPORTSelection, 0);
		GridData gd_groupPortModeSetting = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gd_groupPortModeSetting.heightHint = 94;
		groupPortModeSetting.setLayoutData(gd_groupPortModeSetting);
		groupPortModeSetting.setText("");
		
		GridLayout glgroupPORTModeSelection = new GridLayout(4, false);
		groupPortModeSetting.setLayout(glgroupPORTModeSelection);
		// Four-column grid: five blank labels fill the first row and the first cell of the second,
		// placing the wait-cycle label in column two, a blank in three and the combo in four.
		new Label(groupPortModeSetting, SWT.NONE);
		new Label(groupPortModeSetting, SWT.NONE);
		new Label(groupPortModeSetting, SWT.NONE);
		new Label(groupPortModeSetting, SWT.NONE);
		new Label(groupPortModeSetting, SWT.NONE);
		lblWaitCycleControl = new Label(groupPortModeSetting, SWT.NONE);
		lblWaitCycleControl.setText(Messages.PortComposite_lblWaitCycleControl_text);
		new Label(groupPortModeSetting, SWT.NONE);
		cmbWaitCycleSet = new Combo(groupPortModeSetting, SWT.BORDER | SWT.READ_ONLY);
		cmbWaitCycleSet.setText(Messages.PortComposite_combo_text);
		GridData gd_cmbWaitCycleSet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbWaitCycleSet.widthHint = 144;
		cmbWaitCycleSet.setLayoutData(gd_cmbWaitCycleSet);
		
		tabFolder.setFocus();
	}

	@Override
	protected void initializeOption() {
		//initialize field by port information
		Allocatable parentaloc = this.getAllocatable();
		// portInfor stays null unless the allocatable is a Port, and then initializePORTchannels
		// and setFolderHeight do nothing.
		if (parentaloc instanceof Port) {
			Port tmp = (Port) parentaloc;
			this.portInfor = tmp.getPortInfo();
		}
		
		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// May be null; initializeUI then leaves the combo unbound.
		optWaitCycle = options.getOption("WaitCycleControl");
		
		initializePORTchannels();
		setFolderHeight();
	}
	
	private void setFolderHeight() {
		if(this.portInfor != null) {
			int height = 0;
			for(ArrayList<PortPin> arr : portInfor.values()) {
				if(arr.size() > height) {
					height = arr.size();
				}				
			}
			if(gdtabFolder != null) {
				// Height follows the longest pin list: for 8 pins, 110 * (8 + 3) = 1210 pixels.
				gdtabFolder.heightHint = colHeight * (height + 3);
			}
		}
	}

	@Override
	protected void initializeUI() {
		if (optWaitCycle != null) {
			new ComboBindingOption(cmbWaitCycleSet, this.optWaitCycle);
		}

		tabFolder.addSelectionListener(tabFolderSelectionListener);
	}
	
	protected void addChildGui(String key, Composite comp) {
		// A tab titled "PORT3" looks up the child "PORT3_Chan"; if it is absent or not a PortChan,
		// the page stays empty.
		String portChankey = key + "_Chan";
		if(this.getAllocatable().containsChild(portChankey)) {
			Allocatable child = this.getAllocatable().getChild(portChankey);
			if(child instanceof PortChan) {
				ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
				Composite createComposite = guiSource.createComposite(comp, 0);
				portComps.clear();
				portComps.add(createComposite);
			}
		}
	}


	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	protected void initializePORTchannels() {		
		if (portInfor != null) {

			// The checkbox composites must exist before addPortnCheckbox scans compPORTSelection's
			// children for them.
			setPortnCheckboxinfor();
			
			// add checkbox
			addPortnCheckbox();
		}
	}
	
	protected void addTabPortUI(String tabName) {
		tempPnncmp = new Composite(tabFolder, SWT.NONE);
		tempPnncmp.setLayout(new GridLayout(1, false));
		addChildGui(tabName, tempPnncmp);
		// Installing the new composite as the selected tab's control shows it in place of the
		// previous one, already disposed.
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempPnncmp);
	}
	
	protected void setPortnCheckboxinfor() {
		for (String key : portInfor.keySet()) {
			String checkno = key + "_Check";
			if(this.getAllocatable().containsChild(checkno)) {
				Allocatable child = this.getAllocatable().getChild(checkno);
				if(child instanceof PortnCheckbox) {
					PortnCheckbox tmpcheck = (PortnCheckbox) child;
					// The port key is stored on the child before its composite is built.
					tmpcheck.setPortcheckInfo(key);
									
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
					guiSource.createComposite(compPORTSelection, 0);
				}				
			}
		}		
	}
	
	protected void addPortnCheckbox() {
		Control[] controls = compPORTSelection.getChildren();
		for(Control control : controls) {
			if(control instanceof PortnCheckboxComposite) {
				PortnCheckboxComposite tempcheck = (PortnCheckboxComposite) control;
				tempcheck.getPortcheck().addSelectionListener(new PORTCheck());
				
				// Firing the listener once at setup applies the current state: checked ports get
				// their tab, and unchecked ones reach removePortTab with no tab, which does
				// nothing.
				tempcheck.getPortcheck().notifyListeners(SWT.Selection, null);

				portChecks.add(tempcheck.getPortcheck());
			}
		}
	}

	protected void initializePORTTab(String portno) {

		// A new item is appended at the end of the folder; if the port has no entry, no tab is
		// added but the relabeling below still runs.
		if (portInfor.get(portno) != null) {
			TabItem tempPORTTab = new TabItem(tabFolder, SWT.NONE);
			tempPORTTab.setText(portno);
			portTabs.put(portno, tempPORTTab);
		}

		SortedMap<String, TabItem> tempPORTTabs = new TreeMap<String, TabItem>(new MapKeyComparator());
		int iNum = 1;
		// Relabels tabs from index 1 in the map's key order and rebinds each key to the item at
		// that position, so titles stay sorted however they were added. Example: "PORT5" then
		// "PORT2" are added as items 1 and 2; afterwards item 1 reads "PORT2" and item 2 "PORT5".
		for (Map.Entry<String, TabItem> entry : portTabs.entrySet()) {
			tabFolder.getItem(iNum).setText(entry.getKey());
			tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
			iNum++;
		}
		tabFolder.redraw();
		this.portTabs = tempPORTTabs;
	}

	protected void portCheck(Button chkbox) {
		// The checkbox text is both the port key and the tab title.
		String porttab = chkbox.getText();
		if (chkbox.getSelection()) {
			initializePORTTab(porttab);
		} else {
			// Disposing the item removes it from the folder, shifting later tabs left while their
			// titles stay sorted.
			removePortTab(this.portTabs.get(porttab));
			if(this.portTabs.containsKey(porttab)){
				this.portTabs.remove(porttab);
				tabFolder.redraw();
			}
		}
	}

	protected void removePortTab(TabItem Porttab) {
		if (Porttab != null) {	
			Porttab.dispose();
		}

	}
	
	public class PORTCheck implements SelectionListener {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Button chkbox = (Button) e.getSource();
			portCheck(chkbox);
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// Default selection is handled the same as a normal click.
			widgetSelected(e);
		}
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Only the selected tab index is saved.
		preference.putInteger(PORTINDEX, tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		tabFolder.setSelection(preference.getInteger(PORTINDEX));
		// Programmatic setSelection does not fire SWT selection listeners, so a restored port tab
		// gets its content built here; index 0 needs none.
		if (tabFolder.getSelectionIndex() != 0) {
			String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
			addTabPortUI(tabName);
		}
	}
	
}
