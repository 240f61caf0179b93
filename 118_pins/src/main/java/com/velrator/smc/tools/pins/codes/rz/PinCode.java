package com.velrator.smc.tools.pins.codes.rz;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.info.rz.AttributeData;
import com.velrator.smc.tools.pins.model.info.rz.PortFunItem;
import com.velrator.smc.tools.pins.model.info.rz.PortPinItem;
import com.velrator.smc.tools.pins.model.info.rz.RzModelInfo;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.model.setting.rz.RzPinSettingBase;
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
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Generates the GPIO driver configuration header of RZA2 devices: one sub tag per pin whose
 * initialisation is left to the GPIO driver (init source ByGPIOInit).
 */
public class PinCode implements IPinCode {

	private static final String FILE_NAME = "r_gpio_drv_sc_cfg"; //$NON-NLS-1$

	private static final String FILE_EXTEND = "h"; //$NON-NLS-1$

	/**
	 * Set to true only after a file is written; nothing in this class clears it again.
	 */
	private boolean generated;

	private String relativePath;

	private URL template;

	private String xmlPath;

	private IPinAllocator pinAllocator;

	private String version;

	private String copyright;

	private String encode;

	public PinCode() {
		// Defaults that the setters may override before generate. The encoding is used both to
		// read the old file and to write the new one.
		setCopyright("2018 Velrator Electronics Corporation");
		setVersion("1.0.0");
		setEncode(EncodeType.SYSTEM.getKey());
	}

	@Override
	public void setEncode(String encode) {
		this.encode = encode;
	}

	@Override
	public boolean getGenerated() {
		return generated;
	}

	@Override
	public void setGenerated(boolean generated) {
		this.generated = generated;
	}

	/**
	 * Writes basePath/relativePath/r_gpio_drv_sc_cfg.h; an unchanged file is not rewritten.
	 */
	@Override
	public void generate(IPath basePath, IPlatform platform) {
		Template codeTemplate = getTemplate();
		codeTemplate.setMainTemplate(true);
		IPath outputPath = basePath.append(relativePath);
		// The result of mkdirs is ignored; if the folder cannot be made, opening the
		// FileOutputStream below fails, and that IOException is logged.
		outputPath.toFile().mkdirs();
		// Example: base path /proj with relative path src/ gives /proj/src/r_gpio_drv_sc_cfg.h.
		outputPath = outputPath.append(FILE_NAME).addFileExtension(FILE_EXTEND);
		File file = outputPath.toFile();

		// With no existing file the old text stays empty, so any non-empty generated code is
		// written.
		String oldContent = "";
		if (file.exists()) {
			// This also fills the template's old-code buffer, and it happens before generateCode
			// runs the template.
			oldContent = getOldCode(codeTemplate, file);
		}

		String code = generateCode(platform, codeTemplate);
		// An identical result is not rewritten, which keeps the file untouched and skips the
		// console message and the generated flag.
		if (code.equals(oldContent)) {
			return;
		}
		// FileOutputStream replaces the file's contents, and the writer uses the same encoding the
		// old text was read with, so the comparison above compares like with like.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), encode)) {
			writer.write(code);
			writer.flush();
			outputGeneratedMessage(outputPath);
		} catch (IOException e) {
			PAPlugin.logException(e);
		}
	}

	@Override
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	@Override
	public String getRelativePath() {
		return relativePath;
	}

	@Override
	public void setTemplate(URL template) {
		this.template = template;
	}

	@Override
	public URL getTemplateURL() {
		return template;
	}

	@Override
	public void setMpcXmlPath(String xmlPath) {
		this.xmlPath = xmlPath;
	}

	@Override
	public String getMpcXmlPath() {
		return xmlPath;
	}

	@Override
	public void setPinAllocator(IPinAllocator pinAllocator) {
		this.pinAllocator = pinAllocator;
	}

	@Override
	public IPinAllocator getPinAllocator() {
		return pinAllocator;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String getCopyright() {
		return copyright;
	}

	@Override
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	private String generateCode(IPlatform platform, Template tpl) {
		TagDictionary topTag = tpl.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = tpl.getSymbolTable().getSubTag();

		topTag.addTag("filename", FILE_NAME + "." + FILE_EXTEND);
		// The date tag is optional; without it, the output does not change from one day to the
		// next, so the unchanged-file check can skip the write.
		if (pinAllocator.getOutputGenDate()) {
			topTag.addTag("today", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		}
		topTag.addTag("version", getVersion());
		topTag.addTag("chipname", platform.getDisplay());
		// Example: a platform group RZA gives the text "SMC for RZA".
		topTag.addTag("versiontarget", "SMC for " + platform.getGroup());
		topTag.addTag("copyright", getCopyright());

		addSubTags(topTag, subTags);
		return tpl.getCode().toString();
	}

	/**
	 * One sub tag per pin, keyed and ordered by its port name, holding the allocated function,
	 * its function mode from PinInfo.xml and the pin's direction, output level, drive control and
	 * interrupt. NO_PIN_ASSIGNED marks that no pin qualified.
	 */
	private void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags) {
		// Orders the pin tags by port name with compareLetterNumber before they join the
		// template's sub tags; a second pin with the same port name replaces the first.
		Map<String, TagDictionary> pinTags = new TreeMap<>(PinNameComparator::compareLetterNumber);
		// The cast requires the allocator to hold an RzModelInfo; any other model type throws
		// ClassCastException here.
		Map<String, PortPinItem> pinInfoMap = ((RzModelInfo) pinAllocator.getModelInfo()).getPinInfoMap();

		for (String pinName : pinAllocator.getModelInfo().getPinInfoNameMap().keySet()) {
			PinSettingBase setting = pinAllocator.getPinSettingByName(pinName);
			if (!(setting instanceof RzPinSettingBase) || !((RzPinSettingBase) setting).hasPinInfo()) {
				continue;
			}
			RzPinSettingBase pinSet = (RzPinSettingBase) setting;
			// The constant is on the left of equals, so a pin with a null init source is simply
			// skipped.
			if (!AttributeData.INITIALIZE_BYGPIOINIT.equals(pinSet.getInitSource())) {
				continue;
			}
			String function = pinSet.getAllocatedFun();
			// If the pin's info does not list the allocated function, the item is null and the
			// function mode tag is left empty.
			PortFunItem funItem = pinInfoMap.get(pinName).getPortFunItems().get(function);

			String portName = pinSet.getPortName();
			TagDictionary subTag = new TagDictionary(portName);
			subTag.addTag("portpin", portName);
			subTag.addTag("function", function);
			subTag.addTag("functionmode", funItem == null ? "" : funItem.getFunctionMode());
			subTag.addTag("direction", pinSet.getDirection());
			subTag.addTag("output", pinSet.getOutput());
			subTag.addTag("drvctrl", pinSet.getDrvCtrl());
			subTag.addTag("interrupt", pinSet.getInterrupt());
			subTag.setParent(topTag);
			pinTags.put(portName, subTag);
		}

		// Adds to any sub tags already in the symbol table; an entry with the same name is
		// replaced.
		subTags.putAll(pinTags);
		if (pinTags.isEmpty()) {
			topTag.addTag("NO_PIN_ASSIGNED", "true");
		}
	}

	/**
	 * Reads the existing file into the template's old-code buffer and returns its text.
	 */
	private String getOldCode(Template codeTemplate, File file) {
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), encode)) {
			while (reader.ready()) {
				codeTemplate.getOldCode().append((char) reader.read());
			}
		} catch (IOException e) {
			// On an IOException the buffer keeps whatever was read before the failure, and that
			// partial text is returned for the comparison.
			PAPlugin.logException(e);
		}
		return codeTemplate.getOldCode().toString();
	}

	private Template getTemplate() {
		StringBuilder builder = new StringBuilder();
		// The template is always read as UTF-8, whatever the output encoding.
		try (InputStreamReader reader = new InputStreamReader(this.template.openStream(), EncodeType.UTF8.name())) {
			while (reader.ready()) {
				builder.append((char) reader.read());
			}
		} catch (IOException e) {
			PAPlugin.logException(e);
		}
		// If the template cannot be read, the error is logged and the Template is built from the
		// text read so far, which may be empty.
		return new Template(builder.toString().toCharArray(), getPinAllocator().getProject());
	}

	private void outputGeneratedMessage(IPath fullPath) {
		// The relative path is joined to the file name directly; for example, src/ gives
		// src/r_gpio_drv_sc_cfg.h.
		IPath outputPath = new Path(getRelativePath() + FILE_NAME + "." + FILE_EXTEND);
		String message = getPinAllocator().getModelInfo().getKey("Pins_CodeGeneration") + ": "
				+ Messages.pinAllocator_CodeGeneration;
		String relativeFilePath = outputPath.makeRelative().toOSString();
		// The console receives the message followed by the relative path, the length of each part,
		// and the full OS path.
		getPinAllocator().getConsoleUtility().sendMessage(message + relativeFilePath, message.length(),
				relativeFilePath.length(), fullPath.toOSString());
		setGenerated(true);
	}
}
