/*
 * Holds the model of one connectable block in a GEF diagram, built from an XML configuration
 * element and kept in sync with the diagram's data. The `initialize` method parses the element
 * into the inherited `dndElement` and `configDataElements`, which most other methods read, so it
 * must run before them; `uninitialize` clears the parsed element again. Helpers such as the table
 * source, template parsers, issue checker, dependence source and serializers are created lazily
 * through `getAdapter` and cached in fields. Option item lists are refreshed in two passes:
 * `updateChildData` binds options to all diagram data, then `updateChildUsedData` narrows
 * data-used options to the used data. The parent element sets the diagram reference and the
 * nesting level.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.component.SMSDataModel;
import com.velrator.smc.tools.swcomponent.sms.dependence.ElementDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.dependence.IElementDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.AbstractBaseEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.ILevelInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.IModelLevel;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.LevelInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.LevelType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.ModelLevel;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.ElementResourceRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.IModelRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.IResourceRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.ModelRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDataElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.TableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.TableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.TableSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IMultipleInputSocket;
import com.velrator.smc.tools.swcomponent.sms.issue.BlockIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IBlockIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfo;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.tag.TagManager;
import com.velrator.smc.tools.swcomponent.sms.template.IIntMaskTemplateParser;
import com.velrator.smc.tools.swcomponent.sms.template.ITemplateParser;
import com.velrator.smc.tools.swcomponent.sms.template.IntMaskTemplateParser;
import com.velrator.smc.tools.swcomponent.sms.template.TemplateParser;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequester;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.gef.EditPart;
import org.w3c.dom.Element;

/**
 * Base for diagram blocks that take connections; subclasses supply the block serializer and full
 * serializer, and the shared logic reads the inherited `dndElement`, `configDataElements` and
 * `configuration` fields.
 */
public abstract class AbstractConnectableElement extends AbstractBaseElement implements
        IElementConnectable {

    /**
     * Created on first read by `getId` when nothing has set it.
     */
    private String id;
    private String blockFileId;
    private String fillColor;
    /**
     * Becomes false in `initialize` when the parsed block file id is "blockMissing"; it stays true
     * when no configuration element has been given.
     */
    private boolean valid = true;
    private String name;
    private String elementDisplay;
    private String toolTipInfo;
    /**
     * True when the parsed tool tip has text, as set in `initialize`.
     */
    private boolean highLight;
    private IParentElement parentElement;
    private Diagram diagram;
    private IModelLevel modelLevel;
    private EditPart editPart;

    /**
     * Holds only connections whose target type is `INPUT_NORMAL`; the output list holds only those
     * whose source type is `OUTPUT_NORMAL`.
     */
    protected List<ConnectionLine> inputConnections = new ArrayList<ConnectionLine>();
    protected List<ConnectionLine> outputConnections = new ArrayList<ConnectionLine>();
    private boolean settingError;

    /**
     * Cache filled on demand by `getAdapter`; a null value means either not built yet or nothing
     * to build, so the build is tried again on the next request.
     */
    private ITableSource tableSource;
    private ITemplateParser templateParser;
    private IIntMaskTemplateParser intMaskTemplateParser;
    private IBlockIssueChecker blockIssueChecker;
    private IElementDependenceSource dependenceSource;
    private IModelRefresher modelRefresher;

    private IBlockSerializer serializer;
    private IBlockDeserializer deserializer;
    private IBlockFullSerializer fullSerializer;

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {

        // A missing id is replaced by a random UUID on first read, so the getter never returns
        // null, and a later `setId(null)` makes the next read generate a different id.
        if (id == null) {
            setId(UUID.randomUUID().toString());
        }
        return id;
    }

    void setBlockFileId(String blockFileId) {
        this.blockFileId = blockFileId;
    }

    @Override
    public String getBlockFileId() {
        return blockFileId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        // The check compares references, not text, so a different String object with the same
        // characters still replaces the name and fires the event.
        if (this.name == name) {
            return;
        }
        this.name = name;
        // Listeners always receive null as the old value, so they must read the new value from the
        // event and not rely on a before/after comparison.
        firePropertyChange("NAME", null, name);
    }

    @Override
    public String getFillColor() {
        return fillColor;
    }

    void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    private void setSettingError(boolean settingError) {
        // An event fires only on a real change, so repeated checks with the same outcome do not
        // flood listeners.
        if (this.settingError == settingError) {
            return;
        }
        this.settingError = settingError;
        firePropertyChange("SETTING_ERR", null, settingError);
    }

    @Override
    public void checkChildIssues(Set<IIssue> issues) {
        // An element without parsed configuration has nothing to check, so any earlier error flag
        // is cleared.
        if (dndElement == null) {
            setSettingError(false);
            return;
        }

        IBlockIssueChecker issueChecker = getAdapter(
                IBlockIssueChecker.class);
        if (issueChecker == null) {
            return;
        }
        // `check` must run before `getIssues`, because the issue list is read from the checker
        // right after it runs; the error flag is true exactly when that list is non-empty.
        issueChecker.check();
        setSettingError(!issueChecker.getIssues().isEmpty());
        issues.addAll(issueChecker.getIssues());
    }

    @Override
    public void collectElementReplacerItems(IAssignSource source) {
        if (dndElement == null) {
            return;
        }
        ITemplateParser templateParser = getAdapter(ITemplateParser.class);
        if (templateParser == null) {
            return;
        }
        // The template is calculated before any item is tested, because `isReplacerItemValid` is
        // asked about each item against this calculated template.
        templateParser.calculateTemplate();

        for (IReplacerItem replacerItem : dndElement.getReplacerItems()) {
            if (!templateParser.isReplacerItemValid(replacerItem)) {
                continue;
            }
            // Each accepted item is bound to this element before it is handed to the assign
            // source, so the source can trace it back to its block.
            replacerItem.setElement(this);
            source.addAssignItem(replacerItem);
            collectLinkedInfo(source, replacerItem);
        }
    }

    private void collectLinkedInfo(IAssignSource source, IReplacerItem replacerItem) {
        ReplacerItemType type = replacerItem.getType();
        // Only variable-link and address-link items name another variable; all other types add
        // nothing more.
        if (!type.equals(ReplacerItemType.VAR_LINK) && !type.equals(ReplacerItemType.VAR_ADDR_LINK)) {
            return;
        }
        if (replacerItem.getValue() == null) {
            return;
        }
        String linkedNameTemp = replacerItem.getValue().trim();
        // The linked variable name is the part before the first "%", after trimming; for example "
        // counter%2 " becomes "counter%2" and then "counter", which is then registered as a
        // `VARIABLE` item.
        String linkedName = linkedNameTemp.split("%")[0];
        source.addAssignItem(linkedName, ReplacerItemType.VARIABLE);
    }

    @Override
    public boolean getHighLight() {
        return highLight;
    }

    @Override
    public boolean getValid() {
        return valid;
    }

    @Override
    public boolean getSettingError() {
        return settingError;
    }

    @Override
    public void initialize(Element configElement) {
        if (configElement == null) {
            return;
        }
        // The element must be parsed first, because every following step reads from `dndElement`.
        dndElement = SMSElementsParser.parseDndElement(configElement);
        configDataElements = SMSElementsParser.getDataConfigElements(configElement);
        // The block file id is stored before `valid` is computed from it; for example an id of
        // "blockMissing" gives `valid == false`, and any other id gives true.
        setBlockFileId(dndElement.getId());
        setFillColor(dndElement.getFillColor());
        valid = !(getBlockFileId().equals("blockMissing")) ? true : false;
        setName(dndElement.getName());
        // Display text is taken from the drawer entry name, or from the element name when that is
        // empty, and setting it may notify dependants through `notifyElementDisplayChanged`.
        setElementDisplay(analysisElementDisplay());
        setToolTipInfo(dndElement.getToolTip());
        // `getToolTip()` is called without a null check here, so the parsed tool tip must be
        // non-null.
        highLight = dndElement.getToolTip().isEmpty() ? false : true;
    }

    @Override
    public void uninitialize() {
        // Only the parsed element, name, display and tool tip are cleared; the block file id, fill
        // color, `valid`, `highLight` and every cached adapter keep their values.
        dndElement = null;
        setName(null);
        setElementDisplay(null);
        setToolTipInfo(null);
    }

    protected String analysisElementDisplay() {
        // For example, an empty drawer entry name with element name "Add" gives "Add", while
        // drawer name "Adder" gives "Adder".
        return dndElement.getDrawerEntryName().isEmpty() ? dndElement.getName() : dndElement
                .getDrawerEntryName();
    }

    @Override
    public String getElementDisplay() {
        return elementDisplay;
    }

    @Override
    public void setElementDisplay(String elementDisplay) {
        // The `inNotifyDisplayChanged` guard blocks re-entry while dependants are being notified;
        // the second test compares references, so only the same String object counts as unchanged.
        if (inNotifyDisplayChanged || this.elementDisplay == elementDisplay) {
            return;
        }
        this.elementDisplay = elementDisplay;
        // A display change is announced under "TOOL_TIP_INFO", with a null old value, so listeners
        // must watch that property name to see it.
        firePropertyChange("TOOL_TIP_INFO", null, elementDisplay);
        notifyElementDisplayChanged();
    }

    @Override
    public String getToolTipInfo() {
        return toolTipInfo;
    }

    private void setToolTipInfo(String toolTipInfo) {
        this.toolTipInfo = toolTipInfo;
    }

    @Override
    public IParentElement getParent() {
        return parentElement;
    }

    @Override
    public void setParent(IParentElement parent) {
        // The diagram is taken from the parent: directly when the parent is a Diagram, from its
        // diagram when it is a connectable element, and cleared when there is no parent; for any
        // other parent type the old diagram stays.
        parentElement = parent;
        if (parent == null) {
            setDiagram(null);
        } else if (parent instanceof Diagram) {
            setDiagram((Diagram) parent);
        } else if (parent instanceof IElementConnectable) {
            setDiagram(((IElementConnectable) parent).getDiagram());
        }
        // Parent elements re-parent each child to themselves, so the change of diagram travels
        // down the whole subtree.
        if (this instanceof IParentElement) {
            for (final IElementConnectable subElement : ((IParentElement) this).getChildren()) {
                subElement.setParent((IParentElement) this);
            }
        }
    }

    private void setDiagram(Diagram diagram) {
        this.diagram = diagram;
    }

    @Override
    public Diagram getDiagram() {
        return diagram;
    }

    @Override
    public void setLevel(IModelLevel parentLevel) {
        // The level object is created on first use and reused afterwards; its info combines the
        // parent level with this element's own position, which may be null.
        if (modelLevel == null) {
            modelLevel = new ModelLevel();
        }
        modelLevel.setLevelInfo(parentLevel, getSelfLevel());
    }

    protected ILevelInfo getSelfLevel() {
        // The parent must already be set, because the parent is asked where this element sits; a
        // null location means the element has no own level info.
        ElementLocation location = parentElement.getElementLocation(this);
        if (location == null) {
            return null;
        }
        LevelInfo levelInfo = new LevelInfo();
        // The number is set before the type; locations the type switch does not list leave the
        // type unset.
        setLevelNum(location, levelInfo);
        setLevelType(location, levelInfo);
        return levelInfo;
    }

    private void setLevelNum(ElementLocation location, LevelInfo levelInfo) {
        int index = 0;
        // Header, anchor and loop-condition positions always count as index 0; branch positions
        // count by their place in the parent's matching branch list.
        switch (location) {
            case CONDITION_HEADER:
            case HANGING_ANCHOR:
            case LOOP_HEADER:
            case LOOP_CONDITION:
                index = 0;
                break;
            case NO_END:
                // End-of-branch positions are looked up in the plain NO or YES branch list; for
                // example, being third in the NO list gives 2, and not being in it gives -1 from
                // `indexOf`.
                index = parentElement.getBranchElements(ElementLocation.NO).indexOf(this);
                break;
            case YES_END:
                index = parentElement.getBranchElements(ElementLocation.YES).indexOf(this);
                break;

            default:
                index = parentElement.getBranchElements(location).indexOf(this);
                break;
        }
        levelInfo.setLevelNum(index);
    }

    private void setLevelType(ElementLocation location, LevelInfo levelInfo) {
        // Both NO and NO_END map to the NO branch type, and both YES and YES_END map to the YES
        // branch type.
        switch (location) {
            case NORMAL:
                levelInfo.setType(LevelType.NORMAL);
                break;
            case CONDITION_HEADER:
                levelInfo.setType(LevelType.CONDITION_HEADER);
                break;
            case HANGING_ANCHOR:
                levelInfo.setType(LevelType.HANGING_ANCHOR);
                break;
            case NO:
            case NO_END:
                levelInfo.setType(LevelType.NO_BRANCH);
                break;
            case YES:
            case YES_END:
                levelInfo.setType(LevelType.YES_BRANCH);
                break;
            case LOOP_HEADER:
                levelInfo.setType(LevelType.LOOP_HEADER);
                break;
            case DO:
                levelInfo.setType(LevelType.DO_BRANCH);
                break;
            case LOOP_CONDITION:
                levelInfo.setType(LevelType.LOOP_CONDITION);
                break;
        }
    }

    // *****************IModelLevel**************

    @Override
    public IModelLevel getLevel() {
        return modelLevel;
    }

    /**
     * [description] 获取指令数目
     */
    @Override
    public int getIntructionSize() {
        // Zero is reported when the element has no template and so no parser can be built.
        ITemplateParser templateParser = getAdapter(ITemplateParser.class);
        if (templateParser == null) {
            return 0;
        }
        return templateParser.getInstructionCount();
    }

    // *****************IElementConnectable**************

    @Override
    public void setInputElement(ConnectionLine element) {
        if (element == null) {
            return;
        }
        // Connections of any other target type are ignored without an event.
        if (element.getTargetType().equals(ConnectionType.INPUT_NORMAL)) {
            inputConnections.add(element);
            firePropertyChange("INPUT_CONNECTION", null, element);
        }
    }

    @Override
    public void setOutputElement(ConnectionLine element) {
        if (element == null) {
            return;
        }
        ConnectionType sourceType = element.getSourceType();
        // Only normal output connections are recorded and announced; other source types are
        // dropped silently.
        if (sourceType.equals(ConnectionType.OUTPUT_NORMAL)) {
            outputConnections.add(element);
            firePropertyChange("OUTPUT_CONNECTION", null, element);
        }
    }

    @Override
    public List<ConnectionLine> getInputElements() {
        // The live list is returned, so callers that change it bypass the property-change events.
        return inputConnections;
    }

    @Override
    public List<ConnectionLine> getOutputElements() {
        return outputConnections;
    }

    @Override
    public void removeInputElement(ConnectionLine element) {
        if (element == null) {
            return;
        }
        // An event fires only when the connection was actually in the list.
        if (inputConnections.remove(element)) {
            firePropertyChange("INPUT_CONNECTION", null, element);
        }
    }

    @Override
    public void removeOutputElement(ConnectionLine element) {
        if (element == null) {
            return;
        }
        if (outputConnections.remove(element)) {
            firePropertyChange("OUTPUT_CONNECTION", null, element);
        }
    }

    // ******************IEditable*************************

    @Override
    public void showDialog() {
        // The cast requires the attached edit part to be an `AbstractBaseEditPart`; without an
        // edit part the request does nothing.
        if (editPart == null) {
            return;
        }
        ((AbstractBaseEditPart) editPart).showDialog();
    }

    @Override
    public boolean hasSetting() {
        // Setting groups exist only on a parsed element, so an uninitialized element never reports
        // settings.
        if (dndElement != null && !dndElement.getSettingGroups().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    // ******************IDiagramDataSetting*************************

    /**
     * 与数据管理相关
     */
    // 第一步设置表格数据
    @Override
    public void updateChildData(IDiagramDataSource diagramDataSource) {
        if (diagramDataSource == null) {
            return;
        }
        // General options are refreshed before table row options, and both use the same list of
        // diagram data.
        updateGeneralControl(diagramDataSource);
        updateTableDatas(diagramDataSource);
    }

    private void updateGeneralControl(IDiagramDataSource diagramDataSource) {
        if  (dndElement == null) {
            return;
        }
        for (ISettingGroup settingGroup : dndElement.getSettingGroups()) {
            updateOptions(diagramDataSource, settingGroup);
        }
    }

    /**
     * Nested setting groups are walked recursively, so options at any depth are refreshed.
     */
    private void updateOptions(IDiagramDataSource diagramDataSource, ISettingGroup settingGroup) {
        updateOptions(diagramDataSource, settingGroup.getOptions());
        for (ISettingGroup subSettingGrp : settingGroup.getSettingGroups()) {
            updateOptions(diagramDataSource, subSettingGrp);
        }
    }

    private void updateTableDatas(IDiagramDataSource diagramDataSource) {
        ITableSource tableSource = this.getAdapter(ITableSource.class);
        if (tableSource == null) {
            return;
        }
        for (ITableDataSource tableDataSource : tableSource.getTables()) {
            for (ITableData tableData : tableDataSource.getTableDatas()) {
                updateOptions(diagramDataSource, tableData.getOptions());
            }
        }
    }

    public void updateOptions(IDiagramDataSource diagramDataSource, Collection<IOption> options) {
        for (final IOption option : options) {
            String dataType = option.getDataType();
            // Options without a data type are not bound to diagram data and keep their current
            // items.
            if (dataType == null || dataType.isEmpty()) {
                continue;
            }
            updateDataItems(option, diagramDataSource.getTableDatas());
        }
    }

    /**
     * Rebuilds an option's items from diagram data. The currently selected item object is reused
     * and renamed when its id is still present; every other data entry becomes a new static item.
     * For example, with selection "d2" and data d1, d2, d3, the items become new d1, the reused d2
     * and new d3, and the selection stays "d2".
     */
    private void updateDataItems(IOption option, Collection<ITableData> diagramDatas) {
        if (option == null || diagramDatas == null) {
            return;
        }
        IItem selectedItem = option.getSelection();

        Collection<IItem> items = new LinkedList<IItem>();

        for (ITableData diagramData : diagramDatas) {
            // Every table data entry here is cast to `IDiagramData`, so the collection must hold
            // only diagram data; entries without a name are left out of the list.
            String dataName = ((IDiagramData) diagramData).getDataName();
            if (dataName == null || dataName.isEmpty()) {
                continue;
            }

            if (selectedItem != null
                    && diagramData.getId().equals(selectedItem.getId())) {
                selectedItem.setEnName(dataName);
                selectedItem.setJpName(dataName);
                items.add(selectedItem);
            } else {
                StaticItem item = new StaticItem();
                item.setId(diagramData.getId());
                item.setEnName(dataName);
                item.setJpName(dataName);
                item.setIssueChecker(new StaticItemIssueChecker());
                // New items are attached to the element's configuration so their issue checker can
                // work against it.
                item.attachTo(getConfiguration());
                items.add(item);
            }
        }

        // The old items are cleared before the new ones are added, so items for removed data
        // disappear.
        option.clearItems();
        option.addItems(items);

        // The selection is restored only when its id survived the rebuild; otherwise it is
        // cleared, for example when data "d2" was deleted.
        if (!option.getItems().isEmpty() && selectedItem != null
                && option.containsItem(selectedItem.getId())) {
            option.setSelection(selectedItem.getId());
        } else {
            option.setSelection(null);
        }
    }

    // 第二步 更新数据使用情况和循环设置条件
    @Override
    public void updateChildUsedData(IDiagramDataSource diagramDataSource) {
        if (diagramDataSource == null) {
            return;
        }

        // This second pass must follow `updateChildData`, because it narrows item lists that the
        // first pass has just filled.
        updateTableUsedDatas(diagramDataSource);
    }

    private void updateTableUsedDatas(IDiagramDataSource diagramDataSource) {
        ITableSource tableSource = this.getAdapter(ITableSource.class);
        if (tableSource == null) {
            return;
        }
        for (ITableDataSource tableDataSource : tableSource.getTables()) {
            for (ITableData tableData : tableDataSource.getTableDatas()) {
                updateUsedOptions(diagramDataSource, tableData.getOptions());
            }
        }
    }

    public void updateUsedOptions(IDiagramDataSource diagramDataSource, Collection<IOption> options) {
        for (final IOption option : options) {
            ICondition dataUsedRequestCondition = option.getDataUsedRequestCondition();
            // Only options that declare a data-used condition are narrowed; the others keep the
            // items from the first pass.
            if (dataUsedRequestCondition == null) {
                continue;
            }
            Collection<ITableData> subTableDatas = new LinkedList<ITableData>();
            for (ITableData tableData : diagramDataSource.getTableDatas()) {
                // The single condition object is attached to each data entry in turn and judged
                // right after, so it must be read before the next attach.
                dataUsedRequestCondition.attachToTableDataTemp(tableData);
                if (dataUsedRequestCondition.getEffective()) {
                    // A data entry is kept only when the condition holds for it and it is marked
                    // used.
                    if (((IDiagramData) tableData).getUsed()) {
                        subTableDatas.add(tableData);
                    }
                }
            }
            // The option's items are rebuilt from this subset, and the selection is cleared if it
            // points at data outside the subset.
            updateDataItems(option, subTableDatas);
        }
    }

    @Override
    public Map<String, String> getChildIntMaskCode() {
        // get IIntMaskTemplateParser
        final IIntMaskTemplateParser intMaskTemplateParser = this
                .getAdapter(IIntMaskTemplateParser.class);
        // if IIntMaskTemplateParser is null, return an empty map
        if (intMaskTemplateParser == null) {
            return Collections.emptyMap();
        }
        // The template must be calculated before the code map is read.
        intMaskTemplateParser.calculateTemplate();

        return intMaskTemplateParser.getCodeMap();
    }

    /*************** Adapter ****************/

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {

        // Each supported adapter is built on first request and cached. A builder that yields null
        // caches nothing, so it is tried again next time. Unknown types go to the superclass.
        if (adapter == ITableSource.class) {
            if (tableSource == null) {
                tableSource = initializeTableSource();
            }
            return (T) tableSource;
        } else if (adapter == ITemplateParser.class) {
            if (templateParser == null) {
                // Without a template no parser is built and null is returned.
                final String template = getTemplate();
                if (template == null) {
                    return null;
                }
                templateParser = new TemplateParser(template, new TagManager(this));
            }
            return (T) templateParser;
        } else if (adapter == IIntMaskTemplateParser.class) {
            if (intMaskTemplateParser == null) {
                final String intMaskTemplate = getIntMaskTemplate();
                if (intMaskTemplate == null) {
                    return null;
                }
                intMaskTemplateParser = new IntMaskTemplateParser(intMaskTemplate, new TagManager(
                        this));
            }
            return (T) intMaskTemplateParser;
        } else if (adapter == IBlockIssueChecker.class) {
            if (blockIssueChecker == null) {
                blockIssueChecker = new BlockIssueChecker(this);
            }
            return (T) blockIssueChecker;
        } else if (adapter == IElementDependenceSource.class) {
            if (dependenceSource == null) {
                dependenceSource = initializeDependenceSource();
            }
            return (T) dependenceSource;
        } else if (adapter == IModelRefresher.class) {
            if (modelRefresher == null) {
                // The refresher is bound to the diagram known at its first request and is not
                // rebuilt when the diagram changes later.
                modelRefresher = new ModelRefresher(getDiagram());
            }
            return (T) modelRefresher;
        } else if (adapter == Diagram.class) {
            // The diagram is handed out directly and is never cached in an adapter field.
            return getDiagram() != null ? (T) getDiagram() : null;
        } else if (adapter == IBlockSerializer.class) {
            if (serializer == null) {
                serializer = initializeBlockSerializer();
            }
            // Subclasses may return null from the initializer, and then the next request calls it
            // again.
            return serializer != null ? (T) serializer : null;
        } else if (adapter == IBlockDeserializer.class) {
            if (deserializer == null) {
                deserializer = initializeBlockDeserializer();
            }
            return deserializer != null ? (T) deserializer : null;
        } else if (adapter == IBlockFullSerializer.class) {
            if (fullSerializer == null) {
                fullSerializer = initializeBlockFullSerializer();
            }
            return fullSerializer != null ? (T) fullSerializer : null;
        } else {
            // Any other adapter type is resolved by the superclass.
            return super.getAdapter(adapter);
        }
    }

    // initialize Element Group Source
    @Override
    protected IElementGroupSource initializeGrpSources() {
        // The superclass result must be an `ElementGroupSource`; a null result is passed on
        // unchanged.
        ElementGroupSource groupSource = (ElementGroupSource) super.initializeGrpSources();
        if (groupSource == null) {
            return null;
        }
        SMSDataModel dataModel = getDataModel();
        if (dataModel != null) {
            // Resource information is refreshed only when a data model can be found.
            IResourceRefresher resourceRefresher = new ElementResourceRefresher(groupSource,
                    dataModel);
            resourceRefresher.updateResourceInfos();
        }

        initInputSockets(groupSource);

        // Trigger requesters and message infos are read from `dndElement` with no null check, so
        // the element must be initialized at this point.
        for (ITriggerRequester triggerRequester : dndElement.getTriggerRequesters()) {
            groupSource.addTriggerRequester(triggerRequester);
        }
        for (IMessageInfo messageInfo : dndElement.getMessageInfos()) {
            groupSource.addMessageInfo(messageInfo);
        }
        return groupSource;
    }

    private void initInputSockets(ElementGroupSource groupSource) {
        for (IInputSocket socket : dndElement.getInputSockets()) {
            // Multi-input sockets get their sub-sockets from the channel option's items before the
            // socket is registered.
            if (socket instanceof IMultipleInputSocket) {
                initMultiInputSocket(groupSource, (IMultipleInputSocket) socket);
            }
            groupSource.addInputSocket(socket);
        }
    }

    private void initMultiInputSocket(ElementGroupSource groupSource, IMultipleInputSocket inputSocket) {
        // The channel option is looked up by the socket's channel id; if none exists, the socket
        // gets no sub-sockets.
        IOption optChanenl = groupSource.getOption(inputSocket.getChannelId());
        if (optChanenl == null) {
            return;
        }
        for (IItem item : optChanenl.getItems()) {
            inputSocket.initSubSocket(item);
        }
    }

    private SMSDataModel getDataModel() {
        // prefer the configuration's diagram, fall back to the element's own diagram
        if (configuration != null && ((SMSConfiguration) configuration).getDiagram() != null) {
            return ((SMSConfiguration) configuration).getDiagram().getModel();
        }
        // The element's own diagram is used when the configuration has no diagram.
        if (getDiagram() != null) {
            return getDiagram().getModel();
        }
        return null;
    }

    // initiailize TableSource
    protected ITableSource initializeTableSource() {
        // Without config data elements there is no table source, so every table-related method
        // here returns early.
        if (configDataElements == null || configDataElements.isEmpty()) {
            return null;
        }
        return new TableSource(this);
    }

    protected IElementDependenceSource initializeDependenceSource() {
        ElementDependenceSource dependenceSource = new ElementDependenceSource(this);
        // An uninitialized element gets a dependence source with no requirements.
        if (dndElement == null) {
            return dependenceSource;
        }
        initializeRequireBindings(dependenceSource);
        return dependenceSource;
    }

    protected void initializeRequireBindings(ElementDependenceSource dependenceSource) {
        for (IInputSocket inputSocket : dndElement.getInputSockets()) {
            initRequireBindings(dependenceSource, inputSocket);
        }
    }

    private void initRequireBindings(ElementDependenceSource dependenceSource, IInputSocket inputSocket) {
        // Multi-input sockets are walked recursively, so a binding is made only for each leaf
        // socket.
        if (inputSocket instanceof IMultipleInputSocket) {
            IMultipleInputSocket multipleInputSocket = (IMultipleInputSocket) inputSocket;
            for (IInputSocket socket : multipleInputSocket.getChildrenSockets()) {
                initRequireBindings(dependenceSource, socket);
            }
            return;
        }
        RequirementBinding requirementBinding = new RequirementBinding();
        // The socket key serves as both the binding id and its socket key.
        requirementBinding.setId(inputSocket.getKey());
        requirementBinding.setSocketKey(inputSocket.getKey());
        requirementBinding.setDependenceKey(inputSocket.getDependenceKey());
        requirementBinding.setSingleInput(true);
        dependenceSource.addRequirement(requirementBinding);
    }

    /**
     * Subclasses provide the serializer; a null return makes the adapter report none.
     */
    protected abstract IBlockSerializer initializeBlockSerializer();

    protected IBlockDeserializer initializeBlockDeserializer() {
        return new BlockDeserializer(this);
    }

    protected abstract IBlockFullSerializer initializeBlockFullSerializer();

    @Override
    public Element getConfigDataElement(String configDataElementId) {
        // The search is linear and returns the first element whose parsed id matches.
        if (configDataElements == null) {
            return null;
        }
        for (Element configElement : configDataElements) {
            String id = SMSElementsParser.getConfigElementId(configElement);
            if (id.equals(configDataElementId)) {
                return configElement;
            }
        }
        return null;
    }

    @Override
    public ITableData createNewTableData(IOption option, Element configDataElement) {
        // Creates a table row for an option: it finds or creates the option's table, parses the
        // row's options, binds them to diagram data and stores the row under a new id. The diagram
        // must be set, because its data source is requested without a null check.
        if (option == null || configDataElement == null) {
            return null;
        }
        ITableDataSource tableDataSource = getTableDataSource(option);
        if (tableDataSource == null) {
            return null;
        }
        IDataElement dataElement = OptionParser.parserDataElement(configDataElement);
        IDiagramDataSource diagramDataSource = getDiagram().getAdapter(
                IDiagramDataSource.class);
        if (diagramDataSource != null) {
            updateOptions(diagramDataSource, dataElement.getOptions());
        }

        TableData tableData = new TableData();
        // The table already exists at this point, so the id gets a random numeric suffix that no
        // other row in the table uses.
        tableData.setId(getRandomId(option.getId(), dataElement.getId()));
        tableData.addOptions(dataElement.getOptions());
        tableDataSource.addTableData(tableData);
        return tableData;
    }

    private ITableDataSource getTableDataSource(IOption option) {
        ITableSource tableSource = getAdapter(ITableSource.class);
        if (tableSource != null) {
            final String tableId = option.getId();
            // Tables are keyed by option id, and a missing table is created and registered on
            // demand.
            ITableDataSource tableDataSource = tableSource.getTable(tableId);
            if (tableDataSource == null) {
                tableDataSource = new TableDataSource(option);
                tableDataSource.setId(tableId);
                tableSource.addTable(tableDataSource);
            }
            return tableDataSource;
        }
        return null;
    }

    private String getRandomId(String tableId, String baseId) {
        if (baseId == null) {
            return null;
        }
        // The first suffix lies in 1..10000; for example, `Math.random()` returning 0.4237 gives
        // 4238.37, cast to 4238, so base id "row" becomes "row4238".
        String randomId = baseId + ((int) ((Math.random() * 10000) + 1));
        ITableSource tableSource = getAdapter(ITableSource.class);
        if (tableSource != null) {
            ITableDataSource tableDataSource = tableSource.getTable(tableId);
            if (tableDataSource != null) {
                while (tableDataSource.containsTableData(randomId)) {
                    // After a clash the retries use the smaller range 1..1000.
                    randomId = baseId + ((int) ((Math.random() * 1000) + 1));
                }
                return randomId;
            }
        }
        // Without a table source or table, the base id is returned with no suffix.
        return baseId;
    }

    @Override
    public void removeTableData(String tableId, ITableData tableData) {
        if (tableId == null || tableData == null) {
            return;
        }

        ITableSource tableSource = getAdapter(ITableSource.class);
        if (tableSource != null) {
            ITableDataSource table = tableSource.getTable(tableId);
            if (table != null) {
                // The row is detached from the configuration after it is removed, which undoes the
                // attachment made for its items.
                table.removeTableData(tableData);
                tableData.dettachFrom(getConfiguration());
            }
        }
    }

    @Override
    protected String handleTemplate(String template) {
        String templateBuf = super.handleTemplate(template);
        if (templateBuf != null) {
            // The processed template always begins with a line break; for example "MOV A" becomes
            // "\nMOV A", while text that already starts with "\n" is unchanged.
            templateBuf = templateBuf.startsWith("\n") ? templateBuf : "\n" + templateBuf;
        }
        return templateBuf;
    }
}
