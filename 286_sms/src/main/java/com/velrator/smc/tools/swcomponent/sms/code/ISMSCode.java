package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;

import java.net.URL;

public interface ISMSCode extends ISWCFile {

	void setVersion(String version);

	void setCopyright(String copyright);

	void setTemplate(URL template);
	
	void setProject(ISMCProject project);

}
