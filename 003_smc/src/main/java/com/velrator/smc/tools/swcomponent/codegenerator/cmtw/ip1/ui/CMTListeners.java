package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This class defines all listeners that are used on the CMT UI.
 * 
 */
public class CMTListeners {

    /**
     * private member as reference to CMTComposite
     */

    private CMTComposite cmtUI = null;

    /**
     * NOTINT is returned for any parse failure, including empty text and fractional text in count
     * mode.
     */
    private enum TextErrorType {
        NOERROR, NOTINT, NOTINRANGE
    };

    private boolean countUnit = false;
    /**
     * These defaults apply until the clock socket reports a value. A dividerValue of 8 matches
     * "Devide8".
     */
    private double pclkValue = 6000.0;
    private short dividerValue = 8;
    private int unitScale = 1000000;
    /**
     * Both are 0.0 until updateIntervalRange has run.
     */
    private double intervalMax, intervalMin;
    private String errTipsStr = Messages.CMTW_InputErrTip;
    private String actualValueStr = Messages.CMTW_ActualValue;
    private String invalidValueStr = Messages.CMTW_InputInvalid;

    /**
     * The listeners call one another only when invoked, so the order of creation here does not
     * matter as long as all are built before any getter hands one out.
     */
    public CMTListeners(CMTComposite cmtUI) {
        this.cmtUI = cmtUI;

        optCountingClockListener = new OptCountingClockListener();
        itemIntervalValueListener = new ItemIntervalValueListener();
        optIntervalUnitListener = new OptIntervalUnitListener();

        itemRegisterInputListener = new ItemRegisterInputListener();
        optIntCMWIEnableListener = new OptIntCMWIEnableListener();
        optIntCMWIPriorityListener = new OptIntCMWIPriorityListener();

        inputSocketClockListener = new InputSocketClockListener();
        inputSocketInputClockListener = new InputSocketInputClockListener();

        itemRegisterValueListener = new ItemRegisterValueListener();

        btn8DevideListener = new Btn8DevideListener();
        btn32DevideListener = new Btn32DevideListener();
        btn128DevideListener = new Btn128DevideListener();
        btn512DevideListener = new Btn512DevideListener();

        txtIntervalValueModifyListener = new TxtIntervalValueModifyListener();
        cmbIntervalUnitListener = new CmbIntervalUnitListener();

        btnCMWIEnableListener = new BtnCMWIEnableListener();
        cmbCMWIPriorityListener = new CmbCMWIPriorityListener();

        txtIntervalValueMouseListener = new TxtIntervalValueMouseListener();
        txtRegisterValueModifyListener = new TxtRegisterValueModifyListener();

    }

    /**
     * Listener for Counter Clock
     * 
     */
    private class OptCountingClockListener implements IOptionSelectionListener {
        /**
         * This method is called when optCountingClock is changed.
         * 
         * @param evt
         *            is the Event for Counter Clock
         */
        public void selectionChanged(OptionSelectionEvent evt) {
            // This keeps the four divider buttons mutually exclusive and in step with the option.
            // An unknown id leaves the buttons and divider unchanged, but the range is still
            // refreshed.
            if (cmtUI.optCountingClock.isActive("Devide8")) {
                cmtUI.btn8Devide.setSelection(true);
                cmtUI.btn32Devide.setSelection(false);
                cmtUI.btn128Devide.setSelection(false);
                cmtUI.btn512Devide.setSelection(false);
                dividerValue = 8;
            } else if (cmtUI.optCountingClock.isActive("Devide32")) {
                cmtUI.btn8Devide.setSelection(false);
                cmtUI.btn32Devide.setSelection(true);
                cmtUI.btn128Devide.setSelection(false);
                cmtUI.btn512Devide.setSelection(false);
                dividerValue = 32;
            } else if (cmtUI.optCountingClock.isActive("Devide128")) {
                cmtUI.btn8Devide.setSelection(false);
                cmtUI.btn32Devide.setSelection(false);
                cmtUI.btn128Devide.setSelection(true);
                cmtUI.btn512Devide.setSelection(false);
                dividerValue = 128;
            } else if (cmtUI.optCountingClock.isActive("Devide512")) {
                cmtUI.btn8Devide.setSelection(false);
                cmtUI.btn32Devide.setSelection(false);
                cmtUI.btn128Devide.setSelection(false);
                cmtUI.btn512Devide.setSelection(true);
                dividerValue = 512;
            }
            refreshIntervalValueAndRelatedControls();

        }

    }

    /*
     * 
     * This class is the listener for optCountingClock
     */
    private OptCountingClockListener optCountingClockListener;

    /**
     * return the listener for optCountingClock.
     * @return the instance of listener.
     */
    public IOptionSelectionListener getOptCountingClockListener() {
        return optCountingClockListener;
    }

    /**
     * Listener for itemIntervalValue
     * 
     */
    private class ItemIntervalValueListener implements IItemInputListener {
        /**
         * This method is called when itemIntervalValue is changed.
         * 
         * @param evt
         *            is the Event for itemIntervalValue
         */
        public void inputChanged(ItemInputEvent evt) {
            // The text is written only when it differs, to avoid a needless modify event. The
            // text's modify listener writes the text back into the item.
            if (!cmtUI.txtIntervalValue.getText().equals(cmtUI.itemIntervalValue.getInput())) {
                cmtUI.txtIntervalValue.setText(cmtUI.itemIntervalValue.getInput());
            }
        }

    }

    /*
     * 
     * This class is the listener for itemIntervalValue
     */
    private ItemIntervalValueListener itemIntervalValueListener;

    /**
     * return the listener for itemIntervalValue.
     * @return the instance of listener.
     */
    public IItemInputListener getItemIntervalValueListener() {
        return itemIntervalValueListener;
    }

    /**
     * Listener for optIntervalUnit
     * 
     */
    private class OptIntervalUnitListener implements IOptionSelectionListener {
        /**
         * This method is called when optIntervalUnit is changed.
         * 
         * @param evt
         *            is the Event for optIntervalUnit
         */
        public void selectionChanged(OptionSelectionEvent evt) {
            // Combo indices 0 to 3 must match CmbIntervalUnitListener, updateIntervalRange,
            // getIntervalRange and updateActualInterValue.
            if (cmtUI.optIntervalUnit.isActive("ms")) {
                cmtUI.cmbIntervalUnit.select(0);
            } else if (cmtUI.optIntervalUnit.isActive("us")) {
                cmtUI.cmbIntervalUnit.select(1);
            } else if (cmtUI.optIntervalUnit.isActive("ns")) {
                cmtUI.cmbIntervalUnit.select(2);
            } else if (cmtUI.optIntervalUnit.isActive("Count")) {
                cmtUI.cmbIntervalUnit.select(3);
            }
            updateIntervalRange(cmtUI.cmbIntervalUnit);
        }

    }

    /*
     * 
     * This class is the listener for optIntervalUnit
     */
    private OptIntervalUnitListener optIntervalUnitListener;

    /**
     * return the listener for optIntervalUnit.
     * @return the instance of listener.
     */
    public IOptionSelectionListener getOptIntervalUnitListener() {
        return optIntervalUnitListener;
    }

    /**
     * Listener for itemRegisterInput
     * 
     */
    private class ItemRegisterInputListener implements IItemInputListener {
        /**
         * This method is called when itemRegisterInput is changed.
         * 
         * @param evt
         *            is the Event for itemRegisterInput
         */
        public void inputChanged(ItemInputEvent evt) {
            // This uses the same guard as the interval text, since the register text's modify
            // listener also writes back into the item.
            if (!cmtUI.txtRegisterValue.getText().equals(cmtUI.itemRegisterValue.getInput())) {
                cmtUI.txtRegisterValue.setText(cmtUI.itemRegisterValue.getInput());
            }
        }

    }

    /*
     * 
     * This class is the listener for itemRegisterValue
     */
    private ItemRegisterInputListener itemRegisterInputListener;

    /**
     * return the listener for the input of itemRegisterValue.
     * @return the instance of listener.
     */
    public IItemInputListener getItemRegisterInputListener() {
        return itemRegisterInputListener;
    }

    /**
     * Listener for optIntCMWIEnable
     * 
     */
    private class OptIntCMWIEnableListener implements IOptionSelectionListener {
        /**
         * This method is called when optIntCMWIEnable is changed.
         * 
         * @param evt
         *            is the Event for optIntCMWIEnable
         */
        public void selectionChanged(OptionSelectionEvent evt) {
            if (cmtUI.optIntCMWIEnable.isActive("Enable")) {
                cmtUI.btnCMWIEnable.setSelection(true);
            } else {
                cmtUI.btnCMWIEnable.setSelection(false);
            }
            refreshPriorityMutexAction(cmtUI.btnCMWIEnable, cmtUI.lblCMWIPriority, cmtUI.cmbIntCMWIPriority);
        }

    }

    /*
     * 
     * This class is the listener for OptionCMWIEnable
     */
    private OptIntCMWIEnableListener optIntCMWIEnableListener;

    /**
     * return the listener for optIntCMWIEnable.
     * @return the instance of listener.
     */
    public IOptionSelectionListener getOptIntCMWIEnableListener() {
        return optIntCMWIEnableListener;
    }

    /**
     * Listener for optIntCMWIPriority
     * 
     */
    private class OptIntCMWIPriorityListener implements IOptionSelectionListener {
        /**
         * This method is called when optIntCMWIPriority is changed.
         * 
         * @param evt
         *            is the Event for optIntCMWIPriority
         */
        public void selectionChanged(OptionSelectionEvent evt) {
            IItem curPriority = cmtUI.optIntCMWIPriority.getSelection();
            setPriorityFromOption(cmtUI.cmbIntCMWIPriority, curPriority);
        }

    }

    /*
     * 
     * This class is the listener for OptionCMWIPriority
     */
    private OptIntCMWIPriorityListener optIntCMWIPriorityListener;

    /**
     * return the listener for optIntCMWIPriority.
     * @return the instance of listener.
     */
    public IOptionSelectionListener getOptIntCMWIPriorityListener() {
        return optIntCMWIPriorityListener;
    }

    /**
     * Listener for ICoreClock
     * 
     */
    private class InputSocketClockListener implements IInputSocketValueListener {
        /**
         * This method is called when the clock value is changed.
         * 
         * @param evt
         *            is the Event for ICoreClock
         */
        public void valueChanged(InputSockectValueEvent evt) {
            IInputSocket inputSocket = cmtUI.inputSocketClock;
            if (inputSocket != null) {
                // The socket value must be a Double. A null value leaves the clock unchanged.
                Double frequency = (Double)inputSocket.getValue();
                if (frequency != null) {
                    // A zero frequency is not supported and is ignored
                    if(Double.compare(frequency,0.0)!=0){
                        // pclkValue is the socket value divided by 1000. A zero value would make
                        // pclkValue / dividerValue zero and every range bound infinite.
                        pclkValue = frequency / 1000; // Get PCLK Value
                        refreshIntervalValueAndRelatedControls();
                    }
                }
            }
        }

    }

    /*
     * 
     * This class is the listener for ICoreClock
     */
    private InputSocketClockListener inputSocketClockListener;

    /**
     * return the listener for the value of inputSocketClock.
     * @return the instance of listener.
     */
    public IInputSocketValueListener getInputSocketClockListener() {
        return inputSocketClockListener;
    }

    private class InputSocketInputClockListener implements IInputSocketInputListener {
        public void inputChanged(InputSockectInputEvent evt) {
            if(evt!=null){
                cmtUI.inputSocketClock.setSelection(evt.getInput().getId());
                // This takes the socket's default value with no null or zero check and does not
                // refresh. The ranges use the new clock only at the next refresh.
                Double frequency = (Double)evt.getInputSocket().getDefaultValue();
                pclkValue = frequency / 1000; // Get PCLK Value
            }           
        }
    }
    
    private InputSocketInputClockListener inputSocketInputClockListener;

    /**
     * return the listener for the input of inputSocketClock.
     * @return the instance of listener.
     */
    public IInputSocketInputListener getInputSocketInputClockListener() {
        return inputSocketInputClockListener;
    }
    
    /**
     * Listener for itemCMCORValue
     * 
     */
    private class ItemRegisterValueListener implements IItemValueListener {
        /**
         * This method is called when the register value is changed.
         * 
         * @param evt
         *            is the Event for itemCMCORValue
         */
        public void valueChanged(ItemValueEvent evt) {
            IDynamicItem itemRegisterValue = (IDynamicItem)evt.getItem();
            long itemValue = itemRegisterValue.getValue();
            // The value is formatted as at least four upper-case hex digits, e.g. 749 gives
            // "02ED". Values above 0xFFFF give more digits, and a negative value gives sixteen.
            String strValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue));
            // The allocatable must adapt to IAllocatableTagSource and hold a "CMCORValue" tag.
            // Neither lookup is checked for null.
            IAllocatableTagSource tags = cmtUI.getAllocatable().getAdapter(IAllocatableTagSource.class);
            TagBinding tag = (TagBinding)tags.getTag("CMCORValue");
            tag.setValue(strValue);
        }

    }

    /*
     * 
     * This class is the listener for itemCMCORValue
     */
    private ItemRegisterValueListener itemRegisterValueListener;

    /**
     * return the listener for itemCMCORValue.
     * @return the instance of listener.
     */
    public IItemValueListener getItemRegisterValueListener() {
        return itemRegisterValueListener;
    }

    /**
     * Listener for btn8Devide
     * 
     */
    private class Btn8DevideListener extends SelectionAdapter {

        @SuppressWarnings("unused")
        public void widgetSelected(SelectionEvent event) {

            // Selection events also arrive when a button is cleared. Only the newly selected
            // button updates the divider and the option.
            if (cmtUI.btn8Devide.getSelection()) {
                dividerValue = 8;
                cmtUI.optCountingClock.setSelection("Devide8");

            }
        }
    }

    private Btn8DevideListener btn8DevideListener;

    /**
     * return the listener for btn8Devide.
     * @return the instance of listener.
     */
    public SelectionAdapter getBtn8DevideListener() {
        return btn8DevideListener;
    }

    /**
     * Listener for btn32Devide
     * 
     */
    private class Btn32DevideListener extends SelectionAdapter {

        @SuppressWarnings("unused")
        public void widgetSelected(SelectionEvent event) {

            if (cmtUI.btn32Devide.getSelection()) {
                dividerValue = 32;
                cmtUI.optCountingClock.setSelection("Devide32");

            }
        }
    }

    private Btn32DevideListener btn32DevideListener;

    /**
     * return the listener for btn32Devide.
     * @return the instance of listener.
     */
    public SelectionAdapter getBtn32DevideListener() {
        return btn32DevideListener;
    }

    /**
     * Listener for btn128Devide
     * 
     */
    private class Btn128DevideListener extends SelectionAdapter {

        @SuppressWarnings("unused")
        public void widgetSelected(SelectionEvent event) {

            if (cmtUI.btn128Devide.getSelection()) {
                dividerValue = 128;
                cmtUI.optCountingClock.setSelection("Devide128");

            }
        }
    }

    private Btn128DevideListener btn128DevideListener;

    /**
     * return the listener for btn128Devide.
     * @return return the instance of listener.
     */
    public SelectionAdapter getBtn128DevideListener() {
        return btn128DevideListener;
    }

    /**
     * Listener for btn512Devide
     * 
     */
    private class Btn512DevideListener extends SelectionAdapter {

        @SuppressWarnings("unused")
        public void widgetSelected(SelectionEvent event) {

            if (cmtUI.btn512Devide.getSelection()) {
                dividerValue = 512;
                cmtUI.optCountingClock.setSelection("Devide512");

            }
        }
    }

    private Btn512DevideListener btn512DevideListener;

    /**
     * return the listener for btn512Devide.
     * @return the instance of listener.
     */
    public SelectionAdapter getBtn512DevideListener() {
        return btn512DevideListener;
    }

    private class TxtIntervalValueModifyListener implements ModifyListener {
        /* (non-Javadoc)
         * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
         */
        public void modifyText(ModifyEvent e) {
            // Update the interval item with the entered text
            cmtUI.itemIntervalValue.setInput(cmtUI.txtIntervalValue.getText());
            
            if (TextErrorType.NOERROR == refreshIntervalValue(cmtUI.txtIntervalValue,cmtUI.intervalValueErr)) {
                // In count mode the entered count is exact and stays in the label. Otherwise
                // updateActualInterValue overwrites this text with the computed interval.
                cmtUI.lblActualValue.setText("(" + actualValueStr + cmtUI.txtIntervalValue.getText() + ")");
                cmtUI.lblActualValue.setForeground(SWTResourceManager.getColor(36));

                if (countUnit) {
                    // In count mode the entered count maps straight to the register as count minus
                    // one, e.g. 750 counts give 749. The cast drops any fraction.
                    Long inputValue = (long)cmtUI.intervalInputValue;
                    inputValue = inputValue - 1;
                    cmtUI.txtRegisterValue.setText(inputValue.toString()); 
                    // Called with null so that only the item value is set and the item's stored
                    // input text is left as is.
                    txtRegisterValueModifyListener.modifyText(null);
                } else {             
                    updateActualInterValue();
                }
            } else {
                cmtUI.lblActualValue.setText(invalidValueStr);
                cmtUI.lblActualValue.setForeground(SWTResourceManager.getColor(3));
            }
        }

    }

    private TxtIntervalValueModifyListener txtIntervalValueModifyListener;

    /**
     * return the listener for txtIntervalValue.
     * @return the instance of listener.
     */
    public ModifyListener getTxtIntervalValueModifyListener() {
        return txtIntervalValueModifyListener;
    }

    private void refreshIntervalValueAndRelatedControls() {
        // The bounds must be updated first, because the modify listener validates against them.
        // That listener ignores its event, so null is accepted.
        updateIntervalRange(cmtUI.cmbIntervalUnit);
        txtIntervalValueModifyListener.modifyText(null);
    }

    private class CmbIntervalUnitListener extends SelectionAdapter {
        
        @SuppressWarnings("unused")
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmtUI.cmbIntervalUnit.getSelectionIndex();
            
            switch (selIndex) {
            case 0:
                cmtUI.optIntervalUnit.setSelection("ms");
                break;
            case 1:
                cmtUI.optIntervalUnit.setSelection("us");
                break;
            case 2:
                cmtUI.optIntervalUnit.setSelection("ns");
                break;
            case 3:
                cmtUI.optIntervalUnit.setSelection("Count");
                break;
            // Index -1 (no selection) or any other value falls back to ms.
            default:
                cmtUI.optIntervalUnit.setSelection("ms");
            }
            refreshIntervalValueAndRelatedControls();
        }
    }

    private CmbIntervalUnitListener cmbIntervalUnitListener;

    /**
     * return the listener for cmbIntervalUnit.
     * @return the instance of SelectionAdapter.
     */
    public SelectionAdapter getCmbIntervalUnitListener() {
        return cmbIntervalUnitListener;
    }

    private class BtnCMWIEnableListener extends SelectionAdapter {
        
        @SuppressWarnings("unused")
        public void widgetSelected(SelectionEvent e) {
            if (cmtUI.btnCMWIEnable.getSelection()) {
                cmtUI.optIntCMWIEnable.setSelection("Enable");
            } else {
                cmtUI.optIntCMWIEnable.setSelection("Disable");
            }
        }
    }

    private BtnCMWIEnableListener btnCMWIEnableListener;

    /**
     * return the listener for btnCMWIEnable.
     * @return the instance of listener.
     */
    public SelectionAdapter getBtnCMWIEnableListener() {
        return btnCMWIEnableListener;
    }

    private class CmbCMWIPriorityListener extends SelectionAdapter {
        
        @SuppressWarnings("unused")
        public void widgetSelected(SelectionEvent e) {
            int selIndex = cmtUI.cmbIntCMWIPriority.getSelectionIndex();
            selectPriority(cmtUI.optIntCMWIPriority, selIndex);
        }
    }

    private CmbCMWIPriorityListener cmbCMWIPriorityListener;

    /**
     * return the listener for cmbCMWIPriority.
     * @return return the instance of listener.
     */
    public SelectionAdapter getCmbCMWIPriorityListener() {
        return cmbCMWIPriorityListener;
    }

    /**
     * Listener for txtIntervalValue
     * 
     */
    private class TxtIntervalValueMouseListener extends MouseAdapter {
        /**
         * @param e - Mouse Double Click Event
         */
        public void mouseDoubleClick(MouseEvent e) {
            String msgInfo = getIntervalRange();
            int idx = msgInfo.indexOf(Messages.CMTW_ColonMark);
            msgInfo = msgInfo.substring(idx + 1).trim();
            // split treats CMTW_RangeMark as a regular expression. The text after the first colon
            // mark yields the minimum and maximum for the out-of-range message. Without a colon
            // mark, indexOf gives -1 and the whole string is split.
            String[] parameters = msgInfo.split(Messages.CMTW_RangeMark);
            cmtUI.messageService.sendMessage(
                    cmtUI.messageService.getErrorMessage("textE_OutOfRange",
                            parameters));
        }

    }

    /*
     * 
     * This class is the listener for txtIntervalValue
     */
    private TxtIntervalValueMouseListener txtIntervalValueMouseListener;

    /**
     * return the listener for txtIntervalValue.
     * @return the instance of MouseAdapter.
     */
    public MouseAdapter getTxtIntervalValueMouseListener() {
        return txtIntervalValueMouseListener;
    }

    /**
     * Listener for txtCMCORValue
     * 
     */
    private class TxtRegisterValueModifyListener implements ModifyListener {
        /**
         * This method is called when the register text is modified.
         * 
         * @param evt
         *            is the Event for txtCMCORValue, or null when called internally
         */
        public void modifyText(ModifyEvent evt) {
            String strValue = cmtUI.txtRegisterValue.getText();
            // A null event marks an internal call, which updates only the value and not the stored
            // input.
            if (null != evt) {
                cmtUI.itemRegisterValue.setInput(strValue);
            }
            try {
                // Long.decode accepts decimal, "0x" or "#" hex, and leading-zero octal. On any
                // other text the item value stays as it was.
                Long value = Long.decode(strValue);
                cmtUI.itemRegisterValue.setValue(value);
            } catch (NumberFormatException e) {
                //Ignore this exception.
                e.fillInStackTrace();
            }
            
        }

    }

    /*
     * 
     * This class is the listener for txtCMCORValue
     */
    private TxtRegisterValueModifyListener txtRegisterValueModifyListener;

    private String getIntervalRange() {
        String interMin, interMax;
        // The decimal places follow the unit: six for ms, three for us, none for ns and counts,
        // matching the rounding in updateIntervalRange. Count mode is tested first, whatever the
        // combo shows.
        if (countUnit) {
            interMin = String.format(Locale.ENGLISH, "%.0f", intervalMin);
            interMax = String.format(Locale.ENGLISH, "%.0f", intervalMax);
        } else {
            int selIndex = cmtUI.cmbIntervalUnit.getSelectionIndex();
            switch (selIndex) {
            case 0:
                interMin = String.format(Locale.ENGLISH, "%.6f", intervalMin);
                interMax = String.format(Locale.ENGLISH, "%.6f", intervalMax);
                break;
            case 1:
                interMin = String.format(Locale.ENGLISH, "%.3f", intervalMin);
                interMax = String.format(Locale.ENGLISH, "%.3f", intervalMax);
                break;
            case 2:
                interMin = String.format(Locale.ENGLISH, "%.0f", intervalMin);
                interMax = String.format(Locale.ENGLISH, "%.0f", intervalMax);
                break;


            default:
                interMin = String.format(Locale.ENGLISH, "%.6f", intervalMin);
                interMax = String.format(Locale.ENGLISH, "%.6f", intervalMax);
            }
        }

        // The mouse listener parses this string back by the colon and range marks, so its layout
        // must keep both marks.
        String strRange = Messages.CMTW_RangeInfo + interMin + Messages.CMTW_RangeMark + interMax;

        return strRange;
    }

    private void updateActualInterValue() {
        // The register count is interval × (pclkValue / dividerValue) ÷ (unitScale / 1000),
        // rounded. unitScale / 1000 is integer division: 1 for ms, 1000 for us and 1000000 for ns.
        // With the defaults pclkValue 6000.0, divider 8 and unit ms, 1 ms gives 1 × 750 ÷ 1 = 750.
        long regValue = Math.round(cmtUI.intervalInputValue * (pclkValue / dividerValue) / (unitScale / 1000));
        // The register holds the count minus one, so 750 becomes 749. A rounded count of 0 is
        // clamped to register 0 instead of going negative.
        regValue = (regValue < 1) ? 0 : (regValue - 1);
        // The actual interval is recomputed from register + 1, so the label shows the interval the
        // register really gives. In us with the defaults, 1 us rounds to 1 count (register 0) and
        // is shown as 1.333 us.
        double actualValue = (((regValue + 1) * (unitScale / 1000)) / (pclkValue / dividerValue));
        int selIndex = cmtUI.cmbIntervalUnit.getSelectionIndex();
        String actValueStr;
        switch (selIndex) {
        case 0:
            actValueStr = String.format(Locale.ENGLISH, "%.6f", actualValue);
            break;
        case 1:
            actValueStr = String.format(Locale.ENGLISH, "%.3f", actualValue);
            break;
        case 2:
        case 3:
            actValueStr = String.format(Locale.ENGLISH, "%.0f", actualValue);
            break;
        default:
            actValueStr = String.format(Locale.ENGLISH, "%.6f", actualValue);

        }
        cmtUI.lblActualValue.setText("(" + actualValueStr + actValueStr + ")");
        cmtUI.txtRegisterValue.setText(Long.toString(regValue));
        txtRegisterValueModifyListener.modifyText(null);
    }

    protected TextErrorType refreshIntervalValue(Text txt, MyControlDecoration errLabel) {
        TextErrorType result;
        try {
            String strValue = txt.getText().trim();
            // In count mode, and for input starting with "0x", Long.decode is used. So "#" also
            // means hex, a leading zero means octal ("010" is 8), and fractional text fails as
            // NOTINT. Other text is parsed as a double, where "NaN" fails both bound comparisons
            // and reports NOTINRANGE.
            if (strValue.startsWith("0x") || countUnit) {
                cmtUI.intervalInputValue = Long.decode(strValue);
            } else {
                cmtUI.intervalInputValue = Double.parseDouble(txt.getText());
            }
            // The comparison uses the rounded bounds from updateIntervalRange. Before that has run
            // both bounds are 0.0, so only 0 passes.
            if (intervalMin <= cmtUI.intervalInputValue && cmtUI.intervalInputValue <= intervalMax) {
                errLabel.hide();
                txt.setForeground(SWTResourceManager.getColor(2));
                result = TextErrorType.NOERROR;
            } else {
                errLabel.show();
                errLabel.setDescriptionText(getIntervalRange());
                txt.setForeground(SWTResourceManager.getColor(3));
                result = TextErrorType.NOTINRANGE;
            }
        } catch (NumberFormatException e) {
            if(!txt.getEnabled()){
                errLabel.hide();
            }else{
                errLabel.show();
                if (countUnit) {
                    errLabel.setDescriptionText(Messages.CMTW_INTInputErrTip);
                } else {
                    errLabel.setDescriptionText(errTipsStr);
                }
                txt.setForeground(SWTResourceManager.getColor(3));
            }            
            
            result = TextErrorType.NOTINT;
        }
        // A disabled text never shows the decoration, whatever the result.
        if (!txt.getEnabled()) {
            errLabel.hide();
        }
        return result;
    }

    /**
     * select the priority value according to the index value of combox priority.
     * @param opt -the instance of IOption.
     * @param selIndex - the selected Index.
     */
    private void selectPriority(IOption opt, int selIndex) {
        // This is the inverse of setPriorityFromOption, e.g. index 2 selects "Level2". With no
        // combo selection, the index -1 gives "Level-1".
        String optID = "Level" + String.valueOf(selIndex);
        opt.setSelection(optID);
    }

    /**
     * select the combox priority index according to the selected priority option.
     * @param priorityCombo - the combox priority.
     * @param curPriority - the selected priority item, whose id is "Level" followed by the index.
     */
    private void setPriorityFromOption(Combo priorityCombo, IItem curPriority) {
        String strID = curPriority.getId();
        // This drops the five characters of "Level", so "Level3" selects index 3. Any id not of
        // that form throws NumberFormatException.
        String strIndex = strID.substring(5);
        int index = Integer.parseInt(strIndex);
        priorityCombo.select(index);
    }

    private void refreshPriorityMutexAction(Button btn, Label lbl, Combo cmb) {

        // The priority label and combo are usable only while the enable button is both checked and
        // enabled.
        if (btn.getSelection() && btn.isEnabled()) {
            lbl.setEnabled(true);
            cmb.setEnabled(true);
        } else {
            lbl.setEnabled(false);
            cmb.setEnabled(false);
        }
    }

    private void updateIntervalRange(Combo unitCombo) {
        // 65535 is the largest register value. Since the interval is register + 1 counts, the
        // range runs from 1 to 65536 counts.
        double interMax = 65535.0;

        int selIndex = unitCombo.getSelectionIndex();
        DecimalFormat df;
        switch (selIndex) {
        case 0:
            unitScale = 1000;
            intervalMin = 1.0 * ((unitScale / 1000) / (pclkValue / dividerValue));
            intervalMax = (interMax + 1.0) * ((unitScale / 1000) / (pclkValue / dividerValue));
            countUnit = false;
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        case 1:
            unitScale = 1000000;
            intervalMin = 1.0 * ((unitScale / 1000) / (pclkValue / dividerValue));
            intervalMax = (interMax + 1.0) * ((unitScale / 1000) / (pclkValue / dividerValue));
            countUnit = false;
            df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        case 2:
            // 1000000000 still fits in an int, and unitScale / 1000 is 1000000 here.
            unitScale = 1000000000;
            intervalMin = 1.0 * ((unitScale / 1000) / (pclkValue / dividerValue));
            intervalMax = (interMax + 1.0) * ((unitScale / 1000) / (pclkValue / dividerValue));
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));
            countUnit = false;
            break;
        // Count mode leaves unitScale at whatever it was before. updateActualInterValue is only
        // reached when countUnit is false.
        case 3:
            intervalMin = 1.0;
            intervalMax = (interMax + 1.0);
            countUnit = true;
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        // With no combo selection (index -1), the previous bounds, unitScale and countUnit are
        // kept and only re-rounded to six decimals.
        default:
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));
        }
        try {
            // The minimum is rounded up and the maximum truncated, so both shown bounds lie inside
            // the exact range. With the defaults in ms, 1 / 750 = 0.0013333… becomes 0.001334 and
            // 65536 / 750 = 87.3813333… becomes 87.381333.
            df.setRoundingMode(RoundingMode.CEILING);
            intervalMin = Double.valueOf(df.format(intervalMin));
            df.setRoundingMode(RoundingMode.DOWN);
            intervalMax = Double.valueOf(df.format(intervalMax));
        } catch (NumberFormatException e) {
            //Ignore this exception
            e.fillInStackTrace();
        }
    }

    /**
     * return the listener for txtCMCORValue.
     * @return the instance of ModifyListener.
     */
    public ModifyListener getTxtRegisterValueModifyListener() {
        return txtRegisterValueModifyListener;
    }

}
