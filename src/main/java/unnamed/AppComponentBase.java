/*
 * Abstract component type that gathers the injector interfaces for the app's fragments, the
 * view-model factory entry point and the Hilt view-component interface into one supertype,
 * declaring nothing itself.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Because this class only extends interfaces, a concrete subclass must implement every method they
 * declare, so adding another injector interface here adds its inject method to that subclass.
 */
public abstract class AppComponentBase implements
    FragmentComponentMarker,
    ViewModelFactoryProvider.EntryPoint,
    ViewComponentManager.b,
    GeneratedComponentMarker,
    OverviewFragmentInjector,
    DetailFragmentInjector,
    PharmacyDetailsComponent,
    SummaryFragmentInjector,
    SettingsFragmentInjector,
    ProfileFragmentInjector,
    MessageFragmentInjector,
    ContactFragmentInjector,
    NoticeFragmentInjector,
    DocumentFragmentInjector,
    InfoFragmentInjector,
    HelpFragmentInjector,
    IntroFragmentInjector,
    WelcomeFragmentInjector,
    SearchFragmentInjector,
    FilterFragmentInjector,
    PasswordFragmentListener,
    PinCodeFragmentInjector,
    PickerFragmentInjector,
    ViewerFragmentInjector,
    EditorFragmentInjector,
    SelectHospitalInjector,
    SetupMailFragmentInjector,
    SetupPhoneFragmentInjector,
    AppActivationUnknownInjector,
    DialogFragmentInjector,
    SheetFragmentInjector,
    BannerFragmentInjector,
    EditPhoneComponent,
    PanelFragmentInjector,
    ListFragmentInjector,
    HistoryFragmentInjector,
    FragmentInjector,
    StatusFragmentInjector {
}
