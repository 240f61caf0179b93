/*
 * Root allocatable for the U2B interrupt controller. initialize runs the superclass setup first,
 * then sets the channel counts from the platform's group and pin count. It then creates one IRQ
 * child per external-interrupt channel and one SINT child per software-interrupt channel. The
 * class also supplies the settings GUI factory and registers three code outputs, a header, a body
 * and a user file, each filled from a U2B template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.AbstractICU;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui.U2BICUCompositeSource;

import java.util.Locale;

public class U2BICU extends AbstractICU{

    
    @Override
    protected String getBindingId() {
        return U2BConstants.BINDING_ID_ICU;
    }

    @Override
    public String getId() {
        return "ICU"; //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "INTC"; //$NON-NLS-1$
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        
        // Order matters here: the loops in addINTPChildren and addSINTChildren read intpChanCount
        // and sintChanCount, so initialVariable must set them before either loop runs.
        initialVariable();
        // add intp&sint
        addINTPChildren();
        addSINTChildren();
    }
    
    /**
     * init variable like chanCount
     */
    private void initialVariable(){
        IPlatform platform = ICUUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCount = platform.getPinCount();
        // Only the 292-pin packages of RH850U2B10 and RH850U2B6 get 40 external-interrupt
        // channels. Every other combination, such as RH850U2B10 with 373 pins, gets 44.
        if((grpInfo.equals(U2BConstants.RH850U2B10) && pinCount == U2BConstants.PIN_COUNT_292)
                || (grpInfo.equals(U2BConstants.RH850U2B6) && pinCount == U2BConstants.PIN_COUNT_292)){
            super.intpChanCount = U2BConstants.INTP_CHANNEL_COUNT_292PIN; 
        }else{
            super.intpChanCount = U2BConstants.INTP_CHANNEL_COUNT;
        }
        // The software-interrupt count is 4 whatever the group or pin count.
        super.sintChanCount = U2BConstants.SINT_CHANNEL_COUNT;
    }

    /**
     * add child INTP
     */
    private void addINTPChildren(){
        for(int i=0; i<intpChanCount; i++){
            Allocatable intpAllocatable = new U2BINTP();
            // Level 1 holds the plain index and level 2 a two-digit, zero-padded form, so channel
            // 5 gets "5" and "05". The number calculators in this package parse the level-1 value.
            intpAllocatable.setChannel(ChannelLevel.Level1, Integer.toString(i));
            intpAllocatable.setChannel(ChannelLevel.Level2, 
                    String.format(Locale.getDefault(), "%02d", i)); //$NON-NLS-1$
            this.addChild(intpAllocatable);
        }
    }
    
    /**
     * add child SINT
     */
    private void addSINTChildren(){
        for(int i=0; i<sintChanCount; i++){
            Allocatable sintAllocatable = new U2BSINT();
            // SINT children get only a level-1 channel, from "0" to "3", and no level-2 form.
            sintAllocatable.setChannel(ChannelLevel.Level1, Integer.toString(i));
            
            this.addChild(sintAllocatable);
        }
    }
    
    @Override
    protected ICompositeSource initializeComposite() {
        return new U2BICUCompositeSource(this);
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The header, body and user outputs are added to the code source in this order, each with
        // its own template from the RH850U2B resource folder.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2B/intc.h")); //$NON-NLS-1$
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2B/intc.c")); //$NON-NLS-1$
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850U2B/intc_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }
}
