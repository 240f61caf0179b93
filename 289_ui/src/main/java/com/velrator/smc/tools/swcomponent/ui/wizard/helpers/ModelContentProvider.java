/*
 * Feeds a structured viewer by turning a collection input into an array; input changes and
 * disposal need no handling.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.helpers;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content Provider
 * 
 */
public class ModelContentProvider implements IStructuredContentProvider {

    /**
     * Constructor
     */
    public ModelContentProvider() {
        // Nothing to do
    }

    @Override
    public Object[] getElements(Object inputElement) {
        // Any other input, null included, yields an empty array, so the viewer shows no rows.
        if (inputElement instanceof Collection) {
            return ((Collection<?>) inputElement).toArray();
        }
        return new Object[] {};
    }

    @Override
    public void dispose() {
        // Nothing to do
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Nothing to do
    }
}
