/*
 * Turns the board input and clock trackers of a clock deserialization into report elements: one
 * section holding an overall result line, a fixed message and two four-column tables, one per
 * tracker collection. The constructor takes both collections from the deserialize tracker.
 * getSuccess folds every tracker's status into one flag. getElements calls getSuccess to choose
 * the wording, then builds each table through createTable and addTableBody.
 */
package com.velrator.smc.tools.clocks.mode;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.tools.clocks.page.Messages;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MigrationReporter implements IReporter {
    /**
     * Trackers for board input values, checked first by getSuccess and shown as the first table.
     */
    private Collection<Tracker> boardInputTracker;

    /**
     * Trackers for clock configuration values, checked second by getSuccess and shown as the
     * second table.
     */
    private Collection<Tracker> configClockTracker;

    /**
     * @param tackers
     *            deserialize tracker holding board input and clock trackers
     */
    public MigrationReporter(ClockDeserializeTracker tackers) {
        tackers.getTrackValueStatus();
        this.boardInputTracker = tackers.getBoardInpuTrackers();
        this.configClockTracker = tackers.getClockTrackers();
    }

    @Override
    public boolean getSuccess() {
        Tracker optionTracker;
        for (Iterator iterator = boardInputTracker.iterator(); iterator
                .hasNext(); ) {
            optionTracker = (Tracker) iterator.next();
            if (optionTracker.getSuccess() == false)
                return false;
        }
        Tracker optionTracker1;
        for (Iterator iterator1 = configClockTracker.iterator(); iterator1
                .hasNext(); ) {
            optionTracker1 = (Tracker) iterator1.next();
            if (optionTracker1.getSuccess() != true)
                return false;
        }
        return true;
    }

    @Override
    public List<AbstractElement> getElements() {

        // Only one root section is returned; every other element hangs below it as a child, in the
        // order added here.
        List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
        // configuration
        Section configurationsSection = new Section();
        rootElements.add(configurationsSection);
        configurationsSection.setData(Messages.ClockPage_ClockSettings);

        // paragraph
        Paragraph result = new Paragraph();
        // The line reads as fully migrated only when getSuccess finds no failed tracker; one
        // failure in either collection switches it to the partly migrated text.
        if (getSuccess()) {
            result.setData(Messages.ClockMigration_Fully);
        } else {
            result.setData(Messages.ClockMigration_Partly);
        }
        configurationsSection.addChild(result);
        // message
        Paragraph paragraph = new Paragraph();
        paragraph.setData(Messages.ClockMigration_Message);
        configurationsSection.addChild(paragraph);

        // table
        Table boardInputValueTable = createTable(
                Messages.ClockMigration_TableHeader1, boardInputTracker);
        configurationsSection.addChild(boardInputValueTable);

        // Empty paragraph that serves as a spacer between the two tables.
        Paragraph paragraphEmpty = new Paragraph();
        paragraphEmpty.setData("");
        configurationsSection.addChild(paragraphEmpty);

        // table
        Table configClockValueTable = createTable(
                Messages.ClockMigration_TableHeader2, configClockTracker);
        configurationsSection.addChild(configClockValueTable);
        configurationsSection.addChild(paragraphEmpty);

        return rootElements;
    }

    /**
     * Builds a table captioned with the given header. The head row has settings, before value,
     * after value and status columns, and the body gets one row per tracker from addTableBody.
     */
    private Table createTable(String header, Collection<Tracker> trackers) {
        // Table
        Table table = new Table();
        table.setData(header);

        // Table Head
        TableHead tableHead = new TableHead();
        table.addChild(tableHead);

        // Table rows
        TableRow headRow = new TableRow();
        tableHead.addChild(headRow);

        TableData headData = new TableData();
        headData.setData(Messages.ClockMigration_Settings);
        headRow.addChild(headData);

        headData = new TableData();
        headData.setData(Messages.ClockMigration_BeforeDeviceValue);
        headRow.addChild(headData);

        headData = new TableData();
        headData.setData(Messages.ClockMigration_AfterDeviceValue);
        headRow.addChild(headData);

        headData = new TableData();
        headData.setData(Messages.ClockMigration_MigrationStatus);
        headRow.addChild(headData);

        // Table body
        TableBody tableBody = new TableBody();
        table.addChild(tableBody);

        // Table data
        addTableBody(tableBody, trackers);

        return table;
    }

    private void addTableBody(TableBody tableBody,
            Collection<Tracker> trackers) {
        // Rows follow the collection's iteration order; an empty collection leaves a table with
        // only its head row.
        for (Tracker optionTracker : trackers) {
            TableRow bodyRow = new TableRow();
            tableBody.addChild(bodyRow);

            TableData bodyData = new TableData();
            bodyData.setData(optionTracker.getName());
            bodyRow.addChild(bodyData);

            bodyData = new TableData();
            // The source value goes under the before column and the target value under the after
            // column, matching the head order set in createTable.
            bodyData.setData(optionTracker.getSourceValue());
            bodyRow.addChild(bodyData);

            bodyData = new TableData();
            bodyData.setData(optionTracker.getTargetValue());
            bodyRow.addChild(bodyData);

            // conclusion
            bodyData = new TableData();
            if (optionTracker.getSuccess()) {
                bodyData.setData(Messages.ClockMigration_Succeed);
            } else {
                // The fails message and the tracker's status are joined with no separator added
                // here, so any spacing must come from the message text.
                bodyData.setData(Messages.ClockMigration_Fails
                        + optionTracker.getStatus());
            }
            bodyRow.addChild(bodyData);
        }
    }
}
