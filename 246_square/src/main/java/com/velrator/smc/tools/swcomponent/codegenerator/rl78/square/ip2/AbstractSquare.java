package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * IP-2のSquareの抽象クラスです。
 * <p>
 * <p>
 * <br>
 */
public abstract class AbstractSquare extends EditorGeneratedAllcatable {

    /**
     * 機能:SettingIDを取得します。
     * <p>
     * <br>
     * @return 割り当て設定ID
     */
    protected String getSettingId() {
        // Every IP-2 square component uses this setting id, so all TAU subclasses share one
        // setting.
        return IP2Constants.IP2_SETTING_ID;
    }
    
    /**
     * 機能:タイプを返します。
     * <p>
     * <br>
     * @return TAU
     */
    public String getType() {
        // The TAU type is fixed here for every subclass.
        return IP2Constants.TYPE_TAU;
    }
}
