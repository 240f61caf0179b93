/*
 * Pairs each template kind with a fixed integer code and maps codes back to constants.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

public enum TemplateType {
    TYPEONE(1), TYPETWO(2);
    private int value = 0;
    private TemplateType (int value) {
        this.value = value;
    }
    
    public static TemplateType valueOf(int value) {
        switch (value) {
            case 1: return TYPEONE;
            case 2: return TYPETWO;
            // Codes other than 1 or 2 yield null.
            default: return null;
        }
    }
    
    public int value() { 
        return this.value; 
    }
}
