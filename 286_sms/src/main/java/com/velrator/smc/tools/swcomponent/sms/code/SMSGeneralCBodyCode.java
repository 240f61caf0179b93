/*
 * The project-wide SMS general .c file, generated only when the SMS component is in use.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.service.project.ISMCProject;

public class SMSGeneralCBodyCode extends AbstractSMSGeneralCode {

	public SMSGeneralCBodyCode(ISMCProject project) {
		super(project);
		setFileExtend("c");
		setGenerate(checkComponentInuse("com.velrator.smc.tools.swcomponent.sms"));
	}
}
