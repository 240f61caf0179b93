/*
 * Generates one C source or header file for the clock tool from a template. generate builds a
 * fresh Template from the template URL and fills its top tag dictionary with fixed tags, enabled
 * option tags, allocated pin names and whatever subclasses add in codeGeneratorTagParser, then
 * renders it. The earlier generated file, found under the pre path, is read in as old code; when
 * the new text differs the two are merged through DocumentMerger. The result is written under the
 * root path only when the text changed or the two locations differ. Paths, encoding and the pin
 * map must be set before generate.
 */
package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.merge.ConflictDocumentParser;
import com.velrator.smc.content.merge.DocumentMerger;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.internal.filebuffers.SynchronizableDocument;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.IDocument;

public abstract class AbstractClockCode implements IClockCode {

	/**
	 * relative path of the generated code file
	 * */
	private String relativePath;
	/**
	 * template path
	 * */
	private URL templateUrl;
	/**
	 * Set by initializeTempalte from the freshly built template; null until the first generate,
	 * which makes addSubTag and addTopTag do nothing before then.
	 */
	private Map<String, TagDictionary> subTags = null;
	private Template template = null;
	private TagDictionary toptag = null;
	/**
	 * Maps a pin function key to a value; entries whose value is the string "null" are skipped,
	 * the rest may add a tag named by the key.
	 */
	private Map<String, String> pinTagMap;
	private Map<String, String> dynamicMarco;
	private ISMCProject smcProject;
	private IPath rootPath;
	/**
	 * Fixed tag pair added to every generated file: tag "FunctionName" with value "CGC".
	 */
	private static String functionId = "FunctionName";
	private static String functionValue = "CGC";
	/**
	 * Charset name used to read the old file, write the new one and compare the two texts; must be
	 * set before generate.
	 */
	private String encode;
	/**
	 * Locates the earlier generated file to merge with, while rootPath locates where the new file
	 * goes; both are joined with relativePath.
	 */
	private IPath prePath;
	/**
	 * Written into every file as the "version" tag.
	 */
	private static String versionNum = "1.6.1";
	/**
	 * Updated only when a merge runs, so a run with unchanged text keeps the value from the last
	 * merge.
	 */
	private boolean hasConflict;
	/**
	 * True until a generate run starts, then false until that run's write has flushed.
	 */
	private boolean overwrited = true;

	/**
	 * 
	 * @param templateUrl the template URL
	 * @param smcProject
	 */

	public AbstractClockCode(URL templateUrl, ISMCProject smcProject) {

		this.templateUrl = templateUrl;

		this.smcProject = smcProject;
	}

	/**
	 * Must run before tags are added for a run, since it replaces the template and both tag
	 * dictionaries. "today" is added only when the setting asks for the date, and "chipname" is
	 * the display name of the project's platform, looked up through the platform service.
	 */
	public void initializeTempalte(IGenerationSetting  generationSetting) {
		template = (this.getTemplate(smcProject)); 
		template.setMainTemplate(true);
		subTags = template.getSymbolTable().getSubTag();
		toptag = template.getSymbolTable().getTopTag();
		toptag.addTag("filename", getFileName() + "." + getFileExtend());
		if(generationSetting.getOutputGenDate())
		{
			toptag.addTag("today", getDate());
		}
		toptag.addTag("version", versionNum);
		toptag.addTag(functionId, functionValue);
		ServiceReader<IPlatformService, String> getplatformDisplay = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(smcProject);
				return entry.getPlatform().getDisplay();
			}
		};
		String display = getplatformDisplay.run();
		toptag.addTag("chipname", display);
		
	}
	
	private String getDate()
	{
		Date date = new Date();
		  SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		  return from.format(date);
	}
	/**
	 * set pincode content
	 * 
	 * @param pinTagMap
	 */
	public void setPinTag(Map<String, String> pinTagMap) {
		this.pinTagMap = pinTagMap;
	}
	
	public void setDynamicMarco(Map<String, String> dynamicMarco) {
		this.dynamicMarco = dynamicMarco;
	}
	
	private void addEnableOptionTag()
	{
		for(OptionItem optionItem : OptionEntryService.getOptionService(smcProject)
		.getOptionItems())
		{
			if(optionItem.getEnable())
			{
				// Disabled options add nothing; each enabled option adds its tag key with its tag
				// value.
				addTopTag(optionItem.getTagKey(), optionItem.getTagValue());
			}
		}
	}
	
	@Override
	public void setPrePath(IPath prePath) {
		this.prePath = prePath;
	}
	
	public IPath getPreGeneratePath(){
		// Requires setPrePath and setRelativePath first; file name and extension are appended
		// later by getPreGenerateFile.
		return prePath.append(relativePath);
	}
	
	@Override
	public void setRootPath(IPath rootPath) {
		this.rootPath = rootPath;
	}
	
	public IPath getGeneratePath(){
		return rootPath.append(relativePath);
	}
	
	private void addPinTag() {
		for (Map.Entry<String, String> entry : pinTagMap.entrySet()) {
			if(!"null".equals(entry.getValue())){
				IPinFunction pinFunction = ClockPlugin.getPinInfoServiceEntry(smcProject).getFun(entry.getKey());				
				IPinInformation pinInformation = pinFunction.getAllocate();
				// A tag is added only when the pin is allocated and that allocation has a port
				// function, whose name becomes the tag value.
				if(pinInformation != null && pinInformation.getPortFunction() != null)
				{
					addTopTag(entry.getKey(), pinInformation.getPortFunction().getName());
				}
				
			}
		}
	}

	/**
	 * For enabled options whose selected item is a DynamicItem, adds the option's tag key with the
	 * dynamic item's value.
	 */
	protected void addDynamicOptionItem(){
		for(OptionItem optionItem : OptionEntryService.getOptionService(smcProject)
				.getOptionItems())
		{
			if(optionItem.getEnable()){
			Options.Option.Item item = optionItem.getItem(optionItem.getSelection());
			if (item instanceof DynamicItem ) {
				DynamicItem dynamicItem = (DynamicItem)item;
				addTopTag(optionItem.getTagKey(), dynamicItem.getVaule());
			}
			}
		}
	}
	/**
	 * Copies every macro entry into the top tags; setDynamicMarco must have been called first by
	 * subclasses that use this.
	 */
	protected void addDynamicTag(){
		for (Map.Entry<String, String> entry : dynamicMarco.entrySet()) {
			addTopTag(entry.getKey(), entry.getValue());
		}
	}

	
	/**
	 * Base tags common to the generated files; subclasses extend this by overriding and calling
	 * super first.
	 */
	protected void codeGeneratorTagParser() {
		addEnableOptionTag();
		addPinTag();
		
	}
	
	@Override
	public void setEncode(String encode) {
		this.encode = encode;
	}
	
	public boolean isOverwrited() {
		
		return overwrited;
	}
	
	/**
	 * set overwrited
	 */
	protected void setOverwrited(boolean overwrited) {
		
		this.overwrited = overwrited;
	}
	
	
	@Override
	public boolean generate(Globals galobals, IGenerationSetting generationSetting) {
		
		//初始化覆盖为false
		setOverwrited(false);
		//根据配置生成不同的模板文件
		initializeTempalte(generationSetting);
		//获取存储在解析模板中的参数，以便解析模板时会换成对应参数
		codeGeneratorTagParser();
		//获取生成文件的路径
		File preFile = getPreGenerateFile();
		// The output directory, rootPath joined with relativePath, is created before the file
		// itself.
		File generateFile = getGeneratePath().toFile();
		//创建文件
		generateFile.mkdirs();
		// Example: rootPath "/proj/src", relativePath "gen" and a body file give
		// "/proj/src/gen/r_cg_cgc.c".
		IPath generatePath = getGeneratePath().append(getFileName());
		generatePath = generatePath.addFileExtension(getFileExtend());
		generateFile = generatePath.toFile();
		
		boolean iscreate = true;
		// With an earlier file present its text becomes the old code and nothing is created;
		// otherwise the file is created, and if createNewFile reports it already exists the run
		// stops with false. An IOException is only logged and the run continues.
		if(preFile.exists()){
			getOldCode(template, preFile);
		} else {
			try {
				iscreate = generateFile.createNewFile();
			} catch (IOException e) {
				Logger.getGlobal().log(Level.WARNING,
						"Failed to create code file.", e); //$NON-NLS-1$
			}
		}
		if (!iscreate)
		{
			Logger.getGlobal().log(Level.WARNING,
					"It's not be created!"); 
			return iscreate;
		}
		
		String result = template.getCode().toString();

		// Empty when no earlier file was read, so a non-empty result is then merged against empty
		// old text.
		String preResult = template.getOldCode().toString();
		
		// Merging only happens when the texts differ, and it also updates the conflict flag.
		if (!isSameText(result, preResult))
		{
			result = mergeContent(result, preResult);
		}
		
		// Returns false without touching the file when the target is the same file as the earlier
		// one and the text is unchanged.
		if(!shouldOutputToFile(result, preResult))
		{
			return false;
		}
		
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(
				generateFile), encode)) {
			writer.write(result);

			writer.flush();
			setOverwrited(true);
		
		} catch (IOException e) {
			Logger.getGlobal().log(Level.WARNING,
					"Failed to write code file.", e); //$NON-NLS-1$
		}
		// A write failure is logged but still returns true; isOverwrited stays false in that case.
		return true;
	}
	
	/**
	 * Appends the file's characters to the template's old code, decoding with the current
	 * encoding; read errors are logged and keep what was read so far.
	 */
	protected final void getOldCode(Template codeTemplate, File generateFile) {

		if (generateFile.exists()) {

			try (InputStreamReader preReader = new InputStreamReader(new FileInputStream(
					generateFile), encode);) {

				// 读取以前生成的代码，填到oldcode内容
				char c;
				while (preReader.ready()) {
					c = (char) preReader.read();
					codeTemplate.getOldCode().append(c);
				}
			} catch (IOException e) {
				Logger.getGlobal().log(Level.WARNING,
						"Failed to read code file.", e); //$NON-NLS-1$
			}
		}

	}

	
	private boolean shouldOutputToFile(String generationResult,String preGenerationResult)
	{
		File preGenerateFile = getPreGenerateFile();
		File generateFile = getGenerateFile();
		
		// Writing is forced when the old and new locations are different files, even if the text
		// is the same.
		if (!generateFile.equals(preGenerateFile))
		{
			return true;
		}
		
		return !isSameText(generationResult,preGenerationResult);

	}


	private File getPreGenerateFile() {
		IPath preGenerateFilePath = getPreGeneratePath();
		preGenerateFilePath = preGenerateFilePath.append(getFileName());
		preGenerateFilePath = preGenerateFilePath.addFileExtension(getFileExtend());
		return preGenerateFilePath.toFile();
	}

	private File getGenerateFile() {
		IPath generateFilePath = getGeneratePath();
		generateFilePath = generateFilePath.append(getFileName());
		generateFilePath = generateFilePath.addFileExtension(getFileExtend());;
		return generateFilePath.toFile();
	}

	
	/**
	 * The new text is encoded and decoded with the output charset first, so characters the charset
	 * can't represent compare as they would after a write and read back; if that fails the error
	 * is logged and the raw text is compared.
	 */
	private boolean isSameText(String generationResult,String preGenerationResult)
	{
		try {
			generationResult = new String(generationResult.getBytes(encode),encode);
		} catch (Exception e) {
			ClockPlugin.logException("Fail to get generation result",e);
		}
		return preGenerationResult.equals(generationResult);
	}

	
	/**
	 * The 'L' contributor is the old text passed through ConflictDocumentParser into a fresh
	 * document; any other contributor gets the new text. The conflict flag is stored before the
	 * merged text is returned.
	 */
	protected String mergeContent(String result, String preResult) {
		
		final IDocument conflictDocument = new SynchronizableDocument();
		conflictDocument.set(preResult);
		final IDocument thisDocument = new SynchronizableDocument();
		thisDocument.set(result);
		
		final DocumentMerger merger = new DocumentMerger(new DocumentMerger.IDocumentMergerInput() {

			public IDocument getDocument(char contributor) {
				// 'L' selects the previously generated document
				if ('L' == contributor) {
					
					ConflictDocumentParser conflictDocumentParser = new ConflictDocumentParser(conflictDocument);
					IDocument lastDocument = new SynchronizableDocument();
					conflictDocumentParser.parseDocument(lastDocument, true);
					return lastDocument;
					
				} else {
					return thisDocument;
				} 
			}

		});
		
		setConfliction(merger.hasConflict());
		
		return merger.getMergeResult();
	}

	
	protected void setConfliction(boolean flag) {
		this.hasConflict = flag;
		
	}

	@Override
	public boolean hasConfliction() {
		return this.hasConflict;
	}
	


	@Override
	public void setRelativePath(String path) {
		this.relativePath = path;
	}

	@Override
	public String getRelativePath()
	{
		return relativePath;
	}

	@Override
	public void setTempleate(URL path) {
		templateUrl = path;
	}

	@Override
	public URL getTempleate() {
		return templateUrl;
	}

	/**
	 * Does nothing before initializeTempalte; each call builds a new dictionary named by index
	 * holding one tag, parented to the top tags and put into the map under its name, so an equal
	 * name replaces the earlier entry.
	 */
	@Override
	public void addSubTag(String index, String key, String value) {
		if (subTags != null) {
			TagDictionary subtag = new TagDictionary(index);
			subtag.addTag(key, value);
			subtag.setParent(toptag);
			subTags.put(subtag.getName(), subtag);
		}
	}

	/**
	 * Ignored until initializeTempalte has run; because each run builds a new template, calls made
	 * before that run's initialization go to the previous dictionary.
	 */
	@Override
	public void addTopTag(String key, String value) {
		if (toptag != null) {
			toptag.addTag(key, value);
		}
	}
	/**
	 * 获取模版文件类
	 * @param smcProject
	 * @return template
	 */
	private Template getTemplate(ISMCProject smcProject) {
		// Reads the template as UTF-8 regardless of the output encoding; on a read error the
		// template is built from whatever was read, possibly nothing.
		StringBuilder builder = new StringBuilder();
		try (InputStreamReader templateReader = new InputStreamReader(
				templateUrl.openStream(), "UTF-8");) {
			// 读取模板代码
			int c;
			while ((c = templateReader.read()) != -1) {
				builder.append((char) c);
			}
		} catch (IOException e) {
			Logger.getGlobal().log(Level.WARNING,
					"Failed to read code file template.", e); //$NON-NLS-1$
		}
		return new Template(builder.toString().toCharArray(),
				smcProject);
	}

	
	
}
