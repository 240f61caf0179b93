/*
 * Builds the port setup screen: a tab folder whose first tab holds one checkbox per port listed in
 * the allocatable's port info, plus one tab for each checked port. initializeOption loads that
 * port info and creates each checkbox from the matching "_Check" child allocatable. Each checkbox
 * change adds or removes a port tab through portCheck. A port tab's content is built from the
 * matching "_Chan" child only when that tab is selected, and the content built for the last
 * selected port tab is disposed first. The selected tab index is saved and restored as a
 * preference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.MapKeyComparator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.Messages;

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

public class PortComposite extends AbstractComposite {
	protected TabFolder tabFolder;
	protected Group gpPortSelection;
	protected Composite compPortSelection;
	/**
	 * Maps a port key to its tab. After the first initializePORTTab call, this map is replaced by
	 * one ordered with MapKeyComparator.
	 */
	protected SortedMap<String, TabItem> portTabs = new TreeMap<String, TabItem>();
	/**
	 * Stays null when the allocatable is not an AbstractPort, and then no checkboxes or port tabs
	 * are made.
	 */
	protected SortedMap<String, ArrayList<PortPin>> portinfo;
	protected ArrayList<Button> portChecks = new ArrayList<Button>();
	/**
	 * Preference key under which the selected tab index is stored.
	 */
	protected static final String TABINDEX = "tabindex"; //$NON-NLS-1$
	/**
	 * Content of the port tab built most recently. It is disposed and rebuilt on each port-tab
	 * selection.
	 */
	protected Composite tempPnncmp;
	

	/**
	 * Constructor.
	 */
	public PortComposite(Composite parent, int style) {
		super(parent, style);

		this.setLayout(new GridLayout(1, false));
		
		// The GC measures text in the parent's font to size the folder. It holds a native
		// resource, so it is disposed once both sizes are taken.
		GC gc = new GC(parent);
		int portWidth = gc
		.textExtent(
				"AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA") //$NON-NLS-1$
		.x;  
		// The height hint is the measured width of the shorter run plus 1000 pixels, not a text
		// height.
		int portHeight = 1000 + gc
		.textExtent(
				"AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA") //$NON-NLS-1$
		.x;
		gc.dispose();

		tabFolder = new TabFolder(this, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdtabFolder.widthHint = portWidth;
		gdtabFolder.heightHint = portHeight;
		tabFolder.setLayoutData(gdtabFolder);

		// Created first and never removed, so this tab is always index 0. The selection listener
		// and initializePORTTab rely on that.
		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		tbtPORTSelection.setText(Messages.port_PortSelect);

		
		compPortSelection = new Composite(tabFolder, SWT.NONE);
		tbtPORTSelection.setControl(compPortSelection);
		compPortSelection.setLayout(new GridLayout(1, false));
		gpPortSelection = new Group(compPortSelection, SWT.NONE);
		GridData gdgpPortSelection = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gpPortSelection.setLayoutData(gdgpPortSelection);
		GridLayout glPORTSelection = new GridLayout(2, false);
		glPORTSelection.marginHeight = 20;
		glPORTSelection.marginWidth = 20;
		glPORTSelection.verticalSpacing = 20;
		glPORTSelection.horizontalSpacing = 60;
		gpPortSelection.setLayout(glPORTSelection);
		
		// The folder takes focus as soon as it is built, before any port tabs exist.
		tabFolder.setFocus();
	}

	protected void initializeOption() {
		Allocatable parentaloc = this.getAllocatable();
		if(parentaloc instanceof AbstractPort){
			AbstractPort tmp = (AbstractPort)parentaloc;
			// Must be set before initializePORTchannels runs, which does nothing while portinfo is
			// null.
			portinfo = tmp.getPortInfo();
		}
		initializePORTchannels();
	}

	protected void initializeUI() {
		tabFolder.addSelectionListener(tabFolderSelectionListener);
	}

	protected void addChildGui(String key,Composite comp){
		// For example, tab text "X" selects the child named "X_Chan". Missing children or children
		// of another type leave comp empty.
		String portChankey = key + "_Chan";

		if (this.getAllocatable().containsChild(portChankey)) {
			Allocatable child = this.getAllocatable().getChild(portChankey);
			if (child instanceof AbstractPortChan) {
				ICompositeSource guiSource = child
						.getAdapter(ICompositeSource.class);
				guiSource.createComposite(comp, SWT.NONE);
			}
		}
	}
	
	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Index 0 is the fixed checkbox tab; only the port tabs get their content built on
			// demand.
			if (tabFolder.getSelectionIndex() != 0 ) {
				String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
				// Frees the previous port tab's content before building the new one, so old
				// content is not left behind.
				if(tempPnncmp != null){
					tempPnncmp.dispose();
				}
				addTabPortUI(tabName);			
			}
		}
	};
	
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}
	
	/**
	 * Reacts to every port checkbox. A default selection is handled the same as a plain selection.
	 */
	public class PORTCheck implements SelectionListener {
		public void widgetSelected(SelectionEvent e) {
			Button chkbox = (Button) e.getSource();
			portCheck(chkbox);
		} 

		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}
	}
	
	private void initializePORTchannels() {

		
		if (portinfo != null) {
			setPortnCheckboxinfor();
			addPortnCheckbox();
		}

	}

	protected void addTabPortUI(String tabName) {
		// A new composite is built on every call and attached to whichever tab is selected at that
		// moment, so callers must select the target tab first.
		tempPnncmp = new Composite(tabFolder, SWT.NONE);
		GridLayout glComPORTn = new GridLayout(1, false);
		glComPORTn.horizontalSpacing = 5;
		tempPnncmp.setLayout(glComPORTn);
		addChildGui(tabName,tempPnncmp);
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempPnncmp);
	}

	protected void setPortnCheckboxinfor() {
		// Ports without a matching "_Check" child, or whose child is not an AbstractPortnCheckbox,
		// get no checkbox.
		for (String key : portinfo.keySet()) {
			String checkno = key + "_Check"; //$NON-NLS-1$

			if (this.getAllocatable().containsChild(checkno)) {
				Allocatable child = this.getAllocatable().getChild(checkno);
				if (child instanceof AbstractPortnCheckbox) {
					AbstractPortnCheckbox tmpcheck = (AbstractPortnCheckbox) child;
					tmpcheck.setPortcheckInfo(key);
					ICompositeSource guiSource = child
							.getAdapter(ICompositeSource.class);
					// Checkboxes are placed directly in compPortSelection, which is the container
					// addPortnCheckbox scans.
					guiSource.createComposite(compPortSelection, SWT.NONE);
				}
			}
		}
	}

	protected void addPortnCheckbox() {
		for(Control control:compPortSelection.getChildren()){
			// Only PortnCheckboxComposite children are wired. Other children of compPortSelection
			// are ignored.
			if(control instanceof PortnCheckboxComposite){
				PortnCheckboxComposite tempcheck = (PortnCheckboxComposite)control;
				tempcheck.getPortcheck().addSelectionListener(new PORTCheck());
				// The listener is already attached, so firing Selection now replays each box's
				// current state and creates tabs for boxes that start checked.
				tempcheck.getPortcheck().notifyListeners(SWT.Selection, null);
				portChecks.add(tempcheck.getPortcheck());
			}
		}
	}

	protected void initializePORTTab(String portno) {

		// A tab is added only when portinfo has an entry under the checkbox text. The relabeling
		// below still runs either way.
		if (portinfo.get(portno) != null) {
			TabItem tempPORTTab = new TabItem(tabFolder, SWT.NONE);
			tempPORTTab.setText(portno);
			portTabs.put(portno, tempPORTTab);
		}
		
		// TabItems are never moved. Their texts are rewritten so the tabs after index 0 read in
		// map key order, and the new map points each key at the item now carrying it.
		SortedMap<String, TabItem> tempPORTTabs = new TreeMap<String, TabItem>(new MapKeyComparator());

		int iNum = 1;
		// For example, with map keys A then B, tab 1 is relabeled A and tab 2 B, whichever was
		// created first. This works because content is built lazily from the tab text.
		for (Map.Entry<String, TabItem> entry : portTabs.entrySet()) {
			tabFolder.getItem(iNum).setText(entry.getKey());
			tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
			iNum = iNum + 1;
		}
		tabFolder.redraw();

		portTabs = tempPORTTabs;
	}

	protected void portCheck(Button chkbox) {

		// The checkbox text serves as the port key for both portinfo and portTabs.
		String porttab = chkbox.getText();

		if (chkbox.getSelection()) {
			initializePORTTab(porttab);
		} else {
			// get returns null when no tab exists for the key, and removePortTab skips that case.
			removePortTab(portTabs.get(porttab));
			if (portTabs.containsKey(porttab)) {
				portTabs.remove(porttab);
				tabFolder.redraw();
			}
		}
	}

	protected void removePortTab(TabItem portntab) {
		if (portntab != null) {
			portntab.dispose();
		}
	}

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Only the selected tab index is saved, not which ports are checked.
		preference.putInteger(TABINDEX,tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		// A programmatic setSelection does not fire the selection listener, so a port tab's
		// content is built here directly.
		tabFolder.setSelection(preference.getInteger(TABINDEX));
		if (preference.getInteger(TABINDEX) != 0 ) {
			String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
			addTabPortUI(tabName);			
		}
	}
}
