/*
 * Produces one generated source file from a bundled template. generate loads the template and
 * feeds it the text of the file it will overwrite. It then fills the template's top and sub tag
 * dictionaries and writes the expanded code back. Subclasses supply the file name, extension,
 * template path, relative folder and sub tags. This class adds the shared top tags and turns each
 * project global into a tag nested by its namespace. setRootPath and setEncode must be called
 * before generate, because the output paths, the old-code read and the write all depend on them.
 */
package com.velrator.smc.tools.interrupt.rl78.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModelAdapter;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractInterruptCode implements IInterruptCode {
	private ISMCProject smcProject;
	/**
	 * Sub-tag dictionaries of the current template's symbol table, assigned during generate; while
	 * null, addSubTag does nothing.
	 */
	private Map<String, TagDictionary> subTags = null;
	private Template template = null;
	private TagDictionary toptag = null;
	private IPath rootPath;
	private String encode;

	public AbstractInterruptCode(ISMCProject smcProject) {
		this.smcProject = smcProject;
	}

	/**
	 * Appends the existing file's characters one by one to the template's old-code buffer, decoded
	 * with the configured encoding; a read failure is logged and keeps whatever was appended so
	 * far.
	 */
	private void getOldCode(Template codeTemplate, File generateFile) {
		if (generateFile.exists()) {
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(generateFile), encode);) {
				while (reader.ready()) {
					codeTemplate.getOldCode().append((char) reader.read());
				}

			} catch (IOException ex) {
				Logger.getGlobal().log(Level.WARNING, ex.getMessage(), ex);;
			}
		}
	}

	@Override
	public void setRootPath(IPath rootPath) {
		this.rootPath = rootPath;
	}

	@Override
	public void setEncode(String encode) {
		this.encode = encode;
	}
	
	/**
	 * Output folder: the root path followed by the subclass's relative folder, for example
	 * root/general; rootPath must already be set.
	 */
	public IPath getGeneratePath() {
		return rootPath.append(getRelativePath());
	}

	/**
	 * The previous code is read from the file that this generation overwrites.
	 */
	@Override
	public IPath getPreGeneratePath() {
		return getGeneratePath();
	}

	/**
	 * Loads a fresh template on every call. Returns false when no template is found or the output
	 * file cannot be created. A failed write is logged, and false is returned.
	 */
	@Override
	public boolean generate(Globals galobals, IGenerationSetting generationSetting) {

		boolean iscreate = true;
		this.template = loadTemplate();
		if (this.template == null) {
			return false;
		}

		// get source old code.
		IPath preGeneratePath = getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(this.getFileName());

		preGeneratePath = preGeneratePath.addFileExtension(this.getFileExtend());
		File preGenerateFile = preGeneratePath.toFile();
		// The old code must be read here, before the output stream opened below truncates the same
		// file.
		if (preGenerateFile.exists()) {
			getOldCode(this.template, preGenerateFile);
		}

		IPath outputPath = rootPath.append(getRelativePath());
		outputPath.toFile().mkdirs();
		outputPath = outputPath.append(this.getFileName()).addFileExtension(this.getFileExtend());
		File file = outputPath.toFile();
		if (!file.exists()) {
			try {
				iscreate = file.createNewFile();
			} catch (IOException createFailure) {
				Logger.getGlobal().log(Level.WARNING, createFailure.getMessage(), createFailure);
				return false;
			}
		}

		if (!iscreate) {
			return iscreate;
		}

		// The fields must be set before addTopTags and addSubTags run, because addSubTag writes
		// through them; globals are added last, into the same symbol table.
		this.template.setMainTemplate(true);
		this.subTags = this.template.getSymbolTable().getSubTag();
		this.toptag = this.template.getSymbolTable().getTopTag();
		addTopTags(this.toptag);
		addSubTags(this.subTags);
		generateGlobalTags(this.template, galobals.getGlobals());

		String result = this.template.getCode().toString();
		// Written with the configured encoding, the same one used to read the old code, although
		// the template itself is read as UTF-8.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), encode);) {
			writer.write(result);
			writer.flush();

		} catch (IOException ex) {
			InterruptUtility.logException(ex);
			return false;
		}
		return true;
	}

	@Override
	public void addTopTags(TagDictionary toptag) {

		// Joins name and extension, for example r_smc_interrupt and c give r_smc_interrupt.c; the
		// today tag uses the yyyy-MM-dd format.
		toptag.addTag("filename", this.getFileName() + "." + this.getFileExtend());

		toptag.addTag("today", this.getDate());
		toptag.addTag("copyright", "2019, 2020 Example Vendor Ltd.");
		toptag.addTag("version", "1.0.0");
		
		// The chip name is the platform id from the platform service's entry for this project.
		ServiceReader<IPlatformService, String> getPlatformId =
				new ServiceReader<IPlatformService, String>(IPlatformService.class) {

					@Override
					protected String operation(IPlatformService service) {
						IPlatformServiceEntry entry = service.getServiceEntry(smcProject);
						return entry.getPlatform().getId();
					}
		};
		String platformId = getPlatformId.run();
		
		toptag.addTag("chipname", platformId);
	}

	/**
	 * Returns null only when the bundle path is not found; a read failure is logged and still
	 * yields a template built from the characters read so far.
	 */
	private Template loadTemplate() {
		StringBuilder builder = new StringBuilder();
		String path = PathUtility.getBundlePath("com.velrator.smc.tools.interrupt.rl78", getTemplatePath());
		if (path == null) {
			return null;
		}
		File file = new File(path);
		try (InputStreamReader reader = new InputStreamReader(file.toURI().toURL().openStream(), "UTF-8");) {
			while (reader.ready()) {
				builder.append((char) reader.read());
			}
		} catch (IOException ex) {
			InterruptUtility.logException(ex);
		}
		return new Template(builder.toString().toCharArray(), this.smcProject);
	}

	private String getDate() {
		Date date = new Date();
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		return from.format(date);
	}

	protected String getEmptySpace(int spaceCount, String priority) {
		int space = spaceCount - priority.length();
		return getEmptySpace(space);
	}

	protected String getEmptySpace(int spaceCount, IInterruptFunction interruptFunc) {
		// Width minus both name lengths, so the next column lines up; for example 30 - 4 - 12
		// gives 14 spaces.
		int space = spaceCount - InterruptModelAdapter.getPeripheralName(interruptFunc).length()
				- interruptFunc.getName().length();
		return getEmptySpace(space);
	}

	protected String getEmptySpace(int space) {
		int tmpSpace = space;
		// a width of zero is not a valid format, so always pad with at least one space
		if (tmpSpace <= 0) {
			tmpSpace = 1;
		}
		// Formatting an empty string with %ns yields exactly n spaces.
		String temp = "%" + tmpSpace + "s";
		return String.format(temp, "");
	}

	/**
	 * Adds the key to the sub dictionary named by index, creating that dictionary when absent. It
	 * then makes the top tag its parent and stores it under its own name.
	 */
	protected void addSubTag(String index, String key, String value) {
		if (this.subTags != null) {
			TagDictionary subtag = this.subTags.get(index);
			if (subtag == null) {
				subtag = new TagDictionary(index);
			}
			subtag.addTag(key, value);
			subtag.setParent(this.toptag);
			this.subTags.put(subtag.getName(), subtag);
		}
	}

	protected void generateGlobalTags(Template codeTemplate, Map<String, Global> globles) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		for (Map.Entry<String, Global> entry : globles.entrySet()) {
			convertGlobalToTag(topTag, subTags, entry.getValue());
		}
	}

	/**
	 * Walks the namespace's dictionary names from the top tag down, reusing an existing dictionary
	 * as is or creating a missing one under the previous level. The key and value go into the last
	 * level, or into the top tag when there are no names.
	 */
	private void convertGlobalToTag(TagDictionary topTag, Map<String, TagDictionary> subTags, Global globle) {
		TagDictionary parent = topTag;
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
