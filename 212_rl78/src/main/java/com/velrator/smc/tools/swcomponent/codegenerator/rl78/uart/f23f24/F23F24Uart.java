/*
 * SAU-style UART component for the F23/F24 group. During initialize, after the base setup, it adds
 * one function child for each direction the filter mode selects. It also registers header, body
 * and user code templates and reports UART as its type. Once the base option source is prepared,
 * it masks the SendSetting and BothSetting output sockets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui.F23F24UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24Uart extends AbstractUart {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F23F24UartCompositeSource(this);
    }

    /**
     * Adds the function children for the current filter mode
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // Children are added only after the base initialization has run, and each child copies
        // this component's Level0 channel.
        super.initialize(parent, allocator);
        addFunctionChildren();
    }
    
    protected void addFunctionChildren() {
        // Any mode other than transmit, receive or both, including null, adds no children.
        // Comparing with the literal on the left keeps a null mode from throwing.
        String mode = getfiltermode();

        // add a child for each direction of the mode
        if ("transmit".equals(mode) || "both".equals(mode)) {
            // The transmit child gets Level1 channel "0" and the receive child gets "1". In "both"
            // mode the two children share Level0 and are told apart by Level1.
            F23F24UartFunction child = new F23F24UartFunction("transmit");
            child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
            child.setChannel(ChannelLevel.Level1, "0");
            addChild(child);
        }

        if ("receive".equals(mode) || "both".equals(mode)) {
            F23F24UartFunction child = new F23F24UartFunction("receive");
            child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
            child.setChannel(ChannelLevel.Level1, "1");
            addChild(child);
        }
      
    }
    
    @Override
    protected String getBindingId() {
        return F23F24Constants.UART_BINDING;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Base code goes in first. The header and body use F23F24-specific code classes, while the
        // user file uses the generic ConfigurationCUserCode.
        super.initializeCode(codeSource);

        /* Add code template */
        ICode code = new F23F24UartConfigCHeadCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F23F24/uart.h"));
        codeSource.addCode(code);

        code = new F23F24UartConfigCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F23F24/uart.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F23F24/uart_user.c"));
        codeSource.addCode(code);
    }

	@Override
	public String getType() {
		return F23F24Constants.UART;
	}

    /**
     * mask the send and both output sockets by default
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        // Masking runs after the base call, so it applies on top of the base option setup.
        optionSource.getAnyOutputSocket("SendSetting").setMasked(true);
        optionSource.getAnyOutputSocket("BothSetting").setMasked(true);
    }
}
