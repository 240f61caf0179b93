/*
 * Keeps the widgets of a shared GRPSComposite in step with its option, item and input-socket
 * models. Each inner class listens for one setting. When it fires, it reads the model's current
 * state from the composite, selects the matching SWT checkbox, radio, combo entry or text, and
 * then calls the composite's refresh, validation and total-conversion-time methods in a fixed
 * order. Every listener works only through the one composite reference given to the constructor
 * and keeps no state of its own. Several listeners treat a null event as a request to resync every
 * entry of a keyed option map instead of just the one that changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;

public class GRPSCompositeOptionListeners {
    /**
     * The composite whose option models and widgets every inner listener reads and writes; set
     * once in the constructor and reached by all listeners through the enclosing instance.
     */
    private GRPSComposite			grpsComposite;
    
    protected InputClockBValueListener inputClockBValueListener;
    protected InputClockCValueListener inputClockCValueListener;
    protected InputClockDValueListener inputClockDValueListener;
    protected InputClockIValueListener inputClockIValueListener;
    protected InputClockBListener inputClockBListener;
    protected InputClockCListener inputClockCListener;
    protected InputClockDListener inputClockDListener;
    protected InputClockIListener inputClockIListener;
    protected OptDoublemodeListener optDoublemodeListener;
    protected OptrdoANChanListener optrdoANChanListener;
    protected OptTriggerAListener optTriggerAListener;
    protected OptTriggerBListener optTriggerBListener;
    protected OptionAnChanAddListener optionAnChanAddListener;
    protected OptcmbSDFmodeListener optcmbSDFmodeListener;
    protected OptcmbSDFvoltageListener optcmbSDFvoltageListener;
    protected OptcmbDDchargeListener optcmbDDchargeListener;
    protected OptcmbDDperiodListener optcmbDDperiodListener;
    protected OptchkDSHAN000Listener optchkDSHAN000Listener;
    protected OptchkDSHAN001Listener optchkDSHAN001Listener;
    protected OptchkDSHAN002Listener optchkDSHAN002Listener;
    protected OptchkS12ADIListener optchkS12ADIListener;
    protected OptcmbS12ADIpriorityListener optcmbS12ADIpriorityListener;
    protected OptchkS12GBADIListener optchkS12GBADIListener;
    protected OptcmbS12GBADIPriorityListener optcmbS12GBADIPriorityListener;
    protected OptcmbGRPPriorityListener optcmbGRPPriorityListener;
    protected OptcmbGRPActionListener optcmbGRPActionListener;
    protected OptcmbDataplacementListener optcmbDataplacementListener;
    protected OptcmbAutocleanListener optcmbAutocleanListener;
    protected OptcmbCountmodeListener optcmbCountmodeListener;
    protected OptcmbValuecountListener optcmbValuecountListener;
    protected OptcmbResolutionListener optcmbResolutionListener;
    protected OptWindowFunListener optWindowFunListener;
    protected OptchkCMPAListener optchkCMPAListener;
    protected OptcmbCMPAListener optcmbCMPAListener;
    protected ValData0AListener valData0AListener;
    protected ValData1AListener valData1AListener;
    protected ValSamplingtimeListener valSamplingtimeListener;
    protected ValTempWaitListener valTempWaitListener;
    protected OptchkCompareInterruptListener optchkCompareInterruptListener;
    protected OptcmbIntGBL1PriorityListener optcmbIntGBL1PriorityListener;
    
    /**
     * Stores the composite and then builds one instance of each listener. The listener
     * constructors are the default ones and touch nothing, so the composite's widgets and options
     * need only exist by the time an event is delivered, not when this constructor runs.
     */
    public GRPSCompositeOptionListeners(GRPSComposite grpsComposite) {
        super();
        this.grpsComposite = grpsComposite;

        this.inputClockBValueListener = new InputClockBValueListener();
        this.inputClockBListener = new InputClockBListener();
        this.inputClockCValueListener = new InputClockCValueListener();
        this.inputClockCListener = new InputClockCListener();
        this.inputClockDListener = new InputClockDListener();
        this.inputClockDValueListener = new InputClockDValueListener();
        this.inputClockIListener = new InputClockIListener();
        this.inputClockIValueListener = new InputClockIValueListener();
        this.optDoublemodeListener = new OptDoublemodeListener();
        this.optrdoANChanListener = new OptrdoANChanListener();
        this.optTriggerAListener = new OptTriggerAListener();
        this.optTriggerBListener = new OptTriggerBListener();
        this.optionAnChanAddListener = new OptionAnChanAddListener();
        this.optcmbSDFmodeListener = new OptcmbSDFmodeListener();
        this.optcmbSDFvoltageListener = new OptcmbSDFvoltageListener();
        this.optcmbDDchargeListener = new OptcmbDDchargeListener();
        this.optcmbDDperiodListener = new OptcmbDDperiodListener();
        this.optchkDSHAN000Listener = new OptchkDSHAN000Listener();
        this.optchkDSHAN001Listener = new OptchkDSHAN001Listener();
        this.optchkDSHAN002Listener = new OptchkDSHAN002Listener();
        this.optchkS12ADIListener = new OptchkS12ADIListener();
        this.optcmbIntGBL1PriorityListener = new OptcmbIntGBL1PriorityListener();
        this.optcmbGRPActionListener = new OptcmbGRPActionListener();
        this.optcmbDataplacementListener = new OptcmbDataplacementListener();
        this.optcmbAutocleanListener = new OptcmbAutocleanListener();
        this.optcmbCountmodeListener = new OptcmbCountmodeListener();
        this.optcmbValuecountListener = new OptcmbValuecountListener();
        this.optcmbResolutionListener = new OptcmbResolutionListener();
        this.optWindowFunListener = new OptWindowFunListener();
        this.optchkCMPAListener = new OptchkCMPAListener();
        this.optcmbCMPAListener = new OptcmbCMPAListener();
        this.valData0AListener = new ValData0AListener();
        this.valData1AListener = new ValData1AListener();
        this.valSamplingtimeListener = new ValSamplingtimeListener();
        this.valTempWaitListener = new ValTempWaitListener();
        this.optchkCompareInterruptListener = new OptchkCompareInterruptListener();
        this.optcmbS12ADIpriorityListener = new OptcmbS12ADIpriorityListener();
        this.optchkS12GBADIListener = new OptchkS12GBADIListener();
        this.optcmbS12GBADIPriorityListener = new OptcmbS12GBADIPriorityListener();
        this.optcmbGRPPriorityListener = new OptcmbGRPPriorityListener();
        this.optcmbIntGBL1PriorityListener = new OptcmbIntGBL1PriorityListener();
        
    }
    
    /**
     * Reacts to a new value on the clock B socket by passing that socket to the composite's
     * inputClockValueupdate, which does all the recomputation; the event itself is not read, so a
     * null event behaves the same.
     */
    protected class InputClockBValueListener implements IInputSocketValueListener {

        @Override
        public void valueChanged(final InputSockectValueEvent event) {
            grpsComposite.inputClockValueupdate(grpsComposite.inputSocketClockB);
        }

    }

    /**
     * Mirrors a new input chosen for the clock B socket into the socket's own selection, using the
     * input's id. A null event is ignored and leaves the selection as it was; a non-null event
     * must carry a non-null input.
     */
    protected class InputClockBListener implements IInputSocketInputListener{
        @Override
        public void inputChanged(final InputSockectInputEvent event) {
            if (event != null) {
                grpsComposite.inputSocketClockB.setSelection(event.getInput().getId());
            }
        }

    }
    
    /**
     * Same as the clock B value listener but hands over the clock C socket.
     */
    protected class InputClockCValueListener implements IInputSocketValueListener {

        @Override
        public void valueChanged(final InputSockectValueEvent event) {
            grpsComposite.inputClockValueupdate(grpsComposite.inputSocketClockC);
        }

    }

    /**
     * Same as the clock B input listener but writes the selection of the clock C socket.
     */
    protected class InputClockCListener implements IInputSocketInputListener {
        @Override
        public void inputChanged(final InputSockectInputEvent event) {
            if (event != null) {
                grpsComposite.inputSocketClockC.setSelection(event.getInput().getId());
            }
        }

    }

    /**
     * Same as the clock B value listener but hands over the clock D socket.
     */
    protected class InputClockDValueListener implements IInputSocketValueListener {

        @Override
        public void valueChanged(final InputSockectValueEvent event) {
            grpsComposite.inputClockValueupdate(grpsComposite.inputSocketClockD);
        }

    }

    /**
     * Same as the clock B input listener but writes the selection of the clock D socket.
     */
    protected class InputClockDListener implements IInputSocketInputListener {
        @Override
        public void inputChanged(final InputSockectInputEvent event) {
            if (event != null) {
                grpsComposite.inputSocketClockD.setSelection(event.getInput().getId());
            }
        }

    }
    
    protected class InputClockIListener implements IInputSocketInputListener {
        @Override
        public void inputChanged(final InputSockectInputEvent event) {
            if (event != null) {
                grpsComposite.inputSocketClockI.setSelection(event.getInput().getId());
            }
        }

    }
    
    protected class InputClockIValueListener implements IInputSocketValueListener {

        @Override
        public void valueChanged(final InputSockectValueEvent event) {
            if (grpsComposite.inputSocketClockI.getValue() != null) {
                final Double frequency = (Double)grpsComposite.inputSocketClockI.getValue();
                // A zero frequency is skipped entirely, so iclk and the values derived from it
                // keep their previous state rather than being recomputed from zero.
                if (Double.compare(frequency, new Double(0)) != 0) {
                    // Converts hertz to megahertz, for example 32000000.0 becomes iclk 32.0, and
                    // 8000000.0 becomes 8.0.
                    grpsComposite.iclk = frequency / 1000000;

                    // These refreshes take no arguments and run only after iclk holds the new
                    // value, so the sampling-time range and the temperature wait time see the
                    // updated clock.
                    grpsComposite.refreshInputsamplingtimeRange();

                    grpsComposite.setTempwaitTime();
                }
            }
        }
    }
    
    /**
     * Recomputes the temperature wait time on any input change; the event's content is not used.
     */
    protected class ValTempWaitListener implements IItemInputListener{
        
        @Override
        public void inputChanged(final ItemInputEvent event) {
            grpsComposite.setTempwaitTime();
        }

    }
    
    /**
     * Mirrors the double-mode option into the chkDBTmode checkbox: "Use" checks it and "Unuse"
     * clears it. If neither value is active, the checkbox is left alone, but the page refresh
     * below still runs.
     */
    protected class OptDoublemodeListener implements IOptionSelectionListener{
        
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            
            if (grpsComposite.optchkDoublemode.isActive("Use")) {
                grpsComposite.chkDBTmode.setSelection(true);
            }else if(grpsComposite.optchkDoublemode.isActive("Unuse")){
                grpsComposite.chkDBTmode.setSelection(false);
            }

            // Only when refreshS12adpage returns true, a synthetic SWT.Selection is sent to the
            // Temperature and Internal radios of both the unused and the group A maps, so their
            // own selection handlers run again on the rebuilt page. Both maps must contain those
            // two keys, or get returns null and the call throws.
            if(grpsComposite.refreshS12adpage()){
                // With a null event argument, SWT's notifyListeners creates an empty event for the
                // listeners.
                grpsComposite.rdoANUnused.get("Temperature").notifyListeners(SWT.Selection, null);
                grpsComposite.rdoANUnused.get("Internal").notifyListeners(SWT.Selection, null);
                grpsComposite.rdoANGrpA.get("Temperature").notifyListeners(SWT.Selection, null);
                grpsComposite.rdoANGrpA.get("Internal").notifyListeners(SWT.Selection, null);
            };
        }
    }
    
    /**
     * For a non-null event, finds the map entry whose option equals the event's option and applies
     * only that entry, stopping at the first match. If no entry matches, nothing is applied, but
     * the refreshes below still run. A null event applies every entry in map iteration order, as a
     * full resync.
     */
    protected class OptrdoANChanListener implements IOptionSelectionListener{
        
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (event != null) {
                for (final Map.Entry<String, IOption> opt : grpsComposite.optrdoANChanInput.entrySet()) {
                    if (event.getOption().equals(opt.getValue())) {
                        grpsComposite.optrdoANInputchan(opt);
                        break;
                    }
                }
            }else{
                for (final Map.Entry<String, IOption> opt : grpsComposite.optrdoANChanInput.entrySet()) {
                    grpsComposite.optrdoANInputchan(opt);
                }
            }

            // These four refreshes run once after the channel updates rather than once per entry,
            // so in the null-event case they see all channels already assigned.
            grpsComposite.refreshDDSitems();
            grpsComposite.refreshRefrangeValidation();
            grpsComposite.displayTotalconvertiotime();
            grpsComposite.checkChanForConverter();
        }
    }
    
    /**
     * Selects the trigger A combo entry whose text equals the name of the option's selection. If
     * that name is not in the combo, indexOf returns -1, which SWT's Combo.select ignores, so the
     * previous selection stays. The note label, the same-trigger check against trigger B and the
     * total time are then refreshed in that order.
     */
    protected class OptTriggerAListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            final String item = grpsComposite.optcmbStarttriggerA.getSelection().getName();
            grpsComposite.cmbTriggerA.select(grpsComposite.cmbTriggerA.indexOf(item));
            grpsComposite.refreshTriggerNote(grpsComposite.cmbTriggerA, grpsComposite.lblNoteA);
            grpsComposite.checkSametrigger();
            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Same steps as the trigger A listener but with the trigger B combo and note label; the
     * same-trigger check runs from both sides.
     */
    protected class OptTriggerBListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            final String item = grpsComposite.optcmbStarttriggerB.getSelection().getName();
            grpsComposite.cmbTriggerB.select(grpsComposite.cmbTriggerB.indexOf(item));
            grpsComposite.refreshTriggerNote(grpsComposite.cmbTriggerB, grpsComposite.lblNoteB);
            grpsComposite.checkSametrigger();
            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Mirrors the S12ADI interrupt option into its checkbox and enables the priority label and
     * combo only while "Use" is active. Any other value clears the checkbox and disables both.
     */
    protected class OptchkS12ADIListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            grpsComposite.chkS12ADI.setSelection(grpsComposite.optchkS12ADIinterrupt.isActive("Use"));
            grpsComposite.lblS12ADIPriority.setEnabled(grpsComposite.optchkS12ADIinterrupt.isActive("Use"));
            grpsComposite.cmbS12ADIPriority.setEnabled(grpsComposite.optchkS12ADIinterrupt.isActive("Use"));
        }
    }
    
    /**
     * Copies the S12ADI priority option's selected name into its combo through setProrityItem.
     */
    protected class OptcmbS12ADIpriorityListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            setProrityItem(grpsComposite.optcmbS12ADIpriority, grpsComposite.cmbS12ADIPriority);
        }
    }
    
    /**
     * Same as the S12ADI listener but for the S12GBADI interrupt checkbox, priority label and
     * priority combo.
     */
    protected class OptchkS12GBADIListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            grpsComposite.chkS12GBADI.setSelection(grpsComposite.optchkS12GBADIinterrupt.isActive("Use"));
            grpsComposite.lblS12GBADIPriority.setEnabled(grpsComposite.optchkS12GBADIinterrupt.isActive("Use"));
            grpsComposite.cmbS12GBADIPriority.setEnabled(grpsComposite.optchkS12GBADIinterrupt.isActive("Use"));
        }
    }
    
    /**
     * Copies the S12GBADI priority option's selected name into its combo through setProrityItem.
     */
    protected class OptcmbS12GBADIPriorityListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            setProrityItem(grpsComposite.optcmbS12GBADIpriority,grpsComposite. cmbS12GBADIPriority);
        }
    }
    
    /**
     * Uses the same match-one-or-resync-all pattern as the analog channel listener: a non-null
     * event updates only the entry whose option equals the event's option, and a null event
     * updates every entry.
     */
    protected class OptionAnChanAddListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (event != null) {
                for (final Map.Entry<String, IOption> opt : grpsComposite.optionAncheckAdd.entrySet()) {
                    if (event.getOption().equals(opt.getValue())) {
                        optAncheckAdd(opt);
                        break;
                    }
                }
            }else{
                for (final Map.Entry<String, IOption> opt : grpsComposite.optionAncheckAdd.entrySet()) {
                    optAncheckAdd(opt);
                }
            }
        }

        /**
         * Looks up the checkbox under the same key in chkANinAdd, so that map must hold every key
         * of optionAncheckAdd. Reference-range validation runs once per updated entry, so in the
         * null-event case it runs once for each entry.
         */
        protected void optAncheckAdd(final Map.Entry<String, IOption> opt) {
            grpsComposite.chkANinAdd.get(opt.getKey()).setSelection(opt.getValue().isActive("Use"));
            grpsComposite.refreshRefrangeValidation();
        }
    }
    
    /**
     * Mirrors the DSH option for channel 000 into its checkbox and then, in order, updates which
     * DSH sampling controls are enabled, checks them, and redisplays the total conversion time.
     * The checkbox is set first so these steps see the new state.
     */
    protected class OptchkDSHAN000Listener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            grpsComposite.chkDSHAN000.setSelection(grpsComposite.optchkDSHAN000.isActive("Use"));

            grpsComposite.enableDSHsampling();
            grpsComposite.checkDSHsampling();
            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Same sequence as the channel 000 listener, driven by the channel 001 option and checkbox.
     */
    protected class OptchkDSHAN001Listener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            grpsComposite.chkDSHAN001.setSelection(grpsComposite.optchkDSHAN001.isActive("Use"));

            grpsComposite.enableDSHsampling();
            grpsComposite.checkDSHsampling();
            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Same sequence as the channel 000 listener, driven by the channel 002 option and checkbox.
     */
    protected class OptchkDSHAN002Listener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            grpsComposite.chkDSHAN002.setSelection(grpsComposite.optchkDSHAN002.isActive("Use"));

            grpsComposite.enableDSHsampling();
            grpsComposite.checkDSHsampling();
            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Maps the active value to a combo index by its position in valuesGRPpriority: value 0 selects
     * entry 0 and value 1 selects entry 1. The combo's items must be in the same order as that
     * array. If neither is active, the combo is unchanged, but the dependent priority items are
     * still refreshed.
     */
    protected class OptcmbGRPPriorityListener implements IOptionSelectionListener{
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (grpsComposite.optcmbGRPPriority.isActive(AbstractGRPSLayout.valuesGRPpriority[0])) {
                grpsComposite.cmbGroupPriority.select(0);
            }else if (grpsComposite.optcmbGRPPriority.isActive(AbstractGRPSLayout.valuesGRPpriority[1])) {
                grpsComposite.cmbGroupPriority.select(1);
            }
            grpsComposite.refreshGRPPriorityItems();
        }
    }
    
    /**
     * Selects the group-action combo entry by the text of the option's selected name; an unknown
     * name gives -1, which Combo.select ignores. Group priority items are then refreshed, as after
     * a priority change.
     */
    protected class OptcmbGRPActionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            final String item = grpsComposite.optcmbGRPAction.getSelection().getName();
            grpsComposite.cmbGRPAction.select(grpsComposite.cmbGRPAction.indexOf(item));
            grpsComposite.refreshGRPPriorityItems();
        }
    }
    
    /**
     * Maps the active value to combo entry 0, 1 or 2 by its position in valuesDDcharge. Only the
     * first three values are checked, and if none is active the combo keeps its selection. The DDS
     * items and the total conversion time are then refreshed.
     */
    protected class OptcmbDDchargeListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (grpsComposite.optcmbDDcharge.isActive(AbstractGRPSLayout.valuesDDcharge[0])) {
                grpsComposite.cmbDDcharge.select(0);
            }else if (grpsComposite.optcmbDDcharge.isActive(AbstractGRPSLayout.valuesDDcharge[1])) {
                grpsComposite.cmbDDcharge.select(1);
            }else if (grpsComposite.optcmbDDcharge.isActive(AbstractGRPSLayout.valuesDDcharge[2])) {
                grpsComposite.cmbDDcharge.select(2);
            }
            
            grpsComposite.refreshDDSitems();
            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Selects the combo entry whose text equals the selected option's name, then redisplays the
     * total time. An index of -1 from a missing name is ignored by Combo.select.
     */
    protected class OptcmbDDperiodListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            final String item = grpsComposite.optcmbDDperiod.getSelection().getName();
            final int index = grpsComposite.cmbDDperiod.indexOf(item);
            
            grpsComposite.cmbDDperiod.select(index);

            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Scans the whole valuesSDFvoltage array and selects the combo entry at the index of the first
     * active value. For example, if the value at index 2 is active, entry 2 is selected. The
     * combo's items must follow the array's order; with no active value nothing changes.
     */
    protected class OptcmbSDFvoltageListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            for (int i = 0; i < AbstractGRPSLayout.valuesSDFvoltage.length; i++) {
                if (grpsComposite.optcmbSDFvoltage.isActive(AbstractGRPSLayout.valuesSDFvoltage[i])) {
                    grpsComposite.cmbSFDvoltage.select(i);
                    break;
                }
            }
        }
    }
    
    /**
     * Selects the combo entry in the same way as the voltage listener, then refreshes the SDF
     * items before the DDS items and the total time, so the DDS refresh runs after the SDF
     * controls are updated.
     */
    protected class OptcmbSDFmodeListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            for (int i = 0; i < AbstractGRPSLayout.valuesSDFmode.length; i++) {
                if (grpsComposite.optcmbSDFmode.isActive(AbstractGRPSLayout.valuesSDFmode[i])) {
                    grpsComposite.cmbSFDmode.select(i);
                    break;
                }
            }
            grpsComposite.refreshSDFitems();
            grpsComposite.refreshDDSitems();
            grpsComposite.displayTotalconvertiotime();
        }
    }
    
    /**
     * Maps value 0 or 1 of valuesDataplacement to combo entry 0 or 1; with neither active, the
     * combo is left unchanged.
     */
    protected class OptcmbDataplacementListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (grpsComposite.optcmbDataplacement.isActive(AbstractGRPSLayout.valuesDataplacement[0])) {
                grpsComposite.cmbDataplacement.select(0);
            }else if (grpsComposite.optcmbDataplacement.isActive(AbstractGRPSLayout.valuesDataplacement[1])) {
                grpsComposite.cmbDataplacement.select(1);
            }
        }
    }
    
    /**
     * Maps value 0 or 1 of valuesAutoclean to combo entry 0 or 1; with neither active, the combo
     * is left unchanged.
     */
    protected class OptcmbAutocleanListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (grpsComposite.optcmbAutoclean.isActive(AbstractGRPSLayout.valuesAutoclean[0])) {
                grpsComposite.cmbAutoclean.select(0);
            }else if (grpsComposite.optcmbAutoclean.isActive(AbstractGRPSLayout.valuesAutoclean[1])) {
                grpsComposite.cmbAutoclean.select(1);
            }
        }
    }
    
    /**
     * Maps value 0, 1 or 2 of valuesResolution to entry 0, 1 or 2 of cmbDataAccuary. It then
     * re-runs the value-count check with the value-count option's current id and display name,
     * followed by reference-range validation and the total conversion time.
     */
    protected class OptcmbResolutionListener implements IOptionSelectionListener{
        
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (grpsComposite.optcmbResolution.isActive(AbstractGRPSLayout.valuesResolution[0])) {
                grpsComposite.cmbDataAccuary.select(0);
            }else if (grpsComposite.optcmbResolution.isActive(AbstractGRPSLayout.valuesResolution[1])) {
                grpsComposite.cmbDataAccuary.select(1);
            } else if (grpsComposite.optcmbResolution.isActive(AbstractGRPSLayout.valuesResolution[2])) {
                grpsComposite.cmbDataAccuary.select(2);
            }
            
            final String comboItem = grpsComposite.optcmbValuecount.getSelection().getName();
            final String optValue = grpsComposite.optcmbValuecount.getSelection().getId();
            grpsComposite.checkValuecount(optValue,  comboItem);
            grpsComposite.refreshRefrangeValidation();
            grpsComposite.displayTotalconvertiotime();
        }
        
    }
    
    /**
     * Before selecting the count-mode entry, rewrites the value-count error text by replacing
     * every "xxxx" in the message with the count-mode label's current text. The error therefore
     * names that label. The value-count id and name are read first and then passed to
     * checkValuecount after the combo is updated.
     */
    private class OptcmbCountmodeListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            final String comboItem = grpsComposite.optcmbValuecount.getSelection().getName();
            final String optValue = grpsComposite.optcmbValuecount.getSelection().getId();
            final String errDescipt = Messages.errNotvalidbcsOthers.replace("xxxx", grpsComposite.lblCountmode.getText());
            grpsComposite.ctlERRValuecount.setDescriptionText(errDescipt);
            if (grpsComposite.optcmbCountmode.isActive(AbstractGRPSLayout.valuesCountmode[0])) {
                grpsComposite.cmbCountmode.select(0);
            }else if(grpsComposite.optcmbCountmode.isActive(AbstractGRPSLayout.valuesCountmode[1])){
                grpsComposite.cmbCountmode.select(1);
            }
            grpsComposite.checkValuecount(optValue, comboItem);
            grpsComposite.refreshRefrangeValidation();
        }
    }
    
    /**
     * Re-checks the value count with the option's selected id and display name, then re-runs
     * reference-range validation; the total conversion time is not redisplayed here.
     */
    protected class OptcmbValuecountListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            final String comboItem = grpsComposite.optcmbValuecount.getSelection().getName();
            final String optvalue = grpsComposite.optcmbValuecount.getSelection().getId();
            grpsComposite.checkValuecount(optvalue, comboItem);
            grpsComposite.refreshRefrangeValidation();
        }
    }
    
    /**
     * Mirrors the window-function option into its pair of radios, refreshes the window-function
     * items only while their group is enabled, and then always refreshes the compare A level.
     */
    protected class OptWindowFunListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            // The radio that matches the active value is set and the other is cleared. If neither
            // value is active, both radios are left as they are.
            if(grpsComposite.optWindowFun.isActive("WDFUse")){
            	grpsComposite.rdoWDFenable.setSelection(true);
            	grpsComposite.rdoWDFdisable.setSelection(false);
            }else if(grpsComposite.optWindowFun.isActive("WDFUnuse")){
            	grpsComposite.rdoWDFdisable.setSelection(true);
            	grpsComposite.rdoWDFenable.setSelection(false);
            }
            
            if(grpsComposite.grpWindowFun.getEnabled()){
            	grpsComposite.enableWDFitems();
            }
            
            grpsComposite.refreshCompareALevel();
        }
    }
    
    /**
     * Copies the trimmed data 0A input into its text field only when it differs from the field's
     * trimmed text. For example, an input of " 1A " and a field showing "1A " compare equal, so
     * setText is skipped and no extra SWT modify event is raised. The compare reference data is
     * then set from the field in every case.
     */
    private class ValData0AListener implements IItemInputListener {
        @Override
        public void inputChanged(final ItemInputEvent event) {
            final String input = grpsComposite.valData0A.getInput().trim();
            if (!grpsComposite.txtWNDdata0A.getText().trim().equals(input)) {
            	grpsComposite.txtWNDdata0A.setText(input);
            }
            grpsComposite.setCompareRefData(grpsComposite.txtWNDdata0A);
        }
   }
    
    /**
     * Same as the data 0A listener but for the data 1A input and its text field.
     */
    private class ValData1AListener implements IItemInputListener {
        @Override
        public void inputChanged(final ItemInputEvent event) {
            final String input = grpsComposite.valData1A.getInput().trim();
            if (!grpsComposite.txtWNDdata1A.getText().trim().equals(input)) {
            	grpsComposite.txtWNDdata1A.setText(input);
            }
            grpsComposite.setCompareRefData(grpsComposite.txtWNDdata1A);
        }
   }
    
    /**
     * Uses the match-one-or-resync-all pattern over the compare A check options: a non-null event
     * applies only the matching entry, and a null event applies every entry. The cast to Object
     * does not change which equals method runs.
     */
    protected class OptchkCMPAListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (event != null) {
            	for (final Map.Entry<String, IOption> opt : grpsComposite.optchkCMPA.entrySet()) {
                    if (((Object) event.getOption()).equals(opt.getValue())) {
                    	grpsComposite.optchkCMPAchan(opt);
                        break;
                    }
                }
            }else{
            	for (final Map.Entry<String, IOption> opt : grpsComposite.optchkCMPA.entrySet()) {
                	grpsComposite.optchkCMPAchan(opt);
                }
            }
        }

    }
    
    /**
     * Validates only the sampling-time item that equals the event's item, or every item when the
     * event is null. The total conversion time is then redisplayed once, whether or not a match
     * was found.
     */
    protected class ValSamplingtimeListener implements IItemInputListener {

        @Override
        public void inputChanged(final ItemInputEvent event) {
        	if (event != null) {
                for (final Map.Entry<String, IDynamicItem> inputitem : grpsComposite.valSamplingtime.entrySet()) {
                    if (((Object) event.getItem()).equals(inputitem.getValue())) {
                    	grpsComposite.checkValidation(inputitem);
                        break;
                    }
                }
            }else{
            	for (final Map.Entry<String, IDynamicItem> inputitem : grpsComposite.valSamplingtime.entrySet()) {
                	grpsComposite.checkValidation(inputitem);
                }
            }
            grpsComposite.displayTotalconvertiotime();
        }

    }
    
    /**
     * Applies the compare A level for the entry whose option matches the event, or for every entry
     * when the event is null, in the same way as the check-option listener.
     */
    protected class OptcmbCMPAListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            if (event != null) {
                for (final Map.Entry<String, IOption> opt : grpsComposite.optcmbCMPA.entrySet()) {
                    if (((Object) event.getOption()).equals(opt.getValue())) {
                    	grpsComposite.optcmbCMPALevel(opt);
                        break;
                    }
                }
            }else{
                for (final Map.Entry<String, IOption> opt : grpsComposite.optcmbCMPA.entrySet()) {
                	grpsComposite.optcmbCMPALevel(opt);
                }
            }
        }
    }
    
    /**
     * Mirrors the compare interrupt option into its checkbox, checked only when "Use" is active,
     * and then refreshes the advanced priority controls, which run after the checkbox holds the
     * new state.
     */
    protected class OptchkCompareInterruptListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
        	grpsComposite.chkS12CMPAI.setSelection(grpsComposite.optchkS12CMPAIinterrupt.isActive("Use"));
        	grpsComposite.refreshAdvancePriority();
        }
    }
    
    /**
     * Copies the group BL1 priority option's selected name into its combo through setProrityItem.
     */
    protected class OptcmbIntGBL1PriorityListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            setProrityItem(grpsComposite.optcmbGroupBL1priority, grpsComposite.cmbGrpBL1priority);
        }
    }
    
    /**
     * Selects the combo entry whose text equals the name of the option's current selection. The
     * option must have a selection, or getSelection returns null and getName throws. A name
     * missing from the combo gives index -1, which SWT's Combo.select ignores, so the combo keeps
     * its previous selection.
     */
    protected void setProrityItem(final IOption optcmbIntpriority, final Combo cmbIntPriority) {
        final String item = optcmbIntpriority.getSelection().getName();
        final int index = cmbIntPriority.indexOf(item);
        cmbIntPriority.select(index);
    }
}
