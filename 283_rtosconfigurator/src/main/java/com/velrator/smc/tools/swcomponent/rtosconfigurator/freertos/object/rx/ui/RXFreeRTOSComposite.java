package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.IUsageHeapSizeEstimation;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectTabComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml.KernelPreDefineObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class creates the FreeRTOS Object RX composite in the configurator component view.
 * It inherits from the AbastractObjectComposite class and implements its methods.
 * This class will create all its controls .
 * 
*/
public class RXFreeRTOSComposite extends AbastractObjectComposite
{
    /** byte(s) */
    private static final String BYTE = "byte(s)" ;
    
    /** Semaphore type binary*/
    private static final String SEMAPHORE_BINARY = "0"; //$NON-NLS-1$
    
    /** Semaphore type mutex*/
    private static final String SEMAPHORE_MUTEX = "1"; //$NON-NLS-1$
    
    /** The textbox for the accuracy information*/
    protected Text txtAccuracy;
    
    /** The textbox for showing total heapsize of all tasks*/
    protected Text txtTotalTasks;

    /** The textbox for showing total heapsize of all queues*/
    protected Text txtTotalQueue;

    /** The textsbox for showing total heapsize of all semaphores*/
    protected Text txtTotalSemaphore;

    /** The textbox for showing total heapsize of all mutexes*/
    protected Text txtTotalMutexes;
    
    /** The textbox for showing total heapsize of all timers*/
    protected Text txtTotalTimers;
    
    /** The textbox for showing total heapsize of all event groups */
    protected Text txtTotalEventGroup;
    
    /** The textbox for showing total heapsize of all stream buffers */
    protected Text txtTotalStreamBuffer;
    
    /** The textbox for showing total heapsize of message buffers */
    protected Text txtTotalMessBuffer;
    
    /** The Hash Map list save object of all predefined object textbox*/
    protected HashMap<String, Text> txtKernelPreDefineList = new HashMap<String, Text>();
    
    /** The textbox for showing all heapsize to used for all kernel objects of FreeRTOS*/
    protected Text txtTotalHeapUsage;

    /** The Group region showing the total heap usage of user defined objects.*/
    protected Group userDefine ;

    /** The Group region for showing heap information to user to know.*/
    protected Group heapinform;
    
    /** The Group region showing the heap usage of kernel predefined objects.*/
    protected Group kernelDefine;
    
    /** The composite includes all the controls used in the heap setting tab*/
    protected Composite compositeHeap;

    /** The Label for notifying user about the accuracy information */
    protected Label lblAccuracy;

    /** The Label for totalTask in the HeapSetting Tab*/
    protected Label lblTotalTasks;

    /** The Label for total queues in the HeapSetting Tab*/
    protected Label lblTotalQueues;

    /** The Label for total semaphores in the HeapSetting Tab*/
    protected Label lblTotalSemaphores;

    /** The Label for total mutexes in the HeapSetting Tab*/
    protected Label lblTotalmutexes;
    
    /** The Label for total timers in the HeapSetting Tab*/
    protected Label lblTotaltimers;
    
    /** The Label for total event groups in the HeapSetting Tab*/
    protected Label lblTotaleventGroups;
    
    /** The Label for total stream buffers in the HeapSetting Tab*/
    protected Label lblTotalstreamBuffers;
    
    /** The Label for total message buffers in the HeapSetting Tab*/
    protected Label lblTotalMessBuffers;
    
    /** The Label for totalIDETask in the HeapSetting Tab*/
    protected Label lblTotalIDEtask;
    
    /** The Label for the timer service task in the HeapSetting Tab*/
    protected Label lblTotalTmrSvcTask;
    
    /** The Label for the default queue in the HeapSetting Tab*/
    protected Label lblTotalDefaultQueue;
    
    /** The Label for the total heap usage in the HeapSetting Tab*/
    protected Label lblTotalHeapUsage;
    
    /** The Label for showing byte(s)*/
    protected Label bytes;
    
    /** The Label for totalMainTask in the HeapSetting Tab*/
    protected Label lblTotalMainTask;
    
    /** The width of the first col to text box allignment*/
    protected int colWidth;
    
    /** The heap size object .*/
    protected IUsageHeapSizeEstimation heapsize;
    
    /**
     * This constructor is used to create the object RX composite.
     * 
     * @param parent
     *            Composite containing this composite.
     * @param style
     *            The style of the composite.
     */
    public RXFreeRTOSComposite(final Composite parent, final int style)
    {
        super(parent, style);
    }

    /**
    * Creates the UI of the FreeRTOS composite.
    */
    public void createComposite()
    {
        // The heap tab must exist before any object tab so that it sits at index 0, which the
        // selection listener below relies on.
        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        objectTabList = new ArrayList<AbastractObjectTabComposite>();

        // Building the heap tab here, ahead of the object tabs, keeps it first in the folder;
        // moving this call would change which tab triggers the refresh.
        createHeapConfigure();
        
        //listener for this tabfolder object
        tabFolder.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Totals are recomputed every time the heap tab is shown, so edits made in the
                // object tabs appear without any other refresh.
                if(tabFolder.getSelectionIndex() == 0)
                {
                    intergrateData();
                }
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
            }
        });
        
        // Tabs appear in the order they are created, after the heap tab. Each one is also added to
        // objectTabList, which initializeComposite walks to build the columns and links.
        RXFreeRTOSTabComposite tskTab = new RXFreeRTOSTabComposite(this, tabFolder, Messages.taskTabName, TabType.TASK, RXFreeRTOSConstant.TSK_TITLE, RXFreeRTOSConstant.TSK_TOOLTIP);
        objectTabList.add(tskTab);
        
        RXFreeRTOSTabComposite semTab = new RXFreeRTOSTabComposite(this, tabFolder, Messages.semaphoreTabName, TabType.SEMAPHORE, RXFreeRTOSConstant.SEM_TITLE, RXFreeRTOSConstant.SEM_TOOLTIP);
        objectTabList.add(semTab);
        
        RXFreeRTOSTabComposite queTab = new RXFreeRTOSTabComposite(this, tabFolder, Messages.queueTabName, TabType.QUEUE, RXFreeRTOSConstant.QUE_TITLE, RXFreeRTOSConstant.QUE_TOOLTIP);
        objectTabList.add(queTab);
        
        RXFreeRTOSTabComposite swtTab = new RXFreeRTOSTabComposite(this, tabFolder, Messages.swTimerTabName, TabType.SWTIMER, RXFreeRTOSConstant.SWT_TITLE, RXFreeRTOSConstant.SWT_TOOLTIP);
        objectTabList.add(swtTab);

        RXFreeRTOSTabComposite evtgTab = new RXFreeRTOSTabComposite(this, tabFolder, Messages.eventGroupTabName, TabType.EVENTGROUP, RXFreeRTOSConstant.EVTG_TITLE, RXFreeRTOSConstant.EVTG_TOOLTIP);
        objectTabList.add(evtgTab);
        
        RXFreeRTOSTabComposite strbTab = new RXFreeRTOSTabComposite(this, tabFolder, Messages.strBufferTabName, TabType.STREAMBUFFER, RXFreeRTOSConstant.STRB_TITLE, RXFreeRTOSConstant.STRB_TOOLTIP);
        objectTabList.add(strbTab);
        
        RXFreeRTOSTabComposite msgbTab = new RXFreeRTOSTabComposite(this, tabFolder, Messages.msgBufferTabName, TabType.MESSAGEBUFFER, RXFreeRTOSConstant.MSGB_TITLE, RXFreeRTOSConstant.MSGB_TOOLTIP);
        objectTabList.add(msgbTab);

    }
    
    /**
    * Creates all heapsetting tab.
    *
    */
    public void createHeapConfigure()
    {
        TabItem tabheap = new TabItem(tabFolder, SWT.NONE);
        tabheap.setText(Messages.txtHeapTab);
        //creates a composite to hold group region
        compositeHeap = new Composite(tabFolder, SWT.NONE);
        tabheap.setControl(compositeHeap);
        GridLayout grHeapsetting = new GridLayout(1, false);
        grHeapsetting.horizontalSpacing = 15;
        compositeHeap.setLayout(grHeapsetting);
        
        //decide the width of textbox 
        String firstColWidthStr = Messages.txtTotalAmount;
        // The width of the group title plus 25 pixels is used as the width hint for every label
        // and text box. For example, a 120-pixel title gives colWidth = 145.
        GC gc = new GC(tabFolder);
        colWidth = gc.textExtent(firstColWidthStr).x + 25;
        // A GC holds a native resource, so it is disposed as soon as the measurement is taken.
        gc.dispose();
        
        //creates group region to show 
        createGroupTotalAmount();
        // The groups stack vertically in a one-column grid in call order: user totals, then kernel
        // defaults, then the accuracy note.
        createGroupDefaultHeapUsage();
        createHeapAccurateInfo();
    }
    
    /**
     * Creates the Heap accurate information .
     */
    protected void createHeapAccurateInfo()
    {
        //construct of the Group
        heapinform = new Group(compositeHeap, SWT.NONE);
        GridLayout grpheapinform = new GridLayout(1, false);
        grpheapinform.horizontalSpacing = 5;
        heapinform.setLayout(grpheapinform);
        heapinform.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        
        lblAccuracy = new Label(heapinform, SWT.NONE);
        GridData grdAccuracy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblAccuracy.setLayoutData(grdAccuracy); 
        lblAccuracy.setText(Messages.txtUserNote);
        // Display.getCurrent() only returns a display on the UI thread, so this must run there.
        lblAccuracy.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
    }
    
    /**
     * A utility method to help create text box in the Heap Setting.
     * @param labelTotal - the Label object displayed on the Heap Tab
     * @param heapGroup - the Parent Group object 
     * @param bytes - the Label object displayed on the Heap Tab
     * @param message - the message will be displayed on the Heap Tab
     * @return textbox - a text box will be displayed on the Heap Tab
     */
    private Text createHeapTabGUI(Label labelTotal, Group heapGroup, Label bytes, String message)
    {
        //construct of the Label and textbox
        labelTotal =  new Label(heapGroup, SWT.NONE);
        // Each call adds exactly three controls (label, text, byte(s) label), which fills one row
        // of the three-column groups.
        GridData grdData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        grdData.widthHint = colWidth;
        labelTotal.setLayoutData(grdData);
        labelTotal.setText(message);
        
        Text textbox = new Text(heapGroup, SWT.BORDER);
        GridData grdtxtData = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        grdtxtData.widthHint = colWidth;
        textbox.setLayoutData(grdtxtData);
        // The box is display-only; it shows "0" until intergrateData writes the computed value.
        textbox.setEditable(false);
        textbox.setText("0"); //$NON-NLS-1$
        //creates label showing byte(s)
        bytes = new Label(heapGroup, SWT.NONE);
        bytes.setText(BYTE);
        
        return textbox;
    }
    
    /**
     * Creates the total user defined task, queues, sem,... allocated heapSize
     */
    protected void createGroupTotalAmount()
    {
        //construct of the Group
        userDefine = new Group(compositeHeap, SWT.NONE);
        // Three columns match the label, value and unit that createHeapTabGUI adds for each row.
        GridLayout grpHeapSetting = new GridLayout(3, false);
        grpHeapSetting.horizontalSpacing = 15;
        userDefine.setLayout(grpHeapSetting);
        userDefine.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        userDefine.setText(Messages.txtTotalAmount);
        
        // Labels and bytes are passed by value, and createHeapTabGUI assigns the new widgets only
        // to its parameters, so these fields keep their previous values. Rows appear in call
        // order.
        txtTotalHeapUsage = createHeapTabGUI(lblTotalHeapUsage, userDefine, bytes, Messages.totalHeapUsage);
        
        //creates the utilization pane to calculate the sum for each user-defined task 
        txtTotalTasks = createHeapTabGUI(lblTotalTasks, userDefine, bytes, Messages.totalForTask);
        
        //creates the utilization pane to calculate the sum for each user-defined queues
        txtTotalQueue = createHeapTabGUI(lblTotalQueues, userDefine, bytes, Messages.totalForQueue);

        //creates the utilization pane to calculate the sum for each user-defined semaphore
        txtTotalSemaphore = createHeapTabGUI(lblTotalSemaphores, userDefine, bytes, Messages.totalForSem);

        //creates the utilization pane to calculate the sum for each user-defined mutexes
        txtTotalMutexes = createHeapTabGUI(lblTotalmutexes, userDefine, bytes, Messages.totalForMutex);

        //creates the utilization pane to calculate the sum for each user-defined swtimer
        txtTotalTimers = createHeapTabGUI(lblTotaltimers, userDefine, bytes, Messages.totalForTimer);

        //creates the utilization pane to calculate the sum of each user-define event group
        txtTotalEventGroup = createHeapTabGUI(lblTotaleventGroups, userDefine, bytes, Messages.totalForEvtGroup);

        //creates the utilization pane to calculate the sum of each user-define message buffer
        txtTotalMessBuffer = createHeapTabGUI(lblTotalMessBuffers, userDefine, bytes, Messages.totalForMess);
        
        //creates the utilization pane to calculate the sum of each user-define stream buffer
        txtTotalStreamBuffer = createHeapTabGUI(lblTotalstreamBuffers, userDefine, bytes, Messages.totalForStream);
        
    }

    /**
     * Creates the default kernel objects user want and allocated heapSize
     */
    private void createGroupDefaultHeapUsage()
    { 
        //construct of the Group
        kernelDefine = new Group(compositeHeap, SWT.NONE);
        // Rows are not added here; intergrateData disposes and rebuilds this group's contents on
        // every refresh.
        GridLayout grpHeapusage = new GridLayout(3, false);
        grpHeapusage.horizontalSpacing = 15;
        kernelDefine.setLayout(grpHeapusage);
        kernelDefine.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        kernelDefine.setText(Messages.heapUsageForDefaultObj);
        
    }
      
    @Override
    protected void initializeComposite()
    {
        // Columns and links for every tab are built from the allocatable before the heap data is
        // loaded and summed.
        for (AbastractObjectTabComposite tab : objectTabList)
        {
            tab.createObjColumn();
            tab.initAllLinks(getAllocatable());
        }
        // The allocatable must adapt to IUsageHeapSizeEstimation. loadHeapData runs before the
        // first intergrateData so that getHeapSize has data to return.
        heapsize = getAllocatable().getAdapter(IUsageHeapSizeEstimation.class);
        heapsize.loadHeapData();
        
        //calculate total heapsize for next times
        intergrateData();
    }
    
    /**
     * show the total heapsize using of task, queues, swTMRs to textbox
     * @param text - the target text box will show the data
     * @param tabType - object type
     * @return text - the text box to show the total heap
     */
    private Text setTotalValue(Text text, String tabType)
    {
        // The adapter is fetched again on each call rather than relying on the field.
        heapsize = getAllocatable().getAdapter(IUsageHeapSizeEstimation.class);
        text.setText("N/A"); //$NON-NLS-1$
        // This assumes the child tab for tabType exists; RXFreeRTOSCompositeSource adds all seven
        // before building this composite.
        String tabID = getAllocatable().getChild(tabType).getId();
        
        // A negative size means the value cannot be estimated. The box then keeps "N/A" with the
        // not-available styling; otherwise the styling is cleared and the number is shown.
        if (heapsize.getHeapSize(tabID) < 0)
        {
            MessageUtility.sendMessageNAValue(text);
        }
        else
        {
            MessageUtility.clear(text, getForeground());
            text.setText(String.valueOf(heapsize.getHeapSize(tabID)));
        }
        return text;
    }
    
    /**
     * show the total heapsize for all objects of FreeRTOS
     * @param text - the target textbox will show the data .
     * @return text - the text box to show the total heap of all objects
     */
    private Text setTotalHeapUsageForAllObjectValue(Text text)
    {
        heapsize = getAllocatable().getAdapter(IUsageHeapSizeEstimation.class);
        text.setText("N/A"); //$NON-NLS-1$
        String objectID = getAllocatable().getId();
        
        if (heapsize.getHeapSize(objectID) < 0)
        {
            MessageUtility.sendMessageNAValue(text);
        }
        else
        {
            MessageUtility.clear(text, getForeground());
            text.setText(String.valueOf(heapsize.getHeapSize(objectID)));
        }
        return text;
    }
    /**
     * Show the sum of binary to the txtHeapBinary textbox
     * @param text - the target text box will show the result
     * @return text - the parameter to show binary summarization 
     */
    private Text setBinary(Text text)
    {
        //setting the initial value of all summarized txtHeapBinary text box
        text.setText("N/A"); //$NON-NLS-1$
        
        heapsize = getAllocatable().getAdapter(IUsageHeapSizeEstimation.class);
        int totalBinary = 0;
        //loop over each of the Semaphore child.
        for (AbstractAllocatable semLink : getAllocatable().getChild(TabType.SEMAPHORE.toString()).getChildren())
        {
            IAllocatableOptionSource linkOption = semLink
                    .getAdapter(IAllocatableOptionSource.class);
            String semType = linkOption.getOption("SemaphoreType").getValue(); //$NON-NLS-1$
            // A single binary semaphore with a negative size makes the whole total N/A and stops
            // the loop. Mutexes with negative sizes are ignored here.
            if ((heapsize.getHeapSize(semLink.getId()) < 0)
                    && semType.equals(SEMAPHORE_BINARY))
            {
                MessageUtility.sendMessageNAValue(text);
                return text;
            }
            
            // Sizes are added only when the target is txtTotalSemaphore; any other box ends up
            // showing "0". Example: two binary semaphores of 80 bytes each plus one mutex give
            // 160.
            if ((semType.equals(SEMAPHORE_BINARY)) && (text.equals(txtTotalSemaphore)))
            {
                totalBinary += heapsize.getHeapSize(semLink.getId());
                MessageUtility.clear(text, getForeground());
            }
        }
        
        // With no binary semaphores the box shows "0", not "N/A".
        text.setText(String.valueOf(totalBinary));
        return text;
    }
    
    /**
     * show the sum of all Mutex of tasks
     * @param text - the target text box will show the Mutex .
     * @return text - the paremater for the Mutex value
     */
    private Text setMutex(Text text)
    {
        //setting the initial value of all summarized txtHeapMutex text box
        text.setText("N/A"); //$NON-NLS-1$
        
        heapsize = getAllocatable().getAdapter(IUsageHeapSizeEstimation.class);
        int totalMutex = 0;
        //loop over each of the Semaphore child.
        for (AbstractAllocatable semLink : getAllocatable().getChild(TabType.SEMAPHORE.toString()).getChildren())
        {
            IAllocatableOptionSource linkOption = semLink
                    .getAdapter(IAllocatableOptionSource.class);
            String semType = linkOption.getOption("SemaphoreType").getValue(); //$NON-NLS-1$
            // This mirrors setBinary: one mutex with a negative size makes the total N/A, and
            // binary semaphores are ignored.
            if ((heapsize.getHeapSize(semLink.getId()) < 0)
                    && semType.equals(SEMAPHORE_MUTEX))
            {
                MessageUtility.sendMessageNAValue(text);
                return text;
            }
            
            // Summing happens only for txtTotalMutexes; other boxes end up at "0".
            if ((semType.equals(SEMAPHORE_MUTEX)) && (text.equals(txtTotalMutexes)))
            {
                totalMutex += heapsize.getHeapSize(semLink.getId());
                MessageUtility.clear(text, getForeground());
            }
        }
        
        text.setText(String.valueOf(totalMutex));
        return text;
    }
    
    /** 
     * show the sum of each Items on the Heap Tab to the total field
     */
    protected void intergrateData()
    {
        //show on the GUI
        txtTotalTasks = setTotalValue(txtTotalTasks, TabType.TASK.toString());
        txtTotalQueue = setTotalValue(txtTotalQueue, TabType.QUEUE.toString());
        txtTotalSemaphore = setBinary(txtTotalSemaphore);
        txtTotalMutexes = setMutex(txtTotalMutexes);
        txtTotalEventGroup = setTotalValue(txtTotalEventGroup, TabType.EVENTGROUP.toString());
        txtTotalTimers = setTotalValue(txtTotalTimers, TabType.SWTIMER.toString());
        txtTotalMessBuffer = setTotalValue(txtTotalMessBuffer, TabType.MESSAGEBUFFER.toString());
        txtTotalStreamBuffer = setTotalValue(txtTotalStreamBuffer, TabType.STREAMBUFFER.toString());
        // The grand total is looked up by the FreeRTOS object's own id, not by summing the boxes
        // above.
        txtTotalHeapUsage = setTotalHeapUsageForAllObjectValue(txtTotalHeapUsage);
        
        // remove all objects of group default for all kernel defines
        for (Control control : kernelDefine.getChildren())
        {
            control.dispose();
        }

        //creates the new kernel objects according to the kernel pre define list
        for (KernelPreDefineObject preDefine : heapsize.getKernelPreDefineObjectList())
        {
            // Disabled predefined objects get no row. If every entry is disabled the group is left
            // empty, and the note below is not shown.
            if (preDefine.isEnable())
            {
                Label label = null;
                // The label argument is only a placeholder, because createHeapTabGUI creates its
                // own label.
                Text text = createHeapTabGUI(label, kernelDefine, bytes, preDefine.getDisplay());
                
                text.setText("0"); //$NON-NLS-1$
                
                if (heapsize.getHeapSize(preDefine.getId()) < 0)
                {
                    text.setText("N/A"); //$NON-NLS-1$
                    MessageUtility.sendMessageNAValue(text);
                }
                else
                {
                    MessageUtility.clear(text, getForeground());
                    text.setText(String.valueOf(heapsize.getHeapSize(preDefine.getId())));
                }
            }
        }
        
        // The red note appears only when the list itself is empty.
        if (heapsize.getKernelPreDefineObjectList().isEmpty())
        {
            Label lblNoKernelDefine = new Label(kernelDefine, SWT.NONE);
            GridData grdNoKernelDefine = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            lblNoKernelDefine.setLayoutData(grdNoKernelDefine); 
            lblNoKernelDefine.setText(Messages.txtNoKernelDefine);
            lblNoKernelDefine.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
        }
        //layout the group region to reflect the recreated controls
        compositeHeap.layout(true, true);
    }
}
