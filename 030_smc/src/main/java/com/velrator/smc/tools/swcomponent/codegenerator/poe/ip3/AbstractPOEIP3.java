/*
 * Prepares the POE allocatable for this variant. After the parent's setup, it reads the project's
 * platform, records its "PinCount" property and group, and loads pin tag information from a
 * resource path built from that group. The id, type and name all return "POE", and the setting id
 * is this package's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.GetPinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;

public abstract class AbstractPOEIP3 extends AbstractPOEPOEG {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Runs first, because the lines below read getAllocator() and rely on the parent's setup.
		super.initialize(parent, allocator);
		
		ISMCProject smcProject = getAllocator()
					.getContext()
					.getProject();
	
		IPlatform platform = getPlatform(smcProject);		
		
		pinCount = platform.getProperty("PinCount");
		deviceGroup = platform.getGroup();
		
		// For a group "groupA" the path is "resource/pinTagInfo/groupA/pinTag.xml".
		pinTagInforPath = "resource/pinTagInfo/" + platform.getGroup() + "/pinTag.xml";
		getPinTags = new GetPinTagInfo(pinTagInforPath);
		// Tag info is read once here, from the reader built on the line above.
		pinTagInfor = getPinTags.getPinTagInfo();
		
	}
	
	@Override
	public String getId() {
		return "POE";
	}

	@Override
	public String getType() {
		return "POE";
	}

	public String getName() {
		return "POE";
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3";
	}

}
