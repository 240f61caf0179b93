/*
 * Configures a TAU channel used as an external event counter for the G16 target on top of the
 * shared counter base. The instance is named from the Level0 and Level1 channels. It supplies the
 * G16 UI composite and registers three generated code units: header, body and user file, each
 * bound to a G16 template from the bundle. Option masking depends on the Level1 channel: only
 * channels 1 and 3 keep the mode setting and the CK2 and CK3 clock choices.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16.ui.G16ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2.AbstractExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G16ExtEvtCount extends AbstractExtEvtCount
{
    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16";
    }
    
    @Override
    public String getId()
    {
        // Unit "0" with channel "2" gives "TAU02"; getName builds the same string, so id and name
        // always match.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
    
    @Override
    public String getName()
    {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
    
    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G16ExtEvtCountCompositeSource(this);
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // The base setup runs first, then the three G16 units are added in header, body, user
        // order.
        super.initializeCode(codeSource);
        
        ICode code = new G16TAUConfigurationCHeadCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
        codeSource.addCode(code);
        
        code = new G16TAUConfigurationCBodyCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
        
        String mn = getChannel(ChannelLevel.Level1);
        
        // The input source option is masked whatever the channel; the composite removes its group
        // to match.
        optionSource.getOption("InputSrc").setMasked(true);
        
        // Channels other than 1 and 3 lose the mode setting and the CK2 and CK3 clock items. This
        // is the same test that Support8BitCondition and the composite's group disposal use.
        if(!(mn.equals("1") || mn.equals("3")))
        {
            optionSource.getOption("ModeSetting").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
        }
    }
}
