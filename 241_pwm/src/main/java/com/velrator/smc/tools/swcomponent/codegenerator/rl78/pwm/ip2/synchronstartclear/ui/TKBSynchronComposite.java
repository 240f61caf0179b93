/*
 * Shows one tab for the master TKB0 and up to two slave tabs for TKB1 and TKB2, with content only
 * in the selected tab. Each time a tab is selected, addTabUI disposes the previous child
 * composite, creates a new one, asks the matching child allocatable for its ICompositeSource to
 * fill it, and sets it as that tab's control. initializeUI must run after construction: it
 * registers the tab listener, removes slave tabs whose child is absent and builds the first
 * content. The selected tab index is saved and restored as a preference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.AbstractSynchChildMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.TKBPWMMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class TKBSynchronComposite extends AbstractComposite{
	protected TabFolder tabFolder;
	protected static final String TABINDEX = "tabindex";
	/**
	 * The single child composite that exists at any time, owned by whichever tab was last built.
	 */
	protected Composite tempChildCmp;
	
	protected TabItem tbmaster;
	protected TabItem tbslave1;
	protected TabItem tbslave2;
	
	public TKBSynchronComposite(Composite parent, int style) {
		super(parent, style);
		// A GC is needed to measure text in pixels; it is disposed right after because it holds a
		// native resource.
		GC g = new GC(parent);
		int width = g.textExtent(TKBPWMMessages.DutyWarning).x;
		g.dispose();
		
		// Example: if DutyWarning measures 120 px, the tab folder asks for 600 px of width.
		width = width * 5;
		setLayout(new GridLayout(1,false));
		tabFolder = new TabFolder(this,SWT.NONE);
		// Fills in both directions but only grabs extra horizontal space.
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdtabFolder.widthHint = width;
		tabFolder.setLayoutData(gdtabFolder);
		
		//add master and slave tab items
		tbmaster = new TabItem(tabFolder, SWT.NONE);
		tbmaster.setText(TKBPWMMessages.Master + " (TKB0)");
		tbslave1 = new TabItem(tabFolder, SWT.NONE);
		tbslave1.setText(TKBPWMMessages.Slave + " (TKB1)");
		tbslave2 = new TabItem(tabFolder, SWT.NONE);
		tbslave2.setText(TKBPWMMessages.Slave + " (TKB2)");
	}
	

	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			addTabUI();
		}
	};
	
	protected void addTabUI(){
		//got Tab item name
		String tabName = tabFolder.getItem(tabFolder.getSelectionIndex())
				.getText();
		// Disposing the old composite keeps a single child alive; a tab left this way is rebuilt
		// when it is selected again.
		if (tempChildCmp != null)
			tempChildCmp.dispose();
		tempChildCmp = new Composite(tabFolder,SWT.NONE);
		GridLayout glComPORTn = new GridLayout(1,false);
		glComPORTn.horizontalSpacing = 5;
		tempChildCmp.setLayout(glComPORTn);
		addChildGui(tabName,tempChildCmp);
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(
				tempChildCmp);
	}
	
	/**
	 * Creates the UI of the child mode whose name the tab text contains.
	 * @param key tab text
	 * @param comp parent composite of the child UI
	 */
	protected void addChildGui(String key, Composite comp) {
		ICompositeSource guiSource;
		Allocatable inner;
		// The tab text is tested for TKB0 first, then TKB1, then TKB2. If the child is absent or
		// not an AbstractSynchChildMode, the new composite stays empty.
		if(key.contains("TKB0")){
			//master
			if (this.getAllocatable().containsChild("TKB0")) {
				inner = this.getAllocatable().getChild("TKB0");
				if (inner instanceof AbstractSynchChildMode) {
					guiSource = inner
							.getAdapter(ICompositeSource.class);
					guiSource.createComposite(comp, SWT.NONE);
				}
			}
		}else if(key.contains("TKB1")){
			//slave1
			if (this.getAllocatable().containsChild("TKB1")) {
				inner = this.getAllocatable().getChild("TKB1");
				if (inner instanceof AbstractSynchChildMode) {
					guiSource = inner
							.getAdapter(ICompositeSource.class);
					guiSource.createComposite(comp, SWT.NONE);
				}
			}
		}else if(key.contains("TKB2")){
			//slave2
			if (this.getAllocatable().containsChild("TKB2")) {
				inner = this.getAllocatable().getChild("TKB2");
				if (inner instanceof AbstractSynchChildMode) {
					guiSource = inner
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
	 * for extend designer which want to initialize UI to do something
	 */
	@Override
	protected void initializeUI() {
		// Each slave tab is removed when its child is absent, which shifts later tabs down:
		// without TKB1, the TKB2 tab takes index 1.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		if(!this.getAllocatable().containsChild("TKB1"))
		{
			tbslave1.dispose();
		}
		if(!this.getAllocatable().containsChild("TKB2"))
		{
			tbslave2.dispose();
		}
		// Tab selection events only come from user clicks, so the content of the tab selected now
		// is built here directly.
		addTabUI();
	}

	@Override
	protected void deinitializeUI() {
		// Only the listener is removed; the current child composite is left to be disposed with
		// the tab folder.
		tabFolder.removeSelectionListener(tabFolderSelectionListener);		
	}

	@Override
	protected void deinitializeOption() {
		
	}
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// The saved index depends on which slave tabs were removed, so it names a position, not a
		// particular TKB.
		preference.putInteger(TABINDEX, tabFolder.getSelectionIndex());

		return preference;
	}
	
	@Override
	public void setPreference(CompositePreference preference) {
		// SWT ignores an out-of-range index and sends no selection event for a programmatic
		// selection, so the content is rebuilt explicitly below.
		tabFolder.setSelection(preference.getInteger(TABINDEX));
		addTabUI();
	}
}
