/*
 * Presents the profile-editing screen: it loads the profile sections, lets the user edit the name
 * and birth-date fields, upload a picture and open other account screens. Each save or load
 * returns a LiveData of Resource, observed with the view's binder as lifecycle owner. The
 * observers route results through the static on* helpers into one of three handlers. These
 * handlers update the view, pass session timeouts to the timeout presenter and reload the sections
 * after a successful save. The last loaded sections are kept in items, which the name updates read
 * to supply the half of the name that was not edited.
 */
package unnamed;

import android.net.Uri;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditPresenter implements EditProfileCallback {
   /**
    * Kept so onMediaPicked can detach the media-picker observer once an image has been picked.
    */
   private Observer mediaObserver;
   /**
    * The sections LiveData and its observer from the latest loadSections call, held so the next
    * call can remove that observer.
    */
   private LiveData sectionsLiveData;
   private Observer sectionsObserver;
   private final HostActivity activity;
   private final ProfileEditView view;
   private final ProfileNavigator navigator;
   private final SessionTimeoutPresenter timeoutPresenter;
   private final BirthDateConverter convertBirthDateData;
   private final ProfileSettingsBuilder getSectionItems;
   private final MediaPickerObserver observeMediaPicker;
   private final SaveBirthDateUseCase saveBirthDate;
   private final UserNameRepository saveName;
   private final ProfileImageUploader uploadProfilePicture;
   private final DateValidator validateBirthDate;
   private final NameValidator validatePersonName;
   /**
    * Sections from the last successful load; empty until then, which makes findItemByField return
    * null.
    */
   private List items;

   public ProfileEditPresenter(HostActivity activity, ProfileEditView view, ProfileNavigator navigator, SessionTimeoutPresenter timeoutPresenter, BirthDateConverter convertBirthDateData, ProfileSettingsBuilder getSectionItems, MediaPickerObserver observeMediaPicker, SaveBirthDateUseCase saveBirthDate, UserNameRepository saveName, ProfileImageUploader uploadProfilePicture, DateValidator validateBirthDate, NameValidator validatePersonName) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      Intrinsics.checkNotNullParameter(timeoutPresenter, "timeoutPresenter");
      Intrinsics.checkNotNullParameter(convertBirthDateData, "convertBirthDateData");
      Intrinsics.checkNotNullParameter(getSectionItems, "getSectionItems");
      Intrinsics.checkNotNullParameter(observeMediaPicker, "observeMediaPicker");
      Intrinsics.checkNotNullParameter(saveBirthDate, "saveBirthDate");
      Intrinsics.checkNotNullParameter(saveName, "saveName");
      Intrinsics.checkNotNullParameter(uploadProfilePicture, "uploadProfilePicture");
      Intrinsics.checkNotNullParameter(validateBirthDate, "validateBirthDate");
      Intrinsics.checkNotNullParameter(validatePersonName, "validatePersonName");
      this.activity = activity;
      this.view = view;
      this.navigator = navigator;
      this.timeoutPresenter = timeoutPresenter;
      this.convertBirthDateData = convertBirthDateData;
      this.getSectionItems = getSectionItems;
      this.observeMediaPicker = observeMediaPicker;
      this.saveBirthDate = saveBirthDate;
      this.saveName = saveName;
      this.uploadProfilePicture = uploadProfilePicture;
      this.validateBirthDate = validateBirthDate;
      this.validatePersonName = validatePersonName;
      this.items = CollectionsKt.emptyList();
   }

   /**
    * Static entry points the anonymous callbacks use to reach the private result handlers.
    */
   public static final void onSectionsLoaded(ProfileEditPresenter presenter, Resource result) {
      presenter.handleSectionsResult(result);
   }

   public static final void onFieldUpdated(ProfileEditPresenter presenter, ProfileField field, Resource.ResourceStatus status, String message) {
      presenter.handleFieldUpdateResult(field, status, message);
   }

   public static final void onPictureUploaded(ProfileEditPresenter presenter, Resource result) {
      presenter.handlePictureUploadResult(result);
   }

   // Looks the field up among the items of all list sections.
   private final ProfileItem findItemByField(ProfileField field) {
      Iterable sections = this.items;
      ArrayList listSections = new ArrayList();
      Iterator iterator = sections.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (((SectionItem)element).getType() == SectionType.LIST) {
            listSections.add(element);
         }
      }

      ArrayList profileItems = new ArrayList();
      iterator = listSections.iterator();

      while(iterator.hasNext()) {
         ListSection content = (ListSection)((SectionItem)iterator.next()).getContent();
         List sectionItems;
         // A list section with no content or no item list contributes nothing instead of failing.
         if (content == null || (sectionItems = content.getItems()) == null) {
            sectionItems = CollectionsKt.emptyList();
         }

         CollectionsKt.addAll(profileItems, sectionItems);
      }

      iterator = profileItems.iterator();

      // The first item whose field matches wins; the result is null when none matches or nothing
      // is loaded yet.
      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (((ProfileItem)element).getField() == field) {
            return (ProfileItem)element;
         }
      }

      return null;
   }

   /**
    * Saves the name as a pair: the edited first name plus the last name currently loaded, or an
    * empty string when no last-name item exists, tagged FIRST_NAME so the result handling targets
    * the first-name field.
    */
   private final void updateFirstName(String firstName) {
      ProfileItem lastNameItem = this.findItemByField(ProfileField.LAST_NAME);
      String lastName;
      if (lastNameItem != null) {
         lastName = lastNameItem.getValue();
      } else {
         lastName = null;
      }

      this.saveName(firstName, lastName == null ? "" : lastName, ProfileField.FIRST_NAME);
   }

   /**
    * Mirrors updateFirstName: the loaded first name, or an empty string, is sent along with the
    * new last name.
    */
   private final void updateLastName(String lastName) {
      ProfileItem firstNameItem = this.findItemByField(ProfileField.FIRST_NAME);
      String firstName;
      if (firstNameItem != null) {
         firstName = firstNameItem.getValue();
      } else {
         firstName = null;
      }

      this.saveName(firstName == null ? "" : firstName, lastName, ProfileField.LAST_NAME);
   }

   private final void handleSectionsResult(Resource result) {
      Resource.ResourceStatus status = result.getStatus();
      switch(status) {
      case SUCCESS:
         // A success with no data is treated as an empty list, which both clears the stored items
         // and shows an empty screen.
         List loadedItems = (List)result.getData();
         if (loadedItems == null) {
            loadedItems = CollectionsKt.emptyList();
         }

         this.items = loadedItems;
         this.view.showData(loadedItems);
         break;
      case ERROR:
         this.view.showError(result.getMessage());
         break;
      case LOADING:
         this.view.showLoading();
         break;
      case SESSION_TIMEOUT:
         this.timeoutPresenter.handleTimeout();
         break;
      default:
         break;
      }

   }

   /**
    * Shared by the name and birth-date saves; it receives the status and message already unpacked
    * from the Resource.
    */
   private final void handleFieldUpdateResult(ProfileField field, Resource.ResourceStatus status, String message) {
      switch(status) {
      case SUCCESS:
         // After a save the view is told which field changed and the sections are reloaded, so
         // items and the displayed values reflect what was stored.
         this.view.showSettingsType(field);
         this.loadSections();
         break;
      case ERROR:
         // The message is shown as the screen's error; the fields keep their values.
         this.view.showError(message);
         break;
      case LOADING:
         // Progress for a field update is not shown here; the log notes that the button handles
         // it.
         Logger.Companion.error(null, "Loading for update is handled by button");
         break;
      case SESSION_TIMEOUT:
         this.timeoutPresenter.handleTimeout();
         break;
      default:
         break;
      }

   }

   /**
    * Like handleFieldUpdateResult, but a LOADING state shows the view's loading indicator, and
    * success always refers to the profile image.
    */
   private final void handlePictureUploadResult(Resource result) {
      Resource.ResourceStatus status = result.getStatus();
      switch(status) {
      case SUCCESS:
         this.view.showSettingsType(ProfileField.PROFILE_IMAGE);
         this.loadSections();
         break;
      case ERROR:
         this.view.showError(result.getMessage());
         break;
      case LOADING:
         this.view.showLoading();
         break;
      case SESSION_TIMEOUT:
         this.timeoutPresenter.handleTimeout();
         break;
      default:
         break;
      }

   }

   /**
    * Sends both name parts in one update; field only tells the result handler which field was
    * edited. Each call attaches a new observer to the returned LiveData for the view's lifecycle.
    */
   private final void saveName(String firstname, String lastname, final ProfileField field) {
      LiveData nameResult = this.saveName.updateUserName(firstname, lastname);
      LifecycleOwner owner = this.view.getBinder();
      Function1 callback = new Function1() {
         public final void onResult(Resource result) {
            ProfileEditPresenter.onFieldUpdated(ProfileEditPresenter.this, field, result.getStatus(), result.getMessage());
         }

         @Override
         public Object invoke(Object result) {
            this.onResult((Resource)result);
            return Unit.INSTANCE;
         }
      };
      nameResult.observe(owner, new FunctionObserver(callback));
   }

   private static final void onMediaPicked(ProfileEditPresenter presenter, List uri) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(uri, "uri");
      // Only the first URI is used. The observer is then removed, so later emissions of the picker
      // LiveData do not call showImagePicker again; an empty list leaves it attached.
      if (!uri.isEmpty()) {
         presenter.view.showImagePicker((Uri)CollectionsKt.first(uri));
         Observer observer = presenter.mediaObserver;
         if (observer != null) {
            presenter.observeMediaPicker.getLiveData().removeObserver(observer);
         }
      }

   }

   /**
    * Only first name, last name and birth date have validators; every other field is rejected, so
    * onItemUpdated reports false for it and saves nothing.
    */
   private final boolean validateValue(ProfileItem item, String newValue) {
      ProfileField field = item.getField();
      boolean valid;
      switch(field) {
      case FIRST_NAME:
      case LAST_NAME:
         valid = this.validatePersonName.isValidName(newValue);
         break;
      case BIRTH_DATE:
         valid = this.validateBirthDate.isValidDate(newValue);
         break;
      default:
         valid = false;
         break;
      }

      return valid;
   }

   @Override
   public void start() {
      this.activity.initViews();
      this.loadSections();
      Observer mediaObserver = uris -> onMediaPicked(this, (List)uris);
      this.observeMediaPicker.getLiveData().observe(this.view.getBinder(), mediaObserver);
      this.mediaObserver = mediaObserver;
   }

   @Override
   public void loadSections() {
      // Each call replaces the observer added by the previous call, so repeated reloads, such as
      // after every successful save, keep a single observer.
      LiveData sections = this.getSectionItems.getSettingsSections();
      LifecycleOwner owner = this.view.getBinder();
      Function1 callback = new Function1() {
         public final void onResult(Resource result) {
            Intrinsics.checkNotNull(result);
            ProfileEditPresenter.onSectionsLoaded(ProfileEditPresenter.this, result);
         }

         @Override
         public Object invoke(Object result) {
            this.onResult((Resource)result);
            return Unit.INSTANCE;
         }
      };
      // sectionsLiveData is read only when an observer exists, which covers the first call, when
      // both are still null.
      if (this.sectionsObserver != null) {
         this.sectionsLiveData.removeObserver(this.sectionsObserver);
      }

      Observer observer = new FunctionObserver(callback);
      this.sectionsLiveData = sections;
      this.sectionsObserver = observer;
      sections.observe(owner, observer);
   }

   @Override
   public void stop() {
   }

   @Override
   public void onItemBound(ProfileItem item, EditText inputEditText) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(inputEditText, "inputEditText");
      // Only the birth-date field gets a date picker attached to its input; other bound items are
      // left unchanged.
      if (item.getField() == ProfileField.BIRTH_DATE) {
         this.view.showDatePicker(inputEditText);
      }

   }

   @Override
   public void onLinkClicked(AccountAction linkType) {
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      // Only the delete-account link is handled, by opening the privacy website; other link types
      // are ignored.
      if (linkType == AccountAction.DELETE_ACCOUNT) {
         this.navigator.openPrivacyWebsite();
      }

   }

   @Override
   public void onChangePinCode() {
      this.navigator.navigateToResetPinCode();
   }

   @Override
   public void onImageSelected(Uri uriContent) {
      Intrinsics.checkNotNullParameter(uriContent, "uriContent");
      // Progress, errors and success of the upload go through handlePictureUploadResult, which
      // reloads the sections after a successful upload.
      LiveData uploadResult = this.uploadProfilePicture.uploadImageFromUri(uriContent);
      LifecycleOwner owner = this.view.getBinder();
      Function1 callback = new Function1() {
         public final void onResult(Resource result) {
            Intrinsics.checkNotNull(result);
            ProfileEditPresenter.onPictureUploaded(ProfileEditPresenter.this, result);
         }

         @Override
         public Object invoke(Object result) {
            this.onResult((Resource)result);
            return Unit.INSTANCE;
         }
      };
      uploadResult.observe(owner, new FunctionObserver(callback));
   }

   @Override
   public boolean onItemUpdated(ProfileItem item, String newValue) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(newValue, "newValue");
      // The returned flag reflects validation only: a valid birth date whose conversion yields
      // null is reported as valid yet not saved.
      boolean valid = this.validateValue(item, newValue);
      if (valid) {
         ProfileField field = item.getField();
         switch(field) {
         case FIRST_NAME:
            this.updateFirstName(newValue);
            break;
         case LAST_NAME:
            this.updateLastName(newValue);
            break;
         case BIRTH_DATE:
            Calendar date = this.convertBirthDateData.convert(newValue);
            if (date != null) {
               this.saveBirthDate(date);
            }
            break;
         default:
            Logger.Companion.error(null, "No update implementation for " + item.getField());
         }
      }

      return valid;
   }

   @Override
   public void refresh() {
      // Refreshing here opens the media picker rather than reloading sections.
      this.view.showMediaPicker();
   }

   @Override
   public void onItemSelected(ProfileItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      ProfileField field = item.getField();
      // Email and phone open their change screens with the current value, PIN code opens the reset
      // flow, and other fields only log a warning.
      switch(field) {
      case EMAIL:
         this.navigator.navigateToChangeEmail(item.getValue());
         break;
      case PHONE_NUMBER:
         this.navigator.navigateToChangePhone(item.getValue());
         break;
      case PIN_CODE:
         this.navigator.navigateToResetPinCode();
         break;
      default:
         Logger.Companion.warning("No implementation found");
      }

   }

   /**
    * Saves an already converted date; the result is reported as a BIRTH_DATE update, so success
    * reloads the sections.
    */
   public void saveBirthDate(Calendar date) {
      Intrinsics.checkNotNullParameter(date, "date");
      LiveData saveResult = this.saveBirthDate.execute(date);
      LifecycleOwner owner = this.view.getBinder();
      Function1 callback = new Function1() {
         public final void onResult(Resource result) {
            ProfileEditPresenter.onFieldUpdated(ProfileEditPresenter.this, ProfileField.BIRTH_DATE, result.getStatus(), result.getMessage());
         }

         @Override
         public Object invoke(Object result) {
            this.onResult((Resource)result);
            return Unit.INSTANCE;
         }
      };
      saveResult.observe(owner, new FunctionObserver(callback));
   }
}
