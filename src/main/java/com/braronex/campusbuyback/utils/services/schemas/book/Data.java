/*
 * Gson model of the data object in a book list reply. getBooks returns null if the books key is
 * absent.
 */
package com.braronex.campusbuyback.utils.services.schemas.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Data {

    @Expose
    @SerializedName("books")
    private List<Book> books;

    public List<Book> getBooks() {
        return books;
    }
}
