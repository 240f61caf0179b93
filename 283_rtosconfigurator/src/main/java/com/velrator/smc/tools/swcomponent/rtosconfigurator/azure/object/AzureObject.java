package com.velrator.smc.tools.swcomponent.rtosconfigurator.azure.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.Constraint;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ComboBoxItems;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.DataType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosColumn;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosDynamicGeneration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosStaticGeneration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.net.URL;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Model for the Azure RTOS objects: six tabs of columns, the files generated from them, and the
 * checks on each column. All UI and allocatable classes share one instance of it through
 * getInstance.
 */
public class AzureObject extends RtosObject {

    /**
     * Created by getInstance on its first call and kept for the rest of the process.
     */
    private static AzureObject instance;

    /**
     * The two static init files are written under RTOS_CONFIG_PATH, and the per-row entry
     * skeletons under RTOS_SKELETON_PATH.
     */
    private static final IPath RTOS_CONFIG_PATH = new Path("src/rtos_config/"); //$NON-NLS-1$
    private static final IPath RTOS_SKELETON_PATH = new Path("src/rtos_skeleton/"); //$NON-NLS-1$

    private static final String AZURE_TEMPLATE_FOLDER = "resource/template/azure/"; //$NON-NLS-1$

    /**
     * The columns stay in local variables so the duplicate checks and constraints further down can
     * refer to them. The first constructor argument is the column id, and those ids are what the
     * duplicate checks and dynamic generations use.
     */
    @Override
    protected void initialize() {
        // Thread Tab Definition
        RtosColumn threadCol1 = new RtosColumn("threadpointer", Messages.threadCol1Title, 15, "new_thread[X]");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn threadCol2 = new RtosColumn("threadname", Messages.threadCol2Title, 15, "New Thread"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn threadCol3 = new RtosColumn("entryfunction", Messages.threadCol3Title, 20, "new_thread[X]_entry"); //$NON-NLS-1$ //$NON-NLS-2$
        // Each default must pass the constraints attached at the end of this method. For example,
        // stack size 1024 lies in 1..65535 and priority 1 lies in 0..31.
        RtosColumn threadCol4 = new RtosColumn("entryinput", Messages.threadCol4Title, "0"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn threadCol5 = new RtosColumn("stacksize", Messages.threadCol5Title, "1024"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn threadCol6 = new RtosColumn("priority", Messages.threadCol6Title, "1"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn threadCol7 = new RtosColumn("preemptionthreshold", Messages.threadCol7Title, 14, "1"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn threadCol8 = new RtosColumn("timeslice", Messages.threadCol8Title, "0"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn threadCol9 = new RtosColumn("autostart", Messages.threadCol9Title, "TX_AUTO_START"); //$NON-NLS-1$ //$NON-NLS-2$

        threadCol1.setColumnTooltip(Messages.threadCol1Tooltip);
        threadCol2.setColumnTooltip(Messages.threadCol2Tooltip);
        threadCol3.setColumnTooltip(Messages.threadCol3Tooltip);
        threadCol4.setColumnTooltip(Messages.threadCol4Tooltip);
        threadCol5.setColumnTooltip(Messages.threadCol5Tooltip);
        threadCol6.setColumnTooltip(Messages.threadCol6Tooltip);
        threadCol7.setColumnTooltip(Messages.threadCol7Tooltip);
        threadCol8.setColumnTooltip(Messages.threadCol8Tooltip);
        threadCol9.setColumnTooltip(Messages.threadCol9Tooltip);

        // The default "TX_AUTO_START" is one of the combo items. None of the combo box columns
        // gets a constraint below.
        threadCol9.setDataType(DataType.COMBOBOX);
        String[] autoStart = {"TX_AUTO_START", "TX_DONT_START"}; //$NON-NLS-1$ //$NON-NLS-2$
        threadCol9.setComboboxItems(new ComboBoxItems(autoStart));

        RtosTab tabThread = new RtosTab("THREAD", Messages.tabTitleThread); //$NON-NLS-1$
        tabThread.addNewColumn(threadCol1, threadCol2, threadCol3, threadCol4, threadCol5, threadCol6, threadCol7, threadCol8, threadCol9);

        // Queue Tab Definition
        RtosColumn queueCol1 = new RtosColumn("queuepointer", Messages.queueCol1Title, 15, "new_queue[X]");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn queueCol2 = new RtosColumn("queuename", Messages.queueCol2Title, 15, "New Queue"); //$NON-NLS-1$ //$NON-NLS-2$
        // Message size is checked against 1..16 and queue size against 1..65535. The defaults 1
        // and 100 fall inside these ranges.
        RtosColumn queueCol3 = new RtosColumn("messagesize", Messages.queueCol3Title, "1");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn queueCol4 = new RtosColumn("queuesize", Messages.queueCol4Title, "100");//$NON-NLS-1$ //$NON-NLS-2$

        queueCol1.setColumnTooltip(Messages.queueCol1Tooltip);
        queueCol2.setColumnTooltip(Messages.queueCol2Tooltip);
        queueCol3.setColumnTooltip(Messages.queueCol3Tooltip);
        queueCol4.setColumnTooltip(Messages.queueCol4Tooltip);

        RtosTab tabQueue = new RtosTab("QUEUE", Messages.tabTitleQueue); //$NON-NLS-1$
        tabQueue.addNewColumn(queueCol1, queueCol2, queueCol3, queueCol4);

        // Semaphore Definition
        RtosColumn semCol1 = new RtosColumn("semaphorepointer", Messages.semCol1Title, 20, "new_semaphore[X]");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn semCol2 = new RtosColumn("semaphorename", Messages.semCol2Title, 20, "New Semaphore"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn semCol3 = new RtosColumn("initialcount", Messages.semCol3Title, "1");//$NON-NLS-1$ //$NON-NLS-2$

        semCol1.setColumnTooltip(Messages.semCol1Tooltip);
        semCol2.setColumnTooltip(Messages.semCol2Tooltip);
        semCol3.setColumnTooltip(Messages.semCol3Tooltip);

        RtosTab tabSem = new RtosTab("SEMAPHORE", Messages.tabTitleSem); //$NON-NLS-1$
        tabSem.addNewColumn(semCol1, semCol2, semCol3);

        // Mutex Definition
        RtosColumn mutexCol1 = new RtosColumn("mutexpointer", Messages.mutexCol1Title, 15, "new_mutex_[X]");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn mutexCol2 = new RtosColumn("mutexname", Messages.mutexCol2Title, 15, "New Mutex"); //$NON-NLS-1$ //$NON-NLS-2$
        // The default "TX_NO_INHERIT" must stay one of the combo items listed below.
        RtosColumn mutexCol3 = new RtosColumn("priorityinherit", Messages.mutexCol3Title, "TX_NO_INHERIT"); //$NON-NLS-1$ //$NON-NLS-2$

        mutexCol1.setColumnTooltip(Messages.mutexCol1Tooltip);
        mutexCol2.setColumnTooltip(Messages.mutexCol2Tooltip);
        mutexCol3.setColumnTooltip(Messages.mutexCol3Tooltip);

        mutexCol3.setDataType(DataType.COMBOBOX);
        String[] priorityInherit = {"TX_INHERIT", "TX_NO_INHERIT"}; //$NON-NLS-1$ //$NON-NLS-2$
        mutexCol3.setComboboxItems(new ComboBoxItems(priorityInherit));

        RtosTab tabMutex = new RtosTab("MUTEX", Messages.tabTitleMutex); //$NON-NLS-1$
        tabMutex.addNewColumn(mutexCol1, mutexCol2, mutexCol3);

        // Event flags Definition
        RtosColumn eventCol1 = new RtosColumn("eventpointer", Messages.eventCol1Title, 20, "new_event_flags_[X]");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn eventCol2 = new RtosColumn("eventflagname", Messages.eventCol2Title, 20, "New Event Flags"); //$NON-NLS-1$ //$NON-NLS-2$

        eventCol1.setColumnTooltip(Messages.eventCol1Tooltip);
        eventCol2.setColumnTooltip(Messages.eventCol2Tooltip);

        RtosTab tabEvent = new RtosTab("EVENT", Messages.tabTitleEvent); //$NON-NLS-1$
        tabEvent.addNewColumn(eventCol1, eventCol2);

        // Timer Definition
        RtosColumn timerCol1 = new RtosColumn("timerpointer", Messages.timerCol1Title, 15, "new_timer[X]");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn timerCol2 = new RtosColumn("timername", Messages.timerCol2Title, 15, "New Timer"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn timerCol3 = new RtosColumn("expirationfunction", Messages.timerCol3Title, 20, "new_timer[X]_entry"); //$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn timerCol4 = new RtosColumn("expirationinput", Messages.timerCol4Title, "0");//$NON-NLS-1$ //$NON-NLS-2$
        // Initial ticks must be at least 1, while expiration input and reschedule ticks may be 0.
        // See the constraints attached at the end.
        RtosColumn timerCol5 = new RtosColumn("initialticks", Messages.timerCol5Title, "100");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn timerCol6 = new RtosColumn("rescheduleticks", Messages.timerCol6Title, "25");//$NON-NLS-1$ //$NON-NLS-2$
        RtosColumn timerCol7 = new RtosColumn("autoactivate", Messages.timerCol7Title, "TX_AUTO_ACTIVATE");//$NON-NLS-1$ //$NON-NLS-2$

        timerCol1.setColumnTooltip(Messages.timerCol1Tooltip);
        timerCol2.setColumnTooltip(Messages.timerCol2Tooltip);
        timerCol3.setColumnTooltip(Messages.timerCol3Tooltip);
        timerCol4.setColumnTooltip(Messages.timerCol4Tooltip);
        timerCol5.setColumnTooltip(Messages.timerCol5Tooltip);
        timerCol6.setColumnTooltip(Messages.timerCol6Tooltip);
        timerCol7.setColumnTooltip(Messages.timerCol7Tooltip);

        timerCol7.setDataType(DataType.COMBOBOX);
        String[] autoActivate = {"TX_AUTO_ACTIVATE", "TX_NO_ACTIVATE"}; //$NON-NLS-1$ //$NON-NLS-2$
        timerCol7.setComboboxItems(new ComboBoxItems(autoActivate));

        RtosTab tabTimer = new RtosTab("TIMER", Messages.tabTitleTimer); //$NON-NLS-1$
        tabTimer.addNewColumn(timerCol1, timerCol2, timerCol3, timerCol4, timerCol5, timerCol6, timerCol7);

        // This is the order the tabs are passed in: thread, queue, semaphore, mutex, event flags,
        // timer.
        addNewTab(tabThread, tabQueue, tabSem, tabMutex, tabEvent, tabTimer);

        // Code Generation
        // File #1: azurertos_object_init.c
        URL objectInitCTemplate = FreeRTOSObject.getEntry(AZURE_TEMPLATE_FOLDER + "azurertos_object_init.c"); //$NON-NLS-1$
        // The static files are one .c and one .h, both with the base name azurertos_object_init.
        RtosStaticGeneration objectInitCGen = new RtosStaticGeneration("azurertos_object_init", "c", RTOS_CONFIG_PATH, objectInitCTemplate); //$NON-NLS-1$ //$NON-NLS-2$

        // File #2: azurertos_object_init.h
        URL objectInitHTemplate = FreeRTOSObject.getEntry(AZURE_TEMPLATE_FOLDER + "azurertos_object_init.h"); //$NON-NLS-1$
        RtosStaticGeneration objectInitHGen = new RtosStaticGeneration("azurertos_object_init", "h", RTOS_CONFIG_PATH, objectInitHTemplate); //$NON-NLS-1$ //$NON-NLS-2$

        // File #3: thread_[X]_entry.c
        URL threadEntryTemplate = FreeRTOSObject.getEntry(AZURE_TEMPLATE_FOLDER + "thread_x_entry.c"); //$NON-NLS-1$
        // The first argument must equal the id of threadCol3 ("entryfunction"). Renaming that
        // column id without changing it here breaks this generation.
        RtosDynamicGeneration threadEntryGen = new RtosDynamicGeneration("entryfunction", "c", RTOS_SKELETON_PATH, threadEntryTemplate); //$NON-NLS-1$ //$NON-NLS-2$
        // Both skeleton generations are marked setReGenerate(false), and the two static
        // generations are not.
        threadEntryGen.setReGenerate(false);

        // File #4: timer_[X]_entry.c
        URL timerEntryTemplate = FreeRTOSObject.getEntry(AZURE_TEMPLATE_FOLDER + "timer_x_entry.c"); //$NON-NLS-1$
        // This must equal the id of timerCol3 ("expirationfunction").
        RtosDynamicGeneration timerEntryGen = new RtosDynamicGeneration("expirationfunction", "c", RTOS_SKELETON_PATH, timerEntryTemplate); //$NON-NLS-1$ //$NON-NLS-2$
        timerEntryGen.setReGenerate(false);

        addStaticGeneration(objectInitCGen, objectInitHGen);
        addDynamicGeneration(threadEntryGen, timerEntryGen);

        // Check duplication
        threadCol1.setAllowDuplicatedDataInside(false);
        queueCol1.setAllowDuplicatedDataInside(false);
        semCol1.setAllowDuplicatedDataInside(false);
        mutexCol1.setAllowDuplicatedDataInside(false);
        eventCol1.setAllowDuplicatedDataInside(false);
        timerCol1.setAllowDuplicatedDataInside(false);
        timerCol3.setAllowDuplicatedDataInside(false);

        threadCol1.addCheckDuplicateOutside(threadCol3.getColumnId(), queueCol1.getColumnId(), semCol1.getColumnId(), mutexCol1.getColumnId(),
                eventCol1.getColumnId(), timerCol1.getColumnId(), timerCol3.getColumnId());
        threadCol3.addCheckDuplicateOutside(threadCol1.getColumnId(), queueCol1.getColumnId(), semCol1.getColumnId(), mutexCol1.getColumnId(),
                eventCol1.getColumnId(), timerCol1.getColumnId(), timerCol3.getColumnId());
        queueCol1.addCheckDuplicateOutside(threadCol1.getColumnId(), threadCol3.getColumnId(), semCol1.getColumnId(), mutexCol1.getColumnId(),
                eventCol1.getColumnId(), timerCol1.getColumnId(), timerCol3.getColumnId());
        semCol1.addCheckDuplicateOutside(threadCol1.getColumnId(), threadCol3.getColumnId(), queueCol1.getColumnId(), mutexCol1.getColumnId(),
                eventCol1.getColumnId(), timerCol1.getColumnId(), timerCol3.getColumnId());
        mutexCol1.addCheckDuplicateOutside(threadCol1.getColumnId(), threadCol3.getColumnId(), queueCol1.getColumnId(), semCol1.getColumnId(),
                eventCol1.getColumnId(), timerCol1.getColumnId(), timerCol3.getColumnId());
        eventCol1.addCheckDuplicateOutside(threadCol1.getColumnId(), threadCol3.getColumnId(), queueCol1.getColumnId(), semCol1.getColumnId(),
                mutexCol1.getColumnId(), timerCol1.getColumnId(), timerCol3.getColumnId());
        timerCol1.addCheckDuplicateOutside(threadCol1.getColumnId(), threadCol3.getColumnId(), queueCol1.getColumnId(), semCol1.getColumnId(),
                mutexCol1.getColumnId(), eventCol1.getColumnId(), timerCol3.getColumnId());
        timerCol3.addCheckDuplicateOutside(threadCol1.getColumnId(), threadCol3.getColumnId(), queueCol1.getColumnId(), semCol1.getColumnId(),
                mutexCol1.getColumnId(), eventCol1.getColumnId(), timerCol1.getColumnId());

        // Attach Constraint (parsing) to Columns in all Tabs
        // Empty Checking
        String msgErrorEmpty = MessageUtility.getMsg("0004", "E"); //$NON-NLS-1$ //$NON-NLS-2$

        // In every constraint list, checkEmpty comes first and checkNumerical comes before any
        // range check. The range expressions splice the cell text in without quotes, so they are
        // only well formed for non-empty numeric text.
        Constraint checkEmpty = new Constraint();
        // The ${%data%} will be replaced by the real value from the UI,
        // so need to have the real value (not empty) in order to check the
        // logic.
        checkEmpty.setExpression("!isEmpty(\"${%data%}\")"); //$NON-NLS-1$
        checkEmpty.setErrMsg(msgErrorEmpty);

        // Name Valid checking
        String msgErrorName = String.format(MessageUtility.getMsg("0012", "E"), "${%data%}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        Constraint checkName = new Constraint();
        // The ${%data%} will be replaced by the real value from the UI,
        // so need to have the real value (valid name) in order to check the
        // logic.
        checkName.setExpression("isValidName(\"${%data%}\")"); //$NON-NLS-1$
        checkName.setErrMsg(msgErrorName);

        // Numerical Checking
        String msgErrorNumerical = MessageUtility.getMsg("0002", "E"); //$NON-NLS-1$ //$NON-NLS-2$

        Constraint checkNumerical = new Constraint();
        checkNumerical.setExpression("isNumerical(\"${%data%}\")"); //$NON-NLS-1$
        checkNumerical.setErrMsg(msgErrorNumerical);

        // Range [0..2^32-1] Checking
        String msgErrorRange0To2ex32 = String.format(MessageUtility.getMsg("0006", "E"), "0", "4294967295"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        Constraint checkRange0To2ex32 = new Constraint();
        // The ${%data%} will be replaced by the real value from the UI,
        // so need to have the real value in order to check the logic.
        checkRange0To2ex32.setExpression("0 <= ${%data%} && ${%data%} <= 4294967295"); //$NON-NLS-1$
        checkRange0To2ex32.setErrMsg(msgErrorRange0To2ex32);

        // Range [1..2^32-1] Checking
        String msgErrorRange1To2ex32 = String.format(MessageUtility.getMsg("0006", "E"), "1", "4294967295"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Used only for timer initial ticks, where 0 is rejected.
        Constraint checkRange1To2ex32 = new Constraint();
        // The ${%data%} will be replaced by the real value from the UI,
        // so need to have the real value in order to check the logic.
        checkRange1To2ex32.setExpression("1 <= ${%data%} && ${%data%} <= 4294967295"); //$NON-NLS-1$
        checkRange1To2ex32.setErrMsg(msgErrorRange1To2ex32);

        // Range [1..2^16-1] Checking
        String msgErrorRange1To2ex16 = String.format(MessageUtility.getMsg("0006", "E"), "1", "65535"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        Constraint checkRange1To2ex16 = new Constraint();
        // The ${%data%} will be replaced by the real value from the UI,
        // so need to have the real value in order to check the logic.
        checkRange1To2ex16.setExpression("1 <= ${%data%} && ${%data%} <= 65535"); //$NON-NLS-1$
        checkRange1To2ex16.setErrMsg(msgErrorRange1To2ex16);

        // Range [0..31] Checking
        String msgErrorRange0To31 = String.format(MessageUtility.getMsg("0006", "E"), "0", "31"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        Constraint checkRange0To31 = new Constraint();
        // The ${%data%} will be replaced by the real value from the UI,
        // so need to have the real value in order to check the logic.
        checkRange0To31.setExpression("0 <= ${%data%} && ${%data%} <= 31"); //$NON-NLS-1$
        checkRange0To31.setErrMsg(msgErrorRange0To31);

        // Range [1..16] Checking
        String msgErrorRange1To16 = String.format(MessageUtility.getMsg("0006", "E"), "1", "16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        Constraint checkRange1To16 = new Constraint();
        // The ${%data%} will be replaced by the real value from the UI,
        // so need to have the real value in order to check the logic.
        checkRange1To16.setExpression("1 <= ${%data%} && ${%data%} <= 16"); //$NON-NLS-1$
        checkRange1To16.setErrMsg(msgErrorRange1To16);

        // Attach constraint "Thread" tab
        threadCol1.addConstraint(checkEmpty, checkName);
        threadCol2.addConstraint(checkEmpty);
        threadCol3.addConstraint(checkEmpty, checkName);
        threadCol4.addConstraint(checkEmpty, checkNumerical, checkRange0To2ex32);
        threadCol5.addConstraint(checkEmpty, checkNumerical, checkRange1To2ex16);
        threadCol6.addConstraint(checkEmpty, checkNumerical, checkRange0To31);
        threadCol7.addConstraint(checkEmpty, checkNumerical, checkRange0To31);
        threadCol8.addConstraint(checkEmpty, checkNumerical, checkRange0To2ex32);

        // Attach constraint to "Queue" tab
        queueCol1.addConstraint(checkEmpty, checkName);
        queueCol2.addConstraint(checkEmpty);
        queueCol3.addConstraint(checkEmpty, checkNumerical, checkRange1To16);
        queueCol4.addConstraint(checkEmpty, checkNumerical, checkRange1To2ex16);

        // Attach constraint to "Semaphore" tab
        semCol1.addConstraint(checkEmpty, checkName);
        semCol2.addConstraint(checkEmpty);
        semCol3.addConstraint(checkEmpty, checkNumerical, checkRange0To2ex32);

        // Attach constraint to "Mutex" tab
        mutexCol1.addConstraint(checkEmpty, checkName);
        mutexCol2.addConstraint(checkEmpty);

        // Attach constraint to "Event Flags" tab
        eventCol1.addConstraint(checkEmpty, checkName);
        eventCol2.addConstraint(checkEmpty);

        // Attach constraint to "Timer" tab
        timerCol1.addConstraint(checkEmpty, checkName);
        timerCol2.addConstraint(checkEmpty);
        timerCol3.addConstraint(checkEmpty, checkName);
        timerCol4.addConstraint(checkEmpty, checkNumerical, checkRange0To2ex32);
        timerCol5.addConstraint(checkEmpty, checkNumerical, checkRange1To2ex32);
        timerCol6.addConstraint(checkEmpty, checkNumerical, checkRange0To2ex32);
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static RtosObject getInstance() {
        if (instance == null) {
            instance = new AzureObject();
        }

        return instance;
    }
}
