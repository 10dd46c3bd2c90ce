package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import nl.melleRa.config.AppApplication;
import nl.melleRa.ui.widgets.StyledButton;
import nl.melleRa.ui.widgets.StyledSearchView;
import nl.melleRa.ui.widgets.StyledTextInputEditText;
import nl.melleRa.ui.widgets.StyledTextInputLayout;
import nl.melleRa.ui.widgets.StyledTextView;
import nl.melleRa.services.healthcare.UpdateHealthCareService;
import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment;
import nl.melleRa.features.content.thuisarts.presentation.details.ThuisartsDetailsFragment;
import nl.melleRa.features.content.thuisarts.presentation.list.ThuisartsListFragment;
import nl.melleRa.views.hospital.info.HospitalFragment;
import nl.melleRa.views.hospital.update.HospitalSwitchActivity;
import nl.melleRa.views.main.MainNavigationActivity;
import nl.melleRa.views.mygeneralpractitioner.MyGeneralPractitionerFragment;
import nl.melleRa.views.serviceandcontact.ServiceAndContactFragment;
import nl.melleRa.views.startup.StartupActivity;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The application's component, written by hand like the rest of the generated code. One instance
 * serves every scope: the builders of the activity, fragment, view, service and view-model
 * components hand it back, and each inject method builds what its target needs from the target
 * itself and the singletons held here.
 */
public final class AppComponent implements GeneratedComponent,
        SingletonComponent,
        ActivityRetainedComponent,
        ActivityComponent,
        FragmentComponent,
        ViewComponent,
        ViewWithFragmentComponent,
        ServiceComponent,
        ViewModelComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        ApplicationInjector,
        MainNavigationActivityInjector,
        StartupActivityInjector,
        StyledButtonInjector,
        StyledTextViewInjector,
        StyledTextInputLayoutInjector,
        StyledTextInputEditTextInjector,
        SearchViewBinder,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HospitalFragmentInjector,
        HospitalSwitchActivityInjector,
        UpdateHealthCareServiceInjector,
        MyGeneralPractitionerFragmentInjector,
        FragmentInjector,
        ThuisartsListComponent,
        ThuisartsDetailsFragmentInjector,
        PharmacyDetailsComponent {

    private final Application application;

    private final AppModule appModule = new AppModule();

    private TypeFaceProvider typeFaceProvider;

    private ScreenTracker screenTracker;
    private SharedPreferences preferences;
    private GeneralPreferences generalPreferences;
    private DataSettings dataSettings;
    private Moshi moshi;
    private AuthenticationApi authenticationApi;
    private AuthenticationRepository authenticationRepository;
    private BdApi bdApi;
    private EncryptionService encryptionService;
    private DeviceInfoRepository deviceInfoRepository;
    private ServerStatusRepository serverStatusRepository;
    private ErrorReporter errorReporter;
    private SelectionHolder pushNotificationInfoRepository;
    private ApiRepository apiRepository;
    private AppInfoSource appInfoSource;
    private HealthCareDataRepository healthCareDataRepository;
    private HealthCareRemoteSource healthCareRemoteSource;
    private ThuisartsSubjectsRepository thuisartsSubjectsRepository;

    AppComponent(Application application) {
        this.application = application;
    }

    // Singletons, made on first use.

    public synchronized ScreenTracker screenTracker() {
        if (screenTracker == null) {
            screenTracker = new ScreenTracker(application);
        }
        return screenTracker;
    }

    public synchronized TypeFaceProvider typeFaceProvider() {
        if (typeFaceProvider == null) {
            typeFaceProvider = new TypeFaceProvider(application);
        }
        return typeFaceProvider;
    }

    public synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = appModule.getPreferences(application);
        }
        return preferences;
    }

    public synchronized GeneralPreferences generalPreferences() {
        if (generalPreferences == null) {
            generalPreferences = new GeneralPreferences(preferences());
        }
        return generalPreferences;
    }

    public synchronized DataSettings dataSettings() {
        if (dataSettings == null) {
            dataSettings = new DataSettings(application);
        }
        return dataSettings;
    }

    public synchronized Moshi moshi() {
        if (moshi == null) {
            moshi = appModule.provideRetrofit();
        }
        return moshi;
    }

    /** The sign-on calls, on a client without AuthInterceptor. */
    public synchronized AuthenticationApi authenticationApi() {
        if (authenticationApi == null) {
            authenticationApi = retrofit(new OkHttpClient()).create(AuthenticationApi.class);
        }
        return authenticationApi;
    }

    public synchronized AuthenticationRepository authenticationRepository() {
        if (authenticationRepository == null) {
            authenticationRepository = new SessionAuthRepository(application, authenticationApi(), dataSettings());
        }
        return authenticationRepository;
    }

    /** The backend's calls: retried when the server can't be reached, with the session cookie. */
    public synchronized BdApi bdApi() {
        if (bdApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(appModule.provideRetryPolicy())
                    .addInterceptor(new AuthInterceptor(authenticationRepository()))
                    .build();
            bdApi = retrofit(client).create(BdApi.class);
        }
        return bdApi;
    }

    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(dataSettings().getBaseUrl() + "/")
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi()))
                .build();
    }

    public synchronized EncryptionService encryptionService() {
        if (encryptionService == null) {
            encryptionService = new EncryptionService(new EncryptionHelper(dataSettings().getServerPublicKey()));
        }
        return encryptionService;
    }

    public synchronized DeviceInfoRepository deviceInfoRepository() {
        if (deviceInfoRepository == null) {
            deviceInfoRepository = new DeviceInfoRepository(preferences());
        }
        return deviceInfoRepository;
    }

    public synchronized ServerStatusRepository serverStatusRepository() {
        if (serverStatusRepository == null) {
            serverStatusRepository = new ServerStatusRepository();
        }
        return serverStatusRepository;
    }

    public synchronized ErrorReporter errorReporter() {
        if (errorReporter == null) {
            errorReporter = new ErrorReporter();
        }
        return errorReporter;
    }

    public synchronized SelectionHolder pushNotificationInfoRepository() {
        if (pushNotificationInfoRepository == null) {
            pushNotificationInfoRepository = new PushNotificationStore(preferences());
        }
        return pushNotificationInfoRepository;
    }

    public synchronized ApiRepository apiRepository() {
        if (apiRepository == null) {
            apiRepository = new SecureDeviceService(errorReporter(), dataSettings(), deviceInfoRepository(),
                    encryptionService(), moshi(), serverStatusRepository(), pushNotificationInfoRepository());
        }
        return apiRepository;
    }

    public synchronized AppInfoSource appInfoSource() {
        if (appInfoSource == null) {
            appInfoSource = new AppInfoRepositoryImpl(application, apiRepository(), bdApi(), dataSettings(),
                    authenticationRepository(), generalPreferences());
        }
        return appInfoSource;
    }

    // Hospital and health content.

    public synchronized HealthCareDataRepository healthCareDataRepository() {
        if (healthCareDataRepository == null) {
            healthCareDataRepository = new SharedPrefsHealthCareCache(preferences());
        }
        return healthCareDataRepository;
    }

    public synchronized HealthCareRemoteSource healthCareRemoteSource() {
        if (healthCareRemoteSource == null) {
            healthCareRemoteSource = new HealthCareRemoteSource(application, bdApi(), apiRepository(), dataSettings());
        }
        return healthCareRemoteSource;
    }

    public synchronized ThuisartsSubjectsRepository thuisartsSubjectsRepository() {
        if (thuisartsSubjectsRepository == null) {
            thuisartsSubjectsRepository = new ThuisartsSubjectsRepository(application, bdApi(), apiRepository());
        }
        return thuisartsSubjectsRepository;
    }

    public PharmacyInfoRepository pharmacyInfoRepository() {
        return new PharmacyInfoRepository(application, bdApi(), apiRepository());
    }

    public GetAllHealthCareInstitutions getAllHealthCareInstitutions() {
        return new GetAllHealthCareInstitutions(healthCareRemoteSource());
    }

    // Injectors.

    @Override
    public void inject(AppApplication application) {
    }

    @Override
    public void injectMainNavigationActivity(MainNavigationActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        activity.presenter = new MainNavigationPresenter();
    }

    @Override
    public void injectStartupActivity(StartupActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
    }

    @Override
    public void injectStyledButton(StyledButton button) {
        button.typeFaceProvider = typeFaceProvider();
    }

    @Override
    public void injectStyledTextView(StyledTextView view) {
        view.typeFaceProvider = typeFaceProvider();
    }

    @Override
    public void injectStyledTextInputLayout(StyledTextInputLayout layout) {
        layout.typeFaceProvider = typeFaceProvider();
    }

    @Override
    public void injectStyledTextInputEditText(StyledTextInputEditText editText) {
        editText.typeFaceProvider = typeFaceProvider();
    }

    @Override
    public void bind(StyledSearchView view) {
        view.typeFaceProvider = typeFaceProvider();
    }

    // Hospital and health content.

    @Override
    public void injectHospitalFragment(HospitalFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        // No navigator yet: HospitalNavigator opens the conversation screen, which is not in the build.
        fragment.presenter = new HealthCarePresenter(fragment, null,
                new HealthCareInfoViewModel(healthCareDataRepository(), healthCareRemoteSource()));
    }

    @Override
    public void injectHospitalSwitchActivity(HospitalSwitchActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        activity.getAllHealthCareInstitutions = getAllHealthCareInstitutions();
    }

    @Override
    public void injectUpdateHealthCareService(UpdateHealthCareService service) {
        service.getAllHealthCareInstitutions = getAllHealthCareInstitutions();
        service.saveSelectedHealthCareInstitution = new SaveSelectedHealthCareInstitution(application, bdApi(),
                apiRepository(), healthCareDataRepository());
    }

    @Override
    public void injectMyGeneralPractitionerFragment(MyGeneralPractitionerFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.presenter = new MyGeneralPractitionerPresenter(fragment);
        fragment.resource = new ItemResources(application);
    }

    @Override
    public void inject(ServiceAndContactFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.presenter = new ServiceAndContactPresenter(fragment);
        fragment.resource = new ItemResources(application);
    }

    @Override
    public void inject(ThuisartsListFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        fragment.presenter = new ThuisartsListPresenter(fragment, thuisartsSubjectsRepository(), fragment);
    }

    @Override
    public void injectThuisartsDetailsFragment(ThuisartsDetailsFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        fragment.presenter = new ThuisartsDetailsPresenter(fragment, thuisartsSubjectsRepository(), fragment,
                typeFaceProvider());
    }

    @Override
    public void injectPharmacyDetailsFragment(PharmacyDetailsFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        fragment.clickNavigation = new ClickNavigation(fragment);
        fragment.presenter = new MedicineDetailPresenter(fragment, new MedicineDetailNavigator(fragment),
                fragment.clickNavigation, new PharmacyInfoProvider(pharmacyInfoRepository()),
                new SessionTimeoutPresenter(fragment.requireActivity()));
    }

    // Hilt's entry points: every child component is this one.

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new Builder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return new RetainedLifecycleImpl();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new Builder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new Builder();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new Builder();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new Builder();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new Builder();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Collections.<Class<?>, Boolean>emptyMap(), new Builder());
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return Collections.emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /** No @DisableFragmentGetContextFix is bound: Hilt's fragments keep their default. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** Builds each child component: the instance it is given is passed to the inject methods instead. */
    private final class Builder implements ActivityRetainedComponentBuilder, ActivityComponentBuilder,
            FragmentComponentBuilder, ViewComponentBuilder, ViewWithFragmentComponentBuilder,
            ServiceComponentBuilder, ViewModelComponentBuilder {

        @Override
        public Builder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public Builder activity(Activity activity) {
            return this;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            return this;
        }

        @Override
        public Builder view(View view) {
            return this;
        }

        @Override
        public Builder service(Service service) {
            return this;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public AppComponent build() {
            return AppComponent.this;
        }
    }
}
