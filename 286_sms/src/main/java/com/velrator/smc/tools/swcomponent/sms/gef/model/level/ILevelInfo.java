/*
 * One level entry: a LevelType plus a level number, comparable with other entries.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model.level;

public interface ILevelInfo extends Comparable< ILevelInfo > {

    /**
     * 現在階層の階層種類をゲットする.
     *
     * @return
     */
    public LevelType getType();

    /**
     * 現在階層の階層番称をゲットする.
     *
     * @return
     */
    public int getLevelNum();

}
