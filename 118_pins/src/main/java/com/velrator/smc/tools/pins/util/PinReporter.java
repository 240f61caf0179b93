/*
 * Builds a report element tree describing pin migration results for a project, returned through
 * the IReporter getElements call. The constructor stores a list of trackers and the project;
 * getElements then creates one section holding a summary paragraph and a table whose head row
 * names the columns and whose body has one row per tracker, in list order. Whether a symbolic name
 * column appears depends on a platform check against the project, made once for the head and again
 * for each body row, so the column counts match.
 */
package com.velrator.smc.tools.pins.util;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.international.Messages;

import java.util.LinkedList;
import java.util.List;

public class PinReporter implements IReporter {

    private List<PinSerializerTracker> pinSerializerTrackers;

    private ISMCProject                project;

    public PinReporter(List<PinSerializerTracker> pinSerializerTrackers, ISMCProject project) {
        this.pinSerializerTrackers = pinSerializerTrackers;
        this.project = project;
    }

    @Override
    public List<AbstractElement> getElements() {
        // A new list is built on each call, so the tree reflects the trackers held at that moment.
        List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
        /*
         * Setting Section
         */
        Section settingSection = new Section();
        rootElements.add(settingSection);
        // The section title comes from the localized pin information message.
        settingSection.setData(Messages.pinAllocator_MessagePinInformation);
        /*
         * Migration summary
         */
        Paragraph paragraph = new Paragraph();
        settingSection.addChild(paragraph);
        paragraph.setData(Messages.pinAllocator_MigrationSummary);

        Table table = new Table();
        settingSection.addChild(table);
        table.setData(Messages.pinAllocator_PinMigrationStatus);

        TableHead tableHead = new TableHead();
        table.addChild(tableHead);
        // Head Row
        TableRow headRow = new TableRow();
        tableHead.addChild(headRow);
        TableData headData = new TableData();
        headData.setData(Messages.pinAllocator_Function);
        headRow.addChild(headData);

        // The head and the body rows both use this check, and they must agree; otherwise body rows
        // would carry a different number of cells than the head.
        if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(project)) {
            headData = new TableData();
            headData.setData(Messages.pinAllocator_SymbolicName);
            headRow.addChild(headData);
        }

        headData = new TableData();
        headData.setData(Messages.pinAllocator_PinNumberBefore);
        headRow.addChild(headData);

        headData = new TableData();
        headData.setData(Messages.pinAllocator_PinNumberAfter);
        headRow.addChild(headData);

        headData = new TableData();
        headData.setData(Messages.pinAllocator_Status);
        headRow.addChild(headData);

        TableBody tableBody = new TableBody();
        table.addChild(tableBody);
        // body Row
        for (PinSerializerTracker tracker : pinSerializerTrackers) {
            TableRow bodyRow = new TableRow();
            tableBody.addChild(bodyRow);
            TableData bodyData = new TableData();
            bodyData.setData(tracker.getFunName());
            bodyRow.addChild(bodyData);

            if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(project)) {
                bodyData = new TableData();
                bodyData.setData(tracker.getSymbolicName());
                bodyRow.addChild(bodyData);
            }
            bodyData = new TableData();
            bodyData.setData(tracker.getOldDisplayPinNumber());
            bodyRow.addChild(bodyData);

            bodyData = new TableData();
            bodyData.setData(tracker.getNewDisplayPinNumber());
            bodyRow.addChild(bodyData);

            bodyData = new TableData();
            bodyData.setData(tracker.getMigrationStatusMessage());
            bodyRow.addChild(bodyData);
        }
        // The one section is the only root element; the paragraph and the table hang beneath it.
        return rootElements;
    }
}
