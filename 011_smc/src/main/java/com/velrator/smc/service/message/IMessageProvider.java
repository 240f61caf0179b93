package com.velrator.smc.service.message;

/**
 * Both lookups take the same message ID, pairing text with its error code.
 */
public interface IMessageProvider {

	/**
	 * 指定されたメッセージIDによるエラーメッセージを取得する。
	 *
	 * @param messageId
	 *            メッセージID
	 * @return メッセージ
	 */
	String getErrorMessage(String messageId);

	/**
	 * 指定されたメッセージIDによるエラーコードを取得する。
	 *
	 * @param messageId
	 *            メッセージID
	 * @return エラーコード
	 */
	String getErrorId(String messageId);

}
