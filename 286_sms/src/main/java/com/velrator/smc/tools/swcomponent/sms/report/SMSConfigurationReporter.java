/*
 * Builds one report section for an SMS configuration. The section holds a used/unused line, the
 * component version, three optional tables (general options, data manager entries, general
 * register allocation) and a block-settings subsection with one table per leaf diagram element.
 * getSection fixes that order. Each table builder reads an adapter from the configuration's
 * diagram and collects rows in a map keyed by consecutive row numbers from 0, adding a subsection
 * only when rows exist; the block-settings subsection is always added. Block rows come from
 * recursive walks over parent elements and nested setting groups, where a pending row is flushed
 * into the row list when the next row starts or the walk ends.
 */
package com.velrator.smc.tools.swcomponent.sms.report;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager;
import com.velrator.smc.tools.swcomponent.sms.assignment.IGeneralRegister;
import com.velrator.smc.tools.swcomponent.sms.assignment.RegisterValueType;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataInitMode;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.relocate.IOptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the configuration, so every getSection call rebuilds the whole section
 * from the current diagram.
 */
public class SMSConfigurationReporter implements IConfigurationReporter {
    /**
     * Supplies the name, in-use flag, component key and diagram for every part of the report; each
     * method dereferences it, so it must not be null.
     */
    private SMSConfiguration configuration;
    
    /**
     * Placeholder shown in a cell whose init mode, init value or selection is null.
     */
    private static final String EMPTY = "-";

    /**
     * Stores the reference without a check; a null configuration only fails once getSection runs.
     */
    public SMSConfigurationReporter(SMSConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * The usage line passes the configuration name as the format argument, so the chosen
     * Used/Unused template can embed it; the builders that follow append their subsections to this
     * section in call order.
     */
    @Override
    public SectionItem getSection() {
        SectionItem section = new SectionItem(configuration.getName());
        
        // Used information
        section.addStringTextItem(new StringText(String.format(configuration.getInuse() 
                ?  Messages.SMSConfigurationReporter_Used : Messages.SMSConfigurationReporter_Unused, configuration.getName())));
        
        // Add component version
        section.addStringTextItem(new StringText(Messages.SMSConfigurationReporter_Version 
                + ": " + getComponentVersion()));

        // Add general information
        createGeneralSettingTable(section, Messages.SMSConfigurationReporter_GeneralSettingTableName);
        
        // Add Data manager information
        createDataManagerSettingTable(section, Messages.SMSConfigurationReporter_DataManagerSettingTableName);

        // Add General Reg Assign information
        createGeneralRegAssignTable(section, Messages.SMSConfigurationReporter_GeneralRegisterTableName);
        
        // Add each sub module setting
        createBlockSettingTable(section);
        
        return section;
    }
    
    /**
     * The version lookup is wrapped in an anonymous ServiceReader whose operation receives the
     * IComponentService. It looks up the component by the configuration's component key and yields
     * its version, or the Unknown message when no component matches.
     */
    private String getComponentVersion() {
        ServiceReader<IComponentService, String> getComponentVersion = new ServiceReader<IComponentService, String>(IComponentService.class){
            @Override
            protected String operation(IComponentService service){
                IComponent component = service.getComponent(configuration.getComponent());
                if (component != null) {
                    return component.getVersion();
                }
                
                return Messages.SMSConfigurationReporter_Unknown;
            }
        };
        
        // Whatever run() hands back is placed after "Version: " in the section text.
        return getComponentVersion.run();
    }
    
    /**
     * Expects the diagram to supply an IElementGroupSource; the adapter is used without a null
     * check. Produces one two-cell row per reported general option.
     */
    private void createGeneralSettingTable(SectionItem section, String tableName){
        // rowNum grows only when a row is stored, so keys stay contiguous. Example: options
        // hidden, startTrigger, otherId give a single row, key 0, for startTrigger.
        int rowNum = 0;
        Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
        
        final Diagram diagram = this.configuration.getDiagram();
        final IElementGroupSource groupSource = diagram.getAdapter(IElementGroupSource.class);
        List<CellData> datas = null;
        for (final IOption option : groupSource.getGeneralOptions()) {
            // Skip options that are hidden by relocation
            IOptionRelocateProperty relocateProperty = option.getAdapter(IOptionRelocateProperty.class);
            // A null relocate property means the option was never relocated, so it is still
            // reported.
            if (relocateProperty != null && relocateProperty.getHiden()) {
                continue;
            }
            
            // Null comes back when the option has no selection, and an empty list for ids the
            // switch does not handle; the check drops both.
            datas = this.getGeneralOptCellDatas(option);
            if (datas != null && !datas.isEmpty()) {
                contents.put(rowNum++, datas);
            }
        }
        
        // Note: only create table has data and table only has two columns
        if (!contents.isEmpty()) {
            // The subsection, its "name:" caption and the two-column table are created together,
            // and only when at least one option produced a row. The two header columns match the
            // two cells each row holds.
            SectionItem generalSettingSection = new SectionItem(Messages.SMSConfigurationReporter_GeneralSetting);
            section.addSubSectionItem(generalSettingSection);

            List<Column> headerColumns = new ArrayList<Column>();
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_SettingName));
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_Value));
            generalSettingSection.addStringTextItem(new StringText(tableName + ":")); //$NON-NLS-1$
            TableX table = new TableX(headerColumns, contents, tableName);
            generalSettingSection.addTableItem(table);
        }
    }
    
    /**
     * Returns null when nothing is selected, an empty list for unlisted ids, and otherwise a label
     * cell followed by a value cell.
     */
    private List<CellData> getGeneralOptCellDatas(IOption option) {
        IItem selectItem = option.getSelection();
        if (selectItem == null) {
            return null;
        }

        List<CellData> datas = new ArrayList<CellData>();

        // Only some general options are reported
        switch (option.getId()) {
            case "startTrigger":
                datas.add(new CellData(Messages.GeneralPartComposite_StartTrigger));
                datas.add(new CellData(selectItem.getName()));
                break;
            case "instructionStatus":
                // The selection for this id must be an IStatusItem or the cast throws. The value
                // and maximum are boxed as Long and bound into the status template; for example,
                // value 12 of 64 fills the template with 12 and 64.
                IStatusItem statusItem = (IStatusItem) selectItem;
                datas.add(new CellData(Messages.SMSConfigurationReporter_Instruction));
                datas.add(new CellData(Messages.bind(Messages.GeneralInfo_Status, 
                        Long.valueOf(statusItem.getValue()), Long.valueOf(statusItem.getMaxValue()))));
                break;
            case "generalRegStatus":
                // Reuses the statusItem variable declared in the previous case, since switch cases
                // share one scope; the same cast rule applies.
                statusItem = (IStatusItem) selectItem;
                datas.add(new CellData(Messages.SMSConfigurationReporter_Register));
                datas.add(new CellData(Messages.bind(Messages.GeneralInfo_Status, 
                        Long.valueOf(statusItem.getValue()), Long.valueOf(statusItem.getMaxValue()))));
                break;
            default:
                break;
        }

        return datas;
    }
    
    /**
     * Returns quietly when the diagram has no IDiagramDataSource. Every table data must be an
     * IDiagramData, because it is cast without a check.
     */
    private void createDataManagerSettingTable(SectionItem section, String tableName){
        final Diagram diagram = this.configuration.getDiagram();
        final IDiagramDataSource dataSource = diagram.getAdapter(IDiagramDataSource.class);
        if (dataSource == null) {
            return;
        }
        
        int rowNum = 0;
        Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
        for (final ITableData tableData : dataSource.getTableDatas()) {
            final IDiagramData diagramData = (IDiagramData) tableData;
            
            List<CellData> datas = new ArrayList<CellData>();
            // The row is stored before its cells are added; the map keeps the same list object, so
            // the later additions still appear. Each table data yields exactly one row with three
            // cells.
            contents.put(rowNum++, datas);
            
            datas.add(new CellData(diagramData.getDataName()));
            final DiagramDataInitMode initMode = diagramData.getInitMode();
            // A null init mode or init value is shown as "-" so every row keeps three cells to
            // match the three header columns.
            datas.add(new CellData(initMode != null ? initMode.toString() : EMPTY));
            final String initValue = diagramData.getInitValue();
            datas.add(new CellData(initValue != null ? initValue  : EMPTY));
        }

        // Note: only create table has data
        if (!contents.isEmpty()) {
            SectionItem dataManagerSettingSection = new SectionItem(Messages.SMSConfigurationReporter_DataManagerSetting);
            section.addSubSectionItem(dataManagerSettingSection);

            List<Column> headerColumns = new ArrayList<Column>();
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_Name));
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_InitMode));
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_Value));
            dataManagerSettingSection.addStringTextItem(new StringText(tableName + ":")); //$NON-NLS-1$
            TableX table = new TableX(headerColumns, contents, tableName);
            dataManagerSettingSection.addTableItem(table);
        }
    }
    
    /**
     * Expects the diagram to supply an IAssignManager, which is used without a null check. A null
     * or empty register collection adds nothing to the report.
     */
    private void createGeneralRegAssignTable(SectionItem section, String tableName){
        final Diagram diagram = this.configuration.getDiagram();
        IAssignManager assignManager = diagram.getAdapter(IAssignManager.class);
        final Collection<IGeneralRegister> generalRegisters = assignManager.getGeneralRegs();
        if (generalRegisters == null || generalRegisters.isEmpty()) {
            return;
        }
        
        int rowNum = 0;
        Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
        for (final IGeneralRegister generalRegister : generalRegisters) {
            List<CellData> datas = new ArrayList<CellData>();
            // rowNum is increased only at the end of the loop body, so while a row is built it
            // equals that register's position in iteration order.
            contents.put(rowNum, datas);

            datas.add(new CellData(generalRegister.getRegisterName()));
            final RegisterValueType valueType = generalRegister.getRegisterValueType();
            // The first and last registers are read only
            String allocation = ((rowNum == 0 || rowNum == generalRegisters.size() - 1))  
                    ? Messages.SMSConfigurationReporter_ReadOnly 
                            : (valueType.equals(RegisterValueType.DEFAULT) 
                                    ? Messages.SMSConfigurationReporter_Unallocated 
                                            : valueType.toString() + ": " + generalRegister.getSource());
            // Position decides before type. With 4 registers, indexes 0 and 3 are read only; 1 and
            // 2 show Unallocated for DEFAULT, or "TYPE: source" otherwise. A single register is
            // both first and last. The value type is only consulted for middle registers, so only
            // they need a non-null one.
            datas.add(new CellData(allocation));
            
            rowNum++;
        }

        // Note: only create table has data
        if (!contents.isEmpty()) {
            SectionItem generalRegsSettingSection = new SectionItem(Messages.SMSConfigurationReporter_GeneralRegisterResults);
            section.addSubSectionItem(generalRegsSettingSection);

            List<Column> headerColumns = new ArrayList<Column>();
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_GeneralRegister));
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_Allocation));
            generalRegsSettingSection.addStringTextItem(new StringText(tableName + ":")); //$NON-NLS-1$
            TableX table = new TableX(headerColumns, contents, tableName);
            generalRegsSettingSection.addTableItem(table);
        }
    }
    
    /**
     * The block-setting subsection is added even when no element yields a table. The tables of all
     * top-level children and their nested descendants are placed flat in this one subsection.
     */
    private void createBlockSettingTable(SectionItem section){
        final Diagram diagram = this.configuration.getDiagram();
        
        SectionItem dataManagerSettingSection = new SectionItem(Messages.SMSConfigurationReporter_BlockSetting);
        section.addSubSectionItem(dataManagerSettingSection);

        for (IElementConnectable element : diagram.getChildren()) {
            createBlockSettingTable(dataManagerSettingSection, element);
        }
    }
    
    /**
     * A parent element contributes no table of its own; its children are reported recursively into
     * the same section. A leaf with no IElementGroupSource is skipped. Otherwise, the rows of all
     * its setting groups are joined into one table.
     */
    private void createBlockSettingTable(SectionItem section, IElementConnectable element){
        int rowNum = 0;
        Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
        
        // Check if element is parent element
        if (element instanceof IParentElement) {
            IParentElement parentElement = (IParentElement) element;
            for (IElementConnectable subElement : parentElement.getChildren()) {
                createBlockSettingTable(section, subElement);
            }
            
            return;
        }
        
        // Get element group source
        final IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
        if (groupSource == null) {
            return;
        }
        
        // Tracks the widest row so the padding and the header agree. Example: rows of 2, 2 and 4
        // cells give 4.
        int maxCellDataCount = 0;
        for (final ISettingGroup settingGroup : groupSource.getSettingGrps()) {
            List<List<CellData>> optContents = getBlockSettingGrpCellDatas(settingGroup);
            if (optContents == null || optContents.isEmpty()) {
                continue;
            }
            
            for (List<CellData> datas : optContents) {
                contents.put(rowNum++, datas);
                maxCellDataCount = Math.max(maxCellDataCount, datas.size());
            }
        }
        
        // Pad rows shorter than maxCellDataCount with empty cells
        addDefaultCellDatas(contents, maxCellDataCount);

        // Note: only create table has data
        if (!contents.isEmpty()) {
            // The header has the two fixed columns plus one comment column per extra cell; width 4
            // gives name, value and two comment columns. The caption uses the element's display
            // text, while the table title uses getName.
            List<Column> headerColumns = new ArrayList<Column>();
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_SettingName));
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_Value));
            // Note: name and value column no need add to common columns
            addDefaultColumns(headerColumns, maxCellDataCount);
            section.addStringTextItem(new StringText(element.getElementDisplay() + ":")); //$NON-NLS-1$
            TableX table = new TableX(headerColumns, contents, element.getName());
            section.addTableItem(table);
        }
    }
    
    /**
     * Fill empty cells into cell datas whose size is less than maxCellDataCount
     * 
     * @param contents
     * @param maxCellDataCount
     */
    private void addDefaultCellDatas(Map<Integer, List<CellData>> contents, int maxCellDataCount) {
        // A width of zero means no row was collected, so there is nothing to pad.
        if (contents == null || maxCellDataCount == 0) {
            return;
        }
        
        for (List<CellData> cellDatas : contents.values()) {
            // The difference is zero or negative for rows already at full width, so the loop adds
            // nothing to them. Example: width 4 and a 2-cell row give two empty cells.
            int sizeTemp = maxCellDataCount - cellDatas.size();
            for (; sizeTemp > 0; sizeTemp--) {
                cellDatas.add(new CellData());
            }
        }
    }
    
    /**
     * Add comment columns so that the header covers maxCellDataCount columns
     * 
     * @param headerColumns
     * @param maxCellDataCount
     */
    private void addDefaultColumns(List<Column> headerColumns, int maxCellDataCount) {
        // Widths of 2 or less are covered by the fixed name and value columns. Example: width 3
        // adds one comment column.
        if (headerColumns == null || maxCellDataCount <= 2) {
            return;
        }
        
        // Subtracting 2 skips the name and value columns that the caller already added.
        int sizeTemp = maxCellDataCount - 2;
        for (; sizeTemp > 0; sizeTemp--) {
            headerColumns.add(new Column(Messages.SMSConfigurationReporter_Commonts));
        }
    }
    
    /**
     * Walks the group's setting ids depth-first in their given order. An id that resolves to a
     * sub-group is recursed into before any option check, so an id that is both counts as a group.
     * Ids that are neither are ignored. A pending row is not flushed when a sub-group is reached,
     * so that sub-group's rows land in grpContents ahead of it.
     */
    private List<List<CellData>> getBlockSettingGrpCellDatas(ISettingGroup settingGroup) {
        List<List<CellData>> grpContents = new ArrayList<List<CellData>>();

        // Get setting group which option exists
        List<CellData> datas = null;
        final Collection<String> settingIds =  settingGroup.getSettingIds();
        for (String settingId : settingIds) {
            ISettingGroup subSettingGroup = settingGroup.getSettingGroup(settingId);
            if (subSettingGroup != null) {
                List<List<CellData>> subGrpContents = getBlockSettingGrpCellDatas(subSettingGroup);
                if (subGrpContents != null && !subGrpContents.isEmpty()) {
                    grpContents.addAll(subGrpContents);
                }
                
                continue;
            }
            
            IOption option = settingGroup.getOption(settingId);
            if (option != null) {
                // The returned list becomes the new pending row; earlier complete rows have
                // already been flushed into grpContents by the callee.
                datas = getBlockSettingGrpCellDatas(option, grpContents, datas);
                continue;
            }
        }
        
        // Add the last pending datas
        if (datas != null && !datas.isEmpty()) {
            grpContents.add(datas);
        }

        return grpContents;
    }
    
    /**
     * Returns the new pending row. Each recognized control type first flushes the previous pending
     * row, so an option with types [Combox, TextBox] yields two rows. Unknown types leave the
     * pending row unchanged.
     */
    private List<CellData> getBlockSettingGrpCellDatas(IOption option, 
            List<List<CellData>> grpContents, List<CellData>datas) {
        // Get controls included owned ControlTypes
        final Collection<String> controlTypes = option.getControlTypes();
        if (controlTypes == null || controlTypes.isEmpty()) {
            // Returning the incoming pending row lets the caller keep it for the next option.
            return datas;
        }
        
        for (String controlType : controlTypes) {
            switch (controlType) {
                case "Combox":
                case "RadioButton":
                case "CheckBox":
                case "Button":
                case "TextBoxReadOnly":
                    if (datas != null && !datas.isEmpty()) {
                        grpContents.add(datas);
                    }
                    datas = new ArrayList<CellData>();
                    
                    datas.add(new CellData(option.getName()));
                    // Selection-style controls report the selected item's name, or "-" when
                    // nothing is selected.
                    datas.add(new CellData(option.getSelection() != null ? option.getSelection().getName() : EMPTY));
                    break;
                case "TextBox":
                    if (datas != null && !datas.isEmpty()) {
                        grpContents.add(datas);
                    }
                    datas = new ArrayList<CellData>();
                    datas.add(new CellData(option.getName()));
                    // For a text box, the selection must be an IDynamicItem; its typed input is
                    // reported instead of an item name.
                    datas.add(new CellData(option.getSelection() != null 
                            ? ((IDynamicItem)option.getSelection()).getInput() : EMPTY));
                    break;
                case "Table":
                    if (datas != null && !datas.isEmpty()) {
                        grpContents.add(datas);
                    }
                    // An empty pending list is never flushed because of the isEmpty checks. The
                    // table rows go straight into grpContents after the row flushed above, which
                    // keeps report order.
                    datas = new ArrayList<CellData>();
                    getTableCellDatas(option, grpContents);
                    break;
                case "DataReadOnlyTable":
                    if (datas != null && !datas.isEmpty()) {
                        grpContents.add(datas);
                    }
                    datas = new ArrayList<CellData>();
                    getDataReadOnlyTableCellDatas(option, grpContents);
                    break;
                default:
                    break;
            }
        }

        return datas;
    }
    
    /**
     * The option must adapt to IBaseElement, which is dereferenced without a check; the table is
     * then looked up by the option's id. Each option of each table row becomes one [name,
     * selection name or "-"] row, in table-data order and then option order.
     */
    private void getTableCellDatas(IOption option, List<List<CellData>> grpContents) {
        final ITableSource tableSource = option.getAdapter(IBaseElement.class)
                .getAdapter(ITableSource.class);
        if (tableSource == null) {
            return;
        }
        final ITableDataSource tableDataSource = tableSource.getTable(option.getId());
        if (tableDataSource == null) {
            return;
        }

        List<CellData> datas = null;
        for (final ITableData tableData : tableDataSource.getTableDatas()) {
            for (IOption tabDataOpt : tableData.getOptions()) {
                if (datas != null && !datas.isEmpty()) {
                    grpContents.add(datas);
                }
                datas = new ArrayList<CellData>();
                
                datas.add(new CellData(tabDataOpt.getName()));
                datas.add(new CellData(tabDataOpt.getSelection() != null ? tabDataOpt.getSelection().getName() : EMPTY));
            }
        }
        // Flushes the last row, which the loop only stores when a following option starts it a
        // successor.
        if (datas != null && !datas.isEmpty()) {
            grpContents.add(datas);
        }
    }
    
    /**
     * The raw List cast of getItems needs these suppressions. Each item of each table option
     * becomes one row, with its number appended to the option's name as the label and the item's
     * name as the value.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void getDataReadOnlyTableCellDatas(IOption option, List<List<CellData>> grpContents) {
        final ITableSource tableSource = option.getAdapter(IBaseElement.class)
                .getAdapter(ITableSource.class);
        if (tableSource == null) {
            return;
        }
        final ITableDataSource tableDataSource = tableSource.getTable(option.getId());
        if (tableDataSource == null) {
            return;
        }
        
        List<CellData> datas = null;
        for (final ITableData tableData : tableDataSource.getTableDatas()) {
            for (IOption tabDataOpt : tableData.getOptions()) {
                List<IItem> items = (List) tabDataOpt.getItems();
                for (IItem item : items) {
                    if (datas != null && !datas.isEmpty()) {
                        grpContents.add(datas);
                    }
                    datas = new ArrayList<CellData>();
                    
                    // The number is indexOf plus 1, so items X and Y of option "Data" give "Data1"
                    // and "Data2". indexOf finds the first equal item, so two equal items both get
                    // the first one's number.
                    datas.add(new CellData(tabDataOpt.getName() + (items.indexOf(item) + 1)));
                    datas.add(new CellData(item.getName()));
                }
            }
        }
        // The loop only stores a row when the next one begins, so the final row is added here.
        if (datas != null && !datas.isEmpty()) {
            grpContents.add(datas);
        }
    }
}
