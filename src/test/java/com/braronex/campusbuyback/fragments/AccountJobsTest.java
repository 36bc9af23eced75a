/*
 * Drives the account tasks end to end through the app's own screens: signing in and out, signing
 * up, password recovery, the sign-in prompts shown to guests, the settings hub, the profile,
 * security question and billing address screens, and the app menu. The helpers build on each
 * other. openLogin starts at home as a guest and taps the user button. openSettings signs in
 * first, then opens the settings on their second tab. openAccountItem opens one button of that tab
 * and waits for its loading dialog to close. Tests assert on screen text, toasts, dialogs and the
 * user held in UserDataCache, and use waitUntil wherever a reply arrives later.
 */
package com.braronex.campusbuyback.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.LoginActivity;
import com.braronex.campusbuyback.activities.configuration.ConfigurationActivity;
import com.braronex.campusbuyback.activities.configuration.ProfileActivity;
import com.braronex.campusbuyback.activities.MainActivity;
import com.braronex.campusbuyback.activities.SplashActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs of issue 11, each driven from the app's start through its screens. */
public class AccountJobsTest extends AppTestCase {

    /**
     * Opens the sign-in screen as a guest from the home user button. The instanceof check fails
     * the test at once if another screen opens, so the caller never types into the wrong activity.
     */
    private Activity openLogin() throws Exception {
        Activity home = startApp();
        tap(view(home, R.id.user_data));
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void logInFromHomeGreetsAndRestartsMainSignedIn() throws Exception {
        Activity login = openLogin();
        type(login, R.id.user_email, "ada@example.com");
        type(login, R.id.password, "secret123");
        tap(view(login, R.id.sign_in));
        // The greeting appears on the login screen itself, so this wait must finish before next()
        // is asked for the MainActivity that shows the signed-in name.
        waitUntil(() -> texts(login).contains("Hi Ada!"));

        Activity home = next();
        assertTrue(home instanceof MainActivity);
        assertTrue(texts(home).contains("Ada"));
    }

    @Test
    public void logInWithEmptyFieldOrRefusedPasswordStaysLoggedOut() throws Exception {
        Activity login = openLogin();
        type(login, R.id.user_email, "ada@example.com");
        // The first attempt leaves the password empty and expects the same message that a refused
        // password produces further down.
        tap(view(login, R.id.sign_in));
        waitUntil(() -> texts(login).contains("Please check your email and password"));

        type(login, R.id.password, "wrong");
        tap(view(login, R.id.sign_in));
        // That message is already on screen from the blank attempt. Waiting also for a non-empty
        // cached user tells the server's reply apart from it, and the isSuccess check then shows
        // the reply was a refusal.
        waitUntil(() -> !UserDataCache.getUser(login).isEmpty() && texts(login).contains("Please check your email and password"));
        assertFalse(UserDataCache.getUser(login).isSuccess());
    }

    @Test
    public void logOutConfirmedReturnsToSplashSignedOut() throws Exception {
        // Signing in before the app starts makes the home user button open the sign-out dialog
        // instead of the login screen. Tapping the dialog's submit confirms the sign-out.
        logIn("ada@example.com", "secret123");
        Activity home = startApp();
        tap(view(home, R.id.user_data));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitUntil(() -> texts(home).contains("Logout Complete"));

        // After sign-out the app lands on the splash screen, and the cached user read there must
        // report no success.
        Activity splash = next(SplashActivity.class);
        assertFalse(UserDataCache.getUser(splash).isSuccess());
    }

    @Test
    public void signUpRegistersAccountThatCanLogIn() throws Exception {
        Activity login = openLogin();
        tap(view(login, R.id.sign_up));
        Activity signUp = next();
        // No wait comes before this assertion, so the empty form must be refused locally, before
        // any request is sent.
        tap(view(signUp, R.id.submit));
        assertTrue(texts(signUp).contains("Please check your email and password"));

        type(signUp, R.id.user_email, "dora@example.com");
        type(signUp, R.id.user_name, "Dora");
        type(signUp, R.id.password, "dora1234");
        type(signUp, R.id.confirm_password, "dora1234");
        tap(view(signUp, R.id.date_birth));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January. The assertion below expects the
        // field in year-month-day form with a one-based month.
        picker.updateDate(2000, 0, 31);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2000-01-31", ((TextView) view(signUp, R.id.date_birth)).getText().toString());
        tap(view(signUp, R.id.submit));
        waitUntil(() -> texts(signUp).contains("Sign-up complete, you can now sign in"));
        // The sign-up screen finishes itself after success. Signing in with the new credentials is
        // what proves the account exists.
        waitUntil(signUp::isFinishing);

        assertTrue(logIn("dora@example.com", "dora1234") instanceof MainActivity);
    }

    @Test
    public void passwordRecoveryChecksEmailThenSendsReset() throws Exception {
        Activity login = openLogin();
        tap(view(login, R.id.forget_password));
        Dialog recovery = ShadowDialog.getLatestDialog();
        EditText email = recovery.findViewById(R.id.email);
        // An address with nothing after the @ must be rejected by the dialog's own check, before
        // the second, valid address is sent.
        email.setText("ada@");
        tap(recovery.findViewById(R.id.submit));
        assertTrue(texts(recovery).contains("Please enter a valid email address"));

        email.setText("ada@example.com");
        tap(recovery.findViewById(R.id.submit));
        waitUntil(() -> texts(recovery).contains("Your password has been changed"));
        // On success the dialog first shows the message and then closes, so the two waits must run
        // in this order.
        waitUntil(() -> !recovery.isShowing());
    }

    @Test
    public void loggedOutSettingsSellAndChatAskToSignIn() throws Exception {
        Activity home = startApp();
        // With no signed-in user, the sell, chat and settings entries each open a sign-in prompt.
        // Cancel dismisses the first two prompts, and submit on the third leads to the login
        // screen.
        tap(view(home, R.id.principal_sell));
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Please sign in to use seller"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        tap(view(home, R.id.principal_comments));
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Please sign in to use chat"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        tap(view(home, R.id.principal_configuration));
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Please sign in to use settings"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));

        assertTrue(next() instanceof LoginActivity);
    }

    private Activity openSettings() throws Exception {
        logIn("ada@example.com", "secret123");
        Activity home = startApp();
        tap(view(home, R.id.principal_configuration));
        // Tab index 1 is the account page.
        Activity settings = next(ConfigurationActivity.class);
        ((TabLayout) view(settings, R.id.tabs)).getTabAt(1).select();
        // The condition is already true. The wait only gives the tab change one pass of waitUntil
        // before the screen is returned.
        waitUntil(() -> true);
        return settings;
    }

    private Activity openAccountItem(int button) throws Exception {
        Activity settings = openSettings();
        tap(view(settings, button));
        Activity screen = next();
        // The account screens open behind a progress dialog. Waiting for the latest dialog to
        // close means the test reads and types only after loading is done.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void settingsHubShowsThreePagesAndOpensProfile() throws Exception {
        Activity settings = openSettings();
        // The settings pager holds three pages, and openSettings left it on index 1.
        assertEquals(3, ((ViewPager) view(settings, R.id.pager)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) view(settings, R.id.pager)).getCurrentItem());
        tap(view(settings, R.id.profile_btn));

        assertTrue(next() instanceof ProfileActivity);
    }

    @Test
    public void editProfileRefusesTakenEmailThenSavesNewName() throws Exception {
        Activity profile = openAccountItem(R.id.profile_btn);
        // The stored birth date and university must be loaded into the form before the username is
        // emptied. An empty username is then refused without any wait.
        assertEquals("1996-12-10", ((TextView) view(profile, R.id.date_birth)).getText().toString());
        waitUntil(() -> texts(profile).contains("University of Oslo"));
        type(profile, R.id.profile_username, "");
        tap(view(profile, R.id.submit));
        assertTrue(texts(profile).contains("Please fill in all fields"));

        type(profile, R.id.profile_username, "Adele");
        // This email belongs to another account, so saving must end in the error text once the
        // progress dialog has closed.
        type(profile, R.id.profile_email, "bjorn@example.com");
        tap(view(profile, R.id.submit));
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> texts(profile).contains("Error, please try again") && !progress.isShowing());

        type(profile, R.id.profile_email, "ada@example.com");
        tap(view(profile, R.id.submit));
        waitUntil(() -> "Your profile has been updated".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The toast alone does not show that the change was kept, so the test also waits until the
        // cached user's first name reads the new value.
        waitUntil(() -> "Adele".equals(UserDataCache.getUser(profile).getData().getFirstname()));

        // Password fields holding only spaces keep the current password.
        type(profile, R.id.profile_password, "    ");
        type(profile, R.id.profile_confirm_password, "    ");
        tap(view(profile, R.id.submit));
        Dialog saving = ShadowDialog.getLatestDialog();
        waitUntil(() -> !saving.isShowing());
        // Clearing the cache and signing in again with the old password must show the new name on
        // home. This proves that the name was saved and the password left unchanged.
        UserDataCache.clearUser(profile);
        logIn("ada@example.com", "secret123");
        assertTrue(texts(startApp()).contains("Adele"));
    }

    @Test
    public void changePasswordLetsTheNewOneLogIn() throws Exception {
        Activity profile = openAccountItem(R.id.profile_btn);
        type(profile, R.id.profile_password, "newpass9");
        // A mismatched confirmation is refused before any request, without a wait.
        type(profile, R.id.profile_confirm_password, "newpass8");
        tap(view(profile, R.id.submit));
        assertTrue(texts(profile).contains("The passwords do not match"));

        type(profile, R.id.profile_confirm_password, "newpass9");
        tap(view(profile, R.id.submit));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Any toast together with the progress dialog closing marks the end of the reply. The
        // toast text is not checked; the sign-in with the new password that follows is what the
        // test relies on.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && !progress.isShowing());
        UserDataCache.clearUser(profile);
        logIn("ada@example.com", "newpass9");
    }

    @Test
    public void notificationButtonTurnsNotificationsOff() throws Exception {
        Activity profile = openAccountItem(R.id.profile_btn);
        TextView button = view(profile, R.id.btnNotification);
        // Waits for the screen to show the current setting, On, before tapping, so the tap toggles
        // a loaded state.
        waitUntil(() -> "On".contentEquals(button.getText()));
        tap(button);
        waitUntil(() -> "Off".contentEquals(button.getText()));
        assertEquals("Notifications turned off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void securityQuestionIsSavedAndShownAgain() throws Exception {
        Activity security = openAccountItem(R.id.security_btn);
        tap(view(security, R.id.submit));
        // Submitting with both the question and answer empty must be refused at once.
        assertTrue(texts(security).contains("Please try again"));

        type(security, R.id.security_question, "First pet?");
        type(security, R.id.security_answer, "Rex");
        runAndAwaitTimers(() -> tap(view(security, R.id.submit))); // the progress timer stops once it has ticked
        // The toast is read straight after, so the submit and its timers must complete inside
        // runAndAwaitTimers.
        assertEquals("Your information has been updated", ShadowToast.getTextOfLatestToast());
        security.finish();
        // Launching a fresh instance of the same activity class after finishing the first shows
        // that the question and answer are read back rather than kept in the old screen.
        Activity again = launch(new Intent(app(), security.getClass()));
        waitUntil(() -> texts(again).contains("First pet?\nRex"));
    }

    @Test
    public void billingAddressMovesToZoneOfAnotherCountry() throws Exception {
        Activity address = openAccountItem(R.id.address_btn);
        // The stored address loads one field a line. Emptying the company must then be refused as
        // a missing required field.
        waitUntil(() -> texts(address).contains("Oslo\n0313\nNorway\nOslo"));
        type(address, R.id.address_company, "");
        tap(view(address, R.id.submit));
        assertTrue(texts(address).contains("Please fill in the required fields"));

        type(address, R.id.address_company, "KTH");
        type(address, R.id.address_city, "Stockholm");
        type(address, R.id.address_postcode, "11428");
        pick(address, R.id.address_state, "Sweden");
        // The region list depends on the chosen country, so it is picked only after it becomes
        // enabled again.
        waitUntil(() -> view(address, R.id.address_region).isEnabled());
        pick(address, R.id.address_region, "Stockholm");
        tap(view(address, R.id.submit));
        waitUntil(() -> texts(address).contains("Done"));

        address.finish();
        Activity again = launch(new Intent(app(), address.getClass()));
        // Fields the test did not edit keep their stored values in the reopened screen, alongside
        // the new company, city, postcode, country and region.
        waitUntil(() -> texts(again).contains("KTH\nProblemveien 7\nH0101\nStockholm\n11428\nSweden\nStockholm"));
    }

    @Test
    public void appMenuFromCatalogueShowsAccountAndCartTotals() throws Exception {
        logIn("ada@example.com", "secret123");
        Activity home = startApp();
        tap(view(home, R.id.principal_buy));
        Activity catalogue = next(CatalogActivity.class);
        tap(view(catalogue, R.id.user_data));
        // The app menu opened from the catalogue shows the signed-in name and an empty cart: zero
        // items and a total of 0.00. Its profile row opens ProfileActivity.
        waitUntil(() -> texts(ShadowDialog.getLatestDialog()).contains("Ada\nMy cart\nItems\n0\nTotal\n0.00 NOK"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.contentProfile));

        assertTrue(next() instanceof ProfileActivity);
    }
}
