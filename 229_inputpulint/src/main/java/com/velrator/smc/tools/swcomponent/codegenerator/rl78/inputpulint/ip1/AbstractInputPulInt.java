/*
 * Base allocatable for input pulse interval measurement, reporting the IP1 setting id and the TAU
 * type. When its option source is initialized, it first runs the inherited initialization. It then
 * masks the fSL and fMP_fCLK input sockets and five items of the InputSrc option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * AbstractInputPulInt is the abstract base class of input pulse interval measurement 
 */
public abstract class AbstractInputPulInt extends EditorGeneratedAllcatable {

	/**
	 * Every id listed here must exist on the InputSrc option, because maskInputSource calls
	 * setMasked on each lookup result without checking for null.
	 */
	private String[] inputSourceMaskedItems = {
			IP1Constants.ITEM_ELC_INPUT, IP1Constants.ITEM_TI03,
			IP1Constants.ITEM_RTC1HZ, IP1Constants.ITEM_RXD0, IP1Constants.ITEM_FSL};
	/**
	 * Keys missing from the option source are skipped rather than failing.
	 */
	private String[] inputSocketMaskedKeys = {IP1Constants.INPUTSOCKET_FSL,IP1Constants.INPUTSOCKET_FMP_FCLK};

	protected String getSettingId() {
		return IP1Constants.IP1_SETTING_ID;
	}

	@Override
	public String getType() {
		return IP1Constants.TYPE_TAU;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		super.initializeOptionSource(optionSource);	
		
		maskInputSockets(optionSource);
		maskInputSource(optionSource);
	}
	
	/**
	 * Masks the input sockets that need not be painted.
	 * @param optionSource
	 */
	private void maskInputSockets(final AllocatableOptionSource optionSource) {
		for (String key : inputSocketMaskedKeys) {
			InputSocket inputSocket = optionSource.getInputSocket(key);
			if (inputSocket != null) {
				inputSocket.setMasked(true);
			}
		}
	}

	/**
	 * Masks the input source items that are not available.
	 * @param optionSource
	 */
	private void maskInputSource(final AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption(IP1Constants.OPTION_INPUT);
		// An option source without InputSrc keeps all its items unmasked.
		if (option == null) {
			return;
		}
		for (String itemId : inputSourceMaskedItems) {
			Item item = option.getItem(itemId);
			item.setMasked(true);
		}
	}
}
