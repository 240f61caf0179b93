/*
 * Builds a tabbed settings panel for starting and stopping TKB units together: one master tab for
 * TKB0, plus slave tabs for TKB1, TKB2 or both. The constructor creates only an empty tab folder.
 * initializeUI later reads the allocator's display string and picks which tabs to add. Each tab
 * page embeds the panel that the matching child allocatable's ICompositeSource creates, so the
 * children's own composites do the actual editing. The selected tab index is saved and restored
 * through CompositePreference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class SimStartStopByTriggerComposite extends AbstractComposite {

	/**
	 * Tabs and pages are created only for the current resource combination, so fields for tabs
	 * that were not built stay null.
	 */
	protected TabFolder tabFolder;
	protected TabItem tbtmMaster;
	protected TabItem tbtmSlave1;
	protected TabItem tbtmSlave2;
	protected Composite compMaster;
	protected Composite compSlave1;
	protected Composite compSlave2;

	/**
	 * Holds the allocator display string read in initializeUI. It starts empty rather than null,
	 * so the equals checks there are never called on null.
	 */
	protected String resource = "";

	/**
	 * create the composite 
	 * @param parent
	 * @param style
	 */
	public SimStartStopByTriggerComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));

		tabFolder = new TabFolder(this, SWT.NONE);
		// The folder fills the single grid cell in both directions, so the tab pages grow with the
		// panel.
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		tabFolder.setLayoutData(gdtabFolder);
	}

	@Override
	protected void initializeUI() {
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		resource = optionSource.getAllocatable().getAllocator().getDisplay();

		// Only these three exact resource strings produce tabs, and any other value leaves the
		// folder empty. Each TabItem is created before its create method runs, because that method
		// attaches its page by calling setControl on that same tab field.
		if (resource.equals("TKB0_TKB1")) {
			// TKB0 tab
			tbtmMaster = new TabItem(tabFolder, SWT.NONE);
			tbtmMaster.setText(Messages.TKB3_ex_MasterTKB0);
			createMaster();

			// TKB1 tab
			tbtmSlave1 = new TabItem(tabFolder, SWT.NONE);
			tbtmSlave1.setText(Messages.TKB3_ex_SlaveTKB1);
			createSlave1();
		}

		if (resource.equals("TKB0_TKB2")) {
			// TKB0 tab
			tbtmMaster = new TabItem(tabFolder, SWT.NONE);
			tbtmMaster.setText(Messages.TKB3_ex_MasterTKB0);
			createMaster();

			// TKB2 tab
			tbtmSlave2 = new TabItem(tabFolder, SWT.NONE);
			tbtmSlave2.setText(Messages.TKB3_ex_SlaveTKB2);
			createSlave2();
		}

		if (resource.equals("TKB0_TKB1_TKB2")) {
			// TKB0 tab
			tbtmMaster = new TabItem(tabFolder, SWT.NONE);
			tbtmMaster.setText(Messages.TKB3_ex_MasterTKB0);
			createMaster();

			// TKB1 tab
			tbtmSlave1 = new TabItem(tabFolder, SWT.NONE);
			tbtmSlave1.setText(Messages.TKB3_ex_SlaveTKB1);
			createSlave1();

			// TKB2 tab
			tbtmSlave2 = new TabItem(tabFolder, SWT.NONE);
			tbtmSlave2.setText(Messages.TKB3_ex_SlaveTKB2);
			createSlave2();
		}
	}

	@Override
	protected void initializeOption() {

	}

	/**
	 * Creates the master page, looks up the child "TKB0", casts it to AbstractFunction and asks
	 * its ICompositeSource adapter for a panel that fills the page. A child that is not an
	 * AbstractFunction throws ClassCastException at the cast.
	 */
	protected void createMaster() {
		compMaster = new Composite(tabFolder, 4);
		compMaster.setLayout(new GridLayout(1, false));

		Allocatable child = this.getAllocatable().getChild("TKB0");
		AbstractFunction subchild = (AbstractFunction) child;
		ICompositeSource guiSource = subchild.getAdapter(ICompositeSource.class);
		Composite chipchannel = guiSource.createComposite(compMaster, SWT.NONE);
		GridData gdChipchannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		chipchannel.setLayoutData(gdChipchannel);

		tbtmMaster.setControl(compMaster);
	}

	/**
	 * Same steps as createMaster, for the child "TKB1" on the first slave page.
	 */
	protected void createSlave1() {
		compSlave1 = new Composite(tabFolder, 4);
		compSlave1.setLayout(new GridLayout(1, false));

		Allocatable child = this.getAllocatable().getChild("TKB1");
		AbstractFunction subchild = (AbstractFunction) child;
		ICompositeSource guiSource = subchild.getAdapter(ICompositeSource.class);
		Composite chipchannel = guiSource.createComposite(compSlave1, SWT.NONE);
		GridData gdChipchannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		chipchannel.setLayoutData(gdChipchannel);

		tbtmSlave1.setControl(compSlave1);
	}

	protected void createSlave2() {
		compSlave2 = new Composite(tabFolder, 4);
		compSlave2.setLayout(new GridLayout(1, false));

		Allocatable child = this.getAllocatable().getChild("TKB2");
		AbstractFunction subchild = (AbstractFunction) child;
		// case: Slave<-TKB2
		subchild.setChannel(ChannelLevel.Level0, "2");
		ICompositeSource guiSource = subchild.getAdapter(ICompositeSource.class);
		Composite chipchannel = guiSource.createComposite(compSlave2, SWT.NONE);
		GridData gdChipchannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		chipchannel.setLayoutData(gdChipchannel);

		tbtmSlave2.setControl(compSlave2);
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Stores the selected tab index under "TabSelect". SWT returns -1 when no tab is selected.
		preference.putInteger("TabSelect", tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);
		// Restores the saved tab index after the base class has applied the rest of the
		// preference.
		tabFolder.setSelection(preference.getInteger("TabSelect"));		
	}
}
