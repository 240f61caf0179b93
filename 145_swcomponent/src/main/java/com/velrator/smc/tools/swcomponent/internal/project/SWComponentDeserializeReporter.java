/*
 * Turns the per-configuration trackers from a deserialization test into report elements. It builds
 * one section holding an intro paragraph, then a summary table with a row per configuration, then
 * each tracker's own report elements. With no trackers, the section holds only a paragraph saying
 * so.
 */
package com.velrator.smc.tools.swcomponent.internal.project;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class SWComponentDeserializeReporter implements IReporter {

    /**
     * Held by reference, not copied, so each getElements call reads the collection's current
     * contents.
     */
    private Collection<IConfigurationSerializeTracker> configurationTrackers;

    public SWComponentDeserializeReporter(Collection<IConfigurationSerializeTracker> serializeTrackers){
        this.configurationTrackers = serializeTrackers;
    }

    /**
     * The table is added before the trackers' own elements. Both follow the collection's iteration
     * order, so row n of the table matches the n-th detailed block.
     */
    public List<AbstractElement> getElements(){
        List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

        Section configurationsSection = new Section();
        rootElements.add(configurationsSection);
        configurationsSection.setData(Messages.SWCUtility_1);

        Paragraph paragraph = new Paragraph();
        configurationsSection.addChild(paragraph);

        if (!configurationTrackers.isEmpty()){

            paragraph.setData(Messages.SWCUtility_2);

            Table configurationsTable = createConfigurationsTable();
            configurationsSection.addChild(configurationsTable);

            for (IConfigurationSerializeTracker tracker : configurationTrackers){
               IReporter reporter = tracker.getReporter();
                configurationsSection.addChildren(reporter.getElements());
            }
        }
        else{
            paragraph.setData(Messages.SWCUtility_8);
        }

        return rootElements;
    }

    /**
     * Builds a two-column table with header cells SWCUtility_4 and SWCUtility_5 and one body row
     * per tracker.
     */
    private Table createConfigurationsTable(){
        Table table = new Table();
        table.setData(Messages.SWCUtility_3);

        TableHead tableHead = new TableHead();
        table.addChild(tableHead);

        TableRow headRow = new TableRow();
        tableHead.addChild(headRow);

        TableData headData  = new TableData();
        headData.setData(Messages.SWCUtility_4);
        headRow.addChild(headData);

        headData  = new TableData();
        headData.setData(Messages.SWCUtility_5);
        headRow.addChild(headData);

        TableBody tableBody = new TableBody();
        table.addChild(tableBody);

        for (IConfigurationSerializeTracker tracker : configurationTrackers){
            TableRow bodyRow = new TableRow();
            tableBody.addChild(bodyRow);

            TableData bodyData = new TableData();
            bodyData.setData(tracker.getConfigurationName());
            bodyRow.addChild(bodyData);

            bodyData = new TableData();
            // The status cell joins a prefix chosen by success with the status text. For example,
            // a failed tracker whose status is "x" shows SWCUtility_7 followed directly by "x",
            // with no separator added here.
            bodyData.setData((tracker.getSucess() ? Messages.SWCUtility_6 : Messages.SWCUtility_7) + tracker.getStatus());
            bodyRow.addChild(bodyData);
        }

        return table;
    }
}
