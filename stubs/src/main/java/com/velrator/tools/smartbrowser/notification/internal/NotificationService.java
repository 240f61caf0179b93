// Stand-in for the host IDE's notification service (the maker's plug-in com.velrator.tools.smartbrowser, not published): keeps the RSS sites it is given, each under its category, and logs them; it fetches nothing.
package com.velrator.tools.smartbrowser.notification.internal;

import com.velrator.tools.smartbrowser.notification.api.INotificationService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.service.component.annotations.Component;

@Component(service = INotificationService.class)
public class NotificationService implements INotificationService {

	private final List<String[]> rssSites = new ArrayList<>();

	@Override
	public synchronized void addRssSite(String url, String category) {
		rssSites.add(new String[] { url, category });
		Platform.getLog(NotificationService.class).log(
				new Status(IStatus.INFO, "com.velrator.smc.stubs", "RSS site added: " + url + " (" + category + ")"));
	}
}
