package com.velrator.smc.tools.swcomponent.rtosconfigurator.code;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.IPath;

/**
 * AbstractCode is a abstract class that abstracted the processing flow of code generation
 * <p>
 * Description: This class is used to read and analyze code templates,
 * do data processing on corresponding marker locations, and output them to the generated file.
 * </p>
 *
 */
public abstract class AbstractCode extends AbstractSWCFile implements ICode {
	/**
	 * the version of software component
	 */
	private String version;
	
	/**
	 * the copyright of software component
	 */
	private String copyright;
	
	/**
	 * the template path with URL type
	 */
	private URL template;

	/**
	 * the character format that generates the code
	 */
	private String encode;

	/**
	 * the project that belongs to software component
	 */
	private ISMCProject project;

	/**
	 * the old value of code id(allocatable name)
	 */
	private String oldValue;
	
	/**
	 * the allocatable abstract source object corresponding to this code source.
	 */
	protected AbstractAllocatable allocatable;
	
	/**
	 * skeleton file which needs to be deleted
	 */
	protected File delSkeletonFile;
	/**
	 * Setter for the old value of code id
	 *@param oldValue
	 *	  the old value of code id
	 *@return void
	 */
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	/**
	 * Getter for the old value of code id
	 *@param void
	 *@return String
	 *	  oldValue
	 */
	public String getOldValue() {
		return oldValue;
	}

	public AbstractCode(AbstractAllocatable allocatable) {
		this.allocatable = allocatable;
		setProject(allocatable.getConfiguration().getProject());
		setVersion(allocatable.getAllocator().getComponent().getVersion());
	}

	protected AbstractAllocatable getAllocatable() {
		return this.allocatable;
	}

	/**
	 * Creates the code object and assign the copyright,version,encoding of it.
	 */
	public AbstractCode() {
		// This constructor leaves allocatable null. generate dereferences it, so a subclass must
		// assign it before generating.
		this.setCopyright("2018 Sample Vendor Ltd."); //$NON-NLS-1$
		this.setVersion("1.0.0.0"); //$NON-NLS-1$
		this.setEncode(EncodeType.SYSTEM.getKey());
	}

	/**
	 * Getter for the version
	 *@param void
	 *@return version of the code
	 */
	protected String getVersion() {
		return version;
	}

	/**
	 * Setter for the version
	 *@param String version
	 *	  version
	 *@return void
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Getter for the copyright
	 *@param void
	 *@return copyright of the code
	 */
	protected String getCopyright() {
		return copyright;
	}

	/**
	 * Setter for the copyright
	 *@param String copyright
	 *	  copyright
	 *@return void
	 */
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	/**
	 * Setter for the template
	 *@param URL template
	 *	  the url of template
	 *@return void
	 */
	public void setTempleate(URL template) {
		this.template = template;
	}

	/**
	 * Getter for the template
	 *@param void
	 *@return the url of template
	 */
	protected URL getTemplate() {
		return template;
	}

	/**
	 * Setter for the encoding format
	 *@param encode
	 *	  the encoding format
	 *@return void
	 */
	public void setEncode(String encode) {
		this.encode = encode;
	}

	/**
	 * Getter for the encoding format
	 *@param void
	 *@return String
	 *	  encoding format
	 */
	protected String getEncode() {
		return encode;
	}
	
	/**
	 * Code generation operation
	 * <p>
	 * Description: The main generation process of the code has been 
	 * abstracted in this method, but there are subtle differences of details 
	 * in each place, which can be overwritten in subclasses .
	 * </p>
	 *@param globles
	 *	  the Globals instance 
	 *@return void
	 */
	public void generate(Globals globles) {
		// read template				
		Template codeTemplate = readTemplate();
		codeTemplate.setMainTemplate(true);
		
		// refresh the project path
		IPath generatePath = getGeneratePath();
		// The directory is created first so that createNewFile below has an existing parent.
		generatePath.toFile().mkdirs();
		
		File oldFile = null; // old file
		IPath oldPath = null; // old path
		// oldValue is the previous file name. Its path gets the same extension, so the file of a
		// renamed allocatable can be found and carried over.
		if (oldValue != null) {
			oldPath = generatePath.append(oldValue);
			oldPath = oldPath.addFileExtension(getFileExtend());
			oldFile = oldPath.toFile();
		}
		
		File generateFile = null;
		// The value held here is the generation directory, captured before the file name is
		// appended.
		this.delSkeletonFile = generatePath.toFile();
		// generate file
		generatePath = generatePath.append(getFileName());
		generatePath = generatePath.addFileExtension(getFileExtend());
		generateFile = generatePath.toFile();
				
		// get the old code and read the user-define marker
		try {
			// The file under the current name takes precedence. The old-named file is read only
			// when the current one is missing, and it is then deleted so a rename leaves a single
			// file.
			if (generateFile.exists()) {
				getOldCode(codeTemplate, generateFile);	
			} else if (oldFile != null && oldFile.exists()) {
				getOldCode(codeTemplate, oldFile);
				oldFile.delete();
			} else {
				generateFile.createNewFile();
			}
		} catch (IOException e) {
			RTOSConfiguratorPlugin.logException(e);
			// On an I/O failure nothing is written and removeUnLinkedFile is not called.
			return;
		}

		// compare the existing file content with the newly generated code
		String oldCode = readFile(generateFile);
		String codeString = generate(codeTemplate, globles);

		// no changes, ignore re-write
		if (oldCode.equals(codeString)) {
			return;
		}
		
		// This writes with encode, the same encoding readFile decodes with.
		try (Writer fileWriter = new OutputStreamWriter(new FileOutputStream(
				generateFile), encode)) {
			fileWriter.write(codeString);
			String path = MessageUtility.relativePath(allocatable.getConfiguration(), generateFile);
			MessageUtility.sendMessage(
					MessageUtility.getMsg("0001", "M") + path, //$NON-NLS-1$ //$NON-NLS-2$
					MessageUtility.getMsgLenght(), path.length(),generateFile.toString());
			fileWriter.flush();
		} catch (IOException e) {
			RTOSConfiguratorPlugin.logException(e);
		}
		// This runs after a write attempt even if the write failed, but never when the content was
		// unchanged.
		removeUnLinkedFile();
	}
	
	/**
	 * Read file
	 *@param generateFile
	 *	  this file object which needs to be read
	 *@return String
	 *	  string content which read from the file
	 */
	private String readFile(File generateFile) {
		if (generateFile.exists()) {
			try {
				// The file is decoded with encode. On failure the error is logged and "" is returned,
				// which differs from any non-empty generated code and so forces a rewrite.
				return new String(Files.readAllBytes(generateFile.toPath()), encode);
			} catch (IOException e) {
				RTOSConfiguratorPlugin.logException(e);
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Read Old code
	 *@param codeTemplate
	 *	  the readed template
	 *@param generateFile
	 *	  the readed file
	 *@return void
	 */
	private void getOldCode(Template codeTemplate, File generateFile) {
		if (generateFile.exists()) {
			// The previous content is decoded with encode into the template's old-code buffer, so
			// user-defined markers can be picked up from it.
			try (Reader reader = new InputStreamReader(new FileInputStream(generateFile), this.encode)) {
				while (reader.ready()) {
					codeTemplate.getOldCode().append((char) reader.read());
				}
			} catch (IOException e) {
				RTOSConfiguratorPlugin.logException(e);
			}
		}
	}
	
	/**
	 * Generate code through codeTemplate and some related configuration
	 *@param codeTemplate
	 *	  the template which used to generate code
	 *@param globles
	 *	  the globals object which belongs to this allocatable
	 *@return String
	 *	  the generated code
	 */	
	private String generate(Template codeTemplate, Globals globles) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		// For example, a file name "task" with extension "c" gives the tag value "task.c".
		topTag.addTag("filename", getFileName() + "." + getFileExtend()); //$NON-NLS-1$ //$NON-NLS-2$
		// The date uses the yyyy-MM-dd pattern in the default time zone.
		topTag.addTag("today", getDate()); //$NON-NLS-1$
		topTag.addTag("copyright", getCopyright()); //$NON-NLS-1$
		topTag.addTag("version", getVersion()); //$NON-NLS-1$
		topTag.addTag("name", getFileName()); //$NON-NLS-1$
		return generateCode(codeTemplate);
	}
	
	/**
	 * Parse specific custom tag processing
	 *@param codeTemplate
	 *	  codeTemplate
	 *@return String
	 *	  the generated code which parsed to specified TAG data 
	 */	
	protected String generateCode(Template codeTemplate) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		IConfigurationTagSource tagSource = allocatable.getConfiguration().getAdapter(IConfigurationTagSource.class);
		
		// Without a configuration tag source, only the tags set by generate exist, and
		// ConfigurationName is not added.
		if (tagSource != null) {
			Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
			ITagCollection tagCollection = tagSource.getTagCollection();
			setParseTag(tagCollection, topTag, subTags);
			topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
		}
		return codeTemplate.getCode().toString();
	}
	
	
	/**
	 * Recursively get TAG information 
	 *@param tagCollection
	 *	  the tag collection instance
	 *@param topTag
	 *	  the dictionary of top tag
	 *@param subTags
	 *	  the sub tag dictionary collection
	 *@return void
	 */	
	private void setParseTag(ITagCollection tagCollection, TagDictionary topTag, Map<String, TagDictionary> subTags) {
		
		if (tagCollection != null) {
			for (ITagBinding binding : tagCollection.getBindings()) {
				// Bindings not marked for writing never become tags.
				if (binding.isWrite()) {
					topTag.addTag(binding.getKey(), binding.getValue());
				}
			}
			Collection<ITagCollection> childrenSrc = tagCollection.getChildrenCollection();
			for (ITagCollection tagsrc : childrenSrc) {
				// subTags is flat and keyed by dictionary name, so a later collection with the
				// same id anywhere in the tree replaces the earlier map entry.
				TagDictionary subtag = new TagDictionary(tagsrc.getId());
				setParseTag(tagsrc, subtag, subTags);// recurse into the child collections
				// The parent is linked after recursion, and each grandchild dictionary is linked
				// to its child dictionary.
				subtag.setParent(topTag);
				subTags.put(subtag.getName(),subtag);
			}
		}
	}
		
	/**
	 * Read the tag template and get the parsed Template.
	 *@param void
	 *@return Template
	 *	  the instance of Template class 
	 */	
	private Template readTemplate() {
		StringBuilder builder = new StringBuilder();
		// Templates are always decoded as UTF-8, whatever encode is. On a read failure the
		// template is built from whatever was read, possibly nothing.
		try (Reader reader = new InputStreamReader(template.openStream(),"UTF-8")) { //$NON-NLS-1$
			int ch;
			while ((ch = reader.read()) != -1) {
				builder.append(((char) ch));
			}
		} catch (IOException e) {
			RTOSConfiguratorPlugin.logException(e);
		}
		return new Template(builder.toString().toCharArray(),project);
	}
	
	/**
	 * getter for the project
	 *@param void
	 *@return ISMCProject
	 *	  the instance of ISMCProject 
	 */	
	public ISMCProject getProject() {
		return project;
	}
	
	/**
	 * setter for the project
	 *@param project
	 *	  the instance of ISMCProject 
	 *@return void
	 */	
	public void setProject(ISMCProject project) {
		this.project = project;
	}

	/**
	 * Generate code to get date format
	 *@param void
	 *@return String
	 *	  the string of date , format is like "yyyy-MM-dd" 
	 */	
	private String getDate() {
		Date date = new Date();
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
		return from.format(date);
	}
	
	/**
	 * Generate global tags  
	 *@param codeTemplate
	 *	  the specified code template 
	 *@param globles
	 *	  the globles map 
	 *@return void
	 */	
	protected void generateGlobalTags(Template codeTemplate, Map<String, Global> globles) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
	
		// Map keys are ignored, and each Global's namespace alone decides where it is placed.
		for (Entry<String, Global> entry : globles.entrySet()) {
			Global globle = entry.getValue();
			convertGlobalToTag(topTag, subTags, globle);
		}
	}
	
	/**
	 * Coverting global to tag  
	 *@param topTag
	 *	  the top tag which belongs to this template
	 *@param subTags
	 *	  the sub tag which used to store tag dictionary like "design.h","design.c"...
	 *@param global
	 *	  Suppose we have global entity which contains namespace like "design.h.g",
	 *	  the format like that means this global entity will be added into dictionary "design.h"...
	 *@return void
	 */	
	private void convertGlobalToTag(TagDictionary topTag, Map<String, TagDictionary> subTags, Global globle) {
	
		TagDictionary parent = topTag;
		// Existing dictionaries are reused as found and keep their own parent. Only newly created
		// ones are chained under the current level. With no names, the value goes into topTag.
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

	/**
	 * remove unlinked file
	 *@param void
	 *@return void
	 */	
	protected void removeUnLinkedFile() {

	}
	public void setReGenerate(boolean isRegenerate) {
	
	}

}
