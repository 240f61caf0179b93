package com.velrator.smc.tools.swcomponent.sms.message;

/**
 * <b>メッセージ種類</b>
 */
public enum MessageType {
	/** 警告 */
    WARNING("warning"), //$NON-NLS-1$
    /** エラー */
    ERROR("error"); //$NON-NLS-1$

    private String typeName;
    /**
     * コンストラクタ<br>
     * メッセージ種別を設定する
     * @param typeName メッセージ種別名
     */
    private MessageType(String typeName) {
        this.typeName = typeName;
    }
    /**
     * メッセージタイプ名を取得する。<br>
     * @return メッセージタイプ名
     */
    @Override
    public String toString() {
        // toString returns the XML type name, and getType matches against it.
        return typeName;
    }
    /**
     * メッセージタイプを取得する。<br>
     * @param typeName メッセージ種別名
     * @return メッセージタイプ
     */
    public static MessageType getType(String typeName) {
    	// Null or empty input gives null. Matching is case-sensitive, so "warning" gives WARNING
    	// and "Warning" gives null.
    	if ((typeName == null) || typeName.isEmpty()) {
            return null;
        }

        for (MessageType type : values()) {
            if (type.toString().equals(typeName)) {
                return type;
            }
        }

        return null;
    }
}
