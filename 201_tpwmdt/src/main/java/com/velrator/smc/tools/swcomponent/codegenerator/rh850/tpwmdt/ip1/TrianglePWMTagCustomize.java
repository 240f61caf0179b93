package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
        IAllocatableTagSource tagSource = (IAllocatableTagSource) allocatable
                .getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableTagSource childTagSource = (IAllocatableTagSource) child
                    .getAdapter(IAllocatableTagSource.class);
            results.addAll(childTagSource.getBindings());
        }
        return results;
    }

    @Override
    public Collection<ITagCollection> getChildrenCollection() {
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        List<Integer> childlist = new ArrayList<Integer>();
        // These defaults are used only when no child of that kind exists.
        String childidmaster = "MASTER";
        String childidslave = "SLAVE";
        // Child ids are a "MASTER"/"SLAVE" prefix followed by the channel number
        for (Allocatable child : allocatable.getChildren()) {
            // Any id containing "MASTER" is split after 6 characters; all other ids are split
            // after 5. "MASTER0" gives "MASTER" and 0, and "SLAVE12" gives "SLAVE" and 12. The
            // remainder must parse as an int or NumberFormatException is thrown.
            if (child.getId().contains("MASTER")) {
                childidmaster = child.getId().substring(0, 6);
                childlist.add(Integer.parseInt(child.getId().substring(6)));
            } else {
                childidslave = child.getId().substring(0, 5);
                childlist.add(Integer.parseInt(child.getId().substring(5)));
            }
        }
        // Sorting numerically puts "SLAVE10" after "SLAVE2", which a string sort would not do.
        // Duplicate numbers stay in the list and yield duplicate collections.
        Collections.sort(childlist);
        for (int id : childlist) {
            // Only number 0 is looked up under the master prefix. Every other number is looked up
            // under the slave prefix.
            if (id == 0) {
                results.add(new TagCollection(allocatable.getChild(childidmaster + id)));
            } else {
                results.add(new TagCollection(allocatable.getChild(childidslave + id)));
            }
        }
        return results;
    }

    @Override
    public Allocatable getAllocatalbe() {
        return allocatable;
    }
}
