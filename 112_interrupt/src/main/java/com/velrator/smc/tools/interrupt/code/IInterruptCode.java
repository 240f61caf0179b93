package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * @NAME: IInterruptCode.java
 * 
 */
public interface IInterruptCode extends IFile {

	/**
	 * @DESCRIPTION:
	 * @return:
	 */
	String getRelativePath();

	/**
	 * @DESCRIPTION:
	 * @parameter: Map<String,TagDictionary> subTags
	 * @return:
	 */
	void addSubTags(Map<String, TagDictionary> subTags);

	/**
	 * @DESCRIPTION:
	 * @parameter: TagDictionary toptag, IGenerationSetting generationSetting
	 * @return:
	 */
	void addTopTags(TagDictionary toptag, IGenerationSetting generationSetting);

	/**
	 * @DESCRIPTION:
	 * @parameter: Globals galobals, IGenerationSetting generationSetting
	 * @return:
	 */
	boolean generate(Globals galobals, IGenerationSetting generationSetting);

	/**
	 * @DESCRIPTION:
	 * @return:
	 */
	String getTemplatePath();

	/**
	 * @DESCRIPTION:
	 * @parameter: IPath rootPath
	 * @return:
	 */
	void setRootPath(IPath rootPath);

	/**
	 * @DESCRIPTION:
	 * @parameter: IPath preRootPath
	 * @return:
	 */
	void setPreRootPath(IPath preRootPath);

	/**
	 * @DESCRIPTION:
	 * @parameter: String encode
	 * @return:
	 */
	void setEncode(String encode);

}
