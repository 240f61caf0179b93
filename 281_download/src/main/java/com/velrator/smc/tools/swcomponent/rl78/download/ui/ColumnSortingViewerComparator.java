package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class ColumnSortingViewerComparator extends ViewerComparator {
    private static final int DIRECTION_ASCENDING = 1;
    /**
     * Column 0 starts ascending, so the first click on column 0 toggles it to descending.
     */
    private int fSortColumn = 0;
    private int fSortDirection = DIRECTION_ASCENDING;

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        // Direction is always 1 or -1, so multiplying reverses the base order for descending
        // without a second comparator.
        return getSortDirection() * (super.compare(viewer, e1, e2));
    }

    /**
     * sets the column thats clicked for sorting. If the same column is clicked
     * two times in a row toggle the sorting direction. If a new column is
     * selected set the direction to ascending.
     *
     * @param columnIndex
     */
    public void setSortColumn(int columnIndex) {
        if (fSortColumn == columnIndex) {
            fSortDirection *= -1;
            return;
        }
        fSortColumn = columnIndex;
        fSortDirection = DIRECTION_ASCENDING;
    }

    public int getSortColumn() {
        return fSortColumn;
    }

    public int getSortDirection() {
        return fSortDirection;
    }
}
