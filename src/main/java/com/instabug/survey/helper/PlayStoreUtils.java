package com.instabug.survey.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.settings.SurveyStateHolder;

/**
 * This utility class is responsible for checking if the app is having a live version on the google PlayStore or not.
 * It's also responsible for opening the application on the google PlayStore.
 */
public class PlayStoreUtils {

    /**
     * The app page link that will be appended with the app package name to build the app page link on the google PlayStore.
     * The rest of the link is a standard uri, so it doesn't change ever.
     * Used for opening the app page on the google PlayStore.
     */
    private static final String APP_PAGE_LINK = "market://details?id=";

    /**
     * The app page link that will be appended with the app package name to build the app web page link on the google PlayStore.
     * The rest of the link is a standard uri, so it doesn't change ever.
     * Used for opening the app web page on the google PlayStore, if anything goes wrong in the attempt of opening the app page. In other words,
     * if Google Play app isn't found on the device.
     */
    private static final String APP_WEB_PAGE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * The link which will be used to check if the app exists on the Play Store or not.
     */
    private static final String APP_CHECK_PAGE = APP_WEB_PAGE_LINK;

    /**
     * this method opens the app google PlayStore version using it's package name. unless the GooglePlay App is not installed; it will open the
     * Google Play Store website by the browser of the mobile.
     *
     * @param context:: The app context, will be used for starting an activity which will handle the opening of the app on the google Play Store
     * if it exists.
     */
    public static void openPlayStore(Context context) {
        // Only the Play Store app handles the market scheme. Without it, startActivity throws
        // ActivityNotFoundException, which is caught below to fall back to the web link.
        Uri uri = Uri.parse(APP_PAGE_LINK + context.getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack once the user leaves it. NEW_DOCUMENT
        // with MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // NEW_TASK is required when the context is not an Activity; otherwise startActivity
        // throws.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException activityNotFoundException) {
            // Any failure of the browser fallback is only logged, so this method does not throw
            // from startActivity.
            try {
                //open in browser
                Intent openInBrowser = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(APP_WEB_PAGE_LINK + context.getPackageName()));
                // Needed for the same non-Activity context reason as above.
                openInBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openInBrowser);
            } catch (Exception e) {
                InstabugSDKLogger.e(PlayStoreUtils.class, e.getMessage());
            }
        }
    }

    /**
     * Checks if the app has a release on google play Store or not using its package name. This will be achieved by constructing an app google
     * play page link using the app package name, then sending a request to that link and checking its response.
     *
     * @param context is the context of the calling view.
     */
    public static void checkIsLiveApp(Context context) {
        // The check reuses the public web page link and decides from the response status code.
        String requestUrl = APP_CHECK_PAGE + context.getPackageName();
        NetworkManager networkManager = new NetworkManager();
        Request request = new Request(requestUrl, NetworkManager.RequestType.NORMAL);
        request.setRequestMethod(Request.RequestMethod.Get);

        // The live flag is written only from the callbacks below.
        networkManager.doRequest(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.observers.DisposableObserver<RequestResponse>() {
                    @Override
                    public void onNext(RequestResponse requestResponse) {
                        InstabugSDKLogger.v(PlayStoreUtils.class.getSimpleName(), "checkingIsLiveApp onNext, Response code: " + requestResponse.getResponseCode());
                        // Only an exact 200 counts as live; any other code, including redirects,
                        // stores false.
                        SurveyStateHolder.setAppLive(requestResponse.getResponseCode() == 200);
                    }

                    @Override
                    public void onStart() {
                        InstabugSDKLogger.v(PlayStoreUtils.class.getSimpleName(), "checkingIsLiveApp started");
                    }

                    @Override
                    public void onComplete() {
                        InstabugSDKLogger.v(PlayStoreUtils.class.getSimpleName(), "checkingIsLiveApp completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        InstabugSDKLogger.e(PlayStoreUtils.class.getSimpleName(), "checkingIsLiveApp got error: " + e.getMessage(), e);
                        // A failed request is treated as not live rather than left unchanged.
                        SurveyStateHolder.setAppLive(false);
                    }
                });
    }


}
