/*
 * Maps each kind of software component to the type string used in definition files, and turns such
 * a string back into its constant by checking every constant in turn; a null or unmatched string
 * gives null.
 */
package com.velrator.smc.tools.swcomponent.sms.element;

/**
 * ソフトウェア部品タイプ
 *     
 */
public enum SMSElementType {

    /** 直列系ソフトウェア部品 */
    PROCESS("process"),
    
    /** 分岐系ソフトウェア部品 */
    CONDITION("condition"),
    
    /** 繰り返し系ソフトウェア部品 */
    LOOP("loop"),
    
    /** 分岐系ソフトウェア部品 */
    END_CONDITION("endCondition");
    
    /** タイプ文字列 */
    private String typeName;
    
    private SMSElementType(String typeName) {
        this.typeName = typeName;
    }
    
    private String getTypeName() {
        return this.typeName;
    }
    
    /**
     * タイプ列挙を取得する。
     *
     * @param typeName タイプ文字列
     * @return タイプ列挙
     */
    public static SMSElementType getType(String typeName) {
        if (typeName == null) {
            return null;
        }
        
        // Matching is exact and case-sensitive, so "Condition" or "endcondition" match no constant
        // and fall through to null.
        for(SMSElementType type : SMSElementType.values()) {
            if (type.getTypeName().equals(typeName)) {
                return type;
            }
        }
        return null;
    }

}
