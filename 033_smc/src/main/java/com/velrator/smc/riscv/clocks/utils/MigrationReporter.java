/*
 * Builds a report section on a clock settings migration from trackers gathered during
 * deserialization. The constructor takes the board input, clock and macro tracker collections.
 * getElements lays them out as an overall fully or partly migrated paragraph, a message, and one
 * four-column table per collection. getSuccess is true only when every tracker in all three
 * collections succeeded, and each row's status cell uses that same per-tracker flag.
 */
package com.velrator.smc.riscv.clocks.utils;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.riscv.clocks.page.Messages;
import com.velrator.smc.tools.clocks.riscv.services.ClockDeserializeTracker;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MigrationReporter implements IReporter {

  private Collection<Tracker> boardInputTracker;

  private Collection<Tracker> configClockTracker;

  private Collection<Tracker> configMacroTracker;

  /**
   * getTrackValueStatus is called before the collections are read, and its return value is
   * discarded. The fields hold whatever collections the tracker returns, so they reflect it at
   * construction time.
   */
  public MigrationReporter(ClockDeserializeTracker tackers){
    tackers.getTrackValueStatus();
    this.boardInputTracker = tackers.getBoardInpuTrackers();
    this.configClockTracker = tackers.getClockTrackers();
    this.configMacroTracker = tackers.getMacroTrackers();

  }

  /**
   * Returns at the first failing tracker. Empty collections count as success, so a migration with
   * no trackers at all reports as fully migrated.
   */
  public boolean getSuccess(){
    for(Tracker tracker:boardInputTracker){
      if(!tracker.getSuccess()){
        return false;
      }
    }
    for(Tracker tracker:configClockTracker){
      if(!tracker.getSuccess()){
        return false;
      }
    }
    for(Tracker tracker:configMacroTracker){
      if(!tracker.getSuccess()){
        return false;
      }
    }
    return true;
  }


  @Override
  public List<AbstractElement> getElements() {
    // The list holds a single section, and every paragraph and table below becomes a child of that
    // section in insertion order.
    List<AbstractElement> rootElements = new LinkedList<>();
    //section
    Section configurationsSection = new Section();
    rootElements.add(configurationsSection);
    configurationsSection.setData(Messages.ClockPage_ClockSettings);

    //migration result
    Paragraph result = new Paragraph();
    if(getSuccess()) {
      result.setData(Messages.ClockMigration_Fully);
    }else {
      result.setData(Messages.ClockMigration_Partly);
    }
    configurationsSection.addChild(result);

    //message
    Paragraph paragraph = new Paragraph();
    paragraph.setData(Messages.ClockMigration_Message);
    configurationsSection.addChild(paragraph);

    // board input value  table
    Table boardInputValueTable = createTable(Messages.ClockMigration_TableHeader1, this.boardInputTracker);
    configurationsSection.addChild(boardInputValueTable);

    Paragraph paragraphEmpty = new Paragraph();
    paragraphEmpty.setData("");
    configurationsSection.addChild(paragraphEmpty);

    // clock Config Table
    Table configClockValueTable = createTable(Messages.ClockMigration_TableHeader2, this.configClockTracker);
    configurationsSection.addChild(configClockValueTable);

    // The same empty paragraph instance is added a second time as the spacer before the macro
    // table.
    configurationsSection.addChild(paragraphEmpty);
    // macro config table

    Table configMacroTable = createTable(Messages.ClockMigration_TableHeader3, this.configMacroTracker);
    configurationsSection.addChild(configMacroTable);

    return rootElements;
  }

  /**
   * The header row has four columns: setting, value before, value after and migration status.
   * addTableBody fills one row per tracker in the same column order, in the collection's iteration
   * order.
   */
  private Table createTable(String header,Collection<Tracker> trackers) {
    Table table = new Table();
    table.setData(header);

    TableHead tableHead = new TableHead();
    table.addChild(tableHead);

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

    TableBody tableBody = new TableBody();
    table.addChild(tableBody);

    addTableBody(tableBody,trackers);

    return table;
  }

  private void addTableBody(TableBody tableBody,Collection<Tracker> trackers) {
    for(Tracker optionTracker:trackers) {
      TableRow bodyRow = new TableRow();
      tableBody.addChild(bodyRow);
      TableData bodyData = new TableData();
      bodyData.setData(optionTracker.getName());
      bodyRow.addChild(bodyData);
      bodyData = new TableData();
      bodyData.setData(optionTracker.getSourceValue());
      bodyRow.addChild(bodyData);
      bodyData = new TableData();
      bodyData.setData(optionTracker.getTargetValue());
      bodyRow.addChild(bodyData);
      bodyData = new TableData();
      if(optionTracker.getSuccess()) {
        bodyData.setData(Messages.ClockMigration_Succeed);
      }else {
        // A failed row shows the failure label followed directly by the tracker's status text,
        // with no separator added here.
        bodyData.setData(Messages.ClockMigration_Fails + optionTracker.getStatus());
      }
      bodyRow.addChild(bodyData);
    }
  }
}
