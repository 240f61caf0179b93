/*
 * Base class for interval timer allocatables. It fixes the setting ID and the type string to the
 * IP1 IT constants, which subclasses inherit unless they override these methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * インターバル・タイマ割り当て可能物ファイルの抽象クラス。
 * 各IP版IT抽象クラスから継承する。
 * 
 */
public abstract class AbstractITIntervalTimer extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return IP1ITConstants.IP1_IT_SETTING_ID;
	}
	
	@Override
	public String getType() {
		return IP1ITConstants.TYPE_IT;
	}
	
}
