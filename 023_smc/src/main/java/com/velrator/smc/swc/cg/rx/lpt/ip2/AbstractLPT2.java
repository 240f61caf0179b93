/*
 * Abstract LPT code generator that turns option selections into register tag values and then adds
 * the C code templates. In initializeCode, the timer cycle and both compare values are written as
 * four-digit hex tags, and refreshTagValues then fills the interrupt priority and output waveform
 * tags. Only after that are the header, body and user templates attached, so their tags already
 * hold current values. The setPriorityTagValue and setPWMOutputTagValue helpers build macro-like
 * strings from the id of the selected option item and write them only when the binding's id
 * matches the one expected.
 */
package com.velrator.smc.swc.cg.rx.lpt.ip2;

import com.velrator.smc.swc.cg.rx.lpt.ip2.ui.LPT2CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.LPTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.AbstractLPT1B;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public abstract class AbstractLPT2 extends AbstractLPT1B {

    /**
     * Folder prefix for the templates. In initializeCode it is joined with "lpt.h", "lpt.c" and
     * "lpt_user.c", so a subclass must change it before initializeCode runs.
     */
    protected String urlTemplate = "resource/template/RX140/"; //$NON-NLS-1$

    //-----------------------------------------------------------------------
    // Override methods
    //-----------------------------------------------------------------------
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.lpt.ip2"; //$NON-NLS-1$
    }

    protected String getBindingId() {
        // This does not override anything here. It returns the binding id for this device variant
        // next to the setting id above.
        return "com.velrator.smc.swc.cg.rx.lpt.ip2.rx140";//$NON-NLS-1$
    }

    /**
     * Initialize composite.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Passes this component to the composite source, which builds an LPT2Composite for the
        // settings page.
        return new LPT2CompositeSource(this);
    }
    /**
     * Initialize code.
     * 
     * @param codeSource
     *            the updated code source
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Both adapters come from this component. The option lookups below assume every named
        // option exists, because getOption results are used without null checks.
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        //
        // TImer Register
        //
        DynamicItem optTimerCycleValue = (DynamicItem) options.getOption("timercyclevalue").getSelection(); //$NON-NLS-1$
        // A missing tag skips only the write. The option selection above is still read and cast.
        TagBinding tag =(TagBinding) tags.getTag("LPTPRD"); //$NON-NLS-1$
        if(tag != null){
            // Zero-padded upper-case hex with at least four digits. For example, a cycle value of
            // 1000 becomes "03E8", and values above 0xFFFF produce more digits. Locale.ENGLISH
            // keeps the digits ASCII.
            String value = String.format(Locale.ENGLISH, "%04X", optTimerCycleValue.getValue());//$NON-NLS-1$
            tag.setValue(value);
        }
        //
        // Compare Value Register
        //
        DynamicItem optCompareValue = (DynamicItem) options.getOption("comparevalue0").getSelection(); //$NON-NLS-1$
        tag =(TagBinding) tags.getTag("LPCMR0"); //$NON-NLS-1$
        if(tag != null){
            String value = String.format(Locale.ENGLISH, "%04X", optCompareValue.getValue());//$NON-NLS-1$
            tag.setValue(value);
        }
        
        DynamicItem optCompareValue1 = (DynamicItem) options.getOption("comparevalue1").getSelection(); //$NON-NLS-1$
        tag =(TagBinding) tags.getTag("LPCMR1"); //$NON-NLS-1$
        if(tag != null){
            String value = String.format(Locale.ENGLISH, "%04X", optCompareValue1.getValue());//$NON-NLS-1$
            tag.setValue(value);
        }
        
        //
        // Tag binding
        //
        refreshTagValues();
        // Three code objects are added in order: header, body and user source. Each reads its
        // template from urlTemplate.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(LPTPlugin.getEntry(urlTemplate + "lpt.h")); //$NON-NLS-1$
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(LPTPlugin.getEntry(urlTemplate + "lpt.c")); //$NON-NLS-1$
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(LPTPlugin.getEntry(urlTemplate + "lpt_user.c"));//$NON-NLS-1$
        codeSource.addCode(code);
     }
    
    /**
     * Refresh tag values.
     */
    protected void refreshTagValues() {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        // Delegates with the tag source so subclasses can override refreshTagValue and reuse the
        // same tags.
        refreshTagValue(tags);
    }
    
    /**
     * Refresh tag values.
     * 
     * @param tags
     *            the tag source.
     */
    protected void refreshTagValue(IAllocatableTagSource tags) {

        // for interrupt IPL value
        TagBinding tagBindingValue = (TagBinding)tags.getTag("LPTCM1Priority"); //$NON-NLS-1$
        // Unlike initializeCode, this path does not null-check the tag. A missing tag fails inside
        // setPriorityTagValue on getId.
        setPriorityTagValue(tagBindingValue, "LPTCM1Priority", "IntLPTCM1Priority"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // For LPT Output Value
        tagBindingValue = (TagBinding)tags.getTag("lptOutputValue"); //$NON-NLS-1$
        // Maps the "lptoutput" option selection onto the "lptOutputValue" tag.
        setPWMOutputTagValue(tagBindingValue, "lptOutputValue" , "lptoutput"); //$NON-NLS-1$ //$NON-NLS-2$

    }
    
    //-----------------------------------------------------------------------
    // Internal methods
    //-----------------------------------------------------------------------

    protected void setPriorityTagValue(TagBinding binding ,String bindingID , String optionID) {
        // The binding must be non-null, because its id is read before anything else. When the id
        // differs from bindingID, nothing is written.
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        
        if(binding.getId().equals(bindingID)) {
            String strID = options.getOption(optionID).getSelection().getId();
            // Everything from index 5 of the selected item's id is parsed as a decimal level, so a
            // non-numeric suffix throws NumberFormatException.
            int level = Integer.parseInt(strID.substring(5));
            // For example, an id whose suffix from index 5 is "15" gives level 15 and "%02X" gives
            // "0F", producing "_0F_LPT_PRIORITY_LEVEL15".
            String levelVal = "_" + String.format("%02X", level) + "_LPT_PRIORITY_LEVEL" + strID.substring(5);//$NON-NLS-1$ //$NON-NLS-2$
            binding.setValue(levelVal);
        }
    }
    
    protected void setPWMOutputTagValue(TagBinding binding ,String bindingID , String optionID) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        if(binding.getId().equals(bindingID)) {
            String strID = options.getOption(optionID).getSelection().getId();
            // Swaps the two parts of the selected id. For example, "abcXYZ" becomes
            // "_XYZ_LPT_OUTPUTWAVE_abc". Ids shorter than three characters throw
            // StringIndexOutOfBoundsException.
            String typeOutput = "_" + strID.substring(3) + "_LPT_OUTPUTWAVE_" + strID.substring(0, 3); //$NON-NLS-1$ //$NON-NLS-2$
            binding.setValue(typeOutput);
        }
    }
}
