package com.pridalia.touchbanking;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.util.Modules;
import com.pridalia.restclient.RestSSLPinningConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import static org.junit.Assert.assertEquals;

/**
 * Blank input on the login screens is refused before any request: the login form (LoginFragment's LoginPresenterImpl
 * over LoginPresenter) marks a blank user name and password EMPTY and doesn't log in; the app code screen
 * (AppCodeFragment's SignInPresenter) marks a blank code invalid and doesn't sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlankLoginInputTest {

    private final List<String> calls = new ArrayList<>();
    private Injector previous;

    /** The screen: records what the presenter shows on it. */
    private <T> T screen(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }

    @Before
    public void startInjector() {
        previous = ServiceLocator.getKernel();
        // As MobilitiApplication.onCreate builds it, up to its hidden system-service name; the certificate pins,
        // which the settings hold under hidden keys, are left empty.
        MobilitiApplication app = new MobilitiApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        ServiceLocator.setKernel(Guice.createInjector(Modules.override(new ModuleFactory().createModules(app))
                .with(binder -> binder.bind(RestSSLPinningConfiguration.class)
                        .toInstance(new CertificatePinningConfiguration(null, null)))));
        ServiceLocator.getInstance(MobilitiDataAdapter.class).setCtx(app);
    }

    @After
    public void restoreInjector() { ServiceLocator.setKernel(previous); }

    @Test
    public void blankUserNameAndPasswordAreRefused() {
        LoginPresenterImpl presenter = new LoginPresenterImpl(screen(LoginContract.LoginView2.class));
        presenter.login("   ", "");
        assertEquals(Arrays.asList("showUsernameError[EMPTY]", "showPasswordError[EMPTY]"), calls);
    }

    @Test
    public void blankAppCodeIsRefused() {
        SignInPresenter presenter = new SignInPresenter(screen(LoginContract.AppCodeView.class));
        presenter.onUsernameChanged("  ");
        presenter.onUsernameChanged("acme");
        presenter.signIn(" ");
        assertEquals(Arrays.asList("showAppCodeValidity[false]", "showAppCodeValidity[true]",
                "showAppCodeValidity[false]"), calls);
    }
}
