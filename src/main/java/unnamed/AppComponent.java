/*
 * Builds and hands out the app's object graph from one instance that implements the Hilt component
 * and entry-point interfaces together with the app's own injector interfaces. Shared services are
 * created lazily in synchronized accessors, each caching its object in a field, so the first
 * caller builds it and every later caller in the process gets that same object. Accessors without
 * a field return a fresh object on each call, built over those shared singletons. Inject methods
 * fill a screen's, view's or service's fields from the singletons plus helpers built around the
 * target itself. Hilt's child-component builders take their inputs, keep none of them and return
 * this same component, so every scope resolves to the application graph.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;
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
import dagger.hilt.android.flags.FragmentGetContextFix;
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
import nl.melleRa.device.data.SmsCodeRetriever;
import nl.melleRa.features.conversations.presentation.archive.ArchivedConversationListFragment;
import nl.melleRa.features.conversations.presentation.details.patient.ConversationDetailsFragment;
import nl.melleRa.features.conversations.presentation.list.patient.ConversationsFragment;
import nl.melleRa.features.conversations.services.ReplyToConversationService;
import nl.melleRa.features.conversations.services.ResendMessagesService;
import nl.melleRa.features.conversations.services.UpdateConversationService;
import nl.melleRa.features.video.presentation.call.VideoCallActivity;
import nl.melleRa.features.video.presentation.ringing.VideoRingingActivity;
import nl.melleRa.features.video.services.IncomingCallNotifier;
import nl.melleRa.features.video.services.VideoCallService;
import nl.melleRa.pushNotifications.fcm.FirebasePushMessageService;
import nl.melleRa.pushNotifications.pushy.PushyPushMessageReceiver;
import nl.melleRa.ui.widgets.StyledButton;
import nl.melleRa.ui.widgets.StyledSearchView;
import nl.melleRa.ui.widgets.StyledTextInputEditText;
import nl.melleRa.ui.widgets.StyledTextInputLayout;
import nl.melleRa.ui.widgets.StyledTextView;
import nl.melleRa.views.appactivation.AppActivationActivity;
import nl.melleRa.views.applink.AppLinkActivity;
import nl.melleRa.views.login.LoginActivity;
import nl.melleRa.views.pincode.ResetPinCodeActivity;
import nl.melleRa.views.appactivation.acceptterms.AppActivationAcceptTermsFragment;
import nl.melleRa.views.appactivation.confirmmail.AppActivationConfirmMailFragment;
import nl.melleRa.views.appactivation.confirmphone.AppActivationConfirmPhoneFragment;
import nl.melleRa.views.appactivation.deadlock.AppActivationDeadlockFragment;
import nl.melleRa.views.appactivation.finished.AppActivationFinishedFragment;
import nl.melleRa.views.appactivation.loading.AppActivationLoadingFragment;
import nl.melleRa.views.appactivation.password.AppActivationPasswordFragment;
import nl.melleRa.views.appactivation.pincode.AppActivationPinCodeFragment;
import nl.melleRa.views.appactivation.profile.AppActivationProfileFragment;
import nl.melleRa.views.appactivation.reportproblem.AppActivationReportProblemFragment;
import nl.melleRa.views.appactivation.selecthospital.confirm.AppActivationConfirmHospitalFragment;
import nl.melleRa.views.appactivation.selecthospital.select.AppActivationSelectHospitalFragment;
import nl.melleRa.views.appactivation.setupmail.AppActivationSetupMailFragment;
import nl.melleRa.views.appactivation.setupphone.AppActivationSetupPhoneFragment;
import nl.melleRa.views.appactivation.unknown.AppActivationUnknownFragment;
import nl.melleRa.features.authentication.presentation.settings.SettingsFragment;
import nl.melleRa.features.authentication.services.settings.SendSettingsItemService;
import nl.melleRa.views.bottommenu.editprofile.EditProfileFragment;
import nl.melleRa.views.bottommenu.editprofile.email.EditEmailFragment;
import nl.melleRa.views.bottommenu.editprofile.phone.confirm.ConfirmPhoneFragment;
import nl.melleRa.views.bottommenu.editprofile.phone.edit.EditPhoneFragment;
import nl.melleRa.views.bottommenu.profile.ProfileFragment;
import nl.melleRa.services.healthcare.UpdateHealthCareService;
import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment;
import nl.melleRa.features.content.thuisarts.presentation.details.ThuisartsDetailsFragment;
import nl.melleRa.features.content.thuisarts.presentation.list.ThuisartsListFragment;
import nl.melleRa.views.hospital.info.HospitalFragment;
import nl.melleRa.views.hospital.update.HospitalSwitchActivity;
import nl.melleRa.views.activities.content.ImageViewActivity;
import nl.melleRa.views.attachment.general.DownloadAttachmentActivity;
import nl.melleRa.views.attachment.media.ByteArrayPlayer;
import nl.melleRa.views.attachment.media.MediaActivity;
import nl.melleRa.views.attachment.media.MediaPlayerViewModel;
import nl.melleRa.views.attachment.pdf.PdfActivity;
import nl.melleRa.views.main.MainNavigationActivity;
import nl.melleRa.views.mygeneralpractitioner.MyGeneralPractitionerFragment;
import nl.melleRa.views.serviceandcontact.ServiceAndContactFragment;
import nl.melleRa.views.startup.StartupActivity;
import nl.melleRa.views.startup.StartupPresenter;
import nl.melleRa.features.conversations.presentation.image.ShareImageActivity;
import nl.melleRa.features.conversations.services.SendAttachmentToConversationService;
import nl.melleRa.views.conversations.share.ShareAttachmentActivity;
import nl.melleRa.views.picker.CameraMediaTypeActivity;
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
        AppLinkActivityInjector,
        StyledButtonInjector,
        StyledTextViewInjector,
        StyledTextInputLayoutInjector,
        StyledTextInputEditTextInjector,
        SearchViewBinder,
        AppActivationActivityInjector,
        ActivationStepInjector,
        ProfileComponent,
        SetupMailFragmentInjector,
        SetupPhoneFragmentInjector,
        SelectHospitalInjector,
        PasswordFragmentListener,
        PinCodeFragmentInjector,
        AppActivationUnknownInjector,
        ReplyToConversationServiceInjector,
        ResendMessagesServiceInjector,
        UpdateConversationServiceInjector,
        ConversationListFragmentInjector,
        ProfileFragmentInjector,
        EditProfileFragmentInjector,
        MediaPickerBottomSheetComponent,
        EditEmailFragmentInjector,
        EditPhoneComponent,
        ConfirmPhoneComponent,
        SettingsFragmentInjector,
        SettingsServiceInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        VideoCallActivityInjector,
        VideoRingingActivityInjector,
        VideoCallServiceInjector,
        FirebasePushMessageService.ServiceEntryPoint,
        PushyPushMessageReceiverInjector,
        ArchivedConversationListFragmentInjector,
        ConversationDetailsFragmentInjector,
        HospitalFragmentInjector,
        HospitalSwitchActivityInjector,
        UpdateHealthCareServiceInjector,
        MyGeneralPractitionerFragmentInjector,
        FragmentInjector,
        ThuisartsListComponent,
        ThuisartsDetailsFragmentInjector,
        PharmacyDetailsComponent,
        ShareImageActivityInjector,
        ShareAttachmentActivityInjector,
        SendAttachmentToConversationServiceInjector,
        ImageViewActivityInjector,
        DownloadAttachmentActivityInjector,
        MediaActivityInjector,
        PdfActivityInjector,
        LoginActivityInjector,
        ResetPinCodeActivityInjector,
        CameraMediaTypeActivityInjector {

    // Filled lazily in mediaPickerObserver(). The conversation details presenter, the image
    // picker, the profile editor and the media bottom sheet all receive this one observer object.
    private MediaPickerObserver mediaPickerObserver;

    // The Application given at construction, used as the Context for every singleton. It lives as
    // long as the process, so singletons that hold it keep no Activity from being released.
    private final Application application;

    // Created together with the component rather than lazily, because the preferences, Moshi and
    // bdApi() accessors call it directly instead of through a getter of their own.
    private final AppModule appModule = new AppModule();

    // This field and all the fields below start null and are filled on the first call of the
    // synchronized accessor of the same name; each one is written only inside that accessor.
    private TypeFaceProvider typeFaceProvider;

    private ScreenTracker screenTracker;
    private SharedPreferences preferences;
    private GeneralPreferences generalPreferences;
    private DataSettings dataSettings;
    private Moshi moshi;
    private AuthenticationApi authenticationApi;
    private AuthenticationRepository authenticationRepository;
    // Built in bdApi() on a client with the retry policy and AuthInterceptor; most repositories
    // that reach the backend take this one instance.
    private BdApi bdApi;
    private EncryptionService encryptionService;
    private DeviceInfoRepository deviceInfoRepository;
    private ServerStatusRepository serverStatusRepository;
    private ErrorReporter errorReporter;
    // Typed as SelectionHolder but filled with a PushNotificationStore over the shared
    // preferences. SecureDeviceService, the push registrar, the activation loading presenter and
    // the login's token retriever all receive this same instance.
    private SelectionHolder pushNotificationInfoRepository;
    private ApiRepository apiRepository;
    private AppInfoSource appInfoSource;
    private ActivationInfoRepository activationInfoRepository;
    private SmsCodeRetriever smsCodeRetriever;
    private UserSessionDataRepository userSessionDataRepository;
    private FingerprintRepository fingerprintRepository;
    private UserInfoRepository userInfoRepository;
    private HealthCareRemoteSource healthCareRemoteSource;
    private TermsAndConditionInfoRepository termsAndConditionInfoRepository;
    private ConversationRepository conversationRepository;
    private ConversationDataSource conversationDataSource;
    private ConversationUserDataRepository conversationUserDataRepository;
    private ReviewDataRepository reviewDataRepository;
    private HealthCareDataRepository healthCareDataRepository;
    private VideoCallLogRepository videoCallLogRepository;
    private VideoCallDataSource videoCallRepository;
    private VideoCallProvider videoCallProvider;
    private AppEventListener appEventListener;
    private VideoCallContext videoCallContext;
    private PushNotificationProviderData pushNotificationProviderData;
    private PushTokenRegistrar pushTokenRegistrar;
    private LinkPreviewLoader linkPreviewLoader;
    private ThuisartsSubjectsRepository thuisartsSubjectsRepository;

    // Package-private, so only code in this package can create the component. Nothing is built
    // here; each object is made by the first call of its accessor.
    AppComponent(Application application) {
        this.application = application;
    }

    // Singletons, made on first use.

    public synchronized ScreenTracker screenTracker() {
        // Every accessor below repeats this check-then-create step under the component's monitor.
        // Because all of them lock the same AppComponent, two threads cannot build a second copy
        // of any object. Java monitors are reentrant, so an accessor may call other accessors
        // while holding the lock. The price is that a thread building a slow object blocks every
        // other accessor until it finishes.
        if (screenTracker == null) {
            screenTracker = new ScreenTracker(application);
        }
        return screenTracker;
    }

    public synchronized TypeFaceProvider typeFaceProvider() {
        if (typeFaceProvider == null) {
            // Builds its own DyslexicModeSetting over the shared GeneralPreferences. The settings
            // fragment makes a separate DyslexicModeSetting over the same preferences, so the two
            // settings objects read one store.
            typeFaceProvider = new TypeFaceProvider(application, new DyslexicModeSetting(generalPreferences()));
        }
        return typeFaceProvider;
    }

    public synchronized SharedPreferences preferences() {
        if (preferences == null) {
            // The SharedPreferences come from AppModule. General preferences, device info, push
            // info, the PIN store, the health-care cache and conversation user data all wrap this
            // one object.
            preferences = appModule.getPreferences(application);
        }
        return preferences;
    }

    public synchronized GeneralPreferences generalPreferences() {
        if (generalPreferences == null) {
            // Calling preferences() here makes sure the SharedPreferences exist before
            // GeneralPreferences wraps them. On a first call the chain is generalPreferences(),
            // then preferences(), then AppModule.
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
            // The Moshi instance is obtained from AppModule's provideRetrofit(). Both Retrofit
            // instances and SecureDeviceService share it.
            moshi = appModule.provideRetrofit();
        }
        return moshi;
    }

    /** The sign-on calls, on a client without AuthInterceptor. */
    public synchronized AuthenticationApi authenticationApi() {
        if (authenticationApi == null) {
            // Uses a bare OkHttpClient with its own connection pool. Building this on bdApi()
            // would loop: bdApi() needs authenticationRepository(), which needs
            // authenticationApi(). Each field is assigned only after its constructor returns, so
            // the calls would recurse until the stack overflows.
            authenticationApi = retrofit(new OkHttpClient()).create(AuthenticationApi.class);
        }
        return authenticationApi;
    }

    public synchronized AuthenticationRepository authenticationRepository() {
        if (authenticationRepository == null) {
            // Takes authenticationApi() for its calls and is itself needed by bdApi()'s
            // AuthInterceptor. The sign-on client is therefore always built before the first
            // backend client.
            authenticationRepository = new SessionAuthRepository(application, authenticationApi(), dataSettings());
        }
        return authenticationRepository;
    }

    /** The backend's calls: retried when the server can't be reached, with the session cookie. */
    public synchronized BdApi bdApi() {
        if (bdApi == null) {
            // OkHttp runs application interceptors in the order they are added, so the retry
            // policy wraps AuthInterceptor. Each retried attempt therefore goes through
            // AuthInterceptor again. If the two lines were swapped, authentication would sit
            // outside the retries.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(appModule.provideRetryPolicy())
                    .addInterceptor(new AuthInterceptor(authenticationRepository()))
                    .build();
            bdApi = retrofit(client).create(BdApi.class);
        }
        return bdApi;
    }

    private Retrofit retrofit(OkHttpClient client) {
        // Not synchronized itself, but it is called only from authenticationApi() and bdApi(),
        // which already hold the component's lock. Retrofit's builder rejects a base URL whose
        // path does not end in "/", so one is appended: a configured base ".../api" becomes
        // ".../api/", and endpoint paths resolve under it.
        return new Retrofit.Builder()
                .baseUrl(dataSettings().getBaseUrl() + "/")
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi()))
                .build();
    }

    public synchronized EncryptionService encryptionService() {
        if (encryptionService == null) {
            // The server public key is read from DataSettings once, when the helper is made. A key
            // that changes afterwards does not reach this cached service.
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
            // A first call here builds up to seven dependencies, each through its own accessor and
            // all under the same lock. All of them are singletons, so other holders of any of them
            // share the same objects with this repository.
            apiRepository = new SecureDeviceService(errorReporter(), dataSettings(), deviceInfoRepository(),
                    encryptionService(), moshi(), serverStatusRepository(), pushNotificationInfoRepository());
        }
        return apiRepository;
    }

    public synchronized AppInfoSource appInfoSource() {
        if (appInfoSource == null) {
            // Combines both network paths: apiRepository(), which is the SecureDeviceService, and
            // bdApi(), the Retrofit interface. In this component only the startup presenter
            // receives it.
            appInfoSource = new AppInfoRepositoryImpl(application, apiRepository(), bdApi(), dataSettings(),
                    authenticationRepository(), generalPreferences());
        }
        return appInfoSource;
    }

    // Activation.

    public synchronized ActivationInfoRepository activationInfoRepository() {
        if (activationInfoRepository == null) {
            // Every activation step's presenter or use case is given this same repository object,
            // so the steps all work with one instance.
            activationInfoRepository = new OnboardingRepositoryImpl(application, bdApi(), apiRepository(), generalPreferences());
        }
        return activationInfoRepository;
    }

    /** The SMS Retriever's codes. */
    public synchronized SmsCodeRetriever smsCodeRetriever() {
        if (smsCodeRetriever == null) {
            smsCodeRetriever = new SmsCodeRetriever(application);
        }
        return smsCodeRetriever;
    }

    public synchronized UserSessionDataRepository userSessionDataRepository() {
        if (userSessionDataRepository == null) {
            // The PIN store, session checker, profile and settings screens, login and the
            // activation finish step all receive this one session store.
            userSessionDataRepository = new UserSessionStore();
        }
        return userSessionDataRepository;
    }

    /** The PIN on this device. */
    public synchronized FingerprintRepository fingerprintRepository() {
        if (fingerprintRepository == null) {
            // Built over the shared preferences and the session store, so the first call of
            // fingerprintRepository() also creates userSessionDataRepository().
            fingerprintRepository = new DeviceFingerprintPinStore(preferences(), userSessionDataRepository());
        }
        return fingerprintRepository;
    }

    public synchronized UserInfoRepository userInfoRepository() {
        if (userInfoRepository == null) {
            // Combines the error reporter, authentication repository and both backend paths.
            // Profile editing, settings, login, PIN reset and the activation finish step all share
            // it.
            userInfoRepository = new UserRepositoryImpl(errorReporter(), application, authenticationRepository(), bdApi(), apiRepository());
        }
        return userInfoRepository;
    }

    // Hospital and health content.

    public synchronized HealthCareDataRepository healthCareDataRepository() {
        if (healthCareDataRepository == null) {
            // The health-care cache sits on the shared SharedPreferences. The conversation
            // repository, the hospital screen, login and the health-care update service all
            // receive this same cache.
            healthCareDataRepository = new SharedPrefsHealthCareCache(preferences());
        }
        return healthCareDataRepository;
    }

    public synchronized HealthCareRemoteSource healthCareRemoteSource() {
        if (healthCareRemoteSource == null) {
            // The remote source is shared by the hospital screen, login and every
            // GetAllHealthCareInstitutions built in this component.
            healthCareRemoteSource = new HealthCareRemoteSource(application, bdApi(), apiRepository(), dataSettings());
        }
        return healthCareRemoteSource;
    }

    public synchronized TermsAndConditionInfoRepository termsAndConditionInfoRepository() {
        if (termsAndConditionInfoRepository == null) {
            termsAndConditionInfoRepository = new TermsAndConditionInfoRepository(application, bdApi(), apiRepository());
        }
        return termsAndConditionInfoRepository;
    }

    // Conversations.

    public synchronized ReviewDataRepository reviewDataRepository() {
        if (reviewDataRepository == null) {
            reviewDataRepository = new RatingPreferences(application);
        }
        return reviewDataRepository;
    }

    public synchronized ConversationUserDataRepository conversationUserDataRepository() {
        if (conversationUserDataRepository == null) {
            conversationUserDataRepository = new ConversationUserDataRepository(preferences());
        }
        return conversationUserDataRepository;
    }

    public synchronized ConversationRepository conversationRepository() {
        if (conversationRepository == null) {
            // Built over the review, conversation-user-data and health-care caches. Each of those
            // is fetched through its own accessor, all under the same lock, before the repository
            // is constructed.
            conversationRepository = new ConversationRepositoryImpl(application, bdApi(), apiRepository(),
                    reviewDataRepository(), conversationUserDataRepository(), healthCareDataRepository());
        }
        return conversationRepository;
    }

    /** The session's conversations and messages. */
    public synchronized ConversationDataSource conversationDataSource() {
        if (conversationDataSource == null) {
            // One process-wide cache for conversations. Lists, details, the conversation services,
            // the push handlers and the attachment loaders all receive this same object, including
            // the ClearConversationSessionData handed to push handlers.
            conversationDataSource = new ConversationCache();
        }
        return conversationDataSource;
    }

    /** Previews of the links in messages; the fetcher keeps each page's preview. */
    public synchronized LinkPreviewLoader linkPreviewLoader() {
        if (linkPreviewLoader == null) {
            // The fetcher is created here once and lives inside the cached loader, so every holder
            // of linkPreviewLoader() works through the same fetcher.
            linkPreviewLoader = new LinkPreviewLoader(new LinkPreviewFetcher());
        }
        return linkPreviewLoader;
    }

    /** The images picked for the open conversation. */
    public synchronized MediaPickerObserver mediaPickerObserver() {
        if (mediaPickerObserver == null) {
            mediaPickerObserver = new MediaPickerObserver();
        }
        return mediaPickerObserver;
    }

    // Not cached and not synchronized: each call returns a new loader. Every loader still wraps
    // the shared repository, cache and user data, and the synchronized accessors it calls still
    // serialize their creation.
    public ConversationListLoader conversationListLoader() {
        return new ConversationListLoader(conversationRepository(), conversationDataSource(), conversationUserDataRepository());
    }

    public ConversationsLoader conversationsLoader() {
        return new ConversationsLoader(conversationRepository(), conversationDataSource(), errorReporter());
    }

    // Like the two loaders above, a new object per call; the reply and resend services each get
    // their own instance over the same shared data.
    public ReplyToConversationLoader replyToConversationLoader() {
        return new ReplyToConversationLoader(conversationRepository(), conversationDataSource(), errorReporter());
    }

    // Video calls and pushes.

    public synchronized VideoCallLogRepository videoCallLogRepository() {
        if (videoCallLogRepository == null) {
            videoCallLogRepository = new VideoCallLogRepository();
        }
        return videoCallLogRepository;
    }

    public synchronized VideoCallDataSource videoCallRepository() {
        if (videoCallRepository == null) {
            // Combines both backend paths with device info and general preferences. The call
            // context and the heartbeat in VideoCallService both receive this one repository.
            videoCallRepository = new VideoCallRepository(application, bdApi(), apiRepository(), deviceInfoRepository(),
                    generalPreferences());
        }
        return videoCallRepository;
    }

    /** The controller of the current call: ACS or the mock, as the server says. */
    public synchronized VideoCallProvider videoCallProvider() {
        if (videoCallProvider == null) {
            // Built from the call log alone. The call activity also uses it directly for mute
            // state, the microphone and starting a call, while the ringing activity works only
            // through the call context.
            videoCallProvider = new VideoCallProvider(application, videoCallLogRepository());
        }
        return videoCallProvider;
    }

    /** The call's ringtone and audio routing. */
    public synchronized AppEventListener appEventListener() {
        if (appEventListener == null) {
            // The system services are fetched from the Application, so the AudioManager and
            // NotificationManager are bound to no Activity. Each cast matches the service name it
            // was requested with.
            appEventListener = new AlertAudioController(application,
                    (AudioManager) application.getSystemService(Context.AUDIO_SERVICE),
                    (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));
        }
        return appEventListener;
    }

    /** This build is the patient app: calls come in and ring. */
    public synchronized VideoCallContext videoCallContext() {
        if (videoCallContext == null) {
            // Ties together the repository, the audio controller, the provider and the log. The
            // call activity, the ringing activity and VideoCallService all take this one instance,
            // so they share the same context object.
            videoCallContext = new VideoCallContext(application, false, videoCallRepository(), appEventListener(),
                    videoCallProvider(), videoCallLogRepository());
        }
        return videoCallContext;
    }

    public AddMessageToVideoCallLog addMessageToVideoCallLog() {
        // A new use case per call over the shared log. The call activity, the ringing activity,
        // the FCM entry point and the Pushy receiver each get their own wrapper over that one log.
        return new AddMessageToVideoCallLog(videoCallLogRepository());
    }

    /** Where a call push goes. */
    public IncomingCallNotifier incomingCallNotifier() {
        // A new notifier per call, bound to the Application so that a service or a broadcast
        // receiver can use it without an Activity.
        return new IncomingCallNotifier(application);
    }

    /** Firebase first, then Pushy for devices without Google's services. */
    public synchronized PushNotificationProviderData pushNotificationProviderData() {
        if (pushNotificationProviderData == null) {
            // Both providers are created at once when the list is first built. Arrays.asList
            // returns a fixed-size list, so the list passed in cannot grow or shrink.
            pushNotificationProviderData = new PushNotificationProviderData(Arrays.asList(
                    new FirebasePushProvider(application), new PushyPushProvider(application)));
        }
        return pushNotificationProviderData;
    }

    public synchronized PushTokenRegistrar pushTokenRegistrar() {
        if (pushTokenRegistrar == null) {
            // Cached, unlike most objects the push entry points receive, so every caller of
            // getPushTokenRegistrar() shares one registrar over the shared push info.
            pushTokenRegistrar = new PushTokenRegistrar(apiRepository(), bdApi(), pushNotificationInfoRepository());
        }
        return pushTokenRegistrar;
    }

    public synchronized ThuisartsSubjectsRepository thuisartsSubjectsRepository() {
        if (thuisartsSubjectsRepository == null) {
            thuisartsSubjectsRepository = new ThuisartsSubjectsRepository(application, bdApi(), apiRepository());
        }
        return thuisartsSubjectsRepository;
    }

    public PharmacyInfoRepository pharmacyInfoRepository() {
        // A new repository per call; the pharmacy screen gets a fresh one each time it is
        // injected.
        return new PharmacyInfoRepository(application, bdApi(), apiRepository());
    }

    public GetAllHealthCareInstitutions getAllHealthCareInstitutions() {
        // A new use case per call over the cached remote source. The activation hospital step
        // builds the same object inline rather than through this method.
        return new GetAllHealthCareInstitutions(healthCareRemoteSource());
    }

    // Injectors.

    @Override
    public void inject(AppApplication application) {
        // The Application receives only the push initializer, and the provider list inside it is
        // the shared one.
        application.pushProviderInitializer = new PushProviderInitializer(pushNotificationProviderData());
    }

    @Override
    public void injectMainNavigationActivity(MainNavigationActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // A new NetworkStateMonitor is made for each activity instance, built on that activity
        // rather than on the Application.
        activity.presenter = new MainNavigationPresenter(activity, new NetworkStateMonitor(activity));
    }

    @Override
    public void injectStartupActivity(StartupActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // The startup presenter reads app info through the shared AppInfoSource, which pulls in
        // the network, settings and authentication singletons on a first call.
        activity.presenter = new StartupPresenter(activity, appInfoSource());
    }

    // App links.

    @Override
    public void injectAppLinkActivity(AppLinkActivity activity) {
        // The SessionChecker and both use cases are made per activity and only wrap the shared
        // session store and general preferences.
        activity.presenter = new DeepLinkPresenter(activity,
                new AppLinkNavigator(activity, new SessionChecker(userSessionDataRepository())),
                new HasUserRegisteredUseCase(generalPreferences()), new IsResettingPinCodeUseCase(generalPreferences()));
    }

    // Activation: the activity makes the router its steps navigate with.

    @Override
    public void injectAppActivationActivity(AppActivationActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // The router must be set before the presenter, which receives activity.router as an
        // argument, and before any step is injected, because every step reads
        // host(fragment).router. In the wrong order those would receive null.
        activity.router = new AppActivationRouter(activity);
        activity.presenter = new AppActivationPresenter(activity, activity.router, generalPreferences());
        // The steps without a Hilt base of their own are injected as they attach.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager manager, Fragment fragment, Context context) {
                if (fragment instanceof AppActivationAcceptTermsFragment) {
                    injectAcceptTermsFragment((AppActivationAcceptTermsFragment) fragment);
                } else if (fragment instanceof AppActivationConfirmPhoneFragment) {
                    injectConfirmPhoneFragment((AppActivationConfirmPhoneFragment) fragment);
                } else if (fragment instanceof AppActivationReportProblemFragment) {
                    injectReportProblemFragment((AppActivationReportProblemFragment) fragment);
                }
            }
        }, true);
    }

    private static AppActivationActivity host(Fragment fragment) {
        // requireActivity() throws IllegalStateException when the fragment is not attached, and
        // the cast throws ClassCastException when the host is another activity. The steps can
        // therefore only be injected inside an AppActivationActivity, and only after that activity
        // has been injected, or its router is still null.
        return (AppActivationActivity) fragment.requireActivity();
    }

    @Override
    public void injectLoadingFragment(AppActivationLoadingFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.activityView = host(fragment);
        // Both activityView and the presenter's router come from the host, so this step reports to
        // the activity and navigates with the router the activity made.
        fragment.presenter = new ActivationLoadingPresenter(fragment, host(fragment).router,
                activationInfoRepository(), pushNotificationInfoRepository());
    }

    @Override
    public void injectAcceptTermsFragment(AppActivationAcceptTermsFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.activityView = host(fragment);
        // A fresh TermsAndConditionsStatusSource is made for each fragment, combining the general
        // preferences with the terms repository.
        fragment.presenter = new AcceptTermsPresenter(fragment, host(fragment).router,
                new TermsAndConditionsStatusSource(generalPreferences(), termsAndConditionInfoRepository()),
                activationInfoRepository());
    }

    @Override
    public void inject(AppActivationProfileFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.presenter = new AppActivationProfilePresenter(fragment, host(fragment).router,
                new AppActivationUseCase(activationInfoRepository()), new NameValidator(), new DateValidator());
    }

    @Override
    public void injectSetupMailFragment(AppActivationSetupMailFragment fragment) {
        fragment.screenTracker = screenTracker();
        // These fields are set through SetupMailFragmentMembersInjector rather than by assignment:
        // the host activity goes in as the primary callback and the presenter as the secondary.
        SetupMailFragmentMembersInjector.injectPrimaryCallback(fragment, host(fragment));
        SetupMailFragmentMembersInjector.injectSecondaryCallback(fragment, new SetupMailPresenter(fragment,
                host(fragment).router, activationInfoRepository(), generalPreferences(), new EmailValidator()));
    }

    @Override
    public void injectConfirmMailFragment(AppActivationConfirmMailFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.presenter = new ConfirmMailPresenter(fragment, host(fragment), host(fragment).router,
                activationInfoRepository(), generalPreferences(), new ValidateConfirmationCode());
    }

    @Override
    public void inject(AppActivationPasswordFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.presenter = new AppActivationPasswordPresenter(fragment, host(fragment).router,
                activationInfoRepository(), new PasswordValidator());
    }

    @Override
    public void inject(AppActivationSetupPhoneFragment fragment) {
        fragment.screenTracker = screenTracker();
        // As with the mail step, the fields are set through a helper injector: the host as the
        // activity view, then the presenter that navigates with the host's router.
        AppActivationSetupPhoneFragmentInjector.injectActivityView(fragment, host(fragment));
        AppActivationSetupPhoneFragmentInjector.injectPresenter(fragment, new AppActivationPhonePresenter(fragment,
                host(fragment).router, activationInfoRepository(), new PhoneValidator()));
    }

    @Override
    public void injectConfirmPhoneFragment(AppActivationConfirmPhoneFragment fragment) {
        fragment.screenTracker = screenTracker();
        // The live-data provider and StopObservingSms both wrap the same SmsCodeRetriever
        // singleton, so starting and stopping act on one retriever.
        fragment.presenter = new ConfirmPhonePresenter(host(fragment), fragment, host(fragment).router,
                new DataReceiverLiveDataProvider(smsCodeRetriever()), new StopObservingSms(smsCodeRetriever()),
                new VerifySmsToken(activationInfoRepository()), new ValidateConfirmationCode());
    }

    @Override
    public void inject(AppActivationSelectHospitalFragment fragment) {
        fragment.screenTracker = screenTracker();
        // The hospital presenter takes the host twice over, once as an argument of its own and
        // once through its router, and gets its own GetAllHealthCareInstitutions over the shared
        // remote source.
        AppActivationSelectHospitalFragmentInjector.inject(fragment, new HealthCareInstitutionsPresenter(host(fragment),
                fragment, host(fragment).router, new GetAllHealthCareInstitutions(healthCareRemoteSource())));
    }

    @Override
    public void injectConfirmHospitalFragment(AppActivationConfirmHospitalFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.presenter = new ConfirmHospitalPresenter(fragment, host(fragment).router, activationInfoRepository());
    }

    @Override
    public void inject(AppActivationPinCodeFragment fragment) {
        fragment.screenTracker = screenTracker();
        // One TextResourceProvider is shared by the fragment and both presenters, and one
        // PinCodeValidationRules by the validator and the setup presenter, so texts and rules
        // match across them.
        TextResourceProvider textResource = new TextResourceProvider(application);
        PinCodeValidationRules rules = new PinCodeValidationRules();
        fragment.textResource = textResource;
        fragment.appActivationView = host(fragment);
        // Both presenters are built on every injection, and both navigate with the host's router.
        fragment.presenterSetup = new SetPinCodePresenter(fragment, host(fragment).router,
                new RegisterPinCodeUseCase(fingerprintRepository(), activationInfoRepository()),
                new PinCodeValidator(fingerprintRepository(), rules), rules, textResource);
        fragment.presenterVerify = new VerifyPinCodePresenter(fragment, host(fragment).router,
                activationInfoRepository(), textResource);
    }

    @Override
    public void injectFinishedFragment(AppActivationFinishedFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.activityView = host(fragment);
        fragment.presenter = new ActivationFinishedPresenter(fragment, host(fragment).router, userInfoRepository(),
                generalPreferences(), fingerprintRepository(), userSessionDataRepository());
    }

    @Override
    public void injectDeadlockFragment(AppActivationDeadlockFragment fragment) {
        fragment.screenTracker = screenTracker();
        // Only the tracker and the host view are set; this step receives no presenter.
        fragment.activityView = host(fragment);
    }

    @Override
    public void inject(AppActivationUnknownFragment fragment) {
        fragment.screenTracker = screenTracker();
        // The unknown step's host is passed through AppActivationUnknownFragmentInjector rather
        // than assigned directly.
        AppActivationUnknownFragmentInjector.inject(fragment, host(fragment));
    }

    @Override
    public void injectReportProblemFragment(AppActivationReportProblemFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.activityView = host(fragment);
        // The report-problem presenter receives no router, unlike the other activation steps, and
        // its two repository wrappers share the one activation repository.
        fragment.presenter = new AppActivationFormPresenter(fragment, new UserDataStateSource(activationInfoRepository()),
                new ReportSubmitter(activationInfoRepository()), new CheckedValidator(), new InputValidator(),
                new PhoneValidator(), new EmailValidator());
    }

    @Override
    public void injectStyledButton(StyledButton button) {
        // Each styled widget receives only the shared TypeFaceProvider, so every widget injected
        // here uses the same provider instance.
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

    // Conversations.

    @Override
    public void injectConversationListFragment(ConversationsFragment fragment) {
        fragment.screenTracker = screenTracker();
        // AvailableClientA and ClickNavigation wrap the fragment, and the session-timeout
        // presenter wraps its activity. requireActivity() throws unless the fragment is attached
        // at injection time.
        fragment.presenter = new ConversationListPresenter(fragment, new AvailableClientA(fragment),
                new ClickNavigation(fragment), new ConversationAlertHandler(conversationUserDataRepository()),
                conversationListLoader(), new GetConversationMessage(conversationUserDataRepository()),
                new ObserveConversationList(conversationDataSource()),
                new SessionTimeoutPresenter(fragment.requireActivity()), new EventTracker());
        // Built from requireContext(), which throws IllegalStateException when the fragment has no
        // context yet.
        fragment.resource = new AvailableClientC(fragment.requireContext());
    }

    @Override
    public void injectArchivedConversationListFragment(ArchivedConversationListFragment fragment) {
        // This fragment's tracker field is named trackScreen rather than screenTracker; both names
        // receive the same ScreenTracker singleton.
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        fragment.presenter = new ArchivedConversationPresenter(fragment, new AvailableClientA(fragment),
                conversationListLoader(), new ObserveConversationList(conversationDataSource()));
        fragment.resource = new AvailableClientC(fragment.requireContext());
    }

    @Override
    public void injectConversationDetailsFragment(ConversationDetailsFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        // timeoutPresenter and resource are assigned before the presenter is built, because its
        // constructor is given those fields' values. Moved below it, the presenter would receive
        // null for both.
        fragment.timeoutPresenter = new SessionTimeoutPresenter(fragment.requireActivity());
        fragment.resource = new MessageFormatter(fragment.requireContext());
        fragment.downloadImage = new ImageDownloader(conversationRepository(), conversationDataSource());
        // Shared across the app, unlike the other helpers in this method, which are created on
        // each injection.
        fragment.loadLinkPreviewData = linkPreviewLoader();
        // Every Observe... use case here wraps the same ConversationDataSource that the
        // conversation services are given, and the picker observer is the shared one, so this
        // screen works on the same cache object as they do.
        fragment.presenter = new ConversationPresenter(fragment, new ConversationActionsNavigator(fragment),
                fragment.resource, fragment.timeoutPresenter, new AttachmentSharableChecker(),
                new CopyToClipboard(application),
                new ConversationSyncer(conversationRepository(), conversationDataSource(), conversationUserDataRepository()),
                new GetConversationMessage(conversationUserDataRepository()), new ClickNavigation(fragment),
                new ConversationHasNewMessages(conversationDataSource()),
                new ObserveConversationDetails(conversationDataSource()),
                new ObserveConversationList(conversationDataSource()),
                new ObserveKccConversationId(conversationDataSource()), mediaPickerObserver(),
                new SaveConversationMessage(conversationUserDataRepository()),
                new SaveReviewPromptDate(reviewDataRepository()), new ShouldShowReviewPrompt(reviewDataRepository()),
                new TrackReviewPromptShown(), new ArchiveConversation(conversationRepository(), conversationDataSource()),
                new ConversationReadMarker(conversationRepository(), conversationDataSource()), new EventTracker());
    }

    @Override
    public void injectReplyToConversationService(ReplyToConversationService service) {
        // Each of the three loaders is a new object, but all wrap the same repository and cache.
        service.replyToConversation = replyToConversationLoader();
        service.startNewConversation = conversationsLoader();
        service.getAllConversations = conversationListLoader();
    }

    @Override
    public void injectResendMessagesService(ResendMessagesService service) {
        service.conversationsSessionDataRepository = conversationDataSource();
        service.replyToConversation = replyToConversationLoader();
        // This service's uploader is AttachmentUploader; SendAttachmentToConversationService
        // receives two different upload classes over the same three singletons.
        service.uploadAttachmentToConversation = new AttachmentUploader(conversationRepository(), conversationDataSource(), errorReporter());
        service.startNewConversation = conversationsLoader();
        service.allConversations = conversationListLoader();
    }

    @Override
    public void injectUpdateConversationService(UpdateConversationService service) {
        service.getAllConversations = conversationListLoader();
    }

    // Attachments: sending photos and files, and a share from another app.

    @Override
    public void injectShareImageActivity(ShareImageActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // One ImageCropper is shared by this activity's get and store use cases. The activity is
        // passed to the presenter twice, in two separate roles.
        ImageCropper imageCropper = new ImageCropper(application);
        activity.presenter = new ImagePickerPresenter(activity, activity, new ConversationAttachmentSender(activity),
                new GetLocalImagesUseCase(application, imageCropper), mediaPickerObserver(),
                new StoreLocalImagesUseCase(application, imageCropper));
    }

    @Override
    public void injectShareAttachmentActivity(ShareAttachmentActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // These attachment screens receive only the shared type-face provider and error reporter,
        // with no presenter.
        activity.sendNonFatalError = errorReporter();
    }

    @Override
    public void injectCameraMediaTypeActivity(CameraMediaTypeActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        activity.sendNonFatalError = errorReporter();
    }

    @Override
    public void injectSendAttachmentToConversationService(SendAttachmentToConversationService service) {
        service.uploadConversationAttachmentToConversation = new UploadConversationAttachmentToConversation(
                conversationRepository(), conversationDataSource(), errorReporter());
        service.uploadAttachmentToConversation = new UploadAttachmentToConversation(application,
                conversationRepository(), conversationDataSource(), errorReporter());
        service.conversationsSessionDataRepository = conversationDataSource();
    }

    // Profile and settings.

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        fragment.presenter = new ProfilePresenter(fragment, fragment, userSessionDataRepository(), userInfoRepository());
        fragment.resource = new ItemResources(fragment.requireContext());
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        FragmentActivity activity = fragment.requireActivity();
        UserSessionDataRepository session = userSessionDataRepository();
        // The host activity is cast to HostActivity, so this fragment must sit in an activity that
        // implements it, or injection throws ClassCastException. One session store and one user
        // repository are shared by the save, name and image use cases.
        fragment.presenter = new ProfileEditPresenter((HostActivity) activity, fragment,
                new EditProfileNavigatorImpl(fragment), new SessionTimeoutPresenter(activity), new BirthDateConverter(),
                new ProfileSettingsBuilder(session), mediaPickerObserver(),
                new SaveBirthDateUseCase(session, userInfoRepository()), new UserNameRepository(session, userInfoRepository()),
                new ProfileImageUploader(application, session, userInfoRepository()), new DateValidator(), new NameValidator());
        fragment.resource = new EditProfileTextProvider(activity);
    }

    @Override
    public void injectEditEmailFragment(EditEmailFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        // UserAccountRepository combines general preferences, the session store and user info. The
        // context and activity are required, so the fragment must be attached.
        fragment.presenter = new EditEmailPresenter(fragment, fragment.requireContext(),
                new UserAccountRepository(generalPreferences(), userSessionDataRepository(), userInfoRepository()),
                new SessionTimeoutPresenter(fragment.requireActivity()));
    }

    @Override
    public void injectEditPhoneFragment(EditPhoneFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        fragment.presenter = new EditPhonePresenter(fragment, fragment, fragment.requireContext(), userInfoRepository(),
                new SessionTimeoutPresenter(fragment.requireActivity()));
    }

    @Override
    public void injectFragment(ConfirmPhoneFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        // requireArguments() throws IllegalStateException when the fragment has no arguments
        // bundle, so this screen must be opened with its arguments set before injection.
        String identifier = ConfirmPhoneFragmentArgs.fromBundle(fragment.requireArguments()).getIdentifier();
        fragment.presenter = new PhoneConfirmationPresenter(fragment, fragment, identifier, userInfoRepository(),
                userSessionDataRepository(), new SessionTimeoutPresenter(fragment.requireActivity()));
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        FragmentActivity activity = fragment.requireActivity();
        UserSessionDataRepository session = userSessionDataRepository();
        // One DyslexicModeSetting goes both to the presenter and to the status provider, so both
        // work through the same object. It is separate from the one inside TypeFaceProvider,
        // though both wrap the same preferences.
        DyslexicModeSetting dyslexicMode = new DyslexicModeSetting(generalPreferences());
        fragment.presenter = new SettingsPresenter(fragment, new SettingsNavigator(activity),
                new SessionTimeoutPresenter(activity), dyslexicMode, new FingerprintUseCase(preferences(), fingerprintRepository()),
                new SettingsStatusProvider(new DeviceFeatureInfoRepository(activity),
                        new GetAuthenticationTypePreference(preferences()), new PermissionInfoRepository(activity), session,
                        dyslexicMode),
                new ObserveSettingsUseCase(session));
        fragment.resource = new SettingsResource(activity);
    }

    @Override
    public void injectSendSettingsItemService(SendSettingsItemService service) {
        // The service gets a new settings helper over the shared user info and session store.
        service.saveEmailNotificationSetting = new UserNotificationSettings(userInfoRepository(), userSessionDataRepository());
    }

    @Override
    public void inject(MediaPickerBottomSheet sheet) {
        sheet.typeFaceProvider = typeFaceProvider();
        // The navigation is built from requireContext(), which needs an attached sheet. The picker
        // observer is the shared one that the details and profile screens also receive.
        sheet.chooseMediaTypeNavigation = new ChooseMediaTypeNavigation(sheet.requireContext());
        sheet.addMediaPicker = mediaPickerObserver();
    }

    // Video calls.

    @Override
    public void injectVideoCallActivity(VideoCallActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // The context and provider are read once into locals. Both accessors return cached
        // singletons, so every use case below gets the same two objects either way.
        VideoCallContext context = videoCallContext();
        VideoCallProvider provider = videoCallProvider();
        activity.presenter = new VideoCallPresenter(activity, new VideoCallNavigator(activity),
                new SessionTimeoutPresenter(activity), addMessageToVideoCallLog(), new VideoCallViewModel(context),
                new EndVideoCall(context), new GetVideoCallDurationUseCase(context), new GetVideoCallInfoUseCase(context),
                new GetVideoCallMutedStateUseCase(provider), new ObserveVideoCallStateUseCase(context),
                new VideoCallUseCase(context), new VideoCallStarter(provider), new SwitchVideoCallMicrophoneUseCase(provider),
                new UpdateVideoCallHeadsetPlugUseCase(context, appEventListener()), new VideoCallWrapper(provider));
    }

    @Override
    public void injectVideoRingingActivity(VideoRingingActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        VideoCallContext context = videoCallContext();
        // The ringing presenter works only through the shared call context and the call log, never
        // the provider directly.
        activity.presenter = new VideoRingingPresenter(activity, new VideoCallNavigator(activity),
                new ObserveVideoCallStateUseCase(context), new GetVideoCallInfoUseCase(context),
                new AnswerVideoCallUseCase(context), new EndVideoCall(context), addMessageToVideoCallLog());
    }

    @Override
    public void injectVideoCallService(VideoCallService service) {
        VideoCallContext context = videoCallContext();
        service.endVideoCall = new EndVideoCall(context);
        // The service keeps the context itself besides its use cases, and it is the same instance
        // the call and ringing activities use.
        service.videoCallContext = context;
        service.startNewVideoCall = new VideoCallUseCase(context);
        // The heartbeat is a VideoCallInfoProvider over the video-call repository rather than over
        // the context.
        service.sendVideoCallHeartbeat = new VideoCallInfoProvider(videoCallRepository());
    }

    // Pushes: the FCM service's entry point and the Pushy receiver get the same parts.

    @Override
    public ClearConversationSessionData getClearConversationSessionData() {
        // Every push getter returns a new object except getPushTokenRegistrar(). The Pushy
        // receiver below is filled from the same methods, so both push paths are built from the
        // same classes over the same singletons.
        return new ClearConversationSessionData(conversationDataSource());
    }

    @Override
    public GetTotalUnreadMessages getTotalUnreadMessages() {
        return new GetTotalUnreadMessages(conversationDataSource());
    }

    @Override
    public SessionChecker getUserIsLoggedIn() {
        // The checker wraps the shared session store, so each push handler reads the same session.
        return new SessionChecker(userSessionDataRepository());
    }

    @Override
    public AddMessageToVideoCallLog getAddMessageToVideoCallLog() {
        return addMessageToVideoCallLog();
    }

    @Override
    public OverlayPermissionChecker getAllowedToOpenDirectly() {
        // Made over the Application rather than an activity, since push handlers run without one.
        return new OverlayPermissionChecker(application);
    }

    @Override
    public IncomingCallNotifier getVideoCallService() {
        // Named getVideoCallService but returns an IncomingCallNotifier, the same type the Pushy
        // receiver stores as startVideoCallService.
        return incomingCallNotifier();
    }

    @Override
    public PushTokenRegistrar getPushTokenRegistrar() {
        return pushTokenRegistrar();
    }

    @Override
    public void injectPushyPushMessageReceiver(PushyPushMessageReceiver receiver) {
        receiver.clearConversationSessionData = getClearConversationSessionData();
        receiver.getTotalUnreadMessages = getTotalUnreadMessages();
        receiver.userIsLoggedIn = getUserIsLoggedIn();
        // Calls incomingCallNotifier() directly, which gives the same kind of object as
        // getVideoCallService().
        receiver.startVideoCallService = incomingCallNotifier();
        receiver.isAllowedToOpenActivityDirectly = getAllowedToOpenDirectly();
        receiver.addMessageToVideoCallLog = addMessageToVideoCallLog();
    }

    // Hospital and health content.

    @Override
    public void injectHospitalFragment(HospitalFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        // The navigator needs requireContext(), and the view model combines the shared health-care
        // cache with the remote source.
        fragment.presenter = new HealthCarePresenter(fragment, new HospitalNavigator(fragment.requireContext(), fragment),
                new HealthCareInfoViewModel(healthCareDataRepository(), healthCareRemoteSource()));
    }

    @Override
    public void injectHospitalSwitchActivity(HospitalSwitchActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // A new use case per injection over the shared remote source.
        activity.getAllHealthCareInstitutions = getAllHealthCareInstitutions();
    }

    @Override
    public void injectUpdateHealthCareService(UpdateHealthCareService service) {
        service.getAllHealthCareInstitutions = getAllHealthCareInstitutions();
        // The save use case is given the shared health-care cache that the hospital screen and
        // login also receive.
        service.saveSelectedHealthCareInstitution = new SaveSelectedHealthCareInstitution(application, bdApi(),
                apiRepository(), healthCareDataRepository());
    }

    @Override
    public void injectMyGeneralPractitionerFragment(MyGeneralPractitionerFragment fragment) {
        fragment.screenTracker = screenTracker();
        fragment.presenter = new MyGeneralPractitionerPresenter(fragment);
        // ItemResources is built on the Application here but on the fragment's context in
        // ProfileFragment; the Application context carries no activity theme.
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
        // The fragment is passed to the presenter twice, in two roles, with the shared subjects
        // repository between them.
        fragment.presenter = new ThuisartsListPresenter(fragment, thuisartsSubjectsRepository(), fragment);
    }

    @Override
    public void injectThuisartsDetailsFragment(ThuisartsDetailsFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        // The presenter gets the same TypeFaceProvider singleton as the fragment.
        fragment.presenter = new ThuisartsDetailsPresenter(fragment, thuisartsSubjectsRepository(), fragment,
                typeFaceProvider());
    }

    @Override
    public void injectPharmacyDetailsFragment(PharmacyDetailsFragment fragment) {
        fragment.trackScreen = screenTracker();
        fragment.typeFaceProvider = typeFaceProvider();
        // clickNavigation is stored on the fragment before the presenter is built, because the
        // presenter is given that field's object.
        fragment.clickNavigation = new ClickNavigation(fragment);
        fragment.presenter = new MedicineDetailPresenter(fragment, new MedicineDetailNavigator(fragment),
                fragment.clickNavigation, new PharmacyInfoProvider(pharmacyInfoRepository()),
                new SessionTimeoutPresenter(fragment.requireActivity()));
    }

    // Attachments: the screens that show, play or save one.

    private AttachmentRepositoryWrapper attachmentLoader() {
        // A new wrapper per call over the shared repository and cache; the download, media and PDF
        // screens each get their own.
        return new AttachmentRepositoryWrapper(conversationRepository(), conversationDataSource());
    }

    @Override
    public void injectImageViewActivity(ImageViewActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // The same ImageDownloader class the conversation details screen uses, built here over the
        // same shared repository and cache.
        activity.downloadImage = new ImageDownloader(conversationRepository(), conversationDataSource());
    }

    @Override
    public void injectDownloadAttachmentActivity(DownloadAttachmentActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        activity.presenter = new AttachmentPresenter(activity, attachmentLoader());
    }

    @Override
    public void injectMediaActivity(MediaActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // The view model is built on the Application rather than on the activity, while the player
        // is made per activity.
        activity.viewModel = new MediaPlayerViewModel(application, attachmentLoader(), typeFaceProvider());
        activity.player = new ByteArrayPlayer(activity);
    }

    @Override
    public void injectPdfActivity(PdfActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        activity.presenter = new PdfPresenter(activity, attachmentLoader());
    }

    // PIN login: the PIN or the fingerprint logs the registered user in.
    @Override
    public void injectLoginActivity(LoginActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // getPinCode is set before the presenter, because the presenter is given
        // activity.getPinCode; assigned later, it would be null there.
        activity.getPinCode = new GetPinCode(fingerprintRepository());
        // ClearResetPinCodeFlag is created twice here, once for the coordinator and once for the
        // presenter, both over the same general preferences. The coordinator alone pulls in about
        // ten singletons on a first login.
        activity.presenter = new LoginViewModel(activity, new LoginNavigator(activity), new LoginTexts(activity),
                new AuthenticationCoordinator(fingerprintRepository(), new ClearResetPinCodeFlag(generalPreferences()),
                        healthCareDataRepository(), healthCareRemoteSource(), generalPreferences(),
                        new PushTokenRetriever(pushNotificationProviderData(), pushNotificationInfoRepository()),
                        errorReporter(), userSessionDataRepository(), userInfoRepository()),
                new CheckDeviceIsSecure(activity), new ClearResetPinCodeFlag(generalPreferences()),
                new GetHealthCareImage(healthCareDataRepository()), activity.getPinCode,
                new GetAuthenticationTypePreference(preferences()), new HasFingerprintEnrollmentChanged(fingerprintRepository()),
                new SaveAuthenticationType(new FingerprintUseCase(preferences(), fingerprintRepository())),
                new SaveAuthenticationTypeAsked(fingerprintRepository()), new SaveDisplaySecurityJacking(generalPreferences()),
                new ShouldDisplaySecurityJacking(generalPreferences()),
                new PinCodeValidator(fingerprintRepository(), new PinCodeValidationRules()));
    }

    @Override
    public void injectResetPinCodeActivity(ResetPinCodeActivity activity) {
        activity.typeFaceProvider = typeFaceProvider();
        // textResource is set before the presenter, because the presenter is given
        // activity.textResource. The rules object is shared by the validator and the presenter.
        activity.textResource = new TextResourceProvider(activity);
        PinCodeValidationRules rules = new PinCodeValidationRules();
        activity.presenter = new ResetPinCodePresenter(activity, activity,
                new PinCodeChangeViewModel(fingerprintRepository(), userInfoRepository()),
                new PinCodeValidator(fingerprintRepository(), rules), rules, activity.textResource);
    }

    // Hilt's entry points: every child component is this one.

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each builder request returns a fresh Builder whose build() returns this component, so
        // Hilt's activity-retained, activity, fragment, view and service components are all this
        // one object.
        return new Builder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // A new RetainedLifecycleImpl is returned on each call; nothing in this component keeps
        // it.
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
        // Passes an empty key map and a Builder whose build() returns this component, so the
        // factory's view-model component is this object too.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Collections.<Class<?>, Boolean>emptyMap(), new Builder());
    }

    /** Hilt's fragments keep the fix that lets getContext() return null once they are detached. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // No ViewModel class has a provider in this map, and the assisted map below is empty as
        // well.
        return Collections.emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /** Builds each child component: the instance it is given is passed to the inject methods instead. */
    private final class Builder implements ActivityRetainedComponentBuilder, ActivityComponentBuilder,
            FragmentComponentBuilder, ViewComponentBuilder, ViewWithFragmentComponentBuilder,
            ServiceComponentBuilder, ViewModelComponentBuilder {

        /**
         * Every setter ignores its argument and returns the builder. The activity, fragment, view,
         * service, saved state and lifecycle Hilt supplies are not kept; the inject methods get
         * their targets directly instead.
         */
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
            // Builder is an inner class, so AppComponent.this is the component that created it,
            // and any number of builds return that same object.
            return AppComponent.this;
        }
    }
}
