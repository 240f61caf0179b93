/*
 * Lets the user choose which functions go back to their default pins. A table lists one checkable
 * label per function that has a default pin, and a row starts checked when the function already
 * sits on that pin. checkStatMap keeps the check state by label and tableItems keeps the row
 * order; createTableMap must fill both before populateTable writes them to the table. Clicking a
 * column header re-sorts tableItems and rewrites the rows. Pressing OK turns the check states into
 * releases and new function-to-pin assignments through the allocator.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.util.PinComparator;
import com.velrator.smc.tools.pins.util.PinStatus;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class DefaultBoardPinDialog extends TitleAreaDialog {

    private Table table;
    private IPinAllocator allocator;
    /**
     * Labels in display order. Every sort rewrites this list in place, and populateTable then
     * shows tableItems[i] in row i.
     */
    private List<String> tableItems;
    /**
     * Check state keyed by label, the same string shown in column 1. The check, Select All and
     * Deselect All listeners keep it in step with the checkboxes, and okPressed reads it.
     */
    private Map<String, Boolean> checkStatMap;
    /**
     * Separator between function and group in a label: "-" for the RX family, "_" otherwise, so
     * "FN" with group "A" shows as "FN-A" or "FN_A". removeGroup splits on the same string.
     */
    private String groupNameConnector;

    public DefaultBoardPinDialog(Shell parentShell, IPinAllocator allocator) {
        super(parentShell);
        this.setHelpAvailable(false);
        this.setShellStyle(SWT.NONE | SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.RESIZE | SWT.APPLICATION_MODAL);
        this.allocator = allocator;
        if ("RX".equals(PlatformInfoUtil.getFamilyName(allocator.getProject()))) {
            groupNameConnector = "-";
        } else {
            groupNameConnector = "_";
        }
    }

    @Override
    protected void configureShell(final Shell newShell) {
        super.configureShell(newShell);
        // Resizes once, on the first activation, to the shell's preferred width for a height of
        // 450. The listener then removes itself, so later activations keep any size the user has
        // set.
        newShell.addShellListener(new ShellAdapter() {
            @Override
            public void shellActivated(ShellEvent e) {
                newShell.setSize(newShell.computeSize(SWT.DEFAULT, 450));
                newShell.removeShellListener(this);
            }
        });
        newShell.setText(Messages.DefaultPinDialog_Title);
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        setTitle(Messages.DefaultPinDialog_Description);
        Composite area = (Composite) super.createDialogArea(parent);
        Composite container = new Composite(area, SWT.NONE);
        container.setLayout(new GridLayout(2, false));
        container.setLayoutData(new GridData(GridData.FILL_BOTH));

        table = new Table(container, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        TableColumn assignColumn = new TableColumn(table, SWT.NONE);
        assignColumn.setText(Messages.DefaultPinDialog_Assign);
        assignColumn.addListener(SWT.Selection, event -> {
            // Restart the sort cycle when switching to this column
            if (!assignColumn.equals(table.getSortColumn())) {
                table.setSortDirection(SWT.NONE);
            }
            table.setSortColumn(assignColumn);
            // getNextSortDirection reads the table's current direction, so a column that was just
            // reset to NONE sorts UP on its first click.
            sortAssignColumn(getNextSortDirection());
        });
        assignColumn.pack();

        TableColumn pinFunctionColumn = new TableColumn(table, SWT.NONE);
        pinFunctionColumn.setText(Messages.Pins_FunctionList);
        // Sort items by pin function when the column header is clicked
        pinFunctionColumn.addListener(SWT.Selection, event -> {
            // Restart the sort cycle when switching to this column
            if (!pinFunctionColumn.equals(table.getSortColumn())) {
                table.setSortDirection(SWT.NONE);
            }
            table.setSortColumn(pinFunctionColumn);
            sortPinFunctionColumn(getNextSortDirection());
        });

        // Must run before the sort and populateTable, which both read tableItems and checkStatMap.
        createTableMap();

        // The initial order is ascending by pin function, because NONE uses the same factor as UP
        // in getPinFuncColumnComparator.
        Collections.sort(tableItems, getPinFuncColumnComparator(SWT.NONE));
        populateTable();
        pinFunctionColumn.pack();

        table.addListener(SWT.Selection, event -> {
            if (event.detail == SWT.CHECK) {
                TableItem item = (TableItem) event.item;
                // Column 1 holds the label, which is the key of checkStatMap.
                checkStatMap.put(item.getText(1), item.getChecked());
                // Re-sort if the table is currently sorted by the assign column
                if (assignColumn.equals(table.getSortColumn())) {
                    // The current direction is reapplied, so a newly checked row moves into its
                    // group without advancing the sort cycle.
                    sortAssignColumn(table.getSortDirection());
                }
            }
        });

        Composite composite = new Composite(container, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

        Button selectAll = new Button(composite, SWT.NONE);
        selectAll.setText(Messages.DefaultPinDialog_SelectAll);
        selectAll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        selectAll.addListener(SWT.Selection, event -> {
            for (TableItem item : table.getItems()) {
                item.setChecked(true);
                // The map is updated as well, because okPressed reads only checkStatMap and not
                // the checkboxes.
                checkStatMap.put(item.getText(1), true);
            }
        });

        Button deselectAll = new Button(composite, SWT.NONE);
        deselectAll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        deselectAll.setText(Messages.DefaultPinDialog_DeselectAll);
        deselectAll.addListener(SWT.Selection, event -> {
            for (TableItem item : table.getItems()) {
                item.setChecked(false);
                checkStatMap.put(item.getText(1), false);
            }
        });

        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected Point getInitialSize() {
        // Starting size is 300 by 450; configureShell later changes the width to the preferred
        // width.
        return new Point(300, 450);
    }

    @Override
    protected void okPressed() {
        Map<String, FunSettingBase> funSettingMap = allocator.getModelSetting().getFunSettingMap();
        Map<String, PinSettingBase> pinSettingMap = allocator.getModelSetting().getPinSettingMap();
        Map<String, String> selFunPinMap = new HashMap<>();
        List<String> funs2clear = new LinkedList<>();

        // Functions on the default pin are released for checked labels, which are then mapped to
        // their default pin, and for unchecked labels whose function sits on that pin, which is
        // then marked unassigned. Other functions on an unchecked label's pin stay.
        checkStatMap.forEach((item, checkStat) -> {
            // removeGroup turns a label such as "FN_A" back into the key "FN". The result is
            // dereferenced without a check, so each label must resolve to a key of funSettingMap.
            String defaultPin = funSettingMap.get(removeGroup(item)).getDefaultPin();
            if (checkStat) {
                funs2clear.addAll(allocator.getAllocatedFuns(defaultPin));
                // The key is the label as shown, group suffix included, not the bare function
                // name.
                selFunPinMap.put(item, defaultPin);
            } else if (defaultPin.equals(funSettingMap.get(removeGroup(item)).getAllocatedPin())) {
                funs2clear.addAll(allocator.getAllocatedFuns(defaultPin));
                pinSettingMap.get(defaultPin).setStatus(PinStatus.OK_UNASSIGNED.value());
            }
        });
        // Releasing runs before setFunsOnPins. The project is marked dirty only when something was
        // released.
        if (!(funs2clear.isEmpty())) {
            allocator.releaseAllocatedFuns(funs2clear);
            allocator.setDirty(true);
        }
        if (!(selFunPinMap.isEmpty())) {
            allocator.setFunsOnPins(selFunPinMap);
        }

        super.okPressed();
    }

    /**
     * Fills tableItems and checkStatMap by iterating whichever of the function and pin maps is not
     * larger. With 40 functions and 100 pins it walks the functions and lists each one that has a
     * non-empty default pin. With more functions than pins it walks the pins and lists each pin's
     * default function. In both cases a row is checked when the function's allocated pin equals
     * its default pin.
     */
    private void createTableMap() {

        Map<String, FunSettingBase> funSettingMap = allocator.getModelSetting().getFunSettingMap();
        Map<String, PinSettingBase> pinSettingMap = allocator.getModelSetting().getPinSettingMap();
        tableItems = new ArrayList<>();
        checkStatMap = new HashMap<>();

        if (funSettingMap.size() <= pinSettingMap.size()) {
            funSettingMap.forEach((func, setting) -> {
                String defaultPin = setting.getDefaultPin();

                if (defaultPin != null && !defaultPin.isEmpty()) {
                    String defaultGroup = setting.getDefaultGroup();
                    // An empty group adds nothing: "FN" with group "" gives "FN", and with group
                    // "A" and connector "_" gives "FN_A".
                    String label = func + (defaultGroup.isEmpty() ? "" : groupNameConnector + defaultGroup);

                    tableItems.add(label);
                    String allocatedPin = setting.getAllocatedPin();
                    checkStatMap.put(label, allocatedPin.equals(defaultPin));
                }
            });
        } else {
            pinSettingMap.forEach((pin, setting) -> {
                String defaultFunc = setting.getDefaultFunction();

                if (defaultFunc != null && !defaultFunc.isEmpty()) {
                    // The default function must be a key of funSettingMap, because its setting is
                    // dereferenced directly.
                    String defaultGroup = funSettingMap.get(defaultFunc).getDefaultGroup();
                    String label = defaultFunc + (defaultGroup.isEmpty() ? "" : groupNameConnector + defaultGroup);

                    tableItems.add(label);
                    String defaultPin = funSettingMap.get(defaultFunc).getAllocatedPin();
                    checkStatMap.put(label, defaultPin.equals(pin));
                }
            });
        }

    }

    /**
     * When the table already has rows, populateTable reuses them, which is how every sort
     * refreshes the view; their count matches tableItems from the first fill. Otherwise it creates
     * one row per label. Column 0 holds only the checkbox and column 1 the label.
     */
    private void populateTable() {
        TableItem[] items = table.getItems();
        if (items.length != 0) {
            for (int i = 0; i < tableItems.size(); i++) {
                items[i].setText(1, tableItems.get(i));
                items[i].setChecked(checkStatMap.get(tableItems.get(i)));
            }
        } else {
            tableItems.forEach(item -> {
                TableItem tableItem = new TableItem(table, SWT.NONE);
                tableItem.setText(1, item);
                tableItem.setChecked(checkStatMap.get(item));
            });
        }
    }

    /**
     * Cycles UP to DOWN, DOWN to NONE, and any other value, including NONE, to UP.
     */
    private int getNextSortDirection() {
        int direction = table.getSortDirection();
        if (direction == SWT.UP) {
            return SWT.DOWN;
        } else if (direction == SWT.DOWN) {
            return SWT.NONE;
        } else {
            return SWT.UP;
        }
    }

    /**
     * Sorts twice. The first sort puts the labels in ascending pin-function order, and the second
     * groups them by check state. Collections.sort is stable, so the pin-function order survives
     * within each group. With direction NONE the second sort applies pin-function order again.
     */
    private void sortAssignColumn(int direction) {
        table.setSortDirection(direction);

        Collections.sort(tableItems, getPinFuncColumnComparator(SWT.NONE));
        Collections.sort(tableItems, getAssignColumnComparator());

        // The selected label is read before populateTable rewrites the rows, so the selection can
        // follow that label to its new row.
        TableItem[] selections = table.getSelection();
        String selection = "";
        if (selections.length != 0)
            selection = selections[0].getText(1);

        populateTable();

        int index = -1;
        if (!selection.isEmpty()) {
            // Searches linearly because the assign comparator treats all rows with the same check
            // state as equal, so a binary search could land on the wrong row.
            for (int i = 0; i < tableItems.size(); i++) {
                if (selection.equals(tableItems.get(i))) {
                    index = i;
                    break;
                }
            }
            table.setTopIndex(index);
            table.setSelection(index);
        }
    }

    /**
     * With UP a checked label compares greater, so unchecked labels come first; with DOWN checked
     * labels come first. Rows with the same state compare as 0.
     */
    private Comparator<String> getAssignColumnComparator() {
        int direction = table.getSortDirection();
        if (direction == SWT.NONE) {
            return getPinFuncColumnComparator(SWT.NONE);
        } else {
            return (item1, item2) -> {
                boolean checkStat1 = checkStatMap.get(item1);
                boolean checkStat2 = checkStatMap.get(item2);
                if (checkStat1 == checkStat2) {
                    return 0;
                } else if (checkStat1 && !checkStat2) {
                    return direction == SWT.UP ? 1 : -1;
                } else {
                    return direction == SWT.UP ? -1 : 1;
                }
            };
        }
    }

    private void sortPinFunctionColumn(int direction) {
        table.setSortDirection(direction);

        Comparator<String> comparator = getPinFuncColumnComparator(direction);
        Collections.sort(tableItems, comparator);

        TableItem[] selections = table.getSelection();
        String selection = "";
        if (selections.length != 0)
            selection = selections[0].getText(1);

        populateTable();

        int index = -1;
        if (!selection.isEmpty()) {
            // The list has just been sorted with this same comparator, which binarySearch needs in
            // order to find the label.
            index = Collections.binarySearch(tableItems, selection, comparator);
            table.setTopIndex(index);
            table.setSelection(index);
        }
    }

    /**
     * UP and NONE use factor 1 and DOWN uses -1. The factor is passed to
     * PinComparator.comparePinOther and also multiplies its result.
     */
    private Comparator<String> getPinFuncColumnComparator(int direction) {
        int pinComparatorDirection;
        if (direction == SWT.UP) {
            pinComparatorDirection = 1;
        } else if (direction == SWT.DOWN) {
            pinComparatorDirection = -1;
        } else {
            pinComparatorDirection = 1;
        }
        return (item1, item2) -> pinComparatorDirection * PinComparator.comparePinOther(item1, item2, pinComparatorDirection);
    }

    private String removeGroup(String label) {
        Map<String, FunSettingBase> funSettingMap = allocator.getModelSetting().getFunSettingMap();

        // The label up to its last connector is taken as the function name, the rest being the
        // group. "FN_A" yields "FN" when "FN" is a function key whose default group is "A", and
        // "FN_AB" yields "FN" when that group is "AB". Otherwise the label is returned unchanged.
        String func = label.substring(0, Math.max(label.lastIndexOf(groupNameConnector), 0));
        if (!funSettingMap.containsKey(func)) {
            return label;
        }
        String defaultGroup = funSettingMap.get(func).getDefaultGroup();
        if (!defaultGroup.isEmpty()) {
            // The suffix must match the function's own default group. For example, "FN_X" is
            // returned whole when "FN" has the default group "A".
            if (label.endsWith(groupNameConnector + defaultGroup)) {
                return func;
            }
        }
        return label;
    }
}
