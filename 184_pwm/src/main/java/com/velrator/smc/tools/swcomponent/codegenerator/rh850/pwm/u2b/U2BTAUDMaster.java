/*
 * Configures the master-channel tab of a PWM timer unit. It supplies the composite, the id and the
 * tab name, all built from the Level1 channel. initialize adds a master condition keyed by that
 * channel number. initializeOptionSource runs after the parent builds the options. It renames the
 * interrupt-enable option and sets up IntervalValue. It shows the interruptNumber choices with
 * computed numbers only when the Level0 unit is 3, and masks them otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.PulsecycleCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui.U2BTAUDMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * u2b タイマーアレイユニット のマスタ設定クラス 本クラスを継承することで、 必要なプロパティの設定・必要なコンボーネントの設定を
 * 親クラスのインターフェースを用いて設定することで、マスタチャネル選択タブを実現することができる
 */
public class U2BTAUDMaster extends AbstractMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BTAUDMasterComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip2.taud.u2b";
	}

	/**
	 * 設定ファイル上のtagの <code>id</code> がに割り当てられる 各種.csvに記述するid
	 * をキー値として使用されることに注意
	 */
	@Override
	public String getId() {
		// For a Level1 channel of "4", the id is "MASTER4".
		return "MASTER" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	public String getName() {
		// The "#n" placeholder in the tab caption is replaced with the Level1 channel string.
		return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1)); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "MASTER"; //$NON-NLS-1$
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The Level1 channel must be a decimal string, or parseInt throws NumberFormatException.
		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		Option opintvalue = optionSource.getOption("IntervalValue"); //$NON-NLS-1$

		Option opintenable = optionSource.getOption("IntEnable"); //$NON-NLS-1$
		if (opintenable != null) {
			// IntEnable may be absent, so it is renamed only when found, with "#n" replaced by
			// "TAUD".
			opintenable.setName(opintenable.getName().replace("#n", "TAUD")); //$NON-NLS-1$ 
		}
		//IntervalValue
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L); //$NON-NLS-1$
		// The calculator is set on the item that has just been given a default of 0.
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new PulsecycleCalculator()); //$NON-NLS-1$

		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		if (unitNo == 3) {
			Option IntNumSelect = optionSource.getAnyOption("interruptNumber"); //$NON-NLS-1$
			IntNumSelect.setMasked(false);

			int i = 0;
			// Items are named in iteration order, so the first three get the index 0, 1 and 2
			// numbers.
			for (IItem item : IntNumSelect.getItems()) {
				item.setName(getInterruptChannel(Integer.parseInt(getChannel(ChannelLevel.Level1)), i));
				i++;
			}
		} else {
			optionSource.getAnyOption("interruptNumber").setMasked(true); //$NON-NLS-1$
		}
	}

	/**
	 * For channel 5, index 0 gives "384", index 1 gives "510" and index 2 gives "798". Channel 12
	 * at index 2 gives "817", and any other index gives "0".
	 */
	private String getInterruptChannel(int channel, int index) {
		int intChannel = 0;
		if (index == 0) {
			intChannel = channel + 379;
		} else if (index == 1) {
			intChannel = channel + 505;
		} else if (index == 2) {
			if (channel < 12) {
				intChannel = channel + 793;
			} else {
				intChannel = channel + 805;
			}
		}
		return String.valueOf(intChannel);
	}

}
