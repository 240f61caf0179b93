/*
 * Produces the interrupt page of the migration report from a saved project memento. The
 * constructor reads the "tool" child with id "Interrupt" once and turns each saved interrupt entry
 * into an InterruptItemReporter bound to the controller's current model. getElements builds a
 * section with a summary paragraph and a six-column table, then lets each item reporter append its
 * own body row in saved order. Without a saved Interrupt tool entry, the table has a header but no
 * rows.
 */
package com.velrator.smc.tools.interrupt.internal.model;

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
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.tools.interrupt.model.InterruptModel;

import java.util.LinkedList;
import java.util.List;

public class InterruptReporter implements IReporter {

    /**
     * Filled once in the constructor, and each entry has already resolved its current-model
     * interrupt by vector number.
     */
    private List<InterruptItemReporter> itemReporters;

    public InterruptReporter(InterruptController interruptController, Memento rootMemento) {

        this.itemReporters = convertToItemReporter(interruptController.getInterruptModel(),
                rootMemento);
    }

    // Consecutive entries with the same vector number are merged into one reporter
    // whose function name joins all their function names with "/".
    private List<InterruptItemReporter> convertToItemReporter(InterruptModel interruptModel,
            Memento rootMemento) {
        List<InterruptItemReporter> reporters = new LinkedList<InterruptItemReporter>();

        Memento toolMemento = rootMemento.getChild("tool", "Interrupt");
        if (toolMemento == null) {
            return reporters;
        }
        String number = "";
        String oldFunction = "";

        for (Memento itemMemento : toolMemento.getChildren()) {
            // The first entry of a run of equal numbers starts a new reporter and records its
            // number and function name.
            if (!itemMemento.getString("number").equals(number)) {
                oldFunction = itemMemento.getString("functionName");
                reporters.add(new InterruptItemReporter(interruptModel, itemMemento));
                number = itemMemento.getString("number");
            } else {
                // A repeated number appends its function to the running list and writes the list
                // back into this entry's memento, so the saved data itself is modified. The
                // previous reporter is then replaced by one built on this entry, so the row's
                // other saved columns come from the last entry of the run. For example, entries
                // 5/isrA and 5/isrB give one row whose old function is "isrA/isrB".
                oldFunction += "/" + itemMemento.getString("functionName");
                itemMemento.putString("functionName", oldFunction);
                reporters.remove(reporters.size() - 1);
                reporters.add(new InterruptItemReporter(interruptModel, itemMemento));
            }

        }

        return reporters;
    }

    @Override
    public List<AbstractElement> getElements() {
        List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

        Section settingSection = new Section();
        rootElements.add(settingSection);
        settingSection.setData(Messages.InterruptPage_PageName);

        Paragraph paragraph = new Paragraph();
        settingSection.addChild(paragraph);
        paragraph.setData(Messages.InterruptMigration_Summary);

        Table table = new Table();
        settingSection.addChild(table);
        table.setData(Messages.Interrupt_TableHeader);

        TableHead tableHead = new TableHead();
        table.addChild(tableHead);
        TableRow row = new TableRow();
        tableHead.addChild(row);
        TableData data = new TableData();
        data.setData(Messages.Interrupt_VectorNumber);
        row.addChild(data);
        data = new TableData();
        data.setData(Messages.InterruptMigration_OldAssignment);
        row.addChild(data);
        data = new TableData();
        data.setData(Messages.InterruptMigration_NewAssignment);
        row.addChild(data);
        data = new TableData();
        data.setData(Messages.InterruptMigration_OldStatus);
        row.addChild(data);
        data = new TableData();
        data.setData(Messages.InterruptMigration_NewStatus);
        row.addChild(data);
        data = new TableData();
        data.setData(Messages.InterruptMigration_Status);
        row.addChild(data);

        TableBody tableBody = new TableBody();

        table.addChild(tableBody);

        for (InterruptItemReporter itemReporter : itemReporters) {
            itemReporter.report(tableBody);
        }
        return rootElements;
    }

}
