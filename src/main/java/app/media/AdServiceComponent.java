/*
 * Assembles a graph of provider objects in one constructor. It pulls shared providers from the
 * parent component, wraps the constructor arguments, and composes them step by step into larger
 * nodes, keeping many of them in public final fields. Data flows one way: each node is built only
 * from nodes made earlier, so statement order is dependency order. A node used before the line
 * that creates it does not compile. A few hubs are reused widely, among them the app-context node,
 * configWrapper, mainExecutor, adRequestProvider, sharedProvider and loggerProvider. The chain
 * ends in rendererRouter, which joins the settings maps, the renderer loader, adManagerProvider
 * and the network registry.
 */
package app.media;

import java.util.LinkedHashMap;

/**
 * Wires the ad service object graph from the parent component's bindings.
 */
public final class AdServiceComponent {

    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when the body wraps it as a constant binding. Fields assigned after that wrap are still null
     * at the moment it happens.
     */
    public final AdServiceComponent self = this;
    /**
     * Every field from here on is a blank final, so Java requires the constructor to assign each
     * exactly once. It also rejects any read of this.field that comes before its assignment.
     */
    public final ParentComponent parentComponent;
    public final AppContext appContext;
    public final AdConfig config;
    public final TaggedHolder taggedHolder;
    /**
     * Read again by sessionHolder and by loaderProvider, so it must be assigned before both.
     */
    public final Provider mProvider;
    public final BindingTransformer sessionHolder;
    public final ProviderFactory dataStore;
    public final Provider signalProvider;
    public final Provider requestFactory;
    /**
     * Holds the wrapped settingsValueParam and is shared by configProvider and stringHolder.
     */
    public final ConstantProvider settingsHolder;
    public final Provider configProvider;
    public final Provider derivedConfigProvider;
    /**
     * The most widely shared node in the graph, passed into over two dozen other nodes. It is one
     * of six ConfigSource instances over the same AdConfig, built with the ints 0 through 5
     * exactly once each.
     */
    public final ConfigSource configWrapper;
    public final Provider cacheProvider;
    public final Provider networkProvider;
    public final Provider timerProvider;
    public final Provider pipelineProvider;
    public final Provider pipelineWrapper;
    public final Provider eventProvider;
    public final BindingTransformer eventHolder;
    public final ContextBinder clockProvider;
    public final Provider dispatcherProvider;
    public final BindingTransformer dispatcherHolder;
    public final Provider fallbackProvider;
    /**
     * Field type is ScopedProvider rather than Provider. Fields declared as Provider are always
     * assigned through Provider.of, while the concrete-typed fields hold the raw node.
     */
    public final ScopedProvider storageProvider;
    public final Provider adRequestProvider;
    public final Provider adConfigProvider;
    public final Provider adLoaderProvider;
    /**
     * Built from callbackWrapperParam, its only use, and read by the banner, app-open and
     * recursive renderer nodes.
     */
    public final IndexedProvider rendererProvider;
    public final ScopedProvider bannerProvider;
    public final ScopedProvider interstitialProvider;
    /**
     * A one-entry list holding only the sized pool. It is reused as an input to the app-open
     * source and to viewProvider.
     */
    public final ProviderList optionsMap;
    public final ScopedProvider appOpenProvider;
    public final MappedProvider nativeProvider;
    public final MappedProvider videoProvider;
    public final MappedProvider rewardProvider;
    public final MappedProvider inAppProvider;
    public final ValueBinding consentProvider;
    public final WrappedProvider privacyProvider;
    public final WrappedProvider topicsProvider;
    public final PairProvider appMeasurementProvider;
    public final WrappedProvider cookieProvider;
    public final PairProvider inspectorProvider;
    public final TripleProvider gestureProvider;
    public final MappedProvider testModeProvider;
    public final MappedProvider renderInBrowserProvider;
    public final BindingTransformer renderHolder;
    public final MappedProvider consentConfigProvider;
    public final WrappedProvider networkHolder;
    public final MappedProvider sessionStateProvider;
    public final MappedProvider adIdProvider;
    public final MappedProvider measurementProvider;
    public final BindingTransformer userHolder;
    public final MappedProvider webViewProvider;
    public final MappedProvider cookieStoreProvider;
    public final MappedProvider lifecycleProvider;
    public final NamedProvider policyProvider;
    public final MappedProvider layoutProvider;
    public final WrappedProvider rendererRegistry;
    public final MappedProvider bidProvider;
    public final WrappedProvider auctionProvider;
    public final MappedProvider timeoutProvider;
    public final Provider sharedProvider;
    public final DelayProvider schedulerHolder;
    public final CoreProvider loaderProvider;
    /**
     * Like several fields after it, this is also added to the large binding list, so it is
     * reachable both directly and through adManagerProvider.
     */
    public final MultiProvider contextProvider;
    public final WrapProvider viewProvider;
    public final IndexedProvider sdkProvider;
    public final LazyProvider stringHolder;
    public final ScopedProvider eventBusProvider;
    public final Provider assetProvider;
    public final ProviderFactory mediaProvider;
    public final Provider loggerProvider;
    public final Provider keyProvider;
    public final LoaderProvider adManagerProvider;
    public final Provider adLoaderHolder;
    public final Provider adOverlayProvider;
    public final Provider webProvider;
    public final MergeProvider mapProvider;
    public final CompositeProvider settingsProvider;
    public final ScopedProvider rendererMapProvider;
    public final Provider transportProvider;
    public final Provider adsManagerProvider;
    public final Provider displayProvider;
    /**
     * ReadProvider over clipWrapperParam with 2. The other two ReadProvider instances over the
     * same argument use 0 and 1.
     */
    public final ReadProvider tokenHolder;
    public final Provider rendererMapHolder;
    public final Provider rendererRouter;
    /**
     * The fields from adViewHolder onward are created after rendererRouter. Each reads only values
     * set earlier, and no other line of the constructor reads them.
     */
    public final BindingTransformer adViewHolder;
    public final PoolHolder emptyProvider;
    public final KeyedProvider contextHolder;
    public final BindingTransformer eventSinkHolder;
    public final ContextBinder threadProvider;
    public final ConfigSource tokenProvider;
    public final ContextBinder handlerProvider;
    public final KeyedProvider bundleHolder;
    public final Provider connectionProvider;
    public final BindingTransformer adSizeHolder;
    public final ContextBinder looperProvider;
    public final KeyedProvider sizeProvider;
    public final Provider viewabilityProvider;
    public final BindingTransformer clickHolder;
    public final ContextBinder executorProvider;
    public final PoolHolder nullProvider;
    public final PoolHolder emptyProviderB;
    public final ContextBinder dispatchProvider;
    public final Provider gmsProvider;
    public final Provider ddProvider;
    public final Provider linkProvider;
    public final Provider pageProvider;
    public final Provider sharedMemoryProvider;
    public final Provider eventRouter;
    public final ContextBinder taskProvider;
    public final PoolHolder defaultProvider;
    public final Provider viewOptionsProvider;
    public final ContextBinder queueProvider;
    public final PoolHolder fallbackSupplier;
    public final ContextBinder stateProvider;
    public final TaggedFactory factoryHolder;
    public final BindingTransformer versionHolder;
    public final ContextBinder scopeProvider;
    public final PoolHolder identityProvider;
    public final ContextBinder jobProvider;
    public final ContextBinder mainProvider;
    public final BindingTransformer sessionHolderB;
    public final TaggedFactory flagHolder;
    public final Provider flagProvider;
    public final PoolHolder lazySupplier;
    public final PoolHolder lazySupplierB;

    /**
     * The single place where the graph is wired. componentModuleParam, callbackWrapperParam,
     * extraValueParam, settingsValueParam and schedulerParam are each read by exactly one
     * statement. clipWrapperParam feeds three ReadProvider nodes and handlerSourceParam feeds two
     * HandlerFactory nodes.
     */
    public AdServiceComponent(ParentComponent parentComponent, CallbackWrapper callbackWrapperParam, TaggedHolder taggedHolderParam, ComponentModule componentModuleParam, AppContext appContextParam, AdConfig adConfigParam, Scheduler schedulerParam, HandlerSource handlerSourceParam, ProviderListBuilder clipWrapperParam, SettingsValue settingsValueParam, ExtraValue extraValueParam) {
        this.parentComponent = parentComponent;
        this.appContext = appContextParam;
        this.config = adConfigParam;
        this.taggedHolder = taggedHolderParam;
        // The parent's app-context node and flags provider are read once into locals and then
        // passed to many nodes below. Every use therefore shares the same parent instance.
        ComponentProvider appContextNode = parentComponent.appContextProvider;
        KeyedProvider flags = parentComponent.flagsProvider;
        this.mProvider = Provider.of(new MappedProvider(appContextNode, flags, 16));
        // Built over mProvider and later added to the overlay list.
        this.sessionHolder = new BindingTransformer(this.mProvider, 29);
        // Read by requestFactory here and again by adManagerProvider much later.
        this.dataStore = new ProviderFactory(appContextNode, 12);
        // Wraps a constant from MiscUtils. The same wrapper is handed to both requestFactory and
        // adManagerProvider.
        this.signalProvider = Provider.of(MiscUtils.easeCurve);
        PoolHolder languagePool = AppLanguage.DEFAULT;
        ComponentProvider clientInfo = parentComponent.clientInfoProvider;
        // requestFactory feeds configProvider, the service scope and the token chain, so it must
        // exist before all three.
        this.requestFactory = Provider.of(new FactoryProvider(appContextNode, this.dataStore, clientInfo, languagePool, this.signalProvider, 7));
        this.settingsHolder = ConstantProvider.of(settingsValueParam);
        // configProvider is the base of six FunctionProvider nodes, built with the ints 17 through
        // 22 exactly once each; the one here uses 18.
        this.configProvider = Provider.of(new ChoiceProvider(this.requestFactory, this.settingsHolder, 1));
        this.derivedConfigProvider = Provider.of(new FunctionProvider(this.configProvider, 18));
        this.configWrapper = new ConfigSource(adConfigParam, 4);
        // Read by networkProvider, dispatcherProvider, the cache-timer pair, keyProvider and
        // transportProvider.
        this.cacheProvider = Provider.of(new ReplayProvider(this.configWrapper, 2));
        PoolHolder sizedPool = AppUtils.sizedPool;
        Provider requestQueue = parentComponent.requestQueueProvider;
        // Takes seven inputs. It is later read by the pipeline, network delivery, loaderProvider,
        // settingsProvider, the first-party source and the renderer loader.
        this.networkProvider = Provider.of(new SelectProvider(appContextNode, requestQueue, flags, this.configWrapper, this.cacheProvider, sizedPool, parentComponent.backgroundExecutorProvider));
        // A second ConfigSource over the same config, this one with 2, kept apart from
        // configWrapper. It feeds the pipeline, the lifecycle source, the media source, the
        // cache-timer pair and adManagerProvider.
        this.timerProvider = Provider.of(new ConfigSource(adConfigParam, 2));
        // pipelineProvider is the base of three FunctionProvider nodes, built with 23, 24 and 25.
        this.pipelineProvider = Provider.of(new TripleProvider(this.networkProvider, requestQueue, this.timerProvider, 3));
        this.pipelineWrapper = Provider.of(new FunctionProvider(this.pipelineProvider, 24));
        // eventProvider is the base of eight BindingTransformer nodes built with an int (0, 1, 2,
        // 4, 5, 6, 7 and 8) and of one built with the component module.
        this.eventProvider = Provider.of(new ChoiceProvider(parentComponent.eventSourceProvider, parentComponent.componentInstance, 2));
        this.eventHolder = new BindingTransformer(this.eventProvider, 1);
        // One of sixteen ContextBinder instances over appContextParam, which together use each int
        // from 0 to 15 exactly once.
        this.clockProvider = new ContextBinder(appContextParam, 2);
        // Reads the parent's clockProvider, not the ContextBinder field of the same name assigned
        // just above.
        this.dispatcherProvider = Provider.of(new MultiProvider(parentComponent.clockProvider, this.configWrapper, this.cacheProvider, 0));
        this.dispatcherHolder = new BindingTransformer(this.dispatcherProvider, 11);
        Provider signalsBinding = Provider.of(Preconditions.INSTANCE);
        Provider rendererBinding = Provider.of(MediaUtils.INSTANCE);
        int defaultSize = ProviderMap.DEFAULT_SIZE;
        // A LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when the map is
        // iterated.
        LinkedHashMap serviceMap = MapHelper.newLinkedHashMap(2);
        ServiceKey signalsKey = ServiceKey.SIGNALS;
        // Each binding is checked before it is put, so the map only receives an entry after its
        // check has passed.
        Checks.checkNotNull(signalsBinding, "provider");
        serviceMap.put(signalsKey, signalsBinding);
        ServiceKey rendererKey = ServiceKey.RENDERER;
        Checks.checkNotNull(rendererBinding, "provider");
        serviceMap.put(rendererKey, rendererBinding);
        // The two-entry map is scoped together with requestFactory, then wrapped in
        // IndexedProvider 21 and added to the request list as a collection entry.
        ProviderMap serviceProviders = new ProviderMap(serviceMap);
        ScopedProvider serviceScope = new ScopedProvider(this.requestFactory, serviceProviders, 20);
        Provider serviceBinding = Provider.of(new IndexedProvider(21, serviceScope));
        // In every ProviderList builder here, the two arguments equal the number of add calls and
        // addCollection calls that follow. In this one there are 2 adds and 0 collections.
        ProviderListBuilder poolListBuilder = ProviderList.builder(2, 0);
        poolListBuilder.add(AppUtils.largePool);
        poolListBuilder.add(ColorUtils.INSTANCE);
        ProviderList poolList = poolListBuilder.build();
        Provider cacheStore = parentComponent.cacheStoreProvider;
        // Joins the network provider, the two-entry pool list and the parent's cache store.
        Provider networkDelivery = Provider.of(new CombineProvider(this.networkProvider, poolList, cacheStore, 14));
        Provider networkDeliveryWrapper = Provider.of(new FunctionProvider(networkDelivery, 27));
        // Added to the request list through addCollection, unlike the delivery wrapper beside it.
        BindingTransformer eventTransformer = new BindingTransformer(this.eventProvider, 8);
        // This constant binding is reused by the fallback storage chain, the ad-loader source and
        // the network renderer.
        this.fallbackProvider = Provider.of(RendererDefaults.INSTANCE);
        ProviderFactory measurementFactory = new ProviderFactory(appContextNode, 15);
        // The storage chain nests three scopes: the measurement factory with the parent's time
        // provider, then preferences, then the fallback binding in front. The innermost scope is
        // kept as a field because adLoaderSource reads it again.
        this.storageProvider = new ScopedProvider(measurementFactory, parentComponent.timeProvider, 25);
        KeyedProvider preferences = parentComponent.preferencesProvider;
        ScopedProvider storagePreferences = new ScopedProvider(this.storageProvider, preferences, 27);
        ScopedProvider fallbackStorage = new ScopedProvider(this.fallbackProvider, storagePreferences, 28);
        Provider fallbackBinding = Provider.of(new IndexedProvider(24, fallbackStorage));
        // Two single entries and two collection entries. serviceBinding and eventTransformer go in
        // as collections, the delivery wrapper and fallbackBinding as singles.
        ProviderListBuilder requestListBuilder = ProviderList.builder(2, 2);
        requestListBuilder.addCollection(serviceBinding);
        requestListBuilder.add(networkDeliveryWrapper);
        requestListBuilder.addCollection(eventTransformer);
        requestListBuilder.add(fallbackBinding);
        ProviderList requestList = requestListBuilder.build();
        MergeProvider requestMerge = new MergeProvider(requestList, 25);
        Provider mainExecutor = parentComponent.mainExecutorProvider;
        // adRequestProvider pairs the parent's main executor with the merged request list. It is
        // read by adLoaderProvider, adManagerProvider, three renderer entries, the renderer loader
        // and rendererRouter.
        this.adRequestProvider = Provider.of(new MappedProvider(mainExecutor, requestMerge, 17));
        // Built from the raw AdConfig argument rather than from configWrapper. Its alias adConfig
        // below is the same object.
        this.adConfigProvider = Provider.of(new ScopedProvider(adConfigParam, appContextNode, 11));
        this.adLoaderProvider = Provider.of(new PairProvider(this.adRequestProvider, this.adConfigProvider, 21));
        this.rendererProvider = new IndexedProvider(4, callbackWrapperParam);
        CombineProvider bannerSource = new CombineProvider(appContextNode, this.configWrapper, this.rendererProvider, 18);
        // The banner, interstitial and app-open nodes are each scoped with the main executor,
        // using 4, 5 and 6.
        this.bannerProvider = new ScopedProvider(bannerSource, mainExecutor, 4);
        ReplayProvider interstitialSource = new ReplayProvider(this.configWrapper, 3);
        this.interstitialProvider = new ScopedProvider(interstitialSource, mainExecutor, 5);
        ProviderListBuilder optionsBuilder = ProviderList.builder(1, 0);
        optionsBuilder.add(sizedPool);
        this.optionsMap = optionsBuilder.build();
        CombineProvider appOpenSource = new CombineProvider(this.rendererProvider, this.adConfigProvider, this.optionsMap, 29);
        this.appOpenProvider = new ScopedProvider(appOpenSource, mainExecutor, 6);
        Provider consentStore = parentComponent.consentStoreProvider;
        Provider storage = parentComponent.storageProvider;
        // nativeSource and appMeasurementProvider both read the parent's consent store.
        FilterProvider nativeSource = new FilterProvider(consentStore, this.configWrapper, appContextNode, storage);
        Provider adConfig = this.adConfigProvider;
        // From here to the large list, each ad or setting node is mostly a source wrapped with
        // mainExecutor. Fifteen MappedProvider nodes of that shape use each int from 0 to 15
        // except 7.
        this.nativeProvider = new MappedProvider(nativeSource, mainExecutor, 1);
        ProviderFactory videoSource = new ProviderFactory(appContextNode, 25);
        this.videoProvider = new MappedProvider(videoSource, mainExecutor, 11);
        Provider deviceInfo = parentComponent.deviceInfoProvider;
        TripleProvider rewardSource = new TripleProvider(deviceInfo, parentComponent.networkStateProvider, parentComponent.userAgentProvider, 5);
        this.rewardProvider = new MappedProvider(rewardSource, mainExecutor, 2);
        ProviderFactory inAppSource = new ProviderFactory(appContextNode, 23);
        this.inAppProvider = new MappedProvider(inAppSource, mainExecutor, 6);
        // The parent's script runner and script context are also passed to adManagerProvider
        // later, so both nodes share those parent instances.
        BinaryProvider scriptSource = new BinaryProvider(parentComponent.scriptRunnerProvider, parentComponent.scriptContextProvider, appContextNode);
        Provider jsonParser = parentComponent.jsonParserProvider;
        this.consentProvider = new ValueBinding(scriptSource, parentComponent.scriptResultProvider, jsonParser, 1);
        ProviderFactory privacySource = new ProviderFactory(appContextNode, 21);
        // Six WrappedProvider nodes share the pattern source, parent store, jsonParser,
        // mainExecutor. Across privacy, topics, cookie, network, registry and auction they use the
        // ints 13 to 18 exactly once each.
        this.privacyProvider = new WrappedProvider(privacySource, parentComponent.privacyStoreProvider, jsonParser, mainExecutor, 15);
        MixProvider topicsSource = new MixProvider(appContextNode, clientInfo, parentComponent.topicsClientProvider, 2);
        this.topicsProvider = new WrappedProvider(topicsSource, parentComponent.topicsStoreProvider, jsonParser, mainExecutor, 17);
        this.appMeasurementProvider = new PairProvider(consentStore, mainExecutor, 27);
        ProviderFactory cookieSource = new ProviderFactory(appContextNode, 28);
        this.cookieProvider = new WrappedProvider(cookieSource, parentComponent.cookieStoreProvider, jsonParser, mainExecutor, 18);
        this.inspectorProvider = new PairProvider(parentComponent.inspectorStoreProvider, mainExecutor, 26);
        this.gestureProvider = new TripleProvider(parentComponent.gestureStoreProvider, jsonParser, mainExecutor, 6);
        BindingTransformer testModeSource = new BindingTransformer(parentComponent.sdkInfoProvider, 25);
        this.testModeProvider = new MappedProvider(testModeSource, mainExecutor, 12);
        FlagProvider renderInBrowserSource = new FlagProvider(parentComponent.rendererConfigProvider, appContextNode, 7);
        this.renderInBrowserProvider = new MappedProvider(renderInBrowserSource, mainExecutor, 14);
        // renderHolder and userHolder are built straight over the main executor with no separate
        // source. userHolder is added to the list as a collection.
        this.renderHolder = new BindingTransformer(mainExecutor, 22);
        BindingTransformer consentConfigSource = new BindingTransformer(parentComponent.renderInBrowserStoreProvider, 24);
        this.consentConfigProvider = new MappedProvider(consentConfigSource, mainExecutor, 10);
        BindingTransformer networkSource = new BindingTransformer(storage, 20);
        this.networkHolder = new WrappedProvider(networkSource, parentComponent.networkConfigProvider, jsonParser, mainExecutor, 13);
        ProviderFactory sessionStateSource = new ProviderFactory(appContextNode, 26);
        this.sessionStateProvider = new MappedProvider(sessionStateSource, mainExecutor, 15);
        // extraValueParam's only use: wrapped as a constant, then lazily, then mapped with the
        // main executor.
        ConstantProvider extraValue = ConstantProvider.of(extraValueParam);
        LazyProvider adIdSource = new LazyProvider(extraValue, 3);
        this.adIdProvider = new MappedProvider(adIdSource, mainExecutor, 4);
        CombineProvider measurementSource = new CombineProvider(parentComponent.measurementClientProvider, this.configWrapper, sizedPool, 19);
        this.measurementProvider = new MappedProvider(measurementSource, mainExecutor, 5);
        this.userHolder = new BindingTransformer(mainExecutor, 21);
        BindingTransformer webViewSource = new BindingTransformer(parentComponent.clockProvider, 23);
        this.webViewProvider = new MappedProvider(webViewSource, mainExecutor, 9);
        ReplayProvider cookieStoreSource = new ReplayProvider(this.configWrapper, 4);
        this.cookieStoreProvider = new MappedProvider(cookieStoreSource, mainExecutor, 8);
        Provider timer = this.timerProvider;
        // Reuses the timer alias, the same object as timerProvider.
        MultiProvider lifecycleSource = new MultiProvider(this.configWrapper, parentComponent.lifecycleObserverProvider, timer);
        this.lifecycleProvider = new MappedProvider(lifecycleSource, mainExecutor, 0);
        ProviderFactory policySource = new ProviderFactory(appContextNode, 19);
        this.policyProvider = new NamedProvider(policySource, parentComponent.policyStoreProvider, jsonParser, 1);
        MixProvider layoutSource = new MixProvider(appContextNode, this.configWrapper, clientInfo);
        this.layoutProvider = new MappedProvider(layoutSource, mainExecutor, 13);
        SignalMapper registrySource = new SignalMapper(clientInfo, 1);
        this.rendererRegistry = new WrappedProvider(registrySource, parentComponent.registryStoreProvider, jsonParser, mainExecutor, 14);
        ProviderFactory bidSource = new ProviderFactory(appContextNode, 24);
        // Added to the binding list through addCollection, one of only two collection entries
        // there.
        this.bidProvider = new MappedProvider(bidSource, appContextNode, 7);
        FlagProvider auctionSource = new FlagProvider(appContextNode, parentComponent.bidStoreProvider, 6);
        this.auctionProvider = new WrappedProvider(auctionSource, parentComponent.auctionStoreProvider, jsonParser, mainExecutor, 16);
        ProviderFactory timeoutSource = new ProviderFactory(appContextNode, 20);
        this.timeoutProvider = new MappedProvider(timeoutSource, mainExecutor, 3);
        // sharedProvider pairs the cache store with a combine of cache store, flags and
        // configWrapper. It is the base of schedulerHolder and of six KeyedProvider nodes using 21
        // through 26.
        Provider sharedSource = Provider.of(new CombineProvider(cacheStore, flags, this.configWrapper, 4));
        this.sharedProvider = Provider.of(new PairProvider(cacheStore, sharedSource, 8));
        this.schedulerHolder = new DelayProvider(this.sharedProvider, 21);
        Provider threadPool = parentComponent.threadPoolProvider;
        // Takes nine inputs, including mProvider, networkProvider and the delayed shared provider.
        // All of them are assigned above.
        this.loaderProvider = new CoreProvider(appContextNode, this.schedulerHolder, parentComponent.loaderConfigProvider, this.sharedProvider, this.mProvider, this.configWrapper, this.networkProvider, parentComponent.sessionConfigProvider, threadPool);
        this.contextProvider = new MultiProvider(cacheStore, this.configWrapper, threadPool, 1);
        this.viewProvider = new WrapProvider(this.optionsMap);
        ConfigSource sdkSource = new ConfigSource(adConfigParam, 0);
        this.sdkProvider = new IndexedProvider(25, sdkSource);
        this.stringHolder = new LazyProvider(this.settingsHolder, 4);
        this.eventBusProvider = new ScopedProvider(this.configWrapper, flags, 29);
        // The background source joins the parent's background executor, app context, configWrapper
        // and thread pool. It is then paired with the main executor before joining the list.
        Provider backgroundSource = Provider.of(new FilterProvider(parentComponent.backgroundExecutorProvider, appContextNode, this.configWrapper, threadPool));
        PairProvider backgroundBinding = new PairProvider(backgroundSource, mainExecutor, 23);
        this.assetProvider = Provider.of(new BindingTransformer(deviceInfo, 18));
        // Built with the adConfig alias and the timer alias, both of which are existing fields.
        CoreProvider mediaSource = new CoreProvider(mainExecutor, sizedPool, parentComponent.mediaConfigProvider, adConfig, this.configWrapper, this.assetProvider, deviceInfo, parentComponent.mediaStoreProvider, timer);
        PairProvider cacheTimerBinding = new PairProvider(this.cacheProvider, timer, 28);
        BinaryProvider storageBinding = new BinaryProvider(appContextNode, storage, mainExecutor, 1);
        // mediaProvider is read by gatedBinding and later by the topics setting entry.
        this.mediaProvider = new ProviderFactory(appContextNode, 18);
        GatedProvider gatedBinding = new GatedProvider(parentComponent.preferencesProvider, appContextNode, mainExecutor, this.mediaProvider, this.configWrapper, clientInfo, 7);
        // 42 single entries and 2 collection entries, matching the builder arguments. Entries
        // follow the order the nodes were created above, ending with the parent's extra binding
        // and four locally built nodes.
        ProviderListBuilder bindingListBuilder = ProviderList.builder(42, 2);
        bindingListBuilder.add(this.bannerProvider);
        bindingListBuilder.add(this.interstitialProvider);
        bindingListBuilder.add(this.appOpenProvider);
        bindingListBuilder.add(this.nativeProvider);
        bindingListBuilder.add(this.videoProvider);
        bindingListBuilder.add(this.rewardProvider);
        bindingListBuilder.add(this.inAppProvider);
        bindingListBuilder.add(this.consentProvider);
        bindingListBuilder.add(this.privacyProvider);
        bindingListBuilder.add(this.topicsProvider);
        bindingListBuilder.add(this.appMeasurementProvider);
        bindingListBuilder.add(this.cookieProvider);
        bindingListBuilder.add(this.inspectorProvider);
        bindingListBuilder.add(this.gestureProvider);
        bindingListBuilder.add(this.testModeProvider);
        bindingListBuilder.add(this.renderInBrowserProvider);
        bindingListBuilder.add(this.renderHolder);
        bindingListBuilder.add(this.consentConfigProvider);
        bindingListBuilder.add(this.networkHolder);
        bindingListBuilder.add(this.sessionStateProvider);
        bindingListBuilder.add(this.adIdProvider);
        bindingListBuilder.add(this.measurementProvider);
        bindingListBuilder.addCollection(this.userHolder);
        bindingListBuilder.add(this.webViewProvider);
        bindingListBuilder.add(this.cookieStoreProvider);
        bindingListBuilder.add(this.lifecycleProvider);
        bindingListBuilder.add(this.policyProvider);
        bindingListBuilder.add(this.layoutProvider);
        bindingListBuilder.add(this.rendererRegistry);
        bindingListBuilder.addCollection(this.bidProvider);
        bindingListBuilder.add(this.auctionProvider);
        bindingListBuilder.add(this.timeoutProvider);
        bindingListBuilder.add(this.loaderProvider);
        bindingListBuilder.add(this.contextProvider);
        bindingListBuilder.add(this.viewProvider);
        bindingListBuilder.add(this.sdkProvider);
        bindingListBuilder.add(this.stringHolder);
        bindingListBuilder.add(this.eventBusProvider);
        bindingListBuilder.add(backgroundBinding);
        bindingListBuilder.add(parentComponent.extraBindingProvider);
        bindingListBuilder.add(mediaSource);
        bindingListBuilder.add(cacheTimerBinding);
        bindingListBuilder.add(storageBinding);
        bindingListBuilder.add(gatedBinding);
        ProviderList bindingList = bindingListBuilder.build();
        Provider idStore = parentComponent.idStoreProvider;
        // loggerProvider wraps the parent's id store. It is shared by the binding source,
        // settingsProvider, displayProvider, the renderer loader and the network renderer.
        this.loggerProvider = Provider.of(new BoxProvider(idStore, 3));
        // The whole 44-entry binding list reaches adManagerProvider only through this node,
        // together with the logger and the parent's analytics provider.
        WrappedProvider bindingSource = new WrappedProvider(appContextNode, bindingList, this.loggerProvider, parentComponent.analyticsProvider, 19);
        // keyProvider feeds keyBinding here and ddProvider at the end of the constructor.
        this.keyProvider = Provider.of(new WrappedProvider(cacheStore, parentComponent.sessionConfigProvider, this.configWrapper, this.cacheProvider, 3));
        Provider keyBinding = Provider.of(new KeyedProvider(this.keyProvider, 28));
        // One collection entry and no single entries, so the merged list holds only keyBinding.
        ProviderListBuilder keyListBuilder = ProviderList.builder(0, 1);
        keyListBuilder.addCollection(keyBinding);
        ProviderList keyList = keyListBuilder.build();
        Provider keyMerge = Provider.of(new MergeProvider(keyList, 16));
        // Gathers twelve inputs, among them the request provider, the binding source, keyMerge and
        // timerProvider. Every one must be built before this line.
        this.adManagerProvider = new LoaderProvider(this.adRequestProvider, clientInfo, parentComponent.scriptRunnerProvider, this.dataStore, parentComponent.scriptContextProvider, this.adLoaderProvider, preferences, this.signalProvider, bindingSource, this.configWrapper, keyMerge, this.timerProvider);
        FactoryProvider adLoaderSource = new FactoryProvider(appContextNode, this.adManagerProvider, this.fallbackProvider, this.storageProvider, preferences);
        // adLoaderHolder is read twice, by adLoaderBinding for the overlay list and by eventRouter
        // at the end.
        this.adLoaderHolder = Provider.of(new ScopedProvider(adLoaderSource, preferences, 26));
        Provider adLoaderBinding = Provider.of(new BindingTransformer(this.adLoaderHolder, 16));
        // Five single entries and two collection entries: eventHolder and clockProvider go in as
        // collections. The overlay is then scoped over the raw appContextParam.
        ProviderListBuilder overlayListBuilder = ProviderList.builder(5, 2);
        overlayListBuilder.add(this.sessionHolder);
        overlayListBuilder.add(this.derivedConfigProvider);
        overlayListBuilder.add(this.pipelineWrapper);
        overlayListBuilder.addCollection(this.eventHolder);
        overlayListBuilder.addCollection(this.clockProvider);
        overlayListBuilder.add(this.dispatcherHolder);
        overlayListBuilder.add(adLoaderBinding);
        ProviderList overlayList = overlayListBuilder.build();
        this.adOverlayProvider = Provider.of(new ScopedProvider(appContextParam, overlayList, 12));
        KeyedProvider sharedBinding = new KeyedProvider(this.sharedProvider, 25);
        Provider configBinding = Provider.of(new FunctionProvider(this.configProvider, 22));
        Provider clock = parentComponent.clockProvider;
        Provider networkState = parentComponent.networkStateProvider;
        // selectBinding takes seven inputs, including the parent's network state, id store and
        // clock.
        Provider selectBinding = Provider.of(new SelectProvider(appContextNode, this.configWrapper, clientInfo, preferences, networkState, idStore, clock));
        Provider selectDelay = Provider.of(new DelayProvider(selectBinding, 18));
        Provider adapterStore = parentComponent.adapterStoreProvider;
        // The parent's adapter store is delayed directly, with no local source node.
        Provider adapterDelay = Provider.of(new DelayProvider(adapterStore, 16));
        Provider pipelineBinding = Provider.of(new FunctionProvider(this.pipelineProvider, 23));
        BindingTransformer eventBinding = new BindingTransformer(this.eventProvider, 4);
        ContextBinder contextBinding = new ContextBinder(appContextParam, 11);
        BindingTransformer dispatcherBinding = new BindingTransformer(this.dispatcherProvider, 10);
        Provider rendererConfig = parentComponent.rendererConfigProvider;
        FlagProvider rendererFlag = new FlagProvider(appContextNode, rendererConfig, 5);
        Provider rendererFlagBinding = Provider.of(new IndexedProvider(22, rendererFlag));
        Provider analytics = parentComponent.analyticsProvider;
        this.webProvider = Provider.of(new FlagProvider(appContextNode, analytics, 4));
        Provider webBinding = Provider.of(new BindingTransformer(this.webProvider, 13));
        Provider readerBinding = Provider.of(new ReadProvider(clipWrapperParam, 0));
        // Nine single entries and two collection entries. mapProvider built from them is read by
        // settingsProvider and by the network binding.
        ProviderListBuilder mapListBuilder = ProviderList.builder(9, 2);
        mapListBuilder.add(sharedBinding);
        mapListBuilder.add(configBinding);
        mapListBuilder.add(selectDelay);
        mapListBuilder.add(adapterDelay);
        mapListBuilder.add(pipelineBinding);
        mapListBuilder.addCollection(eventBinding);
        mapListBuilder.addCollection(contextBinding);
        mapListBuilder.add(dispatcherBinding);
        mapListBuilder.add(rendererFlagBinding);
        mapListBuilder.add(webBinding);
        mapListBuilder.add(readerBinding);
        ProviderList mapList = mapListBuilder.build();
        this.mapProvider = new MergeProvider(mapList, 11);
        Provider uiHandler = parentComponent.uiHandlerProvider;
        // Takes ten inputs, including mapProvider, loggerProvider, networkProvider and the
        // parent's UI handler.
        this.settingsProvider = new CompositeProvider(parentComponent.componentInstance, appContextNode, clientInfo, this.configWrapper, AppUtils.sizedPool, this.loggerProvider, this.networkProvider, mainExecutor, uiHandler, this.mapProvider);
        IndexedProvider npaSetting = new IndexedProvider(3, parentComponent.appMeasurementFactory);
        KeyedProvider inspectorServerSetting = new KeyedProvider(clock, 7);
        // Two string-keyed setting entries go into the primary map and nine into the secondary
        // map. rendererMapProvider scopes the two maps together.
        ProviderMapBuilder primaryBuilder = ProviderMap.builder(2);
        primaryBuilder.put("setAppMeasurementNPA", npaSetting);
        primaryBuilder.put("setInspectorServerData", inspectorServerSetting);
        ProviderMap primarySettings = primaryBuilder.build();
        KeyedProvider cookieSetting = new KeyedProvider(this.adConfigProvider, 9);
        KeyedProvider renderInBrowserSetting = new KeyedProvider(parentComponent.renderInBrowserStoreProvider, 8);
        // Both opt-out settings are SettingProvider nodes over preferences, with 0 and 1. Only the
        // first is wrapped with Provider.of.
        Provider urlOptOutSetting = Provider.of(new SettingProvider(preferences, 0));
        SettingProvider verticalOptOutSetting = new SettingProvider(preferences, 1);
        ProviderFactory consentConfigSetting = new ProviderFactory(appContextNode, 7);
        KeyedProvider inspectorGestureSetting = new KeyedProvider(clock, 6);
        KeyedProvider testModeSetting = new KeyedProvider(clock, 10);
        SingleValue privacyApiSetting = SingleProvider.of(AppUtils2.cachePool);
        IndexedProvider topicsSetting = new IndexedProvider(2, this.mediaProvider);
        ProviderMapBuilder secondaryBuilder = ProviderMap.builder(9);
        secondaryBuilder.put("setCookie", cookieSetting);
        secondaryBuilder.put("setRenderInBrowser", renderInBrowserSetting);
        secondaryBuilder.put("contentUrlOptedOutSetting", urlOptOutSetting);
        secondaryBuilder.put("contentVerticalOptedOutSetting", verticalOptOutSetting);
        secondaryBuilder.put("setAppMeasurementConsentConfig", consentConfigSetting);
        secondaryBuilder.put("setInspectorGesture", inspectorGestureSetting);
        secondaryBuilder.put("setTestMode", testModeSetting);
        secondaryBuilder.put("setPrivacyPreservingApiConsent", privacyApiSetting);
        secondaryBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsSetting);
        ProviderMap secondarySettings = secondaryBuilder.build();
        this.rendererMapProvider = new ScopedProvider(primarySettings, secondarySettings, 1);
        // transportSource is consumed only by the scheduler source. transportProvider is assigned
        // next and is also passed on to the recursive renderer and rendererRouter.
        TripleProvider transportSource = new TripleProvider(parentComponent.transportConfigProvider, parentComponent.transportClientProvider, analytics, 4);
        this.transportProvider = Provider.of(new ScopedProvider(adConfigParam, this.cacheProvider, 10));
        FactoryProvider schedulerSource = new FactoryProvider(schedulerParam, cacheStore, transportSource, this.transportProvider, uiHandler);
        Provider transport = this.transportProvider;
        // scheduled wraps the scheduler source once. The same wrapper is read by the ads manager,
        // the recursive renderer, the route and the renderer loader.
        Provider scheduled = Provider.of(schedulerSource);
        ConfigSource adsConfig = new ConfigSource(adConfigParam, 3);
        Provider defaultObjects = Provider.of(ObjectsUtil.INSTANCE);
        this.adsManagerProvider = Provider.of(new CoreProvider(scheduled, clientInfo, this.schedulerHolder, parentComponent.loaderConfigProvider, appContextNode, adsConfig, defaultObjects, cacheStore, parentComponent.backgroundExecutorProvider));
        // Wraps this component while its later fields are still unassigned. configChoice, the
        // first-party source, the third-party replace and the custom renderer all receive this
        // wrapper.
        ConstantProvider selfInstance = ConstantProvider.wrap(self);
        ChoiceProvider configChoice = new ChoiceProvider(adConfig, selfInstance, 5);
        PairProvider assetPair = new PairProvider(this.assetProvider, deviceInfo, 22);
        Provider rendererStore = parentComponent.rendererStoreProvider;
        WrappedProvider rtbRenderer = new WrappedProvider(this.adRequestProvider, rendererStore, configChoice, assetPair, 1);
        this.displayProvider = Provider.of(new BinaryProvider(appContextNode, mainExecutor, this.loggerProvider, 0));
        this.tokenHolder = new ReadProvider(clipWrapperParam, 2);
        ReadProvider reader = this.tokenHolder;
        // The token chain takes twelve arguments, including displayProvider, requestFactory and
        // the tokenHolder reader. It feeds only the first-party source.
        Provider tokenChain = Provider.of(new ChainProvider(adConfig, parentComponent.backgroundExecutorProvider, this.displayProvider, clientInfo, parentComponent.tokenStoreProvider, this.requestFactory, reader, parentComponent.tokenConfigProvider, parentComponent.tokenClientProvider, analytics, parentComponent.tokenCacheProvider, 3));
        Provider adConfigCombine = Provider.of(new CombineProvider(adConfig, clientInfo, this.configWrapper, 5));
        Provider rendererFactory = parentComponent.rendererFactoryProvider;
        SelectProvider firstPartySource = new SelectProvider(selfInstance, adConfig, rendererFactory, tokenChain, this.configWrapper, adConfigCombine, this.networkProvider, 3);
        IndexedProvider firstPartyRenderer = new IndexedProvider(9, firstPartySource);
        ConfigSource recursiveConfig = new ConfigSource(adConfigParam, 5);
        HandlerFactory recursiveHandler = new HandlerFactory(handlerSourceParam, 1);
        ContextBinder recursiveContext = new ContextBinder(appContextParam, 14);
        TaggedFactory recursiveTag = new TaggedFactory(taggedHolderParam, 1);
        Provider recursiveReader = Provider.of(new ReadProvider(clipWrapperParam, 1));
        // The recursive renderer takes ten inputs and reuses reader, rendererProvider, scheduled
        // and transport. A second ReadProvider over clipWrapperParam, with 1, is built just above
        // for it.
        CompositeProvider recursiveRenderer = new CompositeProvider(parentComponent.componentInstance, recursiveConfig, recursiveHandler, recursiveContext, recursiveTag, reader, this.rendererProvider, recursiveReader, scheduled, transport);
        ReplaceProvider thirdPartyReplace = new ReplaceProvider(adConfig, selfInstance, rendererFactory, 0);
        WrappedProvider thirdPartyRenderer = new WrappedProvider(this.adRequestProvider, rendererStore, parentComponent.thirdPartyRendererProvider, thirdPartyReplace, 11);
        // The switcher holds the same recursive and third-party instances that are also put in the
        // renderer map under their own names. Each of those two objects is therefore reachable
        // through two keys.
        ScopedProvider rendererSwitcher = new ScopedProvider(recursiveRenderer, thirdPartyRenderer, 7);
        HandlerFactory customHandler = new HandlerFactory(handlerSourceParam, 0);
        FactoryProvider customRenderer = new FactoryProvider(adConfig, selfInstance, this.adRequestProvider, rendererStore, customHandler);
        // Six named entries. RecursiveRendererSwitcher refers to two of the other entries' objects
        // rather than copies.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(6);
        rendererBuilder.put("RtbRendererBanner", rtbRenderer);
        rendererBuilder.put("FirstPartyRendererBanner", firstPartyRenderer);
        rendererBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
        rendererBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererBuilder.put("CustomRenderer", customRenderer);
        rendererBuilder.put("RecursiveRendererBanner", recursiveRenderer);
        ProviderMap rendererMap = rendererBuilder.build();
        this.rendererMapHolder = Provider.of(new IndexedProvider(11, rendererMap));
        // The route and the loader both read rendererMapHolder. The route is then passed into the
        // loader as its eleventh argument.
        RouterProvider rendererRoute = new RouterProvider(mainExecutor, this.rendererMapHolder, scheduled, this.adsManagerProvider, 2);
        LoaderProvider rendererLoader = new LoaderProvider(appContextNode, this.adRequestProvider, scheduled, this.adOverlayProvider, this.adsManagerProvider, uiHandler, this.rendererMapHolder, mainExecutor, transport, this.loggerProvider, rendererRoute, this.networkProvider);
        KeyedProvider sharedRendererBinding = new KeyedProvider(this.sharedProvider, 26);
        Provider configRendererBinding = Provider.of(new FunctionProvider(this.configProvider, 20));
        ProviderListBuilder rendererListBuilder = ProviderList.builder(2, 0);
        rendererListBuilder.add(sharedRendererBinding);
        rendererListBuilder.add(configRendererBinding);
        ProviderList rendererList = rendererListBuilder.build();
        Provider rendererMerge = Provider.of(new MergeProvider(rendererList, 15));
        // A constant holding null, passed as one of rendererRouter's inputs.
        ConstantProvider emptyInstance = ConstantProvider.of(null);
        ProviderFactory networkFactory = new ProviderFactory(appContextNode, 14);
        IndexedProvider networkAdapter = new IndexedProvider(23, parentComponent.networkAdapterProvider);
        // The casts to BaseProvider select which FactoryProvider constructor Java binds to.
        // Dropping them can change the chosen overload or make the call ambiguous.
        FactoryProvider networkSourceFactory = new FactoryProvider((BaseProvider) appContextNode, (BaseProvider) parentComponent.networkConfigStoreProvider, (BaseProvider) networkAdapter, parentComponent.networkClientProvider, idStore, 8);
        // networkSourceFactory is shared by networkScope and networkConfigScope.
        ScopedProvider networkScope = new ScopedProvider(networkFactory, networkSourceFactory, 24);
        BindingTransformer adConfigTransform = new BindingTransformer(this.adConfigProvider, 15);
        ScopedProvider networkConfigScope = new ScopedProvider(adConfigTransform, networkSourceFactory, 22);
        GatedProvider networkRenderer = new GatedProvider(appContextNode, this.configWrapper, networkConfigScope, mainExecutor, this.fallbackProvider, this.loggerProvider, 3);
        // A single "Network" entry goes into the registry, which is then scoped with mapProvider.
        LinkedHashMap networkMap = MapHelper.newLinkedHashMap(1);
        networkMap.put("Network", networkRenderer);
        RegistryMap networkRegistry = new RegistryMap(networkMap);
        ScopedProvider networkBinding = new ScopedProvider(networkRegistry, this.mapProvider, 23);
        // The last aggregating node, with eleven inputs. It joins settingsProvider,
        // rendererMapProvider, the renderer loader, rendererMerge, the null constant,
        // networkScope, adManagerProvider, the network binding and transport.
        this.rendererRouter = Provider.of(new ChainProvider(this.settingsProvider, this.configWrapper, this.adRequestProvider, this.rendererMapProvider, rendererLoader, rendererMerge, emptyInstance, networkScope, this.adManagerProvider, networkBinding, transport));
        Provider event = this.eventProvider;
        this.adViewHolder = new BindingTransformer(event, 2);
        this.emptyProvider = new PoolHolder(19);
        Provider shared = this.sharedProvider;
        // contextHolder, bundleHolder, sizeProvider and gmsProvider, together with sharedBinding
        // and sharedRendererBinding, are the six KeyedProvider nodes over sharedProvider.
        this.contextHolder = new KeyedProvider(shared, 22);
        this.eventSinkHolder = new BindingTransformer(event, 0);
        this.threadProvider = new ContextBinder(appContextParam, 5);
        this.tokenProvider = new ConfigSource(adConfigParam, 1);
        this.handlerProvider = new ContextBinder(appContextParam, 10);
        this.bundleHolder = new KeyedProvider(shared, 21);
        Provider configRef = this.configProvider;
        // connectionProvider, viewabilityProvider and linkProvider complete the FunctionProvider
        // nodes over configProvider, using 17, 19 and 21.
        this.connectionProvider = Provider.of(new FunctionProvider(configRef, 17));
        this.adSizeHolder = new BindingTransformer(event, 6);
        this.looperProvider = new ContextBinder(appContextParam, 1);
        this.sizeProvider = new KeyedProvider(shared, 23);
        this.viewabilityProvider = Provider.of(new FunctionProvider(configRef, 19));
        this.clickHolder = new BindingTransformer(event, 7);
        this.executorProvider = new ContextBinder(appContextParam, 4);
        this.nullProvider = new PoolHolder(23);
        this.emptyProviderB = new PoolHolder(25);
        this.dispatchProvider = new ContextBinder(appContextParam, 13);
        this.gmsProvider = Provider.of(new KeyedProvider(shared, 24));
        this.ddProvider = Provider.of(new KeyedProvider(this.keyProvider, 27));
        this.linkProvider = Provider.of(new FunctionProvider(configRef, 21));
        this.pageProvider = Provider.of(new FunctionProvider(this.pipelineProvider, 25));
        this.sharedMemoryProvider = Provider.of(new BindingTransformer(this.webProvider, 12));
        this.eventRouter = Provider.of(new BindingTransformer(this.adLoaderHolder, 17));
        this.taskProvider = new ContextBinder(appContextParam, 9);
        this.defaultProvider = new PoolHolder(21);
        BindingTransformer optionsEvent = new BindingTransformer(event, 5);
        ContextBinder optionsContext = new ContextBinder(appContextParam, 12);
        // No single entries and two collection entries: the event transformer with 5 and the
        // context binder with 12.
        ProviderListBuilder optionsListBuilder = ProviderList.builder(0, 2);
        optionsListBuilder.addCollection(optionsEvent);
        optionsListBuilder.addCollection(optionsContext);
        ProviderList optionsList = optionsListBuilder.build();
        this.viewOptionsProvider = Provider.of(new MergeProvider(optionsList, 14));
        this.queueProvider = new ContextBinder(appContextParam, 0);
        this.fallbackSupplier = new PoolHolder(26);
        this.stateProvider = new ContextBinder(appContextParam, 3);
        this.factoryHolder = new TaggedFactory(taggedHolderParam, 0);
        // This is the only use of componentModuleParam. Unlike the other BindingTransformer instances
        // over eventProvider, this one takes a module rather than an int.
        this.versionHolder = new BindingTransformer(componentModuleParam, this.eventProvider);
        this.scopeProvider = new ContextBinder(appContextParam, 6);
        // Uses the PoolHolder constructor that takes the app context, unlike the other PoolHolder
        // fields, which are built from an int.
        this.identityProvider = new PoolHolder(appContextParam);
        this.jobProvider = new ContextBinder(appContextParam, 15);
        this.mainProvider = new ContextBinder(appContextParam, 7);
        this.sessionHolderB = new BindingTransformer(this.dispatcherProvider, 9);
        this.flagHolder = new TaggedFactory(taggedHolderParam, 2);
        ContextBinder flagContext = new ContextBinder(appContextParam, 8);
        // No single entries and one collection entry, so the merged flag list holds only the
        // context binder with 8.
        ProviderListBuilder flagListBuilder = ProviderList.builder(0, 1);
        flagListBuilder.addCollection(flagContext);
        ProviderList flagList = flagListBuilder.build();
        this.flagProvider = Provider.of(new MergeProvider(flagList, 7));
        this.lazySupplier = new PoolHolder(24);
        this.lazySupplierB = new PoolHolder(22);
    }
}
