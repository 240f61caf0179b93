/*
 * Template-based file. generateContent reads the subclass's template and marks it as the main
 * template. When a file with the same name and extension already exists in the pre-generate
 * folder, it appends that file's old code to the template before the subclass renders it. Static
 * helpers put the toolchain and platform globals, and any namespaced globals, into the template's
 * tag dictionaries, and supply the current date.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractTemplateFile extends AbstractSWCFile {

	public String generateContent(Globals globles) {
		Template codeTemplate = readTemplate();
		codeTemplate.setMainTemplate(true);

		// get original file content

		IPath preGeneratePath = getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(getFileName());
		preGeneratePath = preGeneratePath.addFileExtension(getFileExtend());

		File preGenerateFile = preGeneratePath.toFile();
		// A missing previous file is the first-generation case; the template is then rendered with
		// no old code.
		if (preGenerateFile.exists()) {
			getOldCode(codeTemplate, preGenerateFile);
		}

		String result = generate(codeTemplate, globles);
		return result;
	}

	protected abstract String generate(Template codeTemplate, Globals globles);

	protected abstract Template readTemplate();

	protected static void generateToolchainTags(Template codeTemplate, Globals globles) {
		// Nothing is added when there is no Toolchain/Name global, so templates must cope with a
		// missing toolchain tag; the platform helper below does the same for chipname.
		Global toolchain = globles.getGlobal("Toolchain", "Name"); //$NON-NLS-1$ //$NON-NLS-2$
		if (toolchain != null) {
			TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
			topTag.addTag("toolchain", toolchain.getValue()); //$NON-NLS-1$
		}
	}

	protected static void generatePlatformTags(Template codeTemplate, Globals globles) {
		Global platform = globles.getGlobal("Platform", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		if (platform != null) {
			TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
			topTag.addTag("chipname", platform.getValue()); //$NON-NLS-1$
		}
	}

	/**
	 * The map keys are ignored; each global's own namespace and key decide where its tag goes.
	 */
	protected static void generateGlobalTags(Template codeTemplate, Map<String, Global> globles) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();

		for (Map.Entry<String, Global> entry : globles.entrySet()) {
			convertGlobalToTag(topTag, subTags, entry.getValue());
		}
	}

	protected static void convertGlobalToTag(TagDictionary topTag, Map<String, TagDictionary> subTags, Global globle) {
		TagDictionary parent = topTag;
		// Walks the namespace's dictionary names in order, reusing a sub dictionary of that name
		// or creating one under the current parent. For example, the names A then B put A under
		// the top tag, B under A, and the tag in B. Because subTags is keyed by name alone, an
		// existing dictionary is reused wherever it sits.
		for (String tagDicName : Global.getTagDicNames(globle.getNamespace())) {
			if (subTags.containsKey(tagDicName)) {
				parent = subTags.get(tagDicName);
			}
			else {
				TagDictionary subTag = new TagDictionary(tagDicName);
				subTag.setParent(parent);
				subTags.put(tagDicName, subTag);
				parent = subTag;
			}
		}

		// With no dictionary names, the tag goes straight into the top dictionary.
		parent.addTag(globle.getKey(), globle.getValue());
	}

	protected static String getDate() {
		Date date = new Date();

		// Gives the current local date as four-digit year, two-digit month and two-digit day,
		// joined by hyphens.
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
		return from.format(date);
	}

	private void getOldCode(Template codeTemplate, File generateFile) {
		codeTemplate.getOldCode().append(getOldCode(generateFile));
	}

}
