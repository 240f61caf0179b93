/*
 * Adapts the shared timer settings panel to the RX130, which has one interrupt priority for the
 * compare match A, compare match B and counter interrupts instead of one per interrupt. The
 * constructor disposes btnS12AD, hides the inherited per-interrupt priority widgets and adds a
 * single priority label and combo to grpInterruptSetting. initializeOption binds each part of the
 * panel to a named option from the allocatable's option source and copies the current option
 * values into the panel. initializeUI wires widget edits back to the options, and the two
 * deinitialize methods detach the same listeners. The priority combo is enabled only while at
 * least one of the three interrupt enable options is set to Enable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui.TMRComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX130TMRComposite extends TMRComposite
{
    /**
     * constructor
     * @param parent
     * @param style
     */
    public RX130TMRComposite(Composite parent, int style) 
    {
       // The inherited widgets, such as grpInterruptSetting and the per-interrupt priority combos,
       // are used right after this call, so the removal and additions below must follow it.
       super(parent, style);
       removeRX130TMRUIItems();
       // The RX130 widgets are created after the children already in grpInterruptSetting, so SWT
       // places them at the end of that group's layout.
       addRX130UIItems();
    }
    
    /* RX130 timer priority option */
    protected IOption optRX130Priroty;
    /**
     * Copies option changes into cmbRX130Priroty. It is created and registered in initializeOption
     * and removed in deinitializeOption.
     */
    protected IOptionSelectionListener optRX130PrirotySelectionListener;
    
    /* RX130 timer priority UI */
    protected Label lblRX130Priority;
    /**
     * A read-only combo filled from itemsPriority, so the user can only pick one of those entries
     * and cannot type a value.
     */
    protected Combo cmbRX130Priroty;
    /**
     * Writes the user's pick from the combo into optRX130Priroty, the opposite direction from
     * OptRX130PrirotySelectionListener. It is attached in initializeUI and detached in
     * deinitializeUI.
     */
    protected SelectionAdapter cmbRX130PrirotySelectionListener = new SelectionAdapter()
    {
        public void widgetSelected(SelectionEvent e)
        {
            setPriorityOption(cmbRX130Priroty, optRX130Priroty);
        }
    };
    
    private void addRX130UIItems()
    {
        lblRX130Priority = new Label(grpInterruptSetting, SWT.NULL);
        lblRX130Priority.setText(Messages.tmr_Priority);
        // The label takes one grid column and the combo spans two, matching the label-plus-combo
        // pattern of the interrupt group.
        GridData gdlblRX130Priority = new GridData(
                SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Reuses the counter-clear combo width so that this label lines up with the other labels.
        gdlblRX130Priority.widthHint = counterClearcmbItemWidth;
        lblRX130Priority.setLayoutData(gdlblRX130Priority);
     
        cmbRX130Priroty = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbRX130Priroty = new GridData(
                SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // The combo is 43 pixels wider than the counter-clear combo, so the longer priority
        // entries fit.
        gdcmbRX130Priroty.widthHint = counterClearcmbItemWidth + 43;
        cmbRX130Priroty.setLayoutData(gdcmbRX130Priroty);
        cmbRX130Priroty.setItems(itemsPriority);
        
    }
    
    /**
     * Delete all UI items which RX130 don't support.
     */
    protected void removeRX130TMRUIItems()
    {
        // dispose destroys the button, so, unlike the widgets hidden below, it cannot be shown
        // again, and any later access to it raises an SWT exception.
        btnS12AD.dispose();
        // The per-interrupt priority labels and combos are only hidden, because the single RX130
        // combo takes over their role. Under GridLayout, hidden widgets still hold their cells
        // unless their GridData excludes them.
        lblPriority1.setVisible(false);
        cmbEnableTCORA.setVisible(false);
        lblPriority2.setVisible(false);
        cmbEnableTCORB.setVisible(false);
        lblPriority3.setVisible(false);
        cmbEnableTCNT.setVisible(false);
    }
    
    @Override
    protected void refreshIntTCORAItems()
    {
        // All three refresh hooks route to the same method, because the one priority combo depends
        // on the combined state of the three enable options and not on any single one.
        refreshRX130IntItems();
    }
    
    @Override
    protected void refreshIntTCORBItems()
    {
        refreshRX130IntItems();
    }
    
    @Override
    protected void refreshIntTCNTItems()
    {
        refreshRX130IntItems();      
    }
    
    private void refreshRX130IntItems()
    {
        // For example, if TCORA is set to Enable and the other two are not, the condition is true
        // and both widgets are enabled. The widgets are disabled only when none of the three is
        // set to Enable.
        if (optTCORAEnable.isActive("Enable") || optTCORBEnable.isActive("Enable")
                || optTCNTEnable.isActive("Enable")) {
            lblRX130Priority.setEnabled(true);
            cmbRX130Priroty.setEnabled(true);
        } else {
            lblRX130Priority.setEnabled(false);
            cmbRX130Priroty.setEnabled(false);
        }      
    }
    
    /**
     * IOptionSelectionListener class of the RX130 priority option.
     */
    protected class OptRX130PrirotySelectionListener implements IOptionSelectionListener
    {
        /**
         * This runs once with a null event from initializeOption and then on every option change.
         * It ignores the event and copies optRX130Priroty into the combo, so a null event is
         * handled.
         */
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            optSetPrioritySelection(optRX130Priroty, cmbRX130Priroty);
        }

    }
    
    @Override
    protected void initializeOption()
    {      
        // These adjustments run before any option is looked up or any listener is run.
        changePinName();      
        changeGroupName();
        changeClockSource();
        
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        // The message service is fetched on each initialization, not in the constructor.
        messageService =
                  Activator.getInstance().getService(IMessageService.class);
        
        /* Get mode options */
        optMode = options.getOption("CountMode");
        // The mode is replaced with getFilterMode() before the flags are read. That way is8Bit and
        // is16Bit reflect the filtered mode and not the stored one.
        optMode.setSelection(getFilterMode());
        boolean is8BitMode = optMode.isActive("8bitMode");     
        boolean is16BitMode = optMode.isActive("16bitMode");
        is8Bit = is8BitMode;
        is16Bit = is16BitMode;
       
        
        // get input clock
        inputSocketClockValueListener = new InputSocketClockValueListener();
        inputSocketInputClockValueListener = new InputSocketInputClockValueListener();
        inputSocketClock = options.getInputSocket("CountingClock");
        
        optClockSourceSelectionListener = new OptClockSourceSelectionListener();
        optClockSource = options.getOption("ClockSourceOption");
        
        optCounterClearSelectionListener = new OptCounterClearSelectionListener();
        optCounterClear = options.getOption("CounterClearOption");
        
        itemMatchAValueInputListener = new ItemMatchAValueInputListener();
        // The compare match values are dynamic items held as the option's selection. Their
        // listeners attach to the item through addInputListener, not to the option.
        itemMatchAValue = (IDynamicItem) options.
                getOption("CompareMatchAValue").getSelection();
        
        optcmbUnitSelectionListener = new OptcmbUnitSelectionListener();
        optcmbUnit = options.getOption("MatchValueOptionA");

        itemMatchBValueInputListener = new ItemMatchBValueInputListener();
        itemMatchBValue = (IDynamicItem) options.
                getOption("CompareMatchBValue").getSelection();
        
        optTMO0EnableSelectionListener = new OptTMO0EnableSelectionListener();
        optTMO0Enable = options.getOption("TMO0OutputEnable");

        optCompareMatchASelectionListener = new OptCompareMatchASelectionListener();
        optCompareMatchA = options.getOption("OutputMatchA");
        
        optCompareMatchBSelectionListener = new OptCompareMatchBSelectionListener();
        optCompareMatchB = options.getOption("OutputMatchB");
        
        /* Initialize RX130 Priority option */
        optRX130PrirotySelectionListener = new OptRX130PrirotySelectionListener();
        // The priority option uses its own key, separate from the per-interrupt priority options
        // of the base panel.
        optRX130Priroty = options.getOption("130InterruptOption");
        
        /* Initialize Compare Match A Interrupt option */
        optTCORAEnableSelectionListener = new OptTCORAEnableSelectionListener();
        optTCORAEnable = options.getOption("TCORAEnable");
        
        /* Initialize Compare Match B Interrupt option */
        optTCORBEnableSelectionListener = new OptTCORBEnableSelectionListener();
        optTCORBEnable = options.getOption("TCORBEnable");
        
        /* Initialize TCNT Interrupt option */
        optTCNTEnableSelectionListener = new OptTCNTEnableSelectionListener();
        optTCNTEnable = options.getOption("TCNTEnable");
        
        // Each listener is run once with a null event so that the current value reaches the panel,
        // and is then registered for later changes. All options are fetched above before any
        // listener runs, so a listener that reads several options finds them already assigned;
        // refreshRX130IntItems, for example, reads all three enable options.
        inputSocketClockValueListener.valueChanged(null);
        inputSocketClock.addValueListener(inputSocketClockValueListener);
        inputSocketClock.addInputListener(inputSocketInputClockValueListener);
       
        optClockSourceSelectionListener.selectionChanged(null);
        optClockSource.addSelectionListener(optClockSourceSelectionListener);
        
        optCounterClearSelectionListener.selectionChanged(null);
        optCounterClear.addSelectionListener(optCounterClearSelectionListener);

        itemMatchAValueInputListener.inputChanged(null);
        itemMatchAValue.addInputListener(itemMatchAValueInputListener);
        
        optcmbUnitSelectionListener.selectionChanged(null);
        optcmbUnit.addSelectionListener(optcmbUnitSelectionListener);
        
        itemMatchBValueInputListener.inputChanged(null);
        itemMatchBValue.addInputListener(itemMatchBValueInputListener);
        
        optTMO0EnableSelectionListener.selectionChanged(null);
        optTMO0Enable.addSelectionListener(optTMO0EnableSelectionListener);

        optCompareMatchASelectionListener.selectionChanged(null);
        optCompareMatchA.addSelectionListener(optCompareMatchASelectionListener);
        
        optCompareMatchBSelectionListener.selectionChanged(null);
        optCompareMatchB.addSelectionListener(optCompareMatchBSelectionListener);
        
        /* Add RX130 priority option listener */
        optRX130PrirotySelectionListener.selectionChanged(null);
        optRX130Priroty.addSelectionListener(optRX130PrirotySelectionListener);
        
        /* Add compare match A interrupt option listener */
        optTCORAEnableSelectionListener.selectionChanged(null);
        optTCORAEnable.addSelectionListener(optTCORAEnableSelectionListener);
        
        /* Add compare match B interrupt option listener */
        optTCORBEnableSelectionListener.selectionChanged(null);
        optTCORBEnable.addSelectionListener(optTCORBEnableSelectionListener);
        
        /* Add TCNT interrupt option listener */
        optTCNTEnableSelectionListener.selectionChanged(null);
        optTCNTEnable.addSelectionListener(optTCNTEnableSelectionListener);
    }
    
    @Override
    protected void initializeUI()
    {
        // These listeners carry widget edits to the options; the option-to-widget direction is
        // wired in initializeOption.
        cmbClockSource.addSelectionListener(cmbClockSourceSelectionListener);
        cmbCounterClear.addSelectionListener(cmbCounterClearSelectionListener);
        textCompareMatchA.addModifyListener(txtMatchAValueModifyListener);
        textCompareMatchA.addMouseListener(txtIntervalValueMouseListener);
        cmbCompareMatchAUnit.addSelectionListener(cmbUnitelectionListener);
        textCompareMatchB.addModifyListener(txtMatchBValueModifyListener);
        textCompareMatchB.addMouseListener(txtIntervalValueMouseListener);
        btnTMOoutput.addSelectionListener(btnEnableTMO0SelectionListener);
        cmbOutputCompareA.addSelectionListener(cmbCompareMatchASelectionListener);
        cmbOutputCompareB.addSelectionListener(cmbCompareMatchBSelectionListener);
        
        btnInterruptTCORA.addSelectionListener(btnEnableTCORASelectionListener);
        btnInterruptTCORB.addSelectionListener(btnEnableTCORBSelectionListener);
        btnInterruptTCNT.addSelectionListener(btnEnableTCNTSelectionListener);
        // The priority combo is wired in the same way as the inherited widgets, so edits to it
        // reach optRX130Priroty only after initializeUI.
        cmbRX130Priroty.addSelectionListener(cmbRX130PrirotySelectionListener);
    }
    
    @Override
    protected void deinitializeOption()
    {
        // This removes each of the fourteen listeners that initializeOption registers, including
        // the priority listener, so a later initializeOption does not register any of them twice.
        inputSocketClock.removeValueListener(inputSocketClockValueListener);
        inputSocketClock.removeInputListener(inputSocketInputClockValueListener);

        optClockSource.removeSelectionListener(optClockSourceSelectionListener);
        
        optCounterClear.removeSelectionListener(optCounterClearSelectionListener);
        
        itemMatchAValue.removeInputListener(itemMatchAValueInputListener);
        
        optcmbUnit.removeSelectionListener(optcmbUnitSelectionListener);
        
        itemMatchBValue.removeInputListener(itemMatchBValueInputListener);

        optTMO0Enable.removeSelectionListener(optTMO0EnableSelectionListener);
        
        optCompareMatchA.removeSelectionListener(optCompareMatchASelectionListener);
        
        optCompareMatchB.removeSelectionListener(optCompareMatchBSelectionListener);
        
        optTCORAEnable.removeSelectionListener(optTCORAEnableSelectionListener);
        
        optTCORBEnable.removeSelectionListener(optTCORBEnableSelectionListener);
        
        optTCNTEnable.removeSelectionListener(optTCNTEnableSelectionListener);
        
        // The priority listener is removed last here, although it was registered before the three
        // enable listeners; the order of removal does not matter.
        optRX130Priroty.removeSelectionListener(optRX130PrirotySelectionListener);
       
    }
    
    @Override
    protected void deinitializeUI()
    {
        // This detaches the widget listeners added in initializeUI, so that widget edits stop
        // reaching the options while the panel is unbound.
        cmbClockSource.removeSelectionListener(cmbClockSourceSelectionListener);
        cmbCounterClear.removeSelectionListener(cmbCounterClearSelectionListener);
        textCompareMatchA.removeModifyListener(txtMatchAValueModifyListener);
        cmbCompareMatchAUnit.removeSelectionListener(cmbUnitelectionListener);
        textCompareMatchB.removeModifyListener(txtMatchBValueModifyListener);
        btnTMOoutput.removeSelectionListener(btnEnableTMO0SelectionListener);
        cmbOutputCompareA.removeSelectionListener(cmbCompareMatchASelectionListener);
        cmbOutputCompareB.removeSelectionListener(cmbCompareMatchBSelectionListener);
        btnInterruptTCORA.removeSelectionListener(btnEnableTCORASelectionListener);
        btnInterruptTCORB.removeSelectionListener(btnEnableTCORBSelectionListener);
        btnInterruptTCNT.removeSelectionListener(btnEnableTCNTSelectionListener);
        cmbRX130Priroty.removeSelectionListener(cmbRX130PrirotySelectionListener);
    }

}
