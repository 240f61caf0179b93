/*
 * Builds a tabbed SWT editor for a port allocatable. The first tab holds checkbox composites
 * created by the "<port>_Check" children. Checking a box appends a tab named after that port, and
 * unchecking it disposes that tab. A port tab's contents are built only when it is selected: the
 * previous per-port composite is disposed and a new one is filled by the "<port>_Chan" child.
 * initializeOption loads portinfo, creates the checkboxes and fires them once, so that ports
 * already checked get their tabs. initializeUI and deinitializeUI attach and detach the tab
 * listener, and the preference stores only the selected tab index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.MapKeyComparator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages;

import java.util.ArrayList;
import java.util.Locale;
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

	// for port list which contain all port tab information
	protected SortedMap<String, TabItem> portTabs = new TreeMap<String, TabItem>();
	/**
	 * Keys are port names used as tab titles. A port whose value is null never gets a tab. This
	 * field stays null unless the allocatable is an AbstractPort.
	 */
	protected SortedMap<String, ArrayList<PortPin>> portinfo;
	protected ArrayList<Button> portChecks = new ArrayList<Button>();

	protected static final String TABINDEX = "tabindex";
	/**
	 * Holds the composite of the port tab built most recently, so that only one per-port composite
	 * is alive at a time.
	 */
	protected Composite tempPnncmp;
	protected double zoomFactor;

	/**
	 * Index 0 is the port-selection tab, which keeps its own content. Any other tab rebuilds its
	 * content on each selection.
	 */
	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (tabFolder.getSelectionIndex() != 0) {
				String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();

				if (tempPnncmp != null) {
					tempPnncmp.dispose();
				}
				addTabPortUI(tabName);
			}
		}
	};

	/**
	 * Handles default selection the same way as a normal selection.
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

	public PortComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));
		// Minimum constraint.
		int portWidth;
		int portHeight;

		// Measuring text with the parent's font makes the tab folder's size hints scale with the
		// font.
		GC gc = new GC(parent);
		portWidth = gc.textExtent(
				"AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA").x;
		portHeight = 1000 + // Adjust the size to oblong.
				gc.textExtent("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA").x;
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The rendered width of Messages.lengthMessage is divided by 60 in a Japanese default
		// locale and by 61 otherwise.
		zoomFactor = (double) gc.textExtent(Messages.lengthMessage).x / (isJa ? 60 : 61);

		// The GC holds a native resource, so it is released once measuring is done.
		gc.dispose();

		// create TabFolder
		tabFolder = new TabFolder(this, SWT.NONE);
		// set tabFolder layoutData
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);

		gdtabFolder.widthHint = portWidth;
		gdtabFolder.heightHint = portHeight;

		// locate tab item
		tabFolder.setLayoutData(gdtabFolder);

		// Port select tab item
		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		tbtPORTSelection.setText(Messages.port_PortSelect);

		// Port Select Composite
		compPortSelection = new Composite(tabFolder, SWT.NONE);
		tbtPORTSelection.setControl(compPortSelection);

		// compPortSelection layout
		compPortSelection.setLayout(new GridLayout(1, false));

		// set Port Selection Group
		gpPortSelection = new Group(compPortSelection, SWT.NONE);
		GridData gd_gpPortSelection = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_gpPortSelection.heightHint = 240;
		gpPortSelection.setLayoutData(gd_gpPortSelection);
		GridLayout glPORTSelection = new GridLayout(2, false);
		glPORTSelection.marginHeight = 20;
		glPORTSelection.marginWidth = 20;
		glPORTSelection.verticalSpacing = 20;
		glPORTSelection.horizontalSpacing = 60;
		gpPortSelection.setLayout(glPORTSelection);

		tabFolder.setFocus();
	}

	protected void initializeOption() {
		Allocatable parentaloc = getAllocatable();
		// If the allocatable is not an AbstractPort, portinfo stays null and
		// initializePORTchannels creates nothing.
		if (parentaloc instanceof AbstractPort) {
			AbstractPort tmp = (AbstractPort) parentaloc;
			portinfo = tmp.getPortInfo();
		}
		// Initialize port channels
		initializePORTchannels();
	}

	protected void initializeUI() {

		tabFolder.addSelectionListener(tabFolderSelectionListener);
	}

	/**
	 * add Child Gui
	 */
	protected void addChildGui(String key, Composite comp) {
		// Looks up the child named "<tab>_Chan". If that child is missing or is not an
		// AbstractPortChan, the composite is left empty.
		String portChankey = key + "_Chan";
		if (getAllocatable().containsChild(portChankey)) {
			Allocatable child = getAllocatable().getChild(portChankey);
			if (child instanceof AbstractPortChan) {
				ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
				guiSource.createComposite(comp, SWT.NONE);
			}
		}
	}

	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	/**
	 * initialize P00~PXX
	 */
	protected void initializePORTchannels() {
		// create port information
		if (portinfo != null) {
			// The checkboxes must exist before addPortnCheckbox runs, because that method finds
			// them among the children of compPortSelection.
			setPortnCheckboxinfor();
			// monitor selection port checkbox
			addPortnCheckbox();
		}
	}
	/**
	 * add tab to TabFolder
	 */
	protected void addTabPortUI(String tabName) {
		// tempPnncmp composite
		tempPnncmp = new Composite(this.tabFolder, SWT.NONE);
		// tempPnncmp layout
		GridLayout glComPORTn = new GridLayout(1, false);
		glComPORTn.horizontalSpacing = 5;
		tempPnncmp.setLayout(glComPORTn);
		// add container for PORTn
		addChildGui(tabName, tempPnncmp);
		// set composite for selected tab
		this.tabFolder.getItem(this.tabFolder.getSelectionIndex()).setControl(tempPnncmp);
	}

	/*
	 * Set information for checkbox PortnCheckbox
	 * 
	 */
	protected void setPortnCheckboxinfor() {
		// get GUI for createComposite PortnCheck
		for (String key : portinfo.keySet()) {
			String checkno = key + "_Check";
			if (getAllocatable().containsChild(checkno)) {
				Allocatable child = getAllocatable().getChild(checkno);
				// refer Guicomposite
				if (child instanceof AbstractPortnCheckbox) {
					AbstractPortnCheckbox tmpcheck = (AbstractPortnCheckbox) child;
					// portCheck later uses the checkbox's text as the key into portinfo and
					// portTabs.
					tmpcheck.setPortcheckInfo(key);
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
					guiSource.createComposite(compPortSelection, SWT.NONE);
				}
			}
		}
	}

	/**
	 * add checkbox listener
	 */
	protected void addPortnCheckbox() {
		Control[] controls = this.compPortSelection.getChildren();
		for (Control control : controls) {
			if (control instanceof PortnCheckboxComposite) {
				PortnCheckboxComposite tempcheck = (PortnCheckboxComposite) control;
				tempcheck.getPortcheck().addSelectionListener(new PORTCheck());
				// The listener is attached first, so this synthetic event runs portCheck for the
				// box's current state and creates tabs for ports that are already checked.
				tempcheck.getPortcheck().notifyListeners(SWT.Selection, null);
				portChecks.add(tempcheck.getPortcheck());
			}

		}
	}

	/**
	 * Initialize PORTn Tab for PORT_xx selection
	 */
	protected void initializePORTTab(String portno) {
		// The new tab is always appended at the end of the folder.
		if (this.portinfo.get(portno) != null) {
			TabItem tempPORTTab = new TabItem(this.tabFolder, SWT.NONE);
			tempPORTTab.setText(portno);
			this.portTabs.put(portno, tempPORTTab);
		}
		// Relabels folder items from index 1 onward in portTabs key order, so titles stay sorted.
		// For example, with P01 at index 1, adding P00 appends an item at index 2. The loop then
		// titles index 1 "P00" and index 2 "P01", and maps each key to its relabelled item.
		SortedMap<String, TabItem> tempPORTTabs = new TreeMap<String, TabItem>(new MapKeyComparator());
		int iNum = 1;
		for (Map.Entry<String, TabItem> entry : this.portTabs.entrySet()) {
			tabFolder.getItem(iNum).setText(entry.getKey());
			tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
			iNum += 1;
		}
		tabFolder.redraw();
		portTabs = tempPORTTabs;
	}

	/**
	 * create /remove tab port
	 */
	protected void portCheck(Button chkbox) {
		// The checkbox text is the port key.
		String porttab = chkbox.getText();
		// check state
		if (chkbox.getSelection()) {
			// add a tab
			this.initializePORTTab(porttab);

		} else {
			// portTabs.get returns null for a port that never got a tab, and removePortTab ignores
			// null.
			this.removePortTab(this.portTabs.get(porttab));

			if (this.portTabs.containsKey(porttab)) {
				this.portTabs.remove(porttab);
				tabFolder.redraw();
			}

		}
	}

	/**
	 * remove tab port
	 */
	protected void removePortTab(TabItem portntab) {
		if (portntab != null) {
			portntab.dispose();
		}

	}

	protected void deinitializeOption() {
	}

	public CompositePreference getPreference() {

		CompositePreference preference = new CompositePreference();

		// Only the selected tab index is saved.
		preference.putInteger(TABINDEX, this.tabFolder.getSelectionIndex());

		return preference;
	}

	public void setPreference(CompositePreference preference) {
		// The content of a restored port tab is built here directly, not through
		// tabFolderSelectionListener.
		this.tabFolder.setSelection(preference.getInteger(TABINDEX));
		// select a tab
		if (preference.getInteger(TABINDEX) != 0) {
			String tabName = this.tabFolder.getItem(this.tabFolder.getSelectionIndex()).getText();
			addTabPortUI(tabName);
		}
	}
}
