/*
 * Configures the UART allocatable for this device group. Initialization runs the base AbstractUart
 * setup and then adds one F25UartFunction child per direction chosen by the filter mode. Code
 * setup adds the F25 header and body code classes and a user code file, each with its template,
 * after the base codes. Option setup masks the SendSetting and BothSetting output sockets after
 * the base options are built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui.F25UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F25Uart extends AbstractUart {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25UartCompositeSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Children are added only after super.initialize has finished, so getChannel reads the
		// Level0 channel as it stands at that point.
		addFunctionChildren();
	}

	protected void addFunctionChildren() {
		// Mode transmit creates one child, receive one, and both two. Any other value, including
		// null, creates none, because equals is called on the literals.
		String mode = getfiltermode();
		if ("transmit".equals(mode) || "both".equals(mode)) {
			F25UartFunction child = new F25UartFunction("transmit");
			// Each child copies the parent's Level0 channel. Level1 is 0 for the transmit child
			// and 1 for the receive child, so the two children in both mode differ only there.
			child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			child.setChannel(ChannelLevel.Level1, "0");
			addChild(child);
		}
		if ("receive".equals(mode) || "both".equals(mode)) {
			F25UartFunction child = new F25UartFunction("receive");
			child.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			child.setChannel(ChannelLevel.Level1, "1");
			addChild(child);
		}
	}
	
	@Override
	protected String getBindingId() {
		return F25Constants.UART_BINDING;
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base codes go in first; the F25 head, body and user codes follow in that order.
		super.initializeCode(codeSource);
		ICode code;
		code = new F25UartConfigCHeadCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F25/uart.h"));
		codeSource.addCode(code);
		
		code = new F25UartConfigCBodyCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F25/uart.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78F25/uart_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	public String getType() {
		return F25Constants.UART;
	}
	
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
        // This runs after super, so the base class has set up the option source before these two
        // sockets are masked.
        optionSource.getAnyOutputSocket("SendSetting").setMasked(true);
        optionSource.getAnyOutputSocket("BothSetting").setMasked(true);
    }
}
