package com.velrator.smc.tools.clocks.common.model.service.binding;

public class MessageChangeEvent {
    private String message;
    public MessageChangeEvent(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
