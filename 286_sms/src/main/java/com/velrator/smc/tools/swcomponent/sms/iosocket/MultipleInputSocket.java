/*
 * Groups child sockets built from option items and mirrors the value of whichever child it points
 * at. parseTagKeys collects the "[#key]" placeholders from this socket's key and dependence key.
 * initSubSocket then makes one SingleInputSocket per tagged item, with those placeholders filled
 * from the item's tags. After attachTo registers on each child, a child that becomes enabled
 * becomes the pointed socket, and value changes of the pointed child are copied into this socket's
 * own value.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.SelectionCondition;
import com.velrator.smc.tools.swcomponent.sms.tag.ITag;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MultipleInputSocket extends InputSocket implements IMultipleInputSocket {
	private String channelId;
	private String pointedSocket;
	/**
	 * Children are keyed by their resolved key, so a later item whose tags resolve to an existing
	 * key replaces that child.
	 */
	private Map<String, IInputSocket> children = new HashMap<String, IInputSocket>();
	private Collection<String> tagKeys = new LinkedList<String>();
	private IInputSocketEnableListener inputSocketEnableListener = event -> refreshPointedSocket(event.getInputSocket());

	private IInputSocketValueListener inputSocketValueListener = event -> refreshValue(event.getInputSocket());

	@Override
	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	@Override
	public void initSubSocket(IItem item) {
		Collection<ITag> tags = item.getTags();
		// Items without tags create no child.
		if (tags == null || tags.isEmpty()) {
			return;
		}

		SingleInputSocket inputSocket = new SingleInputSocket();
		inputSocket.setSocketKey(parseTags(getKey(), tags));
		inputSocket.setValueType(getValueType());
		// The default must be set before addToMutipleSocket, whose addTo copies it into the
		// child's value.
		inputSocket.setDefaultValue(getDefaultValue());
		inputSocket.setDependenceKey(parseTags(getDependenceKey(), tags));
		inputSocket.setCondition(new SelectionCondition(item.getOption().getId(), item.getId()));
		inputSocket.addToMutipleSocket(this);

		children.put(inputSocket.getKey(), inputSocket);
	}

	/**
	 * Replaces each "[#key]" placeholder whose key is in tagKeys and also on an item tag. For
	 * example, the key "in[#n]" with tag n=2 gives "in2". Placeholders missing from tagKeys stay
	 * as they are, so parseTagKeys must run before initSubSocket.
	 */
	private String parseTags(String source, Collection<ITag> tags) {
		String sourceTemp = source;
		for (String tagKey : tagKeys) {
			for (ITag tag : tags) {
				if (tag.getKey().equals(tagKey)) {
					sourceTemp = sourceTemp.replace("[#" + tagKey + "]", tag.getValue());
				}
			}
		}
		return sourceTemp;
	}

	public void parseTagKeys() {
		tagKeys.addAll(getSourceKeys(getKey()));
		tagKeys.addAll(getSourceKeys(getDependenceKey()));
	}

	private Collection<String> getSourceKeys(String source) {
		if (source == null || source.isEmpty()) {
			return Collections.emptyList();
		}

		Collection<String> keys = new LinkedList<String>();
		char[] charArray = source.toCharArray();
		StringBuilder keyBuilder = new StringBuilder();
		// Finds each "[#", copies characters up to the next ']' as a key, and the loop increment
		// then steps past the ']'. For example, "a[#x]b[#y]" gives x and y, and an unclosed tag
		// takes the rest of the string as its key.
		for (int i = 0; i < charArray.length; i++) {
			// Collect the key of each "[#key]" tag
			if (charArray[i] == '[' && i + 1 < charArray.length && charArray[i + 1] == '#') {
				keyBuilder = new StringBuilder();
				i = i + 2;
				while (i < charArray.length && charArray[i] != ']') {
					keyBuilder.append(charArray[i]);
					i = i + 1;
				}
				keys.add(keyBuilder.toString());
			}
		}

		return keys;
	}

	private void refreshPointedSocket(IInputSocket socket) {
		// Only enabling a child moves the pointer; a child turning disabled leaves it in place.
		if (socket.getEnabled()) {
			setPointedSocket(socket.getKey());
		}
	}
	
	private void refreshValue(IInputSocket socket) {
		if (pointedSocket == socket.getKey()) {
			setValue(socket.getValue());
		}
	}

	@Override
	public void attachTo(IConfiguration configuration) {
		// Listeners are added before each child attaches, so the enabled state a child takes from
		// its condition during attachTo already reaches refreshPointedSocket.
		super.attachTo(configuration);
		for (IInputSocket socket : children.values()) {
			socket.addEnableListener(inputSocketEnableListener);
			socket.addValueListener(inputSocketValueListener);
			socket.attachTo(configuration);
		}
	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
		for (IInputSocket socket : children.values()) {
			socket.dettachFrom(configuration);
			socket.removeValueListener(inputSocketValueListener);
			socket.removeEnableListener(inputSocketEnableListener);

		}

		super.dettachFrom(configuration);
	}

	@Override
	public IInputSocket getPointedSocket() {
		return pointedSocket != null ? children.get(pointedSocket) : null;
	}

	@Override
	public void setPointedSocket(String socketKey) {
		if (socketKey == pointedSocket) {
			return;
		}

		pointedSocket = socketKey;
		IInputSocket pointedInputSocket = getPointedSocket();
		// An unknown or null key gives no child, so the value falls back to the default. A null
		// default leaves the value unchanged, since setValue ignores null.
		setValue(pointedInputSocket != null ? pointedInputSocket.getValue() : getDefaultValue());
	}

	@Override
	public IInputSocket getInputSocket(String key) {
		if (key == null) {
			return null;
		}
		// Checks each direct child's key first, then searches inside nested multiple sockets.
		// HashMap order decides which match is returned if keys repeat.
		for (IInputSocket inputSocket : children.values()) {
			if (inputSocket.getKey().equals(key)) {
				return inputSocket;
			}
			if (inputSocket instanceof IMultipleInputSocket) {
				IInputSocket inputSocketTemp = ((IMultipleInputSocket) inputSocket).getInputSocket(key);
				if (inputSocketTemp != null) {
					return inputSocketTemp;
				}
			}

		}
		return null;
	}

	@Override
	public Collection<IInputSocket> getChildrenSockets() {
		return Collections.unmodifiableCollection(children.values());
	}
	
	
}
