/*
 * Base SWT editor for the interrupt controller, with a tab folder holding an external-interrupt
 * tab (an NMI enable check box and a detection-type combo) and a software-interrupt tab. The
 * constructor builds the widgets with widths measured from the parent's font. initializeOption
 * fetches the NMI options, and initializeUI binds them and registers a tab listener that
 * deinitializeUI removes again. On each tab change or preference restore, the tab contents are
 * disposed and only the selected tab is rebuilt, with subclasses filling in the INTP and software
 * parts through two abstract hooks. getPreference and setPreference save and restore the selected
 * tab and the folder size.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public abstract class AbstractICUComposite extends AbstractComposite {

	protected TabFolder tabFolder;

	protected TabItem tbtmExternalInterruptSetting;

	protected TabItem tbtmSoftwareInterruptSetting;

	protected Composite compExternalInterrupt;

	protected Composite compNMI;

	protected Composite compSoftwareInterrupt;

	protected Group grpNmiSetting;

	protected Button btnNmi;

	protected Label lblDetectType;

	protected Combo comboDetectType;

	protected IOption optNMI;

	protected IOption optNMIType;

	/**
	 * These defaults are replaced in the constructor by the measured widths of the sample strings
	 * below.
	 */
	private int btnWidth = 74;
	private int lblWidth = 100;
	private int cmbWidth = 120;

	/**
	 * The width samples are measured with the parent's font, so widget widths follow the font in
	 * use rather than fixed pixel counts.
	 */
	private static final String BTN_WIDTH_STR = "AAAAAAAAAA";
	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAA";
	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAA";

	// Listener registered in initializeUI, kept so that it can be removed again.
	private TabFolderBasicSelectioinAdapter tabFolderSelectionAdapter;

	public AbstractICUComposite(Composite parent, int style) {
		super(parent, style);

		// Get font width.
		GC gc = new GC(parent);
		// The GC is disposed right after measuring because it holds a native graphics resource.
		btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
		cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
		gc.dispose();

		setLayout(new GridLayout(1, false));
		tabFolder = new TabFolder(this, SWT.NONE);
		// setPreference casts this layout data to GridData to apply size hints, so it must stay a
		// GridData.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// ------------------------------------------------
		tbtmExternalInterruptSetting = new TabItem(tabFolder, SWT.NONE);
		tbtmExternalInterruptSetting.setText(MessagesIP2UI.tbItemExternalInterrupt);
		compExternalInterrupt = new Composite(tabFolder, SWT.NONE);
		tbtmExternalInterruptSetting.setControl(compExternalInterrupt);
		compExternalInterrupt.setLayout(new GridLayout(1, false));
		// At first the external tab holds only the NMI group and the software tab stays empty; the
		// subclass parts are added only when refreshTabFolderUI rebuilds a tab.
		createNmiSettingGrp(compExternalInterrupt, SWT.NONE);
		// ------------------------------------------------
		tbtmSoftwareInterruptSetting = new TabItem(tabFolder, SWT.NONE);
		tbtmSoftwareInterruptSetting.setText(MessagesIP2UI.tbItemSoftwareInterrupt);
		compSoftwareInterrupt = new Composite(tabFolder, SWT.NONE);
		tbtmSoftwareInterruptSetting.setControl(compSoftwareInterrupt);
		compSoftwareInterrupt.setLayout(new GridLayout(1, false));
	}

	/**
	 * Create NMI setting.
	 */
	protected void createNmiSettingGrp(Composite parent, int style) {
		// Each call reassigns compNMI and the NMI widget fields, so after a rebuild they refer to
		// the new widgets; the group has three columns: check box, label and combo.
		compNMI = new Composite(parent, style);
		compNMI.setLayout(new GridLayout(1, false));
		compNMI.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpNmiSetting = new Group(compNMI, SWT.NONE);
		grpNmiSetting.setText(MessagesIP2UI.grpNMISetting);
		grpNmiSetting.setLayout(new GridLayout(3, false));
		grpNmiSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		btnNmi = new Button(grpNmiSetting, SWT.CHECK);
		GridData gdBtnNmi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnNmi.widthHint = btnWidth;
		btnNmi.setLayoutData(gdBtnNmi);
		btnNmi.setText("NMI");
		lblDetectType = new Label(grpNmiSetting, SWT.RIGHT);
		GridData gdLblDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblDetectType.widthHint = lblWidth;
		lblDetectType.setLayoutData(gdLblDetectType);
		lblDetectType.setText("Detection type");
		comboDetectType = new Combo(grpNmiSetting, SWT.READ_ONLY);
		GridData gdComboDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdComboDetectType.widthHint = cmbWidth;
		comboDetectType.setLayoutData(gdComboDetectType);
	}

	@Override
	protected void initializeOption() {
		// Only NMI options are fetched here; grpNmiSettingBinding skips either one if it comes
		// back null.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optNMI = options.getOption(IP2Constants.OPTION_ENABLE_NMI);
		optNMIType = options.getOption(IP2Constants.OPTION_NMI_DETECTION_TYPE);
	}

	@Override
	protected void initializeUI() {
		// NMI setting
		grpNmiSettingBinding();
		// The listener is kept in a field so that deinitializeUI can remove the same instance.
		tabFolderSelectionAdapter = new TabFolderBasicSelectioinAdapter();
		tabFolder.addSelectionListener(tabFolderSelectionAdapter);
	}

	/**
	 * Binding the GUI items of the NMI setting group with options.
	 */
	private void grpNmiSettingBinding() {
		if (optNMI != null) {
			// The binding objects are not stored; after a rebuild, a new call binds the newly
			// created widgets.
			new CheckButtonBindingItem(btnNmi, optNMI.getItem(IP2Constants.ITEM_ENABLE));
		}
		if (optNMIType != null) {
			new LabelBindingOption(lblDetectType, optNMIType);
			new ComboBindingOption(comboDetectType, optNMIType);
			new ComboItemsBindingToOptionItems(comboDetectType, optNMIType);
		}
	}

	@Override
	protected void deinitializeOption() {
		// Do nothing.
	}

	@Override
	protected void deinitializeUI() {
		// Clearing the field after removal makes a second call do nothing.
		if (tabFolderSelectionAdapter != null) {
			tabFolder.removeSelectionListener(tabFolderSelectionAdapter);
			tabFolderSelectionAdapter = null;
		}
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();

		int icuTabSelectIndex = tabFolder.getSelectionIndex();
		preference.putInteger(IP2Constants.ICU_TAB_SELECT_INDEX, icuTabSelectIndex);
		// The size is the larger of the two tab composites on each axis, so with external at
		// 300x200 and software at 250x260 the stored size is 300x260.
		Point size = calculateTabFolderSize();
		preference.putInteger(IP2Constants.ICU_TAB_FOLDER_WIDTH, size.x);
		preference.putInteger(IP2Constants.ICU_TAB_FOLDER_HEIGHT, size.y);

		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);

		// With no stored value, index 0 selects the external tab, and -1 equals SWT.DEFAULT, which
		// means no size hint.
		int icuTabSelectIndex = preference.getInteger(IP2Constants.ICU_TAB_SELECT_INDEX, 0);
		tabFolder.setSelection(icuTabSelectIndex);
		GridData gdTabFolder = (GridData) tabFolder.getLayoutData();
		gdTabFolder.widthHint = preference.getInteger(IP2Constants.ICU_TAB_FOLDER_WIDTH, -1);
		gdTabFolder.heightHint = preference.getInteger(IP2Constants.ICU_TAB_FOLDER_HEIGHT, -1);
		// Rebuilds the tab contents so that the restored selection shows a fully built tab.
		refreshTabFolderUI();
	}

	/**
	 * Disposed composites are skipped, and the tab that is not selected is disposed after every
	 * refresh; if both are disposed, the result is 0x0.
	 */
	private Point calculateTabFolderSize() {
		Point size = new Point(0, 0);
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
		// The old composite is always disposed, even when this tab is not selected, so the tab
		// left unselected keeps a disposed control until it is chosen again.
		if (!compExternalInterrupt.isDisposed()) {
			compExternalInterrupt.dispose();
		}
		if (tabFolder.getSelectionIndex() != IP2Constants.EXTERNAL_INT_TAB_INDEX) {
			return;
		}
		TabItem selectedTab = tabFolder.getItem(IP2Constants.EXTERNAL_INT_TAB_INDEX);
		// A new composite is built because the old one and its NMI widgets are gone; the NMI group
		// is recreated and rebound before the subclass adds its INTP part.
		compExternalInterrupt = new Composite(tabFolder, SWT.NONE);
		compExternalInterrupt.setLayout(new GridLayout(1, false));
		createNmiSettingGrp(compExternalInterrupt, SWT.NONE);
		grpNmiSettingBinding();
		addINTPPartGUI(compExternalInterrupt, SWT.NONE);
		selectedTab.setControl(compExternalInterrupt);
	}

	/**
	 * Subclasses add their external-interrupt (INTP) widgets to the rebuilt external tab below the
	 * NMI group.
	 */
	protected abstract void addINTPPartGUI(Composite parent, int style);

	private void refreshSoftwareIntGUI() {
		if (!compSoftwareInterrupt.isDisposed()) {
			compSoftwareInterrupt.dispose();
		}
		if (tabFolder.getSelectionIndex() != IP2Constants.SOFTWARE_INT_TAB_INDEX) {
			return;
		}
		TabItem selectedTab = tabFolder.getItem(IP2Constants.SOFTWARE_INT_TAB_INDEX);
		// Only the subclass hook fills the software tab, since this class adds nothing of its own
		// to it.
		compSoftwareInterrupt = new Composite(tabFolder, SWT.NONE);
		compSoftwareInterrupt.setLayout(new GridLayout(1, false));
		addSoftwareIntPartGUI(compSoftwareInterrupt, SWT.NONE);
		selectedTab.setControl(compSoftwareInterrupt);
	}

	/**
	 * Subclasses add their software-interrupt widgets to the rebuilt software tab.
	 */
	protected abstract void addSoftwareIntPartGUI(Composite parent, int style);

	/**
	 * Both refresh methods run, but only the one that matches the current selection rebuilds; the
	 * other tab ends up disposed.
	 */
	private void refreshTabFolderUI() {
		refreshExternalIntGUI();
		refreshSoftwareIntGUI();
		tabFolder.redraw();
	}

	/**
	 * Rebuilds the tab contents on every tab selection, so the content of a newly selected tab is
	 * always freshly built.
	 */
	private class TabFolderBasicSelectioinAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshTabFolderUI();
		}
	}
}
