/*
 * Builds SWT widgets from a tree of setting groups and options, then attaches binding objects that
 * tie each widget to its model object. parseSettingGrps walks the groups recursively.
 * parseSettingGrp creates a Group or Composite for each group, parseSubSettings places that
 * group's children on a grid, and parseSettingOpts creates one control per option control type,
 * records column widths and registers each widget in the ISettingUIMap. The binding methods take
 * the resulting control-to-model maps and attach bindings by widget class. parseTableData places
 * controls for one table row into TableEditors. All text measuring uses the static GC, which only
 * a running parse call keeps alive.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ButtonTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ComboEditableBindingOptionEditable;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.CompositeBindingSettingGrp;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.GroupBindingSettingGrp;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ProgressBarBindingItem;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.PushButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.TableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.TextBindingItem;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.TextBindingStaticItem;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.TextTextBindingToItemText;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStaticItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class CompositeParser
{

    /**
     * Control type names as they come from the setting model. The parse switches compare against
     * them, so any other value produces no widget.
     */
    public static final String CONTROL_TYPE_GROUP         = "Group";
    public static final String CONTROL_TYPE_COMPOSITE     = "Composite";
    public static final String CONTROL_TYPE_TABLE         = "Table";
    public static final String CONTROL_TYPE_DATA_READ_ONLY_TABLE = "DataReadOnlyTable";
    public static final String CONTROL_TYPE_RADIO_BUTTON  = "RadioButton";
    public static final String CONTROL_TYPE_BUTTON        = "Button";
    public static final String CONTROL_TYPE_LABEL         = "Label";
    public static final String CONTROL_TYPE_LABEL_ACTUAL  = "LabelActual";
    public static final String CONTROL_TYPE_COMBOX        = "Combox";
    public static final String CONTROL_TYPE_CHECK_BOX     = "CheckBox";
    public static final String CONTROL_TYPE_TEXT_BOX      = "TextBox";
    public static final String CONTROL_TYPE_TEXT_BOX_READ_ONLY = "TextBoxReadOnly";
    public static final String CONTROL_TYPE_PROGRESS_BAR  = "ProgressBar";
    /**
     * Alignment names that parseAlignment maps to SWT constants.
     */
    public static final String ALIGNMENT_LEFT                = "left";
    public static final String ALIGNMENT_RIGHT               = "right";
    public static final String ALIGNMENT_TOP                 = "top";
    public static final String ALIGNMENT_BOTTOM              = "bottom";
    public static final String ALIGNMENT_FILL                = "fill";
    /**
     * Style names that parseStyle turns into SWT bits. STYLE_NONE has no case there, so it adds no
     * bit.
     */
    public static final String STYLE_NONE                  = "none";
    public static final String STYLE_BORDER                = "border";
    public static final String STYLE_READ_ONLY             = "readOnly";
    public static final String STYLE_CHECK                 = "check";
    public static final String STYLE_RADIO                 = "radio";
    
    /**
     * Reference strings whose measured pixel widths give font-relative widths. The padding is two
     * characters wide, and the label default is thirteen characters wide.
     */
    private static final String ADD_WIDTH_STR = "AA";
    private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAA";
    private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAA";
    private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAA";
    private static final String BTN_WIDTH_STR = "AAAAAAAAAAAAA";
    private static final String CHK_BTN_WIDTH_STR = "AAAAAAAAAAAAA";
    private static final String PRO_BAR_WIDTH_STR = "AAAAAAAAAAAAA";

    /**
     * Holds a GC only while parseSettingGrps or parseTableData runs, and each of them disposes it
     * before returning. parseSettingOpts and parserTableDataControl read it, so they must be
     * called inside one of those two methods.
     */
    protected static GC gc;
    /**
     * Horizontal padding added to measured text. It starts at 16 and is replaced by the measured
     * width of ADD_WIDTH_STR on each parseSettingGrps call.
     */
    public static int addWidth = 16;
    /**
     * Default minimum widths per widget kind. Only parseSettingGrps sets them, so parseTableData
     * uses whatever the last parseSettingGrps call left, or 0 if none has run.
     */
    protected static int lblDefaultWidth;
    protected static int cmbDefaultWidth;
    protected static int txtDefaultWidth;
    protected static int btnDefaultWidth;
    protected static int chkBtnDefaultWidth;
    protected static int proBarDefaultWidth;

    /**
     * Entry point for building the whole settings UI under parent; any null argument makes it do
     * nothing. Measurements must be taken before parsing, because every width computed below
     * depends on them. Column widths are applied by the layout manager only after all groups have
     * reported their controls.
     */
    public static void parseSettingGrps(Composite parent, Collection<ISettingGroup> settingGroups, ISettingUIMap settingUIMap)
    {
        if (parent == null || settingGroups == null || settingUIMap == null)
        {
            return;
        }
        
        // The top-level manager collects per-column width info for every group below. Child
        // managers are attached to it during parseSubSettings.
        GroupLayoutManager layoutManager = new GroupLayoutManager();
        layoutManager.initialize(settingGroups);
        
        // The GC measures text in the parent's font, so all widths follow that font.
        gc = new GC(parent);
        addWidth = gc.textExtent(ADD_WIDTH_STR).x;
        
        lblDefaultWidth = gc.textExtent(LBL_WIDTH_STR).x;
        cmbDefaultWidth = gc.textExtent(CMB_WIDTH_STR).x;
        txtDefaultWidth = gc.textExtent(TXT_WIDTH_STR).x;
        btnDefaultWidth = gc.textExtent(BTN_WIDTH_STR).x;
        chkBtnDefaultWidth = gc.textExtent(CHK_BTN_WIDTH_STR).x;
        proBarDefaultWidth = gc.textExtent(PRO_BAR_WIDTH_STR).x;

        // Only the last top-level group is passed grabVertical true. With three groups, index
        // becomes 1, 2, 3, and only the third call sees 3 == size.
        int index = 0;
        int size = settingGroups.size();
        
        for (ISettingGroup settingGroup : settingGroups)
        {
            parseSettingGrp(parent, settingGroup, true, ++index == size, settingUIMap, layoutManager);
        }
        
        // Runs after every group and option has called setColumnWidth and addControlInfo. Doing it
        // earlier would size controls from incomplete column data.
        layoutManager.setControlsWidth();
        gc.dispose();
    }

    /**
     * Attaches a group binding to each container registered by parseSettingGrp. Controls that are
     * neither Group nor Composite are skipped. The binding objects are created and no reference to
     * them is kept.
     */
    public static void settingGroupUIBinding(
            Map<Control, ISettingGroup> settingUIMap)
    {
        if (settingUIMap == null)
        {
            return;
        }
        
        for (Map.Entry<Control, ISettingGroup> settingUI : settingUIMap
                .entrySet())
        {
            Control control = settingUI.getKey();
            ISettingGroup settingGroup = settingUI.getValue();
            // Group is checked first because SWT's Group extends Composite. With the branches
            // swapped, groups would get the composite binding.
            if (control instanceof Group)
            {
                new GroupBindingSettingGrp((Group) control, settingGroup);
            }
            else if (control instanceof Composite)
            {
                new CompositeBindingSettingGrp((Composite) control, settingGroup);
            }
        }
    }
    
    /**
     * Attaches bindings for controls registered with addOptionUI, choosing the binding by widget
     * class. Text and other unlisted controls get nothing here; text boxes are bound through
     * itemUIBinding.
     */
    public static void optionUIBinding(Map<Control, IOption> settingUIMap)
    {
        if (settingUIMap == null)
        {
            return;
        }
        
        //控件与方案属性绑定
        for (Map.Entry<Control, IOption> settingUI : settingUIMap.entrySet())
        {
            Control control = settingUI.getKey();
            IOption option = settingUI.getValue();
            
            if (control instanceof Label || control instanceof CLabel)
            {
                new LabelBindingOption(control, option);
            }
            else if (control instanceof Combo || control instanceof CCombo)
            {
                // The combo binding gets both the option and its dynamic item, which may be null
                // for options without free input.
                new ComboBindingOption(control, option, option.getDynamicItem());
            }
            else if (control instanceof Button)
            {
                Button button = (Button)control;
                int buttonType = button.getStyle();
                
                // The style bits decide the binding. A push button follows the option's selection,
                // enable state and name. A radio or check button is bound only to the option's
                // item named "checked", and a button with neither bit set gets no binding.
                if ((buttonType & SWT.PUSH) != 0)
                {
                    //PUSH 按钮
                    new PushButtonSelectionBindingToOptionSelection(button, option);
                    new ButtonEnableBindingToOptionEnable(button, option);
                    new ButtonTextBindingToOptionName(button, option);
                }
                else if ((buttonType & (SWT.RADIO | SWT.CHECK)) != 0)
                {
                    //单选/多选按钮
                    new CheckButtonBindingItem(button, option.getItem("checked"));
                }
            }
            else if (control instanceof ProgressBar)
            {
                // The progress bar follows the option's status item, not the option itself.
                new ProgressBarBindingItem((ProgressBar)control, option.getStatusItem());
            }
            else if (control instanceof Table)
            {
                // Reached for the Table that a table composite registers through getControl.
                new TableBindingOptionEnable((Table)control, option);
            }
        }
    }
    
    /**
     * Attaches bindings for controls registered with addItemUI. A Label needs its item to be an
     * IDynamicItem, because the cast fails with ClassCastException otherwise. Text boxes pick a
     * binding by the item's interface, and items that are neither static nor dynamic are skipped.
     */
    public static void itemUIBinding(Map<Control, IItem> settingUIMap)
    {
        if (settingUIMap == null)
        {
            return;
        }
        
        //控件与方案内容属性绑定
        for (Map.Entry<Control, IItem> settingUI : settingUIMap.entrySet())
        {
            Control control = settingUI.getKey();
            IItem item      = settingUI.getValue();
            // Only the LabelActual control type registers a Label as an item UI, always with the
            // option's dynamic item.
            if (control instanceof Label) //实际值显示
            {
                //实际值绑定
                new LabelTextBindingToItemActualValue((Label)control, (IDynamicItem) item);
            }
            else if (control instanceof Text)
            {
                // A static item comes from TextBoxReadOnly and a dynamic item from TextBox. The
                // static check runs first, so an item that implements both interfaces gets the
                // static binding.
                if (item instanceof IStaticItem)
                {
                    new TextBindingStaticItem((Text) control, (IStaticItem)item);
                }
                else if (item instanceof IDynamicItem)
                {
                    new TextBindingItem((Text) control, (IDynamicItem) item);
                }
            }
        }
    }

    /**
     * Bindings for the controls that parseTableData placed in table cells. Unlike optionUIBinding,
     * it splits combo behavior into separate items, enable and editable bindings, binds Text
     * controls, and ignores Table.
     */
    public static void tableDataUIBinding(Map<Control, IOption> settingUIMap)
    {
        if (settingUIMap == null)
        {
            return;
        }

        //控件与表格数据方案属性绑定
        for (Map.Entry<Control, IOption> settingUI : settingUIMap.entrySet())
        {
            Control control = settingUI.getKey();
            IOption option  = settingUI.getValue();

            // CLabel is listed because parserTableDataControl creates CLabels, not Labels, for
            // table cells.
            if (control instanceof Label || control instanceof CLabel)
            {
                new LabelBindingOption(control, option);
            }
            else if (control instanceof Combo || control instanceof CCombo)
            {
                //combo items bind
                IDynamicItem dynamicItem = option.getDynamicItem();
                // The dynamic item is passed even when null; parserTableDataControl makes such a
                // combo read-only.
                new ComboItemsBindingToOptionItems(control, option, dynamicItem);

                //combo enable bind
                new ComboEnableBindingOptionEnable(control, option);
                
                //combo editable bind
                if (control instanceof CCombo)
                {
                    // Only CCombo gets the editable binding, and table cells only ever create
                    // CCombo.
                    new ComboEditableBindingOptionEditable((CCombo)control, option);
                }
            }
            else if (control instanceof Text)
            {
                // A table cell text box follows both the option's enable state and its dynamic
                // item's text.
                new TextEnableBindingToOptionEnable((Text)control, option);
                new TextTextBindingToItemText((Text)control, option.getDynamicItem());
            }
            else if (control instanceof Button)
            {
                Button button = (Button)control;
                int buttonType = button.getStyle();
                
                // Same push versus radio/check split as optionUIBinding. Radio and check buttons
                // bind to the option's "checked" item.
                if ((buttonType & SWT.PUSH) != 0)
                {
                    //PUSH 按钮
                    new PushButtonSelectionBindingToOptionSelection(button, option);
                    new ButtonEnableBindingToOptionEnable(button, option);
                    new ButtonTextBindingToOptionName(button, option);
                }
                else if ((buttonType & (SWT.RADIO | SWT.CHECK)) != 0)
                {
                    //单选/多选按钮
                    new CheckButtonBindingItem(button, option.getItem("checked"));
                }
            }
            else if (control instanceof ProgressBar)
            {
                // Progress bars are handled here too, though parserTableDataControl never creates
                // one.
                new ProgressBarBindingItem((ProgressBar)control, option.getStatusItem());
            }
        }
    }

    /**
     * Fills one table row with editors and returns the control-to-option map for
     * tableDataUIBinding. Column 0 gets no editor. Each created control takes the next column
     * starting at 1, across all options in order. The caller owns tableEditors and must dispose
     * them along with their controls.
     */
    public static Map<Control, IOption> parseTableData(TableItem tableItem, List<TableEditor> tableEditors, ITableData diagramData)
    {
        // The GC is created on the table so text is measured in the table's font. Every return
        // path below disposes it.
        gc = new GC(tableItem.getParent());
        Map<Control, IOption> settingUIMap = new HashMap<Control, IOption>();
        if (tableItem == null || diagramData == null)
        {
            gc.dispose();
            return settingUIMap;
        }

        // Example with a 4-column table: editors go into columns 1, 2 and 3. After the third,
        // columnIndex is 4 >= 4 and the method returns, leaving any remaining controls created but
        // not placed in an editor or in the map.
        int columnIndex = 1;
        Collection<IOption> options = diagramData.getOptions();
        for (IOption item : options)
        {
            // Controls are created as children of the table itself, which TableEditor requires for
            // the widgets it positions.
            Collection<Control> settingUIs = parserTableDataControl(tableItem.getParent(), item);

            for (Control ui : settingUIs)
            {
                // Grabbing both directions makes the editor fill the whole cell rather than keep
                // the control's preset size.
                TableEditor tableEditor = new TableEditor(tableItem.getParent());
                tableEditor.grabHorizontal = true;
                tableEditor.grabVertical = true;
                // Each control gets its own TableEditor bound to this row and column.
                tableEditor.setEditor(ui, tableItem, columnIndex);
                tableEditors.add(tableEditor);
                settingUIMap.put(ui, item);
                ++columnIndex;
                // stop once every table column has an editor
                if (columnIndex >= tableItem.getParent().getColumnCount())
                {
                    gc.dispose();
                    return settingUIMap;
                }
            }
        }
        // Reached when the options produce fewer controls than the table has columns, so some
        // columns stay empty.
        gc.dispose();
        return settingUIMap;
    }
    
    /**
     * Creates the cell widgets for one option, one per recognized control type in the option's
     * order, and returns them unplaced. A null table or option yields an empty list, and unknown
     * types add nothing.
     */
    private static Collection<Control> parserTableDataControl(Table table, IOption item)
    {
        Collection<Control> settingUIs = new LinkedList<Control>();
        if (table == null || item == null)
        {
            return settingUIs;
        }

        Control settingUI = null;
        int width = 0;
        // The widths set here are initial sizes from measured text. They are never lower than a
        // fraction or multiple of lblDefaultWidth, which must already hold a measured value.
        Collection<String> controlTypes = item.getControlTypes();
        for (String controlType : controlTypes)
        {
            settingUI = null;
            width = 0;
            switch (controlType)
            {
                case CONTROL_TYPE_LABEL:
                    settingUI = new CLabel(table, SWT.CENTER);
                    width = Math.max(gc.textExtent(item.getName()).x + addWidth, lblDefaultWidth);
                    settingUI.setSize(width, settingUI.getSize().y);
                    break;

                // Push buttons get the name width plus padding, with half the label default as the
                // floor. For example, a 40 px name with 16 px padding and a 90 px label default
                // gives max(56, 45) = 56.
                case CONTROL_TYPE_BUTTON:
                    settingUI = new Button(table, SWT.PUSH);
                    width = Math.max(gc.textExtent(item.getName()).x + addWidth, lblDefaultWidth/2);
                    settingUI.setSize(width, settingUI.getSize().y);
                    break;

                // Radio and check buttons add padding twice to leave room for the indicator mark,
                // with the same half-label floor.
                case CONTROL_TYPE_RADIO_BUTTON:
                case CONTROL_TYPE_CHECK_BOX:
                    settingUI = new Button(table, getControlStyle(controlType));
                    width = Math.max(gc.textExtent(item.getName()).x + addWidth * 2, lblDefaultWidth/2);
                    settingUI.setSize(width, settingUI.getSize().y);
                    break;

                // Without a dynamic item the combo is read-only, so the user can only pick listed
                // items. With one, it is editable and its default input also counts toward the
                // width.
                case CONTROL_TYPE_COMBOX:
                    IDynamicItem dynamicItem = item.getDynamicItem();
                    settingUI = new CCombo(table, dynamicItem ==null?SWT.BORDER | SWT.READ_ONLY:SWT.BORDER);
                    if(dynamicItem != null)
                    {
                        width = Math.max(gc.textExtent(dynamicItem.getDefaultInput()).x +addWidth * 2, width);
                    }
                    // The width grows to fit the widest item name plus double padding. This loop
                    // variable is a model item, not a table row.
                    Collection<IItem> items =  item.getItems();
                    for(IItem tableItem: items)
                    {
                      width = Math.max(gc.textExtent(tableItem.getName()).x +addWidth * 2, width);
                    }
                    // Applies the floor last, so an option with no items and no dynamic item still
                    // gets lblDefaultWidth.
                    width = Math.max(width, lblDefaultWidth);
                    settingUI.setSize(width, settingUI.getSize().y);
                    break;
                    
                // Both text box types use a fixed label-default width. getControlStyle adds
                // READ_ONLY only for the read-only type.
                case CONTROL_TYPE_TEXT_BOX_READ_ONLY:
                case CONTROL_TYPE_TEXT_BOX:
                    settingUI = new Text(table, getControlStyle(controlType));
                    settingUI.setSize(lblDefaultWidth, settingUI.getSize().y);
                    break;

                default:
                    break;
            }
            if (settingUI != null)
            {
                settingUIs.add(settingUI);
            }
        }
        return settingUIs;
    }

    /**
     * Creates the container for one setting group, registers it, and recurses into its children.
     * The group's control type must be Group or Composite, and any other type returns early with
     * nothing created or registered. grabHorizontal and grabVertical come from the caller's row
     * and order tracking.
     */
    protected static void parseSettingGrp(
            Composite parentComposite, 
            ISettingGroup settingGroup, 
            boolean grabHorizontal, 
            boolean grabVertical,
            ISettingUIMap settingUIMap,
            IGroupLayoutManager parentLayoutManager)
    {
        // A null settingUIMap is not checked here; callers must pass a valid map.
        if (parentComposite == null || settingGroup == null)
        {
            return;
        }
        String   grpLabel   = settingGroup.getName();
        String   groupType  = settingGroup.getControlType();
        int      colCount   = settingGroup.getColumnCount();
        int      colspan    = settingGroup.getColumnSpan();
        String   alignment  = settingGroup.getAlignment();
        Composite compositeGrp = null;
        Collection<String> styles = settingGroup.getStyles();
        switch (groupType)
        {
            case CONTROL_TYPE_GROUP:
                //添加界面
                Group group = new Group(parentComposite, parseStyle(styles, SWT.NONE));
                // Only the Group variant shows the group name as a caption.
                group.setText(grpLabel);
                // Each container gets its own grid of colCount columns, which are not forced to
                // equal width. Children lay out inside it independently of the parent grid.
                group.setLayout(new GridLayout(colCount, false));
                // Horizontal alignment comes from the group's alignment string and defaults to
                // FILL. Vertical is always FILL, and the group spans colspan columns of its
                // parent's grid on one row.
                group.setLayoutData(new GridData(parseAlignment(alignment, GridData.FILL), 
                                                 GridData.FILL, grabHorizontal, grabVertical, colspan, 1));
                compositeGrp = group;
                break;
                
            case CONTROL_TYPE_COMPOSITE:
                Composite composite = new Composite(parentComposite, parseStyle(styles, SWT.NONE));
                composite.setLayout(new GridLayout(colCount, false));
                composite.setLayoutData(new GridData(parseAlignment(alignment, GridData.FILL), 
                                                     GridData.FILL, grabHorizontal, grabVertical, colspan, 1));
                compositeGrp = composite;
                break;

            default:
                return;
        }
        // The group is registered before its children are parsed, so the map holds containers
        // before the controls inside them.
        settingUIMap.addSettingGrpUI(compositeGrp, settingGroup);
        parseSubSettings(compositeGrp, settingGroup, settingUIMap, parentLayoutManager);
    }

    /**
     * Lays out a group's children in id order, moving between sub-groups and options while
     * tracking the current column so each row's last element can grab horizontal space. Sub-groups
     * use subLayoutManager, which is created only when the group has sub-groups. Options use the
     * parent manager's layout info chosen by this group's alignment.
     */
    protected static void parseSubSettings(Composite grpComposite, ISettingGroup settingGroup, ISettingUIMap settingUIMap, IGroupLayoutManager parentLayoutManager)
    {
        //创建子布局管理器
        GroupLayoutManager subLayoutManager = null;
        Collection<ISettingGroup> subSettingGrps = settingGroup.getSettingGroups();
        // The child manager is attached to the parent so that the top-level setControlsWidth call
        // can reach nested groups.
        if (!subSettingGrps.isEmpty())
        {
            subLayoutManager = new GroupLayoutManager();
            subLayoutManager.initialize(subSettingGrps);
            parentLayoutManager.addChild(subLayoutManager);
        }
        
        // index counts resolved children and only decides grabVertical for the last one. An id
        // that resolves to neither a group nor an option leaves index unchanged.
        int index = 0;
        int columnIndex = 0;
        boolean isRowLast = false;
        int columnCount = settingGroup.getColumnCount();
        IGroupsLayoutInfo groupsLayoutInfo = parentLayoutManager.getGroupsLayoutInfo(settingGroup.getAlignment());
        Collection<String> settingIds = settingGroup.getSettingIds();
        for (String settingId : settingIds)
        {
            // An id is tried as a sub-group first and then as an option, so an id that matches
            // both is treated only as a group.
            ISettingGroup subSettigGrp = settingGroup.getSettingGroup(settingId);
            if (subSettigGrp != null)
            {
                // A sub-group ends the row when the current column plus the sub-group's own column
                // count reaches this group's column count. Example: in a 4-column group at column
                // 2, a sub-group with 2 columns gives 2 + 2 >= 4, so it grabs horizontally and the
                // next child starts at column 0.
                isRowLast = columnIndex + subSettigGrp.getColumnCount() >= columnCount;
                parseSettingGrp(grpComposite, subSettigGrp, isRowLast, ++index == settingIds.size(), settingUIMap, subLayoutManager);
                columnIndex = isRowLast ? 0 : columnIndex + subSettigGrp.getColumnSpan();
            }
            else
            {
                IOption subOption = settingGroup.getOption(settingId);
                if (subOption != null)
                {
                    // parseSettingOpts returns the column where the next child starts, or 0 when
                    // the row has ended.
                    columnIndex = parseSettingOpts(grpComposite, subOption, columnCount, columnIndex, settingUIMap, groupsLayoutInfo);
                    ++index;
                }
            }
        }
    }

    /**
     * Spreads width evenly over the columns a control spans, using integer division, and records
     * each share under 1-based column numbers. Example: columnIndex 2, span 3 and width 100 set
     * columns 5, 4 and 3 to 33 each, dropping the remainder of 1. A span of 0 throws
     * ArithmeticException.
     */
    private static void setColumnWidth(IGroupsLayoutInfo grpLayoutInfo,
                                       int columnIndex, int columnSpan, int width)
    {
        int eachWidth = width / columnSpan;
        for (int currColSpan = columnSpan; currColSpan > 0; )
        {
            grpLayoutInfo.setColumnWidth(columnIndex + currColSpan--, eachWidth);
        }
    }

    /**
     * Creates the widgets for one option, one per control type, left to right on the parent grid
     * starting at columnIndex. Each widget gets a layout, a width share in grpLayoutInfo and an
     * entry in settingUIMap. Returns the column for the next element, and 0 when an input is null.
     */
    private static int parseSettingOpts(
            Composite parent,
            IOption settingOpt,
            int columnCount,
            final int columnIndex,
            ISettingUIMap settingUIMap,
            IGroupsLayoutInfo grpLayoutInfo)
    {
        if (parent == null || settingOpt == null || grpLayoutInfo == null)
        {
            return 0;
        }

        int columnSpan = 1;
        boolean isRowLast = false;
        int expecteWidth = 0;
        
        // A working copy is needed because several control types of one option advance the column
        // in turn. Example: 4 columns, start at column 1, a Label spanning 1 and a Combox spanning
        // 2. The label moves the column to 2; the combo reaches 2 + 2 >= 4, ends the row and
        // resets the column to 0.
        int columnIndexTemp = columnIndex;
        Collection<String> controlTypes = settingOpt.getControlTypes();
        for (String controlType : controlTypes)
        {
            expecteWidth = 0;
            // Each control type of an option can span a different number of columns.
            columnSpan = settingOpt.getColumnSpan(controlType);
            // The control that reaches or passes the last column grabs horizontal space, so the
            // row stretches to the container's width.
            isRowLast = columnIndexTemp+columnSpan >= columnCount;
            switch (controlType)
            {
                case CONTROL_TYPE_LABEL:
                    Label label = new Label(parent, SWT.NONE);
                    label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    // The width is the name plus padding, but never less than the label default.
                    expecteWidth = Math.max(gc.textExtent(settingOpt.getName()).x +addWidth, lblDefaultWidth);
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, expecteWidth);
                    // Control info uses the 1-based column, matching the column numbers
                    // setColumnWidth writes.
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, label);
                    settingUIMap.addOptionUI(label, settingOpt);
                    break;

                case CONTROL_TYPE_BUTTON:
                    Button pushButton = new Button(parent, getControlStyle(controlType));
                    pushButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    // Push buttons use the button default as their floor.
                    expecteWidth = Math.max(gc.textExtent(settingOpt.getName()).x +addWidth, btnDefaultWidth);
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, expecteWidth);
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, pushButton);
                    settingUIMap.addOptionUI(pushButton, settingOpt);
                    break;

                case CONTROL_TYPE_RADIO_BUTTON:
                case CONTROL_TYPE_CHECK_BOX:
                    Button chkBox = new Button(parent, getControlStyle(controlType));
                    chkBox.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    // Radio and check buttons use the check-button default as their floor.
                    expecteWidth = Math.max(gc.textExtent(settingOpt.getName()).x +addWidth, chkBtnDefaultWidth);
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, expecteWidth);
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, chkBox);
                    settingUIMap.addOptionUI(chkBox, settingOpt);
                    break;

                // Sized like a label from the option name, but registered as an item UI against
                // the option's dynamic item, so itemUIBinding shows the actual value.
                case CONTROL_TYPE_LABEL_ACTUAL:
                    Label actualValue = new Label(parent, SWT.NONE);
                    actualValue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    expecteWidth = Math.max(gc.textExtent(settingOpt.getName()).x +addWidth, lblDefaultWidth);
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, expecteWidth);
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, actualValue);
                    settingUIMap.addItemUI(actualValue, settingOpt.getDynamicItem());
                    break;

                // The combo is always read-only here. Its width fits the widest item name plus
                // padding, with the combo default as the floor.
                case CONTROL_TYPE_COMBOX:
                    // expecteWidth starts at 0 from the loop head, so the first item name sets the
                    // starting value.
                    Combo combo = new Combo(parent, SWT.READ_ONLY);
                    combo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    Collection<IItem> items =  settingOpt.getItems();
                    for(IItem subOption: items)
                    {
                      expecteWidth = Math.max(gc.textExtent(subOption.getName()).x +addWidth, expecteWidth);
                    }
                    expecteWidth = Math.max(expecteWidth, cmbDefaultWidth);
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, expecteWidth);
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, combo);
                    settingUIMap.addOptionUI(combo, settingOpt);
                    break;

                // The progress bar has no text to measure and always takes the progress-bar
                // default width.
                case CONTROL_TYPE_PROGRESS_BAR:
                    ProgressBar progressBar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.SMOOTH);
                    progressBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, proBarDefaultWidth);
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, progressBar);
                    settingUIMap.addOptionUI(progressBar, settingOpt);
                    break;

                // Table types build a self-managed composite. The composite is initialized with
                // the option and the map, so it can register its own inner controls. Its reported
                // initial width sets the column widths, and the map receives its inner control
                // rather than the composite.
                case CONTROL_TYPE_TABLE:
                    final AbstractControlComposite eleComposite = new TableSettingComposite(parent, SWT.NONE);
                    
                    // The composite's inner grid uses the enclosing group's column count, not the
                    // option's span.
                    eleComposite.setLayout(new GridLayout(columnCount, false));
                    eleComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, isRowLast, false, columnSpan, 1));
                    // deinitialize is tied to disposal so the composite releases what initialize
                    // set up whenever its parent tree is disposed.
                    eleComposite.addDisposeListener(new DisposeListener()
                    {
                        @Override
                        public void widgetDisposed(DisposeEvent e)
                        {
                            eleComposite.deinitialize();
                        }
                    });
                    eleComposite.initialize(settingOpt, settingUIMap);
                    
                    // getInitWidth is read only after initialize, which sets up the content being
                    // measured.
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, eleComposite.getInitWidth());
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, eleComposite);
                    settingUIMap.addOptionUI(eleComposite.getControl(), settingOpt);
                    break;

                // Same construction and disposal handling as the editable table, using the
                // read-only composite.
                case CONTROL_TYPE_DATA_READ_ONLY_TABLE:
                    final TableSettingCompositeReadOnly tableComposite = new TableSettingCompositeReadOnly(parent, SWT.NONE);
                    tableComposite.setLayout(new GridLayout(columnCount, false));
                    tableComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, isRowLast, false, columnSpan, 1));
                    tableComposite.addDisposeListener(new DisposeListener()
                    {
                        @Override
                        public void widgetDisposed(DisposeEvent e)
                        {
                            tableComposite.deinitialize();
                        }
                    });
                    tableComposite.initialize(settingOpt, settingUIMap);
                    
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, tableComposite.getInitWidth());
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, tableComposite);
                    settingUIMap.addOptionUI(tableComposite.getControl(), settingOpt);
                    break;
                    
                // A text box sizes to its current input, or to the default input when the current
                // one is null or empty. It is registered only as an item UI, and only if a dynamic
                // item exists; otherwise it just gets the text-box default width.
                case CONTROL_TYPE_TEXT_BOX:
                    Text txtBox = new Text(parent, getControlStyle(controlType));
                    txtBox.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    IDynamicItem dynamicItem = settingOpt.getDynamicItem();
                    if (dynamicItem != null)
                    {
                        String value = dynamicItem.getInput();
                        String defaultValue = dynamicItem.getDefaultInput();
                        expecteWidth = gc.textExtent(value!= null && !value.isEmpty()?value:defaultValue).x +addWidth;
                        settingUIMap.addItemUI(txtBox, dynamicItem);
                    }
                    expecteWidth = Math.max(expecteWidth, txtDefaultWidth);
                    setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, expecteWidth);
                    grpLayoutInfo.addControlInfo(columnIndexTemp+1, txtBox);
                    break;

                // The read-only text box shows the option's first static item. Without one, the
                // widget is still created but gets no width entry, no control info and no map
                // registration.
                case CONTROL_TYPE_TEXT_BOX_READ_ONLY:
                    Text txtBoxReadOnly = new Text(parent, getControlStyle(controlType));
                    txtBoxReadOnly.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, isRowLast, false, columnSpan, 1));
                    IStaticItem item = settingOpt.getFirstStaticItem();
                    if (item != null)
                    {
                        String value = item.getName();
                        expecteWidth = gc.textExtent(value).x +addWidth;
                        expecteWidth = Math.max(expecteWidth, txtDefaultWidth);
                        setColumnWidth(grpLayoutInfo, columnIndexTemp, columnSpan, expecteWidth);
                        grpLayoutInfo.addControlInfo(columnIndexTemp+1, txtBoxReadOnly);
                        settingUIMap.addOptionUI(txtBoxReadOnly, settingOpt);
                        // It is registered twice, under the option and under the static item, so
                        // both optionUIBinding and itemUIBinding see it.
                        settingUIMap.addItemUI(txtBoxReadOnly, item);
                    }
                    break;

                default:
                    break;
            }
            // Control types with no case also move the column by their span, because this runs for
            // every type.
            columnIndexTemp = isRowLast ? 0 : columnIndexTemp + columnSpan;
        }
        return columnIndexTemp;
    }

    /**
     * Maps an alignment name to an SWT constant. Null, empty or unknown names return defaultAlign
     * unchanged, so the default value also decides the result for unrecognized text.
     */
    public static int parseAlignment(String alignment, int defaultAlign)
    {
        if ((alignment == null) || alignment.isEmpty())
        {
            return defaultAlign;
        }

        switch (alignment)
        {
            case ALIGNMENT_LEFT:
                return SWT.LEFT;

            case ALIGNMENT_RIGHT:
                return SWT.RIGHT;

            case ALIGNMENT_TOP :
                return SWT.TOP;

            case ALIGNMENT_BOTTOM:
                return SWT.BOTTOM;

            case ALIGNMENT_FILL:
                return GridData.FILL;

            default:
                return defaultAlign;

      }

    }
    /**
     * ORs together the SWT bits for every recognized style name. A null or empty collection
     * returns defaultStyle. A non-empty collection returns only the recognized bits and ignores
     * defaultStyle, so ["none"] gives 0. Example: ["border", "readOnly"] gives SWT.BORDER |
     * SWT.READ_ONLY, and repeated names change nothing.
     */
    public static int parseStyle(Collection<String> styles, int defaultStyle)
    {
        if (styles == null || styles.isEmpty())
        {
            return defaultStyle;
        }
        int style = 0;
        for (String subStyle : styles)
        {
            switch(subStyle)
            {
                case STYLE_BORDER:
                    style |= SWT.BORDER;
                    break;
                case STYLE_READ_ONLY:
                    style |= SWT.READ_ONLY;
                    break;
                case STYLE_RADIO:
                    style |= SWT.RADIO;
                    break;
                case STYLE_CHECK:
                    style |= SWT.CHECK;
                    break;
                default:
                    break;
            }
        }
        return style;
    }

    /**
     * Picks the creation style for option controls from the control type. Types not listed, and
     * null, get SWT.NONE. Push buttons get SWT.PUSH explicitly, so the binding methods can
     * recognize them by that bit later.
     */
    public static int getControlStyle(String controlType)
    {
        if (controlType == null)
        {
            return SWT.NONE;
        }
        int style = SWT.NONE;
        switch (controlType)
        {
            case CONTROL_TYPE_TEXT_BOX:
                style = SWT.BORDER;
                break;

            case CONTROL_TYPE_TEXT_BOX_READ_ONLY:
                style = SWT.BORDER | SWT.READ_ONLY;
                break;

            case CONTROL_TYPE_BUTTON:
                style = SWT.PUSH;
                break;

            case CONTROL_TYPE_RADIO_BUTTON:
                style = SWT.RADIO;
                break;

            case CONTROL_TYPE_CHECK_BOX:
                style = SWT.CHECK;
                break;
            default:
                break;
        }
        return style;
    }
}
