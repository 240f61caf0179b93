/*
 * Decides whether an amplifier channel may use single-ended input mode. initialize stores the mode
 * being checked. attachTo reads the channel number from the allocatable, fetches the AVCC socket
 * and that channel's four negative-side sockets, and registers a listener on each. getEffective is
 * true only for mode "single" when every negative-side socket reads "0". getFalseOperation and
 * getTrueOperation each return a non-null operation for one outcome of that check. Any socket
 * value change notifies effective listeners first, then check listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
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

import java.util.HashSet;
import java.util.Set;

public class AmplifierInputModeCondition implements IComplexCondition
{

	protected Allocatable allocatable;
	/**
	 * Level0 channel number set by attachTo. Only "0" and "1" select a socket set; any other value
	 * leaves every negative-side socket null, and the condition is then never effective.
	 */
	protected String chanNo;
	/**
	 * Mode string set by initialize; only "single" can make getEffective true.
	 */
	protected String activeItem;

	/**
	 * Created on the first add, so it stays null until a listener registers; as a HashSet it keeps
	 * a listener added twice only once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	private Set<IConditionCheckListener> checkListeners;

	/**
	 * Filled by attachTo. Only the four sockets matching chanNo are fetched, so the other
	 * channel's fields stay null.
	 */
	protected IInputSocket avccInputSocket;
	protected IInputSocket pgavss0InputSocket;
	protected IInputSocket pgavss1InputSocket;
	protected IInputSocket an000InputSocket;
	protected IInputSocket an001InputSocket;
	protected IInputSocket an002InputSocket;
	protected IInputSocket an100InputSocket;
	protected IInputSocket an101InputSocket;
	protected IInputSocket an102InputSocket;

	/**
	 * Each socket gets its own listener instance, although all of them run the same notification.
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

	@Override
	public void setParent(ICondition parent)
	{

	}

	@Override
	public boolean getEffective()
	{

		// Any mode other than "single" returns false without reading a socket, so the socket
		// fields are only dereferenced in "single" mode.
		boolean enable = false;
		if ("single".equals(activeItem))
		{
			enable = isSingleEndEnable();
		}

		return enable;
	}

	// Single-ended input is allowed only when all negative-side sockets of the channel are unused ("0").
	protected boolean isSingleEndEnable()
	{
		boolean enable = false;
		String negativeVoltUnuse = "";
		if ("0".equals(chanNo))
		{
			// Values are joined as text: sockets reading 0,0,0,0 give "0000" and pass, while
			// 0,1,0,0 gives "0100" and fails. The sockets are read directly, so attachTo must have
			// run for this channel first.
			negativeVoltUnuse = this.pgavss0InputSocket.getValue().toString() +
								this.an000InputSocket.getValue().toString() +
								this.an001InputSocket.getValue().toString() +
								this.an002InputSocket.getValue().toString();
		}
		else if ("1".equals(chanNo))
		{
			negativeVoltUnuse = this.pgavss1InputSocket.getValue().toString() +
								this.an100InputSocket.getValue().toString() +
								this.an101InputSocket.getValue().toString() +
								this.an102InputSocket.getValue().toString();
		}

		// For a channel number other than "0" or "1" no socket is read, the string cannot match,
		// and the result is false.
		if ("0000".equals(negativeVoltUnuse))
		{
			enable = true;
		}

		return enable;
	}

	@Override
	public boolean getMasked()
	{
		return false;
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		// Returns an operation only while the condition holds and null otherwise. getTrueOperation
		// is the mirror image, so for an unchanged state exactly one of the two is non-null.
		if (!getEffective())
		{
			return null;
		}

		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		if (getEffective())
		{
			return null;
		}
		return new TrueOperation();
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{
		// Must run before getEffective is called in "single" mode, because the socket fields start
		// out null. AVCC is listened to for either channel, so a change there also triggers
		// notifications.
		this.allocatable = allocatable;
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		this.chanNo = allocatable.getChannel(ChannelLevel.Level0);
		this.avccInputSocket = options.getInputSocket("AVCC");
		avccInputSocket.addValueListener(avccListener);

		// The channel number decides which four negative-side sockets are fetched and watched.
		if ("0".equals(chanNo))
		{
			this.pgavss0InputSocket = options.getInputSocket("PGAVSS0Neg");
			this.an000InputSocket = options.getInputSocket("AN000Neg");
			this.an001InputSocket = options.getInputSocket("AN001Neg");
			this.an002InputSocket = options.getInputSocket("AN002Neg");
			pgavss0InputSocket.addValueListener(pgavss0Listener);
			an000InputSocket.addValueListener(an000Listener);
			an001InputSocket.addValueListener(an001Listener);
			an002InputSocket.addValueListener(an002Listener);
		}
		else if ("1".equals(chanNo))
		{
			this.pgavss1InputSocket = options.getInputSocket("PGAVSS1Neg");
			this.an100InputSocket = options.getInputSocket("AN100Neg");
			this.an101InputSocket = options.getInputSocket("AN101Neg");
			this.an102InputSocket = options.getInputSocket("AN102Neg");
			pgavss1InputSocket.addValueListener(pgavss1Listener);
			an100InputSocket.addValueListener(an100Listener);
			an101InputSocket.addValueListener(an101Listener);
			an102InputSocket.addValueListener(an102Listener);
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if (this.effectiveListeners == null)
		{
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{

		// Nothing has been registered yet, so there is nothing to remove.
		if (null == this.effectiveListeners)
		{
			return;
		}
		this.effectiveListeners.remove(listener);

	}

	@Override
	public void addCheckListener(IConditionCheckListener listener)
	{
		if (null == this.checkListeners)
		{
			this.checkListeners = new HashSet<IConditionCheckListener>();
		}
		this.checkListeners.add(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener)
	{

		if (null == this.checkListeners)
		{
			return;
		}
		this.checkListeners.remove(listener);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{

		return null;
	}

	/**
	 * Returned while the condition holds. It supplies a fixed message and no selection name, and
	 * run changes nothing.
	 */
	private class FalseOperation implements IFalseOperation
	{
		@Override
		public String getOptionName()
		{
			return Messages.errorVolsrPseudo;
		}

		@Override
		public String getSelectionName()
		{
			return null;
		}

		@Override
		public void run()
		{

		}

	}

	private class TrueOperation implements ITrueOperation
	{
		@Override
		public String getOptionName()
		{
			// The message is bound with the channel number, so channel "1" yields text that names
			// channel 1.
			return Messages.bind(Messages.errorVolsrPseudoRX66T, AmplifierInputModeCondition.this.chanNo);
		}

		@Override
		public String getSelectionName()
		{
			return null;
		}

		@Override
		public void run()
		{

		}

	}

	private class InputSocketValueListener implements IInputSocketValueListener
	{

		@Override
		public void valueChanged(InputSockectValueEvent event)
		{
			// An effective event is sent only when effective listeners exist, but notifyChecked
			// runs on every change regardless.
			if (AmplifierInputModeCondition.this.effectiveListeners != null)
			{
				// One event object is shared by all effective listeners for this change.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(AmplifierInputModeCondition.this);

				for (IConditionEffectiveListener listener : AmplifierInputModeCondition.this.effectiveListeners)
				{
					listener.effectiveChanged(enanbleEvent);
				}

			}

			AmplifierInputModeCondition.this.notifyChecked();

		}

	}

	@Override
	public void initialize(String parameter)
	{

		this.activeItem = parameter;
	}

	protected void notifyChecked()
	{
		// Does nothing when no check listener was ever added.
		if (this.checkListeners != null)
		{

			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : this.checkListeners)
			{
				listener.checked(event);
			}
			return;
		}
	}

}
