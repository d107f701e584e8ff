package com.esri.arcgis.discovery.admin.rest.dataspace;

import com.esri.arcgis.discovery.GISServiceTypes;
import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.dataspace.DataItemUnregisterResult;
import com.esri.arcgis.discovery.admin.dataspace.Dataspace;
import com.esri.arcgis.discovery.admin.dataspace.RelationalDatastoreType;
import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminRestLogCode;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.admin.rest.util.AdminMacros;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.services.Folder;
import com.esri.arcgis.discovery.admin.services.Service;
import com.esri.arcgis.discovery.admin.services.ServiceCfg;
import com.esri.arcgis.discovery.admin.services.ServiceManager;
import com.esri.arcgis.discovery.admin.services.ads.RelationalDatastoreTypeResourceManager;
import com.esri.arcgis.discovery.admin.uploads.Item;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;
import com.esri.arcgis.discovery.logging.Level;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * Admin REST servlet for listing, registering, updating and removing relational datastore types.
 */
public class RelationalDatastoreTypesServlet extends HttpServlet {
 
    @Override
    protected void service(final HttpServletRequest req, final HttpServletResponse resp) 
        throws ServletException, IOException {
        try {
            if (typeManager == null) {
                typeManager = SiteManager.getInstance().getRelationalDatastoreTypeManager();
            }
 
            internalService(req, resp);
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }
     
     
    protected void internalService(final HttpServletRequest req, final HttpServletResponse resp) throws Exception {
        final AdminRequest adminRequest = RequestUtil.getAdminRequest(req);
         
        final List<String> uriTokens = adminRequest.getURITokens();
         
        if (uriTokens.isEmpty()) {
            writeTypesList(adminRequest, req, resp);
        } else {
            final String datastoreTypeToken = uriTokens.remove(0);
             
            if (datastoreTypeToken.matches(decode(-4106, 26385))) {
                final String manifest = RequestUtil.getParameterIgnoreCase(decode(-4134, 9565), req);
                final String friendlyName = RequestUtil.getParameterIgnoreCase(decode(-4132, 19006), req);
 
                if (StringUtils.isEmpty(manifest) && StringUtils.isEmpty(friendlyName)) {
                    final String forwardPage = decode(-4101, 11106);
                    if ( !adminRequest.isLoggedInAdmin() ) {
                        AdminMacros.throwResourceNotFoundException(decode(-4148, -21377));
                    }
                    listUnregisteredItems(req, resp);
 
                    getServletContext().getRequestDispatcher(forwardPage).forward(req, resp);
                } else {
                    createDatastoreType(req, resp, manifest, friendlyName);
                }
            } else {
                if (uriTokens.isEmpty()) {
                    //listing a specific datastore type
 
                    showDatastoreType(adminRequest, req, resp, datastoreTypeToken);
                } else {
                    //taking action on a specific resource
 
                    final String action = uriTokens.remove(0);
 
                    if (action.matches(decode(-4147, 27708))) {
                        deleteDatastoreType(req, resp, datastoreTypeToken);
                    } else if (action.matches(decode(-4142, 16239))) {
                        processDatastoreType(req, resp, datastoreTypeToken);
                    }
                }
            }
        }
    }
 
 
    private void writeTypesList(final AdminRequest adminRequest, final HttpServletRequest req, final HttpServletResponse resp)  throws Exception{
        final ResponseFormat respFormat = adminRequest.getResponseFormat();
        if (respFormat == ResponseFormat.JSON || respFormat == ResponseFormat.PJSON) {
            req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, typeManager.getRegisteredRelationalDatastoreTypesJson());
        } else {
            req.setAttribute(RequestScopeAttributes.ROOT_ITEMS, typeManager.getRegisteredRelationalDatastoreTypes());
             
            //set up the request scope attributes and then dispatch
 
            final String forwardPage = decode(-4158, 13295); 
 
             
            final String privilege;         
             
            if ( adminRequest.isLoggedInAdmin() ) {
                privilege = decode(-4102, 7120);                
            } else {
                privilege = "";
            }
             
            req.setAttribute(RequestScopeAttributes.PRIVILEGE, privilege);
             
            getServletContext().getRequestDispatcher(forwardPage).forward(req, resp);
        }
    }
     
    /**
     * Lists items that have already been imported but not yet registered.
     * 
     * @param req -- Http servlet request.
     * @param resp -- Http servlet response.
     * @throws Exception
     */
    private void listUnregisteredItems(final HttpServletRequest req, final HttpServletResponse resp) throws Exception {     
        final JSONObject unregisteredTypes = typeManager.getYetRegisteredRelationalDatastoreTypesJson();
         
        req.setAttribute(RequestScopeAttributes.LIST_OF_SITE_RESOURCES, unregisteredTypes);
         
        //remove already registered items from the list of imports
         
        final List<Item> unregisteredItems = new ArrayList<Item>();
 
        for (final Item uploadItem : SiteManager.getInstance().getUploadsManager().getAllItems()) {
            final String itemName = uploadItem.getItemName();
            if (!itemName.toLowerCase().substring(itemName.toLowerCase().lastIndexOf(".") + 1).equals(decode(-4100, 16961))) {
                continue;
            }
 
            boolean found = false;
            for (final RelationalDatastoreType rdt : typeManager.getRegisteredRelationalDatastoreTypes()) {
                if (uploadItem.getItemID().equals(rdt.getUploadedItemId())) {
                    found = true;
                    break;
                }
            }
 
            if (!found) {
                unregisteredItems.add(uploadItem);
            }
        }
 
        req.setAttribute(RequestScopeAttributes.ARRAY_OF_ITEMS, unregisteredItems);
    }
 
 
    private void showDatastoreType(final AdminRequest adminRequest, 
        final HttpServletRequest req, final HttpServletResponse resp,
        final String dsType) throws Exception {         
        final RelationalDatastoreType relationalDatastoreType = typeManager.getRegisteredRelationalDatastoreType(dsType);
 
        if (relationalDatastoreType == null) {
            throw new Exception(AdminRestLogCode.ITEM_NOT_FOUND.message());
        }
 
        final ResponseFormat respFormat = adminRequest.getResponseFormat();
        if (respFormat == ResponseFormat.JSON || respFormat == ResponseFormat.PJSON) {
            final JSONObject responseJson = relationalDatastoreType.getPublicJson();
             
            if ( adminRequest.isLoggedInAdmin() ) {
                final JSONArray jsonArray = findDependentServices(dsType);
                responseJson.put( decode(-4140, -21894), jsonArray );                 
            }
             
            req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, responseJson);
        } else {
            req.setAttribute(RequestScopeAttributes.RDT_ITEM, relationalDatastoreType);
             
            if (respFormat == ResponseFormat.HTML) {
                //find all dependent services.
                final JSONArray jsonArray = findDependentServices(dsType);
                req.setAttribute(RequestScopeAttributes.RDT_DEPENDENT_SERVICES, jsonArray);                 
            }
             
            final String forwardPage = decode(-4135, -12940);
             
            final String privilege;         
             
            if ( adminRequest.isLoggedInAdmin() ) {
                privilege = decode(-4103, -24857);                
            } else {
                privilege = "";
            }
             
            req.setAttribute(RequestScopeAttributes.PRIVILEGE, privilege);
             
            getServletContext().getRequestDispatcher(forwardPage).forward(req, resp);
        }
    }
 
 
    private void createDatastoreType(final HttpServletRequest req, final HttpServletResponse resp, final String manifest, final String friendlyName) throws Exception {         
        final String redirectUrl = decode(-4149, 17650);         
        req.setAttribute(decode(-4151, -8695), decode(-4131, -20148));
        final AdminRequest adminRequest = RequestUtil.getAdminRequest(req);
                 
        if ( !adminRequest.isLoggedInAdmin() ) {    
            AdminMacros.throwResourceNotFoundException(decode(-4148, -21377));
        }
         
        AdminMacros.assertSiteReadOnly(SiteManager.getInstance().isSiteReadOnly());
             
        try {
            final JSONObject json = 
                (manifest != null)?typeManager.getRelationalDatastoreTypeInfo(manifest)
                                  :typeManager.createDefaultManifest();
 
            final String id = registerDatastoreType(friendlyName, manifest, json);
 
            if ( adminRequest.getResponseFormat() == ResponseFormat.HTML) {
                AdminMacros.redirectToCreatedResource(id, req, resp);         
            } else {
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(decode(-4145, 929), id);
                AdminMacros.setJSONResponseSuccess(hashMap, req);                 
            }
        } catch (Exception e) {
            adminRequest.addMessage(e.getMessage());
             
            listUnregisteredItems(req, resp);
             
            if ( AdminMacros.sendMessagesIfNotEmpty(req, resp,getServletContext(), redirectUrl) ) {
                return;
            }
        }
    }
     
     
    private void deleteDatastoreType(final HttpServletRequest req, 
        final HttpServletResponse resp,
        final String dsType) throws Exception {         
        final String redirectUrl = decode(-4138, 15455); 
         
        final AdminRequest adminRequest = RequestUtil.getAdminRequest(req);
         
        if ( !adminRequest.isLoggedInAdmin() ) {    
            AdminMacros.throwResourceNotFoundException(decode(-4111, 1522));
        }
                 
        AdminMacros.assertSiteReadOnly(SiteManager.getInstance().isSiteReadOnly());
                 
        if (!AdminMacros.postOnlyOperation(req, resp, getServletContext(), redirectUrl, null)) {
            return;
        }
 
        final String forwardPage = decode(-4135, -12940);
         
        final ResponseFormat respFormat = adminRequest.getResponseFormat();
         
        AdminMacros.assertSiteReadOnly(SiteManager.getInstance().isSiteReadOnly());
 
        DataItemUnregisterResult result = DataItemUnregisterResult.SUCCESS;
         
        try {
            final RelationalDatastoreType relationalDatastoreType = typeManager.getRegisteredRelationalDatastoreType(dsType);
 
            if ( relationalDatastoreType == null ) {
                result = DataItemUnregisterResult.DOES_NOT_EXIST;
            } else {
                typeManager.unregisterRelationalDatastoreType(relationalDatastoreType.getId());
            }
        } catch (Exception e) {
            adminRequest.addMessage(decode(-4139, 46));
            adminRequest.addMessage(e.getMessage());
 
            Dataspace.logger().log(
                Level.SEVERE,
                AdminRestLogCode.ERROR_UNREGISTERING_DATASPACE_ITEM.params(dsType),
                new String[] { e.getMessage() });
            AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), forwardPage );
            return;
        }
         
        if ( (respFormat == ResponseFormat.JSON) || ( respFormat == ResponseFormat.PJSON) ) {                
            req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, result.toJson());
        } else {
            if ( result == DataItemUnregisterResult.SUCCESS ) {
                adminRequest.addMessage(decode(-4160, 31485));
                AdminMacros.redirectToGrandParent(req,resp);
            } else {
                final String forwardPageLocal = decode(-4104, 22730);          
                adminRequest.addMessage(decode(-4137, -23247) + result.getMessage() + "");
                getServletContext().getRequestDispatcher(forwardPageLocal).forward(req, resp);             
            }
        }
    }
     
     
     
    private JSONArray findDependentServices(final String dsType) throws Exception {         
        final JSONArray jsonArray = new JSONArray();
 
        final ServiceManager manager = SiteManager.getInstance().getServiceManager();
        for ( final Folder folder : manager.getAllFolders() ) {
            for ( final ServiceCfg serviceCfg : manager.getAllServiceCfgs(folder.getName()) ) {
                if ( ! serviceCfg.getProvider().equalsIgnoreCase(decode(-4153, 14481)) ) 
                    continue;
                 
                if ( serviceCfg.getType().equals(GISServiceTypes.RelationalCatalogServer.toString()) ) {
                    final Service service = manager.getService(folder.getName(), serviceCfg.getName(), serviceCfg.getType());                     
                    final JSONObject jsonObject = service.getJsonProperties();
                     
                    if( jsonObject == null ) {
                        continue; 
                    }
                                         
                    final String type = jsonObject.optJSONObject(decode(-4097, -13611)) == null? null 
                                        : jsonObject.optJSONObject(decode(-4105, -20630)).optString(decode(-4152, 8629));
                                         
                    if ( type != null && type.equals(dsType) ) {
                        if ( "".equals(folder.getName() ) ) {
                             
                            jsonArray.put( service.getName() +  "." + GISServiceTypes.RelationalCatalogServer.toString()); 
                        } else {
                            jsonArray.put( folder.getName() + "/" + 
                                service.getName() + "." +
                                GISServiceTypes.RelationalCatalogServer.toString());
                        }
                    }
                }
            }
        }
         
        return jsonArray;
    }
         
 
     
    private void updateDatastoreType(final HttpServletRequest req, 
        final HttpServletResponse resp,
        final String dsType) throws Exception {
        final String redirectUrl = decode(-4141, -23627);
 
        final AdminRequest adminRequest = RequestUtil.getAdminRequest(req);
         
        AdminMacros.assertSiteReadOnly(SiteManager.getInstance().isSiteReadOnly());
 
        final String data = RequestUtil.getParameterIgnoreCase(decode(-4159, -414), req);
 
        if (DataspaceUtil.isEmptyString(data)) {
            adminRequest.addMessage(decode(-4146, -8663));
            Dataspace.logger()
                     .log(
                         Level.WARNING,
                         AdminRestLogCode.PARAMETER_INVALID
                                         .params(decode(-4136, 25338)),
                         new String[] {});
            AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), redirectUrl);
            return;
        }
         
        final JSONObject newDialectInfo;
        try {
            newDialectInfo = new JSONObject(data);
             
            newDialectInfo.put(decode(-4110, -16002), dsType);
        } catch (Exception e) {
            final String invalidMessage = decode(-4112, -23204);
            adminRequest.addMessage(invalidMessage);
            Dataspace.logger()
                     .log(
                         Level.SEVERE,
                         AdminRestLogCode.PARAMETER_INVALID
                                         .params(decode(-4136, 25338)),
                         new String[] {});
             
            throw new Exception(AdminRestLogCode.ERROR_VALIDATING_DATASPACE_ITEM.params(invalidMessage)
                                                                                 .message());
        }
         
        if (newDialectInfo != null) {
            RelationalDatastoreType relationalDatastoreType = null;
            try {
                relationalDatastoreType = typeManager.getRegisteredRelationalDatastoreType(dsType);
                 
                if (relationalDatastoreType == null) {
                    adminRequest.addMessage(decode(-4124, -16118) + 
                        dsType + decode(-4143, 20303));
                    adminRequest.addMessage(decode(-4130, 6670));
                    Dataspace.logger()
                             .log(
                                 Level.SEVERE,
                                 AdminRestLogCode.ERROR_REGISTERING_DATASPACE_ITEM
                                                 .params(data),
                                 new String[] {});
                     
                    AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), redirectUrl);
                    return;
                }
            } catch (Exception e) {
                Dataspace.logger()
                         .log(
                             Level.WARNING,
                             AdminRestLogCode.IP_INFO
                                             .params(decode(-4150, 15555)),
                             new String[] {});
                adminRequest.addMessage(decode(-4157, -11410) + dsType);
                adminRequest.addMessage(e.getMessage());
                AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), redirectUrl);
                return;
            }
                         
            try {
                relationalDatastoreType.setDialectInfo(newDialectInfo);
                typeManager.putRelationalDatastoreType(relationalDatastoreType);
            } catch (Exception e) {
                adminRequest.addMessage(decode(-4133, -4212));
                adminRequest.addMessage(e.getMessage());
                Dataspace.logger()
                         .log(
                             Level.SEVERE,
                             AdminRestLogCode.ERROR_REGISTERING_DATASPACE_ITEM
                                             .params(data), e);
                AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), redirectUrl);
                return;
            }
        }
         
        if (adminRequest.hasMessages()) {
            AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), redirectUrl);
            return;
        }
         
        if (adminRequest.getResponseFormat() == ResponseFormat.HTML) {
            AdminMacros.redirectToParent(req, resp);
        } else {
            final JSONObject responseObj = AdminMacros.createJSONSuccessObject(null);
            req.setAttribute(RequestScopeAttributes.JSON_RESPONSE, responseObj);
        }
    }
 
    private void processDatastoreType(final HttpServletRequest req, final HttpServletResponse resp, final String dsType) 
        throws Exception{
        final String redirectUrl = decode(-4155, 24804);
 
        final AdminRequest adminRequest = RequestUtil.getAdminRequest(req);
         
        if ( !adminRequest.isLoggedInAdmin() ) {
            AdminMacros.throwResourceNotFoundException(decode(-4154, 11001));
        }
         
        AdminMacros.assertSiteReadOnly(SiteManager.getInstance().isSiteReadOnly());
 
        final String dialectInfo = RequestUtil.getParameterIgnoreCase(decode(-4136, 25338), req);
        if (dialectInfo != null) {
            updateDatastoreType(req, resp, dsType);
        } else {
            RelationalDatastoreType relationalDatastoreType = null;
            try {
                relationalDatastoreType = typeManager.getRegisteredRelationalDatastoreType(dsType);
            } catch (Exception ex) {
                adminRequest.addMessage(decode(-4157, -11410) + dsType + "");
                adminRequest.addMessage(ex.getMessage());
                Dataspace.logger()
                         .log(
                             Level.SEVERE,
                             AdminRestLogCode.ERROR_VALIDATING_DATASPACE_ITEM
                                             .params(dsType),
                             new String[] { ex.getMessage() });
                AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), redirectUrl);
                return;
            }
             
            if ( relationalDatastoreType != null ) {
                req.setAttribute(RequestScopeAttributes.DATA_STORE_ITEM, relationalDatastoreType);
                if (!AdminMacros.postOnlyOperation(req, resp, getServletContext(), redirectUrl, null)) {
                    return;
                }
            } else {
                adminRequest.addMessage(decode(-4144, 19486) + dsType + decode(-4098, -26562) );
 
                Dataspace.logger()
                         .log(
                             Level.SEVERE,
                             AdminRestLogCode.ERROR_VALIDATING_DATASPACE_ITEM
                                             .params(dsType),
                             new String[] {});
                 
                AdminMacros.sendMessagesIfNotEmpty(req, resp, getServletContext(), redirectUrl);
            }
        }
    }
 
    private String registerDatastoreType(final String friendlyName, final String importedId, final JSONObject json)
        throws Exception {
        boolean bIsCustom = true;
        if (!json.has(decode(-4099, 20144))) {
             
            final JSONObject supportedType = typeManager.describeSupportedRelationalDatastoreType(friendlyName);
             
            if (supportedType != null) {
                bIsCustom = false;
                json.put(decode(-4129, -3103), supportedType);
            } else {
                throw new Exception(AdminRestLogCode.ERROR_REGISTERING_DATASPACE_ITEM.params(friendlyName).message());
            }
        }
 
        final RelationalDatastoreType relationalDatastoreType = new RelationalDatastoreType();
        relationalDatastoreType.put(decode(-4108, -19868), json);
         
        final String id = relationalDatastoreType.getId();
        relationalDatastoreType.setPath(buildPath(id));
        relationalDatastoreType.setIsCustom(bIsCustom);
        if (!relationalDatastoreType.isValid()) {
            throw new Exception(AdminRestLogCode.ERROR_REGISTERING_DATASPACE_ITEM.params(id).message());                 
        }
         
        try { 
            if (!relationalDatastoreType.isUploadedItemRequired()) {
                typeManager.putRelationalDatastoreType(relationalDatastoreType);
            } else {
                typeManager.registerRelationalDatastoreType(relationalDatastoreType, importedId);
            }
        } catch (Exception e) {
            Dataspace.logger().log(Level.SEVERE, AdminRestLogCode.ERROR_REGISTERING_DATASPACE_ITEM.params(id), e);
            throw e;
        }
 
        return id;
    }
     
    private String buildPath(final String id) {
        return decode(-4156, -28487) + id;
    }
 
    private static Set<String> restrictedNames;
    private static RelationalDatastoreTypeResourceManager typeManager;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
 
    static {
        // two packed blocks, each split into length-prefixed, XOR-masked segments
        final String[] strings = new String[49];
        int count = 0;
        String packed = "4\u0015\u00052\u00b5-\u001a\u0099\u0018\u00d8\u00a0Um\u0095\u00ccu\u00fe";
        int packedLength = "4\u0015\u00052\u00b5-\u001a\u0099\u0018\u00d8\u00a0Um\u0095\u00ccu\u00fe"
                .length();
        char segmentLength = '\u0011';
        int position = -1;
        int key = 72;
        boolean lastBlock = false;
        while (true) {
            position++;
            final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 91;
                        break;
                    case 1:
                        mask = 75;
                        break;
                    case 2:
                        mask = 49;
                        break;
                    case 3:
                        mask = 20;
                        break;
                    case 4:
                        mask = 98;
                        break;
                    case 5:
                        mask = 5;
                        break;
                    default:
                        mask = 103;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
                i++;
            } while (i < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += segmentLength) < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            packed = "\u00d36\u00e5\u00b8\u00fb7\u009f\u00a3=\u00d6\u000f\u00f6\u00ed\u0011?\u0007g\u008f\u00f2\u00dc\u00be\n\u001e\u00a6\u00d9\u0009\u00dfx\u008a\u001f\r)\u00edc{\u00d8o&.\u008e\u00e9\u00e1\u00961MerT\u00cd`l\u001a%\u00a0S\u00b4\u00ccpV\u00f1\u00e7\u00a2\u001ae\u00d4\u00b4\u00f9\u00f4KiG\u00actf\u00a7}3\u009e4N\u0016\n\u00d8\u009c\u00ff\u00ca\u008eI\u008d\u00e3\u00fd:y\u00f3/C&\"\u00e8t\u00b6\u0083I3\u00f2\u009e\u00dd9`\u00e1\u0016\u00b0\nl\u00d3\u00df\u00a0+8i\u00c8\u00af<u\u00e8\u00b00\u00b3\u0087\u0000@\u001f\u00cf\u00d1: \u009a\u00e0\nmQ\u00f1\u00e0rZ\u0088\u00ff\u0011\u00c2\u00e1\u0012\u0010r\u00a9C\u00aa+\u008e\u009dRY\u0091\u00bd\u00118/\u00d8\u00f1\u00f0j\u00fe\u00e7\u0011S\u00df\u0093\u0002\u00db\u009d\u00ce\u00f8\u0004\u00c4\u00e5@\u007f,\rwVNl/B\u001ae\u00dfJ\u00ca\u00deK\u00acLq\u00c0\u00d7\u00c9[u\u00caC,\u00ed\u00ef\u00bd\u00a4\u008a\u00c0\u0087G'i\u00da\u00c0\u0093\u00e9'\u00c8NX\u001b\u000c(\u0018\u00be\u0005\u009b\u00a8\u00b5]\u009c\u00e4&\u00d2\u0008\u00959\u0091\u00d8\u00ac\u008e\u00e4\u00800\u00c7\u00e7;\u00e6\u00bc$\u0014nY\u0011%\u00f7\u00ae\u00ca\u0094\u009d\u00e4W\u00bb\u0014\u00de\u00a3nt\u001aD\u00beh\u0084\u00c9\u00a0\u00c0\u00aaZ@2\u00ddZwz/>|\u00e2k\"\u0095\u0006\u000bA.\u00d9\u00b2uq\u001a\u00b1RH\u00d9\u000b\u00841aQb\r\u00f8>\u000e\u00b9R(\u0083B\u0087\u00e8V\u00fb\u0005\u0080\u008d\u008cW\u00a0}\u0011\u00d9\u00f7\u00eb4?\u00b6\u00c4\u00ec\u00d2\u00ec\u0085C9\u00e8\u00c7\u00ea\u0008\u00e5\u000f\u00a9F\u00df\u001d d5\u0006M\u0088\u00f0\u00d9\u00f8:/Q\u000b\u00b5\u001f\u00f1\u00c3\u00de=\u0015\u0005\n\u0092[D.%gF\u00c6\u00f2\u0094<V\u00af=\u0006&\\7\u00edQ\u008f\u00c9\u0011\u00ac\u00d7\u0099\u00bb\u001e\u0099\u0081&T\u001cx\u00ef9\u001a\u000ez\u0016@\u000c8\u00acK:\u00f2\u00d71\u00df\u0097\u000e\u00fe\u0080\u00f2\u00fe\u001c\u00be\u00ea\u00fc\u0016\u00cdB,\u00be\u00aa \u00f5\u00a2X\u009b\u00f4^\u0002-q2<1\u00a2\u00c2\u001d\u00a1r\u0095\u0002\u0013\u00ad\u00170\u0088\u0006H\u00fd]i\u00f4\u00fa\u001fa\u000e\u00e40\u00c9\u00f3\u0093?\u00a0\u0004z$\u0097G\u0003\u009e2\u0091/\u009781\u001d\u00fbG&\u0099\u00d4oP\u00a1L\u00f2=^\u009a\u0008\u0019-\u0013\u000eo^\u00ae\u0010-\u0081O\u00eb/gi$L\u0017\u00a5\\\u00b0MK\u0090\u00c8\u001f\u00cd\u00e48\u000b\u0013j\u0093:<`3\u0093w\u000c})\u0099\u00bd\u00c4\u0017>\u0004\u0008\u007f,sc_\u00fb\u00ee\u0009\u0008\u00f1\u00cb|I\u00ac\u0013\u00df\u0013$\u00bc\r\u0017A\u0015\u00d8\u001a\u0015V\u0005 (\u009b-\u008dW04\u00b8`\u0089K\u00df\u00a1\u009f\u00faQ\u00ee\u0007\u00f6\u0000\u00a5\u00f6\u0098z\u007f\u00a6yH\u00110-\u00c8\u00954\u00fe)D\u00b5\u0083\u0096<\u0097.\u0003\u00a3tY`\u00ee4\u00f8SJ\u0091\u0008\u0008\u00f2\"\u00a1\u00da\u00a1*e\nX\u0003\u00da\u00f9f:=\u00aeZ%&\nk\u0082w\u009b\u0006\u00f31\u00d3\u00dc\u0098\u00bb\"xQ\u0000\u00a0\u001a~\u00ca\u0097\u00a8\u00c3\u00c1\u00af\u00b7\u0005\u00a8\u001d\u00ff\u009a\u00ed\u0089.\u0091=\u00ef8\u0002\u000f\u00bc\r\u001c\u00b5g\u00c5\u0003$\u001b\u00d5\u0001\u00aa\u00cf\u009do\u0009\u00140\u001dUmG\u0080\u00a4\u00bf\u0004\u00bf'/'0C\u0099\u009f\u0093U\u0094em\u00811\u00d6\u0017M\u00e7\u00df\"#\u00e32\u00a1\u00c7v$\u00c2s\u00ab\u00ef\u00e9\u000e[v=(\u00ba \u0007\u00b8\u00ea\u00c0\u00dc\u00d5\"\u00cd\u00f2\u0091\u00a2\u00cc\u00a6\u00081\u00fb\u00f0\u0004\u00bd\u0004g\u00e4\u0004Rh\u0092\u00ce\u0008g>\u00cf8g\u0092\u009d\u0003\u0014W\u0006\u00f3s\u00de\u000bo\u00de\u00fd\u00892\u0086\u00d6\u0095\u00e4;Ym\u00d2?,\u009aO\u0090\u00f3\u00d9\u0096\u00bb#\u00da\u009e\u00b9\u00f3\u0006q\u00d5!0>lN\u00d58\u008b\u00d3\u00a6\u00f5$\u00e09\u00ea\u0014\u00d5F\u0093\u0084\u007f1\u0012\u001d\u0086q\u0095\u0080\u00bf\n\u0098~\u00c2Ve\u00cf]\u0010V\u00f2\u0002)\u00f7\nl\u001e\\Z\u00b6N' \u0019\u00f4\u0004\u00f2\u00fans\u000bU\u00d6[\u00ad%\u0092\u0010\u00cd\u0013\u00c7\u00f1\u0010\u00eb\u0016\u00b1\u00d8\u00ba\u00d3-\u00e8\u00f7\u00c7=\u00d5\u00dd_\u00dd\u00e3\u0014\u00c6\u00c5\u00c1\u000b\u0098\u0004\u00a7?\u00e4\u00b5\u0011\u0001\u00b2eh%\u00c8\u00ae\u00e0G\u001a\u0003\u009d\u0097\u0013T\u0084Eo\u0085qV\u001f]\u00fb\u00c8\u001dmT\u0083\u000b\u00ec\u0092\u00b4\u00e3QM\n\u000eR\u009d\u0090\u007f\u009e2>\u00bf3\n\u00aa\u0002\u0009\u009a\u00ed\u00df`\u0016\u00f560\u00e3\u00f2\u008b\u00fe\u00d795\u00d8\u008b\u0087\u0097\u00c1e=\u00day\u0083\u0088&\u00ccE\u00dbtwy\u001d\u00ae?&\u0081sf\u0088\u00d14j:G\u0090i\u00df\u0094\u008c$\u00b9x\u00c9\u00fd\u001fy\u009c\u00ec\u0089@\u00d5Q\u00cb:%\u008d\u00e8\u00f7\u00dbJ{t\u00ac\u00c4\u00b9\u00a8\u009c\u0018\u000c@Z\u00f0\u00c8\u00f4\u00c2\u0008";
            packedLength = "\u00d36\u00e5\u00b8\u00fb7\u009f\u00a3=\u00d6\u000f\u00f6\u00ed\u0011?\u0007g\u008f\u00f2\u00dc\u00be\n\u001e\u00a6\u00d9\u0009\u00dfx\u008a\u001f\r)\u00edc{\u00d8o&.\u008e\u00e9\u00e1\u00961MerT\u00cd`l\u001a%\u00a0S\u00b4\u00ccpV\u00f1\u00e7\u00a2\u001ae\u00d4\u00b4\u00f9\u00f4KiG\u00actf\u00a7}3\u009e4N\u0016\n\u00d8\u009c\u00ff\u00ca\u008eI\u008d\u00e3\u00fd:y\u00f3/C&\"\u00e8t\u00b6\u0083I3\u00f2\u009e\u00dd9`\u00e1\u0016\u00b0\nl\u00d3\u00df\u00a0+8i\u00c8\u00af<u\u00e8\u00b00\u00b3\u0087\u0000@\u001f\u00cf\u00d1: \u009a\u00e0\nmQ\u00f1\u00e0rZ\u0088\u00ff\u0011\u00c2\u00e1\u0012\u0010r\u00a9C\u00aa+\u008e\u009dRY\u0091\u00bd\u00118/\u00d8\u00f1\u00f0j\u00fe\u00e7\u0011S\u00df\u0093\u0002\u00db\u009d\u00ce\u00f8\u0004\u00c4\u00e5@\u007f,\rwVNl/B\u001ae\u00dfJ\u00ca\u00deK\u00acLq\u00c0\u00d7\u00c9[u\u00caC,\u00ed\u00ef\u00bd\u00a4\u008a\u00c0\u0087G'i\u00da\u00c0\u0093\u00e9'\u00c8NX\u001b\u000c(\u0018\u00be\u0005\u009b\u00a8\u00b5]\u009c\u00e4&\u00d2\u0008\u00959\u0091\u00d8\u00ac\u008e\u00e4\u00800\u00c7\u00e7;\u00e6\u00bc$\u0014nY\u0011%\u00f7\u00ae\u00ca\u0094\u009d\u00e4W\u00bb\u0014\u00de\u00a3nt\u001aD\u00beh\u0084\u00c9\u00a0\u00c0\u00aaZ@2\u00ddZwz/>|\u00e2k\"\u0095\u0006\u000bA.\u00d9\u00b2uq\u001a\u00b1RH\u00d9\u000b\u00841aQb\r\u00f8>\u000e\u00b9R(\u0083B\u0087\u00e8V\u00fb\u0005\u0080\u008d\u008cW\u00a0}\u0011\u00d9\u00f7\u00eb4?\u00b6\u00c4\u00ec\u00d2\u00ec\u0085C9\u00e8\u00c7\u00ea\u0008\u00e5\u000f\u00a9F\u00df\u001d d5\u0006M\u0088\u00f0\u00d9\u00f8:/Q\u000b\u00b5\u001f\u00f1\u00c3\u00de=\u0015\u0005\n\u0092[D.%gF\u00c6\u00f2\u0094<V\u00af=\u0006&\\7\u00edQ\u008f\u00c9\u0011\u00ac\u00d7\u0099\u00bb\u001e\u0099\u0081&T\u001cx\u00ef9\u001a\u000ez\u0016@\u000c8\u00acK:\u00f2\u00d71\u00df\u0097\u000e\u00fe\u0080\u00f2\u00fe\u001c\u00be\u00ea\u00fc\u0016\u00cdB,\u00be\u00aa \u00f5\u00a2X\u009b\u00f4^\u0002-q2<1\u00a2\u00c2\u001d\u00a1r\u0095\u0002\u0013\u00ad\u00170\u0088\u0006H\u00fd]i\u00f4\u00fa\u001fa\u000e\u00e40\u00c9\u00f3\u0093?\u00a0\u0004z$\u0097G\u0003\u009e2\u0091/\u009781\u001d\u00fbG&\u0099\u00d4oP\u00a1L\u00f2=^\u009a\u0008\u0019-\u0013\u000eo^\u00ae\u0010-\u0081O\u00eb/gi$L\u0017\u00a5\\\u00b0MK\u0090\u00c8\u001f\u00cd\u00e48\u000b\u0013j\u0093:<`3\u0093w\u000c})\u0099\u00bd\u00c4\u0017>\u0004\u0008\u007f,sc_\u00fb\u00ee\u0009\u0008\u00f1\u00cb|I\u00ac\u0013\u00df\u0013$\u00bc\r\u0017A\u0015\u00d8\u001a\u0015V\u0005 (\u009b-\u008dW04\u00b8`\u0089K\u00df\u00a1\u009f\u00faQ\u00ee\u0007\u00f6\u0000\u00a5\u00f6\u0098z\u007f\u00a6yH\u00110-\u00c8\u00954\u00fe)D\u00b5\u0083\u0096<\u0097.\u0003\u00a3tY`\u00ee4\u00f8SJ\u0091\u0008\u0008\u00f2\"\u00a1\u00da\u00a1*e\nX\u0003\u00da\u00f9f:=\u00aeZ%&\nk\u0082w\u009b\u0006\u00f31\u00d3\u00dc\u0098\u00bb\"xQ\u0000\u00a0\u001a~\u00ca\u0097\u00a8\u00c3\u00c1\u00af\u00b7\u0005\u00a8\u001d\u00ff\u009a\u00ed\u0089.\u0091=\u00ef8\u0002\u000f\u00bc\r\u001c\u00b5g\u00c5\u0003$\u001b\u00d5\u0001\u00aa\u00cf\u009do\u0009\u00140\u001dUmG\u0080\u00a4\u00bf\u0004\u00bf'/'0C\u0099\u009f\u0093U\u0094em\u00811\u00d6\u0017M\u00e7\u00df\"#\u00e32\u00a1\u00c7v$\u00c2s\u00ab\u00ef\u00e9\u000e[v=(\u00ba \u0007\u00b8\u00ea\u00c0\u00dc\u00d5\"\u00cd\u00f2\u0091\u00a2\u00cc\u00a6\u00081\u00fb\u00f0\u0004\u00bd\u0004g\u00e4\u0004Rh\u0092\u00ce\u0008g>\u00cf8g\u0092\u009d\u0003\u0014W\u0006\u00f3s\u00de\u000bo\u00de\u00fd\u00892\u0086\u00d6\u0095\u00e4;Ym\u00d2?,\u009aO\u0090\u00f3\u00d9\u0096\u00bb#\u00da\u009e\u00b9\u00f3\u0006q\u00d5!0>lN\u00d58\u008b\u00d3\u00a6\u00f5$\u00e09\u00ea\u0014\u00d5F\u0093\u0084\u007f1\u0012\u001d\u0086q\u0095\u0080\u00bf\n\u0098~\u00c2Ve\u00cf]\u0010V\u00f2\u0002)\u00f7\nl\u001e\\Z\u00b6N' \u0019\u00f4\u0004\u00f2\u00fans\u000bU\u00d6[\u00ad%\u0092\u0010\u00cd\u0013\u00c7\u00f1\u0010\u00eb\u0016\u00b1\u00d8\u00ba\u00d3-\u00e8\u00f7\u00c7=\u00d5\u00dd_\u00dd\u00e3\u0014\u00c6\u00c5\u00c1\u000b\u0098\u0004\u00a7?\u00e4\u00b5\u0011\u0001\u00b2eh%\u00c8\u00ae\u00e0G\u001a\u0003\u009d\u0097\u0013T\u0084Eo\u0085qV\u001f]\u00fb\u00c8\u001dmT\u0083\u000b\u00ec\u0092\u00b4\u00e3QM\n\u000eR\u009d\u0090\u007f\u009e2>\u00bf3\n\u00aa\u0002\u0009\u009a\u00ed\u00df`\u0016\u00f560\u00e3\u00f2\u008b\u00fe\u00d795\u00d8\u008b\u0087\u0097\u00c1e=\u00day\u0083\u0088&\u00ccE\u00dbtwy\u001d\u00ae?&\u0081sf\u0088\u00d14j:G\u0090i\u00df\u0094\u008c$\u00b9x\u00c9\u00fd\u001fy\u009c\u00ec\u0089@\u00d5Q\u00cb:%\u008d\u00e8\u00f7\u00dbJ{t\u00ac\u00c4\u00b9\u00a8\u009c\u0018\u000c@Z\u00f0\u00c8\u00f4\u00c2\u0008"
                    .length();
            segmentLength = '3';
            position = -1;
            key = 75;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[49];
        restrictedNames = new HashSet<String>();
        typeManager = null;
        restrictedNames.add(decode(-4148, -21377));
        restrictedNames.add(decode(-4109, -6786));
        restrictedNames.add(decode(-4107, 6709));
    }
 
    private static String decode(final int index, final int seed) {
        final int slot = (index ^ 0xffffefd4) & 0xffff;
        if (decodedStrings[slot] == null) {
            final char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 84; break;
                case 1: shift = 3; break;
                case 2: shift = 113; break;
                case 3: shift = 251; break;
                case 4: shift = 158; break;
                case 5: shift = 230; break;
                case 6: shift = 65; break;
                case 7: shift = 210; break;
                case 8: shift = 93; break;
                case 9: shift = 23; break;
                case 10: shift = 121; break;
                case 11: shift = 13; break;
                case 12: shift = 77; break;
                case 13: shift = 150; break;
                case 14: shift = 28; break;
                case 15: shift = 72; break;
                case 16: shift = 154; break;
                case 17: shift = 19; break;
                case 18: shift = 195; break;
                case 19: shift = 142; break;
                case 20: shift = 181; break;
                case 21: shift = 128; break;
                case 22: shift = 156; break;
                case 23: shift = 57; break;
                case 24: shift = 21; break;
                case 25: shift = 59; break;
                case 26: shift = 219; break;
                case 27: shift = 148; break;
                case 28: shift = 68; break;
                case 29: shift = 131; break;
                case 30: shift = 136; break;
                case 31: shift = 43; break;
                case 32: shift = 58; break;
                case 33: shift = 24; break;
                case 34: shift = 214; break;
                case 35: shift = 15; break;
                case 36: shift = 253; break;
                case 37: shift = 122; break;
                case 38: shift = 40; break;
                case 39: shift = 55; break;
                case 40: shift = 64; break;
                case 41: shift = 4; break;
                case 42: shift = 62; break;
                case 43: shift = 157; break;
                case 44: shift = 191; break;
                case 45: shift = 5; break;
                case 46: shift = 16; break;
                case 47: shift = 91; break;
                case 48: shift = 60; break;
                case 49: shift = 151; break;
                case 50: shift = 247; break;
                case 51: shift = 228; break;
                case 52: shift = 29; break;
                case 53: shift = 69; break;
                case 54: shift = 252; break;
                case 55: shift = 105; break;
                case 56: shift = 224; break;
                case 57: shift = 46; break;
                case 58: shift = 101; break;
                case 59: shift = 244; break;
                case 60: shift = 7; break;
                case 61: shift = 238; break;
                case 62: shift = 33; break;
                case 63: shift = 254; break;
                case 64: shift = 232; break;
                case 65: shift = 133; break;
                case 66: shift = 14; break;
                case 67: shift = 240; break;
                case 68: shift = 47; break;
                case 69: shift = 143; break;
                case 70: shift = 202; break;
                case 71: shift = 70; break;
                case 72: shift = 255; break;
                case 73: shift = 250; break;
                case 74: shift = 75; break;
                case 75: shift = 227; break;
                case 76: shift = 135; break;
                case 77: shift = 145; break;
                case 78: shift = 48; break;
                case 79: shift = 206; break;
                case 80: shift = 152; break;
                case 81: shift = 172; break;
                case 82: shift = 132; break;
                case 83: shift = 118; break;
                case 84: shift = 88; break;
                case 85: shift = 161; break;
                case 86: shift = 164; break;
                case 87: shift = 140; break;
                case 88: shift = 36; break;
                case 89: shift = 18; break;
                case 90: shift = 141; break;
                case 91: shift = 155; break;
                case 92: shift = 176; break;
                case 93: shift = 41; break;
                case 94: shift = 39; break;
                case 95: shift = 51; break;
                case 96: shift = 146; break;
                case 97: shift = 102; break;
                case 98: shift = 66; break;
                case 99: shift = 95; break;
                case 100: shift = 223; break;
                case 101: shift = 160; break;
                case 102: shift = 130; break;
                case 103: shift = 178; break;
                case 104: shift = 242; break;
                case 105: shift = 205; break;
                case 106: shift = 234; break;
                case 107: shift = 111; break;
                case 108: shift = 108; break;
                case 109: shift = 216; break;
                case 110: shift = 112; break;
                case 111: shift = 54; break;
                case 112: shift = 2; break;
                case 113: shift = 220; break;
                case 114: shift = 56; break;
                case 115: shift = 31; break;
                case 116: shift = 203; break;
                case 117: shift = 119; break;
                case 118: shift = 222; break;
                case 119: shift = 12; break;
                case 120: shift = 109; break;
                case 121: shift = 79; break;
                case 122: shift = 30; break;
                case 123: shift = 124; break;
                case 124: shift = 117; break;
                case 125: shift = 20; break;
                case 126: shift = 221; break;
                case 127: shift = 100; break;
                case 128: shift = 196; break;
                case 129: shift = 236; break;
                case 130: shift = 162; break;
                case 131: shift = 116; break;
                case 132: shift = 97; break;
                case 133: shift = 85; break;
                case 134: shift = 106; break;
                case 135: shift = 42; break;
                case 136: shift = 245; break;
                case 137: shift = 73; break;
                case 138: shift = 126; break;
                case 139: shift = 159; break;
                case 140: shift = 153; break;
                case 141: shift = 165; break;
                case 142: shift = 194; break;
                case 143: shift = 0; break;
                case 144: shift = 53; break;
                case 145: shift = 212; break;
                case 146: shift = 1; break;
                case 147: shift = 184; break;
                case 148: shift = 10; break;
                case 149: shift = 189; break;
                case 150: shift = 248; break;
                case 151: shift = 90; break;
                case 152: shift = 183; break;
                case 153: shift = 17; break;
                case 154: shift = 168; break;
                case 155: shift = 167; break;
                case 156: shift = 218; break;
                case 157: shift = 129; break;
                case 158: shift = 197; break;
                case 159: shift = 8; break;
                case 160: shift = 226; break;
                case 161: shift = 200; break;
                case 162: shift = 175; break;
                case 163: shift = 83; break;
                case 164: shift = 209; break;
                case 165: shift = 6; break;
                case 166: shift = 207; break;
                case 167: shift = 49; break;
                case 168: shift = 182; break;
                case 169: shift = 166; break;
                case 170: shift = 120; break;
                case 171: shift = 137; break;
                case 172: shift = 89; break;
                case 173: shift = 149; break;
                case 174: shift = 99; break;
                case 175: shift = 249; break;
                case 176: shift = 123; break;
                case 177: shift = 67; break;
                case 178: shift = 34; break;
                case 179: shift = 63; break;
                case 180: shift = 204; break;
                case 181: shift = 192; break;
                case 182: shift = 246; break;
                case 183: shift = 235; break;
                case 184: shift = 225; break;
                case 185: shift = 180; break;
                case 186: shift = 213; break;
                case 187: shift = 201; break;
                case 188: shift = 74; break;
                case 189: shift = 76; break;
                case 190: shift = 198; break;
                case 191: shift = 170; break;
                case 192: shift = 61; break;
                case 193: shift = 80; break;
                case 194: shift = 45; break;
                case 195: shift = 169; break;
                case 196: shift = 174; break;
                case 197: shift = 239; break;
                case 198: shift = 38; break;
                case 199: shift = 237; break;
                case 200: shift = 243; break;
                case 201: shift = 144; break;
                case 202: shift = 26; break;
                case 203: shift = 86; break;
                case 204: shift = 193; break;
                case 205: shift = 188; break;
                case 206: shift = 104; break;
                case 207: shift = 163; break;
                case 208: shift = 50; break;
                case 209: shift = 52; break;
                case 210: shift = 81; break;
                case 211: shift = 217; break;
                case 212: shift = 190; break;
                case 213: shift = 208; break;
                case 214: shift = 32; break;
                case 215: shift = 139; break;
                case 216: shift = 179; break;
                case 217: shift = 171; break;
                case 218: shift = 173; break;
                case 219: shift = 125; break;
                case 220: shift = 37; break;
                case 221: shift = 96; break;
                case 222: shift = 103; break;
                case 223: shift = 147; break;
                case 224: shift = 233; break;
                case 225: shift = 138; break;
                case 226: shift = 185; break;
                case 227: shift = 44; break;
                case 228: shift = 78; break;
                case 229: shift = 186; break;
                case 230: shift = 127; break;
                case 231: shift = 241; break;
                case 232: shift = 92; break;
                case 233: shift = 229; break;
                case 234: shift = 177; break;
                case 235: shift = 94; break;
                case 236: shift = 22; break;
                case 237: shift = 27; break;
                case 238: shift = 187; break;
                case 239: shift = 35; break;
                case 240: shift = 9; break;
                case 241: shift = 215; break;
                case 242: shift = 114; break;
                case 243: shift = 134; break;
                case 244: shift = 82; break;
                case 245: shift = 11; break;
                case 246: shift = 87; break;
                case 247: shift = 199; break;
                case 248: shift = 110; break;
                case 249: shift = 25; break;
                case 250: shift = 71; break;
                case 251: shift = 98; break;
                case 252: shift = 211; break;
                case 253: shift = 107; break;
                case 254: shift = 115; break;
                default: shift = 231; break;
            }
            int low = (seed & 0xff) - shift;
            if (low < 0) {
                low += 256;
            }
            int high = ((seed & 0xffff) >>> 8) - shift;
            if (high < 0) {
                high += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }
}
