/*
 * Generated-file contract that adds setters for the template URL and the owning project.
 */
package com.velrator.smc.tools.swcomponent.qe.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;

import java.net.URL;

public interface   IQeCode extends ISWCFile {

    void setTempleate(URL template);

    void setProject(ISMCProject project);

}
