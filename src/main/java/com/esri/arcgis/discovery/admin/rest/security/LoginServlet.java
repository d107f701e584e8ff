package com.esri.arcgis.discovery.admin.rest.security;

import com.esri.arcgis.discovery.admin.AdminException;
import com.esri.arcgis.discovery.admin.AgsadminLogCode;
import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminRestLogCode;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.admin.rest.util.AdminMacros;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.security.AuthenticationMode;
import com.esri.arcgis.discovery.admin.security.Privilege;
import com.esri.arcgis.discovery.admin.security.PrivilegeCookie;
import com.esri.arcgis.discovery.admin.security.PrivilegeManager;
import com.esri.arcgis.discovery.admin.security.SecurityConfig;
import com.esri.arcgis.discovery.admin.security.SiteSecurityManager;
import com.esri.arcgis.discovery.admin.security.Token;
import com.esri.arcgis.discovery.admin.security.TokenNotFoundException;
import com.esri.arcgis.discovery.admin.security.TokenParams;
import com.esri.arcgis.discovery.admin.security.portal.ArcGISPortal;
import com.esri.arcgis.discovery.admin.store.ConfigStore;
import com.esri.arcgis.discovery.admin.util.CookieFactory;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginServlet extends HttpServlet implements Servlet {

	/** Substitution table used when decoding the packed string constants. */
	private static final int[] DECODE_TABLE = {
		104, 216, 147, 237, 46, 215, 217, 59, 239, 143,
		141, 64, 11, 173, 139, 106, 179, 123, 145, 127,
		165, 52, 36, 138, 20, 33, 8, 241, 210, 35,
		183, 223, 98, 18, 224, 105, 132, 60, 162, 161,
		125, 126, 99, 118, 201, 242, 30, 172, 155, 84,
		133, 186, 170, 203, 202, 14, 205, 190, 51, 221,
		43, 19, 171, 255, 119, 74, 198, 54, 40, 28,
		87, 38, 111, 13, 192, 228, 160, 12, 166, 70,
		140, 159, 213, 16, 86, 163, 55, 95, 246, 178,
		128, 135, 154, 220, 88, 97, 10, 176, 27, 62,
		142, 24, 90, 196, 175, 108, 58, 92, 149, 185,
		168, 250, 50, 124, 77, 101, 42, 244, 102, 181,
		122, 218, 231, 0, 109, 112, 232, 120, 96, 157,
		177, 200, 254, 17, 167, 229, 31, 117, 110, 9,
		113, 76, 247, 6, 61, 121, 137, 23, 182, 69,
		7, 204, 243, 47, 103, 89, 131, 195, 235, 189,
		56, 65, 48, 191, 32, 238, 37, 93, 230, 107,
		152, 4, 193, 174, 226, 194, 73, 22, 148, 116,
		199, 44, 83, 222, 240, 34, 114, 253, 197, 130,
		219, 25, 209, 57, 248, 66, 15, 150, 156, 49,
		63, 184, 45, 206, 26, 249, 208, 75, 1, 169,
		2, 233, 21, 53, 136, 79, 29, 236, 67, 144,
		72, 251, 91, 225, 129, 158, 227, 164, 207, 78,
		252, 151, 100, 234, 146, 85, 39, 212, 94, 214,
		68, 245, 211, 80, 115, 41, 180, 81, 153, 187,
		82, 71, 3, 188, 134, 5
	};

	private static final String STATIC_TEXT;
	static final long serialVersionUID = 1L;
	private SiteSecurityManager securityManager = null;
	private SiteManager siteManager = null;
	private static final String[] ENCODED_STRINGS;
	private static final String[] DECODED_STRINGS;

	public static final int AGS_PRIVILEGE_COOKIE_INTERVAL = 300;

	// Unpacks the encoded string constants. Each block holds length-prefixed chunks,
	// every chunk is XOR-masked with the block key and a position key.
	static {
		String[] packed = { "\u00028c\u008cWp\u0092\u0084\u0009k\u009b\u0017\u009b\u00d6\u0087H\u00c7\u00dc\u0004K\u00fd\u009f\u00bc\u0009\u000b\u0018\u00a4G\u0092u\u00bb\u00b1\u00ba'\u0006Hu\u001boI6\u0003n\u0099Z\u00e4 \u0088?\u00a5\u001b\u00b45\u00e7!\u00a7e1\u00a14\u00c3\u00e8x\u00aa\u00de\"Q\u009c\u00f2|\u00c83)\u000f\u008c1(G3k\u0007)\u000c\u00f6L\u0092\u0010f\u0008\u000f\u008c*\u00b9F\u00c3\u009d?Pq+\u00fcP\u0002\u00e4\u0005\u0005G<\u00f3\u0088\u0007\u000b?m^\u00cc\u00fd\u001a\u00da\u001a1=\u00ae\u000f\u00a5\u00a8\rt\u0097\r\u0093\u00e5\u009eo\u001e\u00a1Z\u0000A\u0016W\u0082\u00f8KC\u0096\u0018VT\u00b3\u00d7\u00bdt\u0013\u0089\u001bGb\u001e9\u00ed\u00d2\u0005\u00f2\u00fdR\u00bc\u00be\u000f!\u00fd\u000c\u00bcu\u00c2\u00e9\u00bb\u00abV\u00a7\u00ffi\u0011h\u0004)\u0099\u00d30\u0014pL\u008e&\u00dc\u009fE\u00b8\u009d\u00dd3H\u009b\u00f2m\u0097\u00997\u00f7\u00bd\u0016 \u00bd\u0016\u00ac\u009ej\u00a3\u00c9#@9\u00c3\u00a9\u00dc2\u00e20]\u00f0\u00de0.\u0008\u008a\u007f\u00c15\u00ceh\u0084I\u0009\u0087[ 3\u00a2r_\u0098\u009e\u0001\u0090\u0006R\u00ear?9\u00be\u0005f\u00e5\u00e8\u00ab7\u0005N\u0081\u00ed'\u0097\u000b\u00a6\u00a7M\u0091\u009b\u00ea\n\u00b48\u00e0\u0006\u0010\u000eH\u00f9kH4\u00c4\u00f5\u00da{\u001fi~\u00c4\u00d0U\u0010\r\u00cc)\u009aE\u001aC\n\u00be\u0085\u00bf\u00c8\u00ebH\u00ed\u0000\u0009\u001b\u00b7\u00a6\u00b2\u00d2\u00cb\u00b3f\u00bb\u000bgdU\u00ed\u009c>\u00f6\u009e\u00b4\u00ad\u001e\u0007\u00fb\u009f\u00b8\u00bbSg\u0092", "Z\u00c8\u00cb\u00c3\u00b6\u0099\u00a3\u00f8\u008eb-\u00f2\u0080\u000f\u00b7\u0094\u0006-\u0091\u0006\u0083\u001a\u0082" };
		int[] firstChunkLengths = { 8, 16 };
		int[] blockKeys = { 6, 112 };
		int[] positionKeys = { 10, 83, 26, 72, 25, 115, 83 };
		String[] strings = new String[30];
		int count = 0;
		for (int block = 0; block < packed.length; block++) {
			String data = packed[block];
			int chunkLength = firstChunkLengths[block];
			int position = 0;
			while (true) {
				char[] chars = data.substring(position, position + chunkLength).toCharArray();
				for (int index = 0; index < chars.length; index++) {
					chars[index] ^= blockKeys[block] ^ positionKeys[index % 7];
				}
				strings[count++] = new String(chars).intern();
				position += chunkLength;
				if (position >= data.length()) {
					break;
				}
				chunkLength = data.charAt(position);
				position++;
			}
		}
		ENCODED_STRINGS = strings;
		DECODED_STRINGS = new String[30];
		STATIC_TEXT = decode(29610, 11907);
	}

	public LoginServlet() {
		super();
	}

	/**
	 * @see Servlet#init(ServletConfig)
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		try {
			siteManager = SiteManager.getInstance();
			securityManager = siteManager.getSecurityManager();
		} catch (Exception exe) {
			throw new ServletException(exe);
		}
	}

	/**
	 * @see HttpServlet#service(HttpServletRequest req, HttpServletResponse resp)
	 */
	protected void service(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {

		try {

			AdminRequest adminReq = (AdminRequest) req.getAttribute(RequestScopeAttributes.ADMIN_REQUEST_OBJ);
			String subResource = "";

			if (adminReq.getURITokens().size() == 0) {
				switch (adminReq.getResponseFormat()) {
				default:
					if (req.getAttribute(RequestScopeAttributes.REDIRECT) != null) {
						String applicationName = 
							(String) req.getAttribute(RequestScopeAttributes.REDIRECT);
						resp.sendRedirect(adminReq.getFQBaseURL() + decode(29611, 1216) + applicationName);
					} else{
						resp.sendRedirect(adminReq.getFQBaseURL() + decode(29615, 11209));
					}
					break;

				case JSON:
				case PJSON:	
					String message = decode(29626, 28724);
					JSONObject jsonObject = AdminMacros.createJSONErrorObject(new String[] {message});
					jsonObject.put(decode(29630, -4790), 499);
					req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, jsonObject);

				}
			}else{
				subResource = adminReq.getURITokens().remove(0);

				String loginOperation = RequestUtil.getParameterIgnoreCase(decode(29629, -32052), req);
				if (subResource.equalsIgnoreCase(decode(29627, -5621))){
					if (!decode(29601, 15514).equalsIgnoreCase(loginOperation)){
						login (req, resp);
					}else{
						Cookie tokenCookie = adminReq.getTokenCookie();
						if (tokenCookie != null){
							tokenCookie.setMaxAge(0);
							resp.addCookie(tokenCookie);
						}
						Cookie privilegeCookie = adminReq.getPrivilegeCookie();
						if (privilegeCookie != null){
							privilegeCookie.setMaxAge(0);
							resp.addCookie(privilegeCookie);
						}
						switch(adminReq.getResponseFormat()){
						case HTML:
							AdminMacros.redirectToParent(req, resp);
							break;
						default:
							AdminMacros.setJSONResponseSuccess(null, req);
							break;
						}
					}
				}else{
					switch(adminReq.getResponseFormat()){
					case JSON:
					case PJSON:
						String message = decode(29618, -22870);
						JSONObject responseObject = AdminMacros.createJSONErrorObject(new String[] {message});
						responseObject.put(decode(29617, -8318), 499);
						req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, responseObject);
						break;

					case HTML:
						if (req.getAttribute(RequestScopeAttributes.REDIRECT) != null) {
							String applicationName = 
								(String) req.getAttribute(RequestScopeAttributes.REDIRECT);
							resp.sendRedirect(adminReq.getFQBaseURL() + decode(29600, -5775) + applicationName);
						} else{

							String encodedRequestURL = URLEncoder.encode(adminReq.getFQRequestURL(), decode(29609, 18141));
							resp.sendRedirect(adminReq.getFQBaseURL() + decode(29600, -5775) + encodedRequestURL);
						}
						break;

					default:
						throw new TokenNotFoundException(decode(29616, -18069));
					}
				}
			}

		} catch (Exception exe) {
			throw new ServletException(exe);
		}
	}

	/**
	 * Logs the caller in, either with a portal token on a federated server or with a user name and password,
	 * and sets the token and privilege cookies. HTML requests are then redirected, other formats get a
	 * JSON success response.
	 *
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void login (HttpServletRequest req, HttpServletResponse resp) throws Exception {
		String errorJSP;
		if (SiteManager.getInstance().getSecurityManager().isFederatedServer()){
			errorJSP = decode(29619, -30516);
		}else{
			errorJSP = decode(29622, 2043);
		}
		AdminRequest adminReq = RequestUtil.getAdminRequest(req);
		if (AdminMacros.postOnlyOperation(req, resp, getServletContext(), errorJSP, null) == false) return;
		String username = null;
		String password = null;
		String privilegeCookieValue = null;
		try {
			String token = RequestUtil.getParameterIgnoreCase(decode(29623, 19728), req);
			String fqRequestURL = adminReq.getFQBaseURL();
			if (token == null){
				username = RequestUtil.getRequiredParameterIgnoreCase(decode(29628, -22266), req);
				password = RequestUtil.getRequiredParameterIgnoreCase(decode(29612, -3427), req);
			}
			if (AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), errorJSP)) return;

			SiteSecurityManager securityManager = SiteManager.getInstance().getSecurityManager();
			if (!(SiteManager.getInstance().getSecurityManager().isFederatedServer() && token != null)){
				ConfigStore configStore = securityManager.getConfigStore();
				SecurityConfig securityConfig = securityManager.getSecurityConfig();
				if ((securityConfig.getAuthMode() == AuthenticationMode.WEB_ADAPTOR_AUTHENTICATION) && 
					(securityConfig.isAllowDirectAccess() == false) && (adminReq.isWebAdaptorRequest() == false)){
					// Direct access is only open to the primary site administrator and the site key
					if (configStore.isNotSuperUserOrSiteKey(username, password)){
						if ((securityManager.getSuperUserName().equalsIgnoreCase(username)) || 
								(configStore.getSiteKey().equalsIgnoreCase(username))){
							throw new AdminException(AdminRestLogCode.INVALID_CREDENTIALS);
						}
						adminReq.addMessage(AgsadminLogCode.WEB_ADAPTOR_AUTH_ONLY.message());
						if (AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), errorJSP)) return;
					}
				}
				if (!this.securityManager.validateUser(username, password)){
					throw new AdminException(AdminRestLogCode.INVALID_CREDENTIALS);
				}
				Privilege privilege = this.securityManager.computePrivilegeForLoggedInUser(username);
				if (privilege.value() < Privilege.PUBLISH.value()){
					throw new AdminException(AdminRestLogCode.AUTHORIZATION_FAILED);
				}
				Token siteToken = this.securityManager.generateToken(username, password,
					decode(29613, 29698), req.getRemoteAddr(), null);
				StringBuilder sb = new StringBuilder();
				sb.append(siteToken.getTokenString() + "|");
				String remoteAddress = RequestUtil.getHeaderIgnoreCase(decode(29604, -29647), req);
				if (remoteAddress != null){
					int portIndex = remoteAddress.toLowerCase().indexOf(decode(29614, 21545));
					if (portIndex != -1) remoteAddress = remoteAddress.substring(0, portIndex);
					Token siteToken2 = this.securityManager.generateToken(username, password,
						decode(29607, 214), remoteAddress, null);
					sb.append(siteToken2.getTokenString());						
				}
				resp.addCookie(CookieFactory.createNewCookie(
						decode(29620, 13868), sb.toString(), false));
				privilegeCookieValue = new PrivilegeCookie(username, privilege,
						System.currentTimeMillis() + 300000L).toString();

				resp.addCookie(CookieFactory.createNewCookie(
						decode(29621, 9299), privilegeCookieValue, false));

			}else{
				ArcGISPortal arcGISPortal = ArcGISPortal.getArcGISPortal(securityManager.getSecurityConfig());
				if (arcGISPortal == null){
					adminReq.addMessage(decode(29624, -25));
				}
				TokenParams tokenParams = null;
				try{
					tokenParams = arcGISPortal.validateToken(token, fqRequestURL);
				} catch (Exception exe){
					throw new AdminException(AdminRestLogCode.INVALID_CREDENTIALS);
				}
				if (tokenParams.getPrivilege().value() < Privilege.PUBLISH.value()){
					throw new AdminException(AdminRestLogCode.INVALID_CREDENTIALS);
				}
				JSONArray adminCategoryJSONArray = tokenParams.getAdminCategories();
				PrivilegeManager temporaryPrivilegeManager = new PrivilegeManager(adminCategoryJSONArray);
				if (temporaryPrivilegeManager.isFederatedServer()){
					if ((temporaryPrivilegeManager.isLoginAdmin()) || (tokenParams.getPrivilege() == Privilege.PUBLISH)){
						//Good user. This user is allowed to conduct an operation 
					} else{
						AdminException adminException = new AdminException(
							AdminRestLogCode.PRIVILEGE_FORBIDDEN_EXCEPTION.params(decode(29614, 21545)));
						adminException.setHttpErrorCode(HttpServletResponse.SC_FORBIDDEN);
						throw adminException;
					}
				}
				StringBuilder sb = new StringBuilder();
				sb.append(token + "|" + fqRequestURL);
				resp.addCookie(CookieFactory.createNewCookie(
						decode(29606, -11898), sb.toString(), false));
				privilegeCookieValue = new PrivilegeCookie(tokenParams.getUsername(), tokenParams.getPrivilege(),
					System.currentTimeMillis() + 600000L).toString();

				resp.addCookie(CookieFactory.createNewCookie(
						decode(29625, -32735), privilegeCookieValue, false));

			}
		} catch (AdminException exe) {
			adminReq.addMessage(exe.getMessage());
			if (AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), errorJSP)) return;
		} catch (RuntimeException exe) {
			if (AdminRestLogCode.INVALID_CREDENTIALS.message().equalsIgnoreCase(exe.getLocalizedMessage())) {
				adminReq.addMessage(exe.getMessage());
				if (AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), errorJSP)) return;
			}
			throw exe;
		}

		//Redirect the user if redirect is found. Else, go back to the parent page.
		if (adminReq.getResponseFormat() == ResponseFormat.HTML){
			String query = req.getQueryString();
			int redirectIndex = (query == null) ? -1 : query.indexOf(decode(29605, 4591));
			if (query != null && !query.equals("") && redirectIndex != -1){
				String forwardURL = query.substring(redirectIndex + decode(29631, 25520).length());
				if (forwardURL.isEmpty() == false){
					//The redirect target is user input - so, only follow targets under the base URL
					if ((forwardURL.startsWith(AdminMacros.encodeHtml(adminReq.getFQBaseURL())) == true) || 
							(forwardURL.startsWith(adminReq.getFQBaseURL()) == true)){
						forwardURL = URLDecoder.decode(forwardURL, decode(29608, 7801));
					}else{
						throw new AdminException(AdminRestLogCode.INVALID_REDIRECT_PARAM);
					}
					resp.sendRedirect(forwardURL);
				}else{
					AdminMacros.redirectToURL(adminReq.getFQBaseURL(), req, resp);
				}
			}else{
				AdminMacros.redirectToParent(req, resp);
			}
		}else{
			AdminMacros.setJSONResponseSuccess(null, req);
		}

	}

	/**
	 * Decodes the packed string constant with the given id, caching the result.
	 */
	private static String decode(int id, int seed) {
		int index = (id ^ 0x73bc) & 0xffff;
		if (DECODED_STRINGS[index] == null) {
			char[] chars = ENCODED_STRINGS[index].toCharArray();
			int offset = DECODE_TABLE[chars[0] & 0xff];
			int evenKey = (seed & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int position = 0; position < chars.length; position++) {
				if (position % 2 == 0) {
					chars[position] = (char) (chars[position] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
				} else {
					chars[position] = (char) (chars[position] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
				}
			}
			DECODED_STRINGS[index] = new String(chars).intern();
		}
		return DECODED_STRINGS[index];
	}

}
