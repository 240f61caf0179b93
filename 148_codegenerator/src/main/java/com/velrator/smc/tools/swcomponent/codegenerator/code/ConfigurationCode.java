/*
 * Base for files generated from one configuration: after the shared tags, generateCode fills the
 * template's tag dictionaries from whichever tag, pin and interrupt sources the configuration
 * adapts to, then returns the expanded template code. Tag collections nest, so each child
 * collection becomes a named sub-dictionary whose parent is the enclosing one. Pin and interrupt
 * bindings become per-function effective and allocation tags, looked up through the device
 * information services for the configuration's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class ConfigurationCode extends AbstractCode {

	private Allocatable allocatable;

	public ConfigurationCode(final Allocatable allocatable) {
		this.allocatable = allocatable;

		// Runs after AbstractCode's constructor, so project and component version replace the
		// defaults set there.
		setProject(this.allocatable.getConfiguration().getProject());

		setVersion(this.allocatable.getAllocator().getComponent().getVersion());
	}

	protected Allocatable getAllocatable() {
		return allocatable;
	}

	@Override
	protected String generateCode(final Template codeTemplate) {

		final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();

		final IConfigurationTagSource tagSource = allocatable.getConfiguration().getAdapter(IConfigurationTagSource.class);

		// Each of the three sources is optional; an absent adapter simply contributes no tags, and
		// ConfigurationName is only added together with tag-source tags.
		if (tagSource != null) {

			final Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();

			setParseTag(tagSource.getTagCollection(), topTag, subTags);

			topTag.addTag("ConfigurationName", allocatable.getConfiguration().getName());
		}

		final IConfigurationPinSource pinSource = allocatable.getConfiguration().getAdapter(IConfigurationPinSource.class);

		if (pinSource != null) {
			setParsePin(topTag, pinSource.getBindings());
		}

		final IConfigurationInterruptSource interruptSource = allocatable.getConfiguration().getAdapter(IConfigurationInterruptSource.class);

		if (interruptSource != null) {
			setParserInterrupt(topTag, interruptSource.getBindings());
		}

		// getCode is read only after all three sources have filled the dictionaries.
		return codeTemplate.getCode().toString();
	}

	private void setParserInterrupt(final TagDictionary topTag, final Collection<IInterruptBinding> bindings) {

		// The tag work lives in operation, which receives the interrupt information service; it is
		// started by run() below.
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {

			@Override
			protected void operation(final IInterruptInformationService service) {

				final IInterruptInformationServiceEntry interruptInfoServiceEntry = service
						.getServiceEntry(allocatable.getConfiguration().getProject());

				for (final IInterruptBinding binding : bindings) {

					// Bindings whose function the project's interrupt information does not know
					// produce no tags.
					if (!interruptInfoServiceEntry.containsFunction(binding.getFunctionId())) {
						continue;
					}

					final IInterruptFunction function = interruptInfoServiceEntry.getFunction(binding.getFunctionId());

					// Tag names use the function's own id; for id "F" the tags are "FIntEffective"
					// and "FIntAllocate".
					String functionId = function.getId();

					if (!binding.getEffective()) {
						topTag.addTag(functionId + "IntEffective", "false");
					} else {

						topTag.addTag(functionId + "IntEffective", "true");

						final IInterruptInformation interruptInformation = function.getAllocate();

						// The interrupt number is written only for effective bindings with an
						// allocation, e.g. "FIntAllocate" = "12" for number 12.
						if (null != interruptInformation) {
							topTag.addTag(functionId + "IntAllocate", String.valueOf(interruptInformation.getNumber()));
						}
					}

				}
			}
		};

		parseInterrupt.run();
	}

	private void setParsePin(final TagDictionary topTag, final Collection<IPinBinding> bindings) {

		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {

			@Override
			protected void operation(final IPinInformationService service) {

				final IPinInformationServiceEntry pinInfoServiceEntry = service.getServiceEntry(allocatable.getConfiguration().getProject());

				for (final IPinBinding binding : bindings) {

					// As for interrupts, unknown pin functions are skipped.
					if (!pinInfoServiceEntry.containsFun(binding.getFunctionId())) {
						continue;
					}

					final IPinFunction function = pinInfoServiceEntry.getFun(binding.getFunctionId());

					String functionId = function.getId();

					if (!binding.getEffective()) {

						// False is written only when no value exists yet under this name, so an
						// earlier "true" for the same function is kept.
						if (!topTag.containsTagValue(functionId + "PinEffective")) {
							topTag.addTag(functionId + "PinEffective", "false");
						}
					} else {

						// An effective binding writes "true" without that check.
						topTag.addTag(functionId + "PinEffective", "true");

						final IPinInformation pinInformation = function.getAllocate();

						if (pinInformation != null) {

							final IPinFunction portFunction = pinInformation.getPortFunction();

							// Only the allocation tag drops '#': function "A#1" gives
							// "A#1PinEffective" but "A1PinAllocate".
							functionId = function.getId().replace("#", "");

							// The allocation is the port function's id when the pin has one, else
							// the pin number.
							if (null != portFunction) {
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

	/**
	 * Fills one dictionary from one tag collection and recurses into child collections; a null
	 * collection adds nothing.
	 */
	private void setParseTag(final ITagCollection tagCollection, final TagDictionary topTag, final Map<String, TagDictionary> subTags) {
		if (tagCollection != null) {
			// Channel tags n0 to n5 hold the collection's channel at levels 0 to 5.
			topTag.addTag("n0", tagCollection.getChannel(ChannelLevel.Level0));

			topTag.addTag("n1", tagCollection.getChannel(ChannelLevel.Level1));

			topTag.addTag("n2", tagCollection.getChannel(ChannelLevel.Level2));

			topTag.addTag("n3", tagCollection.getChannel(ChannelLevel.Level3));

			topTag.addTag("n4", tagCollection.getChannel(ChannelLevel.Level4));

			topTag.addTag("n5", tagCollection.getChannel(ChannelLevel.Level5));

			// Only effective bindings become tags.
			for (final ITagBinding binding : tagCollection.getBindings()) {

				if (binding.getEffective()) {
					topTag.addTag(binding.getKey(), binding.getValue());
				}
			}

			for (final Iterator<ITagCollection> iterator = tagCollection.getChildrenCollection().iterator(); iterator.hasNext();) {

				final ITagCollection tagsrc = iterator.next();

				final TagDictionary subtag = new TagDictionary(tagsrc.getId());

				// The child is filled before it is registered, so its own descendants enter
				// subTags first.
				setParseTag(tagsrc, subtag, subTags);

				subtag.setParent(topTag);

				// All sub-dictionaries, at every depth, go into one flat map keyed by name, so a
				// later collection with the same name replaces an earlier one.
				subTags.put(subtag.getName(), subtag);
			}
		}

	}

}
