package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;

/**
 * ConfigurationFileSource casts every file it generates to this type.
 */
public interface IFAACode extends ISWCFile {

	void setVersion(String version);

	void setCopyright(String copyright);

	ISMCProject getProject();

}
