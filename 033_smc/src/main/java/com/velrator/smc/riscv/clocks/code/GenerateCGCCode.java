/*
 * Generates one CGC source or header from a bundled template into the "general" subfolder, named
 * r_smc_ plus the template's file name. generateCode builds a ClockCode and fills in the header
 * tags, every global under its namespace dictionary, and the key and actual value of every enabled
 * binding. It then writes the file, sends a message when the file was written, and records whether
 * the merge conflicted.
 */
package com.velrator.smc.riscv.clocks.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.riscv.clocks.model.Binding;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.riscv.clocks.page.Messages;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class GenerateCGCCode extends AbstractBaseCode  {
	
	private String fileName;
	
	private boolean hasConflict;
	
	private boolean overwrited = true;

	public GenerateCGCCode(String filePath, IPath generatePath, ClockModel clockAllocator) {
		super(filePath, generatePath, clockAllocator);
		// For example, the template path /device/template/cgc_user.c gives r_smc_cgc_user.c.
		fileName = "r_smc_" + Paths.get(filePath).getFileName().toString();
	}

	public String getFileName() {
		// Splits at dots, so r_smc_cgc.c gives r_smc_cgc here and c from getFileExtend, which
		// returns the segment after the first dot.
		return this.fileName.split("\\.")[0];
	}

	public String getFileExtend() {
		return this.fileName.split("\\.")[1];
	}

	public IPath getGeneratePath() {
		return generatePath.append("general");
	}
	
	public boolean isOverwrited() {
		return this.overwrited;
	}
	
	protected void setOverwrited(boolean overwrited) {
		this.overwrited = overwrited;
	}

	public boolean hasConfliction() {
		return this.hasConflict;
	}
	
	protected void setConfliction(boolean conflict) {
		this.hasConflict = conflict;
	}
	
	@Override
	public void generateCode(Map<String, Global> globals, IGenerationSetting generationSetting) {
		// The flag is reset first, so it stays false when the template is missing or nothing was
		// written.
		setOverwrited(false);
		String templatePath = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.riscv", filePath);
		File template = new File(templatePath);
		if (!template.exists())
			return;
		try {
			ClockCode cgccode = new ClockCode(template.toURI().toURL(), fileName, generationSetting, clockAllocator.getSmcProject());
			cgccode.updateCodeHeaderFile();
			generateGlobalTags(cgccode.geTemplate(), globals);
			for(Binding binding: clockAllocator.getSettingService().getBindings()) {
				if(binding.getEnabled()) {
					cgccode.addTopTag(binding.getKey(), binding.getActualValue());
				}
			}
			boolean generated = cgccode.generate();
			if (generated)
			{
				setOverwrited(generated);
				IPath fullPath = getGeneratePath().append(fileName);
				String relativePath = fullPath
						.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
				String msg = "M03000002: " + Messages.ClockPage_Code_Generation;
				// The offset and length passed along mark the relative path inside the message,
				// which starts right after the message prefix.
				Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(),
						fullPath.toOSString(),
						cgccode.isConflicted());
			}
			setConfliction(cgccode.isConflicted());
		} catch (MalformedURLException e) {
			Utils.logException(e);
		}
	}

	/**
	 * Adds each global as a tag under the tag dictionary of its namespace
	 */
	protected void generateGlobalTags(Template codeTemplate, Map<String, Global> globles) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		for (Map.Entry<String, Global> entry : globles.entrySet()) {
			Global globle = entry.getValue();
			convertGlobalToTag(topTag, subTags, globle);
		}
	}

	private void convertGlobalToTag(TagDictionary topTag, Map<String, TagDictionary> subTags, Global globle) {
		TagDictionary parent = topTag;
		// Walks the namespace's dictionary names in order, reusing an existing dictionary by name
		// or creating one under the current parent, and adds the global's key and value to the
		// last one. An empty name list puts the tag at the top level. New dictionaries go into the
		// template's shared map, so later globals find them.
		for (String tagDicName : Global.getTagDicNames(globle.getNamespace())) {
			if (subTags.containsKey(tagDicName)) {
				parent = subTags.get(tagDicName);
			} else {
				TagDictionary subTag = new TagDictionary(tagDicName);
				subTag.setParent(parent);
				subTags.put(tagDicName, subTag);
				parent = subTag;
			}
		}
		parent.addTag(globle.getKey(), globle.getValue());
	}
}
