package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.ui.DaliDeviceCompositeSource;

/**
 * DALI Gear モジュールを操作するための抽象実装クラス
 * @generated
 */
public abstract class AbstractDaliGear extends EditorGeneratedAllcatable
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new DaliDeviceCompositeSource(this);
    }

    /**
     * @generated
     * @ordered
     */
    public String getId()
    {
        return "DALI";
    }

    /**
     * @generated
     * @ordered
     */
    public String getName()
    {
        return "DALI";
    }

    protected String getSettingId()
    {
        return IP1Constants.DALI_GEAR_SETTING;
    }
}
