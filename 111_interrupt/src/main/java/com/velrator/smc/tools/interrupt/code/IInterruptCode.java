/*
 * Contract for one generated interrupt file: generate writes it in the given encoding, and the two
 * add hooks fill the template's tags.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.content.IFile;
import com.velrator.smc.parser.tagstrategy.TagDictionary;

import java.util.Map;

public interface IInterruptCode extends IFile {

	public boolean generate(String encode);
	
	public void addSubTags(Map<String, TagDictionary> subTags);
	
	public void addTopTags(TagDictionary toptag);
	
	public String getTemplatePath();
}
