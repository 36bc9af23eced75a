/*
 * Declares the app's HTTP calls to its shop backend and to two outside services as Retrofit
 * service interfaces, grouped by feature. Each method only describes a request: its verb, its
 * relative URL, its fixed headers, and its path, query, field and body parameters. A Retrofit
 * instance has to build an implementation from the interface before any call can run. Every method
 * returns an rx.Observable, so that instance needs an RxJava 1 call adapter. The request is sent
 * only when the Observable is subscribed, and each new subscription sends it again. Methods with a
 * String token send it in the X-Oc-Session header, and Retrofit leaves that header out when the
 * token is null.
 */
package com.braronex.campusbuyback.utils.services.retrofit;

import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.account.Account;
import com.braronex.campusbuyback.utils.services.schemas.account.PayloadPassword;
import com.braronex.campusbuyback.utils.services.schemas.account.sales_amount.Data;
import com.braronex.campusbuyback.utils.services.schemas.add.ProductsAttributes;
import com.braronex.campusbuyback.utils.services.schemas.cart.Cart;
import com.braronex.campusbuyback.utils.services.schemas.cart.summary.Summary;
import com.braronex.campusbuyback.utils.services.schemas.categories.Categories;
import com.braronex.campusbuyback.utils.services.schemas.countries.Countries;
import com.braronex.campusbuyback.utils.services.schemas.countries.Zones;
import com.braronex.campusbuyback.utils.services.schemas.dispute.ImagePayload;
import com.braronex.campusbuyback.utils.services.schemas.login.User;
import com.braronex.campusbuyback.utils.services.schemas.logout.Payload;
import com.braronex.campusbuyback.utils.services.schemas.own.MyProducts;
import com.braronex.campusbuyback.utils.services.schemas.paymentaddress.Addresses;
import com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Status;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Purchases;
import com.braronex.campusbuyback.utils.services.schemas.search.Search;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;
import com.braronex.campusbuyback.utils.services.schemas.sellers.Rating;
import com.braronex.campusbuyback.utils.services.schemas.sellhistory.SellHistory;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.AccountStripe;
import com.braronex.campusbuyback.utils.services.schemas.stripe.get.GetCardDetails;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The nested interfaces are implicitly static, so callers can pass one to Retrofit without
 * creating a RetrofitManager. Requests are grouped into small interfaces by feature, and each call
 * site creates only the group it needs.
 */
public class RetrofitManager extends com.garrefen.request.core.ApiClient {

    /**
     * Holds the class's simple name as a constant string; none of the request declarations below
     * read it.
     */
    public static final String TAG = "RetrofitManager";

    public interface RestLogin {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/login") rx.Observable<User> run(@Header("X-Oc-Session") String token, @Body com.braronex.campusbuyback.utils.services.schemas.login.Payload user);
    }

    /**
     * The logout Payload is imported by its simple name. The login Payload has the same simple
     * name, so the login and register payloads are written fully qualified to tell them apart.
     */
    public interface RestLogout {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/logout") rx.Observable<Success> run(@Header("X-Oc-Session") String token, @Body Payload user);
    }

    /**
     * No session parameter is declared here or in RestForgotten, so these requests carry only the
     * fixed headers and the serialized Payload.
     */
    public interface RestRegister {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/register") rx.Observable<Success> run(@Body com.braronex.campusbuyback.utils.services.schemas.register.Payload user);
    }

    public interface RestForgotten {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/forgotten") rx.Observable<Success> run(@Body com.braronex.campusbuyback.utils.services.schemas.forgotten.Payload user);
    }


    /**
     * Retrofit turns the int path values into strings and puts them into the template. For
     * example, limit 20 and page 3 give "/api/rest/products/custom_search/limit/20/page/3", and
     * the search criteria travel in the body.
     */
    public interface RestSearch {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/products/custom_search/limit/{limit}/page/{page}") rx.Observable<Search> run(@Body com.braronex.campusbuyback.utils.services.schemas.search.Payload search,
                                                                                                     @Path("limit") int limit,
                                                                                                     @Path("page") int page);

        /**
         * Needs no session. A null product_id makes Retrofit throw IllegalArgumentException while
         * it builds the request, because path values must not be null.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/products/{product_id}") rx.Observable<SearchSingle> single(@Path("product_id") String product_id);

        /**
         * The admin product routes send X-Oc-Restadmin-Id where the other routes send
         * X-Oc-Merchant-Id. This call returns add.payload.Success, which is a different type from
         * the shared Success that update and delete return.
         */
        @Headers({"X-Oc-Restadmin-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest_admin/products") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.add.payload.Success> add(@Header("X-Oc-Session") String token,
                                                                                                                                   @Body com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes productsAttributes);

        /**
         * Retrofit binds arguments by annotation, not by position. The path value goes into the
         * URL and the attributes object becomes the body.
         */
        @Headers({"X-Oc-Restadmin-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @PUT("/api/rest_admin/products/{product_id}") rx.Observable<Success> update(@Header("X-Oc-Session") String token,
                                                                                  @Path("product_id") String product_id,
                                                                                  @Body com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes productsAttributes);

        /**
         * Uses the same URL as update and single, and only the HTTP verb selects the action. No
         * body is sent.
         */
        @Headers({"X-Oc-Restadmin-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @DELETE("/api/rest_admin/products/{product_id}") rx.Observable<Success> delete(@Header("X-Oc-Session") String token,
                                                                                            @Path("product_id") String product_id);

    }

    /**
     * The "?dev=true" in the URL is a fixed query part, so every account fetch carries it.
     */
    public interface RestAccount {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/account?dev=true") rx.Observable<Account> run(@Header("X-Oc-Session") String token);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @PUT("/api/rest/account/password") rx.Observable<Success> password(@Header("X-Oc-Session") String token, @Body PayloadPassword payload);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/account") rx.Observable<Success> modify(@Header("X-Oc-Session") String token,
                                                               @Body com.braronex.campusbuyback.utils.services.schemas.account.Payload user);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/setting_notification/setting_notification") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.account.notification.Data> getnotification(@Header("X-Oc-Session") String token,
                                                                                                @Query("id") String notification);

        /**
         * PUT needs a request body but none is declared, so Retrofit sends an empty one. The only
         * data is the id in the query.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @PUT("/index.php?route=rest/setting_notification/setting_notification") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.account.notification.Data> setnotification(@Header("X-Oc-Session") String token,
                                                                                      @Query("id") String notification);

        /**
         * The card details go as the converted body of a PUT. getcarddetails reads them back
         * through a separate path and a separate response type.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @PUT("/api/rest/account/savecarddetails") rx.Observable<Success> setcarddetails(@Header("X-Oc-Session") String token,
                                                                                      @Body com.braronex.campusbuyback.utils.services.schemas.stripe.set.Payload json);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/account/getcarddetails") rx.Observable<GetCardDetails> getcarddetails(@Header("X-Oc-Session") String token);
    }

    /**
     * delete puts the key into "/api/rest/cart/{key}" and deleteAll calls "/api/rest/cart/empty".
     * A key equal to "empty" therefore produces exactly the URL that deleteAll uses.
     */
    public interface RestCart {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/cart") rx.Observable<Success> modify(@Header("X-Oc-Session") String token, @Body com.braronex.campusbuyback.utils.services.schemas.cart.Payload payload);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/cart") rx.Observable<Cart> all(@Header("X-Oc-Session") String token);

        /**
         * The summary comes from an index.php route rather than the /api/rest path that the other
         * cart calls use. It still sends the same merchant and session headers.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/cart/cartSummary") rx.Observable<Summary> getSummary(@Header("X-Oc-Session") String token);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @DELETE("/api/rest/cart/{key}") rx.Observable<Success> delete(@Header("X-Oc-Session") String token, @Path("key") String key);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @DELETE("/api/rest/cart/empty") rx.Observable<Success> deleteAll(@Header("X-Oc-Session") String token);
    }

    /**
     * Buyer-side list taken from an index.php route. RestMyProducts fetches the matching
     * seller-side list.
     */
    public interface RestPurchases {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/account/buyerproductlist") rx.Observable<Purchases> run(@Header("X-Oc-Session") String token);
    }

    public interface RestRecommend {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/recommended_product/recommendedProduct") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.recommend.Status> run(@Header("X-Oc-Session") String token);
    }

    /**
     * A POST with no body, fields or query parameters, so Retrofit sends an empty body. The fixed
     * "?dev=true" query is the only part that changes the URL.
     */
    public interface RestSimpleConfirm {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/simpleconfirm?dev=true") rx.Observable<SimpleConfirm> run(@Header("X-Oc-Session") String token);
    }

    /**
     * Takes no parameters, so the request carries only the fixed headers and can run without a
     * session.
     */
    public interface RestCategories {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/categories") rx.Observable<Categories> run();
    }

    /**
     * cat_id travels in the query string, not the body. This POST therefore goes out with an empty
     * body.
     */
    public interface RestProductsAttributes {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=rest/account/products_attribute_by_cat_id") rx.Observable<ProductsAttributes> run(@Header("X-Oc-Session") String token, @Query("cat_id") String id);
    }

    public interface RestProductrating {
        @FormUrlEncoded
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=rest/product_admin/addProductrating") rx.Observable<Success> run(@Header("X-Oc-Session") String token, @Field("product_id") int product_id, @Field("rating") float rating);
    }

    /**
     * The country list takes a session header. zones below takes no session header, and its route
     * sits outside the "rest/" routes.
     */
    public interface RestCountries {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/countries") rx.Observable<Countries> run(@Header("X-Oc-Session") String token);

        /**
         * country_id goes after the fixed route with "&". A null id leaves it out, and the server
         * then gets no country filter.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=account/account/country") rx.Observable<Zones> zones(@Query("country_id") String id);
    }

    /**
     * Every method here sends the session header. The address-related paths differ between the
     * calls: listing uses paymentaddress, while add and edit use account/address.
     */
    public interface RestAddresses {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/paymentaddress") rx.Observable<Addresses> run(@Header("X-Oc-Session") String token);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/account/address") rx.Observable<Success> add(@Header("X-Oc-Session") String token, @Body com.braronex.campusbuyback.utils.services.schemas.address.Payload payload);

        /**
         * The body comes before the path parameter in the signature. Retrofit binds by annotation,
         * so the id still fills "{id}" in the URL.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @PUT("/api/rest/account/address/{id}") rx.Observable<Success> edit(@Header("X-Oc-Session") String token,
                                                                         @Body com.braronex.campusbuyback.utils.services.schemas.address.Payload payload,
                                                                         @Path("id") String id);
    }

    /**
     * add, delete and status use the same "/api/rest/wishlist/{product_id}" URL, and only the verb
     * picks the action. all and status both return wishlist.Status.
     */
    public interface RestWishlist {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/wishlist/{product_id}") rx.Observable<Success> add(@Header("X-Oc-Session") String token, @Path("product_id") String product_id);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/wishlist") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.wishlist.Status> all(@Header("X-Oc-Session") String token);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @DELETE("/api/rest/wishlist/{product_id}") rx.Observable<Success> delete(@Header("X-Oc-Session") String token, @Path("product_id") String product_id);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/wishlist/{product_id}") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.wishlist.Status> status(@Header("X-Oc-Session") String token, @Path("product_id") String product_id);
    }

    public interface RestWatchlist {
        @FormUrlEncoded
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=rest/wishlist/addWatchlist") rx.Observable<Success> add(@Header("X-Oc-Session") String token, @Field("id") String product_id);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/wishlist/loadwatchlist") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.wishlist.Status> all(@Header("X-Oc-Session") String token);

        /**
         * The product goes under the field name "id" here and in add. status below uses
         * "product_id" instead.
         */
        @FormUrlEncoded
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=rest/wishlist/deletewatchlist") rx.Observable<Success> delete(@Header("X-Oc-Session") String token, @Field("id") String product_id);

        /**
         * Returns watchlist.Status, not the wishlist.Status that all returns, so callers parse a
         * different type.
         */
        @FormUrlEncoded
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=rest/wishlist/watchlist_product_by_id") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.watchlist.Status> status(@Header("X-Oc-Session") String token, @Field("product_id") String product_id);
    }

    /**
     * setRating and getQuestions share one route and differ only by verb: POST sends the answers
     * as the body, and GET fetches the questions.
     */
    public interface RestSellerRating {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=feed/rest_api/sellerQuestions") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.rating.Status> setRating(@Header("X-Oc-Session") String token, @Body com.braronex.campusbuyback.utils.services.schemas.rating.Payload rating);

        /**
         * A POST with only a query parameter and no session header, so Retrofit sends an empty
         * body.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=feed/rest_api/getsellerrating") rx.Observable<Rating> run(@Query("product_id") String product_id);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=feed/rest_api/sellerQuestions") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.rating.Status> getQuestions(@Header("X-Oc-Session") String token);

        /**
         * Retrofit appends the query values in the order the parameters are declared. For example,
         * product "5" and customer "9" give "&product_id=5&customer_id=9" after the route. A null
         * value drops only its own pair.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=feed/rest_api/sellerRatingPercentage") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.rating.Status> getPercentaje(@Header("X-Oc-Session") String token,
                                                                                                                                                                       @Query("product_id") String product_id,
                                                                                                                                                                       @Query("customer_id") String customer_id);
    }

    /**
     * Mirrors RestSellerRating on buyerQuestions and getbuyerrating routes. The percentage call
     * takes buyer_id where the seller version takes customer_id.
     */
    public interface RestBuyerRating {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=feed/rest_api/buyerQuestions") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.rating.Status> setRating(@Header("X-Oc-Session") String token, @Body com.braronex.campusbuyback.utils.services.schemas.rating.Payload rating);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=feed/rest_api/getbuyerrating") rx.Observable<Rating> run(@Query("product_id") String product_id);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=feed/rest_api/buyerQuestions") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.rating.Status> getQuestions(@Header("X-Oc-Session") String token);

        /**
         * The route name is capitalized as "BuyerRatingPercentage", unlike the seller route, and
         * the URL uses it exactly as written.
         */
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=feed/rest_api/BuyerRatingPercentage") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.rating.Status> getPercentaje(@Header("X-Oc-Session") String token,
                                                                                                                                                                      @Query("product_id") String product_id,
                                                                                                                                                                      @Query("buyer_id") String buyer_id);
    }

    /**
     * Seller-side product list, fetched only with the session header.
     */
    public interface RestMyProducts {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/account/sellerproductlist") rx.Observable<MyProducts> run(@Header("X-Oc-Session") String token);
    }

    /**
     * Neither call lists a Content-Type, so the request takes the media type that the body
     * converter gives the ImagePayload. Product id 42 gives "/api/rest_admin/products/42/images",
     * and other adds "/other".
     */
    public interface RestUploadImage {
        @Headers({"X-Oc-Restadmin-Id: 12345", "X-Oc-Merchant-Language: en"})
        @POST("/api/rest_admin/products/{product_id}/images") rx.Observable<Success> first(@Header("X-Oc-Session") String token,
                                                                                         @Path("product_id") int product_id,
                                                                                         @Body com.braronex.campusbuyback.utils.services.schemas.add.payload.ImagePayload image);
        @Headers({"X-Oc-Restadmin-Id: 12345", "X-Oc-Merchant-Language: en"})
        @POST("/api/rest_admin/products/{product_id}/images/other") rx.Observable<Success> other(@Header("X-Oc-Session") String token,
                                                                           @Path("product_id") int product_id,
                                                                           @Body com.braronex.campusbuyback.utils.services.schemas.add.payload.ImagePayload image);
    }

    /**
     * Takes only the session header. The history comes back as a SellHistory.
     */
    public interface RestSellHistory {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/account/sellhistory") rx.Observable<SellHistory> run(@Header("X-Oc-Session") String token);
    }

    /**
     * This URL has no leading slash. Retrofit resolves it relative to the base URL's path, while
     * URLs that start with "/" replace that path. With a base path "/shop/", this call goes to
     * "/shop/index.php?…" and the others go to "/index.php?…". Null query values are left out.
     */
    public interface RestExchangeCode {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("index.php?route=rest/account/exchangecodes") rx.Observable<Success> run(@Header("X-Oc-Session") String token,
                                                                          @Query("rct_code") String rct_code,
                                                                          @Query("order_id") String order_id,
                                                                          @Query("test") String test);
    }

    /**
     * set posts bank details as a bank.set.Payload. get reads them from a different path as an
     * AccountStripe from the bank.get package.
     */
    public interface RestStripeAccount {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/rest/managed-account-bank") rx.Observable<Success> set(@Header("X-Oc-Session") String token,
                                                                         @Body com.braronex.campusbuyback.utils.services.schemas.stripe.bank.set.Payload json);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/api/rest/get-account-bank") rx.Observable<AccountStripe> get(@Header("X-Oc-Session") String token);
    }

    /**
     * Sends JSON with a fixed Authorization header and no merchant or session headers. The
     * absolute path keeps only the host of the base URL, so the Retrofit instance that builds this
     * interface decides which server receives it.
     */
    public interface Firebase {
        @Headers({"Authorization: key=YOUR_FCM_SERVER_KEY", "Content-Type: application/json"})
        @POST("/fcm/send") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.firebase.Response> run(@Body com.braronex.campusbuyback.utils.services.schemas.firebase.Payload payload);
    }

    /**
     * Sends the parameter as the "q" query of the public Google Books volumes search. A null value
     * leaves the search with no query.
     */
    public interface GoogleBook {
        @Headers({"Content-Type: application/json"})
        @GET("/books/v1/volumes") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.googlebook.Response> run(@Query("q") String isbn);
    }

    /**
     * Takes no parameters and no session, so it can run before a login.
     */
    public interface RestUniversity {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/university/search") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.university.Status> run();
    }

    /**
     * The university choice goes as a query parameter, and a null value leaves it out.
     */
    public interface RestDegree {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/degree/search") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.degree.Status> run(@Query("university") String university);
    }

    /**
     * Needs a session, unlike the university and degree lookups. Degree and year are appended as
     * queries in declaration order.
     */
    public interface RestBooks {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/book/search") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.book.Status> run(@Header("X-Oc-Session") String token,
                                                                          @Query("degree") String degree,
                                                                          @Query("year") String year);
    }

    /**
     * Returns the Data type imported from account.sales_amount. That is a different Data from the
     * notification Data used in RestAccount.
     */
    public interface RestSalesAmount {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/account/sales_amount") rx.Observable<Data> run(@Header("X-Oc-Session") String token);
    }

    /**
     * The reason type goes as a query parameter. set posts the claim body and returns the same
     * dispute.Status type.
     */
    public interface RestDispute {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/claim/returnReasons") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.dispute.Status> getreasons(@Header("X-Oc-Session") String token,
                                                                                                                                                         @Query("type") String type);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=rest/claim/addClaim") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.dispute.Status> set(@Header("X-Oc-Session") String token,
                                                                                                               @Body com.braronex.campusbuyback.utils.services.schemas.dispute.Payload payload);

        /**
         * Uses the admin header on an index.php route and declares no Content-Type, so the
         * converter's media type applies. The imported ImagePayload comes from the dispute
         * package, not the add.payload package used for product images.
         */
        @Headers({"X-Oc-Restadmin-Id: 12345", "X-Oc-Merchant-Language: en"})
        @POST("/index.php?route=rest/claim/addReturnImage") rx.Observable<Success> setimage(@Header("X-Oc-Session") String token,
                                                                         @Body ImagePayload imagePayload);
    }

    /**
     * Status here is the imported paymenthistory.Status. addPayout returns paymenthistory.Success,
     * not the shared Success type.
     */
    public interface RestPaymentHistory {
        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @GET("/index.php?route=rest/account/list_all_payouts") rx.Observable<Status> getPayouts(@Header("X-Oc-Session") String token);

        @Headers({"X-Oc-Merchant-Id: 12345", "X-Oc-Merchant-Language: en", "Content-Type: application/x-www-form-urlencoded"})
        @POST("/index.php?route=rest/account/create_payout") rx.Observable<com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Success> addPayout(@Header("X-Oc-Session") String token,
                                                                                                                                                                 @Body com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Payload user);
    }

}
