/*
 * Holds one channel string for each ChannelLevel, each starting empty. A null value is stored as
 * the empty string, so getChannel never returns null and Allocatable's empty-string checks treat
 * null and unset alike.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public class Channel {
    
    private String channel0 = "";
    private String channel1 = "";
    private String channel2 = "";
    private String channel3 = "";
    private String channel4 = "";
    private String channel5 = "";
    
    public void setChannel(ChannelLevel level, String channel) {
        if(channel == null) {
            channel = "";
        }
        switch(level) {
        case Level0: this.channel0 = channel; break;
        case Level1: this.channel1 = channel; break;
        case Level2: this.channel2 = channel; break;
        case Level3: this.channel3 = channel; break;
        case Level4: this.channel4 = channel; break;
        case Level5: this.channel5 = channel; break;
        default: break;
        }
    }
    
    public String getChannel(ChannelLevel level) {
        switch(level) {
        case Level0: return this.channel0;
        case Level1: return this.channel1;
        case Level2: return this.channel2;
        case Level3: return this.channel3;
        case Level4: return this.channel4;
        case Level5: return this.channel5;
        default: return "";
        }
    }

    @Override
    public String toString() {
        // Joins all six levels with underscores. With Level0 "1", Level1 "A" and the rest unset,
        // the result is "1_A____".
        return channel0 + "_" + channel1 + "_" + channel2 + "_" + channel3 + "_" + channel4 + "_" + channel5;
    }
    
}
