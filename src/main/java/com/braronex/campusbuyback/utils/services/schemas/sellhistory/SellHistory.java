/*
 * Models a result envelope with three JSON keys: "data" as a list of Row_ entries, "row" as a
 * single Row, and "num_rows" as a count, filled by Gson through the no-arg constructor. Nothing
 * here ties numRows to the size of the list, so the two values are set independently. Equality and
 * hashing cover all three fields.
 */
package com.braronex.campusbuyback.utils.services.schemas.sellhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SellHistory {

    /**
     * The field is named rows but binds to the JSON key "data", so a payload keyed "rows" would
     * not fill it; the list stays null when the key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<Row_> rows = null;
    /**
     * A primitive, so a missing key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("num_rows")
    private int numRows;
    @Expose
    @SerializedName("row")
    private Row row;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SellHistory() {
    }

    /**
     * 
     * @param rows
     * @param numRows
     * @param row
     */
    public SellHistory(int numRows, Row row, List<Row_> rows) {
        // Arguments are stored by reference in the order given, which differs from the Javadoc's
        // parameter order.
        this.numRows = numRows;
        this.row = row;
        this.rows = rows;
    }

    /**
     * 
     * @return
     *     The numRows
     */
    public int getNumRows() {
        return numRows;
    }

    /**
     * 
     * @param numRows
     *     The num_rows
     */
    public void setNumRows(int numRows) {
        this.numRows = numRows;
    }

    /**
     * Changes this instance and returns it for chaining; withRow and withRows work the same way.
     */
    public SellHistory withNumRows(int numRows) {
        this.numRows = numRows;
        return this;
    }

    /**
     * 
     * @return
     *     The row
     */
    public Row getRow() {
        return row;
    }

    /**
     * 
     * @param row
     *     The row
     */
    public void setRow(Row row) {
        this.row = row;
    }

    public SellHistory withRow(Row row) {
        this.row = row;
        return this;
    }

    /**
     * 
     * @return
     *     The rows
     */
    public List<Row_> getRows() {
        // Returns the stored list itself, so changes made through it also change this object's
        // equals and hashCode results.
        return rows;
    }

    /**
     * 
     * @param rows
     *     The data
     */
    public void setRows(List<Row_> rows) {
        this.rows = rows;
    }

    public SellHistory withRows(List<Row_> rows) {
        this.rows = rows;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Fields are appended in the same order equals compares them; lists compare element by
        // element in order, so the same rows in another order make two histories unequal.
        return new HashCodeBuilder().append(numRows).append(row).append(rows).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SellHistory) == false) {
            return false;
        }
        SellHistory rhs = ((SellHistory) other);
        return new EqualsBuilder().append(numRows, rhs.numRows).append(row, rhs.row).append(rows, rhs.rows)
                .isEquals();
    }

}
