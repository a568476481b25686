package nz.co.lorvario.phone;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.util.Modules;
import com.pridalia.touchbanking.AccessTokenApi;
import com.pridalia.touchbanking.EventReporter;
import com.pridalia.touchbanking.ModuleFactory;
import com.pridalia.touchbanking.DialogService;
import com.pridalia.touchbanking.TouchBankingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.lorvario.phone.login.LoginActivity;
import nz.co.lorvario.phone.login.SplashscreenActivity;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The start as far as it runs: the manifest's launcher is the splash screen, and the injector that
 * MobilitiApplication builds from ModuleFactory starts without an error and serves what the splash asks for;
 * the login screen that the splash opens goes on to a fallback screen when it is given no destination.
 * (MobilitiApplication.onCreate itself stops at a hidden system-service name; see the README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartTest {

    @Test
    public void launcherIsTheSplashAndTheAppsModulesStart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashscreenActivity.class.getName(), launch.getComponent().getClassName());

        Injector injector = Guice.createInjector(new ModuleFactory().createModules(new MobilitiApplication()));
        assertNotNull(injector.getBinding(AccessTokenApi.class));
        assertNotNull(injector.getBinding(EventReporter.class));
        assertNotNull(injector.getBinding(DialogService.class));
        assertNotNull(injector.getInstance(MobilitiDataAdapter.class));
    }

    @Test
    public void loginScreenOpenedWithoutADestinationGoesOnWithItsFallback() { // LoginActivity.onResume
        Injector previous = ServiceLocator.getKernel();
        MobilitiApplication app = new MobilitiApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        List<Context> startupDialogs = new ArrayList<>(); // shown once the screen has navigated
        ServiceLocator.setKernel(Guice.createInjector(Modules.override(new ModuleFactory().createModules(app)).with(b -> b
                .bind(TouchBankingController.class).toInstance(new TouchBankingController(app) {
                    @Override public void showStartupDialogs(Context context) { startupDialogs.add(context); }
                }))));
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
            login.onResume(); // alone: the login form that it then shows needs the settings that the start never loads here
            assertEquals(Collections.singletonList(login), startupDialogs);
        } finally {
            ServiceLocator.setKernel(previous);
        }
    }
}
