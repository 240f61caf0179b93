/*
 * Builds a tabbed editor with one tab for the master unit TKB0 and one for each slave unit, TKB1
 * and TKB2. Only the selected tab holds content: addTabUI disposes the previous page, creates a
 * new composite, and addChildGui fills it from the matching child allocatable's composite source.
 * initializeUI removes slave tabs whose child is absent, then builds the first page, and later tab
 * clicks rebuild the page through the selection listener. The preference saves and restores the
 * selected tab index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.AbstractKB3SimulChildMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.TKBPWMMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class KB3SimulByCrComposite extends AbstractComposite {

	protected TabFolder tabFolder;

	protected static final String TABINDEX = "tabindex"; //$NON-NLS-1$

	/**
	 * The single page composite shared by all tabs; a new one replaces it on each tab change.
	 */
	protected Composite tempChildCmp;

	protected TabItem tbmaster;

	protected TabItem tbslave1;

	protected TabItem tbslave2;

	public KB3SimulByCrComposite(Composite parent, int style) {
		super(parent, style);
		// compute the real width from the length of the warning text
		GC gc = new GC(parent);  
		// Example: if the warning text is 120 pixels wide, the width hint becomes 600.
		int width = gc.textExtent(TKBPWMMessages.DutyWarning).x * 5;
		// The GC holds a native graphics resource, so it is released as soon as the measurement is
		// done.
		gc.dispose();

		setLayout(new GridLayout(1, false));
		// size the tab folder to the computed width
		tabFolder = new TabFolder(this, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1);
		gdtabFolder.widthHint = width;
		tabFolder.setLayoutData(gdtabFolder);
		// Tabs start at indices 0, 1 and 2, but disposing a slave tab in initializeUI shifts later
		// indices down, so without TKB1 the TKB2 tab is at index 1.
		tbmaster = new TabItem(tabFolder, SWT.NONE);
		tbmaster.setText(TKBPWMMessages.Master + " (TKB0)"); //$NON-NLS-1$
		tbslave1 = new TabItem(tabFolder, SWT.NONE);
		tbslave1.setText(TKBPWMMessages.Slave + " (TKB1)"); //$NON-NLS-1$
		tbslave2 = new TabItem(tabFolder, SWT.NONE);
		tbslave2.setText(TKBPWMMessages.Slave + " (TKB2)"); //$NON-NLS-1$
	}

	/**
	 * Rebuilds the page for the selected tab, which is identified by its title text.
	 */
	protected void addTabUI() {
		String tabName = tabFolder.getItem(tabFolder.getSelectionIndex())
				.getText();
		if (tempChildCmp != null) {
			// Disposing the old page also disposes every widget the previous child source created
			// inside it.
			tempChildCmp.dispose();
		}
		tempChildCmp = new Composite(tabFolder, SWT.NONE);
		GridLayout glComPORTn = new GridLayout(1, false);
		glComPORTn.horizontalSpacing = 5;
		tempChildCmp.setLayout(glComPORTn);

		addChildGui(tabName, tempChildCmp);

		// The new composite becomes the selected tab's control; it is parented to the folder, not
		// the tab item.
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(
				tempChildCmp);
	}

	/**
	 * Routes by substring of the tab title, testing TKB0, then TKB1, then TKB2, so a title
	 * matching several takes the first. When the child is absent or not an
	 * AbstractKB3SimulChildMode, the page stays empty.
	 */
	protected void addChildGui(String key, Composite comp) {

		if (key.contains("TKB0")) { //$NON-NLS-1$

			if (getAllocatable().containsChild("TKB0")) { //$NON-NLS-1$

				Allocatable child = getAllocatable().getChild("TKB0"); //$NON-NLS-1$
				if (child instanceof AbstractKB3SimulChildMode) {
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
					guiSource.createComposite(comp, SWT.NONE);
				}
			}
		} else if (key.contains("TKB1")) { //$NON-NLS-1$

			if (getAllocatable().containsChild("TKB1")) { //$NON-NLS-1$

				Allocatable child = getAllocatable().getChild("TKB1"); //$NON-NLS-1$
				if (child instanceof AbstractKB3SimulChildMode) {
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
					guiSource.createComposite(comp, SWT.NONE);
				}
			}
		} else if (key.contains("TKB2")) { //$NON-NLS-1$

			if (getAllocatable().containsChild("TKB2")) { //$NON-NLS-1$

				Allocatable child = getAllocatable().getChild("TKB2"); //$NON-NLS-1$
				if (child instanceof AbstractKB3SimulChildMode) {
					ICompositeSource guiSource = child
							.getAdapter(ICompositeSource.class);
					guiSource.createComposite(comp, SWT.NONE);
				}
			}
		}
	}

	@Override
	protected void initializeOption() {
	}

	/**
	 * The same instance is added in initializeUI and removed in deinitializeUI, so this field must
	 * keep its object.
	 */
	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			addTabUI();
		}
	};

	@Override
	protected void initializeUI() {
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		if (!getAllocatable().containsChild("TKB1")) { //$NON-NLS-1$
			tbslave1.dispose();
		}
		if (!getAllocatable().containsChild("TKB2")) { //$NON-NLS-1$
			tbslave2.dispose();
		}
		// Builds the first page explicitly, because the listener reacts only to user tab changes,
		// not to the initial selection.
		addTabUI();
	}

	@Override
	protected void deinitializeUI() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// The index counts only the tabs that remain after slave tabs were disposed.
		preference.putInteger(TABINDEX, tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		// Programmatic setSelection raises no selection event, so the page is rebuilt by calling
		// addTabUI directly.
		tabFolder.setSelection(preference.getInteger(TABINDEX));
		addTabUI();
	}
}
