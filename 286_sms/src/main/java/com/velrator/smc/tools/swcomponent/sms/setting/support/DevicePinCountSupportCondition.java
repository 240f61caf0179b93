/*
 * Support condition that holds when the platform of the attached element's project has a given pin
 * count.
 */
package com.velrator.smc.tools.swcomponent.sms.setting.support;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

final class DevicePinCountSupportCondition extends AbstractBaseSupportCondition {
	
	private String pinCount;
	
	/**
	 * Constructor.
	 * @param pinCount The device pin count.
	 */
	public DevicePinCountSupportCondition(String pinCount) {
		this.pinCount = pinCount;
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
		// The pin count is compared as text, so "64" matches a platform reporting 64 but "064"
		// does not; a missing element or project gives false.
		return String.valueOf(platform.getPinCount()).equals(pinCount);
	}

}
