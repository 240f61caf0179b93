/*
 * Support condition that holds when the platform of the attached element's project belongs to a
 * given device group.
 */
package com.velrator.smc.tools.swcomponent.sms.setting.support;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

final class DeviceGrpSupportCondition extends AbstractBaseSupportCondition {

	private String groupName;
	
	/**
	 * Constructor.
	 * @param groupName The device group name.
	 */
	public DeviceGrpSupportCondition(String groupName) {
		this.groupName = groupName;
	}

	@Override
	protected boolean calculateSupported() {
		IBaseElement element = getAdapter(IBaseElement.class);
		if (element == null) {
			return false;
		}
		
		ISMCProject project = getProject(element);				
		if(project == null) {
			return false;
		}

		IPlatform platform = SMSUtility.getPlatform(project);
		// Exact, case-sensitive match of the platform's group against the configured name; with no
		// attached element or no resolvable project the condition is false instead.
		return platform.getGroup().equals(groupName);
	}

}
