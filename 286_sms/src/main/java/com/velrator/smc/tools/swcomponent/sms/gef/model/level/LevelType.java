/*
 * Kinds of level an element can sit in. Each kind has a display name, returned by toString, and a
 * typeOrder that ranks kinds when LevelInfo entries are compared; NORMAL ranks lowest (1) and
 * HANGING_ANCHOR highest (8).
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model.level;

public enum LevelType {
    /* ループなし、並びの部品の階層。 */
    NORMAL( "Normal", 1 ),
    /* ループヘッダの階層 */
    LOOP_HEADER( "LoopHeader", 2 ),
    /* ループヘッダの分岐（YESポートのプロセス）の階層 */
    DO_BRANCH( "DoBranch", 3 ),
    /* ループ条件の階層 */
    LOOP_CONDITION( "LoopCondition", 4 ),
    /* 条件分岐のヘッダの階層 */
    CONDITION_HEADER( "ConditionHeader", 5 ),
    /* No分岐（NOポートのプロセス）の階層 */
    NO_BRANCH( "NoBranch", 6 ),
    /* Yes分岐（YESポートのプロセス）の階層 */
    YES_BRANCH( "YesBranch", 7 ),
    /* ぶらさがりアンカーの階層 */
    HANGING_ANCHOR( "HangingAnchor", 8 ),;

    private String typeName;

    private int typeOrder;

    private LevelType( String typeName, int typeOrder ) {
        this.typeName = typeName;
        this.typeOrder = typeOrder;
    }

    public int getTypeOrder() {
        return this.typeOrder;
    }

    /**
     * ModelLevel.getValue writes types through this name, so renaming one changes every level
     * string that contains it.
     */
    @Override
    public String toString() {
        return this.typeName;
    }

}
