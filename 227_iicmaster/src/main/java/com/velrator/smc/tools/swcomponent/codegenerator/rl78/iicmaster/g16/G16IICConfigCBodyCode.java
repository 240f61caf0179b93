package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16IICConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * コンストラクター。
	 *
	 * @param allocatable 
	 */
	public G16IICConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String namespace;
		String key;
		String value;
		
		namespace = "Init";
		key = "Type";
		value = "Init";
		
		globles.add(new Global(namespace, key, value));
		
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// The unit index is the level-0 channel halved by integer division, so channels "2" and
		// "3" both map to SAU1; a non-numeric channel throws.
		int sauUnit = Integer.parseInt(channel)/2;
		namespace = "Init." + this.getFileName();
		value = "SAU" + sauUnit + "_Create";
		// The key is still "Type" here, so this entry names the create type for this file's
		// namespace.
		globles.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init.SAU" + sauUnit + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_SAU" + sauUnit + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}
