package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This class is used to check input value in IP1 GRPS UI
 * 
 */
public class CheckInputValue {

    protected GRPSComposite.TextErrorType errType;
    /**  variable contains data type GRPSComposite*/
    private GRPSComposite grpsComposite;

    /**
     * Constructor
     */
    public CheckInputValue(GRPSComposite grps){
        this.grpsComposite = grps;
    }

    /**
     * this method is used to check sampling time input by user
     * 
     * 
     * @param samplekey key of the sampling time
     * @param sampling sampling time info holding the editbox and its error decoration
     * @param min min value of sampling time
     * @param max max value of sampling time
     * @return TextErrorType
     */
    public GRPSComposite.TextErrorType refreshInputValue(String samplekey, InputSamletimeInfo sampling,
        double min, double max){
        // Out-of-range input only marks an error while the editbox is enabled, yet NOTINRANGE is
        // still returned when it is disabled.
        double input = 0;
       
        double result = 0;
        boolean haserror = false;
        String[] rangMsg = new String[]{Double.toString(min), Double.toString(max)};
        String[] inValidrangMsg = null;
        GRPSComposite.TextErrorType errtype = GRPSComposite.TextErrorType.NOERROR;
        String errDescipt = null;
        try {
            String strValue = sampling.getSamplingTime().getText().trim();
            input = checkInputDouble(strValue);
        } catch (NumberFormatException e) {
            // The red text and error mark are applied only to enabled editboxes; NOTINT is
            // returned either way, before the decoration text is updated.
            if (sampling.getSamplingTime().getEnabled()) {
                sampling.getSamplingTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                this.grpsComposite.messageService.sendMessage(
                    this.grpsComposite.messageService.getErrorMessage("textE_OutOfRange", rangMsg)); //$NON-NLS-1$
                // Set error status
                this.grpsComposite.seterror(sampling.getErrorIn(), true);
            }
            errtype = GRPSComposite.TextErrorType.NOTINT;
            return errtype;
        }
        errDescipt = Messages.errInputnotDOUBLE;
        if (min <= input && input <= max) {
            sampling.getSamplingTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
            result = input;
            errtype = GRPSComposite.TextErrorType.NOERROR;
            // Only an in-range value updates the actual-time label and the stored state count.
            refreshActualValue(result, sampling);
        } else {
            if (sampling.getSamplingTime().getEnabled()) {
                haserror = true;
                sampling.getSamplingTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                // A max below min means no usable range exists for the current clock, so a
                // clock-source message replaces the range message.
                if(max < min)
                {
                    inValidrangMsg = new String[]{"PCLKD", "<=51"};
                    this.grpsComposite.messageService.sendMessage(
                    this.grpsComposite.messageService.getErrorMessage("textE_ValidClockSource", inValidrangMsg)); //$NON-NLS-1$
                    errDescipt = Messages.errNotvalidClock.replace("xxx", "PCLKD");
                    errDescipt = errDescipt.replace("yyy", "<=51");
                }
                else
                {
                    errDescipt = Messages.rangeInfor.replaceAll("xxxx", this.grpsComposite.df.format(min));
                    errDescipt = errDescipt.replaceAll("yyyy", this.grpsComposite.df.format(max));
                    this.grpsComposite.messageService.sendMessage(
                    this.grpsComposite.messageService.getErrorMessage("textE_OutOfRange", rangMsg)); //$NON-NLS-1$
                }
                
            }
            errtype = GRPSComposite.TextErrorType.NOTINRANGE;
        }
        // Set error status
        sampling.getErrorIn().setDescriptionText(errDescipt);
        // haserror stays false for a disabled editbox, so any earlier error mark is cleared.
        this.grpsComposite.seterror(sampling.getErrorIn(), haserror);
        return errtype;
    }

    /**
     * Text with a 0x or 0X prefix is read as a whole hex number through Long.decode; all other
     * text goes through Double.parseDouble.
     */
    private double checkInputDouble(String value){
        double input = 0;
        if (value.startsWith("0x") || value.startsWith("0X")) {
            input = Long.decode(value).doubleValue();
        } else {
            input = Double.parseDouble(value);     
        }
        return input;
    }

    /**
     * Picks the state count from 0 to 255 whose time, i / adclk, lies closest to the input. The
     * strict comparison keeps the lowest count on ties. If no count comes within maxSampleState,
     * count 0 and time 0 are kept.
     */
    private void refreshActualValue(double inputvalue, InputSamletimeInfo sampling)
    {
        double minerror = this.grpsComposite.maxSampleState;
        int indexwithminerror = 0;
        double valuewithminerror = 0;
        // Find the state count whose sampling time is closest to the input
        for(int i = 0 ; i <= 255 ; i++)
        {
            double currentvalue = i/this.grpsComposite.adclk;
            double currenterror =  Math.abs(currentvalue-inputvalue);
            if(currenterror < minerror)
            {
                valuewithminerror = currentvalue;
                indexwithminerror = i;
                minerror = currenterror;
            }
        }
        // Rounds to the display format; df's output must stay parseable by Double.valueOf or this
        // throws.
        double actualvalue = Double.valueOf(this.grpsComposite.df.format(valuewithminerror));
        sampling.getActualTime().setText(Messages.ActualvalueLabel.replace("xxxx", Double.toString(actualvalue)));
        sampling.setAdsstr(indexwithminerror);
    }
    /**
     * This method is check editbox input value in GRPSCompsite UI
     * 
     * 
     * @param txt the Editbox which is checked
     * @param elabel decoration is used to control error message
     * @param min min value will be used to check user input value
     * @param max max value will be used to check user input value
     * @return TextErrorType
     */
    public GRPSComposite.TextErrorType refreshInputRefvalue(Text txt, MyControlDecoration elabel, int min,
        int max){

        int value = 0;
        GRPSComposite.TextErrorType result = GRPSComposite.TextErrorType.NOERROR;
        String[] refrangMsg = new String[]{Integer.toString(min), Integer.toString(max)};
        String errDescipt = Messages.errInputnotInt;
        String errRange = Messages.rangeInfor.replace("xxxx", Integer.toString(min));
        errRange = errRange.replace("yyyy", Integer.toString(max));

        try {
            String strValue = txt.getText().trim();
            value = checkInputInteger(strValue);
            // The parsed value is stored before the range check, so out-of-range values are stored
            // as well.
            this.grpsComposite.setRefdataValue(txt, value);
        } catch (NumberFormatException e) {
            if (txt.getEnabled()) {
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                this.grpsComposite.messageService.sendMessage(
                    this.grpsComposite.messageService.getErrorMessage("textE_OutOfRange", refrangMsg)); //$NON-NLS-1$
                // Set error status
                this.grpsComposite.seterror(elabel, true);
            }
            result = GRPSComposite.TextErrorType.NOTINT;
            return result;
        }
        boolean haserror = false;

        // A disabled editbox skips the range check, returns NOERROR and has its error mark
        // cleared.
        if (txt.getEnabled()) {

            if (min <= value && value <= max) {
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
                result = GRPSComposite.TextErrorType.NOERROR;

            } else {
                haserror = true;
                errDescipt = errRange;
                txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
                result = GRPSComposite.TextErrorType.NOTINRANGE;
                this.grpsComposite.messageService.sendMessage(
                    this.grpsComposite.messageService.getErrorMessage("textE_OutOfRange", refrangMsg)); //$NON-NLS-1$
            }
        } else {
            haserror = false;
        }
        // Set error status
        elabel.setDescriptionText(errDescipt);
        this.grpsComposite.seterror(elabel, haserror);
        return result;
    }

    /**
     * Check input value in integer type
     * 
     * 
     * @param value the text to parse, decimal or hexadecimal with 0x prefix
     * @return parsed integer value
     */
    private int checkInputInteger(String value){
        // Hex text goes through Long.decode and is then taken as an int; decimal text must fit
        // Integer.parseInt.
        int input = 0;
        if (value.startsWith("0x") || value.startsWith("0X")) {
            input = Long.decode(value).intValue();
        } else {
            input = Integer.parseInt(value);     
        }
        return input;
    }

}
