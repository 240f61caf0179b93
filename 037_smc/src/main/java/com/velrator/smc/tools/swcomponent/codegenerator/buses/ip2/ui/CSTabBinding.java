/*
 * Shows one tab per enabled chip-select slot in the bus controller's tab folder and keeps the tabs
 * in step with option selections. The constructor collects each slot's enable option, builds a
 * content composite for each slot it finds, runs refreshSelection once and then installs
 * listeners. A selection change on those options or on the on-chip ROM option reruns
 * refreshSelection on the display thread, which adds or removes tabs. Disposing the bus controller
 * composite calls disconnect, which removes the listeners and clears the maps.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.AbstractBSC;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.AbstractCSn;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.AbstractSDCS;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class CSTabBinding {

	/**
	 * The tab folder.
	 */
	private TabFolder tabFolder;

	/**
	 * The parent composite.
	 */
	private BSCComposite bscComposite;

	/**
	 * The allocatable behind bscComposite; its children, keyed "CS" plus an index or "SDCS",
	 * supply the tab contents.
	 */
	private AbstractBSC bscAlloc;

	/**
	 * The tab item for UI.
	 */
	private Map<String, TabItem> tabsCS = new HashMap<String, TabItem>();

	/**
	 * The sub composites.
	 */
	private Map<String, Composite> comsCS = new HashMap<String, Composite>();

	/**
	 * The option
	 */
	private Map<String, IOption> optionsCS = new HashMap<String, IOption>();

	/**
	 * The configured number of chip-select slots.
	 */
	private int csNum;


	/**
	 * The on-chip ROM option; CS0 is shown only while it is set to "disable", and its changes also
	 * trigger a refresh.
	 */
	private IOption optROM;

	private IOptionSelectionListener optionSelectionListener;

	/**
	 * The dispose listener.
	 */
	private DisposeListener disposeListener;

	public CSTabBinding(BSCComposite bscComposite, int csNum) {
		this.bscComposite = bscComposite;
		this.csNum = csNum;
		this.tabFolder = bscComposite.tabFolder;
		this.bscAlloc = (AbstractBSC) bscComposite.getAllocatable();
		IAllocatableOptionSource options = bscAlloc.getAdapter(IAllocatableOptionSource.class);
		optROM = options.getOption("onchipRomSetting");//$NON-NLS-1$
		for (int i = 0; i < csNum; i++) {
			// Slot index 8 maps to the "usesdcs" option and the "SDCS" key; every other index maps
			// to "usecs" and "CS" plus the index. For csNum 9 this gives CS0 to CS7 and SDCS. A
			// slot whose option is missing gets no map entry and no composite.
			IOption optCS = options.getOption(i == 8 ? "usesdcs" : "usecs" + i);//$NON-NLS-1$ //$NON-NLS-2$
			if (optCS != null) {
				String csKey = (i == 8 ? "SDCS" : "CS" + i);//$NON-NLS-1$ //$NON-NLS-2$
				optionsCS.put(csKey, optCS);
				createSubComposite(csKey);
			}

		}
		// Runs before installListeners, so the first tabs exist before any selection event can
		// arrive.
		refreshSelection();
		installListeners();
	}

	private void createSubComposite(String csKey) {
		// Create the sub composite.
		Composite comCS = new Composite(tabFolder, SWT.NONE);
		comCS.setLayout(new GridLayout(1, false));

		if (bscAlloc.containsChild(csKey)) {
			Allocatable cs = bscAlloc.getChild(csKey);
			// Only chip-select children fill the composite; for any other child, or when no child
			// has this key, the tab shows an empty composite.
			if (cs instanceof AbstractCSn || cs instanceof AbstractSDCS) {
				ICompositeSource guiSource = cs
						.getAdapter(ICompositeSource.class);
				guiSource.createComposite(comCS, SWT.NONE);
			}
		}

		comsCS.put(csKey, comCS);
	}

	/**
	 * Shows or hides the CS tabs according to the selected options.
	 */
	protected void refreshSelection() {

		if (tabFolder == null)
			return;

		for (int i = 0; i < csNum; i++) {
			String csKey = (i == 8 ? "SDCS" : "CS" + i);
			IOption optCS = optionsCS.get(csKey);
			boolean addTab = (optCS != null && optCS.isActive("check")); 
			if ("CS0".equals(csKey)) {
				// CS0 also needs the ROM option set to "disable".
				addTab = addTab && optROM.isActive("disable");//$NON-NLS-1$
			}

			if (addTab) {
				addCSTab(csKey);
			} else {
				removeCSTab(csKey);
			}
		}

		tabFolder.redraw();
		if (tabsCS.size() > 0) {
			Constants.resizeParentAndScrollBar(bscComposite);
		}
	}

	private void addCSTab(String csKey) {
		// Any existing tab for the key is disposed and a new one is appended. Each refresh
		// therefore rebuilds the active tabs at the end in slot order, so the tabs this class
		// creates stay ordered from CS0 to SDCS whichever option changed.
		if (tabsCS.get(csKey) != null) {
			tabsCS.get(csKey).dispose();
		}
		TabItem tabCS = new TabItem(tabFolder, SWT.NONE);
		tabCS.setText(csKey);
		tabsCS.put(csKey, tabCS);
		tabCS.setControl(comsCS.get(csKey));
	}

	private void removeCSTab(String csKey) {
		if (tabsCS.get(csKey) != null) {
			TabItem tabCS = tabsCS.get(csKey);
			tabsCS.remove(csKey);
			tabCS.dispose();
		}
	}

	/**
	 * Install listeners.
	 */
	private void installListeners() {
		optionSelectionListener = new IOptionSelectionListener() {
			public void selectionChanged(OptionSelectionEvent e) {
				synRefreshSelection();
			}

		};
		optROM.addSelectionListener(optionSelectionListener);
		for (IOption option : optionsCS.values()) {
			option.addSelectionListener(optionSelectionListener);
		}

		disposeListener = new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				disconnect();

			}
		};

		bscComposite.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		for (IOption option : optionsCS.values()) {
			option.removeSelectionListener(optionSelectionListener);
		}
		optROM.removeSelectionListener(optionSelectionListener);
		bscComposite.removeDisposeListener(disposeListener);
	}

	private void synRefreshSelection() {
		// syncExec runs refreshSelection on the display thread and blocks the calling thread until
		// it finishes, because the widgets may only be touched on that thread.
		bscComposite.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshSelection();
			}

		});

	}

	private void disconnect() {
		// Listeners are removed before bscComposite is cleared, because removing the dispose
		// listener needs that reference.
		unstallListeners();
		bscComposite = null;
		optROM = null;
		optionsCS.clear();
		comsCS.clear();
		tabsCS.clear();
	}

}
