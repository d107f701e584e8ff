package com.esri.arcgis.discovery.admin.rest;

/**
 * Within this class, the "site" object and its sub-resources are collectively
 * referred to as the "site" object model.
 *
 */
public class AdminRestResources {
    // First level

    /** Name of resources resource **/
    public static final String RESOURCES = "resources";

    /** Name of machines resource **/
    public static final String MACHINES = "machines";

    /** Name of clusters resource **/
    public static final String CLUSTERS = "clusters";

    // /site/system
    /** Name of system resource of site resource **/
    public static final String SYSTEM = "system";

    // Site object model for resources
    /** Name of local resource of machines resource **/
    public static final String LOCAL = "local";

    // Site object model for machine resource
    /** Name of services resource of machine resource **/
    public static final String SERVICES = "services";

    /** Name of types resource of services resource **/
    public static final String SERVICE_TYPES = "types";

    /** Name of statistics resource of machine resource **/
    public static final String STATISTICS = "statistics";

    /** Name of lifecycleinfos resource of machine resource **/
    public static final String LIFECYCLE_INFOS = "lifecycleinfos";

    /** Name of usagereports resource of machine resource **/
    public static final String USAGEREPORTS = "usagereports";

    // Site object model for system
    /** Name of directories resource of system resource **/
    public static final String DIRECTORIES = "directories";

    /** Name of relational datastore resource of system resource **/
    public static final String DATA = "data";

    /** Name of configuration store resource of system resource **/
    public static final String DATASPACE_CONFIG = "config";

    /** Name of databases (meta inventory) resource of system resource **/
    public static final String DATABASES = "databases";

    /** Name of cache resource of system resource **/
    public static final String CACHE = "cache";

    /** Name of events resource of system resource **/
    public static final String EVENTS = "events";

    /** Name of configstore resource of system resource **/
    public static final String CONFIGSTORE = "configstore";

    /** Name of database resource of config resource **/
    public static final String DATABASE = "database";

    /** Name of directory resource of config resource **/
    public static final String DIRECTORY = "directory";

    // Site object model for Directories
    /** Name of items resource of directories resource **/
    public static final String ITEMS = "items";

    // Site object model for items resource
    /** Name of item resource of items resource **/
    public static final String ITEM = "item";

    // Site object model for geodatabases resource of data resource
    /** Name of geodatabases resource of data resource **/
    public static final String GEODATABASES = "geodatabases";

    // op on a datastore item
    /** Operation to get status of a datastore item **/
    public static final String STATUS = "status";
    /** Operation to get hardware of a datastore item **/
    public static final String HARDWARE = "hardware";

    // Site object model for uploads resource
    /** Name of uploads resource of resources resource **/
    public static final String UPLOADS = "uploads";

    // Site object model for resource of system
    /** Name of resource permissions resource of resources resource **/
    public static final String PERMISSIONS = "permissions";

    // Site object model for security resource
    /** Name of security resource of site resource **/
    public static final String SECURITY = "security";

    /** Name of users resource of security resource **/
    public static final String SECURITY_USERS = "users";

    /** Name of roles resource of security resource **/
    public static final String SECURITY_ROLES = "roles";


    // Site object model for ArcGIS Server configuration
    /** Name of configuration store resource of security resource **/
    public static final String SECURITY_CONFIG = "config";

    //Site object model for web adaptors
    /** Name of webadaptors resource of site resource **/
    public static final String WEB_ADAPTORS = "webadaptors";

    //Site object model for licenses resource
    /** Name of licenses resource of site resource **/
    public static final String LICENSES = "licenses";

    /** Name of kmzs resource of machine's services resource **/
    public static final String KMZS = "kmzs";

    /** Name of kml resource of machine's services resource **/
    public static final String KML = "kml";
    
    /** Name of logs resource of machine's services resource **/
    public static final String LOG = "logs";
    
    /** Name of extensions resource of machine's services resource **/
    public static final String EXTENSIONS = "extensions";
    
    /**
     * This names the custom data providers resource.
     */
    public static final String CUSTOMDATAPROVIDERS = "customdataproviders";
    
    //resource operations
    public static final String SYSTEM_PROPERTIES = "properties";
    /**
     * This value is camel case, unlike most segments here, which are all lower case.
     */
    public static final String SPECIAL_ROLES = "specialRoles";
    /**
     * This names the info resource.
     */
    public static final String INFO = "info";
    /**Uri for geodatabase item indexing operation.*/
    public static final String INDEXING_STATUS = "indexingStatus";
    //data item operations
    public static final String TASKS = "tasks";
    //config store operations
    public static final String DATA_STORE_HINTS = "hints";
    /**
     * This names the operation listing relational datastore types. Its camel case must match the
     * request path exactly.
     */
    public static final String RELATIONAL_DATASTORE_TYPES = "relationalDatastoreTypes";
    /**
     * This names the parts of an item, used with ITEM.
     */
    public static final String ITEM_PARTS = "parts";
    //inventory operations
    public static final String ASYNC_JOBS = "jobs";

    //cache operations
    public static final String HANDLERS = "handlers";

    /**
     * REST and SOAP handler segments are nested under HANDLERS.
     */
    public static final String HANDLERS_REST = "rest";
    public static final String HANDLERS_SOAP = "soap";
    /**
     * This is the cache segment under the REST handlers. It has the same value as CACHE, the
     * system cache resource.
     */
    public static final String HANDLERS_REST_CACHE = "cache";
    public static final String HANDLERS_REST_SERVICESDIR = "servicesdirectory";
    /**
     * This SOAP handler configuration segment sits under HANDLERS_SOAP.
     */
    public static final String HANDLERS_SOAP_CONFIG = "soaphandlerconfig";
    /**
     * This names the token configuration resource.
     */
    public static final String TOKEN_CONFIG = "tokens";
    //async job operations
    public static final String ASYNC_JOB_REPORT = "report";
    //SSL certificate operations
    public static final String SSL_CERTIFICATES = "sslcertificates";

    /**
     * This value is camel case, so requests must use the same letter case.
     */
    public static final String PUBLIC_KEY = "publicKey";
    /**
     * This is a segment named psa.
     */
    public static final String PSA = "psa";

    //machine's service operations
    public static final String SERVICES_REPORT = "report";

    //web adaptor configuration
    public static final String WEB_ADAPTOR_CONFIG = "config";

    //data resource operations
    public static final String DATA_STORE_ITEM_MACHINES = "machines";

    /**
     * This names the platform services resource.
     */
    public static final String PLATFORM_SERVICES = "platformservices";
    /**
     * This is the config segment under a cluster. It is equal to other "config" constants, so
     * renaming it changes only the cluster path.
     */
    public static final String CLUSTER_CONFIG = "config";
    public static final String DEPLOYMENT = "deployment";
    /**
     * This names the update operation on a cluster's configuration.
     */
    public static final String CLUSTER_CONFIG_UPDATE = "update";
    public static final String MODE = "mode";
    public static final String DATA_STORE_MANIFEST = "manifest";
    /**
     * This value is camel case; it names the trusted servers of a datastore.
     */
    public static final String DATA_STORE_TRUSTED_SERVERS = "trustedServers";
    public static final String BACKUP_RESTORE_INFO = "backuprestoreinfo";
    /**
     * This equals CLOUD_PROVIDERS, "providers". The two stay independent constants.
     */
    public static final String PROVIDERS = "providers";
    /**
     * This has the same value as ASYNC_JOBS, "jobs". The two are kept as separate constants, so
     * changing one leaves the other segment unchanged.
     */
    public static final String JOBS = "jobs";
    public static final String WEBHOOKS = "webhooks";
    /**
     * This value is camel case; it names the feature server metrics resource.
     */
    public static final String FEATURE_SERVER_METRICS = "featureServerMetrics";
    /**
     * This has the same value as SYSTEM_PROPERTIES, "properties". It is used for default service
     * properties, as opposed to system properties.
     */
    public static final String SERVICE_DEFAULT_PROPS = "properties";
    
    /**
     * This names the notify operation.
     */
    public static final String NOTIFY = "notify";
    //GIS webhooks configuration
    
    public static final String GIS_SERVICE_ALL_WEBHOOKS = "webhooks";
    /**
     * This has the same value as the constant just above it and as GIS_SERVICE_WEBHOOKS_SYSTEM and
     * WEBHOOKS. Each constant names a path segment under a different parent resource, so changing
     * one value does not change the others.
     */
    public static final String GIS_SERVICE_WEBHOOKS = "webhooks";
    /**
     * This names the queue store resource.
     */
    public static final String QUEUE_STORE = "queues";
    /**
     * This names the webhook processors resource; its configuration uses
     * GIS_WEBHOOK_PROCESSORS_CONFIG.
     */
    public static final String GIS_WEBHOOK_PROCESSORS = "webhookprocessors";
    /**
     * This is a third "webhooks" segment, here under the system side of the object model. These
     * constants are equal as strings, so code comparing segments by value cannot tell them apart;
     * only the parent path separates them.
     */
    public static final String GIS_SERVICE_WEBHOOKS_SYSTEM = "webhooks";
    /**
     * This "config" value is shared with DATASPACE_CONFIG, SECURITY_CONFIG, WEB_ADAPTOR_CONFIG and
     * CLUSTER_CONFIG. Pick the constant by the parent resource, not by the string.
     */
    public static final String GIS_WEBHOOK_PROCESSORS_CONFIG = "config";
    
    //export site validation
    public static final String EXPORT_IMPORT_SITE_VALIDATE = "Validate";
    //cloud configuration
	public static final String CLOUD = "cloud";
	/**
	 * This names the configurations resource under CLOUD.
	 */
	public static final String CONFIGURATIONS = "configurations";
	/**
	 * The cloud providers segment is the same string as PROVIDERS, but it is scoped under the
	 * cloud resource.
	 */
	public static final String CLOUD_PROVIDERS = "providers";
	/**
	 * This equals SERVICES, "services", but it applies under cloud configurations rather than
	 * under a machine.
	 */
	public static final String CLOUD_SERVICES = "services";
	/**
	 * This value is lower case. EXPORT_IMPORT_SITE_VALIDATE is "Validate" with a capital letter,
	 * so the two are different strings wherever matching is case-sensitive.
	 */
	public static final String VALIDATE_CONFIGURATIONS = "validate";
	/**
	 * This names the connection resource under CLOUD.
	 */
	public static final String CLOUD_CONNECTION = "connection";
	
    

}
