package com.velrator.smc.sw.cg.rx.tmr.rx26t;

import com.velrator.smc.sw.cg.rx.tmr.rx26t.ui.RX26TTMRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.RX66TTMR;

/**
 * RX26T variant of the RX66T TMR component. It adds its own composite, its own pin-cut rules and a
 * separate TMCI check for 16-bit mode.
 */
public class RX26TTMR extends RX66TTMR {
	/**
	 * True when the project's pin table has no TMCI function for the next channel (channel + 1).
	 * isCutPin uses it instead of noTMCIpin whenever the mode is not 8-bit.
	 */
	protected boolean noTMCIpin16bit = false;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TTMRCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		String chNo = getChannel(ChannelLevel.Level0);
		// Channel "0" checks "TMCI1", matching the chNo + 1 lookup in maskOpt26T for 16-bit mode.
		// A non-numeric channel makes parseInt throw NumberFormatException.
		noTMCIpin16bit = Constants.getPinInfoEntry(getProject()).getFun("TMCI" + (Integer.parseInt(chNo) + 1)) == null;
	}

	@Override
	protected void maskOpt(Option option) {
		// Masks the three interrupt-enable options whenever they are offered. The parent
		// implementation is not called, so only this rule applies.
		if (option.getId().equals(Constants.OPTION_TCORAINTERRUPT)
				|| option.getId().equals(Constants.OPTION_TCORBINTERRUPT)
				|| option.getId().equals(Constants.OPTION_TCNTINTERRUPT)) {
			option.setMasked(true);
		}
	}

	/**
	 * <p>
	 * <b>Function Outline : </b>
	 * </p>
	 * 
	 * <pre>
	 * [Emphasis]
	 * Initialize the OptionSource.
	 * 
	 * </pre>
	 * 
	 * @param optionSource
	 *                the OptionSource which is need to be initial.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Only masking happens here; the parent's option initialisation is not called.
		maskOpt26T(optionSource);
	}

	private void maskOpt26T(AllocatableOptionSource optionSource) {
		// 8-bit mode checks TMCI of this channel, and 16-bit mode checks the next one. For
		// example, chNo "2" checks "TMCI2" in 8-bit mode and "TMCI3" in 16-bit mode.
		if (is8Bit) {
			Constants.maskNoTMCIFunc(optionSource, getProject(), Integer.parseInt(chNo));
		} else {
			Constants.maskNoTMCIFunc(optionSource, getProject(), Integer.parseInt(chNo) + 1);
		}
		Constants.maskNoTMRIFunc(optionSource, getProject(), chNo);
		// Channel "1" skips the TMO check, so its output options are never masked here.
		if (!chNo.equals("1")) {
			Constants.maskNoTMOFunc(optionSource, getProject(), chNo);
		}
	}

	/**
	 * <p>
	 * <b>Function Outline : </b>
	 * </p>
	 * 
	 * <pre>
	 * [Emphasis]
	 * Initialize the PinSource.
	 * 
	 * [Detail]
	 * 1.Deciding whether the pin is cut or not.
	 * 2.If the pin is not cut, initialize the binding and add the binding to PinSource.
	 * 
	 * </pre>
	 * 
	 * @param pinSource
	 *                the PinSource which is need to be initial.
	 * @param binding
	 *                the PinBinding which need to be initial.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String id = binding.getId();
		// A cut pin is neither initialised nor added, so it never appears in the pin source.
		boolean cut = isCutPin(id);
		if (!cut) {
			if (is8Bit) {
				initializePinfor8Bit(binding);
			} else {
				initializePinfor16bit(binding);
			}
			pinSource.addBinding(binding);
		}
	}

	/**
	 * <p>
	 * <b>Function Outline : </b>
	 * </p>
	 * 
	 * <pre>
	 * [Emphasis]
	 * Decide the pin is cut or not.
	 * 
	 * [Detail]
	 * 1.When the pin id equal to Constants.PIN_TMO, record the value of noTMOpin to cut.
	 * 2.When the pin id equal to Constants.PIN_TMCI, record the value of noTMCIpin (8 bit mode) or noTMCIpin16bit (16 bit mode) to cut.
	 * 3.When the pin id equal to Constants.PIN_TMRI, record the value of noTMRIpin to cut.
	 * 
	 * </pre>
	 * 
	 * @param id
	 *                the id which need to decide.
	 * @return the value decide the pin is cut or not.
	 */
	@Override
	protected boolean isCutPin(String id) {
		boolean cut = false;
		if (Constants.PIN_TMO.equals(id)) {
			cut = noTMOpin;
		}
		// The three ids are distinct constants, so at most one branch sets cut. Any other id
		// returns false.
		if (Constants.PIN_TMCI.equals(id)) {
			if (is8Bit) {
				cut = noTMCIpin;
			} else {
				cut = noTMCIpin16bit;
			}
		}
		if (Constants.PIN_TMRI.equals(id)) {
			cut = noTMRIpin;
		}
		return cut;
	}
}
