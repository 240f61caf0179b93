/*
 * Tag collection base built on an allocatable; getBindings returns exactly the superclass's
 * collection, the same object, with nothing added, removed or reordered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;

public abstract class AbstractTagCollectionCustomize extends TagCollection {
	public AbstractTagCollectionCustomize(Allocatable allocatable) {
		super(allocatable);
	}
	@Override
	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> tagBindings = super.getBindings();
		return tagBindings;
	}
}
