/*
 * Supplies a JFace tree viewer with the content of the advertising settings tree, built from an
 * AdvertisingDataHolder. The tree has three root nodes: advertising data, scan response data and
 * advertising events data. The viewer calls getElements for the roots, hasChildren to decide which
 * nodes can expand, getChildren to fill a node and getParent to walk back up. The provider keeps
 * no state and ignores input changes, so every answer comes straight from the element it is given.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingEventsData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanResponseData;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AdvertisingEventsDataStatus;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Has no fields, so nothing needs resetting when the viewer's input changes.
 */
public class BleAdvertiseContentProvider implements ITreeContentProvider { 

    /*
     *  (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // do nothing
        return;
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
     */
    @Override
    public Object[] getElements(Object input) {
        // Roots are always returned in this order: advertising, scan response, events.
        if (input instanceof AdvertisingDataHolder advertisingDataHolder) {
            return new Object[] { advertisingDataHolder.getAdvertisingData(),
                    advertisingDataHolder.getScanResponseData(),
                    advertisingDataHolder.getAdvertisingEventsData()};
        }
        // Any input other than an AdvertisingDataHolder fails here when assertions are enabled,
        // and otherwise gives an empty tree.
        assert(false);
        return new Object[0];
    }
    
    /*
     *  (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    @Override
    public boolean hasChildren(Object element) {
        boolean ret = false;
        // Only these two parent types answer true, so only they get an expand control in the
        // viewer.
        if (element instanceof AdvertisingData || element instanceof ScanResponseData) {
            ret = true;
        }
        return ret;
    }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    @Override
    public Object[] getChildren(Object element) {
        Object[] obj;
        if (element instanceof AdvertisingData || element instanceof ScanResponseData) {
            // The cast relies on both classes implementing IParentBleAdvertiseDataItem; the
            // entries in their data list become the leaf nodes.
            List<AdvertiseDataSettingInterface> list = ((IParentBleAdvertiseDataItem)element).getDataList();
            // The array is presized to the list, so an empty list yields an empty array rather
            // than null.
            obj = list.toArray(new Object[list.size()]);
        } else if (element instanceof AdvertisingEventsData) {
            // The events node has exactly one child, its status object, wrapped in a one-element
            // array.
            AdvertisingEventsDataStatus data = ((AdvertisingEventsData) element).getAdvertisingEventsData();
            obj = new Object[] { data };
        } else {
            // Leaves and unknown elements return an empty array, never null.
            obj = new Object[0];
        }

        return obj;
    }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    @Override
    public Object getParent(Object element) {
        // Items report their own parent; any other element answers null, which the viewer treats
        // as a root or unknown element.
        if (element instanceof IBleAdvertiseDataItem) {
            IBleAdvertiseDataItem item = (IBleAdvertiseDataItem)element;
            return item.getParent();
        } else {
            return null;
        }
    }
}
