/*
 * Supplies the tree viewer contents for the peripheral model. getElements and getChildren both
 * route a node by its type to a filter that decides which children appear, and getParent walks
 * back up through BaseNodeModel. Pins and channels are shown only when the subclass's isPinShown
 * accepts them. Channels must also match the series and group of the platform the subclass
 * returns. Subclasses supply just those two hooks; the rest is shared.
 */
package com.velrator.smc.tools.swcomponent.fit.ui;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Category;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.NoInfoModule;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;

public abstract class AbstractPropertyProvider implements ITreeContentProvider {

    @Override
    public Object[] getElements(Object inputElement)
    {
        // The type checks run in order, so the first matching branch picks the filter.
        Object[] elements = null;
        if (inputElement instanceof PeripheralInfo) {
            elements = getFilteredNodesForPeripheralInfo(inputElement);
        } else if (inputElement instanceof ChannelInfo) {
            elements = getFilteredNodesForChannelInfo(inputElement);
        } else if (inputElement instanceof NoInfoModule) {
            elements = getFilteredNodesForNoInfoModule(inputElement);
        } else if (inputElement instanceof ConfigInfo || inputElement instanceof Category
            || inputElement instanceof Property) {
            elements = getFilteredNodesForPropertyHolder(inputElement);
        } else {
            // Any other input is cast to BaseNodeModel and all its children are returned
            // unfiltered; a null or non-model input fails here with an exception.
            elements = ((BaseNodeModel)inputElement).getChild().toArray();
        }
        return elements;
    }

    @Override
    public Object[] getChildren(Object parentElement)
    {
        // Children use the same type-based filtering as the top level, so a node's visible
        // children match what it would show as viewer input.
        return getElements(parentElement);
    }

    @Override
    public Object getParent(Object element)
    {
        if (element == null) {
            return null;
        }
        return ((BaseNodeModel)element).getParent();
    }

    @Override
    public boolean hasChildren(Object element)
    {

        // True only for a BaseNodeModel whose child list is non-null and non-empty; the children
        // are counted before any of the filters above are applied.
        return element instanceof BaseNodeModel && ((BaseNodeModel)element).getChild() != null ? !((BaseNodeModel)element)
            .getChild().isEmpty() : false;
    }

    protected Object[] getFilteredNodesForPropertyHolder(Object inputElement) {
        ArrayList<Object> filteredChildList = new ArrayList<>();

        for (BaseNodeModel node : ((BaseNodeModel)inputElement).getChild()) {
            if (node instanceof Property) {
                Property property = (Property)node;
                // A property is kept when it is not hidden and either is not flagged as a child of
                // another node or has some parent other than the input; a flagged property whose
                // parent is the input is left out.
                if ((!property.isChildOfAnotherNode() || !inputElement.equals(property.getParent()))
                    && !property.isHidden()) {
                    filteredChildList.add(property);
                }
            } else if (node instanceof ChannelInfo) {
                if (isChannelSupported((ChannelInfo)node)) {
                    filteredChildList.add(node);
                }
            } else {
                // Children that are neither properties nor channels pass through unchanged.
                filteredChildList.add(node);
            }
        }

        return filteredChildList.toArray();
    }

    protected Object[] getFilteredNodesForNoInfoModule(Object inputElement) {
        ArrayList<Object> filteredChildList = new ArrayList<>();
        // A NoInfoModule is its own only element, so the viewer shows the module itself as the
        // single row.
        filteredChildList.add(inputElement);
        return filteredChildList.toArray();
    }

    protected Object[] getFilteredNodesForPeripheralInfo(Object inputElement) {
        ArrayList<Object> filteredChildList = new ArrayList<>();
        Object[] children = ((BaseNodeModel)inputElement).getChild().toArray();
        for (Object child : children) {
            if (child instanceof PinInfo) {
                PinInfo pInfo = (PinInfo)child;
                // Pins without register info are always listed; pins that have it are listed only
                // if the subclass shows them.
                if (isPinShown(pInfo) || !pInfo.hasRegisterInfo()) {
                    filteredChildList.add(pInfo);
                }
            } else if (child instanceof ChannelInfo) {
                ChannelInfo cInfo = (ChannelInfo)child;
                // Channels nested under another node are skipped here, and children that are
                // neither pins nor channels are dropped entirely.
                if (!cInfo.isChildOfAnotherNode() && isChannelSupported(cInfo)) {
                    filteredChildList.add(cInfo);
                }
            }
        }

        return filteredChildList.toArray();
    }

    private boolean isChannelSupported(ChannelInfo cInfo) {
        // A null series or group list means no restriction; a non-null list must contain the
        // platform's value.
        if (cInfo.getSupportedSeries() != null && !cInfo.getSupportedSeries().contains(getPlatform().getSeries())) {
            SmcDebug.printf("Channel %s has been filtered due to unsupported series %s\n", cInfo.getChannelNumber(),
                cInfo.getSupportedSeries());
            return false;
        }

        if (cInfo.getSupportedGroups() != null && !cInfo.getSupportedGroups().contains(getPlatform().getGroup())) {
            SmcDebug.printf("Channel %s has been filtered due to unsupported series %s\n", cInfo.getChannelNumber(),
                cInfo.getSupportedGroups());
            return false;
        }

        // After passing the platform checks, a channel counts as supported only if at least one of
        // its pins is shown, so a channel with an empty pin list is hidden.
        for (PinInfo pInfo : cInfo.getPinInfo()) {
            if (isPinShown(pInfo)) {
                return true;
            }
        }
        return false;
    }

    protected Object[] getFilteredNodesForChannelInfo(Object inputElement) {
        ArrayList<Object> filteredChildList = new ArrayList<>();
        Object[] children = ((BaseNodeModel)inputElement).getChild().toArray();

        // Only PinInfo children survive, kept by the same rule as for peripherals.
        for (Object child : children) {
            if (child instanceof PinInfo) {
                PinInfo pInfo = (PinInfo)child;
                if (isPinShown(pInfo) || !pInfo.hasRegisterInfo()) {
                    filteredChildList.add(pInfo);
                }
            }
        }

        return filteredChildList.toArray();
    }

    /**
     * Decides visibility for pins that carry register info, and through isChannelSupported whether
     * a channel has any visible pin.
     */
    protected abstract boolean isPinShown(PinInfo pInfo);

    protected abstract IPlatform getPlatform();
}
