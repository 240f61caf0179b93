/*
 * Adapts one allocatable to the tag-collection interface used by code generation. Identity queries
 * (id, type, channel) pass straight through to the wrapped allocatable, bindings are gathered from
 * it and its direct children, and each enabled child is wrapped as its own tag collection in a
 * fixed channel order. The wrapped allocatable is set once in the constructor and read by every
 * method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * The Class OneShotTagCustomize.
 */
public class OneShotTagCustomize implements ITagCollection
{

    /** The allocatable container. */
    private Allocatable allocatable;

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getId()
     */
    public String getId()
    {
        return allocatable.getId();
    }

    public String getType()
    {
        return allocatable.getType();
    }

    public String getChannel(ChannelLevel level)
    {
        return allocatable.getChannel(level);
    }

    /**
     * Instantiates a new one shot tag customize.
     * 
     * @param allocatable the allocatable
     */
    public OneShotTagCustomize(Allocatable allocatable)
    {
        this.allocatable = allocatable;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getBindings()
     */
    public Collection<ITagBinding> getBindings()
    {
        // Own bindings come first, then each direct child's in getChildren order; grandchildren
        // are not visited, and duplicates are kept because a LinkedList does no deduplication.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        IAllocatableTagSource tagSource =
                allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());

        for (Allocatable child : allocatable.getChildren())
        {
            IAllocatableTagSource childTagSource =
                    child.getAdapter(IAllocatableTagSource.class);
            results.addAll(childTagSource.getBindings());
        }

        return results;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChildrenCollection()
     */
    public Collection<ITagCollection> getChildrenCollection()
    {
        // Only the channels in use (the selected master and its selected slave) generate code, in
        // channel order, the master before the slave of the same channel.
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        List<Allocatable> children = new ArrayList<Allocatable>();
        for (Allocatable child : allocatable.getChildren())
        {
            // Disabled children are dropped before sorting, so they produce no tag collection.
            if (child.getEnable())
            {
                children.add(child);
            }
        }
        // Sorts by the Level1 channel parsed as an int, which must be numeric or parseInt throws
        // NumberFormatException; ties go master-first because false sorts before true, so ids
        // containing MASTER (including MASTER8 and MASTER10) precede the others. Example: a slave
        // on "2", a master on "0" and a master on "2" come out as master 0, master 2, slave 2.
        // Numeric parsing keeps "10" after "2".
        children.sort(Comparator.comparingInt((Allocatable child) -> Integer.parseInt(child.getChannel(ChannelLevel.Level1)))
                .thenComparing(child -> !child.getId().contains(OneShotConstants.ONE_MASTER)));
        for (Allocatable child : children)
        {
            results.add(new TagCollection(child));
        }

        return results;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getAllocatalbe()
     */
    public Allocatable getAllocatalbe()
    {
        return allocatable;
    }
}
