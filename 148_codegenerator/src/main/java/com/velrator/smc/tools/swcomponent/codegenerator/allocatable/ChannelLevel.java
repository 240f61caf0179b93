/*
 * Names the six channel levels and the placeholder text for each. subSequence returns the first
 * five characters, which make up the whole placeholder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public enum ChannelLevel {
    
    Level0("[#n0]"), Level1("[#n1]"),
    Level2("[#n2]"), Level3("[#n3]"),
    Level4("[#n4]"), Level5("[#n5]");
    
    
    private String mock;
    
    private ChannelLevel(String mock) {
        this.mock = mock;
    }
    
    public String getMock() {
        return mock;
    }

    public CharSequence subSequence() {
        return mock.subSequence(0, 5);
    }
}
