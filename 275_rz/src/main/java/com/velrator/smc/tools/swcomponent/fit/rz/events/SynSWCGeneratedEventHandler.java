/*
 * Reacts to a code-generation event for RZ/A2 devices by writing each module's driver
 * configuration structure and one shared dev-link wrapper header, then posting a "code modified"
 * message for each affected file. handleEvent stores the event's project, resets
 * isMountTableUpdated, runs updateDriverConfiguration and then sendMessages, and finally clears
 * CodeGen's module map. Generation and messaging share currentProject and the flag, and both walk
 * the same module map, so this order must be kept.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.events;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rz.Messages;
import com.velrator.smc.tools.swcomponent.fit.rz.code.CodeGen;
import com.velrator.smc.tools.swcomponent.fit.rz.code.OutputStructure;
import com.velrator.smc.tools.swcomponent.fit.rz.code.OutputStructureMember;
import com.velrator.smc.tools.swcomponent.fit.rz.code.StructureCode;
import com.velrator.smc.tools.swcomponent.fit.rz.utility.ProjectPathUtil;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.Path;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynSWCGeneratedEventHandler implements EventHandler {
	private ISMCProject currentProject;
	private boolean isMountTableUpdated;

	public void handleEvent(Event event) {
		// The cast assumes every event delivered here is a SynSWCGeneratedEvent; any other event
		// type throws ClassCastException.
		SynSWCGeneratedEvent asynGeneratedEvent = (SynSWCGeneratedEvent) event;

		currentProject = asynGeneratedEvent.getProject();
		if (!BundleUtils.isDeviceForRZA2(currentProject)) {
			return;
		}

		// Reset on each event so that an earlier run's dev-link update does not trigger another
		// message; only generateConfigCodeForDevLink sets the flag.
		isMountTableUpdated = false;

		updateDriverConfiguration();
		sendMessages();

		// Cleared last because sendMessages reads the same module map.
		CodeGen.clearModuleMap();
	}

	/*
	 * Perform for all configuration
	 * 1. Create configuration string
	 * 2. Write configuration file
	 * 3. Count number configs of component for dev_link 
	 */
	private void updateDriverConfiguration() {
		OutputStructure devLinkStruct = new OutputStructure();
		StringBuilder devLinkIncludes = new StringBuilder();
		// Each module writes its own driver file and adds rows and an include to the shared
		// dev-link accumulators. The dev-link header is written once after the loop, even when no
		// module added anything.
		for (Map.Entry<String, List<FitConfiguration>> entry : CodeGen.getModules().entrySet()) {
			generateConfigCodeForDriver(entry.getValue());
			addConfigCodeForDevLink(devLinkIncludes, devLinkStruct, entry.getValue());
		}
		generateConfigCodeForDevLink(devLinkIncludes, devLinkStruct);
	}

	/*
	 * Create structure for a module include external & extern global
	 * configuration 
	 * {
	 *   {
	 *     $property_1_value,
	 *     $property_2_value,
	 *     ...
	 *   },
	 *   ...
	 * } 
	 * the configuration string array have up to 2 strings:
	 *_ +extern global configuration (only if any extern was collected)
	 *_ +configuration structure
	 */
	private List<String> createConfigCodeForDriver(List<FitConfiguration> configurations) {
		List<String> externList = new ArrayList<String>();
		OutputStructure outputStruct = new OutputStructure();

		for (FitConfiguration configuration : configurations) {
			OutputStructureMember structMember = new OutputStructureMember();
			List<String> macros = new ArrayList<String>();

			ConfigInfo configs = configuration.getConfigInfo();
			// A configuration without config info adds no row to the structure.
			if (configs == null) {
				continue;
			}

			if (configuration.getResourceInfo() == null) {
				structMember.setSingleElement(true);
			}

			for (Property property : configs.getPropertyList()) {
				collectPropertyValues(property, macros, externList);
			}
			
			// add unit index configurations for multiple module support
			if (configuration.getModuleInfo() != null &&
				configuration.getModuleInfo().getChannelNumbers().contains(
					configuration.getChannel())) {
				// The channel's trailing digits become a unit index placed before the property
				// values. For example, channel "ch12" gives "12"; a channel with no trailing
				// digits adds nothing.
				Pattern pattern = Pattern.compile("[0-9]+$");
				Matcher matcher = pattern.matcher(configuration.getChannel());
				if (matcher.find()) {
					structMember.addStructElement(matcher.group());
				}
			}

			structMember.addStructElement(macros);
			addPinTableReference(configuration, structMember);
			outputStruct.addStructMember(structMember);
		}

		List<String> configDatas = new ArrayList<String>();
		// Empty strings are placeholders that are skipped in the text but still make the list
		// non-empty. For example, externList [""] yields an empty extern block as the first
		// element, ahead of the structure.
		if (!externList.isEmpty()) {
			StringBuilder externs = new StringBuilder();
			for (String extern : externList) {
				if (!extern.isEmpty()) {
					externs.append(System.lineSeparator() + extern);
				}
			}
			configDatas.add(externs.toString());
		}
		configDatas.add(outputStruct.toString());
		return configDatas;
	}

	/*
	 * Collect property's value for generating
	 * +Always add property's value (or NULL for a disabled text-box with
	 * keyword).
	 * +If property control is not a text-box, also collect selected option
	 * 
	 * Note: For-extern behavior will be changed depend on control type
	 */
	private void collectPropertyValues(Property property, List<String> macros, List<String> externList) {
		String propertyKeyword = property.getKeyword();
		boolean isTextBox = ControlType.TEXTBOX.equals(property.getControlType());
		// A disabled text box that has a keyword contributes NULL to the structure and an empty
		// extern placeholder, and skips option handling.
		if (Constraint.ActionType.DISABLE.equals(property.getAction()) && !propertyKeyword.isEmpty() && isTextBox) {
			externList.add("");
			macros.add("NULL");
			return;
		}

		String propertyValue = property.getCurrentValue();
		macros.add(propertyValue);

		if (!propertyKeyword.isEmpty()) {
			// The keyword is a template in which "${id}" is replaced by the current value. For
			// example, id "buf", keyword "extern int ${buf};" and value "x" give "extern int x;".
			// Duplicate externs are dropped, so a shared declaration appears only once.
			String propertyIdVariable = "${" + property.getId() + "}";
			String extern = propertyKeyword.replace(propertyIdVariable, propertyValue).trim();

			if (!externList.contains(extern)) {
				externList.add(extern);
			}
		}
		
		if (!isTextBox) {
			collectOptionValues(property, externList);
		}
	}
	
	private void collectOptionValues(Property property, List<String> externList) {
		Integer index = property.getCurrentSelectedIndex();
		List<Option> optionList = property.getOptionList();
		// An out-of-range selection, such as -1, skips all option keywords.
		if (index < 0 || index >= optionList.size()) {
			return;
		}
		
		Option selectedOption = optionList.get(index);
		String optionKeyword = selectedOption.getKeyword();

		if (!optionKeyword.isEmpty() && !externList.contains(optionKeyword)) {
			externList.add(optionKeyword);
		}

		// If the selected option has no keyword, nothing has been collected yet, and some other
		// option does have a keyword, exactly one empty placeholder is added. That makes
		// createConfigCodeForDriver still emit an (empty) extern block.
		if (optionKeyword.isEmpty() && externList.isEmpty()) {
			for (Option option : optionList) {
				if (!option.equals(selectedOption) && !option.getKeyword().isEmpty()) {
					externList.add("");
					break;
				}
			}
		}
		
	}

	private void addPinTableReference(FitConfiguration configuration, OutputStructureMember structMember) {
		IConfigurationPinSource pinSource = configuration.getAdapter(IConfigurationPinSource.class);
		// With pin bindings, two elements are appended: a pointer to the first table entry and the
		// entry count. For example, name "uart0" gives "&GPIO_SC_TABLE_uart0[0]" and
		// "sizeof(GPIO_SC_TABLE_uart0)/sizeof(st_r_drv_gpio_sc_config_t)".
		if (!pinSource.getBindings().isEmpty()) {
			List<String> pinTableReferences = new ArrayList<String>();
			String pinTableName = "GPIO_SC_TABLE_" + configuration.getName();
		    pinTableReferences.add("&$var[0]".replace("$var", pinTableName));  //&$var[0]
			String sizeOfGpioStruct = "sizeof($var)".replace("$var", pinTableName)
									  +  "/" 
									  + "sizeof($var)".replace("$var", "st_r_drv_gpio_sc_config_t");
			pinTableReferences.add(sizeOfGpioStruct);
			structMember.addStructElement(pinTableReferences);
		}
	}

	private void addConfigCodeForDevLink(StringBuilder devLinkIncludes,
			OutputStructure structure, List<FitConfiguration> configurations) {

		// Only the first package of the first configuration's component is checked. Modules whose
		// app types include "Common" add no dev-link rows and no include.
		List<String> appTypes = configurations.get(0).getFitComponent().getRefInfo().packages.get(0).appTypes;
		if ((appTypes != null) && appTypes.contains("Common")) {
			return;
		}

		int configNumber = 0;
		String componentName = "";

		for (FitConfiguration configuration : configurations) {
			OutputStructureMember structMember = new OutputStructureMember();
			componentName = configuration.getFitComponent().getDisplay();
			// replaceAll removes every "r_", not only a leading one. For example, "r_ostm" becomes
			// "ostm", giving "(st_r_driver_t *)&g_ostm_driver".
			String componentNameWithoutPrefix = componentName.replaceAll("r_","");

			structMember.addStructElement("\"" + configuration.getName() + "\"");
			structMember.addStructElement("(st_r_driver_t *)&g_$var_driver".replace("$var", componentNameWithoutPrefix));
			// The R_SC index restarts at 0 for each module, so it numbers configurations within
			// one module.
			structMember.addStructElement("R_SC" + configNumber);

			structure.addStructMember(structMember);
			configNumber++;
		}

		// The include uses the display name of the last configuration in the loop. For example,
		// "r_ostm" gives #include "r_ostm_drv_api.h".
		devLinkIncludes.append(System.lineSeparator() + "#include \"$var_drv_api.h\"".replace("$var", componentName));
	}
	
	/*
	 * Generate configuration file for dev link wrapper.
	 * This is a .h file with preprocessor directive replace value used for
	 * creating options to add Load module configuration
	 */
	private void generateConfigCodeForDevLink(StringBuilder devLinkIncludes,
			OutputStructure structure) {

		StructureCode configCode = new StructureCode();
		// The output location is the project's base generated folder plus the dev-link relative
		// path from ProjectPathUtil.
		configCode.setGeneratePath(
				new Path(CodeGen.getInstance().getBaseGeneratedLoc(currentProject))
				.append(ProjectPathUtil.getDevLinkRelativePath()));

		configCode.setFileName("r_devlink_wrapper_cfg");
		configCode.setFileExtend(".h");

		List<String> configDatas = new ArrayList<String>();

		// The include block comes first and the structure of device rows second.
		configDatas.add(devLinkIncludes.toString());
		configDatas.add(structure.toString());

		configCode.generate(configDatas);

		// The dev-link message is requested when any include was written or when configCode
		// reports old code, even if this run added no includes.
		if (!devLinkIncludes.toString().isEmpty() ||
		    configCode.hasOldCode()) {
			isMountTableUpdated = true;
		}
	}

	private void generateConfigCodeForDriver(List<FitConfiguration> configurations) {
		FitConfiguration firstConfig = configurations.get(0);

		// Macro-generated modules get no structure file; the decision rests on the first
		// configuration only.
		if (ConfigInfo.GenerationType.MACRO.equals(firstConfig.getGenerationType())) {
			return;
		}
		
		StructureCode configCode = CodeGen.getInstance().getStructureCode(firstConfig);
		configCode.generate(createConfigCodeForDriver(configurations));
	}

	private void sendMessages() {
		if (isMountTableUpdated) {
			// A custom, unlinked output path is made relative to the project. Otherwise the path
			// comes from CodeGen's project-relative base location.
			if (CustomPathUtil.hasCustomPath(currentProject) &&
					!CustomPathUtil.isLinked(currentProject)) {
				sendMessage(Path
						.fromOSString(CustomPathUtil.getGeneratedPath(currentProject))
						.append(ProjectPathUtil.getDevLinkRelativePath())
						.makeRelativeTo(currentProject.getPath())
						.toOSString());
			} else {
				sendMessage(
						Paths.get(CodeGen.getInstance().getBasePrjRelativeLoc(currentProject),
						ProjectPathUtil.getDevLinkRelativePath().toString()).toString());
			}
		}

		if (CodeGen.getModules().isEmpty()) {
			return;
		}

		for (Map.Entry<String, List<FitConfiguration>> entry : CodeGen.getModules().entrySet()) {
			FitConfiguration configuration = entry.getValue().get(0);
			// A module is skipped when it has no module info, or when it has neither properties
			// nor pin bindings.
			if (configuration.getModuleInfo() == null ||
				(hasNoConfig(configuration) && hasNoPinBinding(configuration))) {
				continue;
			}

			String componentName = configuration.getFitComponent().getDisplay();
			// For example, component "r_ostm" gives "r_ostm_drv_sc_cfg.h" inside the component's
			// "inc" folder.
			String fileName = componentName + "_drv_sc_cfg.h";

			String relativePath = Paths.get(CodeGen.getInstance().getComponentPrjRelativeLoc(
				configuration.getProject(), configuration.getFitComponent().getDefaultPackInfo()),
				ProjectPathUtil.INCLUDE_FOLDER, fileName).toString();

			sendMessage(relativePath);
		}
	}

	/**
	 * Checks the module info's config info, not the configuration's own config info.
	 */
	private boolean hasNoConfig(FitConfiguration configuration) {
		if (configuration.getModuleInfo().getConfigInfo() == null ||
			configuration.getModuleInfo().getConfigInfo().getPropertyList().isEmpty()) {
			return true;
		}
		return false;
	}

	private boolean hasNoPinBinding(FitConfiguration configuration) {
		IConfigurationPinSource pinSource = Adapters
				.adapt(configuration, IConfigurationPinSource.class);
		// Unlike addPinTableReference, this check tolerates a configuration that does not adapt to
		// a pin source.
		if (pinSource == null || pinSource.getBindings().isEmpty()) {
			return true;
		}
		return false;
	}

	private void sendMessage(final String relativePath) {
		// The message text is the message id, a space, the message text and then the relative
		// path. The prefix length is passed as the path's offset within the text, together with
		// the path length, and the absolute path is passed as well.
		final String codeModifiedMessage = Messages.CodeModifiedID + " " + Messages.CodeModified;
		final String fullPath = currentProject.getPath().append(relativePath).toOSString();
		ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(
				IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(codeModifiedMessage + relativePath,
						codeModifiedMessage.length(), relativePath.length(), fullPath);
			}
		};
		sendFileGeneratedMessage.run();
	}
}
