/*
 * Decides, for one amplifier channel, whether its input is single-ended: the condition holds when
 * the four negative-side sockets of that channel concatenate to "0000". initialize stores the mode
 * string, and only "single" lets the check run. attachTo reads the channel number from the
 * allocatable and registers a listener on AVCC and on that channel's four sockets. Any value
 * change on those sockets makes a listener send an effective event and then a check event, so
 * callers re-evaluate getEffective and pick up the matching true or false operation. initialize
 * and attachTo must both run before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import java.util.HashSet;
import java.util.Set;

/**
 * @func 放大器单端输入检查条件
 * 
 */
public class AmplifierInputModeCondition implements IComplexCondition {
	
	/**
	 * Set by attachTo.
	 */
	protected Allocatable allocatable;
	/**
	 * Level-0 channel read in attachTo; only "0" and "1" select a socket group, and any other
	 * value leaves every negative-side socket null.
	 */
	protected String chanNo;
	/**
	 * Mode from initialize; getEffective computes a result only when it equals "single".
	 */
	protected String activeItem;
	/**
	 * Created on the first add and null until then; being a HashSet, it ignores a repeated
	 * registration and calls listeners in no fixed order.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;
	/**
	 * Listened to so that its changes trigger notification, but its value is not part of the
	 * single-ended check.
	 */
	protected IInputSocket avccInputSocket;
	/**
	 * Only the group for the attached channel is assigned (pgavss0/an00x for "0", pgavss1/an10x
	 * for "1"); the other group stays null.
	 */
	protected IInputSocket pgavss0InputSocket;
	protected IInputSocket pgavss1InputSocket;	
	protected IInputSocket an000InputSocket;
	protected IInputSocket an001InputSocket;
	protected IInputSocket an002InputSocket;
	protected IInputSocket an100InputSocket;
	protected IInputSocket an101InputSocket;
	protected IInputSocket an102InputSocket;
	/**
	 * Each socket gets its own instance, but all instances react the same way.
	 */
	protected InputSocketValueListener avccListener = new InputSocketValueListener();
	protected InputSocketValueListener pgavss0Listener = new InputSocketValueListener();
	protected InputSocketValueListener pgavss1Listener = new InputSocketValueListener();
	protected InputSocketValueListener an000Listener = new InputSocketValueListener();
	protected InputSocketValueListener an001Listener = new InputSocketValueListener();
	protected InputSocketValueListener an002Listener = new InputSocketValueListener();
	protected InputSocketValueListener an100Listener = new InputSocketValueListener();
	protected InputSocketValueListener an101Listener = new InputSocketValueListener();
	protected InputSocketValueListener an102Listener = new InputSocketValueListener();

	/*
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#setParent
	 * (com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition)
	 */
	@Override
	public void setParent(ICondition parent) {

	}
	
	/**
	 * For any mode other than "single", including null, this returns false without touching the
	 * sockets.
	 */
	@Override
	public boolean getEffective() {
		boolean enable = false;
		if("single".equals(activeItem)){
			enable = isSingleEndEnable();
		}
		return enable;
	}

	/**是否是单端输入*/
	protected boolean isSingleEndEnable(){
		// For a channel number other than "0" or "1", the string stays empty and cannot equal
		// "0000", so the result is false.
		boolean enable = false;
		String negativeVoltUnuse = "";
		if("0".equals(chanNo)){
			// Joins the string forms of the PGAVSS and three AN negative-side values in a fixed
			// order; reading these sockets needs attachTo to have run for channel 0.
			negativeVoltUnuse = pgavss0InputSocket.getValue().toString() 
					+ an000InputSocket.getValue().toString() + an001InputSocket.getValue().toString() 
					+ an002InputSocket.getValue().toString();
		}else if("1".equals(chanNo)){
			negativeVoltUnuse = pgavss1InputSocket.getValue().toString() 
					+ an100InputSocket.getValue().toString() + an101InputSocket.getValue().toString() 
					+ an102InputSocket.getValue().toString();
		}
		// All four values must print as "0": values 0,0,0,0 give "0000" and true, while 0,1,0,0
		// give "0100" and false.
		if("0000".equals(negativeVoltUnuse)){
			enable = true;
		}
		return enable;
	}
	
	/*
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getMasked
	 * ()
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	/*
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getFalseOperation
	 * ()
	 */
	@Override
	public IFalseOperation getFalseOperation() {
		// A false operation exists only while the condition is effective, and a true operation
		// only while it is not. If the state does not change between calls, exactly one of the two
		// is non-null. Each call builds a new instance.
		if (!getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	/*
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getTrueOperation
	 * ()
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		chanNo = allocatable.getChannel(ChannelLevel.Level0);
		avccInputSocket = options.getInputSocket("AVCC");
		avccInputSocket.addValueListener(avccListener);
		// Channel "0" binds the PGAVSS0Neg and AN000Neg..AN002Neg sockets, and channel "1" binds
		// PGAVSS1Neg and AN100Neg..AN102Neg. Any other channel binds only AVCC.
		if("0".equals(chanNo)){
			pgavss0InputSocket = options.getInputSocket("PGAVSS0Neg");
			an000InputSocket = options.getInputSocket("AN000Neg");
			an001InputSocket = options.getInputSocket("AN001Neg");
			an002InputSocket = options.getInputSocket("AN002Neg");
			pgavss0InputSocket.addValueListener(pgavss0Listener);
			an000InputSocket.addValueListener(an000Listener);
			an001InputSocket.addValueListener(an001Listener);
			an002InputSocket.addValueListener(an002Listener);
		}else if("1".equals(chanNo)){
			pgavss1InputSocket = options.getInputSocket("PGAVSS1Neg");
			an100InputSocket = options.getInputSocket("AN100Neg");
			an101InputSocket = options.getInputSocket("AN101Neg");
			an102InputSocket = options.getInputSocket("AN102Neg");
			pgavss1InputSocket.addValueListener(pgavss1Listener);
			an100InputSocket.addValueListener(an100Listener);
			an101InputSocket.addValueListener(an101Listener);
			an102InputSocket.addValueListener(an102Listener);
		}
	}
	
	/**
	 * Shared reaction for every watched socket: one ConditionEffectiveEvent goes to each effective
	 * listener, followed by a ConditionCheckEvent.
	 */
	private class InputSocketValueListener implements IInputSocketValueListener{

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						AmplifierInputModeCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
			// Check listeners are notified even when no effective listener is registered.
			notifyChecked();			
		}
	}
	
	/**
	 * 单端输入时检查错误则弹出此提示
	 *
	 */
	private class FalseOperation implements IFalseOperation {

		@Override
		public String getOptionName() {
			// The option name is a fixed message that does not depend on the channel.
			return Messages.errorVolsrPseudo;
		}

		@Override
		public String getSelectionName() {
			// No selection name is supplied.
			return null;
		}

		/**
		 * Carries a message only and performs no action.
		 */
		@Override
		public void run() {

		}
	}

	/**
	 * 差动输入时检查错误则弹出此提示
	 *
	 */
	private class TrueOperation implements ITrueOperation {
		@Override
		public String getOptionName() {
			// Inserts the channel number into the message through Messages.bind.
			return Messages.bind(Messages.errorVolsrPseudoRX66T,chanNo);
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}
	}
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first use, so removing a listener before any add is a no-op.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}
	
	@Override
	public void addCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}
	
	/**
	 * Every check listener receives one shared event whose source is this condition; nothing
	 * happens while none are registered.
	 */
	protected void notifyChecked(){
		if(checkListeners != null){
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for(IConditionCheckListener listener : checkListeners){
				listener.checked(event);
			}
		}		
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered; the result is null for every type.
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// The parameter is the mode string that getEffective compares with "single".
		this.activeItem = parameter;
	}
	
}
