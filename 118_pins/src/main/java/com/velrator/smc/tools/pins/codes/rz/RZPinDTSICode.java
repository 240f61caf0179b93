/*
 * Generates a device tree source include file of pin group settings from a template. generate
 * loads the template from its URL, reads any existing output file into the template's old-code
 * buffer, fills the template's tags and writes the rendered text back to the file. Inside
 * generateCode, header tags are added first. setGroupTagData then collects effective pin functions
 * per peripheral and channel through getPinGroups and stores peripheral-to-group lists in the
 * group feature info. addSubTags then turns the DTSI tag lists into one sub-tag per function. A
 * pin allocator must be set before generate, because template loading, tag data and console output
 * all go through it.
 */
package com.velrator.smc.tools.pins.codes.rz;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.IFile;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.util.PinNameComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Code class which is used to base interface of pin code generation.
 * 
 */
public class RZPinDTSICode implements IPinCode,IFile
 {

	/**
	 * Set to true only after a file was written and its message sent to the console.
	 */
	private boolean generated;

	private String fileName;

	private String relativePath;

	private URL template;

	/**
	 * Extension text taken from the template URL after its last dot. It is used only in the
	 * filename tag; the output path and console message use getFileExtend instead.
	 */
	private String fileExtend;

	protected IPinAllocator pinAllocator;

	private String xmlPath;

	/**
	 * Base for getGeneratePath, which appends a dts segment; generate builds its path from its
	 * basePath argument instead.
	 */
	private IPath generatePath;
	
	private String version;

	private String copyright;

	private String encode;

	public RZPinDTSICode(String fileName) {
		setCopyright("2018 Velrator Electronics Corporation");
		setVersion("1.0.0");		
		this.fileName = fileName;
		setEncode(EncodeType.SYSTEM.getKey());
	}
		
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#setEncode(java.lang.String)
	 */
	@Override
	public void setEncode(String encode) {
		this.encode = encode;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#getGenerated()
	 */
	@Override
	public boolean getGenerated() {
		return generated;
	}

	@Override
	public void setGenerated(boolean generated) {
		this.generated = generated;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#generate(org.eclipse.core.runtime .IPath,
	 * com.velrator.smc.service.platform.IPlatform)
	 */
	@Override
	public void generate(IPath basePath, IPlatform platform) {

		// The template is built anew on each call, so tags added during one run do not carry over
		// to the next.
		Template codeTemplate = getTemplate();
		codeTemplate.setMainTemplate(true);
		IPath outputPath = basePath.append(relativePath);
		File file = outputPath.toFile();
		// The directories are made before the file name is appended, so mkdirs creates only the
		// folders and not a folder named like the output file.
		file.mkdirs();
		outputPath = outputPath.append(getFileName());
		outputPath = outputPath.addFileExtension(getFileExtend());
		file = outputPath.toFile();
		// An existing file's text goes into the template's old-code buffer before the file is
		// overwritten below. A new file is created empty; if creation fails, this is only logged
		// and the write is still attempted.
		if (file.exists()) {
			getOldCode(codeTemplate, file);
		} else {
			try {
				if (!file.createNewFile()) {
					PAPlugin.log("Can not create file in codegen");
				}
			} catch (IOException e) {
				PAPlugin.logException(e);
			}
		}

		// Opening this stream truncates the file, which is why the old content is read first. The
		// same encoding is used here and in getOldCode.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), encode);) {
			String code = generateCode(platform, codeTemplate);
			writer.write(code);
			writer.flush();

			// Sent only when writing succeeded; an IOException skips it and leaves generated
			// unchanged.
			outputGeneratedMessage(outputPath);
		} catch (IOException e) {
			PAPlugin.logException(e);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#setRelativePath(java.lang.String)
	 */
	@Override
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#getRelativePath()
	 */
	@Override
	public String getRelativePath() {
		return relativePath;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#setTemplate(java.net.URL)
	 */
	@Override
	public void setTemplate(URL template) {
		this.template = template;
		// The extension is the URL text after its last dot; for example, a URL ending in pins.dtsi
		// gives dtsi.
		setFileExtend(this.template.toString());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#getTemplateURL()
	 */
	@Override
	public URL getTemplateURL() {
		return this.template;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#setMpcXmlPath(java.lang.String)
	 */
	@Override
	public void setMpcXmlPath(String xmlPath) {
		this.xmlPath = xmlPath;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#getMpcXmlPath()
	 */
	@Override
	public String getMpcXmlPath() {
		return xmlPath;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#setPinAllocator(
	 * com.velrator.smc.tools.pins.allocator.IPinAllocator)
	 */
	@Override
	public void setPinAllocator(IPinAllocator pinAllocator) {
		this.pinAllocator = pinAllocator;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#getPinAllocator()
	 */
	@Override
	public IPinAllocator getPinAllocator() {
		return pinAllocator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#getVersion()
	 */
	@Override
	public String getVersion() {
		return version;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#setVersion(java.lang.String)
	 */
	@Override
	public void setVersion(String version) {
		this.version = version;
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#getCopyright()
	 */
	@Override
	public String getCopyright() {
		return copyright;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.pins.codes.IPinCode#setCopyright(java.lang.String)
	 */
	@Override
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	/**
	 * Generate code through certain unit.
	 * 
	 * @param platform
	 *            a board of SMC.
	 * @param tpl
	 *            a template code which used to generate pin code.
	 */
	private String generateCode(IPlatform platform, Template tpl) {
		// Header tags go on the top tag. today is added only when the allocator asks for a
		// generation date and is absent otherwise.
		TagDictionary topTag = tpl.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = tpl.getSymbolTable().getSubTag();

		// Built from the extension field set from the template URL, not from getFileExtend.
		topTag.addTag("filename", fileName + "." + fileExtend);
		if (pinAllocator.getOutputGenDate()) {
			topTag.addTag("today", getDate());
		}
		topTag.addTag("version", getVersion());
		topTag.addTag("chipname", platform.getDisplay());
		topTag.addTag("versiontarget", "SMC for " + platform.getGroup());
		topTag.addTag("var_fileabstract", "Pin Configuration");
		topTag.addTag("copyright", getCopyright());
		// Runs before addSubTags, so the group feature info holds this run's tag data by the time
		// the sub-tags are built.
		setGroupTagData();
		
		addSubTags(topTag, subTags);

		// Rendering happens only after all tags and sub-tags are registered.
		return tpl.getCode().toString();
	}

	/**
	 * get old code in generated file.
	 * 
	 * @param codeTemplate
	 *            code template
	 * @param file
	 *            generate file.
	 */
	private void getOldCode(Template codeTemplate, File file) {
		if (file.exists()) {
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), encode);) {
				while (reader.ready()) {
					// Each char read is appended to the template's old-code buffer, which generate
					// fills before the file is truncated.
					codeTemplate.getOldCode().append((char) reader.read());
				}

			} catch (IOException e) {
				PAPlugin.logException(e);
			}
		}
	}

	/**
	 * Add subtag to top tag templates.
	 * 
	 * @param topTag
	 *            top template.
	 * @param subTags
	 *            code template symbol table subtag collections.
	 */
	protected void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags) {
		// Each key of the DTSI tag map becomes a sub-tag named after it, with function set to the
		// key and groupsList set to its values quoted and comma-joined. For values a and b the
		// builder holds ,"a","b", and substring(1) drops the leading comma to give "a","b".
		Map<String, List<String>> tempTag = pinAllocator.getModelInfo().getGroupFeatureInfo().getDTSITags();
		if (!tempTag.isEmpty()) {
			for (Map.Entry<String, List<String>> entry : tempTag.entrySet()) {
				TagDictionary subTag = new TagDictionary(entry.getKey());
				subTag.addTag("function", entry.getKey());

				StringBuilder groupList = new StringBuilder();
				for (String item : entry.getValue()) {
					groupList.append(",\"");
					groupList.append(item);
					groupList.append("\"");
				}
				subTag.addTag("groupsList", groupList.substring(1));

				subTag.setParent(topTag);
				// Sub-tags are keyed by name, so a later entry with the same name replaces an
				// earlier one.
				subTags.put(subTag.getName(), subTag);

			}

		} else {
			// With no DTSI tags at all, this marker goes on the top tag and no sub-tags are added.
			topTag.addTag("NOT_PIN_GROUP_ASSIGNED", "");
		}

	}

	/**
	 * get current date.
	 * 
	 * @return current date with string format.
	 */
	private String getDate() {
		Date date = new Date();
		// Formats the current time in the default time zone as a four-digit year, two-digit month
		// and two-digit day joined by dashes.
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		return from.format(date);
	}

	/**
	 * get template code.
	 * 
	 * @return template code.
	 */
	private Template getTemplate() {
		StringBuilder builder = new StringBuilder();
		// The template is always read as UTF-8, whatever the encode field holds for the output
		// file. On an IOException the error is logged and a Template is still built from whatever
		// was read, which may be empty.
		try (InputStreamReader reader = new InputStreamReader(this.template.openStream(), EncodeType.UTF8.name());) {
			int ch;
			while ((ch = reader.read()) != -1) {
				builder.append((char) ch);
			}

		} catch (IOException e) {
			PAPlugin.logException(e);
		}
		return new Template(builder.toString().toCharArray(), getPinAllocator().getProject());

	}

	/**
	 * output generate message.
	 * 
	 * @param fullPath
	 *            full path of the generated file.
	 */
	private void outputGeneratedMessage(IPath fullPath) {
		// relativePath is concatenated with no separator, so it needs its own trailing separator
		// for the file name to stand apart. The joined text is sent together with the message
		// length, the path length and the full path.
		IPath outputPath = new Path(getRelativePath() + getFileName() + "." + getFileExtend());

		String message = getPinAllocator().getModelInfo().getKey("Pins_CodeGeneration") + ": " + Messages.pinAllocator_CodeGeneration;
		String relativeFilePath = outputPath.makeRelative().toOSString();
		getPinAllocator().getConsoleUtility().sendMessage(message + relativeFilePath, message.length(), relativeFilePath.length(), fullPath.toOSString());
		// Marks this code as generated only after the message was sent.
		setGenerated(true);

	}

	public void setFileName(String dtsiFileName) {
		fileName = dtsiFileName;
	}

	private void setFileExtend(String templateUrl) {
		// lastIndexOf returns -1 when there is no dot, so the whole string is kept.
		fileExtend = templateUrl.substring(templateUrl.lastIndexOf('.') + 1);

	}
	
	/**
	 * set Device Tree Source Include Group tag data to ModelInfo.
	 */
	protected void setGroupTagData() {

		// For each effective function, a non-empty allocated group is appended after an
		// underscore, so function F with group B becomes F_B. That key is looked up in the
		// function-to-PFC group map. When the function's operation mode has its own map, the group
		// parameter and peripheral list come from that map instead.
		Map<String, List<String>> groupTags = new LinkedHashMap<>();
		Map<String, List<String>> groupMap = getPinGroups();
		List<String> peripherals = null;
		String pinGroupParameter = "";

		// set Device Tree Source Include Group tag data
		String extendedGroup = "";
		for (Map.Entry<String, List<String>> group : groupMap.entrySet()) {
			for (String groupPin : group.getValue()) {
				extendedGroup = pinAllocator.getModelSetting().getFunSetting(groupPin).getAllocatedGroup();
				String operationGroup = pinAllocator.getModelSetting().getFunSetting(groupPin).getOperationMode();
				if (!extendedGroup.isEmpty()) {
					groupPin = groupPin.concat("_" + extendedGroup);
				}

				if (pinAllocator.getModelInfo().getGroupFeatureInfo().getFunctionPfcGroupMap().containsKey(groupPin)) {
					pinGroupParameter = pinAllocator.getModelInfo().getGroupFeatureInfo()
							.getFunctionPfcGroupMap().get(groupPin);
					peripherals = pinAllocator.getModelInfo().getGroupFeatureInfo()
							.getFunctionPfcChannelMap().get(groupPin);

					if (pinAllocator.getModelInfo().getGroupFeatureInfo().getOperationPfcGroupMap().get(operationGroup) != null) {
						pinGroupParameter = pinAllocator.getModelInfo().getGroupFeatureInfo()
								.getOperationPfcGroupMap().get(operationGroup).get(groupPin);
						peripherals = pinAllocator.getModelInfo().getGroupFeatureInfo()
								.getOperationPfcChannelMap().get(operationGroup).get(groupPin);
					}

					// A peripheral receives the group parameter only when the parameter is
					// non-empty; addGroupTags merges it into that peripheral's list.
					for (String peripheral : peripherals) {
						if (!pinGroupParameter.isEmpty()) {
							addGroupTags(groupTags, peripheral, pinGroupParameter);
						}
					}
				}
			}
		}

		// Replaces the stored DTSI tags with this run's result, with peripherals in first-seen
		// order.
		pinAllocator.getModelInfo().getGroupFeatureInfo().setDTSITags(groupTags);
	
	}

	/**
	 * Add Group parameter data to Group Tags
	 * 
	 * @param groupTags
	 *            The group tags containing Group parameter data
	 * @param peripheral
	 *            Pin peripheral
	 * @param pinGroupParameter
	 *            Pin group parameter data
	 */
	private void addGroupTags(Map<String, List<String>> groupTags, String peripheral, String pinGroupParameter) {
		// Any existing entry that starts with the new parameter is replaced by it, and the
		// parameter is then appended only if still missing. For example, a list [g1x] with new g1
		// becomes [g1] and nothing is added, while new g2 gives [g1x, g2].
		if (groupTags.containsKey(peripheral)) {
			for (int i = 0; i < groupTags.get(peripheral).size(); i++) {
				if (groupTags.get(peripheral).get(i).startsWith(pinGroupParameter)) {
					groupTags.get(peripheral).set(i, pinGroupParameter);
				}
			}
			if (!groupTags.get(peripheral).contains(pinGroupParameter)) {
				groupTags.get(peripheral).add(pinGroupParameter);
			}

		} else {
			groupTags.put(peripheral, new ArrayList<>());
			groupTags.get(peripheral).add(pinGroupParameter);
		}

	}

	/**
	 * Get pin groups.
	 * 
	 * @return return all pin groups.
	 */
	protected Map<String, List<String>> getPinGroups() {
		// Peripheral keys are sorted with PinNameComparator.compareLetterNumber. Within a key,
		// functions keep the order in which the allocator lists them.
		Comparator<String> peripheralComparator = new Comparator<String>() {
			public int compare(String s1, String s2) {
				return PinNameComparator.compareLetterNumber(s1, s2);
			}
		};
		Map<String, List<String>> pinGroup = new TreeMap<>(peripheralComparator);
		boolean pinIsUsed = false;
		String pinFun;
		String peripheral;

		for (FunInfoBase funInfo : pinAllocator.getPinInfoCollection()) {
			pinFun = funInfo.getId();			
			// Only functions whose setting is effective are grouped; the others are skipped.
			pinIsUsed = pinAllocator.getFunSettingById(pinFun).getEffective();
			if (pinIsUsed) {
				// The key is the peripheral name followed by its channels, so peripheral X with
				// channels 0 gives X0.
				peripheral = funInfo.getPeripheral() + funInfo.getChannels();
				if (!pinGroup.containsKey(peripheral)) {
					pinGroup.put(peripheral, new ArrayList<>());
				}
				pinGroup.get(peripheral).add(pinFun);
			}
		}

		return pinGroup;
	}

	/**
	 * Appends a dts segment to the stored path; setGeneratePath must be called first.
	 */
	public IPath getGeneratePath() {
		return generatePath.append("dts");
	}

	public void setGeneratePath(IPath generatePath) {
		this.generatePath = generatePath;
	}

	@Override
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Fixed as dtsi whatever the template URL is; generate uses it for the output file's
	 * extension.
	 */
	@Override
	public String getFileExtend() {		
		return "dtsi";
	}
}
