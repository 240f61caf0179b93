/*
 * Generates one source file from a bundled template and writes it only when the result differs
 * from the file already there. generate loads the template, reads the previous output from the
 * pre-generate location into the template's old-code buffer, then fills the tag tables through
 * addTopTags and addSubTags, which subclasses extend. The subTags and toptag fields are set inside
 * generate before those hooks run, so addSubTag only has an effect during generation. Subclasses
 * supply the file name, extension, template path and output folders.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.model.InterruptModelAdapter;
import com.velrator.smc.tools.interrupt.util.Utils;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * Holds the per-generation tag tables; each generate call replaces them, so one instance should
 * not be generated from two threads at once.
 */
public abstract class AbstractInterruptCode implements IInterruptCode {
	private Map<String, TagDictionary> subTags = null;
	private Template template = null;
	private TagDictionary toptag = null;
	protected IGenerationSetting setting;

	public AbstractInterruptCode(IGenerationSetting setting) {
		this.setting = setting;
	}

	@Override
	public boolean generate(String encode) {
		// A null template means the template file could not be found in the bundle, and the method
		// reports that nothing was written.
		template = loadTemplate();
		if (template == null) {			
			return false;
		}

		IPath ouputPath = getGeneratePath();
		File folder = ouputPath.toFile();
		// Creates the output folder first so that the FileOutputStream below can create the file
		// inside it.
		folder.mkdirs();
		ouputPath = ouputPath.append(getFileName());
		ouputPath = ouputPath.addFileExtension(getFileExtend());
		File file = ouputPath.toFile();
				
		//old code
		IPath preGeneratePath = getPreGeneratePath();
		// The old file is looked up under the pre-generate location, which can differ from the new
		// output location.
		File oldfile = preGeneratePath.append(getFileName()).addFileExtension(getFileExtend()).toFile();
		if (oldfile.exists()) {
			getOldCode(template, oldfile, encode);
		}
				
		template.setMainTemplate(true);
		// The tables must be taken from the template before the hooks run, because addSubTag
		// writes into this subTags map and links each entry to this toptag.
		subTags = template.getSymbolTable().getSubTag();
		toptag = template.getSymbolTable().getTopTag();
		addTopTags(toptag);
		addSubTags(subTags);

		String newContent = template.getCode().toString();
		String oldContent = template.getOldCode().toString();
		// A moved output location forces a write even when the content is unchanged, so the file
		// also exists in the new folder. Returns true only after a successful write; an
		// IOException is logged and gives false.
		if (isGenLocationChanged() || !newContent.equals(oldContent)) {
			try (OutputStreamWriter fileOutputStream = new OutputStreamWriter(new FileOutputStream(file), encode)) {
				fileOutputStream.write(newContent);
				return true;
			} catch (IOException e) {
				Activator.logException(e);
			}

		}
		return false;
	}

	@Override
	public void addTopTags(TagDictionary toptag) {
		// Example: file name r_smc_interrupt with extension c gives the tag value
		// "r_smc_interrupt.c".
		toptag.addTag("filename", getFileName() + "." + getFileExtend());

		// The date tag is left out entirely when the setting turns it off, so repeated runs on
		// different days can produce identical content and skip the write.
		if (setting.getOutputGenDate()) {
			toptag.addTag("today", getDate());
		}
		toptag.addTag("copyright", "2022 Example Vendor Ltd.");
		toptag.addTag("version", getVersion());
		String platformId = Utils.getPlatform(setting.getProject()).getId();
		toptag.addTag("chipname", platformId);
		String tagKey = "Toolchain";
		// Matched by substring in this order: gccrx, then iccrx, and anything else falls back to
		// ccrx.
		if (getToolchainId().contains("toolchain.gccrx")) {
			toptag.addTag(tagKey, "gccrx");
		} else if (getToolchainId().contains("toolchain.iccrx")) {
			toptag.addTag(tagKey, "iccrx");
		} else {
			toptag.addTag(tagKey, "ccrx");
		}

		if (getRawDataAPIStyle()) {
			toptag.addTag("RawDataAPIStyle", "true");
		}
	}

	private boolean getRawDataAPIStyle() {
		// Reads the API-style preference of another plug-in's node. It defaults to
		// "macroDescription", and only the value "rawDataDescription" turns the flag on.
		IEclipsePreferences preference = InstanceScope.INSTANCE.getNode("com.velrator.smc.tools.swcomponent.prefs");
		if (preference != null) {
			String apiStyle = preference.get("genAPIStyle", "macroDescription");

			if ("rawDataDescription".equals(apiStyle)) {
				return true;
			}
		}
		return false;
	}

	private String getVersion() {
		Bundle selfBundle = Utils.getContext().getBundle();
		Version version = selfBundle.getVersion();

		int major = version.getMajor();
		int minor = version.getMinor();
		int micro = version.getMicro();
		// Only major, minor and micro are kept, so bundle version 1.2.3 with any qualifier gives
		// "1.2.3".
		String pluginVersion = String.format("%d.%d.%d", major, minor, micro);
		return pluginVersion;
	}

	protected String getToolchainId() {
		// operation looks up the project's toolchain service entry and takes the toolchain of its
		// active entry; the returned id is what addTopTags matches against.
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(setting.getProject());
				return entry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();
		return toolchain.getId();
	}

	private Template loadTemplate() {		
		StringBuilder stringBuilder = new StringBuilder();
		// Resolves the subclass's relative template path inside this plug-in's bundle; a null
		// result means no such template is shipped.
		String templatePath = PathUtility.getBundlePath("com.velrator.smc.tools.interrupt", getTemplatePath());		
		if (templatePath == null) {			
			return null;
		}
		
		File file = new File(templatePath);
		// The template is always read as UTF-8, whatever encoding is chosen for the output. If
		// reading fails, the error is logged and a Template is still built from whatever text was
		// read.
		try (InputStreamReader reader = new InputStreamReader(file.toURI().toURL().openStream(), "UTF-8")) {
			while (reader.ready()) {
				stringBuilder.append((char) reader.read());
			}
		} catch (IOException e) {
			Activator.logException(e);
		}
		return new Template(stringBuilder.toString().toCharArray(), setting.getProject());
	}

	private String getDate() {
		Date date = new Date();
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		String today = from.format(date);
		return today;
	}

	protected String getEmptySpace(int spaceCount, String s) {
		int space = spaceCount - s.length();
		return getEmptySpace(space);
	}

	/**
	 * Pads so that the peripheral name plus the function name plus the spaces fill spaceCount
	 * columns. Example: 29 with "SCI0" and "RXI0" leaves 21 spaces.
	 */
	protected String getEmptySpace(int spaceCount, IInterruptFunction s) {
		int space = spaceCount - InterruptModelAdapter.getPeripheralName(s).length() - s.getName()
				.length();
		return getEmptySpace(space);
	}

	protected String getEmptySpace(int space) {
		int tmpSpace = space;
		// always at least one space; a width of 0 is not a valid format
		if (tmpSpace < 1) {
			tmpSpace = 1;
		}
		// For example, 5 builds "%5s", and formatting "" with it yields five spaces.
		String temp = "%" + tmpSpace + "s";
		return String.format(temp, "");
	}

	/**
	 * Entries sharing an index go into one dictionary, so several calls with index "0" build one
	 * sub-tag record. Each record is parented to the top tags and stored under its name.
	 */
	protected void addSubTag(String index, String key, String value) {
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

	private void getOldCode(Template codeTemplate, File generateFile, String encode) {
		if (generateFile.exists()) {
			// Reads the previous output in the same encoding used for writing, so that the string
			// comparison in generate matches text for text.
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(generateFile), encode);) {
				while (reader.ready()) {
					codeTemplate.getOldCode().append((char) reader.read());
				}
			} catch (IOException e) {
				Activator.logException(e);
			}
		}
	}

	private boolean isGenLocationChanged() {
		// The paths are compared by their string forms; without a setting, the location is treated
		// as unchanged.
		if (setting != null && !setting.getGeneratePath().toString().equals(setting.getPreGeneratePath().toString())) {
			return true;
		} else {
			return false;
		}
	}

}
