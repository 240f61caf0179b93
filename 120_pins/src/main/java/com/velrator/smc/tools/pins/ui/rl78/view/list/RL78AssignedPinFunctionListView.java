/*
 * Builds the RL78 version of the assigned-pin-function list. It adds a PIOR column and a matching
 * PIOR entry in the search-column selector. The constructor passes a new RL78PinFunctionFilter to
 * the base view, so searches use that filter. createColumns fills rl78Titles before
 * createPIORColumn reads from it, so that order of steps is required. The PIOR column asks each
 * RL78AssignedPinFunctionModel for its display text and color.
 */
package com.velrator.smc.tools.pins.ui.rl78.view.list;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.rl78.international.Messages;
import com.velrator.smc.tools.pins.ui.rl78.pinmodel.RL78AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.view.list.AssignedPinFunctionListView;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * RL78 Assigned Pin Function List View
 */
public class RL78AssignedPinFunctionListView extends AssignedPinFunctionListView {
    private String[] rl78Titles;
    private String[] rl78SearchTitles;

    /**
     * Constructor which has necessary parameter
     * 
     * @param ismcProject
     *            SMC project
     * @param patternFilter
     *            PatternFilter
     * @param parent
     *            parent
     * @param style
     *            style
     */
    public RL78AssignedPinFunctionListView(ISMCProject ismcProject, PatternFilter patternFilter, Composite parent,
            int style) {
        super(ismcProject, new RL78PinFunctionFilter(), parent, style);
    }

    /**
     * Override the method which sets the items of ColumnSelector.
     */
    protected void setColumnSelectorItems() {

        // The selector list starts with "All" where the column titles start with "In use".
        // Selecting index 0 makes an unfiltered search cover every field. RL78PinFunctionFilter
        // compares the selector text with Pins_PIOR and Pins_All, so these entries must use the
        // same messages.
        rl78SearchTitles = new String[] { Messages.Pins_All, Messages.Pins_PinFunction, Messages.Pins_PIOR,
                Messages.Pins_AvailableAssignment, Messages.Pins_PinNumber, Messages.Pins_PinDirection,
                Messages.Pins_Remarks, Messages.Pins_Comments };
        super.getColumnSelector().setItems(rl78SearchTitles);
        super.getColumnSelector().select(0);
    }

    /**
     * Override the method which creates the list title columns of the current
     * view.
     */
    protected void createColumns() {

        rl78Titles = new String[] { Messages.Pins_InUse, Messages.Pins_PinFunction, Messages.Pins_PIOR,
                Messages.Pins_AvailableAssignment, Messages.Pins_PinNumber, Messages.Pins_PinDirection,
                Messages.Pins_Remarks, Messages.Pins_Comments };

        // Widths follow the order of rl78Titles, so index 2 (100) is the PIOR column. Adding or
        // moving a column means changing both arrays together.
        int bounds[] = new int[] { 60, 100, 100, 300, 100, 80, 200, 140 };

        createEnableColumn(bounds[0]);
        createFunctionColumn(bounds[1]);
        // Create PIOR Column
        createPIORColumn(bounds[2]);

        createAssignmentColumn(bounds[3]);
        createNumberColumn(bounds[4]);
        createDirectionColumn(bounds[5]);
        createRemarksColumn(bounds[6]);
        createCommentsColumn(bounds[7]);
        setIcons();

        setCommentCellModifier(rl78Titles);
    }

    /**
     * Create PIOR Column
     * 
     * @param bound
     *            width
     */
    private void createPIORColumn(int bound) {
        // rl78Titles[2] is the PIOR title. This only works after createColumns has built the
        // array; called earlier, rl78Titles is null.
        TreeViewerColumn assignmentViewColumn = createTableViewerColumn(rl78Titles[2], bound);
        assignmentViewColumn.setLabelProvider(new ColumnLabelProvider() {

            @Override
            public String getText(Object element) {
                if (element instanceof RL78AssignedPinFunctionModel) {
                    return ((RL78AssignedPinFunctionModel) element).getPIORDisplayInfo();
                }
                // Elements that are not RL78 models fall back to the default label text.
                return super.getText(element);
            }

            public Color getForeground(Object element) {
                if (element instanceof RL78AssignedPinFunctionModel) {
                    return ((RL78AssignedPinFunctionModel) element).getColor();
                }
                // A null color leaves non-RL78 rows with the viewer's default foreground.
                return null;
            }
        });
    }

}
