/*
 * Builds the global entries for the configuration C source. These are the inherited globals, then
 * an Init marker, then a per-file create entry, then a common-create entry for the unit, all named
 * from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22TAUConfigCBody extends ConfigurationCBodyCode {

	public G22TAUConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		{
			String namespace = "Init";
			String key = "Type";
			String value = "Init";
			globles.add(new Global(namespace, key, value));
		}

		// The level-0 channel names both create entries. For example, channel 0 with file name F
		// gives Type TAU0_Create and Function R_F_Create, then namespace Init.TAU0Common_Create
		// with Function R_TAU0_Create.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		{
			String namespace = "Init." + getFileName();
			String key = "Type";
			String value = "TAU" + channel + "_Create";
			globles.add(new Global(namespace, key, value));

			key = "Function";
			value = "R_" + getFileName() + "_Create";
			globles.add(new Global(namespace, key, value));
		}

		{
			String namespace = "Init.TAU" + channel + "Common_Create";
			String key = "Type";
			String value = "Common_Create";
			globles.add(new Global(namespace, key, value));

			key = "Function";
			value = "R_TAU" + channel + "_Create";
			globles.add(new Global(namespace, key, value));
		}
		return globles;
	}

}
