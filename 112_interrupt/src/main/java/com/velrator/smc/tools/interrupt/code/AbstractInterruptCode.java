/*
 * Produces one generated source file from a bundled template and reconciles it with the copy
 * written by an earlier run. generate loads the template, reads the earlier file under the
 * pre-root path into the template's old-code buffer, makes sure the output file exists under the
 * root path, fills the template's top and sub tag dictionaries (addTopTags, addSubTags, then
 * project globals), and then compares, merges and writes the text. setRootPath, setPreRootPath and
 * setEncode have to be called before generate, because path building and text encoding read those
 * fields. The subTags and toptag fields hold the current template's dictionaries so that addSubTag
 * can attach entries while addSubTags runs.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.merge.ConflictDocumentParser;
import com.velrator.smc.content.merge.DocumentMerger;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.model.InterruptModelAdapter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.internal.filebuffers.SynchronizableDocument;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.IDocument;

/**
 * @NAME: AbstractInterruptCode.java
 * 
 */
public abstract class AbstractInterruptCode implements IInterruptCode {
	/**
	 * smc project
	 */
	protected ISMCProject smcProject;
	/**
	 * sub tag
	 */
	private Map<String, TagDictionary> subTags = null;

	/**
	 * template
	 */
	private Template template = null;

	/**
	 * top tag
	 */
	private TagDictionary toptag = null;

	/**
	 * root path
	 */
	private IPath rootPath;

	/**
	 * pre root path
	 */
	private IPath preRootPath;

	/**
	 * encode
	 */
	private String encode;

	/**
	 * hasConflict
	 */
	private boolean hasConflict;

	/**
	 * has been generated
	 */
	private boolean overwrited = true;

	/**
	 * @DESCRIPTION: Constructor Method
	 * @parameter:
	 * @return:
	 */
	public AbstractInterruptCode(ISMCProject smcProject) {
		this.smcProject = smcProject;

	}

	/**
	 * @param codeTemplate
	 */
	private void getOldCode(Template codeTemplate, File generateFile) {
		// Appends the earlier file's characters to the template's old-code buffer, decoded with
		// the configured encoding; on an IOException a warning is logged and whatever was already
		// read stays in the buffer.
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(
				generateFile), encode)) {
			while (in.ready()) {
				codeTemplate.getOldCode().append((char) in.read());
			}
		} catch (IOException e) {
			Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
		}
	}

	/**
	 * @param rootPath
	 */
	@Override
	public void setRootPath(IPath rootPath) {
		this.rootPath = rootPath;
	}

	/**
	 * @param preRootPath
	 */
	@Override
	public void setPreRootPath(IPath preRootPath) {
		this.preRootPath = preRootPath;
	}

	/**
	 * @param encode
	 */
	@Override
	public void setEncode(String encode) {
		this.encode = encode;
	}

	/**
	 * @return
	 */
	public IPath getGeneratePath() {
		// rootPath must have been set through setRootPath, or this throws a NullPointerException;
		// getPreGeneratePath has the same rule for preRootPath.
		return rootPath.append(getRelativePath());
	}

	/**
	 * @return
	 */
	public IPath getPreGeneratePath() {
		return preRootPath.append(getRelativePath());
	}

	/**
	 * @return
	 */
	public boolean isOverwrited() {
		return overwrited;
	}

	/**
	 * @param overwrited
	 */
	protected void setOverwrited(boolean overwrited) {
		this.overwrited = overwrited;
	}

	/**
	 * @return
	 */
	@Override
	public boolean hasConfliction() {
		return hasConflict;
	}

	/**
	 * @param conflict
	 */
	protected void setConfliction(boolean conflict) {
		this.hasConflict = conflict;
	}

	/**
	 * @param galobals
	 * @param generationSetting
	 * @return
	 */
	@Override
	public boolean generate(Globals galobals,
			IGenerationSetting generationSetting) {

		// Cleared first, so overwrited is true only after this call has written the file.
		setOverwrited(false);
		this.template = loadTemplate();

		// loadTemplate returns null only when the template path cannot be found in the bundle, and
		// then nothing is generated.
		if (this.template == null) {

			return false;
		}

		IPath preGeneratePath = getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(getFileName());
		preGeneratePath = preGeneratePath.addFileExtension(getFileExtend());
		File preGenerateFile = preGeneratePath.toFile();
		// With no earlier file, the old-code buffer keeps whatever the new template starts with,
		// and that is what the new text is compared against.
		if (preGenerateFile.exists()) {
			getOldCode(this.template, preGenerateFile);
		}

		IPath outputPath = getGeneratePath();

		// The mkdirs result is ignored; a directory that cannot be made shows up as a failure of
		// createNewFile below.
		outputPath.toFile().mkdirs();

		outputPath = outputPath.append(getFileName() + "." + getFileExtend());

		File file = outputPath.toFile();
		// Starts true so that an existing file is reused; only creating a new file can make it
		// false.
		boolean iscreate = true;
		if (!file.exists()) {
			try {
				iscreate = file.createNewFile();
			} catch (IOException e) {
				Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
				return false;
			}
		}

		if (!iscreate) {

			Logger.getGlobal().log(Level.WARNING, "It's not be created!");

			return iscreate;
		}

		this.template.setMainTemplate(true);

		// Stored in fields so that addSubTag, called from subclass addSubTags, can reach the same
		// dictionaries.
		subTags = this.template.getSymbolTable().getSubTag();
		toptag = this.template.getSymbolTable().getTopTag();
		this.addTopTags(toptag, generationSetting);
		this.addSubTags(subTags);

		// Globals go in after the subclass tags, under dictionaries named by each global's
		// namespace.
		generateGlobalTags(this.template, galobals.getGlobals());

		String result = this.template.getCode().toString();
		String preResult = this.template.getOldCode().toString();

		// When the text differs from the earlier output, the merge result replaces the fresh text,
		// so user edits kept by the merger survive.
		if (!isSameText(result, preResult)) {
			result = mergeContent(result, preResult);
		}

		// If output and earlier file share one path and the merged text equals the earlier text,
		// nothing is written and false is returned.
		if (!shouldOutputToFile(result, preResult)) {
			return false;
		}

		// A write failure is logged, leaves overwrited false and still reaches the return of true.
		try (OutputStreamWriter out = new OutputStreamWriter(
				new FileOutputStream(file), this.encode)) {
			out.write(result);
			out.flush();

			setOverwrited(true);
		} catch (IOException e) {
			Activator.logException(e);
		}

		return true;
	}

	/**
	 * @param generationResult
	 * @param preGenerationResult
	 * @return
	 */
	private boolean isSameText(String generationResult,
			String preGenerationResult) {
		try {
			// Round-trips the text through the target charset so that it matches what would be on
			// disk; with "US-ASCII", for example, "é" becomes "?" before the comparison. If the
			// encoding is not supported, the unconverted text is compared.
			generationResult = new String(generationResult.getBytes(encode),
					this.encode);
		} catch (Exception e) {
			Activator.logException("Fail to get generation result", e);
		}
		// Passes only when the previous text equals the new text.
		return preGenerationResult.equals(generationResult);
	}

	protected String mergeContent(String result, String preResult) {
		// The left side is the earlier text after ConflictDocumentParser has processed it; the
		// right side is the fresh generation.
		final IDocument conflictDocument = new SynchronizableDocument();
		conflictDocument.set(preResult);

		final IDocument thisDocument = new SynchronizableDocument();
		thisDocument.set(result);

		DocumentMerger merger = new DocumentMerger(
				new DocumentMerger.IDocumentMergerInput() {

					// Each request for 'L' parses the earlier text again into a new document; any
					// other contributor gets the fresh document.
					public IDocument getDocument(char contributor) {
						if ('L' == contributor) {
							// Left
							ConflictDocumentParser conflictDocumentParser = new ConflictDocumentParser(
									conflictDocument);
							IDocument lastDocument = new SynchronizableDocument();
							conflictDocumentParser.parseDocument(lastDocument,
									true);
							return lastDocument;
						}
						// Right
						return thisDocument;
					}
				});
		// The conflict flag from this merge is what hasConfliction reports afterwards.
		this.setConfliction(merger.hasConflict());
		return merger.getMergeResult();
	}

	/**
	 * @param generationResult
	 * @param preGenerationResult
	 * @return
	 */
	private boolean shouldOutputToFile(String generationResult,
			String preGenerationResult) {
		File preGenerateFile = this.getPreGenerateFile();
		File generateFile = this.getGenerateFile();

		// A different pre-root and root location always leads to a write, even when the text is
		// unchanged, so the new location gets its file.
		if (!generateFile.equals(preGenerateFile))
			return true;

		return !this.isSameText(generationResult, preGenerationResult);
	}

	/**
	 * Builds the same directory, name and extension path as generate uses for the earlier file.
	 */
	private File getPreGenerateFile() {
		IPath preGenerateFilePath = this.getPreGeneratePath();
		preGenerateFilePath = preGenerateFilePath.append(this.getFileName());
		preGenerateFilePath = preGenerateFilePath.addFileExtension(this
				.getFileExtend());
		return preGenerateFilePath.toFile();
	}

	private File getGenerateFile() {
		IPath generateFilePath = this.getGeneratePath();
		generateFilePath = generateFilePath.append(this.getFileName());
		generateFilePath = generateFilePath.addFileExtension(this
				.getFileExtend());
		return generateFilePath.toFile();
	}

	/**
	 * @param topTag
	 * @param generationSetting
	 */
	@Override
	public void addTopTags(TagDictionary toptag,
			IGenerationSetting generationSetting) {
		// For example, file name "Config" and extension "h" give the tag "Config.h".
		toptag.addTag("filename", getFileName() + "." + getFileExtend()); //$NON-NLS-1$ //$NON-NLS-2$
		// Get current date or not
		if (generationSetting.getOutputGenDate()) {
			toptag.addTag("today", getDate());
		}

		toptag.addTag("version", "1.5.0"); //$NON-NLS-1$

		String platformId = PlatformUtility.getDeviceId(this.smcProject);

		toptag.addTag("chipname", platformId);

		String tagKey = "toolchain";

		// The checks run in order and the first match wins; "iccrh850" also contains "ccrh", so it
		// has to be tested before "ccrh". An id matching none of them becomes "common".
		if (this.getToolchain().contains("ghsrh850")) {
			toptag.addTag(tagKey, "ghsrh850");
		} else if (this.getToolchain().contains("iccrh850")) {
			toptag.addTag(tagKey, "iccrh850");
		} else if (this.getToolchain().contains("ccrh")) {
			toptag.addTag(tagKey, "ccrh");
		} else {
			toptag.addTag(tagKey, "common");
		}

	}

	/**
	 * @return
	 */
	private Template loadTemplate() {
		// The template is always decoded as UTF-8, whatever encoding the output uses; a read error
		// gives a template made from the characters read so far.
		StringBuilder builder = new StringBuilder();

		String path = PathUtility.getBundlePath(Activator.PLUGIN_ID,
				getTemplatePath());

		if (path == null) {

			return null;
		}

		File file = new File(path);

		try (InputStreamReader in = new InputStreamReader(file.toURI().toURL()
				.openStream(), "UTF-8")) {
			while (in.ready()) {
				builder.append((char) in.read());
			}
		} catch (IOException e) {
			Activator.logException(e);
		}

		return new Template(builder.toString().toCharArray(), smcProject);
	}

	/**
	 * @return
	 */
	private String getDate() {
		Date date = new Date(); // current date

		// Today's date from the system clock, with a four-digit year, then month and day joined by
		// hyphens.
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$

		return from.format(date);
	}

	/**
	 * @param spaceCount
	 * @param priority
	 * @return
	 */
	protected String getEmptySpace(int spaceCount, String priority) {
		// Width minus the text length; spaceCount 10 with priority "12" gives 8 spaces.
		int space = spaceCount - priority.length();
		return getEmptySpace(space);
	}

	/**
	 * @param spaceCount
	 * @param interruptFunc
	 * @return
	 */
	protected String getEmptySpace(int spaceCount,
			IInterruptFunction interruptFunc) {
		// Both the normalized peripheral name and the function name use up width; a width of 30
		// with names of 5 and 10 characters gives 15 spaces.
		int space = spaceCount - getPeriphalName(interruptFunc).length()
				- interruptFunc.getName().length();
		return getEmptySpace(space);
	}

	/**
	 * @param space
	 * @return
	 */
	protected String getEmptySpace(int space) {
		// Any width below 1, such as -3, becomes one space, so a separator is always there.
		int tmpSpace = space;
		// a width of 0 is not a valid format width
		if (tmpSpace < 1)
			tmpSpace = 1;
		// A width of 8 gives "%8s", which pads the empty string to eight spaces.
		String temp = "%" + tmpSpace + "s";
		return String.format(temp, "");
	}

	/**
	 * @param index
	 * @param key
	 * @param value
	 */
	protected void addSubTag(String index, String key, String value) {
		// Does nothing until generate has stored the template's sub dictionaries; a missing index
		// gets a new dictionary, and the parent is set to the top tag on every call.
		if (subTags != null) {
			TagDictionary subtag = subTags.get(index);
			if (subtag == null) {
				subtag = new TagDictionary(index);
			}
			subtag.addTag(key, value);
			subtag.setParent(toptag);
			subTags.put(subtag.getName(), subtag);
		}
	}

	/**
	 * @param interruptFunc
	 * @return
	 */
	protected String getPeriphalName(IInterruptFunction interruptFunc) {
		// Hyphens become underscores, parenthesized parts are removed and the rest is uppercased
		// in English locale rules; "tau-d0 (unit 1)" becomes "TAU_D0".
		String periphalName = InterruptModelAdapter
				.getPeripheralName(interruptFunc);

		periphalName = periphalName.replace('-', '_');
		periphalName = removeSpecialParts(periphalName, '(', ')');
		periphalName = periphalName.toUpperCase(Locale.ENGLISH);
		return periphalName;
	}

	/**
	 * @param interruptFunc
	 * @return String
	 */
	protected String getTriggerDescription(IInterruptFunction interruptFunc) {
		// Same normalization as the peripheral name, applied to the trigger description.
		String triggerDescription = InterruptModelAdapter
				.getTriggerDescription(interruptFunc);
		triggerDescription = triggerDescription.replace('-', '_');
		triggerDescription = removeSpecialParts(triggerDescription, '(', ')');
		triggerDescription = triggerDescription.toUpperCase(Locale.ENGLISH);
		return triggerDescription;
	}

	/**
	 * @param orignalStr
	 * @param startChar
	 * @param endChar
	 * @return
	 */
	protected String removeSpecialParts(String orignalStr, char startChar,
			char endChar) {
		// Null and empty input come back unchanged.
		if (orignalStr == null || orignalStr.isEmpty())
			return orignalStr;

		List<String> specialPartsValue = getSpecialPartsValue(orignalStr,
				startChar, endChar);

		for (String partValue : specialPartsValue) {
			// Each collected part is removed wherever it occurs, and trim only drops edge spaces;
			// "A (x) B" becomes "A  B" with two inner spaces.
			orignalStr = orignalStr.replace(partValue, "");
		}

		return orignalStr.trim();
	}

	/**
	 * @param orignalStr
	 * @param startChar
	 * @param endChar
	 * @return
	 */
	private List<String> getSpecialPartsValue(String orignalStr,
			char startChar, char endChar) {
		if (orignalStr == null || orignalStr.isEmpty())
			return Collections.emptyList();

		// The start character opens capture and is itself stored, because the loop falls through
		// to the append below; "x(ab)y" yields the part "(ab)". A capture that never closes is
		// discarded.
		boolean isValided = false;

		StringBuilder partBuilder = new StringBuilder();
		List<String> specialParts = new LinkedList<String>();
		for (char letter : orignalStr.toCharArray()) {
			if (letter == startChar)
				isValided = true;

			else if (letter == endChar) {
				// An end character with no open capture still yields the one-character part ")",
				// which then removes every ")" in the string.
				isValided = false;

				partBuilder.append(letter);
				specialParts.add(partBuilder.toString());
				partBuilder = new StringBuilder();

				continue;
			}

			if (isValided)
				partBuilder.append(letter);
		}

		return specialParts;
	}

	/**
	 * @param codeTemplate
	 * @param globles
	 */
	protected void generateGlobalTags(Template codeTemplate,
			Map<String, Global> globles) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable()
				.getSubTag();

		for (Map.Entry<String, Global> entry : globles.entrySet()) {
			convertGlobalToTag(topTag, subTags, entry.getValue());
		}
	}

	/**
	 * @param topTag
	 * @param subTags
	 * @param globle
	 */
	private void convertGlobalToTag(TagDictionary topTag,
			Map<String, TagDictionary> subTags, Global globle) {
		// Walks the namespace names from outer to inner, reusing a sub dictionary of that name or
		// creating one under the previous level, and adds the value to the innermost; with no
		// names the value lands on the top tag. The map is flat, so one name at different depths
		// shares a single dictionary.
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

	protected String getToolchain() {
		// Looks up the project's active toolchain through the toolchain service on every call;
		// addTopTags can call this up to three times.
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service
						.getServiceEntry(AbstractInterruptCode.this.smcProject);

				return entry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();

		return toolchain.getId();
	}
}
