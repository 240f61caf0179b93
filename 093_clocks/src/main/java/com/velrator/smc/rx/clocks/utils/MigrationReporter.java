/*
 * Builds a migration report for clock settings from the three tracker collections passed to the
 * constructor. getSuccess folds the success flags of every tracker into one overall result.
 * getElements uses that result to choose the summary text for a single report section. createTable
 * and addTableBody then turn each collection into a four-column table with one row per tracker.
 * The collections are only read when a report method runs, so the report shows the trackers' state
 * at that moment.
 */
package com.velrator.smc.rx.clocks.utils;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.rx.clocks.page.Messages;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

    public class MigrationReporter implements IReporter
    {
      /**
       * Holds the caller's collections by reference, with no copy. None of the three may be null,
       * because getSuccess and getElements iterate all of them.
       */
      private Collection<Tracker> boardInputTracker;
      private Collection<Tracker> configClockTracker;
      private Collection<Tracker> configMacroTracker;
      public MigrationReporter(Collection<Tracker> boardInputs,Collection<Tracker> configClocks,Collection<Tracker> configMacros) {

        boardInputTracker = boardInputs;
        configClockTracker = configClocks;
        configMacroTracker = configMacros;
      }

      /**
       *  Get final status
       *  Return true if all fully migrated, false if not
       *
       *  @return boolean
       */
      @Override
      public boolean getSuccess()
      {
        // Stops at the first failing tracker and checks collections in order: board inputs, then
        // clocks, then macros. An empty collection adds no failure, so three empty collections
        // give true.
        for (Tracker optionTracker : boardInputTracker){
          if (!optionTracker.getSuccess()){
            return false;
          }
        }

        for (Tracker optionTracker : configClockTracker){
          if (!optionTracker.getSuccess()){
            return false;
          }
        }

        for (Tracker optionTracker : configMacroTracker){
          if (!optionTracker.getSuccess()){
            return false;
          }
        }
        return true;
      }

      /**
       *  Get elements for migration report
       *  List of:
       *          Section
       *            \_ Paragraphs
       *            \_ Tables
       *
       *  @return List<AbstractElement>
       */
      @Override
      public List<AbstractElement> getElements()
      {
          // The list always holds exactly one section, and every paragraph and table is nested
          // under it.
          List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
          //-----Section start-----
          Section configurationsSection = new Section();
          rootElements.add(configurationsSection);
          configurationsSection.setData(Messages.ClockPage_ClockSettings);
          {
            Paragraph result = new Paragraph();
            // Walks all trackers again through getSuccess. For example, if every tracker passes
            // except one macro tracker, the section opens with the partly-migrated text.
            if (getSuccess())
            {
              result.setData(Messages.ClockMigration_Fully);
            }
            else {
              result.setData(Messages.ClockMigration_Partly);
            }
            configurationsSection.addChild(result);
            Paragraph paragraph = new Paragraph();
            paragraph.setData(Messages.ClockMigration_Message);
            configurationsSection.addChild(paragraph);
            // Table header 1
            Table boardInputValueTable = createTable(Messages.ClockMigration_TableHeader1, boardInputTracker);
            configurationsSection.addChild(boardInputValueTable);
            // An empty paragraph used as a spacer between tables. The same object is added again
            // after the second table, and the last table gets no spacer after it.
            Paragraph noline = new Paragraph();
            noline.setData("");
            configurationsSection.addChild(noline);
            // Table header 2
            Table configClockValueTable = createTable(Messages.ClockMigration_TableHeader2, configClockTracker);
            configurationsSection.addChild(configClockValueTable);
            configurationsSection.addChild(noline);
            // Table header 3
            Table configMacroTable = createTable(Messages.ClockMigration_TableHeader3, configMacroTracker);
            configurationsSection.addChild(configMacroTable);
          }
          //-----Section end-----
          return rootElements;
      }

      /**
       *  Create Table widget with data.
       *
       *  @param headerStr header string to display
       *  @param trackers data set need to display
       *
       *  @return Table widget with given data
       */
      private Table createTable(String headerStr, Collection<Tracker> trackers){
        // The header string becomes the table's caption. The head row fixes the column order as
        // setting, value before, value after and status, and addTableBody must fill body cells in
        // that same order.
        Table table = new Table();
        table.setData(headerStr);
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


      /**
       *  Create Table Body by given data
       *
       *  @param tableBody table body to fill
       *  @param trackers data set need to display
       */
      private void addTableBody(TableBody tableBody,Collection<Tracker> trackers){
        // Adds one row per tracker in the collection's iteration order. An empty collection leaves
        // a table with only its header row.
        for (Tracker optionTracker : trackers){
          TableRow bodyRow = new TableRow();
          tableBody.addChild(bodyRow);
          //Option Name
          TableData bodyData = new TableData();
          bodyData.setData(optionTracker.getName());
          bodyRow.addChild(bodyData);
          // Source value
          bodyData = new TableData();
          bodyData.setData(optionTracker.getSourceValue());
          bodyRow.addChild(bodyData);
          // Target value
          bodyData = new TableData();
          bodyData.setData(optionTracker.getTargetValue());
          bodyRow.addChild(bodyData);
          // Migration Status
          bodyData = new TableData();
          // A passing tracker shows only the success text. A failing one shows the failure text
          // directly followed by its status, so the status explains why that setting did not
          // migrate.
          if (optionTracker.getSuccess()){
            bodyData.setData(Messages.ClockMigration_Succeed);
          }
          else {
            bodyData.setData(Messages.ClockMigration_Fails + optionTracker.getStatus());
          }
          bodyRow.addChild(bodyData);
        }
      }
    }
