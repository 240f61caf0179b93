/*
 * Builds and binds the editors for one row of an RTOS object table. The row's kind comes from
 * TabType, which picks which text or combo cells are placed into table columns through
 * TableEditor. Each cell is tied to a named IOption from the allocatable's option source. Text
 * edits write the option, re-run constraint checks and all object tabs' validation, and then run
 * the configuration issue check. Combo selections write the mapped value. Both kinds of change
 * refresh the heap estimate when one is attached. addOneLink and initializeOption must run before
 * initializeComposite, which needs both the widgets and the options. deinitializeComposite
 * detaches the listeners and then disposes the cells.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui;

import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Constants;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.IUsageHeapSizeEstimation;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ICheckConstrain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ComboBoxItems;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public abstract class AbastractObjectLinkComposite extends AbstractComposite
{
    protected TabType				tabType;
    protected IAllocatableOptionSource			options;
    /**
     * Error icon from the JFace field decoration registry. It is given to every ControlDecoration
     * that createModifyListener makes.
     */
    protected Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage();
    /**
     * Overwritten with the allocatable's id on each createModifyListener call. It is then passed
     * to the constraint checker and to the heap size estimate.
     */
    protected String linkID;
    
    protected AbastractObjectTabComposite parents;
    
    /**
     * Read only by triggerModifyHeap, which touches it only when heapsize is non-null. Whoever
     * sets heapsize must set this too.
     */
    protected  Text txtHeap;
    /**
     * Stays null unless set from outside this class. While it is null, triggerModifyHeap does
     * nothing.
     */
    protected IUsageHeapSizeEstimation heapsize;

    
    public AbastractObjectLinkComposite(Composite parent, int style)
    {
        super(parent, style);
        linkID = "";
        setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
    }
    
    /**
     * Next table column to fill. It starts at 1, so these editors never use column 0. Because it
     * is a field and is never reset, the count carries on across calls.
     */
    protected int col = 1;
    /**
     * Records the row kind and creates one editor per setting, in consecutive columns. For TASK,
     * starting at col 1, the initialize combo lands in column 1 and the six text cells in columns
     * 2 to 7, leaving col at 8. For SWTIMER, the handler, name and period take columns 1 to 3, the
     * auto-reload combo takes 4, and ID and callback take 5 and 6. Widgets for other kinds stay
     * null, so the other switch methods must see the same tabType.
     */
    public void addOneLink(Table table, TableItem item, TabType type, boolean readOnly)
    {
        this.tabType = type;
        switch (this.tabType)
        {
            case TASK:
                this.cmbInitialize = addOneColumn(table, item, initItems.getDisplayList(), col++ , readOnly);
                this.txtTaskcode = addOneColumn(table, item, col++ , readOnly);
                this.txtTaskName = addOneColumn(table, item, col++ , readOnly);
                this.txtStacksize = addOneColumn(table, item, col++ , readOnly);
                this.txtTaskHandLer = addOneColumn(table, item, col++ , readOnly);
                this.txtParameter = addOneColumn(table, item, col++ , readOnly);
                this.txtPriority = addOneColumn(table, item, col++ , readOnly);
                break;
            case SEMAPHORE:
                this.cmbSemaphoreType = addOneColumn(table, item, semTypeItems.getDisplayList(), col++ , readOnly);
                this.txtSemaphoreHandler = addOneColumn(table, item, col++ , readOnly);
                break;
            case QUEUE:
                this.txtQueueHandler = addOneColumn(table, item, col++ , readOnly);
                this.txtQueueLength = addOneColumn(table, item, col++ , readOnly);
                this.txtQueueItemSize = addOneColumn(table, item, col++ , readOnly);
                break;
            case SWTIMER:
                this.txtSwTimersHandler = addOneColumn(table, item, col++ , readOnly);
                this.txtSwTimersName = addOneColumn(table, item, col++ , readOnly);
                this.txtSwTimersPeriod = addOneColumn(table, item, col++ , readOnly);
                this.cmbSwTimerAutoReload = addOneColumn(table, item, autoReloadItems.getDisplayList(), col++ , readOnly);
                this.txtSwTimerID = addOneColumn(table, item, col++ , readOnly);
                this.txtSwTimerCallBackFunc = addOneColumn(table, item, col++ , readOnly);
                break;
            case EVENTGROUP:
                this.txtEgHHandler =  addOneColumn(table, item, col++ , readOnly);
                break;
            case STREAMBUFFER:
                this.txtStmBufferHandler = addOneColumn(table, item, col++ , readOnly);
                this.txtStmBufferSize = addOneColumn(table, item, col++ , readOnly);
                this.txtStmLevel = addOneColumn(table, item, col++ , readOnly);
                break;
            case MESSAGEBUFFER:
                this.txtMsgBufferHandler = addOneColumn(table, item, col++ , readOnly);
                this.txtMsgBufferSize = addOneColumn(table, item, col++ , readOnly);
                break;
            default:
                break;
        }
        
    }

    /**
     * Undoes addOneLink for the current tabType. Combos are direct table children and are disposed
     * themselves. Each Text sits inside a wrapper Composite, so the wrapper is disposed instead,
     * which also removes the Text. Either way the dispose listener added in addOneColumn then
     * disposes the cell's TableEditor while the item still exists.
     */
    protected void deleteOneLink()
    {
        switch (this.tabType)
        {
            case TASK:
                this.cmbInitialize.dispose();
                this.txtTaskcode.getParent().dispose();
                this.txtTaskName.getParent().dispose();
                this.txtStacksize.getParent().dispose();
                this.txtTaskHandLer.getParent().dispose();
                this.txtParameter.getParent().dispose();
                this.txtPriority.getParent().dispose();
                break;
            case SEMAPHORE:
                this.cmbSemaphoreType.dispose();
                this.txtSemaphoreHandler.getParent().dispose();
                break;
            case QUEUE:
                this.txtQueueHandler.getParent().dispose();
                this.txtQueueLength.getParent().dispose();
                this.txtQueueItemSize.getParent().dispose();
                break;
            case SWTIMER:
                this.txtSwTimersHandler.getParent().dispose();
                this.txtSwTimersName.getParent().dispose();
                this.txtSwTimersPeriod.getParent().dispose();
                this.cmbSwTimerAutoReload.dispose();
                this.txtSwTimerID.getParent().dispose();
                this.txtSwTimerCallBackFunc.getParent().dispose();
                break;
            case EVENTGROUP:
                this.txtEgHHandler.getParent().dispose();
                break;
            case STREAMBUFFER:
                this.txtStmBufferHandler.getParent().dispose();
                this.txtStmBufferSize.getParent().dispose();
                this.txtStmLevel.getParent().dispose();
                break;
            case MESSAGEBUFFER:
                this.txtMsgBufferHandler.getParent().dispose();
                this.txtMsgBufferSize.getParent().dispose();
                break;
            default:
                break;
        }
    }
    
    /**
     * Creates a text cell. The Text is placed in a bordered wrapper Composite, and that wrapper,
     * not the Text, is handed to the TableEditor. Callers that want to remove the cell must
     * dispose getParent() of the returned Text.
     */
    protected Text addOneColumn(Table table, TableItem item, int column, boolean readOnly)
    {
        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        Composite parent = new Composite(table, SWT.BORDER);
        GridData gridData = new GridData(
                GridData.FILL,
                GridData.FILL,
                true,
                true);
        parent.setLayoutData(gridData);
        GridLayout gl = new GridLayout(1, true);
        // The negative top margin and small left margin move the single-line Text inside the
        // bordered cell.
        gl.marginTop = -6;
        gl.marginLeft = 3;
        parent.setLayout(gl);
        
        Text text = new Text(parent, SWT.NONE);
        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        text.setEditable(true);
        // Read-only cells are disabled rather than made non-editable, so they also take no focus
        // or input.
        text.setEnabled(!readOnly);
        text.setLayoutData(gd);
        
        editor.setEditor(parent, item, column);
        // While the whole table is disposed its items and columns go first; the editor then
        // needs no disposing.
        parent.addDisposeListener(e -> {
            if (!item.isDisposed()) {
                editor.dispose();
            }
        });
        return text;
    }
    
    /**
     * Creates a combo cell directly on the table. items must list display strings in the same
     * order as the ComboBoxItems later passed to createSelectionAdapter, because the selection
     * index is mapped back through that list.
     */
    protected CCombo addOneColumn(Table table, TableItem item, String[] items, int column, boolean readOnly)
    {
        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        CCombo ccombo = new CCombo(table, SWT.BORDER);
        // Non-editable, so the combo can only hold one of the listed entries and never free text.
        ccombo.setEditable(false);
        ccombo.setEnabled(!readOnly);
        ccombo.setItems(items);
        editor.setEditor(ccombo, item, column);
        ccombo.addDisposeListener(e -> {
            if (!item.isDisposed()) {
                editor.dispose();
            }
        });
        return ccombo;
    }
    
    @Override
    protected void initializeOption()
    {
        // Every option lookup in initializeComposite and createModifyListener goes through this
        // field. Text listeners also read it when they fire.
        this.options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    }

    /*
     *  Déclaration : widgets
     */
    public final ComboBoxItems initItems = new ComboBoxItems(Constants.INI_ITEM_DISPLAY, Constants.INI_ITEM_VALUE);
    /**
     * Each ComboBoxItems pairs display strings with stored values. The display list fills the
     * combo, and the value at the same index is what gets written to the option.
     */
    public final ComboBoxItems autoReloadItems = new ComboBoxItems(Constants.AUTO_RELOAD_ITEM_DISPLAY, Constants.AUTO_RELOAD_ITEM_VALUE);
    public final ComboBoxItems semTypeItems = new ComboBoxItems(Constants.SEM_TYPE_DISPLAY, Constants.SEM_TYPE_VALUE);
    
    /**
     * One widget field per cell. Only those for the current tabType are created, and the rest
     * remain null.
     */
    protected CCombo cmbInitialize;
    protected Text  txtTaskcode;
    protected Text  txtTaskName;
    protected Text  txtStacksize;
    protected Text txtTaskHandLer;
    protected Text  txtParameter;
    protected Text  txtPriority;
    
    protected Text  txtQueueHandler;
    protected Text  txtQueueLength;
    protected Text  txtQueueItemSize;
    
    protected CCombo cmbSemaphoreType;
    protected Text  txtSemaphoreHandler;
    
    protected Text  txtSwTimersHandler;
    protected Text  txtSwTimersName;
    protected Text  txtSwTimersPeriod;
    protected CCombo  cmbSwTimerAutoReload;
    protected Text  txtSwTimerID;
    protected Text  txtSwTimerCallBackFunc;
    
    protected Text txtMsgBufferHandler;
    protected Text txtMsgBufferSize;
    
    protected Text txtStmBufferHandler;
    protected Text  txtStmBufferSize;
    protected Text  txtStmLevel;
    
    protected Text  txtEgHHandler;
    
    /*
     * Listener
     */
    protected SelectionAdapter initializeSelectionAdapter;
    
    protected ModifyListener taskCodeListener;
    protected ModifyListener taskNameListener;
    protected ModifyListener taskStackSizeListener;
    protected ModifyListener taskHandlerListener;
    protected ModifyListener taskParameterListener;
    protected ModifyListener taskPriorityListener;
    
    protected ModifyListener queueHandlerListener;
    protected ModifyListener queueLengthListener;
    protected ModifyListener queueItemSizeListener;
    
    protected ModifyListener timersHandlerListener;
    protected ModifyListener timersNameListener;
    protected ModifyListener timersPeriodListener;
    protected SelectionAdapter timerAutoReloadSelectionAdapter;
    protected ModifyListener timerIDListener;
    protected ModifyListener timerCallBackFuncListener;
    
    protected ModifyListener semHandlerListener;
    protected SelectionAdapter semTypeSelectionListener;
    
    protected ModifyListener msgHandlerListener;
    protected ModifyListener msgSizeListener;
    
    protected ModifyListener stmHandlerListener;
    protected ModifyListener stmSizeListener;
    protected ModifyListener stmTriggerLevelListener;
    
    protected ModifyListener EvtGrpHandlerListener;
    
    
    /**
     * Needs tabType and widgets from addOneLink and options from initializeOption, or a null is
     * dereferenced. Each listener is created before it is added. createModifyListener sets the
     * cell's initial text, and that setText fires modify events before the listener is attached,
     * so the initial fill does not count as a user edit. Option ids are string keys that must
     * match the ones the option source defines.
     */
    protected void initializeComposite()
    {
        switch (this.tabType)
        {
            case TASK:
                initializeSelectionAdapter = createSelectionAdapter(cmbInitialize, options.getOption("Initialize"), initItems);
                taskCodeListener = createModifyListener(txtTaskcode, options.getOption("TaskCode"));
                taskNameListener = createModifyListener(txtTaskName, options.getOption("TaskName"));
                taskStackSizeListener = createModifyListener(txtStacksize, options.getOption("StackSize"));
                taskHandlerListener = createModifyListener(txtTaskHandLer, options.getOption("TaskHandler"));
                taskParameterListener = createModifyListener(txtParameter, options.getOption("Parameter"));
                taskPriorityListener = createModifyListener(txtPriority, options.getOption("Priority"));
                
                cmbInitialize.addSelectionListener(initializeSelectionAdapter);
                txtTaskcode.addModifyListener(taskCodeListener);
                txtTaskName.addModifyListener(taskNameListener);
                txtStacksize.addModifyListener(taskStackSizeListener);
                txtTaskHandLer.addModifyListener(taskHandlerListener);
                txtParameter.addModifyListener(taskParameterListener);
                txtPriority.addModifyListener(taskPriorityListener);
                
                break;
            case SEMAPHORE:
                semTypeSelectionListener = createSelectionAdapter(cmbSemaphoreType, options.getOption("SemaphoreType"), semTypeItems);
                semHandlerListener = createModifyListener(txtSemaphoreHandler, options.getOption("SemaphoreHandler"));
                txtSemaphoreHandler.addModifyListener(semHandlerListener);
                cmbSemaphoreType.addSelectionListener(semTypeSelectionListener);
                break;
            case QUEUE:
                queueHandlerListener = createModifyListener(txtQueueHandler, options.getOption("QueueHandler"));
                queueLengthListener = createModifyListener(txtQueueLength, options.getOption("QueueLength"));
                queueItemSizeListener = createModifyListener(txtQueueItemSize, options.getOption("QueueItemSize"));
                
                txtQueueHandler.addModifyListener(queueHandlerListener);
                txtQueueLength.addModifyListener(queueLengthListener);
                txtQueueItemSize.addModifyListener(queueItemSizeListener);
                break;
            case SWTIMER:
                timersHandlerListener = createModifyListener(txtSwTimersHandler, options.getOption("TimerHandler"));
                timersNameListener = createModifyListener(txtSwTimersName, options.getOption("TimerName"));
                timersPeriodListener = createModifyListener(txtSwTimersPeriod, options.getOption("TimerPeriod"));
                timerAutoReloadSelectionAdapter = createSelectionAdapter(cmbSwTimerAutoReload, options.getOption("TimerAutoReload"), autoReloadItems);
                timerIDListener = createModifyListener(txtSwTimerID, options.getOption("TimerID"));
                timerCallBackFuncListener = createModifyListener(txtSwTimerCallBackFunc, options.getOption("TimerCallBackFunction"));
                
                txtSwTimersHandler.addModifyListener(timersHandlerListener);
                txtSwTimersName.addModifyListener(timersNameListener);
                txtSwTimersPeriod.addModifyListener(timersPeriodListener);
                cmbSwTimerAutoReload.addSelectionListener(timerAutoReloadSelectionAdapter);
                txtSwTimerID.addModifyListener(timerIDListener);
                txtSwTimerCallBackFunc.addModifyListener(timerCallBackFuncListener);
                break;
            case EVENTGROUP:
                EvtGrpHandlerListener= createModifyListener(txtEgHHandler, options.getOption("EvtGrpHandler"));
                txtEgHHandler.addModifyListener(EvtGrpHandlerListener);
                break;
            case STREAMBUFFER:
                stmHandlerListener = createModifyListener(txtStmBufferHandler, options.getOption("StmBufferHandler"));
                stmTriggerLevelListener = createModifyListener(txtStmLevel, options.getOption("StmBufferTriggerLevel"));
                stmSizeListener = createModifyListener(txtStmBufferSize, options.getOption("StmBufferSize"));
                
                txtStmBufferHandler.addModifyListener(stmHandlerListener);
                txtStmLevel.addModifyListener(stmTriggerLevelListener);
                txtStmBufferSize.addModifyListener(stmSizeListener);
                break;
            case MESSAGEBUFFER:
                msgHandlerListener = createModifyListener(txtMsgBufferHandler, options.getOption("MsgBuffersHandler"));
                msgSizeListener = createModifyListener(txtMsgBufferSize, options.getOption("MsgBuffersSize"));
                
                txtMsgBufferHandler.addModifyListener(msgHandlerListener);
                txtMsgBufferSize.addModifyListener(msgSizeListener);
                break;
            default:
                break;
        }
    }
    
    /**
     * Prepares one text cell and returns its modify listener. First it adds a hidden error
     * decorator. If the option is empty, it fills it from the default. It then validates the
     * value, shows it, and re-validates all object tabs before running the configuration issue
     * check. The returned listener repeats the write, validate and check steps on each edit.
     */
    protected ModifyListener createModifyListener(Text textBox, IOption option)
    {
        ControlDecoration decorator =
                new ControlDecoration(textBox, SWT.CENTER);
        
        decorator.hide();
        decorator.setImage(image);
        
        // Only empty options get a default, so a value already stored is kept as it is.
        if (option.getValue().isEmpty())
        {
            // LinkNum is read from the parent allocatable's option source. It is fetched even when
            // the default has no placeholder.
            IOption linkNumOps = options.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class).getOption("LinkNum");

            // defaults ending in "[X]" get the link number substituted
            if (option.getDefaultValue().endsWith("[X]"))
            {
                option.setValue(option.getDefaultValue().replace("[X]", linkNumOps.getValue()));
            }
            else
            {
                option.setValue(option.getDefaultValue());
            }
        }
        
        linkID = options.getAllocatable().getId();
        createValidation(textBox, decorator, option, linkID);
        
        
        textBox.setText(option.getValue());

        //trigger all validation
        List<AbastractObjectTabComposite> tabsList = ((AbastractObjectComposite)options.getAllocatable().getParent().getParent().getCompositeSource().getComposite()).getObjectTabList();
        for (AbastractObjectTabComposite objectsTab : tabsList)
        {
            objectsTab.triggerValidation();
        }
        
        
        getAllocatable().getConfiguration().getAdapter(IConfigurationIssueChecker.class).check();
        
        return new ModifyListener()
        {
            
            @Override
            public void modifyText(ModifyEvent e)
            {
                // The first change records the value from before editing. Later changes never
                // overwrite it here.
                if (option.getOldValue() == null)
                {
                    option.setOldValue(option.getValue());
                }

                // Runs before the option is updated below, so the estimate is read at that point
                // in the sequence.
                triggerModifyHeap();
                
                String userInput = textBox.getText();
                
                // Normalises any mixed-case "null" to "NULL", for example "Null" becomes "NULL".
                // An exact "NULL" is left alone. The caret selection is saved and restored around
                // setText, so typing is not thrown to the start of the field.
                if (userInput.equalsIgnoreCase("null") && !userInput.equals("NULL"))
                {
                    userInput = userInput.toUpperCase();
                    Point sel = textBox.getSelection();
                    textBox.setText(userInput);
                    textBox.setSelection(sel);
                }
                // The option and the cross-tab validation are touched only when the text differs
                // from the stored value. An identical value skips the write and the tab
                // re-validation.
                if (!option.getValue().equals(userInput))
                {
                    option.setValue(userInput);

                    Point sel = textBox.getSelection();
                    textBox.setText(userInput);
                    textBox.setSelection(sel);
                    
                    List<AbastractObjectTabComposite> tabsList = ((AbastractObjectComposite)options.getAllocatable().getParent().getParent().getCompositeSource().getComposite()).getObjectTabList();
                    for (AbastractObjectTabComposite objectsTab : tabsList)
                    {
                        objectsTab.triggerValidation();
                    }
                }
                

                // Runs on every call, whether or not the value changed. This is what lets
                // allCellsValidation refresh decorators by calling the listener directly.
                createValidation(textBox, decorator, option, linkID);
                getAllocatable().getConfiguration().getAdapter(IConfigurationIssueChecker.class).check();
                
            }
        };
        
    }
    
    
    /**
     * Re-runs validation by calling stored listeners with a null event, which works because
     * modifyText never reads its event. Only the listed cells are covered. For TASK that is code,
     * name, handler and parameter, but not stack size or priority. initializeComposite must have
     * run first, or these fields are null.
     */
    public void allCellsValidation()
    {
        switch (this.tabType)
        {
            case TASK:
                taskCodeListener.modifyText(null);
                taskNameListener.modifyText(null);
                taskHandlerListener.modifyText(null);
                taskParameterListener.modifyText(null);
                break;
            case SEMAPHORE:
                semHandlerListener.modifyText(null);
                break;
            case QUEUE:
                queueHandlerListener.modifyText(null);
                break;
            case SWTIMER:
                timersHandlerListener.modifyText(null);
                timersNameListener.modifyText(null);
                timerCallBackFuncListener.modifyText(null);
                break;
            case EVENTGROUP:
                EvtGrpHandlerListener.modifyText(null);
                break;
            case STREAMBUFFER:
                stmHandlerListener.modifyText(null);
                break;
            case MESSAGEBUFFER:
                msgHandlerListener.modifyText(null);
                break;
            default:
                break;
        }
    }
    
    /**
     * Fills an empty option from its default. It then selects the combo entry whose stored value
     * equals the option's value. If the option holds the second item's value, index 1 is selected.
     * If no item matches, the combo is left with no selection. Unlike text cells, a selection only
     * writes the value and refreshes the heap; it runs no constraint or issue check.
     */
    protected SelectionAdapter createSelectionAdapter(CCombo comboBox, IOption option, ComboBoxItems items)
    {
        if (option.getValue().isEmpty())
        {
            option.setValue(option.getDefaultValue());
        }
        
        int i = 0;
        for (ComboBoxItems.Item item : items.getAll())
        {
            if (item.getValue().equals(option.getValue()))
            {
                comboBox.select(i);
                break;
            }
            i++;
        }

        return new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                int selectedIndex = comboBox.getSelectionIndex();
                // Maps the combo index back to its stored value through the same ComboBoxItems
                // that filled the combo.
                String newValue = items.getItem(selectedIndex).getValue();

                option.setValue(newValue);
                
                triggerModifyHeap();
            }
        };
    }
    
    @Override
    protected void deinitializeOption()
    {
        // Text listeners read this field when they fire, so they must be detached by
        // deinitializeComposite before any further edit reaches them.
        this.options = null;
    }
    
    /**
     * Removes the same listener instances that initializeComposite added, for the same tabType,
     * and then disposes the cells. Listeners are detached first, so no callback reaches an option
     * source that may already be released.
     */
    @Override
    protected void deinitializeComposite()
    {
        
        switch (this.tabType)
        {
            case TASK:
                cmbInitialize.removeSelectionListener(initializeSelectionAdapter);
                txtTaskcode.removeModifyListener(taskCodeListener);
                txtTaskName.removeModifyListener(taskNameListener);
                txtStacksize.removeModifyListener(taskStackSizeListener);
                txtTaskHandLer.removeModifyListener(taskHandlerListener);
                txtParameter.removeModifyListener(taskParameterListener);
                txtPriority.removeModifyListener(taskPriorityListener);
                break;
            case SEMAPHORE:
                txtSemaphoreHandler.removeModifyListener(semHandlerListener);
                cmbSemaphoreType.removeSelectionListener(semTypeSelectionListener);
                break;
            case QUEUE:
                txtQueueHandler.removeModifyListener(queueHandlerListener);
                txtQueueLength.removeModifyListener(queueLengthListener);
                txtQueueItemSize.removeModifyListener(queueItemSizeListener);
                break;
            case SWTIMER:
                txtSwTimersHandler.removeModifyListener(timersHandlerListener);
                txtSwTimersName.removeModifyListener(timersNameListener);
                txtSwTimersPeriod.removeModifyListener(timersPeriodListener);
                cmbSwTimerAutoReload.removeSelectionListener(timerAutoReloadSelectionAdapter);
                txtSwTimerID.removeModifyListener(timerIDListener);
                txtSwTimerCallBackFunc.removeModifyListener(timerCallBackFuncListener);
                break;
            case EVENTGROUP:
                txtEgHHandler.removeModifyListener(EvtGrpHandlerListener);
                break;
            case STREAMBUFFER:
                txtStmBufferHandler.removeModifyListener(stmHandlerListener);
                txtStmBufferSize.removeModifyListener(stmSizeListener);
                txtStmLevel.removeModifyListener(stmTriggerLevelListener);
                break;
            case MESSAGEBUFFER:
                txtMsgBufferHandler.removeModifyListener(msgHandlerListener);
                txtMsgBufferSize.removeModifyListener(msgSizeListener);
                break;
            default:
                break;
        }
        deleteOneLink();
    }
    
    
    /**
     * Looks up the constraint checker on the grandparent allocatable. It passes the option id, the
     * current value, the link id and the project, and gets back a message string. A non-empty
     * result shows the decorator with "Error:" above the messages, colours the text red and flags
     * the option. An empty result hides the decorator, restores this composite's foreground and
     * clears the flag. Display.getCurrent is non-null only on the UI thread, so this must run
     * there.
     */
    protected void createValidation(Text text, ControlDecoration decorator, IOption option, String linkID)
    {
        
        ICheckConstrain checker = getAllocatable().getParent().getParent().getAdapter(ICheckConstrain.class);
        String errorMsgs = checker.checkConstrain(option.getId(), option.getValue(), linkID, getAllocatable().getConfiguration().getProject());
        
        if (! errorMsgs.isEmpty())
        {
            decorator.setDescriptionText("Error: " + "\n" + errorMsgs);
            decorator.show();
            text.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
            
            option.setError(true);
        }
        else
        {
            decorator.hide();
            text.setForeground(getForeground());
            option.setError(false);
        }
        
    }
    
    /**
     * A negative estimate for this link shows "N/A" with a message on the heap field. Zero or more
     * clears any message and shows the number. In that case the estimate is asked for a second
     * time when the text is written.
     */
    protected void triggerModifyHeap()
    {
        if (heapsize != null)
        {
            if (heapsize.getHeapSize(linkID)<0)
            {
                txtHeap.setText("N/A");
                MessageUtility.sendMessageNAValue(txtHeap);
            }
            else
            {
                MessageUtility.clear(txtHeap, getForeground());
                txtHeap.setText(String.valueOf(heapsize.getHeapSize(linkID)));
            }
        }
    }

}
