/*
 * Builds the RX24T D/A settings panel on the shared DA1B composite. It binds the data-format radio
 * buttons, disposes widgets the RX24T lacks and uses the project platform's RAM size to choose
 * between binding channel 1 with its A/D sync checkbox or disposing both. Channel 0 is bound in
 * every case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx24t.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;

public class RX24TDAComposite extends DA1BComposite {
	/**
	 * Must match RX24TDA.RAMSIZE so the panel hides the same channel that the option source masks.
	 */
	private static final int RAMSIZE = 32;

	public RX24TDAComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Left and right alignment radios each select one item of the data-format option.
	 */
	@Override
	protected void commonInitializeUI()
	{
	    new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment,
	            optDataFormat.getItem("Left"));
	    new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment,
	            optDataFormat.getItem("Right"));
	}

	@Override
	protected void deviceInitialzeUI() {
		// Dispose unvalid UI
		this.grpDAConverControl.dispose();
		this.chkDA0Amplif.dispose();
		this.chkDA1Amplif.dispose();
		this.chkDA0ASW.dispose();
		this.chkDA1ASW.dispose();
		// The reference-voltage group goes too, since RX24TDA masks VRefSelect.
		this.grpRefVol.dispose();
		
		final IPlatform platform = this.getPlatform();
		int ramSize = platform.getRamSize();
		// For example, a RAM size of 32 keeps grpChannel1 and grpDAADSync and binds their
		// checkboxes; any other size disposes both groups, so nothing is bound to them.
		if (ramSize == RAMSIZE)
		{
			// Set name for S12AD1Sync
			chkS12AD1.setText(Messages.DAADSyncChk);
			// Bind CheckBox to option
			new CheckButtonSelectionBindingToOptionSelection(chkDA1,
					optDA1.getItem("Enable"));
			new CheckButtonSelectionBindingToOptionSelection(chkS12AD1,
					optS12AD1.getItem("Enable"));
		}
		else
		{
			this.grpDAADSync.dispose();
			this.grpChannel1.dispose();
		}
		new CheckButtonSelectionBindingToOptionSelection(chkDA0,
				optDA0.getItem("Enable"));

	}

	/**
	 * Resolves the platform through the allocatable's project, the same service path that RX24TDA
	 * uses via its allocator.
	 */
	public IPlatform getPlatform() {
		final ISMCProject project = this.getAllocatable().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return platform;
	}
}
