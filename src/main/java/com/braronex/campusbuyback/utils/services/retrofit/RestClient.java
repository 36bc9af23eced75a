/*
 * Wraps each remote endpoint the app calls in a static method that takes that call's arguments
 * plus an ApiSubscriber typed with the response schema the caller expects. Each method builds a
 * ServiceUrl for its host, and if isValid reports false it hands the subscriber a Throwable
 * through onError and returns before any request object is made. Otherwise it asks
 * RetrofitManager.createService for the service interface that declares the endpoint, passing the
 * base URL, the URI and the subscriber's own interceptor, and calls one method on that service to
 * build the request. That request and the same subscriber then go to the inherited execute. The
 * class holds no fields, so nothing carries over from one call to the next and results reach the
 * caller only through the subscriber.
 */
package com.braronex.campusbuyback.utils.services.retrofit;

import com.garrefen.request.core.RequestScheduler;
import com.garrefen.request.core.ServiceUrl;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.account.Account;
import com.braronex.campusbuyback.utils.services.schemas.account.PayloadPassword;
import com.braronex.campusbuyback.utils.services.schemas.account.sales_amount.Data;
import com.braronex.campusbuyback.utils.services.schemas.add.ProductsAttributes;
import com.braronex.campusbuyback.utils.services.schemas.add.payload.ImagePayload;
import com.braronex.campusbuyback.utils.services.schemas.cart.Cart;
import com.braronex.campusbuyback.utils.services.schemas.cart.summary.Summary;
import com.braronex.campusbuyback.utils.services.schemas.categories.Categories;
import com.braronex.campusbuyback.utils.services.schemas.countries.Countries;
import com.braronex.campusbuyback.utils.services.schemas.countries.Zones;
import com.braronex.campusbuyback.utils.services.schemas.firebase.Response;
import com.braronex.campusbuyback.utils.services.schemas.login.Payload;
import com.braronex.campusbuyback.utils.services.schemas.login.User;
import com.braronex.campusbuyback.utils.services.schemas.own.MyProducts;
import com.braronex.campusbuyback.utils.services.schemas.paymentaddress.Addresses;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Purchases;
import com.braronex.campusbuyback.utils.services.schemas.rating.Status;
import com.braronex.campusbuyback.utils.services.schemas.search.Search;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.SellHistory;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.AccountStripe;
import com.braronex.campusbuyback.utils.services.schemas.stripe.get.GetCardDetails;

/**
 * Holds only static methods and no fields, and is final, so it cannot be subclassed. execute is
 * inherited from RequestScheduler and receives every request built here together with the
 * subscriber that asked for it.
 */
public final class RestClient extends RequestScheduler {

    /**
     * Fetches the category list. RestCategories.run takes no arguments, so no token or payload is
     * passed from this side; anything else the request needs can only come from the subscriber's
     * interceptor.
     */
    public static void fetchCategories(ApiSubscriber<Categories> apiSubscriber){
        // A fresh ServiceUrl is built on every call from a fixed host string. The methods below
        // repeat this step, and only sendFirebase and fetchGoogleBook use a different host from
        // the marketplace one.
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        // When isValid is false, no service is created and execute is never reached, so the
        // subscriber hears of the failure only through the onError call below.
        if(!url.isValid()) {
            // The Throwable's message is the only thing that marks this as a URL failure; the
            // handler gets no other error type or code from this method.
            apiSubscriber.onError(new Throwable("empty url - getRestCategories"));
            // Without this return the method would go on to build a request from a URL that has
            // just failed the check.
            return;
        }

        // createService gets the interface that declares the endpoint, the two URL parts taken
        // from ServiceUrl, and the interceptor the subscriber supplies, so each caller chooses the
        // interceptor for its own request. The result of run() is the request that execute then
        // pairs with that same subscriber.
        execute(RetrofitManager.
                createService(RetrofitManager.RestCategories.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(), apiSubscriber);
    }

    /**
     * Signs in with two inputs, passed in this order: the basic value, then the login Payload. The
     * reply is typed as User. Nothing here encodes or checks basic, so it must arrive already in
     * the form that RestLogin.run expects.
     */
    public static void login(String basic, Payload payload, ApiSubscriber<User> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestLogin"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestLogin.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(basic, payload), apiSubscriber);
    }

    /**
     * Reads the account through RestAccount.run with only the token. RestAccount also backs
     * modifyAccount, changePassword, the two card-detail calls and the two notification calls,
     * each through a different method of the same interface.
     */
    public static void fetchAccount(String token, ApiSubscriber<Account> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestAccount"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * The account Payload is written out in full because the simple name Payload is already taken
     * by the login Payload import. The same holds for every other Payload type used in this class,
     * and for the Status, Success, Data, Response and ImagePayload types that are not imported.
     */
    public static void modifyAccount(String token, com.braronex.campusbuyback.utils.services.schemas.account.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestAccountModify"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .modify(token, payload), apiSubscriber);
    }

    /**
     * Sends PayloadPassword with the token through RestAccount.password. The reply is the shared
     * Success type, so the subscriber gets no account data back from this call.
     */
    public static void changePassword(String token, PayloadPassword payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestAccountPassword"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .password(token, payload), apiSubscriber);
    }

    /**
     * Card details come from RestAccount.getcarddetails rather than from a separate card service,
     * and they are typed as GetCardDetails from the stripe get schema.
     */
    public static void fetchCardDetails(String token, ApiSubscriber<GetCardDetails> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestGetCardDetails"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getcarddetails(token), apiSubscriber);
    }

    /**
     * Stores card details through RestAccount.setcarddetails. The payload is the stripe set
     * Payload, a different class from the stripe bank set Payload that setStripeAccount sends.
     */
    public static void setCardDetails(String token, com.braronex.campusbuyback.utils.services.schemas.stripe.set.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSetCardDetails"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .setcarddetails(token, payload), apiSubscriber);
    }


    /**
     * Takes no token, only the forgotten-password Payload, and goes through its own RestForgotten
     * interface; the reply is Success.
     */
    public static void forgotPassword(com.braronex.campusbuyback.utils.services.schemas.forgotten.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestForgotten"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestForgotten.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(payload), apiSubscriber);
    }

    /**
     * Like forgotPassword, this passes no token. The register Payload goes to RestRegister.run and
     * the reply is Success.
     */
    public static void register(com.braronex.campusbuyback.utils.services.schemas.register.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestRegister"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestRegister.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(payload), apiSubscriber);
    }

    /**
     * page and limit are forwarded unchanged after the payload, with no bounds check here. For
     * example, page 2 with limit 20 goes to RestSearch.run as exactly those two numbers, and 0 or
     * a negative value passes through the same way. RestSearch also carries the single, delete,
     * add and update calls below.
     */
    public static void search(com.braronex.campusbuyback.utils.services.schemas.search.Payload payload, int page, int limit, ApiSubscriber<Search> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSearch.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(payload, page, limit), apiSubscriber);
    }

    /**
     * Looks up one result by id with no token. The id is a String here, while rateProduct and the
     * two image uploads take an int item id.
     */
    public static void fetchSearchSingle(String id, ApiSubscriber<SearchSingle> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearchSingle"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSearch.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .single(id), apiSubscriber);
    }


    /**
     * Needs both the token and the id, in that order, for RestSearch.delete; the reply is Success.
     */
    public static void deleteSearch(String token, String id, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearchDelete"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSearch.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .delete(token, id), apiSubscriber);
    }

    /**
     * Passes token, seller and id, in that order, to RestSellerRating.getPercentaje.
     * fetchBuyerRatingPercentage below differs only in using RestBuyerRating, with the same
     * argument order and the same rating Status type.
     */
    public static void fetchSellerRatingPercentage(String token, String seller, String id, ApiSubscriber<Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSellerRatingPercentaje"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSellerRating.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getPercentaje(token, seller, id), apiSubscriber);
    }

    /**
     * Same shape as the seller version. The parameter is still named seller, and it goes to the
     * buyer service in the second position.
     */
    public static void fetchBuyerRatingPercentage(String token, String seller, String id, ApiSubscriber<Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSellerRatingPercentaje"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestBuyerRating.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getPercentaje(token, seller, id), apiSubscriber);
    }

    /**
     * Seller questions need only the token. The reply shares the rating Status type with the
     * percentage calls and with setSellerRating.
     */
    public static void fetchSellerQuestions(String token, ApiSubscriber<Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSellerRatingPercentaje"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSellerRating.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getQuestions(token), apiSubscriber);
    }

    /**
     * Buyer counterpart of fetchSellerQuestions; it differs only in calling
     * RestBuyerRating.getQuestions.
     */
    public static void fetchBuyerQuestions(String token, ApiSubscriber<Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSellerRatingPercentaje"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestBuyerRating.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getQuestions(token), apiSubscriber);
    }

    /**
     * Lists the watchlist. The subscriber is typed with the wishlist schema's Status, the same
     * type fetchWishlistAll uses, while fetchWatchlistStatus uses the watchlist schema's own
     * Status.
     */
    public static void fetchWatchlistAll(String token, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.wishlist.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWatchlistAll"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWatchlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .all(token), apiSubscriber);
    }

    /**
     * Checks one item by id with the token first. Its reply type is the watchlist Status, unlike
     * the list call above.
     */
    public static void fetchWatchlistStatus(String token, String id, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.watchlist.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWatchlistStatus"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWatchlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .status(token, id), apiSubscriber);
    }

    /**
     * Adds the item with the given id. The token and id keep the same order as in status and
     * delete, and the reply is Success.
     */
    public static void addToWatchlist(String token, String id, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWatchlistAdd"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWatchlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .add(token, id), apiSubscriber);
    }

    /**
     * Removes the item with the given id through RestWatchlist.delete; the arguments and reply
     * type are the same as in addToWatchlist.
     */
    public static void deleteFromWatchlist(String token, String id, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWatchlistDelete"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWatchlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .delete(token, id), apiSubscriber);
    }

    /**
     * Mirrors fetchWatchlistAll but goes through RestWishlist. Here the list and the status calls
     * both use the wishlist Status type.
     */
    public static void fetchWishlistAll(String token, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.wishlist.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWishlistAll"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWishlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .all(token), apiSubscriber);
    }

    /**
     * Status of one wishlist entry. It is typed with the same wishlist Status as the list call
     * above, so one handler type can serve both.
     */
    public static void fetchWishlistStatus(String token, String id, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.wishlist.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWishlistStatus"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWishlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .status(token, id), apiSubscriber);
    }

    /**
     * Adds the id to the wishlist with the token first; the reply is Success.
     */
    public static void addToWishlist(String token, String id, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWishlistAdd"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWishlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .add(token, id), apiSubscriber);
    }

    /**
     * Removes the id from the wishlist through RestWishlist.delete, with the same arguments and
     * reply as addToWishlist.
     */
    public static void deleteFromWishlist(String token, String id, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestWishlistDelete"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestWishlist.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .delete(token, id), apiSubscriber);
    }

    /**
     * RestCart serves this call, modifyCart, deleteFromCart, deleteAllCart and fetchCartSummary.
     * Only this one yields the Cart type.
     */
    public static void fetchCartAll(String token, ApiSubscriber<Cart> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestCartAll"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestCart.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .all(token), apiSubscriber);
    }

    /**
     * Sends the cart Payload with the token through RestCart.modify; the reply is only Success, so
     * callers refetch the cart if they need its new contents.
     */
    public static void modifyCart(String token, com.braronex.campusbuyback.utils.services.schemas.cart.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestCartModify"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestCart.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .modify(token, payload), apiSubscriber);
    }

    /**
     * Removes one cart entry by id. deleteAllCart below clears the cart through deleteAll with the
     * token alone.
     */
    public static void deleteFromCart(String token, String id, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestCartDelete"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestCart.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .delete(token, id), apiSubscriber);
    }

    /**
     * Takes no id: RestCart.deleteAll receives only the token.
     */
    public static void deleteAllCart(String token, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestCartDeleteAll"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestCart.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .deleteAll(token), apiSubscriber);
    }

    /**
     * Fetches the country list with the token through RestCountries.run. fetchCountryZones uses
     * the same interface without a token.
     */
    public static void fetchCountries(String token, ApiSubscriber<Countries> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestCountries"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestCountries.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * Zones are fetched through the same RestCountries service as countries, for the country whose
     * id is given; no session is sent.
     */
    public static void fetchCountryZones(String countryId, ApiSubscriber<Zones> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestCountryZones"));
            return;
        }

        // countryId goes to zones exactly as given; an empty or unknown id is not caught in this
        // method.
        execute(RetrofitManager.
                createService(RetrofitManager.RestCountries.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .zones(countryId), apiSubscriber);
    }


    /**
     * Lists saved addresses as Addresses through RestAddresses.run, with only the token.
     */
    public static void fetchAddresses(String token, ApiSubscriber<Addresses> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestAddresses"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAddresses.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * Sends a new address Payload with the token through RestAddresses.add; the reply is Success,
     * not the stored address.
     */
    public static void addAddress(String token, com.braronex.campusbuyback.utils.services.schemas.address.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestAddAddress"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAddresses.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .add(token, payload), apiSubscriber);
    }

    /**
     * Uses the same address Payload type as addAddress, and passes address last to
     * RestAddresses.edit, after the token and the payload.
     */
    public static void editAddress(String token, com.braronex.campusbuyback.utils.services.schemas.address.Payload payload, String address, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestAddAddress"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAddresses.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .edit(token, payload, address), apiSubscriber);
    }


    /**
     * Reads purchases as Purchases through RestPurchases.run with the token alone.
     */
    public static void fetchPurchases(String token, ApiSubscriber<Purchases> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestPurchases"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestPurchases.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * Fetches recommendations with the token only; the reply is typed with the recommend schema's
     * Status.
     */
    public static void fetchRecommendations(String token, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.recommend.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestPurchases"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestRecommend.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * Token-only call to RestSimpleConfirm.run; the reply is typed as SimpleConfirm.
     */
    public static void fetchSimpleConfirm(String token, ApiSubscriber<SimpleConfirm> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestPurchases"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSimpleConfirm.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * brand is forwarded after the token. The reply is the add schema's ProductsAttributes, a
     * different class from the add.payload ProductsAttributes that addProduct and updateProduct
     * send.
     */
    public static void fetchProductsAttributes(String token, String brand, ApiSubscriber<ProductsAttributes> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestProductsAttributes"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestProductsAttributes.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token, brand), apiSubscriber);
    }

    /**
     * Goes through RestSearch.add rather than a product service. The reply is the add.payload
     * Success rather than the shared Success, so addProduct and updateProduct subscribers need
     * different types.
     */
    public static void addProduct(String auth, com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes payload, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.add.payload.Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestAddProduct"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSearch.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .add(auth, payload), apiSubscriber);
    }

    /**
     * ItemID is a String placed between auth and payload in the call to RestSearch.update; the
     * reply is the shared Success.
     */
    public static void updateProduct(String auth, String ItemID, com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestUpdateProduct"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSearch.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .update(auth, ItemID, payload), apiSubscriber);
    }

    /**
     * itemID and score go to RestProductrating.run as they are, after auth; no range is checked
     * here on either value.
     */
    public static void rateProduct(String auth, int itemID, float score, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestProductrating"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestProductrating.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(auth, itemID, score), apiSubscriber);
    }

    /**
     * Lists the caller's own products as MyProducts with the token alone.
     */
    public static void fetchMyProducts(String token, ApiSubscriber<MyProducts> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestMyProducts"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestMyProducts.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * first and other on RestUploadImage take the same auth, int itemID and ImagePayload. The only
     * difference between this method and uploadImage is which of those two methods builds the
     * request.
     */
    public static void uploadFirstImage(String auth, int itemID, ImagePayload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestUploadImage"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestUploadImage.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .first(auth, itemID, payload), apiSubscriber);
    }

    /**
     * Same inputs as uploadFirstImage, but the request comes from RestUploadImage.other.
     */
    public static void uploadImage(String auth, int itemID, ImagePayload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestUploadImage"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestUploadImage.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .other(auth, itemID, payload), apiSubscriber);
    }


    /**
     * Reads sell history as SellHistory through RestSellHistory.run with the token alone.
     */
    public static void fetchSellHistory(String token, ApiSubscriber<SellHistory> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSellHistory"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSellHistory.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * Forwards token, id and code, in that order, and then a fixed "0" as the fourth argument.
     */
    public static void exchangeCode(String  token, String id, String code, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSellHistory"));
            return;
        }

        // The trailing "0" is a literal, so callers cannot vary that argument through this method.
        execute(RetrofitManager.
                createService(RetrofitManager.RestExchangeCode.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token, id, code, "0"), apiSubscriber);
    }

    /**
     * Reads the stripe bank account as AccountStripe through RestStripeAccount.get with the token.
     */
    public static void fetchStripeAccount(String  token, ApiSubscriber<AccountStripe> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestStripeAccount"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestStripeAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .get(token), apiSubscriber);
    }

    /**
     * Writes the stripe bank set Payload through RestStripeAccount.set; the reply is only Success.
     */
    public static void setStripeAccount(String  token, com.braronex.campusbuyback.utils.services.schemas.stripe.bank.set.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestStripeAccount"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestStripeAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .set(token, payload), apiSubscriber);
    }

    /**
     * Uses the Firebase Cloud Messaging host instead of the marketplace one, and takes no token,
     * so anything that service needs must come from the payload or from the subscriber's
     * interceptor.
     */
    public static void sendFirebase(com.braronex.campusbuyback.utils.services.schemas.firebase.Payload payload, ApiSubscriber<Response> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://fcm.googleapis.com");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - sentFirebase"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.Firebase.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(payload), apiSubscriber);
    }

    /**
     * Targets the googleapis host through the GoogleBook interface. token is the only value passed
     * to run, and the reply is the googlebook Response, a different class from the imported
     * firebase Response.
     */
    public static void fetchGoogleBook(String  token, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.googlebook.Response> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://www.googleapis.com");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - sentFirebase"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.GoogleBook.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * Takes nothing but the subscriber, since RestUniversity.run is called with no arguments; the
     * reply is the university Status.
     */
    public static void fetchUniversity(ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.university.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestPurchases"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestUniversity.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(), apiSubscriber);
    }

    /**
     * Token-only call to RestDegree.run; the reply is typed with the degree schema's Status.
     */
    public static void fetchDegree(String token, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.degree.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestPurchases"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestDegree.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * degree and course follow the token in that order and are sent as plain strings, with no
     * check here.
     */
    public static void fetchBooks(String token, String degree, String course, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.book.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestBooks.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token, degree, course), apiSubscriber);
    }

    /**
     * The reply type is Data from the account sales_amount schema, not the notification Data used
     * by the two calls below.
     */
    public static void fetchSalesAmount(String  token, ApiSubscriber<Data> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSalesAmount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token), apiSubscriber);
    }

    /**
     * billingID follows the token into RestAccount.getnotification; the reply is the notification
     * Data.
     */
    public static void fetchNotification(String  token, String billingID, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.account.notification.Data> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getnotification(token, billingID), apiSubscriber);
    }

    /**
     * The argument named string is forwarded unchanged as the second value to setnotification. The
     * reply has the same notification Data type as fetchNotification.
     */
    public static void setNotification(String  token, String  string, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.account.notification.Data> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestAccount.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .setnotification(token, string), apiSubscriber);
    }

    /**
     * Dispute reasons are looked up by id with the token, through RestDispute.getreasons.
     */
    public static void fetchDisputeReasons(String token, String id, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.dispute.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestPurchases"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestDispute.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getreasons(token, id), apiSubscriber);
    }

    /**
     * Sends the dispute Payload through RestDispute.set. The reply uses the same dispute Status
     * type as fetchDisputeReasons.
     */
    public static void setDispute(String  token, com.braronex.campusbuyback.utils.services.schemas.dispute.Payload payload, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.dispute.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestDispute.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .set(token, payload), apiSubscriber);
    }

    /**
     * The dispute ImagePayload is a different class from the imported add.payload ImagePayload
     * that the product uploads send; the reply is Success.
     */
    public static void setDisputeImage(String  token, com.braronex.campusbuyback.utils.services.schemas.dispute.ImagePayload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestDispute.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .setimage(token, payload), apiSubscriber);
    }

    /**
     * Submits a rating Payload through RestSellerRating.setRating, and the reply is the rating
     * Status. setBuyerRating takes the same Payload type.
     */
    public static void setSellerRating(String  token, com.braronex.campusbuyback.utils.services.schemas.rating.Payload payload, ApiSubscriber<Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestSellerRating.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .setRating(token, payload), apiSubscriber);
    }

    /**
     * Same as setSellerRating except that the request is built by RestBuyerRating.
     */
    public static void setBuyerRating(String  token, com.braronex.campusbuyback.utils.services.schemas.rating.Payload payload, ApiSubscriber<Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestBuyerRating.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .setRating(token, payload), apiSubscriber);
    }

    /**
     * Reads payout history through RestPaymentHistory.getPayouts, typed with the paymenthistory
     * Status.
     */
    public static void fetchPayouts(String token, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Status> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestPurchases"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestPaymentHistory.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getPayouts(token), apiSubscriber);
    }

    /**
     * Adds a payout through RestPaymentHistory.addPayout; the reply is the paymenthistory Success,
     * not the shared one.
     */
    public static void addPayout(String  token, com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payload payload, ApiSubscriber<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestSearch"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestPaymentHistory.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .addPayout(token, payload), apiSubscriber);
    }

    /**
     * Sends the token and the logout Payload to RestLogout.run. This method holds and clears no
     * local state, so any local cleanup is left to the subscriber's handlers.
     */
    public static void logout(String  token, com.braronex.campusbuyback.utils.services.schemas.logout.Payload payload, ApiSubscriber<Success> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestLogout"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestLogout.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .run(token, payload), apiSubscriber);
    }

    /**
     * Goes through RestCart.getSummary, the fifth RestCart method used in this class, and yields
     * the Summary type from the cart summary schema.
     */
    public static void fetchCartSummary(String  token, ApiSubscriber<Summary> apiSubscriber){
        ServiceUrl url = new ServiceUrl("https://marketplace.example");
        if(!url.isValid()) {
            apiSubscriber.onError(new Throwable("empty url - getRestCartAll"));
            return;
        }

        execute(RetrofitManager.
                createService(RetrofitManager.RestCart.class, url.getBaseURL(), url.getURI(), apiSubscriber.getInterceptor())
                .getSummary(token), apiSubscriber);
    }



}
