package com.telvebex.android;

import com.telvebex.android.rest.NewClient;
import com.telvebex.android.rest.RestClient;
import com.telvebex.stubserver.StandInServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric as the app's host: like a device, it installs the manifest's content providers
 * (FirebaseInitProvider) before MyApplication.onCreate runs, and the app's server is the
 * stand-in on 127.0.0.1, fresh for each test.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // One server for the process, seen alike from the runner and from inside the sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.telvebex.stubserver")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        StandInServer server = StandInServer.get();
        server.reset();
        // Set before super.beforeTest so that both URLs are in place when the Application is
        // created.
        System.setProperty(RestClient.BASE_URL_SETTING, server.baseUrl());
        System.setProperty(NewClient.ADS_URL_SETTING, server.baseUrl());
        // Each test has a new Application: the SDK's download singletons, the app's database, the
        // view models' factory (which holds the Application that the database is opened with), the
        // download notification (which holds the last screen it was shown from) and the last
        // download told complete, made once a process on a device, start afresh with it rather
        // than keep the last test's.
        for (String[] singleton : new String[][]{
                {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"},
                {"com.telvebex.android.Utils.CustomNotification", "customNotification"},
                {"com.telvebex.android.Utils.Constants", "ForWorkAround", ""},
                {"com.lansarex.ott.instaplaysdk.DRM.DRMoffline.InstaDownloader", "sSoleInstance"},
                {"com.lansarex.ott.instaplaysdk.DRM.DRMoffline.InstaDrmDownloadHelper", "sSoleInstance"},
                {"com.lansarex.ott.instaplaysdk.DRM.DRMoffline.InstaDrmDownloadHelper", "downloadManager"},
                {"com.telvebex.android.Database.AppDatabase", "instance"},
                {"com.telvebex.android.repository.BookMarkRepo", "ourInstance"}}) {
            // Each class is loaded through the sandbox's class loader, since those are the copies
            // the app uses; the runner's own copies would hold separate statics.
            Field field = sandbox.getRobolectricClassLoader().loadClass(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            // An entry with a third element stores that value instead of null, so ForWorkAround
            // becomes an empty string while the rest are nulled.
            field.set(null, singleton.length > 2 ? singleton[2] : null);
        }
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The method is found by reflection on the environment object's runtime class and must be
        // called before super.beforeTest, which creates the Application and so installs the
        // providers.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // ButterKnife turns clicks off until the main looper next runs; a test that ends first
        // would leave them off for the next one, which a device never sees.
        Field clicksEnabled = sandbox.getRobolectricClassLoader().loadClass("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
    }
}
