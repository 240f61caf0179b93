package com.velrator.smc.internal.service.message;

import com.velrator.smc.internal.service.message.keytomessage.KeyToMessage;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Picks the message texts of the current language out of the parsed message resources.
 */
public class MessageLanguageService {

	private MessageLanguageService() {
	}

	/**
	 * Puts each data key with its text in the language of the default locale. A key without a text
	 * in that language gets its first text, and a key without any text is left out. The first
	 * resource that has a key wins, as in MessageResourceService.getKeyToIdMap.
	 */
	public static void createMessageLanguage(Properties properties, List<KeyToMessage> keyToMessages) {
		String language = Locale.getDefault().getLanguage();
		for (KeyToMessage keyToMessage : keyToMessages) {
			for (KeyToMessage.Data data : keyToMessage.getData()) {
				if (data.getKey() == null || properties.containsKey(data.getKey()) || data.getMessage().isEmpty()) {
					continue;
				}
				String body = data.getMessage().get(0).getValue();
				for (KeyToMessage.Message message : data.getMessage()) {
					if (language.equals(message.getLanguage())) {
						body = message.getValue();
						break;
					}
				}
				if (body != null) {
					properties.setProperty(data.getKey(), body);
				}
			}
		}
	}
}
