/*
 * Builds the RX130 comparator B settings form on top of the shared CMPB composite. It removes the
 * output settings group for channel 0 on 48-pin devices and otherwise binds the output and
 * polarity controls to their options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.ui.CMPBComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX130CMPBComposite extends CMPBComposite {

	public RX130CMPBComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// On 48-pin devices channel 0 has no output, so the output settings are removed.
		if (getPinCounts(getAllocatable().getProject()).intValue() == 48
				&& "0".equalsIgnoreCase(getAllocatable()
						.getChannel(ChannelLevel.Level0))) {
			// Each child control is disposed first and then the group itself, so the whole output
			// section is removed from the form.
			Control[] children = grpOutputSetting.getChildren();
			for (Control item : children) {
				item.dispose();
			}
			grpOutputSetting.dispose();
		} else {
			// Only when the output group is kept are the output check box, the polarity label and
			// the polarity combo bound to their options.
			new CheckButtonBindingItem(btnOutput,
					optOutputEnable.getItem("Enable"));
			new LabelBindingOption(lblPolarity, optPolarity);
			new ComboBindingOption(cmbPolarity, optPolarity);
		}
	}
	
	/**
	 * Gets the device pin count through the platform service for the given project, the same
	 * lookup the component class performs.
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}
}
