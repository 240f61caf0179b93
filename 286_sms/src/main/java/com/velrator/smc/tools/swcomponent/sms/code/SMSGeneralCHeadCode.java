/*
 * The project-wide SMS general .h file, generated only when the SMS component is in use.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.service.project.ISMCProject;

public class SMSGeneralCHeadCode extends AbstractSMSGeneralCode {

	public SMSGeneralCHeadCode(ISMCProject project) {
		super(project);
		setFileExtend("h");
		setGenerate(checkComponentInuse("com.velrator.smc.tools.swcomponent.sms"));
	}
}
