/*
 * Rewrites a source file in place from configuration values. generate reads the file, lets the
 * subclass fill a macro map and a keyword list, and replaces macro definitions and then keywords.
 * It writes the file back only when the text changed. After writing, it looks up "macroconfig"
 * application entries in the XML model for the configured RTOS type. For each macro also named
 * there, it builds source edits with %ID% placeholders filled in, applies them under the project
 * path and reports the changed file. Subclasses provide only prepareMacro.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LibraryComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SourceEdit;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractMacroCode extends AbstractSWCFile {

	/**
	 * Application id used both to select the XML entries and to find the entry for each matching
	 * macro.
	 */
	private static final String MACRO_CONFIG_ID = "macroconfig";

	public AbstractMacroCode(IPath generatePath) {
		this.setGeneratePath(generatePath);
	}

	public void generate(File inputfile, RTOSConfiguration rtosConfig) {
		StringBuilder srcStrBuilder = new StringBuilder();
		// A failed read is logged and leaves the builder empty or partial; an empty result then
		// stops at the unchanged check below.
		readFile(inputfile, srcStrBuilder);
		String srcData = srcStrBuilder.toString();
		String srcDataAfter;

		Map<String, String> macros = new HashMap<>();
		List<Property> keywords = new ArrayList<>();

		prepareMacro(macros, keywords);

		// Replacement works on the builder, not on srcData, which keeps the original text for the
		// comparison below.
		srcDataAfter = AstParser.replaceMacroDefinitions(srcStrBuilder, macros);

		// for AzureRTOS and FreeRTOS LTS
		if (rtosConfig.getRtosType().equals(RTOSType.AZURE)
				|| rtosConfig.getRtosType().equals(RTOSType.FREERTOSLTS)) {
			// For AZURE and FREERTOSLTS a second pass runs on the same builder with the same
			// macros, and its result replaces the first.
			srcDataAfter = AstParser.replaceMacroDefinitions(srcStrBuilder, macros);
		}

		// Keywords are replaced in the macro-replaced text, so keyword values cannot be affected
		// by macro replacement.
		srcDataAfter = KeywordReplace.replaceKeys(srcDataAfter, keywords);

		// Empty or unchanged output means no write, no source edits and no message.
		if (srcDataAfter.isEmpty() || srcDataAfter.equals(srcData)) {
			return;
		}

		writeFile(inputfile, srcDataAfter);

		// Source edits come only from macros that the XML model also names; other macros affect
		// only this file.
		Collection<SourceEdit> model = getSourceEditFromXML(rtosConfig, macros);

		if (!model.isEmpty()) {
			FileUtility.doSourceEdit(model, rtosConfig.getProject().getPath());
		}

		String relativePath = MessageUtility.relativePath(rtosConfig, inputfile);
		MessageUtility.sendMessage(MessageUtility.getMsg("0011", "M") + relativePath,
				MessageUtility.getMsgLenght(), relativePath.length(),
				inputfile.toString());

	}

	protected abstract void prepareMacro(Map<String, String> macros, List<Property> keywords);

	/**
	 * To validate the XML configuration and mark valid source editor for file
	 * modification.
	 */
	private Collection<SourceEdit> getSourceEditFromXML(RTOSConfiguration rtosConfig,
			Map<String, String> macros) {

		/* Get the Mapping list from XML definition */
		Collection<Application> xmlApps = getXMLApplicationList(rtosConfig);
		// RTOS types without XML entries yield no edits at all.
		if (xmlApps.isEmpty()) {
			return new ArrayList<>();
		}

		/* Get the Extended ID list present in XML definition. */
		Map<String, String> extIds = getExtendedMacroIds(xmlApps, macros);
		Collection<SourceEdit> updatedModel = new ArrayList<>();

		/* Get the Original Model for all extended IDs. */
		for (Map.Entry<String, String> extId : extIds.entrySet()) {

			// Skips macros for which ModelUtility finds no application under MACRO_CONFIG_ID.
			Application app = ModelUtility.getApp(xmlApps, MACRO_CONFIG_ID, extId.getKey());
			if (app == null) {
				continue;
			}

			/* Original data from XML */
			Collection<SourceEdit> originalModel = app.getSourceEditor();

			/* Replace the original data as per UI values */
			for (SourceEdit se : originalModel) {
				SourceEdit itemToAdd = updateRawDataByUIValue(rtosConfig, se, 
						extId.getKey(), extId.getValue());

				// Null comes back for source edits without a target file; those are dropped.
				if (itemToAdd != null) {
					updatedModel.add(itemToAdd);
				}
			}
		}

		return updatedModel;
	}

	/**
	 * To fetch the application element list from information available in
	 * RTOSConfiguration.
	 * 
	 * @param rtosConfig
	 * @return List of application elements from XML
	 */
	private Collection<Application> getXMLApplicationList(RTOSConfiguration rtosConfig) {

		String strRTOSType = rtosConfig.getRtosType().toString();
		// The type is matched by its string form, ignoring case; any other type gets an empty
		// list.
		if (!"AmazonFreeRTOS".equalsIgnoreCase(strRTOSType)
				&& !"AzureRTOS".equalsIgnoreCase(strRTOSType)
				&& !"FreeRTOSLTS".equalsIgnoreCase(strRTOSType)) {

			return new ArrayList<>();
		}

		Collection<Application> xmlApps = new ArrayList<>();

		if ("AmazonFreeRTOS".equalsIgnoreCase(strRTOSType)) {

			RTOS rtosObj = RTOSManager.getRtosByType(strRTOSType, rtosConfig.getRtosVersion());
			// Any missing link in the package/setting/app chain returns an empty list instead of
			// failing.
			if (rtosObj == null || rtosObj.getPackage() == null ||
					rtosObj.getPackage().getSettingNode() == null ||
					rtosObj.getPackage().getSettingNode().getAppNode() == null) {
				return xmlApps;
			}

			xmlApps = ModelUtility.getApps(rtosObj.getPackage().
					getSettingNode().getAppNode().getAppList(), MACRO_CONFIG_ID);

		} else if ("AzureRTOS".equalsIgnoreCase(strRTOSType)) {

			// Azure reads its apps from the component's RTOS info, FreeRTOSLTS from its library
			// component; a missing app node leaves the list empty.
			if (rtosConfig.getRtosComponent().getRTOSInfo() == null) {
				return new ArrayList<>();
			}

			RTOS rtosObj = rtosConfig.getRtosComponent().getRTOSInfo();
			if (rtosObj.getPackage().getAppNode() != null) {
				xmlApps = ModelUtility.getApps(rtosObj.getPackage().getAppNode().getAppList(), MACRO_CONFIG_ID);
			}
		} else if ("FreeRTOSLTS".equalsIgnoreCase(strRTOSType)) {

			if (rtosConfig.getRtosComponent().getLibComponent() == null) {
				return new ArrayList<>();
			}

			LibraryComponent rtosObj = rtosConfig.getRtosComponent().getLibComponent();
			if (rtosObj.getAppNode() != null) {
				xmlApps = ModelUtility.getApps(rtosObj.getAppNode().getAppList(), MACRO_CONFIG_ID);
			}
		}

		return xmlApps;
	}

	private Map<String, String> getExtendedMacroIds(Collection<Application> xmlApps, Map<String, String> macros) {

		Map<String, String> extIds = new HashMap<>();
		if (xmlApps.isEmpty()) {
			return new HashMap<>();
		}

		for (Map.Entry<String, String> mac : macros.entrySet()) {

			/* Check if the key is present in XML definition */
			for (Application app : xmlApps) {

				// Macro names match XML values ignoring case, but the macro map's own spelling is
				// kept. For example, macro "configTICK"="1000" and app value "CONFIGTICK" give
				// {"configTICK":"1000"}.
				if (app.getValue().equalsIgnoreCase(mac.getKey())) {
					extIds.put(mac.getKey(), mac.getValue());
				}
			}
		}

		return extIds;
	}


	private SourceEdit updateRawDataByUIValue(RTOSConfiguration rtosConfigOriginal, SourceEdit se, String extId,
			String value) {

		if (se.getFile() == null) {
			return null;
		}

		// Each data line containing the placeholder gets the value. For example, extId "MAX",
		// value "8" turns "#define X %MAX%" into "#define X 8".
		String keyStr = "%" + extId + "%";
		Collection<String> dataStrLst = new LinkedList<>();

		for (String data : se.getData()) {

			// With a JS function and a matching property, the function's result is used only if it
			// is a String; otherwise, or without a property, the macro value is used.
			if (data.contains(keyStr) && se.getJSFunction() != null) {

				Property prop = getProperty(rtosConfigOriginal, extId);

				if (prop != null) {
					Object objValue = prop.evaluate(se.getJSFunction());

					/* Check if Javascript returns valid String value */
					if (objValue instanceof String) {
						dataStrLst.add(data.replace(keyStr, (String) objValue));
					} else {
						dataStrLst.add(data.replace(keyStr, value));
					}
				} else {
					dataStrLst.add(data.replace(keyStr, value));
				}
			} else if (data.contains(keyStr) && se.getJSFunction() == null) {

				dataStrLst.add(data.replace(keyStr, value));

			} else {
				// Lines without the placeholder are copied unchanged.
				dataStrLst.add(data);
			}
		}

		// A new SourceEdit is returned with the same file, keys and remove number, so the XML
		// model's entry is not modified.
		return new SourceEdit(
				se.getFile(),
				se.getKeys(),
				dataStrLst,
				Integer.toString(se.getRemoveNumber()));
	}

	/**
	 * To fetch the property from the property list
	 * 
	 * @param appId
	 *            ID for searching
	 * @return Property from property list matching the given ID
	 */
	private Property getProperty(RTOSConfiguration rtosConfigOriginal, String appId) {
		// Linear search for the first property whose id equals appId exactly (case-sensitive,
		// unlike the macro matching). Null when there is no config info or no match.
		Property property = null;

		if (rtosConfigOriginal.getConfigInfo() != null) {
			for (Iterator iterator = rtosConfigOriginal.getConfigInfo().getPropertyList().iterator(); iterator
					.hasNext();) {

				Property prop = (Property) iterator.next();
				if (appId.equals(prop.getId())) {
					property = prop;
					break;
				}
			}

		}

		return property;
	}

	/**
	 * To read file from disk.
	 * 
	 * @param file
	 *            File object holding path information to read from
	 * @param dataStr
	 *            String to hold data of the file
	 */
	protected void readFile(File file, StringBuilder dataStr) {
		try (BufferedReader objReader = new BufferedReader(new FileReader(file))) {
			// Every line, including the last, gets the platform line separator appended, so the
			// original line endings are replaced when the file is written back.
			String currentLine = objReader.readLine();
			if (currentLine != null) {
				dataStr.append(currentLine + System.lineSeparator());
			}
			while ((currentLine = objReader.readLine()) != null) {
				dataStr.append(currentLine + System.lineSeparator());
			}
		} catch (IOException ex) {
			RTOSConfiguratorPlugin.logException(ex);
		}
	}

	/**
	 * To write file to disk.
	 * 
	 * @param file
	 *            File object holding path information to write to.
	 * @param dataStr
	 *            String containing data to write to the file.
	 */
	protected void writeFile(File file, String dataStr) {
		// The whole file is overwritten. Errors are only logged, so generate still applies source
		// edits and sends its message after a failed write.
		try (BufferedWriter objWriter = new BufferedWriter(new FileWriter(file))) {
			objWriter.write(dataStr);
			objWriter.flush();
		} catch (IOException ex) {
			RTOSConfiguratorPlugin.logException(ex);
		}
	}

	@Override
	public void generate(Globals globles) {
		// Not in use
	}

}
