package com.velrator.smc.service.message;

import java.util.List;

/**
 * The sendMessage overloads mirror the AbstractMessagePieceBase constructors. In the list form,
 * entries at the same index in offsets, lengths and paths describe one link, and sizes should
 * match.
 */
public interface IMessageService {

	/**
	 * Errorメッセージをユーザへ追加する。
	 *
	 * @param messagePiece
	 *            メッセージ
	 */
	void sendMessage(AbstractMessagePieceBase messagePiece);

	/**
	 * Errorメッセージをユーザへ追加する。
	 *
	 * @param message
	 *            メッセージ
	 */
	void sendMessage(String message);

	/**
	 * Errorメッセージをユーザへ追加する。
	 *
	 * @param message
	 *            メッセージ
	 * @param linkOffset
	 *            リンクの位置
	 * @param linkLength
	 *            リンクの長さ
	 * @param path
	 *            リンク先のパス
	 */
	void sendMessage(String message, int linkOffset, int linkLength, String path);

	/**
	 * Errorメッセージをユーザへ追加する。
	 *
	 * @param message
	 *            メッセージ
	 * @param offsets
	 *            リンクの位置
	 * @param lengths
	 *            リンクの長さ
	 * @param path
	 *            リンク先のパス
	 */
	void sendMessage(String message, List<Integer> offsets, List<Integer> lengths, List<String> path);

	/**
	 *
	 * @param messageId
	 *            メッセージID
	 * @return String
	 */
	String getErrorId(String messageId);

	/**
	 *
	 * @param messageId
	 *            メッセージID
	 * @param messageContext
	 *            メッセージの引数
	 * @return String
	 */
	String getErrorBody(String messageId, String... messageContext);

	/**
	 *
	 * @param messageId
	 *            メッセージID
	 * @param messageContext
	 *            メッセージの引数
	 * @return String
	 */
	String getErrorMessage(String messageId, String[] messageContext);

}
