/*
 * Generates one pin-configuration source file from a code template. The template is loaded from a
 * URL, filled with tags that describe the platform and the pin allocator's settings, and written
 * to the project under the relative path. For a .c file, the per-function register tags come from
 * an XML pin-setting table, which is read through JAXB from a device-family bundle and then
 * cached. For a .h file, the tags come from symbolic pin names and from functions with PIOR info.
 * generateCode stores the platform before getPinSettingInformation reads it, so the table lookup
 * only works inside a generate call. Subclasses supply the file name and the extension, and the
 * extension also picks the tag set.
 */
package com.velrator.smc.tools.pins.rl78.codes;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.rl78.BundleUtils;
import com.velrator.smc.tools.pins.rl78.codes.RL78PinSettingInformation.PinSettingItem;
import com.velrator.smc.tools.pins.rl78.model.info.pin.RL78FunInfoBase;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public abstract class AbstractRL78PinCode implements IPinCode {

	
	/**
	 * Becomes true once this instance has written its file; setGenerated can also change it
	 * directly.
	 */
	private boolean generated;
	private String relativePath;
	/**
	 * Folder of the previous output; its file is compared with the new output path to decide
	 * whether an unchanged file must still be written.
	 */
	private IPath preGeneratePath;
	/**
	 * Template source, always read as UTF-8 whatever encode holds.
	 */
	private URL template;
	private String xmlPath;
	private String version;
	private String copyright;
	/**
	 * Charset name used both to read the previous output and to write the new one; it defaults to
	 * the system encoding key.
	 */
	private String encode;
	/**
	 * Cache for the parsed pin-setting table; it stays null when loading fails, so the next lookup
	 * tries again.
	 */
	private RL78PinSettingInformation pinsettingInfo;
	private IPinAllocator pinAllocator;
	/**
	 * Captured by generateCode so that getPinSettingInformation can pick the bundle and file for
	 * the MCU group.
	 */
	private IPlatform platform;
		
	private static final String PLUGIN_ID_SOURCE_INDIV = "com.velrator.smc.tools.swcomponent.codegenerator."; //$NON-NLS-1$
	private static final String PLUGIN_ID_SOURCE_F23F24  = PLUGIN_ID_SOURCE_INDIV + "rl78f23f24"; //$NON-NLS-1$
	private static final String PLUGIN_ID_SOURCE_COMMON = "com.velrator.smc.tools.swcomponent.codegenerator.rl78"; //$NON-NLS-1$
	private static final String PINSETTING_FILE_LOC = "resource/pinsetinformation/"; //$NON-NLS-1$
	/**
	 * Maps an MCU group to the bundle that holds its pin-setting table; groups not listed fall
	 * back to PLUGIN_ID_SOURCE_COMMON.
	 */
	private static Map<String, String> indvPluginMap = new HashMap<String, String>();
	/**
	 * Groups listed here share the file PinSettingInfo.xml; every other group uses
	 * PinSettingInfo_<group>.xml in the same folder.
	 */
	private static Map<String, String> cmnPinsettingFileMap = new HashMap<String, String>();
	static {
		// These two groups share one bundle.
		indvPluginMap.put("RL78F23", PLUGIN_ID_SOURCE_F23F24); //$NON-NLS-1$
		indvPluginMap.put("RL78F24", PLUGIN_ID_SOURCE_F23F24); //$NON-NLS-1$
		indvPluginMap.put("RL78G15", PLUGIN_ID_SOURCE_INDIV + "rl78g15"); //$NON-NLS-1$ //$NON-NLS-2$
		indvPluginMap.put("RL78G22", PLUGIN_ID_SOURCE_INDIV + "rl78g22"); //$NON-NLS-1$ //$NON-NLS-2$
		indvPluginMap.put("RL78G23", PLUGIN_ID_SOURCE_INDIV + "rl78g23"); //$NON-NLS-1$ //$NON-NLS-2$
		indvPluginMap.put("RL78G24", PLUGIN_ID_SOURCE_INDIV + "rl78g24"); //$NON-NLS-1$ //$NON-NLS-2$
		
		cmnPinsettingFileMap.put("RL78G15", PINSETTING_FILE_LOC + "PinSettingInfo.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		cmnPinsettingFileMap.put("RL78G22", PINSETTING_FILE_LOC + "PinSettingInfo.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		cmnPinsettingFileMap.put("RL78G24", PINSETTING_FILE_LOC + "PinSettingInfo.xml"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	

	
	public AbstractRL78PinCode() {
		setCopyright("2023 Example Vendor");
		setVersion("1.0.0");
		setEncode(EncodeType.SYSTEM.getKey());
	}
	
	/**
	 * @param encode the encode to set
	 */
	@Override
	public void setEncode(String encode) {
		this.encode = encode;
	}
	
	/**
	 * @return the generated
	 */
	public boolean getGenerated() {
		return generated;
	}
	
	/**
	 * @param generated the generated to set
	 */
	public void setGenerated(boolean generated) {
		this.generated = generated;
	}
	
	/**
	 * generate the code file in project
	 * 
	 * @param basePath
	 * @param platform
	 */
	@Override
	public void generate(IPath basePath, IPlatform platform) {
		// A new Template is built on every call, so tags from an earlier run do not carry over.
		Template codeTemplate = getTemplate();
		codeTemplate.setMainTemplate(true);
		IPath generatePath = basePath.append(relativePath);
		// The folder is created before the file name and extension are appended, so mkdirs never
		// makes a directory named like the output file.
		generatePath.toFile().mkdirs();
		generatePath = generatePath.append(getFileName());
		generatePath = generatePath.addFileExtension(getFileExtend());
		File generateFile = generatePath.toFile();

		// The previous output is looked up under preGeneratePath with the same name, so
		// preGeneratePath must be set before generate.
		File preGenerateFile = preGeneratePath.append(getFileName()).addFileExtension(getFileExtend()).toFile();

		String oldContent = "";
		if(preGenerateFile.exists()) {
			// The old file's text goes into the template's old-code buffer before generation, and
			// it is also kept for the comparison below.
			getOldCode(codeTemplate, preGenerateFile);
			oldContent = FileUtility.readFile(preGenerateFile);
		}

		String newContent = generateCode(platform, codeTemplate);
		// Writes when the target is at a different path or the text has changed; an identical file
		// at the same path is left alone and generated is not set.
		if(!preGenerateFile.equals(generateFile) || !newContent.equals(oldContent)) {
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(generateFile), encode)){
				writer.write(newContent);
				writer.flush();
				// Announced only after a successful flush; an IOException is logged and the file
				// is not reported.
				outputGeneratedMessage(generatePath);
			} catch (IOException e) {
				BundleUtils.logException(e);
			}
		}

	}
	
	/**
	 * @param relativePath
	 */
	@Override
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}
	
	/**
	 * @return
	 */
	public String getRelativePath() {
		return relativePath;
	}
	
	/**
	 * @param aboslutePath
	 */
	@Override
	public void setPreGeneratePath(IPath aboslutePath) {
		this.preGeneratePath = aboslutePath;
	}
	
	/**
	 * @param template
	 */
	@Override
	public void setTemplate(URL template) {
		this.template = template;
	}
	
	/**
	 * @return
	 */
	public URL getTemplateURL() {
		return template;
	}
	
	/**
	 * @param xmlPath
	 */
	public void setMpcXmlPath(String xmlPath) {
		this.xmlPath = xmlPath;
	}
	
	/**
	 * @return xmlPath
	 */
	public String getMpcXmlPath() {
		return xmlPath;
	}
	/**
	 * @param pinAllocator
	 */
	@Override
	public void setPinAllocator(IPinAllocator pinAllocator) {
		this.pinAllocator = pinAllocator;
	}
	
	/**
	 * @return the pinAllocator
	 */
	public IPinAllocator getPinAllocator() {
		return pinAllocator;
	}
	
	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * @return the copyright
	 */
	public String getCopyright() {
		return copyright;
	}

	/**
	 * @param copyright the copyright to set
	 */
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}
	
	/**
	 * Fills the template's top tag and sub-tag map, then renders the template to text.
	 */
	private String generateCode(IPlatform platform, Template tpl) {
		this.platform = platform;
		
		TagDictionary topTag = tpl.getSymbolTable().getTopTag();
	 	Map<String, TagDictionary> subTags = tpl.getSymbolTable().getSubTag();

	 	topTag.addTag("filename", getFileName() + "." + getFileExtend()); //$NON-NLS-1$ //$NON-NLS-2$

		// The date tag is added only when the allocator asks for it, so the template must cope
		// with it being absent.
		if(pinAllocator.getOutputGenDate()) {
			topTag.addTag("today", getDate()); //$NON-NLS-1$
		}
		topTag.addTag("version", getVersion()); //$NON-NLS-1$
		topTag.addTag("copyright", getCopyright()); //$NON-NLS-1$
		topTag.addTag("chipname", platform.getDisplay()); //$NON-NLS-1$
		topTag.addTag("copyright", getCopyright()); //$NON-NLS-1$
		topTag.addTag("versiontarget", "SMC for " + platform.getGroup()); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The extension chooses the tag set: .c gets register settings for each allocated
		// function, and .h gets symbolic names and PIOR settings; any other extension gets only
		// the header tags.
		if("c".equals(getFileExtend())) { //$NON-NLS-1$
			addSubTags(topTag, subTags, platform);
		} else if("h".equals(getFileExtend())) {
			addSymbolicNameTags(topTag, subTags);
			addPIORSettingTags(topTag, subTags);
		}
		
		return tpl.getCode().toString(); 
	}
	
	
	/**
	 * read the previously generated code into the template
	 * 
	 * @param codeTemplate
	 * @param generateFile
	 */
	private void getOldCode(Template codeTemplate, File generateFile) {
		if(generateFile.exists()) {
			// Decodes with the configured encoding and appends one character at a time to the
			// template's old-code buffer; a read failure is logged and whatever was read so far is
			// kept.
			try(Reader reader = new InputStreamReader(new FileInputStream(generateFile), encode);){
				while (reader.ready()) {
					codeTemplate.getOldCode().append((char) reader.read());
				}
			} catch (IOException e) {
				BundleUtils.logException(e);
			}
		}
	}

	/**
	 * Adds one sub-tag for each pin that has a non-empty symbolic name and maps to a port pin
	 * starting with P. The last character is the bit and the characters between P and it are the
	 * port, so P70 gives port 7, pin 0, and P125 gives port 12, pin 5. Sub-tags are keyed by
	 * symbolic name, so a repeated name keeps only the last pin.
	 */
	private void addSymbolicNameTags(TagDictionary topTag, Map<String, TagDictionary> subTags) {
		boolean hasSymbolicName = false;
		for (PinSettingBase pinSet : getPinAllocator().getModelSetting().getPinSettingMap().values()) {
			String symbolicName = pinSet.getSymbolicName();
			String portPin = pinAllocator.getModelInfo().getPortbyPinName(pinSet.getPinNum());
			if (!symbolicName.equals("") && 
					portPin != null && portPin.startsWith("P")) {
				hasSymbolicName = true;
				TagDictionary subTag = new TagDictionary(symbolicName);
				subTag.addTag("symbolicname", symbolicName);
				subTag.addTag("port", portPin.substring(1, portPin.length()-1));
				subTag.addTag("pin", portPin.substring(portPin.length()-1));
				subTags.put(subTag.getName(), subTag);
			}
		}
		
		if (hasSymbolicName) {
			// Flag the template can test to see whether any symbolic-name block exists.
			topTag.addTag("HAS_SYMBOLIC_NAME", "true");
		}
	}

	/**
	 * Adds a sub-tag for each effective function setting whose function has PIOR info. The sub-tag
	 * is keyed by function id, and port and bit are split from the allocated pin the same way as
	 * for symbolic names.
	 */
	private void addPIORSettingTags(TagDictionary topTag, Map<String, TagDictionary> subTags) {
		boolean hasPiorSetting = false;
		// create tag from code parameter for code template
		Collection<FunSettingBase> funsetlst = pinAllocator.getModelSetting().getFunSettingMap().values();
		for(FunSettingBase funset : funsetlst) {
			if (!funset.getEffective())
				continue;
			String funId = funset.getFunctionId();
			// The cast expects every function info from this allocator to be an RL78FunInfoBase.
			RL78FunInfoBase funInfo = (RL78FunInfoBase)pinAllocator.getFunInfoById(funId);
			if (funInfo.hasPIORInfo()) {
				hasPiorSetting = true;
				String portPin = pinAllocator.getModelInfo().getPortbyPinName(funset.getAllocatedPin());
				TagDictionary subTag = new TagDictionary(funId);
				subTag.addTag("function", funId);
				subTag.addTag("port", portPin.substring(1, portPin.length()-1));
				subTag.addTag("pin", portPin.substring(portPin.length()-1));
				subTags.put(subTag.getName(), subTag);
			}
		}
		
		if (hasPiorSetting) {
			topTag.addTag("HAS_PIOR_SETTING", "true");
		}
	}

	/**
	 * @param topTag
	 * @param subTags
	 * @param platform 
	 */
	private void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags, IPlatform platform) {
		// Builds one register-setting sub-tag for each allocated function in the .c file. If the
		// table cannot be loaded or has no item list, it returns before NO_PIN_ASSIGNED can be
		// set.
		RL78PinSettingInformation pinsettingInformation = getPinSettingInformation();
		if(pinsettingInformation == null) {
			return;
		}
		List<PinSettingItem> pinsettinglst =  pinsettingInformation.getPinSettingItem();
		if(pinsettinglst == null) {
			return;
		}
		boolean pinAssigned = false;
		
		for (FunInfoBase funItem: pinAllocator.getModelInfo().getFunInfoIdMap().values()) {
			RL78FunInfoBase rl78FunItem = (RL78FunInfoBase)funItem;
			// Functions with PIOR info are skipped here; the .h path covers them through
			// addPIORSettingTags.
			if (rl78FunItem.hasPIORInfo()) continue;
			
			String funcName = funItem.getFunName();
			FunSettingBase funcSetting = pinAllocator.getModelSetting().getFunSetting(funcName);
			
			String pinName = funcSetting.getAllocatedPin();
			// An empty allocated pin means the function is not assigned, so it gets no sub-tag.
			if (pinName.isEmpty())	continue;
			String portPin = pinAllocator.getModelInfo().getPortbyPinName(pinName);
			
			// A null result means the table has no row for this function, pin and device; it is
			// only printed to debug output and the loop continues.
			PinSettingItem pinSettingItem = getPinSettingItemfromList(funcName, portPin, pinsettinglst, platform);
			if(pinSettingItem != null) {
				pinAssigned = true;
				TagDictionary subTag = new TagDictionary(funcName);
				subTag.addTag("name", funcName);
				
				//PortIndex
				String portchannel = getPortIndex(portPin);
				// portindex is the port number without the P and the bit, e.g. P70 gives 7.
				subTag.addTag("portindex", portchannel);
				
				setPinSettingTag(pinSettingItem, subTag, portPin);
				// Only these .c sub-tags are linked to the top tag as their parent.
				subTag.setParent(topTag);
				subTags.put(subTag.getName(), subTag);
				
			}else {
				SmcDebug.println(funcName + " cannot be found in database.");
			}
		}
		
		// Set when no function matched a table row, including when no function is allocated at
		// all.
		if (!pinAssigned) {
			topTag.addTag("NO_PIN_ASSIGNED", "true");
		}
	}

	/**
	 * Loads the table once per instance. The bundle comes from indvPluginMap or the common bundle,
	 * and the file name from cmnPinsettingFileMap or the group-specific pattern. For example,
	 * RL78G23 uses its own bundle and PinSettingInfo_RL78G23.xml, while RL78G15 uses its own
	 * bundle with PinSettingInfo.xml. A missing bundle returns null without logging; a missing
	 * file or a parse error is logged and returns null.
	 */
	private RL78PinSettingInformation getPinSettingInformation() {
		if(pinsettingInfo != null) {
			return pinsettingInfo;
		}
		//Get PinSettingInformationfile
		String mcuGroup = platform.getGroup();
		String bundleId = indvPluginMap.get(mcuGroup);
		if(bundleId == null) {
			bundleId = PLUGIN_ID_SOURCE_COMMON;
		}
		Bundle bundle = Platform.getBundle(bundleId);
		if(bundle == null) {
			return null;
		}
		
		String entry = cmnPinsettingFileMap.get(mcuGroup);
		if(entry == null) {
			entry = PINSETTING_FILE_LOC + "PinSettingInfo_" + mcuGroup + ".xml"; //$NON-NLS-1$
		}
		
		URL catUrl = FileLocator.find(bundle, new Path(entry), null);		
		if(catUrl == null) {
			String msg = entry + " is missing!"; //$NON-NLS-1$
			PAPlugin.log(msg);
			return null;
		}
		
		try {
			// toFileURL gives a file: URL, extracting the entry to disk if needed, so it can be
			// opened as a File.
			URL catFileURL = FileLocator.toFileURL(catUrl);
			if(catFileURL  != null) {
				// The context is built for this package with the plugin's class loader, so JAXB
				// resolves ObjectFactory and the table classes from this bundle.
				JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.pins.rl78.codes", //$NON-NLS-1$ 
						BundleUtils.class.getClassLoader(), null);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				pinsettingInfo = (RL78PinSettingInformation)unmarshaller.unmarshal(new File(catFileURL.getPath()));
			}
		} catch (JAXBException | IOException e) {
			PAPlugin.logException(e);
		}
		
		return pinsettingInfo;
	}
	
	//Get Function item from pinsettinginformation
	private RL78PinSettingInformation.PinSettingItem getPinSettingItemfromList(String funcName, String portPin, 
			List<PinSettingItem> pinsettingList, IPlatform platform) {
		//Function Id 
		String functionId = pinAllocator.getFunInfoByName(funcName).getId();
		for(PinSettingItem Item: pinsettingList) {
			if(Item.getId().equals(functionId)) {
				if(Item.getPortPin().equals(portPin)){
					if(Item.getCondition() == null) {
						return Item;
					}else if((Item.getCondition().contains(String.valueOf(platform.getPinCount()))))  {
						if (Item.getCondition().contains("Rom")) { //$NON-NLS-1$
							if (!Item.getCondition().contains(String.valueOf(platform.getRomSize()))) {
								continue;
							}
						}
						return Item;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Emits tags for each register column of the row, skipping columns that are null or "-"; each
	 * remaining column gets its own value, operation and exist tags through setRegisterTag.
	 */
	private void setPinSettingTag(PinSettingItem settingItem, TagDictionary tags, String port) {
		
		String strValue = settingItem.getP();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "P");
		}

		strValue = settingItem.getPM();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PM");
		}
		
		strValue = settingItem.getPTDC();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PTDC");
		}
		
		strValue = settingItem.getPOM();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "POM");
		}

		strValue = settingItem.getPIM();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PIM");
		}
		
		strValue = settingItem.getPMC();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PMC");
		}
		
		strValue = settingItem.getPMCA();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PMCA");
		}

		strValue = settingItem.getPMCT();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PMCT");
		}
		
		strValue = settingItem.getPMCE();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PMCE");
		}

		strValue = settingItem.getCCDE();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "CCDE");
		}
		
		strValue = settingItem.getPFOE0();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PFOE0");
		}
		
		strValue = settingItem.getPFOE1();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "PFOE1");
		}
		
		strValue = settingItem.getTSSEL0();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "TSSEL0");
		}
		
		strValue = settingItem.getTSSEL1();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "TSSEL1");
		}
		
		strValue = settingItem.getTSPMC();
		if(!"-".equals(strValue) && strValue != null) { //$NON-NLS-1$
			setRegisterTag(port, tags, strValue, "TSPMC");
		}
	}
	
	private String getPortIndex(String port) {
		//remove P and bitNo
		//ex:P70 -> 7
		String index = port.substring(1, port.length()-1);
		return index;
	}
	
	/**
	 * Turns one register cell into three tags named after the register, e.g. PM gives pm_value,
	 * pm_opt and pm_exist. A single-character cell is a bit value for this pin: 0 clears the bit
	 * with AND, and anything else sets it with OR. A longer cell is a hex literal: with # it
	 * becomes an AND value with the # removed, so FE# gives 0xFE; without # it is an OR value, so
	 * 01 gives 0x01. An empty cell adds no tags.
	 */
	private void setRegisterTag(String portPin, TagDictionary subTag, String strValue, String regName) {
		if(strValue == null || strValue.isEmpty()) {
			return;
		}
		
		String optTag = regName.toLowerCase(Locale.ENGLISH) + "_opt"; //$NON-NLS-1$
		String valTag = regName.toLowerCase(Locale.ENGLISH) + "_value"; //$NON-NLS-1$
		String existTag = regName.toLowerCase(Locale.ENGLISH) + "_exist"; //$NON-NLS-1$
		String optType;
		
		//Bit -> AND OR
		if(2 > strValue.length()) {
			String tagValue;
			if("0".equals(strValue)) { //$NON-NLS-1$
				optType = "AND"; //$NON-NLS-1$
				tagValue = getOperationValue(portPin, false);
			}else {
				optType ="OR"; //$NON-NLS-1$
				tagValue = getOperationValue(portPin, true);
			}
			subTag.addTag(valTag, tagValue);
		}else {
			if(strValue.contains("#")) { //$NON-NLS-1$
				//AND 
				optType = "AND"; //$NON-NLS-1$
				strValue = String.format("0x%s", strValue).replace("#", ""); //$NON-NLS-1$
			}
			else {
				optType = "OR"; //$NON-NLS-1$
				strValue = String.format("0x%s", strValue); //$NON-NLS-1$
			}
			subTag.addTag(valTag, strValue);
		}
		
		subTag.addTag(optTag, optType);
		subTag.addTag(existTag, "true"); //$NON-NLS-1$
	}
	
	/**
	 * Builds the byte mask for the bit named by the last character of the port pin; for example,
	 * P73 gives bit 3, so the OR mask is 0x08.
	 */
	private String getOperationValue(String portPin, boolean orOpt) {
		int value;
		String bit = portPin.substring(portPin.length()-1);
		int index = Integer.valueOf(bit);
		value = (int)Math.pow(2, index);
		String hexValue;
		
		if(orOpt) {
			hexValue = String.format("0x%02X", value); //$NON-NLS-1$
		}else {
			// inverted bit mask, kept within one byte
			value ^= 0xffffffff;
			// For bit 3, 8 XOR all ones is -9, and adding 0x100 gives 247, which prints as 0xF7.
			value += 0x100;
			hexValue = String.format("0x%02X", value); //$NON-NLS-1$
		}
		return hexValue;
	}
	
	private String getDate() {
		// Current date as yyyy-MM-dd in the default locale, used only for the today tag.
		Date date = new Date();
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
		return from.format(date);
	}
	
	
	/**
	 * @return the code template of its own
	 */
	private Template getTemplate() {
		// Reads the whole template and wraps it with the allocator's project; a read error is
		// logged and the template is built from whatever was read, possibly nothing.
		StringBuilder builder = new StringBuilder();
		
		try (Reader reader = new InputStreamReader(template.openStream(), "UTF-8")){//$NON-NLS-1$
			while (reader.ready()) {
				builder.append((char) reader.read());
			}
		} catch (IOException e) {
			BundleUtils.logException(e);
		}
		return new Template(builder.toString().toCharArray(), getPinAllocator().getProject());
	}
	
	/**
	 * @param fullPath
	 */
	private void outputGeneratedMessage(IPath fullPath) {
		// The relative path is joined straight to the file name, so relativePath needs its own
		// trailing separator to form a proper path here.
		IPath outputPath = new Path(getRelativePath() + getFileName() + "." + getFileExtend());						 //$NON-NLS-1$							
		String message = getPinAllocator().getModelInfo().getKey("Pins_CodeGeneration") //$NON-NLS-1$
				+ ": "+Messages.pinAllocator_CodeGeneration;									//$NON-NLS-1$
		String relativeFilePath = outputPath.makeRelative().toOSString();
		// The two lengths mark where the path sits within the combined text, and the full output
		// path is passed alongside it.
		getPinAllocator().getConsoleUtility().sendMessage(message + relativeFilePath, 
				message.length(), relativeFilePath.length(), fullPath.toOSString());
		// Called only after a successful write, so this is where a real write marks the instance
		// as generated.
		setGenerated(true);
	}
	
	/**
	 * @return the filename
	 */
	protected abstract String getFileName();
	
	/**
	 * @return the fileExtend
	 */
	protected abstract String getFileExtend();

}
