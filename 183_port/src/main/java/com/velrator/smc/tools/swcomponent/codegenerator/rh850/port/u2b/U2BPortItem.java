/*
 * Represents a single U2B port pin. It stores the port mode it is given and supplies its own
 * composite and binding id. During option setup it first lets the base class run, then adjusts
 * option items according to its Level1 (port) and Level2 (pin) channel strings, the device group
 * from the platform service, and register flags read from pininfor. Except for the drive-strength
 * option passed in, the helper methods work on the inherited options field rather than on the
 * optionSource parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui.U2BPortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BPortItem extends AbstractPortItem {
	/**
	 * Register flags are compared with this exact lowercase text. A null flag or "TRUE" therefore
	 * counts as not set.
	 */
	private static final String TRUE = "true";

	public U2BPortItem(String portmode) {
		this.portmode = portmode;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BPortItemCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.portitem";
    }

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The option may be null; changeDriveDisplay returns without doing anything in that case.
		Option option = optionSource.getOption("drivestrength");
		// Drive Strength items
		if ("11".equals(getChannel(ChannelLevel.Level1))
				&& ("2".equals(getChannel(ChannelLevel.Level2)) || "5".equals(getChannel(ChannelLevel.Level2))
				|| "7".equals(getChannel(ChannelLevel.Level2)) || "9".equals(getChannel(ChannelLevel.Level2)))) {

			changeDriveDisplay(option);
		}

		if ("14".equals(getChannel(ChannelLevel.Level1))
				&& ("0".equals(getChannel(ChannelLevel.Level2)) || "3".equals(getChannel(ChannelLevel.Level2)))) {

			changeDriveDisplay(option);
		}

		// Safety trigger display
		setSafetriggerDisplay();

		// Input buffer control register display
		setInputbufferDisplay();

		// Error In Open Drain Register Register
		setErrorInOpenDraincontrol();

		// DNF Setting Register
		setDNFSettingcontrol();
	}

	/**
	 * String.replace changes every "2" in the highItem name to "1", not only the first one.
	 */
	private void changeDriveDisplay(Option option) {
		if (option == null) {
			return;
		}
		Item item = option.getItem("highItem");
		if (item != null) {
			item.setName(item.getName().replace("2", "1"));
		}
	}

	private void setSafetriggerDisplay() {
		// Unmasks trigger items 4 to 7 only when the Safetrigger option exists. The items returned
		// by getAnyItem are used without a null check.
		if (options.getOption("Safetrigger") != null) {
			options.getOption("Safetrigger").getAnyItem("trigger4Item").setMasked(false);
			options.getOption("Safetrigger").getAnyItem("trigger5Item").setMasked(false);
			options.getOption("Safetrigger").getAnyItem("trigger6Item").setMasked(false);
			options.getOption("Safetrigger").getAnyItem("trigger7Item").setMasked(false);
		}
	}

	private void setInputbufferDisplay() {

		// The platform lookup runs on every call, even when no condition below matches. Its group
		// string is needed only by the port 12 case.
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPlatformServiceEntry entry = PORTPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
		IPlatform platform = entry.getPlatform();
		String device = platform.getGroup();

		if ("10".equals(getChannel(ChannelLevel.Level1)) && "5".equals(getChannel(ChannelLevel.Level2))) {

			// This case and the ones below call getOption("inputbuffer") without a null check, so
			// they expect that option to exist for the matching pins.
			options.getOption("inputbuffer").getAnyItem("shmtmscItem").setMasked(false);
		}
		if ("11".equals(getChannel(ChannelLevel.Level1))
				&& ("3".equals(getChannel(ChannelLevel.Level2)) || "4".equals(getChannel(ChannelLevel.Level2))
				|| "6".equals(getChannel(ChannelLevel.Level2)))) {

			options.getOption("inputbuffer").getAnyItem("shmtmscItem").setMasked(false);
		}
		if ("22".equals(getChannel(ChannelLevel.Level1))
				&& ("1".equals(getChannel(ChannelLevel.Level2)) || "2".equals(getChannel(ChannelLevel.Level2))
				|| "4".equals(getChannel(ChannelLevel.Level2)) || "8".equals(getChannel(ChannelLevel.Level2)))) {

			options.getOption("inputbuffer").getAnyItem("shmtmscItem").setMasked(false);
		}
		// Only the port 12 pins also depend on the device group being "RH850U2B10". The other
		// ports match on channel numbers alone.
		if ("RH850U2B10".equals(device) && "12".equals(getChannel(ChannelLevel.Level1))
				&& ("1".equals(getChannel(ChannelLevel.Level2)) || "3".equals(getChannel(ChannelLevel.Level2))
				|| "7".equals(getChannel(ChannelLevel.Level2)) || "9".equals(getChannel(ChannelLevel.Level2)))) {

			options.getOption("inputbuffer").getAnyItem("shmtmscItem").setMasked(false);
		}

	}

	/**
	 * Set display for Errror In Open Drain setting Register
	 */
	protected void setErrorInOpenDraincontrol() {

		// Unmasks pinlevel only when the pin's error-in-open-drain register flag is exactly
		// "true".
		if (TRUE.equals(pininfor.getErrorInOpenDrainRegister())) {
			options.getAnyOption("pinlevel").setMasked(false);
		}
	}
	
	/**
	 * Set display for DNF setting Register
	 */
	protected void setDNFSettingcontrol() {

		// Both DNF options are unmasked together, based on the one flag.
		if (TRUE.equals(pininfor.getDnfSettingRegister())) {
			options.getAnyOption("enabledne").setMasked(false);
			options.getAnyOption("EdgeSelect").setMasked(false);
		}
	}
}
