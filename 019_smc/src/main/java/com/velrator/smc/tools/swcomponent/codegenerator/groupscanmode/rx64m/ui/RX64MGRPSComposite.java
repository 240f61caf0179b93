/*
 * Extends the base group scan mode panel with RX64M behaviour: each overridden lifecycle hook
 * calls the base version first and then adds its RX64M step. Adjusting the UI loads the RX64M
 * trigger lists from the allocatable, fills the combos, and hides or disposes controls this panel
 * does not use. Option and control listeners are added and removed in matching pairs. Clock
 * changes rebuild the group action choices from the PCLKB/ADCLK ratio, trigger checks keep trigger
 * A apart from trigger B in double trigger mode, and the scan time labels are summed from
 * CalculateADConverTimeRX64M.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.CompareTwovalue;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.GRPSComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m.RX64MGroupscan;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.wb.swt.ResourceManager;

public class RX64MGRPSComposite extends GRPSComposite {
    /**
     * Parallel arrays for trigger A: the option value at index i belongs to the display text at
     * index i, and setTriggerOptionValue relies on that pairing.
     */
    protected String[] valueTriggersA;
    protected String[] triggerItemsA;

    // RX64M specific items for Group scan mode: TriggerA
    private String[] RX64MTriggerItemsA;
    /**
     * Option values paired by index with RX64MTriggerItemsA; adjustUI fills them only when the
     * allocatable is an RX64MGroupscan.
     */
    private  String[] valuesRX64MTriggerA;

    // Items for Group scan mode: TriggerB
    private String[] RX64MTriggerItemsB;
    /**
     * Sync trigger values paired by index with RX64MTriggerItemsB; initializeComboItemsRX64M
     * copies both into the base trigger fields.
     */
    private String[] valuesRX64MTriggerB;
    
    // Error decoration shown when GRPAction is not valid
    protected MyControlDecoration ctlGrpAction;

    /**
     * Group action list without the restart item, offered by checkGrpActionItem when PCLKB and
     * ADCLK differ.
     */
    protected static final String[] GRPACtionItems2 = new String[] { Messages.ItemNoAction,
            Messages.ItemContinue, };

    public RX64MGRPSComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Relies on addOptionListenersRX64M having run, because that method fetches the socket and
     * options whose listeners are removed here.
     */
    @Override
    protected void deinitializeOption() {
        super.deinitializeOption();
        // RX64M specified
        removeOptionListenersRX64M();
    }

    @Override
    protected void adjustUI() {
        super.adjustUI();


        // The trigger arrays are loaded only for an RX64MGroupscan; for any other allocatable they
        // are left as they were.
        if (getAllocatable() instanceof RX64MGroupscan) {
            RX64MGroupscan rx64mGsm = (RX64MGroupscan) getAllocatable();
            // RX64M specify
            RX64MTriggerItemsA = rx64mGsm.getRX64MTriggerAItems();
            // Items for trigger B
            RX64MTriggerItemsB = rx64mGsm.getRX64MTriggerSyncItems();
            valuesRX64MTriggerA = rx64mGsm.getRX64MTriggerAVals();
            valuesRX64MTriggerB = rx64mGsm.getRX64MTriggerSyncVals();

        }
        
        initializeCmbVoltageUsedRX64M();

        initializeComboItemsRX64M();
        // Runs last and creates ctlGrpAction, which checkGrpActionItem calls show or hide on, so
        // it has to exist before any group action check.
        adjustRX64MUI();

    }

    /**
     * Places the error marker beside the GRPAction combo inside the GRPPriority group and puts
     * "PCLKB / ADCLK" into the message's "xxxx" placeholder. The marker starts hidden;
     * checkGrpActionItem toggles it.
     */
    private void createGrpActionErr() {
        ctlGrpAction = new MyControlDecoration((Control) getComboList().get("GRPAction"), SWT.RIGHT
                | SWT.CENTER, ((Composite) getGroupList().get("GRPPriority")));
        ctlGrpAction.setImage(ResourceManager.getPluginImage(
                "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode", "resource/icons/icon_error.png"));
        ctlGrpAction.setDescriptionText(Messages.errNotvalidbcsOthers.replace("xxxx", "PCLKB / ADCLK"));
        ctlGrpAction.hide();
    }

    @Override
    protected void initOptionListeners() {
        super.initOptionListeners();
        // The option source comes from the allocatable's adapter, so the RX64M listeners attach to
        // the same options the base class uses.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // RX64M specified
        addOptionListenersRX64M(options);
    }

    @Override
    protected void callAllOptionsListeners() {
        super.callAllOptionsListeners();
        // RX64M specified
        callAllOptionsListenersRX64M();
    }

    /**
     * Trigger A lists go into the A fields, while the sync lists become the shared valueTriggers
     * and triggerItems used for trigger B.
     */
    private void initializeComboItemsRX64M() {
     // RX64M specified
        valueTriggersA = valuesRX64MTriggerA;
        triggerItemsA = RX64MTriggerItemsA;
        valueTriggers = valuesRX64MTriggerB;
        triggerItems = RX64MTriggerItemsB;

        // Register AD convert times
        valuesValuecount.add("1time");
        valuesValuecount.add("2times");
        valuesValuecount.add("3times");
        valuesValuecount.add("4times");

        addCountItems.add(Messages.item1time);
        addCountItems.add(Messages.item2time);
        addCountItems.add(Messages.item3time);
        addCountItems.add(Messages.item4time);

        // The average count offers only 1, 2 and 4 times; no 3-times entry is added here.
        averageCountItems.add(Messages.item1time);
        averageCountItems.add(Messages.item2time);
        averageCountItems.add(Messages.item4time);
     
        cmbTriggerA.setItems(triggerItemsA);
        cmbTriggerB.setItems(triggerItems);
        cmbValueCount.setItems(addCountItems.toArray(new String[0]));
  
    }

    // Add listener for RX64M specified
    private void addOptionListenersRX64M(IAllocatableOptionSource options) {
        // Unlike Temperature_WaitTime, this socket and the three options below are used without a
        // null check, so the option source is expected to provide them.
        inputSocketClockC = options.getInputSocket("CountingClockC");

        // The temperature wait listener is attached only if the option exists and its selection is
        // a DynamicItem; removal skips it while valTempWait is null.
        if ((options.getOption("Temperature_WaitTime") != null) && (options.getOption("Temperature_WaitTime").getSelection() instanceof DynamicItem)) {
            valTempWait = (DynamicItem) options.getOption("Temperature_WaitTime").getSelection();
            valTempWait.addInputListener(valTempWaitInputListener);
        }

        optcmbResolution = options.getOption("Resolution");
        optchkS12CMPAIinterrupt = options.getOption("S12CMPAIinterruptcheck");
        optcmbGroupBL1priority = options.getOption("GBL1priority");

        inputSocketClockC.addValueListener(inputSocketClockCValueListener);
        inputSocketClockC.addInputListener(inputSocketInputClockCValueListener);
        optcmbResolution.addSelectionListener(optcmbResolutionSelectionListener);
        optchkS12CMPAIinterrupt.addSelectionListener(optchkCompareInterruptSelectionListener);
        optcmbGroupBL1priority.addSelectionListener(optcmbS12CMPIprioritySelectionListener);

        addCh0optionListeners(options);
    }

    // Remove listener for RX64M specified
    private void removeOptionListenersRX64M() {
        inputSocketClockC.removeValueListener(inputSocketClockCValueListener);
        inputSocketClockC.removeInputListener(inputSocketInputClockCValueListener);

        if (valTempWait != null) {
            valTempWait.removeInputListener(valTempWaitInputListener);
        }
        optcmbResolution.removeSelectionListener(optcmbResolutionSelectionListener);
        optchkS12CMPAIinterrupt.removeSelectionListener(optchkCompareInterruptSelectionListener);
        optcmbGroupBL1priority.removeSelectionListener(optcmbS12CMPIprioritySelectionListener);

        removeCh0optionListeners();

    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        // RX64M specified
        addControlListenersRX64M();
    }

    @Override
    protected void deinitializeUI() {
        super.deinitializeUI();
        // RX64M specified
        removeControlListenersRX64M();
    }

    // Add control listeners for RX64M specified
    private void addControlListenersRX64M() {
        // The base voltage listener is replaced by the RX64M one, which maps the text through the
        // channel's item list. Without the removal, both listeners would set the option on each
        // selection.
        cmbSFDvoltage.removeSelectionListener(cmbSFDvoltageSelectionListerner);
        cmbSFDvoltage.addSelectionListener(cmbSFDvoltageSelectionListernerRX64M);
        addChan0ControlListener();
        cmbDataAccuary.addSelectionListener(cmbDataAccuarySelectionListerner);
        chkS12CMPAI.addSelectionListener(chkS12CMPAISelectionListerner);
        cmbGrpBL1priority.addSelectionListener(cmbGroupBL1PRTYSelectionListerner);

    }

    // For removing additional control listeners for RX64M
    private void removeControlListenersRX64M() {
        cmbSFDvoltage.removeSelectionListener(cmbSFDvoltageSelectionListernerRX64M);
        removeChan0ControlListener();
        cmbDataAccuary.removeSelectionListener(cmbDataAccuarySelectionListerner);
        chkS12CMPAI.removeSelectionListener(chkS12CMPAISelectionListerner);
        cmbGrpBL1priority.removeSelectionListener(cmbGroupBL1PRTYSelectionListerner);
    }

    /**
     * Strips the "mm" and "nn" placeholders from the compare A texts, hides every group C radio
     * button, and disposes the window A/B option and compare B groups. Once disposed, these two
     * groups can no longer be accessed.
     */
    private void adjustRX64MUI() {
        createGrpActionErr();
        grpCMPA.setText(grpCMPA.getText().replace("mm", ""));
        chkS12CMPAI.setText(chkS12CMPAI.getText().replace("mm", ""));
        chkS12CMPAI.setText(chkS12CMPAI.getText().replace("nn", ""));
        if (rdoANGrpC != null) {
        for (Map.Entry<String, Button> groupc : rdoANGrpC.entrySet()) {
            rdoANGrpC.get(groupc.getKey()).setVisible(false);
        }
        }

        // Dispose window A/B option and compare B groups
        grpWindowABOpt.dispose();

        grpCMPB.dispose();
    }

    // Call additional option listeners for RX64M
    private void callAllOptionsListenersRX64M() {

        // Fires each listener with a null event to push the current option state into the UI. The
        // temperature wait listener fires even when no such option was found.
        inputSocketClockCValueListener.valueChanged(null);
        valTempWaitInputListener.inputChanged(null);
        optcmbResolutionSelectionListener.selectionChanged(null);
        optchkCompareInterruptSelectionListener.selectionChanged(null);
        optcmbS12CMPIprioritySelectionListener.selectionChanged(null);

    }

    // Set trigger option value
    @Override
    protected void setTriggerOptionValue(Combo trigger, IOption opttrigger) {
        // Finds the displayed text in the combo's item list and sets the option value at the same
        // index. Trigger A uses the A lists and any other combo uses the B lists. Example: text
        // equal to triggerItemsA[2] selects valueTriggersA[2]; with no match the option stays
        // unchanged.
        String item = trigger.getText();
        if (trigger.equals(cmbTriggerA)) {
            for (int i = 0; i < valueTriggersA.length; i++) {
                if ((item.equals(triggerItemsA[i]))) {
                    opttrigger.setSelection(valueTriggersA[i]);
                    break;
                }
            }
        } else {
            for (int i = 0; i < valueTriggers.length; i++) {
                if ((item.equals(triggerItems[i]))) {
                    opttrigger.setSelection(valueTriggers[i]);
                    break;
                }
            }
        }
    }

    // When change PCLKB
    @Override
    protected void checkS12ADclocks() {
        // Group action validity depends on the PCLKB/ADCLK ratio, so the choices are rebuilt after
        // each clock check.
        super.checkS12ADclocks();
        refreshGRPPriorityItems();

    }
    // Refresh GRPAction    
    @Override
    protected void refreshGRPPriorityItems() {
        // The label and combo are enabled only while the priority option is active at its second
        // value.
        lblGRPAction.setEnabled(optcmbGRPPriority.isActive(valuesGRPpriority[1]));
        cmbGRPAction.setEnabled(optcmbGRPPriority.isActive(valuesGRPpriority[1]));
        checkGrpActionItem();
    }

    // Restart is only valid when PCLKB equals ADCLK
    private void checkGrpActionItem() {
        // Reads the option's selection rather than the combo text, so the choice survives the item
        // list being replaced below.
        String item = optcmbGRPAction.getSelection().getName();
        boolean hasErr = false;

        double ratio = pclkb / adclk;
        // Example: PCLKB 60 and ADCLK 120 give a ratio of 0.5. A non-restart choice then gets the
        // reduced list, while an existing restart choice keeps the full list so it can still be
        // shown and is flagged if the combo is enabled. A ratio of 1.0 gets the full list.
        if (!CompareTwovalue.isEqual(ratio,1.0)) {
            if (item.equals(Messages.ItemRestart)) {
                cmbGRPAction.setItems(GRPACtionItems);
                if (cmbGRPAction.getEnabled()) {
                    hasErr = true;
                }
            } else {
                cmbGRPAction.setItems(GRPACtionItems2);
            }
        } else {
            cmbGRPAction.setItems(GRPACtionItems);
        }

        // setItems clears the selection, so the saved item is selected again. If it is absent,
        // indexOf returns -1, which select ignores.
        cmbGRPAction.select(cmbGRPAction.indexOf(item));
        // Show/ hide message
        if (hasErr) {
            ctlGrpAction.show();
            
        } else {
            ctlGrpAction.hide();
        }

    }

    // Dont' allow set same trigger A for trigger B.
    @Override
    protected boolean refreshS12adpage() {
        // The base result is returned unchanged; the same-trigger check only adds its side effect.
        boolean needRefresh = super.refreshS12adpage();
        checkSametrigger();
        return needRefresh;
    }

    // Only enable same trigger when enable DoubleMode
    @Override
    protected void checkSametrigger() {
        super.checkSametrigger();

        // Compare trigger A and trigger B
        boolean haserrorA = optcmbStarttriggerA.getSelection().getName().equals(optcmbStarttriggerB.getSelection().getName());
        // Add/remove items for trigger A
        refreshTriggerAItems(optcmbStarttriggerA.getSelection().getName(), haserrorA);
    }
    // Add message for same trigger A.    
    protected void refreshTriggerAItems(String adTrigger, boolean haserrorA) {
        // In double trigger mode, an ADTRG choice for A is always an error, and the message names
        // the double trigger mode checkbox. Any other A choice is offered the trigger B list.
        // Outside double mode, A gets its own list.
        if (optchkDoublemode.isActive("Use")) {
            if (adTrigger.equals(Messages.itemADTRG)) {
                haserrorA = true;

                // show error pop-up A       
                ctlERRTriggerA.setDescriptionText(Messages.errNotvalidbcsOthers.replace("xxxx", chkDBTmode.getText()));
                cmbTriggerA.setItems(triggerItemsA);

            } else {
                cmbTriggerA.setItems(triggerItems);
            }

        } else {
            cmbTriggerA.setItems(triggerItemsA);
        }
        // Selects the option's trigger by name in whichever list was just set; seterror then shows
        // or hides the A marker.
        cmbTriggerA.select(cmbTriggerA.indexOf(adTrigger));

        // show/hide error pop-up for triggerA
        seterror(ctlERRTriggerA, haserrorA);
    }


    // Scan time for RX64M
    @Override
    protected void displayTotalconvertiotime() {
        // A new calculator is created on each call; gettCONV resets its shared tSPLn, so one
        // instance serves groups A and B in turn.
        CalculateADConverTimeRX64M adConvertTime = new CalculateADConverTimeRX64M();

        // Group A
        double timeDA = adConvertTime.gettDValue(cmbTriggerA, cmbSFDvoltage, cmbGRPAction, pclkb, adclk);
        double timeDB = adConvertTime.gettDValue(cmbTriggerB, cmbSFDvoltage, cmbGRPAction, pclkb, adclk); // Group B

        double timeSPLSH = adConvertTime.gettSPLSHValue(sampletimeInputs, adclk);

        double timeDIS = adConvertTime.gettDISValue(cmbDDperiod, adclk);
        double timeDIAG = adConvertTime.gettDIAGValue(sampletimeInputs, cmbSFDvoltage, cmbDataAccuary, adclk);

        double timeCONVA = adConvertTime.gettCONV(rdoANGrpA, cmbDataAccuary, sampletimeInputs, adclk);

        double timeCONVB = adConvertTime.gettCONV(rdoANGrpB, cmbDataAccuary, sampletimeInputs, adclk);
        double timeED = adConvertTime.gettED(pclkb, adclk);

        // Only group A adds timeDIS; both groups share timeSPLSH, timeDIAG and timeED.
        double timeSCANA = timeDA + timeSPLSH + timeDIS + timeDIAG + timeCONVA + timeED;
        // Rounds the total by formatting it with df and parsing it back, then puts it into the
        // label in place of the "oooooooooooo" placeholder.
        timeSCANA = Double.valueOf(df.format(timeSCANA));
        lblTotaltimeA.setText(Messages.TotalConvertTimeLabelA.replace("oooooooooooo", Double.toString(timeSCANA)));

        double timeSCANB = timeDB + timeSPLSH + timeDIAG + timeCONVB + timeED;
        timeSCANB = Double.valueOf(df.format(timeSCANB));
        lblTotaltimeB.setText(Messages.TotalConvertTimeLabelB.replace("oooooooooooo", Double.toString(timeSCANB)));

    }

	/**
	 * A channel of "0" selects the ad0 voltage list; any other value, null included, selects ad1.
	 */
	private void initializeCmbVoltageUsedRX64M() {
		String[] selfDFvoltageItemsRX64M;
		if ("0".equals(channel))
			selfDFvoltageItemsRX64M = selfDFvoltageItems_ad0;
		else
			selfDFvoltageItemsRX64M = selfDFvoltageItems_ad1;
        cmbSFDvoltage.setItems(selfDFvoltageItemsRX64M);
    }
    
	protected SelectionAdapter cmbSFDvoltageSelectionListernerRX64M = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
		    String[] selfDFvoltageItemsRX64M;
		    if ("0".equals(channel))
		    	selfDFvoltageItemsRX64M = selfDFvoltageItems_ad0;
		    else
		    	selfDFvoltageItemsRX64M = selfDFvoltageItems_ad1;
			// Indexes the channel's item list with each index of valuesSDFvoltage, so it relies on
			// the item list being at least as long; with no match the option stays unchanged.
			for (int i = 0; i < valuesSDFvoltage.length; i++) {
				if (cmbSFDvoltage.getText().equals(selfDFvoltageItemsRX64M[i])) {
					optcmbSDFvoltage.setSelection(valuesSDFvoltage[i]);
					break;
				}
			}
		}
	};
}
