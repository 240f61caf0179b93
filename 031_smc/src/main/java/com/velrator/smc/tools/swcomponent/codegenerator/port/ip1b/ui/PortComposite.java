/*
 * Builds the PORT configuration page as a tab folder. Its first tab holds one checkbox per port,
 * and each later tab, one per checked port, shows that port's channel settings. initializeOption
 * reads pin data from the Port allocatable, creates the checkbox composites, fires each checkbox's
 * selection once so the tabs match the stored state, sizes the folder from a sample channel and
 * publishes the device and pin-package tags. Checking or clearing a box adds or disposes a tab
 * through portCheck, which keeps portTabs sorted and aligned with the folder items from index 1
 * on. Selecting a port tab disposes the page built earlier in tempPnncmp and builds a new one, so
 * only the selected port tab has content.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PinHandling;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.Port2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortChan2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortItem2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The parent composite of PORT IP.
 */
public class PortComposite extends AbstractComposite {

	/** Parent tab folder of PORT in port. */
	protected TabFolder tabFolder;

	/** Group of PORT selection tab. */
	protected Group groupPORTSelection;

	/** Composite of PORT selection tab. */
	protected Composite compPORTSelection;

	/** Save port composite. */
	protected SortedMap<String, Composite> portComps = new TreeMap<String, Composite>();

	/** Save port tabs. */
	protected SortedMap<String, TabItem> portTabs = new TreeMap<String, TabItem>();

	/** Save all pin information. */
	protected SortedMap<String, ArrayList<PortPin>> portInfor;

	/** Save all pin checkBox. */
	protected ArrayList<Button> portChecks = new ArrayList<Button>();

	/**
	 * Preference key under which the selected tab index is saved and restored.
	 */
	protected static final String PORTINDEX = "portUseTab";

	/** Size information. */
	protected static final int GDTAB_WIDTH = 755;

	protected static final int GDTAB_HEIGHT = 1530;

	protected static final int MARGIN_HEIGHT = 20;

	protected static final int MARGIN_WIDTH = 20;

	protected static final int VERTICAL_SPACE = 20;

	protected static final int HORIZON_SPACE = 60;

	protected static final int GLCOM_HORIZON_SPACE = 5;

	protected static final int HORIZON_1 = 1;

	protected static final int HORIZON_2 = 2;

	protected static final int VERTICAL_1 = 1;

	protected static final int VERTICAL_2 = 2;

	protected static final int COLUMNS_NUM_1 = 1;

	protected static final int COLUMNS_NUM_2 = 2;

	/** Save tempPnn cmp. */
	protected Composite tempPnncmp;

	/**
	 * Stays empty unless the allocatable is a Port, and is published as the DEVICE_TAG value in
	 * initializeOption.
	 */
	protected String devicename = "";
	
	/**
	 * Stays empty unless the allocatable is a Port, and is published as the PINNO_TAG value in
	 * initializeOption.
	 */
	protected String pinpackage = "";

	/** Save pinHandler. */
	protected PinHandling pinHandler;

	/**
	 * The selection listener of the PORT tab folder.
	 */
	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			// Index 0 is the selection tab and keeps its content; any other tab gets a freshly
			// built page.
			if (tabFolder.getSelectionIndex() != 0) {
				String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();

				if (null != tempPnncmp) {
					// Only one port page exists at a time, so the page built for the previously
					// selected tab is disposed before the new one is made.
					tempPnncmp.dispose();
				}
				addTabPortUI(tabName);
			}
		}
	};

	/**
	 * Routes every checkbox selection, including a default selection, to portCheck with the
	 * checkbox that fired.
	 */
	public class PORTCheck implements SelectionListener {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Button chkbox = (Button) e.getSource();
			portCheck(chkbox);
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}
	}

	/**
	 * Default constructor.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the composite style
	 */
	public PortComposite(final Composite parent, final int style) {
		super(parent, style);

		this.setLayout(new GridLayout(HORIZON_1, false));

		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, HORIZON_1, VERTICAL_1));
		tabFolder.setBackground(this.getBackground());

		// The selection tab is created first, so it stays at index 0; initializePORTTab relabels
		// items from index 1 on.
		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		tbtPORTSelection.setText(Messages.Port_PortSelect);

		compPORTSelection = new Composite(tabFolder, SWT.NONE);
		tbtPORTSelection.setControl(compPORTSelection);
		compPORTSelection.setLayout(new GridLayout(COLUMNS_NUM_2, false));

		groupPORTSelection = new Group(compPORTSelection, SWT.NONE);
		groupPORTSelection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, COLUMNS_NUM_2, VERTICAL_2));
		GridLayout glgroupPORTSelection = new GridLayout(COLUMNS_NUM_2, false);
		glgroupPORTSelection.marginHeight = MARGIN_HEIGHT;
		glgroupPORTSelection.marginWidth = MARGIN_WIDTH;
		glgroupPORTSelection.verticalSpacing = VERTICAL_SPACE;
		glgroupPORTSelection.horizontalSpacing = HORIZON_SPACE;
		groupPORTSelection.setLayout(glgroupPORTSelection);

		tabFolder.setFocus();

	}

	/**
	 * resize PORT tab folder .
	 */
	private void resizeUI() {

		// Builds a throwaway tab holding one sample channel, measures the folder with it, fixes
		// that size as the folder's layout hint, and then disposes the sample.
		TabItem tab = new TabItem(tabFolder, SWT.NONE);

		Composite comPORT = new Composite(tabFolder, SWT.NONE);

		GridLayout glcomPORT = new GridLayout(HORIZON_1, false);
		glcomPORT.horizontalSpacing = GLCOM_HORIZON_SPACE;
		comPORT.setLayout(glcomPORT);

		AbstractComposite comChan;
		// The Port2Composite subclass gets the matching channel and item composites, so the
		// measured size fits the rows it will actually show.
		boolean highDriveCombo = (this instanceof Port2Composite);
		
		if (highDriveCombo) {
			comChan = new PortChan2Composite(comPORT, SWT.NONE);
		}else {
			comChan = new PortChanComposite(comPORT, SWT.NONE);
		}

		// Fill a sample channel with 8 items to measure the tab folder size.
		for (int i = 0; i < 8; i++) {
			if (highDriveCombo) {
				new PortItem2Composite((PortChan2Composite) comChan, SWT.NONE);
			} else {
				new PortItemComposite((PortChanComposite) comChan, SWT.NONE);
			}
		}

		tab.setControl(comPORT);
		tabFolder.redraw();

		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, HORIZON_1, VERTICAL_1);
		gdtabFolder.widthHint = tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		// Adds one eighth to the height, multiplying before dividing so integer division loses
		// less; a computed height of 800 gives 800 * 9 / 8 = 900.
		gdtabFolder.heightHint = tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).y * 9 / 8;

		tabFolder.setLayoutData(gdtabFolder);

		// Disposing the sample content and tab leaves only the real tabs, while the size hint set
		// above stays in place.
		comPORT.dispose();
		tab.dispose();
		tabFolder.redraw();
	}

	@Override
	protected void initializeOption() {

		Allocatable parentaloc = this.getAllocatable();

		// Only a Port allocatable supplies pin data; otherwise portInfor stays null, no checkboxes
		// are made and both tags carry empty strings.
		if (parentaloc instanceof Port) {
			Port port = (Port) parentaloc;
			this.portInfor = port.getPortInfo();
			this.devicename = port.getDevicename();
			this.pinpackage = port.getpinpackage();
			this.pinHandler = port.getPinHandler();
		}

		this.initializePORTchannels();
		// Runs after the checkboxes exist, so the measurement also covers the filled selection
		// tab.
		this.resizeUI();

		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
		getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Both tags share one TrueCondition instance and take the device name and pin package read
		// above.
		TrueCondition cond = new TrueCondition();
		
		TagBinding tagdevice = new TagBinding();
		tagdevice.setId("DEVICE_TAG");
		tagdevice.setKey("devicename");
		tagdevice.setValue(this.devicename);
		tagdevice.setCondition(cond);
		tags.addBinding(tagdevice);
		
		TagBinding tagpinno = new TagBinding();
		tagpinno.setId("PINNO_TAG");
		tagpinno.setKey("pinno");
		tagpinno.setValue(this.pinpackage);
		tagpinno.setCondition(cond);
		tags.addBinding(tagpinno);
	}

	@Override
	protected void initializeUI() {
		// The listener is added here and removed in deinitializeUI, so tab switches build pages
		// only while the UI is initialized.
		tabFolder.addSelectionListener(tabFolderSelectionListener);

		// Add unset pins other function.
		pinHandler.initUnusedPinsOutput(compPORTSelection, groupPORTSelection);

	}

	/*
	 * Add chan gui.
	 */
	protected void addChildGui(String key, Composite comp) {
		// The page content comes from the child allocatable named by the tab text plus _Chan; for
		// example, tab PORT1 uses child PORT1_Chan. A missing child, or one that is not a
		// PortChan, leaves the page empty.
		String portChankey = key + "_Chan";
		if (getAllocatable().containsChild(portChankey)) {
			Allocatable child = getAllocatable().getChild(portChankey);
			if (child instanceof PortChan) {
				ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
				guiSource.createComposite(comp, SWT.NONE);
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

	/**
	 * Initializes PORTn channel.
	 */
	protected void initializePORTchannels() {
		// Without pin data, no checkboxes or port tabs are created.
		if (null != portInfor) {
			this.setPortnCheckboxinfor();
			// The checkbox composites must exist in the group before addPortnCheckbox scans the
			// group's children for them.
			this.addPortnCheckbox();
		}
	}
	
	protected void addTabPortUI(String tabName) {
		// The new page is stored in tempPnncmp so the next tab switch can dispose it.
		tempPnncmp = new Composite(tabFolder, SWT.NONE);

		GridLayout glcomPORTn = new GridLayout(HORIZON_1, false);
		glcomPORTn.horizontalSpacing = GLCOM_HORIZON_SPACE;
		tempPnncmp.setLayout(glcomPORTn);

		this.addChildGui(tabName, tempPnncmp);
		// Attaches the page to whichever tab is selected when this runs, so the tab must already
		// be selected.
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempPnncmp);
	}

	/**
	 * Set the checkbox information of each port and create its composite.
	 */
	protected void setPortnCheckboxinfor() {

		for (String key : portInfor.keySet()) {

			// Each pin-data key k has its checkbox in child k_Check, and setPortcheckInfo gives
			// that child the key before its composite is created in the selection group.
			String checkno = key + "_Check";
			if (getAllocatable().containsChild(checkno)) {
				Allocatable child = getAllocatable().getChild(checkno);
				if (child instanceof PortnCheckbox) {
					PortnCheckbox checkbox = (PortnCheckbox) child;
					checkbox.setPortcheckInfo(key);
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
					guiSource.createComposite(groupPORTSelection, SWT.NONE);
				}
			}

		}

	}

	protected void addPortnCheckbox() {
		Control[] controls = this.groupPORTSelection.getChildren();
		for (Control control : controls) {
			if (control instanceof PortnCheckboxComposite) {
				PortnCheckboxComposite tempcheck = (PortnCheckboxComposite) control;
				tempcheck.getPortcheck().addSelectionListener(new PORTCheck());
				// Firing one selection runs portCheck for the initial checked state, so ports that
				// are already enabled get their tabs at start-up.
				tempcheck.getPortcheck().notifyListeners(SWT.Selection, null);
				portChecks.add(tempcheck.getPortcheck());
			}
		}
	}

	/**
	 * Initializes one PORT tab.
	 * 
	 * @param portno
	 *            the port name
	 */
	protected void initializePORTTab(String portno) {

		// A port without pin data gets no tab, but the relabelling below still runs.
		if (null != portInfor.get(portno)) {
			TabItem tempPORTTab = new TabItem(tabFolder, SWT.NONE);
			tempPORTTab.setText(portno);

			portTabs.put(portno, tempPORTTab);

		}

		SortedMap<String, TabItem> tempPORTTabs = new TreeMap<String, TabItem>();
		int iNum = 1;
		// Reassigns names to folder items 1..n in the map's key order, so tabs stay sorted however
		// they were added. For example, with PORT1 and PORT3 shown, checking PORT2 appends an item
		// at index 3, and items 1, 2 and 3 are then relabelled PORT1, PORT2 and PORT3. The order
		// is plain string order, so PORT10 sorts before PORT2.
		for (Map.Entry<String, TabItem> entry : portTabs.entrySet()) {
			tabFolder.getItem(iNum).setText(entry.getKey());
			tabFolder.getItem(iNum).setControl(portComps.get(entry.getKey()));
			tempPORTTabs.put(entry.getKey(), tabFolder.getItem(iNum));
			iNum++;
		}
		
		tabFolder.redraw();
		
		// The rebuilt map points each name at the item that now carries it, which may not be the
		// item first created for that name.
		portTabs = tempPORTTabs;

	}

	/**
	 * Add the corresponding TabItem if the checkbox is selected, otherwise remove it.
	 */
	protected void portCheck(Button chkbox) {
		
		String porttab = chkbox.getText();

		if (chkbox.getSelection()) {
			this.initializePORTTab(porttab);
		} else {
			// Disposing a tab shifts later folder items down one index, so they stay aligned with
			// the remaining sorted map entries.
			this.removePortTab(portTabs.get(porttab));
			if (portTabs.containsKey(porttab)) {
				portTabs.remove(porttab);
				tabFolder.redraw();
			}
		}

	}

	/**
	 * Remove port tab.
	 * 
	 * @param portntab
	 *            the portn tab
	 */
	protected void removePortTab(TabItem portntab) {
		if (null != portntab) {
			portntab.dispose();
		}
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Only the raw index is saved, so restoring it lands on the same tab only if the same tabs
		// exist in the same order.
		preference.putInteger(PORTINDEX, tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		// SWT's setSelection does not notify selection listeners, so the restored port tab's
		// content is built explicitly below. A stored index the folder no longer has leaves the
		// selection tab selected, and no port page is built.
		tabFolder.setSelection(preference.getInteger(PORTINDEX));
		if (tabFolder.getSelectionIndex() != 0) {
			String tabName = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();

			this.addTabPortUI(tabName);
		}
	}

}
