package com.velrator.smc.tools.swcomponent.sms.message;

/**
 * <b>制約情報イベント</b>
 * 
 */
public class MessageInfoEvent {
    private IMessageInfo messageInfo;

	/**
	 * コンストラクタ
	 * 
	 * @param messageInfo
	 */
	public MessageInfoEvent(IMessageInfo messageInfo){
	    // The event carries only the source message, and listeners read its state through it.
	    this.messageInfo = messageInfo;
	}

	/**
	 * messageInfoを返す
	 * 
	 * @return messageInfo メッセージ情報
	 */
	public IMessageInfo getMessageInfo(){
	    return this.messageInfo;
	}
}
