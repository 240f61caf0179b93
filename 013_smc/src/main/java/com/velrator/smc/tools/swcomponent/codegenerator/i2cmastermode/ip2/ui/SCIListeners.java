/*
 * Keeps the widgets of sciUI's settings form and their option models in two-way sync. Listeners on
 * option models copy a selection into the matching combo or check box, and widget listeners map a
 * combo index, combo text or check-box state back to an option item id, so combo texts and item
 * ids or names must stay aligned. The bit-rate path starts from the clock in sciUI.pclkBValue.
 * calculateBitrateRange stores bitrateMin and bitrateMax, refreshBitrateValue parses the typed
 * text into inputBitrateValue and checks it against those bounds, and refreshBitrateActualValue
 * shows the achieved rate and its error, so the range must be computed before validation. Handler
 * choices also rebuild the DMAC/DTC configuration combos from the project's component service and
 * limit which interrupt modes may be chosen.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Listener's definition for the SCI UI class.
 *
 */
public class SCIListeners
{
    /**
     * Form whose widgets, option models and shared values (pclkBValue, bitrateMin, bitrateMax)
     * every inner listener reads and writes through this field.
     */
    private SCIComposite          sciUI;                     
    
    private OptTransClockListener  optTransClockListener;         

    private OptBitrateClockListener 
                                  optBitrateClockListener;

    private OptDutyCorrectionListener 
                                  optDutyCorrectionListener;

    private OptNFilterListener    optNFilterListener;

    private OptNFilterClockListener 
                                  optNFilterClockListener;

    private OptSDADelayListener   optSDADelayListener;

    private OptTransHandlerListener 
                                  optTransHandlerListener;

    private OptTransConfigListener 
                                  optTransConfigListener;

    private OptRecvHandlerListener 
                                  optRecvHandlerListener;

    private OptRecvConfigListener 
                                  optRecvConfigListener;

    private OptIntModeListener    optIntModeListener;

    private OptTXIPriorityListener 
                                  optTXIPriorityListener;

    private OptRXIPriorityListener optRXIPriorityListener;

    private OptTEIPriorityListener optTEIPriorityListener;

    private OptTransEndListener   optTransEndListener;

    private OptRecvEndListener    optRecvEndListener;

    /**
     * Both clock socket listeners write sciUI.pclkBValue, the source frequency from which the
     * bit-rate range, the actual bit rate and the noise-filter clock are derived.
     */
    private InputSocketClockBInputListener 
                                  inputSocketClockBInputListener;

    private InputSocketClockBValueListener 
                                  inputSocketClockBValueListener;

    /**
     * Widget listeners: each turns a combo index, combo text or check-box state into the id of an
     * option item and selects it in the model.
     */
    private CmbTransClockListener cmbTransClockListener;

    private CmbBitrateListener    cmbBitrateListener;

    private BtnDutyCorrectionListener 
                                  btnDutyCorrectionListener;

    private BtnNFilterListener    btnNFilterListener;

    private CmbNFClockListener    cmbNFClockListener;

    private CmbSDADelayListener   cmbSDADelayListener;

    private CmbTransHandlerListener 
                                  cmbTransHandlerListener;

    private CmbTransConfigListener 
                                  cmbTransConfigListener;

    private CmbRecvHandlerListener 
                                  cmbRecvHandlerListener;

    private CmbRecvConfigListener 
                                  cmbRecvConfigListener;

    private CmbIntModeListener    cmbIntModeListener;

    private CmbTXIPriorityListener 
                                  cmbTXIPriorityListener;

    private CmbRXIPriorityListener 
                                  cmbRXIPriorityListener;

    private CmbTEIPriorityListener 
                                  cmbTEIPriorityListener;

    private BtnTransEndListener   btnTransEndListener;

    private BtnRecvEndListener    btnRecvEndListener;

    /**
     * These three handle the typed bit rate: changes of the free-value item, edits of the combo
     * text, and a double-click that reports the valid range.
     */
    private BitrateItemInputListener 
                                  bitrateItemInputListener;

    private CmbBitrateModifyListener 
                                  cmbBitrateModifyListener;

    private CmbBitrateDoubleClickListener 
                                  cmbBitrateDoubleClickListener;
    
    /**
     * Single reusable result holder, filled by calculateValuesForBitRate and read right after by
     * refreshBitrateActualValue; each refresh overwrites it.
     */
    private BitrateInfo           bitrateInfo;
    
    /**
     * Set as a side effect of refreshBitrateValue from the combo text, in the unit typed by the
     * user. refreshBitrateActualValue then multiplies it by 1000 in place, so after a successful
     * refresh it holds the scaled value. It also keeps the parsed number when the result is
     * NOTINRANGE.
     */
    private double                inputBitrateValue;              // input Bitrate value
    
    /**
     * Result of refreshBitrateValue: NOTVALID when the text does not parse as a number, NOTINRANGE
     * when it parses but lies outside bitrateMin..bitrateMax.
     */
    private enum TextErrorType
    {
    	NOERROR, NOTVALID, NOTINRANGE
    };
    
    /**
     * Template in which "xx" is replaced by the actual bit rate and "yy" by the error percentage.
     */
    private String                actualValueStr = Messages.SCI_ACTUALVAL;        // string format for Actual value of Bitrate
    
    /**
     * Prefix of priority option ids; an id such as "Level3" corresponds to combo index 3 and back.
     */
    private static String         levelStr       = "Level";
    
    /**
     * Prefix of SDA delay option ids; it has five characters, which is why OptSDADelayListener
     * strips ids with substring(5).
     */
    private static String         sdaStr        = "DSSDA";
    
    /**
     * Creates one instance of every listener and nothing else; no listener is attached to a widget
     * or option here, and each getter below returns the instance made here, so repeated calls
     * yield the same object.
     */
    public SCIListeners(SCIComposite sciUI)
    {
        this.sciUI = sciUI;

        optTransClockListener = new OptTransClockListener();
        optBitrateClockListener = new OptBitrateClockListener();
        optDutyCorrectionListener = new OptDutyCorrectionListener();
        optNFilterClockListener = new OptNFilterClockListener();
        optNFilterListener = new OptNFilterListener();
        optSDADelayListener = new OptSDADelayListener();
        optTransHandlerListener = new OptTransHandlerListener();
        optTransConfigListener = new OptTransConfigListener();
        optRecvHandlerListener = new OptRecvHandlerListener();
        optRecvConfigListener = new OptRecvConfigListener();
        optIntModeListener = new OptIntModeListener();
        optTXIPriorityListener = new OptTXIPriorityListener();
        optRXIPriorityListener = new OptRXIPriorityListener();
        optTEIPriorityListener = new OptTEIPriorityListener();
        optTransEndListener = new OptTransEndListener();
        optRecvEndListener = new OptRecvEndListener();
        
        inputSocketClockBInputListener = new InputSocketClockBInputListener();
        inputSocketClockBValueListener = new InputSocketClockBValueListener();
        cmbTransClockListener = new CmbTransClockListener();
        cmbBitrateListener = new CmbBitrateListener();
        btnDutyCorrectionListener = new BtnDutyCorrectionListener();
        btnNFilterListener = new BtnNFilterListener();
        cmbNFClockListener = new CmbNFClockListener();
        cmbSDADelayListener = new CmbSDADelayListener();
        cmbTransHandlerListener = new CmbTransHandlerListener();
        cmbTransConfigListener = new CmbTransConfigListener();
        cmbRecvHandlerListener = new CmbRecvHandlerListener();
        cmbRecvConfigListener = new CmbRecvConfigListener();
        cmbIntModeListener = new CmbIntModeListener();
        cmbTXIPriorityListener = new CmbTXIPriorityListener();
        cmbRXIPriorityListener = new CmbRXIPriorityListener();
        cmbTEIPriorityListener = new CmbTEIPriorityListener();
        btnTransEndListener = new BtnTransEndListener();
        btnRecvEndListener = new BtnRecvEndListener();
        bitrateItemInputListener = new BitrateItemInputListener();
        cmbBitrateModifyListener = new CmbBitrateModifyListener();
        cmbBitrateDoubleClickListener = new CmbBitrateDoubleClickListener();
        bitrateInfo = new BitrateInfo();
    }

    /**
     * Only the Internal choice is mirrored; any other selection leaves cmbTransClock untouched.
     * CmbTransClockListener is the reverse direction and selects Internal whatever entry the user
     * picks.
     */
    private class OptTransClockListener implements IOptionSelectionListener
    {

        // if optTransClock is Internal, then select the first item of cmbTransClock
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (sciUI.optTransClock.isActive("Internal"))
            {
                // Internal always resets the combo to its first entry.
                sciUI.cmbTransClock.select(0);
            }
        }

    }

    /**
     * Option ids double as the combo's item texts: a listed id is selected by its index, while
     * FreeValue instead copies the free item's typed input into the combo text.
     */
    private class OptBitrateClockListener implements IOptionSelectionListener
    {
        // select the item in combo-box which is configured - used to configure
        // the SCI UI by Config file
        public void selectionChanged(OptionSelectionEvent event)
        {
            IItem val = sciUI.optBitrate.getSelection();
            // Computed for both branches but used only for listed values; an id missing from the
            // combo gives -1, which SWT's select ignores, leaving the selection as it was.
            int index = sciUI.cmbBitrate.indexOf(val.getId());
            
            if(val.getId().equalsIgnoreCase("FreeValue"))
            {
                if(val instanceof IDynamicItem)
                {
                    String value = ((IDynamicItem) val).getInput();
                    // Comparing first avoids a setText when the combo already shows the value, so
                    // no extra modify event is raised for CmbBitrateModifyListener to handle.
                    if(false == value.equals(sciUI.cmbBitrate.getText()))
                    {
                        sciUI.cmbBitrate.setText(value);
                    }
                }
            }
            else
            {
                sciUI.cmbBitrate.select(index);
            }
            // Runs after both branches so the actual-value label follows the new selection either
            // way.
            refreshBitrateActualValue();
        }
    }
    
    private class OptDutyCorrectionListener implements IOptionSelectionListener
    {

        // select the check-box which is configured - used to configure the SCI
        // UI by Config file
        public void selectionChanged(OptionSelectionEvent event)
        {
            boolean enable = sciUI.optDuty.isActive("Enable");
            sciUI.btnMdlDuty.setSelection(enable);
            // The range is recomputed before the refresh because it depends on the duty setting
            // and refreshBitrateValue validates the typed value against bitrateMin and bitrateMax.
            calculateBitrateRange(sciUI.pclkBValue);
            refreshBitrateActualValue();
        }

    }

    private class OptNFilterListener implements IOptionSelectionListener
    {

        // select the check-box which is configured - used to configure the SCI
        // UI by Config file
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Enabling or disabling the filter also toggles its clock widgets; updateNFClockValue
            // must run after txtNFClock is enabled, since it does nothing while that field is
            // disabled.
            boolean enable = sciUI.optNFilter.isActive("Enable");
            sciUI.btnNFEnable.setSelection(enable);
            sciUI.lblNFClock.setEnabled(enable);
            sciUI.cmbNFClock.setEnabled(enable);
            sciUI.txtNFClock.setEnabled(enable);
            sciUI.lblNFClockUnit.setEnabled(enable);
            
            updateNFClockValue();
        }

    }

    private class OptNFilterClockListener implements IOptionSelectionListener
    {
        // select item in combo-box which is configured
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Ids Divide1, Divide2, Divide4 and Divide8 map to combo indices 0 to 3; an unknown id
            // leaves the combo unchanged but still recomputes the shown clock.
            if (sciUI.optNFClock.isActive("Divide1"))
            {
                sciUI.cmbNFClock.select(0);
            }
            else if (sciUI.optNFClock.isActive("Divide2"))
            {
                sciUI.cmbNFClock.select(1);
            }
            else if (sciUI.optNFClock.isActive("Divide4"))
            {
                sciUI.cmbNFClock.select(2);
            }
            else if (sciUI.optNFClock.isActive("Divide8"))
            {
                sciUI.cmbNFClock.select(3);
            }
            
            updateNFClockValue();
        }

    }
    
    /**
     * Derives the filter clock as pclkBValue divided by the chosen divider and writes it both to
     * the text field and to the input of optNFClkVal's default item, but only while the text field
     * is enabled.
     */
    private void updateNFClockValue()
    {
        if(sciUI.txtNFClock.getEnabled())
        {
            int index = sciUI.cmbNFClock.getSelectionIndex();
            // Stays 1 for any index outside 0..3, including -1 when nothing is selected.
            int div = 1;
            
            switch(index)
            {
                case 0:
                {
                    div = 1;
                    break;
                }
                case 1:
                {
                    div = 2;
                    break;
                }
                case 2:
                {
                    div = 4;
                    break;
                }
                case 3:
                {
                    div = 8;
                    break;
                }
            }
            
            // The cast binds to pclkBValue before the division, so the result is a truncated
            // integer: 32000000 with divider 4 gives "8000000", and 33333333 with divider 8 gives
            // 4166666. Locale.ENGLISH keeps the digits ASCII.
            String nfCLkValue = String.format(Locale.ENGLISH, "%d", (long) sciUI.pclkBValue/div);
            sciUI.txtNFClock.setText(nfCLkValue);
            
            sciUI.optNFClkVal.getDefaultSelection().setInput(nfCLkValue);
        }
    }

    private class OptSDADelayListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Maps option ids to combo indices: NoDelay is index 0 and "DSSDA" followed by n is
            // index n.
            if (sciUI.optSDADelay.isActive("NoDelay"))
            {
                sciUI.cmbSDADelay.select(0);
            }
            else
            {
                IItem val = sciUI.optSDADelay.getSelection();
                // Drops the five-character prefix, so "DSSDA2" gives "2"; an id whose remainder is
                // not a number makes Integer.valueOf throw NumberFormatException.
                String strIndex = val.getId().substring(5);
                Integer index = Integer.valueOf(strIndex);
                if (index != -1)
                {
                    sciUI.cmbSDADelay.select(index);
                }
            }

        }
    }
    
    private class OptTransHandlerListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Shows or hides the DMAC/DTC hint, then selects the matching combo entry, then
            // rechecks which interrupt modes are allowed, since the ACK/NACK mode needs both
            // handlers on ISR.
            refreshHotTrack(sciUI.optTransHandle, sciUI.lblTransHotTrack);

            // Matched by getName, not getId: the handler combo lists display names, which
            // CmbTransHandlerListener maps back through the Messages constants.
            int index = sciUI.cmbTransHandle.indexOf(sciUI.optTransHandle
                                                        .getSelection()
                                                        .getName());
            sciUI.cmbTransHandle.select(index);
            
            refresIntModeComboList();
        }
    }

    private class OptTransConfigListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Config combo items are configuration names, and getConfigurations registers each
            // name as an option item with that same id, so the id lookup finds them; an id not in
            // the combo gives -1 and the selection is left alone.
            int index = sciUI.cmbDmacTransCfg.indexOf(sciUI.optTransConfig
                                                          .getSelection()
                                                          .getId());
            if (index != -1)
            {
                sciUI.cmbDmacTransCfg.select(index);
            }
        }
    }

    /**
     * Receive-side twin of OptTransHandlerListener, working on the receive option, combo and hint
     * label.
     */
    private class OptRecvHandlerListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            refreshHotTrack(sciUI.optRecvHandle, sciUI.lblRecvHotTrack);

            int index = sciUI.cmbRecvHandle.indexOf(sciUI.optRecvHandle
                                                        .getSelection()
                                                        .getName());
            sciUI.cmbRecvHandle.select(index);
            
            refresIntModeComboList();
        }
    }

    /**
     * Receive-side twin of OptTransConfigListener, using the receive config combo and option.
     */
    private class OptRecvConfigListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            int index = sciUI.cmbDmacRecvCfg.indexOf(sciUI.optRecvConfig
                                                         .getSelection()
                                                         .getId());
            if (index != -1)
            {
                sciUI.cmbDmacRecvCfg.select(index);
            }
        }
    }

    private class OptIntModeListener implements IOptionSelectionListener
    {

        public void selectionChanged(OptionSelectionEvent event)
        {
            // ACKNACK maps to index 0 and every other mode to index 1, the positions they hold in
            // the full two-entry list set by refresIntModeComboList.
            if (sciUI.optIntMode.isActive("ACKNACK"))
            {
                sciUI.cmbIntMode.select(0);
            }
            else
            {
                sciUI.cmbIntMode.select(1);
            }
        }

    }

    private class OptTXIPriorityListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            IItem val = sciUI.optTXIPriority.getSelection();
            // Ids take the form "Level" plus a number, so "Level3" selects index 3; replaceAll
            // reads "Level" as a regular expression, which matches literally as it has no special
            // characters. A non-numeric remainder throws NumberFormatException.
            String strIndex = val.getId().replaceAll(SCIListeners.levelStr, "");
            sciUI.cmbTXIPriority.select(Integer.valueOf(strIndex));
        }
    }

    /**
     * Same id-to-index mapping as OptTXIPriorityListener, applied to the RXI priority.
     */
    private class OptRXIPriorityListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            IItem val = sciUI.optRXIPriority.getSelection();
            String strIndex = val.getId().replaceAll(SCIListeners.levelStr, "");
            sciUI.cmbRXIPriority.select(Integer.valueOf(strIndex));
        }
    }

    /**
     * Same id-to-index mapping as OptTXIPriorityListener, applied to the TEI priority.
     */
    private class OptTEIPriorityListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            IItem val = sciUI.optTEIPriority.getSelection();
            String strIndex = val.getId().replaceAll(SCIListeners.levelStr, "");
            sciUI.cmbTEIPriority.select(Integer.valueOf(strIndex));
        }
    }

    private class OptTransEndListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Mirrors the Enable item into the check box; BtnTransEndListener performs the reverse
            // mapping.
            boolean enable = sciUI.optTransEnd.isActive("Enable");
            sciUI.btnTransEndEnable.setSelection(enable);
        }
    }

    private class OptRecvEndListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Mirrors the Enable item into the check box; BtnRecvEndListener performs the reverse
            // mapping.
            boolean enable = sciUI.optRecvEnd.isActive("Enable");
            sciUI.btnRecvEndEnable.setSelection(enable);
        }
    }

    // update the clock frequency
    private class InputSocketClockBInputListener implements IInputSocketInputListener
    {
        /**
         * Selects the newly connected input on the socket and takes the socket's default value as
         * the clock; that value is cast to Double, so the socket must carry a Double. Unlike the
         * value listener, this one does not recompute the bit-rate range or refresh the dependent
         * widgets.
         */
        public void inputChanged(InputSockectInputEvent event)
        {
            if(event != null)
            {
                sciUI.inputSocketClockB.setSelection(event.getInput().getId());   
                
                Double frequency = (Double) event.getInputSocket().getDefaultValue();
                sciUI.pclkBValue = frequency;        
            }
        }
    }

    // update the frequency change
    private class InputSocketClockBValueListener implements IInputSocketValueListener
    {
        /**
         * A null or zero frequency is ignored and pclkBValue keeps its last value. Otherwise the
         * clock is stored first and the range recalculated before the actual bit rate is
         * refreshed, because validation reads bitrateMin and bitrateMax.
         */
        public void valueChanged(InputSockectValueEvent event)
        {
            if(sciUI.inputSocketClockB != null)
            {
                Double frequency = (Double) sciUI.inputSocketClockB.getValue();
                if ((null != frequency) && (Double.compare(frequency.doubleValue(), (double)0) != 0))
                {
                    sciUI.pclkBValue = frequency;  
                    calculateBitrateRange(sciUI.pclkBValue);
                    refreshBitrateActualValue();
                    updateNFClockValue();
                }
            }
        }       
    }

    //end private class InputSocketClockBValueListener
    
    // sync the bit rate combo-box with the item input and refresh bit rate actual value
    private class BitrateItemInputListener implements IItemInputListener
    {
        public void inputChanged(ItemInputEvent event)
        {
            // The compare ignores case, so an input differing only in letter case, such as "0X64"
            // against "0x64", is not written back to the combo.
            if(!sciUI.cmbBitrate.getText().equalsIgnoreCase(sciUI.itemBitrate.getInput()))
            {
                sciUI.cmbBitrate.setText(sciUI.itemBitrate.getInput());
            }
            refreshBitrateActualValue();
        }
    }
    
    /**
     * Any pick in the clock combo forces the option to Internal, whatever entry was chosen.
     */
    private class CmbTransClockListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            sciUI.optTransClock.setSelection("Internal");
        }
    }

    // select the bit rate option from the combo-box text
    private class CmbBitrateListener extends SelectionAdapter
    {
        /**
         * Works because the combo entries are the option item ids: picking an entry makes its text
         * the option selection.
         */
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            sciUI.optBitrate.setSelection(sciUI.cmbBitrate.getText());
        }
    }
    
    // store the typed bit rate as free value
    private class CmbBitrateModifyListener implements ModifyListener
    {

        /**
         * Every text change stores the combo text in the free-value item and switches the option
         * to FreeValue, so typed values reach the model even when they later fail validation.
         */
        public void modifyText(ModifyEvent e)
        {
            sciUI.itemBitrate.setInput(sciUI.cmbBitrate.getText());
            sciUI.optBitrate.setSelection("FreeValue");
        }
    }

    /**
     * Translates the check box into the Enable or Disable item of optDuty.
     */
    private class BtnDutyCorrectionListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            if (sciUI.btnMdlDuty.getSelection())
            {
                sciUI.optDuty.setSelection("Enable");
            }
            else
            {
                sciUI.optDuty.setSelection("Disable");
            }
        }

    }

    /**
     * Same Enable/Disable translation, for the noise filter check box and optNFilter.
     */
    private class BtnNFilterListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            if (sciUI.btnNFEnable.getSelection())
            {
                sciUI.optNFilter.setSelection("Enable");
            }
            else
            {
                sciUI.optNFilter.setSelection("Disable");
            }
        }
    }

    /**
     * Inverse of OptNFilterClockListener: indices 0, 1 and 2 give Divide1, Divide2 and Divide4,
     * and every other index, including -1, gives Divide8.
     */
    private class CmbNFClockListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbNFClock.getSelectionIndex();
            if (index == 0)
            {
                sciUI.optNFClock.setSelection("Divide1");
            }
            else if (1 == index)
            {
                sciUI.optNFClock.setSelection("Divide2");
            }
            else if (2 == index)
            {
                sciUI.optNFClock.setSelection("Divide4");
            }
            else
            {
                sciUI.optNFClock.setSelection("Divide8");
            }
        }
    }

    /**
     * Index 0 gives NoDelay and index n gives the prefix plus n, so index 3 selects "DSSDA3".
     */
    private class CmbSDADelayListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbSDADelay.getSelectionIndex();
            if (index == 0)
            {
                sciUI.optSDADelay.setSelection("NoDelay");
            }
            else
            {
                String strID = String.valueOf(index);
                strID = SCIListeners.sdaStr + strID;                
                sciUI.optSDADelay.setSelection(strID);
            }
        }
    }

    /**
     * Matches the selected text against the ISR and DMAC labels from Messages; any other text
     * selects DTC. getItem needs a selected entry, since SWT rejects index -1.
     */
    private class CmbTransHandlerListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbTransHandle.getSelectionIndex();
            String curItem = sciUI.cmbTransHandle.getItem(index);
            if (curItem.equals(Messages.SCI_HANDLEISR))
            {
                sciUI.optTransHandle.setSelection("ISR");
            }
            else if (curItem.equals(Messages.SCI_HANDLEDMAC))
            {
                sciUI.optTransHandle.setSelection("DMAC");
            }
            else
            {
                sciUI.optTransHandle.setSelection("DTC");
            }
        }
    }

    /**
     * Uses the combo text as the option id, which works because getConfigurations registers each
     * configuration name as an item whose id is that name.
     */
    private class CmbTransConfigListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            sciUI.optTransConfig.setSelection(sciUI.cmbDmacTransCfg.getText());
        }
    }

    /**
     * Receive-side twin of CmbTransHandlerListener, setting optRecvHandle from cmbRecvHandle.
     */
    private class CmbRecvHandlerListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbRecvHandle.getSelectionIndex();
            String curItem = sciUI.cmbRecvHandle.getItem(index);
            if (curItem.equals(Messages.SCI_HANDLEISR))
            {
                sciUI.optRecvHandle.setSelection("ISR");
            }
            else if (curItem.equals(Messages.SCI_HANDLEDMAC))
            {
                sciUI.optRecvHandle.setSelection("DMAC");
            }
            else
            {
                sciUI.optRecvHandle.setSelection("DTC");
            }
        }
    }

    /**
     * Receive-side twin of CmbTransConfigListener, setting optRecvConfig from the receive config
     * combo text.
     */
    private class CmbRecvConfigListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            sciUI.optRecvConfig.setSelection(sciUI.cmbDmacRecvCfg.getText());
        }
    }

    /**
     * Identifies ACK/NACK by comparing the option item's display name with the selected combo
     * text, ignoring case; anything else selects RXITXI. The combo list is then rebuilt to match
     * the handler settings.
     */
    private class CmbIntModeListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbIntMode.getSelectionIndex();
            
            IItem item = sciUI.optIntMode.getItem("ACKNACK");
            if(item.getName().equalsIgnoreCase(sciUI.cmbIntMode.getItem(index)))
            {
                sciUI.optIntMode.setSelection("ACKNACK");
            }
            else
            {
                sciUI.optIntMode.setSelection("RXITXI");
            }      
            
            refresIntModeComboList();
        }
    }

    /**
     * Builds the prefix plus the index, so index 2 selects "Level2"; inverse of
     * OptTXIPriorityListener.
     */
    private class CmbTXIPriorityListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbTXIPriority.getSelectionIndex();
            String strID = String.valueOf(index);
            strID = SCIListeners.levelStr + strID;
            sciUI.optTXIPriority.setSelection(strID);
        }
    }

    /**
     * Builds "Level" plus the index for the RXI priority; inverse of OptRXIPriorityListener.
     */
    private class CmbRXIPriorityListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbRXIPriority.getSelectionIndex();
            String strID = String.valueOf(index);
            strID = SCIListeners.levelStr + strID;
            sciUI.optRXIPriority.setSelection(strID);
        }
    }

    /**
     * Builds "Level" plus the index for the TEI priority; inverse of OptTEIPriorityListener.
     */
    private class CmbTEIPriorityListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            int index = sciUI.cmbTEIPriority.getSelectionIndex();
            String strID = String.valueOf(index);
            strID = SCIListeners.levelStr + strID;
            sciUI.optTEIPriority.setSelection(strID);
        }
    }

    /**
     * Maps the check box onto optTransEnd's Enable or Disable item.
     */
    private class BtnTransEndListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            if (sciUI.btnTransEndEnable.getSelection())
            {
                sciUI.optTransEnd.setSelection("Enable");
            }
            else
            {
                sciUI.optTransEnd.setSelection("Disable");
            }
        }
    }

    /**
     * Maps the check box onto optRecvEnd's Enable or Disable item.
     */
    private class BtnRecvEndListener extends SelectionAdapter
    {
        public void widgetSelected(SelectionEvent e)
        {
            if (sciUI.btnRecvEndEnable.getSelection())
            {
                sciUI.optRecvEnd.setSelection("Enable");                
            }
            else
            {
                sciUI.optRecvEnd.setSelection("Disable");
            }
        }
    }

    /**
     * A double-click on the bit-rate combo reports the current valid range through the message
     * service, whether or not the typed value is valid.
     */
    private class CmbBitrateDoubleClickListener extends MouseAdapter
    {

        @Override
        public void mouseDoubleClick(MouseEvent e)
        {
            outputBitrateRangeMessage();
        }

    }

    /**
     * Calculate bit rate according to the selected options.
     */
    private void refreshBitrateActualValue()
    {
        // Only a value that parses and lies within bitrateMin..bitrateMax is computed; both
        // failure kinds show the invalid text in red and send the range message.
        if(refreshBitrateValue(sciUI.cmbBitrate,sciUI.bitRateErr) == TextErrorType.NOERROR)
        {    
            // Scales the parsed value in place before the calculation; typing 100 makes it 100000.
            inputBitrateValue *= 1000;
            calculateValuesForBitRate(inputBitrateValue, bitrateInfo);

            // Signed deviation of the achieved rate from the target: with a target of 100000 and
            // an achieved 99206.3, (99206.3 - 100000) * 100 / 100000 = -0.7937, shown as -0.794
            // and the rate as 99.206.
            double errPercentage = ((bitrateInfo.getFreqency() - inputBitrateValue) * 100) / inputBitrateValue;
            
            DecimalFormat df;
            
            // English symbols force '.' as the separator; "#.###" keeps at most three decimals and
            // drops trailing zeros, so 400.0 prints as "400".
            df = new DecimalFormat("#.###", new DecimalFormatSymbols( Locale.ENGLISH));
            
            sciUI.lblActualValue.setText(actualValueStr.replace("xx", df.format(bitrateInfo.getFreqency()/1000)));
          
            // Runs on the label text just set, so after both calls neither placeholder is left.
            sciUI.lblActualValue.setText(sciUI.lblActualValue.getText().replace("yy", df.format(errPercentage)));

            // Widens the label to the measured text width while keeping its height; the GC holds
            // native resources, so it is disposed right after measuring.
            GC gc = new GC(sciUI);
            sciUI.lblActualValue.setSize(gc.textExtent(sciUI.lblActualValue.getText()).x,
                                         sciUI.lblActualValue.getSize().y);
            gc.dispose();
            
            sciUI.lblActualValue.setForeground(SWTResourceManager.getColor(36));
        }
        else
        {
            sciUI.lblActualValue.setText(Messages.SCI_INVALIDVAL);
            sciUI.lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            
            outputBitrateRangeMessage();
        }
    }
    
    
    /**
     * Derives the allowed bit-rate range from the clock using the fixed factors below, caps the
     * maximum at 400 and rounds both ends to three decimals into sciUI.bitrateMin and bitrateMax.
     * With a 32000000 clock and duty correction off, min is 32000000 / 524288000 = 0.06104, stored
     * as 0.061, and max is 32000000 / 32000 = 1000, capped to 400.
     */
    private void calculateBitrateRange(double frequency)
    {
        Double minBitrate;
        Double maxBitrate;
        
        // Reads the option model, whereas calculateValuesForBitRate reads the check box.
        if(sciUI.getOptDuty().isActive("Enable"))
        {
            // Modulation Duty Correction is Enabled 
            minBitrate = frequency/(64000 * (Math.pow(2,5)) * 256 * 2);
            // With the same 32000000 clock, the minimum above is 0.0305, stored as 0.031, and this
            // maximum is 32000000 * 255 / 8192000 = 996.09, capped to 400.
            maxBitrate = (frequency * 255) / (64000 * (Math.pow(2,-1)) * 256);
        }
        else
        {
            // Modulation Duty Correction is Disable.
            minBitrate = frequency/(64000 * (Math.pow(2,5)) * 256);
            maxBitrate = frequency/(64000 * (Math.pow(2,-1)) * 1);
        }
        
        // limit the maximum to 400
        if (maxBitrate > 400)
        {
            maxBitrate = (double) 400;
        }

        // limit decimal point
        sciUI.bitrateMin = (double) (Math.round(minBitrate * 1000)) / 1000;
        // Rounding value * 1000 and dividing back keeps three decimals: 0.0305176 becomes 31 /
        // 1000 = 0.031.
        sciUI.bitrateMax = (double) (Math.round(maxBitrate * 1000)) / 1000;
    }
       
    /**
     * Refresh Bit Rate from the selected options.
     * @param  cmb combo-box to get input.
     * @param  errLabel the error icon.
     * @return selected Bit rate of MCU or text error
     */
    public TextErrorType refreshBitrateValue(Combo cmb, MyControlDecoration errLabel)
    {
        // Besides the return value, this updates the shared inputBitrateValue, the error
        // decoration and the combo's text colour; callers that read inputBitrateValue must call
        // this first.
        TextErrorType result;
        try
        {
            String strValue = cmb.getText().trim();
            
            //String input is hexa
            if(strValue.startsWith("0x") || strValue.startsWith("0X"))
            {
            	// Long.decode accepts the 0x prefix, so "0x64" becomes 100.0; a hex string with a
            	// fraction or bad digit throws NumberFormatException and lands in the catch.
            	inputBitrateValue = (double)Long.decode(strValue);
            }
            else    //String input is number or decimal
            {
            	// Empty text fails here too and is reported as NOTVALID.
            	inputBitrateValue = Double.parseDouble(strValue);
            }
            
            // Both bounds are inclusive; NaN fails both comparisons and is reported as NOTINRANGE.
            if((sciUI.bitrateMin <= inputBitrateValue) && (inputBitrateValue <= sciUI.bitrateMax))
            {
            	errLabel.hide();
                cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
                result = TextErrorType.NOERROR;
            }
            else
            {
            	errLabel.show();
            	errLabel.setDescriptionText(getBitrateRange());
                cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                result = TextErrorType.NOTINRANGE;
            }
        }
        catch (NumberFormatException e)
        {
            // A disabled combo never shows the decoration or turns red for unparsable text.
            if(false == cmb.getEnabled())
            {
                errLabel.hide();
            }
            else
            {
                errLabel.show();
                errLabel.setDescriptionText(Messages.SCI_DECHEXDOUBLE);   
                cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
            result = TextErrorType.NOTVALID;
        }
        
        // Runs after both outcomes, so a disabled combo ends with the decoration hidden even when
        // the value is out of range; any red colour set above stays.
        if(false == cmb.getEnabled())
        {
            errLabel.hide();
        }
        
        return result;
    }
    
    /**
     * Chooses the duty-corrected calculation only when the check box is both checked and enabled;
     * either way the result goes into info, computed from target and pclkBValue.
     */
    public void calculateValuesForBitRate(Double target, BitrateInfo info)
    {
        if(sciUI.btnMdlDuty.getSelection() && sciUI.btnMdlDuty.getEnabled())
        {
        	BitrateCalculation.calculateWithDuty(target, info, sciUI.pclkBValue);
        }
        else
        {
        	BitrateCalculation.calculateWithoutDuty(target, info, sciUI.pclkBValue);
        }

    }

    /**
     * Turns the range text into message parameters: everything up to the first ':' is dropped
     * (nothing when there is none), and the rest is split at " ~". With "0.061 ~ 400.000" the
     * parameters are "0.061" and " 400.000", the second keeping its leading space.
     */
    public void outputBitrateRangeMessage()
    {
        String msgInfo = getBitrateRange();
        int idx = msgInfo.indexOf(':');
        msgInfo = msgInfo.substring(idx + 1).trim();
        String[] parameters = msgInfo.split(" ~");
        sciUI.messageService.sendMessage(sciUI.messageService.getErrorMessage("textE_OutOfRange", parameters));
    }
    
    /**
     * Get Bit rate Range
     */
    private String getBitrateRange()
    {
        String bitRateMin;
        String bitRateMax;
        
        // Fixed three decimals with English symbols, so 400 prints as "400.000" and the separator
        // is always '.'.
        bitRateMin = String.format(Locale.ENGLISH, "%.3f", sciUI.bitrateMin);
        bitRateMax = String.format(Locale.ENGLISH, "%.3f", sciUI.bitrateMax);

        return  Messages.SCI_VALIDRANGE + bitRateMin + " ~ " + bitRateMax;
    }
    
    /**
     * Each getter returns the single instance made in the constructor.
     */
    public IOptionSelectionListener getOptTransClockListener()
    {
        return optTransClockListener;
    }

    public IOptionSelectionListener getBitrateClockListener()
    {
        return optBitrateClockListener;
    }

    public IOptionSelectionListener getDutyCorrectionListener()
    {
        return optDutyCorrectionListener;
    }

    public IOptionSelectionListener getNFilterClockListener()
    {
        return optNFilterClockListener;
    }

    public IOptionSelectionListener getNFilterListener()
    {
        return optNFilterListener;
    }

    public IOptionSelectionListener getSDADelayListener()
    {
        return optSDADelayListener;
    }

    public IOptionSelectionListener getTransHandlerListener()
    {
        return optTransHandlerListener;
    }

    public IOptionSelectionListener getTransConfigListener()
    {
        return optTransConfigListener;
    }

    public IOptionSelectionListener getRecvHandlerListener()
    {
        return optRecvHandlerListener;
    }

    public IOptionSelectionListener getRecvConfigListener()
    {
        return optRecvConfigListener;
    }

    public IOptionSelectionListener getIntModeListener()
    {
        return optIntModeListener;
    }

    public IOptionSelectionListener getTXIPriorityListener()
    {
        return optTXIPriorityListener;
    }

    public IOptionSelectionListener getRXIPriorityListener()
    {
        return optRXIPriorityListener;
    }

    public IOptionSelectionListener getTEIPriorityListener()
    {
        return optTEIPriorityListener;
    }

    public IOptionSelectionListener getTransEndListener()
    {
        return optTransEndListener;
    }

    public IOptionSelectionListener getRecvEndListener()
    {
        return optRecvEndListener;
    }

    public IInputSocketInputListener getInputSocketClockBInputListener()
    {
        return inputSocketClockBInputListener;
    }

    public IInputSocketValueListener getInputSocketClockBValueListener()
    {
        return inputSocketClockBValueListener;
    }

    public SelectionAdapter getCmbTransClockListener()
    {
        return cmbTransClockListener;
    }

    public SelectionAdapter getCmbBitrateListener()
    {
        return cmbBitrateListener;
    }

    public SelectionAdapter getBtnDutyCorrectionListener()
    {
        return btnDutyCorrectionListener;
    }

    public SelectionAdapter getBtnNFilterListener()
    {
        return btnNFilterListener;
    }

    public SelectionAdapter getCmbNFClockListener()
    {
        return cmbNFClockListener;
    }

    public SelectionAdapter getCmbSDADelayListener()
    {
        return cmbSDADelayListener;
    }

    public SelectionAdapter getCmbTransHandlerListener()
    {
        return cmbTransHandlerListener;
    }

    public SelectionAdapter getCmbTransConfigListener()
    {
        return cmbTransConfigListener;
    }

    public SelectionAdapter getCmbRecvHandlerListener()
    {
        return cmbRecvHandlerListener;
    }

    public SelectionAdapter getCmbRecvConfigListener()
    {
        return cmbRecvConfigListener;
    }

    public SelectionAdapter getCmbIntModeListener()
    {
        return cmbIntModeListener;
    }

    public SelectionAdapter getCmbTXIPriorityListener()
    {
        return cmbTXIPriorityListener;
    }

    public SelectionAdapter getCmbRXIPriorityListener()
    {
        return cmbRXIPriorityListener;
    }

    public SelectionAdapter getCmbTEIPriorityListener()
    {
        return cmbTEIPriorityListener;
    }

    public SelectionAdapter getBtnTransEndListener()
    {
        return btnTransEndListener;
    }

    public SelectionAdapter getBtnRecvEndListener()
    {
        return btnRecvEndListener;
    }

    public IItemInputListener getBitrateItemInputListener()
    {
        return bitrateItemInputListener;
    }

    public ModifyListener getCmbBitrateModifyListener()
    {
        return cmbBitrateModifyListener;
    }

    public MouseAdapter getCmbBitrateDoubleClickListener()
    {
        return cmbBitrateDoubleClickListener;
    }   
    
    /**
     * With ISR the config combo is disabled and emptied, its error hidden and the option reset to
     * its default id; with DMAC the combo is enabled and filled from DMAC configurations, and with
     * any other handler from DTC ones.
     */
    protected void refreshTransConfigCombo()
    {
        if(sciUI.optTransHandle.isActive("ISR"))
        {
            refreshCfgUIStatus(true, false);
            sciUI.dmacTransCfgErr.hide();
            // Falls back to the default item because the combo is emptied next and offers no
            // configuration to choose.
            sciUI.optTransConfig.setSelection(sciUI.optTransConfig.getDefaultSelection().getId());
            if(sciUI.cmbDmacTransCfg.getItemCount() != 0)
            {
                sciUI.cmbDmacTransCfg.removeAll();
            }
        }
        else if(sciUI.optTransHandle.isActive("DMAC"))
        {
            refreshCfgUIStatus(true, true);
            refreshConfigCombo(true, false);
        }
        else
        {
            refreshCfgUIStatus(true, true);
            refreshConfigCombo(true, true);
        }
    }
    
    /**
     * Receive-side twin of refreshTransConfigCombo, driven by optRecvHandle and acting on the
     * receive combo, label and error.
     */
    protected void refreshRecvConfigCombo()
    {
        if(sciUI.optRecvHandle.isActive("ISR"))
        {
            refreshCfgUIStatus(false, false);
            sciUI.dmacRecvCfgErr.hide();
            sciUI.optRecvConfig.setSelection(sciUI.optRecvConfig.getDefaultSelection().getId());
            if(sciUI.cmbDmacRecvCfg.getItemCount() != 0)
            {
                sciUI.cmbDmacRecvCfg.removeAll();
            }
        }
        else if(sciUI.optRecvHandle.isActive("DMAC"))
        {
            refreshCfgUIStatus(false, true);
            refreshConfigCombo(false, false);
        }
        else
        {
            refreshCfgUIStatus(false, true);
            refreshConfigCombo(false, true);
        }
    }
    
    /**
     * Shows the hint with "xxx" replaced by DMAC or DTC when that handler is active, and hides it
     * for any other handler.
     */
    protected void refreshHotTrack(IOption option, Label hotTrack)
    {
        if(option.isActive("DMAC"))
        {
            hotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
            hotTrack.setVisible(true); 
        }
        else if(option.isActive("DTC"))
        {
            hotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DTC"));
            hotTrack.setVisible(true); 
        }
        else
        {
            hotTrack.setVisible(false); 
        }
    }
    
    /**
     * The first argument picks the transmit (true) or receive (false) combo and label; the second
     * enables or disables both.
     */
    protected void refreshCfgUIStatus(boolean transcfg, boolean enabled)
    {
        if(transcfg)
        {
            sciUI.cmbDmacTransCfg.setEnabled(enabled);
            sciUI.lblDmacTransCfg.setEnabled(enabled);
        }
        else
        {
            sciUI.cmbDmacRecvCfg.setEnabled(enabled);
            sciUI.lblDmacRecvCfg.setEnabled(enabled);
        }
    }
    
    /**
     * Fetches the project's configurations from the component service, DTC ones when dtc is true
     * and DMAC ones otherwise, and loads their names into the transmit or receive combo. An empty
     * list instead shows the matching error text and clears the combo.
     */
    private void refreshConfigCombo(boolean transConfig, boolean dtc)
    {
        IComponentService cmpSevice = I2CMasterPlugin.getDefault().getService(IComponentService.class);
        // Looks up the service entry for the project of the allocatable that the form edits.
        IComponentServiceEntry serviceEntry = cmpSevice.getServiceEntry(sciUI.getAllocatable().getProject());
                    
        Collection<IConfiguration> configList;
        
        if(dtc)
        {
            configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dtc");
        }
        else
        {
            configList = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dmac");
        }

        if(transConfig)
        {
            if(configList.isEmpty())
            {
                sciUI.dmacTransCfgErr.show();
                if(dtc)
                {
                    sciUI.dmacTransCfgErr.setDescriptionText(Messages.SCI_DTCCONFIG);
                }
                else
                {
                    sciUI.dmacTransCfgErr.setDescriptionText(Messages.SCI_DMACCONFIG);
                }
                if(sciUI.cmbDmacTransCfg.getItemCount() != 0)
                {
                    sciUI.cmbDmacTransCfg.removeAll();
                }
            }
            else
            {
                sciUI.dmacTransCfgErr.hide();
                String[] strConfigs = getConfigurations(configList, true);
                // setItems replaces the whole list, so configurations no longer returned drop out
                // of the combo while their option items remain.
                sciUI.cmbDmacTransCfg.setItems(strConfigs);
            }
        }
        else       //refresh for Receive setting
        {
            if(configList.isEmpty())
            {
                sciUI.dmacRecvCfgErr.show();
                if(dtc)
                {
                    sciUI.dmacRecvCfgErr.setDescriptionText(Messages.SCI_DTCCONFIG);
                }
                else
                {
                    sciUI.dmacRecvCfgErr.setDescriptionText(Messages.SCI_DMACCONFIG);
                }
                
                if(sciUI.cmbDmacRecvCfg.getItemCount() != 0)
                {
                    sciUI.cmbDmacRecvCfg.removeAll();
                }   
            }
            else
            {
                sciUI.dmacRecvCfgErr.hide();
                String[] strConfigs = getConfigurations(configList, false);
                sciUI.cmbDmacRecvCfg.setItems(strConfigs);
            }
        }       
    }
    
    /**
     * Returns the configuration names in collection order and, as a side effect, adds each name
     * not yet present as an enabled StaticItem to the transmit or receive option, with id and name
     * both set to that name. Items are only ever added here, never removed, and the option must be
     * an Option because of the cast.
     */
    private String[] getConfigurations(Collection<IConfiguration> configList, boolean isTransCfg)
    {
        String[] strConfigs = new String[configList.size()];
        int i = 0;
        for(IConfiguration cfg : configList)
        {
            strConfigs[i++] = cfg.getName();
            
            if(isTransCfg)
            {
                if(!sciUI.optTransConfig.containsItem(cfg.getName()))
                {
                    StaticItem optItem = new StaticItem();
                    optItem.setEnabled(true);
                    optItem.setId(cfg.getName());
                    optItem.setName(cfg.getName());
                    ((Option)sciUI.optTransConfig).addValue(optItem);
                }
            }
            else
            {
                if(!sciUI.optRecvConfig.containsItem(cfg.getName()))
                {
                    StaticItem optItem = new StaticItem();
                    optItem.setEnabled(true);
                    optItem.setId(cfg.getName());
                    optItem.setName(cfg.getName());
                    ((Option)sciUI.optRecvConfig).addValue(optItem);
                }
            }
        }
        
        return strConfigs;
    }
    
    /*
     * Refresh interrupt mode combo list
     */
    private void refresIntModeComboList()
    {
        // ACK/NACK is offered only when both handlers are ISR. If either is DMAC or DTC while
        // ACKNACK is still selected, the list is left as is and the error decoration is shown;
        // otherwise the list shrinks to the RXI/TXI entry alone.
        boolean error = false;

        String[] itemListFull = { Messages.SCI_ACKNACKINT, Messages.SCI_RXITXIINT };

        String[] itemListPart = { Messages.SCI_RXITXIINT };

        if ((sciUI.optTransHandle.isActive("ISR") && sciUI.optRecvHandle.isActive("ISR")))
        {
            // The full list is set only when fewer than two entries exist, because setItems would
            // drop the current selection.
            if (2 > sciUI.cmbIntMode.getItemCount())
            {
                sciUI.cmbIntMode.setItems(itemListFull);
            }
        }
        else if (sciUI.optIntMode.isActive("ACKNACK"))
        {
            error = true;
        }
        else
        {
            sciUI.cmbIntMode.setItems(itemListPart);
        }
        
        // The selection is restored by matching the option item's display name against the
        // entries; a name absent from the list gives -1, which select ignores.
        String selItem = sciUI.optIntMode.getSelection().getName();
        int index = sciUI.cmbIntMode.indexOf(selItem);
        sciUI.cmbIntMode.select(index);
        
        if (error)
        {
            // The "xxx" placeholder in the invalid-setting text is filled with the data-handling
            // label before the decoration is shown.
            sciUI.modeErr.setDescriptionText(Messages.SCI_INVALIDSETTING.replace("xxx",
                                                                                     Messages.SCI_DATAHANDLESETTING));
            sciUI.modeErr.show();
        }
        else
        {
            sciUI.modeErr.hide();
        }
    }

}
