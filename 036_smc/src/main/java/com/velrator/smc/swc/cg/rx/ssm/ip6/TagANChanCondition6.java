/*
 * Decides whether a tag bound to one analog channel applies, using a channel name and a role that
 * initialize splits out of its parameter, plus options read from an Allocatable. initialize must
 * run before attachTo, because attachTo builds option keys from the channel name. getEffective
 * first needs the allocatable in use and a channel other than "-", then dispatches on the role to
 * a channel, _Add or CMPA check, with Level0 and Level1 also testing the comparison level. Changes
 * to the in-use state or to any watched option are forwarded to registered listeners as a
 * ConditionEffectiveEvent, and those listeners then query getEffective again.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Tag異常に関わる設定を行う、応用のCondition
 */
public class TagANChanCondition6 implements IComplexCondition {

	/**
	 * Set by attachTo and read by getEffective, so the condition must be attached before it is
	 * evaluated.
	 */
	private Allocatable allocatable;

	//AN07extendモード
	private IOption optExtendmode;
	
	//２回SCAN通常
	private IOption optDoubleMode;
	
	//自己診断モード
	private IOption optSDFmode;
	
	//CMPAHigh
	private IOption optWDFAChk;

	//CMPAlow
	private IOption optWDFBChk;

	//ANチャンネル
	private IOption optANChan;
	//ANx_Addチャンネル
	private IOption optANAddChan;
	//ANx_CMPAチャンネル
	private IOption optCMPAChan;
	//ANx_CMPALEVEL（比較条件）
	private IOption optCMPALevel;
	//CMPBチャンネル
	private IOption optCMPBChan;

	//ANX07対応
	private boolean isAN07;
	//ANチャンネル情報
	private String adChan;

	//ANチャンネル属性
	private String sufix;

	/**
	 * Exact-match list that getEffective checks adChan against to set isAN07; "ANx03" matches,
	 * "ANx08" or "Temperature" does not.
	 */
	private String[] chAN07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04",
			"ANx05", "ANx06", "ANx07" };

	/**
	 * ANチャンネル属性に応じて、Tagが有効かどうかを判断する
	 */
	public boolean getEffective() {
		// A channel of "-" makes the tag ineffective whatever its role, as does an allocatable
		// that is not in use.
		if (allocatable.getInuse() && !"-".equals(adChan)) {
			//AN07を使用する場合（デフォルト含めて）
			isAN07 = false;
			// isAN07 is recomputed on every call, so the helpers below always see it for the
			// current adChan.
			for (String chan : chAN07) {
				if (adChan.equals(chan)) {
					isAN07 = true;
					break;
				}
			}

			// sufix comes from the second "_"-separated part of the initialize parameter; a switch
			// on a null String throws NullPointerException, so initialize must have run.
			switch (sufix) {
			//真のAN
			case "AN":
				return s12adChan();

			//ANx_Add
			case "Add":
				return s12adAdd();

				//ANx_CMPA
			case "CMPA":
				return s12adCMPA();

				//Level0（比較条件）
			case "Level0":
				//Level0に対して、比較条件で範囲外参照かREFより大きいを選択している場合にTrue
				return s12adCMPA() && checkCMPALevel();

				//Level1（比較条件）
			case "Level1":
				//Level1に対して、比較条件でREFより小かの間を選択している場合にTrue
				return s12adCMPA() && checkCMPALevel();
			// Any other role leaves the switch and ends as false.
			default:
				break;
			}

		}
		return false;
	}

	/**
	 * 真のANチャンネルが設定可能かどうかを判断する
	 * 
	 * @return
	 */
	private boolean s12adChan() {
		boolean enable = true;
		//ANチャンネルがONの場合のみ
		enable = optANChan.isActive("Use");
		// 二回連続変換を使用する場合、Tagは無効
		if (adChan.equals("Temperature")
				|| adChan.equals("Internal")) {
			// The Temperature and Internal channels also require the double-trigger option to be
			// "Unuse".
			enable = enable && optDoubleMode.isActive("Unuse");
		}

		// Outside ANx00–ANx07 the extend-mode option must be "Unuse"; when the option source has
		// no Extendmode the check is skipped.
		if (!isAN07 && optExtendmode != null) {
			enable = enable && optExtendmode.isActive("Unuse");
		} 
		return enable;
	}

	/**
	 * 差分チャンネルが設定可能かどうかを判断する
	 * 
	 * @return
	 */
	private boolean s12adAdd() {
		// Starts false, so a channel with no _Add option is never enabled for the Add role.
		boolean enable = false;
		//差分チャンネルがONの場合のみ
		if (optANAddChan != null) {
			// Both the base channel and its _Add option must be "Use".
			enable = optANChan.isActive("Use")
					&& optANAddChan.isActive("Use");
		}
		// 二回連続変換を使用する場合、Tagは無効
		if (adChan.equals("Temperature")
				|| adChan.equals("Internal")) {
			enable = enable && optDoubleMode.isActive("Unuse");
		}

		if (!isAN07 && optExtendmode != null) {
			enable = enable && optExtendmode.isActive("Unuse");
		}
		return enable;
	}

	/**
	 * CMPAチャンネルが設定可能かどうかを判断する
	 * 
	 * @return
	 */
	private boolean s12adCMPA() {
		boolean enable = false;
		// Without the channel option or its _CMPA option the result stays false; otherwise the
		// channel, the CMPA check and the channel's _CMPA option must all be "Use", then
		// double-trigger must be "Unuse", and only if all that holds are the self-diagnosis and
		// CMPB-channel rules applied.
		if (optANChan != null && optCMPAChan != null) {
			enable = optANChan.isActive("Use")
					&& optWDFAChk.isActive("Use")
					&& optCMPAChan.isActive("Use");
		}
		// 二回連続変換を使用する場合、Tagは無効
		enable = enable && optDoubleMode.isActive("Unuse");
		//自己診断モードの条件
		if (enable) {
			//自己診断モードの条件を図る
			enable = checkSelfDiagMode(enable);
			//CMPB条件
			if (optWDFBChk.isActive("Use")) {
				//CMPBが温度センサか内部基準電圧には不可能
				enable = !optCMPBChan.isActive("Internal")
						&& !optCMPBChan.isActive("Temperature")
						&& enable;
			}
		}
		return enable;
	}

	/**
	 * 自己診断モードの条件を図る
	 * 
	 * @param enable
	 * @return
	 */
	protected boolean checkSelfDiagMode(boolean enable) {
		//AN07の場合
		if (isAN07) {
			// For ANx00–ANx07 with an Extendmode option, extend "Use" passes even when
			// self-diagnosis is active; e.g. SDFmode active and Extendmode "Use" still returns the
			// incoming enable.
			if (optExtendmode == null) {
				enable = optSDFmode.isActive("Unused")
						&& enable;
			} else {
				//自己診断モードがExtend模式Onならば使用可能
				enable = (optExtendmode.isActive("Use") || optSDFmode
						.isActive("Unused"))
						&& enable;
			}
		} else {
			// Every other channel needs self-diagnosis "Unused", and extend "Unuse" too when that
			// option exists.
			if (optExtendmode == null) {
				enable = optSDFmode.isActive("Unused")
						&& enable;
			} else {
				//自己診断モードがExtend模式Onならば使用不可
				enable = optExtendmode.isActive("Unuse")
						&& optSDFmode.isActive("Unused")
						&& enable;
			}
		}
		return enable;
	}

	/**
	 * CMPALevelの条件に合うかどうかを判断する
	 * 
	 * @return
	 */
	protected boolean checkCMPALevel() {
		// Stays false for roles other than Level0 and Level1.
		boolean result = false;
		//Level0に対して、ANに比較結果が範囲外参照かREFより大きいの場合
		if ("Level0".equals(sufix)) {
			// Level0 accepts "Ref0Larger" or "OutofRef0Ref1"; Level1 accepts "Ref0Smaller" or
			// "BetweenRef0Ref1".
			result = optCMPALevel.isActive("Ref0Larger")
					|| optCMPALevel.isActive("OutofRef0Ref1");
		}
		//level1に対しては、ANに比較条件でREFより小かの間を選択している場合Trueを返す
		else if ("Level1".equals(sufix)) {
			result = optCMPALevel.isActive("Ref0Smaller")
					|| optCMPALevel.isActive("BetweenRef0Ref1");
		}
		return result;
	}

	/**
	 * Stores the allocatable, listens for its in-use changes, and looks up every option this
	 * condition reads; channel-specific keys derive from adChan, so "ANx03_CMPA" gives "ANx03",
	 * "ANx03_Add", "ANx03_CMPA" and "ANx03_CMPALEVEL". The shared selection listener is added to
	 * each option, and only Extendmode is checked for null first, so the other lookups must return
	 * options.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		//Allocatable inuse setting
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		//AN07extendモード
		optExtendmode = options.getOption("Extendmode");
		//２回SCAN通常
		optDoubleMode = options
				.getOption("DoubleTriggermode");
		//自己診断モード
		optSDFmode = options.getOption("SDFmode");
		//CMPAHigh
		optWDFAChk = options
				.getOption("CMPAChk");
		//CMPAlow
		optWDFBChk = options
				.getOption("CMPBChk");
		//ANチャンネル
		optANChan = options.getOption(adChan);
		//ANx_Addチャンネル
		optANAddChan = options.getOption(adChan
				+ "_Add");
		//ANx_CMPAチャンネル
		optCMPAChan = options.getOption(adChan
				+ "_CMPA");
		//ANx_CMPALEVEL（比較条件）
		optCMPALevel = options.getOption(adChan
				+ "_CMPALEVEL");
		//CMPBチャンネル
		optCMPBChan = options.getOption("CMPBChan");

		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
		optDoubleMode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		optWDFBChk.addSelectionListener(optionSelectionListener);
		optANChan.addSelectionListener(optionSelectionListener);
		optANAddChan.addSelectionListener(optionSelectionListener);
		optCMPAChan.addSelectionListener(optionSelectionListener);
		optCMPALevel.addSelectionListener(optionSelectionListener);
		optCMPBChan.addSelectionListener(optionSelectionListener);
	}

	/**
	 * Turns an in-use change of the allocatable into the same effective-changed notification that
	 * option changes produce.
	 */
	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}

		private void notifyEffectiveChanged() {
			// Nothing to notify until addEffectiveListener has created the set.
			if (effectiveListeners == null) {
				return;
			}

			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
					TagANChanCondition6.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}

	/**
	 * Created lazily by addEffectiveListener; being a HashSet, adding the same listener twice
	 * keeps one entry.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	/**
	 * Option event
	 */
	private OptListener optionSelectionListener = new OptListener();
	
	/**
	 * Shared by every watched option; it passes no detail of which option changed, only that this
	 * condition may have changed.
	 */
	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners == null) {
				return;
			}

			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
					TagANChanCondition6.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}

		effectiveListeners.remove(listener);
	}

	/**
	 * Splits on "_": "ANx03_Level0" gives adChan "ANx03" and sufix "Level0"; a parameter without
	 * "_" throws ArrayIndexOutOfBoundsException, and parts after the second are ignored.
	 */
	public void initialize(String parameter) {
		adChan = parameter.split("_")[0];
		sufix = parameter.split("_")[1];
	}

	public void setParent(ICondition parent) {
		// do nothing		
	}

	/**
	 * Never masked.
	 */
	public boolean getMasked() {
		// default: not mask
		return false;
	}

	/**
	 * Offers no adapters; returns null for any requested type.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// no adapter
		return null;
	}

}
