/*
 * Initialization for the POE variant of the IP2 base. After the shared setup, it reads the
 * platform's PinCount property and device group. It then chooses the pin-tag resource path and
 * loads the per-function pin tag table that refreshTag in the base class consults.
 * initializeOptionSource rewrites the item names of the nine POE mode options so that each carries
 * its own POE number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.GetPinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractPOEIP2 extends AbstractPOEPOEG {

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		//set the value of property pincount
		ISMCProject smcProject = this.getAllocator().getContext()
				.getProject();
		IPlatform platform = getPlatform(smcProject);
		// Kept as the property's string; the int pinNo set by super.initialize comes from
		// getPinCount instead.
		pinCount = platform.getProperty("PinCount");
		deviceGroup = platform.getGroup();
		     // Must run before GetPinTagInfo is built, because the loader reads pinTagInforPath; a
		     // subclass overrides this hook to point at another device's table.
		     updateDeviceName();
	    getPinTags=new GetPinTagInfo(pinTagInforPath);
	    pinTagInfor=getPinTags.getPinTagInfo();
	}
	protected void updateDeviceName(){
		pinTagInforPath="resource/pinTagInfo/RX66T/pinTag.xml";	
	}
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
		// Puts the pin number into the names of the POE mode items
		IOption optPOE0mode = optionSource.getOption("poe0mode");
		IOption optPOE4mode = optionSource.getOption("poe4mode");
		IOption optPOE8mode = optionSource.getOption("poe8mode");
		IOption optPOE9mode = optionSource.getOption("poe9mode");
		IOption optPOE10mode = optionSource.getOption("poe10mode");
		IOption optPOE11mode = optionSource.getOption("poe11mode");
		IOption optPOE12mode = optionSource.getOption("poe12mode");
		IOption optPOE13mode = optionSource.getOption("poe13mode");
		IOption optPOE14mode = optionSource.getOption("poe14mode");

		setPOEModeItempinNo("0", optPOE0mode);
		setPOEModeItempinNo("4", optPOE4mode);
		setPOEModeItempinNo("8", optPOE8mode);
		setPOEModeItempinNo("9", optPOE9mode);
		setPOEModeItempinNo("10", optPOE10mode);
		setPOEModeItempinNo("11", optPOE11mode);
		setPOEModeItempinNo("12", optPOE12mode);
		setPOEModeItempinNo("13", optPOE13mode);
		setPOEModeItempinNo("14", optPOE14mode);
	}

	/**
	 * Every item of the option is renamed, e.g. an item named "POExxx mode" with pinNo "10"
	 * becomes "POE10 mode"; names without "xxx" stay unchanged.
	 */
	protected void setPOEModeItempinNo(String pinNo, IOption option) {
		// Replaces the "xxx" placeholder in each item name with the pin number
		for (IItem item : option.getItems()) {
			item.setName(item.getName().replace("xxx", pinNo));
		}
	}

	public String getId() {
		return "POE"; //$NON-NLS-1$
	}

	public String getType() {
		return "POE"; //$NON-NLS-1$
	}

	public String getName() {
		return "POE"; //$NON-NLS-1$
	}
    protected String getSettingId() {
		String id = "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2"; //$NON-NLS-1$
		return id;
	}
}
