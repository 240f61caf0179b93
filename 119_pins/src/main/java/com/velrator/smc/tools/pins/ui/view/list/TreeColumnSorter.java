/*
 * Sorts a tree viewer by the clicked column, moving each column through ascending, descending and
 * unsorted on repeated clicks. The constructor installs this sorter as the viewer's comparator and
 * hooks every column header. A click updates the direction, the column index and the tree's sort
 * indicator, forces a re-sort, then posts a FunctionUpdateEvent for the project. compare
 * multiplies a per-column comparison by the direction; the comparison is chosen from the header
 * text and mostly handed to PinComparator.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.util.PinComparator;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class TreeColumnSorter extends ViewerComparator {
    /**
     * Direction values also serve as multipliers in compare: 1 keeps the order, -1 reverses it,
     * and 0 makes all elements equal.
     */
    private static final int ASC = 1;
    private static final int NONE = 0;
    private static final int DESC = -1;

    private int direction = NONE;
    private TreeColumn column = null;
    /**
     * Position of column among the tree's columns; doCompare reads it to pick the label provider
     * and the header.
     */
    private int columnIndex = 0;

    private final TreeViewer viewer;
    private ISMCProject project;

    /**
     * @param project
     * @param viewer
     */
    public TreeColumnSorter(ISMCProject project, final TreeViewer viewer) {
        super();
        this.project = project;
        this.viewer = viewer;
        // The viewer must not have a comparator yet, or the assertion fails.
        Assert.isTrue(this.viewer.getComparator() == null);
        this.viewer.setComparator(this);
        SelectionListener selectionHandler = new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                TreeColumn selectedColumn = (TreeColumn) e.widget;
                setColumn(selectedColumn);
                
                // The posted set always holds the single entry "0".
                Set<String> pinFuns = new HashSet<String>();
                pinFuns.add("0");
                FunctionUpdateEvent.postEvent(project, pinFuns);
            }
        };
        for (TreeColumn tableColumn : viewer.getTree().getColumns()) {
            tableColumn.addSelectionListener(selectionHandler);
        }
    }

    public void setColumn(final TreeColumn selectedColumn) {
        // Example: clicking one column three times gives ASC, DESC, then NONE, and a fourth click
        // returns to ASC; clicking a different column always starts at ASC.
        if (column == selectedColumn) {
            switch (direction) {
                case DESC :
                    direction = NONE;
                    break;
                case ASC :
                    direction = DESC;
                    break;
                default :
                    direction = ASC;
            }
        } else {
            column = selectedColumn;
            direction = ASC;
        }

        Tree tree = viewer.getTree();
        switch (direction) {
            case DESC :
                tree.setSortColumn(selectedColumn);
                tree.setSortDirection(SWT.DOWN);
                break;

            case ASC :
                tree.setSortColumn(selectedColumn);
                tree.setSortDirection(SWT.UP);
                break;

            default :
                tree.setSortColumn(null);
                tree.setSortDirection(SWT.NONE);
                break;
        }

        TreeColumn[] columns = tree.getColumns();
        for (int i = 0; i < columns.length; i++) {
            TreeColumn theColumn = columns[i];
            if (theColumn == column) {
                columnIndex = i;
            }
        }

        // JFace refreshes only when the comparator changes, so clearing it first makes setting the
        // same sorter again trigger a refresh.
        viewer.setComparator(null); // HACK to ensure re-sorting happens even
                                    // if column changes

        viewer.setComparator(this);

    }

    @Override
    public int compare(final Viewer viewer, final Object e1, final Object e2) {
        // With NONE the product is 0, so every pair compares equal and the viewer keeps the
        // content provider's order.
        return direction * doCompare(e1, e2);
    }

    private int doCompare(final Object e1, final Object e2) {

        // The column's label provider is taken to be an ILabelProvider; its text for each element
        // is what gets compared, with null treated as empty.
        ILabelProvider labelProvider = (ILabelProvider) viewer.getLabelProvider(columnIndex);
        String columnHeader = viewer.getTree().getColumn(columnIndex).getText();

        String t1 = labelProvider.getText(e1);
        String t2 = labelProvider.getText(e2);

        if (t1 == null) {
            t1 = ""; //$NON-NLS-1$
        }
        if (t2 == null) {
            t2 = ""; //$NON-NLS-1$
        }

        if (direction == NONE) {
            return t1.compareTo(t2);
        }
        // Header tests use contains and run in order, so the first message found in the header
        // decides the comparison; direction is also passed on to PinComparator.
        if (columnHeader.contains(Messages.Pins_PinFunction) || columnHeader.contains(Messages.Pins_PinName) || columnHeader.contains(Messages.Pins_AvailableAssignment)) {

            return PinComparator.comparePinOther(t1, t2, direction);

        } else if (columnHeader.contains(Messages.Pins_PinNumber)) {
            return PinComparator.comparePinNumber(t1, t2, direction);
        } else if (columnHeader.contains(Messages.Pins_PinDirection)) {
            return PinComparator.comparePinDirection(t1, t2, direction);
        } else if (columnHeader.contains(Messages.Pins_Remarks)) {
            return PinComparator.comparePinRemarks(t1, t2, direction);
        } else if (columnHeader.contains(Messages.Pins_InUse)) {
            // In the in-use column, an assigned AssignedPinFunctionModel compares as "X"; any
            // other element keeps its label text.
            if (e1 instanceof AssignedPinFunctionModel) {
                if (((AssignedPinFunctionModel) e1).getAssigned()) {
                    t1 = "X";
                }
            }
            if (e2 instanceof AssignedPinFunctionModel) {
                if (((AssignedPinFunctionModel) e2).getAssigned()) {
                    t2 = "X";
                }
            }
            return t1.compareTo(t2);
        }
        // Any other column falls back to plain String order.
        return t1.compareTo(t2);
    }
   

}
