/*
 * Presents a port channel as a tag collection whose bindings are its own tags plus those of its
 * direct children. Id, type and channel are taken from the wrapped allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortChanTagCollectionCustomize implements ITagCollection {

    /**
     * The wrapped element. Every getter reads through to it.
     */
    private Allocatable allocatable;

    public PortChanTagCollectionCustomize(final Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    public String getId() {
        return this.allocatable.getId();
    }

    public String getType() {
        return this.allocatable.getType();
    }

    public String getChannel(final ChannelLevel level) {
        return this.allocatable.getChannel(level);
    }

    /**
     * Own bindings come first, then each direct child's bindings in getChildren order. Only one
     * level is gathered, and duplicates are kept.
     */
    public Collection<ITagBinding> getBindings() {
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();

        IAllocatableTagSource tagSource =
                this.allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());
        for (Allocatable child : this.allocatable.getChildren()) {
            IAllocatableTagSource childTagSource =
                    child.getAdapter(IAllocatableTagSource.class);
            results.addAll(childTagSource.getBindings());
        }

        return results;
    }

    /**
     * Always empty, because the children's tags are already merged into getBindings.
     */
    public Collection<ITagCollection> getChildrenCollection() {
        return new LinkedList<ITagCollection>();
    }

    public Allocatable getAllocatalbe() {
        return this.allocatable;
    }

}
