package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import org.w3c.dom.Element;

public class FilterOption {
    private String option = "";

    public FilterOption(Element nodeElement) {
        // The whole text content of the element is kept, including text inside nested child
        // elements.
        this.option = nodeElement.getTextContent();
    }

    public String getOption() {
        return this.option;
    }
}
