/*
 * Shows interrupt settings in a two-tab folder, external interrupts first and software interrupts
 * second, and builds content only for the selected tab. On every tab selection, and after
 * preferences are applied, refreshTabFolderUI disposes both tab composites. It then rebuilds just
 * the selected one through addINTPPartGUI or addSoftwareIntPartGUI, which subclasses supply. The
 * selected index and the folder size are saved as preferences and restored by setPreference.
 * initializeUI attaches the selection listener and deinitializeUI detaches the same instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.IP3Constants;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * <p>
 * ICU module setting GUI
 * </p>
 */
@SuppressWarnings("nls")
public abstract class AbstractICUComposite extends AbstractComposite {

	// For all composite
	protected TabFolder tabFolder;
	protected TabItem tbtmExternalInterruptSetting;
	protected TabItem tbtmSoftwareInterruptSetting;
	/**
	 * Both are replaced by a new instance on each refresh and left disposed while their tab is not
	 * selected; the getters return whichever instance is current.
	 */
	protected Composite compExternalInterrupt;
	protected Composite compSoftwareInterrupt;

	protected Label lblDetectType;
	protected Combo comboDetectType;

	// Same instance is added and removed, so the listener can be detached
	private final TabFolderBasicSelectioinAdapter tabFolderSelectionAdapter = new TabFolderBasicSelectioinAdapter();

	public AbstractICUComposite(Composite parent, int style) {
		super(parent, style);

		GC gc = new GC(parent);

		gc.dispose();
		setLayout(new GridLayout(1, false));

		// Tabfolder
		tabFolder = new TabFolder(this, SWT.NONE);
		// setPreference later casts this layout data to GridData to set size hints, so it must
		// remain a GridData.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Tbtm External Interrupt
		tbtmExternalInterruptSetting = new TabItem(tabFolder, SWT.NONE);
		tbtmExternalInterruptSetting.setText(MessagesIP3UI.tbItemExternalInterrupt);
		compExternalInterrupt = new Composite(tabFolder, SWT.NONE);
		tbtmExternalInterruptSetting.setControl(compExternalInterrupt);
		compExternalInterrupt.setLayout(new GridLayout(1, false));

		// Tbtm Software Interrupt
		tbtmSoftwareInterruptSetting = new TabItem(tabFolder, SWT.NONE);
		tbtmSoftwareInterruptSetting.setText(MessagesIP3UI.tbItemSoftwareInterrupt);
		compSoftwareInterrupt = new Composite(tabFolder, SWT.NONE);
		tbtmSoftwareInterruptSetting.setControl(compSoftwareInterrupt);
		compSoftwareInterrupt.setLayout(new GridLayout(1, false));
	}

	@Override
	protected void initializeOption() {
	}

	@Override
	protected void initializeUI() {
		tabFolder.addSelectionListener(tabFolderSelectionAdapter);
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionAdapter);
	}

	/**
	 * Calls when user selects another tab.
	 */
	private class TabFolderBasicSelectioinAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);

			// Rebuilds the tab contents so the newly selected tab gets fresh widgets and the other
			// tab's are discarded.
			refreshTabFolderUI();
		}
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();

		int icuTabSelectIndex = tabFolder.getSelectionIndex();
		preference.putInteger(IP3Constants.ICU_TAB_SELECT_INDEX, icuTabSelectIndex);

		// Gets composite size
		Point size = calculateTabFolderSize();
		preference.putInteger(IP3Constants.ICU_TAB_FOLDER_WIDTH, size.x);
		preference.putInteger(IP3Constants.ICU_TAB_FOLDER_HEIGHT, size.y);

		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);

		// With no saved value the external-interrupt tab is shown.
		int icuTabSelectIndex = preference.getInteger(IP3Constants.ICU_TAB_SELECT_INDEX,
				IP3Constants.EXTERNAL_INT_TAB_INDEX);
		tabFolder.setSelection(icuTabSelectIndex);

		// Sets composite size
		GridData gdTabFolder = (GridData) tabFolder.getLayoutData();
		// -1 equals SWT.DEFAULT, so a missing size leaves the folder at its computed size.
		gdTabFolder.widthHint = preference.getInteger(IP3Constants.ICU_TAB_FOLDER_WIDTH, -1);
		gdTabFolder.heightHint = preference.getInteger(IP3Constants.ICU_TAB_FOLDER_HEIGHT, -1);

		// Needed because a programmatic setSelection fires no selection event, so the content
		// would otherwise not be rebuilt for the restored index.
		refreshTabFolderUI();
	}

	private Point calculateTabFolderSize() {
		Point size = new Point(0, 0);

		// Takes the larger value in each dimension; for example, a live 300x200 external composite
		// and a disposed software one give 300x200.
		if (!compExternalInterrupt.isDisposed()) {
			size.x = Math.max(size.x, compExternalInterrupt.getSize().x);
			size.y = Math.max(size.y, compExternalInterrupt.getSize().y);
		}

		if (!compSoftwareInterrupt.isDisposed()) {
			size.x = Math.max(size.x, compSoftwareInterrupt.getSize().x);
			size.y = Math.max(size.y, compSoftwareInterrupt.getSize().y);
		}

		return size;
	}

	public Composite getExternalIntComposite() {
		return compExternalInterrupt;
	}

	public Composite getSoftwareIntComposite() {
		return compSoftwareInterrupt;
	}

	private void refreshExternalIntGUI() {
		if (!compExternalInterrupt.isDisposed()) {
			// Disposed even when this tab stays selected, so its content is always rebuilt fresh
			// rather than reused.
			compExternalInterrupt.dispose();
		}

		// For an unselected tab the composite stays disposed, and the tab item has no live control
		// until the tab is selected again.
		if (tabFolder.getSelectionIndex() != IP3Constants.EXTERNAL_INT_TAB_INDEX) {
			return;
		}
		TabItem selectedTab = tabFolder.getItem(IP3Constants.EXTERNAL_INT_TAB_INDEX);

		compExternalInterrupt = new Composite(tabFolder, SWT.NONE);
		compExternalInterrupt.setLayout(new GridLayout(1, false));
		addINTPPartGUI(compExternalInterrupt, SWT.NONE);

		// The new composite must be handed to the tab item, because the item's previous control
		// was just disposed.
		selectedTab.setControl(compExternalInterrupt);
	}

	private void refreshSoftwareIntGUI() {
		if (!compSoftwareInterrupt.isDisposed()) {
			compSoftwareInterrupt.dispose();
		}

		if (tabFolder.getSelectionIndex() != IP3Constants.SOFTWARE_INT_TAB_INDEX) {
			return;
		}

		TabItem selectedTab = tabFolder.getItem(IP3Constants.SOFTWARE_INT_TAB_INDEX);
		compSoftwareInterrupt = new Composite(tabFolder, SWT.NONE);
		compSoftwareInterrupt.setLayout(new GridLayout(1, false));
		addSoftwareIntPartGUI(compSoftwareInterrupt, SWT.NONE);

		selectedTab.setControl(compSoftwareInterrupt);
	}

	private void refreshTabFolderUI() {
		refreshExternalIntGUI();
		refreshSoftwareIntGUI();

		tabFolder.redraw();
	}

	protected abstract void addINTPPartGUI(Composite parent, int style);

	protected abstract void addSoftwareIntPartGUI(Composite parent, int style);
}
