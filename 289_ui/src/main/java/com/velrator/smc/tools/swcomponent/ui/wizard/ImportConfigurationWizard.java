/*
 * Runs a two-page import wizard: the first page picks configurations and checks the settings to
 * import, and the second page reviews them. Finish is enabled only while the second page is
 * showing. On finish, an HTML report of the checked trackers is written under the project's output
 * folder. Then the checked configurations are imported, the open component page is refreshed, and
 * a message naming the import file is sent. The report is built from the same tracker list that
 * the import receives, with one section and one table per configuration and nested setting groups
 * shown as indented rows.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.HtmlSerializer;
import com.velrator.smc.report.Report;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.report.Title;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ExportUtility;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.wizard.page.export.ImportConfigSelectionPage;
import com.velrator.smc.tools.swcomponent.ui.wizard.page.export.ImportSettingSelectionPage;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.Wizard;

public class ImportConfigurationWizard extends Wizard {
    
    /**
     * Second-resolution timestamp for the report file name: two finishes in the same second
     * produce the same name, and the later report overwrites the earlier one.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss"; //$NON-NLS-1$
    private static final String OUTPUT_FOLDER = "output"; //$NON-NLS-1$
    private static final String REPORT_FILE_NAME = "import_configuration_report_"; //$NON-NLS-1$
    private static final String REPORT_FILE_EXTENSION = ".html"; //$NON-NLS-1$
    /**
     * One non-breaking-space entity per indent unit; five are emitted per nesting level.
     */
    private static final String HTML_SPACE = "&nbsp"; //$NON-NLS-1$

    private ComponentPageService componentPageService;
    private ImportConfigSelectionPage configurationSelectionPage;
    private ImportSettingSelectionPage importReviewPage;
    private ISMCProject project;

    /**
     * Caches the project from the page service and builds both pages; setWindowTitle runs first so
     * both pages receive the import title through getWindowTitle.
     */
    public ImportConfigurationWizard(ComponentPageService componentPageService) {
        setWindowTitle(Messages.Import);
        this.componentPageService = componentPageService;
        project = componentPageService.getIsmcProject();
        configurationSelectionPage =
                new ImportConfigSelectionPage(getWindowTitle(), Messages.ImportConfiguration, project);
        importReviewPage = new ImportSettingSelectionPage(getWindowTitle());
    }

    @Override
    public void addPages() {
        addPage(configurationSelectionPage);
        addPage(importReviewPage);
    }

    @Override
    public boolean performFinish() {
        // The report is written before the import call, from the same checked trackers; a failed
        // report write only skips the report message and does not stop the import.
        outputReport();
        ExportUtility.importConfigurations(project, configurationSelectionPage.getAllCheckedTrackers());
        // Only a configuration currently shown on the component page is refreshed; with none open,
        // the refresh is skipped.
        if (componentPageService.getCurrentConfigration() != null) {
            componentPageService.refreshComponentPage(
                    Arrays.asList(new IConfiguration[] { componentPageService.getCurrentConfigration() }));
        }
        ComponentUtility.sendMessage(Messages.ImportMessage, "M04000001", //$NON-NLS-1$
                configurationSelectionPage.getImportFilePath());
        // Returning true lets the container close the wizard.
        return true;
    }

    @SuppressWarnings("squid:S1206")
    @Override
    public boolean canFinish() {
        // Finish is enabled only when the review page is the container's current page, so the user
        // must move past the selection page first.
        return importReviewPage.equals(getContainer().getCurrentPage());
    }

    private void outputReport() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        String timeStamp = format.format(new Date());
        // The absolute path is the project path plus
        // output/import_configuration_report_<timestamp>.html; the path relative to the project,
        // starting at output, is what the message shows.
        IPath filePath = componentPageService.getIsmcProject().getPath().append(OUTPUT_FOLDER)
                .append(REPORT_FILE_NAME + timeStamp + REPORT_FILE_EXTENSION);
        IPath relativePath = filePath.makeRelativeTo(componentPageService.getIsmcProject().getPath());
        // On write failure the user gets no message here; the exception or failure was already
        // logged by serializeToFile.
        if (!serializeToFile(getReport(), filePath.toFile())) {
            return;
        }

        String[] parameters = new String[] { relativePath.toOSString() };
        ServiceWriter<IMessageService> sendFileGeneratedMessage =
                new ServiceWriter<IMessageService>(IMessageService.class) {

                    @Override
                    protected void operation(IMessageService service) {
                        // The offset and length of the relative path inside the localized message
                        // mark the linked span, and the absolute path string is passed as its
                        // target.
                        String message = service.getErrorMessage("ReportGenerated", parameters); //$NON-NLS-1$
                        service.sendMessage(message, message.indexOf(parameters[0]), parameters[0].length(),
                                filePath.toString());
                    }
                };
        sendFileGeneratedMessage.run();
    }

    private Report getReport() {
        Report report = new Report();
        Title title = new Title();
        title.setData(Messages.ImportConfigurationReport);
        report.addChild(title);
        // Sections are collected first and added after the title, so the title stays the report's
        // first child.
        List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
        configurationSelectionPage.getAllCheckedTrackers().forEach(item -> {
            Section settingSection = new Section();
            rootElements.add(settingSection);
            settingSection.setData(item.getConfigurationName());

            // Each configuration gets a four-column table (setting, current value, import value,
            // status), and every body row follows that column order.
            Table table = new Table();
            table.setData(String.format(Messages.ImportReportTableTitle, item.getConfigurationName()));
            settingSection.addChild(table);
            TableHead tableHead = new TableHead();
            table.addChild(tableHead);
            TableRow headRow = new TableRow();
            tableHead.addChild(headRow);
            TableData headData;

            headData = new TableData();
            headData.setData(Messages.Setting);
            headRow.addChild(headData);

            headData = new TableData();
            headData.setData(Messages.CurrentValue);
            headRow.addChild(headData);

            headData = new TableData();
            headData.setData(Messages.ImportValue);
            headRow.addChild(headData);

            headData = new TableData();
            headData.setData(Messages.ImportStatus);
            headRow.addChild(headData);

            TableBody tableBody = new TableBody();
            table.addChild(tableBody);

            // Starting at -1 makes the first nested level indent 0, since insertTableBody
            // increments before adding rows.
            insertTableBody(item.getImportTracker(), tableBody, -1);

        });

        report.addChildren(rootElements);
        return report;
    }

    /**
     * Walks a group tracker depth-first, adding rows in tree order. A group with child groups gets
     * one name row per child, followed by that child's own rows. Only a group without child groups
     * lists its setting trackers, so settings of a group that also has children are not shown. The
     * root group passed in gets no row of its own. Example: root at -1, its child groups at 0 with
     * no indent, their settings at 1 with five spaces. Anything that is not a group tracker adds
     * nothing.
     */
    private void insertTableBody(Object element, TableBody tableBody, int indentIndex) {
        if (element instanceof ISettingGroupImportTracker) {
            ISettingGroupImportTracker groupTracker = (ISettingGroupImportTracker) element;
            if (!groupTracker.getChildren().isEmpty()) {
                indentIndex++;
                for (ISettingGroupImportTracker tracker : groupTracker.getChildren()) {
                    tableBody.addChild(getTableRow(tracker.getName(), indentIndex));
                    insertTableBody(tracker, tableBody, indentIndex);
                }
            } else {
                indentIndex++;
                for (ISettingImportTracker tracker : groupTracker.getSettingTrackers()) {
                    tableBody.addChild(getTableRow(tracker, indentIndex));
                }
            }
        }
    }

    /**
     * Group rows carry only the indented name; three empty cells keep the row aligned with the
     * four header columns.
     */
    private TableRow getTableRow(String name, int indentIndex) {
        TableRow bodyRow = createSettingTable(name, indentIndex);
        addEmptyCell(bodyRow);
        addEmptyCell(bodyRow);
        addEmptyCell(bodyRow);
        return bodyRow;
    }

    private TableRow createSettingTable(String name, int indentIndex) {
        TableRow bodyRow = new TableRow();
        TableData data = new TableData();
        // Indent is five non-breaking spaces per level: level 0 adds none and level 2 adds ten.
        data.setData(getHtmlSpace(indentIndex * 5) + name);
        bodyRow.addChild(data);
        return bodyRow;
    }

    private void addEmptyCell(TableRow bodyRow) {
        TableData data = new TableData();
        data.setData(""); //$NON-NLS-1$
        bodyRow.addChild(data);
    }

    /**
     * Setting rows fill all four columns: indented name, current value, the memento value read
     * from the import file, and a status.
     */
    private TableRow getTableRow(ISettingImportTracker tracker, int indentIndex) {

        TableRow bodyRow = createSettingTable(tracker.getName(), indentIndex);

        TableData data = new TableData();
        data.setData(tracker.getCurrentValue());
        bodyRow.addChild(data);

        data = new TableData();
        data.setData(tracker.getMementoValue());
        bodyRow.addChild(data);

        // A mismatch takes precedence: a non-matching setting reads as cannot-import whatever
        // getImported returns; otherwise the status follows getImported.
        if (!tracker.getMatch()) {
            data = new TableData();
            data.setData(Messages.ImportStatusCannotImport);
            bodyRow.addChild(data);
        } else if (tracker.getImported()) {
            data = new TableData();
            data.setData(Messages.ImportStatusImported);
            bodyRow.addChild(data);
        } else {
            data = new TableData();
            data.setData(Messages.ImportStatusNotImported);
            bodyRow.addChild(data);
        }
        return bodyRow;
    }

    /**
     * Zero or a negative count yields an empty string.
     */
    private String getHtmlSpace(int numberOfSpace) {
        StringBuilder spaceBuilder = new StringBuilder();
        for (int i = 0; i < numberOfSpace; i++) {
            spaceBuilder.append(HTML_SPACE);
        }
        return spaceBuilder.toString();
    }
    
    /**
     * Creates missing parent folders and the file itself. A false result from createNewFile is
     * only logged and writing is still tried. An IOException during creation skips writing. The
     * file is written as UTF-8, replacing any earlier content. Returns whether it was written.
     */
    private boolean serializeToFile(Report report, File file) {
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                boolean createResult = file.createNewFile();
                if(!createResult) {
                    ComponentUI.log("Cannot create import configuration report!"); //$NON-NLS-1$
                }
            } catch (IOException e) {
                SMCPlugin.logException(e);
                return false;
            }
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new HtmlSerializer().serialize(report, writer);
            writer.flush();
            return true;
        } catch (IOException e) {
            SMCPlugin.logException(e);
            return false;
        }
    }
}
