/*
 * Contract for one generated clock code file: callers set the root and previous paths, relative
 * path, template and encoding before calling generate.
 */
package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;

import java.net.URL;

import org.eclipse.core.runtime.IPath;

public interface IClockCode extends IFile {
	
	/**
	 * In AbstractClockCode this returns false when nothing is written because the file wasn't
	 * created or the output is unchanged.
	 */
	public boolean generate(Globals globals, IGenerationSetting generationSetting);

	public void setRootPath(IPath rootPath);
	
	public void setPrePath(IPath preRootPath);
	
	public void setRelativePath(String path);
	
	public void addSubTag(String index, String key, String value);
	
	public void addTopTag(String key, String value);
	
	public String getRelativePath();
	
	public void setTempleate(URL path);
	
	public URL getTempleate();
	
	public void setEncode(String encode);
}
