/*
 * Contract for one generated interrupt file: callers set the root path and encoding and then call
 * generate, while implementors name the template and the output folder and fill the tags.
 */
package com.velrator.smc.tools.interrupt.rl78.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public interface IInterruptCode extends IFile {
	public boolean generate(Globals galobals, IGenerationSetting generationSetting);

	public String getRelativePath();

	public void addSubTags(Map<String, TagDictionary> subTags);

	public void addTopTags(TagDictionary toptag);

	public String getTemplatePath();
	
	public void setRootPath(IPath rootPath);

	public void setEncode(String encode);
}
