/*
 * Supplies a JFace tree viewer with a filtered view of the peripheral and channel model for one
 * configuration. A peripheral node lists its pins that resolve to an actual pin in the
 * configuration's pin grid, plus only the channel whose number equals the configuration's channel.
 * A channel node lists only its resolving pins, a NoInfoModule stands as its own single row, and
 * any other node shows all of its children. getChildren reuses getElements, so the same filtering
 * applies at every level of the tree. A matching channel with no pins is marked disabled with an
 * error message on the model itself while it is listed.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.panel;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.pin.GridPinSource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * <p style: 'font-family: Arial, sans-serif; font-size: 10pt'>
 * This is a model provider for tree in multi-configure composite.
 * This class is UI support and must not be referenced by any other module.
 * </p>
 */
public class MultiConfigPropertyProvider implements ITreeContentProvider {
    /**
     * Current fit configuration.
     */
    private FitConfiguration configuration;

    /**
     * Constructor.
     * @param configuration
     *          fit configuration.
     */
    public MultiConfigPropertyProvider(FitConfiguration configuration) {
        // Kept for the channel match and pin lookup done while children are gathered.
        this.configuration = configuration;
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public Object[] getElements(Object inputElement) {
        // A fresh list is built on every call, so the result follows the current model state.
        ArrayList<Object> filteredChildList = new ArrayList<Object>();
        if (inputElement instanceof PeripheralInfo) {
            addPeripheralInfo(filteredChildList, (PeripheralInfo) inputElement);
            return filteredChildList.toArray();
        }
        if (inputElement instanceof ChannelInfo) {
            addChannelInfo(filteredChildList, (ChannelInfo) inputElement);
            return filteredChildList.toArray();
        }
        // The module itself is the only element, so the viewer shows one row for it.
        if (inputElement instanceof NoInfoModule) {
            filteredChildList.add(inputElement);
            return filteredChildList.toArray();
        }
        // Any other input must be a BaseNodeModel or the cast throws ClassCastException; its
        // children are returned unfiltered.
        return ((BaseNodeModel) inputElement).getChild().toArray();
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public Object[] getChildren(Object parentElement) {
        // Delegating keeps expanded nodes filtered by the same rules as top-level input.
        return getElements(parentElement);
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public Object getParent(Object element) {
        // A null element has no parent; any other element must be a BaseNodeModel.
        if (element == null) {
            return null;
        }
        return ((BaseNodeModel) element).getParent();
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public boolean hasChildren(Object element) {
        if (element instanceof BaseNodeModel) {
            BaseNodeModel node = (BaseNodeModel) element;
            // A null child list is treated like an empty one, so the node shows as a leaf.
            if (node.getChild() == null) {
                return false;
            }
            return !node.getChild().isEmpty();
        }
        return false;
    }

    /**
     * Add peripheral information.
     * @param childList
     *          child list.
     * @param peripheralInfo
     *          Peripheral info.
     */
    private void addPeripheralInfo(ArrayList<Object> childList, PeripheralInfo peripheralInfo) {
        for (Object child : peripheralInfo.getChild().toArray()) {
            if (child instanceof PinInfo) {
                addPinInfo(childList, (PinInfo) child);
            }
            // Only the configured channel is shown: with channels 0, 1 and 2 and configuration
            // channel 1, only channel 1 is added.
            if (child instanceof ChannelInfo) {
                ChannelInfo cInfo = (ChannelInfo) child;
                if (cInfo.getChannelNumber().equals(configuration.getChannel())) {
                    // A pinless channel is still listed, but it is given a DISABLE action and an
                    // error message on the model object.
                    if (cInfo.getPinInfo().isEmpty()) {
                        List<Constraint.ActionType> actionList = new ArrayList<>();
                        actionList.add(Constraint.ActionType.DISABLE);
                        cInfo.setActionList(actionList);
                        cInfo.setCurErrorMessage("This channel has no pin");
                    }
                    childList.add((ChannelInfo) child);
                }
            }
        }
    }

    /**
     * Add channel information.
     * @param childList
     *          Child list.
     * @param channelInfo
     *          Channel info.
     */
    private void addChannelInfo(ArrayList<Object> childList, ChannelInfo channelInfo) {
        for (Object child : channelInfo.getChild().toArray()) {
            if (child instanceof PinInfo) {
                addPinInfo(childList, (PinInfo) child);
            }
        }
    }

    /**
     * Add pin information.
     * @param childList
     *          Child list.
     * @param pinInfo
     *          Pin information.
     */
    private void addPinInfo(ArrayList<Object> childList, PinInfo pinInfo) {
        // The pin name is resolved through the grid's GridPinSource adapter.
        String actualPin = configuration.getGridWrapper().getAdapter(GridPinSource.class)
                .getActualPin(pinInfo.getName());
        // Pins that resolve to an empty actual pin are left out of the tree.
        if (!actualPin.isEmpty()) {
            childList.add(pinInfo);
        }
    }
}
