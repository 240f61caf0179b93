/*
 * Presents one allocatable as a tag collection for code generation. Id, type and channel come
 * straight from the wrapped allocatable. The bindings merge the allocatable's own tags with those
 * of its direct children. Each direct child is also exposed as a separate TagCollection.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PulseOutputTagCustomize implements ITagCollection {
	
	private Allocatable allocatable;

    public PulseOutputTagCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    public String getId() {
        return allocatable.getId();
    }

    public String getType() {
        return allocatable.getType();
    }

    public String getChannel(ChannelLevel level) {
        return allocatable.getChannel(level);
    }

    public Collection<ITagBinding> getBindings() {
        // A new list is built on each call, so callers can change it without touching the
        // allocatable.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();

        IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
        // The allocatable's own bindings come first, followed by each direct child's bindings in
        // getChildren order; grandchildren are not visited.
        results.addAll(tagSource.getBindings());

        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);
            results.addAll(childTagSource.getBindings());
        }
        return results;
    }

    /**
     * Each child is wrapped in the generic TagCollection rather than this class, so the
     * child-binding merge happens only at this level.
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
