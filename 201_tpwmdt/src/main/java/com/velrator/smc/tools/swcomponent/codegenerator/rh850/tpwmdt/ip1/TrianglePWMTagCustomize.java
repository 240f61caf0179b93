package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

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
 * Wraps one allocatable. Identity calls go to it, and bindings are flattened from it and its
 * direct children.
 */
public class TrianglePWMTagCustomize implements ITagCollection {

    private Allocatable allocatable;

    @Override
    public String getId() {
        return allocatable.getId();
    }

    @Override
    public String getType() {
        return allocatable.getType();
    }

    @Override
    public String getChannel(ChannelLevel level) {
        return allocatable.getChannel(level);
    }

    /**
     * Constructor for configurable setting in provider class.
     *
     * @param allocatable
     */
    public TrianglePWMTagCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public Collection<ITagBinding> getBindings() {
        // Bindings come first from the allocatable itself, then from each direct child in
        // getChildren order. Grandchildren are not visited. A child without an
        // IAllocatableTagSource adapter would cause a NullPointerException on addAll.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        IAllocatableTagSource tagSource = allocatable
                .getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableTagSource childTagSource = child
                    .getAdapter(IAllocatableTagSource.class);
            results.addAll(childTagSource.getBindings());
        }
        return results;
    }

    @Override
    public Collection<ITagCollection> getChildrenCollection() {
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        List<Allocatable> children = new ArrayList<Allocatable>();
        // Only the channels in use (the selected master and its selected slave pair) generate code
        for (Allocatable child : allocatable.getChildren()) {
            if (child.getEnable()) {
                children.add(child);
            }
        }
        // Child ids are a "MASTER"/"SLAVE" prefix followed by the channel number: numeric channel
        // order ("SLAVE10" after "SLAVE2"), the master before the slave of the same channel. For
        // example, SLAVE3, MASTER2 and SLAVE2 come out as MASTER2, SLAVE2, SLAVE3.
        children.sort(Comparator.comparingInt(TrianglePWMTagCustomize::channelOf)
                .thenComparing(child -> !child.getId().contains(TrianglePWMConstants.PWM_MASTER)));
        for (Allocatable child : children) {
            results.add(new TagCollection(child));
        }
        return results;
    }

    private static int channelOf(Allocatable child) {
        String id = child.getId();
        return Integer.parseInt(id.substring(id.contains(TrianglePWMConstants.PWM_MASTER)
                ? TrianglePWMConstants.PWM_MASTER.length() : TrianglePWMConstants.PWM_SLAVE.length()));
    }

    @Override
    public Allocatable getAllocatalbe() {
        return allocatable;
    }
}
