/*
 * Generates "<configuration>_user.c" from the base class tags. It adds one tag per effective
 * interrupt binding of the configuration, named by the binding's function id and given an empty
 * value.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

public class ConfigurationSMSCUserCode extends ConfigurationSMSCCode {

	public ConfigurationSMSCUserCode(Diagram diagram) {
		super(diagram);
		setFileName(diagram.getConfiguration().getName() + "_user");
		setFileExtend("c");
	}

	@Override
	protected void setParseTag(TagDictionary topTag) {
		// The base argument tags are set first, and the interrupt tags are added after them.
		super.setParseTag(topTag);

		// add interrupt tag
		setInterruptUsedTag(topTag);
	}

	private void setInterruptUsedTag(TagDictionary tags) {
		IConfiguration configuration = this.getDiagram().getConfiguration();
		// Without a configuration or an interrupt source adapter, no interrupt tags are added and
		// generation continues.
		if (configuration == null) {
			return;
		}
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null) {
			return;
		}

		for (IInterruptBinding intBinding : interruptSource.getBindings()) {
			if (intBinding.getEffective()) {
				tags.addTag(intBinding.getFunctionId(), "");
			}
		}
	}
}
