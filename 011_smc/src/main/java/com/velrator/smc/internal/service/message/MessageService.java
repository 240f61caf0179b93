/*
 * Implements the message service. Each sendMessage variant wraps the text, with any link offsets,
 * lengths and file paths, in a MessagePieceProcess. It then dispatches the piece synchronously
 * through SynSendProcessMessageEvent and afterwards posts it through AsynSendProgressMessageEvent.
 * The lookup methods resolve a message key to an id through MessageResourceService's key-to-id map
 * and to a body through its Properties, filling numbered placeholders in the body from the
 * arguments.
 */
package com.velrator.smc.internal.service.message;

import com.velrator.smc.service.message.AbstractMessagePieceBase;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.MessagePieceProcess;
import com.velrator.smc.service.message.event.AsynSendProgressMessageEvent;
import com.velrator.smc.service.message.event.SynSendProcessMessageEvent;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @brief Send message service.
 * 
 */
public class MessageService implements IMessageService {
	/**
	 * regex matches a brace group such as "{0}" or "{name}", and regexInt finds digit runs inside
	 * that group.
	 */
	private static String regex = "\\{[^}]*\\}";
	private static String regexInt = "(\\d+)";

	/*
	 * (A requested protected method). (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void sendMessage(String message) {
		// Create MessagePiece base object
		MessagePieceProcess messagePiece = new MessagePieceProcess(message);

		// Dispatch the values message
		SynSendProcessMessageEvent.sendEvent(messagePiece);
		// The synchronous event is sent first, so its handlers finish before the asynchronous one
		// is posted.
		AsynSendProgressMessageEvent.postEvent(messagePiece);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void sendMessage(String message, int linkOffset, int linkLength,
			String filePath) {
		// Create MessagePiece base object
		MessagePieceProcess messagePiece = new MessagePieceProcess(message,
				linkOffset, linkLength, filePath);

		// Dispatch the values message
		SynSendProcessMessageEvent.sendEvent(messagePiece);
		AsynSendProgressMessageEvent.postEvent(messagePiece);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public void sendMessage(String message, List<Integer> linkOffset,
			List<Integer> linkLength, List<String> filePath) {
		// Create MessagePiece base object
		MessagePieceProcess messagePiece = new MessagePieceProcess(message,
				linkOffset, linkLength, filePath);

		// Dispatch the values message
		SynSendProcessMessageEvent.sendEvent(messagePiece);
		AsynSendProgressMessageEvent.postEvent(messagePiece);
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public String getErrorId(String messagekey) {

		Map<String, String> keyToIdMap = MessageResourceService.getKeyToIdMap();
		
		// An unknown key gives null.
		if (keyToIdMap.containsKey(messagekey)) {
			return keyToIdMap.get(messagekey);
		} else {
			return null;
		}

	}

	/*
	 * (A requested public method).
	 */
	@Override
	public String getErrorBody(String messagekey, String... replace) {

		// The Properties are queried with the message key argument itself.
		Properties idToBodyMap = MessageResourceService.getIdtoBodyMap();
		
		if (idToBodyMap.containsKey(messagekey)) {
			String body = idToBodyMap.getProperty(messagekey);

			// Nothing to substitute: return the body unchanged
			if (replace == null || replace.length == 0) {
				return body;
			}

			// The matcher scans the original body. For body "Copy {0} to {1}" with replace {"a.c",
			// "src"}, the result is "Copy a.c to src". A group whose number is out of range, such
			// as "{5}", or that has no digits stays unchanged. A digit run too large for an int
			// throws during parsing; the exception is swallowed and the group is left as it was.
			Matcher m = Pattern.compile(regex).matcher(body);
			while (m.find()) {
				String temp = m.group();
				Matcher mInt = Pattern.compile(regexInt).matcher(temp);
				while (mInt.find()) {
					String numStr = mInt.group();
					try {
						int num = Integer.parseInt(numStr);
						if (num >= 0 && num < replace.length) {
							// String.replace changes every occurrence of the same group text at
							// once.
							body = body.replace(temp, replace[num]);
						}
					} catch (Exception e) {
					}
				}
			}
			return body;
		} else {
			return null;
		}
	}

	/*
	 * (A requested public method).
	 */
	@Override
	public String getErrorMessage(String messageKey, String[] replace) {
		// Gives null when the key has no id or no body, and otherwise "id: body", for example
		// "E001: Copy a.c to src".
		String Id = getErrorId(messageKey);

		if (Id == null) {
			return null;
		}

		String body = getErrorBody(messageKey, replace);
		if (body == null) {
			return null;
		} else {
			return Id + ": " + body;
		}
	}

	@Override
	public void sendMessage(AbstractMessagePieceBase messagePiece) {
		// Only Process and Notice pieces are dispatched; any other type sends nothing.
		switch (messagePiece.getCoreMessagePieceBaseType()) {
		case Process:
		case Notice:
			SynSendProcessMessageEvent.sendEvent(messagePiece);
			AsynSendProgressMessageEvent.postEvent(messagePiece);
			break;
		default:
			Exception ex = new Exception("Message type is not exist!");
			break;
		}
	}

}
