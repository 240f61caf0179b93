/*
 * Shows one tab per DMAC channel in an SWT tab folder, and only the selected tab holds a settings
 * panel, which the subclass builds. initializeUI first creates tabs by walking the channel chain
 * from the root allocatable's IChainInfo header through each next id. It then builds the selected
 * tab's panel and attaches listeners. Enable-change events later add or remove single channel
 * tabs. A map from allocatable id to tab text is the only link from a tab back to its channel, so
 * every lookup goes by tab text and tab names must be distinct. The selected index is saved and
 * restored through the composite preference, and restoring it rebuilds the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.IChainInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.IChainItemInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.MessagesIP1;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public abstract class AbstractDMAComposite extends AbstractComposite {

	/*UI component*/
	protected TabFolder tabFolderDmac;
	protected String unitString = "AAAAAAAAAA";

	/**
	 * The panel attached to the selected tab. It is disposed before a new one is built, so at most
	 * one panel exists at a time.
	 */
	private Composite currentComposite;
	/**
	 * Maps allocatable id to tab text. A key is present exactly while a tab exists for that
	 * channel, which keeps repeated enable events from adding duplicate tabs.
	 */
	private AbstractMap<String, String> dmacChannelItems = new HashMap<String, String>();

	/**
	 * Lays out a single-column grid with the tab folder filling all space. No tabs exist until
	 * initializeUI runs.
	 */
	public AbstractDMAComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		tabFolderDmac = new TabFolder(this, SWT.NONE);
		GridData gdTabFolderDmac = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		tabFolderDmac.setLayoutData(gdTabFolderDmac);
	}

	/**
	 * Returns null for a null or empty id without searching; any other id is looked up depth-first
	 * from the root allocatable.
	 */
	protected Allocatable getAllocatableByID(String allocatableID) {
		if (null == allocatableID || allocatableID.isEmpty()) {
			return null;
		}
		return getAllocatableByID(allocatableID, getAllocatable());
	}

	/**
	 * Pre-order search: the node is checked before its children, and the first match in child
	 * order wins. Returns null when no node in this subtree has the id.
	 */
	private Allocatable getAllocatableByID(String allocatableID, Allocatable allocatable) {
		if (allocatable.getId().equals(allocatableID)) {
			return allocatable;
		}

		for (Allocatable child : allocatable.getChildren()) {
			Allocatable subAllocatable = getAllocatableByID(allocatableID, child);
			if (null != subAllocatable) {
				return subAllocatable;
			}
		}
		return null;
	}

	/**
	 * The key replaces "[#n]" with the level-0 channel, so channel "0" gives "DMAC0SelectIndex".
	 * SWT reports -1 when no tab is selected.
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();
		String uintChan = getAllocatable().getChannel(ChannelLevel.Level0);
		int dmacSelectIndex = tabFolderDmac.getSelectionIndex();
		preference.putInteger("DMAC[#n]SelectIndex".replace("[#n]", uintChan), dmacSelectIndex);
		return preference;
	}

	/**
	 * Reads the index back with a default of 0. A programmatic setSelection does not raise the
	 * selection event, so the panel is rebuilt explicitly.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);
		int dmacSelectIndex = preference.getInteger(
				"DMAC[#n]SelectIndex".replace("[#n]", getAllocatable().getChannel(ChannelLevel.Level0)), 0);
		tabFolderDmac.setSelection(dmacSelectIndex);
		refreshTabFolderDmacUI();
	}

	protected void initializeOption() {
		return;
	}

	/**
	 * Tabs and the first panel are built before the selection adapter is attached, so the initial
	 * build does not go through the adapter.
	 */
	protected void initializeUI() {
		/*initial TabItem*/
		initialDmacTabs();
		/*add listener*/
		installListeners();
	}

	protected void deinitializeOption() {
		return;
	}

	protected void deinitializeUI() {
		/*remove listener*/
		uninstallListeners();
	}

	/**
	 * Fills parent with the settings of the channel whose allocatable id is given. It is called
	 * with style 0 each time a tab's panel is rebuilt.
	 */
	protected abstract void addCompositeUI(String dmacChannelId, Composite parent, int style);

	protected abstract void installDMACChannelListener();

	protected abstract void uninstallDMACChannelListener();

	/*install global listener*/
	private void installListeners() {
		tabFolderDmac.addSelectionListener(new TabFolderDMACSelectioinAdapter());
		installDMACChannelListener();
	}

	/*uninstall global listener*/
	private void uninstallListeners() {
		uninstallDMACChannelListener();
	}

	/*Drawing UI depends on hardware*/
	private void initialDmacTabs() {
		/*create chain tabs*/
		createChainTabs();
		/*refresh*/
		refreshTabFolderDmacUI();
	}

	/*When enable changed, Drawing UI depend on channel*/
	protected void refreshDmacChannelTabs(Allocatable dmacChannel) {
		// An event without an allocatable is ignored.
		if (dmacChannel == null) {
			return;
		}
		// An enabled channel gets a tab appended at the end of the folder; a disabled one loses
		// its tab.
		if (dmacChannel.getEnable()) {
			createDmacChannelTab(dmacChannel);
		}
		else {
			removeDmacChannelTab(dmacChannel);
		}
	}

	private void createDmacChannelTab(Allocatable dmacChannel) {
		// An already tracked id returns early, so a channel never gets two tabs.
		if (dmacChannel == null || dmacChannelItems.containsKey(dmacChannel.getId())) {
			return;
		}
		String tabName = getChannelTabName(dmacChannel);
		// The tab gets no control here; refreshTabFolderDmacUI attaches a panel when the tab is
		// selected.
		TabItem dmacChannelTab = new TabItem(tabFolderDmac, SWT.NONE);
		dmacChannelTab.setText(tabName);
		dmacChannelItems.put(dmacChannel.getId(), tabName);

		tabFolderDmac.redraw();
	}

	/**
	 * Fills the message template, with "[#n]" taking the level-0 channel and "[#m]" the level-2
	 * channel. This text is also the lookup key, so it must come out the same at creation and
	 * removal.
	 */
	protected String getChannelTabName(Allocatable dmacChannel) {
		String tabName = MessagesIP1.dmacChannelTabName.replace("[#n]", dmacChannel.getChannel(ChannelLevel.Level0))
				.replace("[#m]", dmacChannel.getChannel(ChannelLevel.Level2));
		return tabName;
	}

	private void removeDmacChannelTab(Allocatable dmacChannel) {
		// The name is recomputed from the channel rather than read from the map, and every tab
		// carrying that text is disposed.
		if (dmacChannel != null && dmacChannelItems.containsKey(dmacChannel.getId())) {
			String tabName = getChannelTabName(dmacChannel);
			for (TabItem item : tabFolderDmac.getItems()) {
				if (item.getText().equals(tabName)) {
					item.dispose();
				}
			}

			dmacChannelItems.remove(dmacChannel.getId());
			tabFolderDmac.redraw();
		}
	}

	/**
	 * Without chain info on the root allocatable, no tabs are created at startup.
	 */
	private void createChainTabs() {

		IChainInfo chainInfo = getAllocatable().getAdapter(IChainInfo.class);
		if (chainInfo == null) {
			return;
		}

		createChainTabs(chainInfo.getChainHeader());
	}

	/**
	 * Each step finds the root's child by chain item id, adds its tab, then moves to the item
	 * named by getChainNextId. The walk ends when the item is null or its id matches no child. For
	 * example, header A with next B and next C yields tabs A, B, C in that order.
	 */
	private void createChainTabs(IChainItemInfo chainItemInfo) {

		if (chainItemInfo == null) {
			return;
		}
		Allocatable chainItem = getAllocatable().getChild(chainItemInfo.getId());
		if (chainItem != null) {
			createDmacChannelTab(chainItem);

			IChainInfo chainInfo = getAllocatable().getAdapter(IChainInfo.class);
			if (chainInfo != null) {
				IChainItemInfo nextChainItemInfo = chainInfo.getChainItem(chainItemInfo.getChainNextId());
				// Recursive call
				createChainTabs(nextChainItemInfo);
			}
		}
	}

	/* Refresh composite */
	private void refreshTabFolderDmacUI() {
		// The old panel is disposed first, even if no new one is built below.
		if (currentComposite != null) {
			currentComposite.dispose();
		}
		// Expects a selected tab: when the folder has no tabs the index is -1, which SWT's getItem
		// rejects.
		TabItem currentItem = tabFolderDmac.getItem(tabFolderDmac.getSelectionIndex());
		String tabName = currentItem.getText();
		// A tab whose text is not in the map gets no panel and is left empty.
		String id = getSelectItemId(tabName);
		if (id == null) {
			return;
		}
		currentComposite = createComposite(id);
		currentItem.setControl(currentComposite);
		tabFolderDmac.redraw();
	}

	/**
	 * Linear scan over the map values, returning the first id whose tab text matches. HashMap
	 * order is undefined, so duplicate names would resolve to an arbitrary channel.
	 */
	private String getSelectItemId(String tabName) {
		if (tabName == null || tabName.isEmpty()) {
			return null;
		}
		for (Map.Entry<String, String> item : dmacChannelItems.entrySet()) {
			if (item.getValue().equals(tabName)) {
				return item.getKey();
			}
		}
		return null;
	}

	/**
	 * The panel is a child of the tab folder, as SWT requires for a TabItem's control.
	 */
	private Composite createComposite(String allocatableId) {
		if (null == allocatableId || allocatableId.isEmpty()) {
			return null;
		}
		Composite composite = new Composite(tabFolderDmac, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		addCompositeUI(allocatableId, composite, 0);
		return composite;
	}

	/**
	 * Rebuilds the panel each time the user picks a tab.
	 */
	private class TabFolderDMACSelectioinAdapter extends SelectionAdapter {
		public TabFolderDMACSelectioinAdapter() {

		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshTabFolderDmacUI();
		}
	}

	protected DmacChanAllocatableEnableLinstener dmacChanAllocatableEnableLinstener;

	/**
	 * Created lazily and then reused, so the same instance can be handed to both the add and the
	 * remove calls.
	 */
	protected IAllocatableEnableListener getDmacChanEnableListener() {
		if (null == dmacChanAllocatableEnableLinstener) {
			dmacChanAllocatableEnableLinstener = new DmacChanAllocatableEnableLinstener();
		}
		return dmacChanAllocatableEnableLinstener;
	}

	private class DmacChanAllocatableEnableLinstener implements IAllocatableEnableListener {

		public void enableChanged(AllocatableEnableEvent event) {
			refreshDmacChannelTabs(event.getAllocatable());
		}
	}
}
