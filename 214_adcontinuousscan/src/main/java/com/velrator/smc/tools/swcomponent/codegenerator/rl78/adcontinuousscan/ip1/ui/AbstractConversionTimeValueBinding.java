/*
 * Shows a computed A/D conversion time in an SWT label by replacing the "xxx" placeholder of the
 * label's initial text with the string that each subclass returns from calculateValue. The
 * protected get...Cycles helpers read named options from optionSource. Each returns the fCLK and
 * ADCLK cycle counts of one phase, or null when that phase does not apply, so a subclass can chain
 * them through Cycles.addCycles. A change on any registered input socket, option or item funnels
 * into synRefreshText, which reruns refreshText on the label's display thread. Disposing the label
 * calls disconnect, which runs unstallListeners and then drops the label and the option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputMissingIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * Base class of A/D Conversion Time Value Binding
 *
 */
public abstract class AbstractConversionTimeValueBinding
{
    protected Label         lblConversionTime;
    protected IAllocatableOptionSource   optionSource;
    /**
     * Label text as it was at construction, still holding the placeholder; each refresh
     * substitutes into this copy, so the placeholder is not lost after the first update.
     */
    protected String        labelText;
    
    /**
     * Each change listener is one stored instance, so the unregister methods pass the very object
     * that the register methods added.
     */
    protected IInputSocketValueListener inputSocketValueListener = event -> synRefreshText();
    
    protected IOptionSelectionListener  optSelectionListener = event -> synRefreshText();
    
    protected IItemValueListener        itemValueListener = event -> synRefreshText();
    
    /**
     * Fires when the label is disposed and tears the binding down through disconnect.
     */
    protected DisposeListener           disposeListener = e -> disconnect();
    
    /**
     * Socket for the voltage range, fetched in installListeners and possibly null; the timing
     * helpers treat null like any range other than "1.8~5.5".
     */
    protected IInputSocket              vddRange;
    
    
    public AbstractConversionTimeValueBinding(Label lblConversionTime, IAllocatableOptionSource optionSource) {
        this.lblConversionTime = lblConversionTime;
        this.optionSource = optionSource;
        
        // Read before the first refreshText, which overwrites the label's text.
        this.labelText = lblConversionTime.getText();
    
        // Subclass overrides of calculateValue and installListeners run here, before any subclass
        // constructor body, so they may use only the fields set above. installListeners runs first
        // because it fetches vddRange, which the first refresh reads.
        installListeners();
        refreshText();
        
    }

    
    /**
     * Replaces the "xxx" placeholder of the label text with the calculated value.
     **/
    protected void refreshText() {
        // String.replace substitutes every "xxx" occurrence and leaves labelText unchanged; a
        // template "Time: xxx" and a value "5.0625" give the label "Time: 5.0625".
        String text = labelText.replace("xxx", calculateValue());
        lblConversionTime.setText(text);
    }
    
    
    /**
     * Returns the text to insert; it is first called from this constructor, before any subclass
     * constructor body runs, and then again on every listened change.
     */
    protected abstract String calculateValue();
    
    
    /**
     * Subclass overrides call this first and then add their own triggers; each trigger added here
     * or there has to be removed again in unstallListeners.
     */
    protected void installListeners() {
        lblConversionTime.addDisposeListener(disposeListener);
        vddRange = optionSource.getInputSocket("vddRange");
        if (vddRange != null)
            registerRefreshTrigger(vddRange);
    }
    
    /**
     * Undoes the base part of installListeners; subclass overrides remove their own triggers first
     * and call this last.
     */
    protected void unstallListeners() {
        lblConversionTime.removeDisposeListener(disposeListener);
        if (vddRange != null)
            unregisterRefreshTrigger(vddRange);
    }
    
    /**
     * Checks a socket in three steps and returns the first problem found, or null when it is
     * usable. No selection, or a selection that the socket does not contain, gives an
     * InputMissingIssue naming the socket. A contained input that is not effective gives an
     * InputDisabledIssue naming the input and its source. The calculateValue methods shown only
     * test the result against null.
     */
    protected final IIssue checkIssue(IInputSocket inputSocket) {
        boolean isSelected = inputSocket.hasSelection();
        if (!isSelected) {
            InputMissingIssue issue = new InputMissingIssue();
            issue.setSource(inputSocket.getName());
            return issue;
        }
        
        boolean isValid = inputSocket.containsInput(inputSocket.getSelection());
        if (!isValid) {
            InputMissingIssue issue = new InputMissingIssue();
            issue.setSource(inputSocket.getName());
            return issue;
        }
        
        IInput input = inputSocket.getInput(inputSocket.getSelection());
        boolean isEffective = input.getEffective();
        if (!isEffective) {
            InputDisabledIssue issue = new InputDisabledIssue();
            issue.setInput(input.getName(), input.getSource().getName());
            return issue;
        }
        
        return null;
    }
    
    /**
     * Calculate the cycle according to the value of start trigger source option and self diagnosis mode option.
     **/
    protected Cycles getTdCycles() {
        // Both options are dereferenced without a null check, so the source must define them.
        IOption optStartTriggerSource = optionSource.getOption("startTriggerSource");
        IOption optSelfDiagnosisMode = optionSource.getOption("selfDiagnosisMode");
        
        // Self-diagnosis "unused" gives 4 ADCLK cycles and any other mode 6; the software trigger
        // adds no fCLK cycles and any other trigger adds 2. Example: diagnosis in use with a
        // non-software trigger yields Cycles(2, 6).
        double ADCLKCount = optSelfDiagnosisMode.isActive("unused")?4:6;
        double fCLKCount = optStartTriggerSource.isActive("softwareTrigger")?0:2;
        
        return new Cycles(fCLKCount, ADCLKCount);
    }
    
    
    /**
     * If sample and hold is enabled for neither ANI1 nor ANI2, return null.
     * Otherwise get the sample and hold sampling time and calculate Tsplsh.
     **/
    protected Cycles getTsplshCycles() {
        IOption optANI1 = optionSource.getOption("ANI1");
        IOption optANI2 = optionSource.getOption("ANI2");
        
        IOption optSampleHoldANI1 = optionSource.getOption("sampleHoldANI1");
        IOption optSampleHoldANI2 = optionSource.getOption("sampleHoldANI2");
        // A channel counts only when both its channel option and its sample-hold option exist and
        // are "checked"; a missing option counts as not enabled.
        boolean validSampleANI1 = (optANI1 != null && optSampleHoldANI1 != null
                                   && (optANI1.isActive("checked") && optSampleHoldANI1.isActive("checked")));
        boolean validSampleANI2 = (optANI2 != null && optSampleHoldANI2 != null
                                   && (optANI2.isActive("checked") && optSampleHoldANI2.isActive("checked")));
        if( !validSampleANI1 && !validSampleANI2){
            return null;
        }
        
        // Returns null rather than zero cycles when the sample time option is missing, so
        // addCycles skips the phase.
        IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
        if(optSampleHoldTime == null){
            return null;
        }
        
        IItem item = optSampleHoldTime.getItem("sampleHoldSampleTimeValue");
        
        // The value of item sampleHoldSampleTimeValue plus 13 ADCLK cycles, with no fCLK part; a
        // value of 7 gives Cycles(0, 20).
        double ADCLKCount = item.getValue() + 13L;
        return new Cycles(0, ADCLKCount);
    }
    
    
    /**
     * If self diagnosis is unused and disconnection assist is enabled,
     * calculate Tdis from the charge period and the number of used analog inputs.
     * Otherwise return null.
     **/
    protected Cycles getTdisCycles() {
        IOption optSelfDiagnosisMode = optionSource.getOption("selfDiagnosisMode");
        IOption optEnableDisconnectionDetect = optionSource.getOption("enableDisconnectionAssist");
        // Applies when self-diagnosis is "unused" and the disconnection assist option is in any
        // state other than "unchecked".
        if( optSelfDiagnosisMode.isActive("unused")  && !optEnableDisconnectionDetect.isActive("unchecked")){
            IOption optPeriod = optionSource.getOption("chargePeriod");
            IItem selectItem = optPeriod.getSelection();
        
            // The selected charge period value is multiplied by the number of checked options from
            // ANI0 to ANI30; a period value of 2 with three checked channels gives 6 ADCLK cycles.
            double ADCLKCount = selectItem.getValue() * getUsedAnalogCount();
            return new Cycles(0, ADCLKCount);
        } else {
            return null;
        }
    }
    
    
    /**
     * If self diagnosis is unused, return null.
     * 
     * Otherwise get sampling value of ANI0, calculate Tdiag.
     **/
    protected Cycles getTdiagCycles() {

        IOption optSelfDiagnosisMode = optionSource.getOption("selfDiagnosisMode");
        
        if(!optSelfDiagnosisMode.isActive("unused")){
            IOption optANI0SampleTime = optionSource.getOption("sampleTimeANI0");
            IItem selectItem = optANI0SampleTime.getSelection(); 
            
            double ADCLKCount;
            // With the "1.8~5.5" range the ANI0 sample time gets 43 extra ADCLK cycles (0.5 + 40.5
            // + 2), otherwise 34 (0.5 + 31.5 + 2); a sample value of 7 gives 50 or 41. A null
            // vddRange takes the second branch.
            if(vddRange != null && "1.8~5.5".equals(vddRange.getValue())){
               ADCLKCount = selectItem.getValue() + 0.5 + 40.5 +2;
            }
            else{
               ADCLKCount = selectItem.getValue() + 0.5 + 31.5 +2;
            }
            
            return new Cycles(0, ADCLKCount);
        }
        else {
            return null;
        }
    
    }
    
    /**
     * Calculate Tdsd value. When self diagnosis is used, return the value, otherwise return null.
     **/
    protected Cycles getTdsdCycles() {
        IOption optSelfDiagnosisMode = optionSource.getOption("selfDiagnosisMode");
        if(!optSelfDiagnosisMode.isActive("unused")){
           // A fixed 2 ADCLK cycles whenever self-diagnosis is in use.
           return new Cycles(0, 2);
        }
        
        return null;
    }
    
    
    /**
     * Calculate Tconv value from the sampling times of the checked analog inputs.
     **/
    protected Cycles getTconvCycles() {
           
        // Unlike the other helpers this never returns null; with no checked channel it returns
        // Cycles(0, 0).
        double ADCLKCount = 0;
            // Each checked channel from ANI0 to ANI15 adds its own selected sample time plus 41
            // ADCLK cycles under "1.8~5.5", or plus 32 otherwise; a checked channel without a
            // sample time option adds nothing. Example: ANI0 and ANI3 checked, each with sample
            // value 7, under another range give 39 + 39 = 78.
            for(int i=0; i<=15; i++){
               IOption optANIn = optionSource.getOption("ANI" + i);
               if(optANIn != null&& optANIn.isActive("checked")){
                  IOption optSampleTimeANIn = optionSource.getOption("sampleTimeANI" + i);
                  if(optSampleTimeANIn!=null){
                    if(vddRange != null && "1.8~5.5".equals(vddRange.getValue())){
                         ADCLKCount += (optSampleTimeANIn.getSelection().getValue() + 0.5 + 40.5);
                     } 
                     else{
                        ADCLKCount += (optSampleTimeANIn.getSelection().getValue() + 0.5 + 31.5);
                     }
                   }
               }                    
            }  
           
           // ANI16 to ANI30 share one sample time option, which is added once if at least one of
           // them is checked, however many are checked; the loop stops at the first checked
           // channel.
           boolean validSampleTimeANI16To30 = false;
           IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
           for(int i=16; i<=30; i++){
                IOption optANIx = optionSource.getOption("ANI" + i);
                if((optANIx != null)&&optANIx.isActive("checked")){
                 validSampleTimeANI16To30 = true;
                 break;
                }
           }
           if(optSampleTimeANI16To30 != null && validSampleTimeANI16To30){
                if(vddRange != null && "1.8~5.5".equals(vddRange.getValue())){
                 ADCLKCount += (optSampleTimeANI16To30.getSelection().getValue() + 0.5 + 40.5);
               }
               else{
                ADCLKCount += (optSampleTimeANI16To30.getSelection().getValue() + 0.5 + 31.5);
               }
           }
       
          return new Cycles(0, ADCLKCount);
    }
    

    /**
     * If sample and hold is enabled for neither ANI1 nor ANI2, return null.
     * Otherwise return the Tshed cycles.
     **/
    protected Cycles getTshedCycles() {
        IOption optANI1 = optionSource.getOption("ANI1");
        IOption optANI2 = optionSource.getOption("ANI2");
        
        IOption optSampleHoldANI1 = optionSource.getOption("sampleHoldANI1");
        IOption optSampleHoldANI2 = optionSource.getOption("sampleHoldANI2");
        boolean validSampleANI1 = (optANI1 != null && optSampleHoldANI1 != null
                                   && (optANI1.isActive("checked") && optSampleHoldANI1.isActive("checked")));
        boolean validSampleANI2 = (optANI2 != null && optSampleHoldANI2 != null
                                   && (optANI2.isActive("checked") && optSampleHoldANI2.isActive("checked")));
        if( !validSampleANI1 && !validSampleANI2){
            return null;
        }
        
        // Same enabling rule as getTsplshCycles, with a fixed 3 ADCLK cycles.
        return new Cycles(0, 3);
    }

    
    // get count of analog inputs which are checked
    protected int getUsedAnalogCount() 
    {
        int count = 0;
        // Counts each checked channel from ANI0 to ANI30 singly, unlike getTconvCycles, which adds
        // the ANI16 to ANI30 group only once.
        for ( int chnNo=0; chnNo<=30; chnNo++ ) 
        {
            IOption option = optionSource.getOption("ANI" + chnNo);
            if (option != null && option.isActive("checked")) 
            {
                ++count;
            }
        }
        
        return count;
    }
    
    
    public void disconnect() {
        // Returns at once if already disconnected, so the dispose listener and an explicit call
        // can both run.
        if (lblConversionTime == null || optionSource == null) return;
        
        // Runs before the fields are cleared, because the unstallListeners overrides look options
        // up through optionSource and use lblConversionTime.
        unstallListeners();
        lblConversionTime = null;
        optionSource = null;
    }
    
    
    /**
     * The register and unregister overloads ignore null, so callers can pass getOption or
     * getSelection results directly even when nothing was found.
     */
    protected void registerRefreshTrigger(IInputSocket inputSocket) {
        if (inputSocket == null) return;
        inputSocket.addValueListener(inputSocketValueListener);
    }
    
    protected void registerRefreshTrigger(IOption option) {
        if (option == null) return;
        option.addSelectionListener(optSelectionListener);
    }
    
    protected void registerRefreshTrigger(IItem item) {
        if (item == null) return;
        item.addValueListener(itemValueListener);
    }
    
    protected void unregisterRefreshTrigger(IInputSocket inputSocket) {
        if (inputSocket == null) return;
        inputSocket.removeValueListener(inputSocketValueListener);
    }
    
    protected void unregisterRefreshTrigger(IOption option) {
        if (option == null) return;
        option.removeSelectionListener(optSelectionListener);
    }

    protected void unregisterRefreshTrigger(IItem item) {
        if (item == null) return;
        item.removeValueListener(itemValueListener);
    }
    
    
    private void synRefreshText() {
        // syncExec runs refreshText on the label's display thread and blocks the calling listener
        // until it finishes, so the label is only updated from that thread.
        lblConversionTime.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }
}
