package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;

import java.net.URL;

public interface ICode extends ISWCFile {
	public void setVersion(String version);
	public void setCopyright(String copyright);
	public void setTempleate(URL templeate);
	public void setProject(ISMCProject ismcProject);
}
