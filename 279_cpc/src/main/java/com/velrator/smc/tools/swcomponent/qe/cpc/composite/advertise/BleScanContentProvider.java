/*
 * Supplies a JFace tree viewer with the content of the scan settings tree, built from a
 * ScanningDataHolder. The three roots are scanning data, filter data and connection data. Scanning
 * and connection each wrap a single status object as their only child, while filter data expands
 * to its list of setting entries. The class keeps no state.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ConnectionData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.FilterDataData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ConnectionDataStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ScanningStatus;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class BleScanContentProvider implements ITreeContentProvider {

    @Override
    public Object[] getChildren(Object element) {

        // Each branch reads the element's own data and hands it back as a fresh array.
        if (element instanceof ScanningData) {
            ScanningStatus data = ((ScanningData)element).getScanningStatus();
            return new Object[] { data };
        } else if (element instanceof ConnectionData) {
            ConnectionDataStatus data = ((ConnectionData)element).getConnectionDataStatus();
            return new Object[] { data };
        } else if (element instanceof FilterDataData) {
            // The filter entries become the leaves, and an empty list gives an empty array.
            List<AdvertiseDataSettingInterface> list = ((FilterDataData)element)
                    .getFilterDataDataList();
            return list.toArray(new Object[list.size()]);
        } else {
            // Status objects and unknown elements return an empty array, never null.
            return new Object[0];
        }

    }

    @Override
    public Object[] getElements(Object input) {
        // Roots are returned in this order: scanning, filter, connection.
        if (input instanceof ScanningDataHolder scanningDataHolder) {
            return new Object[] { scanningDataHolder.getScanningData(),
                    scanningDataHolder.getFilterDataData(), scanningDataHolder.getConnectionData() };
        }
        // Input other than a ScanningDataHolder fails here when assertions are enabled, and
        // otherwise gives an empty tree.
        assert (false);
        return new Object[0];
    }

    @Override
    public Object getParent(Object element) {
        // The parent comes from the item itself; any other element answers null.
        if (element instanceof IBleAdvertiseDataItem) {
            IBleAdvertiseDataItem item = (IBleAdvertiseDataItem)element;
            return item.getParent();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasChildren(Object element) {
        boolean ret = false;
        // Only filter data reports children, so it is the only node that gets an expand control.
        if (element instanceof FilterDataData) {
            ret = true;
        }
        return ret;
    }

}
