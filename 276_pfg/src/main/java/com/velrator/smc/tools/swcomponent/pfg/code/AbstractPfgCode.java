/*
 * Turns a PFG configuration's enabled option code snippets and component details into tags on a
 * template's top tag dictionary, then hands the rendered template text to a subclass. A subclass
 * calls readTemplate, which needs setTempleate first, and then generate. generate runs
 * parserCommonDataTags before updateCodeHeaderFile so the header tags land in the same dictionary,
 * then passes the code to getContentResult with the configuration name. getHeaderContent
 * separately fills the placeholders of a bundled header template from the values cached at
 * construction.
 */
package com.velrator.smc.tools.swcomponent.pfg.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractTemplateFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.APIMode;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingServiceEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractPfgCode extends AbstractTemplateFile implements
		IPfgCode {

	private URL template;
	private ISMCProject project;
	private List<Global> globalList;
	private String functionName;
	private PFGConfiguration configuration;
	/**
	 * Indent and statement terminator that formatResultCode puts around each rebuilt statement.
	 */
	static private String blankSpace = "    ";
	static private String lineEnd = ";\n";
	/**
	 * Placeholders that replaceTarget fills in the header text; ${data} receives the date.
	 */
	static private String fileNameTarget = "${filename}";
	static private String dataTarget = "${data}";
	static private String chipNameTarget = "${chipname}";
	static private String descriptionTarget = "${description}";
	static private String componentVersionTarget = "${version}";
	private String description;
	private String chipName;
	/**
	 * Set by parserCommonDataTags; until then addTopTag drops every tag.
	 */
	private TagDictionary topTag;
	private String componentVersion;

	/**
	 * Reads the configuration name, the component description and version, and the platform id
	 * once; later header text and tags reuse these cached values.
	 */
	protected AbstractPfgCode(String fileName, String fileExtend,
			IPath generatePath, PFGConfiguration configuration) {
		this.setFileName(fileName);
		this.setGeneratePath(generatePath);
		this.setFileExtend(fileExtend);
		this.setGenerate(true);
		this.configuration = configuration;
		this.functionName = configuration.getName();
		this.description = configuration.getContext().getComponent()
				.getDescription();
		this.chipName = PFGUtility.getPlatform(configuration.getProject())
				.getId();
		this.componentVersion = configuration.getContext().getComponent()
				.getVersion();
	}

	@Override
	public void setTempleate(URL template) {
		this.template = template;
	}

	@Override
	public Collection<Global> getGlobal() {
		return getGlobalList();
	}

	/**
	 * Adds one tag per enabled option that has selection code, keyed by option id, then lets
	 * subclasses add binding tags to the same dictionary.
	 */
	private void parserCommonDataTags(Template template, Globals globles) {
		topTag = template.getSymbolTable().getTopTag();
		SettingServiceEntry entry = SettingService.getSettingService(configuration.getContext());

		Set<String> values = new HashSet<String>();

		for (Option option : entry.getOptions()) {
			if (!option.getEnabled()) {
				continue;
			}
			if (option.getSelection().getCode() == null) {
				continue;
			}
			// get the controller for the data
			Option controllerOption = entry.getOption(option.getId()+ "_controller");
			String codeString = null;
			// An option with a matching "<id>_controller" option fills its placeholders from that
			// controller's selected group: group "2" sets #n to 2 and picks element 2 of
			// Option.nums and Option.lnums for #m and #l; a non-numeric group makes parseInt throw
			// NumberFormatException.
			if (controllerOption != null) {
				String num = controllerOption.getSelection().getGroup();
				codeString = option.getSelection().getCode()
						.replace("#n", num)
						.replace("#m", Option.nums[Integer.parseInt(num)])
						.replace("#l", Option.lnums[Integer.parseInt(num)])
						.replace("#j", getInputNumber(option.getName()));
				if (option.getLocalVariable() != null
						&& !option.getLocalVariable().isEmpty()) {
					// #k takes the eighth character (index 7) of the local variable name, so a
					// non-empty name shorter than eight characters throws.
					codeString = codeString.replace("#k", String
							.valueOf(option.getLocalVariable().toCharArray()[7]));
				} else {
					codeString = codeString.replace("#k", "0");
				}
			} else {
				codeString = option.getSelection().getCode();
			}
			// An option whose formatted code equals an earlier one adds no tag, so only the first
			// option with a given snippet is keyed.
			String value = formatResultCode(codeString);
			if (!values.contains(value)) {
				topTag.addTag(option.getId(),
						formatResultCode(codeString));
				values.add(value);
			}
		}

		putBindingTag(topTag, globles);
	}

	/**
	 * Maps a 1-based "inputN" name to the 0-based index used for #j, so "input3" gives "2". A name
	 * without "input" comes back unchanged, and a non-numeric rest such as "inputA" is logged and
	 * returned as "A".
	 */
	private String getInputNumber(String name) {
		String inputNumber = name.replace("input", "");
		if (name.contains("input")) {
			try {
				int jNumber = Integer.parseInt(inputNumber) - 1;
				return Integer.toString(jNumber);
			} catch (Exception e) {
				PFGPlugin.logException(e);
				return inputNumber;
			}
		} else {
			return inputNumber;
		}
	}

	/**
	 * Subclasses wrap the rendered template code and receive the configuration name as the reset
	 * function name.
	 */
	public abstract String getContentResult(String code, String resetFuncName);

	/**
	 * Reads the bundled header.tpl as UTF-8 and fills its placeholders; if reading fails, the
	 * error is logged and whatever was read so far is used.
	 */
	protected String getHeaderContent() {
		String headerPath = PFGPlugin.getBundlePath("resource/header.tpl");
		File headerFile = new File(headerPath);
		StringBuilder stringBuilder = new StringBuilder();
		try (InputStreamReader inputStreamReader = new InputStreamReader(
				new FileInputStream(headerFile), "UTF-8")) {
			// Stops as soon as ready() reports that no character can be read without blocking.
			while (inputStreamReader.ready()) {
				stringBuilder.append((char) inputStreamReader.read());
			}
		} catch (IOException e) {
			PFGPlugin.logException(e);
		}

		return replaceTarget(stringBuilder.toString());
	}

	private String replaceTarget(String str) {
		String newstr = str;
		// With date output off, the whole Creation Date line is dropped before ${data} is
		// replaced, so it must match the template line exactly, including its newline.
		if (!this.getOutputGenDate()) {
			newstr = str.replace("* Creation Date    : ${data}\n", "");
		}
		// Presence is tested on the original text while replacements build up in newstr; for
		// example, ${filename} becomes "main.c" for file name main and extension c.
		if (str.contains(dataTarget)) {
			newstr = newstr.replace(dataTarget, this.getDate());
		}
		if (str.contains(fileNameTarget)) {
			newstr = newstr.replace(fileNameTarget, this.getFileName() + "."
					+ this.getFileExtend());
		}
		if (str.contains(chipNameTarget)) {
			newstr = newstr.replace(chipNameTarget, this.chipName);
		}

		if (str.contains(descriptionTarget)) {
			newstr = newstr.replace(descriptionTarget, this.description);
		}

		if (str.contains(componentVersionTarget)) {
			newstr = newstr
					.replace(componentVersionTarget, this.componentVersion);
		}

		return newstr;

	}

	// strips all whitespace and puts each statement on its own indented line
	private String formatResultCode(String result) {

		String dest = "";
		if (result != null) {
			// The first alternative matches every run of whitespace, so all spaces, tabs and line
			// breaks go, including those between words.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(result);
			dest = m.replaceAll("");
			// "a = 1; b = 2;" becomes "a=1;b=2;" and splits into a=1 and b=2 (split drops the
			// trailing empty piece), giving "    a=1;\n    b=2;\n". Null input gives an empty
			// string.
			String codeLines[] = dest.split(";");
			StringBuilder resultBuilder = new StringBuilder();
			for (int index = 0; index < codeLines.length; index++) {
				resultBuilder.append(blankSpace).append(codeLines[index])
						.append(lineEnd);
			}
			return resultBuilder.toString();
		}
		return dest;
	}

	@Override
	public ISMCProject getProject() {
		return project;
	}

	public void setProject(ISMCProject project) {
		this.project = project;
	}

	/**
	 * Ignored until parserCommonDataTags has set the top tag.
	 */
	public void addTopTag(String key, String value) {
		if (topTag != null) {
			topTag.addTag(key, value);
		}
	}

	public void updateCodeHeaderFile() {

		addTopTag("ConfigurationName", configuration.getName());
		addTopTag("filename", this.getFileName() + "." + this.getFileExtend());
		addTopTag("description", description);
		addTopTag("chipname", chipName);
		addTopTag("version", componentVersion);

		// user_initAPI is set to false only when neither the project nor this configuration uses
		// the init API mode.
		boolean initAPIMode = CodeUtility.getInitAPIMode(getProject());

		APIMode codeAPIMode = configuration.getAPIMode();
		if (!initAPIMode && codeAPIMode != APIMode.INIT_API) {
			addTopTag("user_initAPI", "false");
		}

		// Matches replaceTarget: the date tag is added only when date output is enabled.
		if (this.getOutputGenDate()) {
			addTopTag("data", getDate());
		}
	}

	/**
	 * Order matters here: parserCommonDataTags sets the top tag that updateCodeHeaderFile writes
	 * into, and both must finish before the template code is rendered.
	 */
	protected String generate(Template codeTemplate, Globals globles) {
		parserCommonDataTags(codeTemplate, globles);
		updateCodeHeaderFile();
		String result = generateCode(codeTemplate);
		return getContentResult(result, this.functionName);
	}

	private String generateCode(Template codeTemplate) {
		return codeTemplate.getCode().toString();
	}

	/**
	 * Requires setTempleate to have been called first. Reads the whole resource as UTF-8; on an
	 * I/O error it logs the error and parses whatever was read, possibly nothing.
	 */
	protected Template readTemplate() {
		StringBuilder stringBuilder = new StringBuilder();
		try (InputStreamReader inputStreamReader = new InputStreamReader(
				template.openStream(), "UTF-8")) {
			int c;
			while ((c = inputStreamReader.read()) != -1) {
				stringBuilder.append((char) c);
			}
		} catch (IOException e) {
			PFGPlugin.logException(e);
		}
		Template codeTemplate = new Template(stringBuilder.toString()
				.toCharArray(), this.project);
		return codeTemplate;
	}

	/**
	 * Creates the list on first use and returns the same mutable list on later calls, so all
	 * getGlobal callers share it.
	 */
	private List<Global> getGlobalList() {
		if (globalList == null) {
			globalList = new ArrayList<Global>();
		}
		return globalList;
	}
	
	public PFGConfiguration getConfiguration() {
		return this.configuration;
	}
	
	/**
	 * Empty hook called at the end of parserCommonDataTags with the filled top tag; subclasses may
	 * override it to add further tags.
	 */
	public void putBindingTag(TagDictionary topTag, Globals globles) {
		
	}
}
