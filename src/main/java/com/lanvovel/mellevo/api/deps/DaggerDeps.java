/*
 * Wires network client objects into beans. A NetworkModule supplies one Retrofit instance, which
 * feeds a per-feature service, and each service feeds a matching network object that the inject
 * methods place into a bean's fields. An instance can only be made through Builder, which must be
 * given a NetworkModule before build. initialize sets up cached providers in dependency order and
 * creates nothing itself, so objects appear only when an inject call first asks for them. All
 * providers belong to one DaggerDeps instance, so beans injected through the same instance share
 * the same Retrofit, services and network objects.
 */
package com.lanvovel.mellevo.api.deps;

import com.lanvovel.mellevo.api.networking.NetworkBonusCard;
import com.lanvovel.mellevo.api.networking.NetworkButaBar;
import com.lanvovel.mellevo.api.networking.NetworkChangeNameCard;
import com.lanvovel.mellevo.api.networking.NetworkCoffee;
import com.lanvovel.mellevo.api.networking.NetworkFAQ;
import com.lanvovel.mellevo.api.networking.NetworkFeedback;
import com.lanvovel.mellevo.api.networking.NetworkFingerprint;
import com.lanvovel.mellevo.api.networking.NetworkFuel;
import com.lanvovel.mellevo.api.networking.NetworkLogin;
import com.lanvovel.mellevo.api.networking.NetworkMail;
import com.lanvovel.mellevo.api.networking.NetworkModule;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvideCallFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesBonusFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesBonusHistoryServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesBonusServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesButaBarServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesChangeCardNameFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesChangeCardNameServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesCoffeeServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesFAQInfoFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesFAQServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesFeedbackServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesFingerprintServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesFuelServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesLoginServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesMailFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesMailServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkButaBarFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkCoffeeFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkFeedbackFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkFingerprintFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkFuelFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkLoginFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkNotificationFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkRouteFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkServiceInfoFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesNetworkStationFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesPlatekPromoFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesPlatekServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesQRTypeFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesQRTypeServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesRouteServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesServiceInfoServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesUpdateFactory;
import com.lanvovel.mellevo.api.networking.NetworkModule_ProvidesUpdateServiceFactory;
import com.lanvovel.mellevo.api.networking.NetworkNotification;
import com.lanvovel.mellevo.api.networking.NetworkPlastek;
import com.lanvovel.mellevo.api.networking.NetworkQRType;
import com.lanvovel.mellevo.api.networking.NetworkRoute;
import com.lanvovel.mellevo.api.networking.NetworkServiceInfo;
import com.lanvovel.mellevo.api.networking.NetworkStation;
import com.lanvovel.mellevo.api.networking.NetworkUpdate;
import com.lanvovel.mellevo.api.service.BonusHistoryService;
import com.lanvovel.mellevo.api.service.BonusService;
import com.lanvovel.mellevo.api.service.ButaBarService;
import com.lanvovel.mellevo.api.service.ChangeNameCardService;
import com.lanvovel.mellevo.api.service.CoffeeService;
import com.lanvovel.mellevo.api.service.FAQService;
import com.lanvovel.mellevo.api.service.FeedbackService;
import com.lanvovel.mellevo.api.service.FingerprintService;
import com.lanvovel.mellevo.api.service.FuelService;
import com.lanvovel.mellevo.api.service.LoginService;
import com.lanvovel.mellevo.api.service.MailService;
import com.lanvovel.mellevo.api.service.PlatekService;
import com.lanvovel.mellevo.api.service.QrService;
import com.lanvovel.mellevo.api.service.RouteService;
import com.lanvovel.mellevo.api.service.ServiceInfoService;
import com.lanvovel.mellevo.api.service.UpdateService;
import com.lanvovel.mellevo.bean.ProvideBeanCoffee;
import com.lanvovel.mellevo.bean.ProvideBeanUpdate;
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard;
import com.lanvovel.mellevo.bean.ProviderBeanChangeCardName;
import com.lanvovel.mellevo.bean.ProviderBeanFAQ;
import com.lanvovel.mellevo.bean.ProviderBeanFingerprint;
import com.lanvovel.mellevo.bean.ProviderBeanMail;
import com.lanvovel.mellevo.bean.ProviderBeanQRType;
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek;
import com.lanvovel.mellevo.bean.butabar.BeanButaBar_MembersInjector;
import com.lanvovel.mellevo.bean.butabar.ProviderBeanButaBar;
import com.lanvovel.mellevo.bean.core.BeanBonus_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanChangeCardName_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanCoffee_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanFAQ_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanFeedback;
import com.lanvovel.mellevo.bean.core.BeanFeedback_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanFingerprint_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanFuel;
import com.lanvovel.mellevo.bean.core.BeanFuel_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanMail_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanMap;
import com.lanvovel.mellevo.bean.core.BeanMap_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanNotification;
import com.lanvovel.mellevo.bean.core.BeanNotification_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanPlastek;
import com.lanvovel.mellevo.bean.core.BeanPlastek_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanQRType_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanRegisterUser;
import com.lanvovel.mellevo.bean.core.BeanRegisterUser_MembersInjector;
import com.lanvovel.mellevo.bean.core.BeanUpdate_MembersInjector;
import com.lanvovel.mellevo.bean.service.ProviderBeanServiceAdapter;
import com.lanvovel.mellevo.bean.service.ProviderBeanServiceAdapter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements Deps. Each field below holds a provider wrapped by DoubleCheck, so the first get()
 * builds the value through a NetworkModule factory and every later get() returns that same object
 * for as long as this instance lives.
 */
public final class DaggerDeps implements Deps {
  /**
   * Root of the service chains: each *Service provider below is given this provider and pulls the
   * one cached Retrofit from it on its first get(), so all services share a single Retrofit.
   */
  private Provider<Retrofit> provideCallProvider;

  /**
   * Service and network providers mostly come in pairs. The service provider is built on the
   * Retrofit provider and the network provider beside it is built on that service provider, so the
   * first request for a network object builds its service, and Retrofit too if nothing built it
   * yet.
   */
  private Provider<LoginService> providesLoginServiceProvider;

  private Provider<NetworkLogin> providesNetworkLoginProvider;

  /**
   * Unlike the paired providers, this one is built from the NetworkModule alone, with no service
   * or Retrofit provider behind it. Its single cached instance goes to both BeanMap and
   * ProviderBeanServiceAdapter.
   */
  private Provider<NetworkStation> providesNetworkStationProvider;

  private Provider<RouteService> providesRouteServiceProvider;

  private Provider<NetworkRoute> providesNetworkRouteProvider;

  private Provider<FeedbackService> providesFeedbackServiceProvider;

  private Provider<NetworkFeedback> providesNetworkFeedbackProvider;

  private Provider<FuelService> providesFuelServiceProvider;

  private Provider<NetworkFuel> providesNetworkFuelProvider;

  private Provider<ButaBarService> providesButaBarServiceProvider;

  private Provider<NetworkButaBar> providesNetworkButaBarProvider;

  private Provider<PlatekService> providesPlatekServiceProvider;

  /**
   * Yields the NetworkPlastek object and is built on the PlatekService provider. The one cached
   * instance is given to both BeanPlastek and ProviderBeanRegisterPlastek.
   */
  private Provider<NetworkPlastek> providesPlatekPromoProvider;

  private Provider<QrService> providesQRTypeServiceProvider;

  private Provider<NetworkQRType> providesQRTypeProvider;

  private Provider<CoffeeService> providesCoffeeServiceProvider;

  private Provider<NetworkCoffee> providesNetworkCoffeeProvider;

  private Provider<FingerprintService> providesFingerprintServiceProvider;

  private Provider<NetworkFingerprint> providesNetworkFingerprintProvider;

  /**
   * Like the station provider, this is built from the NetworkModule alone, so the notification
   * chain does not go through the Retrofit provider.
   */
  private Provider<NetworkNotification> providesNetworkNotificationProvider;

  private Provider<ServiceInfoService> providesServiceInfoServiceProvider;

  private Provider<NetworkServiceInfo> providesNetworkServiceInfoProvider;

  private Provider<FAQService> providesFAQServiceProvider;

  /**
   * Yields the NetworkFAQ object built on the FAQService provider; ProviderBeanFAQ is its only
   * consumer in this class.
   */
  private Provider<NetworkFAQ> providesFAQInfoProvider;

  private Provider<UpdateService> providesUpdateServiceProvider;

  private Provider<NetworkUpdate> providesUpdateProvider;

  private Provider<ChangeNameCardService> providesChangeCardNameServiceProvider;

  /**
   * Yields the NetworkChangeNameCard object built on the ChangeNameCardService provider.
   */
  private Provider<NetworkChangeNameCard> providesChangeCardNameProvider;

  private Provider<BonusService> providesBonusServiceProvider;

  private Provider<NetworkBonusCard> providesBonusProvider;

  private Provider<MailService> providesMailServiceProvider;

  private Provider<NetworkMail> providesMailProvider;

  /**
   * Holds the BonusHistoryService that is built from the shared Retrofit provider on its first
   * get().
   */
  private Provider<BonusHistoryService> providesBonusHistoryServiceProvider;

  /**
   * Private, so build is the only way to create an instance, and build has already rejected a
   * missing NetworkModule. initialize then reads builder.networkModule directly.
   */
  private DaggerDeps(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call. Separate builders produce separate DaggerDeps instances,
   * and those instances share no cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together and never calls get(), so no module factory runs here. Order
   * matters because each create call captures the provider field as it is at that moment.
   * provideCallProvider must be assigned before any service provider, and each service provider
   * before its network provider. Otherwise the factory would hold a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck so the module's Retrofit is built once. DoubleCheck locks during the
    // first get(), so two threads asking at the same time still receive the same object.
    this.provideCallProvider =
        DoubleCheck.provider(NetworkModule_ProvideCallFactory.create(builder.networkModule));
    // Worked chain: the first inject(BeanRegisterUser) calls providesNetworkLoginProvider.get(),
    // which calls this provider's get(), which calls provideCallProvider.get(). Later injections
    // find all three objects already cached and build nothing.
    this.providesLoginServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesLoginServiceFactory.create(
                builder.networkModule, provideCallProvider));
    // Depends on the login service provider, so it must come after the assignment above.
    this.providesNetworkLoginProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkLoginFactory.create(
                builder.networkModule, providesLoginServiceProvider));
    // Takes no other provider, so its place in this sequence does not matter.
    this.providesNetworkStationProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkStationFactory.create(builder.networkModule));
    // Route service reuses the same Retrofit provider; if login was injected first, the Retrofit
    // is already built and only the RouteService is new.
    this.providesRouteServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesRouteServiceFactory.create(
                builder.networkModule, provideCallProvider));
    // The route network object is the only part of BeanMap's dependencies that reaches Retrofit.
    this.providesNetworkRouteProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkRouteFactory.create(
                builder.networkModule, providesRouteServiceProvider));
    this.providesFeedbackServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesFeedbackServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesNetworkFeedbackProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkFeedbackFactory.create(
                builder.networkModule, providesFeedbackServiceProvider));
    this.providesFuelServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesFuelServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesNetworkFuelProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkFuelFactory.create(
                builder.networkModule, providesFuelServiceProvider));
    this.providesButaBarServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesButaBarServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesNetworkButaBarProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkButaBarFactory.create(
                builder.networkModule, providesButaBarServiceProvider));
    this.providesPlatekServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesPlatekServiceFactory.create(
                builder.networkModule, provideCallProvider));
    // Built on the Platek service provider assigned just above; the resulting NetworkPlastek is
    // shared by two bean types.
    this.providesPlatekPromoProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesPlatekPromoFactory.create(
                builder.networkModule, providesPlatekServiceProvider));
    this.providesQRTypeServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesQRTypeServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesQRTypeProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesQRTypeFactory.create(
                builder.networkModule, providesQRTypeServiceProvider));
    this.providesCoffeeServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesCoffeeServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesNetworkCoffeeProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkCoffeeFactory.create(
                builder.networkModule, providesCoffeeServiceProvider));
    this.providesFingerprintServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesFingerprintServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesNetworkFingerprintProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkFingerprintFactory.create(
                builder.networkModule, providesFingerprintServiceProvider));
    // Second provider that needs only the module; moving it earlier or later has no effect.
    this.providesNetworkNotificationProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkNotificationFactory.create(builder.networkModule));
    this.providesServiceInfoServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesServiceInfoServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesNetworkServiceInfoProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkServiceInfoFactory.create(
                builder.networkModule, providesServiceInfoServiceProvider));
    this.providesFAQServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesFAQServiceFactory.create(
                builder.networkModule, provideCallProvider));
    // Pairs with the FAQ service provider above.
    this.providesFAQInfoProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesFAQInfoFactory.create(
                builder.networkModule, providesFAQServiceProvider));
    this.providesUpdateServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesUpdateServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesUpdateProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesUpdateFactory.create(
                builder.networkModule, providesUpdateServiceProvider));
    this.providesChangeCardNameServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesChangeCardNameServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesChangeCardNameProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesChangeCardNameFactory.create(
                builder.networkModule, providesChangeCardNameServiceProvider));
    this.providesBonusServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesBonusServiceFactory.create(
                builder.networkModule, provideCallProvider));
    // Network bonus object built on the bonus service provider, which must therefore be assigned
    // first.
    this.providesBonusProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesBonusFactory.create(
                builder.networkModule, providesBonusServiceProvider));
    this.providesMailServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesMailServiceFactory.create(
                builder.networkModule, provideCallProvider));
    this.providesMailProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesMailFactory.create(
                builder.networkModule, providesMailServiceProvider));
    // Assigned last; no provider in this class is built on it, so nothing depends on where it
    // sits.
    this.providesBonusHistoryServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesBonusHistoryServiceFactory.create(
                builder.networkModule, provideCallProvider));
  }

  /**
   * Each public inject passes the bean to a private method that sets its fields and returns the
   * same instance. The returned value is dropped because the caller already holds the bean.
   */
  @Override
  public void inject(BeanRegisterUser beanRegisterUser) {
    injectBeanRegisterUser(beanRegisterUser);
  }

  /**
   * BeanMap receives two objects from two independent chains, station and route.
   */
  @Override
  public void inject(BeanMap beanMap) {
    injectBeanMap(beanMap);
  }

  @Override
  public void inject(BeanFeedback beanFeedback) {
    injectBeanFeedback(beanFeedback);
  }

  @Override
  public void inject(BeanFuel beanFuel) {
    injectBeanFuel(beanFuel);
  }

  @Override
  public void inject(ProviderBeanButaBar providerBeanButaBar) {
    injectProviderBeanButaBar(providerBeanButaBar);
  }

  /**
   * Handled by the same injector as BeanPlastek, so both bean types end up with one shared
   * NetworkPlastek.
   */
  @Override
  public void inject(ProviderBeanRegisterPlastek providerBeanRegisterPlastek) {
    injectProviderBeanRegisterPlastek(providerBeanRegisterPlastek);
  }

  @Override
  public void inject(BeanPlastek beanPlastek) {
    injectBeanPlastek(beanPlastek);
  }

  @Override
  public void inject(ProviderBeanQRType providerBeanQRType) {
    injectProviderBeanQRType(providerBeanQRType);
  }

  /**
   * Receives the same station object as BeanMap, so either bean sees any state held in it.
   */
  @Override
  public void inject(ProviderBeanServiceAdapter providerBeanServiceAdapter) {
    injectProviderBeanServiceAdapter(providerBeanServiceAdapter);
  }

  @Override
  public void inject(ProvideBeanCoffee provideBeanCoffee) {
    injectProvideBeanCoffee(provideBeanCoffee);
  }

  @Override
  public void inject(ProviderBeanFingerprint providerBeanFingerprint) {
    injectProviderBeanFingerprint(providerBeanFingerprint);
  }

  /**
   * This is the only inject method whose chain does not depend on the Retrofit provider, other
   * than those that need only the station object.
   */
  @Override
  public void inject(BeanNotification beanNotification) {
    injectBeanNotification(beanNotification);
  }

  @Override
  public void inject(ProviderBeanFAQ providerBeanFAQ) {
    injectProviderBeanFAQ(providerBeanFAQ);
  }

  @Override
  public void inject(ProvideBeanUpdate provideBeanUpdate) {
    injectProvideBeanUpdate(provideBeanUpdate);
  }

  @Override
  public void inject(ProviderBeanChangeCardName providerBeanChangeCardName) {
    injectProviderBeanChangeCardName(providerBeanChangeCardName);
  }

  @Override
  public void inject(ProviderBeanBonusCard providerBeanBonusCard) {
    injectProviderBeanBonusCard(providerBeanBonusCard);
  }

  @Override
  public void inject(ProviderBeanMail providerBeanMail) {
    injectProviderBeanMail(providerBeanMail);
  }

  /**
   * The get() here is what first builds the login chain. Every BeanRegisterUser injected through
   * this instance gets the same cached NetworkLogin.
   */
  private BeanRegisterUser injectBeanRegisterUser(BeanRegisterUser instance) {
    BeanRegisterUser_MembersInjector.injectNetworkLogin(
        instance, providesNetworkLoginProvider.get());
    return instance;
  }

  /**
   * Sets two fields. The station get() builds nothing beyond the station object, while the route
   * get() may build RouteService and Retrofit on first use.
   */
  private BeanMap injectBeanMap(BeanMap instance) {
    BeanMap_MembersInjector.injectNetworkStation(instance, providesNetworkStationProvider.get());
    BeanMap_MembersInjector.injectNetworkRoute(instance, providesNetworkRouteProvider.get());
    return instance;
  }

  /**
   * The first call builds FeedbackService and, if needed, Retrofit; later calls reuse them.
   */
  private BeanFeedback injectBeanFeedback(BeanFeedback instance) {
    BeanFeedback_MembersInjector.injectNetworkFeedback(
        instance, providesNetworkFeedbackProvider.get());
    return instance;
  }

  /**
   * Supplies the single cached NetworkFuel built on FuelService.
   */
  private BeanFuel injectBeanFuel(BeanFuel instance) {
    BeanFuel_MembersInjector.injectNetworkFuel(instance, providesNetworkFuelProvider.get());
    return instance;
  }

  /**
   * Sets the field through BeanButaBar_MembersInjector, passing the one cached NetworkButaBar
   * built on ButaBarService.
   */
  private ProviderBeanButaBar injectProviderBeanButaBar(ProviderBeanButaBar instance) {
    BeanButaBar_MembersInjector.injectNetworkButaBar(
        instance, providesNetworkButaBarProvider.get());
    return instance;
  }

  /**
   * Goes through the BeanPlastek injector, exactly like injectBeanPlastek below. Both bean types
   * therefore get the same cached NetworkPlastek, and changing this provider affects both.
   */
  private ProviderBeanRegisterPlastek injectProviderBeanRegisterPlastek(
      ProviderBeanRegisterPlastek instance) {
    BeanPlastek_MembersInjector.injectNetworkPlastek(instance, providesPlatekPromoProvider.get());
    return instance;
  }

  /**
   * Same provider and injector as the register method above, so the two methods stay in step.
   */
  private BeanPlastek injectBeanPlastek(BeanPlastek instance) {
    BeanPlastek_MembersInjector.injectNetworkPlastek(instance, providesPlatekPromoProvider.get());
    return instance;
  }

  /**
   * Passes the cached NetworkQRType built on QrService.
   */
  private ProviderBeanQRType injectProviderBeanQRType(ProviderBeanQRType instance) {
    BeanQRType_MembersInjector.injectNetworkQRType(instance, providesQRTypeProvider.get());
    return instance;
  }

  /**
   * Only the station object is set, and it is the same instance BeanMap receives.
   */
  private ProviderBeanServiceAdapter injectProviderBeanServiceAdapter(
      ProviderBeanServiceAdapter instance) {
    ProviderBeanServiceAdapter_MembersInjector.injectNetworkStation(
        instance, providesNetworkStationProvider.get());
    return instance;
  }

  /**
   * Passes the cached NetworkCoffee built on CoffeeService.
   */
  private ProvideBeanCoffee injectProvideBeanCoffee(ProvideBeanCoffee instance) {
    BeanCoffee_MembersInjector.injectNetworkCoffee(instance, providesNetworkCoffeeProvider.get());
    return instance;
  }

  /**
   * Passes the cached NetworkFingerprint built on FingerprintService; the first call may also
   * build Retrofit.
   */
  private ProviderBeanFingerprint injectProviderBeanFingerprint(
      ProviderBeanFingerprint instance) {
    BeanFingerprint_MembersInjector.injectNetworkFingerprint(
        instance, providesNetworkFingerprintProvider.get());
    return instance;
  }

  /**
   * Passes the NetworkNotification built from the module alone.
   */
  private BeanNotification injectBeanNotification(BeanNotification instance) {
    BeanNotification_MembersInjector.injectNetworkNotification(
        instance, providesNetworkNotificationProvider.get());
    return instance;
  }

  /**
   * Passes the cached NetworkFAQ from the FAQ chain.
   */
  private ProviderBeanFAQ injectProviderBeanFAQ(ProviderBeanFAQ instance) {
    BeanFAQ_MembersInjector.injectNetworkFAQ(instance, providesFAQInfoProvider.get());
    return instance;
  }

  /**
   * Passes the cached NetworkUpdate built on UpdateService.
   */
  private ProvideBeanUpdate injectProvideBeanUpdate(ProvideBeanUpdate instance) {
    BeanUpdate_MembersInjector.injectNetworkUpdate(instance, providesUpdateProvider.get());
    return instance;
  }

  /**
   * The injector method here is named injectChangeNameCard. It receives the object from the
   * change-card-name network provider.
   */
  private ProviderBeanChangeCardName injectProviderBeanChangeCardName(
      ProviderBeanChangeCardName instance) {
    BeanChangeCardName_MembersInjector.injectChangeNameCard(
        instance, providesChangeCardNameProvider.get());
    return instance;
  }

  /**
   * Passes the cached NetworkBonusCard built on BonusService.
   */
  private ProviderBeanBonusCard injectProviderBeanBonusCard(ProviderBeanBonusCard instance) {
    BeanBonus_MembersInjector.injectNetworkBonusCard(instance, providesBonusProvider.get());
    return instance;
  }

  /**
   * Passes the cached NetworkMail built on MailService.
   */
  private ProviderBeanMail injectProviderBeanMail(ProviderBeanMail instance) {
    BeanMail_MembersInjector.injectNetworkMail(instance, providesMailProvider.get());
    return instance;
  }

  /**
   * Collects the one required NetworkModule. build may be called more than once: each call makes a
   * new DaggerDeps with its own cached objects, all drawing on the same module object.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if networkModule was never set, and the message names the
     * module class. This keeps initialize from passing a null module to every factory.
     */
    public Deps build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeps(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException.
     * A second call replaces the stored module. Returns this so calls can be chained before build.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
