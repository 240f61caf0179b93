/*
 * Builds an SWT settings panel around one tab folder whose first tab holds read-only priority
 * combos for four groups of count-match and completion interrupts plus a transfer error interrupt,
 * and whose other tabs stand for channel children of the current allocatable. The constructor
 * creates the widgets. initializeOption must then run before initializeUI, because the label and
 * combo bindings read the option fields. initializeUI also builds the channel tabs from the chain
 * and installs listeners. Selecting a tab rebuilds that tab's page through the subclass's
 * addCompositeUI, child add and remove events add or remove tabs, and preferences save the
 * selected tab index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.IChainInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.IChainItemInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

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

public abstract class AbstractDTCComposite extends AbstractComposite {

	/**
	 * store DTC items
	 */
	private AbstractMap<String, String> dmacChannelItems = new HashMap<String, String>();

	/**
	 * The page built for the selected channel tab. Only one such page exists at a time;
	 * refreshTabFolderDTCUI disposes it before building the next one.
	 */
	private Composite currentComposite;

	/**
	 * tabfolder : DTS channels/Common Interrupt
	 */
	protected TabFolder tabFolderDtc;

	protected IOption optTranCountMatchInt1;
	protected IOption optTansCompleteInt1;
	protected IOption optTranCountMatchInt2;
	protected IOption optTansCompleteInt2;
	protected IOption optTranCountMatchInt3;
	protected IOption optTansCompleteInt3;
	protected IOption optTranCountMatchInt4;
	protected IOption optTansCompleteInt4;
	protected IOption optTranErrorInt;

	protected Label lblCountMatchInterrupt1;
	protected Label lblCountMatchInterrupt2;
	protected Label lblCountMatchInterrupt3;
	protected Label lblCountMatchInterrupt4;
	protected Label lblCompletionInterrupt1;
	protected Label lblCompletionInterrupt2;
	protected Label lblCompletionInterrupt3;
	protected Label lblCompletionInterrupt4;
	protected Combo cmbCountMatchIntPriority1;
	protected Combo cmbCountMatchIntPriority2;
	protected Combo cmbCountMatchIntPriority3;
	protected Combo cmbCountMatchIntPriority4;
	protected Combo cmbCompletionIntPriority1;
	protected Combo cmbCompletionIntPriority2;
	protected Combo cmbCompletionIntPriority3;
	protected Combo cmbCompletionIntPriority4;
	protected Combo cmbTransferErrorIntPriority;
	protected Label lblTransferErrorInt;
	/**
	 * Pixel width of the text "Transfer count match interrupt" plus 20. It is measured in
	 * createTabFolderDtc and used as the label width hint in every interrupt group.
	 */
	protected int colWidth;
	protected Composite composite;
	protected TabItem tbtmCommonInterrupt;

	public AbstractDTCComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));
		// This must come first, because it sets colWidth and creates composite, which every group
		// below uses as its parent.
		createTabFolderDtc();
		// The four groups share one layout: a two-column grid with a count-match label and combo
		// in the first row and a completion label and combo in the second.
		Group grpChannelInterrupt1 = new Group(composite, SWT.NONE);
		grpChannelInterrupt1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpChannelInterrupt1.setText(Messages.dtc0To31IntSetting);
		grpChannelInterrupt1.setBounds(0, 0, 603, 90);
		grpChannelInterrupt1.setLayout(new GridLayout(2, false));
		lblCountMatchInterrupt1 = new Label(grpChannelInterrupt1, SWT.NONE);
		GridData gd_lblCountMatchInterrupt1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCountMatchInterrupt1.widthHint = colWidth;
		lblCountMatchInterrupt1.setLayoutData(gd_lblCountMatchInterrupt1);
		lblCountMatchInterrupt1.setText("Transfer count match interrupt");

		cmbCountMatchIntPriority1 = new Combo(grpChannelInterrupt1, SWT.READ_ONLY);
		GridData gd_cmbCountMatchIntPriority1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Gives the combo half the label column plus 42 pixels, e.g. a colWidth of 200 gives a
		// width hint of 142.
		gd_cmbCountMatchIntPriority1.widthHint = (colWidth / 2) + 42;
		cmbCountMatchIntPriority1.setLayoutData(gd_cmbCountMatchIntPriority1);

		lblCompletionInterrupt1 = new Label(grpChannelInterrupt1, SWT.NONE);
		lblCompletionInterrupt1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCompletionInterrupt1.setText(Messages.AbstractDTCComposite_lblCompletionInterrupt1_text);

		cmbCompletionIntPriority1 = new Combo(grpChannelInterrupt1, SWT.READ_ONLY);
		cmbCompletionIntPriority1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Group grpChannelInterrupt2 = new Group(composite, SWT.NONE);
		grpChannelInterrupt2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpChannelInterrupt2.setText(Messages.dtc32To63IntSetting);
		grpChannelInterrupt2.setBounds(0, 0, 603, 85);
		grpChannelInterrupt2.setLayout(new GridLayout(2, false));
		lblCountMatchInterrupt2 = new Label(grpChannelInterrupt2, SWT.NONE);
		GridData gdLblCountMatchInterrupt2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblCountMatchInterrupt2.widthHint = colWidth;
		lblCountMatchInterrupt2.setLayoutData(gdLblCountMatchInterrupt2);
		lblCountMatchInterrupt2.setText("Transfer count match interrupt");

		cmbCountMatchIntPriority2 = new Combo(grpChannelInterrupt2, SWT.READ_ONLY);
		GridData gd_cmbCountMatchIntPriority2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbCountMatchIntPriority2.widthHint = (colWidth / 2) + 42;
		cmbCountMatchIntPriority2.setLayoutData(gd_cmbCountMatchIntPriority2);

		lblCompletionInterrupt2 = new Label(grpChannelInterrupt2, SWT.NONE);
		lblCompletionInterrupt2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCompletionInterrupt2.setText(Messages.AbstractDTCComposite_lblCompletionInterrupt2_text);

		cmbCompletionIntPriority2 = new Combo(grpChannelInterrupt2, SWT.READ_ONLY);
		cmbCompletionIntPriority2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Group grpChannelInterrupt3 = new Group(composite, SWT.NONE);
		grpChannelInterrupt3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpChannelInterrupt3.setText(Messages.dtc64To95IntSetting);
		grpChannelInterrupt3.setBounds(0, 0, 603, 85);
		grpChannelInterrupt3.setLayout(new GridLayout(2, false));
		lblCountMatchInterrupt3 = new Label(grpChannelInterrupt3, SWT.NONE);
		GridData gdLblCountMatchInterrupt3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblCountMatchInterrupt3.widthHint = colWidth;
		lblCountMatchInterrupt3.setLayoutData(gdLblCountMatchInterrupt3);
		lblCountMatchInterrupt3.setText("Transfer count match interrupt");

		cmbCountMatchIntPriority3 = new Combo(grpChannelInterrupt3, SWT.READ_ONLY);
		GridData gd_cmbCountMatchIntPriority3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbCountMatchIntPriority3.widthHint = (colWidth / 2) + 42;
		cmbCountMatchIntPriority3.setLayoutData(gd_cmbCountMatchIntPriority3);

		lblCompletionInterrupt3 = new Label(grpChannelInterrupt3, SWT.NONE);
		lblCompletionInterrupt3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCompletionInterrupt3.setText(Messages.AbstractDTCComposite_lblCompletionInterrupt3_text);

		cmbCompletionIntPriority3 = new Combo(grpChannelInterrupt3, SWT.READ_ONLY);
		cmbCompletionIntPriority3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Group grpChannelInterrupt4 = new Group(composite, SWT.NONE);
		grpChannelInterrupt4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpChannelInterrupt4.setText(Messages.dtc96To127IntSetting);
		grpChannelInterrupt4.setBounds(0, 0, 603, 85);
		grpChannelInterrupt4.setLayout(new GridLayout(2, false));
		lblCountMatchInterrupt4 = new Label(grpChannelInterrupt4, SWT.NONE);
		GridData gdLblCountMatchInterrupt4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblCountMatchInterrupt4.widthHint = colWidth;
		lblCountMatchInterrupt4.setLayoutData(gdLblCountMatchInterrupt4);
		lblCountMatchInterrupt4.setText("Transfer count match interrupt");

		cmbCountMatchIntPriority4 = new Combo(grpChannelInterrupt4, SWT.READ_ONLY);
		GridData gd_cmbCountMatchIntPriority4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbCountMatchIntPriority4.widthHint = (colWidth / 2) + 42;
		cmbCountMatchIntPriority4.setLayoutData(gd_cmbCountMatchIntPriority4);

		lblCompletionInterrupt4 = new Label(grpChannelInterrupt4, SWT.NONE);
		lblCompletionInterrupt4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCompletionInterrupt4.setText(Messages.AbstractDTCComposite_lblCompletionInterrupt4_text);

		cmbCompletionIntPriority4 = new Combo(grpChannelInterrupt4, SWT.READ_ONLY);
		cmbCompletionIntPriority4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Added last, so the transfer error group sits below the four interrupt groups on the
		// common tab.
		createTransferErrorGroup();
	}

	/**
	 * Returns null at once for a null or empty id, so the recursive search below never compares
	 * against an empty id.
	 */
	protected Allocatable getAllocatableByID(String allocatableID) {
		if (allocatableID == null || allocatableID.isEmpty())
			return null;

		return getAllocatableByID(allocatableID, getAllocatable());
	}

	/**
	 * Depth-first, pre-order search from the given node: the node itself is checked before its
	 * children, and the first match found wins. Returns null when no node in the subtree has the
	 * id.
	 */
	private Allocatable getAllocatableByID(String allocatableID, Allocatable allocatable) {
		if (allocatable.getId().equals(allocatableID)) {
			return allocatable;
		}

		for (Allocatable child : allocatable.getChildren()) {
			Allocatable subAllocatable = getAllocatableByID(allocatableID, child);
			if (subAllocatable != null)
				return subAllocatable;
		}
		return null;
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();
		// The Level0 channel makes the key unique per unit, e.g. channel "0" gives the key
		// "DMAC0SelectIndex".
		String uintChan = getAllocatable().getChannel(ChannelLevel.Level0);

		int dmacSelectIndex = tabFolderDtc.getSelectionIndex();
		// save selected tab index
		preference.putInteger("DMAC[#n]SelectIndex".replace("[#n]", uintChan), dmacSelectIndex);

		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);
		// Defaults to index 0, the common interrupt tab, which createTabFolderDtc always adds
		// first.
		int dmacSelectIndex = preference.getInteger(
				"DMAC[#n]SelectIndex".replace("[#n]",
						getAllocatable().getChannel(ChannelLevel.Level0)),
				0);
		tabFolderDtc.setSelection(dmacSelectIndex);
		// The page is rebuilt here because setting the selection from code does not go through the
		// selection listener.
		refreshTabFolderDTCUI();
	}

	/**
	 * Fetches each option from the allocatable's option source by its fixed key. It must run
	 * before initializeUI, since the bindings there take these fields. The two trailing calls are
	 * hooks that subclasses can override.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optTranCountMatchInt1 = optionSource.getOption("matchIntPriority31to0");
		optTansCompleteInt1 = optionSource.getOption("completionIntPriority31to0");

		optTranCountMatchInt2 = optionSource.getOption("matchIntPriority63to32");
		optTansCompleteInt2 = optionSource.getOption("completionIntPriority63to32");

		optTranCountMatchInt3 = optionSource.getOption("matchIntPriority95to64");
		optTansCompleteInt3 = optionSource.getOption("completionIntPriority95to64");

		optTranCountMatchInt4 = optionSource.getOption("matchIntPriority127to96");
		optTansCompleteInt4 = optionSource.getOption("completionIntPriority127to96");
		createTransferErrorInitOption(optionSource);
		createDtsramCheckInitOption(optionSource);

	}

	/**
	 * Connects each label and combo to its option through binding objects. It then builds the
	 * channel tabs and only afterwards installs listeners, so the tabs added during start-up do
	 * not go through the listener path.
	 */
	protected void initializeUI() {
		// for init controls's view
		new LabelBindingOption(lblCompletionInterrupt1, optTansCompleteInt1);
		new ComboBindingOption(cmbCompletionIntPriority1, optTansCompleteInt1);

		new LabelBindingOption(lblCompletionInterrupt2, optTansCompleteInt2);
		new ComboBindingOption(cmbCompletionIntPriority2, optTansCompleteInt2);

		new LabelBindingOption(lblCompletionInterrupt3, optTansCompleteInt3);
		new ComboBindingOption(cmbCompletionIntPriority3, optTansCompleteInt3);

		new LabelBindingOption(lblCompletionInterrupt4, optTansCompleteInt4);
		new ComboBindingOption(cmbCompletionIntPriority4, optTansCompleteInt4);

		createTransferErrorInitUi();

		new LabelBindingOption(lblCountMatchInterrupt1, optTranCountMatchInt1);
		new ComboBindingOption(cmbCountMatchIntPriority1, optTranCountMatchInt1);

		new LabelBindingOption(lblCountMatchInterrupt2, optTranCountMatchInt2);
		new ComboBindingOption(cmbCountMatchIntPriority2, optTranCountMatchInt2);

		new LabelBindingOption(lblCountMatchInterrupt3, optTranCountMatchInt3);
		new ComboBindingOption(cmbCountMatchIntPriority3, optTranCountMatchInt3);

		new LabelBindingOption(lblCountMatchInterrupt4, optTranCountMatchInt4);
		new ComboBindingOption(cmbCountMatchIntPriority4, optTranCountMatchInt4);
		createDtsramCheckInitUi();
		// build channel tabs and add controls's listeners
		initialDtcTabs();
		installListeners();
	}

	protected void deinitializeOption() {
	}

	/**
	 * Only the subclass's channel listener is removed here; the work is left to
	 * uninstallDTCChannelListener.
	 */
	protected void deinitializeUI() {
		uninstallListeners();
	}

	/**
	 * Subclasses fill the page for the allocatable with this id; parent is the fresh one-column
	 * composite made by createComposite.
	 */
	protected abstract void addCompositeUI(String id, Composite parent, int style);

	private void installListeners() {
		this.tabFolderDtc.addSelectionListener(new TabFolderDTCSelectioinAdapter());
		installDTCChannelListener();
	}
	
	
	protected abstract void installDTCChannelListener();
	protected abstract void uninstallDTCChannelListener();

	private void uninstallListeners() {
		uninstallDTCChannelListener();
	}

	/**
	 * Tabs are created before the refresh so that a saved or default selection can be resolved to
	 * a channel page.
	 */
	private void initialDtcTabs() {
		createChainTabs();
		refreshTabFolderDTCUI();
	}
	
	/**
	 * Keeps the tabs in step with a channel's enable flag: enabled channels get a tab, disabled
	 * ones lose it. A null channel is ignored.
	 */
	protected void refreshDTCChannelTabs(Allocatable dmacChannel){
		if (dmacChannel == null)
			return;

		if (dmacChannel.getEnable())
			addDTCChannelTab(dmacChannel);
		else
			removeDTCChannelTab(dmacChannel);
	}

	/**
	 * The id check makes repeated calls harmless, so a channel reached from both the chain and an
	 * Added event gets one tab. The new tab is appended with no control; its page is built only
	 * when it is selected.
	 */
	protected void addDTCChannelTab(Allocatable dmacChannel) {
		if (dmacChannel != null && !dmacChannelItems.containsKey(dmacChannel.getId())) {

			String tabName = "DTS[#n1]".replace("[#n1]",
					dmacChannel.getChannel(ChannelLevel.Level1));
			TabItem dmacChannelTab = new TabItem(tabFolderDtc, SWT.NONE);
			dmacChannelTab.setText(tabName);
			dmacChannelItems.put(dmacChannel.getId(), tabName);
			tabFolderDtc.redraw();
		}
	}

	/**
	 * Disposes every tab whose text equals the channel's label and then drops the id from the map.
	 * A channel that was never added is ignored.
	 */
	protected void removeDTCChannelTab(Allocatable dmacChannel) {
		if (dmacChannel != null && dmacChannelItems.containsKey(dmacChannel.getId())) {
			String tabName = "DTS[#n1]".replace("[#n1]",
					dmacChannel.getChannel(ChannelLevel.Level1));
			for (TabItem item : tabFolderDtc.getItems()) {
				if (item.getText().equals(tabName))
					item.dispose();
			}
			dmacChannelItems.remove(dmacChannel.getId());
			tabFolderDtc.redraw();
		}
	}

	/**
	 * Does nothing when the allocatable offers no chain information, which leaves only the common
	 * interrupt tab.
	 */
	private void createChainTabs() {
		IChainInfo chainInfo = getAllocatable().getAdapter(IChainInfo.class);
		if (chainInfo == null)
			return;

		createChainTabs(chainInfo.getChainHeader());
	}

	/**
	 * Walks the chain from the given item and adds a tab for each item that is a child of the
	 * allocatable. At each step the next id is turned into a channel and then into the next item.
	 * The walk stops at a null item or at an id that is not a child.
	 */
	private void createChainTabs(IChainItemInfo chainItemInfo) {
		if (chainItemInfo == null)
			return;

		Allocatable chainItem = getAllocatable().getChild(chainItemInfo.getId());
		if (chainItem != null) {
			addDTCChannelTab(chainItem);
			IChainInfo chainInfo = getAllocatable().getAdapter(IChainInfo.class);
			if (chainInfo != null) {
				String nextChannel = chainInfo.getChainItemChannel(chainItemInfo
						.getChainNextId());
				IChainItemInfo nextChainItemInfo = chainInfo.getChainItem(nextChannel);
				createChainTabs(nextChainItemInfo);
			}
		}
	}

	/**
	 * Disposes the previous channel page, then maps the selected tab's text back to an allocatable
	 * id. The common interrupt tab has no map entry, so the method returns early there and that
	 * tab keeps its fixed composite.
	 */
	private void refreshTabFolderDTCUI() {
		if (currentComposite != null)
			currentComposite.dispose();

		TabItem currentItem = tabFolderDtc.getItem(tabFolderDtc.getSelectionIndex());
		String tabName = currentItem.getText();
		String id = getSelectItemId(tabName);
		if (id == null)
			return;
		currentComposite = createComposite(id);
		currentItem.setControl(currentComposite);
		tabFolderDtc.redraw();
	}

	/**
	 * Looks the id up by value in dmacChannelItems, so it depends on each tab label being unique.
	 * Null or empty text gives null.
	 */
	private String getSelectItemId(String tabName) {
		if (tabName == null || tabName.isEmpty())
			return null;

		for (Map.Entry<String, String> item : dmacChannelItems.entrySet()) {
			if (item.getValue().equals(tabName))
				return item.getKey();
		}

		return null;
	}

	/**
	 * Creates the page as a child of the tab folder, as a TabItem control requires, with a
	 * one-column grid. The subclass then adds its widgets through addCompositeUI.
	 */
	private Composite createComposite(String allocatableId) {
		if (allocatableId == null || allocatableId.isEmpty())
			return null;

		Composite composite = new Composite(tabFolderDtc, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		addCompositeUI(allocatableId, composite, SWT.NONE);

		return composite;
	}

	/**
	 * Rebuilds the visible channel page every time the user picks a tab.
	 */
	private class TabFolderDTCSelectioinAdapter extends SelectionAdapter {

		public TabFolderDTCSelectioinAdapter() {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshTabFolderDTCUI();
		}
	}

	/**
	 * Created lazily and then reused, so install and uninstall code in subclasses gets the same
	 * instance.
	 */
	protected IChildChangedListener getDTCChanChangeListener() {
		if (dTCChanAllocatableChangedLinstener == null)
			this.dTCChanAllocatableChangedLinstener = new DTCChanAllocatableChangedLinstener();
		return dTCChanAllocatableChangedLinstener;
	}

	protected DTCChanAllocatableChangedLinstener dTCChanAllocatableChangedLinstener;

	/**
	 * Turns child events into tab changes: Added adds a tab, Removed removes one, and every other
	 * event type is ignored.
	 */
	private class DTCChanAllocatableChangedLinstener implements IChildChangedListener {
		@Override
		public void childChanged(ChildChangedEvent event) {
			switch (event.getType()) {
			case Added:
				addDTCChannelTab(event.getChild());
				break;
			case Removed:
				removeDTCChannelTab(event.getChild());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Sizes the tab folder from text measurements taken with a GC on the parent; the GC is
	 * disposed once measuring is done. The width is col1 + 3·col2 + 2·col3 + 50, e.g. 100 + 180 +
	 * 80 + 50 = 410 when col1 is 100, col2 60 and col3 40. The height is one text line times 48,
	 * e.g. 15 × 48 = 720.
	 */
	protected void createTabFolderDtc() {
		GC gc = new GC(this.getParent());
		colWidth = gc.textExtent("Transfer count match interrupt").x + 20;
		int col1
		= gc.textExtent(Messages.optionName38).x + 40;
		int col2
		= gc.textExtent(Messages.staticItemName218).x + 20;
		int col3
		= gc.textExtent(Messages.optionName8).x + 10;
		
		int tabWidth = col1 + col2 * 3 + col3 * 2 + 50;
		int tabHeigh = gc.textExtent(Messages.staticItemName38).y * 48;
		gc.dispose();
		tabFolderDtc = new TabFolder(this, SWT.NONE);
		GridData gd_tabFolderDtc = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tabFolderDtc.heightHint = tabHeigh;
		gd_tabFolderDtc.widthHint = tabWidth;
		tabFolderDtc.setLayoutData(gd_tabFolderDtc);
		composite = new Composite(tabFolderDtc, SWT.NONE);
		// Created before any channel tab, so the common interrupt tab always has index 0.
		TabItem tbtmCommonInterrupt = new TabItem(tabFolderDtc, SWT.NONE);
		tbtmCommonInterrupt.setText(Messages.dtcCommonIntSetting);
		tbtmCommonInterrupt.setControl(composite);
		composite.setLayout(new GridLayout(1, false));
	}

	/**
	 * Uses colWidth and the same combo width rule as the interrupt groups, so its combo lines up
	 * with theirs. It needs composite to exist already.
	 */
	protected void createTransferErrorGroup() {
		Group grpDtsTransferError = new Group(composite, SWT.NONE);
		grpDtsTransferError.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDtsTransferError.setText(Messages.dtcErrorIntSetting);
		grpDtsTransferError.setBounds(0, 0, 603, 55);
		grpDtsTransferError.setLayout(new GridLayout(2, false));
		lblTransferErrorInt = new Label(grpDtsTransferError, SWT.NONE);
		GridData gdlblTransferErrorInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTransferErrorInt.widthHint = colWidth;
		lblTransferErrorInt.setLayoutData(gdlblTransferErrorInt);
		lblTransferErrorInt.setText("Transfer error interrupt");

		cmbTransferErrorIntPriority = new Combo(grpDtsTransferError, SWT.READ_ONLY);
		GridData gd_cmbTransferErrorIntPriority = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gd_cmbTransferErrorIntPriority.widthHint = (colWidth / 2) + 42;
		cmbTransferErrorIntPriority.setLayoutData(gd_cmbTransferErrorIntPriority);
	}

	/**
	 * Empty hook, called at the end of initializeOption; subclasses can fetch extra options here.
	 */
	protected void createDtsramCheckInitOption(IAllocatableOptionSource optionSource) {
	}

	/**
	 * Empty hook, called from initializeUI before the channel tabs are built.
	 */
	protected void createDtsramCheckInitUi() {
	}

	/**
	 * Subclasses can override this and createTransferErrorInitOption together to change how the
	 * transfer error option is fetched and bound.
	 */
	protected void createTransferErrorInitUi() {
		new LabelBindingOption(lblTransferErrorInt, optTranErrorInt);
		new ComboBindingOption(cmbTransferErrorIntPriority, optTranErrorInt);
	}

	/**
	 * Reads the option under the key "errorIntPriority". It is called from initializeOption, so it
	 * has to run before createTransferErrorInitUi binds the option.
	 */
	protected void createTransferErrorInitOption(IAllocatableOptionSource optionSource) {
		optTranErrorInt = optionSource.getOption("errorIntPriority");
	}
}
