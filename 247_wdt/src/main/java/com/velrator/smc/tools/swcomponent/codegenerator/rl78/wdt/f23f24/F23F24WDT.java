/*
 * Builds the watchdog timer code generator for this device family on top of AbstractWDT. The base
 * class's option setup runs first, and then this class adjusts the options it created: it masks
 * input socket fIL, unmasks fWDT, unmasks the "75" window item, resets the overflow time default
 * and the items offered, and rewrites the EnInt label. Code output comes from three bundle
 * templates placed in an F23F24WDTAllocatableCodeSource, which derives the option byte value from
 * the options set here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f23f24.ui.F23F24WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F23F24WDT extends AbstractWDT
{
    /**
     * Overfltime item ids that are hidden; each id not found in the option is skipped.
     */
    private String [] overflowMaskedItems = {"7", "8", "9", "10","12", "14", "15", "17"};
    /**
     * Overfltime item ids that are made visible after the hidden ones are masked. The order
     * matches the overflow cases in F23F24WDTAllocatableCodeSource.updateOvrFlTimeOpt.
     */
    private String [] overflowUnMaskedItems = {"6fWDT", "7fWDT", "8fWDT", "9fWDT","11fWDT", "13fWDT", "14fWDT", "16fWDT"};

    @Override
    protected ICompositeSource initializeComposite() {
        return new F23F24WDTCompositeSource(this);
    }

    /**
     * Returns the constant from F23F24WDTConstants, so the binding id string is defined in one
     * place.
     */
    protected String getBindingId() {
        return F23F24WDTConstants.F23F24BINGDING;
    }
    
    /**
     * Adds the header, body and user-code templates to the code source in that order, each bound
     * to this allocatable.
     */
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78F23F24/wdt.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78F23F24/wdt.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78F23F24/wdt_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The base options must exist first, because every modify step below looks them up by id
        // and does nothing when one is missing.
        super.initializeOptionSource(optionSource);
        modifyInputSocket(optionSource);
        modifyOptWindowOpenPeriod(optionSource);
        modifyOptOverflowTime(optionSource);
        modifyOptEnInt(optionSource);
    }

    /********************************************************************************
     * Name: Mask input socket fIL and unmask input socket fWDT
     * Argu:@param      optionSource
     * Retu:void
     ********************************************************************************/
    private void modifyInputSocket(AllocatableOptionSource optionSource) {
        // Each socket lookup may return null, and a missing socket is skipped. The result is that
        // the fWDT input drives the timer instead of fIL.
        InputSocket fILInputSocket = optionSource.getAnyInputSocket("fIL");
        if(fILInputSocket != null){
            fILInputSocket.setMasked(true);
        }
        InputSocket fWDTInputSocket = optionSource.getAnyInputSocket("fWDT");
        if(fWDTInputSocket != null){
            fWDTInputSocket.setMasked(false);
        }
    }
    /********************************************************************************
     * Name: Unmask the 75% item of the window open period option
     * Argu: optionSource  
     * Retu: void
     ********************************************************************************/
    private void modifyOptWindowOpenPeriod(AllocatableOptionSource optionSource) {
        Option option = optionSource.getAnyOption("WinOpenPe");
        if (option == null) {
            return;
        }
        
        // Only the "75" item is unmasked; the other WinOpenPe items are left in the state the base
        // class gave them.
        Item addedItem = option.getAnyItem("75");
        if (addedItem != null) {
            addedItem.setMasked(false);
        }
    }
    /********************************************************************************
     * Name: Change default selection and available items for
     *       overflow time
     *       
     * Argu: optionSource  
     * Retu: void
     ********************************************************************************/
    private void modifyOptOverflowTime(AllocatableOptionSource optionSource) {
        Option option = optionSource.getAnyOption("Overfltime");
        if (option == null) {
            return;
        }
                
        // The default and the current selection are both set to "16fWDT", so a fresh option and a
        // reset one start on the same item.
        option.setDefaultSelection("16fWDT");
        option.setSelection("16fWDT");
        
        /*Mask some item*/
        for (String maskItemId: overflowMaskedItems) {
            // Masking runs before unmasking. If an id were in both arrays, it would end up
            // unmasked.
            Item maskItem  = option.getAnyItem(maskItemId);            
            if (maskItem != null) {
                maskItem.setMasked(true);               
            }
        }
        //Un-mask some item again
        for (String unmaskItemId: overflowUnMaskedItems) {
            Item unmaskItem  = option.getAnyItem(unmaskItemId);            
            if (unmaskItem != null) {
                unmaskItem.setMasked(false);               
            }
        }
    }
    /********************************************************************************
     * Name:modify name for option OPT_EnInt
     * Argu: optionSource
     * Retu: void
     ********************************************************************************/
    private void modifyOptEnInt(AllocatableOptionSource optionSource)
    {
        Option anyOption = optionSource.getAnyOption("EnInt");
        if (anyOption == null) {
            return;
        }
        // Replaces every "1/4" with "1/2" and every "fIL" with "fWDT" in the display name. For
        // example, a name containing "fIL/4" would become "fWDT/4". Names containing neither
        // string are left unchanged.
        String name = ((IOption) anyOption).getName();
        name = name.replace("1/4", "1/2");
        name = name.replace("fIL", "fWDT");
        ((IOption) anyOption).setName(name);
    }
    @Override
    protected AllocatableCodeSource initializeCodes(){
        // The code source must be the F23F24 subclass so that getGlobal adds the WDT option byte
        // globals. The templates are attached after construction.
        AllocatableCodeSource codeSource = new F23F24WDTAllocatableCodeSource(this);
        initializeCode(codeSource);
        return codeSource;
    }

}
