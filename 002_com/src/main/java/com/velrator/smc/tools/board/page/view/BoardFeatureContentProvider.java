/*
 * Supplies table rows by turning the collection returned by a BoardFeatureDataModel's getData into
 * an array; any other input yields null instead of elements.
 */
package com.velrator.smc.tools.board.page.view;

import com.velrator.smc.tools.board.model.BoardFeatureDataModel;

import org.eclipse.jface.viewers.IStructuredContentProvider;

public class BoardFeatureContentProvider implements IStructuredContentProvider {

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    @Override
    public Object[] getElements(Object input) {
        if (input instanceof BoardFeatureDataModel) {
            return ((BoardFeatureDataModel) input).getData().toArray();
        }
        return null;
    }

}
