package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;

/**
 * Tag collection of the PWM configuration: the master's bindings followed by those of its slaves,
 * so one configuration file holds the tags of all channels.
 */
public class PWMConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;

	public PWMConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	public ITagCollection getTagCollection() {
		return new TagCollection(allocatable) {
			@Override
			public Collection<ITagBinding> getBindings() {
				Collection<ITagBinding> results = super.getBindings();
				for (Allocatable child : allocatable.getChildren()) {
					IAllocatableTagSource tagSource = child.getAdapter(IAllocatableTagSource.class);
					results.addAll(tagSource.getBindings());
				}
				return results;
			}
		};
	}
}
