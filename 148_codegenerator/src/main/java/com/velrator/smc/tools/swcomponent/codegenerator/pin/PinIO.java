/*
 * Keeps a pin's I/O direction in step with a selectable option of the binding's allocatable. On
 * attach, it looks up the option named by ioDirectionId in the allocatable's option source,
 * converts the current selection to a direction and listens for selection changes. Detach stops
 * listening. A replaceable convertor maps between the option and the direction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pin;

import com.velrator.smc.service.pin.AbstractPinIO;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class PinIO extends AbstractPinIO {

	private IOption option;
	private String ioDirectionId;

	/**
	 * @param ioDirectionId
	 */
	public PinIO(String ioDirectionId) {
		this.ioDirectionId = ioDirectionId;
		this.convertor = new DefaultIOConvertor();
	}
	@Override
	public void attachTo(IPinBinding pinBinding) {
		super.attachTo(pinBinding);
		Allocatable allocatable = pinBinding
				.getAdapter(Allocatable.class);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// With no option source or no matching option, the base attachment still stands, but no
		// direction is set here and no listener is added.
		if (options == null) {
			return;
		}
		option = options.getOption(ioDirectionId);
		if (option == null) {
			return;
		}
        setIO(convertor.getIO(option));
        option.addSelectionListener(selectionListener);
	}

	@Override
	public void detachFrom(IPinBinding pinBinding) {
		super.detachFrom(pinBinding);
		if (option != null) {
            option.removeSelectionListener(selectionListener);
		}
		// Cleared after the listener is removed, so the next attachTo looks the option up afresh.
		option = null;
	}

	/**
	 * @param ioDirectionId
	 */
	public void setDirectionId(String ioDirectionId) {
		// Takes effect only at the next attachTo, because the option is looked up there.
		this.ioDirectionId = ioDirectionId;
	}

	private IIOConvertor convertor;

	public static interface IIOConvertor {
		public IODirection getIO(IOption option);

		public void setIO(IOption option, IODirection io);
	}
	
	private class DefaultIOConvertor implements IIOConvertor{

		public IODirection getIO(IOption option) {
			IODirection io;
	        IItem item = option.getSelection();
	        if("In".equals(item.getId())){
	        	io = IODirection.I;
	        } else if("Out".equals(item.getId())){
	        	io =IODirection.O;
	        } else{
	        	io = IODirection.NONE;
	        }
	        return io;
		}

		public void setIO(IOption option, IODirection io) {
			// The direction is not written back to the option.
		}
		
	}

	/**
	 * A convertor set after attachTo applies to later selection changes and setIO calls, but not
	 * to the direction already set.
	 */
	public void setConvertor(IIOConvertor convertor) {
		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Exceptions from the convertor are logged here and do not propagate to the option
			// that fired the event.
			try {
	            setIO(convertor.getIO(option));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	};

	@Override
	public void setIO(IODirection io) {
		super.setIO(io);
		// Every direction change, including those from attachTo and the selection listener, is
		// passed to the convertor together with the current option, which is null when no option
		// was found.
		convertor.setIO(option, io);
	}

}
