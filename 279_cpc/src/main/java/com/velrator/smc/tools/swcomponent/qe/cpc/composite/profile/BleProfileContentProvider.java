/*
 * Feeds a JFace tree viewer from a BleProfileDataHolder input. getElements returns the holder's
 * profiles as the top-level rows. getChildren and hasChildren descend only through items that
 * implement IParentBleProfileDataItem, and getParent walks back up through each item's own parent
 * link. The provider keeps no state of its own, so it reads the current model on every call and
 * the viewer sees edits after a refresh.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.IBleProfileDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.IParentBleProfileDataItem;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * These class provides BLE Profile Data as a content element for the client data input UI.
 * 
 * 
 */
public class BleProfileContentProvider implements ITreeContentProvider {

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(
     *   org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#
     *   getElements(java.lang.Object)
     */
    @Override
    public Object[] getElements(Object inputElement) {
        // Any other input, including null, is unexpected. With assertions enabled it fails here;
        // otherwise the tree is simply left empty.
        if (!(inputElement instanceof BleProfileDataHolder)) {
            assert false;
            return new Object[0];
        }
        BleProfileDataHolder holder = (BleProfileDataHolder)inputElement;
        // A holder with no profiles is also treated as unexpected and shows an empty tree.
        if (holder.getProfiles().size() == 0) {
            assert false;
            return new Object[0];
        }
        return holder.getProfiles().toArray(
                new Object[holder.getProfiles().size()]);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#
     *   getParent(java.lang.Object)
     */
    @Override
    public Object getParent(Object element) {
        // Elements that are not profile items get null, meaning no known parent.
        if (!(element instanceof IBleProfileDataItem)) {
            return null;
        }
        IBleProfileDataItem item = (IBleProfileDataItem)element;
        return item.getParent();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#
     *   getChildren(java.lang.Object)
     */
    @Override
    public Object[] getChildren(Object parentElement) {
        // Only parent items have children. Leaves and foreign objects get an empty array rather
        // than null.
        if (!(parentElement instanceof IParentBleProfileDataItem)) {
            return new Object[0];
        }
        IParentBleProfileDataItem item = (IParentBleProfileDataItem)parentElement;
        List<IBleProfileDataItem> children = item.getChildren();
        return children.toArray(new Object[children.size()]);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#
     *   hasChildren(java.lang.Object)
     */
    @Override
    public boolean hasChildren(Object element) {
        if (!(element instanceof IParentBleProfileDataItem)) {
            return false;
        }
        IParentBleProfileDataItem item = (IParentBleProfileDataItem)element;
        // Must agree with getChildren, otherwise the viewer would show an expand arrow that opens
        // onto nothing.
        return !item.getChildren().isEmpty();
    }

}
