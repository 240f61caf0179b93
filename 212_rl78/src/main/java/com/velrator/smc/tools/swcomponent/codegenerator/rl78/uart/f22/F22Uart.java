/*
 * Defines the RL78/F22 serial-array UART allocatable. On initialize it adds transmit and/or
 * receive function children according to the filter mode. It registers header, body and user C
 * templates for generation, and it masks the SendSetting and BothSetting output sockets of its
 * option source. The F22 composite supplies its settings page, and the binding id and type come
 * from F22Constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui.F22UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22Uart extends AbstractUart {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22UartCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Children are added only after base initialization, and they copy whatever Level0 channel
		// getChannel returns at that point.
		super.initialize(parent, allocator);
        addFunctionChildren();
	}

    /**
     * Mode "both" yields two children: transmit with Level1 channel "0" and receive with Level1
     * channel "1". Mode "transmit" or "receive" yields only that child, and any other mode, null
     * included, adds none.
     */
    protected void addFunctionChildren() {
        String mode = getfiltermode();
        if ("transmit".equals(mode) || "both".equals(mode)) {
            F22UartFunction child = new F22UartFunction("transmit");
            child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
            child.setChannel(ChannelLevel.Level1, "0");
            addChild(child);
        }
        if ("receive".equals(mode) || "both".equals(mode)) {
            F22UartFunction child = new F22UartFunction("receive");
            child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
            child.setChannel(ChannelLevel.Level1, "1");
            addChild(child);
        }
    }

	@Override
	protected String getBindingId() {
		return F22Constants.UART_BINDING;
	}

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);
        // The F22-specific head and body code classes are used here, while the user file uses the
        // generic ConfigurationCUserCode; all three are added after whatever the base class
        // registers.
        ICode code = new F22UartConfigCHeadCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F22/uart.h"));
        codeSource.addCode(code);
        code = new F22UartConfigCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F22/uart.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F22/uart_user.c"));
        codeSource.addCode(code);
    }

	@Override
	public String getType() {
		return F22Constants.UART;
	}

  @Override
  protected void initializeOptionSource(
      AllocatableOptionSource optionSource){
    super.initializeOptionSource(optionSource);
		//mask socket BothSetting && SendSetting
		optionSource.getAnyOutputSocket(F22Constants.SEND_SETTING).setMasked(true);
		optionSource.getAnyOutputSocket(F22Constants.BOTH_SETTING).setMasked(true);
  }
}
