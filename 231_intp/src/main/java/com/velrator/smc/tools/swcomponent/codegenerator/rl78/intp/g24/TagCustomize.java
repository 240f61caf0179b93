/*
 * Presents an allocatable and its direct children as one tag collection. Id, type and channel are
 * passed straight to the wrapped allocatable. Bindings are merged from the parent's tag source
 * first and then from each child's. Each child is also wrapped as its own TagCollection. G24INTP
 * hands this class out through ConfiguraitonTagCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Define a adapter for modify the tag generation code.
 *
 *
 */
public class TagCustomize implements ITagCollection {
    private Allocatable allocatable;

    @Override
    public String getId() {
        return this.allocatable.getId();
    }

    @Override
    public String getType() {
        return this.allocatable.getType();
    }

    @Override
    public String getChannel(ChannelLevel level) {
        return this.allocatable.getChannel(level);
    }

    /**
     * Creates a new instance.
     *
     * @param allocatable
     *            allocatable object needs to adapt.
     */
    public TagCustomize(Allocatable allocatable) {
        super();
        this.allocatable = allocatable;
    }

    @Override
    public Collection<ITagBinding> getBindings() {

        // A LinkedList keeps the parent's bindings first, followed by each child's in the order
        // getChildren returns them.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();

        // Assumes the parent and every child provide an IAllocatableTagSource; a null adapter
        // result makes addAll throw NullPointerException.
        IAllocatableTagSource tagSource = this.allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());

        for (Allocatable child : this.allocatable.getChildren()) {
            tagSource = child.getAdapter(IAllocatableTagSource.class);
            results.addAll(tagSource.getBindings());
        }

        return results;
    }

    @Override
    public Collection<ITagCollection> getChildrenCollection() {
        // Only direct children are wrapped, and each call creates new TagCollection objects.
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();

        for (Allocatable child : this.allocatable.getChildren()) {
            results.add(new TagCollection(child));
        }
        return results;
    }

    @Override
    public Allocatable getAllocatalbe() {
        return this.allocatable;
    }
}
