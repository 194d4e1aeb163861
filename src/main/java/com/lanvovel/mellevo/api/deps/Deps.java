/*
 * Dagger component that wires objects from NetworkModule into the app's bean and provider classes.
 * Callers build it once and then call inject with a bean so that bean's @Inject members get
 * filled. Dagger generates the implementation, by its naming convention DaggerDeps. Because the
 * component is @Singleton, singleton-scoped bindings are shared by every inject call on the same
 * component instance.
 */
package com.lanvovel.mellevo.api.deps;

import com.lanvovel.mellevo.api.networking.NetworkModule;
import com.lanvovel.mellevo.bean.ProvideBeanCoffee;
import com.lanvovel.mellevo.bean.ProvideBeanUpdate;
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard;
import com.lanvovel.mellevo.bean.ProviderBeanChangeCardName;
import com.lanvovel.mellevo.bean.ProviderBeanFAQ;
import com.lanvovel.mellevo.bean.ProviderBeanFingerprint;
import com.lanvovel.mellevo.bean.ProviderBeanMail;
import com.lanvovel.mellevo.bean.ProviderBeanQRType;
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek;
import com.lanvovel.mellevo.bean.butabar.ProviderBeanButaBar;
import com.lanvovel.mellevo.bean.core.BeanFeedback;
import com.lanvovel.mellevo.bean.core.BeanFuel;
import com.lanvovel.mellevo.bean.core.BeanMap;
import com.lanvovel.mellevo.bean.core.BeanNotification;
import com.lanvovel.mellevo.bean.core.BeanPlastek;
import com.lanvovel.mellevo.bean.core.BeanRegisterUser;
import com.lanvovel.mellevo.bean.service.ProviderBeanServiceAdapter;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = NetworkModule.class)
@Singleton
public interface Deps {
    /**
     * Each overload performs members injection for exactly its declared parameter type. Dagger
     * picks the overload by the static type at the call site, so members declared only in a
     * subclass are not filled through these methods.
     */
    void inject(ProvideBeanCoffee provideBeanCoffee);

    void inject(ProvideBeanUpdate provideBeanUpdate);

    void inject(ProviderBeanBonusCard providerBeanBonusCard);

    void inject(ProviderBeanChangeCardName providerBeanChangeCardName);

    void inject(ProviderBeanFAQ providerBeanFAQ);

    void inject(ProviderBeanFingerprint providerBeanFingerprint);

    void inject(ProviderBeanMail providerBeanMail);

    void inject(ProviderBeanQRType providerBeanQR);

    void inject(ProviderBeanRegisterPlastek providerBeanRegisterPlastek);

    void inject(ProviderBeanButaBar providerBeanButaBar);

    void inject(BeanFeedback beanFeedback);

    void inject(BeanFuel beanFuel);

    void inject(BeanMap beanMap);

    void inject(BeanNotification beanNotification);

    void inject(BeanPlastek beanPlastek);

    void inject(BeanRegisterUser beanRegisterUser);

    void inject(ProviderBeanServiceAdapter providerBeanServiceAdapter);
}
