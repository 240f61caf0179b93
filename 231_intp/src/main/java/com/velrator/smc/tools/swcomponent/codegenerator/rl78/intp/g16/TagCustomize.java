/*
 * Tag collection that flattens an allocatable and its direct children for code generation. Id,
 * type and channel are read straight from the wrapped allocatable. getBindings merges the tag
 * bindings of the parent and of each child into one list, and getChildrenCollection wraps every
 * child in a TagCollection. Each call builds a new list from the current children, so nothing is
 * cached here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The tag customize class.
 * 
 */
public class TagCustomize implements ITagCollection {

    /**
     * Set by the constructor and never replaced. Every method except getAllocatalbe dereferences
     * it.
     */
    private Allocatable allocatable;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getId
     * ()
     */
    public String getId() {
        return allocatable.getId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getType
     * ()
     */
    public String getType() {
        return allocatable.getType();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChannel
     * ()
     */
    public String getChannel(ChannelLevel level) {
        return allocatable.getChannel(level);
    }

    /**
     * Constructor
     * 
     * @param allocatable
     *            the allocatable value
     */
    public TagCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getBindings
     * ()
     */
    public Collection<ITagBinding> getBindings() {
        // Bindings keep their order: the parent's come first, then each child's in the order
        // getChildren() returns them. Duplicates are not removed.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        // The getAdapter result is used without a check, so the parent and every child
        // must supply an IAllocatableTagSource.
        IAllocatableTagSource tagSource =
                allocatable
                        .getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());
        // Add the children bindings to the result
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableTagSource childTagSource =
                    child
                            .getAdapter(IAllocatableTagSource.class);
            results.addAll(childTagSource.getBindings());
        }

        return results;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChildrenCollection
     * ()
     */
    @SuppressWarnings("unchecked")
    public Collection<ITagCollection> getChildrenCollection() {
        // Only direct children are wrapped, one TagCollection each, in getChildren() order. With
        // no children the returned list is empty.
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        for (Allocatable child : allocatable.getChildren()) {
            results.add(new TagCollection(child));
        }
        return results;
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getAllocatalbe()
     */
    public Allocatable getAllocatalbe() {
        return allocatable;
    }

}
