/*
 * Feeds hand-written JSON replies through Gson's Retrofit converter and checks the getters of the
 * schema classes they fill. The replies are grouped into account, catalog, buying and selling
 * tests. Each reply is written with single quotes, which parse turns into double quotes before the
 * converter sees it, so no JSON value may itself contain a single quote. Many asserts pin type
 * coercion: a JSON number read through a String field comes back as its literal text. For example,
 * customer_id 7 reads as "7".
 */
package com.braronex.campusbuyback.utils.services.schemas;

import com.braronex.campusbuyback.utils.services.schemas.account.Account;
import com.braronex.campusbuyback.utils.services.schemas.cart.Cart;
import com.braronex.campusbuyback.utils.services.schemas.cart.summary.Summary;
import com.braronex.campusbuyback.utils.services.schemas.categories.Categories;
import com.braronex.campusbuyback.utils.services.schemas.countries.Zones;
import com.braronex.campusbuyback.utils.services.schemas.googlebook.Response;
import com.braronex.campusbuyback.utils.services.schemas.own.MyProducts;
import com.braronex.campusbuyback.utils.services.schemas.paymentaddress.Addresses;
import com.braronex.campusbuyback.utils.services.schemas.purchases.Purchases;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;
import com.braronex.campusbuyback.utils.services.schemas.search.Search;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;
import com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get.AccountStripe;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Parses one reply of each endpoint family, written as the server sends it, with the converter
 * ApiClient gives every Retrofit service.
 */
public class SchemaGsonTest {

    /**
     * Built once with a default Gson instance and shared by every parse call.
     */
    private static final GsonConverterFactory CONVERTERS = GsonConverterFactory.create();

    // The factory's response converter does not use its Retrofit argument, and a Retrofit.Builder
    // would look for the Android platform, which a plain JUnit run lacks.
    @SuppressWarnings("unchecked")
    private static <T> T parse(Class<T> type, String json) throws IOException {
        // Only the class is passed, with no annotations. The quote swap turns {'a':1} into
        // {"a":1}, and the cast matches the type the converter was built for.
        return (T) CONVERTERS.responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json.replace('\'', '"')));
    }

    @Test
    public void accountReplies() throws IOException {
        // A failed reply reads through the shared Success schema: success false and an error
        // message.
        Success failed = parse(Success.class, "{'success':false,'error':'Wrong code'}");
        assertFalse(failed.isSuccess());
        assertEquals("Wrong code", failed.getError());

        // customer_id arrives as the number 7 and reads back as the string "7".
        Account account = parse(Account.class, "{'success':true,'data':{'customer_id':7,'firstname':'Ola','university_id':'3'}}");
        assertEquals("7", account.getData().getCustomerId());
        assertEquals("3", account.getData().getUniversity_id());

        Addresses addresses = parse(Addresses.class, "{'success':true,'data':{'address_id':'2','addresses':[{'address_id':'2','address_1':'Street 1','zone_id':'4'}]}}");
        assertEquals("Street 1", addresses.getData().getAddresses().get(0).getAddress1());
        // Zones has no success flag, and its list sits under zone.
        assertEquals("4", parse(Zones.class, "{'zone':[{'zone_id':'4','name':'Oslo','code':'OS'}]}").getZone().get(0).getZoneId());

        // notification.Data is parsed bare, with no success or data wrapper around it.
        assertEquals("0", parse(com.braronex.campusbuyback.utils.services.schemas.account.notification.Data.class, "{'active':'0'}").getActive());
    }

    @Test
    public void catalogReplies() throws IOException {
        // Filters nest in three levels: filter_groups, then filter, then each filter's id.
        Categories categories = parse(Categories.class, "{'success':true,'data':[{'category_id':'59','filters':{'filter_groups':"
                + "[{'name':'Condition','filter':[{'filter_id':'4','name':'New'}]}]}}]}");
        assertEquals("59", categories.getData().get(0).getCategoryId());
        assertEquals("4", categories.getData().get(0).getFilters().getFilterGroups().get(0).getFilter().get(0).getFilterId());

        Search search = parse(Search.class, "{'success':true,'data':[{'id':'42','price_formated':'$12.00','quantity':3,'minbuy_rating':2.5,"
                + "'original_images':['https://img/a.jpg'],'category':[{'id':'59','name':'Books'}],"
                + "'attribute_groups':[{'attribute_group_id':'7','attribute':[{'attribute_id':'12','name':'condition','text':'4'}]}]}]}");
        Datum datum = search.getData().get(0);
        assertEquals("$12.00", datum.getPriceFormated());
        // quantity 3 is a JSON number and reads back as "3".
        assertEquals("3", datum.getQuantity());
        // minbuy_rating stays a float, and the zero delta needs exactly 2.5, which a float holds
        // without rounding.
        assertEquals(2.5f, datum.getMinbuyRating(), 0f);
        assertEquals("https://img/a.jpg", datum.getOriginalImages().get(0));
        assertEquals("59", datum.getCategory().get(0).getId());
        assertEquals("4", datum.getAttributeGroups().get(0).getAttribute().get(0).getText());

        // Fully qualified because several schema packages declare classes with the same simple
        // name, such as Status.
        com.braronex.campusbuyback.utils.services.schemas.wishlist.Status wishlist = parse(com.braronex.campusbuyback.utils.services.schemas.wishlist.Status.class,
                "{'success':true,'data':{'products':[{'product_id':'42','thumb':'catalog/a.jpg'}]}}");
        assertEquals("catalog/a.jpg", wishlist.getData().getProducts().get(0).getThumb());
        com.braronex.campusbuyback.utils.services.schemas.watchlist.Status watch = parse(com.braronex.campusbuyback.utils.services.schemas.watchlist.Status.class,
                "{'success':true,'data':true,'watchlist_id':'9'}");
        // Here data is a boolean rather than an object, and watchlist_id sits beside it at the top
        // level.
        assertTrue(watch.isData());
        assertEquals("9", watch.getWatchlistId());
    }

    @Test
    public void buyingReplies() throws IOException {
        // stock is a JSON boolean and customer a string, and the empty error_warning is not
        // checked.
        Cart cart = parse(Cart.class, "{'success':true,'data':{'products':[{'key':'k1','product_id':'42','quantity':'1','stock':true,'customer':'8'}],"
                + "'totals':[{'title':'Total','text':'$12.00'}],'error_warning':''}}");
        assertEquals("k1", cart.getData().getProducts().get(0).getKey());
        assertTrue(cart.getData().getProducts().get(0).isStock());
        assertEquals("8", cart.getData().getProducts().get(0).getCustomer());
        assertEquals("$12.00", cart.getData().getTotals().get(0).getText());
        // quantity_total 2 reads back as "2".
        assertEquals("2", parse(Summary.class, "{'success':true,'data':{'amount_total':'24.00','currency':'NOK','quantity_total':2}}").getData().getQuantityTotal());

        SimpleConfirm confirm = parse(SimpleConfirm.class, "{'success':true,'data':{'products':[{'product_id':'42'}],'totals':[{'text':'$12.00'}],'order_id':123}}");
        // order_id stays an int here, 123, while in Purchases below the number 12 reads as "12".
        assertEquals(123, confirm.getData().getOrderId());
        assertEquals("42", confirm.getData().getProducts().get(0).getProductId());

        Purchases purchases = parse(Purchases.class, "{'success':true,'data':[{'product_id':'42','order_id':12,'stage':'bought','rct_code':'K7'}]}");
        assertEquals("12", purchases.getData().get(0).getOrderId());
        assertEquals("K7", purchases.getData().get(0).getRctCode());

        com.braronex.campusbuyback.utils.services.schemas.rating.Status rating = parse(com.braronex.campusbuyback.utils.services.schemas.rating.Status.class,
                "{'success':true,'data':{'qualified':true,'seller':{'customer_id':'8','firstname':'Kari'},"
                        + "'questions':[{'question':'On time?','percentage':'75'}],'rating':4.5,'quantity_review':4}}");
        assertTrue(rating.getData().isQualified());
        assertEquals("Kari", rating.getData().getSeller().getFirstname());
        assertEquals("75", rating.getData().getQuestions().get(0).getPercentage());
        // rating 4.5 is compared as a float, and quantity_review 4 comes back as "4".
        assertEquals(4.5f, rating.getData().getRating(), 0f);
        assertEquals("4", rating.getData().getQuantity_review());
    }

    @Test
    public void sellingReplies() throws IOException {
        com.braronex.campusbuyback.utils.services.schemas.add.payload.Success added = parse(com.braronex.campusbuyback.utils.services.schemas.add.payload.Success.class,
                "{'success':true,'product_id':42}");
        // product_id is compared as the int 42 here, and error stays null when the reply has none.
        assertEquals(42, added.getProductId());
        assertNull(added.getError());
        // In the failed form, error is an object whose model_exist holds the message.
        assertEquals("Model exists", parse(com.braronex.campusbuyback.utils.services.schemas.add.payload.Success.class,
                "{'success':false,'error':{'model_exist':'Model exists'}}").getError().getModelExist());

        // A null buyer_id is accepted, and only the stage is checked.
        assertEquals("fresh", parse(MyProducts.class, "{'success':true,'data':[{'product_id':'42','buyer_id':null,'stage':'fresh'}]}").getData().get(0).getStage());
        // pending arrives as the number 2.25 and reads back as its literal text "2.25".
        assertEquals("2.25", parse(com.braronex.campusbuyback.utils.services.schemas.account.sales_amount.Data.class,
                "{'success':true,'amount':'10.50','pending':2.25,'currency':'usd'}").getPending());
        assertEquals("USD", parse(com.braronex.campusbuyback.utils.services.schemas.paymenthistory.Status.class,
                "{'success':true,'payouts':[{'date':'2019-05-01','amount':'20.00','currency':'USD'}]}").getPayouts().get(0).getCurrency());

        // The account nests bank accounts under external_accounts.data and an address under
        // legal_entity. postal_code keeps its leading zero because it is a JSON string.
        AccountStripe stripe = parse(AccountStripe.class, "{'success':true,'account':{'external_accounts':{'data':[{'bank_name':'DNB'}]},"
                + "'legal_entity':{'first_name':'Ola','address':{'line1':'Street 1','postal_code':'0150'}},'metadata':{'IBAN':'NO93'}}}");
        assertEquals("DNB", stripe.getAccount().getExternalAccounts().getData().get(0).getBankName());
        assertEquals("0150", stripe.getAccount().getLegalEntity().getAddress().getPostalCode());

        // dispute.Status covers two reply shapes. One is the result_id after sending, read as "7",
        // and the other is a reasons list under data.
        assertEquals("7", parse(com.braronex.campusbuyback.utils.services.schemas.dispute.Status.class, "{'success':true,'result_id':7}").getResult_id());
        // The reason's toString gives its name, here "Damaged".
        assertEquals("Damaged", parse(com.braronex.campusbuyback.utils.services.schemas.dispute.Status.class,
                "{'success':true,'data':{'reasons':[{'id_reason':'1','name':'Damaged'}]}}").getData().getReasons().get(0).toString());
        // of_year 4 arrives as a number and reads as "4".
        assertEquals("4", parse(com.braronex.campusbuyback.utils.services.schemas.degree.Status.class,
                "{'success':true,'data':{'degrees':[{'id_degree':'3','name':'Law','of_year':4}]}}").getData().getDegrees().get(0).getOf_year());
        assertEquals("3", parse(com.braronex.campusbuyback.utils.services.schemas.university.Status.class,
                "{'success':true,'data':{'university':[{'id_university':'3','name':'UiO'}]}}").getData().getUniversity().get(0).getIdUniversity());

        // A book search reply with no success flag: authors is a string list, and
        // industryIdentifiers is a list of objects.
        Response books = parse(Response.class, "{'items':[{'id':'abc','volumeInfo':{'title':'T','authors':['A','B'],"
                + "'industryIdentifiers':[{'type':'ISBN_13','identifier':'9780000000002'}]}}]}");
        // get(1) picks the second author, "B".
        assertEquals("B", books.getItems().get(0).getVolumeInfo().getAuthors().get(1));
        assertEquals("9780000000002", books.getItems().get(0).getVolumeInfo().getIndustryIdentifiers().get(0).getIdentifier());
    }
}
