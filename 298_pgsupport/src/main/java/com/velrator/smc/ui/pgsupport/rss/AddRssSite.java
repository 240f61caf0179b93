/*
 * Registers news-feed sites with the notification service whenever a file with the scfg extension
 * is added to the workspace. A resource listener walks each post-change delta, and each added scfg
 * file triggers addRssSite for its project. That method derives a device family from the project's
 * device group and stops for the families it excludes. It then picks a locale from the region
 * setting and reads rss_info2.xml from the bundle to build up to four URLs: common,
 * family-specific, and a test variant of each. Each non-empty URL goes to the OSGi notification
 * service under one category, and no state is kept between events.
 */
package com.velrator.smc.ui.pgsupport.rss;

import com.velrator.common.selectionmanager.SelectedResourceManager;
import com.velrator.smc.SMCPlugin;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.tools.smartbrowser.notification.api.INotificationService;
import com.velrator.tools.smartbrowser.region.Region;
import com.velrator.tools.smartbrowser.region.RegionManager;
import com.velrator.tools.smartbrowser.ui.dialogs.Prompt;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AddRssSite implements IResourceChangeListener {
	
	@Override
    public void resourceChanged(IResourceChangeEvent event) {
		// Only POST_CHANGE events are handled; every other event type falls through the switch and
		// is ignored.
		switch (event.getType()) {
        case IResourceChangeEvent.POST_CHANGE:
            try {
            	// The visitor walks the whole delta tree. A CoreException from the walk is logged
            	// and not rethrown, so a failure ends only this event's processing.
            	event.getDelta().accept(new DeltaPrinter());
            } catch (CoreException e) {
            	Activator.getDefault().logException(e);
            }
            break;
		}
	}
	
	/**
	 * Delta visitor that acts only on added files whose extension is scfg, calling addRssSite with
	 * the file's project.
	 */
	class DeltaPrinter implements IResourceDeltaVisitor {
        @Override
		public boolean visit(IResourceDelta delta) {
              IResource res = delta.getResource();
              int type = res.getType();
              // Folders and projects are not acted on, but the visit still returns true below, so
              // their children are walked too.
              if (type == IResource.FILE) {
                      switch (delta.getKind()) {
                      case IResourceDelta.ADDED:
                    	  // When added to the workspace files
                    	  if (res.getFullPath().getFileExtension() != null 
                    			  && res.getFullPath().getFileExtension().equalsIgnoreCase("scfg")
                    			  ) {
                    		  // The extension check ignores case, so Board.SCFG also matches, and
                    		  // a file with no extension gives null and is skipped. Adding several
                    		  // scfg files to one project calls this once per file.
                    		  addRssSite(res.getProject());
                    	  }
                    	  break;
                    default:
                    	  break;
                      }
              }
              return true;
      }
    }
	
	
	/**
	 * Builds the URLs and registers them. It returns early, registering nothing, when the project
	 * is null, its family is empty, or the family is excluded below.
	 */
	private static void addRssSite(IProject project) {
		String strFamilyName = "";
        String devGroup = "";

        if (project != null) {
        	strFamilyName = getFamilyFromDevGroup(project);
            if (strFamilyName.isEmpty()) {
            	return;
            }
            devGroup = SelectedResourceManager.getInstance().getResourceDeviceGroup(project);
            
        	// RL78 and RH850 always return here. RZ goes on only when the device group starts with
        	// RZ/T, so RZ/T2M proceeds and RZ/A1 returns. Any other non-empty family, such as RX,
        	// continues.
        	if (!"RL78".equals(strFamilyName) && !"RH850".equals(strFamilyName)) {
        		if (!"RZ".equals(strFamilyName) || (devGroup != null && devGroup.startsWith("RZ/T"))) {
        			
        		} else {
        			return;
        		}
        	} else { 
        		return;
        	}
        } else {
        	return;
        }

        String urlCommon = "";
        String urlParticular = "";
        String urlCommonTest = "";
        String urlParticularTest = "";
		
		Prompt p = new Prompt();
		// The stored region index selects a Region. With no region data the locale stays en-us,
		// and a locale stored as /ja-jp becomes ja-jp, because it is used below as an XML element
		// name.
		int regionIndex = p.isCheckRegionSetting();
		Region region = RegionManager.getRegionData(regionIndex);
		String nl = "en-us";
		if (region != null) {
			nl = region.getLocale();
			if (nl.startsWith("/")) {
				nl = nl.substring(1);
			}
		}
		
        try {
        	InputStream isRssInfo2 = SMCPlugin.getInputStream("com.velrator.smc.ui.pgsupport", "rss_info2.xml");

        	// External general and parameter entities are turned off and entity references are not
        	// expanded before the bundled rss_info2.xml is parsed.
        	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(isRssInfo2);
			
			// Get Common
			NodeList nodeListComm = doc.getElementsByTagName("Common");
			// Takes the first Common element. If it has a child named after the locale, that
			// child's Uri is used; otherwise Common's own Uri is used. A missing attribute comes
			// back from DOM as an empty string.
			if (nodeListComm.getLength() > 0) {
				Element elementComm = (Element)nodeListComm.item(0);
				nodeListComm = elementComm.getElementsByTagName(nl);
				
				if (nodeListComm.getLength() > 0) {
					elementComm = (Element)nodeListComm.item(0);
					urlCommon = elementComm.getAttribute("Uri");
				} else {
					urlCommon = elementComm.getAttribute("Uri");
				}
			}
			// With nl = ja-jp, /ja-jp/news/feed becomes /news/feed, because substring starts at 6,
			// the slash before news. Without that prefix, six characters, the length of /en-us,
			// are cut instead.
			if (urlCommon.startsWith("/" + nl + "/")) {
				// Remove the common character strings to specify as the RSS URL
				urlCommon = urlCommon.substring(nl.length() + 1);
			} else {
				// Otherwise strip the default locale prefix
				urlCommon = urlCommon.substring("/en-us".length());
			}
			
			// Get Particular
			NodeList nodeListParticular = null;
			if (project != null) {
				// The family picks the element that holds the family-specific URL, and RZ maps to
				// the RZT1 element. Any other family leaves the list null, so urlParticular stays
				// empty.
				if ("RX".equals(strFamilyName)) {
					nodeListParticular = doc.getElementsByTagName("RX");
				} else if ("RL78".equals(strFamilyName)) {
					nodeListParticular = doc.getElementsByTagName("RL78");
				} else if ("RZ".equals(strFamilyName)) {
					nodeListParticular = doc.getElementsByTagName("RZT1");
				}				
			}
			if (nodeListParticular != null && nodeListParticular.getLength() > 0) {
				Element elementParticur = (Element)nodeListParticular.item(0);
				nodeListParticular = elementParticur.getElementsByTagName(nl);
				
				if (nodeListParticular.getLength() > 0) {
					elementParticur = (Element)nodeListParticular.item(0);
					urlParticular = elementParticur.getAttribute("Uri");
				} else {
					urlParticular = elementParticur.getAttribute("Uri");
				}
			}
			if (urlParticular.startsWith("/" + nl + "/")) {
				// Remove the common character strings to specify as the RSS URL
				urlParticular = urlParticular.substring(nl.length() + 1);
			} else {
				// Otherwise strip the default locale prefix
				urlParticular = urlParticular.substring("/en-us".length());
			}
			
			// The first Test_Url element, if present, is searched the same way for its own Common
			// and family elements. These test URLs are kept as found, with no prefix stripping.
			NodeList nodeListTest = doc.getElementsByTagName("Test_Url");
			if (nodeListTest != null && nodeListTest.getLength() > 0 ) {
				
				// Get Common
				NodeList nodeListCommTest = ((Element)nodeListTest.item(0)).getElementsByTagName("Common");
				if (nodeListCommTest != null && nodeListCommTest.getLength() > 0) {
					Element elementComm = (Element)nodeListCommTest.item(0);
					nodeListCommTest = elementComm.getElementsByTagName(nl);
					
					if (nodeListCommTest.getLength() > 0) {
						elementComm = (Element)nodeListCommTest.item(0);
						urlCommonTest = elementComm.getAttribute("Uri");
					} else {
						urlCommonTest = elementComm.getAttribute("Uri");
					}
				}
				
				// Get Particular
				NodeList nodeListParticularTest = null;
				if (project != null) {
					if ("RX".equals(strFamilyName)) {
						nodeListParticularTest = ((Element)nodeListTest.item(0)).getElementsByTagName("RX");
					} else if ("RL78".equals(strFamilyName)) {
						nodeListParticularTest = ((Element)nodeListTest.item(0)).getElementsByTagName("RL78");
					} else if ("RZ".equals(strFamilyName)) {
						nodeListParticularTest = ((Element)nodeListTest.item(0)).getElementsByTagName("RZT1");
					}				
				}
				if (nodeListParticularTest != null && nodeListParticularTest.getLength() > 0) {
					Element elementParticur = (Element)nodeListParticularTest.item(0);
					nodeListParticularTest = elementParticur.getElementsByTagName(nl);
					
					if (nodeListParticularTest.getLength() > 0) {
						elementParticur = (Element)nodeListParticularTest.item(0);
						urlParticularTest = elementParticur.getAttribute("Uri");
					} else {
						urlParticularTest = elementParticur.getAttribute("Uri");
					}
				}
				
			}

        } catch (Exception e) {
        	// Any parse or lookup failure is logged. The method still goes on to register whatever
        	// URLs were filled in before the failure.
        	Activator.getDefault().logException(e);
        }

		// The notification service is looked up through this bundle's OSGi context. With no
		// registered service, nothing is added.
		BundleContext ctx = FrameworkUtil.getBundle(AddRssSite.class).getBundleContext();
		ServiceReference<INotificationService> sRef = ctx.getServiceReference(INotificationService.class);
		
        if (sRef != null) {
    		INotificationService service = ctx.getService(sRef);
    		// Empty URLs are skipped, so from zero to four sites are added, all under the same
    		// category id.
    		if (!urlCommon.isEmpty()) {
    			service.addRssSite(urlCommon, "com.velrator.smc.category.toolnews");
    		}
    		if (!urlParticular.isEmpty()) {
    			service.addRssSite(urlParticular, "com.velrator.smc.category.toolnews");
    		}
    		if (!urlCommonTest.isEmpty()) {
    			service.addRssSite(urlCommonTest, "com.velrator.smc.category.toolnews");
    		}
    		if (!urlParticularTest.isEmpty()) {
    			service.addRssSite(urlParticularTest, "com.velrator.smc.category.toolnews");
    		}
    		// Releases the reference taken by getService above, once per call.
    		ctx.ungetService(sRef);
        }
	}

	/**
	 * A group starting with RX gives RX; otherwise the text before the first slash is used, then
	 * the text before the first space. For example, RL78/G14 gives RL78 and RZ T1 gives RZ. A null
	 * group, a group with neither separator, or a null project gives an empty string.
	 */
	private static String getFamilyFromDevGroup(IProject project) {
		String strFamilyName = "";
        String devGroup = "";

        if (project != null) {
            devGroup = SelectedResourceManager.getInstance().getResourceDeviceGroup(project);

            if (devGroup != null && devGroup.startsWith("RX")) {
                strFamilyName = "RX";
            } else if (devGroup != null && devGroup.contains("/")) {
                strFamilyName = devGroup.split("/")[0];
            } else if (devGroup != null && devGroup.contains(" ")) {
                strFamilyName = devGroup.split(" ")[0];
            } else {
            	strFamilyName = null;
            }

            if (strFamilyName == null) {
            	strFamilyName = "";
            }
        }
		return strFamilyName;
	}
	
}
