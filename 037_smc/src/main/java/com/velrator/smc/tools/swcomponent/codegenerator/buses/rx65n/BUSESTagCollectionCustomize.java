/*
 * Presents a bus allocatable as a tag collection for code generation. Id, type and channel are
 * passed through to the allocatable. Bindings are copied from its IAllocatableTagSource adapter,
 * and each child allocatable is wrapped in a standard TagCollection. Only the top level uses this
 * customized class; the children go through the standard collection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * The class that the customized TagCollection for BUSES configuration.
 * 
 */
public class BUSESTagCollectionCustomize implements ITagCollection {

    private Allocatable allocatable;

    /**
     * The constructor.
     * 
     * @param allocatable
     *            the allocatable of IP.
     */
    public BUSESTagCollectionCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getId()
     */
    @Override
    public String getId() {
        return this.allocatable.getId();
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getType()
     */
    @Override
    public String getType() {
        return this.allocatable.getType();
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChannel(com.velrator.smc.tools.
     * swcomponent .codegenerator.allocatable.ChannelLevel)
     */
    @Override
    public String getChannel(ChannelLevel level) {
        return this.allocatable.getChannel(level);
    }

    /**
     * Get the configuration tags of the IP.
     */
    @Override
    public Collection<ITagBinding> getBindings() {
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();

        // The allocatable must provide an IAllocatableTagSource adapter, because the result is
        // used without a null check.
        IAllocatableTagSource tagSource = this.allocatable
                .getAdapter(IAllocatableTagSource.class);

        // The bindings are copied into a new list, so callers who add or remove entries leave the
        // tag source's own collection unchanged.
        results.addAll(tagSource.getBindings());

        return results;
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChildrenCollection()
     */
    @Override
    public Collection<ITagCollection> getChildrenCollection() {
        // A fresh list is built on every call, in the order getChildren returns. An allocatable
        // with no children gives an empty list.
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();

        for (Allocatable child : this.allocatable.getChildren()) {
            results.add(new TagCollection(child));
        }

        return results;
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getAllocatalbe()
     */
    @Override
    public Allocatable getAllocatalbe() {
        // Returns the same allocatable that was passed to the constructor, which is also the
        // source of the id, type, channel and bindings above.
        return this.allocatable;
    }
}
