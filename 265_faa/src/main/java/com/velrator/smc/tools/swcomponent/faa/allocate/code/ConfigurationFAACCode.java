/*
 * Generates code for one allocatable configuration from a template file on disk. The output name
 * is the configuration name plus the template's base name. generateCode first adds the
 * configuration name and feature id, then calls setParseTag, which turns module properties,
 * free-target bindings, shared register bits and pin bindings into tags. The template is then
 * rendered. Subclasses change only the file extension and the globals.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ControlType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

public class ConfigurationFAACCode extends AbstractFAACode {

	protected Allocatable allocatable;
	protected String tplPath;
	protected FeatureService featureService;
	/**
	 * Rebuilt from tplPath on each getTemplate call.
	 */
	private File tplFile;

	public ConfigurationFAACCode(Allocatable allocatable, FeatureService featureService, String tplPath) {
		this.allocatable = allocatable;
		this.featureService = featureService;
		this.setProject(allocatable.getConfiguration().getProject());
		this.tplPath = tplPath;
		tplFile = new File(tplPath);
		// Example: configuration Config_A and template path .../Config_FAA.c give the file name
		// Config_A_Config_FAA. The template name must contain a dot, or substring gets -1 and
		// throws.
		this.setFileName(allocatable.getConfiguration().getName() + "_"
				+ tplFile.getName().substring(0, tplFile.getName().lastIndexOf(".")));
	}

	protected Allocatable getAllocatable() {
		return this.allocatable;
	}
	
	@Override
	protected URL getTemplate() {
		// On a MalformedURLException it logs and returns null.
		tplFile = new File(this.tplPath);
		try {
			return tplFile.toURI().toURL();
		} catch (MalformedURLException e) {
			FAAPlugin.logException("Convert URL failed in FAA plugin", e);
			return null;
		}
	}
	
	@Override
	protected String generateCode(Template template) {
		// Configuration and feature tags are added before setParseTag, and the code is read from
		// the template only after every tag is present.
		TagDictionary topTag = template.getSymbolTable().getTopTag();
		topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
		topTag.addTag("FeatureId", this.featureService.getId());
		setParseTag(topTag);
		return template.getCode().toString();
	}

	/**
	 * Property and binding tags are added only when the feature's module info is a ModuleInfo.
	 * Shared register and pin tags are added in every case.
	 */
	protected void setParseTag(TagDictionary topTag) {
		if (this.featureService.getModuleInfo() instanceof ModuleInfo) {
			ModuleInfo moduleInfo = (ModuleInfo) this.featureService.getModuleInfo();
			for (Property property : moduleInfo.getConfiguration().getAllProperties()) {
				// Disabled properties add no tag at all.
				if (property.getActionType().equals(ActionType.Disable)) {
					continue;
				}
				// A text box stores the raw selection. Any other control looks up the selected
				// option and stores its value, plus an _display tag with its display text. For
				// example, property Mode with an option of value 1 and display Continuous gives
				// Mode=1 and Mode_display=Continuous.
				if (property.getControlType().equals(ControlType.TEXTBOX)) {
					topTag.addTag(property.getId(), property.getSelection());
				} else {
					topTag.addTag(property.getId(), property.getOption(property.getSelection()).getValue());
					topTag.addTag(property.getId() + "_display",
							property.getOption(property.getSelection()).getDisplay());
				}
			}
			for (Binding binding : moduleInfo.getResourceBinding().getBindings()) {
				// Only bindings of type freetarget become tags, keyed by the binding key and
				// holding the actual value.
				if ("freetarget".equals(binding.getType())) {
					topTag.addTag(binding.getKey(), binding.getActualValue());
				}
			}
		}
		// Each shared register name becomes a tag holding its bit.
		for (String key : this.featureService.getShareRegisters().keySet()) {
			topTag.addTag(key, this.featureService.getShareRegisters().get(key).getBit());
		}
		IConfigurationPinSource pinSource = allocatable.getConfiguration().getAdapter(IConfigurationPinSource.class);
		// Pin tags are skipped when the configuration does not adapt to a pin source.
		if (pinSource != null) {
			setParsePin(topTag, pinSource.getBindings());
		}
	}

	/**
	 * The pin work runs inside a ServiceWriter for IPinInformationService and is started by run().
	 * The entry is looked up for this configuration's project.
	 */
	private void setParsePin(TagDictionary topTag, Collection<IPinBinding> bindings) {
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				IPinInformationServiceEntry pinInfoServiceEntry = service
						.getServiceEntry(ConfigurationFAACCode.this.allocatable.getConfiguration().getProject());
				for (IPinBinding binding : bindings) {
					// Bindings whose function id the pin entry does not hold are skipped.
					if (pinInfoServiceEntry.containsFun(binding.getFunctionId())) {
						IPinFunction function = pinInfoServiceEntry.getFun(binding.getFunctionId());
						String functionId = function.getId();
						if (!binding.getEffective()) {
							// For a binding that is not effective, false is written only when
							// containsTagValue reports the key as absent, so an earlier true for
							// the same function is kept.
							if (!topTag.containsTagValue(functionId + "PinEffective")) {
								topTag.addTag(functionId + "PinEffective", "false");
							}
						} else {
							topTag.addTag(functionId + "PinEffective", "true");
							IPinInformation pinInformation = function.getAllocate();
							// An effective function with no allocated pin gets a PinEffective tag
							// but no PinAllocate tag.
							if (null == pinInformation) {
								continue;
							}
							IPinFunction portFunction = pinInformation.getPortFunction();
							// Any # is stripped only for the PinAllocate key. For example,
							// function TI#0 gives TI#0PinEffective but TI0PinAllocate.
							functionId = function.getId().replace("#", "");
							// The port function's id is used when present; otherwise the pin
							// number is used.
							if (portFunction != null) {
								topTag.addTag(functionId + "PinAllocate", portFunction.getId());
							} else {
								topTag.addTag(functionId + "PinAllocate", pinInformation.getNumber());
							}
						}
					}
				}
			}
		};
		parsePin.run();
	}
}
