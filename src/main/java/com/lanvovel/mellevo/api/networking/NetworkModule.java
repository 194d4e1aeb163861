/*
 * Dagger module that wires the app's networking layer. provideCall builds the single Retrofit, and
 * every service interface is created from it with retrofit.create, so all of them share the base
 * URL, cache and interceptor. Each Network wrapper provider receives its service interface from
 * Dagger and pairs it with the activity passed to the constructor, except NetworkStation and
 * NetworkNotification, which are built from the activity alone. Every provider is @Singleton, so
 * within one component each object is built once and later requests get the same instance.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.service.BonusHistoryService;
import com.lanvovel.mellevo.api.service.BonusService;
import com.lanvovel.mellevo.api.service.ButaBarService;
import com.lanvovel.mellevo.api.service.ChangeNameCardService;
import com.lanvovel.mellevo.api.service.CoffeeService;
import com.lanvovel.mellevo.api.service.FAQService;
import com.lanvovel.mellevo.api.service.FeedbackService;
import com.lanvovel.mellevo.api.service.FingerprintService;
import com.lanvovel.mellevo.api.service.FuelService;
import com.lanvovel.mellevo.api.service.GPayService;
import com.lanvovel.mellevo.api.service.LoginService;
import com.lanvovel.mellevo.api.service.MailService;
import com.lanvovel.mellevo.api.service.NotificationService;
import com.lanvovel.mellevo.api.service.PlatekService;
import com.lanvovel.mellevo.api.service.PromoService;
import com.lanvovel.mellevo.api.service.QrService;
import com.lanvovel.mellevo.api.service.RouteService;
import com.lanvovel.mellevo.api.service.ServiceInfoService;
import com.lanvovel.mellevo.api.service.StationService;
import com.lanvovel.mellevo.api.service.UpdateService;
import com.lanvovel.mellevo.api.service.WayforpayService;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Handed to every wrapper at provide time, and because the wrappers are singletons they keep
     * this activity for the component's lifetime.
     */
    private Activity activity;
    /**
     * Read only in provideCall, where it becomes the OkHttp Cache directory.
     */
    private final File cacheFile;
    /**
     * The endpoint root every service is built against; public so other code can read it.
     */
    public final String baseUrl;

    /**
     * Nothing is checked here. Retrofit.Builder.baseUrl throws IllegalArgumentException for a
     * malformed URL or one whose path does not end in '/', so a bad value fails only when
     * provideCall first runs.
     */
    public NetworkModule(final File cacheFile,
                         final String baseUrl,
                         final Activity activity) {
        this.activity = activity;
        this.cacheFile = cacheFile;
        this.baseUrl = baseUrl;
    }

    /**
     * The one Retrofit all services are created from: Gson bodies, RxJava 1 calls, responses
     * cached in cacheFile (10 MB) and each exchange passed through LogInterceptor.
     */
    @Singleton
    @Provides
    public Retrofit provideCall() {
        // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes. The interceptor is added as
        // an application interceptor, so it sees each call once, ahead of the cache.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheFile, 10 * 1024 * 1024))
                .addInterceptor(LogInterceptor.INSTANCE)
                .build();
        // GsonConverterFactory maps bodies to and from model classes. RxJavaCallAdapterFactory
        // lets service methods return rx.Observable, which the wrappers need for subscribeOn and
        // observeOn.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    public LoginService providesLoginService(Retrofit retrofit) {
        return retrofit.create(LoginService.class);
    }

    /**
     * Every wrapper below follows this pattern: Dagger supplies the service from the matching
     * provider, and this method adds the module's activity.
     */
    @Singleton
    @Provides
    public NetworkLogin providesNetworkLogin(LoginService networkService) {
        return new NetworkLogin(networkService, activity);
    }

    @Singleton
    @Provides
    public NetworkStation providesNetworkStation() {
        // Takes no service: unlike most wrappers, it is built from the activity only, so
        // StationService, provided at the end, is not passed in here.
        return new NetworkStation(activity);
    }

    @Singleton
    @Provides
    public RouteService providesRouteService(Retrofit retrofit) {
        return retrofit.create(RouteService.class);
    }

    @Singleton
    @Provides
    public NetworkRoute providesNetworkRoute(RouteService networkService) {
        return new NetworkRoute(networkService, activity);
    }

    @Singleton
    @Provides
    public FeedbackService providesFeedbackService(Retrofit retrofit) {
        return retrofit.create(FeedbackService.class);
    }

    @Singleton
    @Provides
    public NetworkFeedback providesNetworkFeedback(FeedbackService networkService) {
        return new NetworkFeedback(networkService, activity);
    }

    @Singleton
    @Provides
    public FuelService providesFuelService(Retrofit retrofit) {
        return retrofit.create(FuelService.class);
    }

    @Singleton
    @Provides
    public NetworkFuel providesNetworkFuel(FuelService networkService) {
        return new NetworkFuel(networkService, activity);
    }

    @Singleton
    @Provides
    public ButaBarService providesButaBarService(Retrofit retrofit) {
        return retrofit.create(ButaBarService.class);
    }

    @Singleton
    @Provides
    public NetworkButaBar providesNetworkButaBar(ButaBarService networkService) {
        return new NetworkButaBar(networkService, activity);
    }

    @Singleton
    @Provides
    public PlatekService providesPlatekService(Retrofit retrofit) {
        return retrofit.create(PlatekService.class);
    }

    @Singleton
    @Provides
    public NetworkPlastek providesPlatekPromo(PlatekService networkService) {
        // Dagger binds by return type, so injection sites ask for NetworkPlastek whatever this
        // method is called.
        return new NetworkPlastek(networkService, activity);
    }

    @Singleton
    @Provides
    public QrService providesQRTypeService(Retrofit retrofit) {
        return retrofit.create(QrService.class);
    }

    @Singleton
    @Provides
    public NetworkQRType providesQRType(QrService networkService) {
        return new NetworkQRType(networkService, activity);
    }

    @Singleton
    @Provides
    public CoffeeService providesCoffeeService(Retrofit retrofit) {
        return retrofit.create(CoffeeService.class);
    }

    @Singleton
    @Provides
    public NetworkCoffee providesNetworkCoffee(CoffeeService networkService) {
        return new NetworkCoffee(networkService, activity);
    }

    @Singleton
    @Provides
    public FingerprintService providesFingerprintService(Retrofit retrofit) {
        return retrofit.create(FingerprintService.class);
    }

    @Singleton
    @Provides
    public NetworkFingerprint providesNetworkFingerprint(FingerprintService networkService) {
        return new NetworkFingerprint(networkService, activity);
    }

    @Singleton
    @Provides
    public NetworkNotification providesNetworkNotification() {
        // Like NetworkStation, it is built from the activity alone, and NotificationService is
        // created separately rather than handed to it here.
        return new NetworkNotification(activity);
    }

    @Singleton
    @Provides
    public ServiceInfoService providesServiceInfoService(Retrofit retrofit) {
        return retrofit.create(ServiceInfoService.class);
    }

    @Singleton
    @Provides
    public NetworkServiceInfo providesNetworkServiceInfo(ServiceInfoService networkService) {
        return new NetworkServiceInfo(networkService, activity);
    }

    @Singleton
    @Provides
    public FAQService providesFAQService(Retrofit retrofit) {
        return retrofit.create(FAQService.class);
    }

    @Singleton
    @Provides
    public NetworkFAQ providesFAQInfo(FAQService networkService) {
        return new NetworkFAQ(networkService, activity);
    }

    @Singleton
    @Provides
    public UpdateService providesUpdateService(Retrofit retrofit) {
        return retrofit.create(UpdateService.class);
    }

    @Singleton
    @Provides
    public NetworkUpdate providesUpdate(UpdateService networkService) {
        return new NetworkUpdate(networkService, activity);
    }

    @Singleton
    @Provides
    public ChangeNameCardService providesChangeCardNameService(Retrofit retrofit) {
        return retrofit.create(ChangeNameCardService.class);
    }

    @Singleton
    @Provides
    public NetworkChangeNameCard providesChangeCardName(ChangeNameCardService networkService) {
        return new NetworkChangeNameCard(networkService, activity);
    }

    @Singleton
    @Provides
    public BonusService providesBonusService(Retrofit retrofit) {
        return retrofit.create(BonusService.class);
    }

    @Singleton
    @Provides
    public NetworkBonusCard providesBonus(BonusService networkService) {
        return new NetworkBonusCard(networkService, activity);
    }

    @Singleton
    @Provides
    public MailService providesMailService(Retrofit retrofit) {
        return retrofit.create(MailService.class);
    }

    @Singleton
    @Provides
    public NetworkMail providesMail(MailService networkService) {
        return new NetworkMail(networkService, activity);
    }

    @Singleton
    @Provides
    public BonusHistoryService providesBonusHistoryService(Retrofit retrofit) {
        return retrofit.create(BonusHistoryService.class);
    }

    @Singleton
    @Provides
    public NetworkBonusHistory providesBonusHistory(BonusHistoryService networkService) {
        return new NetworkBonusHistory(networkService, activity);
    }

    @Singleton
    @Provides
    public PromoService providesPromoService(Retrofit retrofit) {
        return retrofit.create(PromoService.class);
    }

    @Singleton
    @Provides
    public NetworkPromo providesNetworkPromo(PromoService promoService) {
        return new NetworkPromo(promoService, activity);
    }

    @Singleton
    @Provides
    public WayforpayService providesWayForPayService(Retrofit retrofit) {
        return retrofit.create(WayforpayService.class);
    }

    @Singleton
    @Provides
    public NetworkWayForPay providesNetworkWayForPay(WayforpayService wayforpayService) {
        // The wayforpayService parameter name has no effect on wiring, because Dagger resolves the
        // argument by its type.
        return new NetworkWayForPay(wayforpayService, activity);
    }

    @Singleton
    @Provides
    public GPayService providesGPayService(Retrofit retrofit) {
        return retrofit.create(GPayService.class);
    }

    @Singleton
    @Provides
    public NetworkGpay providesGPay(GPayService gPayService) {
        return new NetworkGpay(gPayService, activity);
    }

    @Singleton
    @Provides
    public NotificationService providesNotificationService(Retrofit retrofit) {
        // This service and StationService are offered for injection on their own, and no provider
        // in this module takes either one as a parameter.
        return retrofit.create(NotificationService.class);
    }

    @Singleton
    @Provides
    public StationService providesStationService(Retrofit retrofit) {
        return retrofit.create(StationService.class);
    }

}
