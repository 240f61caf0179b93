package com.velrator.smc.tools.swcomponent.sms.gef.model.level;

import java.util.List;

/**
 * Ordered path of level steps from the top down to an element. getLevelInfo counts from 1.
 */
public interface IModelLevel extends Comparable< IModelLevel > {

    /**
     * 現在階層の階層数をゲットする.
     *
     * @return
     */
    public int getLevelCount();

    /**
     * 指定階層から該当LevelInfoをゲットする.
     *
     * @param levelNum
     *        階層
     * @return
     */
    public ILevelInfo getLevelInfo( int levelNum );

    /**
     * 親階層とこの階層情報からすべての階層情報を設定.
     *
     * @param parentLevel
     * @param selfLevel
     */
    public void setLevelInfo( IModelLevel parentLevel, ILevelInfo selfLevel );

    /**
     * 全部階層情報を捜す.
     *
     * @return 全部階層情報
     */
    public List< ILevelInfo > getLevelInfos();

    /**
     * 現在階層の階層名をゲットする(国ようごがの場合、英語用となる)
     *
     * @return
     */
    public String getValue();

}
