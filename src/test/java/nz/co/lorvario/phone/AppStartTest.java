package nz.co.lorvario.phone;

import android.app.Application;
import android.content.Intent;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.pridalia.touchbanking.AccessTokenApi;
import com.pridalia.touchbanking.EventReporter;
import com.pridalia.touchbanking.ModuleFactory;
import com.pridalia.touchbanking.DialogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import nz.co.lorvario.phone.login.SplashscreenActivity;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The start as far as it runs: the manifest's launcher is the splash screen, and the injector that
 * MobilitiApplication builds from ModuleFactory starts without an error and serves what the splash asks for.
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
}
