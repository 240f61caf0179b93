/*
 * Builds the migration report for the system tool. The report is a section with a summary
 * paragraph and a table that compares each saved core's used flag with the flag in the live model.
 * When no saved tool settings exist, the report is only a "not supported" paragraph. Rows follow
 * the memento's item children, so a core that exists only in the current model gets no row.
 */
package com.velrator.smc.tools.system.model;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.Messages;
import com.velrator.smc.tools.system.MultiCoreConstants;

import java.util.LinkedList;
import java.util.List;

/**
 * MultiCore Reporter
 */
public class SystemReporter implements IReporter {

    /**
     * model
     */
    private SystemModel systemModel;

    /**
     * toolMemento
     */
    private Memento toolMemento;

    /**
     * common constructor
     * 
     * @param systemModel
     *            system model
     * @param toolMemento
     *            memento
     */
    public SystemReporter(SystemModel systemModel, Memento toolMemento) {
        // Both values are kept as given, and getElements reads them again on every call.
        this.systemModel = systemModel;
        this.toolMemento = toolMemento;
    }

    /*
     * @see com.velrator.smc.report.IReporter#getElements()
     */
    @Override
    public List<AbstractElement> getElements() {

        // create report result
        List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

        // page
        Section settingSection = new Section();
        // The section goes into the result list first, and that same list is returned on both the
        // early and the full path.
        rootElements.add(settingSection);
        settingSection.setData(Messages.Page_PageName);

        // not support
        Paragraph paragraph = new Paragraph();
        settingSection.addChild(paragraph);
        // A null memento means the loaded project had no tool/Multicore child. The report then
        // ends after this one paragraph.
        if (this.toolMemento == null) {
            // not support
            paragraph.setData(Messages.SystemMigration_NotSupport);
            return rootElements;
        } else {
            // Summary
            paragraph.setData(Messages.SystemMigration_Summary);
        }

        // create table
        Table table = new Table();
        settingSection.addChild(table);
        // The header cells below must stay in the same order as the cells generateCpuReport adds
        // to each row: core, old status, new status, result.
        table.setData(Messages.cpu_CoreSelection);

        // table head
        TableHead tableHead = new TableHead();
        table.addChild(tableHead);
        TableRow headRow = new TableRow();
        tableHead.addChild(headRow);
        // CPU CORE
        TableData headData = new TableData();
        headData.setData(Messages.SystemMigration_CPUCore);
        headRow.addChild(headData);
        // OLD Status
        headData = new TableData();
        headData.setData(Messages.SystemMigration_OldStatus);
        headRow.addChild(headData);
        // NEW Status
        headData = new TableData();
        headData.setData(Messages.SystemMigration_NewStatus);
        headRow.addChild(headData);
        // Status
        headData = new TableData();
        headData.setData(Messages.SystemMigration_Status);
        headRow.addChild(headData);

        // body
        TableBody tableBody = new TableBody();
        // Filled with one row per "item" child of the memento. With no items, the table has only
        // its header.
        table.addChild(tableBody);

        // cpu memento
        for (Memento cpuMemento : toolMemento
                .getChildren(MultiCoreConstants.ITEM)) {
            // cpu report
            generateCpuReport(tableBody, cpuMemento);
        }
        return rootElements;
    }

    /**
     * generate cpu report
     * 
     * @param tableBody
     *            tableBody
     * @param cpuMemento
     *            memento
     */
    private void generateCpuReport(TableBody tableBody, Memento cpuMemento) {
        // ROW
        TableRow bodyRow = new TableRow();
        // The order of the addChild calls sets the column order, so it must match the header row.
        tableBody.addChild(bodyRow);
        // cpu core
        TableData bodyData = new TableData();
        // Shows the core id exactly as stored in the saved settings.
        bodyData.setData(cpuMemento.getId());
        bodyRow.addChild(bodyData);
        // old use
        bodyData = new TableData();
        bodyData.setData(this.getOldUseColumn(cpuMemento));
        bodyRow.addChild(bodyData);
        // new use
        bodyData = new TableData();
        bodyData.setData(this.getNewUseColumn(cpuMemento));
        bodyRow.addChild(bodyData);
        // status
        bodyData = new TableData();
        bodyData.setData(this.getSuccessColumn(cpuMemento));
        bodyRow.addChild(bodyData);
    }

    /**
     * get old use column
     * 
     * @param cpuMemento
     *            cpu memento
     * @return "-"/"Used"/"Not Used"
     */
    private String getOldUseColumn(Memento cpuMemento) {

        // A saved item without a used flag shows "-" instead of a status.
        if (cpuMemento.contains("used") == false) {
            return "-";
        }

        // Reads the saved flag, which is the state before migration.
        return (cpuMemento.getBoolean(MultiCoreConstants.USED)) ? Messages.SystemMigration_Used
                : Messages.SystemMigration_NotUse;
    }

    /**
     * get new use column
     * 
     * @param cpuMemento
     *            cpu memento
     * @return "-"/"Used"/"Not Used"
     */
    private String getNewUseColumn(Memento cpuMemento) {

        // The containsKey check comes first because getData(String) unboxes the map value, and
        // that would throw for a core the model does not have. Such a core shows "-".
        if (systemModel.getData().containsKey(cpuMemento.getId()) == false) {
            return "-";
        }

        // Reads the current model flag, which is the state after migration.
        return (systemModel.getData(cpuMemento.getId())) ? Messages.SystemMigration_Used
                : Messages.SystemMigration_NotUse;
    }

    /**
     * get success/fail column
     * 
     * @param cpuMemento
     *            cpu memento
     * @return "Succeed"/"Fails"
     */
    private String getSuccessColumn(Memento cpuMemento) {
        // "Succeed" only means the saved core id still exists in the model; the flags may differ.
        // For example, a saved "A" marked used against a model with "A" unused gives the row Used,
        // Not Used, Succeed.
        return (systemModel.getData().containsKey(cpuMemento.getId())) ? Messages.SystemMigration_Succeed
                : Messages.SystemMigration_Fails;
    }

}
