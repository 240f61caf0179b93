/*
 * Presents an Allocatable as one tag collection. Id, type and channels come straight from it,
 * while getBindings flattens its own tag bindings and those of its direct children into one list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PWMTagCustomize implements ITagCollection {

    private Allocatable allocatable;

    public String getId() {
        return allocatable.getId();
    }

    public String getType() {
        return allocatable.getType();
    }

    public String getChannel(ChannelLevel level) {
        return allocatable.getChannel(level);
    }

    public PWMTagCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    /**
     * Builds a new list on each call, with its own bindings first and then each child's in
     * getChildren order. The allocatable and every child must supply an IAllocatableTagSource
     * adapter, because the adapter is used without a null check.
     */
    public Collection<ITagBinding> getBindings() {
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableTagSource tagSouce = child.getAdapter(IAllocatableTagSource.class);
            results.addAll(tagSouce.getBindings());
        }
        return results;
    }

    /**
     * Wraps each direct child in a plain TagCollection, one per child, in the same order.
     */
    public Collection<ITagCollection> getChildrenCollection() {
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        for (Allocatable child : allocatable.getChildren()) {
            results.add(new TagCollection(child));
        }
        return results;
    }

    public Allocatable getAllocatalbe() {
        return allocatable;
    }
}
