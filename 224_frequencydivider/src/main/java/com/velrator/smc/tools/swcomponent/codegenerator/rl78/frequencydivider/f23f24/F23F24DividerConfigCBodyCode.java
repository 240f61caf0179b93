/*
 * Supplies the global entries for the C body of a frequency divider configuration: the base class
 * entries, an Init marker, then two initialization records built from the file name and the
 * level-0 timer channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24DividerConfigCBodyCode extends ConfigurationCBodyCode {

	public F23F24DividerConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		globles.add(new Global("Init", "Type", "Init"));

		// The level-0 channel names the timer create type and the shared common record; for
		// channel "0" this gives type TAU0_Create and, under Init.TAU0Common_Create, function
		// R_TAU0_Create.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		String namespace = "Init." + getFileName();
		String key;
		String value;
		key = "Type";
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init.TAU" + channel + "Common_Create";
		// This key and the next are added under the switched namespace.
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}
