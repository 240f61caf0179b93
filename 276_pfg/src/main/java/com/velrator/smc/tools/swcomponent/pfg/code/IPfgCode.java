/*
 * Contract for a PFG file: it takes the template resource URL and exposes its project.
 */
package com.velrator.smc.tools.swcomponent.pfg.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;

import java.net.URL;

public interface IPfgCode extends ISWCFile {

	void setTempleate(URL template);
	
	ISMCProject getProject();
}
