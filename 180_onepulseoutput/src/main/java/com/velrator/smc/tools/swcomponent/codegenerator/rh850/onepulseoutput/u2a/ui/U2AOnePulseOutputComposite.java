/*
 * Adapts the one-pulse output settings panel for U2A. After the base panel is built, initializeUI
 * keeps either the TAUD input select group or the input setting group, depending on whether the
 * unit is "2". On the RH850U2A6 group, it then either shows a TAUD2 input label, formatted from
 * U2ATAUOptionPinTools data in place of the combo box, or drops that label. createInputTaud2Group
 * adds the label that initializeUI later fills or disposes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a.U2ATAUOptionPinTools;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The Class U2AOnePulseOutputComposite.
 */
public class U2AOnePulseOutputComposite extends OnePulseOutputComposite {

	/**
	 * Instantiates a new u 2 a one pulse output composite.
	 *
	 * @param parent the parent
	 * @param style  the style
	 */
	public U2AOnePulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// The base class creates the widgets first; the branches below only dispose or fill them,
		// so they must already exist.
		super.initializeUI();
		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IPlatform platform = getPlatform();
		String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
		String channelm = getAllocatable().getChannel(ChannelLevel.Level1);
		// Any unit other than "2" disposes grpInputSetting, and SWT disposes lbltaud2 with it as
		// its child.
		if (!"2".equals(channelLevel0)) {
			grpInputSetting.dispose();
		} else {
			grptaudinputsel.dispose();
			// Only the RH850U2A6 group has TAUD2 input entries; on any other group the label is
			// removed.
			if ("RH850U2A6".equals(platform.getGroup())) {
				isU2A6(channelLevel0, channelm, String.valueOf(platform.getPinCount()));
			} else {
				lbltaud2.dispose();
			}
		}

	}

	/**
	 * Puts lbltaud2 inside grpInputSetting, spanning two grid columns with a width hint of 200, so
	 * initializeUI can fill or dispose it.
	 */
	@Override
	protected void createInputTaud2Group() {
		super.createInputTaud2Group();
		lbltaud2 = new Label(grpInputSetting, SWT.NONE);
		gdlblTaud2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gdlblTaud2.widthHint = 200;
		lbltaud2.setLayoutData(gdlblTaud2);
	}

	/**
	 * Gets the platform.
	 *
	 * @return the platform
	 */
	private IPlatform getPlatform() {
		// The platform is read for the allocator's project.
		ISMCProject smcProject = this.getAllocatable().getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}

		};
		return platFormReader.run();
	}

	/**
	 * Shows the TAUD2 input text for RH850U2A6, or disposes the label if there is none.
	 *
	 * @param channelLevel0 the channel level 0
	 * @param channelm      the channelm
	 * @param pins          the pins
	 */
	private void isU2A6(String channelLevel0, String channelm, String pins) {
		U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
		String taud2Input = u2AOPT.taud2OptionIdList(pins, channelLevel0, channelm);
		// "empty" is the marker taud2OptionIdList returns when there is no TAUD2 entry.
		if (taud2Input.equals("empty")) {
			lbltaud2.dispose();
		} else {
			// The text label takes the place of the input combo box.
			cbinput.dispose();
			// Placeholders: #m becomes the unit, #q the mapped number, and #p the channel; for
			// example, unit "2", channel "13" and 156 pins give #q "13".
			String input = Messages.textlbTaud2.replace("#m", channelLevel0);
			input = input.replace("#q", taud2Input);
			input = input.replace("#p", channelm);
			lbltaud2.setText(input);
		}
	}
}
