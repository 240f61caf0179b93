/*
 * Filters tree rows of pin number models by id: setFilteredList stores the allowed ids, and select
 * lets every element pass while no list is set, otherwise only rows whose getId is in the list.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PinNumberTreeFilter extends ViewerFilter {
    /**
     * Null means every row is shown.
     */
    private List<String> pinNumberIds;

    public void setFilteredList(List<String> ids) {
        pinNumberIds = ids;
    }

    public boolean select(Viewer viewer, Object parentElement, Object element) {
        if (pinNumberIds == null) {
            return true;
        }
        PinNumberModel pinModel = (PinNumberModel) element;
        if (pinModel == null) {
            return false;
        }
       
        if (pinNumberIds.contains(pinModel.getId())) {
            return true;
        }
        return false;
    }

}
