package com.velrator.smc.tools.swcomponent.rtosconfigurator.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;

import java.net.URL;

/**
 * File class
 *
 */
public interface ICode extends ISWCFile{
	public void setVersion(String version);
	public void setCopyright(String copyRight);
	public void setEncode(String encode);
	public ISMCProject getProject();
	public void setTempleate(URL templete);
}
