package com.esri.arcgis.discovery.admin.rest.services.webhooks;

import com.esri.arcgis.discovery.admin.AdminException;
import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminRestLogCode;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.admin.rest.util.AdminMacros;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.security.Permission;
import com.esri.arcgis.discovery.admin.services.Folder;
import com.esri.arcgis.discovery.admin.services.Service;
import com.esri.arcgis.discovery.admin.services.ServiceManager;
import com.esri.arcgis.discovery.admin.services.webhooks.GISServiceWebHook;
import com.esri.arcgis.discovery.admin.services.webhooks.GISServiceWebHookManager;
import com.esri.arcgis.discovery.admin.services.webhooks.GISServiceWebhookUtil;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;
import com.esri.arcgis.discovery.logging.Logger;
import com.esri.arcgis.discovery.logging.LoggerFactory;
import com.esri.arcgis.discovery.util.PathFinder;
import com.esri.arcgis.discovery.util.StringUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GISServiceWebhooksCollectionServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	private GISServiceWebHookManager webhookManager = null;

	private static final List<String> allowedNames;

	protected Logger logger = LoggerFactory.getSoapLogger(
			PathFinder.getDefaultLogHomeDir(), PathFinder.getEtcDir(false),
			PathFinder.getDefaultStatsDir());
	private GISServiceWebhooksHelper helper = new GISServiceWebhooksHelper();
	private ServiceManager serviceManager = null;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		try {
			webhookManager = SiteManager.getInstance()
					.getGISServiceWebHookManager();
			serviceManager = SiteManager.getInstance().getServiceManager();
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	protected void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		ResponseFormat[] formats = GISServiceWebhooksHelper.getResponseFormats();
		try {
			AdminRequest adminRequest = RequestUtil.getAdminRequest(request);
			try {
				if (!helper.hasAdminOrManageFSGPWebhookPrivilegesByService(
						request, serviceManager)) {
					throw new AdminException(
							AdminRestLogCode.NO_ADMIN_PRIVILEDGE.message());
				}
			} catch (Exception e) {
				throw wrapError(e);
			}
			if (!GISServiceWebhookUtil.isWebhookEnabled()) {
				String errorPage = decodeString(-17106, 32467);
				request.setAttribute(decodeString(-17133, -21711),
						decodeString(-17113, -13829));
				getServletContext().getRequestDispatcher(errorPage).forward(
						request, response);
				return;
			}
			if (!GISServiceWebhookUtil.isWebhooksAllowed()) {
				String errorPage = decodeString(-17106, 32467);
				request.setAttribute(decodeString(-17133, -21711),
						decodeString(-17123, -30888));
				getServletContext().getRequestDispatcher(errorPage).forward(
						request, response);
				return;
			}
			Service currentService = (Service) request
					.getAttribute(RequestScopeAttributes.SERVICE);
			Folder folder = RequestUtil.getFolder(request);
			String viewPage = decodeString(-17122, -20267);
			List<String> urlTokens = adminRequest.getURITokens();

			if (!urlTokens.isEmpty()) {
				String token = urlTokens.remove(0);
				if (token.equalsIgnoreCase(decodeString(-17115, -22404))) {
					handleCreate(request, response);
					return;
				}
				if (token.equalsIgnoreCase(decodeString(-17092, 24421))) {
					handleActivate(request, response);
					return;
				}
				if (token.equalsIgnoreCase(decodeString(-17119, 14093))) {
					handleDeactivate(request, response);
					return;
				}
				if (token.equalsIgnoreCase(decodeString(-17099, -4120))) {
					handleDelete(request, response);
					return;
				}
				GISServiceWebHook webhook = webhookManager
						.getWebhook(token, folder.getName(),
								currentService.getName(),
								currentService.getType());
				try {
					if (webhook == null) {
						AdminMacros.throwResourceNotFoundException(token);
					}
				} catch (Exception e2) {
					throw wrapError(e2);
				}
				request.setAttribute(RequestScopeAttributes.GIS_SERVICE_WEBHOOK,
						webhook);
				getServletContext().getNamedDispatcher(
						decodeString(-17102, -6586)).forward(request, response);
				return;
			}
			Set<GISServiceWebHook> webHooks = webhookManager.getWebhooksForService(
					folder.getName(), currentService.getName(),
					currentService.getType());
			request.setAttribute(RequestScopeAttributes.GIS_SERVICE_WEBHOOKS,
					webHooks);
			switch (adminRequest.getResponseFormat()) {
			case PJSON:
			case JSON:
				JSONObject jsonResponse = new JSONObject();
				if (webHooks != null) {
					JSONArray webhookArray = new JSONArray();
					for (GISServiceWebHook webhook : webHooks) {
						webhookArray.put(GISServiceWebhooksHelper
								.returnFixedWebhook(webhook.toJSON()));
						if (formats == null) {
							break;
						}
					}
					jsonResponse.put(decodeString(-17129, -19130), webhookArray);
				}
				request.setAttribute(RequestScopeAttributes.JSON_RESPONSE,
						jsonResponse);
				break;
			default:
				getServletContext().getRequestDispatcher(viewPage).forward(
						request, response);
			}

			return;
		} catch (Exception e1) {
			throw new ServletException(e1);
		}
	}

	private void handleCreate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String targetPage = decodeString(-17103, -20183);
		ResponseFormat[] formats = GISServiceWebhooksHelper.getResponseFormats();
		AdminRequest adminRequest = RequestUtil.getAdminRequest(request);
		Folder folder = RequestUtil.getFolder(request);
		Service currentService = (Service) request
				.getAttribute(RequestScopeAttributes.SERVICE);
		String userName = helper.trimLoggedInUsername(adminRequest
				.getLoggedInUser());
		String serviceName = null;
		String serviceType = null;
		String capabilities = null;
		if (currentService != null) {
			serviceName = currentService.getName();
			serviceType = currentService.getType();
			capabilities = currentService.getCapabilities();
		}
		try {
			if (!helper.doFeatureServiceSupportWebhooks(folder.getName(),
					serviceName, serviceType, capabilities, request)) {
				if ((adminRequest.getResponseFormat() == ResponseFormat.JSON)
						|| (adminRequest.getResponseFormat() == ResponseFormat.PJSON)) {
					adminRequest.addMessage(decodeString(-17089, 32573));
					if (formats == null) {
						targetPage = decodeString(-17121, 13310);
					}
				} else {
					targetPage = decodeString(-17121, 13310);
				}
			}
		} catch (Exception e) {
			throw wrapError(e);
		}
		try {
			AdminMacros.assertSiteReadOnly(SiteManager.getInstance()
					.isSiteReadOnly());
			if (!AdminMacros.postOnlyOperation(request, response,
					getServletContext(), targetPage, null)) {
				return;
			}
		} catch (Exception e) {
			throw wrapError(e);
		}
		GISServiceWebHook webHook = new GISServiceWebHook();
		try {
			String endpoint = RequestUtil.getParameterIgnoreCase(
					decodeString(-17093, -11279), request);
			if (StringUtil.isEmpty(endpoint)
					|| !endpoint.toLowerCase().contains(
							decodeString(-17107, -12312))) {
				boolean reported = false;
				if ((adminRequest.getResponseFormat() == ResponseFormat.JSON)
						|| (adminRequest.getResponseFormat() == ResponseFormat.PJSON)) {
					adminRequest.addMessage(decodeString(-17132, -6131));
					reported = formats != null;
				}
				if (!reported) {
					request.setAttribute(decodeString(-17147, 28295),
							decodeString(-17150, -1116));
					targetPage = decodeString(-17106, 32467);
				}
			}
			String hookName = RequestUtil.getParameterIgnoreCase(
					decodeString(-17116, 32384), request);
			if (StringUtil.isEmpty(hookName)
					|| !helper.isWebhookNameValid(hookName)) {
				boolean reported = false;
				if ((adminRequest.getResponseFormat() == ResponseFormat.JSON)
						|| (adminRequest.getResponseFormat() == ResponseFormat.PJSON)) {
					adminRequest.addMessage(decodeString(-17110, 12999));
					reported = formats != null;
				}
				if (!reported) {
					request.setAttribute(decodeString(-17133, -21711),
							decodeString(-17124, 27809));
					targetPage = decodeString(-17106, 32467);
				}
			}
			boolean invalid = false;
			String filter;
			if (serviceType.equals(decodeString(-17118, 29183))
					&& formats != null) {
				filter = "";
			} else {
				filter = RequestUtil.getParameterIgnoreCase(
						decodeString(-17128, -8198), request);
				boolean emptyFilter = StringUtil.isEmpty(filter);
				if (emptyFilter) {
					invalid = true;
				}
				if (!emptyFilter || formats == null) {
					filter = filter.replaceAll(decodeString(-17131, 11883), "");
					if ((serviceType.equals(decodeString(-17100, -19155)))
							|| (serviceType.equals(decodeString(-17149, -32538)))) {
						for (String part : filter.split(",")) {
							if (!allowedNames.contains(part)) {
								invalid = true;
							}
							if (formats == null) {
								break;
							}
						}
					}
				}
				if (invalid) {
					boolean reported = false;
					if ((adminRequest.getResponseFormat() == ResponseFormat.JSON)
							|| (adminRequest.getResponseFormat() == ResponseFormat.PJSON)) {
						adminRequest.addMessage(decodeString(-17094, 14165));
						reported = formats != null;
					}
					if (!reported) {
						request.setAttribute(decodeString(-17133, -21711),
								decodeString(-17134, 13661));
						targetPage = decodeString(-17106, 32467);
					}
				}
			}
			if (targetPage.contains(decodeString(-17133, -21711))) {
				getServletContext().getRequestDispatcher(targetPage).forward(
						request, response);
				return;
			}
			if (AdminMacros.sendMessagesIfNotEmpty(request, response,
					getServletContext(), targetPage)) {
				return;
			}
			String secretParam = RequestUtil.getParameterIgnoreCase(
					decodeString(-17090, 27418), request);
			String secret = secretParam != null ? secretParam : "";

			String payloadFormatParam = RequestUtil.getParameterIgnoreCase(
					decodeString(-17101, -23201), request);
			List<String> payloadFormats = Arrays.asList(new String[] {
					decodeString(-17151, 12147), decodeString(-17096, 7175) });
			String payloadFormat;
			try {
				if (payloadFormats.contains(payloadFormatParam)) {
					payloadFormat = payloadFormatParam;
				} else {
					payloadFormat = decodeString(-17125, -17637);
				}
			} catch (Exception e) {
				throw wrapError(e);
			}

			String contentTypeParam = RequestUtil.getParameterIgnoreCase(
					decodeString(-17112, -28445), request);
			List<String> contentTypes = Arrays.asList(new String[] {
					decodeString(-17146, 31523), decodeString(-17098, -14841) });
			String contentType;
			try {
				if (contentTypes.contains(contentTypeParam)) {
					contentType = contentTypeParam;
				} else {
					contentType = decodeString(-17126, -23064);
				}
			} catch (Exception e) {
				throw wrapError(e);
			}
			boolean active = Boolean.parseBoolean(RequestUtil
					.getParameterIgnoreCase(decodeString(-17105, 19379),
							request));

			String scheduleInfo = decodeString(-17108, -30893);
			if (!serviceType.equals(decodeString(-17111, -30345))) {
				scheduleInfo = RequestUtil.getParameterIgnoreCase(
						decodeString(-17145, 5353), request);
			}
			JSONObject scheduleJSON;
			try {
				if (!StringUtil.isEmpty(scheduleInfo)) {
					scheduleJSON = new JSONObject(scheduleInfo);
				} else {
					scheduleJSON = helper.scheduleInfo();
				}
			} catch (Exception e) {
				scheduleJSON = helper.scheduleInfo();
			}
			String webhookId = UUID.randomUUID().toString();

			webHook = new GISServiceWebHook(webhookId, hookName,
					folder.getName(), serviceName, serviceType, filter,
					endpoint, secret, active, payloadFormat, scheduleJSON,
					contentType, new Date(), new Date(), userName, userName);

			boolean created = webhookManager.createWebhook(webHook, secret,
					request);
			if (!created) {
				if (request.getAttribute(decodeString(-17133, -21711)).equals(
						decodeString(-17117, 31801))) {
					boolean reported = false;
					if ((adminRequest.getResponseFormat() == ResponseFormat.JSON)
							|| (adminRequest.getResponseFormat() == ResponseFormat.PJSON)) {
						adminRequest.addMessage(decodeString(-17114, -16213));
						reported = formats != null;
					}
					if (!reported) {
						targetPage = decodeString(-17106, 32467);
					}
				}
				if (request.getAttribute(decodeString(-17133, -21711)).equals(
						decodeString(-17097, 14121))) {
					boolean reported = false;
					if ((adminRequest.getResponseFormat() == ResponseFormat.JSON)
							|| (adminRequest.getResponseFormat() == ResponseFormat.PJSON)) {
						adminRequest.addMessage(decodeString(-17091, -31374)
								+ endpoint + decodeString(-17130, 23459)
								+ hookName);
						reported = formats != null;
					}
					if (!reported) {
						targetPage = decodeString(-17106, 32467);
					}
				}
			}
			if (targetPage.contains(decodeString(-17133, -21711))) {
				getServletContext().getRequestDispatcher(targetPage).forward(
						request, response);
				return;
			}
			if (AdminMacros.sendMessagesIfNotEmpty(request, response,
					getServletContext(), targetPage)) {
				return;
			}
		} catch (Exception e) {
			try {
				adminRequest.addMessage(e.getMessage());
				if (AdminMacros.sendMessagesIfNotEmpty(request, response,
						getServletContext(), targetPage)) {
					return;
				}
			} catch (Exception e2) {
				throw wrapError(e2);
			}
		}

		try {
			if (adminRequest.getResponseFormat() == ResponseFormat.HTML) {
				AdminMacros.redirectToParent(request, response);
				return;
			}
		} catch (Exception e) {
			throw wrapError(e);
		}
		AdminMacros.sendJSONResponseSuccess(
				GISServiceWebhooksHelper.returnFixedWebhook(webHook.toJSON()),
				request);
	}

	private void handleActivate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String page = decodeString(-17109, 24032);

		AdminRequest adminRequest = RequestUtil.getAdminRequest(request);
		Folder folder = RequestUtil.getFolder(request);
		String serviceName = null;
		String serviceType = null;

		Service currentService = (Service) request
				.getAttribute(RequestScopeAttributes.SERVICE);

		String userName = helper.trimLoggedInUsername(adminRequest
				.getLoggedInUser());
		if (currentService != null) {
			serviceName = currentService.getName();
			serviceType = currentService.getType();
		}
		AdminMacros.assertSiteReadOnly(SiteManager.getInstance()
				.isSiteReadOnly());
		if (!AdminMacros.postOnlyOperation(request, response,
				getServletContext(), page, null)) {
			return;
		}
		try {
			webhookManager.activateAllWebhooks(folder.getName(), serviceName,
					serviceType, userName);
		} catch (Exception e) {
			try {
				adminRequest.addMessage(e.getMessage());
				if (AdminMacros.sendMessagesIfNotEmpty(request, response,
						getServletContext(), page)) {
					return;
				}
			} catch (Exception e3) {
				throw wrapError(e3);
			}
		}
		try {
			if (adminRequest.getResponseFormat() == ResponseFormat.HTML) {
				AdminMacros.redirectToParent(request, response);
				return;
			}
		} catch (Exception e) {
			throw wrapError(e);
		}
		AdminMacros.setJSONResponseSuccess(null, request);
	}

	private void handleDeactivate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String page = decodeString(-17127, -31046);

		AdminRequest adminRequest = RequestUtil.getAdminRequest(request);
		Folder folder = RequestUtil.getFolder(request);
		String serviceName = null;
		String serviceType = null;

		Service currentService = (Service) request
				.getAttribute(RequestScopeAttributes.SERVICE);

		String userName = helper.trimLoggedInUsername(adminRequest
				.getLoggedInUser());
		if (currentService != null) {
			serviceName = currentService.getName();
			serviceType = currentService.getType();
		}
		AdminMacros.assertSiteReadOnly(SiteManager.getInstance()
				.isSiteReadOnly());
		if (!AdminMacros.postOnlyOperation(request, response,
				getServletContext(), page, null)) {
			return;
		}
		try {
			webhookManager.deactivateAllWebhooks(folder.getName(), serviceName,
					serviceType, userName);
		} catch (Exception e) {
			try {
				adminRequest.addMessage(e.getMessage());
				if (AdminMacros.sendMessagesIfNotEmpty(request, response,
						getServletContext(), page)) {
					return;
				}
			} catch (Exception e3) {
				throw wrapError(e3);
			}
		}
		try {
			if (adminRequest.getResponseFormat() == ResponseFormat.HTML) {
				AdminMacros.redirectToParent(request, response);
				return;
			}
		} catch (Exception e) {
			throw wrapError(e);
		}
		AdminMacros.setJSONResponseSuccess(null, request);
	}

	private void handleDelete(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String page = decodeString(-17136, -14989);

		AdminRequest adminRequest = RequestUtil.getAdminRequest(request);
		Folder folder = RequestUtil.getFolder(request);
		String serviceName = null;
		String serviceType = null;

		Service currentService = (Service) request
				.getAttribute(RequestScopeAttributes.SERVICE);
		if (currentService != null) {
			serviceName = currentService.getName();
			serviceType = currentService.getType();
		}
		AdminMacros.assertSiteReadOnly(SiteManager.getInstance()
				.isSiteReadOnly());
		if (!AdminMacros.postOnlyOperation(request, response,
				getServletContext(), page, null)) {
			return;
		}
		try {
			webhookManager.deleteAllWebhooks(folder.getName(), serviceName,
					serviceType);
		} catch (Exception e) {
			try {
				adminRequest.addMessage(e.getMessage());
				if (AdminMacros.sendMessagesIfNotEmpty(request, response,
						getServletContext(), page)) {
					return;
				}
			} catch (Exception e2) {
				throw wrapError(e2);
			}
		}
		try {
			if (adminRequest.getResponseFormat() == ResponseFormat.HTML) {
				AdminMacros.redirectToParent(request, response);
				return;
			}
		} catch (Exception e) {
			throw wrapError(e);
		}
		AdminMacros.setJSONResponseSuccess(null, request);
	}

	public JSONObject toJSON(Permission permission) {
		JSONObject json = new JSONObject();
		json.put(decodeString(-17148, -2753), permission.getPrincipal());
		json.put(decodeString(-17095, 4723), permission.getRule().toJSON());
		json.put(decodeString(-17152, 9622), permission.getResource()
				.getChildURLAsNullIfRoot());
		json.put(decodeString(-17135, 23110), permission.getOperation());
		return json;
	}

	private static Exception wrapError(Exception e) {
		return e;
	}

	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Splits the two length-prefixed blobs into the encoded string table.
	static {
		String[] chunks = new String[56];
		int count = 0;
		String blob = "\u0005\u00b9>a\u0083r\u0001Q\u00b1\u0010b'P\u0009\u0003\u00da\u0095\u001c[\u00f9\u001f\u00ea\u00db!\u00f5\u0002\u00f2\u00b95cLg\u0090\u0008\u00d3\u00d0w2\u009e\u0084L\u00cf\n\u00c8V\u0086\u00e6\u0014\u00cdI6i\u001c\u00dc\u0099\u0097\u00c3\u000fO\u0019\u00aa\n\u00fd\u00b3\u00f5\u0007\u0005\u0018\u0098\u00f8\u00d2<\u001a\u0001\u00c9\u001e\u0091F\u00cc\u00dc%\u000e\u00ad\u0097 gV\u00c7.*\r\u0012\u008d\u0014\u00e5\u00f9\u00df\u0090g\"\r\u00d1\u00db\u0099\u0093Y\u0018m\u00a4 L$\u0014\u00f4\u00a7x\u00a4\u00bcD\u009e\u00e6\u00e2\u00eb\u00c4G\u0087u\u0080\u008e\u00f05\r\u00adQ\u00c3\u00e0=J\u008e2k\u00cbiXO\u000b\u008d\u00ae\u00f9X\u00cf\u00f8\u00faG\u00d9<\u00d5\u000c\u0000\u0003R\u00aa\u000f\u0003\u00c8}\u0099\u00a8kQ\u000cm\u0003\u00a6\u00a1B5\u00bf^t\u00cd\u00c9\u009e+\u001e\u00cdm\u00f3\u0090\u00a24\u00d5\u009d\u00b7\u000e\u00a2\u000b<Zm\u0098\u00cf>B\u00a3)E\u00a2\u001a\u00b6|\u0093\u00a2A\u0007\u008f\u000f1J85\u0019\u00f2\nS\u00af;\u0005\u00f8\u00fec|c";
		int blobLength = "\u0005\u00b9>a\u0083r\u0001Q\u00b1\u0010b'P\u0009\u0003\u00da\u0095\u001c[\u00f9\u001f\u00ea\u00db!\u00f5\u0002\u00f2\u00b95cLg\u0090\u0008\u00d3\u00d0w2\u009e\u0084L\u00cf\n\u00c8V\u0086\u00e6\u0014\u00cdI6i\u001c\u00dc\u0099\u0097\u00c3\u000fO\u0019\u00aa\n\u00fd\u00b3\u00f5\u0007\u0005\u0018\u0098\u00f8\u00d2<\u001a\u0001\u00c9\u001e\u0091F\u00cc\u00dc%\u000e\u00ad\u0097 gV\u00c7.*\r\u0012\u008d\u0014\u00e5\u00f9\u00df\u0090g\"\r\u00d1\u00db\u0099\u0093Y\u0018m\u00a4 L$\u0014\u00f4\u00a7x\u00a4\u00bcD\u009e\u00e6\u00e2\u00eb\u00c4G\u0087u\u0080\u008e\u00f05\r\u00adQ\u00c3\u00e0=J\u008e2k\u00cbiXO\u000b\u008d\u00ae\u00f9X\u00cf\u00f8\u00faG\u00d9<\u00d5\u000c\u0000\u0003R\u00aa\u000f\u0003\u00c8}\u0099\u00a8kQ\u000cm\u0003\u00a6\u00a1B5\u00bf^t\u00cd\u00c9\u009e+\u001e\u00cdm\u00f3\u0090\u00a24\u00d5\u009d\u00b7\u000e\u00a2\u000b<Zm\u0098\u00cf>B\u00a3)E\u00a2\u001a\u00b6|\u0093\u00a2A\u0007\u008f\u000f1J85\u0019\u00f2\nS\u00af;\u0005\u00f8\u00fec|c".length();
		char chunkLength = '\r';
		int pos = -1;
		int mask = 1;
		boolean secondBlob = false;
		while (true) {
			pos++;
			char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
			int j = 0;
			do {
				int key;
				switch (j % 7) {
				case 0:
					key = 26;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 19;
					break;
				case 3:
					key = 109;
					break;
				case 4:
					key = 63;
					break;
				case 5:
					key = 90;
					break;
				default:
					key = 9;
					break;
				}
				chars[j] = (char) (chars[j] ^ (mask ^ key));
				j++;
			} while (j < chars.length);
			chunks[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < blobLength) {
				chunkLength = blob.charAt(pos);
				continue;
			}
			if (secondBlob) {
				break;
			}
			blob = "?\u00aeGG\u001cP\u00a6\u00d3F\u00fc\u001b\u00c5/^\u00d8@\u00d6\u00b1\u00ca\u008b\u007ftCl\u0006v\u0008~\u0090%\u00ce\u0014\u00f8'g\u00f6\u00c8\u00bf\u0007e\u00a7\n+7\u001ag\u0004\u00c5\u00ef\u00da\u00e3\r\u00dd\u00b7}\u009d\u00b3\u0090\u00c9\u0013\u0006o\u00b7F\u00149'zV8\u0090\u00adA\u0012!Lce\u008a\u0092&\u00a3$\u00d13U\u0007B\u00ce\u00cc\u000f\u0090\u00a2?}Z\u00aeI\u00bc\u0011\u00d9/\u00dfy\u00a3T\u0004\u00d3\u00f58Z}y\u00b2Y\u0095\u008aq\u00d8\u00da\u00cbh\u00f5.C\u00b4\u008d\u000b\u0001f\u00c4}\u00e4Hr\n\u000e\u0012\u0097\u0003\u001f\\\u00abqA\u00f7\u009f6\u00bc*\u0007r2\u008f\u00a1B|\u00c4\u00d7\u0097\u00cd\u0012\u001c\u00f5\u00ec\u00c2}\u00d1\"\u00d8\u00c3%\u008f!\u000bj\u00d7g\u00df\u00b2\u0018\u00ea\u00cd\u0018\u00f6\u0013\u0016P\u0011\u0005\u00e5]\u00acs\u00b1\u00e6\u00d8Kd_s\u00dbpD\u00e04}\u0089\u00be?\u00feR\u0082j\u00c8A\u0083\u001c\u00d7\u000f\u00b2\u00af6,\u00da\u00b6\u00c1\u00c5\u0097\u0098\u00bd6 \u00f57\u00bb\u00e3\u009c\u00c0\u0003\u0093\u00e8\u00f0\u00b1\u0086*\u000b\u00ee\u00a3s\u0085\u00e59)\u00d0!'\u0095I\u008a\u0007!Mj\u00b8\u00ab\u0019\u0013\u00aa\u00d0)\u009e\u008d\u0097\u0013=\u00d2\u00dco\u0088.\u001ayS\u001fx\u00ad\u000e\u0012FC\u00b6!DM?\u0093n\u0008>f\u000c\u00cf;\u00d7\u00a2\u001ci\u0008\u00e0\u00fcT\u00db\u00ee\u00f1T\u0011\u0015\u00d6\u00e8\u00d6\u00efV!\u00f5\u001ct\u00ees6n\u00fe\u00a6\u00d0\u009d\u0082\u00de\u00b4t\u0003\u00e6r\u0085C\u00f0\u00c5\u00e6\u0083Q\r'\u0000Vi\u0007V\u00fb\u00fe^\u000c\u00ad+\u0012y%\u00cb\r\u0094X\u00b7\u0097n\u009fS{F\u00ebEy\u00a6\u0008\u0015\u00bb\u00f2~\u00b4{\u00dd\u0008\r\u000c\u00e7\u00b5}\u0000&7\u0012.Z[\u0000H\u0002xe\u0004\u0098\u008a\u00ae\u00ed\u0016\u00dc\u00d4\u00b8Sv\"\u001a\u00cf\u000b\u00b1\u00ee\u00c0\u00e4\u0011\u0089y\u00ceW\u00d4\u00b7\u0010\u000c\u0006\u00f1l\u00ab\u00ddX\u0091\u0012w\u00ecE\u008a0\u00da\u00f2\u00f89\u00f6\u00e7\u00b9c\u00986p\u00c4\u000b\u0008\u0011\u0017r\u00eb\u00a4\u00c9\u00df^\u001e\u00a2\u0014C\u00f1wt\u0007\u0082A\u00f6\u00f7\u00dd\u009d\u00ec\u00d0UV<<\u00e8\u00e6\u00fb\u00ebq\u00c7\u00ca'o\u00ccg\u001a1\u00ed\u0005t\u00c1\u00c6\u00ecS\u00d5\"5\u00b2\u009fU\u00e4\u00ad<+nJJ\u00ce\u0005\u00bc\u000ea -F\u0016\u00bb\u00b7Xa\u00c2T\u00b1\u00bb\u00b6ED\u00e3\u0005m\u00e0\u00bf/I\u001f\u00ad \u00c2\u00e8\u00ef9\u00f9\u00e6\u00cb\r\u0002M\u0086\u001a(\u008e\u00fe\u0083\r0d\u0009\u00e0\u00c8\u00fe\u009cQ\u00e5\u0009\u0017Uv@\u0084\u00e1\u009c\u009d5l\u00a5\u0008\u0095\u0011\u00e5\u00b5\\\u00b7p\u00aa\u001a\r\u000c\u0082H1A\u00f2\u00a3\u0016<Mq\u0090-\u0005\u00a2\u0000\u00ca\u00e9v\u00baI\u001bL\u00cd\u007f\u0009\u001b\u00d7(\u00c0\u000c[\u00b7S<\u001b\u00ea\u00ce\u00bb\u00e4\u00fcQ&:ya*\u0080\u00a7~\u000f\u0007Qq\u00c0\u00f2\u00a8\u007f\u00b0\u0097\u0004\u00d6\u00e1\u0005\u00c7q\u00efK\u0012\u001e\u00f0&\u0009\u00b7>\u00bc.\u009bd\u00d5S\u00b9\u0009`B\u00c4\u0004\u000ev\u00ae\u00af3\u00c2h\u00e2\u00e9\u0083\u000bX\u00eb\"\u00e3\u00abgU)\u00cfz=\u008e\u00d1J\u00d0\u00cf\u00f9\u00bd\u00acPt\u0009\u001e{O\u0001\u00d3\u00b45\u00dcO\u0097HT\u00d6\u00da\u00f9\u0019L4\u00aaO4\u00a1R\u00bf\u0002\u00bf\u00cf\u0001\u00c0;\u001a|N\u00f8b\u00fd\u00af:bs-\u0016\u00a3\u00cbW\u00b0\u008b^\u00a5@\u00fc@\u0010\u00fe;\u00d6r\u0081\u00b1H;T\u00edp\u000bJ[\u008bV\u00fa\u0007\u0092\u00fd\u001c \u00b8\u001a\u000f\u0084\u00c2Y9c\u00f3\u00e76\u00b4I`\u0010\u000f\u0015\u00e6\u0002B\u00a9g\u00b2k\u001a\u0008\u00ed\u00f7\u0010\u0001p\u00b1*\u0080\u00cc'O \u00d0\u0018\u0016\u00c1i\u00dd\u00be\u0004\u00c1\u001f\u00dc\u00a6\u0009Z\u00b5\u00f0\u00d2\u0098\u009b~\u00fb=\u0005AX?n\u0008\u0010\u00b5{'KR\u00e0}\u00cak`q\u0000\u00ec\u00abx\u00e6\u000c\u0086Z\u0009\u0017\u0081U\u00a6\u00b9\u009c<\u00a3\u00ea\u00082\u0093\u00a5\u00e2}\u00a7\u0005\u0000\u0004\u00dd?_\u00a2 ?\u00d0Ti\u00ff\u0002h\u0089u\u00d8\u009f\u009b\u00c1\u00e1s\u00b1\u007fv\u00fd\u00fd\u0001E\u00a4k\u00e3\u0081\u00cb\u0014}C[\u00b9\u0009\u0017\u00ba\u00da\u007f\u00e1\u00af\u0091\u0001\u0018";
			blobLength = "?\u00aeGG\u001cP\u00a6\u00d3F\u00fc\u001b\u00c5/^\u00d8@\u00d6\u00b1\u00ca\u008b\u007ftCl\u0006v\u0008~\u0090%\u00ce\u0014\u00f8'g\u00f6\u00c8\u00bf\u0007e\u00a7\n+7\u001ag\u0004\u00c5\u00ef\u00da\u00e3\r\u00dd\u00b7}\u009d\u00b3\u0090\u00c9\u0013\u0006o\u00b7F\u00149'zV8\u0090\u00adA\u0012!Lce\u008a\u0092&\u00a3$\u00d13U\u0007B\u00ce\u00cc\u000f\u0090\u00a2?}Z\u00aeI\u00bc\u0011\u00d9/\u00dfy\u00a3T\u0004\u00d3\u00f58Z}y\u00b2Y\u0095\u008aq\u00d8\u00da\u00cbh\u00f5.C\u00b4\u008d\u000b\u0001f\u00c4}\u00e4Hr\n\u000e\u0012\u0097\u0003\u001f\\\u00abqA\u00f7\u009f6\u00bc*\u0007r2\u008f\u00a1B|\u00c4\u00d7\u0097\u00cd\u0012\u001c\u00f5\u00ec\u00c2}\u00d1\"\u00d8\u00c3%\u008f!\u000bj\u00d7g\u00df\u00b2\u0018\u00ea\u00cd\u0018\u00f6\u0013\u0016P\u0011\u0005\u00e5]\u00acs\u00b1\u00e6\u00d8Kd_s\u00dbpD\u00e04}\u0089\u00be?\u00feR\u0082j\u00c8A\u0083\u001c\u00d7\u000f\u00b2\u00af6,\u00da\u00b6\u00c1\u00c5\u0097\u0098\u00bd6 \u00f57\u00bb\u00e3\u009c\u00c0\u0003\u0093\u00e8\u00f0\u00b1\u0086*\u000b\u00ee\u00a3s\u0085\u00e59)\u00d0!'\u0095I\u008a\u0007!Mj\u00b8\u00ab\u0019\u0013\u00aa\u00d0)\u009e\u008d\u0097\u0013=\u00d2\u00dco\u0088.\u001ayS\u001fx\u00ad\u000e\u0012FC\u00b6!DM?\u0093n\u0008>f\u000c\u00cf;\u00d7\u00a2\u001ci\u0008\u00e0\u00fcT\u00db\u00ee\u00f1T\u0011\u0015\u00d6\u00e8\u00d6\u00efV!\u00f5\u001ct\u00ees6n\u00fe\u00a6\u00d0\u009d\u0082\u00de\u00b4t\u0003\u00e6r\u0085C\u00f0\u00c5\u00e6\u0083Q\r'\u0000Vi\u0007V\u00fb\u00fe^\u000c\u00ad+\u0012y%\u00cb\r\u0094X\u00b7\u0097n\u009fS{F\u00ebEy\u00a6\u0008\u0015\u00bb\u00f2~\u00b4{\u00dd\u0008\r\u000c\u00e7\u00b5}\u0000&7\u0012.Z[\u0000H\u0002xe\u0004\u0098\u008a\u00ae\u00ed\u0016\u00dc\u00d4\u00b8Sv\"\u001a\u00cf\u000b\u00b1\u00ee\u00c0\u00e4\u0011\u0089y\u00ceW\u00d4\u00b7\u0010\u000c\u0006\u00f1l\u00ab\u00ddX\u0091\u0012w\u00ecE\u008a0\u00da\u00f2\u00f89\u00f6\u00e7\u00b9c\u00986p\u00c4\u000b\u0008\u0011\u0017r\u00eb\u00a4\u00c9\u00df^\u001e\u00a2\u0014C\u00f1wt\u0007\u0082A\u00f6\u00f7\u00dd\u009d\u00ec\u00d0UV<<\u00e8\u00e6\u00fb\u00ebq\u00c7\u00ca'o\u00ccg\u001a1\u00ed\u0005t\u00c1\u00c6\u00ecS\u00d5\"5\u00b2\u009fU\u00e4\u00ad<+nJJ\u00ce\u0005\u00bc\u000ea -F\u0016\u00bb\u00b7Xa\u00c2T\u00b1\u00bb\u00b6ED\u00e3\u0005m\u00e0\u00bf/I\u001f\u00ad \u00c2\u00e8\u00ef9\u00f9\u00e6\u00cb\r\u0002M\u0086\u001a(\u008e\u00fe\u0083\r0d\u0009\u00e0\u00c8\u00fe\u009cQ\u00e5\u0009\u0017Uv@\u0084\u00e1\u009c\u009d5l\u00a5\u0008\u0095\u0011\u00e5\u00b5\\\u00b7p\u00aa\u001a\r\u000c\u0082H1A\u00f2\u00a3\u0016<Mq\u0090-\u0005\u00a2\u0000\u00ca\u00e9v\u00baI\u001bL\u00cd\u007f\u0009\u001b\u00d7(\u00c0\u000c[\u00b7S<\u001b\u00ea\u00ce\u00bb\u00e4\u00fcQ&:ya*\u0080\u00a7~\u000f\u0007Qq\u00c0\u00f2\u00a8\u007f\u00b0\u0097\u0004\u00d6\u00e1\u0005\u00c7q\u00efK\u0012\u001e\u00f0&\u0009\u00b7>\u00bc.\u009bd\u00d5S\u00b9\u0009`B\u00c4\u0004\u000ev\u00ae\u00af3\u00c2h\u00e2\u00e9\u0083\u000bX\u00eb\"\u00e3\u00abgU)\u00cfz=\u008e\u00d1J\u00d0\u00cf\u00f9\u00bd\u00acPt\u0009\u001e{O\u0001\u00d3\u00b45\u00dcO\u0097HT\u00d6\u00da\u00f9\u0019L4\u00aaO4\u00a1R\u00bf\u0002\u00bf\u00cf\u0001\u00c0;\u001a|N\u00f8b\u00fd\u00af:bs-\u0016\u00a3\u00cbW\u00b0\u008b^\u00a5@\u00fc@\u0010\u00fe;\u00d6r\u0081\u00b1H;T\u00edp\u000bJ[\u008bV\u00fa\u0007\u0092\u00fd\u001c \u00b8\u001a\u000f\u0084\u00c2Y9c\u00f3\u00e76\u00b4I`\u0010\u000f\u0015\u00e6\u0002B\u00a9g\u00b2k\u001a\u0008\u00ed\u00f7\u0010\u0001p\u00b1*\u0080\u00cc'O \u00d0\u0018\u0016\u00c1i\u00dd\u00be\u0004\u00c1\u001f\u00dc\u00a6\u0009Z\u00b5\u00f0\u00d2\u0098\u009b~\u00fb=\u0005AX?n\u0008\u0010\u00b5{'KR\u00e0}\u00cak`q\u0000\u00ec\u00abx\u00e6\u000c\u0086Z\u0009\u0017\u0081U\u00a6\u00b9\u009c<\u00a3\u00ea\u00082\u0093\u00a5\u00e2}\u00a7\u0005\u0000\u0004\u00dd?_\u00a2 ?\u00d0Ti\u00ff\u0002h\u0089u\u00d8\u009f\u009b\u00c1\u00e1s\u00b1\u007fv\u00fd\u00fd\u0001E\u00a4k\u00e3\u0081\u00cb\u0014}C[\u00b9\u0009\u0017\u00ba\u00da\u007f\u00e1\u00af\u0091\u0001\u0018".length();
			chunkLength = '\n';
			pos = -1;
			mask = 31;
			secondBlob = true;
		}
		encodedStrings = chunks;
		decodedStrings = new String[56];
		allowedNames = Arrays.asList(decodeString(-17120, -16568).split(
				decodeString(-17104, -27124)));
	}

	// Decodes one entry of the string table on first use and caches it.
	private static String decodeString(int index, int key) {
		int slot = (index ^ 0xffffbd34) & 0xffff;
		if (decodedStrings[slot] == null) {
			char[] chars = encodedStrings[slot].toCharArray();
			int seed;
			switch (chars[0] & 0xff) {
			case 0: seed = 59; break;
			case 1: seed = 155; break;
			case 2: seed = 207; break;
			case 3: seed = 157; break;
			case 4: seed = 131; break;
			case 5: seed = 235; break;
			case 6: seed = 8; break;
			case 7: seed = 227; break;
			case 8: seed = 76; break;
			case 9: seed = 204; break;
			case 10: seed = 149; break;
			case 11: seed = 148; break;
			case 12: seed = 130; break;
			case 13: seed = 1; break;
			case 14: seed = 184; break;
			case 15: seed = 63; break;
			case 16: seed = 168; break;
			case 17: seed = 244; break;
			case 18: seed = 135; break;
			case 19: seed = 40; break;
			case 20: seed = 36; break;
			case 21: seed = 66; break;
			case 22: seed = 252; break;
			case 23: seed = 201; break;
			case 24: seed = 108; break;
			case 25: seed = 54; break;
			case 26: seed = 53; break;
			case 27: seed = 39; break;
			case 28: seed = 86; break;
			case 29: seed = 211; break;
			case 30: seed = 213; break;
			case 31: seed = 255; break;
			case 32: seed = 62; break;
			case 33: seed = 5; break;
			case 34: seed = 72; break;
			case 35: seed = 218; break;
			case 36: seed = 241; break;
			case 37: seed = 103; break;
			case 38: seed = 214; break;
			case 39: seed = 43; break;
			case 40: seed = 164; break;
			case 41: seed = 100; break;
			case 42: seed = 107; break;
			case 43: seed = 80; break;
			case 44: seed = 67; break;
			case 45: seed = 150; break;
			case 46: seed = 136; break;
			case 47: seed = 199; break;
			case 48: seed = 139; break;
			case 49: seed = 17; break;
			case 50: seed = 174; break;
			case 51: seed = 113; break;
			case 52: seed = 197; break;
			case 53: seed = 133; break;
			case 54: seed = 152; break;
			case 55: seed = 81; break;
			case 56: seed = 3; break;
			case 57: seed = 224; break;
			case 58: seed = 41; break;
			case 59: seed = 105; break;
			case 60: seed = 178; break;
			case 61: seed = 144; break;
			case 62: seed = 78; break;
			case 63: seed = 90; break;
			case 64: seed = 33; break;
			case 65: seed = 98; break;
			case 66: seed = 48; break;
			case 67: seed = 215; break;
			case 68: seed = 102; break;
			case 69: seed = 147; break;
			case 70: seed = 230; break;
			case 71: seed = 156; break;
			case 72: seed = 87; break;
			case 73: seed = 111; break;
			case 74: seed = 240; break;
			case 75: seed = 106; break;
			case 76: seed = 118; break;
			case 77: seed = 176; break;
			case 78: seed = 92; break;
			case 79: seed = 206; break;
			case 80: seed = 234; break;
			case 81: seed = 202; break;
			case 82: seed = 20; break;
			case 83: seed = 29; break;
			case 84: seed = 236; break;
			case 85: seed = 151; break;
			case 86: seed = 126; break;
			case 87: seed = 61; break;
			case 88: seed = 170; break;
			case 89: seed = 254; break;
			case 90: seed = 31; break;
			case 91: seed = 189; break;
			case 92: seed = 231; break;
			case 93: seed = 38; break;
			case 94: seed = 232; break;
			case 95: seed = 16; break;
			case 96: seed = 233; break;
			case 97: seed = 239; break;
			case 98: seed = 104; break;
			case 99: seed = 119; break;
			case 100: seed = 65; break;
			case 101: seed = 200; break;
			case 102: seed = 9; break;
			case 103: seed = 58; break;
			case 104: seed = 208; break;
			case 105: seed = 64; break;
			case 106: seed = 84; break;
			case 107: seed = 60; break;
			case 108: seed = 51; break;
			case 109: seed = 195; break;
			case 110: seed = 171; break;
			case 111: seed = 137; break;
			case 112: seed = 47; break;
			case 113: seed = 32; break;
			case 114: seed = 225; break;
			case 115: seed = 159; break;
			case 116: seed = 45; break;
			case 117: seed = 220; break;
			case 118: seed = 21; break;
			case 119: seed = 68; break;
			case 120: seed = 73; break;
			case 121: seed = 192; break;
			case 122: seed = 226; break;
			case 123: seed = 122; break;
			case 124: seed = 160; break;
			case 125: seed = 77; break;
			case 126: seed = 10; break;
			case 127: seed = 205; break;
			case 128: seed = 94; break;
			case 129: seed = 91; break;
			case 130: seed = 83; break;
			case 131: seed = 249; break;
			case 132: seed = 74; break;
			case 133: seed = 250; break;
			case 134: seed = 187; break;
			case 135: seed = 115; break;
			case 136: seed = 219; break;
			case 137: seed = 4; break;
			case 138: seed = 132; break;
			case 139: seed = 242; break;
			case 140: seed = 121; break;
			case 141: seed = 216; break;
			case 142: seed = 161; break;
			case 143: seed = 165; break;
			case 144: seed = 95; break;
			case 145: seed = 24; break;
			case 146: seed = 128; break;
			case 147: seed = 228; break;
			case 148: seed = 44; break;
			case 149: seed = 114; break;
			case 150: seed = 110; break;
			case 151: seed = 217; break;
			case 152: seed = 203; break;
			case 153: seed = 158; break;
			case 154: seed = 222; break;
			case 155: seed = 2; break;
			case 156: seed = 97; break;
			case 157: seed = 243; break;
			case 158: seed = 93; break;
			case 159: seed = 123; break;
			case 160: seed = 101; break;
			case 161: seed = 246; break;
			case 162: seed = 28; break;
			case 163: seed = 127; break;
			case 164: seed = 70; break;
			case 165: seed = 185; break;
			case 166: seed = 117; break;
			case 167: seed = 212; break;
			case 168: seed = 194; break;
			case 169: seed = 172; break;
			case 170: seed = 56; break;
			case 171: seed = 13; break;
			case 172: seed = 27; break;
			case 173: seed = 145; break;
			case 174: seed = 251; break;
			case 175: seed = 7; break;
			case 176: seed = 82; break;
			case 177: seed = 190; break;
			case 178: seed = 142; break;
			case 179: seed = 167; break;
			case 180: seed = 69; break;
			case 181: seed = 141; break;
			case 182: seed = 153; break;
			case 183: seed = 179; break;
			case 184: seed = 34; break;
			case 185: seed = 196; break;
			case 186: seed = 37; break;
			case 187: seed = 57; break;
			case 188: seed = 248; break;
			case 189: seed = 79; break;
			case 190: seed = 134; break;
			case 191: seed = 26; break;
			case 192: seed = 210; break;
			case 193: seed = 180; break;
			case 194: seed = 138; break;
			case 195: seed = 191; break;
			case 196: seed = 109; break;
			case 197: seed = 247; break;
			case 198: seed = 46; break;
			case 199: seed = 49; break;
			case 200: seed = 75; break;
			case 201: seed = 143; break;
			case 202: seed = 25; break;
			case 203: seed = 169; break;
			case 204: seed = 125; break;
			case 205: seed = 188; break;
			case 206: seed = 19; break;
			case 207: seed = 88; break;
			case 208: seed = 186; break;
			case 209: seed = 229; break;
			case 210: seed = 14; break;
			case 211: seed = 71; break;
			case 212: seed = 89; break;
			case 213: seed = 181; break;
			case 214: seed = 173; break;
			case 215: seed = 99; break;
			case 216: seed = 193; break;
			case 217: seed = 221; break;
			case 218: seed = 52; break;
			case 219: seed = 162; break;
			case 220: seed = 245; break;
			case 221: seed = 223; break;
			case 222: seed = 50; break;
			case 223: seed = 112; break;
			case 224: seed = 175; break;
			case 225: seed = 238; break;
			case 226: seed = 12; break;
			case 227: seed = 116; break;
			case 228: seed = 6; break;
			case 229: seed = 22; break;
			case 230: seed = 166; break;
			case 231: seed = 85; break;
			case 232: seed = 237; break;
			case 233: seed = 209; break;
			case 234: seed = 15; break;
			case 235: seed = 124; break;
			case 236: seed = 55; break;
			case 237: seed = 146; break;
			case 238: seed = 120; break;
			case 239: seed = 177; break;
			case 240: seed = 11; break;
			case 241: seed = 42; break;
			case 242: seed = 96; break;
			case 243: seed = 23; break;
			case 244: seed = 30; break;
			case 245: seed = 0; break;
			case 246: seed = 129; break;
			case 247: seed = 253; break;
			case 248: seed = 163; break;
			case 249: seed = 18; break;
			case 250: seed = 154; break;
			case 251: seed = 183; break;
			case 252: seed = 35; break;
			case 253: seed = 140; break;
			case 254: seed = 198; break;
			default: seed = 182; break;
			}
			int evenMask = (key & 0xff) - seed;
			if (evenMask < 0) {
				evenMask += 256;
			}
			int oddMask = ((key & 0xffff) >>> 8) - seed;
			if (oddMask < 0) {
				oddMask += 256;
			}
			for (int j = 0; j < chars.length; j++) {
				if (j % 2 == 0) {
					chars[j] = (char) (chars[j] ^ evenMask);
					evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[j]) & 0xff;
				} else {
					chars[j] = (char) (chars[j] ^ oddMask);
					oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[j]) & 0xff;
				}
			}
			decodedStrings[slot] = new String(chars).intern();
		}
		return decodedStrings[slot];
	}
}
