/*
 * Mutable ILevelInfo filled through its setters.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model.level;

public class LevelInfo implements ILevelInfo {

    private LevelType type;

    private int levelNum;

    public void setType( LevelType type ) {
        this.type = type;
    }

    public void setLevelNum( int levelNum ) {
        this.levelNum = levelNum;
    }

    @Override
    public LevelType getType() {
        return type;
    }

    @Override
    public int getLevelNum() {
        return levelNum;
    }

    @Override
    public int compareTo( ILevelInfo o ) {
        LevelType levelType1 = this.getType();
        LevelType levelType2 = o.getType();
        // Entries sort by the type's typeOrder first and by level number only when the types
        // match, so LOOP_HEADER 1 sorts after NORMAL 9 (2 - 1 > 0).
        if ( !levelType1.equals( levelType2 ) ) {
            return levelType1.getTypeOrder() - levelType2.getTypeOrder();
        } else {
            return this.getLevelNum() - o.getLevelNum();
        }
    }

}
