/*
 * Supplies a file name and extension fixed at construction to the shared generation in
 * AbstractPFCPinCode and adds no sub-tags.
 */
package com.velrator.smc.tools.pins.codes.rcar;

import com.velrator.smc.content.IFile;
import com.velrator.smc.parser.tagstrategy.TagDictionary;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class PFCHeadCode extends AbstractPFCPinCode implements IFile
{

	private String fileName;
	private String extend;
	private IPath generatePath;

	public PFCHeadCode(String fileName, String extend, IPath generatePath)
	{
		super();
		this.fileName = fileName;
		this.extend = extend;
		this.generatePath = generatePath;

	}

	@Override
	public String getFileName()
	{
		return this.fileName;
	}

	@Override
	public String getFileExtend()
	{
		return this.extend;
	}

	@Override
	protected void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags)
	{

	}

	/**
	 * Returns the stored path with a "general" segment appended; the stored path itself is left as
	 * it is.
	 */
	public IPath getGeneratePath()
	{
		return this.generatePath.append("general");
	}

}
