package com.velrator.smc.tools.swcomponent.elcl.component.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;

/**
 * ConfigurationFileSource casts each of its files to this type, so every such file must implement
 * it.
 */
public interface IELCLCode extends ISWCFile {

    void setVersion(String version);

    void setCopyright(String copyright);

    ISMCProject getProject();
}
