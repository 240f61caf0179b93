/*
 * Binds a "channelConfiguration" element whose "config" child holds one ChannelConfigOption value.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class ChannelConfiguration {

    @XmlElement
    private ChannelConfigOption config;

    /**
     * API is the only option this enum defines.
     */
    public enum ChannelConfigOption {
        API

    }

    public ChannelConfigOption getConfig() {
        return config;
    }

}
