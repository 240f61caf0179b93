package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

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
        // Parent bindings come first, then each child's bindings in getChildren order. A
        // LinkedList keeps duplicates, so a binding reported by both parent and child appears
        // twice.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        IAllocatableTagSource tagSource =
                (IAllocatableTagSource) allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());

        for (Allocatable child : allocatable.getChildren())
        {
            IAllocatableTagSource childTagSource =
                    (IAllocatableTagSource) child.getAdapter(IAllocatableTagSource.class);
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
        // only add those child made. sort it and add the items in array list.
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();

        List<Integer> childlist = new ArrayList<Integer>();

        String childidmaster = OneShotConstants.ONE_MASTER;
        String childidslave = OneShotConstants.ONE_SLAVE;

        for (Allocatable child : allocatable.getChildren())
        {
            if (child.getId().contains(OneShotConstants.ONE_MASTER))
            {
                // Index 6 is the length of "MASTER". Everything after it must be decimal digits,
                // such as "MASTER0" giving 0, or Integer.parseInt throws NumberFormatException.
                childidmaster = child.getId().substring(0, 6);

                childlist.add(Integer.parseInt(child.getId().substring(6)));
            }
            else
            {
                // Any id without "MASTER" is treated as a slave with a five-character prefix, such
                // as "SLAVE12" giving 12. A non-numeric suffix throws NumberFormatException.
                childidslave = child.getId().substring(0, 5);

                childlist.add(Integer.parseInt(child.getId().substring(5)));
            }
        }

        // Sorting the parsed numbers gives the order 2, 10, 12. Sorting the id strings would put
        // "SLAVE10" before "SLAVE2".
        Collections.sort(childlist);

        for (int id : childlist)
        {
            // Number 0 is looked up under the master prefix, and every other number under the
            // slave prefix. When no child of a kind was seen, that prefix keeps its constant
            // default.
            if (id == 0)
            {
                results.add(new TagCollection(allocatable.getChild(childidmaster + id)));
            }
            else
            {
                results.add(new TagCollection(allocatable.getChild(childidslave + id)));
            }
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
