/*
 * Filters tree rows of pin function models against a list of pin function values; setFilteredList
 * supplies the list and select checks each element against it.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PinFunctionTreeFilter extends ViewerFilter {
    /**
     * Null turns the filter off. The caller's list is stored as is, so later edits to it change
     * what passes.
     */
    private List<String> pinFunctionIds;

    public void setFilteredList(List<String> ids) {
        pinFunctionIds = ids;
    }

    public boolean select(Viewer viewer, Object parentElement, Object element) {
        if (pinFunctionIds == null) {
            return true;
        }
        PinFunctionModel pinModel = (PinFunctionModel) element;
        if (pinModel == null) {
            return false;
        }
        if (pinFunctionIds.contains(pinModel.getPinFunction())) {
            return true;
        }
        return false;
    }

}
